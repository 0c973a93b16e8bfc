/*
 * Drives the group chat screen of project 101 against the other member's connection held in other:
 * tests seed or receive messages, act on the chat's rows, input bar and "+" panel, then check both
 * what the screen shows through rows and row and the frames the other side receives through
 * other.next. Uploads are checked by fetching the frame's URL from the upload host with served.
 * Several flows need a setup step first, such as mounted storage, a media provider or granted
 * permissions, and picker, camera and map results are fed back with receiveResult on the intent
 * that was started.
 */
package com.dorderia.renovation_c.ui.message;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.dorderia.renovation_c.ui.ChatMapActivity;
import com.dorderia.renovation_c.ui.message.fragment.ChatFragment;
import com.dorderia.renovation_c.ui.mine.fragment.activity.InfoActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.CustomerInforDetailsActivity;
import com.dorderia.renovation_c.utils.chatui.userdef.SimpleUserDefAppsGridView;
import com.dorderia.renovation_c.utils.chatui.userdef.SimpleUserdefEmoticonsKeyBoard;
import com.dorderia.renovation_c.view.imagepreview.ImagePreviewActivity;
import com.jalvotor.im.dao.GroupMessageDaoImpl;
import com.jalvotor.im.dao.entity.GroupMessageEntity;
import com.jalvotor.im.message.group.QXGroupTextMessage;
import com.jalvotor.im.message.group.QXGroupVoiceMessage;
import com.jalvotor.im.utils.QXMessageCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import sj.keyboard.recorder.VoiceRecorder;

