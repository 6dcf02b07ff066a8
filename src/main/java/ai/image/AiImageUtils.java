/*
 * Helpers for the AI image flow: they start a generation, copy a finished image to a new file, and
 * record a message's state in its JSON. startGeneration creates an assistant image message, marks
 * it pending with updateState, adds it to the chat, and then passes an ImageCallback to
 * AiClient.generateImage. updateState writes "state", "path" and "error" into ChatMessage.data,
 * which is where AiImageCard.handleAction later looks up "path".
 */
package ai.image;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import app.ai3.AiClient;

import callbacks.ImageCallback;

import org.json.JSONObject;
import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;

import app.ai4.AiChatFragment;
import app.ai4.ChatMessage;

public abstract class AiImageUtils {
    public static void startGeneration(AiChatFragment chat, String prompt) {
        ChatMessage assistant = ChatMessage.create("assistant", "image", prompt);
        // The message is marked pending with no path or error before it is added, so it already
        // carries a state when the chat receives it.
        updateState(assistant, "pending", null, null);
        chat.addMessage(assistant);

        int accountId = chat.getCurrentAccount();
        String convId = chat.conversation.id;

        // The account id and conversation id are read now and handed to ImageCallback together
        // with the same message object and the chat.
        AiClient.getInstance().generateImage(chat.getParentActivity(), prompt, new ImageCallback(accountId, convId, assistant, chat));
    }

    /**
     * Copies the source into FileLoader's directory under a new timestamped name. It returns the
     * new file, or null after logging if anything fails.
     */
    public static File copyImageFile(File srcFile) {
        try {
            File dir = FileLoader.getDirectory(4);
            String s = srcFile.getName();
            // 46 is '.', so the extension keeps its dot. For example, "img_5.png" becomes
            // "sampleapp_ai_<millis>.png". A name with no dot gives -1, substring throws, and the
            // outer catch returns null.
            int p = s.lastIndexOf(46);
            String ext = s.substring(p);
            long t = System.currentTimeMillis();
            String name = "sampleapp_ai_" + t + ext;
            File destFile = new File(dir, name);
            try {
                // These nested try/catch blocks close each stream on failure and attach any close
                // error as suppressed before rethrowing, in the same way as try-with-resources.
                FileInputStream fileInputStream = new FileInputStream(srcFile);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(destFile);
                    try {
                        byte[] buf = new byte[16384];
                        while (true) {
                            // The copy runs in 16 KB chunks. read returns -1 at end of file, which
                            // ends the loop.
                            int len = fileInputStream.read(buf);
                            if (len <= 0) {
                                break;
                            }
                            fileOutputStream.write(buf, 0, len);
                        }
                        fileOutputStream.close();
                        fileInputStream.close();
                        return destFile;
                    } catch (Throwable throwable) {
                        try {
                            fileOutputStream.close();
                        } catch (Throwable inner) {
                            throwable.addSuppressed(inner);
                        }
                        throw throwable;
                    }
                } catch (Throwable throwable22) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable inner22) {
                        throwable22.addSuppressed(inner22);
                    }
                    throw throwable22;
                }
            } catch (Exception e22) {
                FileLog.e(e22);
                return null;
            }
        } catch (Exception e) {
            FileLog.e(e);
            return null;
        }
    }

    /**
     * Writes state, path and error into the message's JSON, creating the object if the message has
     * none.
     */
    public static void updateState(ChatMessage m, String s, String s1, String err) {
        try {
            JSONObject o = m.data;
            if (o == null) {
                o = new JSONObject();
            }
            o.put("state", s);
            // A null path or error removes the key, so values from an earlier state do not linger.
            // For example, "failed" with an error string and a null path drops any old "path".
            if (s1 != null) {
                o.put("path", s1);
            } else {
                o.remove("path");
            }
            if (err != null) {
                o.put("error", err);
            } else {
                o.remove("error");
            }
            m.data = o;
        } catch (Exception ignored) {
        }
    }
}
