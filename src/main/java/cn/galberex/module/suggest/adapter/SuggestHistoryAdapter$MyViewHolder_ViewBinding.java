/*
 * Fills the view fields of a SuggestHistoryAdapter.MyViewHolder from its row view, and clears them
 * again in unbind(). The constructor runs when MyViewHolder calls ButterKnife.bind and looks up
 * each id under the given source view. unbind() drops the holder reference and nulls the same
 * fields, and it can run only once per binding.
 */
package cn.galberex.module.suggest.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class SuggestHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SuggestHistoryAdapter.MyViewHolder target;

  public SuggestHistoryAdapter$MyViewHolder_ViewBinding(SuggestHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent under source or the view is not of the requested
    // class; the quoted string names the field in that error message.
    target.itemSuggestHistoryTitle = Utils.findRequiredViewAsType(source, R.id.item_suggest_history_title, "field 'itemSuggestHistoryTitle'", TextView.class);
    target.itemSuggestHistoryTime = Utils.findRequiredViewAsType(source, R.id.item_suggest_history_time, "field 'itemSuggestHistoryTime'", TextView.class);
    // The divider is only needed as a plain View, so it is found without a type cast.
    target.itemSuggestHistoryCallBlackLine = Utils.findRequiredView(source, R.id.item_suggest_history_callBlack_line, "field 'itemSuggestHistoryCallBlackLine'");
    target.itemSuggestHistoryCallBlackTitle = Utils.findRequiredViewAsType(source, R.id.item_suggest_history_callBlack_title, "field 'itemSuggestHistoryCallBlackTitle'", TextView.class);
    target.itemSuggestHistoryCallBlackCase = Utils.findRequiredViewAsType(source, R.id.item_suggest_history_callBlack_case, "field 'itemSuggestHistoryCallBlackCase'", LinearLayout.class);
    target.itemSuggestHistoryCallBlackTime = Utils.findRequiredViewAsType(source, R.id.item_suggest_history_callBlack_time, "field 'itemSuggestHistoryCallBlackTime'", TextView.class);
    target.itemSuggestHistory = Utils.findRequiredViewAsType(source, R.id.item_suggest_history, "field 'itemSuggestHistory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SuggestHistoryAdapter.MyViewHolder target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSuggestHistoryTitle = null;
    target.itemSuggestHistoryTime = null;
    target.itemSuggestHistoryCallBlackLine = null;
    target.itemSuggestHistoryCallBlackTitle = null;
    target.itemSuggestHistoryCallBlackCase = null;
    target.itemSuggestHistoryCallBlackTime = null;
    target.itemSuggestHistory = null;
  }
}
