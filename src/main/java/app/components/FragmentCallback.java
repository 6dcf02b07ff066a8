package app.components;

import android.net.Uri;

import app.ai3.AiErrorMessages;
import app.velvavio.VelvaVioFragment;

import org.telegram.messenger.Utilities;

/** Kind 3: the translated image was saved to the gallery (or not); the screen says which. */
public final class FragmentCallback implements Utilities.Callback<Uri> {
    public final Object target;
    public final int kind;

    public FragmentCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run(Uri saved) {
        VelvaVioFragment fragment = (VelvaVioFragment) target;
        fragment.showToast(saved != null ? AiErrorMessages.localize("已保存到相册", "Saved to gallery") : AiErrorMessages.localize("保存失败", "Couldn't save the image"));
    }
}
