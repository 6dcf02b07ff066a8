/*
 * Implements the convenience half of a player on top of a few primitives. Every seek ends in the
 * abstract three-argument seekTo, and every playlist edit becomes a ranged call on PlayerImpl;
 * methods cast this to PlayerImpl, so a subclass that isn't one fails on the first such call. Next
 * and previous lookups read repeat and shuffle mode from the player and ask the current timeline
 * for the adjacent index, with -1 meaning none. Timeline readers fill backing as a scratch Window,
 * overwriting it each call, while getOrCreateCached needs backing to be a HashMap, so which
 * constructor was used decides which methods work.
 */
package app.player

import android.os.Bundle
import app.collect.ImmutableSeq
import app.dispatch.PlayerImpl
import app.session.MediaItem
import app.media.PlaybackParameters
import app.media.Player
import app.media.Window
import app.model.ModelState
import app.options.Options
import app.proxy2.IntUtils
import app.proxy2.LongUtils
import app.util.Util
import kotlin.math.max
import kotlin.math.min

/**
 * Shared base whose single [backing] slot holds, depending on the constructor used, the scratch
 * [Window] of a player, a value cache map, a [Bundle] or another object.
 */
abstract class BasePlayer : Player {
    /**
     * Untyped slot whose required type depends on the caller: Window readers cast it to Window and
     * getOrCreateCached to HashMap, so the wrong type or a null fails with an exception at the
     * first such call.
     */
    @JvmField
    var backing: Any? = null

    constructor(backing: Any?) {
        this.backing = backing
    }

    constructor(kind: Int) {
        // Kinds 5 and 7 both suit getOrCreateCached because LinkedHashMap extends HashMap; kind 9
        // suits the Window readers; any other kind yields a bare object that suits neither.
        backing = when (kind) {
            5 -> LinkedHashMap<Any?, Any?>()
            7 -> HashMap<Any?, Any?>()
            9 -> Window()
            else -> Any()
        }
    }

    /**
     * @param name tag
     * @param data data
     */
    constructor(name: String?, data: Bundle) {
        // The name is not stored; only the bundle becomes the backing.
        backing = data
    }

    constructor(table: Table?, tag: String?, options: Options?) {
        // Only the table is kept; tag and options are not stored.
        backing = table
    }

    /**
     * Leaves backing null, so both the Window readers and the cache throw until something assigns
     * it.
     */
    constructor()

    /** Builds the value that [getOrCreateCached] stores for [key]. */
    abstract fun createValue(key: Any?): Any?

    abstract fun reset()

    abstract fun withItems(state: ModelState?, items: List<*>?): ModelState?

    /**
     * Seeks to [positionMs] in the item at [mediaItemIndex]; [isRepeatingCurrentItem] marks a seek
     * that restarts the current item.
     */
    abstract fun seekTo(mediaItemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean)

    override fun seekToPreviousMediaItem() {
        // Goes straight to the previous-item lookup, with no restart-current-item fallback as in
        // seekToPrevious.
        seekToPreviousItem(6)
    }

    override fun seekToDefaultPosition() {
        // Passes the unset-time sentinel that getContentDuration also returns, rather than a real
        // position; the three-argument seekTo decides what it means.
        seekTo((this as PlayerImpl).getCurrentMediaItemIndex(), -9223372036854775807L, false)
    }

    override fun setMediaItem(mediaItem: MediaItem?) {
        val items = ImmutableSeq.of(mediaItem)
        (this as PlayerImpl).setMediaItems(items)
    }

