/*
 * Connects NewsDetailActivity's five view fields and its back button to the layout, and clears
 * them again on unbind. The constructor fails with an IllegalStateException if any id is missing
 * or has the wrong view type. It routes debounced clicks on the back layout to onBackClick.
 * rlBackView is held only so unbind can remove that listener.
 */
package cn.galberex.module.news;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.galberex.view.MyWebView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    private View rlBackView;

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // Looks views up under the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.newsDetail_tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.newsDetail_tvNewsTitle, "field 'newsDetail_tvNewsTitle'", TextView.class);
        target.newsDetail_tvTime = Utils.findRequiredViewAsType(source, R.id.newsDetail_tvTime, "field 'newsDetail_tvTime'", TextView.class);
        target.newsDetail_tvWatchNum = Utils.findRequiredViewAsType(source, R.id.newsDetail_tvWatchNum, "field 'newsDetail_tvWatchNum'", TextView.class);
        target.newsDetail_myWebView = Utils.findRequiredViewAsType(source, R.id.newsDetail_myWebView, "field 'newsDetail_myWebView'", MyWebView.class);
        target.newsDetail_tvContent = Utils.findRequiredViewAsType(source, R.id.newsDetail_tvContent, "field 'newsDetail_tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.newsDetail_rlBack, "method 'onBackClick'");
        rlBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newsDetail_tvNewsTitle = null;
        target.newsDetail_tvTime = null;
        target.newsDetail_tvWatchNum = null;
        target.newsDetail_myWebView = null;
        target.newsDetail_tvContent = null;

        // Detaching the listener removes its reference to the activity before the view field is
        // dropped.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
