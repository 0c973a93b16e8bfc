/*
 * Provides the shared base for chat-history list adapters. It maps each ChatBean's group message
 * to one of thirteen row view types, sizes image rows and decides when a timestamp header shows.
 * getItemViewType picks the type from the message class and from whether the sender is the
 * logged-in user. Subclasses supply getView and use the protected type constants, MAX_WIDTH,
 * setImageWidthHeight and getDisplayTime while binding rows. setDataList must be called before
 * rows are requested, because getItemViewType and getDisplayTime both index the same dataList.
 */
package com.dorderia.renovation_c.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotor.im.message.cancel.QXCancelMessage;
import com.jalvotor.im.message.group.QXGroupDocumentMessage;
import com.jalvotor.im.message.group.QXGroupImageMessage;
import com.jalvotor.im.message.group.QXGroupLocationMessage;
import com.jalvotor.im.message.group.QXGroupMemberMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXGroupVoiceMessage;
import com.dorderia.renovation_c.pojo.chat.ChatBean;
import com.dorderia.renovation_c.utils.TimeUtils;
import com.dorderia.renovation_c.utils.Utils;

import java.util.List;

/**
 * 普通聊天记录的适配器
 */
public abstract class ChatBaseAdapter extends BaseAdapter {

    /**
     * Row view types run consecutively from 0 to 12: a "me" and "other" pair for each message
     * kind, plus one member-message type. BaseAdapter requires every type returned by
     * getItemViewType to be below getViewTypeCount, which is 13.
     */
    protected final int ITEM_ME_TEXT_TYPE = 0;
    protected final int ITEM_OTHER_TEXT_TYPE = ITEM_ME_TEXT_TYPE + 1;
    protected final int ITEM_ME_IMG_TYPE = ITEM_OTHER_TEXT_TYPE + 1;
    protected final int ITEM_OTHER_IMG_TYPE = ITEM_ME_IMG_TYPE + 1;
    protected final int ITEM_ME_DOCUMENT_TYPE = ITEM_OTHER_IMG_TYPE + 1;
    protected final int ITEM_OTHER_DOCUMENT_TYPE = ITEM_ME_DOCUMENT_TYPE + 1;
    protected final int ITEM_ME_LOCATION_TYPE = ITEM_OTHER_DOCUMENT_TYPE + 1;
    protected final int ITEM_OTHER_LOCATION_TYPE = ITEM_ME_LOCATION_TYPE + 1;
    protected final int ITEM_ME_VOICE_TYPE = ITEM_OTHER_LOCATION_TYPE + 1;
    protected final int ITEM_OTHER_VOICE_TYPE = ITEM_ME_VOICE_TYPE + 1;
    protected final int ITEM_ME_CANCEL_MESSAGE_TYPE = ITEM_OTHER_VOICE_TYPE + 1;
    protected final int ITEM_OTHER_CANCEL_MESSAGE_TYPE = ITEM_ME_CANCEL_MESSAGE_TYPE + 1;
    protected final int ITEM_ME_MEMBER_MESSAGE_TYPE = ITEM_OTHER_CANCEL_MESSAGE_TYPE + 1;
    //viewType的总数
    private final int viewTypeCount = ITEM_ME_MEMBER_MESSAGE_TYPE + 1;

    protected List<ChatBean> dataList;
    protected Context mContext;
    protected long loginUserId;
    protected final int companyId;
    /**
     * One third of the screen width in pixels, computed once in the constructor; a 1080-pixel-wide
     * screen gives 360.
     */
    protected int MAX_WIDTH;

    public ChatBaseAdapter(Context context, long loginUserId, int companyId) {
        mContext = context;
        this.loginUserId = loginUserId;
        this.companyId = companyId;
        MAX_WIDTH = Utils.getScreenWidth(context) / 3;
    }

