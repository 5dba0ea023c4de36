// Stand-in for LineChart of MPAndroidChart, a library Maven Central does not serve: a View that
// draws its data set's entries as a line of dots, each value written above its dot.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Unlike MPAndroidChart's LineChart, this draws no axes, grid, legend or description, and it takes
 * no touch gestures.
 */
public class LineChart extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data, this stub leaves the view blank, whereas MPAndroidChart draws a "No chart
        // data available." message.
        if (data == null || data.getDataSet().getValues().isEmpty()) {
            return;
        }
        LineDataSet set = data.getDataSet();
        List<Entry> values = set.getValues();
        float density = getResources().getDisplayMetrics().density;
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextSize(set.getValueTextSize() * density);
        textPaint.setTextAlign(Paint.Align.CENTER);

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (Entry entry : values) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        float margin = 8 * density + textPaint.getTextSize();
        float left = margin, top = margin;
        float width = getWidth() - 2 * margin, height = getHeight() - 2 * margin;
        float spanX = maxX - minX, spanY = maxY - minY;

        float previousX = 0, previousY = 0;
        for (int i = 0; i < values.size(); i++) {
            Entry entry = values.get(i);
            float x = left + (spanX > 0 ? (entry.getX() - minX) / spanX : 0.5f) * width;
            float y = top + (spanY > 0 ? 1 - (entry.getY() - minY) / spanY : 0.5f) * height;
            if (i > 0) {
                linePaint.setColor(set.getColor(i - 1));
                canvas.drawLine(previousX, previousY, x, y, linePaint);
            }
            linePaint.setColor(set.getColor(i));
            canvas.drawCircle(x, y, 3 * density, linePaint);
            canvas.drawText(String.valueOf(entry.getY()), x, y - 4 * density, textPaint);
            previousX = x;
            previousY = y;
        }
    }
}
