/*
 * Downloads a chat document and hands it to another app. onCreate reads the message, shows its
 * name and formatted size, and calls download. download either reuses a file with the same name
 * already in the save folder or queues a task whose callbacks update the progress bar and status.
 * When the file is ready, onDownloaded keeps it, and tapping the status text opens it again. The
 * destroyed flag keeps late callbacks away from the views.
 */
package com.dorderia.renovation_c.ui.message;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.message.fragment.ChatFragment;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.jalvotor.im.message.group.QXGroupDocumentMessage;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.FileCallback;
import com.renovation.okserver.download.DownloadManager;
import com.renovation.okserver.download.DownloadService;

import java.io.File;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 下载聊天中的文档, 完成后用其他应用打开.
 */
public class ChatDownloadDocumentActivity extends BaseActivity {

    private static final String KEY_DOCUMENT = "key_document";
    /**
     * Prefix joined to the message URL for the request; the cache check uses only the URL's last
     * path segment.
     */
    private static final String DOWNLOAD_URL = "http://uploads.chat-app.example/";
    private TextView statusText;
    private ProgressBar progressBar;
    private File documentFile;
    /**
     * Set in onDestroy. The task lives in the shared download manager and can still report after
     * this screen is gone.
     */
    private boolean destroyed;

    public static void toActivity(Context context, QXGroupDocumentMessage message) {
        Intent intent = new Intent(context, ChatDownloadDocumentActivity.class);
        intent.putExtra(KEY_DOCUMENT, message);
        context.startActivity(intent);
    }

    /**
     * Entry point for fragments, same as open but with the fragment's context, which is null when
     * the fragment is not attached.
     */
    public static void openFiles(Fragment fragment, String path) {
        open(fragment.getContext(), path);
    }

    private static void open(Context context, String path) {
        Uri uri = Uri.fromFile(new File(path));
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, TextUtils.isEmpty(type) ? "*/*" : type);
        // With no app registered for the type, startActivity throws ActivityNotFoundException,
        // which is shown as a toast instead of crashing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toaster.showShort(context, "没有可以打开该文件的应用");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_download_document);
        // The intent must carry the message under KEY_DOCUMENT, as toActivity puts it; without it,
        // the next lines throw on null.
        QXGroupDocumentMessage message = getIntent().getParcelableExtra(KEY_DOCUMENT);
        ((TextView) findViewById(R.id.tv_chat_document_title)).setText(message.getFileName());
        ((TextView) findViewById(R.id.tv_chat_document_size)).setText(Utils.FormetFileSize(message.getSize()));
        progressBar = (ProgressBar) findViewById(R.id.progressbar_document);
        statusText = (TextView) findViewById(R.id.tv_chat_document_status);
        // Taps do nothing until a cache hit or a finished download has set documentFile.
        statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (documentFile != null) {
                    open(ChatDownloadDocumentActivity.this, documentFile.getPath());
                }
            }
        });
        findViewById(R.id.iv_common_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        download(message.getUrl());
    }

    private void download(String url) {
        // Built from ChatFragment's save path constant, so this screen and ChatFragment use the
        // same folder.
        String folder = Environment.getExternalStorageDirectory() + ChatFragment.SAVE_PATH_IN_SDCARD;
        // Cache hits are matched on the last URL segment only. For example, a URL ending in
        // docs/plan.pdf checks folder/plan.pdf, and any earlier file with that name is opened
        // without downloading.
        File downloaded = new File(folder, Uri.parse(url).getLastPathSegment());
        if (downloaded.exists()) {
            onDownloaded(downloaded);
            return;
        }
        statusText.setText("正在下载...");
        DownloadManager downloadManager = DownloadService.getDownloadManager();
        downloadManager.setTargetFolder(folder);
        // The task is keyed by the bare message URL, while the request goes to DOWNLOAD_URL
        // followed by that URL.
        downloadManager.addTask(url, OkGo.get(DOWNLOAD_URL + url), new FileCallback(folder, null) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                // Every callback checks destroyed first, so a result arriving after the screen is
                // gone leaves its views alone.
                if (destroyed) return;
                onDownloaded(file);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (destroyed) return;
                statusText.setText("下载失败");
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                if (destroyed) return;
                // Scaled by 100 to match the 100 set on completion; for example, a progress of
                // 0.42 gives 42.
                progressBar.setProgress((int) (progress * 100));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only marks the screen as gone; the task is not cancelled, so it may still finish, and a
        // later visit then finds the file in the folder.
        destroyed = true;
        super.onDestroy();
    }

    /**
     * Used for both cache hits and finished downloads. It also opens the file at once, so a cached
     * document opens as soon as the screen starts.
     */
    private void onDownloaded(File file) {
        documentFile = file;
        progressBar.setProgress(100);
        statusText.setText("用其他应用打开");
        open(this, file.getPath());
    }
}
