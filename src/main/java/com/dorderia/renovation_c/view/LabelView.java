/*
 * Shows a list of strings as TextView labels that flow left to right and wrap into rows, and
 * tracks which ones are selected under a none, single or multi selection mode. Styling read from
 * XML attributes is kept in fields, applied to each TextView as it is created, and pushed to
 * existing children by the setters. Each child's tag is its index in labels, and selectLabels
 * holds the tags of selected children. onClick, setSelects and clearAllSelect all change selection
 * through setChildSelected, which keeps the view state and the list in step and fires the
 * select-change listener. Saved state is a Bundle that is replayed through the public setters on
 * restore.
 */
package com.dorderia.renovation_c.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;

import java.util.ArrayList;
import java.util.List;

public class LabelView extends ViewGroup implements View.OnClickListener {

    private OnLabelClickListener clickListener;
    private OnLabelMoreThanOneLineListener moreThanOneLineListener;

    private OnLabelSelectChangeListener selectChangeListener;
    private SelectType selectType = SelectType.NONE;

    /**
     * Running total added to by addLabelWithSelected and reset to 0 by setLabelsWithAllSelected;
     * readable through getChildWidth.
     */
    private int childWidth;

    /**
     * Measured width of the parent RelativeLayout, captured only by setLabelsWithAllSelected;
     * onLayout uses its own local of the same name instead.
     */
    private int parentWidth;

    /**
     * Cap on selections in MULTI mode; 0 or a negative value means no cap, both in onClick and in
     * setSelects.
     */
    private int maxSelect;
    /**
     * lineMargin is the vertical gap between rows, and wordMargin is the horizontal gap between
     * labels in a row.
     */
    private int lineMargin;
    private int wordMargin;
    /**
     * Padding given to each label TextView, separate from the group's own padding that onMeasure
     * and onLayout read through getPaddingLeft and the like.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * 0 means no background is set on labels.
     */
    private int backgroundResId;

    /**
     * Text size in pixels, applied with COMPLEX_UNIT_PX.
     */
    private float textSize;
    /**
     * When true, onMeasure stops sizing at the first wrapped row, and onLayout reports any wrap to
     * moreThanOneLineListener.
     */
    private boolean singleLine;
    /**
     * A null color falls back to black on every label.
     */
    private ColorStateList textColor;
    private List<String> labels = new ArrayList<>();
    /**
     * Tags of selected labels in the order they were selected; they are Integer objects so removal
     * goes by value.
     */
    private List<Integer> selectLabels = new ArrayList<>();
    private boolean firstMeasure = true;

    private Context context;

    /**
     * value is the int used by the XML attribute and the saved Bundle; fromValue maps any unknown
     * int to NONE.
     */
    public enum SelectType {
        NONE(1),
        SINGLE(2),
        MULTI(3);

        int value;

        SelectType(int value) {
            this.value = value;
        }

        static SelectType fromValue(int value) {
            switch (value) {
                case 1:
                    return NONE;
                case 2:
                    return SINGLE;
                case 3:
                    return MULTI;
                default:
                    return NONE;
            }
        }
    }

    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState; both must use the same key
     * for each value.
     */
    private static final String KEY_SUPER_STATE = "key_super_state";
    private static final String KEY_TEXT_COLOR_STATE = "key_text_color_state";
    private static final String KEY_BG_RES_ID_STATE = "key_bg_res_id_state";
    private static final String KEY_TEXT_SIZE_STATE = "key_text_size_state";
    private static final String KEY_PADDING_STATE = "key_padding_state";
    private static final String KEY_WORD_MARGIN_STATE = "key_word_margin_state";
    private static final String KEY_LINE_MARGIN_STATE = "key_line_margin_state";
    private static final String KEY_SELECT_TYPE_STATE = "key_select_type_state";
    private static final String KEY_MAX_SELECT_STATE = "key_max_select_state";
    private static final String KEY_LABELS_STATE = "key_labels_state";
    private static final String KEY_SELECT_LABELS_STATE = "key_select_labels_state";

    public LabelView(Context context) {
        this(context, null);
    }

