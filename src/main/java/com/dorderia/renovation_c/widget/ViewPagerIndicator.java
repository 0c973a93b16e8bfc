/*
 * A LinearLayout whose children act as tabs, with a moving indicator painted beneath them that
 * follows a ViewPager. setViewPager registers a pager listener: its scroll callback recomputes
 * translateX, may scroll the layout sideways, and redraws, while its selection callback recolors
 * the tab texts. Both callbacks then forward to an optional external PageChangeListener.
 * onSizeChanged sizes the indicator from the view size and tab count, and dispatchDraw paints it
 * before the children are drawn. Tab clicks call mViewPager, so setViewPager has to run before the
 * user can click a tab.
 */
package com.dorderia.renovation_c.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;

import java.util.List;

public class ViewPagerIndicator extends LinearLayout {

    private PageChangeListener pageChangeListener;//向外提供方法接口，让用户可以设置viewpager滚动操作
    private Paint paint;

    private static final int blackColor = Color.parseColor("#000000");
    private static final int redColor = Color.parseColor("#FF0000");
    private static final int peachColor = Color.parseColor("#f29b76");

    private List<String> tabItemTitles;//底部tab栏文字标题集合
    private int tabCount = 3;//底部tab栏个数
    private int textSize = 16;//没有选中时底部tab栏的默认字体大小
    private int normalColor = blackColor;//没有选中时底部tab栏的默认字体颜色
    private int highlightColor = redColor;//选中时底部tab栏的默认字体颜色

    /**
     * Field initializers run before layout, when getWidth() is still 0, so this starts at 0 and
     * gets its real value in onSizeChanged.
     */
    private int indicatorWidth = getWidth() / tabCount;//indicator滑块的默认属性
    private int indicatorHeight = 10;
    private int indicatorColor = peachColor;
    private float translateX;
    private int centerOffset;
    private Bitmap indicatorBitmap;
    /**
     * The switches use 0 for the bitmap, 1 for the bottom line, 2 for the rectangle and 3 for the
     * triangle.
     */
    private int indicatorMode = 1;//indicator滑块类型，分为背景图、底部短线、矩形和三角形

    /**
     * Set only by setViewPager; onSizeChanged reads it to place the line and choose the
     * highlighted tab, and page selection does not update it.
     */
    private int currentIndex = 0;
    private String defaultText = "公告你好";

    private Rect indicatorRect;//矩形indicator
    private Path trianglePath;//三角形indicator

