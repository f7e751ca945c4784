/*
 * Callbacks from AbsRefreshLayout after a pull passes its threshold; call onLoadFinished when
 * done.
 */
package cn.velvimex.nestrefresh.base;

/**
 * 下拉刷新、上拉加载的回调
 */
public interface OnPullListener {
    void onRefresh(AbsRefreshLayout layout);

    void onLoading(AbsRefreshLayout layout);
}
