/*
 * Handles two unrelated clicks, selected by kind, with the three Object fields holding different
 * types in each case. For kind 0 it starts the audio playback service with a playlist and then
 * closes its dialog. For every other kind it opens a single-choice dialog for the card text size,
 * with the stored scale preselected.
 */
package anki;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import app.review.card.ReviewCardController;
import aistudio.view.DialogClickListener;
import com.brinetix.easyhefz.drawer.AudioPlaybackService;
import com.brinetix.easyhefz.drawer.ChapterListFragment;

import java.util.ArrayList;
import java.util.List;

// Click listener shared by the play-all button and the font size setting
public final class ChapterActionListener implements View.OnClickListener {

    public final int kind;
    /**
     * Their meaning depends on kind: for 0 they are the ChapterListFragment, the List<String>
     * playlist and the AlertDialog; otherwise they are the SharedPreferences, the
     * ReviewCardController and the Context used to build the dialog.
     */
    public final Object source, data, holder;

    public ChapterActionListener(Object source, Object data, Object holder, int kind) {
        this.kind = kind;
        this.source = source;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0 -> {
                ChapterListFragment self = (ChapterListFragment) this.source;
                // "Play All" button: starts the playback service with the playlist.
                List<String> playlist = (List<String>) this.data;
                if (playlist.isEmpty()) {
                    Toast.makeText(self.requireContext(), "لیست پخش خالی است.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(self.requireContext(), AudioPlaybackService.class);
                    // The extra requires an ArrayList, so the playlist is copied into one whatever
                    // List type was passed in.
                    intent.putStringArrayListExtra("PLAYLIST", new ArrayList<>(playlist));
                    Context context = self.requireContext();
                    // From API 26 the service is started through startForegroundService; older
                    // versions use a plain startService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ContextCompat.startForegroundService(context, intent);
                    } else {
                        context.startService(intent);
                    }
                    Toast.makeText(self.requireContext(), "پخش در پس‌زمینه شروع شد.", Toast.LENGTH_SHORT).show();
                }
                ((AlertDialog) this.holder).dismiss();
            }
            default -> {
                // Shows the font size picker with the current size selected
                String[] options = {"کوچک", "متوسط (پیش‌فرض)", "بزرگ", "خیلی بزرگ"};
                
                ReviewCardController controller = (ReviewCardController) this.data;
                SharedPreferences sharedPref = (SharedPreferences) this.source;
                
                float scale = sharedPref.getFloat("key_font_size_scale", 1.0f);
                int currentIndex = 1;
                // Maps the stored scale to a list position by exact float comparison: 0.85 gives
                // 0, 1.0 gives 1, 1.2 gives 2 and 1.4 gives 3. Any other value, such as 1.3, keeps
                // the default position 1.
                if (scale == 0.85f) {
                    currentIndex = 0;
                } else if (scale == 1.0f) {
                    currentIndex = 1;
                } else if (scale == 1.2f) {
                    currentIndex = 2;
                } else if (scale == 1.4f) {
                    currentIndex = 3;
                }
                
                AlertDialog.Builder builder = new AlertDialog.Builder((Context) this.holder)
                    .setTitle("اندازه متن کارت");
                CharSequence[] items = options;
                // Receives the preferences and the controller, so choosing an item is handled
                // there, not in this class.
                DialogClickListener listener = new DialogClickListener(6, sharedPref, controller);
                builder.setSingleChoiceItems(items, currentIndex, listener);
                // A null listener means the button only dismisses the dialog.
                builder.setNegativeButton("انصراف", null);
                builder.show();
            }
        }
    }

}
