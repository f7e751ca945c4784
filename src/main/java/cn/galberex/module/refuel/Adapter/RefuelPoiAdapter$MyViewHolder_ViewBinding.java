/*
 * Looks up the six views of a station row by id and stores them in a RefuelPoiAdapter row holder,
 * then nulls them all on unbind. Calling unbind a second time throws IllegalStateException because
 * the target is already cleared. Each lookup throws if the id is missing or the view has another
 * type.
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

public class RefuelPoiAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RefuelPoiAdapter.MyViewHolder target;

  @UiThread
  public RefuelPoiAdapter$MyViewHolder_ViewBinding(RefuelPoiAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.refuelNameTextView = Utils.findRequiredViewAsType(source, R.id.refuel_name_TextView, "field 'refuelNameTextView'", TextView.class);
    target.refuelFastUsageTextView = Utils.findRequiredViewAsType(source, R.id.refuel_fast_usage_TextView, "field 'refuelFastUsageTextView'", TextView.class);
    target.refuelSlowUsageTextView = Utils.findRequiredViewAsType(source, R.id.refuel_slow_usage_TextView, "field 'refuelSlowUsageTextView'", TextView.class);
    target.refuelAddressTextView = Utils.findRequiredViewAsType(source, R.id.refuel_address_TextView, "field 'refuelAddressTextView'", TextView.class);
    target.refuelDistanceTextView = Utils.findRequiredViewAsType(source, R.id.refuel_distance_TextView, "field 'refuelDistanceTextView'", TextView.class);
    // The price field must be a RelativeLayout in the layout, whatever its name says.
    target.refuelPriceTextView = Utils.findRequiredViewAsType(source, R.id.refuel_price_TextView, "field 'refuelPriceTextView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields means a repeated unbind stops at the null check.
    RefuelPoiAdapter.MyViewHolder target = this.target;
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
