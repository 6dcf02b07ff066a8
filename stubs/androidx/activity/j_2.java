// Stand-in for a renamed callback of the messenger client (outside code, short name
// androidx.activity.j_2): kind 1 hands a picked colour to the paint host.
package androidx.activity;

import org.telegram.messenger.Utilities;

import app.colorpicker.ImageUpload;

public class j_2 implements Utilities.Callback<Integer> {
    public final Object target;
    public final int kind;

    public j_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run(Integer color) {
        if (kind == 1 && target instanceof ImageUpload && color != null) {
            ((ImageUpload) target).setColor(color);
        }
    }
}
