package com.fenvilio.extend.emotionkeyboard;

import android.app.Activity;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.EditText;

import com.fenvilio.extend.emotionkeyboard.filter.Constants;
import com.sj.emoji.DefEmoticons;

import java.util.Arrays;

import sj.keyboard.adapter.EmoticonsAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * Wiring of the chat input with the emoji page: emoji are inserted as text.
 */
public class SimpleCommonUtils {

    /** A multi-line text input, so emoji and long messages wrap. */
    public static void initEmoticonsEditText(EmoticonsEditText et) {
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        et.setMaxLines(4);
    }

    /** The emoji page: the built-in emoji set, each click reported as a text emoticon. */
    public static EmoticonsAdapter getCommonAdapter(Activity activity, EmoticonClickListener listener) {
        return new EmoticonsAdapter(activity, Arrays.asList(DefEmoticons.sEmojiArray), Constants.EMOTICON_CLICK_TEXT, listener);
    }

    /** Deletes the character (or emoji) before the cursor, as the delete key does. */
    public static void delClick(EditText et) {
        et.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}