import static com.dorderia.renovation_c.Screens.await;
import static com.dorderia.renovation_c.Screens.find;
import static com.dorderia.renovation_c.Screens.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The project group chat of 李明 (project 101, group 1001) with 赵刚 answering from his device. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ImChat {
    private Activity openChat() {
        return Screens.start(ChatActivity.class, chatIntent(project(101)));
    }

    @Test
    public void opensWithTheNewestTwentyAndPullingDownLoadsOlder() throws Exception {
        // 25 messages from the other member, awaited until all are stored, so the chat opens with
        // the newest 20: numbers 6 to 25.
        for (int i = 1; i <= 25; i++) other.sendText("第" + i + "条", "h" + i);
        await(() -> stored() == 25);

        Activity chat = openChat();
        assertTrue(rows(chat), rows(chat).startsWith("第6条|第7条|"));
        assertTrue(rows(chat).endsWith("|第25条|"));
        // The header's right button opens the project details for project 101.
        chat.findViewById(R.id.tv_right).performClick();
        Intent details = shadowOf(chat).getNextStartedActivity();
        assertEquals(CustomerInforDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(101, details.getIntExtra("projectid", 0));

        ListView list = (ListView) chat.findViewById(R.id.lv_chat_list);
        // The list is scrolled to its top and settled so the following drag counts as pulling down
        // from the first row.
        list.setSelection(0);
        Screens.settle(300);
        pull(list, 50, 250);
        Screens.settle();
        assertTrue(rows(chat), rows(chat).startsWith("第1条|第2条|"));
        // The pull loads the five older messages, so all 25 are shown.
        assertEquals(25, list.getAdapter().getCount());
    }

    @Test
    public void textWithEmojiReachesTheOtherMemberWhoseAnswerAndRecallShowLive() throws Exception {
        Activity chat = openChat();
        SimpleUserdefEmoticonsKeyBoard bar = (SimpleUserdefEmoticonsKeyBoard) chat.findViewById(R.id.ek_bar);
        bar.getEtChat().setText("你好");
        // The cursor goes after the two typed characters, so the picked emoji is appended.
        bar.getEtChat().setSelection(2);
        // Opens the emoji page through the tab labelled with that character, then settles so its
        // grid exists.
        withText(bar, "\u263A").performClick();
        Screens.settle(300);
        GridView emoji = find(bar, GridView.class);
        // The first grid item's emoji, or an empty string if it is not an EmojiBean, is what the
        // click should insert.
        String first = String.valueOf(emoji.getAdapter().getItem(0) instanceof com.sj.emoji.EmojiBean
                ? ((com.sj.emoji.EmojiBean) emoji.getAdapter().getItem(0)).emoji : "");
        emoji.performItemClick(null, 0, 0);
        assertEquals("你好" + first, bar.getEtChat().getText().toString());
        bar.getBtnSend().performClick();
        Screens.settle(300);
        assertTrue(rows(chat), rows(chat).endsWith("你好" + first + "|"));

        JSONObject got = other.next(2113);
        // The frame carries the text as Base64 of its UTF-8 bytes, plus the group type.
        assertEquals("你好" + first, new String(android.util.Base64.decode(got.getString("data"), 0), "UTF-8"));
        assertEquals("CUSTOMER", got.getString("groupType"));

        // The reply's sn is kept for the recall frame below.
        String sn = other.sendText("收到", "c-1");
        await(() -> rows(chat).endsWith("|收到|"));

        ListView list = (ListView) chat.findViewById(R.id.lv_chat_list);
        // Row 1 is the reply; a message from the other member offers a one-item menu, which copies
        // the text.
        list.getAdapter().getView(1, null, list).findViewById(R.id.tv_chat_message_txt).performLongClick();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        assertEquals(1, menu.getAdapter().getCount());
        menu.performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("收到", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A recall frame for the reply's sn is sent by the other side; the chat then shows a
        // recall notice as its last row.
        JSONObject recall = other.frame(9990, "c-1");
        recall.put("sn", sn);
        other.send(recall.toJSONString());
        other.next(9991);
        await(() -> rows(chat).endsWith("|赵刚撤回了一条消息|"));
    }


    @Test
    public void ownTextIsRecalledWithinTwoMinutesOnlyAndTheAvatarOpensMyProfile() throws Exception {
        // Seeded three minutes old with an sn, so it counts as delivered but is past the
        // two-minute recall limit.
        seedOwn("三分钟前说的", System.currentTimeMillis() - 3 * 60 * 1000, "old-sn");
        Activity chat = openChat();
        send(chat, "发错了");
        // The sn in the frame the other side receives is the one the recall must carry.
        String sn = other.next(2113).getString("sn");
        // Row 1 is the new message; its spinner hides once sending is confirmed.
        await(() -> row(chat, 1).findViewById(R.id.progress_bar).getVisibility() == View.GONE);

        row(chat, 1).findViewById(R.id.tv_chat_message_txt).performLongClick();
        ListView menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        assertEquals("撤回", ((TextView) menu.getAdapter().getView(0, null, menu).findViewById(R.id.tv_text)).getText().toString());
        menu.performItemClick(null, 0, 0);
        assertEquals(sn, other.next(9993).getString("sn"));
        await(() -> rows(chat).endsWith("|你撤回了一条消息|"));

        // Row 0 is the three-minute-old message: its recall is refused with a toast and its text
        // stays.
        row(chat, 0).findViewById(R.id.tv_chat_message_txt).performLongClick();
        menu = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        menu.performItemClick(null, 0, 0);
        assertEquals("超过2分钟,覆水难收啦", ShadowToast.getTextOfLatestToast());
        assertTrue(rows(chat).startsWith("三分钟前说的|"));

        row(chat, 0).findViewById(R.id.iv_chat_avatar).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), profile.getComponent().getClassName());
        // Row 0 is my own message, so its avatar opens my profile with user id 1.
        assertEquals("1", profile.getStringExtra("userId"));
    }

    @Test
    public void failedTextIsSentAgainWithItsOwnId() throws Exception {
        // A minute old and without an sn, so the row shows the failure button.
        seedOwn("没发出去的", System.currentTimeMillis() - 60 * 1000, null);
        Activity chat = openChat();
        View failButton = row(chat, 0).findViewById(R.id.ib_send_fail);
        assertEquals(View.VISIBLE, failButton.getVisibility());
        failButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.enter_tv).performClick();

        JSONObject got = other.next(2113);
        // The resend reuses the stored client id instead of making a new one.
        assertEquals("c-seeded", got.getString("clientMessageId"));
        // Success hides both the failure button and the spinner.
        await(() -> row(chat, 0).findViewById(R.id.ib_send_fail).getVisibility() == View.GONE
                && row(chat, 0).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    @Test
    public void failedVoiceIsSentAgainWithItsOwnId() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.amr");
        // A three-byte clip file; the resend uploads it and the frame's url serves the same three
        // bytes.
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        QXGroupVoiceMessage m = QXMessageCreator.createQXGroupVoiceMessage(GROUP, ME, "李明", null, "CUSTOMER");
        m.setLength(2);
        m.setLocalUrl(clip.getPath());
        // No sn is set, so the row opens as failed.
        m.setClientMessageId("v-seeded");
        new GroupMessageEntity(m).save();
        Activity chat = openChat();
        row(chat, 0).findViewById(R.id.ib_send_fail).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.enter_tv).performClick();

        JSONObject got = other.next(2143);
        assertEquals("v-seeded", got.getString("clientMessageId"));
        assertEquals(3, served(got.getString("url")).length);
        await(() -> row(chat, 0).findViewById(R.id.ib_send_fail).getVisibility() == View.GONE
                && row(chat, 0).findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    @Test
    public void picturesCameraShotAndDocumentsAreUploadedThenSent() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity chat = openChat();
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(png("a.png", 40, 30), png("b.png", 30, 60)));
        // Item 0 of the panel opens the multi-image picker allowing up to nine pictures.
        Intent picker = apps(chat, 0);
        assertEquals(9, picker.getIntExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 0));
        // Both paths come back in one result and are sent as two frames in order: the first has
        // width 40, the second height 60.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, pictures));
        JSONObject first = other.next(2133), second = other.next(2133);
        assertEquals(40, first.getIntValue("width"));
        assertEquals(60, second.getIntValue("height"));
        assertEquals("CUSTOMER", first.getString("groupType"));
        assertTrue(served(first.getString("sourceUrl")).length > 0);

        // A provider is registered under MediaStore.AUTHORITY before item 1 asks the camera for an
        // output Uri.
        Robolectric.setupContentProvider(Screens.MediaScanner.class, MediaStore.AUTHORITY);
        Intent camera = apps(chat, 1);
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a 20x20 PNG where the camera would have saved its shot; the result carries an
        // empty intent.
        Files.copy(new File(png("shot.png", 20, 20)).toPath(), new File(shot.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(20, other.next(2133).getIntValue("width"));

        Intent documents = apps(chat, 3);
        // Item 3 opens the document picker with a limit of ten files.
        assertEquals(10, documents.getIntExtra("max_count", 0));
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "报价单.pdf");
        Files.write(doc.toPath(), "%PDF-1.4 quote".getBytes("UTF-8"));
        shadowOf(chat).receiveResult(documents, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_DOCS", new ArrayList<>(Arrays.asList(doc.getPath()))));
        JSONObject sentDoc = other.next(2153);
        assertEquals("报价单.pdf", sentDoc.getString("fileName"));
        // The frame reports the file name, its byte length and the group type, and the upload host
        // serves the exact bytes.
        assertEquals(doc.length(), sentDoc.getIntValue("size"));
        assertEquals("CUSTOMER", sentDoc.getString("groupType"));
        assertEquals("%PDF-1.4 quote", new String(served(sentDoc.getString("url")), "UTF-8"));
        await(() -> rows(chat).endsWith("|报价单.pdf|"));
    }

    @Test
    public void locationIsSentAndOpensOnTheMap() throws Exception {
        // Location permissions are granted up front; item 2 then starts ChatMapActivity for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity chat = openChat();
        Intent map = apps(chat, 2);
        assertEquals(ChatMapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(chat).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("latitude", 30.27)
                .putExtra("longitude", 120.15).putExtra("address", "文三路100号"));
        JSONObject got = other.next(2123);
        // The chosen address travels in the frame's location field.
        assertEquals(30.27, got.getDoubleValue("latitude"), 1e-9);
        assertEquals("文三路100号", got.getString("location"));
        await(() -> rows(chat).endsWith("文三路100号|"));

        // Clicking the sent location opens the map again with the address among its extras.
        row(chat, 0).findViewById(R.id.location_layout).performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatMapActivity.class.getName(), view.getComponent().getClassName());
        assertTrue(view.getExtras().toString().contains("文三路100号"));
    }

    @Test
    public void voiceOfOneToSixtySecondsIsSentAndAShorterOneIsRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity chat = openChat();
        // The voice/text toggle swaps the input for the hold-to-talk button.
        chat.findViewById(R.id.btn_voice_or_text).performClick();
        View hold = chat.findViewById(R.id.btn_voice);
        assertEquals(View.VISIBLE, hold.getVisibility());

        touch(hold, MotionEvent.ACTION_DOWN);
        Screens.settle(300);
        // Released after about 300 ms, the press is too short: a dialog says so and nothing is
        // sent.
        touch(hold, MotionEvent.ACTION_UP);
        assertEquals("录音时间过短", dialogText());
        // Gives the short press's dialog 1.5 s of looper time before the next press.
        Screens.settle(1500);

        touch(hold, MotionEvent.ACTION_DOWN);
        Screens.settle(300);
        // The test writes the clip bytes to the file the recorder reports.
        Files.write(new File(VoiceRecorder.getInstance().getFilePath()).toPath(), new byte[]{1, 2, 3});
        // recordStartTime is wall-clock time, as the backdating below shows, so a real sleep is
        // needed; with the 300 ms settle the recording lasts over a second and reports length 1.
        Thread.sleep(1200);
        touch(hold, MotionEvent.ACTION_UP);
        JSONObject voice = other.next(2143);
        assertEquals(1, voice.getIntValue("length"));
        assertEquals(3, served(voice.getString("url")).length);

        touch(hold, MotionEvent.ACTION_DOWN);
        Screens.settle(300);
        Files.write(new File(VoiceRecorder.getInstance().getFilePath()).toPath(), new byte[]{4, 5});
        // Backdates the first fragment's private recordStartTime by 61 s through reflection
        // instead of waiting a minute.
        Field start = ChatFragment.class.getDeclaredField("recordStartTime");
        start.setAccessible(true);
        ChatFragment fragment = (ChatFragment) ((ChatActivity) chat).getSupportFragmentManager().getFragments().get(0);
        start.setLong(fragment, System.currentTimeMillis() - 61 * 1000);
        // A move with no release is enough: past 60 s the recording is sent on its own, capped at
        // length 60.
        touch(hold, MotionEvent.ACTION_MOVE);
        assertEquals(60, other.next(2143).getIntValue("length"));
        // Two rows: the one-second and the 60-second voice; the short press added none.
        await(() -> list(chat).getAdapter().getCount() == 2);
    }

    @Test
    public void receivedPictureVoiceAndDocumentOpen() throws Exception {
        Activity chat = openChat();
        // Three frames from the other side: a picture with relative URLs, a voice with uploaded
        // bytes marked unread, and a text document.
        JSONObject picture = other.frame(2130, "p-1");
        picture.put("sourceUrl", "project/101/contract.png");
        picture.put("thumbnailUrl", "project/101/contract.png");
        picture.put("width", 96);
        picture.put("height", 96);
        other.send(picture.toJSONString());
        JSONObject voice = other.frame(2140, "v-1");
        voice.put("url", other.upload("v.amr", new byte[]{7, 7, 7}));
        voice.put("length", 3);
        voice.put("unread", true);
        other.send(voice.toJSONString());
        JSONObject doc = other.frame(2150, "d-1");
        doc.put("fileName", "合同.txt");
        doc.put("url", other.upload("合同.txt", "合同全文".getBytes("UTF-8")));
        doc.put("size", 12);
        other.send(doc.toJSONString());
        await(() -> list(chat).getAdapter().getCount() == 3);

        row(chat, 0).findViewById(R.id.iv_chat_message_image).performClick();
        Intent preview = shadowOf(chat).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the relative sourceUrl joined to the upload host.
        assertEquals("http://uploads.chat-app.example/project/101/contract.png",
                preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGE_URLS).get(0));

        assertEquals(View.VISIBLE, row(chat, 1).findViewById(R.id.iv_unread_mark).getVisibility());
        // Clicking the voice plays it, which downloads the clip, stores it as localUrl and clears
        // the unread flag on the row and in the database.
        row(chat, 1).findViewById(R.id.tv_chat_message_txt).performClick();
        await(() -> row(chat, 1).findViewById(R.id.iv_unread_mark).getVisibility() == View.GONE);
        // Index 1 of the first five stored rows is the voice message, matching row 1 on screen.
        QXGroupVoiceMessage played = (QXGroupVoiceMessage) new GroupMessageDaoImpl().findListBy(GROUP, ME, null, 0, 5).get(1);
        assertArrayEquals(new byte[]{7, 7, 7}, Files.readAllBytes(new File(played.getLocalUrl()).toPath()));
        assertFalse(played.isUnread());

        row(chat, 2).findViewById(R.id.doc_layout).performClick();
        // The document opens a download screen, which, once the file is saved, starts ACTION_VIEW
        // on it with type text/plain.
        Activity download = Screens.next(chat);
        assertTrue(download instanceof ChatDownloadDocumentActivity);
        await(() -> shadowOf(download).peekNextStartedActivity() != null);
        Intent open = shadowOf(download).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        assertEquals("合同全文", new String(Files.readAllBytes(new File(open.getData().getPath()).toPath()), "UTF-8"));
    }

    private static ListView list(Activity chat) {
        return (ListView) chat.findViewById(R.id.lv_chat_list);
    }

    private static View row(Activity chat, int position) {
        // Asks the adapter for the row with no view to reuse, so each await re-reads the current
        // row.
        ListView list = list(chat);
        return list.getAdapter().getView(position, null, list);
    }

    private static void send(Activity chat, String text) {
        // Types into the input bar, sends, and settles 300 ms for the row to appear.
        SimpleUserdefEmoticonsKeyBoard bar = (SimpleUserdefEmoticonsKeyBoard) chat.findViewById(R.id.ek_bar);
        bar.getEtChat().setText(text);
        bar.getBtnSend().performClick();
        Screens.settle(300);
    }

    /** A message of mine from before this screen: delivered when it has an sn, else never confirmed. */
    private static void seedOwn(String text, long sendTime, String sn) {
        QXGroupTextMessage m = QXMessageCreator.createQXGroupTextMessage(GROUP, ME, "李明", null, text, "CUSTOMER");
        m.setSendTime(sendTime);
        // The fixed client id is what failedTextIsSentAgainWithItsOwnId expects back.
        m.setClientMessageId("c-seeded");
        m.setSn(sn);
        new GroupMessageEntity(m).save();
    }

    /** Clicks item i of the chat's "+" panel and returns what it started for a result. */
    private static Intent apps(Activity chat, int i) {
        GridView grid = find(chat.findViewById(R.id.ek_bar), SimpleUserDefAppsGridView.class);
        // Panel positions as used here: 0 pictures, 1 camera, 2 location, 3 documents.
        grid.performItemClick(null, i, i);
        return shadowOf(chat).getNextStartedActivityForResult().intent;
    }

    private static String png(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // An all-black RGB image of the given size, written as PNG into the cache directory.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    /** What the upload host serves under this path. */
    private static byte[] served(String path) throws Exception {
        // Fetches synchronously with a fresh client and returns the whole body.
        return new OkHttpClient().newCall(new Request.Builder().url("http://uploads.chat-app.example/" + path).build())
                .execute().body().bytes();
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // Down and event times are equal and the point is (5, 5); the settle lets handlers posted
        // by the touch run.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
        Screens.settle(200);
    }

    private static String dialogText() {
        // The first TextView in the latest dialog's window holds its message.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class).getText().toString();
    }

    /** A finger dragging down the list: the rows take the press, the list takes over once it moves. */
    private static void pull(ListView list, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        // Four moves 20 ms apart, each a quarter of the way: from 50 to 250 they land at 100, 150,
        // 200 and 250.
        for (int i = 1; i <= 4; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 4, 0));
        }
        // The release comes at 100 ms, after the last move.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
