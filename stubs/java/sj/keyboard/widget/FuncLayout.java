// Stand-in for XhsEmoticonsKeyboard's FuncLayout: the panel under the input bar that shows one function view at a time.
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FuncLayout extends LinearLayout {
    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    private final SparseArray<View> funcViews = new SparseArray<>();
    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<>();
    private final int funcHeight;
    private int currentKey = Integer.MIN_VALUE;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        funcHeight = (int) (240 * getResources().getDisplayMetrics().density);
        setVisibility(GONE);
    }

    public void addFuncView(int key, View view) {
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(-1, funcHeight));
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public boolean isFuncShowing(int key) {
        return getVisibility() == VISIBLE && currentKey == key;
    }

    public void toggleFuncView(int key) {
        if (isFuncShowing(key)) {
            hideAllFuncView();
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentKey = key;
        setVisibility(VISIBLE);
        for (OnFuncKeyBoardListener l : listeners) l.OnFuncPop(funcHeight);
    }

    public void hideAllFuncView() {
        boolean wasShowing = getVisibility() == VISIBLE;
        currentKey = Integer.MIN_VALUE;
        setVisibility(GONE);
        if (wasShowing) {
            for (OnFuncKeyBoardListener l : listeners) l.OnFuncClose();
        }
    }
}
