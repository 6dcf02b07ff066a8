// Stand-in for a messenger client themed view (outside code, renamed in the commit): theme colours and its blur helper.
package org.telegram.ui.Components;

import android.graphics.Canvas;

import org.telegram.ui.ActionBar.Theme;

public class ThemedView {
    public Object resourcesProvider;
    public final BlurHelper blurHelper = new BlurHelper();

    public int getThemedColor(int key) {
        return Theme.getColor(key);
    }

    public static class BlurHelper {
        public void draw(Canvas canvas, int mode) {
        }
    }
}
