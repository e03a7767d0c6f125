/*
 * Shows a toast chosen by the action code. Codes 0 and 1 show the same long message telling the
 * user to enable a blocked permission in the phone settings. Code 2 shows a short microphone
 * message, and every other value shows a short camera message.
 */
package app.media2;

import android.widget.Toast;

import helpers.StoreRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionToastAction implements Function0<Unit> {
    public final int action;
    public final StoreRepository uiManager;

    public PermissionToastAction(StoreRepository uiManager, int action) {
        this.action = action;
        this.uiManager = uiManager;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                // Duration 1 is Toast.LENGTH_LONG and 0 is LENGTH_SHORT. The context is fetched
                // through requireContext each time a toast is shown, so it must be available at
                // that moment.
                Toast.makeText(this.uiManager.config.requireContext(), "مجوز تایید نشد. اگر قبلاً دسترسی را مسدود کرده\u200cاید، از تنظیمات گوشی آن را فعال کنید.", 1).show();
                return Unit.INSTANCE;
            case 1:
                Toast.makeText(this.uiManager.config.requireContext(), "مجوز تایید نشد. اگر قبلاً دسترسی را مسدود کرده\u200cاید، از تنظیمات گوشی آن را فعال کنید.", 1).show();
                return Unit.INSTANCE;
            case 2:
                Toast.makeText(this.uiManager.config.requireContext(), "بدون مجوز، میکروفون باز نمی\u200cشود.", 0).show();
                return Unit.INSTANCE;
            default:
                Toast.makeText(this.uiManager.config.requireContext(), "بدون مجوز، دوربین باز نمی\u200cشود.", 0).show();
                return Unit.INSTANCE;
        }
    }
}
