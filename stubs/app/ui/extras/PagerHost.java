// Stand-in for the messenger client's premium features preview (outside code, renamed in the commit as app.ui.extras.PagerHost): the pager's owner: the features, the title bar, the pages and the scroll state.
package app.ui.extras;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.xx0;

public class PagerHost {
    public final ArrayList<xx0> features = new ArrayList<>();
    public ActionBar titleBar;
    public ViewGroup pagesContainer;
    public View gradientView;
    public int currentPosition;
    public int nextPosition;
    public float progress;
    public boolean fixedTopViews;
    public float gradientProgress;
    public float fullscreenProgress;
    public boolean fullscreenFromCurrent;
    public int gradientAlpha;
}