    override fun seekToNext() {
        val player = this as PlayerImpl
        // An empty timeline or a playing ad leaves only the thread check in ignoreSeek.
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            if (hasNextMediaItem()) {
                val timeline = player.getCurrentTimeline()
                // Repeats the lookup hasNextMediaItem just did, because that method returns only a
                // boolean and the index itself is needed here.
                val nextIndex = if (timeline.isEmpty()) {
                    -1
                } else {
                    val currentIndex = player.getCurrentMediaItemIndex()
                    // Every property read is preceded by a thread check, so a call from the wrong
                    // thread fails before any seek.
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    // Repeat-one counts as repeat-off when looking for the adjacent item.
                    val adjacentRepeatMode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    timeline.getNextWindowIndex(currentIndex, adjacentRepeatMode, player.shuffleModeEnabled)
                }
                if (nextIndex == -1) {
                    ignoreSeek()
                    return
                }
                // When the lookup lands back on the current index, the seek is flagged as
                // restarting the current item.
                if (nextIndex == player.getCurrentMediaItemIndex()) {
                    seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
                    return
                }
                seekTo(nextIndex, -9223372036854775807L, false)
                return
            }
            // Without a next item, only a current item that is both live and dynamic is re-seeked
            // to the sentinel position; anything else stays put.
            if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, false)
                return
            }
            ignoreSeek()
            return
        }
        ignoreSeek()
    }

    override fun seekForward() {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        // The increment is added to the current position and clamped in seekByOffset.
        seekByOffset(12, player.seekForwardIncrementMs)
    }

    override fun seekBack() {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        // Negating the increment makes seekByOffset move backwards; its lower clamp stops at 0.
        seekByOffset(11, -player.seekBackIncrementMs)
    }

    override fun canAdvertiseSession(): Boolean {
        return true
    }

    override fun removeMediaItem(index: Int) {
        (this as PlayerImpl).removeMediaItems(index, index + 1)
    }

    override fun isCurrentMediaItemLive(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() &&
            timeline.getWindow(player.getCurrentMediaItemIndex(), backing as Window, 0L).isLive()
    }

    /**
     * @param key the key
     * @return the cached value, created with [createValue] and stored on first request
     */
    @Suppress("UNCHECKED_CAST")
    open fun getOrCreateCached(key: Any?): Any? {
        // The map itself serves as the lock, so every call on one instance is serialized.
        val table = backing as HashMap<Any?, Any?>
        synchronized(table) {
            // Testing containsKey rather than null means a null from createValue is cached too and
            // not built again.
            if (!table.containsKey(key)) {
                // createValue runs while the lock is held, so callers wanting other keys wait
                // until it returns.
                val value = createValue(key)
                table[key] = value
                return value
            }
            return table[key]
        }
    }

    open fun hasNextMediaItem(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        // An empty timeline answers false without reading repeat or shuffle mode.
        val nextIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val currentIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.repeatMode
            val adjacentRepeatMode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            timeline.getNextWindowIndex(currentIndex, adjacentRepeatMode, player.shuffleModeEnabled)
        }
        return nextIndex != -1
    }

    open fun hasPreviousMediaItem(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        // Same lookup as hasNextMediaItem but toward the previous index.
        val previousIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val currentIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.repeatMode
            val adjacentRepeatMode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            timeline.getPreviousWindowIndex(currentIndex, adjacentRepeatMode, player.shuffleModeEnabled)
        }
        return previousIndex != -1
    }

    /** A seek that cannot happen only checks the calling thread. */
    open fun ignoreSeek() {
        (this as PlayerImpl).verifyApplicationThread()
    }

    override fun seekToPrevious() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val hasPrevious = hasPreviousMediaItem()
            // A live item that can't be seeked never restarts: it goes to the previous item or
            // does nothing.
            if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                if (hasPrevious) {
                    seekToPreviousItem(7)
                    return
                }
                ignoreSeek()
                return
            }
            if (hasPrevious) {
                val positionMs = player.getCurrentPosition()
                player.verifyApplicationThread()
                // Only near the start does it go back; with a 3000 ms limit, position 2500 goes to
                // the previous item while 3500 restarts the current one at 0.
                if (positionMs <= player.maxSeekToPreviousPositionMs) {
                    seekToPreviousItem(7)
                    return
                }
            }
            // Reached when there is no previous item or the position is past the limit.
            seekToCurrentItem(7, 0L)
            return
        }
        ignoreSeek()
    }

    open fun lockBacking() {
        synchronized(backing!!) {}
    }

    open fun seekToCurrentItem(command: Int, positionMs: Long) {
        // The command argument is not used here; only the current index and position reach seekTo.
        seekTo((this as PlayerImpl).getCurrentMediaItemIndex(), positionMs, false)
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        seekTo(mediaItemIndex, -9223372036854775807L, false)
    }

    open fun seekByOffset(command: Int, offsetMs: Long) {
        val player = this as PlayerImpl
        // Example: position 10000 plus offset -15000 gives -5000, clamped to 0; with duration
        // 60000, 55000 plus 15000 is capped at 60000; an unset duration removes only the upper
        // cap.
        val positionMs = player.getCurrentPosition() + offsetMs
        val durationMs = player.getDuration()
        seekToCurrentItem(
            command,
            max(if (durationMs != -9223372036854775807L) min(positionMs, durationMs) else positionMs, 0L)
        )
    }

    override fun setPlaybackSpeed(speed: Float) {
        val player = this as PlayerImpl
        val parameters = player.getPlaybackParameters()
        // Only the speed changes; the current pitch is carried over.
        player.setPlaybackParameters(PlaybackParameters(speed, parameters.pitch))
    }

    open fun seekToPreviousItem(command: Int) {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        val previousIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val currentIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.repeatMode
            // Repeat-one counts as repeat-off when looking for the adjacent item.
            val adjacentRepeatMode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            timeline.getPreviousWindowIndex(currentIndex, adjacentRepeatMode, player.shuffleModeEnabled)
        }
        if (previousIndex == -1) {
            ignoreSeek()
            return
        }
        // A lookup that wraps onto the current index restarts the current item.
        if (previousIndex == player.getCurrentMediaItemIndex()) {
            seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
            return
        }
        seekTo(previousIndex, -9223372036854775807L, false)
    }

    open fun lockSelf() {
        synchronized(this) {}
    }

    override fun setMediaItem(mediaItem: MediaItem?, startPositionMs: Long) {
        val items = ImmutableSeq.of(mediaItem)
        (this as PlayerImpl).setMediaItems(startPositionMs, 0, items)
    }

    open fun syncAndLock() {
        synchronized(this) {}
        lockSelf()
    }

    override fun pause() {
        (this as PlayerImpl).setPlayWhenReady(false)
    }

    override fun seekTo(positionMs: Long) {
        // Seeks within the current item, whose index stays unchanged.
        seekToCurrentItem(5, positionMs)
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() &&
            timeline.getWindow(player.getCurrentMediaItemIndex(), backing as Window, 0L).isSeekable
    }

    override fun play() {
        (this as PlayerImpl).setPlayWhenReady(true)
    }

    override fun seekToNextMediaItem() {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        val nextIndex = if (timeline.isEmpty()) {
            -1
        } else {
            val currentIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.repeatMode
            val adjacentRepeatMode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            timeline.getNextWindowIndex(currentIndex, adjacentRepeatMode, player.shuffleModeEnabled)
        }
        if (nextIndex == -1) {
            ignoreSeek()
            return
        }
        if (nextIndex == player.getCurrentMediaItemIndex()) {
            seekTo(player.getCurrentMediaItemIndex(), -9223372036854775807L, true)
            return
        }
        seekTo(nextIndex, -9223372036854775807L, false)
    }

    override fun isPlaying(): Boolean {
        val player = this as PlayerImpl
        // All three must hold: the expected playback state, play-when-ready set, and a suppression
        // reason of 0.
        return player.getPlaybackState() == 3 && player.getPlayWhenReady() &&
            player.getPlaybackSuppressionReason() == 0
    }

    override fun getCurrentLiveOffset(): Long {
        val window = backing as Window
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        if (timeline.isEmpty()) {
            return -9223372036854775807L
        }
        // An unset window start means no offset can be derived.
        if (timeline.getWindow(player.getCurrentMediaItemIndex(), window, 0L).windowStartTimeMs == -9223372036854775807L) {
            return -9223372036854775807L
        }
        // Example: a now of 1000000 ms, window start 900000 and content position 60000 give 40000
        // ms behind.
        return Util.getNowUnixTimeMs(window.elapsedRealtimeEpochOffsetMs) - window.windowStartTimeMs -
            player.getContentPosition()
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        seekTo(mediaItemIndex, positionMs, false)
    }

    override fun isCommandAvailable(command: Int): Boolean {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        // The thread check runs before the command set is read.
        return player.availableCommands.contains(command)
    }

    override fun setSingleMediaItem(mediaItem: MediaItem?) {
        val items = ImmutableSeq.of(mediaItem)
        (this as PlayerImpl).setMediaItems(items)
    }

    override fun replaceMediaItem(mediaItem: MediaItem?, index: Int) {
        val items = ImmutableSeq.of(mediaItem)
        (this as PlayerImpl).replaceMediaItems(index, index + 1, items)
    }

    override fun stop() {
        synchronized(this) {}
    }

    override fun clearMediaItems() {
        (this as PlayerImpl).removeMediaItems(0, Int.MAX_VALUE)
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        // Equal indices skip the call, so no move is requested.
        if (currentIndex != newIndex) {
            (this as PlayerImpl).moveMediaItems(currentIndex, currentIndex + 1, newIndex)
        }
    }

    override fun getCurrentMediaItem(): MediaItem? {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        // An empty timeline has no current item, hence null.
        if (timeline.isEmpty()) {
            return null
        }
        return timeline.getWindow(player.getCurrentMediaItemIndex(), backing as Window, 0L).mediaItem
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        return !timeline.isEmpty() &&
            timeline.getWindow(player.getCurrentMediaItemIndex(), backing as Window, 0L).isDynamic
    }

    override fun getBufferedPercentage(): Int {
        // Without command 16 available the result is 0 whatever has buffered.
        if (!isCommandAvailable(16)) {
            return 0
        }
        val player = this as PlayerImpl
        val bufferedPositionMs = player.getBufferedPosition()
        val durationMs = player.getDuration()
        // If either the buffered position or the duration is unset, the percentage is 0.
        if (bufferedPositionMs != -9223372036854775807L && durationMs != -9223372036854775807L) {
            // A zero duration counts as fully buffered and avoids dividing by zero.
            if (durationMs == 0L) {
                return 100
            }
            // Example: buffered 30000 of 120000 gives 3000000 / 120000 = 25; the result is then
            // clamped to 0..100.
            val scaled = LongUtils.saturatedMultiply(bufferedPositionMs, 100L)
            // On overflow, divide the duration first instead.
            return Util.constrainValue(
                IntUtils.checkedCast(
                    if (scaled != Long.MAX_VALUE && scaled != Long.MIN_VALUE) scaled / durationMs
                    else bufferedPositionMs / (durationMs / 100L)
                ),
                0, 100
            )
        }
        return 0
    }

    override fun addMediaItems(mediaItems: List<*>?) {
        (this as PlayerImpl).addMediaItems(Int.MAX_VALUE, mediaItems)
    }

    override fun getContentDuration(): Long {
        val player = this as PlayerImpl
        val timeline = player.getCurrentTimeline()
        if (timeline.isEmpty()) {
            return -9223372036854775807L
        }
        // The window duration in microseconds is converted to milliseconds; an empty timeline
        // returned the sentinel above.
        return Util.usToMs(timeline.getWindow(player.getCurrentMediaItemIndex(), backing as Window, 0L).durationUs)
    }
}
