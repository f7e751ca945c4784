/*
 * A ViewPager whose touch interception catches the pointer-index exceptions the base class can
 * throw during multi-touch and answers false instead of crashing. Only interception is wrapped;
 * the pager's own touch handling is not.
 */
package cn.galberex.view.imagePreview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 解决ViewPager滑动冲突
 */

public class HackyViewPager extends ViewPager {
    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // When the base class throws, returning false means the pager does not take this
            // event, so it stays with the child view.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // hide java.lang.IllegalArgumentException: pointerIndex out of range
            return false;
        }
    }
}
