/*
 * Assigns ParkingActivity's eleven view fields, including the MapView_pf map view, from views
 * looked up by id under a root view. With the one-argument constructor, the root is the window's
 * decor view. Each lookup requires the view to exist with the stated type and otherwise fails with
 * an exception naming the field. unbind sets all eleven fields back to null and then drops its
 * reference to the activity, so a second call throws IllegalStateException. The fields are public
 * to this helper by package access.
 */
package cn.galberex.module.parkingfind;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.amap.api.maps.MapView;

public class ParkingActivity_ViewBinding implements Unbinder
{
  private ParkingActivity target;

  public ParkingActivity_ViewBinding(ParkingActivity target) {
    // Looks views up from the decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ParkingActivity_ViewBinding(ParkingActivity target, View source) {
    this.target = target;

    target.RL_nav_back = Utils.findRequiredViewAsType(source, R.id.RL_nav_back, "field 'RL_nav_back'", RelativeLayout.class);
    // MapView_pf is bound like the other fields; this helper only assigns it and leaves its
    // lifecycle calls to the activity.
    target.MapView_pf = Utils.findRequiredViewAsType(source, R.id.MapView_pf, "field 'MapView_pf'", MapView.class);
    target.LL_pf_parking_info = Utils.findRequiredViewAsType(source, R.id.LL_pf_parking_info, "field 'LL_pf_parking_info'", LinearLayout.class);
    target.TV_pf_parking_addr = Utils.findRequiredViewAsType(source, R.id.TV_pf_parking_addr, "field 'TV_pf_parking_addr'", TextView.class);
    target.TV_pf_parking_date = Utils.findRequiredViewAsType(source, R.id.TV_pf_parking_date, "field 'TV_pf_parking_date'", TextView.class);
    target.RL_pf_parking_Note_to_remind = Utils.findRequiredViewAsType(source, R.id.RL_pf_parking_Note_to_remind, "field 'RL_pf_parking_Note_to_remind'", RelativeLayout.class);
    target.RL_pf_parking_select_Note_to_remind = Utils.findRequiredViewAsType(source, R.id.RL_pf_parking_select_Note_to_remind, "field 'RL_pf_parking_select_Note_to_remind'", RelativeLayout.class);
    target.ET_pf_parking_select_Note = Utils.findRequiredViewAsType(source, R.id.ET_pf_parking_select_Note, "field 'ET_pf_parking_select_Note'", EditText.class);
    target.LL_pf_parking_select_remind = Utils.findRequiredViewAsType(source, R.id.LL_pf_parking_select_remind, "field 'LL_pf_parking_select_remind'", LinearLayout.class);
    target.TV_pf_parking_select_remind = Utils.findRequiredViewAsType(source, R.id.TV_pf_parking_select_remind, "field 'TV_pf_parking_select_remind'", TextView.class);
    target.RL_pf_parking_sure = Utils.findRequiredViewAsType(source, R.id.RL_pf_parking_sure, "field 'RL_pf_parking_sure'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ParkingActivity target = this.target;
    // Checking and clearing target first is what makes a second unbind throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RL_nav_back = null;
    target.MapView_pf = null;
    target.LL_pf_parking_info = null;
    target.TV_pf_parking_addr = null;
    target.TV_pf_parking_date = null;
    target.RL_pf_parking_Note_to_remind = null;
    target.RL_pf_parking_select_Note_to_remind = null;
    target.ET_pf_parking_select_Note = null;
    target.LL_pf_parking_select_remind = null;
    target.TV_pf_parking_select_remind = null;
    target.RL_pf_parking_sure = null;
  }
}
