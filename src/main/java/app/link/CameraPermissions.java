/*
 * Handles the outcome of a camera permission request and shows scanned text in a dialog.
 * handleCameraPermission acts only on request code 1092. On denial it builds an alert with a
 * settings prompt and a camera animation. On grant it calls x9_2.e0 with the parent activity and a
 * TypedCallback. showScanResult shows the scanned text with a Copy action backed by CopyAction.
 * Both methods pick Chinese or English strings from the shared locale field.
 */
package app.link;

import app.link.LocalizedStrings;

import android.app.Activity;

import app.task.CopyAction;

import app.ai3.AiErrorMessages;

import app.dispatch2.TypedCallback;

import org.telegram.messenger.R;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.voip.a2_2;
import org.telegram.ui.x9_2;

/**
 * Camera permission result handling and the scan result dialog.
 */
public abstract class CameraPermissions {

    public static boolean permissionAsked;

    /**
     * Returns true whenever the code is 1092, whether access was denied or granted. Returns false
     * for any other code, leaving that code unhandled.
     */
    public static boolean handleCameraPermission(BaseFragment fragment, int requestCode, int[] grantResults) {
       if (requestCode == 1092) {
            // A null array, an empty array, or a first entry other than 0 (Android's granted
            // value) counts as denied. Only the first entry is checked.
            if (grantResults == null || grantResults.length <= 0 || grantResults[0] != 0) {
                final Activity activity = fragment.getParentActivity();
                // With no activity there is nothing to attach the dialog to, so the code is still
                // reported as handled.
                if (activity == null) return true;
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                final boolean chinese = locale.chinese;
                builder.a.S = chinese
                    ? "没有相机权限，请在系统设置里允许 Luckgram 使用相机"
                    : "No camera access. Allow Luckgram to use the camera in system settings";
                builder.l(chinese ? "去设置" : "Settings",
                    new a2_2(activity, 1));
                builder.h(locale.chinese ? "以后再说" : "Not now", null);
                builder.o(R.raw.permission_request_camera, 72, Theme.x0(null, Theme.L5, false), null);
                builder.q();
                return true;
            }
            x9_2.e0(fragment.getParentActivity(), true, 1, new TypedCallback(fragment, 15));
            return true;
        }
        return false;
    }

    /** pops up "Scan result" dialogue */
    public static void showScanResult(String result, BaseFragment fragment) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getParentActivity());
        final boolean chinese = locale.chinese;
        builder.a.Q = chinese ? "扫描结果" : "Scan result";
        builder.a.S = result;
        builder.l(chinese ? "复制" : "Copy", new CopyAction(result));
        builder.h(locale.chinese ? "取消" : "Cancel", null);
        builder.q();
    }

    /**
     * Chosen once when the class is initialized, so a later change of device locale is not picked
     * up.
     */
    public static final LocalizedStrings locale = new LocalizedStrings(AiErrorMessages.isChineseLocale());
}
