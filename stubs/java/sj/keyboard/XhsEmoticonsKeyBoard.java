// Stand-in for XhsEmoticonsKeyboard's keyboard bar: voice/text switch, input or hold-to-talk button, emoticon and app panels, send.
package sj.keyboard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import sj.keyboard.adapter.PageSetAdapter;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * Builds the input bar in code. It has a voice/keyboard switch, a text field stacked over a
 * hold-to-talk button, emoticon and plus buttons, and a send button that takes the plus button's
 * place while there is text. Below the bar, a FuncLayout holds the emoticon pager and the apps
 * view. The emoticon and plus buttons first switch back from voice and hide the soft keyboard,
 * then toggle their panel. Focusing or tapping the text field hides every panel.
 */
public class XhsEmoticonsKeyBoard extends LinearLayout {
    public static final int FUNC_TYPE_EMOTION = -1;
    public static final int FUNC_TYPE_APPS = -2;

    protected final Button mBtnVoiceOrText;
    protected final EmoticonsEditText mEtChat;
    protected final Button mBtnVoice;
    protected final Button mBtnFace;
    protected final Button mBtnMultimedia;
    protected final Button mBtnSend;
    protected final FuncLayout mLyKvml;
    protected final ViewPager mEmoticonsPager;

    public XhsEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        mBtnVoiceOrText = button(context, "语音");
        mEtChat = new EmoticonsEditText(context);
        mEtChat.setMaxLines(4);
        mBtnVoice = button(context, "按住 说话");
        mBtnVoice.setVisibility(GONE);
        FrameLayout input = new FrameLayout(context);
        input.addView(mEtChat, new FrameLayout.LayoutParams(-1, -2));
        input.addView(mBtnVoice, new FrameLayout.LayoutParams(-1, -2));
        mBtnFace = button(context, "\u263A");
        mBtnMultimedia = button(context, "+");
        mBtnSend = button(context, "发送");
        mBtnSend.setVisibility(GONE);
        bar.addView(mBtnVoiceOrText);
        bar.addView(input, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(mBtnFace);
        bar.addView(mBtnMultimedia);
        bar.addView(mBtnSend);
        addView(bar, new LinearLayout.LayoutParams(-1, -2));
        mLyKvml = new FuncLayout(context);
        mEmoticonsPager = new ViewPager(context);
        mLyKvml.addFuncView(FUNC_TYPE_EMOTION, mEmoticonsPager);
        addView(mLyKvml, new LinearLayout.LayoutParams(-1, -2));

        mBtnFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFunc(FUNC_TYPE_EMOTION);
            }
        });
        mBtnMultimedia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFunc(FUNC_TYPE_APPS);
            }
        });
        mEtChat.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) mLyKvml.hideAllFuncView();
            }
        });
        mEtChat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mLyKvml.hideAllFuncView();
            }
        });
        mEtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = TextUtils.isEmpty(s);
                mBtnSend.setVisibility(empty ? GONE : VISIBLE);
                mBtnMultimedia.setVisibility(empty ? VISIBLE : GONE);
            }
        });
    }

    private static Button button(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        return button;
    }

    private void toggleFunc(int key) {
        if (mBtnVoice.getVisibility() == VISIBLE) toggleVoiceText();
        hideSoftInput();
        mLyKvml.toggleFuncView(key);
    }

    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(mEtChat.getWindowToken(), 0);
    }

    public EmoticonsEditText getEtChat() {
        return mEtChat;
    }

    public Button getBtnVoice() {
        return mBtnVoice;
    }

    public Button getBtnSend() {
        return mBtnSend;
    }

    public void setAdapter(PageSetAdapter adapter) {
        mEmoticonsPager.setAdapter(adapter);
    }

    public void addOnFuncKeyBoardListener(FuncLayout.OnFuncKeyBoardListener listener) {
        mLyKvml.addOnKeyBoardListener(listener);
    }

    public void addFuncView(View view) {
        mLyKvml.addFuncView(FUNC_TYPE_APPS, view);
    }

    public void reset() {
        hideSoftInput();
        mLyKvml.hideAllFuncView();
    }

    public void toggleVoiceText() {
        boolean toVoice = mEtChat.getVisibility() == VISIBLE;
        mEtChat.setVisibility(toVoice ? GONE : VISIBLE);
        mBtnVoice.setVisibility(toVoice ? VISIBLE : GONE);
        mBtnVoiceOrText.setText(toVoice ? "键盘" : "语音");
        boolean empty = toVoice || TextUtils.isEmpty(mEtChat.getText());
        mBtnSend.setVisibility(empty ? GONE : VISIBLE);
        mBtnMultimedia.setVisibility(empty ? VISIBLE : GONE);
        if (toVoice) {
            reset();
        } else {
            mEtChat.requestFocus();
        }
    }
}
