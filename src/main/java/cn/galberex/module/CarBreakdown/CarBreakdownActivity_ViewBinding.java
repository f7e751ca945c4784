/*
 * Looks up CarBreakdownActivity's views by resource id, stores them in the activity's fields, and
 * sends clicks on seven of them to target.onClick. The one-argument constructor binds against the
 * window's decor view, and the two-argument constructor does the lookups, throwing if an id is
 * missing or a view has the wrong type. Views with listeners are also kept in private fields so
 * unbind can detach them. unbind clears the activity's fields and every listener, and a second
 * call throws IllegalStateException.
 */
package cn.galberex.module.CarBreakdown;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class CarBreakdownActivity_ViewBinding implements Unbinder {
  private CarBreakdownActivity target;

  private View navBackView;
  private View sendView;
  private View addrView;
  private View typeCaseView;
  private View photo1View;
  private View photo2View;
  private View photo3View;

  @UiThread
  public CarBreakdownActivity_ViewBinding(CarBreakdownActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it; this needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBreakdownActivity_ViewBinding(final CarBreakdownActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not present, using the
    // description string to name the field and method in the message.
    view = Utils.findRequiredView(source, R.id.RL_nav_back, "field 'RLNavBack' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so a layout change of view type
    // fails here rather than later.
    target.RLNavBack = Utils.castView(view, R.id.RL_nav_back, "field 'RLNavBack'", RelativeLayout.class);
    navBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // reset on the main thread, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, which receives the clicked view as its
        // argument.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CarBreakdown_send, "field 'CarBreakdownSend' and method 'onClick'");
    target.CarBreakdownSend = Utils.castView(view, R.id.CarBreakdown_send, "field 'CarBreakdownSend'", RelativeLayout.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CarBreakdown_addr, "field 'CarBreakdownAddr' and method 'onClick'");
    target.CarBreakdownAddr = Utils.castView(view, R.id.CarBreakdown_addr, "field 'CarBreakdownAddr'", TextView.class);
    addrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a click listener, so no view is kept for it and unbind only nulls the activity
    // field.
    target.CarBreakdownType = Utils.findRequiredViewAsType(source, R.id.CarBreakdown_type, "field 'CarBreakdownType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.CarBreakdown_type_case, "field 'CarBreakdownTypeCase' and method 'onClick'");
    target.CarBreakdownTypeCase = Utils.castView(view, R.id.CarBreakdown_type_case, "field 'CarBreakdownTypeCase'", LinearLayout.class);
    typeCaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.CarBreakdownNote = Utils.findRequiredViewAsType(source, R.id.CarBreakdown_note, "field 'CarBreakdownNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CarBreakdown_photo_1, "field 'CarBreakdownPhoto1' and method 'onClick'");
    target.CarBreakdownPhoto1 = Utils.castView(view, R.id.CarBreakdown_photo_1, "field 'CarBreakdownPhoto1'", ImageView.class);
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CarBreakdown_photo_2, "field 'CarBreakdownPhoto2' and method 'onClick'");
    target.CarBreakdownPhoto2 = Utils.castView(view, R.id.CarBreakdown_photo_2, "field 'CarBreakdownPhoto2'", ImageView.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CarBreakdown_photo_3, "field 'CarBreakdownPhoto3' and method 'onClick'");
    target.CarBreakdownPhoto3 = Utils.castView(view, R.id.CarBreakdown_photo_3, "field 'CarBreakdownPhoto3'", ImageView.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBreakdownActivity target = this.target;
    // target is nulled on the first call, so this check makes a repeated unbind fail loudly
    // instead of touching views already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RLNavBack = null;
    target.CarBreakdownSend = null;
    target.CarBreakdownAddr = null;
    target.CarBreakdownType = null;
    target.CarBreakdownTypeCase = null;
    target.CarBreakdownNote = null;
    target.CarBreakdownPhoto1 = null;
    target.CarBreakdownPhoto2 = null;
    target.CarBreakdownPhoto3 = null;

    // The anonymous listeners capture target, so they are removed to stop the views keeping the
    // activity reachable after unbinding.
    navBackView.setOnClickListener(null);
    navBackView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    addrView.setOnClickListener(null);
    addrView = null;
    typeCaseView.setOnClickListener(null);
    typeCaseView = null;
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
  }
}
