package com.dorderia.renovation_c.utils.chatui;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;

import com.dorderia.renovation_c.utils.chatui.filter.EmojiFilter;
import com.dorderia.renovation_c.utils.chatui.filter.XhsFilter;
import com.sj.emoji.DefEmoticons;

import java.util.Arrays;

import sj.keyboard.adapter.PageSetAdapter;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * Wiring of the chat input bar: the edit text's filters, the emoticon pages and the delete key.
 */
public class SimpleCommonUtils {

    public static void initEmoticonsEditText(EmoticonsEditText etContent) {
        etContent.addEmoticonFilter(new EmojiFilter());
        etContent.addEmoticonFilter(new XhsFilter());
    }

    /**
     * Page 1 holds the emoji, page 2 the named emoticons; both insert their text on click.
     */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener emoticonClickListener) {
        PageSetAdapter adapter = new PageSetAdapter(emoticonClickListener);
        adapter.add(Arrays.asList(DefEmoticons.sEmojiArray), Constants.EMOTICON_CLICK_TEXT);
        adapter.add(XhsFilter.getEmoticons(), Constants.EMOTICON_CLICK_TEXT);
        return adapter;
    }

    /**
     * Deletes the selection, or the character (or whole named emoticon code) before the cursor.
     */
    public static void delClick(EditText editText) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start == end) {
            if (end <= 0) return;
            String before = text.subSequence(0, end).toString();
            start = end - Character.charCount(before.codePointBefore(end));
            int open = before.lastIndexOf('[');
            if (before.endsWith("]") && open >= 0 && XhsFilter.isCode(before.substring(open))) {
                start = open;
            }
        }
        text.delete(Math.min(start, end), Math.max(start, end));
    }
}
