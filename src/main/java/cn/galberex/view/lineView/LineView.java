/*
 * Draws a polyline through a list of points and a white circle on each point, and keeps a square
 * hit box around each point. setLinePoint replaces the points, rebuilds the hit boxes and requests
 * a redraw. onDraw reads whatever list is current. Touch handling consumes each down press.
 */
package cn.galberex.view.lineView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galberex.R;

import java.util.ArrayList;
import java.util.List;

public class LineView extends View {

	/**
	 * Replaced by reference, not copied, in setLinePoint; coordinates are used directly as canvas
	 * pixels.
	 */
	private List<XY> mListPoint = new ArrayList<XY>();
	/**
	 * Holds one Rect per point in the same order as mListPoint, so index i matches in both lists;
	 * setLinePoint is what keeps them in step.
	 */
	private List<Rect> rects = new ArrayList<Rect>();
	Paint mPaintLine = new Paint();
	Paint mPaintCircle = new Paint();
	private int height = 100;
	private Context context;

	public LineView(Context context) {
		super(context);
		this.context = context;
	}

	public LineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public LineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		//线的API
		mPaintLine.setColor(Color.parseColor("#17B3EF"));
		mPaintLine.setAntiAlias(true);
		mPaintLine.setStrokeWidth(context.getResources().getDimension(R.dimen.x3));

		//画点的API
		mPaintCircle.setColor(Color.parseColor("#FFFFFF"));
		mPaintCircle.setAntiAlias(true);

		// Each segment joins a point to the one before it, so n points give n-1 lines. The circles
		// are drawn in a second pass so that they sit on top of every line.
		int size = mListPoint.size();
		for (int i = 0; i < size; i++) {
			if (i > 0) {
				canvas.drawLine(mListPoint.get(i - 1).getX(),
						mListPoint.get(i - 1).getY(), mListPoint.get(i).getX(),
						mListPoint.get(i).getY(), mPaintLine);
			}
		}
		for (int i = 0; i < size; i++) {
			canvas.drawCircle(mListPoint.get(i).getX(),
					mListPoint.get(i).getY(), context.getResources().getDimension(R.dimen.x5), mPaintCircle);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is consumed; returning true there makes this view receive the rest of
		// that gesture.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int x=(int)event.getX();
			int y=(int) event.getY();
			// Indexes rects by the position in mListPoint, so it relies on both lists having the
			// same size.
			for (int i = 0; i < mListPoint.size(); i++) {
				boolean isClick=rects.get(i).contains(x,y);
				
			}			
			return true;
		}
		return super.onTouchEvent(event);
	}

	/*** 以下方法供外部调用 */
	public void setHeigth(int height) {
		this.height = height;
	}

	public void setLinePoint(List<XY> Points) {
		// The hit box half-side r comes from dimen x8. For example, a point at (50, 40) with r =
		// 12 gets the box (38, 28)-(62, 52).
		int r = (int) context.getResources().getDimension(R.dimen.x8);
		mListPoint = Points;
		// Cleared first so that old boxes don't remain when the new list is shorter.
		rects.clear();
		int size = mListPoint.size();
		for (int i = 0; i < size; i++) {
			// 创建坐标点的区域
			int pointx = (int) mListPoint.get(i).getX();
			int pointy = (int) mListPoint.get(i).getY();
			Rect rect = new Rect();
			rect.set(pointx - r, pointy - r, pointx + r, pointy + r);
			rects.add(rect);
		}
		invalidate(); // 刷新界面
	}

	/** popupwindow设置 */
	public class LineChartPop extends PopupWindow {

		private TextView tvValue;

		public LineChartPop(Context context) {
			super(context);
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = inflater.inflate(
					R.layout.linechart_three_tooltip, null);
			tvValue = (TextView) view.findViewById(R.id.value);
			setContentView(view);
		}

		public void setText(String text) {
			tvValue.setText(text);
		}
	}

}
