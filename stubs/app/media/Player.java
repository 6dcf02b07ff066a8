// Stand-in for the media player library (outside code, renamed in the commit)'s Player interface: the calls its base player answers.
package app.media;

import app.session.MediaItem;
import java.util.List;

/**
 * Declares only some of the media player library's Player methods; the library's interface has
 * more, such as addListener and getPlaybackState, which are not here.
 */
public interface Player {
    void seekToPreviousMediaItem();
    void seekToDefaultPosition();
    void setMediaItem(MediaItem mediaItem);
    void seekToNext();
    void seekForward();
    void seekBack();
    boolean canAdvertiseSession();
    void removeMediaItem(int index);
    boolean isCurrentMediaItemLive();
    void seekToPrevious();
    void seekToDefaultPosition(int mediaItemIndex);
    void setPlaybackSpeed(float speed);
    void setMediaItem(MediaItem mediaItem, long startPositionMs);
    void pause();
    void seekTo(long positionMs);
    boolean isCurrentMediaItemSeekable();
    void play();
    void seekToNextMediaItem();
    boolean isPlaying();
    long getCurrentLiveOffset();
    void seekTo(int mediaItemIndex, long positionMs);
    boolean isCommandAvailable(int command);
    void setSingleMediaItem(MediaItem mediaItem);
    void replaceMediaItem(MediaItem mediaItem, int index);
    void stop();
    void clearMediaItems();
    void moveMediaItem(int currentIndex, int newIndex);
    MediaItem getCurrentMediaItem();
    boolean isCurrentMediaItemDynamic();
    int getBufferedPercentage();
    void addMediaItems(List<?> mediaItems);
    long getContentDuration();
}