    /**
     * Stores the list reference without calling notifyDataSetChanged, so the caller must refresh
     * the view after setting it.
     */
    public void setDataList(List<ChatBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Member messages are tested before the sender comparison, so they get the same type
        // whoever sent them. Within each branch the first matching instanceof wins, so the order
        // of the checks decides the type of a message that matches more than one class.
        QXGroupMessage message = dataList.get(position).getMessage();
        if (message instanceof QXGroupMemberMessage) {
            return ITEM_ME_MEMBER_MESSAGE_TYPE;
        }
        if (loginUserId == message.getUserId()) {
            if (message instanceof QXGroupTextMessage) {
                return ITEM_ME_TEXT_TYPE;
            } else if (message instanceof QXGroupLocationMessage) {
                return ITEM_ME_LOCATION_TYPE;
            } else if (message instanceof QXGroupImageMessage) {
                return ITEM_ME_IMG_TYPE;
            } else if (message instanceof QXGroupDocumentMessage) {
                return ITEM_ME_DOCUMENT_TYPE;
            } else if (message instanceof QXGroupVoiceMessage) {
                return ITEM_ME_VOICE_TYPE;
            } else if (message instanceof QXCancelMessage) {
                return ITEM_ME_CANCEL_MESSAGE_TYPE;
            }
        } else {
            if (message instanceof QXGroupTextMessage) {
                return ITEM_OTHER_TEXT_TYPE;
            } else if (message instanceof QXGroupLocationMessage) {
                return ITEM_OTHER_LOCATION_TYPE;
            } else if (message instanceof QXGroupImageMessage) {
                return ITEM_OTHER_IMG_TYPE;
            } else if (message instanceof QXGroupDocumentMessage) {
                return ITEM_OTHER_DOCUMENT_TYPE;
            } else if (message instanceof QXGroupVoiceMessage) {
                return ITEM_OTHER_VOICE_TYPE;
            } else if (message instanceof QXCancelMessage) {
                return ITEM_OTHER_CANCEL_MESSAGE_TYPE;
            }
        }
        // A message of none of the listed classes falls through to IGNORE_ITEM_VIEW_TYPE, which
        // tells the list not to recycle that row's view.
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    /**
     * Scales the image view to the picture's aspect ratio and caps the width at MAX_WIDTH; the
     * arguments come as height, then width. With MAX_WIDTH 360, a 900x600 picture becomes 360 wide
     * and 360*600/900 = 240 high, while a 300x200 picture keeps its size. The view must sit in a
     * RelativeLayout, because its layout params are cast to RelativeLayout.LayoutParams.
     */
    protected void setImageWidthHeight(ImageView iv, int height, int width) {
        int imgWidth = width;
        int imgHeight;
        if (width > MAX_WIDTH) {
            imgWidth = MAX_WIDTH;
        }
        imgHeight = imgWidth * height / width;
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.height = imgHeight;
        layoutParams.width = imgWidth;
        iv.setLayoutParams(layoutParams);
    }

    /**
     * 设置 聊天界面的消息 显示时间
     *
     * @param time     TextView
     * @param message  消息数据
     * @param position 消息在 list中所在的 位置
     */
    protected void getDisplayTime(TextView time, ChatBean message, int position) {
        // Except on the first row, the time shows only when more than five minutes (300000 ms)
        // separate this message from the previous one. A previous message at 10:00:00 and this one
        // at 10:06:00 give 360000 ms, so the time shows; a 4-minute gap hides it.
        if (position > 0) {
            ChatBean message1 = dataList.get(position - 1);
            long currentTime = message.getMessage().getSendTime();
            // A send time of zero or less is treated as the current time, both for the gap check
            // and for the displayed text.
            currentTime = currentTime <= 0 ? System.currentTimeMillis() : currentTime;
            if (currentTime - message1.getMessage().getSendTime() > 5 * 60 * 1000) {
                time.setVisibility(View.VISIBLE);
                time.setText(TimeUtils.getChatMessageTime(currentTime));
            } else {
                time.setVisibility(View.GONE);
            }
        } else {
            // The first row always shows its time and uses the raw send time, without the
            // zero-or-less substitution.
            time.setVisibility(View.VISIBLE);
            time.setText(TimeUtils.getChatMessageTime(message.getMessage().getSendTime()));
        }
    }

}
