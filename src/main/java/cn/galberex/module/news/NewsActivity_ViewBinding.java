/*
 * Connects NewsActivity's annotated fields and click methods to views in the layout, and undoes
 * that on unbind. The two-argument constructor looks up each id under the given root and assigns
 * the five view fields. It also attaches debouncing click listeners to four clickable layouts,
 * which forward to onBackClick, onSearchClick, onNewestClick and onHottestClick. Those four views
 * are kept in fields only so unbind can detach their listeners.
 */
package cn.galberex.module.news;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    private View rlBackView;
    private View rlSearchView;
    private View rlNewestView;
    private View rlHottestView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public NewsActivity_ViewBinding(NewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsActivity_ViewBinding(final NewsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException naming the field if the id is
        // missing from the layout or the view has a different type.
        target.news_tvNewest = Utils.findRequiredViewAsType(source, R.id.news_tvNewest, "field 'news_tvNewest'", TextView.class);
        target.news_rlNewestSelected = Utils.findRequiredViewAsType(source, R.id.news_rlNewestSelected, "field 'news_rlNewestSelected'", RelativeLayout.class);
        target.news_tvHottest = Utils.findRequiredViewAsType(source, R.id.news_tvHottest, "field 'news_tvHottest'", TextView.class);
        target.news_rlHottestSelected = Utils.findRequiredViewAsType(source, R.id.news_rlHottestSelected, "field 'news_rlHottestSelected'", RelativeLayout.class);
        target.news_viewPager = Utils.findRequiredViewAsType(source, R.id.news_viewPager, "field 'news_viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.news_rlBack, "method 'onBackClick'");
        rlBackView = view;
        // The debouncing listener drops clicks that arrive before the main thread has handled the
        // previous one, so a fast double tap reaches onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.news_rlSearch, "method 'onSearchClick'");
        rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.news_rlNewest, "method 'onNewestClick'");
        rlNewestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNewestClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.news_rlHottest, "method 'onHottestClick'");
        rlHottestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHottestClick();
            }
        });
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // A second unbind call throws here, because target is set to null right below before
        // anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.news_tvNewest = null;
        target.news_rlNewestSelected = null;
        target.news_tvHottest = null;
        target.news_rlHottestSelected = null;
        target.news_viewPager = null;

        // Removing each listener drops its reference to the activity, so the views no longer keep
        // the activity reachable after unbind.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        rlNewestView.setOnClickListener(null);
        rlNewestView = null;
        rlHottestView.setOnClickListener(null);
        rlHottestView = null;
    }
}
