// Stand-in for the messenger client's MediaController (outside code): voice-message recording.
// The microphone is a device stand-in that hears a steady voice: while recording, a level reading
// (recordProgressChanged) comes every 100 ms. startRecording reports recordStarted; stopRecording
// with send > 0 writes a small placeholder .ogg (a recording under 0.7 s reports
// audioRecordTooShort instead); send 1 sends it to the chat as a voice message and reports
// audioDidSent without a path, send 2 keeps it and reports audioDidSent with its path. Every event
// carries the caller's classGuid first, as the recorder's listeners expect.
package org.telegram.messenger;

import java.io.File;
import java.io.FileOutputStream;

public class MediaController {
    private static volatile MediaController instance;

    public boolean recording;
    public int recordingAccount;
    public int recordingGuid;
    public long recordStartTime;
    /** Position of the playing audio in ms (0 when nothing plays). */
    public long playingPosition;

    /** Seeks the playing audio message to progress (0..1). */
    public boolean seekToProgress(MessageObject messageObject, float progress) {
        if (messageObject == null) {
            return false;
        }
        messageObject.audioProgress = progress;
        return true;
    }

    public static MediaController getInstance() {
        if (instance == null) {
            synchronized (MediaController.class) {
                if (instance == null) {
                    instance = new MediaController();
                }
            }
        }
        return instance;
    }

    public long recordingDialogId;
    private int levelStep;
    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (recording) {
                reportAmplitude(1200 + 600 * Math.sin(levelStep++ * 0.7));
                AndroidUtilities.runOnUIThread(this, 100);
            }
        }
    };

    public void startRecording(int account, long dialogId, int guid) {
        recording = true;
        recordingAccount = account;
        recordingDialogId = dialogId;
        recordingGuid = guid;
        recordStartTime = System.currentTimeMillis();
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.recordStarted, guid, true);
        AndroidUtilities.runOnUIThread(levelTask, 100);
    }

    /** One level reading of the running recording. */
    public void reportAmplitude(double amplitude) {
        if (recording) {
            NotificationCenter.getInstance(recordingAccount).postNotificationName(NotificationCenter.recordProgressChanged, recordingGuid, amplitude);
        }
    }

    /**
     * send 0 drops the recording; any other value finishes it (2: kept for the caller to use
     * instead of being sent as a voice message).
     */
    public void stopRecording(int send, boolean notify, int scheduleDate, boolean once, int ttl) {
        if (!recording) {
            return;
        }
        recording = false;
        int account = recordingAccount;
        int guid = recordingGuid;
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.recordStopped, guid, send == 2 ? 1 : 0);
        if (send == 0) {
            return;
        }
        if (System.currentTimeMillis() - recordStartTime < 700) {
            NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.audioRecordTooShort, guid, false, 0);
            return;
        }
        File file = new File(ApplicationLoader.getFilesDirFixed(), "voice_" + System.currentTimeMillis() + ".ogg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An Ogg page header ("OggS") followed by silence stands for the encoded audio.
            byte[] data = new byte[4096];
            data[0] = 'O';
            data[1] = 'g';
            data[2] = 'g';
            data[3] = 'S';
            out.write(data);
        } catch (Exception e) {
            FileLog.e(e);
            return;
        }
        if (send == 1) {
            SendMessagesHelper.getInstance(account).sendDocument(file.getAbsolutePath(), file.getName(), "audio/ogg",
                    System.currentTimeMillis() - recordStartTime, recordingDialogId);
            NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.audioDidSent, guid, null, null);
            return;
        }
        NotificationCenter.getInstance(account).postNotificationName(NotificationCenter.audioDidSent, guid, null, file.getAbsolutePath());
    }

    /**
     * Copies a file into the public Downloads folder of the app (the gallery stand-in) and hands
     * the copy's Uri to onSaved on the UI thread (null when copying failed).
     */
    public static void saveFile(String path, android.content.Context context, int type, String name, String mime, Utilities.Callback<android.net.Uri> onSaved) {
        Utilities.globalQueue.postRunnable(() -> {
            android.net.Uri result = null;
            try {
                File src = new File(path);
                File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS);
                if (dir == null) {
                    dir = new File(context.getFilesDir(), "Download");
                }
                dir.mkdirs();
                File dst = new File(dir, name != null ? name : src.getName());
                try (java.io.FileInputStream in = new java.io.FileInputStream(src); FileOutputStream out = new FileOutputStream(dst)) {
                    byte[] buf = new byte[16384];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                result = android.net.Uri.fromFile(dst);
            } catch (Exception e) {
                FileLog.e(e);
            }
            final android.net.Uri saved = result;
            if (onSaved != null) {
                AndroidUtilities.runOnUIThread(() -> onSaved.run(saved));
            }
        });
    }

    /** Progress and cancel check of a video conversion. */
    public interface VideoConvertorListener {
        boolean checkConversionCanceled();

        void didWriteData(long availableSize, float progress);
    }

    // Per-account jobs that the client runs on its queues (kinds 1 and 2 of the account action
    // runnable); the stand-in has no media state to refresh.
    /** The last progress reported for a message's file (save or load), by the client's callback. */
    public final java.util.HashMap<MessageObject, Float> fileProgress = new java.util.HashMap<>();

    public static void i0(MediaController controller, MessageObject message, float progress) {
        controller.fileProgress.put(message, progress);
    }

    public static void N(int account) {
    }

    public static void v(int account) {
    }

    /** Edit state of a picked photo or video: the file sent and its thumbnail. */
    public static class MediaEditState {
        public String imagePath;
        public String thumbPath;
    }

    /** A photo or video picked from the gallery. */
    public static class PhotoEntry extends MediaEditState {
        public String path;
        public boolean isVideo;
        public int duration;
        public int width;
        public int height;

        public int bucketId;
        public int imageId;
        public long dateTaken;
        public int orientation;
        public long size;

        /** orientationOrDuration is the orientation of a photo, the duration of a video. */
        public PhotoEntry(int bucketId, int imageId, long dateTaken, String path, int orientationOrDuration, boolean isVideo, int width, int height, long size) {
            this.bucketId = bucketId;
            this.imageId = imageId;
            this.dateTaken = dateTaken;
            this.path = path;
            this.isVideo = isVideo;
            if (isVideo) {
                this.duration = orientationOrDuration;
            } else {
                this.orientation = orientationOrDuration;
            }
            this.width = width;
            this.height = height;
            this.size = size;
        }
    }

    /** Crop of an edited photo or video; useMatrix maps source pixels onto the output. */
    public static class CropState {
        public android.graphics.Matrix useMatrix;
    }

    /** Index of the first audio (or video) track of the extractor, -1 when there is none. */
    public static int findTrack(android.media.MediaExtractor extractor, boolean audio) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(android.media.MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(audio ? "audio/" : "video/")) {
                return i;
            }
        }
        return -1;
    }

    public static class AlbumEntry {
    }

    /**
     * Converts a video to MP4 at the given size and bitrate, cut to durationMs, through the
     * converter stand-in (ffmpeg); true when it worked.
     */
    public boolean convertVideo(java.io.File source, java.io.File out, int width, int height, int bitrate, long durationMs,
                                VideoConvertorListener listener) {
        return !new org.telegram.messenger.video.MediaCodecVideoConvertor().convertVideo(org.telegram.messenger.video.MediaCodecVideoConvertor.ConvertVideoParams.of(
                source.getPath(), out, 0, 0, false, 0, 0, width, height, 0, bitrate, 0, -1, durationMs * 1000L, -1, true, durationMs, listener, null));
    }

    public long getCurrentPosition() {
        return playingPosition;
    }
}
