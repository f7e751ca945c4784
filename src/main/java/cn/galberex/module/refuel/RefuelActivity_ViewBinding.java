/*
 * Binds the map screen views of RefuelActivity to its fields and wires three taps: price text to
 * onRefuelPriceClicked, route planning to onRefuelPathPlanningClicked and navigation to
 * onRefuelNaviClicked. The constructor finds every view under the given root, which is the window
 * decor view when only the activity is passed. unbind clears all fields and detaches the three
 * listeners. Here the back bar is bound as a field only, with no click handler attached. A binding
 * may be released only once; a second unbind throws.
 */
package cn.galberex.module.refuel;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.amap.api.maps.MapView;

public class RefuelActivity_ViewBinding implements Unbinder {
  private RefuelActivity target;

  /**
   * Each of these three fields keeps a clickable view so unbind can remove its listener after the
   * target's field is nulled.
   */
  private View view7f08073a;

  private View view7f080735;

  private View view7f080734;

  /**
   * Searches the whole window, so setContentView must already have run on the activity.
   */
  public RefuelActivity_ViewBinding(RefuelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefuelActivity_ViewBinding(final RefuelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is absent or the view is not of the named class, and the
    // quoted text names the field in that error.
    target.RLNavBack = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    target.nearTvTitle = Utils.findRequiredViewAsType(source, R.id.near_tvTitle, "field 'nearTvTitle'", TextView.class);
    target.nearNavRefuelList = Utils.findRequiredViewAsType(source, R.id.near_nav_refuelList, "field 'nearNavRefuelList'", RelativeLayout.class);
    target.RLNav = Utils.findRequiredViewAsType(source, R.id.RL_nav, "field 'RLNav'", RelativeLayout.class);
    target.MapViewRefuel = Utils.findRequiredViewAsType(source, R.id.MapView_refuel, "field 'MapViewRefuel'", MapView.class);
    target.etRefuelSearch = Utils.findRequiredViewAsType(source, R.id.et_refuel_search, "field 'etRefuelSearch'", EditText.class);
    target.refuelNameTextView = Utils.findRequiredViewAsType(source, R.id.refuel_name_TextView, "field 'refuelNameTextView'", TextView.class);
    target.refuelQuickNum = Utils.findRequiredViewAsType(source, R.id.refuel_quick_num, "field 'refuelQuickNum'", TextView.class);
    target.refuelSlowNum = Utils.findRequiredViewAsType(source, R.id.refuel_slow_num, "field 'refuelSlowNum'", TextView.class);
    target.refuelAddress = Utils.findRequiredViewAsType(source, R.id.refuel_address, "field 'refuelAddress'", TextView.class);
    target.refuelDistance = Utils.findRequiredViewAsType(source, R.id.refuel_distance, "field 'refuelDistance'", TextView.class);
    // The view is found as a plain View first, so the same instance both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.refuel_price, "field 'refuelPrice' and method 'onRefuelPriceClicked'");
    target.refuelPrice = Utils.castView(view, R.id.refuel_price, "field 'refuelPrice'", TextView.class);
    view7f08073a = view;
    // The listener is debounced, so a fast double tap on the price reaches onRefuelPriceClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuelPriceClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refuel_path_planning, "field 'refuelPathPlanning' and method 'onRefuelPathPlanningClicked'");
    target.refuelPathPlanning = Utils.castView(view, R.id.refuel_path_planning, "field 'refuelPathPlanning'", RelativeLayout.class);
    view7f080735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuelPathPlanningClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refuel_navi, "field 'refuelNavi' and method 'onRefuelNaviClicked'");
    target.refuelNavi = Utils.castView(view, R.id.refuel_navi, "field 'refuelNavi'", RelativeLayout.class);
    view7f080734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuelNaviClicked();
      }
    });
    target.refuelInfoCase = Utils.findRequiredViewAsType(source, R.id.refuel_info_case, "field 'refuelInfoCase'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RefuelActivity target = this.target;
    // A null target marks this binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RLNavBack = null;
    target.nearTvTitle = null;
    target.nearNavRefuelList = null;
    target.RLNav = null;
    target.MapViewRefuel = null;
    target.etRefuelSearch = null;
    target.refuelNameTextView = null;
    target.refuelQuickNum = null;
    target.refuelSlowNum = null;
    target.refuelAddress = null;
    target.refuelDistance = null;
    target.refuelPrice = null;
    target.refuelPathPlanning = null;
    target.refuelNavi = null;
    target.refuelInfoCase = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f08073a.setOnClickListener(null);
    view7f08073a = null;
    view7f080735.setOnClickListener(null);
    view7f080735 = null;
    view7f080734.setOnClickListener(null);
    view7f080734 = null;
  }
}
