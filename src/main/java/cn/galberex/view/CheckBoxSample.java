/*
 * Draws a square box with a gray outline when unchecked, or a blue fill and a white tick when
 * checked, and flips that state on each click. It asks for 20dp per side, and onDraw sizes the box
 * from the smaller view side so it fits any size it is given.
 */
package cn.galberex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自绘的勾选框，点击切换选中状态
 */
public class CheckBoxSample extends View {
    private boolean checked = false;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path tick = new Path();

    public CheckBoxSample(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 2dp stroke, shared by the outline and the tick.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setOnClickListener(v -> {
            checked = !checked;
            invalidate();
        });
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // Inset by the stroke so half of it on each side stays inside: at density 3 a 60x60 view
        // gives stroke 6, size 54 and left 3.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = stroke / 2, top = (getHeight() - size) / 2;
        paint.setColor(checked ? Color.parseColor("#1E88E5") : Color.GRAY);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRect(left, top, left + size, top + size, paint);
        if (checked) {
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            // The path is reused across draws, so it is emptied before the tick is added.
            tick.reset();
            tick.moveTo(left + size * 0.2f, top + size * 0.5f);
            tick.lineTo(left + size * 0.42f, top + size * 0.72f);
            tick.lineTo(left + size * 0.8f, top + size * 0.3f);
            canvas.drawPath(tick, paint);
        }
    }
}
