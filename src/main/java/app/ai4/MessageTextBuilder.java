/*
 * Builds one prompt string from Telegram messages, and says whether a message has anything to
 * build from. hasTextContent only looks, when the "ai_assistant" setting is on, for text, any
 * document or a web preview URL. buildPromptText reads the messages and lays out the result in
 * three blocks. First come the trimmed captions, then the unique links, then a name and content
 * block per document, with content only for small text-like files read from local storage. The
 * result is trimmed and ends with two newlines, or is empty.
 */
package app.ai4;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import app.ai3.AiErrorMessages;
import app.ai3.LuckgramSettings;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;

public abstract class MessageTextBuilder {

    /**
     * Lowercase extensions treated as text only when the MIME type is not already text-like;
     * compared to the part after the last dot, so "Notes.MD" matches "md" and "a.tar.gz" gives
     * "gz", which does not.
     */
    public static final String[] TEXT_EXTENSIONS = {
        "txt", "md", "markdown", "csv", "tsv", "json", "xml",
        "html", "htm", "log", "yaml", "yml", "ini", "conf",
        "srt", "vtt", "java", "kt", "swift", "js", "ts", "py",
        "go", "rs", "c", "h", "cpp", "hpp", "cs", "rb", "php",
        "sh", "sql", "css", 
    };

    /**
     * Returns true for any attached document, whatever its type, including voice, stickers and
     * round videos that buildPromptText later skips; a web preview counts only when its URL is
     * non-empty.
     */
    public static boolean hasTextContent(MessageObject message) {
        if (!LuckgramSettings.isEnabled("ai_assistant") || message == null || message.messageOwner == null) return false;

        CharSequence text = message.messageOwner.message;
        if (!TextUtils.isEmpty(text)) return true;

        TLRPC.Document attachedDocument = message.getDocument();
        if (attachedDocument != null) return true;

        TLRPC.MessageMedia messageMedia = MessageObject.getMedia(message.messageOwner);
        String webpageUrl = null;
        if (messageMedia instanceof TLRPC.TL_messageMediaWebPage && messageMedia.webpage != null && !TextUtils.isEmpty(messageMedia.webpage.url)) {
            webpageUrl = messageMedia.webpage.url;
        }
        return webpageUrl != null;
    }

    /**
     * Each element is cast to MessageObject; null elements and messages without messageOwner are
     * skipped. Example: captions " Hi " and "see" plus a text-URL entity u give "Hi\n\nsee\nLink:
     * u\n\n".
     */
    public static String buildPromptText(ArrayList messages) {
        StringBuilder text = new StringBuilder();
        // LinkedHashSet keeps first-seen order and drops a URL repeated across entities or
        // messages.
        Set<String> uniqueEntityUrls = new LinkedHashSet<>();
        // Held apart so all file blocks come after every caption and link, whatever message order
        // they came from.
        StringBuilder fileContext = new StringBuilder();

        for (Object item : messages) {
            MessageObject message = (MessageObject) item;
            if (message != null && message.messageOwner != null) {
                String caption = message.messageOwner.message;
                if (!TextUtils.isEmpty(caption)) {
                    // The blank-line separator goes only between captions, so the text never
                    // starts with one.
                    if (text.length() > 0) text.append("\n\n");
                    text.append(caption.trim());
                }

                ArrayList<TLRPC.MessageEntity> messageEntities = message.messageOwner.entities;
                if (messageEntities != null) {
                    for (TLRPC.MessageEntity messageEntity : messageEntities) {
                        if (messageEntity instanceof TLRPC.TL_messageEntityTextUrl && !TextUtils.isEmpty(messageEntity.url)) {
                            uniqueEntityUrls.add(messageEntity.url);
                        }
                    }
                }

                TLRPC.MessageMedia messageMedia = MessageObject.getMedia(message.messageOwner);
                String mediaUrl = null;
                if (messageMedia instanceof TLRPC.TL_messageMediaWebPage && messageMedia.webpage != null) {
                    if (!TextUtils.isEmpty(messageMedia.webpage.url)) mediaUrl = messageMedia.webpage.url;
                }

                // A web preview URL already written literally in the caption is not listed again;
                // entity URLs get no such check.
                if (mediaUrl != null && (caption == null || !caption.contains(mediaUrl))) {
                    uniqueEntityUrls.add(mediaUrl);
                }

                TLRPC.Document document = message.getDocument();
                // Voice notes, round videos and stickers add neither a name nor content.
                if (document != null && !message.isVoice() && !message.isRoundVideo() && !message.isSticker() && !message.isAnimatedSticker()) {
                    String fileName = FileLoader.getDocumentFileName(document);
                    if (!TextUtils.isEmpty(fileName)) {
                        fileContext.append('\n').append(AiErrorMessages.localize("文件：", "File: ")).append(fileName);
                    }

                    String fileContent = null;
                    // 1 MiB (1,048,576 bytes) limit checked on the declared size, then again on
                    // the real file length before reading.
                    if (document.size <= 1024 * 1024) {
                        boolean isTextMime = document.mime_type != null && (document.mime_type.startsWith("text/") || document.mime_type.equals("application/json") || document.mime_type.equals("application/xml"));
                        boolean isExtText = false;
                        if (!isTextMime && fileName != null) {
                            int dot = fileName.lastIndexOf('.');
                            if (dot >= 0) {
                                String extension = fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
                                for (int i = 0; i < TEXT_EXTENSIONS.length; i++) {
                                    if (TEXT_EXTENSIONS[i].equals(extension)) {
                                        isExtText = true;
                                        break;
                                    }
                                }
                            }
                        }
                        if (isTextMime || isExtText) {
                            File file = null;
                            // attachPath is tried first; the FileLoader path is used when it is
                            // empty or names no existing file.
                            if (!TextUtils.isEmpty(message.messageOwner.attachPath)) file = new File(message.messageOwner.attachPath);
                            if (file == null || !file.exists()) file = FileLoader.getInstance(message.currentAccount).getPathToMessage(message.messageOwner);
                            // An empty or missing file leaves fileContent null, so only the file
                            // name line is written.
                            if (file != null && file.exists() && file.length() != 0 && file.length() <= 1024 * 1024) {
                                try {
                                    try (FileInputStream inputStream = new FileInputStream(file)) {
                                        int length = (int) file.length();
                                        byte[] bytes = new byte[length];
                                        int total = 0;
                                        int read;
                                        // read may return fewer bytes than asked, so it loops; if
                                        // the file ends early (-1), only the bytes read are
                                        // decoded.
                                        while (total < length && (read = inputStream.read(bytes, total, length - total)) >= 0) {
                                            total += read;
                                        }
                                        // Bytes that are not valid UTF-8 become replacement
                                        // characters rather than failing.
                                        fileContent = new String(bytes, 0, total, StandardCharsets.UTF_8).trim();
                                    }
                                } catch (Exception e) { FileLog.e(e); }
                            }
                        }
                    }
                    if (fileContent != null) {
                        fileContext.append('\n').append(AiErrorMessages.localize("文件内容：", "File content:")).append("\n```\n").append(fileContent).append("\n```");
                    }
                }
            }
        }

        StringBuilder finalPrompt = new StringBuilder(text);
        for (Object object : uniqueEntityUrls) {
            finalPrompt.append('\n').append(AiErrorMessages.localize("链接：", "Link: ")).append((String) object);
        }
        finalPrompt.append(fileContext);

        // Trimming removes the leading newline of a file or link block when there is no caption
        // text.
        String resultText = finalPrompt.toString().trim();
        if (resultText.isEmpty()) return "";
        return resultText + "\n\n";
    }
}
