package com.dorderia.renovation_c.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.Screens;
import com.google.gson.JsonObject;

import org.litepal.LitePalApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import standin.Store;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the mine-tab tests: log in as the login screen does, answer dialogs, read the stand-in's rows. */
final class Mine {
    private Mine() {
    }

    /** Starts the stand-in, reseeds it and logs in as user 1 (13800000001), keeping the token where AuthManager keeps it. */
    static void login() {
        StandIn.startOnce();
        Store.get().reset();
        LitePalApplication.initialize(RuntimeEnvironment.getApplication());
        Screens.login("13800000001", "123456");
    }

    /** Back to the data file's rows, for the tests that run next. */
    static void seedAgain() {
        Store.get().reset();
    }

    static JsonObject user(long id) {
        return Store.get().user(id);
    }

    /** Clicks "确定" (or "取消") of the NormalDialog shown last. */
    static void answerDialog(boolean enter) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(enter ? R.id.enter_tv : R.id.cancel_tv).performClick();
        Screens.settle();
    }

    /** Sets the wheels of the picker shown over the activity, in order, then presses "确定". */
    static void pick(Activity activity, int... values) {
        View root = activity.getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        Screens.withText(root, "确定").performClick();
        Screens.settle();
    }

    private static void collect(View v, List<NumberPicker> into) {
        if (v instanceof NumberPicker) into.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), into);
    }

    /** Clicks the item of the popup window shown last (by id or by text). */
    static void clickInPopup(int id, String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        (text == null ? content.findViewById(id) : Screens.withText(content, text)).performClick();
        Screens.settle();
    }

    /** A small picture file, as a camera or the gallery leaves one. */
    static File picture(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
