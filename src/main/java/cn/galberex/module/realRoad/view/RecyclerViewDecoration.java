/*
 * Draws a divider drawable under the items of a RecyclerView list. getItemOffsets leaves a gap the
 * height of the drawable under each item, and onDrawOver paints the drawable into that gap after
 * the children are drawn.
 */
package cn.galberex.module.realRoad.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.galberex.R;
import cn.galberex.module.base.BaseApplication;

import com.yanzhenjie.recyclerview.swipe.ResCompat;

/**
 * RecyclerView分割线
 */

public class RecyclerViewDecoration extends RecyclerView.ItemDecoration {

    /**
     * Loaded once in the constructor through BaseApplication.getInstance(), so the application
     * instance must already exist when this decoration is created.
     */
    private Drawable mDrawable;

    public RecyclerViewDecoration() {
        // 添加自己喜欢的分割线样式
        mDrawable = ResCompat.getDrawable(
                BaseApplication.getInstance(), R.drawable.divider_recycler_view);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // 画横线，就是往下偏移一个分割线的高度
        int childCount = parent.getChildCount();
        // The loop stops at childCount - 1, so nothing is painted under the last attached child,
        // even though getItemOffsets still leaves a gap there.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Example: a child bottom of 100 with bottomMargin 4 and a 2px drawable gives bounds
            // 104 to 106, running from the left padding to the width minus the right padding.
            int top = view.getBottom() + params.bottomMargin;
            int bottom = top + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 画横线，就是往下偏移一个分割线的高度
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }
}
