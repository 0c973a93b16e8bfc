/*
 * Sends a heartbeat over the web socket client and then asks the shared QXSocketClient to check
 * reconnection and pending group messages. heartbeatRunnable sends with retry turned on. It then
 * uses the client's execute to post itself back on the handler 30000 ms later, so once it has been
 * posted it repeats every 30 seconds.
 */
package com.jalvotor.im.manager;

import android.os.Handler;

import com.jalvotor.im.core.AbsWebSocketClient;
import com.jalvotor.im.core.QXSocketClient;
import com.jalvotor.im.message.heart.QXHeartbeatMessage;
import com.jalvotor.im.utils.Log;

import java.nio.channels.NotYetConnectedException;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

/**
 * 心跳管理类
 */
public class HeartBeatManager {
    private AbsWebSocketClient webSocketClient;
    private Handler handler;

    /**
     * The same heartbeat instance is used for every send, and toTransactString is called on it
     * each time.
     */
    private QXHeartbeatMessage heartbeatMessage = new QXHeartbeatMessage();

    /**
     * 发送心跳包并检查重连，随后每 30 秒重新投递一次
     */
    private final Runnable heartbeatRunnable = new Runnable() {
        public void run() {
            sendHeartbeatMessage(true, "HeartbeatWorker");
            QXSocketClient.getInstance().execute(new Runnable() {
                public void run() {
                    // Re-posting the same runnable is what keeps the cycle going, and 30000L gives
                    // a 30 second gap.
                    handler.postDelayed(heartbeatRunnable, 30000L);
                }
            });
        }
    };

    public HeartBeatManager(AbsWebSocketClient webSocketClient, Handler handler) {
        this.webSocketClient = webSocketClient;
        this.handler = handler;
    }

    public void start() {
    }

    /**
     * 发送心跳检测,心跳30秒发送一次,用于判断服务器是否存活及保持连接，在里面判断是否数据重传，重连检测
     */
    public void sendHeartbeatMessage(boolean needRetry, String caller) {
        // With a null client nothing runs, including the retry and group message checks.
        if (null != webSocketClient) {
            Log.v("发送心跳包 : " + caller);
            try {
                // 发送给服务器
                webSocketClient.send(heartbeatMessage.toTransactString());
            } catch (WebsocketNotConnectedException | NotYetConnectedException e) {
                e.printStackTrace();
                // A send on an unconnected socket is only logged, so the checks below still run
                // after a failed send.
                Log.w("sendHeartbeatMessage Exception : e = " + e);
            }
            if (needRetry) {
                QXSocketClient.getInstance().checkRetryConnect();
            }
            QXSocketClient.getInstance().checkProcessQXGroupMessage();
        }
    }
}
