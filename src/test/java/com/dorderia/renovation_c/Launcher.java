package com.dorderia.renovation_c;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as a person would, not a test (surefire's name patterns skip it):
 * the stand-in server, then the manifest's launcher activity under Robolectric, which only records what the
 * app asks of Android; this class carries it out as the device would: it shows each screen the app starts
 * (returning to the one below, with its result, when it finishes), runs each service the app starts, has
 * external storage mounted, and takes a camera's photo. Prints each screen and saves a PNG of the last.
 *
 *   mvn -q test-compile exec:exec@launch [-Dlaunch.steps=switchLayoutID/2,phone_et=13800000001,psw_et=123456,login_tv]
 *
 * launch.peer: the user id of another member whose own device is online meanwhile (e.g. 4, 赵刚); at the end it
 * prints the last group text it received.
 *
 * launch.steps, in order: "id=text" types text into a view, "id" clicks it, "id/N" clicks row N of a list
 * (ListView, GridView, RecyclerView) or else child N of the view, "back" presses back. Views are looked up
 * in the showing popup and dialogs first, then in the top screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    /** A screen on the device's stack: its activity, and who started it for which result. */
    private static class Screen {
        ActivityController<? extends Activity> controller;
        Activity caller;
        Intent intent;
        int requestCode;
    }

    private final Deque<Screen> screens = new ArrayDeque<>();
    private final Map<String, Service> services = new HashMap<>();
    private int startId;
    private Activity printed;
    private int toasts;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        StandIn.startOnce();
        String member = System.getProperty("launch.peer", "");
        Im.Peer peer = member.isEmpty() ? null : Im.Peer.login(Long.parseLong(member), "APP_B");
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // the person at the device allows what the app asks for; the device has its storage and media scanner
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Screens.MediaScanner.class, MediaStore.AUTHORITY);
        // and a status bar (Robolectric's SystemUi, package-private, starts without one)
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        Field standard = systemUi.getField("STANDARD_STATUS_BAR");
        Method forDisplay = systemUi.getMethod("systemUiForDefaultDisplay");
        Method setBehavior = systemUi.getMethod("setStatusBarBehavior", standard.getType());
        forDisplay.setAccessible(true);
        setBehavior.setAccessible(true);
        standard.setAccessible(true);
        setBehavior.invoke(forDisplay.invoke(null), standard.get(null));
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        ShadowActivity.IntentForResult launch = new ShadowActivity.IntentForResult(intent, -1, null);
        show(launch, null);
        follow();

        for (String step : System.getProperty("launch.steps", "").split(",")) {
            if (step.trim().isEmpty()) continue;
            Activity activity = screens.peek().controller.get();
            printed = null;
            String[] parts = step.split("=", 2);
            if (parts[0].trim().equals("back")) {
                System.out.println("== back");
                back(activity);
            } else {
                String[] path = parts[0].trim().split("/");
                int id = activity.getResources().getIdentifier(path[0], "id", pkg);
                // a dialog's own buttons carry Android's ids (button1 ...)
                if (id == 0) id = activity.getResources().getIdentifier(path[0], "id", "android");
                View view = find(activity, id);
                if (view == null) throw new IllegalArgumentException("no view " + parts[0]);
                if (parts.length == 2) {
                    System.out.println("== type \"" + parts[1] + "\" into " + parts[0]);
                    ((TextView) view).setText(parts[1]);
                } else {
                    System.out.println("== click " + parts[0]);
                    if (path.length == 1) view.performClick();
                    else click(view, Integer.parseInt(path[1]));
                }
            }
            Screens.settle();
            follow();
            if (printed != screens.peek().controller.get()) print(screens.peek().controller.get());
        }

        View root = screens.peek().controller.get().getWindow().getDecorView();
        File png = new File(System.getProperty("launch.png", "target/screen.png"));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
        if (peer != null) {
            JSONObject text = peer.next(2113);
            System.out.println("== member " + member + "'s device received from " + text.getString("name") + ": "
                    + new String(Base64.decode(text.getString("data"), Base64.DEFAULT), "UTF-8"));
        }
    }

    /** Row N of a list, or child N of another view group. */
    private static void click(View view, int n) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (row == null) row = list.getAdapter().getView(n, null, list);
            list.performItemClick(row, n, list.getAdapter().getItemId(n));
        } else if (view instanceof RecyclerView) {
            ((RecyclerView) view).findViewHolderForAdapterPosition(n).itemView.performClick();
        } else {
            ((ViewGroup) view).getChildAt(n).performClick();
        }
    }

    /** Back closes the popup, else the top dialog, else goes back from the screen. */
    private static void back(Activity activity) {
        PopupWindow popup = popup(activity);
        if (popup != null) {
            popup.dismiss();
            return;
        }
        List<Dialog> dialogs = dialogs(activity);
        if (!dialogs.isEmpty()) {
            dialogs.get(0).onBackPressed();
            return;
        }
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The screen's showing dialogs, the newest first. */
    private static List<Dialog> dialogs(Activity activity) {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog.getContext()) == activity) showing.add(0, dialog);
        }
        return showing;
    }

    /** The screen's showing popup, or null. */
    private static PopupWindow popup(Activity activity) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        boolean shown = popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == activity;
        return shown ? popup : null;
    }

    /** The screen a dialog's or popup's context belongs to. */
    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The windows a person sees, the top first: the screen's showing popup, its dialogs, the screen. */
    private static List<View> windows(Activity activity) {
        List<View> windows = new ArrayList<>();
        PopupWindow popup = popup(activity);
        if (popup != null) windows.add(popup.getContentView());
        for (Dialog dialog : dialogs(activity)) windows.add(dialog.getWindow().getDecorView());
        windows.add(activity.getWindow().getDecorView());
        return windows;
    }

    private static View find(Activity activity, int id) {
        if (id == 0) return null;
        for (View window : windows(activity)) {
            View view = window.findViewById(id);
            if (view != null) return view;
        }
        return null;
    }

    /**
     * Does what the app asked of the device since the last look: runs the services it started, shows the
     * screens it started, takes the camera's photo, and closes the screens that finished, handing their
     * result to the screen that asked for it.
     */
    private void follow() throws Exception {
        while (true) {
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null) {
                run(service);
                continue;
            }
            Activity top = screens.peek().controller.get();
            ShadowActivity.IntentForResult next = shadowOf(top).getNextStartedActivityForResult();
            if (next != null) {
                if (next.intent.getComponent() != null) {
                    show(next, top);
                } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                    camera(top, next.intent);
                } else {
                    System.out.println("== no app on this device for " + next.intent);
                }
                continue;
            }
            if (!close()) return;
        }
    }

    /** Creates the service the intent names once, as Android does, and delivers it each start command. */
    private void run(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        Service service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
            services.put(name, service);
        }
        System.out.println("== service " + name);
        service.onStartCommand(intent, 0, ++startId);
        Screens.settle();
    }

    private void show(ShadowActivity.IntentForResult started, Activity caller) throws Exception {
        if (!screens.isEmpty()) screens.peek().controller.pause().stop();
        Screen screen = new Screen();
        screen.caller = caller;
        screen.intent = started.intent;
        screen.requestCode = started.requestCode;
        screen.controller = Robolectric.buildActivity(
                Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent);
        screens.push(screen);
        screen.controller.setup();
        Screens.settle();
        print(screen.controller.get());
    }

    /** The camera app: the person takes a photo, which is saved where the app asked. */
    private static void camera(Activity caller, Intent intent) throws Exception {
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(70, 130, 180));
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        System.out.println("== camera: photo taken, saved to " + output.getPath());
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, new Intent());
        Screens.settle();
    }

    /** Closes the finished screens; back on the screen below, it gets the result it asked for. False if none finished. */
    private boolean close() {
        boolean closed = false;
        for (Screen screen : new ArrayList<>(screens)) {
            if (screens.size() > 1 && screen.controller.get().isFinishing()) {
                boolean top = screen == screens.peek();
                screens.remove(screen);
                screen.controller.pause().stop().destroy();
                closed = true;
                if (!top) continue;
                Screen below = screens.peek();
                below.controller.restart();
                if (screen.requestCode >= 0 && screen.caller == below.controller.get()) {
                    Activity done = screen.controller.get();
                    shadowOf(screen.caller).receiveResult(screen.intent, shadowOf(done).getResultCode(),
                            shadowOf(done).getResultIntent());
                }
                below.controller.resume();
                Screens.settle();
            }
        }
        return closed;
    }

    /** Prints the newest toast if one was shown since the last print, the screen and the popup and dialogs over it. */
    private void print(Activity activity) {
        printed = activity;
        if (ShadowToast.shownToastCount() > toasts && ShadowToast.getTextOfLatestToast() != null) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        System.out.println("== " + activity.getClass().getName());
        List<View> windows = windows(activity);
        for (int i = windows.size() - 1; i >= 0; i--) {
            print(windows.get(i), "", activity.getResources());
        }
    }

    private static void print(View view, String indent, Resources res) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ", res);
            }
        }
    }
}
