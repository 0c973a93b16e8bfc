/*
 * Builds each row of a chat message list from the view type (0 to 12) that the base adapter
 * reports for a position. Each pair of types uses a "me" and an "other" layout for text, image,
 * document, location or voice messages; 10 and 11 are recall notices and 12 a member notice.
 * getView inflates a row once, stores its holder in the view tag, and on reuse takes the holder
 * back, refreshes its position and binds the new ChatBean. Holders for messages share
 * MessageViewHolder, which loads the avatar, fills the content and shows the send state. Taps look
 * up dataList at click time and go to the single OnItemTouchListener, while voice rows share
 * lastSpeechIcon to reset the previously tapped icon.
 */
package com.dorderia.renovation_c.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvotor.im.message.cancel.QXCancelMessage;
import com.jalvotor.im.message.group.QXGroupDocumentMessage;
import com.jalvotor.im.message.group.QXGroupImageMessage;
import com.jalvotor.im.message.group.QXGroupLocationMessage;
import com.jalvotor.im.message.group.QXGroupMemberMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXGroupVoiceMessage;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.chat.ChatBean;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.utils.chatui.filter.EmojiFilter;
import com.dorderia.renovation_c.utils.chatui.filter.XhsFilter;
import com.dorderia.renovation_c.widget.ProcessImageView;

import java.io.File;

import jp.wasabeef.glide.transformations.MaskTransformation;

import sj.keyboard.widget.EmoticonsEditText;

public class ChatAdapter extends ChatBaseAdapter {
    /**
     * Receives every row tap and long press; while it is null, handlers still run but forward
     * nothing.
     */
    private OnItemTouchListener itemTouchListener;
    /**
     * Speech icon of the last voice row tapped in this adapter and the static frame it returns to.
     */
    private ImageView lastSpeechIcon;
    /**
     * Drawable put back on lastSpeechIcon when another voice row is tapped, chosen by the sender
     * side of the row that set it.
     */
    private int lastSpeechIconRes;

    /**
     * Replaces any earlier listener; handlers read the field at click time, so it takes effect for
     * rows already on screen.
     */
    public void setOnItemTouchListener(OnItemTouchListener mlistener) {
        this.itemTouchListener = mlistener;
    }

    /**
     * loginUserId decides which messages count as the user's own, and companyId picks the logo
     * shown beside messages from anyone else.
     */
    public ChatAdapter(Context mContext, long loginUserId, int companyId) {
        super(mContext, loginUserId, companyId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatBean chatBean = dataList.get(position);
        // The cast of convertView.getTag() in each case assumes a recycled view was inflated for
        // this same view type, so the holder class matches.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0://文本消息
                ViewHolderTxt meTxtHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_txt_type_me_item, parent, false);
                    meTxtHolder = new ViewHolderTxt(convertView, position);
                    convertView.setTag(meTxtHolder);
                } else {
                    meTxtHolder = (ViewHolderTxt) convertView.getTag();
                    // Click handlers read position from the holder, so a reused row without this
                    // update would report the item it showed before.
                    meTxtHolder.position = position;
                }
                // bind receives the position as well, so the time label can be worked out for this
                // row rather than the earlier one.
                meTxtHolder.bind(chatBean, position);
                break;

