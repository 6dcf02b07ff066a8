/*
 * Holds a static, ordered registry of OcrOption actions and answers which of them apply. The
 * static initializer registers two options, "ocr" and "image_translate", each with Chinese and
 * English labels, an icon, short labels and two handlers. register keeps keys unique. listByFlags
 * filters the registry by a flag mask, and getVisible then keeps only the options whose Visibility
 * reports true.
 */
package app.ocr;

import app.callbacks.ActionHandler;

import app.translate.TranslateSource;

import java.util.ArrayList;

import org.telegram.messenger.MessageObject;
import org.telegram.messenger.R;

public abstract class OcrOptions {


    public static OcrEngine recognizer;


    /**
     * Raw list of OcrOption objects in registration order, with no synchronization.
     */
    public static final ArrayList registry = new ArrayList();


    static {

        register(

            new OcrOption(

                "ocr", "识别文字", "Recognize Text",
                R.drawable.msg_photo_text_regular, "文字", "Text",
                new ActionHandler(15),
                new ActionHandler(16)

            )

        );
        register(

            new OcrOption(

                "image_translate", "翻译图片", "Translate image",
                R.drawable.msg_translate, "译", "Tr",
                new TranslateSource(14),
                new TranslateSource(15)

            )

        );

    }


    /**
     * Returns every registered option when flags shares any bit with 7, and an empty list
     * otherwise. For example, flags 2 or 5 give all options, while flags 0 or 8 give none.
     */
    public static ArrayList listByFlags(int

                                           flags) {

        ArrayList result = new ArrayList();

        for (Object item : registry) {
            OcrOption opt = (OcrOption) item;
            // every option is registered for the flag mask 7
            if ((7 & flags) != 0)
                result.add(opt);
        }

        return result;

    }


    /**
     * Any existing option with the same key is removed, then the new one is appended, so
     * re-registering a key moves it to the end. The scan runs backward so that a removal does not
     * shift indices still to be visited.
     */
    public static void register(OcrOption option) {

        String key = option.key;
        ArrayList list = registry;

        for (int i=list.size()-1; i>=0; i--) {
            OcrOption existing = (OcrOption)list.get(i);
            if (existing.key.equals(key))
                list.remove(i);
        }

        list.add(option);

    }


    /**
     * Builds a new list on each call, and options keep their registry order.
     */
    public static ArrayList getVisible(MessageObject messageObject, int flags) {

        ArrayList result = new ArrayList();

        for (Object item : listByFlags(flags)) {
            OcrOption opt = (OcrOption) item;
            if (opt.visibility.isVisible())
                result.add(opt);
        }

        return result;

    }

}
