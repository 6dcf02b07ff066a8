package app.colorpicker;

import org.json.JSONObject;
import org.telegram.ui.ActionBar.BaseFragment;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.square.SquareHelper;

/**
 * Merged callback and holder; {@code kind} picks the role.
 * 25: the Square profile was fetched before an action that needs one. It is cached and the action
 * runs; without a profile (not found) the profile page opens and runs the action after saving.
 * 20: the Square profile loaded in the background is cached; errors are ignored.
 */
public final class CallbackPayload implements AiResultCallback, od.d_2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int kind;

    public CallbackPayload(Object first, Object second, boolean flag, int kind) {
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.kind = kind;
    }

    public CallbackPayload(int kind, Object first, Object second) {
        this(first, second, false, kind);
    }

    /** Kind 1: a step of an InsetsController's inset animation (first the controller). */
    @Override
    public void w(int id, float value, float fraction, od.e_2 animator) {
        if (kind == 1) {
            ((app.insets.InsetsController) first).onAnimatorValue(value);
        }
    }

    @Override
    public void onResult(Object result) {
        switch (kind) {
            case 20: {
                SquareHelper.setConfig((JSONObject) result);
                break;
            }
            case 22:
                // The downloaded cloud backup file (null: none) for a restore: first is the
                // loading dialog, second the cloud backup screen.
                ((app.backup.CloudBackupView) second).onCloudFile(first, (byte[]) result, null);
                break;
            case 25: {
                SquareHelper.setConfig((JSONObject) result);
                ((Runnable) second).run();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError2(LuckgramAiError error) {
        switch (kind) {
            case 22:
                ((app.backup.CloudBackupView) second).onCloudFile(first, null, error);
                break;
            case 25: {
                BaseFragment fragment = (BaseFragment) first;
                if (SquareHelper.isNotFound(error)) {
                    SquareHelper.presentSquare(fragment, null, (Runnable) second);
                } else {
                    SquareHelper.handleError(fragment, error);
                }
                break;
            }
            default:
                break;
        }
    }
}
