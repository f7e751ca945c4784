/*
 * Finds the views of the accident report screen under a root view, stores them into
 * ShiguActivity's fields, and wires three of them to click handlers; unbind later clears all of
 * it. The one-argument constructor uses the window's decor view as root, so it must run after the
 * activity has set its content view. Each lookup throws with the field's name if the id is missing
 * or the view has the wrong type, so the layout and the fields must change together. The three
 * clickable views are also held here because unbind needs them to detach their listeners.
 */
package cn.galberex.module.roadStateReport.shigu;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ShiguActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private ShiguActivity target;

  private View rlBackView;

  private View llChangePositionView;

  private View llLocationView;

  public ShiguActivity_ViewBinding(ShiguActivity target) {
    // The decor view is the top of the activity window, so every id from the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ShiguActivity_ViewBinding(final ShiguActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shigu_rlBack, "field 'shiguRlBack' and method 'onBackClick'");
    target.shiguRlBack = Utils.castView(view, R.id.shigu_rlBack, "field 'shiguRlBack'", RelativeLayout.class);
    rlBackView = view;
    // A DebouncingOnClickListener ignores a click that arrives before an earlier click has
    // finished posting, so a quick double tap calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shigu_llChangePosition, "field 'shiguLlChangePosition' and method 'onChangePositionClick'");
    target.shiguLlChangePosition = Utils.castView(view, R.id.shigu_llChangePosition, "field 'shiguLlChangePosition'", LinearLayout.class);
    llChangePositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePositionClick();
      }
    });
    // From here on, most views are stored without listeners, so unbind only has to clear their
    // fields. shiguLlLocation is the exception and gets a click handler.
    target.shiguTvLocation = Utils.findRequiredViewAsType(source, R.id.shigu_tvLocation, "field 'shiguTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shigu_llLocation, "field 'shiguLlLocation' and method 'onLocationClick'");
    target.shiguLlLocation = Utils.castView(view, R.id.shigu_llLocation, "field 'shiguLlLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.shiguRecyclerViewCarWay = Utils.findRequiredViewAsType(source, R.id.shigu_recyclerViewCarWay, "field 'shiguRecyclerViewCarWay'", RecyclerView.class);
    target.shiguLlCarWayInfo = Utils.findRequiredViewAsType(source, R.id.shigu_llCarWayInfo, "field 'shiguLlCarWayInfo'", LinearLayout.class);
    target.shiguRecyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.shigu_recyclerViewDetail, "field 'shiguRecyclerViewDetail'", RecyclerView.class);
    target.shiguLlDetail = Utils.findRequiredViewAsType(source, R.id.shigu_llDetail, "field 'shiguLlDetail'", LinearLayout.class);
    target.shiguRlTakePhoto = Utils.findRequiredViewAsType(source, R.id.shigu_rlTakePhoto, "field 'shiguRlTakePhoto'", RelativeLayout.class);
    // shiguSplit is stored as a plain View with no cast, so any view type in the layout is
    // accepted.
    target.shiguSplit = Utils.findRequiredView(source, R.id.shigu_split, "field 'shiguSplit'");
    target.shiguRlMicrophonePic = Utils.findRequiredViewAsType(source, R.id.shigu_rlMicrophonePic, "field 'shiguRlMicrophonePic'", RelativeLayout.class);
    target.shiguRlButtonMpOrCancel = Utils.findRequiredViewAsType(source, R.id.shigu_rlButtonMpOrCancel, "field 'shiguRlButtonMpOrCancel'", RelativeLayout.class);
    target.shiguEtContent = Utils.findRequiredViewAsType(source, R.id.shigu_etContent, "field 'shiguEtContent'", EditText.class);
    target.shiguReport = Utils.findRequiredViewAsType(source, R.id.shigu_report, "field 'shiguReport'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShiguActivity target = this.target;
    // A second unbind throws here instead of failing later on the already cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the activity instance is still alive.
    target.shiguRlBack = null;
    target.shiguLlChangePosition = null;
    target.shiguTvLocation = null;
    target.shiguLlLocation = null;
    target.shiguRecyclerViewCarWay = null;
    target.shiguLlCarWayInfo = null;
    target.shiguRecyclerViewDetail = null;
    target.shiguLlDetail = null;
    target.shiguRlTakePhoto = null;
    target.shiguSplit = null;
    target.shiguRlMicrophonePic = null;
    target.shiguRlButtonMpOrCancel = null;
    target.shiguEtContent = null;
    target.shiguReport = null;

    // Removing the listeners matters because each anonymous listener captures the activity.
    // Without this, the views would keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llChangePositionView.setOnClickListener(null);
    llChangePositionView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
  }
}
