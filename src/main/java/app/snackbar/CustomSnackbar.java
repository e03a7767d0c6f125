/*
 * Creates and shows a snackbar whose display is coordinated by the shared UiManager. make finds a
 * host ViewGroup above the given view, inflates one of two content layouts depending on theme
 * attributes, and stores the message and duration. showWithTimeout turns the duration into an
 * effective timeout that respects accessibility settings. Under UiManager's lock, it then updates
 * or replaces the matching record and asks UiManager to show it.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

import app.helpers.UiManager;

public final class CustomSnackbar extends BaseSnackbar {
    public static final int[] ACTION_ATTRS = {2130969727, 2130969729};
    public final AccessibilityManager accessibilityManager;
    /**
     * When true, timeouts account for interactive controls, and below API 29 touch exploration
     * makes the snackbar indefinite.
     */
    public boolean accessibleTimeout;

    public CustomSnackbar(Context context, ViewGroup viewGroup, SnackbarContentLayout snackbarContentLayout, SnackbarContentLayout snackbarContentLayout2) {
        super(context, viewGroup, snackbarContentLayout, snackbarContentLayout2);
        this.accessibilityManager = (AccessibilityManager) viewGroup.getContext().getSystemService("accessibility");
    }

    public static CustomSnackbar make(View view, String message, int duration) {
        ViewGroup viewGroup = null;
        // Walks up the parent chain. A CoordinatorLayout or the content FrameLayout ends the
        // search; any other FrameLayout is kept as a fallback, so the outermost one wins if
        // neither is found.
        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                }
                viewGroup = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
            if (view == null) {
                break;
            }
        }
        // Reached only when no CoordinatorLayout or FrameLayout was found before the root.
        if (viewGroup == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ACTION_ATTRS);
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
        obtainStyledAttributes.recycle();
        // A missing value for either attribute reads as -1 and selects the first layout.
        SnackbarContentLayout content = (SnackbarContentLayout) from.inflate((resourceId == -1 || resourceId2 == -1) ? 2131558440 : 2131558574, viewGroup, false);
        CustomSnackbar customSnackbar = new CustomSnackbar(context, viewGroup, content, content);
        ((SnackbarContentLayout) customSnackbar.view.getChildAt(0)).getMessageView().setText(message);
        customSnackbar.duration = duration;
        return customSnackbar;
    }

    public final void showWithTimeout() {
        UiManager uiManager = UiManager.getInstance();
        int i = this.duration;
        int i2 = -2;
        int i3 = 0;
        // -2 is the indefinite duration and is left unchanged.
        if (i != -2) {
            if (Build.VERSION.SDK_INT >= 29) {
                // Flags 3 declare icons and text, with 4 added for controls when accessibleTimeout
                // is set; the manager returns the timeout recommended for the user's accessibility
                // settings.
                i = this.accessibilityManager.getRecommendedTimeoutMillis(i, (this.accessibleTimeout ? 4 : 0) | 3);
            } else if (this.accessibleTimeout && this.accessibilityManager.isTouchExplorationEnabled()) {
                i = -2;
            }
            i2 = i;
        }
        SnackbarCallback snackbarCallback = this.callback;
        synchronized (uiManager.lock) {
            // When isCurrent matches the callback, the next record gets the new timeout. Its
            // pending handler messages are dropped so an old timeout cannot fire, and it is shown
            // again.
            if (uiManager.isCurrent(snackbarCallback)) {
                SnackbarRecord snackbarRecord = (SnackbarRecord) uiManager.next;
                snackbarRecord.timeout = i2;
                ((Handler) uiManager.handler).removeCallbacksAndMessages(snackbarRecord);
                uiManager.showRecord((SnackbarRecord) uiManager.next);
                return;
            }
            SnackbarRecord snackbarRecord2 = (SnackbarRecord) uiManager.current;
            // Otherwise the current record's timeout is updated if the record belongs to this
            // callback; if not, a new record replaces it.
            if (snackbarRecord2 != null && snackbarRecord2.ref.get() == snackbarCallback) {
                i3 = 1;
            }
            if (i3 != 0) {
                ((SnackbarRecord) uiManager.current).timeout = i2;
            } else {
                uiManager.current = new SnackbarRecord(i2, snackbarCallback);
            }
            SnackbarRecord snackbarRecord3 = (SnackbarRecord) uiManager.next;
            // showNext runs only when there is no next record, or when removeRecord with argument
            // 4 returns false for it.
            if (snackbarRecord3 == null || !uiManager.removeRecord(snackbarRecord3, 4)) {
                uiManager.next = null;
                uiManager.showNext();
            }
        }
    }
}
