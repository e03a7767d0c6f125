/*
 * Two callbacks in one Function2, with the branch chosen by kind. Kind 0 opens the video player
 * for a card's id and a side string through the binding's dialog manager. Any other kind reacts to
 * a multi-select state change: it stores the active flag on the owner's MultiSelectManager, finds
 * and wires the bottom action toolbar the first time selection becomes active, and then shows or
 * hides that toolbar. While selection is active it also writes the selected count and enables or
 * dims the edit, move and delete buttons, which need at least one selected card.
 */
package app.flashcard.view;

import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.Unit;

import editing.DictionaryBinding;

import app.chapters.VideoPlayerController;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.data.flashcard.entity.Flashcard;

import kotlin.jvm.functions.Function2;

import app.helpers.DialogManager;
import helpers.UiManager;

import kotlin.jvm.internal.Intrinsics;

import app.flashcard.multiselect.MultiSelectClickListener;
import app.flashcard.multiselect.MultiSelectManager;


import app.ui3.MediaItemBinder;

public final class MultiSelectLambda implements Function2 {
    /**
     * 0 selects the player branch; every other value is treated as a state change whose arguments
     * must be a Boolean and an Integer.
     */
    public final int kind;
    /**
     * Read at each invoke: its binding is used by the player branch and its multiSelectManager by
     * the state branch.
     */
    public final UiManager manager;