    public LabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(context, attrs);
    }

    /**
     * Reads the labels_view attributes by position, 0 to 11, so their order must match the
     * styleable. When attrs is null nothing is read: textSize, margins and paddings stay 0 and
     * selectType stays NONE.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.labels_view);

            // Default 1 maps to NONE.
            selectType = SelectType.fromValue(ta.getInt(0, 1));
            maxSelect = ta.getInteger(1, 0);
            textColor = ta.getColorStateList(2);

            // getDimension returns pixels; the fallback is 14 sp converted with sp2px.
            textSize = ta.getDimension(3, sp2px(context, 14));
            paddingLeft = ta.getDimensionPixelOffset(4, 0);
            paddingTop = ta.getDimensionPixelOffset(5, 0);
            paddingRight = ta.getDimensionPixelOffset(6, 0);
            paddingBottom = ta.getDimensionPixelOffset(7, 0);
            lineMargin = ta.getDimensionPixelOffset(8, 0);
            wordMargin = ta.getDimensionPixelOffset(9, 0);

            backgroundResId = ta.getResourceId(10, 0);
            singleLine = ta.getBoolean(11, false);

            // Every value has been copied into fields, so the TypedArray can be released.
            ta.recycle();
        }
    }

    /**
     * Runs the same row-wrapping walk as onLayout over the children's measured sizes. It tracks
     * the current row's width and tallest child, adds each finished row's height plus lineMargin,
     * and keeps the widest row. measureWidth and measureHeight then add padding and apply the spec
     * mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int singleLineHeight = 0;
        int singleLineWidth = 0;

        int measureWidth = 0;
        int measureHeight = 0;

        // True while the current row is empty, so no wordMargin goes before a row's first label.
        boolean newLine = true;

        int childCount = getChildCount();

        int specWidth = MeasureSpec.getSize(widthMeasureSpec);

        // The wrap limit excludes the group's own left and right padding.
        specWidth = specWidth - getPaddingLeft() - getPaddingRight();

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // 通知子标签测量自己(这里主要measure子标签的宽和高)
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // A label wraps when it, the current row and, if the row is not empty, one word margin
            // exceed the width. For example, with width 300, a row of 200, a margin of 10 and a
            // label of 95: 305 > 300, so it wraps.
            if (specWidth < child.getMeasuredWidth() + singleLineWidth + (newLine ? 0 : wordMargin)) { // 新起一行
                // In singleLine mode, labels from the first wrap onward are left out of the size;
                // a lone label is never cut this way.
                if (singleLine && childCount != 1) {
                    break;
                }
                // Closes the finished row: its tallest child plus one line gap.
                measureHeight += singleLineHeight + lineMargin; // 每次换行需要增加商品行的高度
                measureWidth = Math.max(measureWidth, singleLineWidth);

                singleLineHeight = 0;
                singleLineWidth = 0;

                newLine = true;
            }

            singleLineHeight = Math.max(singleLineHeight, child.getMeasuredHeight());
            if (!newLine) {
                singleLineWidth += wordMargin;
            } else {
                newLine = false;
            }
            singleLineWidth += child.getMeasuredWidth();
        }

        // The last row is never closed inside the loop. For example, two rows of height 40 with
        // lineMargin 10 give 40 + 10 + 40 = 90.
        measureHeight += singleLineHeight; // 加上单行的商品高度
        measureWidth = Math.max(measureWidth, singleLineWidth);
        setMeasuredDimension(measureWidth(widthMeasureSpec, measureWidth),
                measureHeight(heightMeasureSpec, measureHeight));
        if (firstMeasure) {
        }
        firstMeasure = false;
    }

    /**
     * EXACTLY takes the spec size. UNSPECIFIED takes content plus padding. AT_MOST takes content
     * plus padding capped at the spec, so 250 of content, 16 + 16 padding and a 200 limit give
     * 200. All three are floored at the suggested minimum.
     */
    private int measureWidth(int measureSpec, int measureWidth) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                measureWidth = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                measureWidth = getPaddingLeft() + measureWidth + getPaddingRight();
                // We want to set size just as big as needed
                break;
            case MeasureSpec.AT_MOST:
                measureWidth = getPaddingLeft() + measureWidth + getPaddingRight();
                measureWidth = Math.min(measureWidth, specSize);
                break;
        }
        return Math.max(measureWidth, getSuggestedMinimumWidth());
    }

    /**
     * Same rules as measureWidth, applied to height with top and bottom padding.
     */
    private int measureHeight(int measureSpec, int measureHeight) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.EXACTLY:
                measureHeight = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                measureHeight = getPaddingTop() + measureHeight + getPaddingBottom();
                // We want to set size just as big as needed
                break;
            case MeasureSpec.AT_MOST:
                measureHeight = getPaddingTop() + measureHeight + getPaddingBottom();
                measureHeight = Math.min(measureHeight, specSize);
                break;
        }
        return Math.max(measureHeight, getSuggestedMinimumHeight());
    }

    /**
     * Places children row by row within the width r - l that was actually given. The x cursor
     * already includes the trailing wordMargin of the previous label, so the gap counts in the
     * wrap test.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int singleLineWidth = getPaddingLeft();
        int singleLineHeight = getPaddingTop();
        int parentWidth = r - l;
        int childCount = getChildCount();

        boolean isMoreThanOneLine = false;
        int singleMaxHeight = 0;

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            // For example, with width 300 and no padding, a first label of 200 leaves the cursor
            // at 210 when wordMargin is 10; a next label of 95 gives 305 > 300, so it wraps.
            if (parentWidth < singleLineWidth + child.getMeasuredWidth() + getPaddingRight()) { // 新起一行
                // This only raises the flag; labels past the first row are still positioned below
                // it.
                if (singleLine) {
                    isMoreThanOneLine = true;
                }
                singleLineWidth = getPaddingLeft();
                // The next row starts below the tallest label of the row just finished, plus
                // lineMargin.
                singleLineHeight += lineMargin + singleMaxHeight;
                singleMaxHeight = 0;
            }
            child.layout(singleLineWidth, singleLineHeight, singleLineWidth + child.getMeasuredWidth(),
                    singleLineHeight + child.getMeasuredHeight());

            singleLineWidth += child.getMeasuredWidth() + wordMargin;
            singleMaxHeight = Math.max(singleMaxHeight, child.getMeasuredHeight());
        }

        // Called on every layout pass, always with false when singleLine is off.
        if (moreThanOneLineListener != null) {
            moreThanOneLineListener.OnLabelMoreThanOneLine(isMoreThanOneLine);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The super state is nested under KEY_SUPER_STATE, so onRestoreInstanceState must unwrap
        // it before handing it to super.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
        if (textColor != null) {
            bundle.putParcelable(KEY_TEXT_COLOR_STATE, this.textColor);
        }
        bundle.putFloat(KEY_TEXT_SIZE_STATE, this.textSize);
        bundle.putInt(KEY_BG_RES_ID_STATE, this.backgroundResId);
        bundle.putIntArray(KEY_PADDING_STATE,
                new int[]{this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom});
        bundle.putInt(KEY_WORD_MARGIN_STATE, this.wordMargin);
        bundle.putInt(KEY_LINE_MARGIN_STATE, this.lineMargin);
        bundle.putInt(KEY_SELECT_TYPE_STATE, this.selectType.value);
        bundle.putInt(KEY_MAX_SELECT_STATE, this.maxSelect);
        // The casts hold because both lists are created as ArrayList and never reassigned; empty
        // lists and a null color are not stored at all.
        if (!labels.isEmpty()) {
            bundle.putStringArrayList(KEY_LABELS_STATE, (ArrayList<String>) labels);
        }
        if (!selectLabels.isEmpty()) {
            bundle.putIntegerArrayList(KEY_SELECT_LABELS_STATE, (ArrayList<Integer>) selectLabels);
        }
        return bundle; // 必须return
    }

    /**
     * Styling is applied before labels, and selection last, because setSelectType, setMaxSelect
     * and setLabels each clear the selection.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(KEY_SUPER_STATE));

            ColorStateList textColor = bundle.getParcelable(KEY_TEXT_COLOR_STATE);
            if (textColor != null) {
                setLabelTextColor(textColor);
            }
            setLabelTextSize(bundle.getFloat(KEY_TEXT_SIZE_STATE, this.textSize));

            int bgResId = bundle.getInt(KEY_BG_RES_ID_STATE, this.backgroundResId);
            // A saved 0 is skipped, so it does not clear a background that is already set.
            if (bgResId != 0) {
                setLabelBackgroundResource(bgResId);
            }

            int[] ret = bundle.getIntArray(KEY_PADDING_STATE);
            if (ret != null && ret.length == 4) {
                setLabelTextPadding(ret[0], ret[1], ret[2], ret[3]);
            }

            setWordMargin(bundle.getInt(KEY_WORD_MARGIN_STATE, this.wordMargin));
            setLineMargin(bundle.getInt(KEY_LINE_MARGIN_STATE, this.lineMargin));
            setSelectType(SelectType.fromValue(bundle.getInt(KEY_SELECT_TYPE_STATE, selectType.value)));
            setMaxSelect(bundle.getInt(KEY_MAX_SELECT_STATE, this.maxSelect));

            ArrayList<String> texts = bundle.getStringArrayList(KEY_LABELS_STATE);
            if (texts != null && !texts.isEmpty()) {
                setLabels(texts);
            }
            ArrayList<Integer> selects = bundle.getIntegerArrayList(KEY_SELECT_LABELS_STATE);
            // The Integer list is unboxed into an int array for setSelects, which reapplies the
            // selection limits.
            if (selects != null && !selects.isEmpty()) {
                int[] ret2 = new int[selects.size()];
                for (int i = 0; i < ret2.length; i++) {
                    ret2[i] = selects.get(i);
                }
                setSelects(ret2);
            }
        } else {
            // A state that is not a Bundle was not produced by onSaveInstanceState here, so it
            // goes straight to super.
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Deselects the old children before removing them, so the select-change listener sees each
     * deselection. The texts are then copied and one TextView is built per text, tagged with its
     * index. A null list leaves the view empty.
     */
    public void setLabels(List<String> texts) {
        clearAllSelect();
        removeAllViews();
        labels.clear();
        if (texts != null) {
            labels.addAll(texts);
            for (int index = 0; index < labels.size(); index++) {
                addLabel(labels.get(index), index);
            }
        }
    }

    /**
     * The parent must be a RelativeLayout, or the cast throws. Labels are marked selected with
     * setSelected directly, so selectLabels stays empty and no select-change callback fires.
     */
    public void setLabelsWithAllSelected(List<String> texts) {
        clearAllSelect();
        removeAllViews();
        labels.clear();
        childWidth = 0;
        RelativeLayout relativeLayout = (RelativeLayout) getParent();
        parentWidth = relativeLayout.getMeasuredWidth();
        if (texts != null) {
            labels.addAll(texts);
            for (int index = 0; index < labels.size(); index++) {
                addLabelWithSelected(labels.get(index), index);
            }
        }
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<String> getLabels() {
        return labels;
    }

    /**
     * Builds one label from the current styling fields. The tag carries the index used by onClick
     * and setSelects, and this view handles the click.
     */
    private void addLabel(String labelText, int index) {
        TextView textView = new TextView(context);
        textView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        textView.setTextColor(this.textColor != null ? this.textColor : ColorStateList.valueOf(Color.BLACK));
        textView.setText(labelText);
        if (backgroundResId != 0) {
            textView.setBackgroundResource(backgroundResId);
        }
        textView.setTag(index);
        textView.setOnClickListener(this);
        addView(textView);
    }

    /**
     * Same styling as addLabel, but the label is created selected and its size contribution is
     * added to childWidth. After removeAllViews and with ascending indices, inserting at index
     * places it at the end.
     */
    public void addLabelWithSelected(String labelText, int index) {
        TextView textView = new TextView(context);
        textView.setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, this.paddingBottom);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        textView.setTextColor(this.textColor != null ? this.textColor : ColorStateList.valueOf(Color.BLACK));
        textView.setText(labelText);
        childWidth += textView.getMeasuredWidth() + wordMargin + getTextPaddingLeft() + getTextPaddingRight();
        if (backgroundResId != 0) {
            textView.setBackgroundResource(backgroundResId);
        }
        textView.setSelected(true);
        textView.setTag(index);
        textView.setOnClickListener(this);
        addView(textView, index);
    }

    /**
     * Does nothing unless the view is a TextView. In any mode but NONE, a selected label is
     * deselected. SINGLE clears all others before selecting the label; MULTI selects only while
     * below maxSelect. The click listener then fires in every mode, with the tag as position.
     */
    @Override
    public void onClick(View v) {
        if (!(v instanceof TextView)) {
            return;
        }

        TextView labelView = (TextView) v;
        if (selectType != SelectType.NONE) {
            if (labelView.isSelected()) {
                setChildSelected(labelView, false);
            } else if (selectType == SelectType.SINGLE) {
                clearAllSelect();
                setChildSelected(labelView, true);
            } else if (selectType == SelectType.MULTI
                    && (maxSelect <= 0 || maxSelect > selectLabels.size())) {
                setChildSelected(labelView, true);
            }
        }

        if (clickListener != null) {
            clickListener.onLabelClick(labelView, labelView.getText().toString(), (int) v.getTag());
        }
    }

    private void setChildSelected(TextView child, boolean selected) {
        // A no-op when the state already matches, so selectLabels never gets duplicates and the
        // listener never sees repeated events.
        if (child.isSelected() != selected) {
            child.setSelected(selected);
            if (selected) {
                selectLabels.add((int) child.getTag());
            } else {
                // The Integer cast makes remove match by value; with a plain int, a tag of 3 would
                // remove the element at index 3.
                selectLabels.remove((Integer) child.getTag());
            }

            if (selectChangeListener != null) {
                selectChangeListener.onLabelSelectChange(child, child.getText().toString(), selected, (int) child.getTag());
            }
        }
    }

    /**
     * Each child is deselected through setChildSelected so listeners are told, and then the list
     * is cleared. Every child is assumed to be a TextView.
     */
    public void clearAllSelect() {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            setChildSelected((TextView) getChildAt(index), false);
        }
        selectLabels.clear();
    }

    /**
     * Ignored in NONE mode. Out-of-range indices are skipped and duplicates count once. Selection
     * stops at one label in SINGLE or maxSelect labels in MULTI, and every label not chosen is
     * deselected. For example, MULTI with a cap of 2, three labels and {4, 1, 1, 0} selects 1 and
     * 0 and deselects 2.
     */
    public void setSelects(int[] selects) {
        if (selectType == SelectType.NONE) {
            return;
        }

        List<TextView> selectViews = new ArrayList<TextView>();
        int childCount = getChildCount();
        int maxSize = selectType == SelectType.SINGLE ? 1 : maxSelect;
        for (int selectIndex : selects) {
            if (selectIndex < childCount) {
                TextView selectView = (TextView) getChildAt(selectIndex);
                if (!selectViews.contains(selectView)) {
                    setChildSelected(selectView, true);
                    selectViews.add(selectView);
                }
                if (maxSize > 0 && selectViews.size() == maxSize) {
                    break;
                }
            }
        }

        for (int index = 0; index < childCount; index++) {
            TextView selectView = (TextView) getChildAt(index);
            if (!selectViews.contains(selectView)) {
                setChildSelected(selectView, false);
            }
        }
    }

    /**
     * Live list of selected tags in the order they were selected.
     */
    public List<Integer> getSelectLabels() {
        return selectLabels;
    }

    /**
     * Applies to all labels only when the resource changes; setting the same resource again does
     * nothing.
     */
    public void setLabelBackgroundResource(int resid) {
        if (backgroundResId != resid) {
            backgroundResId = resid;
            int childCount = getChildCount();
            for (int index = 0; index < childCount; index++) {
                ((TextView) getChildAt(index)).setBackgroundResource(backgroundResId);
            }
        }
    }

    /**
     * Changes only one label and not the stored resource, so later rebuilt labels use the shared
     * one.
     */
    public void setLabelBackgroundResource(int index, int resid) {
        ((TextView) getChildAt(index)).setBackgroundResource(resid);
    }

    /**
     * Only when a value changes are the four paddings stored and pushed to every existing label.
     */
    public void setLabelTextPadding(int left, int top, int right, int bottom) {
        if (this.paddingLeft != left || this.paddingTop != top || this.paddingRight != right
                || this.paddingBottom != bottom) {
            this.paddingLeft = left;
            this.paddingTop = top;
            this.paddingRight = right;
            this.paddingBottom = bottom;
            int childCount = getChildCount();
            for (int index = 0; index < childCount; index++) {
                ((TextView) getChildAt(index)).setPadding(left, top, right, bottom);
            }
        }
    }

    public int getTextPaddingLeft() {
        return this.paddingLeft;
    }

    public int getTextPaddingTop() {
        return this.paddingTop;
    }

    public int getTextPaddingRight() {
        return this.paddingRight;
    }

    public int getTextPaddingBottom() {
        return this.paddingBottom;
    }

    /**
     * The size is in pixels, matching how addLabel applies textSize.
     */
    public void setLabelTextSize(float size) {
        if (textSize != size) {
            textSize = size;
            int childCount = getChildCount();
            for (int index = 0; index < childCount; index++) {
                ((TextView) getChildAt(index)).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }

    public float getLabelTextSize() {
        return textSize;
    }

    public void setLabelTextColor(int color) {
        setLabelTextColor(ColorStateList.valueOf(color));
    }

    /**
     * There is no change check; the field keeps a null value, while the labels show black.
     */
    public void setLabelTextColor(ColorStateList colors) {
        textColor = colors;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            ((TextView) getChildAt(index)).setTextColor(this.textColor != null ? this.textColor
                    : ColorStateList.valueOf(Color.BLACK));
        }
    }

    public ColorStateList getLabelTextColor() {
        return textColor;
    }

    /**
     * requestLayout makes onMeasure and onLayout run again with the new gap.
     */
    public void setLineMargin(int margin) {
        if (lineMargin != margin) {
            lineMargin = margin;
            requestLayout();
        }
    }

    public int getLineMargin() {
        return lineMargin;
    }

    public void setWordMargin(int margin) {
        if (wordMargin != margin) {
            wordMargin = margin;
            requestLayout();
        }
    }

    public int getWordMargin() {
        return wordMargin;
    }

    /**
     * Switching modes clears the whole selection.
     */
    public void setSelectType(SelectType type) {
        if (selectType != type) {
            selectType = type;
            clearAllSelect();
        }
    }

    public SelectType getSelectType() {
        return selectType;
    }

    /**
     * The selection is cleared only in MULTI mode; in other modes the new cap is just stored.
     */
    public void setMaxSelect(int max) {
        if (maxSelect != max) {
            maxSelect = max;
            if (selectType == SelectType.MULTI) {
                clearAllSelect(); // 简单处理
            }
        }
    }

    public int getMaxSelect() {
        return maxSelect;
    }

    public void setOnLabelClickListener(OnLabelClickListener l) {
        clickListener = l;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener l) {
        selectChangeListener = l;
    }

    public void setOnLabelMoreThanOneLineListener(OnLabelMoreThanOneLineListener listener) {
        this.moreThanOneLineListener = listener;
    }

    /**
     * Converts using the display metrics and truncates; for example, 14 sp at a scaled density of
     * 2 gives 28.
     */
    public static int sp2px(Context context, float spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources()
                .getDisplayMetrics());
    }

    /**
     * Both values change only through setLabelsWithAllSelected.
     */
    public int getChildWidth() {
        return childWidth;
    }

    public int getParentWidth() {
        return parentWidth;
    }

    /**
     * position is the label's tag, its index in labels.
     */
    public interface OnLabelClickListener {
        void onLabelClick(View label, String text, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(View label, String text, boolean isSelect, int position);
    }

    /**
     * Called at the end of every layout pass.
     */
    public interface OnLabelMoreThanOneLineListener {
        void OnLabelMoreThanOneLine(boolean isMoreThanOneLine);
    }
}
