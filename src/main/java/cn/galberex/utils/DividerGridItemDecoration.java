/*
 * Draws the theme's list divider beside RecyclerView items and reserves room for it.
 * getItemOffsets adds the divider's intrinsic width to the right and its intrinsic height to the
 * bottom of each item, and onDraw paints the divider into exactly that space. The orientation
 * value decides which of the two lines both methods handle, so offsets and drawing stay in step.
 */
package cn.galberex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分割线：每项右边和下边各画一条系统分割线；指定方向时只画该方向列表的分割线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Grid mode marker: it equals neither LinearLayoutManager orientation, so both the bottom and
     * the right line are drawn.
     */
    private static final int GRID = -1;
    private Drawable mDivider;
    private int orientation;

    public DividerGridItemDecoration(Context context) {
        this(context, GRID);
    }

    /**
     * @param orientation LinearLayoutManager.VERTICAL 画横线，LinearLayoutManager.HORIZONTAL 画竖线
     */
    public DividerGridItemDecoration(Context context, int orientation) {
        // Reads android.R.attr.listDivider from the context's theme; the TypedArray is recycled
        // once the drawable has been taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Line under the child, drawn unless orientation is HORIZONTAL; it is widened by the
            // divider width so it meets the vertical line at the corner.
            if (orientation != LinearLayoutManager.HORIZONTAL) {
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(child.getLeft() - params.leftMargin, top, child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth(), top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
            // Line right of the child, drawn unless orientation is VERTICAL, spanning the child's
            // height including its margins.
            if (orientation != LinearLayoutManager.VERTICAL) {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop() - params.topMargin, left + mDivider.getIntrinsicWidth(), child.getBottom() + params.bottomMargin);
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: a 2x2 pixel divider in grid mode gives a right offset of 2 and a bottom offset
        // of 2; VERTICAL gives only the bottom offset, HORIZONTAL only the right one.
        outRect.set(0, 0, orientation != LinearLayoutManager.VERTICAL ? mDivider.getIntrinsicWidth() : 0,
                orientation != LinearLayoutManager.HORIZONTAL ? mDivider.getIntrinsicHeight() : 0);
    }
}
