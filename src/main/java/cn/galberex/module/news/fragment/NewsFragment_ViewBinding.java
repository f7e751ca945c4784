/*
 * Looks up the news fragment's refresh layout, empty-state layout and RecyclerView by id in its
 * root view and assigns them to the fragment's fields. A view that is missing or of the wrong type
 * makes the lookup throw with the field name. unbind() sets the fields back to null and throws if
 * it is called a second time.
 */
package cn.galberex.module.news.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * Runs when NewsFragment.initView calls ButterKnife.bind, which happens before initData uses
   * these fields.
   */
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.news_fragment_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_fragment_nestRefreshLayout, "field 'news_fragment_nestRefreshLayout'", NestRefreshLayout.class);
    target.public_llNoMessage = Utils.findRequiredViewAsType(source, R.id.public_llNoMessage, "field 'public_llNoMessage'", LinearLayout.class);
    target.news_fragment_recyclerView = Utils.findRequiredViewAsType(source, R.id.news_fragment_recyclerView, "field 'news_fragment_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated unbind() fails at the
    // check above instead of clearing the fields again.
    this.target = null;

    target.news_fragment_nestRefreshLayout = null;
    target.public_llNoMessage = null;
    target.news_fragment_recyclerView = null;
  }
}
