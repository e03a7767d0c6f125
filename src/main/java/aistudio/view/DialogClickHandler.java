/*
 * A single click listener class serves many dialogs across the app. The variant set at
 * construction picks the behavior and decides what type the untyped target is cast to. Depending
 * on the variant, a click opens a system settings screen, runs a stored action, records the
 * clicked index, or navigates to the packs screen. Other variants refresh a list, cancel media
 * editing, ask for a permission or set a preference flag. A target whose type does not match its
 * variant throws ClassCastException on click.
 */
package aistudio.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.internal.Ref;

import app.chapters.HomeDependencies;

import com.brinetix.easyhefz.R;
import com.brinetix.easyhefz.home.view.HomeFragment;

import app.helpers.AlarmHelper;
import helpers.StoreRepository;

import kotlin.jvm.internal.Intrinsics;

import app.media2.AddMediaDialogHelper;
import app.media2.MediaManager;

import androidx.navigation.fragment.NavHostFragment;

import app.review.card.PermissionResultCallback;

import app.store.IdleState;
import app.store.GalbeTraViewModel;

import app.ui.AnimationHost;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    // Selects which dialog button this listener serves; target is cast accordingly.
    public final int variant;
    public final Object target;

    public DialogClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.variant;
        Object obj = this.target;
        switch (i2) {
            case 0:
                // From SDK 29 the connectivity panel opens; older versions get the full wireless
                // settings screen. The activity is started from the reminder helper's context.
                Intent intent = Build.VERSION.SDK_INT >= 29 ? new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY") : new Intent("android.settings.WIRELESS_SETTINGS");
                ((ReminderHelper) obj).context.startActivity(intent);
                dialogInterface.dismiss();
                break;
            // Cases 1 and 2 behave the same, as do cases 3 and 4: each runs its stored action and
            // then closes the dialog.
            case 1:
                ((GenerationModeAction) obj).invoke();
                dialogInterface.dismiss();
                break;
            case 2:
                ((GenerationModeAction) obj).invoke();
                dialogInterface.dismiss();
                break;
            case 3:
                ((AiStudioRefreshAction) obj).invoke();
                dialogInterface.dismiss();
                break;
            case 4:
                ((AiStudioRefreshAction) obj).invoke();
                dialogInterface.dismiss();
                break;
            case 5:
                ((Ref.IntRef) obj).element = i;
                break;
            case 7:
                // Navigates from the home fragment to the packs destination without dismissing the
                // dialog here.
                NavHostFragment.findNavController((HomeFragment) obj).navigate(R.id.action_home_to_my_packs, null, null);
                break;
            case 8:
                ((HomeDependencies) obj).flashcardAdapter.notifyDataSetChanged();
                break;
            case 9:
                AnimationHost animationHost = (AnimationHost) obj;
                // The dialog is dismissed before navigating, and a navigation failure of any kind
                // becomes a toast.
                dialogInterface.dismiss();
                try {
                    NavHostFragment.findNavController((HomeFragment) animationHost.fragment).navigate(R.id.action_home_to_my_packs, null, null);
                } catch (Exception unused) {
                    ((MediaManager) animationHost.mediaManager).showToast("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0641\u062d\u0647 \u062e\u0631\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9");
                }
                break;
            case 10:
                // The editing item is reset before the dialog is closed.
                Log.d("AddMediaDialogHelper", "Cancel button clicked");
                ((AddMediaDialogHelper) obj).resetCurrentEditingItem();
                dialogInterface.dismiss();
                break;
            case 11:
                // Opens the system screen for exact alarm permission through the alarm helper's
                // context.
                Intent intent2 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                intent2.setFlags(268435456);
                ((Context) ((AlarmHelper) obj).context).startActivity(intent2);
                break;
            case 12:
                String[] strArr = {"android.permission.POST_NOTIFICATIONS"};
                PermissionResultCallback permissionResultCallback = new PermissionResultCallback(1);
                PermissionResultCallback permissionResultCallback2 = new PermissionResultCallback(1);
                ((StoreRepository) obj).requestPermissions(strArr, permissionResultCallback, permissionResultCallback2);
                break;
            default:
                ((SharedPreferences) obj).edit().putBoolean("tut_create_chapter", true).apply();
                dialogInterface.dismiss();
                break;
        }
    }
}
