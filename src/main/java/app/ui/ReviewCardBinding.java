/*
 * Inflates the review card dialog layout and resolves its views once into final fields. The front
 * and back faces each have their own image, player and media navigation row, so media code picks
 * the set that matches the face being filled. The text views, flip and font-size buttons and the
 * badge and progress texts are shared by both faces. inflate is the only way to build one.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import com.brinetix.easyhefz.R;

/**
 * Binding of layout dialog_review_card: the review card shown in the card dialog, its two faces
 * with their text, image and player, the flip and font-size buttons and the card's badges.
 */
public final class ReviewCardBinding {
    public final LinearLayout root;
    public final View cardFront;
    public final View cardBack;
    public final Button flipButton;
    public final Button fontSizeButton;
    public final View showAnswer;
    public final View toolbar;
    public final View touchArea;
    public final TextView wordText;
    public final TextView translationText;
    public final TextView extraText;
    public final TextView reviewBadge;
    public final TextView progressText;
    public final ImageView frontImage;
    public final ImageView backImage;
    /**
     * Media3 PlayerView for each face; a view shows no video until a Player is attached to it.
     */
    public final PlayerView frontPlayer;
    public final PlayerView backPlayer;
    public final LinearLayout frontMediaNav;
    public final LinearLayout backMediaNav;

    /**
     * Lookups search only inside root; an id absent from the layout leaves that field null.
     */
    private ReviewCardBinding(LinearLayout root) {
        this.root = root;
        this.cardFront = root.findViewById(R.id.review_card_front);
        this.cardBack = root.findViewById(R.id.review_card_back);
        this.flipButton = root.findViewById(R.id.review_card_flip);
        this.fontSizeButton = root.findViewById(R.id.review_card_font_size);
        this.showAnswer = root.findViewById(R.id.review_card_show_answer);
        this.toolbar = root.findViewById(R.id.review_card_toolbar);
        this.touchArea = root.findViewById(R.id.review_card_touch_area);
        this.wordText = root.findViewById(R.id.review_card_word);
        this.translationText = root.findViewById(R.id.review_card_translation);
        this.extraText = root.findViewById(R.id.review_card_extra);
        this.reviewBadge = root.findViewById(R.id.review_card_badge);
        this.progressText = root.findViewById(R.id.review_card_progress);
        this.frontImage = root.findViewById(R.id.review_card_front_image);
        this.backImage = root.findViewById(R.id.review_card_back_image);
        this.frontPlayer = root.findViewById(R.id.review_card_front_player);
        this.backPlayer = root.findViewById(R.id.review_card_back_player);
        this.frontMediaNav = root.findViewById(R.id.review_card_front_media_nav);
        this.backMediaNav = root.findViewById(R.id.review_card_back_media_nav);
    }

    public static ReviewCardBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes are not turned into layout
        // params; whoever shows the view attaches and sizes it. The root must be a LinearLayout
        // for the cast to succeed.
        return new ReviewCardBinding((LinearLayout) inflater.inflate(R.layout.dialog_review_card, null, false));
    }
}
