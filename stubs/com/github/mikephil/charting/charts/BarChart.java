// Stand-in for MPAndroidChart's BarChart: a View that draws its BarData as plain bars on a Canvas, with value
// labels on the enabled y axes, x labels from the XAxis's ValueFormatter, optional grid lines and legend.
// Touch, pinch-zoom and double-tap-zoom settings are kept but no gestures are handled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean touchEnabled = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoomEnabled = true;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = paint.getTextSize();
        paint.setColor(Color.DKGRAY);
        if (data == null || data.getDataSets().isEmpty() || data.getDataSets().get(0).getEntries().isEmpty()) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // minY starts at 0, so without a custom minimum the axis always reaches down to zero:
        // values 5 and 8 give a range of 0 to 8. MPAndroidChart instead derives both ends from the
        // data and pads them by a share of the range.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // Only the left axis's minimum is read, and it also sets the scale of the right axis. In
        // MPAndroidChart each y axis keeps its own range.
        float yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : minY;
        float yMax = maxY > yMin ? maxY : yMin + 1f;
        float half = data.getBarWidth() / 2f;
        float x0 = minX - half, xSpan = maxX + half - x0;
        float labelWidth = paint.measureText(axisLeft.getValueFormatter().getAxisLabel(yMax, axisLeft)) + text / 2;
        float left = text + (axisLeft.isEnabled() ? labelWidth : 0);
        float right = getWidth() - text - (axisRight.isEnabled() ? labelWidth : 0);
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = text + (xAxis.isEnabled() && xTop ? text * 1.5f : 0);
        float bottom = getHeight() - text - (xAxis.isEnabled() && !xTop ? text * 1.5f : 0)
                - (legend.isEnabled() ? text * 1.5f : 0);
        float w = right - left, h = bottom - top;

        // y axes: five labels from the minimum up to the maximum
        for (int i = 0; i <= 4; i++) {
            // Labels fall at exact quarters of the range, so 0 to 10 gives 0, 2.5, 5, 7.5 and 10.
            // MPAndroidChart rounds its step to a readable size and aims at six labels by default.
            float v = yMin + (yMax - yMin) * i / 4f;
            float y = bottom - h * i / 4f;
            paint.setColor(Color.LTGRAY);
            if (axisLeft.isDrawGridLinesEnabled() && axisLeft.isEnabled()) canvas.drawLine(left, y, right, y, paint);
            paint.setColor(Color.DKGRAY);
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getValueFormatter().getAxisLabel(v, axisLeft), left - text / 4, y + text / 3, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(axisRight.getValueFormatter().getAxisLabel(v, axisRight), right + text / 4, y + text / 3, paint);
            }
        }
        float base = bottom - h * (Math.max(yMin, 0f) - yMin) / (yMax - yMin);
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                float cx = left + w * (e.getX() - x0) / xSpan;
                float y = bottom - h * (Math.max(e.getY(), yMin) - yMin) / (yMax - yMin);
                paint.setColor(Color.LTGRAY);
                if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) canvas.drawLine(cx, top, cx, bottom, paint);
                paint.setColor(set.getColor());
                canvas.drawRect(cx - w * half / xSpan, Math.min(y, base), cx + w * half / xSpan, Math.max(y, base), paint);
                if (xAxis.isEnabled()) {
                    paint.setColor(Color.DKGRAY);
                    String label = xAxis.getValueFormatter().getAxisLabel(e.getX(), xAxis);
                    canvas.drawText(label, cx, xTop ? top - text / 2 : bottom + text * 1.2f, paint);
                }
            }
        }
        if (legend.isEnabled()) {
            float x = left, y = getHeight() - text;
            paint.setTextAlign(Paint.Align.LEFT);
            for (BarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, y - text * 0.8f, x + text * 0.8f, y, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(set.getLabel(), x + text * 1.2f, y, paint);
                x += text * 2f + paint.measureText(set.getLabel());
            }
        }
    }
}
