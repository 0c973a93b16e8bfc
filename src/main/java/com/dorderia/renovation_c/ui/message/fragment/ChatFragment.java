/*
 * Shows one group's chat in a ListView backed by a ChatAdapter over the shared chatBeans list,
 * first filled with a 20-row page from the local group-message DAO. Text and location messages go
 * straight to QXIMClient through sendGroupMessage. Images, documents and voice recordings are
 * first uploaded with OkGo on an IO thread, then sent once the server returns a URL. QXIMClient
 * callbacks and RxBus events match rows by group id, client message id or sn, edit chatBeans and
 * call notifyDataSetChanged. A row's send status is 1 while pending, 0 once the server confirms,
 * and -1 on failure.
 */
package com.dorderia.renovation_c.ui.message.fragment;

import android.Manifest.permission;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.core.callback.OnMessageReceiveListener;
import com.jalvotor.im.core.callback.OnQXMessageSendStateListener;
import com.jalvotor.im.dao.GroupMessageDaoImpl;
import com.jalvotor.im.dao.entity.GroupMessageEntity;
import com.jalvotor.im.message.cancel.QXCancelMessage;
import com.jalvotor.im.message.group.QXGroupDocumentMessage;
import com.jalvotor.im.message.group.QXGroupImageMessage;
import com.jalvotor.im.message.group.QXGroupLocationMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXGroupVoiceMessage;
import com.jalvotor.im.utils.Log;
import com.jalvotor.im.utils.QXMessageCreator;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.chat.ChatBean;
import com.dorderia.renovation_c.pojo.message.bean.DocumentBean;
import com.dorderia.renovation_c.pojo.message.bean.GroupBean;
import com.dorderia.renovation_c.pojo.message.bean.ImageModel;
import com.dorderia.renovation_c.presenter.message.ChatPresenter;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.ClearEvent;
import com.dorderia.renovation_c.rxbus.event.MessageSendEvent;
import com.dorderia.renovation_c.ui.ChatMapActivity;
import com.dorderia.renovation_c.ui.MvpFragment;
import com.dorderia.renovation_c.ui.message.ChatActivity;
import com.dorderia.renovation_c.ui.message.ChatDownloadDocumentActivity;
import com.dorderia.renovation_c.ui.message.adapter.ChatAdapter;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.CustomerInforDetailsActivity;
import com.dorderia.renovation_c.utils.CompressImageUtils;
import com.dorderia.renovation_c.utils.Convert;
import com.dorderia.renovation_c.utils.FixFocusedViewLeak;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.utils.chatui.Constants;
import com.dorderia.renovation_c.utils.chatui.SimpleCommonUtils;
import com.dorderia.renovation_c.utils.chatui.userdef.SimpleUserDefAppsGridView;
import com.dorderia.renovation_c.utils.chatui.userdef.SimpleUserdefEmoticonsKeyBoard;
import com.dorderia.renovation_c.view.message.IChatView;
import com.dorderia.renovation_c.widget.ChatMsgDialog;
import com.dorderia.renovation_c.widget.NormalDialog;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.FileCallback;
import com.renovation.okgo.callback.StringCallback;
import com.renovation.okgo.request.GetRequest;
import com.renovation.okserver.download.DownloadManager;
import com.sj.emoji.EmojiBean;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import sj.keyboard.data.EmoticonEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.recorder.MediaManager;
import sj.keyboard.recorder.VoiceRecorder;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.FuncLayout;

/**
 * As the view for ChatPresenter, the fragment receives QXIMClient receive and send-state callbacks
 * and the emoticon keyboard's panel events. It keeps the chat list, the input bar and the
 * voice-recording state together.
 */
public class ChatFragment extends MvpFragment<ChatPresenter> implements OnMessageReceiveListener, OnQXMessageSendStateListener, IChatView, FuncLayout.OnFuncKeyBoardListener {

    private static final String TAG = "ChatFragment";
    /**
     * Argument keys read in onCreate. KEY_GROUP_BEAN must carry a Serializable GroupBean, because
     * initChatList and every send path use groupBean without checking it for null.
     */
    public static final String KEY_GROUP_BEAN = "key_group_bean";
    public static final String KEY_PROJECT_NAME = "key_project_name";
    public static final String KEY_PROJECT_ID = "key_project_id";
    public static final String KEY_CUSTOMER_NUM = "key_customer_num";
    /**
     * createImageFile appends this folder to the external storage directory when it makes files
     * for camera photos.
     */
    public static final String SAVE_PATH_IN_SDCARD = "/renovation_c/";

    /**
     * onActivityResult dispatches on these request codes to decide how to read the returned
     * Intent.
     */
    private static final int PICTURE_CAMERA = 1003;
    private static final int PICTURE_PICKER_REQ_CODE = 1004;
    private static final int LOCATION_REQUEST_CODE = 1005;
    /**
     * onActivityResult compares the document picker's result code against this value.
     */
    private static final int DOCUMENT_PICK_CODE = 234;
    /**
     * Limits passed to the image selector and the file picker for how many items one pick may
     * return.
     */
    private static final int IMAGE_SELECT_MAX_COUNT = 9;
    private static final int DOCUMENT_SELECT_MAX_COUNT = 10;

    @BindView(R.id.lv_chat_list)
    ListView mListView;
    @BindView(R.id.ek_bar)
    SimpleUserdefEmoticonsKeyBoard ekBar;
    @BindView(R.id.rl_chat_customer_house)
    RelativeLayout chatCustomerHouse;
    @BindView(R.id.tv_chat_house_address)
    TextView tvChatProjectName;
    @BindView(R.id.tv_chat_customer_number)
    TextView tvChatCustomerNum;
    @BindView(R.id.pull_refresh_progress_bar)
    ProgressBar refreshProgressBar;
    /**
     * Created once in initChatList and reused, so initChatList wires the list and its listeners a
     * single time.
     */
    private ChatAdapter chatAdapter;
    private GroupBean groupBean;
    private String projectName;
    private String customerNumber;
    private long projectId;
    /**
     * The same list instance goes to the adapter. Adding, removing or clearing here changes the
     * screen once notifyDataSetChanged runs, so code clears it in place instead of replacing it.
     */
    private List<ChatBean> chatBeans;
    /**
     * The scroll listener keeps this updated. onListViewTouch loads older history only when it is
     * 0, meaning the top row is showing.
     */
    private int firstVisibleItem;

