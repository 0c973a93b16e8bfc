package com.dorderia.renovation_c.utils.chatui.filter;

import android.widget.EditText;

import com.sj.emoji.EmojiDisplay;

import sj.keyboard.interfaces.EmoticonFilter;

/**
 * Shows the keyboard's emoji at the height of a text line.
 */
public class EmojiFilter extends EmoticonFilter {

    @Override
    public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
        EmojiDisplay.spannableFilter(editText.getText(), editText.getPaint().getFontMetricsInt(null), start, start + lengthAfter);
    }
}
