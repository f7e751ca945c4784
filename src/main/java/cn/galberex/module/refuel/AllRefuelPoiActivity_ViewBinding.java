/*
 * Binds the views of AllRefuelPoiActivity's layout to its fields and sends taps on the back bar to
 * onNavBackClicked. The constructor looks up each view under the given root, which is the window
 * decor view by default. unbind later nulls those fields and detaches the click listener. A
 * binding may be released only once; a second unbind throws.
 */
package cn.galberex.module.refuel;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class AllRefuelPoiActivity_ViewBinding implements Unbinder {
  private AllRefuelPoiActivity target;

  /**
   * Keeps the back-bar view so unbind can still remove its listener after the target's field has
   * been nulled.
   */
  private View view7f0800af;

  public AllRefuelPoiActivity_ViewBinding(AllRefuelPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllRefuelPoiActivity_ViewBinding(final AllRefuelPoiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.RL_nav_back, "field 'RLNavBack' and method 'onNavBackClicked'");
    target.RLNavBack = Utils.castView(view, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    view7f0800af = view;
    // The listener is debounced, so a rapid repeat tap is dropped before it reaches
    // onNavBackClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNavBackClicked();
      }
    });
    target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
    target.refuelPoiRecyclerView = Utils.findRequiredViewAsType(source, R.id.refuel_poi_recyclerView, "field 'refuelPoiRecyclerView'", RecyclerView.class);
    target.refuelPoiNoImg = Utils.findRequiredViewAsType(source, R.id.refuel_poi_no_img, "field 'refuelPoiNoImg'", RelativeLayout.class);
    target.refuelPoiNo = Utils.findRequiredViewAsType(source, R.id.refuel_poi_no, "field 'refuelPoiNo'", RelativeLayout.class);
    target.refuelPoiNestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refuel_poi_nestRefreshLayout, "field 'refuelPoiNestRefreshLayout'", NestRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AllRefuelPoiActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RLNavBack = null;
    target.RLNav = null;
    target.refuelPoiRecyclerView = null;
    target.refuelPoiNoImg = null;
    target.refuelPoiNo = null;
    target.refuelPoiNestRefreshLayout = null;

    // Detaching the listener drops the anonymous class's hold on the activity it captured.
    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
