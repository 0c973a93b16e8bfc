// Stand-in for the emoji library's EmojiDisplay: sizes the table's emoji in a text to the given font size.
package com.sj.emoji;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

public class EmojiDisplay {
    public static void spannableFilter(Spannable spannable, int fontSize, int start, int end) {
        String text = spannable.toString();
        for (EmojiBean bean : DefEmoticons.sEmojiArray) {
            for (int i = text.indexOf(bean.emoji, start); i >= 0 && i < end; i = text.indexOf(bean.emoji, i + 1)) {
                spannable.setSpan(new AbsoluteSizeSpan(fontSize), i, i + bean.emoji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
