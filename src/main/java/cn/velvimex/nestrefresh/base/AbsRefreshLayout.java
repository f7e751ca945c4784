/*
 * Once the finger passes the touch slop, a pull direction is fixed for the gesture. After that the
 * header, footer and child all move by half the finger distance through setOffset, which also
 * tells the visible decor its distance and its idle or ready state. On release, a pull past the
 * header or footer height parks the layout at that height, marks it refreshing or loading and
 * calls the listener; shorter pulls spring back. Pulling stays off until onLoadFinished or
 * onLoadAll is called. setDecor must run before the first measure, since measure and layout use
 * both decor views directly.
 */
package cn.velvimex.nestrefresh.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Pull-to-refresh around one scrolling child: pulling down when the child is at its top refreshes,
 * pulling up when it is at its end loads more. The header and footer sit just outside the layout
 * and move in with the child while it is pulled.
 */
public abstract class AbsRefreshLayout extends ViewGroup {
    /**
     * 头部/底部的状态：0 初始，1 松开即可刷新/加载，2 正在刷新/加载，4 没有更多数据
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;
    public static final int STATE_ALL = 4;

    /**
     * The one scrolling child; onFinishInflate takes the last child that is not the header or
     * footer.
     */
    protected View mTargetView;
    private View mHeaderView;
    private View mFooterView;
    private OnPullListener mListener;
    private boolean mPullRefreshEnable = true;
    private boolean mPullLoadEnable = true;
    /**
     * Set by onLoadAll and cleared by the next refresh; while set, pulling up shows the all-loaded
     * state and never loads.
     */
    private boolean mLoadAll;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mTouchSlop;
    private float mDownY;
    private float mOffset;
    /**
     * 1 下拉，-1 上拉，0 未拖动
     */
    private int mDirection;

    public AbsRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 设置头部和底部，两者都需实现 LoaderDecor
     */
    protected void setDecor(View header, View footer) {
        mHeaderView = header;
        mFooterView = footer;
        addView(header);
        addView(footer);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                mTargetView = child;
            }
        }
    }

    public void setOnLoadingListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
    }

    /**
     * 刷新或加载结束
     */
    public void onLoadFinished() {
        mRefreshing = false;
        mLoading = false;
        setOffset(0);
        ((LoaderDecor) mHeaderView).setState(STATE_IDLE);
        ((LoaderDecor) mFooterView).setState(mLoadAll ? STATE_ALL : STATE_IDLE);
    }

    /**
     * 数据已全部加载，下次刷新前不再上拉加载
     */
    public void onLoadAll() {
        mLoadAll = true;
        onLoadFinished();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Decor views get the full width and their own natural height.
        int decorWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int decorHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeaderView.measure(decorWidth, decorHeight);
        mFooterView.measure(decorWidth, decorHeight);
        if (mTargetView != null) {
            // The child fills the padded area exactly: 1080x1920 with 24px padding on every side
            // gives 1032x1872.
            mTargetView.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // The header occupies -height to 0 and the footer height to height plus its own height, so
        // both start outside the bounds and come into reach by translation.
        mHeaderView.layout(0, -mHeaderView.getMeasuredHeight(), width, 0);
        mFooterView.layout(0, height, width, height + mFooterView.getMeasuredHeight());
        if (mTargetView != null) {
            mTargetView.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mTargetView.getMeasuredWidth(), getPaddingTop() + mTargetView.getMeasuredHeight());
        }
    }

    private boolean canPull() {
        // No new pull starts while a refresh or load is pending.
        return isEnabled() && mTargetView != null && !mRefreshing && !mLoading;
    }

    /**
     * 移动超过阈值时判断方向：子视图在顶部可下拉，在底部可上拉
     */
    private boolean startPull(float y) {
        float dy = y - mDownY;
        if (dy > mTouchSlop && mPullRefreshEnable && !mTargetView.canScrollVertically(-1)) {
            mDirection = 1;
        } else if (dy < -mTouchSlop && mPullLoadEnable && !mTargetView.canScrollVertically(1)) {
            mDirection = -1;
        }
        if (mDirection != 0) {
            // Resets the start to the current point so the offset grows from zero instead of
            // jumping by the slop.
            mDownY = y;
        }
        return mDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The child still receives the down event; only a move that fixes a direction
                // makes this return true and take the rest of the gesture.
                mDownY = ev.getY();
                mDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return mDirection != 0 || startPull(ev.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDirection != 0 || startPull(ev.getY())) {
                    // 阻尼：手指移动距离的一半
                    float offset = (ev.getY() - mDownY) / 2;
                    // Clamped to the chosen side: a downward pull dragged back above its start
                    // stays at 0 and never becomes a pull up. For example, a finger 200px below
                    // the start gives an offset of 100.
                    setOffset(mDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                break;
        }
        return true;
    }

    private void release() {
        // The threshold is the full header height: with a 120px header, the finger has to travel
        // 240px past the start.
        if (mDirection > 0 && mOffset >= mHeaderView.getHeight()) {
            mRefreshing = true;
            // A refresh reloads from the start, so the all-loaded flag is cleared and the footer
            // reset.
            mLoadAll = false;
            setOffset(mHeaderView.getHeight());
            ((LoaderDecor) mHeaderView).setState(STATE_LOADING);
            ((LoaderDecor) mFooterView).setState(STATE_IDLE);
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        } else if (mDirection < 0 && !mLoadAll && -mOffset >= mFooterView.getHeight()) {
            mLoading = true;
            setOffset(-mFooterView.getHeight());
            ((LoaderDecor) mFooterView).setState(STATE_LOADING);
            if (mListener != null) {
                mListener.onLoading(this);
            }
        } else {
            setOffset(0);
        }
        // Cleared so the next gesture must pass the slop again.
        mDirection = 0;
    }

    private void setOffset(float offset) {
        mOffset = offset;
        mHeaderView.setTranslationY(offset);
        mFooterView.setTranslationY(offset);
        if (mTargetView != null) {
            mTargetView.setTranslationY(offset);
        }
        // Zero counts as the header side, so springing back sends the header a distance of 0.
        View decor = offset >= 0 ? mHeaderView : mFooterView;
        ((LoaderDecor) decor).scrollRate((int) Math.abs(offset));
        // The state only changes while idle, so a decor showing its loading state keeps it while
        // the offset moves.
        if (!mRefreshing && !mLoading && offset != 0) {
            if (decor == mFooterView && mLoadAll) {
                ((LoaderDecor) decor).setState(STATE_ALL);
            } else {
                ((LoaderDecor) decor).setState(Math.abs(offset) >= decor.getHeight() ? STATE_READY : STATE_IDLE);
            }
        }
    }

    /**
     * 头部/底部视图：跟随拖动距离和状态变化显示
     */
    public interface LoaderDecor {
        void scrollRate(int offset);

        void setState(int state);
    }
}
