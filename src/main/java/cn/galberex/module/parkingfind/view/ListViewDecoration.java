/*
 * Draws a divider drawable below the RecyclerView's attached children and reserves room for it
 * under each item. getItemOffsets adds a bottom gap equal to the drawable's intrinsic height, and
 * onDrawOver paints the drawable into that gap on top of the already drawn children.
 */
package cn.galberex.module.parkingfind.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.galberex.R;
import cn.galberex.module.base.BaseApplication;

import com.yanzhenjie.recyclerview.swipe.ResCompat;

public class ListViewDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDrawable;

    public ListViewDecoration() {
        mDrawable = ResCompat.getDrawable(BaseApplication.getInstance() , R.drawable.divider_recycler);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // The loop stops at childCount-1, so no divider is drawn under the last attached child.
        // With zero or one child the loop does not run at all.
        for (int i = 0; i < childCount-1; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable. It spans the parent's width inside its left and right padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDrawable.getIntrinsicHeight();
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(c);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets this bottom offset, the last one included, so the strip that onDrawOver
        // paints into is already empty space.
        outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
    }

}
