// Stand-in for the messenger client's AndroidUtilities (outside code): screen metrics, dp
// conversion, the UI-thread queue, keyboard and clipboard helpers that the fork calls.
package org.telegram.messenger;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class AndroidUtilities {
    public static float density = 1f;
    public static Point displaySize = new Point(1080, 1920);
    public static int statusBarHeight = 0;
    public static int navigationBarHeight = 0;
    public static final RectF rectTmp = new RectF();
    private static final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static Typeface boldTypeface;

    static {
        checkDisplaySize();
    }

    private static boolean displayChecked;

    public static void checkDisplaySize() {
        Context context = ApplicationLoader.applicationContext;
        if (context != null) {
            displayChecked = true;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            density = metrics.density;
            displaySize = new Point(metrics.widthPixels, metrics.heightPixels);
        }
    }

    public static int dp(float value) {
        if (!displayChecked) {
            checkDisplaySize();
        }
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(density * value);
    }

    public static float dpf2(float value) {
        return density * value;
    }

    public static void runOnUIThread(Runnable runnable) {
        runOnUIThread(runnable, 0);
    }

    /** Always queued, also on the UI thread, as in the client. */
    public static void runOnUIThread(Runnable runnable, long delay) {
        if (delay == 0) {
            uiHandler.post(runnable);
        } else {
            uiHandler.postDelayed(runnable, delay);
        }
    }

    public static void cancelRunOnUIThread(Runnable runnable) {
        uiHandler.removeCallbacks(runnable);
    }

    public static Typeface bold() {
        if (boldTypeface == null) {
            boldTypeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        }
        return boldTypeface;
    }

    /** Focuses the view and asks for the keyboard; false when it could not be asked for. */
    public static boolean showKeyboard(View view) {
        if (view == null) {
            return false;
        }
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return manager != null && manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** out = from + (to - from) * f, edge by edge. */
    public static void lerp(android.graphics.RectF from, android.graphics.RectF to, float f, android.graphics.RectF out) {
        out.set(lerp(from.left, to.left, f), lerp(from.top, to.top, f), lerp(from.right, to.right, f), lerp(from.bottom, to.bottom, f));
    }

    public static float lerp(float a, float b, float f) {
        return a + f * (b - a);
    }

    public static int lerp(int a, int b, float f) {
        return (int) (a + f * (b - a));
    }

    public static void shakeView(View view) {
        shakeViewSpring(view, 4);
    }

    public static void shakeViewSpring(View view) {
        shakeViewSpring(view, 4);
    }

    /**
     * Only resets translationX to 0 here, so nothing moves; the client shakes the view sideways
     * with a spring animation.
     */
    public static void shakeViewSpring(View view, float amount) {
        if (view != null) {
            view.setTranslationX(0);
        }
    }

    public static boolean addToClipboard(CharSequence text) {
        Context context = ApplicationLoader.applicationContext;
        ClipboardManager manager = context == null ? null : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText("label", text));
        return true;
    }

    /** The client's proxy sheet: shows the proxy and on "Connect" stores it and switches it on. */
    public static void showProxyAlert(Activity activity, app.connection.ProxySettings proxy) {
        if (activity == null || proxy == null) {
            return;
        }
        String type = proxy.type == 1 ? "SOCKS5" : proxy.type == 2 ? "MTProto" : "Web";
        org.telegram.ui.ActionBar.AlertDialog.Builder builder = new org.telegram.ui.ActionBar.AlertDialog.Builder(activity);
        builder.setTitle("Proxy");
        builder.setMessage(type + "\n" + proxy.host + ":" + proxy.port);
        builder.setPositiveButton("Connect", (dialog, which) -> {
            SharedConfig.ProxyInfo info = SharedConfig.addProxy(new SharedConfig.ProxyInfo(proxy));
            SharedConfig.setCurrentProxy(info);
            NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.proxySettingsChanged);
        });
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Fixed true here; the client returns false on newer Android versions, where the system shows
     * its own clipboard toast.
     */
    public static boolean shouldShowClipboardToast() {
        return true;
    }

    /**
     * query is ignored here and a plain String comes back; the client's version returns the name
     * with the query's matches highlighted.
     */
    public static String generateSearchName(String first, String last, String query) {
        String name = ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
        return name;
    }

    /** Replaces **text** with bold spans. */
    public static SpannableStringBuilder replaceTags(String str) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (str == null) {
            return builder;
        }
        int pos = 0;
        while (true) {
            int start = str.indexOf("**", pos);
            int end = start < 0 ? -1 : str.indexOf("**", start + 2);
            if (start < 0 || end < 0) {
                builder.append(str.substring(pos));
                break;
            }
            builder.append(str, pos, start);
            int spanStart = builder.length();
            builder.append(str, start + 2, end);
            builder.setSpan(new StyleSpan(Typeface.BOLD), spanStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos = end + 2;
        }
        return builder;
    }

    /**
     * Strips the ** markers and ignores runnable here; the client turns the marked text into a
     * clickable span that runs it.
     */
    public static SpannableStringBuilder replaceSingleTag(String str, Runnable runnable) {
        return new SpannableStringBuilder(str == null ? "" : str.replace("**", ""));
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Minutes are never split into hours here, so 3700 gives 61:40; the client's version adds an
     * hours field from one hour up.
     */
    public static String formatShortDuration(int seconds) {
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return String.format(Locale.US, "%d B", size);
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", size / 1024.0f);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB", size / 1024.0f / 1024.0f);
        }
        return String.format(Locale.US, "%.1f GB", size / 1024.0f / 1024.0f / 1024.0f);
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The app's cache on external storage where there is one, else its internal cache. */
    public static File getCacheDir() {
        File external = ApplicationLoader.applicationContext.getExternalCacheDir();
        return external != null ? external : ApplicationLoader.applicationContext.getCacheDir();
    }

    /** Copies the stream into dest (the caller closes the stream); false on an I/O error. */
    public static boolean copyFile(InputStream in, File dest) throws java.io.IOException {
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        }
    }

    /**
     * Empty here; the client switches the activity's window to adjust-resize keyboard mode.
     */
    public static void requestAdjustResize(Activity activity, int classGuid) {
    }

    /**
     * Empty here; the client locks the activity to its current screen orientation.
     */
    public static void lockOrientation(Activity activity) {
    }

    public static void lockOrientation(Activity activity, int orientation) {
        lockOrientation(activity);
    }

    /**
     * Fixed 1 here; the client reads the system animator duration scale setting.
     */
    public static float getAnimatorDurationScale() {
        return 1f;
    }

    /**
     * Posts the runnable here, so it does not wait for a layout; the client runs it from a
     * listener after the view's next layout.
     */
    public static void doOnLayout(View view, Runnable runnable) {
        view.post(runnable);
    }

    /** Whether a file URI points into the app's private data folder. */
    public static boolean isInternalUri(android.net.Uri uri) {
        return uri != null && "file".equals(uri.getScheme()) && uri.getPath() != null
                && uri.getPath().startsWith(ApplicationLoader.applicationContext.getApplicationInfo().dataDir);
    }

    public static boolean isMapsInstalled(Object fragment) {
        return false;
    }

    /**
     * Empty here; the client sets the window's preferred refresh rate in params.
     */
    public static void setPreferredMaxRefreshRate(android.view.WindowManager windowManager, View view, android.view.WindowManager.LayoutParams params) {
    }

    /** A new file for a recorded video in the app's cache, or null without a context. */
    public static java.io.File generateVideoPath() {
        if (ApplicationLoader.applicationContext == null) {
            return null;
        }
        java.io.File dir = new java.io.File(ApplicationLoader.applicationContext.getCacheDir(), "video");
        dir.mkdirs();
        return new java.io.File(dir, "VID_" + System.currentTimeMillis() + ".mp4");
    }

    /** Sets the image resource of the view (the animation is left out). */
    public static void updateImageViewImageAnimated(android.widget.ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /** The system bar insets of the given window insets. */
    public static insets.Insets getDefaultWindowInsets(windowinsets.InsetsCompat windowInsets, boolean withIme) {
        return windowInsets == null || windowInsets.systemBars == null ? insets.Insets.NONE : windowInsets.systemBars;
    }

    /** A bitmap of what the view draws, at its laid-out size (at least 1x1). */
    public static android.graphics.Bitmap snapshotView(android.view.View view) {
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
