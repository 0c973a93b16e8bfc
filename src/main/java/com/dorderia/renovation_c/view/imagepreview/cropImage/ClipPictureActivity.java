/*
 * Decodes the image named by the "path" extra and cuts the largest centred square from it. Squares
 * larger than 640 on a side are scaled down to 640. The result is previewed above cancel and
 * confirm buttons built in code. Confirm writes the square as a JPEG into the app cache directory
 * and returns its path in the "path" extra with RESULT_OK. Cancel, a failed decode, or a file that
 * cannot be opened finishes without setting a result.
 */
package com.dorderia.renovation_c.view.imagepreview.cropImage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 头像裁剪：把 extra "path" 的图片裁成居中的正方形（边长至多 640），确定后以 extra "path" 返回裁剪后的文件
 */
public class ClipPictureActivity extends BaseActivity {

    private static final int MAX_SIDE = 640;
    /**
     * Made once in onCreate and kept for save; null when the file could not be decoded.
     */
    private Bitmap clipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clipped = clip(getIntent().getStringExtra("path"));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(clipped);
        // Height 0 with weight 1 lets the preview take all the height the button row leaves.
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setId(R.id.clip_cancel);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button confirm = new Button(this);
        confirm.setId(R.id.clip_confirm);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        setContentView(layout);
    }

    private static Bitmap clip(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        // For example, a 3000×2000 source gives side 2000 at offset x 500, y 0, and is then scaled
        // to 640×640.
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
        // Smaller squares keep their size; passing true asks for filtered scaling.
        return side > MAX_SIDE ? Bitmap.createScaledBitmap(square, MAX_SIDE, MAX_SIDE, true) : square;
    }

    private void save() {
        if (clipped != null) {
            // The timestamp in the name keeps earlier crops from being overwritten.
            File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // Reached only when the file opened. If opening throws, the catch skips this and
                // the caller gets the default RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Finishes in every case, including when there is no bitmap to save.
        finish();
    }
}
