// Stand-in for the messenger client's PhotoViewer (outside code): the open viewer with its OCR action chips row.
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public class PhotoViewer {
    private static volatile PhotoViewer instance;
    public int ocrRequestId;
    public LinearLayout ocrOptionsContainer;
    public Context parentContext;
    public Activity parentActivity;

    public static PhotoViewer getInstance() {
        if (instance == null) {
            synchronized (PhotoViewer.class) {
                if (instance == null) {
                    instance = new PhotoViewer();
                }
            }
        }
        return instance;
    }

    public static boolean hasInstance() {
        return instance != null;
    }

    public boolean isVisible() {
        return parentActivity != null;
    }

    public void setParentActivity(Activity activity) {
        parentActivity = activity;
        parentContext = activity;
        ocrOptionsContainer = activity == null ? null : new LinearLayout(activity);
    }
}
