/*
 * Connects IllegalHistoryActivity's view fields and back button to the views under a root, and
 * clears them again in unbind. The single-argument constructor uses the activity's decor view as
 * that root. Each required lookup fails with an exception if its id is absent or has the wrong
 * type. The back view's clicks pass through a debouncing listener to onBackClick.
 */
package cn.galberex.module.illegalreport;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class IllegalHistoryActivity_ViewBinding implements Unbinder {
  private IllegalHistoryActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view2131231917;

  public IllegalHistoryActivity_ViewBinding(IllegalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IllegalHistoryActivity_ViewBinding(final IllegalHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.illegalHistory_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegalHistory_nestRefreshLayout, "field 'illegalHistory_nestRefreshLayout'", NestRefreshLayout.class);
    target.public_llNoMessage = Utils.findRequiredViewAsType(source, R.id.public_llNoMessage, "field 'public_llNoMessage'", LinearLayout.class);
    target.illegalHistory_recyclerView = Utils.findRequiredViewAsType(source, R.id.illegalHistory_recyclerView, "field 'illegalHistory_recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.illegalHistory_rlBack, "method 'onBackClick'");
    view2131231917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    IllegalHistoryActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.illegalHistory_nestRefreshLayout = null;
    target.public_llNoMessage = null;
    target.illegalHistory_recyclerView = null;

    view2131231917.setOnClickListener(null);
    view2131231917 = null;
  }
}
