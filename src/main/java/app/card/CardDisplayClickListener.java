/*
 * Handles clicks for a review screen in one of two modes fixed by the action code given at
 * construction. With action 0 it reads the current CardState from the view model and, when cards
 * remain, builds a scrollable dialog with two radio groups offering text, audio, image or video
 * for the card front and back, handing both groups to a DialogClickListener registered through h.
 * With no cards it shows a short message on the host's root layout instead. Any other action
 * passes a new CountCardsByStage for the view model to A_2.u.
 */
package app.card;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.W_2;

import anki.DialogClickListener;
import app.review.state.CardState;
import app.review.state.CountCardsByStage;
import app.review.state.ReviewViewModel;
import app.screen.DialogManager;
import app.ui3.MediaItemBinder;

import app.snackbar.j_2;

import l7.A_2;
import l7.H_2;

import o7.O_2;

import U4.b_2;

import d7.a_2;

public final class CardDisplayClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 opens the dialog or the empty message, and every other
     * value starts the stage count.
     */
    public final int action;
    /**
     * Supplies the view model, the host binding used for the empty message and the inner manager
     * whose host Context builds the dialog.
     */
    public final DialogManager manager;

    public CardDisplayClickListener(DialogManager dialogManager, int action) {
        this.action = action;
        this.manager = dialogManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DialogManager dialogManager = this.manager;
                // The state is read once per click, so the dialog reflects the card count at the
                // moment of the tap; the casts require a ReviewViewModel whose holder is an O_2
                // yielding CardState.
                CardState cardState = (CardState) ((O_2) ((ReviewViewModel) dialogManager.viewModel).stateHolder.m).getValue();
                // A count of zero or less skips the dialog and reaches the message below, e.g.
                // totalCards 3 opens the dialog while 0 shows the message.
                if (cardState.totalCards > 0) {
                    DialogManager innerManager = (DialogManager) dialogManager.dialogManager;
                    // getClass() fails fast with a NullPointerException if the inner manager is
                    // null, before any view is built.
                    innerManager.getClass();
                    Context context = (Context) innerManager.host;
                    // A ScrollView holds one child, so everything goes into one vertical
                    // LinearLayout inside it, keeping both groups reachable on short screens.
                    ScrollView scrollView = new ScrollView(context);
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(1);
                    linearLayout.setPadding(40, 40, 40, 20);
                    scrollView.addView(linearLayout);
                    TextView textView = new TextView(context);
                    textView.setText("اولویت نمایش روی کارت (سوال)");
                    textView.setTextSize(18.0f);
                    // -16777216 is opaque black, 0xFF000000 in ARGB.
                    textView.setTextColor(-16777216);
                    textView.setPadding(0, 0, 0, 20);
                    linearLayout.addView(textView);
                    RadioGroup radioGroup = new RadioGroup(context);
                    radioGroup.setOrientation(1);
                    // Front-of-card options: the tag holds the media kind apart from the emoji
                    // label, and TEXT starts checked so the group has a selection even if the user
                    // changes nothing.
                    RadioButton radioButton = new RadioButton(context);
                    radioButton.setText("📝 متن");
                    radioButton.setTag("TEXT");
                    // generateViewId gives each button a unique id, which RadioGroup uses to track
                    // the checked button and keep the choices exclusive.
                    radioButton.setId(View.generateViewId());
                    radioButton.setChecked(true);
                    RadioButton radioButton2 = new RadioButton(context);
                    radioButton2.setText("🔊 صوت");
                    radioButton2.setTag("AUDIO");
                    radioButton2.setId(View.generateViewId());
                    RadioButton radioButton3 = new RadioButton(context);
                    radioButton3.setText("\ud83d\uddbc\ufe0f تصویر");
                    radioButton3.setTag("IMAGE");
                    radioButton3.setId(View.generateViewId());
                    RadioButton radioButton4 = new RadioButton(context);
                    radioButton4.setText("🎬 ویدئو");
                    radioButton4.setTag("VIDEO");
                    radioButton4.setId(View.generateViewId());
                    radioGroup.addView(radioButton);
                    radioGroup.addView(radioButton2);
                    radioGroup.addView(radioButton3);
                    radioGroup.addView(radioButton4);
                    linearLayout.addView(radioGroup);
                    View view2 = new View(context);
                    // The divider is full width (-1 is MATCH_PARENT) and 2 px high, coloured
                    // 0xFFCCCCCC light grey below, while the padded wrapper layout gives the 30 px
                    // gap above and below it.
                    view2.setLayoutParams(new LinearLayout.LayoutParams(-1, 2));
                    view2.setBackgroundColor(-3355444);
                    view2.setPadding(0, 30, 0, 30);
                    LinearLayout linearLayout2 = new LinearLayout(context);
                    linearLayout2.setPadding(0, 30, 0, 30);
                    linearLayout2.addView(view2);
                    linearLayout.addView(linearLayout2);
                    TextView textView2 = new TextView(context);
                    textView2.setText("اولویت نمایش پشت کارت (جواب)");
                    textView2.setTextSize(18.0f);
                    textView2.setTextColor(-16777216);
                    textView2.setPadding(0, 0, 0, 20);
                    linearLayout.addView(textView2);
                    // The back-of-card group repeats the same four tags with TEXT checked by
                    // default, so both groups report choices with identical tag strings.
                    RadioGroup radioGroup2 = new RadioGroup(context);
                    radioGroup2.setOrientation(1);
                    RadioButton radioButton5 = new RadioButton(context);
                    radioButton5.setText("📝 متن");
                    radioButton5.setTag("TEXT");
                    radioButton5.setId(View.generateViewId());
                    radioButton5.setChecked(true);
                    RadioButton radioButton6 = new RadioButton(context);
                    radioButton6.setText("🔊 صوت");
                    radioButton6.setTag("AUDIO");
                    radioButton6.setId(View.generateViewId());
                    RadioButton radioButton7 = new RadioButton(context);
                    radioButton7.setText("\ud83d\uddbc\ufe0f تصویر");
                    radioButton7.setTag("IMAGE");
                    radioButton7.setId(View.generateViewId());
                    RadioButton radioButton8 = new RadioButton(context);
                    radioButton8.setText("🎬 ویدئو");
                    radioButton8.setTag("VIDEO");
                    radioButton8.setId(View.generateViewId());
                    radioGroup2.addView(radioButton5);
                    radioGroup2.addView(radioButton6);
                    radioGroup2.addView(radioButton7);
                    radioGroup2.addView(radioButton8);
                    linearLayout.addView(radioGroup2);
                    TextView textView3 = new TextView(context);
                    textView3.setText("تنظیمات نمایش کارت");
                    // Text direction 4 is right-to-left, alignment 5 is view start and gravity
                    // 8388627 is START | CENTER_VERTICAL, so the title is laid out as
                    // right-to-left text from the start edge.
                    textView3.setTextDirection(4);
                    textView3.setTextAlignment(5);
                    textView3.setGravity(8388627);
                    textView3.setPadding(72, 48, 72, 24);
                    a_2.T(textView3, android.R.style.TextAppearance_Material_Title);
                    b_2 alertDialogBuilder = new b_2(context);
                    alertDialogBuilder.a.e = textView3;
                    b_2 dialogBuilder = alertDialogBuilder.j(scrollView);
                    // Both radio groups and the inner manager go to DialogClickListener with
                    // action 7, so the checked tags are read there; nothing in this method reads
                    // them.
                    dialogBuilder.h("ادامه", new DialogClickListener(radioGroup, radioGroup2, innerManager, 7));
                    dialogBuilder.a.m = false;
                    dialogBuilder.e();
                    return;
                }
                // The message is attached to the root of the host binding, which the cast requires
                // to be a ConstraintLayout.
                j_2.f((ConstraintLayout) ((MediaItemBinder) dialogManager.host).root, "در حال حاضر کارتی برای مرور وجود ندارد.", -1).g();
                return;
            default:
                ReviewViewModel reviewViewModel = (ReviewViewModel) this.manager.viewModel;
                reviewViewModel.getClass();
                // The job is built for this view model and handed to A_2.u together with a value
                // W_2.i derives from the same view model and with H_2.b.
                A_2.u(W_2.i(reviewViewModel), H_2.b, null, new CountCardsByStage(reviewViewModel, null), 2);
                return;
        }
    }
}
