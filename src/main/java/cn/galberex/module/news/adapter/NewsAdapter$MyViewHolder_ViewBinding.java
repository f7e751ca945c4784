/*
 * Finds the four views of one news row by id inside the row's root view and stores them on the
 * holder's fields. Each lookup fails with an exception that names the field if its view is missing
 * or has the wrong type. unbind() clears those fields and can run only once per binding.
 */
package cn.galberex.module.news.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class NewsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewsAdapter.MyViewHolder target;

  /**
   * Runs when NewsAdapter.MyViewHolder calls ButterKnife.bind, so a holder's fields are filled
   * before onBindViewHolder reads them.
   */
  public NewsAdapter$MyViewHolder_ViewBinding(NewsAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.item_news_imageView = Utils.findRequiredViewAsType(source, R.id.item_news_imageView, "field 'item_news_imageView'", ImageView.class);
    target.item_news_tvTitle = Utils.findRequiredViewAsType(source, R.id.item_news_tvTitle, "field 'item_news_tvTitle'", TextView.class);
    target.item_news_tvWatch = Utils.findRequiredViewAsType(source, R.id.item_news_tvWatch, "field 'item_news_tvWatch'", TextView.class);
    target.item_news_tvTime = Utils.findRequiredViewAsType(source, R.id.item_news_tvTime, "field 'item_news_tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsAdapter.MyViewHolder target = this.target;
    // target is cleared just below, so a second unbind() call on the same binding reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_news_imageView = null;
    target.item_news_tvTitle = null;
    target.item_news_tvWatch = null;
    target.item_news_tvTime = null;
  }
}
