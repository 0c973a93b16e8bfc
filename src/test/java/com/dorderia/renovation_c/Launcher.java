package com.dorderia.renovation_c;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import standin.StandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program as a person would, not a test (surefire's name patterns skip it):
 * the stand-in server, then the manifest's launcher activity under Robolectric; the app's own
 * navigation runs and is followed from screen to screen. Prints each screen and saves a PNG.
 *
 *   mvn -q test-compile exec:exec@launch [-Dlaunch.steps=et_phone=13800000001,et_password=123456,btn_login]
 *
 * launch.steps: in order, "id=text" types text into a view, "id" clicks it, "id/N" clicks its child N
 * (e.g. switchLayoutID/2, the guide's last page).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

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
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // the person at the device allows what the app asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Activity activity = follow(Screens.start(intent));

        for (String step : System.getProperty("launch.steps", "").split(",")) {
            if (step.trim().isEmpty()) continue;
            String[] parts = step.split("=", 2);
            String[] path = parts[0].trim().split("/");
            int id = activity.getResources().getIdentifier(path[0], "id", pkg);
            View view = id == 0 ? null : activity.findViewById(id);
            if (view != null && path.length > 1) view = ((ViewGroup) view).getChildAt(Integer.parseInt(path[1]));
            if (view == null) throw new IllegalArgumentException("no view " + parts[0]);
            if (parts.length == 2) {
                System.out.println("== type \"" + parts[1] + "\" into " + parts[0]);
                ((TextView) view).setText(parts[1]);
            } else {
                System.out.println("== click " + parts[0]);
                view.performClick();
                Screens.settle();
                activity = follow(activity);
            }
        }

        View root = activity.getWindow().getDecorView();
        File png = new File(System.getProperty("launch.png", "target/screen.png"));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
    }

    /** Prints the screen, then moves on to each activity it starts, as the host would. */
    private static Activity follow(Activity activity) {
        while (true) {
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "", activity.getResources());
            Activity next = Screens.next(activity);
            if (next == null) return activity;
            activity = next;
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
