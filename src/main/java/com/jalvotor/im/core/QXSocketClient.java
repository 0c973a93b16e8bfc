/*
 * Maintains one WebSocket IM connection: it logs in with a bound key, sends and acknowledges
 * messages, and routes each incoming frame by its business id to storage and to registered
 * listeners. Connection events and incoming text arrive as Messages on a dedicated HandlerThread
 * and are handled by handleMessage, which passes frames to dispatchIncomingMessage. Database
 * writes go through a second Handler on the same thread, keyed by a work type in Message.what, and
 * every listener callback is posted to the main thread. Outgoing group and cancel messages wait in
 * pendingMessages until a server receipt arrives, until they expire after 60 seconds, or until
 * they are resent after the next login success. A 30-second heartbeat on the same thread probes
 * the link, triggers a reconnect when nothing has been received for 30 seconds, and expires stale
 * pending messages. init must run before any frame arrives or any message is sent, because
 * workHandler is created there.
 */
package com.jalvotor.im.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.jalvotor.im.core.callback.OnConnectStateListener;
import com.jalvotor.im.core.callback.OnExecutiveListener;
import com.jalvotor.im.core.callback.OnMessageReceiveListener;
import com.jalvotor.im.core.callback.OnOtherPlaceLoginListener;
import com.jalvotor.im.core.callback.OnProjectListener;
import com.jalvotor.im.core.callback.OnProjectMessageListener;
import com.jalvotor.im.core.callback.OnQXCustomerMessageListener;
import com.jalvotor.im.core.callback.OnQXMessageSendStateListener;
import com.jalvotor.im.core.callback.OnQXWorkMessageListener;
import com.jalvotor.im.dao.GroupMessageDao;
import com.jalvotor.im.dao.GroupMessageDaoImpl;
import com.jalvotor.im.dao.entity.GroupMessageEntity;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.jalvotor.im.exception.QXIMException;
import com.jalvotor.im.message.QXBase;
import com.jalvotor.im.message.QXCustomer;
import com.jalvotor.im.message.cancel.QXCancelMessage;
import com.jalvotor.im.message.executive.NewQXExecutiveMessage;
import com.jalvotor.im.message.group.QXGroupMessage;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXReceiptMessage;
import com.jalvotor.im.message.heart.QXHeartbeatMessage;
import com.jalvotor.im.message.login.QXLoginMessage;
import com.jalvotor.im.message.login.QXLogoutMessage;
import com.jalvotor.im.message.project.QXProjectCreatedMessage;
import com.jalvotor.im.message.project.QXProjectMessage;
import com.jalvotor.im.message.project.QXWorkMessage;
import com.jalvotor.im.message.receipt.QXReceiptErrorMessage;
import com.jalvotor.im.message.receipt.QXReceiptSuccessMessage;
import com.jalvotor.im.utils.Log;
import com.jalvotor.im.utils.LogTime;
import com.jalvotor.im.utils.NetUtils;
import com.jalvotor.im.utils.QXBusinessID;
import com.jalvotor.im.utils.QXMessageCreator;

import java.nio.channels.NotYetConnectedException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;

/**
 * Singleton that is also the Handler.Callback of mStateMessageHandler, so its handleMessage runs
 * on the check-message-coming thread, not the caller's thread.
 */
public class QXSocketClient implements Handler.Callback {

    private static QXSocketClient instance;
    /**
     * Bound to the main looper; each listener notification is posted through it, so listeners run
     * on the UI thread no matter which thread produced the event.
     */
    private static Handler mainHandler;
    private String serverUrl;
    private String userSessionType;

    private String loginKey;

    /**
     * Stamped by openConnect2 and reset to 0 on close or error events, so the next connect()
     * passes the 30-second throttle in canReconnect at once.
     */
    private long lastConnectAttemptTime;

    private WebSocketClientImpl webSocket;

    private QXHeartbeatMessage heartbeatMessage = new QXHeartbeatMessage();

    /**
     * Set by unbind and cleared by bind; while set, isLoginAllowed is false, so an open event no
     * longer sends an automatic login.
     */
    private boolean unbound = false;

    /**
     * Written when the socket opens and on every incoming frame, and seeded in the constructor;
     * checkRetryConnect and isHeartbeatTimeout measure silence from it.
     */
    private long lastReceiveTime;

    /**
     * Holds the value lastReceiveTime had before the newest frame, so the heartbeat branch can
     * measure the gap between the last two receipts.
     */
    private long previousReceiveTime;

    private Context context;

    /**
     * Written only by sendHeartbeatMessage(String), not by the periodic heartbeat, and read by the
     * CLOSING branch of openConnect2.
     */
    private long lastHeartbeatSendTime;

    private List<OnConnectStateListener> connectStateListeners = new CopyOnWriteArrayList<OnConnectStateListener>();
    private List<OnMessageReceiveListener> messageReceiveListeners = new CopyOnWriteArrayList<>();
    private List<OnQXMessageSendStateListener> sendStateListeners = new CopyOnWriteArrayList<>();
    private List<OnExecutiveListener> executiveListeners = new CopyOnWriteArrayList<>();
    private List<OnProjectMessageListener> projectMessageListeners = new CopyOnWriteArrayList<>();
    private List<OnProjectListener> projectListeners = new CopyOnWriteArrayList<>();
    private List<OnOtherPlaceLoginListener> otherPlaceLoginListeners = new CopyOnWriteArrayList<>();
    private List<OnQXWorkMessageListener> workMessageListeners = new CopyOnWriteArrayList<>();
    private GroupMessageDao groupMessageDao = new GroupMessageDaoImpl();
    private List<OnQXCustomerMessageListener> customerMessageListeners = new CopyOnWriteArrayList<>();

