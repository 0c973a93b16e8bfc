/*
 * Draws a ring chart whose segments come from a list of AnalysData. Each onDraw centres a square
 * of side 2*outerRadius in the view and replaces the list with the fixed sample data. It draws one
 * pie wedge per segment from a running start angle, then covers the middle with a white circle to
 * leave a ring. Last, it draws a marker line from the middle of each segment's ring outward. The
 * wedge loop and the line loop walk the same list from the same start angle, so each line lands on
 * its own wedge.
 */
package com.dorderia.renovation_c.widget.analysis;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.jalvotor.im.utils.Log;
import com.dorderia.renovation_c.R;

import java.util.ArrayList;
import java.util.List;

public class AnalysisView extends View {

    private Point center = new Point();

    public AnalysisView(Context context) {
        this(context, null);
    }

    private float outerRadius = 100;
    private float innerRadius = 50;
    private RectF arcRect = new RectF();

    private Paint arcPaint = new Paint();
    private Paint strokePaint = new Paint();

    private List<AnalysData> data = new ArrayList<>();

    private float startAngle;
    private float angleOffset;

    /**
     * Reads the two AnalysisView styleable attributes by index as start angle and angle offset,
     * both defaulting to 0. Recycling the TypedArray returns it to the framework pool, so it must
     * not be read afterwards.
     */
    public AnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnalysisView);
        startAngle = typedArray.getFloat(0, 0f);
        angleOffset = typedArray.getFloat(1, 0f);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        arcPaint.setAntiAlias(true);// 消除锯齿
        arcPaint.setDither(true);
        // The centre is recomputed on every draw, so the ring follows size changes. Integer
        // division truncates, for example a width of 301 gives x = 150.
        center.x = getWidth() / 2;
        center.y = getHeight() / 2;

        arcRect.left = center.x - outerRadius;
        arcRect.top = center.y - outerRadius;
        arcRect.right = center.x + outerRadius;
        arcRect.bottom = center.y + outerRadius;

        arcPaint.setColor(Color.TRANSPARENT);
        canvas.drawRect(arcRect, arcPaint);

        // The data is rebuilt on every draw, so values set elsewhere are replaced before drawing.
        data = getAnalysData();

        // Order matters: the wedges first, then the white inner circle that hollows them into a
        // ring, then the lines, so the lines stay visible on top.
        drawArcs(canvas);
        // 将区域设置为白色，画内切圆;
        arcPaint.setColor(Color.WHITE);
        canvas.drawCircle(center.x, center.y, innerRadius, arcPaint);
        drawAngleLines(canvas);

    }

    /**
     * Mirrors drawArcs' running start angle, so segment i's line uses the same start as wedge i.
     */
    private void drawAngleLines(Canvas canvas) {
        if (data == null || data.size() <= 0)
            return;
        float startAngle = this.startAngle;
        for (int i = 0; i < data.size(); i++) {
            AnalysData analysData = data.get(i);
            drawAngleLine(canvas, startAngle, analysData.getAngle(), i);
            startAngle += analysData.getAngle();
        }
    }

    /**
     * Uses the ring's mid radius, (100 - 50) / 2 + 50 = 75, and the segment's mid angle. A first
     * segment starting at 0 with sweep 100 gives 50 degrees. Degrees become radians for cos and
     * sin. Screen y grows downward, so positive angles turn clockwise, the same as Canvas.drawArc.
     */
    private void drawAngleLine(Canvas canvas, float startAngle, float angle, int position) {
        float offset = 10;
        float radius = (outerRadius - innerRadius) / 2 + innerRadius;
        float lineAngle = startAngle + angle / 2;
        int startX = (int) (radius * Math.cos(lineAngle * Math.PI / 180)) + center.x;
        int startY = (int) (radius * Math.sin(lineAngle * Math.PI / 180)) + center.y;
        Log.e("startX = " + startX + ", startY = " + startY + ", radius =" + radius);
        // arcPaint is shared with onDraw and drawArcs. Each of them sets the colour before use, so
        // this blue does not leak into the wedges.
        arcPaint.setColor(Color.BLUE);
        canvas.drawCircle(startX, startY, offset, arcPaint);

        // The outer end sits at 100 + 50 = 150 from the centre, outside the ring's 100 edge. Both
        // ends get a dot of radius 10.
        radius = outerRadius + innerRadius;
        int endX = (int) (radius * Math.cos(lineAngle * Math.PI / 180)) + center.x;
        int endY = (int) (radius * Math.sin(lineAngle * Math.PI / 180)) + center.y;
        canvas.drawCircle(endX, endY, offset, arcPaint);
        canvas.drawLine(startX, startY, endX, endY, arcPaint);

    }

    /**
     * 模拟数据
     *
     * @return 环形图数据集合
     */
    private List<AnalysData> getAnalysData() {
        List<AnalysData> analysDatas = new ArrayList<>();
        AnalysData analysData1 = new AnalysData();
        analysData1.setAngle(100);
        analysData1.setAngleColor(ContextCompat.getColor(getContext(), R.color.app_style_color));
        analysDatas.add(analysData1);

        AnalysData analysData3 = new AnalysData();
        analysData3.setAngle(60);
        analysData3.setAngleColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        analysDatas.add(analysData3);

        AnalysData analysData5 = new AnalysData();
        analysData5.setAngle(40);
        analysData5.setAngleColor(ContextCompat.getColor(getContext(), R.color.blue_73a0e3));
        analysDatas.add(analysData5);

        AnalysData analysData7 = new AnalysData();
        analysData7.setAngle(84);
        analysData7.setAngleColor(ContextCompat.getColor(getContext(), R.color.colorBack));
        analysDatas.add(analysData7);

        AnalysData analysData9 = new AnalysData();
        analysData9.setAngle(76);
        analysData9.setAngleColor(ContextCompat.getColor(getContext(), R.color.blue_73a0e3));
        analysDatas.add(analysData9);
        return analysDatas;
    }

    /**
     * 依次画出每段扇形
     *
     * @param canvas
     */
    private void drawArcs(Canvas canvas) {
        if (data == null || data.size() <= 0)
            return;
        float startAngle = this.startAngle;
        for (int i = 0; i < data.size(); i++) {
            AnalysData analysData = data.get(i);
            arcPaint.setColor(analysData.getAngleColor());
            canvas.drawArc(arcRect, startAngle, analysData.getAngle(), true, arcPaint);
            Log.e("canvas.drawArc(mRectF, " + startAngle + ", " + analysData.getAngle() + ", true, mArcPaint);");
            startAngle += analysData.getAngle();
        }
    }

}
