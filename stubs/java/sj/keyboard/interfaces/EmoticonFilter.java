// Stand-in for XhsEmoticonsKeyboard's EmoticonFilter: styles emoticon codes in an EmoticonsEditText as its text changes.
package sj.keyboard.interfaces;

import android.widget.EditText;

public abstract class EmoticonFilter {
    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
