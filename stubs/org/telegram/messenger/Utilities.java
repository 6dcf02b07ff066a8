// Stand-in for the messenger client's Utilities (outside code): callback interfaces, background
// queues and the small helpers the fork calls.
package org.telegram.messenger;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.security.MessageDigest;
import java.security.SecureRandom;

/**
 * Generic callback interfaces, two shared background queues and static helpers for clamping, hex
 * text, SHA-256 digests, average colour and blurring.
 */
public class Utilities {
    public static SecureRandom random = new SecureRandom();
    public static volatile DispatchQueue globalQueue = new DispatchQueue("globalQueue");
    public static volatile DispatchQueue searchQueue = new DispatchQueue("searchQueue");

    public interface Callback<T> {
        void run(T arg);
    }

    public interface Callback0Return<T> {
        T run();
    }

    public interface CallbackReturn<T, R> {
        R run(T arg);
    }

    public interface Callback2<T, T2> {
        void run(T arg, T2 arg2);
    }

    public interface Callback2Return<T, T2, R> {
        R run(T arg, T2 arg2);
    }

    public interface Callback3<T, T2, T3> {
        void run(T arg, T2 arg2, T3 arg3);
    }

    public interface Callback3Return<T, T2, T3, R> {
        R run(T arg, T2 arg2, T3 arg3);
    }

    public interface Callback4<T, T2, T3, T4> {
        void run(T arg, T2 arg2, T3 arg3, T4 arg4);
    }

    public interface Callback5<T, T2, T3, T4, T5> {
        void run(T arg, T2 arg2, T3 arg3, T4 arg4, T5 arg5);
    }

    public interface Callback5Return<T, T2, T3, T4, T5, R> {
        R run(T arg, T2 arg2, T3 arg3, T4 arg4, T5 arg5);
    }

    public static float clamp(float value, float maxValue, float minValue) {
        return Math.max(Math.min(value, maxValue), minValue);
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] computeSHA256(byte[] data, int offset, int length) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(data, offset, length);
            return digest.digest();
        } catch (Exception e) {
            FileLog.e(e);
            return new byte[32];
        }
    }

    public static byte[] computeSHA256(byte[] data) {
        return computeSHA256(data, 0, data.length);
    }

    /** Average colour of the given rectangle of the bitmap. */
    public static int averageBitmapColor(Bitmap bitmap, int left, int top, int right, int bottom) {
        long r = 0, g = 0, b = 0, count = 0;
        int stepX = Math.max(1, (right - left) / 32);
        int stepY = Math.max(1, (bottom - top) / 32);
        for (int y = Math.max(0, top); y < Math.min(bottom, bitmap.getHeight()); y += stepY) {
            for (int x = Math.max(0, left); x < Math.min(right, bitmap.getWidth()); x += stepX) {
                int c = bitmap.getPixel(x, y);
                r += Color.red(c);
                g += Color.green(c);
                b += Color.blue(c);
                count++;
            }
        }
        if (count == 0) {
            return Color.BLACK;
        }
        return Color.rgb((int) (r / count), (int) (g / count), (int) (b / count));
    }

    /** The stand-in does not blur; the image stays as it is. */
    public static void stackBlurBitmap(Bitmap bitmap, int radius) {
    }

    /**
     * Hands back the same bitmap, unscaled and unblurred, while the client returns a new,
     * scaled-down and blurred bitmap.
     */
    public static Bitmap stackBlurBitmapWithScaleFactor(Bitmap bitmap, float scaleFactor) {
        return bitmap;
    }
}
