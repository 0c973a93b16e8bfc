// Stand-in for the FilePicker library's activity: lists documents on external storage to tick and return.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class FilePickerActivity extends Activity {
    public static final int REQUEST_CODE_DOC = 234;
    public static final String KEY_SELECTED_DOCS = "SELECTED_DOCS";
    static final String EXTRA_MAX_COUNT = "max_count";
    static final String EXTRA_THEME = "theme";
    private static final String[] DOC_TYPES = {".pdf", ".doc", ".docx", ".xls", ".xlsx", ".ppt", ".pptx", ".txt"};

    private final ArrayList<File> docs = new ArrayList<>();
    private ListView list;
    private Button done;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> paths = new ArrayList<>();
                SparseBooleanArray checked = list.getCheckedItemPositions();
                for (int i = 0; i < docs.size(); i++) {
                    if (checked.get(i)) paths.add(docs.get(i).getAbsolutePath());
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_DOCS, paths));
                finish();
            }
        });
        root.addView(done, new LinearLayout.LayoutParams(-1, -2));
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.getCheckedItemCount() > maxCount) {
                    list.setItemChecked(position, false);
                    Toast.makeText(FilePickerActivity.this, "最多只能选择" + maxCount + "个文件", Toast.LENGTH_SHORT).show();
                }
                updateDone();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        updateDone();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<File> found = new ArrayList<>();
                scan(Environment.getExternalStorageDirectory(), found, 0);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        docs.addAll(found);
                        ArrayList<String> names = new ArrayList<>();
                        for (File f : found) names.add(f.getName() + "  (" + (f.length() + 1023) / 1024 + "KB)");
                        list.setAdapter(new ArrayAdapter<>(FilePickerActivity.this,
                                android.R.layout.simple_list_item_multiple_choice, names));
                    }
                });
            }
        }).start();
    }

    private static void scan(File dir, ArrayList<File> out, int depth) {
        // Walks external storage itself, at most six folder levels deep counting the root, and
        // skips names that start with a dot; the FilePicker library finds documents through
        // MediaStore instead.
        File[] files = dir == null || depth > 5 ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.getName().startsWith(".")) continue;
            if (f.isDirectory()) {
                scan(f, out, depth + 1);
            } else {
                String name = f.getName().toLowerCase(Locale.ROOT);
                for (String type : DOC_TYPES) {
                    if (name.endsWith(type)) {
                        out.add(f);
                        break;
                    }
                }
            }
        }
    }

    private void updateDone() {
        done.setText("完成(" + list.getCheckedItemCount() + ")");
        done.setEnabled(list.getCheckedItemCount() > 0);
    }
}
