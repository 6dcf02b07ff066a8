// Stand-in for the messenger client's VideoEditedInfo (outside code): how a video is to be
// converted before sending (times in microseconds, -1 for untrimmed). zendeVex marks the fork's
// round video made from a gallery video.
package org.telegram.messenger;

public class VideoEditedInfo {
    public String originalPath;
    public boolean zendeVex;
    public boolean muted;
    public float volume = 1f;
    public int account;
    public int originalWidth;
    public int originalHeight;
    public int resultWidth;
    public int resultHeight;
    public int rotationValue;
    public int framerate;
    public int bitrate;
    public int originalBitrate;
    public long originalDuration;
    public long startTime = -1;
    public long endTime = -1;
    public long estimatedDuration;
    public long estimatedSize;
    public long avatarStartTime = -1;
    public MediaController.CropState cropState;
}
