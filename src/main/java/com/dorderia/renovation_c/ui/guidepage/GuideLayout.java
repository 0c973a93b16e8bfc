/*
 * Pages horizontally through its children by scrolling its own content. Children sit side by side,
 * each measured with the layout's own specs, and drags move the content through scrollBy within
 * the limits of canScrollBy. On release the finger velocity picks the previous, next or nearest
 * page. snapToScreen starts a Scroller animation that computeScroll plays out frame by frame, and
 * it reports the target to the OnViewChangeListener. A motionless release on the last page instead
 * clears the first-launch flag and opens LoginActivity, which needs the context to be an Activity.
 */
package com.dorderia.renovation_c.ui.guidepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.login.LoginActivity;

public class GuideLayout extends ViewGroup {
    private int currentScreen;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private SharedPreferences prefs;
    private Context context;//上下文

    private float lastMotionX;

    private OnViewChangeListener viewChangeListener;

    public GuideLayout(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public GuideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    public GuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    private void init(Context context){
        // Same preference file and key as GuideActivity, so a tap handled here also stops the
        // guide on later launches.
        prefs = context.getSharedPreferences("config", context.MODE_PRIVATE);
        currentScreen = 0;
        scroller = new Scroller(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if(changed){
            int left = 0;
            int childCount = getChildCount();
            for(int i=0;i<childCount;i++){
                View child = getChildAt(i);
                if(child.getVisibility() != View.GONE){
                    int childWidth = child.getMeasuredWidth();
                    // Each visible child starts where the previous one ended: with three pages
                    // 1080 px wide, the left edges are 0, 1080 and 2160; GONE children take no
                    // slot.
                    child.layout(left,0,left+childWidth,child.getMeasuredHeight());
                    left += childWidth;
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        //获取子view的个数
        int count = getChildCount();
        for(int i=0;i<count;i++){
            getChildAt(i).measure(widthMeasureSpec,heightMeasureSpec);
        }
        // Keeps the current page in view after a size change: page 2 at width 1080 gives scrollX
        // 2160.
        scrollTo(currentScreen * width,0);
    }

    public void setOnViewChangeListener(OnViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }

    /**
     * 开始滑动到destination
     * @param whichScreen 目的地的位置
     */
    public void snapToScreen(int whichScreen){
        // Nothing happens when the view is already at the target, so the listener is not called
        // for a page already shown.
        if(getScrollX() != (whichScreen * getWidth())){
            int deltaX = whichScreen * getWidth() - getScrollX();
            scroller.startScroll(getScrollX(),0,deltaX,0);
            currentScreen = whichScreen;
            invalidate();
            if(viewChangeListener != null){
                viewChangeListener.onViewChange(whichScreen);
            }
        }
    }

    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // GuideActivity makes the last page clickable, so that page takes the touches; a horizontal
        // drag is taken from it here, so the pager still swipes back from the last page.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            lastMotionX = event.getX();
        }
        // Intercepts only a MOVE that has travelled past the system touch slop from the DOWN
        // point; taps and short moves stay with the child.
        return event.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getX() - lastMotionX) > ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float x = event.getX();
        int xVelocity = 0;
        System.out.println("onTouchEvent--"+x);
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // The tracker records this DOWN only when it is created here; one already obtained
                // in onInterceptTouchEvent keeps the DOWN it recorded there.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                // Touching during a snap animation stops it in place, so the drag continues from
                // the current offset.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastMotionX = x;
                System.out.println("mLastMotionX--"+lastMotionX);
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive deltaX means the finger moved left, which scrolls the content toward
                // later pages.
                int deltaX = (int) (lastMotionX - x);
                if (canScrollBy(deltaX)) {
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                    lastMotionX = x;
                    scrollBy(deltaX, 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    // A unit of 1000 gives pixels per second; a positive X velocity means the
                    // finger moved right.
                    velocityTracker.computeCurrentVelocity(1000);
                    System.out.println("tracker -- "+velocityTracker);

                    xVelocity = (int) velocityTracker.getXVelocity();
                }
                // The fling threshold is 800 px/s: a right fling goes back a page and a left fling
                // goes forward, never past the first or last page.
                if (xVelocity > 800 && currentScreen > 0) {
                    snapToScreen(currentScreen - 1);
                } else if (xVelocity < -800
                        && currentScreen < getChildCount() - 1) {
                    snapToScreen(currentScreen + 1);
                    // 在最后一页点击时进入登录页
                } else if (xVelocity == 0
                        && currentScreen == getChildCount() - 1) {
                    // A release with zero velocity on the last page is taken as a tap: the flag is
                    // saved before the login screen starts, and the activity finishes with a slide
                    // transition.
                    saveFirstInFlag();
                    Intent intent = new Intent(context,LoginActivity.class);
                    context.startActivity(intent);

                    Activity activity = ((Activity)context);
                    activity.finish();
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);


                } else {
                    snapToDestination();
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }
        return true;
    }

    private void snapToDestination() {
        int screenWidth = getWidth();
        // Adding half a width rounds to the nearest page: at width 1080, scrollX 1700 gives
        // 2240/1080 = 2 and scrollX 1500 gives 2040/1080 = 1.
        int destScreen = (getScrollX() + screenWidth / 2) / screenWidth;
        snapToScreen(destScreen);
    }

    private boolean canScrollBy(int deltaX) {
        // Refuses a drag past either end: left of scrollX 0, or right of the last page's offset,
        // (count-1)*width, which is 2160 for three 1080 px pages.
        if ((getScrollX() <= 0 && deltaX < 0)
                ||(getScrollX() >= (getChildCount() - 1) * getWidth() && deltaX > 0)) {
            return false;
        } else {
            return true;
        }
    }

    public void saveFirstInFlag() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsAppFirstIn", false);
        editor.commit();
    }

}
