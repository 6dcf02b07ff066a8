/*
 * Holds the state of one recording: the call identity, output file, start times and the two-track
 * mixer, plus the encoder and write-failure flag that the worker thread sets.
 */
package org.telegram.luckgram.callrec;

import android.os.SystemClock;

import java.io.File;

import mixer.FeedUser;

import org.telegram.tgnet.TLRPC;

public final class CallRecording {
    public final long callId;
    public final int accountNum;
    public final TLRPC.User user;
    public final File file;
    public final long startElapsed;
    public final long startWall;
    public final FeedUser frameBuffers;
    public CallRecOpusEncoder encoder;
    public boolean writeFailed;
    /**
     * Volatile because WebRTC audio callbacks read it while the worker thread sets it when
     * finishing.
     */
    public volatile boolean stopped;

    public CallRecording(long callId, int account, TLRPC.User user, File file) {
        this.frameBuffers = new FeedUser(9);
        this.callId = callId;
        this.accountNum = account;
        this.user = user;
        this.file = file;
        this.startElapsed = SystemClock.elapsedRealtime();
        this.startWall = System.currentTimeMillis();
    }
}