    @OnClick({R.id.rl_chat_customer_house, R.id.tv_right})
    void onProjectInfoClick() {
        // projectId is a long narrowed to int here, so only its low 32 bits reach
        // CustomerInforDetailsActivity.
        CustomerInforDetailsActivity.toActivity(mContext, (int) projectId);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.fragment_chat_customer_worker;
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments every field keeps its default (null or 0), and initChatList would then
        // fail on groupBean.
        if (getArguments() != null) {
            // The fragment reads the group, the project name, the customer number and the project
            // id once here; later steps only read these fields.
            groupBean = (GroupBean) getArguments().getSerializable(KEY_GROUP_BEAN);
            projectName = getArguments().getString(KEY_PROJECT_NAME);
            customerNumber = getArguments().getString(KEY_CUSTOMER_NUM);
            projectId = getArguments().getLong(KEY_PROJECT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Listeners are registered once the view exists and removed in onDestroyView, so IM and
        // RxBus callbacks only arrive while the bound view fields are usable.
        QXIMClient.registerMessageReceiveListener(this);
        QXIMClient.registerQXMessageSendStateListener(this);
        RxBus.get().register(this);
        return view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initChatList must run before any send or receive path, because they all append to
        // chatBeans and notify chatAdapter, which are created there.
        initInputBar();
        initProjectInfo();
        initChatList();
        initReserved();
    }

    private void initProjectInfo() {
        Log.v(TAG, "call initProjectInformation mProjectName = " + projectName + ", mCustomerNumber =" + customerNumber);
        // The header row is always hidden, but its texts are still filled so it shows correct data
        // if made visible. A non-empty name or number also turns on swipe handling in
        // onListViewTouch.
        chatCustomerHouse.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(projectName)) {
            tvChatProjectName.setText(projectName);
        }
        if (!TextUtils.isEmpty(customerNumber)) {
            // The customer number is placed into a formatted string resource rather than shown
            // raw.
            String text = getString(R.string.chat_customer_number_text, customerNumber);
            tvChatCustomerNum.setText(text);
        }
    }

    private void initReserved() {

    }


    private void initChatList() {
        // Guarding on the adapter means a second init call does not reload rows or stack extra
        // listeners.
        if (chatAdapter == null) {
            chatAdapter = new ChatAdapter(mContext,
                    AuthManager.getUid(mContext), groupBean.getCompanyId());
            // The first page has size 20 at offset 0. loadMoreHistory later continues from offset
            // chatBeans.size(), so with 20 rows the next query starts at 20.
            chatBeans = queryChatBeans(groupBean.getGroupId(), 20, 0);
            chatAdapter.setDataList(chatBeans);
            mListView.setAdapter(chatAdapter);
            // Selects the last row, so with 20 loaded rows the list opens at index 19.
            mListView.setSelection(chatAdapter.getCount() - 1);

            chatAdapter.setOnItemTouchListener(new ChatAdapter.OnItemTouchListener() {
                @Override
                public void onSendFailButtonClick(final ChatBean chatBean, final int position) {
                    Log.v(TAG, "call onSendFailButtonClick" + position + ", chatBean = " + chatBean);
                    NormalDialog normalDialog = new NormalDialog(getContext());
                    normalDialog.setMessage("确定要重新发送吗?");
                    normalDialog.setClickListener(new NormalDialog.DialogClickListener() {
                        @Override
                        public void enterListener() {
                            QXGroupMessage chatMessage = chatBean.getMessage();

                            if (chatMessage instanceof QXGroupTextMessage) {
                                sendGroupMessage(chatMessage);
                            } else if (chatMessage instanceof QXGroupImageMessage) {
                                List<ChatBean> chatBeans = new ArrayList<>();
                                chatBeans.add(chatBean);
                                uploadImageBeans(chatBeans);
                            } else if (chatMessage instanceof QXGroupDocumentMessage) {
                                List<ChatBean> chatBeans = new ArrayList<>();
                                chatBeans.add(chatBean);
                                uploadDocumentBeans(chatBeans);
                            } else if (chatMessage instanceof QXGroupLocationMessage) {
                                sendGroupMessage(chatMessage);
                            } else if (chatMessage instanceof QXGroupVoiceMessage) {
                                // Passing false tells sendVoiceMessage the row is already in
                                // chatBeans, so it must not append it again.
                                sendVoiceMessage(chatBean, false);
                            }
                            // The row is marked pending straight away. The upload pipelines and
                            // the send-state callbacks later overwrite this with 0 or -1.
                            chatBean.setSendStatus(1);
                            chatAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void cancelListener() {
                        }
                    });
                    normalDialog.show();
                }

                @Override
                public void onAvatarClick(ChatBean chatBean, int position) {
                    Log.v(TAG, "call onAvatarClick" + position + ", chatBean = " + chatBean);
                    long uid = chatBean.getMessage().getUserId();
                    // Only the current user's own avatar opens InfoActivity; tapping anyone else's
                    // avatar does nothing.
                    if (uid == AuthManager.getUid(mContext)) {
                        InfoActivity.toActivity(mContext, "" + uid);
                    }
                }

                @Override
                public void onImageClick(ChatBean chatBean, int position) {
                    Log.v(TAG, "call onImageClick" + position + ", chatBean = " + chatBean);
                    QXGroupImageMessage imageTypeBean = (QXGroupImageMessage) chatBean.getMessage();
                    String localPath = imageTypeBean.getLocalPath();
                    // The local file is used when its path is set and the file still exists on
                    // disk. Otherwise the stored source URL is joined to the upload host and the
                    // image is loaded remotely.
                    boolean useLocal = !TextUtils.isEmpty(localPath) && new File(localPath).exists();
                    ArrayList<String> urls = new ArrayList<>();
                    urls.add(useLocal ? localPath : "http://uploads.chat-app.example/" + imageTypeBean.getSourceUrl());
                    Utils.imageBrowser(getContext(), 0, urls);
                }

                @Override
                public void onLocationClick(ChatBean chatBean, int position) {
                    Log.v(TAG, "call onLocationClick " + position + ", " + chatBean);
                    // PermissionGen reports the result later through
                    // startMapActivityClickChatLocationItemClick, so the tapped row is kept in a
                    // field for that callback to read.
                    mCurrentChatBean = chatBean;
                    PermissionGen.with(ChatFragment.this)
                            .addRequestCode(101)
                            .permissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
                            .request();
                }

                @Override
                public void onLongClick(final ChatBean chatBean, int position) {
                    Log.v(TAG, "call onLongClick" + position + ", chatBean = " + chatBean);
                    showMessageMenu(chatBean);

                }

                @Override
                public void onDocumentClick(ChatBean chatBean, int position) {
                    Log.v(TAG, "call onDocumentClick " + position + ", message = " + chatBean.getMessage());
                    // Three outcomes: no local path means a download screen, a local path whose
                    // file is gone also means a download screen, and an existing file is opened
                    // directly.
                    QXGroupDocumentMessage documentTypeBean = (QXGroupDocumentMessage) chatBean.getMessage();
                    Log.v(TAG, "documentTypeBean = " + documentTypeBean);
                    if (TextUtils.isEmpty(documentTypeBean.getLocalPath())) {//该文档消息来源于网络.
                        //1.跳转到downloadDocActivity,下载完成后打开.
                        ChatDownloadDocumentActivity.toActivity(mContext, documentTypeBean);
                    } else {
                        File localFile = new File(documentTypeBean.getLocalPath());
                        if (!localFile.exists()) {//本地文件被删除.
                            ChatDownloadDocumentActivity.toActivity(mContext, documentTypeBean);
                        } else {
                            ChatDownloadDocumentActivity.openFiles(ChatFragment.this, documentTypeBean.getLocalPath());
                        }
                    }
                }

                @Override
                public void onVoiceClick(final ChatBean chatBean, int position, final ImageView ivVoice) {
                    final QXGroupVoiceMessage voiceMessage = (QXGroupVoiceMessage) chatBean.getMessage();
                    // localVoiceFileName drops any directory part of the message's file name, so
                    // the download always lands directly inside storagePath.
                    final String fileName = localVoiceFileName(voiceMessage.getFileName());
                    // An empty local URL means this voice clip has never been fetched. It is then
                    // downloaded, the path is cached on the message, the clip is marked read and
                    // played. Otherwise the clip plays from the cached file.
                    if (TextUtils.isEmpty(voiceMessage.getLocalUrl())) {
                        final String storagePath = MediaManager.getInstance().getStoragePath(MediaManager.MediaType.AUDIO);
                        final String url = "http://uploads.chat-app.example/" + voiceMessage.getUrl();
                        GetRequest getRequest = (GetRequest) OkGo.get(url)
                                .tag(this);
                        getRequest.execute(new FileCallback(storagePath, fileName) {
                            @Override
                            public void onSuccess(File file, Call call, Response response) {
                                Log.v(TAG, "call onVoiceClick , download voice doc success.");
                                String filePath = file.getAbsolutePath();
                                // The in-memory message is updated first so the row redraws as
                                // read at once, while the database write below runs in the
                                // background.
                                voiceMessage.setLocalUrl(filePath);
                                voiceMessage.setUnread(false);
                                chatAdapter.notifyDataSetChanged();
                                //save local url
                                Observable.create(new Observable.OnSubscribe<QXGroupVoiceMessage>() {
                                    @Override
                                    public void call(Subscriber<? super QXGroupVoiceMessage> subscriber) {
                                        // The Observable never emits. Subscribing only serves to
                                        // run this database update on an IO thread, and the result
                                        // is ignored.
                                        GroupMessageEntity.updateLocalPath(voiceMessage);
                                    }
                                }).subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe();


                                if (file.exists()) {
                                    // Only one voiceAnimation field exists across all rows, so the
                                    // animation of any clip already playing is stopped before this
                                    // row's animation takes over.
                                    if (voiceAnimation != null) {
                                        voiceAnimation.stop();
                                    }
                                    // The current user's own clips use the right-side animation
                                    // and everyone else's use the left side. On completion, the
                                    // matching still voice_right3 or voice_left3 drawable puts the
                                    // icon back.
                                    int icon = AuthManager.getUid(mContext) == voiceMessage.getUserId() ?
                                            R.drawable.voice_right_animlist : R.drawable.voice_left_animlist;
                                    ivVoice.setImageResource(icon);
                                    voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
                                    if (voiceAnimation != null && !voiceAnimation.isRunning()) {
                                        Log.v(TAG, "================== play voice start .");
                                        voiceAnimation.start();
                                    }

                                    MediaManager.getInstance().playSound(voiceMessage.getLocalUrl(),
                                            new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {
                                                    if (voiceAnimation != null) {
                                                        voiceAnimation.stop();

                                                        int icon = AuthManager.getUid(mContext) == voiceMessage.getUserId() ?
                                                                R.drawable.voice_right3 : R.drawable.voice_left3;
                                                        ivVoice.setImageResource(icon);

                                                        Log.v(TAG, "================== play voice end.");
                                                    }
                                                }
                                            });
                                }
                            }

                            @Override
                            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                                super.onError(call, response, e);
                                Log.v(TAG, "call onVoiceClick , download voice doc fail ." + e);
                            }

                            @Override
                            public void onAfter(File file, Exception e) {
                            }

                            @Override
                            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                            }
                        });

                    } else {
                        File file = new File(voiceMessage.getLocalUrl());
                        // Only the first play of an unread clip writes back to the database; later
                        // plays skip both the redraw and the write.
                        if (voiceMessage.isUnread()) {
                            voiceMessage.setUnread(false);
                            chatAdapter.notifyDataSetChanged();
                            //save local url
                            Observable.create(new Observable.OnSubscribe<QXGroupVoiceMessage>() {
                                @Override
                                public void call(Subscriber<? super QXGroupVoiceMessage> subscriber) {
                                    GroupMessageEntity.updateLocalPath(voiceMessage);
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe();
                        }

                        if (file.exists()) {
                            if (voiceAnimation != null) {
                                voiceAnimation.stop();
                                // The previous animation is left on its frame at index 2 so that
                                // row's icon does not stay mid-animation after stopping.
                                voiceAnimation.selectDrawable(2);
                                Log.v(TAG, "=========local========= play voice stop .");
                            }
                            int icon = AuthManager.getUid(mContext) == voiceMessage.getUserId() ?
                                    R.drawable.voice_right_animlist : R.drawable.voice_left_animlist;
                            ivVoice.setImageResource(icon);
                            voiceAnimation = (AnimationDrawable) ivVoice.getDrawable();
                            if (voiceAnimation != null) {
                                Log.v(TAG, "=========local========= play voice start .");
                                voiceAnimation.start();
                            }
                            MediaManager.getInstance().playSound(voiceMessage.getLocalUrl(),
                                    new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            if (voiceAnimation != null) {
                                                voiceAnimation.stop();

                                                int icon = AuthManager.getUid(mContext) == voiceMessage.getUserId() ?
                                                        R.drawable.voice_right3 : R.drawable.voice_left3;
                                                ivVoice.setImageResource(icon);

                                                Log.v(TAG, "=========local========= play voice end.");
                                            }
                                        }

                                    });
                        } else {
                            // If the cached file was deleted, nothing plays and no new download
                            // starts, because the local URL is still set.
                            Log.v(TAG, "Can't find local url . skip it .");
                        }
                    }
                }
            });
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // The outer field is written explicitly because the parameter has the same
                    // name and hides it.
                    ChatFragment.this.firstVisibleItem = firstVisibleItem;
                }
            });
        }
    }

    private void showMessageMenu(final ChatBean chatBean) {
        final QXGroupMessage chatMessage = chatBean.getMessage();
        // Other users' messages get a menu only when they are text, which can then only be copied.
        // The current user's own messages always open the dialog, even if it has no entries.
        boolean isOther = chatMessage.getUserId() != AuthManager.getUid(getContext());
        if (!isOther || chatMessage instanceof QXGroupTextMessage) {
            List<String> menu = new ArrayList<>();
            final String cancel = getString(R.string.chat_message_cancel);
            final String copyText = getString(R.string.copy);

            // Recall is offered only for the user's own messages that the server has confirmed,
            // which is status 0 as set in onMessageSendSuccess.
            if (chatBean.getSendStatus() == 0 && !isOther && chatMessage.getUserId() == AuthManager.getUid(getContext())) {
                menu.add(cancel);
            }

            if (chatMessage instanceof QXGroupTextMessage) {
                menu.add(copyText);
            }

            ChatMsgDialog chatMsgDialog = new ChatMsgDialog(getContext(), menu);
            chatMsgDialog.setListener(new ChatMsgDialog.OnQXChatSelectClickListener() {
                @Override
                public void onQXChatSelect(int which, String selectText) {
                    // The choice is matched by label, not by index, because the menu's entries and
                    // their positions change with the message type and status.
                    if (copyText.equals(selectText)) {
                        if (chatMessage instanceof QXGroupTextMessage) {
                            Utils.copyText(MyApplication.getContext(), ((QXGroupTextMessage) chatMessage).getData());
                        }
                    } else if (cancel.equals(selectText)) {
                        long currentTime = System.currentTimeMillis();
                        // The window is 120 * 1000 = 120000 ms from the message's send time. A
                        // recall at 119999 ms is sent, and one at 120000 ms is refused with a
                        // toast.
                        if (currentTime - chatMessage.getSendTime() >= 120 * 1000) {
                            Toaster.showShort(mContext, "超过2分钟,覆水难收啦");
                        } else {
                            QXCancelMessage cancelMessage = new QXCancelMessage();
                            // The cancel message copies the client message id and sn so that
                            // onMessageSendSuccess (which matches by client id) and
                            // onQXMessageCanceled (which matches by sn) can find the original row.
                            cancelMessage.setClientMessageId(chatMessage.getClientMessageId());
                            cancelMessage.setSn(chatMessage.getSn());
                            cancelMessage.setGroupId(chatMessage.getGroupId());
                            cancelMessage.setGroupType(chatMessage.getGroupType());
                            cancelMessage.setUserId(chatMessage.getUserId());
                            cancelMessage.setName(chatMessage.getName());
                            QXIMClient.sendMessage(cancelMessage);
                        }
                    }
                }
            });
            chatMsgDialog.show();
        }
    }

    private List<ChatBean> queryChatBeans(long groupId, int size, int offset) {
        List<ChatBean> chatBeans = new ArrayList<>();
        GroupMessageDaoImpl daoHelper = new GroupMessageDaoImpl();
        // The DAO takes offset before size, which is the reverse of this method's parameter order.
        // A null result gives an empty list, so callers can always add it to chatBeans.
        List<QXGroupMessage> list = daoHelper.findListBy(groupId, AuthManager.getUid(mContext), groupBean.getGroupType(), offset, size);
        if (list != null) {
            for (QXGroupMessage chatMessage : list) {
                chatBeans.add(new ChatBean(chatMessage));
            }
        }
        return chatBeans;
    }

    private void initInputBar() {
        //1.init keyboard.
        SimpleCommonUtils.initEmoticonsEditText(ekBar.getEtChat());

        // Emoticon taps go to emoticonClickListener, which edits the text field directly instead
        // of sending anything.
        ekBar.setAdapter(SimpleCommonUtils.getCommonAdapter(mContext, emoticonClickListener));

        // Registering this fragment lets OnFuncPop scroll to the newest row whenever a panel
        // opens.
        ekBar.addOnFuncKeyBoardListener(this);

        SimpleUserDefAppsGridView gridView = new SimpleUserDefAppsGridView(mContext);
        ekBar.addFuncView(gridView);

        gridView.setMenuOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 3 must match the order of the grid's items: image picker, camera,
                // location and document picker.
                switch (position) {
                    case 0://发送图片
                        openImageSelector();
                        break;
                    case 1://拍照
                        // The camera starts only when a target file could be prepared, so with
                        // storage unmounted or the folder not creatable the tap does nothing.
                        Uri cameraImageUri = getCameraImageUri();
                        if (cameraImageUri != null) {
                            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                            startActivityForResult(camera, PICTURE_CAMERA);
                        }
                        break;
                    case 2://发送位置
                        // Request code 100 separates this location path (pick a place to send)
                        // from tapping a location row, which uses 101.
                        PermissionGen.with(ChatFragment.this)
                                .addRequestCode(100)
                                .permissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
                                .request();
                        break;
                    case 3://选择文档
                        FilePickerBuilder.getInstance().setMaxCount(DOCUMENT_SELECT_MAX_COUNT)
                                .setActivityTheme(R.style.AppTheme)
                                .pickDocument(ChatFragment.this);
                        break;
                }

            }
        });

        ekBar.getEtChat().setOnSizeChangedListener(new EmoticonsEditText.OnSizeChangedListener() {
            @Override
            public void onSizeChanged(int w, int h, int oldw, int oldh) {
                // Keeps the latest message in view when the input box grows or shrinks.
                scrollToBottom();
            }
        });
        // 3.sendbtn
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input is ignored, and the field is cleared only after a message was
                // actually built and sent.
                String text = ekBar.getEtChat().getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    sendTextMessage(text);
                    ekBar.getEtChat().setText("");
                }
            }

        });
    }

    private void sendTextMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            // The message goes out before its row is added. The row starts at status 1, and
            // onMessageSendSuccess or onMessageSendError later finds it by client message id.
            QXGroupTextMessage message = QXMessageCreator.createQXGroupTextMessage(
                    groupBean.getGroupId(),
                    AuthManager.getUid(getContext()),
                    AuthManager.getName(getContext()),
                    AuthManager.getAvatar(getContext()),
                    text, groupBean.getGroupType());
            sendGroupMessage(message);
            ChatBean chatBean = new ChatBean(message);
            chatBean.setSendStatus(1);
            chatBeans.add(chatBean);
            chatAdapter.notifyDataSetChanged();
        }
    }

    @PermissionSuccess(requestCode = 100)
    public void startMapActivityClickBottomLocationButtonClick() {
        // Runs only after onRequestPermissionsResult forwards a grant for code 100. The chosen
        // place comes back to onActivityResult under LOCATION_REQUEST_CODE.
        startActivityForResult(new Intent(mContext, ChatMapActivity.class), LOCATION_REQUEST_CODE);
        scrollToBottom();
    }

    private ChatBean mCurrentChatBean;

    @PermissionSuccess(requestCode = 101)
    public void startMapActivityClickChatLocationItemClick() {
        Log.v(TAG, "startMapActivityClickChatLocationItemClick mCurrentChatBean = " + mCurrentChatBean);
        // Depends on onLocationClick having set mCurrentChatBean to a location row before the
        // permission request.
        QXGroupLocationMessage message = (QXGroupLocationMessage) mCurrentChatBean.getMessage();
        ChatMapActivity.toChatMapActivity(mContext, message.getLongitude(), message.getLatitude(), message.getLocation());
    }

    @PermissionFail(requestCode = 100)
    public void failStartMapActivityClickBottomLocationButtonClick() {
        Toast.makeText(mActivity, "定位权限获取失败", Toast.LENGTH_SHORT).show();
    }

    @PermissionFail(requestCode = 101)
    public void failStartMapActivityClickChatLocationItemClick() {
        Toast.makeText(mActivity, "定位权限获取失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.v("requestCode " + requestCode + ", resultCode = " + resultCode);
        // Cancelled or failed results stop here, so every case below can assume RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case PICTURE_CAMERA://pictureCamera
                // mCameraFile was set by getCameraImageUri before the camera started. The file
                // exists only if the camera actually wrote the photo.
                if (mCameraFile != null && mCameraFile.exists()) {
                    handleCameraResult(mCameraFile.getPath());
                }
                break;
            case PICTURE_PICKER_REQ_CODE://imagesSelect
                List<String> selectPaths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                // An empty or missing selection sends nothing.
                if (selectPaths != null && selectPaths.size() > 0) {
                    handleImagesSelected(selectPaths);
                }
                break;
            case LOCATION_REQUEST_CODE://location
                if (data != null) {
                    // Missing extras default to coordinates 0.0, which are sent as they are.
                    double latitude = data.getDoubleExtra("latitude", 0);
                    double longitude = data.getDoubleExtra("longitude", 0);
                    String address = data.getStringExtra("address");
                    String imagePath = data.getStringExtra("imagepath");
                    scrollToBottom();
                    sendLocationMessage(latitude, longitude, address, imagePath);
                    Log.v("位置:" + address + ":" + latitude + ":" + longitude + ":" + imagePath);
                }
                break;
            case DOCUMENT_PICK_CODE:
                if (data != null) {
                    // The picker returns its paths under the SELECTED_DOCS key, and each path
                    // becomes one document message.
                    ArrayList<String> docPaths = data.getStringArrayListExtra("SELECTED_DOCS");
                    sendDocumentMessages(docPaths);
                }
                break;
        }
    }

    private void handleCameraResult(String path) {
        Log.v(TAG, "cameraPictureActivityResult : " + path);
        List<String> paths = new ArrayList<>();
        paths.add(path);
        sendImageMessages(paths);
    }


    private void handleImagesSelected(List<String> paths) {
        Log.v(TAG, "imagesSelectActivityResult : " + paths);
        sendImageMessages(paths);
    }

    /**
     * upload image from list and send message.
     *
     * @param paths
     */
    private void sendImageMessages(final List<String> paths) {
        Log.v(TAG, "uploadSendImageMessage : " + paths);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile only fills outWidth and outHeight and loads no
        // pixels. One options object is reused, and each call overwrites the sizes. A file that
        // cannot be decoded gives -1 for both sizes, so it counts as small and is not compressed.
        options.inJustDecodeBounds = true; // 获取新的大小

        final List<ChatBean> chatBeans = new ArrayList<>();
        for (String path : paths) {
            QXGroupImageMessage message = new QXGroupImageMessage();
            message.setGroupId(groupBean.getGroupId());
            message.setSendTime(System.currentTimeMillis());
            message.setGroupName(groupBean.getGroupName());
            message.setGroupType(groupBean.getGroupType());
            message.setUserId(AuthManager.getUid(mContext));
            message.setName(AuthManager.getName(mContext));
            message.setAvatar(AuthManager.getAvatar(mContext));
            message.setLocalPath(path);
            BitmapFactory.decodeFile(path, options);
            message.setWidth(options.outWidth);
            message.setHeight(options.outHeight);
            ChatBean chatBean = new ChatBean(message);
            chatBean.setShowProcess(true);
            // The position is the row's index in the shared list when added. For example, with 25
            // rows, three images get positions 25, 26 and 27, which updateItemProgress uses to
            // find each row's view.
            chatBean.setPosition(this.chatBeans.size());
            this.chatBeans.add(chatBean);
            // The local list holds only the new rows, so only they are uploaded, while the shared
            // this.chatBeans displays them.
            chatBeans.add(chatBean);
        }
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();
        uploadImageBeans(chatBeans);
    }


    private void uploadImageBeans(List<ChatBean> chatBeans) {
        // The batch is flattened into one emission per row. Each upload then runs to completion in
        // map on the IO thread, one after another. onNext passes each row's message to
        // sendGroupMessage on the main thread, and onCompleted redraws once after the whole batch.
        Observable.just(chatBeans)
                .flatMap(new Func1<List<ChatBean>, Observable<ChatBean>>() {
                    @Override
                    public Observable<ChatBean> call(List<ChatBean> chatBeans) {
                        return Observable.from(chatBeans);
                    }
                })
                .map(new Func1<ChatBean, ChatBean>() {
                    @Override
                    public ChatBean call(final ChatBean chatBean) {
                        QXGroupImageMessage message = (QXGroupImageMessage) chatBean.getMessage();

                        File file;
                        // Either side above 300 px counts as large: 301x200 is compressed before
                        // upload, and 300x300 is uploaded unchanged.
                        boolean isLargeImage = isLargeImage(message.getWidth(), message.getHeight());

                        if (isLargeImage) {
                            file = CompressImageUtils.thirdCompress(new File(message.getLocalPath()));
                        } else {
                            file = new File(message.getLocalPath());
                        }

                        boolean isUploadSuccess = false;
                        try {
                            // The no-argument execute() runs the request on this IO thread and
                            // returns the Response directly. The callback set here only reports
                            // upload progress through upProgress.
                            Response response = OkGo.<String>post("http://api.chat-app.example/api/im/upload/image")
                                    .tag(this)
                                    .headers("YYJ-APP-VERSION", "20171204")
                                    .connTimeOut(120000)
                                    .params("file", file)
                                    .setCallback(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            handleUploadResponse(s, call, response);
                                        }

                                        private void handleUploadResponse(String s, Call call, Response response) {

                                        }

                                        @Override
                                        public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                            super.upProgress(currentSize, totalSize, progress, networkSpeed);
                                            Log.v(TAG, "upProgress -- " + totalSize + "  " + currentSize + "  " + progress + "  " + networkSpeed + "," + Thread.currentThread());
                                            // progress is a 0 to 1 fraction turned into a whole
                                            // percent. For example, 0.4567 becomes 4567 after
                                            // rounding and 45 after integer division by 100, and
                                            // 0.99996 becomes 100.
                                            int sendProgress = (Math.round(progress * 10000) / 100);
                                            chatBean.setSendStatus(1);
                                            chatBean.setProcess(sendProgress);
                                            // The progress bar stays visible until 100 percent is
                                            // reached.
                                            chatBean.setShowProcess(sendProgress < 100);

                                            //update listView
                                            updateItemProgress(chatBean.getPosition(), sendProgress);
                                        }
                                    })
                                    .execute();

                            // Success needs an HTTP success code, a non-empty body, a parsed
                            // HttpResponse and a true status flag. Only then are the URL and
                            // thumbnail stored on the message that is sent next.
                            if (response.isSuccessful() && response.body() != null) {
                                String body = response.body().string();
                                if (!TextUtils.isEmpty(body)) {
                                    Type type = new TypeToken<HttpResponse<ImageModel>>() {
                                    }.getType();
                                    HttpResponse<ImageModel> httpResponse = Convert.fromJson(body, type);
                                    if (httpResponse != null) {
                                        if (httpResponse.isStatus()) {
                                            ImageModel imageModel = httpResponse.getData();
                                            message.setSourceUrl(imageModel.getUrl());
                                            message.setThumbnailUrl(imageModel.getThumbnail());
                                            isUploadSuccess = true;
                                            Log.v("----------------upload success---------------");
                                        } else {
                                            Log.v(TAG, "upload fail : httpResponse : " + httpResponse.getMessage());
                                            isUploadSuccess = false;
                                        }
                                    } else {
                                        isUploadSuccess = false;
                                    }
                                } else {
                                    isUploadSuccess = false;
                                }
                            } else {
                                Log.v(TAG, "response.isSuccessful() " + response.isSuccessful() + ", " + response.body());
                                if (response.body() != null) {
                                    // The body is closed on the failure path, because nothing else
                                    // reads it there.
                                    response.body().close();
                                }
                                isUploadSuccess = false;
                            }

                        } catch (IOException e) {
                            // An IOException leaves isUploadSuccess false, so the row below is
                            // marked -1.
                            Log.i(TAG, " -----IOException printStackTrace-----");
                        }

                        Log.v(TAG, "isUploadSuccess : " + isUploadSuccess);
                        chatBean.setShowProcess(false);
                        // A status of 1 here only means the upload succeeded. Status 0 is set
                        // later by onMessageSendSuccess, once the IM server confirms the message.
                        chatBean.setSendStatus(isUploadSuccess ? 1 : -1);

                        return chatBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatBean>() {
                    @Override
                    public void onCompleted() {
                        Log.v(TAG, " -----call onCompleted-----");
                        // Final statuses are written on the IO thread, and this single redraw
                        // after the last row is what shows them.
                        chatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.v(TAG, " -----call onError-----" + e);
                    }

                    @Override
                    public void onNext(ChatBean chatBean) {
                        Log.v(TAG, " -----call onNext-----");
                        sendGroupMessage(chatBean.getMessage());
                    }
                });
    }

    private boolean isLargeImage(int width, int height) {
        // Both sides are compared against 300 separately, so one long side is enough to trigger
        // compression.
        return width > 300 || height > 300;
    }

    private static String localVoiceFileName(String fileName) {
        // File.getName keeps only the last part, so "a/b/c.m4a" gives "c.m4a". Empty input, "."
        // and ".." are replaced by the current time in milliseconds plus ".m4a", which keeps the
        // file inside the audio storage folder.
        String name = TextUtils.isEmpty(fileName) ? "" : new File(fileName).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) {
            return System.currentTimeMillis() + ".m4a";
        }
        return name;
    }

    private void sendLocationMessage(double latitude, double longitude, String address, String imagePath) {
        Log.v(TAG, "locationActivityResult : " + latitude + ", " + longitude + "," + address);
        // Locations need no upload. The message is sent at once, its row is added as pending, and
        // the list scrolls to the new row.
        QXGroupLocationMessage message = QXMessageCreator.createQXGroupLocationMessage(
                groupBean.getGroupId(),
                AuthManager.getUid(getContext()),
                AuthManager.getName(getContext()),
                AuthManager.getAvatar(getContext()),
                latitude, longitude, address, groupBean.getGroupType());
        sendGroupMessage(message);
        ChatBean chatBean = new ChatBean(message);
        chatBean.setSendStatus(1);
        chatBeans.add(chatBean);
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * Works like sendImageMessages: it builds one row per picked file, shows the rows with
     * progress, then uploads only those rows.
     */
    private void sendDocumentMessages(final ArrayList<String> docPaths) {

        final List<ChatBean> chatBeans = new ArrayList<>();
        for (String docPath : docPaths) {
            File docFile = new File(docPath);
            QXGroupDocumentMessage message = new QXGroupDocumentMessage();
            message.setGroupId(groupBean.getGroupId());
            message.setSendTime(System.currentTimeMillis());
            message.setLocalPath(docPath);
            message.setGroupName(groupBean.getGroupName());
            message.setGroupType(groupBean.getGroupType());
            message.setUserId(AuthManager.getUid(mContext));
            message.setName(AuthManager.getName(mContext));
            message.setAvatar(AuthManager.getAvatar(mContext));
            message.setFileName(docFile.getName());

            try {
                // If the size cannot be computed, the exception is only logged and the message is
                // sent without a size.
                String fileSizes = Utils.getFileSizes(docFile);
                message.setSize(fileSizes);//size
            } catch (Exception e) {
                e.printStackTrace();
            }

            ChatBean chatBean = new ChatBean(message);
            chatBean.setShowProcess(true);
            chatBean.setPosition(this.chatBeans.size());
            this.chatBeans.add(chatBean);
            chatBeans.add(chatBean);
        }
        chatAdapter.notifyDataSetChanged();
        scrollToBottom();
        uploadDocumentBeans(chatBeans);
    }

    private void uploadDocumentBeans(final List<ChatBean> chatBeans) {
        Observable.just(chatBeans)
                .flatMap(new Func1<List<ChatBean>, Observable<ChatBean>>() {
                    @Override
                    public Observable<ChatBean> call(List<ChatBean> chatBeans) {
                        return Observable.from(chatBeans);
                    }
                })
                .map(new Func1<ChatBean, ChatBean>() {
                    @Override
                    public ChatBean call(final ChatBean chatBean) {
                        // Works like the image upload without the compression step. On success it
                        // records the server's content type and URL on the message, and a null
                        // parsed response counts as a failure.
                        boolean isUploadSuccess = false;
                        QXGroupDocumentMessage message = (QXGroupDocumentMessage) chatBean.getMessage();
                        Log.v(TAG, "------message.getLocalPath()------" + message.getLocalPath() + "," + Thread.currentThread());
                        try {
                            Response response = OkGo.<String>post("http://api.chat-app.example/api/im/upload/file")
                                    .tag(this)
                                    .headers("YYJ-APP-VERSION", "20171204")
                                    .connTimeOut(120000)
                                    .params("file", new File(message.getLocalPath()))
                                    .setCallback(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            handleUploadResponse(s, call, response);
                                        }

                                        private void handleUploadResponse(String s, Call call, Response response) {

                                        }

                                        @Override
                                        public void upProgress(long currentSize, long totalSize, float progress,
                                                               long networkSpeed) {
                                            super.upProgress(currentSize, totalSize, progress, networkSpeed);
                                            // The percentage is computed with the same formula as
                                            // for images: 0.5 becomes 5000 and then 50.
                                            int sendProgress = (Math.round(progress * 10000) / 100);
                                            chatBean.setSendStatus(1);
                                            chatBean.setProcess(sendProgress);
                                            chatBean.setShowProcess(sendProgress < 100);

                                            //update listView
                                            updateItemProgress(chatBean.getPosition(), sendProgress);
                                        }
                                    })
                                    .execute();

                            if (response.isSuccessful() && response.body() != null) {
                                String body = response.body().string();
                                if (!TextUtils.isEmpty(body)) {
                                    Type type = new TypeToken<HttpResponse<DocumentBean>>() {
                                    }.getType();
                                    HttpResponse<DocumentBean> httpResponse = Convert.fromJson(body, type);
                                    if (httpResponse != null && httpResponse.isStatus()) {
                                        DocumentBean docInfo = httpResponse.getData();
                                        message.setFileType(docInfo.getContentType());
                                        message.setUrl(docInfo.getUrl());
                                        isUploadSuccess = true;
                                        Log.v("----------------upload success---------------");
                                    } else {
                                        isUploadSuccess = false;
                                    }
                                } else {
                                    isUploadSuccess = false;
                                }
                            } else {
                                Log.v(TAG, "response.isSuccessful() " + response.isSuccessful() + ", " + response.body());
                                if (response.body() != null) {
                                    response.body().close();
                                }
                                isUploadSuccess = false;
                            }
                        } catch (IOException e) {
                            Log.i(TAG, " -----IOException printStackTrace-----");
                        }

                        chatBean.setShowProcess(false);
                        // Documents follow the same status rule as images: 1 after a good upload,
                        // -1 otherwise. Status 0 comes later from the IM callback.
                        chatBean.setSendStatus(isUploadSuccess ? 1 : -1);
                        return chatBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatBean>() {
                    @Override
                    public void onCompleted() {
                        Log.v(TAG, " -----call onCompleted-----");
                        chatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.v(TAG, " -----call onError-----" + e);
                    }

                    @Override
                    public void onNext(ChatBean chatBean) {
                        Log.v(TAG, " -----call onNext-----");
                        sendGroupMessage(chatBean.getMessage());
                    }
                });
    }


    /**
     * update process
     *
     * @param position
     * @param sendProgress
     */
    private void updateItemProgress(int position, int sendProgress) {
        // Converts an adapter position into a child index among the visible rows. For position 27
        // with the first visible row at 20, that is child 7. Rows that are off screen give an
        // out-of-range index, getChildAt returns null, and only the bean fields keep the progress
        // until the next redraw.
        int current = position - mListView.getFirstVisiblePosition();
        View view = mListView.getChildAt(current);
        Log.v(TAG, "updateListViewItemProcess ---" + view + ", position = " + position);
        if (view != null) {
            Object tag = view.getTag();
            Log.e(TAG, "call updateListViewItemProcess " + tag + ", position = " + position);
            // Only image and document holders show a progress bar; any other row type is left
            // unchanged.
            if (tag instanceof ChatAdapter.ViewHolderDocument) {
                ((ChatAdapter.ViewHolderDocument) tag).updateProgress(sendProgress);
            }
            if (tag instanceof ChatAdapter.ViewHolderImg) {
                ((ChatAdapter.ViewHolderImg) tag).updateProgress(sendProgress);
            }
        }
    }

    private File mCameraFile;

    private Uri getCameraImageUri() {
        // The file is kept in mCameraFile so onActivityResult can find the photo later. The method
        // returns null when storage is unmounted or the folder cannot be created.
        mCameraFile = createImageFile(0, 0);
        return mCameraFile == null ? null : Uri.fromFile(mCameraFile);
    }


    private File createImageFile(int width, int height) {
        // 外部存储
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }

        String storageDir = Environment.getExternalStorageDirectory() + SAVE_PATH_IN_SDCARD;

        File dir = new File(storageDir);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return null;
            }
        }

        // 拍照的照片，使用时间戳命名
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is IMG_, a timestamp to the second, the size, then ".jpg". With 0 and 0 it ends
        // in "_0x0_.jpg", so two shots in the same second get the same name.
        return new File(dir.getPath() + File.separator + "IMG_" + timeStamp + "_" + width + "x" + height + "_" + "." + "jpg");
    }


    private void openImageSelector() {
        Intent intent = new Intent(mContext, MultiImageSelectorActivity.class);
        // The selector shows no camera entry, because grid position 1 already launches the camera
        // on its own.
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, false);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, IMAGE_SELECT_MAX_COUNT);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);
        startActivityForResult(intent, PICTURE_PICKER_REQ_CODE);
    }


    @Override
    public void onQXMessageReceive(QXGroupMessage chatMessage) {
        // Messages from other groups are skipped, and this group's messages are appended at the
        // bottom.
        if (groupBean == null || chatMessage == null) return;
        if (chatMessage.getGroupId() != groupBean.getGroupId()) {
            Log.v(TAG, "groupId not same , skip this message.");
        } else {
            Log.v("call onQXMessageReceive " + chatMessage.getUserId() + ", " + chatMessage.getName() +
                    ", " + chatMessage.toDisplayMessage());
            ChatBean chatBean = new ChatBean(chatMessage);
            chatBeans.add(chatBean);
            chatAdapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    @Override
    public void onQXMessageCanceled(QXGroupMessage groupMessage) {
        Log.v(TAG, "call onQXMessageCanceled " + groupMessage);
        if (groupBean == null || groupMessage == null || chatBeans == null || chatBeans.size() == 0) {
            return;
        }

        for (ChatBean bean : chatBeans) {
            // Rows are matched by server sn, and a null sn never matches. The row's message is
            // swapped for the cancel message so the adapter draws the recall, and only the first
            // match is changed.
            if (groupMessage.getSn() != null && groupMessage.getSn().equals(bean.getMessage().getSn())) {
                Log.v(TAG, "find onQXMessageCanceled " + groupMessage);
                if (groupMessage instanceof QXCancelMessage) {
                    Log.v(TAG, "撤销了消息");
                    bean.setMessage(groupMessage);
                    chatAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    @Override
    public void onMessageSendSuccess(QXGroupMessage chatMessage) {
        // Rows are matched by client message id. For a recall, the row takes the cancel message.
        // Otherwise the server's sn is copied onto the local message, which lets a later recall be
        // matched by sn.
        if (chatMessage.getGroupId() == groupBean.getGroupId()) {
            Log.v(TAG, "call onMessageSendSuccess " + chatMessage.toTransactString());
            for (ChatBean chatBean : chatBeans) {
                QXGroupMessage bean = chatBean.getMessage();
                if (chatMessage.getClientMessageId() != null
                        && chatMessage.getClientMessageId().equals(bean.getClientMessageId())) {
                    Log.v(TAG, "find onMessageSendSuccess " + chatMessage);
                    if (chatMessage instanceof QXCancelMessage) {
                        chatBean.setMessage(chatMessage);
                        chatBean.setSendStatus(0);
                    } else {
                        chatBean.setSendStatus(0);
                        bean.setSn(chatMessage.getSn());
                    }
                    chatAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            Log.v(TAG, "------onMessageSendSuccess not this group skip it -----:" + chatMessage.toTransactString());
        }
    }

    @Override
    public void onMessageSendError(QXGroupMessage chatMessage) {
        if (chatMessage.getGroupId() == groupBean.getGroupId()) {
            Log.v(TAG, "call onMessageSendError " + chatMessage.toTransactString());
            for (ChatBean chatBean : chatBeans) {
                QXGroupMessage bean = chatBean.getMessage();
                if (chatMessage.getClientMessageId() != null
                        && chatMessage.getClientMessageId().equals(bean.getClientMessageId())) {
                    Log.v(TAG, "find onMessageSendError " + chatMessage);
                    // A failed recall only shows a toast. The original row keeps its status and
                    // content.
                    if (chatMessage instanceof QXCancelMessage) {
                        Toaster.showShort(mContext, "撤销消息失败");
                    } else {
                        chatBean.setSendStatus(-1);
                        chatAdapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        } else {
            Log.v(TAG, "------onMessageSendError not this groupId : chat groupId = " +
                    groupBean.getGroupId() + ", " + chatMessage.getGroupId() + "," + chatMessage.toTransactString());
        }
    }

    @Subscribe
    public void rxBusMessageList(ArrayList<QXGroupMessage> list) {
        Log.v(TAG, "call rxBusMessageList " + list);
        // Only the first element's group id is checked, so the whole list is taken as belonging to
        // one group.
        if (list == null || list.size() == 0) return;
        if (list.get(0).getGroupId() != groupBean.getGroupId()) {
            return;
        }

        if (chatBeans == null) {
            chatBeans = new ArrayList<>();
        } else {
            // The list is cleared in place so the adapter keeps the same instance. The posted
            // messages then replace every row, and the list jumps to the top.
            chatBeans.clear();
        }
        for (QXGroupMessage chatMessage : list) {
            chatBeans.add(new ChatBean(chatMessage));
        }
        chatAdapter.notifyDataSetChanged();
        mListView.setSelection(0);
    }

    /**
     * These presenter-view callbacks do nothing here. getDownloadManger and getPicturesSucess
     * return null.
     */
    @Override
    public DownloadManager getDownloadManger() {
        return null;
    }

    @Override
    public String getPicturesSucess(List<String> pictures) {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showEmpty(String message) {

    }


    EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
        @Override
        public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
            // The delete key removes text through delClick. Big-image emoticons do nothing. Emoji
            // and other emoticons insert their text and are not sent.
            if (isDelBtn) {
                SimpleCommonUtils.delClick(ekBar.getEtChat());
            } else {
                if (o == null)
                    return;
                if (actionType == Constants.EMOTICON_CLICK_BIGIMAGE) {
                    if (o instanceof EmoticonEntity) {
                    }
                } else {
                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    } else if (o instanceof EmoticonEntity) {
                        content = ((EmoticonEntity) o).getContent();
                    }
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // The text is inserted at the selection start, so any selected text stays and
                    // the emoticon goes in front of it.
                    int index = ekBar.getEtChat().getSelectionStart();
                    Editable editable = ekBar.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        }

    };


    @Override
    public void OnFuncPop(int height) {
        scrollToBottom();
    }

    @Override
    public void OnFuncClose() {

    }

    private void scrollToBottom() {
        // The 100 ms delay lets the list finish laying out after a data change or resize before
        // the last row is selected.
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.setSelection(mListView.getCount() - 1);
            }
        }, 100);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resetting on pause closes any open panel, so the fragment does not come back with it
        // expanded.
        this.ekBar.reset();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.get().unregister(this);
        QXIMClient.unregisterMessageReceiveListener(this);
        QXIMClient.unregisterQXMessageSendStateListener(this);
        // Runs after the listeners are removed and uses the application object, because the
        // activity may be going away.
        FixFocusedViewLeak.fixFocusedViewLeak(getActivity().getApplication());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result lets PermissionGen call the matching PermissionSuccess or
        // PermissionFail method for codes 100, 101 and 102.
        PermissionGen.onRequestPermissionsResult(ChatFragment.this, requestCode, permissions, grantResults);
    }

    @OnTouch(R.id.lv_chat_list)
    boolean onListViewTouch(MotionEvent event) {
        // Swipe-to-load is only active when a project name or customer number was supplied.
        if (!TextUtils.isEmpty(projectName) || !TextUtils.isEmpty(customerNumber)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ekBar.reset();
                    // touchStartY is a raw screen Y, and -1 means no start yet. A MOVE with no
                    // earlier DOWN takes its own Y as the start.
                    touchStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (touchStartY == -1) {
                        touchStartY = (int) event.getRawY();
                    }
                    scrollDeltaY = (int) event.getRawY() - touchStartY;
                    break;
                case MotionEvent.ACTION_UP:
                    touchStartY = -1;
                    // A downward drag of more than 15 px loads history, but only when the top row
                    // is visible. For example, a start at 400 and an end at 420 gives 20, and 420
                    // to 410 gives -10, which does nothing.
                    if (scrollDeltaY > 15) {//scroll down
                        if (firstVisibleItem == 0) {
                            loadMoreHistory();
                        }
                    } else if (scrollDeltaY < -15) {//scroll up

                    }
                    break;
            }
        }
        // Returning false lets the ListView still handle the touch and scroll normally.
        return false;
    }

    private void dismissRecordingDialog() {
        // The recording dialog belongs to ChatActivity. Under any other host, the dialog steps are
        // skipped.
        if (mActivity instanceof ChatActivity) {
            ((ChatActivity) mActivity).getDialogManager().stopAnimation();
            ((ChatActivity) mActivity).getDialogManager().dismissDialog();
        }
    }

    @OnTouch(R.id.btn_voice)
    boolean onVoiceBtnTouch(MotionEvent event) {
        int action = event.getAction();
        // x and y are relative to the voice button, which isTouchOutsideVoice compares against its
        // size.
        int x = (int) event.getX();
        int y = (int) event.getY();


        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // DOWN runs the steps in order: set the recorder listener, reset, then enter
                // RECORDING, which prepares the recorder. isRecording becomes true only once the
                // recorder reports it is ready through the handler.
                VoiceRecorder.getInstance().setOnAudioStateListener(audioStateListener);
                // 初始化参数
                resetRecordState();
                // 设置录音状态：按着说话的状态
                setVoiceState(VOICE_STATE_RECORDING);
                ekBar.getBtnVoice().setBackgroundResource(R.drawable.btn_voice_press);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (isRecording) {
                    if (isTouchOutsideVoice(x, y)) {
                        setVoiceState(VOICE_STATE_WANT_CANCEL);
                    } else {
                        // 最长录音限制
                        if (System.currentTimeMillis() - recordStartTime > RECORD_MAX_TIME
                                && voiceState == VOICE_STATE_RECORDING) {
                            // After RECORD_MAX_TIME (60000 ms) of recording, the clip is sent with
                            // a fixed length of 60. voiceState is set directly to OVERTIME, so
                            // later MOVE events skip this block and the later UP matches neither
                            // send branch.
                            voiceState = VOICE_STATE_OVERTIME;
                            // release recorder
                            dismissRecordingDialog();
                            VoiceRecorder.getInstance().release();
                            // send message.
                            String fileUrl = VoiceRecorder.getInstance().getFilePath();
                            File file = new File(fileUrl);
                            QXGroupVoiceMessage voiceMessage = QXMessageCreator.createQXGroupVoiceMessage(
                                    groupBean.getGroupId(),
                                    AuthManager.getUid(getContext()),
                                    AuthManager.getName(getContext()),
                                    AuthManager.getAvatar(getContext()), groupBean.getGroupType());
                            voiceMessage.setLength(60);

                            ChatBean chatBean = new ChatBean(voiceMessage);
                            chatBean.setSendStatus(1);
                            voiceMessage.setLocalUrl(fileUrl);
                            sendVoiceMessage(chatBean, true);
                        }

                        // Once overtime, the state is never switched back to RECORDING, because
                        // that would prepare a new recording.
                        if (voiceState != VOICE_STATE_OVERTIME) {
                            setVoiceState(VOICE_STATE_RECORDING);
                        }
                    }
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                ekBar.getBtnVoice().setBackgroundResource(R.drawable.btn_voice_nomal);
                // If the recorder was not prepared during this press, the too-short dialog is
                // shown and the handler dismisses it after 1200 ms.
                if (!isAudioPrepared) {
                    resetRecordState();
                    if (mActivity instanceof ChatActivity) {
                        ((ChatActivity) mActivity).getDialogManager().showRecordingDialog();
                        ((ChatActivity) mActivity).getDialogManager().tooShort();
                    }
                    handler.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS, 1200);
                } else {
                    long current = System.currentTimeMillis();
                    long inTime = current - recordStartTime;
                    Log.v(TAG, "======= inTime = " + inTime + " ===== isRecording = " + isRecording);
                    // The press must last more than 1000 ms after the recorder was ready. The
                    // length is whole seconds, so 2500 ms becomes 2.
                    if (isRecording && inTime > 1000) {// 在录制时间内,退出当前界面或抬起手指 录制完成.
                        if (VOICE_STATE_RECORDING == voiceState) {
                            // release recorder
                            dismissRecordingDialog();
                            VoiceRecorder.getInstance().release();
                            // send message.
                            String fileUrl = VoiceRecorder.getInstance().getFilePath();
                            Log.v(TAG, "call sendVoiceMessage " + fileUrl + ", misSeconds = " + inTime + "， file.length() = " + new File(fileUrl).length());

                            QXGroupVoiceMessage voiceMessage = QXMessageCreator.createQXGroupVoiceMessage(
                                    groupBean.getGroupId(),
                                    AuthManager.getUid(getContext()),
                                    AuthManager.getName(getContext()),
                                    AuthManager.getAvatar(getContext()), groupBean.getGroupType());
                            voiceMessage.setLength((int) (inTime / 1000));

                            ChatBean chatBean = new ChatBean(voiceMessage);
                            chatBean.setSendStatus(1);
                            voiceMessage.setLocalUrl(fileUrl);
                            sendVoiceMessage(chatBean, true);
                        } else if (VOICE_STATE_WANT_CANCEL == voiceState) {
                            //cancel record
                            dismissRecordingDialog();
                            VoiceRecorder.getInstance().cancel();
                        }
                    } else {// 说话时间短录制失败
                        // A short press such as 800 ms discards the recording. In RECORDING state
                        // the too-short message shows and closes after 1200 ms; otherwise the
                        // dialog closes at once.
                        VoiceRecorder.getInstance().cancel();
                        if (VOICE_STATE_RECORDING == voiceState) {
                            if (mActivity instanceof ChatActivity) {
                                ((ChatActivity) mActivity).getDialogManager().tooShort();
                            }
                            handler.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS, 1200);
                        } else {
                            dismissRecordingDialog();
                        }
                    }
                }
                // Every UP ends with a reset, so the next press starts with cleared flags and a
                // new start time.
                resetRecordState();
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                ekBar.getBtnVoice().setBackgroundResource(R.drawable.btn_voice_nomal);
                // A cancelled touch always discards the recording and closes the dialog later
                // through the handler.
                VoiceRecorder.getInstance().cancel();
                handler.sendEmptyMessageDelayed(MSG_DIALOG_DISMISS, 1200);
                resetRecordState();
                break;
            }
        }
        return false;
    }

    /**
     * Uploads the recorded file on an IO thread, then sends the message. When needAddToChatList is
     * true, the row is appended only after the upload finishes; retries pass false because the row
     * already exists.
     */
    private void sendVoiceMessage(final ChatBean chatBean, final boolean needAddToChatList) {
        chatBean.setSendStatus(1);
        final QXGroupVoiceMessage message = (QXGroupVoiceMessage) chatBean.getMessage();

        Log.v(TAG, "call message.getLocalUrl = " + message.getLocalUrl());
        Observable.create(new Observable.OnSubscribe<ChatBean>() {
            @Override
            public void call(Subscriber<? super ChatBean> subscriber) {
                boolean isUploadSuccess = false;

                try {
                    // Voice uploads use a 60000 ms connect timeout, half the 120000 ms used for
                    // images and documents.
                    Response response = OkGo.<String>post("http://api.chat-app.example/api/im/upload/file")
                            .tag(this)
                            .headers("YYJ-APP-VERSION", "20171204")
                            .connTimeOut(60000)
                            .params("file", new File(message.getLocalUrl()))
                            .setCallback(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    handleUploadResponse(s, call, response);
                                }

                                private void handleUploadResponse(String s, Call call, Response response) {

                                }

                                @Override
                                public void upProgress(long currentSize, long totalSize, float progress,
                                                       long networkSpeed) {
                                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                                    int sendProgress = (Math.round(progress * 10000) / 100);
                                    chatBean.setSendStatus(1);
                                    chatBean.setProcess(sendProgress);
                                    chatBean.setShowProcess(sendProgress < 100);

                                    //update listView
                                    updateItemProgress(chatBean.getPosition(), sendProgress);
                                }
                            })
                            .execute();

                    if (response.isSuccessful() && response.body() != null) {
                        String body = response.body().string();
                        if (!TextUtils.isEmpty(body)) {
                            Type type = new TypeToken<HttpResponse<DocumentBean>>() {
                            }.getType();
                            HttpResponse<DocumentBean> httpResponse = Convert.fromJson(body, type);
                            if (httpResponse.isStatus()) {
                                DocumentBean docInfo = httpResponse.getData();
                                message.setUrl(docInfo.getUrl());
                                isUploadSuccess = true;
                                Log.v(TAG, "----------------sendVoiceMessage upload success---------------");
                            } else {
                                isUploadSuccess = false;
                                Log.v(TAG, "----------------httpResponse.isStatus() false---------------");
                            }
                        } else {
                            isUploadSuccess = false;
                        }
                    } else {
                        Log.v(TAG, "sendVoiceMessage response.isSuccessful() " + response.isSuccessful() + ", " + response.body());
                        isUploadSuccess = false;
                    }
                } catch (IOException e) {
                    Log.i(TAG, " -----sendVoiceMessage IOException printStackTrace-----");
                }
                chatBean.setShowProcess(false);
                chatBean.setSendStatus(isUploadSuccess ? 1 : -1);

                // Success emits the row and then completes. Failure goes to onError, and because
                // the subscription wraps this Subscriber in a SafeSubscriber, the following
                // onCompleted is not delivered to it.
                if (isUploadSuccess) {
                    subscriber.onNext(chatBean);
                } else {
                    subscriber.onError(null);
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatBean>() {
                    @Override
                    public void onCompleted() {
                        // 添加到界面上.
                        if (needAddToChatList) {
                            // On success the row is added only here, after onNext has already
                            // handed the message to QXIMClient.
                            chatBeans.add(chatBean);
                            scrollToBottom();
                            chatAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the row is still added, marked -1, so the user can retry it
                        // with the send-fail button.
                        chatBean.setSendStatus(-1);
                        if (needAddToChatList) {
                            chatBeans.add(chatBean);
                            scrollToBottom();
                        }
                        chatAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(ChatBean chatBean) {
                        sendToServer(chatBean);
                    }

                    private void sendToServer(ChatBean chatBean) {
                        // Voice goes straight to QXIMClient and skips sendGroupMessage, so no
                        // MessageSendEvent is posted for voice messages.
                        QXIMClient.sendMessage(chatBean.getMessage());
                    }
                });
    }

    private void resetRecordState() {
        isRecording = false;
        isAudioPrepared = false;
        // The start time is reset here, so recording length is measured from the latest reset,
        // normally the DOWN of the current press.
        recordStartTime = System.currentTimeMillis();
        setVoiceState(VOICE_STATE_NORMAL);
    }


    private boolean isTouchOutsideVoice(int x, int y) {
        // The area reaches 50 px above and below the button but not past its sides. For a button
        // 120 px tall, y = -40 counts as inside, while y = -60 or y = 171 counts as outside.
        return x < 0 || x > ekBar.getBtnVoice().getWidth()
                || y < -50 || y > ekBar.getBtnVoice().getHeight() + 50;
    }

    /**
     * The states work together with isRecording and isAudioPrepared: NORMAL after a reset,
     * RECORDING while held inside the button, WANT_CANCEL after dragging outside, and OVERTIME
     * after the length cap.
     */
    private int voiceState = VOICE_STATE_NORMAL;

    private void setVoiceState(int state) {
        // Setting the current state again does nothing, so repeated MOVE events inside the button
        // neither prepare the recorder again nor rewrite the label.
        if (voiceState != state) {
            voiceState = state;
            switch (voiceState) {
                case VOICE_STATE_NORMAL:
                    ekBar.getBtnVoice().setText(R.string.str_audiorecbtn_normal);
                    break;
                case VOICE_STATE_RECORDING:
                    // prepare the recorder only once per touch
                    if (!isAudioPrepared) {
                        // isAudioPrepared is also what UP checks to tell a real recording attempt
                        // from an aborted one.
                        isAudioPrepared = true;
                        VoiceRecorder.getInstance().prepareAudio();
                    }
                    ekBar.getBtnVoice().setText(R.string.str_audiorecbtn_recording);
                    // The dialog's recording view is updated only after the recorder is ready.
                    // Dragging back inside before then just restores the label.
                    if (isRecording && mActivity instanceof ChatActivity) {
                        ((ChatActivity) mActivity).getDialogManager().recording();

                    }
                    break;
                case VOICE_STATE_WANT_CANCEL:
                    ekBar.getBtnVoice().setText(R.string.str_audiorecbtn_want_cancel);
                    if (mActivity instanceof ChatActivity) {
                        ((ChatActivity) mActivity).getDialogManager().wangToCancel();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    private static final int VOICE_STATE_NORMAL = 0x1;
    private static final int VOICE_STATE_RECORDING = 0x2;
    private static final int VOICE_STATE_WANT_CANCEL = 0x3;
    private static final int VOICE_STATE_OVERTIME = 0x4;

    /**
     * The recorder's ready signal is forwarded to the handler, which shows the dialog and sets
     * isRecording on the handler's thread instead of in the callback itself.
     */
    VoiceRecorder.AudioStateListener audioStateListener = new VoiceRecorder.AudioStateListener() {
        @Override
        public void onPrepared() {
            handler.sendEmptyMessage(MSG_AUDIO_PREPARED);
        }
    };

    @Subscribe
    public void rxBusClearChatMessage(ClearEvent clearEvent) {
        if (chatBeans != null) {
            // The list is cleared in place so the adapter keeps its reference, and the empty list
            // then shows.
            chatBeans.clear();
        }
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * touchStartY uses -1 to mean no drag has started. scrollDeltaY keeps the last MOVE's offset
     * for UP to read.
     */
    int touchStartY = -1;

    int scrollDeltaY;


    public final int refresh_status_refreshing = 1;


    public final int refresh_status_completed = 0;

    /**
     * 下拉刷新是是否在加载更多,当前是否在加载更多数据.
     */
    int loadingStatus = refresh_status_completed;

    private void loadMoreHistory() {
        // Nothing happens while a load is running, or while fewer than 20 rows are shown, which
        // means the first page was not full.
        if (loadingStatus == refresh_status_refreshing || chatBeans.size() < 20) return;
        refreshProgressBar.setVisibility(View.VISIBLE);
        Observable observable = Observable.create(new Observable.OnSubscribe<List<ChatBean>>() {
            @Override
            public void call(Subscriber<? super List<ChatBean>> subscriber) {
                loadingStatus = refresh_status_refreshing;
                // The offset is the current row count, so 20 rows ask for rows 20 to 39. Rows sent
                // or received in this session are included in that count.
                subscriber.onNext(queryChatBeans(groupBean.getGroupId(), 20, chatBeans.size()));
                subscriber.onCompleted();
            }
        });
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        loadingStatus = refresh_status_completed;
                        refreshProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        appendHistory((List<ChatBean>) o);
                    }

                    private void appendHistory(List<ChatBean> beanList) {
                        if (beanList != null) {
                            // Older rows are added at the top. Selecting index beanList.size()
                            // keeps the row the user was looking at in view: with 20 rows added,
                            // index 20 is the former first row.
                            chatBeans.addAll(0, beanList);
                            chatAdapter.notifyDataSetChanged();
                            mListView.setSelection(beanList.size());
                        }
                    }
                });
    }

    /**
     * The handler dispatches on these message codes, which are kept apart from the activity
     * request codes.
     */
    private static final int MSG_AUDIO_PREPARED = 0X110;
    private static final int MSG_VOICE_CHANGED = 0X111;
    private static final int MSG_DIALOG_DISMISS = 0X112;

    /**
     * A single animation is tracked for the whole list, so starting playback on one row stops the
     * one before it.
     */
    private AnimationDrawable voiceAnimation;


    /**
     * 录音
     */
    private static final int RECORD_MAX_TIME = 60 * 1000;

    /**
     * isRecording is set only by MSG_AUDIO_PREPARED, isAudioPrepared only by entering RECORDING,
     * and resetRecordState clears both.
     */
    private boolean isRecording;
    private boolean isAudioPrepared;
    private long recordStartTime;


    /**
     * The Handler is bound to the looper of the thread that builds the fragment. Delayed
     * dismissals and the recorder's ready signal therefore run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    if (mActivity instanceof ChatActivity) {
                        ((ChatActivity) mActivity).getDialogManager().showRecordingDialog();
                        ((ChatActivity) mActivity).getDialogManager().startAnimation();
                    }
                    // isRecording turns true only here, so MOVE events before this point do not
                    // check the cancel area or the length cap.
                    isRecording = true;
                    Log.v(TAG, "handleMessage : RecorderConstant.MSG_AUDIO_PREPARED ");
                    break;
                case MSG_VOICE_CHANGED:
                    Log.v(TAG, "handleMessage : RecorderConstant.MSG_VOICE_CHANGED ");
                    VoiceRecorder.getInstance().getVoiceVolume(7);
                    break;
                case MSG_DIALOG_DISMISS:
                    Log.v(TAG, "handleMessage : RecorderConstant.MSG_DIALOG_DISMISS ");
                    dismissRecordingDialog();
                    break;
            }
        }
    };


    @OnClick(R.id.btn_voice_or_text)
    public void onVoiceButtonClick(View v) {
        // Request code 102 connects this request to applyRecordAudioSuccess and
        // applyRecordAudioFail.
        PermissionGen.with(ChatFragment.this)
                .addRequestCode(102)
                .permissions(permission.RECORD_AUDIO)
                .request();
    }

    @PermissionSuccess(requestCode = 102)
    public void applyRecordAudioSuccess() {
        Log.v(TAG, "申请录音权限成功");
        // The input bar switches between voice and text only once recording permission is granted.
        ekBar.toggleVoiceText();
    }

    @PermissionFail(requestCode = 102)
    public void applyRecordAudioFail() {
        Log.v(TAG, "申请录音权限失败");
        // On denial, a dialog that cannot be dismissed by tapping outside offers to open this
        // app's details screen in system settings.
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        dialog.setTitle(getResources().getString(R.string.permission_request_title));
        dialog.setMessage("在设置-应用-装修助手-权限中开启录音权限,以正常使用发送语音功能");
        dialog.setCancelable(false);
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package name is placed in a package: URI, which the application-details
                // settings action needs to know which app to show.
                intent.setData(Uri.fromParts("package", mActivity.getPackageName(), null));
                startActivityForResult(intent, 0);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }

    private void sendGroupMessage(QXGroupMessage message) {
        try {
            // QXIMClient sends the message, then a MessageSendEvent with projectId and the display
            // text is posted on RxBus. Any exception is only logged, so the caller's row stays at
            // status 1 until a send-state callback changes it.
            QXIMClient.sendMessage(message);
            MessageSendEvent event = new MessageSendEvent("i_send_message_process", projectId, message.toDisplayMessage());
            RxBus.get().post(event);
        } catch (Exception e) {
            e.printStackTrace();
            Log.w(TAG, "call sendMessage but send fail : " + e);
        }
    }
}