            case 1:
                ViewHolderTxt otherTxtHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_txt_type_other_item, parent, false);
                    otherTxtHolder = new ViewHolderTxt(convertView, position);
                    convertView.setTag(otherTxtHolder);
                } else {
                    otherTxtHolder = (ViewHolderTxt) convertView.getTag();
                    // Same reuse steps as type 0, with the layout for messages from others.
                    otherTxtHolder.position = position;
                }
                otherTxtHolder.bind(chatBean, position);
                break;
            // Image rows keep the last loaded path in a view tag, so a reused row only reloads
            // when the source differs.
            case 2: //图片消息
                ViewHolderImg meImgHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_img_type_me_item, parent, false);
                    meImgHolder = new ViewHolderImg(convertView, position);
                    convertView.setTag(meImgHolder);
                } else {
                    meImgHolder = (ViewHolderImg) convertView.getTag();
                    meImgHolder.position = position;
                }
                meImgHolder.bind(chatBean, position);
                break;
            // Same as type 2, with the image layout for messages from others.
            case 3:
                ViewHolderImg otherImgHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_img_type_other_item, parent, false);
                    otherImgHolder = new ViewHolderImg(convertView, position);
                    convertView.setTag(otherImgHolder);
                } else {
                    otherImgHolder = (ViewHolderImg) convertView.getTag();
                    otherImgHolder.position = position;
                }
                otherImgHolder.bind(chatBean, position);
                break;
            // Document rows carry a progress bar that updateProgress can move without a full
            // rebind.
            case 4://文档消息
                ViewHolderDocument meDocHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_document_type_me_item, parent, false);
                    meDocHolder = new ViewHolderDocument(convertView, position);
                    convertView.setTag(meDocHolder);
                } else {
                    meDocHolder = (ViewHolderDocument) convertView.getTag();
                    meDocHolder.position = position;
                }
                meDocHolder.bind(chatBean, position);
                break;
            // Same as type 4, with the document layout for messages from others.
            case 5:
                ViewHolderDocument otherDocHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_document_type_other_item, parent, false);
                    otherDocHolder = new ViewHolderDocument(convertView, position);
                    convertView.setTag(otherDocHolder);
                } else {
                    otherDocHolder = (ViewHolderDocument) convertView.getTag();
                    otherDocHolder.position = position;
                }
                otherDocHolder.bind(chatBean, position);
                break;
            // Location rows show only the address text and forward taps on the whole block.
            case 6://位置消息
                ViewHolderLocation meLocHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_location_type_me_item, parent, false);
                    meLocHolder = new ViewHolderLocation(convertView, position);
                    convertView.setTag(meLocHolder);
                } else {
                    meLocHolder = (ViewHolderLocation) convertView.getTag();
                    meLocHolder.position = position;
                }
                meLocHolder.bind(chatBean, position);
                break;
            // Same as type 6, with the location layout for messages from others.
            case 7:
                ViewHolderLocation otherLocHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_location_type_other_item, parent, false);
                    otherLocHolder = new ViewHolderLocation(convertView, position);
                    convertView.setTag(otherLocHolder);
                } else {
                    otherLocHolder = (ViewHolderLocation) convertView.getTag();
                    otherLocHolder.position = position;
                }
                otherLocHolder.bind(chatBean, position);
                break;
            // Voice rows share the adapter's lastSpeechIcon fields across holders.
            case 8: //语音消息
                ViewHolderVoice meVoiceHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_voice_type_me_item, parent, false);
                    meVoiceHolder = new ViewHolderVoice(convertView, position);
                    convertView.setTag(meVoiceHolder);
                } else {
                    meVoiceHolder = (ViewHolderVoice) convertView.getTag();
                    meVoiceHolder.position = position;
                }
                meVoiceHolder.bind(chatBean, position);
                break;
            // Same as type 8, with the voice layout for messages from others.
            case 9:
                ViewHolderVoice otherVoiceHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_voice_type_other_item, parent, false);
                    otherVoiceHolder = new ViewHolderVoice(convertView, position);
                    convertView.setTag(otherVoiceHolder);
                } else {
                    otherVoiceHolder = (ViewHolderVoice) convertView.getTag();
                    otherVoiceHolder.position = position;
                }
                otherVoiceHolder.bind(chatBean, position);
                break;
            case 10: //取消消息
                ViewHolderCancel meCancelHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cancel_msg_item, parent, false);
                    // Notice holders keep no position and register no listeners, so reuse needs no
                    // refresh and bind gets the position directly.
                    meCancelHolder = new ViewHolderCancel(convertView);
                    convertView.setTag(meCancelHolder);
                } else {
                    meCancelHolder = (ViewHolderCancel) convertView.getTag();
                }
                meCancelHolder.bind(chatBean, position);
                break;
            // Both recall types inflate the same layout; the text changes only by whether the
            // recall came from the logged-in user.
            case 11:
                ViewHolderCancel otherCancelHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cancel_msg_item, parent, false);
                    otherCancelHolder = new ViewHolderCancel(convertView);
                    convertView.setTag(otherCancelHolder);
                } else {
                    otherCancelHolder = (ViewHolderCancel) convertView.getTag();
                }
                otherCancelHolder.bind(chatBean, position);
                break;

            case 12: //普通成员消息
                ViewHolderMember memberHolder;
                if (convertView == null) {
                    // Member notices reuse the recall layout and read the same alert and time view
                    // ids.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.chat_cancel_msg_item, parent, false);
                    memberHolder = new ViewHolderMember(convertView);
                    convertView.setTag(memberHolder);
                } else {
                    memberHolder = (ViewHolderMember) convertView.getTag();
                }
                memberHolder.bind(chatBean, position);
                break;

        }

        // For a view type outside 0 to 12 no case runs and convertView is returned as given, which
        // is null when nothing was recycled.
        return convertView;
    }

    /**
     * Base for message rows; it looks up the views all message layouts share, and any may be null
     * when a layout lacks it.
     */
    private abstract class MessageViewHolder implements View.OnClickListener {
        TextView timeText;
        ImageView avatar;
        ProgressBar sendProgress;
        ImageButton sendFailButton;
        int position;

        MessageViewHolder(View itemView, int position) {
            timeText = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
            avatar = (ImageView) itemView.findViewById(R.id.iv_chat_avatar);
            sendProgress = (ProgressBar) itemView.findViewById(R.id.progress_bar);
            sendFailButton = (ImageButton) itemView.findViewById(R.id.ib_send_fail);

            this.position = position;
            // Listeners go on only when the layout contains the button or avatar, so layouts
            // without them still work.
            if (sendFailButton != null) sendFailButton.setOnClickListener(this);
            if (avatar != null) avatar.setOnClickListener(this);
        }

        /**
         * Loads the avatar first, then lets the subclass fill its content, then sets the time and
         * finally the send state.
         */
        void bind(ChatBean chatBean, int position) {
            QXGroupMessage message = chatBean.getMessage();
            // Own messages load the user's avatar by user id; every other message shows the
            // company logo for companyId, with a different placeholder.
            if (loginUserId == message.getUserId()) {
                //头像加载
                String avatarUrl = "http://api.renovation.example/api/account/avatar?userId=" + message.getUserId();
                Glide.with(mContext).load(avatarUrl)
                        .placeholder(R.drawable.avatar)
                        .into(avatar);
            } else {
                String avatarUrl = "http://api.renovation.example/api/account/companyLogo?companyId=" + companyId;
                Glide.with(mContext).load(avatarUrl)
                        .placeholder(R.drawable.customer_service_small)
                        .into(avatar);
            }

            // The subclass casts chatBean.getMessage() to its own message type, so a mismatched
            // type throws ClassCastException here.
            bindContent(chatBean);
            getDisplayTime(timeText, chatBean, position);

            // Only own rows change the send views: -1 shows the send-fail button, 1 shows the
            // progress bar, 0 hides both. Any other value leaves the recycled row's state.
            if (loginUserId == message.getUserId()) {
                switch (chatBean.getSendStatus()) {
                    case -1:
                        sendFailButton.setVisibility(View.VISIBLE);
                        sendProgress.setVisibility(View.GONE);
                        break;
                    case 0:
                        sendFailButton.setVisibility(View.GONE);
                        sendProgress.setVisibility(View.GONE);
                        break;
                    case 1:
                        sendFailButton.setVisibility(View.GONE);
                        sendProgress.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }

        abstract void bindContent(ChatBean chatBean);

        /**
         * Subclasses call this first, then check their own view id, so avatar and send-fail taps
         * work in every message row.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ib_send_fail:
                    if (itemTouchListener != null)
                        itemTouchListener.onSendFailButtonClick(dataList.get(position), position);
                    break;
                case R.id.iv_chat_avatar:
                    if (itemTouchListener != null)
                        itemTouchListener.onAvatarClick(dataList.get(position), position);
                    break;
            }
        }
    }

    /**
     * 纯文本消息
     */
    public class ViewHolderTxt extends MessageViewHolder implements View.OnLongClickListener {
        /**
         * Found by view id in the constructor; the layout may lack it, but bindContent uses it
         * without a null check.
         */
        EmoticonsEditText textContent;

        /**
         * The two emoticon filters are added once per inflated view, in this order, and stay
         * attached across every reuse of the row.
         */
        ViewHolderTxt(View itemView, int position) {
            super(itemView, position);
            textContent = (EmoticonsEditText) itemView.findViewById(R.id.tv_chat_message_txt);
            if (textContent != null) {
                textContent.addEmoticonFilter(new EmojiFilter());
                textContent.addEmoticonFilter(new XhsFilter());
                textContent.setOnLongClickListener(this);
            }
        }

        @Override
        void bindContent(ChatBean chatBean) {
            QXGroupTextMessage textMessage = (QXGroupTextMessage) chatBean.getMessage();
            // The emoticon filters run as the text is set, so the raw message data is passed
            // through unchanged.
            textContent.setText(textMessage.getData());
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemTouchListener != null)
                itemTouchListener.onLongClick(dataList.get(position), position);
            // Returning false leaves the long press unconsumed, so the view's own long-press
            // handling still runs after the listener.
            return false;
        }
    }

    /**
     * 图片消息
     */
    public class ViewHolderImg extends MessageViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        /**
         * Custom image view that can draw a progress overlay over the picture.
         */
        ProcessImageView imageView;

        /**
         * Unlike the avatar, the image view is not null-checked, so every image layout must
         * contain it.
         */
        ViewHolderImg(View itemView, int position) {
            super(itemView, position);
            imageView = (ProcessImageView) itemView.findViewById(R.id.iv_chat_message_image);
            imageView.setOnClickListener(this);
            imageView.setOnLongClickListener(this);
        }

        /**
         * Lets a caller push new progress straight into a visible row without rebinding it.
         */
        public void updateProgress(int progress) {
            imageView.setProgress(progress);
        }

        @Override
        public void onClick(View v) {
            // Runs the base handling first so avatar and send-fail taps still reach the listener.
            super.onClick(v);
            switch (v.getId()) {
                case R.id.iv_chat_message_image:
                    if (itemTouchListener != null)
                        itemTouchListener.onImageClick(dataList.get(position), position);
                    break;
            }
        }

        @Override
        void bindContent(ChatBean chatBean) {
            QXGroupImageMessage imageMessage = (QXGroupImageMessage) chatBean.getMessage();
            // Images wider than MAX_WIDTH are scaled down with the aspect ratio kept; multiplying
            // before dividing keeps integer precision. If MAX_WIDTH were 400, a 1000x600 image
            // would become 400x240, since 600*400/1000 = 240. A zero width never reaches the
            // division because that branch needs a width above MAX_WIDTH.
            int theImageViewWidth = imageMessage.getWidth();
            int theImageHeight = imageMessage.getHeight();
            if (imageMessage.getWidth() > MAX_WIDTH) {
                theImageViewWidth = MAX_WIDTH;
                theImageHeight = imageMessage.getHeight() * theImageViewWidth / imageMessage.getWidth();
            }
            boolean isLocal;
            // The cast assumes the image view's parent is a RelativeLayout in every image layout.
            RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            ll.height = theImageHeight;
            ll.width = theImageViewWidth;
            // The base helper then adjusts the view from the original width and height, after the
            // clamped size set here.
            imageView.setLayoutParams(ll);
            //根据图片的宽高调整ImageView
            setImageWidthHeight(imageView, imageMessage.getHeight(), imageMessage.getWidth());

            // Selects the sender side, which loadRemoteImage uses to pick the bubble mask.
            if (imageMessage.getUserId() == loginUserId) {
                isLocal = true;
            } else {
                isLocal = false;
            }

            // A local file that still exists takes priority; otherwise the remote thumbnail is
            // shown, so a deleted local copy falls back to the server.
            boolean isLoaded = false;
            String localPath = imageMessage.getLocalPath();
            if (!TextUtils.isEmpty(localPath)) {
                File localFile = new File(localPath);
                if (localFile.exists()) {
                    isLoaded = true;
                    //加载本地图片
                    if (chatBean.isShowProcess()) {
                        // The overlay follows the bean's stored progress while it asks for it;
                        // otherwise the overlay is turned off.
                        int process = chatBean.getProcess();
                        imageView.setProcessEnable(true);
                        imageView.setProgress(process);
                    } else
                        imageView.setProcessEnable(false);

                    // The tag holds the last source requested for this view. Skipping an equal one
                    // avoids reloading and flicker when the row is rebound, for example on each
                    // progress update.
                    Object urlTag = imageView.getTag(R.id.iv_chat_message_image);
                    if (!localPath.equals(urlTag)) {
                        loadLocalImage(localFile, theImageViewWidth, theImageHeight, imageView, isLocal);
                        imageView.setTag(R.id.iv_chat_message_image, localPath);
                    }
                }
            }
            if (!isLoaded) {
                // The thumbnail path from the message is appended to the upload host to form the
                // URL.
                String imageLoadURL = "http://uploads.renovation.example/" + imageMessage.getThumbnailUrl();
                Object url = imageView.getTag(R.id.iv_chat_message_image);
                if (!imageLoadURL.equals(url)) {
                    // 加载远程缩略图
                    loadRemoteImage(imageLoadURL, theImageViewWidth, theImageHeight, imageView, isLocal);
                    imageView.setTag(R.id.iv_chat_message_image, imageLoadURL);
                }
            }
            // A send status of 0 turns the overlay off even when the bean still asks to show
            // progress.
            if (chatBean.getSendStatus() == 0) {
                imageView.setProcessEnable(false);
            }
        }

        /**
         * Scales to the row size, center-crops, then masks the image to the right-hand bubble
         * shape.
         */
        private void loadLocalImage(File imageFile, int width, int height, ImageView imageView, boolean me) {
            Glide.with(mContext).load(imageFile)
                    .override(width, height)
                    .placeholder(R.drawable.chat_placeholder)
                    .bitmapTransform(new CenterCrop(mContext),
                            new MaskTransformation(mContext, R.drawable.message_me_bg_right))
                    .into(imageView);
        }

        /**
         * Same pipeline as the local load, but the mask follows the sender side: right bubble for
         * the user, the other bubble for everyone else.
         */
        private void loadRemoteImage(String imageLoadURL, int width, int height, ImageView imageView, boolean me) {
            Glide.with(mContext).load(imageLoadURL)
                    .override(width, height)
                    .placeholder(R.drawable.chat_placeholder)
                    .bitmapTransform(new CenterCrop(mContext),
                            new MaskTransformation(mContext, me ? R.drawable.message_me_bg_right : R.drawable.message_other_bg))
                    .into(imageView);
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemTouchListener != null)
                itemTouchListener.onLongClick(dataList.get(position), position);
            return false;
        }
    }

    /**
     * 文档消息
     */
    public class ViewHolderDocument extends MessageViewHolder implements View.OnClickListener, View.OnLongClickListener {
        /**
         * Views for file name, formatted size, status and upload progress.
         */
        TextView titleText;
        TextView sizeText;
        TextView statusText;
        ProgressBar documentProgress;
        View layout;

        /**
         * Taps and long presses go on the whole document block, not on single text views.
         */
        ViewHolderDocument(View itemView, int position) {
            super(itemView, position);
            titleText = (TextView) itemView.findViewById(R.id.tv_chat_document_title);
            sizeText = (TextView) itemView.findViewById(R.id.tv_chat_document_size);
            statusText = (TextView) itemView.findViewById(R.id.tv_chat_document_status);
            documentProgress = (ProgressBar) itemView.findViewById(R.id.progressbar_document);
            layout = itemView.findViewById(R.id.doc_layout);
            if (layout != null) {
                layout.setOnClickListener(this);
                layout.setOnLongClickListener(this);
            }

        }

        /**
         * Moves the bar directly while a transfer runs, without a rebind.
         */
        public void updateProgress(int progress) {
            documentProgress.setProgress(progress);
        }

        @Override
        void bindContent(ChatBean chatBean) {
            QXGroupDocumentMessage message = (QXGroupDocumentMessage) chatBean.getMessage();
            // Progress is managed only on the user's own documents; on other rows the bar keeps
            // whatever the layout or the recycled row set.
            if (loginUserId == message.getUserId()) {
                if (chatBean.isShowProcess()) {
                    documentProgress.setVisibility(View.VISIBLE);
                    documentProgress.setProgress(chatBean.getProcess());
                } else {
                    documentProgress.setVisibility(View.GONE);
                }
            }
            String fileName = message.getFileName();
            int size = message.getSize();
            titleText.setText(fileName);
            // The raw size from the message is formatted by Utils before display.
            sizeText.setText(Utils.FormetFileSize(size));
        }

        @Override
        public void onClick(View v) {
            // Base handling comes first so avatar and send-fail taps are kept.
            super.onClick(v);
            switch (v.getId()) {
                case R.id.doc_layout:
                    if (itemTouchListener != null)
                        itemTouchListener.onDocumentClick(dataList.get(position), position);
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemTouchListener != null)
                itemTouchListener.onLongClick(dataList.get(position), position);
            // Not consumed, matching the other message rows.
            return false;
        }
    }

    /**
     * 位置消息
     */
    public class ViewHolderLocation extends MessageViewHolder implements View.OnLongClickListener {
        /**
         * Address label and the tappable block around it.
         */
        TextView addressText;
        View layout;

        /**
         * Only the block gets listeners; the address text itself is not tappable on its own.
         */
        ViewHolderLocation(View itemView, int position) {
            super(itemView, position);
            addressText = (TextView) itemView.findViewById(R.id.tv_chat_location_address);
            layout = itemView.findViewById(R.id.location_layout);
            if (layout != null) {
                layout.setOnClickListener(this);
                layout.setOnLongClickListener(this);
            }
        }

        @Override
        void bindContent(ChatBean chatBean) {
            QXGroupLocationMessage locationMessage = (QXGroupLocationMessage) chatBean.getMessage();
            // Shows the location string from the message as it is.
            addressText.setText(locationMessage.getLocation());
        }

        @Override
        public void onClick(View v) {
            // Base handling comes first, then the location block id is forwarded as a location
            // tap.
            super.onClick(v);
            switch (v.getId()) {
                case R.id.location_layout:
                    if (itemTouchListener != null)
                        itemTouchListener.onLocationClick(dataList.get(position), position);
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Long presses are forwarded only for the location block; any other view id does
            // nothing and still returns false.
            switch (v.getId()) {
                case R.id.location_layout:
                    if (itemTouchListener != null)
                        itemTouchListener.onLongClick(dataList.get(position), position);
                    break;
            }
            return false;
        }
    }

    /**
     * 语音消息
     */
    public class ViewHolderVoice extends MessageViewHolder implements View.OnLongClickListener {
        /**
         * messageText is the tappable voice bubble; speechIcon is the icon the listener may
         * animate.
         */
        TextView messageText;
        TextView durationText;
        View unreadMark;
        ImageView speechIcon;

        /**
         * messageText is used without a null check, so every voice layout must contain it.
         */
        ViewHolderVoice(View itemView, int position) {
            super(itemView, position);
            messageText = (TextView) itemView.findViewById(R.id.tv_chat_message_txt);
            durationText = (TextView) itemView.findViewById(R.id.tv_voice_length);
            unreadMark = itemView.findViewById(R.id.iv_unread_mark);
            speechIcon = (ImageView) itemView.findViewById(R.id.iv_speech);
            messageText.setOnClickListener(this);
            messageText.setOnLongClickListener(this);
        }

        @Override
        void bindContent(ChatBean chatBean) {
            // A null message skips all updates, leaving a recycled row's duration, mark and width
            // as they were.
            QXGroupVoiceMessage voiceMessage = (QXGroupVoiceMessage) chatBean.getMessage();
            if (voiceMessage != null) {
                durationText.setText(voiceMessage.getLength() + "”");
                // The unread mark is changed only on others' messages; the user's own rows leave
                // it as the layout sets it.
                if (loginUserId != voiceMessage.getUserId()) {
                    unreadMark.setVisibility(voiceMessage.isUnread() ? View.VISIBLE : View.GONE);
                }
                ViewGroup.LayoutParams params = messageText.getLayoutParams();
                // Bubble width grows with length: 50 plus 1.83 per unit, so a length of 10 gives
                // 50 + 18.3 = 68.3, converted to pixels by Utils.dipToPixels.
                params.width = Utils.dipToPixels(mContext, 50 + (1.83f * voiceMessage.getLength()));
                messageText.setLayoutParams(params);
            }
        }

        @Override
        public void onClick(View v) {
            // Base handling comes first so avatar and send-fail taps still work.
            super.onClick(v);
            switch (v.getId()) {
                case R.id.tv_chat_message_txt:
                    ChatBean cb = dataList.get(position);
                    if (itemTouchListener != null)
                        itemTouchListener.onVoiceClick(cb, position, speechIcon);
                    // After the listener runs, the icon of a different, earlier tapped row is put
                    // back to its static frame; tapping the same row again leaves its icon to the
                    // listener.
                    if (lastSpeechIcon != null && lastSpeechIcon != speechIcon) {
                        lastSpeechIcon.setImageResource(lastSpeechIconRes);
                    }
                    lastSpeechIcon = speechIcon;
                    // Remembers which static frame this icon returns to later: the right-hand
                    // frame for the user's own voice, the left one otherwise.
                    lastSpeechIconRes = cb.getMessage().getUserId() == loginUserId ? R.drawable.voice_right3 : R.drawable.voice_left3;
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemTouchListener != null) {
                itemTouchListener.onLongClick(dataList.get(position), position);
            }
            // Not consumed, like the other message rows.
            return false;
        }
    }

    /**
     * 取消消息
     */
    public class ViewHolderCancel {
        /**
         * Alert text and time label from the shared notice layout.
         */
        TextView alertText;
        TextView timeText;

        ViewHolderCancel(View itemView) {
            alertText = (TextView) itemView.findViewById(R.id.tv_cancel_msg_alert);
            timeText = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
        }

        /**
         * Uses no listeners or send state, only the time and a formatted notice line.
         */
        void bind(ChatBean chatBean, int position) {
            QXCancelMessage message = (QXCancelMessage) chatBean.getMessage();
            getDisplayTime(timeText, chatBean, position);
            // The string resource is a format with one placeholder for the name of whoever
            // recalled the message.
            String cancelText = mContext.getResources().getString(R.string.cancel_message_text);

            String name;
            // The user's own recalls show the localized "you" string; others show the name carried
            // in the message.
            if (loginUserId == message.getUserId()) {
                name = mContext.getString(R.string.you);
            } else {
                name = message.getName();
            }
            alertText.setText(String.format(cancelText, name));
        }
    }

    /**
     * 成员消息
     */
    public class ViewHolderMember {
        /**
         * Same views as the recall notice, since both use one layout.
         */
        TextView alertText;
        TextView timeText;

        ViewHolderMember(View itemView) {
            alertText = (TextView) itemView.findViewById(R.id.tv_cancel_msg_alert);
            timeText = (TextView) itemView.findViewById(R.id.tv_chat_message_time);
        }

        /**
         * Sets the time, then shows the member message's own data text as the notice.
         */
        void bind(ChatBean chatBean, int position) {
            QXGroupMemberMessage message = (QXGroupMemberMessage) chatBean.getMessage();
            getDisplayTime(timeText, chatBean, position);

            String name;
            if (loginUserId == message.getUserId()) {
                name = mContext.getString(R.string.you);
            } else {
                name = message.getName();
            }

            alertText.setText(message.getData());
        }
    }

    /**
     * Callbacks the adapter sends for row interactions; each gets the ChatBean as read from
     * dataList at tap time and its position.
     */
    public interface OnItemTouchListener {
        /**
         * Sent for long presses on text, image, document, location and voice content.
         */
        void onLongClick(ChatBean chatBean, int position);

        void onLocationClick(ChatBean chatBean, int position);

        void onDocumentClick(ChatBean chatBean, int position);

        /**
         * Sent when the send-fail button on one of the user's own rows is tapped.
         */
        void onSendFailButtonClick(ChatBean chatBean, int position);

        /**
         * Sent for taps on the avatar of any message row.
         */
        void onAvatarClick(ChatBean chatBean, int position);

        void onImageClick(ChatBean chatBean, int position);

        /**
         * imageview is the tapped row's speech icon; the adapter resets it to a static frame once
         * another voice row is tapped.
         */
        void onVoiceClick(ChatBean chatBean, int position, ImageView imageview);
    }

}
