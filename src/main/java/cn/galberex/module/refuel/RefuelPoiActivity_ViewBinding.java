/*
 * Binds the back bar, top bar, station list and empty-result views of RefuelPoiActivity to its
 * fields, and sends back-bar taps to onNavBackClicked. Lookups start at the given root, which is
 * the window decor view by default. unbind nulls the fields and removes the listener; calling
 * unbind twice throws.
 */
package cn.galberex.module.refuel;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class RefuelPoiActivity_ViewBinding implements Unbinder {
  private RefuelPoiActivity target;

  private View view7f0800af;

  public RefuelPoiActivity_ViewBinding(RefuelPoiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefuelPoiActivity_ViewBinding(final RefuelPoiActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent, and the quoted text names the field and handler in that error.
    view = Utils.findRequiredView(source, R.id.RL_nav_back, "field 'RLNavBack' and method 'onNavBackClicked'");
    target.RLNavBack = Utils.castView(view, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    // Kept so unbind can clear the listener, which holds the activity.
    view7f0800af = view;
    // The listener is debounced, so a rapid repeat tap reaches onNavBackClicked once.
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
  }

  @Override
  public void unbind() {
    RefuelPoiActivity target = this.target;
    // A null target means the binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RLNavBack = null;
    target.RLNav = null;
    target.refuelPoiRecyclerView = null;
    target.refuelPoiNoImg = null;
    target.refuelPoiNo = null;

    view7f0800af.setOnClickListener(null);
    view7f0800af = null;
  }
}
