// Stand-in for the FilePicker library's builder: starts FilePickerActivity over the device's documents.
package droidninja.filepicker;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class FilePickerBuilder {
    private int maxCount = Integer.MAX_VALUE;
    private int theme;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public void pickDocument(Fragment fragment) {
        Intent intent = new Intent(fragment.getActivity(), FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount)
                .putExtra(FilePickerActivity.EXTRA_THEME, theme);
        fragment.startActivityForResult(intent, FilePickerActivity.REQUEST_CODE_DOC);
    }
}