    /**
     * Counts heartbeat probes sent by openConnect2 while the socket reports OPEN; any incoming
     * frame resets it to 0.
     */
    private int heartbeatRetryCount;

    //for heartbeat
    public Handler mStateMessageHandler;

    /**
     * Copy-on-write, so loops over it can remove entries (through onMessageSendSuccess/Error)
     * while they iterate over a snapshot.
     */
    private List<QXGroupMessage> pendingMessages = new CopyOnWriteArrayList<>();

    /**
     * Reschedules itself, so one chain runs every 30 s on the check thread from construction until
     * that looper quits. It uses the two-argument overload, so lastHeartbeatSendTime is not
     * updated.
     */
    private final Runnable heartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            sendHeartbeatMessage(true, "HeartbeatWorker");
            //keep beat 30s;
            mStateMessageHandler.postDelayed(heartbeatRunnable, 30000);
        }
    };
    /**
     * Used only by execute; nothing in this class submits work to it itself.
     */
    private ExecutorService executorService = Executors.newCachedThreadPool();

    /**
     * Created in init and null before it; postWorkMessage depends on it.
     */
    private Handler workHandler;

    /**
     * Hosts mStateMessageHandler, workHandler and the heartbeat, so socket events, dispatch and
     * database writes all run one at a time in posting order.
     */
    private HandlerThread checkMessageThread = new HandlerThread("check-message-coming");

    /**
     * The thread must be started before getLooper is called. Seeding lastReceiveTime with the
     * current time keeps the first checkRetryConnect from treating startup as 30 s of silence. The
     * first heartbeat fires 30 s after construction.
     */
    private QXSocketClient() {
        checkMessageThread.start();
        lastReceiveTime = LogTime.getLogTime();
        mStateMessageHandler = new Handler(checkMessageThread.getLooper(), this);

        mainHandler = new Handler(Looper.getMainLooper());
        mStateMessageHandler.postDelayed(heartbeatRunnable, 30000);
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, so later calls
     * return the existing object without synchronizing.
     */
    public static QXSocketClient getInstance() {
        if (instance == null) {
            synchronized (QXSocketClient.class) {
                if (instance == null) {
                    instance = new QXSocketClient();
                }
            }

        }
        return instance;
    }

    /**
     * Runs the task on a cached thread pool, which reuses idle threads and creates new ones as
     * needed.
     */
    public void execute(Runnable run) {
        executorService.execute(run);
    }

    /**
     * Stores the connection settings and builds workHandler. Until this has run, any path that
     * calls postWorkMessage would dereference a null handler.
     */
    public void init(Context context, String serverUrl, String sessionType) {
        this.context = context;
        this.serverUrl = serverUrl;
        this.userSessionType = sessionType;
        // Work types: 1 is the caller's own new message, 2 is incoming data or a receipt, 3 is a
        // confirmed cancel and 4 is a project message.
        this.workHandler = new Handler(checkMessageThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The cancel test must come first: QXCancelMessage is stored in the
                // List<QXGroupMessage> pendingMessages, so it is also a QXGroupMessage and would
                // otherwise be saved as a plain group message.
                if (msg.obj instanceof QXCancelMessage) {
                    saveCancelMessage((QXCancelMessage) msg.obj, msg.what == 2);
                } else if (msg.obj instanceof QXGroupMessage) {
                    // Only work type 2 marks the message unread. Type 1 (a message the user just
                    // sent) and type 3 save it as read.
                    saveGroupMessage((QXGroupMessage) msg.obj, msg.what == 2);
                    Log.v("成功保存收到的消息");
                } else if (msg.obj instanceof QXReceiptSuccessMessage) {
                    final QXReceiptSuccessMessage message = (QXReceiptSuccessMessage) msg.obj;
                    handleReceiptSuccess(message);
                } else if (msg.obj instanceof QXReceiptErrorMessage) {
                    final QXReceiptErrorMessage message = (QXReceiptErrorMessage) msg.obj;
                    handleReceiptError(message);
                } else if (msg.obj instanceof QXProjectMessage) {
                    updateProjectStatus((QXProjectMessage) msg.obj);
                }
            }
        };
    }

    /**
     * Changes storage only for id 4301 with a non-null status. Other project ids reaching here are
     * logged and otherwise ignored.
     */
    private void updateProjectStatus(QXProjectMessage message) {
        Log.v("call modifyProjectStatus " + message);
        if (4301 == message.getId() && message.getProjectStatus() != null) {
            ProjectEntity.modifyProjectStatus(message.getProjectId(), message.getProjectStatus());
        }
    }

    /**
     * Marks the stored original, found by sn, as canceled, then makes the cancel notice the
     * project's last displayed message.
     */
    private void saveCancelMessage(QXCancelMessage msg, boolean unRead) {
        groupMessageDao.modifyCancelFlag(msg.getSn(), true);
        ProjectEntity.updateLastMessage(msg.getClientMessageId(),
                msg.toDisplayMessage(),
                msg.getGroupId(),
                msg.getSendTime(), unRead);
    }

    /**
     * Persists the message, then refreshes the project's last-message preview using the same
     * client id, group and send time.
     */
    private void saveGroupMessage(QXGroupMessage message, boolean unRead) {
        GroupMessageEntity msg = new GroupMessageEntity(message);
        groupMessageDao.save(msg);
        ProjectEntity.updateLastMessage(message.getClientMessageId(),
                message.toDisplayMessage(),
                message.getGroupId(),
                message.getSendTime(), unRead);
        Log.v("save saveQXMessage success : content =" + msg.getContent());
    }

    /**
     * Status 2 is written for a confirmed send, together with the server's sn for that client
     * message id.
     */
    private void handleReceiptSuccess(QXReceiptSuccessMessage message) {
        groupMessageDao.modifyStatus(message.getClientMessageId(), message.getSn(), 2);
        ProjectEntity.updateLastMessageStatus(message.getClientMessageId(), 2);
    }

    /**
     * Status 3 is written for a failed send; no sn is stored because the server assigned none.
     */
    private void handleReceiptError(QXReceiptErrorMessage message) {
        groupMessageDao.modifyStatus(message.getClientMessageId(), null, 3);
        ProjectEntity.updateLastMessageStatus(message.getClientMessageId(), 3);
    }

    /**
     * Parses the frame once as QXBase to read its business id. Each parse* helper returns non-null
     * only when the frame is of its kind, and the first matching branch wins, so the order of the
     * branches decides the category. Null or empty text is ignored.
     */
    private void dispatchIncomingMessage(String message) {
        if (message == null || "".equals(message)) {
            return;
        }
        final QXBase qxBase = JSON.parseObject(message, QXBase.class);
        final int busId = qxBase.getId();
        QXReceiptSuccessMessage successMessage;
        QXReceiptErrorMessage errorMessage;
        QXGroupMessage groupMessage;
        QXCancelMessage cancelMessage;
        QXProjectMessage projectMapMessage;
        QXWorkMessage workMessage;
        QXCustomer qxCustomer;
        NewQXExecutiveMessage executiveMessage;
        QXProjectCreatedMessage projectCreatedMessage;
        if (QXBusinessID.isHeartbeatMessage(busId)) { //heartbeat
            // Reports the link as opened again when the last two receipts are at least 60 s apart.
            // For example, a previous frame at 0 s and this heartbeat at 70 s notifies every
            // connect-state listener.
            Log.v("收到心跳回执包");

            if (LogTime.getLogTime() - this.previousReceiveTime >= 60 * 1000) {
                for (final OnConnectStateListener l : connectStateListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onConnectOpened();
                        }
                    });
                }
            }
        } else if (QXBusinessID.isLoginErrorMessage(busId)) {
            // Every login failure sends onLoginError with the fixed key below; a frame that also
            // contains the specific phrase checked next also triggers onOtherPlaceLogin.
            Log.v("长链接登录失败");
            for (final OnOtherPlaceLoginListener l : otherPlaceLoginListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onLoginError("im.userlogin.userIsNotExsit");
                    }
                });
            }
            if (message.contains("用户不存在")) {
                for (final OnOtherPlaceLoginListener l : otherPlaceLoginListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onOtherPlaceLogin();
                        }
                    });
                }
            }
        } else if (QXBusinessID.isLoginByOtherPlace(busId)) {
            Log.v("收到异地登录的消息");
            for (final OnOtherPlaceLoginListener l : otherPlaceLoginListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onOtherPlaceLogin();
                    }
                });
            }
        } else if (QXBusinessID.isLoginSuccessMessage(busId)) {
            Log.v("长链接登录成功");
            // After a successful login, every message still pending is resent. The fresh send time
            // restarts its 60-second expiry window, and addPending is false because it is already
            // in the list.
            for (final QXGroupMessage m : pendingMessages) {
                try {
                    m.setSendTime(System.currentTimeMillis());
                    sendGroupMessage(m, false);
                } catch (QXIMException e) {
                    Log.v("重发消息失败 throw QXIMException");
                }
            }
        } else if ((successMessage = QXBusinessID.parseReceiptMessageSuccessMessage(busId, message)) != null) {
            // The receipt update is queued even when no pending message matches. Send-state
            // listeners are notified only when one is found, and findPendingMessage has then
            // copied the server's sn onto it.
            final QXGroupMessage m = findPendingMessage(successMessage.getClientMessageId(), successMessage.getSn());
            postWorkMessage(successMessage, 2);
            onMessageSendSuccess(m);
        } else if ((errorMessage = QXBusinessID.parseReceiptMessageErrorMessage(busId, message)) != null) {
            // An error receipt carries no sn, so an empty string is passed and overwrites the
            // pending message's sn.
            final QXGroupMessage m = findPendingMessage(errorMessage.getClientMessageId(), "");
            postWorkMessage(errorMessage, 2);
            onMessageSendError(m);
        } else if ((groupMessage = QXBusinessID.parseQXGroupMessage(busId, message)) != null) {
            try {
                // Incoming text bodies are Base64; a null body decodes as empty. If decoding
                // throws, the error is logged and the body is kept as received.
                if (groupMessage instanceof QXGroupTextMessage) {
                    QXGroupTextMessage textMessage = (QXGroupTextMessage) groupMessage;
                    String content = textMessage.getData() == null ? "" : textMessage.getData();
                    textMessage.setData(new String(Base64.decode(content, Base64.NO_WRAP)));
                }
            } catch (Exception e) {
                Log.e("消息使用Base64加密失败:" + e.getMessage());
            }

            Log.v("recv groupMessage : " + groupMessage.toTransactString());
            dispatchGroupMessage(groupMessage);
        } else if ((cancelMessage = QXBusinessID.parseCancelMessage(busId, message)) != null) {
            //save cancel
            postWorkMessage(cancelMessage, 2);
            // The cancel is queued for storage as unread before the listeners are notified.
            for (final OnMessageReceiveListener l : messageReceiveListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onQXMessageCanceled(cancelMessage);
                    }
                });
            }
        } else if (busId == 9991) { //cancel message receipt
            // Receipt for a cancel this client sent. The matched pending cancel is stored with
            // work type 3 (not unread), and onMessageSendSuccess removes it from the pending list.
            // The parsed receipt is used without a null check.
            QXReceiptSuccessMessage msg = QXBusinessID.parseCancelMessageReceiptSuccess(busId, message);
            QXGroupMessage m = findPendingMessage(msg.getClientMessageId(), msg.getSn());
            if (m != null) {
                postWorkMessage(m, 3);
            }
            onMessageSendSuccess(m);
        } else if (busId == 9992) {
            // A failed cancel writes nothing to storage; it only leaves the pending list and
            // notifies listeners of the error.
            QXReceiptErrorMessage msg = QXBusinessID.parseCancelMessageReceiptFail(busId, message);
            QXGroupMessage m = findPendingMessage(msg.getClientMessageId(), "");
            onMessageSendError(m);
        } else if ((executiveMessage = QXBusinessID.parseQXExecutiveMessage(busId, message)) != null) {
            // These id checks only choose a log line; every executive message is acknowledged and
            // dispatched the same way.
            if (busId == 3051) {
                Log.v("行政日志消息:" + message);
            }
            if (busId == 3031) {
                Log.v("行政通知消息:" + message);
            }
            if (busId == 3041) {
                Log.v("行政任务消息:" + message);
            }
            if (busId == 3040) {
                Log.v("任务回复消息:" + message);
            }
            if (busId == 3061) {
                Log.v("审批消息：" + message);
            }
            // The server's msgId is acknowledged before listeners see the message;
            // sendReceiptMessage skips ids that are not positive.
            sendReceiptMessage(executiveMessage.getMsgId());
            for (final OnExecutiveListener l : executiveListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onExecutive(executiveMessage);
                    }
                });
            }
        } else if ((projectMapMessage = QXBusinessID.parseQXProjectMessage(busId, message)) != null) {
            sendReceiptMessage(projectMapMessage.getMsgId());
            // Only id 4301 is persisted (status update) and reported as completed; every other
            // project id goes to the project-message listeners with no storage.
            if (busId == 4301) {
                postWorkMessage(projectMapMessage, 4);
                for (final OnProjectListener l : projectListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onProjectCompleted(projectMapMessage);
                        }
                    });
                }
            } else {
                for (final OnProjectMessageListener l : projectMessageListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onProjectMessageReceive(projectMapMessage);
                        }
                    });
                }
            }
        } else if ((workMessage = QXBusinessID.parseWorkMessage(busId, message)) != null) {
            // Work messages are acknowledged and passed to listeners only; nothing is stored.
            sendReceiptMessage(workMessage.getMsgId());
            for (final OnQXWorkMessageListener l : workMessageListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onQXWorkMessage(workMessage);
                    }
                });
            }
        } else if ((projectCreatedMessage = QXBusinessID.parseQXProjectCreatedMessage(busId, message)) != null) {
            sendReceiptMessage(projectCreatedMessage.getMsgId());
            for (final OnProjectListener l : projectListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onProjectCreated(projectCreatedMessage);
                    }
                });
            }
        } else {//自定义消息
            // Any frame matching no known kind ends here. It is acknowledged only if it carries a
            // positive msgId, and listeners receive the raw text with its business id.
            qxCustomer = JSON.parseObject(message, QXCustomer.class);
            if (qxCustomer != null && qxCustomer.getMsgId() > 0) {
                sendReceiptMessage(qxCustomer.getMsgId());
            }
            if (customerMessageListeners == null) {
                return;
            }
            for (final OnQXCustomerMessageListener l : customerMessageListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onQXCustomerMessage(busId, message);
                    }
                });
            }
        }
    }

    /**
     * A null message, meaning the receipt matched nothing pending, produces no removal and no
     * notification.
     */
    private void onMessageSendSuccess(final QXGroupMessage m) {
        if (m != null) {
            pendingMessages.remove(m);
            for (final OnQXMessageSendStateListener e : sendStateListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        e.onMessageSendSuccess(m);
                    }
                });
            }
        }
    }

    /**
     * Same contract as onMessageSendSuccess; also called by checkProcessQXGroupMessage for
     * messages that expired.
     */
    private void onMessageSendError(final QXGroupMessage m) {
        if (m != null) {
            pendingMessages.remove(m);
            for (final OnQXMessageSendStateListener e : sendStateListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        e.onMessageSendError(m);
                    }
                });
            }
        }
    }

    /**
     * Returns the first pending message with the given client id, or null. It overwrites that
     * message's sn as a side effect, so callers pass the receipt's sn or an empty string.
     */
    private QXGroupMessage findPendingMessage(String clientMessageId, String sn) {
        QXGroupMessage groupMessage = null;
        for (QXGroupMessage m : pendingMessages) {
            if (m.getClientMessageId().equals(clientMessageId)) {
                groupMessage = m;
                groupMessage.setSn(sn);
                break;
            }
        }
        return groupMessage;
    }

    /**
     * Stores the message as unread, acknowledges its msgId to the server, then notifies the
     * receive listeners.
     */
    private void dispatchGroupMessage(final QXGroupMessage groupMessage) {
        if (groupMessage != null) {
            //save to db
            postWorkMessage(groupMessage, 2);

            sendReceiptMessage(groupMessage.getMsgId());
            for (final OnMessageReceiveListener a : messageReceiveListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        a.onQXMessageReceive(groupMessage);
                    }
                });
            }
        }
    }

    /**
     * Ids of 0 or less are not acknowledged. A send failure is logged and swallowed, but
     * sendRawText still starts a reconnect first.
     */
    private void sendReceiptMessage(long msgId) {
        if (msgId > 0) {
            QXReceiptMessage receiptMessage = new QXReceiptMessage(msgId);
            try {
                sendRawText(receiptMessage.toTransactString());
            } catch (QXIMException exception) {
                exception.printStackTrace();
                Log.w("sendQXMessageReceipt error : " + exception);
            }
        }
    }

    /**
     * Queues the message on the check thread's work handler, with workType in what and the message
     * in obj, so storage happens in posting order on that thread.
     */
    private void postWorkMessage(QXBase message, int workType) {
        Message msg = workHandler.obtainMessage();
        msg.what = workType;
        msg.obj = message;
        workHandler.sendMessage(msg);
    }

    /**
     * The login is delayed 500 ms on the check thread and sent without a reconnect on failure. If
     * the socket opens later, handleMessage sends the login again, because unbound is now false.
     */
    public void bind(String loginKey) {
        this.loginKey = loginKey;
        this.unbound = false;
        this.mStateMessageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendLoginMessage(QXSocketClient.this.loginKey, false);
            }
        }, 500);
    }

    /**
     * Sets unbound before sending so that a reconnect that completes later will not log in again.
     * The logout is sent without reconnecting, and a failure is reported to the connect-state
     * listeners.
     */
    public void unbind(String loginKey) {
        this.unbound = true;

        try {
            QXLogoutMessage logoutMessage = new QXLogoutMessage(loginKey);
            sendRawTextWithRetry(logoutMessage.toTransactString(), false);
        } catch (final QXIMException exception) {
            exception.printStackTrace();
            Log.i("send QXMessageLogout hit error ");
            for (final OnConnectStateListener l : connectStateListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onConnectError(exception.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Does nothing within 30 s of the last attempt, or while the socket is open or connecting.
     * With no network it only logs, so the attempt time is not stamped.
     */
    public void connect() {
        if (!canReconnect())
            return;
        if (webSocket == null || (!webSocket.isOpen() && !webSocket.isConnecting())) {
            if (!NetUtils.isNetworkAvailable(context)) {
                Log.i("Network can not work.");
            } else {
                openConnect2();
            }
        }
    }


    /**
     * Skips the 30-second throttle; without network it reports an error to the listeners instead
     * of connecting.
     */
    public void retryConnect() {
        try {
            if (!NetUtils.isNetworkAvailable(context)) {
                for (final OnConnectStateListener l : connectStateListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onConnectError("网络没有连接");
                        }
                    });
                }
            } else {
                openConnect2();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when more than 126 s have passed since the last receipt and at least two probes
     * went unanswered. For example, 130 s of silence with heartbeatRetryCount 2 closes the socket,
     * while 130 s with a count of 1 sends another probe.
     */
    private boolean isHeartbeatTimeout() {
        long elapsedTime = LogTime.getLogTime() - lastReceiveTime;
        elapsedTime = elapsedTime / 1000;
        Log.v("连接状态正常, 没有收到心跳的时间 : " + (elapsedTime) + ", 重新发送的次数 ： " + heartbeatRetryCount);
        if (elapsedTime > 126 && heartbeatRetryCount >= 2) {
            return true;
        }
        return false;
    }

    /**
     * Stamps the attempt time, then acts on the socket's ready state. Each new client gets
     * mStateMessageHandler, so its events come back into handleMessage.
     */
    private void openConnect2() {
        Log.v("call openConnect()");
        lastConnectAttemptTime = LogTime.getLogTime();
        if (webSocket == null) {
            webSocket = new WebSocketClientImpl(serverUrl, mStateMessageHandler);
            webSocket.connect();
        } else {
            Log.v("当前连接状态 : " + webSocket.getReadyState());
            // An OPEN socket may still be unresponsive: it is closed after repeated silent probes,
            // otherwise probed again with a heartbeat.
            if (webSocket.getReadyState() == WebSocket.READYSTATE.OPEN) {
                if (isHeartbeatTimeout()) {
                    Log.v("假死了，关闭连接，等待重新家里连接");
                    webSocket.close();
                } else {
                    Log.v("发送心跳包试试，能不能收到回执");
                    sendHeartbeatMessage(false, "openConnect()");
                    heartbeatRetryCount++;
                }
            } else if (webSocket.getReadyState() == WebSocket.READYSTATE.CLOSED ||
                    webSocket.getReadyState() == WebSocket.READYSTATE.NOT_YET_CONNECTED) {
                // A closed or never-connected client is detached with unAttachHandler and
                // replaced; an IllegalStateException from this is logged and the attempt ends.
                try {
                    Log.v("重新建立连接......");
                    webSocket.unAttachHandler();
                    webSocket = new WebSocketClientImpl(serverUrl, mStateMessageHandler);
                    webSocket.connect();
                } catch (IllegalStateException e) {
                    Log.v("connect hit IllegalStateException : " + e.getMessage());
                }
            } else if (webSocket.getReadyState() == WebSocket.READYSTATE.CLOSING) {
                Log.v("正在关闭连接.");
                // lastHeartbeatSendTime is written only by sendHeartbeatMessage(String). For
                // example, with that value 130 s old, a socket still CLOSING is replaced; at 100 s
                // it is left alone.
                long elapseTime = LogTime.getLogTime() - lastHeartbeatSendTime;
                elapseTime = elapseTime / 1000;
                // still closing 120s after the last heartbeat: open a new connection
                if (elapseTime >= 120) {
                    webSocket.unAttachHandler();
                    webSocket = new WebSocketClientImpl(serverUrl, mStateMessageHandler);
                    webSocket.connect();
                }
            } else if (webSocket.getReadyState() == WebSocket.READYSTATE.CONNECTING) {
                Log.v("正在连接中....");
            }
        }
    }

    /**
     * Example: with an attempt at 100 s, a call at 115 s returns false and a call at 130 s returns
     * true. Close and error events reset the stamp to 0, which makes it true at once.
     */
    private boolean canReconnect() {
        long tryTime = LogTime.getLogTime();
        return tryTime - lastConnectAttemptTime >= 30000;
    }

    /**
     * Quitting the thread also stops the heartbeat chain and workHandler, because both run on that
     * looper.
     */
    public void close() {
        if (webSocket != null) {
            webSocket.close();
        }
        if (checkMessageThread != null) {
            checkMessageThread.quit();
        }
    }

    /**
     * False while no socket has been created yet.
     */
    public boolean isOpen() {
        return webSocket == null ? false : webSocket.isOpen();
    }

    /**
     * Every register method ignores null and duplicates; every unregister method ignores null. The
     * copy-on-write lists let dispatch loops keep iterating while listeners change.
     */
    public void registerOnProjectMessageListener(OnProjectMessageListener listener) {
        if (listener != null && !projectMessageListeners.contains(listener)) {
            projectMessageListeners.add(listener);
        }
    }

    public void unregisterOnProjectMessageListener(OnProjectMessageListener listener) {
        if (listener != null) {
            projectMessageListeners.remove(listener);
        }
    }

    public void registerOnExecutiveListener(OnExecutiveListener listener) {
        if (listener != null && !executiveListeners.contains(listener)) {
            executiveListeners.add(listener);
        }
    }

    public void unregisterOnExecutiveListener(OnExecutiveListener listener) {
        if (listener != null) {
            executiveListeners.remove(listener);
        }
    }

    public void registerOnProjectCreatedListener(OnProjectListener listener) {
        if (listener != null && !projectListeners.contains(listener)) {
            projectListeners.add(listener);
        }
    }

    public void unregisterOnProjectCreatedListener(OnProjectListener listener) {
        if (listener != null) {
            projectListeners.remove(listener);
        }
    }

    public void registerOnOtherPlaceLoginListener(OnOtherPlaceLoginListener listener) {
        if (listener != null && !otherPlaceLoginListeners.contains(listener)) {
            otherPlaceLoginListeners.add(listener);
        }
    }

    public void unregisterOnOtherPlaceLoginListener(OnOtherPlaceLoginListener listener) {
        if (listener != null) {
            otherPlaceLoginListeners.remove(listener);
        }
    }

    public void registerOnQXWorkMessageListener(OnQXWorkMessageListener listener) {
        if (listener != null && !workMessageListeners.contains(listener)) {
            workMessageListeners.add(listener);
        }
    }

    public void unregisterOnQXWorkMessageListener(OnQXWorkMessageListener listener) {
        if (listener != null) {
            workMessageListeners.remove(listener);
        }
    }

    public void registerOnQXCustomerMessageListener(OnQXCustomerMessageListener listener) {
        if (listener != null && !customerMessageListeners.contains(listener)) {
            customerMessageListeners.add(listener);
        }
    }

    public void unregisterOnQXCustomerMessageListener(OnQXCustomerMessageListener listener) {
        if (listener != null) {
            customerMessageListeners.remove(listener);
        }
    }

    public void registerConnectStateChangeListener(OnConnectStateListener listener) {
        if (listener != null && !connectStateListeners.contains(listener)) {
            connectStateListeners.add(listener);
        }
    }

    public void unregisterConnectStateChangeListener(OnConnectStateListener listener) {
        if (listener != null) {
            connectStateListeners.remove(listener);
        }
    }

    public void registerMessageReceiveListener(OnMessageReceiveListener listener) {
        if (listener != null && !messageReceiveListeners.contains(listener)) {
            messageReceiveListeners.add(listener);
        }
    }

    public void unregisterMessageReceiveListener(OnMessageReceiveListener listener) {
        if (listener != null) {
            messageReceiveListeners.remove(listener);
        }
    }

    public void registerQXMessageSendStateListener(OnQXMessageSendStateListener listener) {
        if (listener != null && !sendStateListeners.contains(listener)) {
            sendStateListeners.add(listener);
        }
    }

    public void unregisterQXMessageSendStateListener(OnQXMessageSendStateListener listener) {
        if (listener != null) {
            sendStateListeners.remove(listener);
        }
    }

    /**
     * A null or empty key sends nothing. Any exception, including QXIMException from a closed
     * socket, is reported to the connect-state listeners rather than rethrown.
     */
    private void sendLoginMessage(final String loginKey, boolean retry) {
        try {
            if (loginKey != null && !"".equals(loginKey)) {
                QXLoginMessage qxLoginMessage = new QXLoginMessage(loginKey);
                qxLoginMessage.setUserSessionType(userSessionType);

                Log.e("mOfflineMessageWorker", "send sendLoginMessage hit");
                sendRawTextWithRetry(qxLoginMessage.toTransactString(), retry);
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
            Log.i("send sendLoginMessage hit error : " + exception);
            for (final OnConnectStateListener l : connectStateListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onConnectError(exception.getMessage());
                    }
                });
            }
        }
    }

    /**
     * Queues the message as pending and sends it. QXIMException (unchecked) reaches the caller
     * when the socket is not connected, but the message stays pending for a resend after login or
     * expiry after 60 s.
     */
    public void sendMessage(QXGroupMessage message) {
        sendGroupMessage(message, true);
    }

    /**
     * addPending is false only on the resend path, where the message is already in the list.
     */
    private void sendGroupMessage(QXGroupMessage message, boolean addPending) {
        Log.v("sendMessage : " + message);
        if (message != null) {
            // A message with no client id is new: it gets a UUID and is stored locally as read
            // (work type 1). One that already has an id is a resend and gets a fresh send time.
            if (message.getClientMessageId() == null || "".equals(message.getClientMessageId())) {
                message.setClientMessageId(UUID.randomUUID().toString());
                postWorkMessage(message, 1);
            } else {
                message.setSendTime(System.currentTimeMillis());
            }
            // The message joins the pending list before the send is attempted, so a failed send
            // still leaves it there to be resent or expired.
            if (addPending && !pendingMessages.contains(message)) {
                pendingMessages.add(message);
            }
            if (message instanceof QXGroupTextMessage) {
                QXGroupTextMessage textMessage = (QXGroupTextMessage) message;
                // Only the transmitted copy is Base64-encoded; the original keeps its plain text
                // for storage, the pending list and listener callbacks. The copy takes over the
                // id, client id and at-list.
                String content = Base64.encodeToString(textMessage.getData().getBytes(), Base64.NO_WRAP);
                QXGroupTextMessage encodedMessage = QXMessageCreator.createQXGroupTextMessage(
                        textMessage.getGroupId(),
                        textMessage.getUserId(),
                        textMessage.getName(), null, content, textMessage.getGroupType());
                encodedMessage.setId(textMessage.getId());
                encodedMessage.setClientMessageId(textMessage.getClientMessageId());
                encodedMessage.setAtList(textMessage.getAtList());
                sendRawText(encodedMessage.toTransactString());
            } else {
                sendRawText(message.toTransactString());
            }
        }
    }

    /**
     * Unlike sendGroupMessage, this always refreshes the send time and is never stored on send. A
     * send failure is reported to the connect-state listeners instead of being thrown, and the
     * cancel stays pending.
     */
    public void sendMessage(QXCancelMessage cancelMessage) {
        if (cancelMessage != null) {
            if (cancelMessage.getClientMessageId() == null || "".equals(cancelMessage.getClientMessageId())) {
                cancelMessage.setClientMessageId(UUID.randomUUID().toString());
            }
            cancelMessage.setSendTime(System.currentTimeMillis());
            if (!pendingMessages.contains(cancelMessage)) {
                pendingMessages.add(cancelMessage);
            }
            try {
                sendRawText(cancelMessage.toTransactString());
            } catch (final QXIMException exception) {
                Log.v("连接已经断开,撤销失败:" + cancelMessage);
                exception.printStackTrace();
                for (final OnConnectStateListener l : connectStateListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onConnectError(exception.getMessage());
                        }
                    });
                }
            }
        }
    }

    /**
     * Default send path: a not-connected failure also starts a reconnect.
     */
    private void sendRawText(String content) {
        sendRawTextWithRetry(content, true);
    }

    /**
     * With no socket nothing is sent and no exception is raised, but the silence check still runs.
     */
    private void sendRawTextWithRetry(String content, boolean retry) {
        if (this.webSocket != null) {
            Log.v("call sendText : " + content + ", socket is connect : " + this.webSocket.isOpen());
        }
        try {
            if (this.webSocket != null) {
                this.webSocket.send(content);
            }
            // Runs after every send attempt, whatever the retry flag, so 30 s without any incoming
            // frame triggers retryConnect.
            checkRetryConnect();
        } catch (final WebsocketNotConnectedException exception) {
            Log.v("sendMessage WebsocketNotConnectedException ");
            for (final OnConnectStateListener l : connectStateListeners) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        l.onConnectError(exception.getMessage());
                    }
                });
            }
            if (retry) {
                retryConnect();
            }
            // Callers get a new QXIMException; the library exception is not attached to it.
            throw new QXIMException();
        }
    }

    /**
     * True only for a non-empty key that has not been unbound.
     */
    private boolean isLoginAllowed() {
        return !(loginKey == null || "".equals(loginKey)) && !unbound;
    }

    /**
     * arg1 selects the event: 1 opened, 2 closed (code in arg2, reason in obj), 3 error (text in
     * obj), 4 incoming text in obj. Returning false lets Handler.handleMessage run afterwards.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.arg1) {
            case 1:
                // Counting the open as a receipt restarts the 30-second silence window used by
                // checkRetryConnect.
                lastReceiveTime = LogTime.getLogTime();
                for (OnConnectStateListener l : connectStateListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onConnectOpened();
                        }
                    });
                }
                // Logs in on every open while a key is bound, which restores the session after
                // each reconnect; retry=true lets a failed send start another reconnect.
                if (isLoginAllowed()) {
                    Log.v("------------ connect success , start send login message ------------");
                    sendLoginMessage(loginKey, true);
                }
                break;

            case 2:
                final int closeCode = msg.arg2;
                // A null obj becomes an empty reason, so listeners never receive null.
                final String closeReason = msg.obj == null ? "" : msg.obj.toString();
                for (final OnConnectStateListener l : connectStateListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                l.onConnectClosed(closeCode, closeReason);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                // Clearing the stamp lets the next connect() run immediately instead of waiting
                // out the 30-second throttle.
                lastConnectAttemptTime = 0;
                break;
            case 3:
                final String errorText = msg.obj == null ? "" : msg.obj.toString();
                for (final OnConnectStateListener l : connectStateListeners) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                l.onConnectError(errorText);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                lastConnectAttemptTime = 0;
                break;
            case 4:
                // Any frame, not only a heartbeat reply, proves the link is alive: it rolls the
                // receive times and clears the probe count before dispatch.
                previousReceiveTime = lastReceiveTime;
                lastReceiveTime = LogTime.getLogTime();
                heartbeatRetryCount = 0;
                if (msg.obj != null && msg.obj instanceof String) {
                    dispatchIncomingMessage(msg.obj.toString());
                }
                break;
        }
        return false;
    }

    /**
     * Same as the two-argument form with retry, but it also records the send time read by the
     * CLOSING branch of openConnect2, after logging the interval since the previous call in
     * seconds.
     */
    public void sendHeartbeatMessage(String who) {
        sendHeartbeatMessage(true, who);
        if (lastHeartbeatSendTime > 0) {
            Log.v("发送心跳的时间间隔：" + (LogTime.getLogTime() - lastHeartbeatSendTime) / 1000);
        }
        lastHeartbeatSendTime = LogTime.getLogTime();
    }

    /**
     * Does nothing at all, not even the pending-message expiry, while no socket exists. Send
     * failures are logged and swallowed, so the reconnect check and the expiry still run.
     */
    public void sendHeartbeatMessage(boolean retry, String who) {
        if (webSocket != null) {
            Log.v("发送心跳包 : " + who);
            try {
                webSocket.send(heartbeatMessage.toTransactString());
            } catch (WebsocketNotConnectedException | NotYetConnectedException e) {
                e.printStackTrace();
                Log.w("sendHeartbeatMessage Exception : e = " + e);
            }
            if (retry) {
                checkRetryConnect();
            }
            checkProcessQXGroupMessage();
        }
    }

    /**
     * Example: with the last frame received 31 s ago, any send or periodic heartbeat calls
     * retryConnect, which bypasses the 30-second throttle.
     */
    public void checkRetryConnect() {
        long startCheckTime = LogTime.getLogTime();
        if (startCheckTime - this.lastReceiveTime >= 30000) {
            /*如果发送消息的时候，首先判断 收到服务端的消息的返回时间是否超出30s
            * 超过30s则认为链接断开，没有返回，此时，重新链接试试
            */
            Log.v("没有收到心跳了,我要重新连接试试!");
            retryConnect();
        }
    }

    /**
     * Expires pending messages older than 60 s by the same System.currentTimeMillis clock used
     * when setting their send times. For example, one sent at T is reported failed at the first
     * check after T+60 s.
     */
    public void checkProcessQXGroupMessage() {
        long checkTime = System.currentTimeMillis();
        for (final QXGroupMessage i : pendingMessages) {
            if (checkTime - i.getSendTime() > 60 * 1000) {
                // Removes it from the pending list and notifies the send-state listeners; the
                // synthetic receipt then marks it with status 3 in storage through
                // handleReceiptError.
                onMessageSendError(i);
                QXReceiptErrorMessage receiptErrorMessage = new QXReceiptErrorMessage();
                receiptErrorMessage.setClientMessageId(i.getClientMessageId());
                receiptErrorMessage.setMessage("no recv server reply");
                postWorkMessage(receiptErrorMessage, 2);

            }
        }
    }

}
