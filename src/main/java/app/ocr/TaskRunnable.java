/*
 * One Runnable type covers three unrelated jobs selected by mode, with its Object fields cast
 * differently per mode. Mode 0 posts an image to the AI OCR endpoint. Mode 1 checks a Pipeline's
 * item store, then either fails the item with StatusError(-4) or dispatches it through a
 * ResultRouter. Any other mode forwards all fields to MediaDataController.handleStickerSetLoaded.
 */
package app.ocr;

import app.ai3.AiClient;

import app.recognition.RecognitionCallback;

import app.session.LanguageScope;
import app.session.Item;
import app.session.Pipeline;
import app.session.ResponseCallback;
import app.session.ResultRouter;
import app.session.StatusError;

import app.store.ItemStore;

import java.io.File;
import java.io.Serializable;

import org.json.JSONObject;
import org.telegram.messenger.MediaDataController;
import org.telegram.tgnet.TLRPC;

public final class TaskRunnable implements Runnable {

    public final Object request;
    public final Serializable image;
    public final Object languageHint;

    public final int code;
    public final int retries;

    public final Object file;
    public final Object callback;

    public final int mode;


    /**
     * Fixes mode 1 and stores the ResponseCallback in the file field and the ResultRouter in
     * callback, which is where mode 1 reads them.
     */
    public TaskRunnable(Pipeline request, Item image,
                        LanguageScope languageHint,

                        ResponseCallback file,

                        int code,
                        int retries,

                        ResultRouter callback
    ) {

        this.mode = 1;

        this.request = request;
        this.image = image;
        this.languageHint = languageHint;

        this.file = file;

        this.code = code;
        this.retries = retries;

        this.callback = callback;

    }


    /**
     * The caller must pass objects matching the casts of the chosen mode, or run throws
     * ClassCastException.
     */
    public TaskRunnable(Object request, Serializable image,

                        Object languageHint,

                        int code,
                        int retries,

                        Object file,
                        Object callback,

                        int mode
    ) {

        this.mode = mode;

        this.request = request;
        this.image = image;
        this.languageHint = languageHint;

        this.code = code;
        this.retries = retries;

        this.file = file;
        this.callback = callback;

    }


    @Override
    public final void run() {

        switch (mode) {

            case 0: {

                AiClient client = (AiClient)request;
                String imageData = (String)image;
                String hint = (String)languageHint;
                File imageFile = (File)file;
                RecognitionCallback recognitionCallback = (RecognitionCallback)callback;

                // The body always has "image" and has "lang_hint" only for a non-empty hint. A
                // JSONException from put is ignored, so the request is still sent.
                JSONObject body = new JSONObject();

                try {
                    body.put("image", imageData);
                    if (hint != null && !hint.isEmpty())
                        body.put("lang_hint", hint);
                }
                catch (Exception ignored) {}

                // The outcome goes to a new RecognitionCallback built from code, retries, the file
                // and the caller's callback.
                client.runInBackground(
                        "POST",
                        "/v1/ai/ocr",
                        body,
                        new RecognitionCallback(code, retries, imageFile, recognitionCallback)
                );


                break;

            }


            case 1: {

                Pipeline boxFuture = (Pipeline)request;
                Item image = (Item)this.image;

                LanguageScope lang = (LanguageScope)languageHint;
                ResponseCallback f = (ResponseCallback)file;
                ResultRouter mapping = (ResultRouter)callback;

                ItemStore store = boxFuture.store;


                // If the item is no longer in the store, nothing is reported.
                if (!store.hasItem(image))
                    return;

                int code = this.code;

                // With a scope, the item must be stored under that scope; without one, it must be
                // stored under the retries value. A miss in either case fails the item with status
                // -4 instead of dispatching it.
                if (lang != null) {

                    if (!store.hasItemWithScope(image, lang)) {
                        Pipeline.fail(f, image, code, new StatusError(-4));
                        return;
                    }

                }
                else if (!store.hasItemWithCode(image, retries)) {
                    Pipeline.fail(f, image, code, new StatusError(-4));
                    return;
                }

                mapping.dispatch(f, image, code);

                break;

            }


            default: {

                // In this mode, image must hold a boolean[] and languageHint a StickerSet.
                MediaDataController.handleStickerSetLoaded(

                        (MediaDataController)request,

                        (boolean[])image,
                        (TLRPC.StickerSet)languageHint,

                        code,
                        retries,

                        (TLRPC.TL_messages_stickerSet)file,
                        (Runnable)callback
                );

            }

        }

    }

}
