package org.telegram.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Drives the running app as a person would: find views by their text, tap, type, go back. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Address of the text that the last "serve:" step serves, put in for "{served}" in steps. */
    public static String served = "";

    /**
     * Starts the program as a run does. The fork's server is the in-app mock (the code's own
     * setting), switched on before the start so that the start-up requests reach it.
     */
    public static LaunchActivity start() {
        // What an earlier test left running finishes first, and a dialog it opened is closed.
        if (working()) {
            perform(null, "wait");
        }
        ShadowLooper.idleMainLooper();
        for (Dialog dialog : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            dialog.dismiss();
        }
        // A new process: the static state that an earlier test in this JVM left goes.
        app.ai3.LuckgramSettings.prefs = null;
        app.ai3.LuckgramSettings.cachedConfig = null;
        app.ai3.RemoteConfigFetcher.started.set(false);
        java.util.Arrays.fill(app.ai4.ChatStore.instances, null);
        // The client's cache and the server start empty; so do the fork's per-account managers.
        java.util.Arrays.fill(org.telegram.messenger.MessagesStorage.instances, null);
        java.util.Arrays.fill(org.telegram.messenger.MessagesController.instances, null);
        for (int a = 0; a < org.telegram.messenger.UserConfig.MAX_ACCOUNT_COUNT; a++) {
            org.telegram.messenger.UserConfig.getInstance(a).clientUserId = 0;
            org.telegram.messenger.UserConfig.getInstance(a).loginTime = 0;
        }
        org.telegram.messenger.UserConfig.selectedAccount = 0;
        org.telegram.tgnet.ConnectionsManager.server = new org.telegram.tgnet.MemoryServer();
        java.util.Arrays.fill(app.folders.KeywordFolderManager.INSTANCES, null);
        java.util.Arrays.fill(app.ralnedor.RalneDorManager.hiddenIdsByAccount, null);
        app.square.SquareFeedFragment.pagesByTab.clear();
        org.telegram.messenger.ApplicationLoader.init(org.robolectric.RuntimeEnvironment.getApplication());
        app.ai3.AiClient.getInstance().setUseMock(true);
        app.ai3.AiClient.getInstance().mockClient.chatCount.set(0);
        app.ai3.AiClient.getInstance().mockClient.transcribeCount.set(0);
        controller = org.robolectric.Robolectric.buildActivity(LaunchActivity.class).setup();
        return controller.get();
    }

    private static org.robolectric.android.controller.ActivityController<LaunchActivity> controller;

    public static void perform(Activity activity, String step) {
        step = step.replace("{served}", served);
        android.widget.PopupMenu menu = openMenu();
        if (menu != null && (step.equals("back") || step.startsWith("tap:"))) {
            // An open popup menu takes the step: back closes it, tap picks its item.
            for (int i = 0; i < menu.getMenu().size() && step.startsWith("tap:"); i++) {
                android.view.MenuItem item = menu.getMenu().getItem(i);
                if (item.getTitle().toString().contains(step.substring(4))) {
                    menu.dismiss();
                    org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
            menu.dismiss();
            if (step.equals("back")) {
                return;
            }
        }
        if (step.equals("back")) {
            Dialog dialog = topDialog();
            if (dialog != null) {
                dialog.dismiss();
            } else {
                activity.onBackPressed();
            }
        } else if (step.startsWith("tap:")) {
            // "tap:TEXT#N" (when nothing shows "TEXT#N") taps the N-th view showing exactly TEXT.
            String text = step.substring(4);
            int cut = text.lastIndexOf('#');
            View view = find(activity, text);
            if (view == null && cut > 0 && text.substring(cut + 1).matches("\\d+")) {
                view = nth(root(activity), text.substring(0, cut), new int[]{Integer.parseInt(text.substring(cut + 1))});
            }
            if (view == null) {
                throw new AssertionError("nothing on screen shows \"" + step.substring(4) + "\" in " + texts(activity));
            }
            tap(view);
        } else if (step.startsWith("hold:")) {
            View view = find(activity, step.substring(5));
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.isLongClickable()) {
                    v.performLongClick();
                    break;
                }
            }
        } else if (step.startsWith("drag:")) {
            // "drag:TEXT:N": long-presses the row showing TEXT and drags it N rows down (up if < 0).
            int cut = step.lastIndexOf(':');
            perform(activity, "hold:" + step.substring(5, cut));
            if (n4.d0_2.active == null || !n4.d0_2.active.dragTo(Integer.parseInt(step.substring(cut + 1)))) {
                throw new AssertionError("can't drag \"" + step.substring(5, cut) + "\"");
            }
        } else if (step.equals("wait")) {
            // Lets background work (the mock server, recognizers, timers) finish: about a second,
            // and longer while a thread of the app is still at work (a busy machine), up to 2 min.
            long limit = System.currentTimeMillis() + 120_000;
            for (int i = 0; i < 20 || working() && System.currentTimeMillis() < limit; i++) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // The clock moves on with it, so delayed UI work comes due.
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        } else if (step.startsWith("away:") || step.equals("allow:install")) {
            // "away:HOURS": the app goes to the background for that long and comes back.
            // "allow:install": on the settings page the app opened, installing apps from it is
            // allowed, and the person comes back.
            controller.pause().stop();
            if (step.equals("allow:install")) {
                org.robolectric.Shadows.shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
            } else {
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofHours(Long.parseLong(step.substring(5))));
            }
            controller.restart().resume();
        } else if (step.startsWith("press:") || step.startsWith("slide:") || step.equals("release")) {
            touch(activity, step);
        } else if (step.startsWith("type:")) {
            EditText field = field(root(activity));
            if (field == null) {
                throw new AssertionError("no text field on screen");
            }
            field.setText(step.substring(5));
            field.setSelection(field.length());
        } else if (step.startsWith("serve:")) {
            // "serve:LINE|LINE": a small HTTP server on this machine serves the lines (e.g. a
            // proxy subscription) at the address that "{served}" stands for in later steps.
            byte[] body = step.substring(6).replace('|', '\n').getBytes(java.nio.charset.StandardCharsets.UTF_8);
            try {
                com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                        new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", exchange -> {
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                    exchange.close();
                });
                server.start();
                served = "http://localhost:" + server.getAddress().getPort() + "/sub";
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        } else if (step.startsWith("login:")) {
            // "login:USER_ID:NAME": the next free account slot signs in as that user.
            String[] parts = step.split(":", 3);
            int slot = 0;
            while (org.telegram.messenger.UserConfig.getInstance(slot).isClientActivated()) {
                slot++;
            }
            org.telegram.tgnet.TLRPC.TL_user user = new org.telegram.tgnet.TLRPC.TL_user();
            user.id = Long.parseLong(parts[1]);
            user.first_name = parts.length > 2 ? parts[2] : "User " + parts[1];
            org.telegram.tgnet.MemoryServer.get().putUser(slot, user);
            org.telegram.messenger.UserConfig.getInstance(slot).clientUserId = user.id;
        } else if (step.startsWith("location:")) {
            // "location:LAT,LON": the device grants the location permission, switches location on
            // and gets that fix (handed to a request waiting for one, and kept as the last known).
            String[] ll = step.substring(9).split(",");
            org.robolectric.Shadows.shadowOf(activity.getApplication()).grantPermissions(
                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
            android.location.LocationManager lm = (android.location.LocationManager) activity.getSystemService("location");
            org.robolectric.Shadows.shadowOf(lm).setProviderEnabled("network", true);
            android.location.Location fix = new android.location.Location("network");
            fix.setLatitude(Double.parseDouble(ll[0]));
            fix.setLongitude(Double.parseDouble(ll[1]));
            fix.setTime(System.currentTimeMillis());
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission();
            if (asked != null && asked.requestedPermissions[0].contains("LOCATION")) {
                activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            ShadowLooper.idleMainLooper();
            org.robolectric.Shadows.shadowOf(lm).simulateLocation(fix);
        } else if (step.startsWith("publish:")) {
            // "publish:VERSION": the server publishes that app version, its APK served over HTTPS
            // on this machine; the app fetches its config.
            String version = step.substring(8);
            try {
                byte[] apk = new byte[262144];
                apk[0] = 'P';
                apk[1] = 'K';
                app.ai3.AiClient.getInstance().mockClient.routeHandler.updateOffer = new org.json.JSONObject()
                        .put("latest_version", version).put("version_code", 390).put("size", apk.length)
                        .put("url", serveHttps("/luckgram-" + version + ".apk", apk))
                        .put("changelog_en", "Faster chat list and bug fixes.");
                app.ai3.RemoteConfigFetcher.fetch();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        } else if (step.startsWith("pick:")) {
            // "pick:PATH": the file picker (or "save as") the app opened returns that file.
            org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(activity);
            org.robolectric.shadows.ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            if (request == null) {
                throw new AssertionError("no file picker is open");
            }
            // "pick:PATH|PATH...": several files (a multiple choice) come back as ClipData.
            String[] paths = step.substring(5).split("\\|");
            for (int i = 0; i < paths.length; i++) {
                // A bare file name that isn't here is one the gallery holds (e.g. from "video:").
                java.io.File inGallery = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), paths[i]);
                paths[i] = new java.io.File(paths[i]).exists() || !inGallery.exists() ? paths[i] : inGallery.getPath();
            }
            android.content.Intent data = new android.content.Intent().setData(android.net.Uri.fromFile(new java.io.File(paths[0]).getAbsoluteFile()));
            for (int i = 0; paths.length > 1 && i < paths.length; i++) {
                android.content.ClipData.Item item = new android.content.ClipData.Item(android.net.Uri.fromFile(new java.io.File(paths[i]).getAbsoluteFile()));
                if (i == 0) {
                    data.setClipData(new android.content.ClipData("files", new String[]{"*/*"}, item));
                } else {
                    data.getClipData().addItem(item);
                }
            }
            shadow.receiveResult(request.intent, Activity.RESULT_OK, data);
        } else if (step.startsWith("channel:")) {
            // "channel:ID:TITLE": a channel that the user owns (and so can post in) becomes known;
            // "channel:ID:TITLE:OWNER_ID" one that user OWNER_ID owns.
            String[] parts = step.split(":", 4);
            org.telegram.tgnet.TLRPC.Chat channel = new org.telegram.tgnet.TLRPC.TL_channel();
            channel.id = Long.parseLong(parts[1]);
            channel.title = parts[2];
            channel.broadcast = true;
            channel.creator = parts.length < 4;
            org.telegram.tgnet.MemoryServer.get().putChat(org.telegram.messenger.UserConfig.selectedAccount, channel);
            if (parts.length > 3) {
                org.telegram.tgnet.MemoryServer.get().setOwner(org.telegram.messenger.UserConfig.selectedAccount, channel.id, Long.parseLong(parts[3]));
            }
        } else if (step.startsWith("bot:")) {
            // "bot:ID:NAME": a bot becomes known (its chat is dialog ID).
            String[] parts = step.split(":", 3);
            org.telegram.tgnet.TLRPC.User bot = new org.telegram.tgnet.TLRPC.TL_user();
            bot.id = Long.parseLong(parts[1]);
            bot.first_name = parts[2];
            bot.bot = true;
            org.telegram.tgnet.MemoryServer.get().putUser(org.telegram.messenger.UserConfig.selectedAccount, bot);
        } else if (step.startsWith("incoming:")) {
            // "incoming:DIALOG_ID:TEXT": the server stand-in delivers a message from that chat.
            String[] parts = step.split(":", 3);
            org.telegram.tgnet.MemoryServer server = org.telegram.tgnet.MemoryServer.get();
            if (server == null || parts.length < 3) {
                throw new AssertionError("can't deliver \"" + step + "\": no memory server or no dialog id and text");
            }
            server.deliverIncoming(org.telegram.messenger.UserConfig.selectedAccount, Long.parseLong(parts[1]), parts[2]);
        } else if (step.equals("restart")) {
            // The app is closed and started again (LaunchActivity.instance is the new one): it
            // keeps what it stored and the signed-in accounts, and fetches its config anew.
            controller.pause().stop().destroy();
            app.ai3.LuckgramSettings.cachedConfig = null;
            app.ai3.RemoteConfigFetcher.started.set(false);
            controller = org.robolectric.Robolectric.buildActivity(LaunchActivity.class).setup();
        } else if (step.startsWith("invoice:")) {
            // "invoice:DIALOG_ID:TITLE:PROVIDER": a bot's invoice, paid through the payment
            // provider whose token address is PROVIDER (e.g. {served}).
            String[] parts = step.split(":", 4);
            org.telegram.tgnet.TLRPC.TL_messageMediaInvoice invoice = new org.telegram.tgnet.TLRPC.TL_messageMediaInvoice();
            invoice.title = parts[2];
            invoice.provider = parts[3];
            org.telegram.tgnet.MemoryServer.get().deliverIncoming(org.telegram.messenger.UserConfig.selectedAccount, Long.parseLong(parts[1]), "").media = invoice;
        } else if (step.startsWith("video:")) {
            // "video:SECONDS": a test-pattern video of that length lands in the gallery (DCIM).
            java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
            dir.mkdirs();
            java.io.File file = new java.io.File(dir, "video_" + step.substring(6) + "s.mp4");
            int seconds = Integer.parseInt(step.substring(6));
            try {
                new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=320x240:rate=15", "-pix_fmt", "yuv420p", file.getPath())
                        .inheritIO().start().waitFor();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The media player learns the length; the metadata retriever reads the file itself.
            org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(activity, android.net.Uri.fromFile(file)),
                    new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(seconds * 1000, 0));
        } else if (step.startsWith("photo:") || step.startsWith("voice:")) {
            // "photo:DIALOG_ID:TEXT": an incoming photo with TEXT printed on it ('|' breaks lines;
            // no text: a blank picture). "voice:DIALOG_ID:TEXT": a voice message transcribed as TEXT.
            String[] parts = step.split(":", 3);
            org.telegram.tgnet.TLRPC.Message message = org.telegram.tgnet.MemoryServer.get().deliverIncoming(
                    org.telegram.messenger.UserConfig.selectedAccount, Long.parseLong(parts[1]), "");
            if (step.startsWith("photo:")) {
                message.media = new org.telegram.tgnet.TLRPC.TL_messageMediaPhoto();
                message.attachPath = printedPhoto(activity, parts.length > 2 ? parts[2] : "").getPath();
            } else {
                message.media = new org.telegram.tgnet.TLRPC.TL_messageMediaDocument();
                message.media.document = new org.telegram.tgnet.TLRPC.TL_document();
                org.telegram.tgnet.TLRPC.DocumentAttribute audio = new org.telegram.tgnet.TLRPC.TL_documentAttributeAudio();
                audio.voice = true;
                message.media.document.attributes.add(audio);
                message.voiceTranscription = parts[2];
                message.voiceTranscriptionFinal = message.voiceTranscriptionOpen = true;
            }
        } else {
            throw new IllegalArgumentException("unknown step: " + step);
        }
        ShadowLooper.idleMainLooper();
    }

    private static javax.net.ssl.SSLContext localTls;

    /**
     * Serves body at path over HTTPS on this machine and returns its address. The certificate is
     * made for localhost at first use, and the device trusts it (as one the user installed).
     */
    static String serveHttps(String path, byte[] body) throws Exception {
        if (localTls == null) {
            java.io.File store = java.io.File.createTempFile("localhost", ".p12");
            store.delete();
            new ProcessBuilder("keytool", "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-dname", "CN=localhost",
                    "-ext", "SAN=dns:localhost", "-validity", "30", "-storetype", "PKCS12", "-keystore", store.getPath(),
                    "-storepass", "localhost").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
            java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
            try (java.io.InputStream in = new java.io.FileInputStream(store)) {
                keys.load(in, "localhost".toCharArray());
            }
            store.delete();
            javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
            kmf.init(keys, "localhost".toCharArray());
            javax.net.ssl.TrustManagerFactory tmf = javax.net.ssl.TrustManagerFactory.getInstance("PKIX");
            tmf.init(keys);
            localTls = javax.net.ssl.SSLContext.getInstance("TLS");
            localTls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        }
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(localTls.getSocketFactory());
        com.sun.net.httpserver.HttpsServer server = com.sun.net.httpserver.HttpsServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(localTls));
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "https://localhost:" + server.getAddress().getPort() + path;
    }

    private static View pressed;
    private static float touchX, touchY;

    /**
     * A held finger: "press:TEXT" puts it down on the view showing TEXT, "slide:left|right|down"
     * moves it to the left or right half of the screen or to its bottom edge, "release" lifts it.
     * The pressed view gets every event, as on a device; coordinates are the screen's.
     */
    private static void touch(Activity activity, String step) {
        View root = activity.getWindow().getDecorView();
        int action;
        if (step.startsWith("press:")) {
            pressed = find(activity, step.substring(6));
            if (pressed == null) {
                throw new AssertionError("nothing on screen shows \"" + step.substring(6) + "\"");
            }
            int[] loc = new int[2];
            pressed.getLocationOnScreen(loc);
            touchX = loc[0] + pressed.getWidth() / 2f;
            touchY = loc[1] + pressed.getHeight() / 2f;
            action = android.view.MotionEvent.ACTION_DOWN;
        } else {
            if (pressed == null) {
                throw new AssertionError("no finger is down for \"" + step + "\"");
            }
            String where = step.equals("release") ? "" : step.substring(6);
            if (!where.isEmpty()) {
                touchX = root.getWidth() * (where.equals("left") ? 0.25f : where.equals("right") ? 0.75f : 0.5f);
                touchY = where.equals("down") ? root.getHeight() - 4 : root.getHeight() * 0.4f;
            }
            action = where.isEmpty() ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
        }
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, touchX, touchY, 0);
        pressed.dispatchTouchEvent(event);
        event.recycle();
        if (action == android.view.MotionEvent.ACTION_UP) {
            pressed = null;
        }
    }

    /** Taps the view, or the nearest parent that takes taps. */
    public static void tap(View view) {
        if (view instanceof EditText) {
            view.requestFocus();
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    /** The top window: the latest showing dialog, else the activity. */
    public static View root(Activity activity) {
        View popup = popupWindow();
        if (popup != null) {
            return popup;
        }
        Dialog dialog = topDialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return activity.getWindow().getDecorView();
    }

    /** Whether a thread other than this one is running the app's code (not only the JDK's or the harness's). */
    private static boolean working() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                if (e.getKey() != Thread.currentThread() && e.getKey().getState() == Thread.State.RUNNABLE
                        && !frame.getClassName().matches("(java|javax|jdk|sun|com\\.sun|kotlin|org\\.robolectric|org\\.junit|org\\.apache\\.maven)\\..*")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The latest dialog still showing (one closed over another leaves that one on top). */
    public static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /**
     * The view showing exactly TEXT, else one whose text contains it (or its content description or
     * an empty field's hint); of these, the first that takes taps (itself or a parent).
     */
    public static View find(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        find(root(activity), text, true, found);
        find(root(activity), text, false, found);
        for (View view : found) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return view;
                }
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String text, boolean exact, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // Icon buttons (send, menu items) are found by their content description.
        if (shown != null && (exact ? shown.equals(text) : shown.contains(text))
                || text.contentEquals(String.valueOf(view.getContentDescription()))) {
            found.add(view);
        }
        // An empty field is found by its hint; tapping it moves the focus there (for "type:").
        if (view instanceof EditText && ((EditText) view).length() == 0 && ((EditText) view).getHint() != null
                && ((EditText) view).getHint().toString().contains(text)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, exact, found);
            }
        }
    }

    private static EditText field(View view) {
        View focused = view.findFocus();
        if (focused instanceof EditText) {
            return (EditText) focused;
        }
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = field(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The content of the top window when it is a popup window (an item-options popup), or null. */
    private static View popupWindow() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
            field.setAccessible(true);
            List<?> views = (List<?>) field.get(global);
            View top = views.isEmpty() ? null : (View) views.get(views.size() - 1);
            return top != null && top.getClass().getName().contains("PopupDecorView") ? top : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The popup menu on screen, or null. */
    private static android.widget.PopupMenu openMenu() {
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        return menu != null && org.robolectric.Shadows.shadowOf(menu).isShowing() ? menu : null;
    }

    private static View nth(View view, String text, int[] left) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && --left[0] == 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = nth(((ViewGroup) view).getChildAt(i), text, left);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        android.widget.PopupMenu menu = openMenu();
        for (int i = 0; menu != null && i < menu.getMenu().size(); i++) {
            out.add("[menu] " + menu.getMenu().getItem(i).getTitle());
        }
        collect(root(activity), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** A small PNG with the text printed in black on white, one line per '|'-part. */
    public static java.io.File printedPhoto(Activity activity, String text) {
        String[] lines = text.isEmpty() ? new String[0] : text.split("\\|");
        Bitmap bitmap = Bitmap.createBitmap(400, 60 + 60 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(36);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 20, 70 + 60 * i, paint);
        }
        java.io.File file = new java.io.File(activity.getCacheDir(), "photo_" + System.nanoTime() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    public static Bitmap snapshot(View root) {
        int width = 480;
        int height = 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A few frames 50 ms apart, so views that animate in (overlays) are drawn settled; each
        // frame is laid out at the picture's size again, as idling may lay out at the window's.
        for (int frame = 0; frame < 8; frame++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            canvas.drawColor(Color.WHITE);
            root.draw(canvas);
        }
        return bitmap;
    }
}