    public MultiSelectLambda(UiManager owner, int i) {
        this.kind = i;
        this.manager = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = kind;
        UiManager owner = this.manager;
        switch (i) {
            case 0: {
                Flashcard flashcard = (Flashcard) p0;
                String side = (String) p1;
                Intrinsics.checkNotNullParameter(flashcard, "flashcard");
                Intrinsics.checkNotNullParameter(side, "side");
                DictionaryBinding dictionaryBinding = (DictionaryBinding) owner.binding;
                if (dictionaryBinding != null) {
                    // Only the card's id reaches the player, together with the side string
                    // unchanged.
                    int id = flashcard.getId();
                    DialogManager dialogManager = (DialogManager) dictionaryBinding.dialogManager;
                    // getClass acts as a null check, so a missing dialog manager throws
                    // NullPointerException.
                    dialogManager.getClass();
                    VideoPlayerController videoPlayerController = (VideoPlayerController) dialogManager.videoPlayerController;
                    videoPlayerController.showPlayer(id, side);
                }
                return Unit.INSTANCE;
            }
            default: {
                // Both values are unboxed, so a null argument throws NullPointerException.
                boolean active = (Boolean) p0;
                int selectedCount = (Integer) p1;
                // A null manager skips all work, including the log line.
                MultiSelectManager multiSelectManager = (MultiSelectManager) owner.multiSelectManager;
                if (multiSelectManager != null) {
                    Log.d("MultiSelectManager", "\ud83d\udce2 onMultiSelectStateChanged: isActive=" + active + ", count=" + selectedCount);
                    // The flag is stored before any toolbar work, so it is set even when the
                    // toolbar cannot be found.
                    multiSelectManager.active = active;
                    if (active) {
                        // This flag becomes true only after the buttons are wired, so a failed
                        // lookup is retried on the next activation.
                        boolean toolbarInitialized = multiSelectManager.toolbarInitialized;
                        MediaItemBinder mediaItemBinder = (MediaItemBinder) multiSelectManager.binder;
                        // Initialize toolbar if first time
                        initToolbar:
                        {
                            if (toolbarInitialized) {
                                Log.d("MultiSelectManager", "Toolbar already initialized");
                            } else {
                                Log.d("MultiSelectManager", "\ud83d\udd04 Initializing toolbar...");

                                // Method 1: Try inflate via ViewStub
                                ViewStub stub = (ViewStub) ((CoordinatorLayout) mediaItemBinder.root).findViewById(R.id.toolbar_stub_multiselect);

                                if (stub != null) {
                                    Log.d("MultiSelectManager", "\u2705 ViewStub found, inflating...");
                                    try {
                                        View inflated = stub.inflate();
                                        // The inflated view takes the stub's place in the layout
                                        // and becomes the toolbar.
                                        multiSelectManager.bottomToolbarView = inflated;
                                        Log.d("MultiSelectManager", "\u2705 ViewStub inflated successfully: " + (inflated != null));
                                    } catch (Exception e) {
                                        // After the break, the show step below still runs with
                                        // whatever bottomToolbarView held, and toolbarInitialized
                                        // stays false.
                                        Log.e("MultiSelectManager", "\u274c ViewStub inflation failed: " + e.getMessage());
                                        // a failed inflation skips the button setup below
                                        break initToolbar;
                                    }
                                } else {
                                    Log.d("MultiSelectManager", "ViewStub not found, trying direct findViewById");
                                    // Method 2: Try direct findViewById
                                    View root = (CoordinatorLayout) mediaItemBinder.root;
                                    // The second attempt looks the toolbar up by its own id.
                                    multiSelectManager.bottomToolbarView = root.findViewById(R.id.bottomActionToolbar);

                                    if (multiSelectManager.bottomToolbarView == null) {
                                        Log.e("MultiSelectManager", "\u274c bottomActionToolbar not found! Trying via btn_close_multiselect parent...");
                                        // Method 3: Try via known child button
                                        View closeBtn = root.findViewById(R.id.btn_close_multiselect);
                                        // The third attempt takes the close button's parent's
                                        // parent, which assumes the button sits two levels below
                                        // the toolbar; if either parent is not a View, the field
                                        // stays null.
                                        if (closeBtn != null) {
                                            View parent = (closeBtn.getParent() instanceof View)
                                                ? (View) closeBtn.getParent()
                                                : null;
                                            if (parent != null && parent.getParent() instanceof View) {
                                                multiSelectManager.bottomToolbarView = (View) parent.getParent();
                                            }
                                        }
                                    }
                                }

                                // Setup buttons
                                if ((View) multiSelectManager.bottomToolbarView == null) {
                                    // All three lookups failed, so toolbarInitialized stays false
                                    // and the next activation searches again.
                                    Log.e("MultiSelectManager", "\u274c CRITICAL: Still cannot find bottomToolbarView!");
                                } else {
                                    Log.d("MultiSelectManager", "\u2705 Bottom toolbar view found, setting up buttons...");

                                    // Each button is looked up inside the found toolbar; a missing
                                    // button is logged as false and is simply left without a
                                    // listener.
                                    View closeToolbar = (View) multiSelectManager.bottomToolbarView;
                                    View btnClose = closeToolbar != null ?
                                        closeToolbar.findViewById(R.id.btn_close_multiselect) : null;

                                    View deleteToolbar = (View) multiSelectManager.bottomToolbarView;
                                    View btnDelete = deleteToolbar != null ?
                                        deleteToolbar.findViewById(R.id.btnDeleteSelected) : null;

                                    View editToolbar = (View) multiSelectManager.bottomToolbarView;
                                    View btnEdit = editToolbar != null ?
                                        editToolbar.findViewById(R.id.btnEditSelected) : null;

                                    View moveToolbar = (View) multiSelectManager.bottomToolbarView;
                                    View btnMove = moveToolbar != null ?
                                        moveToolbar.findViewById(R.id.btnMoveToTop) : null;

                                    Log.d("MultiSelectManager", "Buttons - Close:" + (btnClose != null) +
                                          ", Delete:" + (btnDelete != null) +
                                          ", Edit:" + (btnEdit != null) +
                                          ", Move:" + (btnMove != null));

                                    // The integer is all that distinguishes the four
                                    // MultiSelectClickListener instances: 0 for close, 1 for
                                    // delete, 2 for edit and 3 for move to top.
                                    if (btnClose != null) btnClose.setOnClickListener(new MultiSelectClickListener(multiSelectManager, 0));
                                    if (btnDelete != null) btnDelete.setOnClickListener(new MultiSelectClickListener(multiSelectManager, 1));
                                    if (btnEdit != null) btnEdit.setOnClickListener(new MultiSelectClickListener(multiSelectManager, 2));
                                    if (btnMove != null) btnMove.setOnClickListener(new MultiSelectClickListener(multiSelectManager, 3));

                                    // This is set even when some buttons were missing, so those
                                    // buttons are never looked up again.
                                    multiSelectManager.toolbarInitialized = true;
                                    Log.d("MultiSelectManager", "\u2705 Toolbar initialization complete");
                                }
                            }
                        }

                        // Show toolbar
                        View toolbarView = (View) multiSelectManager.bottomToolbarView;
                        // The show step runs on every activation, including after a failed
                        // initialization, and reuses the view found earlier.
                        if (toolbarView != null) {
                            toolbarView.setVisibility(View.VISIBLE);
                            Log.d("MultiSelectManager", "\u2705 Bottom toolbar is now VISIBLE");
                        } else {
                            Log.e("MultiSelectManager", "\u274c Cannot show - bottomToolbarView is STILL null after initialization!");
                            // The toast is wrapped in try, so a failure there is only logged and
                            // does not stop the state update.
                            try {
                                Toast.makeText(((CoordinatorLayout) mediaItemBinder.root).getContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0646\u0648\u0627\u0631 \u0627\u0628\u0632\u0627\u0631", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.e("MultiSelectManager", "Toast failed: " + e.getMessage());
                            }
                        }
                    } else {
                        // Hide toolbar
                        View toolbarView = (View) multiSelectManager.bottomToolbarView;
                        // Hiding leaves toolbarInitialized and the listeners in place, so the next
                        // activation just shows the same view again.
                        if (toolbarView != null) {
                            toolbarView.setVisibility(View.GONE);
                        }
                        Log.d("MultiSelectManager", "Bottom toolbar hidden");
                    }

                    // Update UI
                    app.media3.UiManager uiManager = multiSelectManager.uiManager;
                    // The UI updates use the manager's app.media3.UiManager, which is a different
                    // type from the helpers.UiManager this lambda holds.
                    if (active) {
                        MediaItemBinder binder = (MediaItemBinder) uiManager.getBinding();
                        // The count label and the buttons are looked up from the root of the
                        // uiManager's binding, not from bottomToolbarView, so they are found even
                        // when the toolbar field is null.
                        TextView textView = (TextView) ((CoordinatorLayout) binder.root).findViewById(R.id.tv_selected_count);
                        if (textView != null) {
                            textView.setText(selectedCount + " \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062f\u0647");
                        }

                        // With nothing selected, the three action buttons are disabled and dimmed
                        // to half alpha: count 0 gives enabled false and alpha 0.5, while count 3
                        // gives enabled true and alpha 1.0.
                        boolean hasSelection = selectedCount > 0;
                        View root = (CoordinatorLayout) binder.root;
                        View findViewById = root.findViewById(R.id.btnEditSelected);
                        // Only the delete button reads this variable; the other two use the
                        // literal, with the same result.
                        float alpha = 0.5f;
                        if (findViewById != null) {
                            findViewById.setEnabled(hasSelection);
                            findViewById.setAlpha(hasSelection ? 1.0f : 0.5f);
                        }
                        View findViewById2 = root.findViewById(R.id.btnMoveToTop);
                        if (findViewById2 != null) {
                            findViewById2.setEnabled(hasSelection);
                            findViewById2.setAlpha(hasSelection ? 1.0f : 0.5f);
                        }
                        View findViewById3 = root.findViewById(R.id.btnDeleteSelected);
                        if (findViewById3 != null) {
                            findViewById3.setEnabled(hasSelection);
                            findViewById3.setAlpha(hasSelection ? 1.0f : alpha);
                        }
                    } else {
                        // On deactivation only a null check on uiManager runs; the count text and
                        // button states are left as they were.
                        uiManager.getClass();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
