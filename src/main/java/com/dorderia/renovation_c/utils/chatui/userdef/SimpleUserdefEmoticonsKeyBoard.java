package com.dorderia.renovation_c.utils.chatui.userdef;

import android.content.Context;
import android.util.AttributeSet;

import com.dorderia.renovation_c.R;

import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * The chat input bar; its voice/text switch and hold-to-talk button carry the ids ChatFragment binds,
 * its input and send button ids of their own.
 */
public class SimpleUserdefEmoticonsKeyBoard extends XhsEmoticonsKeyBoard {

    public SimpleUserdefEmoticonsKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBtnVoiceOrText.setId(R.id.btn_voice_or_text);
        mBtnVoice.setId(R.id.btn_voice);
        mEtChat.setId(R.id.et_chat);
        mBtnSend.setId(R.id.btn_send);
    }
}
