// Stand-in for the messenger client's PhotoViewer (outside code): the open viewer with its OCR action
// chips row. openPhoto shows a photo message full screen over the chat screen, with the row of the
// fork's photo options (OcrOptions) under the picture; a chip hands the photo file on to its option.
package org.telegram.ui;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

public class PhotoViewer {
    private static volatile PhotoViewer instance;
    /** The viewer's shared menu icons. */
    public static android.graphics.drawable.Drawable[] W8 = new android.graphics.drawable.Drawable[0];
    public int ocrRequestId;
    /** The viewer's video player, or null when no video is open. */
    public org.telegram.ui.Components.v81 E2;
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

    /** The viewer's entries (imagesArrLocals), its list adapter and the current index. */
    public java.util.ArrayList f7 = new java.util.ArrayList();
    public rv0 d;
    public int O4;

    /** hasInstance. */
    public static boolean E1() {
        return hasInstance();
    }

    /** getInstance. */
    public static PhotoViewer u1() {
        return getInstance();
    }

    /** The open photo message, its file and the window showing it. */
    public org.telegram.messenger.MessageObject currentMessage;
    public java.io.File currentFile;
    public android.app.Dialog window;

    /** Opens a photo message (its picture in attachPath) over the chat screen, with the option chips. */
    public void openPhoto(org.telegram.messenger.MessageObject message, org.telegram.ui.ActionBar.BaseFragment fragment) {
        setParentActivity(fragment.getParentActivity());
        parentFragment = fragment;
        currentMessage = message;
        currentFile = new java.io.File(message.messageOwner.attachPath);
        LinearLayout page = new LinearLayout(parentActivity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(0xff000000);
        android.widget.ImageView image = new android.widget.ImageView(parentActivity);
        image.setImageBitmap(android.graphics.BitmapFactory.decodeFile(currentFile.getPath()));
        page.addView(image, new LinearLayout.LayoutParams(-1, 0, 1f));
        page.addView(ocrOptionsContainer, new LinearLayout.LayoutParams(-1, -2));
        window = new android.app.Dialog(parentActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        window.setContentView(page);
        window.setOnDismissListener(d -> H0(false, false));
        window.show();
        // The chips come as the client builds them: the options visible for this photo.
        ocrRequestId++;
        org.telegram.messenger.AndroidUtilities.runOnUIThread(new org.telegram.messenger.voip.VoIPTaskRunnable(this, ocrRequestId, app.ocr.OcrOptions.getVisible(message, 7), true, 8));
    }

    /** isVisible. */
    public boolean S1() {
        return isVisible();
    }

    /** closePhoto: the viewer goes away. */
    public void H0(boolean animated, boolean fromEditMode) {
        if (window != null && window.isShowing()) {
            android.app.Dialog open = window;
            window = null;
            open.dismiss();
        }
        parentActivity = null;
        parentContext = null;
        ocrOptionsContainer = null;
    }

    /** setImageIndex: shows entry index again (after it changed). */
    public void G2(int index, boolean init, boolean animateCaption, boolean force) {
        O4 = index;
    }

    // ---- opening from the attach sheet's gallery ----

    public Object parentFragment;
    public int h;
    public boolean n;
    public boolean N;
    public boolean O;
    public boolean r7;
    public CharSequence s7_3;
    public int openType;
    public Object placeProvider;
    public Object parentChat;
    public int maxSelectedPhotos;
    public CharSequence caption;

    /** Sets the screen the viewer opens over. */
    public void O2(Object activity, Object fragment, Object resourcesProvider) {
        parentFragment = fragment;
    }

    /** Opens the entries for picking, at index. */
    public void k2(java.util.ArrayList photos, int index, int type, boolean documents,
            org.telegram.ui.Components.um provider, AccountFragment chat) {
        f7 = photos;
        O4 = index;
        openType = type;
        placeProvider = provider;
        parentChat = chat;
    }

    public void B2(int max) {
        maxSelectedPhotos = max;
    }

    /** The avatar / story edit options (kept). */
    public boolean storyMode;

    public void Y0(Object a, Object b, boolean c, boolean story) {
        storyMode = story;
    }

    public void Y0(Object a, Object b, boolean c, Object extra) {
        Y0(a, b, c, false);
    }

    /** Sets the caption of the current entry. */
    public void E2(Object entry, CharSequence text, boolean animated, boolean force) {
        caption = text;
    }

    /** Refreshes the caption field. */
    public int captionUpdates;

    public void x3(Object entry) {
        captionUpdates++;
    }
}
