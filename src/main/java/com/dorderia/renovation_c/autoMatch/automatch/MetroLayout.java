/*
 * Lays its children out left to right and then downward, placing each one at the highest free gap.
 * onMeasure tints the children, lets AutoLayoutHelper adjust their params and measures them.
 * onLayout rebuilds a list of open-bottomed slots on every pass. Each placed child shrinks or uses
 * up its slot and opens a new slot beneath itself, and neighbouring slots on the same row are then
 * merged.
 */
package com.dorderia.renovation_c.autoMatch.automatch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dorderia.renovation_c.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MetroLayout extends ViewGroup {

    private final AutoLayoutHelper layoutHelper = new AutoLayoutHelper(this);
    /**
     * Gap in pixels used both beside and below each child.
     */
    private int spacing;
    private List<Slot> slots = new ArrayList<>();

    public MetroLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MetroLayout);

        // first attribute of the MetroLayout styleable: space between children
        spacing = a.getDimensionPixelOffset(0, 0);
        // The attribute value is replaced by the helper's scaled result before onLayout ever reads
        // it.
        spacing = AutoUtils.getPercentWidthSizeBigger(spacing);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        colorChildren();

        if (!isInEditMode()) {
            // This will scale all the LayoutParams
            layoutHelper.adjustChildren();
        }

        // Measuring after adjustChildren makes the measured sizes, which onLayout reads, reflect
        // the adjusted params.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void colorChildren() {
        // The fixed seed gives the same colour sequence on every measure pass, at alpha 100.
        Random random = new Random(255);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.setBackgroundColor(Color.argb(100, random.nextInt(), random.nextInt(), random.nextInt()));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        resetSlots();

        int childSpacing = spacing;

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;

            Slot slot = findSlotFor(child);
            int childLeft = slot.left;
            int childTop = slot.top;
            int childRight = childLeft + child.getMeasuredWidth();
            int childBottom =  childTop + child.getMeasuredHeight();

            child.layout(childLeft, childTop, childRight, childBottom);

            // remove childWidth + space from slot
            //check if available space in slot is enough first
            if ((childRight - childLeft) + childSpacing < slot.width) {
                slot.left += (childRight - childLeft) + spacing;
                slot.width -= (childRight - childLeft) + spacing;
            } else {
                this.slots.remove(slot);
            }

            //add new bottom slot
            Slot newSlot = new Slot();
            // A 50 px tall child at top 0 opens a slot at top 60, with the child's left edge and
            // width.
            newSlot.left = childLeft;
            newSlot.top = childBottom + spacing;
            newSlot.width = childRight - childLeft;
            this.slots.add(newSlot);

            //merge bottom aligned slots
            this.mergeAlignedSlots();
        }
    }

    /**
     * Folds each run of neighbouring list entries with equal top into the run's last entry,
     * summing their widths and taking the run's first left; absorbed entries are removed only
     * after the loop.
     */
    private void mergeAlignedSlots() {
        if (this.slots.size() > 1) {
            List<Slot> mergedSlots = new ArrayList<>();
            Slot firstSlot = this.slots.get(0);
            Slot secondSlot = this.slots.get(1);
            int count = this.slots.size();
            for (int i = 1; i < count; i++) {
                // Example: tops 60, 60, 60 with lefts 0, 110, 210 and widths 100, 90, 50 end as
                // one slot at left 0, width 240.
                if (firstSlot.top == secondSlot.top) {
                    secondSlot.width = firstSlot.width + secondSlot.width;
                    mergedSlots.add(firstSlot);
                    secondSlot.left = firstSlot.left;
                    firstSlot = secondSlot;
                    secondSlot = i + 1 < count ? this.slots.get(i + 1) : secondSlot;
                } else if (i + 1 < count) {
                    firstSlot = this.slots.get(i);
                    secondSlot = this.slots.get(i + 1);
                }
            }
            this.slots.removeAll(mergedSlots);
        }
    }

    private void resetSlots() {
        this.slots.clear();
        Slot slot = new Slot();
        slot.left = getPaddingLeft();
        slot.top = getPaddingTop();
        slot.width = getMeasuredWidth();
        this.slots.add(slot);
    }

    /**
     * Returns the slot with the smallest top, and the earliest one on ties because the comparison
     * is strict. On an empty list it returns a new slot that is not held in the list, so later
     * shrinking or removing affects only that object.
     */
    private Slot findSlotFor(final View view) {
        Slot bestSlot = new Slot();
        if(this.slots.size() == 0) {
            bestSlot.left = getPaddingLeft();
            bestSlot.top = getPaddingTop();
            bestSlot.width = getMeasuredWidth();
        } else {
            int minimumTopPx = this.slots.get(0).top;
            bestSlot = this.slots.get(0);
            for (Slot s: this.slots) {
                if(s.top < minimumTopPx) {
                    minimumTopPx = s.top;
                    bestSlot = s;
                }
            }
        }
        return bestSlot;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams
            extends ViewGroup.MarginLayoutParams
            implements AutoLayoutHelper.AutoLayoutParams {

        private AutoLayoutInfo layoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            layoutInfo = AutoLayoutHelper.getAutoLayoutInfo(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(LayoutParams source) {
            // The cast picks the ViewGroup.LayoutParams overload; without it, this(source) would
            // call this same constructor.
            this((android.view.ViewGroup.LayoutParams) source);
            layoutInfo = source.layoutInfo;
        }

        @Override
        public AutoLayoutInfo getAutoLayoutInfo() {
            return layoutInfo;
        }

    }

    private static class Slot {

        int left;
        int top;
        int width;

    }
}
