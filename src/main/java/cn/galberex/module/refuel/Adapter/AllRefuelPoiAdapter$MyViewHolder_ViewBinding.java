/*
 * Looks up the six views of a station row by id inside the given root view and stores each one in
 * the matching field of an AllRefuelPoiAdapter row holder. unbind later sets those fields back to
 * null. The constructor has to run before unbind, and unbind can run only once: a second call
 * finds no target and throws IllegalStateException. findRequiredViewAsType throws when the layout
 * has no view with the id or when the view is of another type.
 */
package cn.galberex.module.refuel.Adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AllRefuelPoiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AllRefuelPoiAdapter.MyViewHolder target;

  @UiThread
  public AllRefuelPoiAdapter$MyViewHolder_ViewBinding(AllRefuelPoiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.refuelNameTextView = Utils.findRequiredViewAsType(source, R.id.refuel_name_TextView, "field 'refuelNameTextView'", TextView.class);
    target.refuelFastUsageTextView = Utils.findRequiredViewAsType(source, R.id.refuel_fast_usage_TextView, "field 'refuelFastUsageTextView'", TextView.class);
    target.refuelSlowUsageTextView = Utils.findRequiredViewAsType(source, R.id.refuel_slow_usage_TextView, "field 'refuelSlowUsageTextView'", TextView.class);
    target.refuelAddressTextView = Utils.findRequiredViewAsType(source, R.id.refuel_address_TextView, "field 'refuelAddressTextView'", TextView.class);
    target.refuelDistanceTextView = Utils.findRequiredViewAsType(source, R.id.refuel_distance_TextView, "field 'refuelDistanceTextView'", TextView.class);
    // The price field is looked up as a RelativeLayout, not a TextView, so the layout must hold a
    // RelativeLayout at this id.
    target.refuelPriceTextView = Utils.findRequiredViewAsType(source, R.id.refuel_price_TextView, "field 'refuelPriceTextView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so any
    // later unbind hits the null check.
    AllRefuelPoiAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refuelNameTextView = null;
    target.refuelFastUsageTextView = null;
    target.refuelSlowUsageTextView = null;
    target.refuelAddressTextView = null;
    target.refuelDistanceTextView = null;
    target.refuelPriceTextView = null;
  }
}
