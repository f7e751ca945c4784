/*
 * Connects MyRoadActivity to its layout. Each annotated field is looked up by id under a root view
 * and cast, and six clickable views get listeners that forward to the activity's handler methods.
 * References to those six views are kept so unbind can detach their listeners later. The binding
 * is single-use: after unbind clears the target, a second unbind throws.
 */
package cn.galberex.module.main.myRoad;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class MyRoadActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private MyRoadActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131232319;

  private View view2131232322;

  private View view2131231476;

  private View view2131232235;

  private View view2131232238;

  private View view2131232236;

  @UiThread
  public MyRoadActivity_ViewBinding(MyRoadActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRoadActivity_ViewBinding(final MyRoadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // so a layout mismatch fails at bind time, not later as a null field.
    target.myRoad_viewPager = Utils.findRequiredViewAsType(source, R.id.myRoad_viewPager, "field 'myRoad_viewPager'", ViewPager.class);
    target.myRoad_tvFirst = Utils.findRequiredViewAsType(source, R.id.myRoad_tvFirst, "field 'myRoad_tvFirst'", TextView.class);
    target.myRoad_tvSecond = Utils.findRequiredViewAsType(source, R.id.myRoad_tvSecond, "field 'myRoad_tvSecond'", TextView.class);
    target.myRoad_rlFirstSelected = Utils.findRequiredViewAsType(source, R.id.myRoad_rlFirstSelected, "field 'myRoad_rlFirstSelected'", RelativeLayout.class);
    target.myRoad_rlSecondSelected = Utils.findRequiredViewAsType(source, R.id.myRoad_rlSecondSelected, "field 'myRoad_rlSecondSelected'", RelativeLayout.class);
    // The description string names the handler in the exception raised when this view is missing.
    view = Utils.findRequiredView(source, R.id.myRoad_rlFirst, "method 'onFirstClick'");
    view2131232319 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, reducing
    // duplicate handler runs from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.myRoad_rlSecond, "method 'onSecondClick'");
    view2131232322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.congestedRoad_llAdd, "method 'onAddClick'");
    view2131231476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_buttonFirst, "method 'onButtionFirstClick'");
    view2131232235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtionFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_buttonThird, "method 'onButtonThirdClick'");
    view2131232238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_buttonFourth, "method 'onButtonFourthClick'");
    view2131232236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFourthClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyRoadActivity target = this.target;
    // Guards against a second unbind; the target is cleared right after so the check works next
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.myRoad_viewPager = null;
    target.myRoad_tvFirst = null;
    target.myRoad_tvSecond = null;
    target.myRoad_rlFirstSelected = null;
    target.myRoad_rlSecondSelected = null;

    // Removing each listener breaks the link from the view back to the target that the anonymous
    // listener holds.
    view2131232319.setOnClickListener(null);
    view2131232319 = null;
    view2131232322.setOnClickListener(null);
    view2131232322 = null;
    view2131231476.setOnClickListener(null);
    view2131231476 = null;
    view2131232235.setOnClickListener(null);
    view2131232235 = null;
    view2131232238.setOnClickListener(null);
    view2131232238 = null;
    view2131232236.setOnClickListener(null);
    view2131232236 = null;
  }
}
