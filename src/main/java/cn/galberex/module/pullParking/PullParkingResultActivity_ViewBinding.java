/*
 * Connects PullParkingResultActivity to its layout: the constructor looks up five views and
 * assigns them to the activity's fields, then attaches click listeners to the back and other rows
 * that call the activity's handlers. It keeps the clickable views so unbind can detach the
 * listeners. unbind clears every field and may be called only once.
 */
package cn.galberex.module.pullParking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class PullParkingResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private PullParkingResultActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View view2131232511;

  private View view2131232513;

  public PullParkingResultActivity_ViewBinding(PullParkingResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public PullParkingResultActivity_ViewBinding(final PullParkingResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the id is missing from the layout or has
    // the wrong type, so a layout change fails at bind time rather than later.
    target.pullParkingResult_llNoResult = Utils.findRequiredViewAsType(source, R.id.pullParkingResult_llNoResult, "field 'pullParkingResult_llNoResult'", LinearLayout.class);
    target.pullParkingResult_llParkingPoint = Utils.findRequiredViewAsType(source, R.id.pullParkingResult_llParkingPoint, "field 'pullParkingResult_llParkingPoint'", LinearLayout.class);
    target.pullParkingResult_tvCarNo = Utils.findRequiredViewAsType(source, R.id.pullParkingResult_tvCarNo, "field 'pullParkingResult_tvCarNo'", TextView.class);
    target.pullParkingResult_tvParkingName = Utils.findRequiredViewAsType(source, R.id.pullParkingResult_tvParkingName, "field 'pullParkingResult_tvParkingName'", TextView.class);
    target.pullParkingResult_tvParkingAddress = Utils.findRequiredViewAsType(source, R.id.pullParkingResult_tvParkingAddress, "field 'pullParkingResult_tvParkingAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pullParkingResult_rlBack, "method 'onBackClick'");
    view2131232511 = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a double tap
    // cannot call onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pullParkingResult_rlOther, "method 'onOtherClick'");
    view2131232513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PullParkingResultActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullParkingResult_llNoResult = null;
    target.pullParkingResult_llParkingPoint = null;
    target.pullParkingResult_tvCarNo = null;
    target.pullParkingResult_tvParkingName = null;
    target.pullParkingResult_tvParkingAddress = null;

    // Detaching the listener drops its reference to the activity, which otherwise stays reachable
    // from the view.
    view2131232511.setOnClickListener(null);
    view2131232511 = null;
    view2131232513.setOnClickListener(null);
    view2131232513 = null;
  }
}