    public ViewPager mViewPager;


    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    /**
     * 用在布局文件中加载组件调用的构造方法
     *
     * @param context
     * @param attrs
     */
    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each attribute falls back to the same default as its field initializer when it is absent
        // from the layout XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerIndicator);
        tabCount = typedArray.getInt(R.styleable.ViewPagerIndicator_itemCount, 3);
        normalColor = typedArray.getColor(R.styleable.ViewPagerIndicator_normalColor, blackColor);
        highlightColor = typedArray.getColor(R.styleable.ViewPagerIndicator_highlightColor, redColor);
        textSize = typedArray.getDimensionPixelSize(R.styleable.ViewPagerIndicator_textSize, 16);
        indicatorColor = typedArray.getColor(R.styleable.ViewPagerIndicator_indicatorColor, peachColor);
        indicatorMode = typedArray.getInt(R.styleable.ViewPagerIndicator_indicatorMode, 1);
        Drawable drawable = typedArray.getDrawable(R.styleable.ViewPagerIndicator_indicatorDrawable);
        if (drawable != null) {
            // A BitmapDrawable is used as is, and a NinePatch is drawn once at its intrinsic size
            // into a new ARGB_8888 bitmap. Any other drawable type leaves indicatorBitmap null.
            if (drawable instanceof BitmapDrawable) {
                indicatorBitmap = ((BitmapDrawable) drawable).getBitmap();
            } else if (drawable instanceof NinePatchDrawable) {
                //获取 NinePatch原始图片
                Bitmap originBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(originBitmap);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                indicatorBitmap = originBitmap;
            }
        } else {
            //默认图标
            indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.avatar);
        }
        //避免空间浪费，实例化对象时都应要回收资源
        typedArray.recycle();
        // This single paint, a filled shape in indicatorColor, is used to draw every indicator
        // mode.
        paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        paint.setColor(indicatorColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * 尺寸变化时调用方法，初始化indicator尺寸参数
     *
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This overrides the mode read from attributes, so only the bottom-line branch below runs,
        // and dispatchDraw then also takes case 1.
        indicatorMode = 1;
        switch (indicatorMode) {
            case 0://背景图indicator
            case 2://矩形indicator
                indicatorWidth = w / tabCount;
                indicatorHeight = h;
                translateX = 0;
                indicatorRect = new Rect(indicatorWidth, 0, indicatorWidth, indicatorHeight);
                break;
            case 1://底部短线indicator
                // Example: w=1080, tabCount=3 and a text width of 200 give a tab slot of 360 and
                // centerOffset=(360-200)/2=80. With h=150 the line is 10 high, and currentIndex=1
                // gives translateX=360*1+80=440.
                indicatorWidth = getTextWidth(defaultText);
                // Integer division drops the remainder, so a width not divisible by tabCount
                // leaves a few pixels unaccounted for on the right.
                centerOffset = (w / tabCount - indicatorWidth) / 2;
                indicatorHeight = h / 15;
                translateX = (w / tabCount) * currentIndex + centerOffset;
                indicatorRect = new Rect(0, 0, indicatorWidth, indicatorHeight);
                break;
            case 3://三角形indicator
                indicatorWidth = w / tabCount / 4;
                indicatorHeight = h / 4;
                translateX = 0;
                break;
        }
        //初始化高亮View
        setHighLightTextView(currentIndex);
    }

    /**
     * 绘制indicator并添加control
     *
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // save/restore keeps the translate from shifting the children drawn by super.dispatchDraw.
        // Because the indicator is drawn first, the tab children appear on top of it.
        canvas.save();
        switch (indicatorMode) {
            case 0:
                canvas.translate(translateX, 0);
                canvas.drawBitmap(indicatorBitmap, null, indicatorRect, paint);
                break;
            case 1:
                // Moves the origin to the bottom edge minus the line height, so the rectangle at
                // (0,0) lands as a bar along the bottom at x=translateX.
                canvas.translate(translateX, getHeight() - indicatorHeight);
                canvas.drawRect(indicatorRect, paint);
                break;
            case 2:
                canvas.translate(translateX, 0);
                canvas.drawRect(indicatorRect, paint);
                break;
            case 3:
                canvas.translate(translateX, 0);
                trianglePath = new Path();
                // The apex sits at the center of the first tab slot and the base lies on the
                // bottom edge with width indicatorWidth. translateX then shifts the whole triangle
                // toward the current tab.
                int initX = getWidth() / tabCount / 2;
                int initY = getHeight() - indicatorHeight;
                trianglePath.moveTo(initX, initY);//设置起始位置
                trianglePath.lineTo(initX - (indicatorWidth / 2), getHeight());
                trianglePath.lineTo(initX + (indicatorWidth / 2), getHeight());
                trianglePath.close();
                canvas.drawPath(trianglePath, paint);
                break;
        }
        //绑定tab标签点击监听事件
        bindTabClickListeners();
        canvas.restore();
        //在 dispatchDraw 中的话，相当于给 ViewPagerIndicator 绘制一个可点击的“背景”
        super.dispatchDraw(canvas);
    }

    /**
     * 传入底部tab栏文字标题集合
     * @param tabItemTitles
     */
    public void setTabItemTitles(List<String> tabItemTitles) {
        this.tabItemTitles = tabItemTitles;
        invalidate();
    }

    /**
     * 设置viewpager
     * @param viewPager
     * @param currentIndex
     */
    public void setViewPager(ViewPager viewPager, int currentIndex) {
        this.mViewPager = viewPager;
        // 设置页面变化事件
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                setHighLightTextView(position);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                updateIndicatorPosition(position, offset);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, offset, offsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        // The listener is installed first, so if this call changes the page, onPageSelected
        // already recolors the tabs; currentIndex is stored afterwards for onSizeChanged.
        mViewPager.setCurrentItem(currentIndex);
        this.currentIndex = currentIndex;
    }

    /**
     * 绑定tab标签点击监听事件
     */
    private void bindTabClickListeners() {
        // 绑定点击事件
        for (int i = 0, j = getChildCount(); i < j; i++) {
            // A final copy is captured so that each handler switches to its own tab rather than to
            // the last loop value.
            final int tabIndex = i;
            View view = getChildAt(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(tabIndex);
                }
            });
        }
    }

    /**
     * 设置底部tab项点击时的字体高亮颜色
     * @param currentIndex
     */
    private void setHighLightTextView(int currentIndex) {
        // Only TextView children are recolored, but other child types still count toward the index
        // that is matched against currentIndex.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                if (i == currentIndex) {
                    ((TextView) child).setTextColor(highlightColor);
                } else {
                    ((TextView) child).setTextColor(normalColor);
                }
            }
        }
    }

    /**
     * 更新底部indicator滑块的位置信息
     * @param position
     * @param offset
     */
    private void updateIndicatorPosition(int position, float offset) {
        // Example: width 1080 with 3 tabs gives 360; position 1, offset 0.5 and centerOffset 80
        // give translateX=360*1.5+80=620. The whole-number tab width makes this value slightly
        // uneven when the width is not divisible by tabCount.
        translateX = (getWidth() / tabCount) * (position + offset) + centerOffset;
        final int tabWidth = getWidth() / tabCount;

        // The layout scrolls only while moving forward, when there are more children than visible
        // slots and the page is at or past the second-to-last visible slot but before the last two
        // children. Example: tabCount 3, 6 children, position 2 and offset 0.5 give
        // scrollTo((2-1)*360+180, 0)=540.
        if (offset > 0 && position >= tabCount - 2 && getChildCount() > tabCount && position < getChildCount() - 2) {
            if (tabCount != 1) {
                this.scrollTo((position - (tabCount - 2)) * tabWidth + (int) (tabWidth * offset), 0);
            } else {
                this.scrollTo(position * tabWidth + (int) (tabWidth * offset), 0);
            }
        }
        invalidate();
    }

    /**
     * 设置indicator状态改变监听器
     * @param pageChangeListener
     */
    public void setOnPageChangeListener(PageChangeListener pageChangeListener) {
        // Passing null stops forwarding, because each pager callback checks for null first.
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Mirrors the pager's three callbacks; each one fires after the indicator has updated its own
     * state for that event.
     */
    public interface PageChangeListener {
        public void onPageSelected(int position);

        public void onPageScrolled(int position, float offset, int offsetPixels);

        public void onPageScrollStateChanged(int state);
    }


    public int getTextWidth(String text) {
        // Measures the text that child 0 currently shows, using that child's own paint, and
        // truncates the width to whole pixels. This requires at least one child and requires child
        // 0 to be a TextView.
        TextView textView = (TextView) getChildAt(0);
        Log.e("LH @@@@", "textView:" + textView);
        int textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
        return textWidth;
    }
}
