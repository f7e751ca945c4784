/*
 * Wires RealRoadActivity's views through ButterKnife. The constructor looks up the pager and the
 * four tab labels by id and writes them into the activity's fields, then gives each of the five
 * tap areas a debouncing listener that calls the matching handler. Each tap area is also kept in a
 * field here so unbind can detach its listener. All lookups are required, so binding must run
 * after the layout is set; unbind may run only once.
 */
package cn.galberex.module.realRoad;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Binds the @BindView fields and @OnClick methods of RealRoadActivity; unbind() releases them.
 */
public class RealRoadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private RealRoadActivity target;

  /**
   * The tap areas are not activity fields; these references exist only so unbind can remove their
   * listeners.
   */
  private View view7f0806dd;

  private View view7f0806de;

  private View view7f0806df;

  private View view7f0806e0;

  private View view7f0806e1;

  public RealRoadActivity_ViewBinding(RealRoadActivity target) {
    // Binds against the window's decor view, which holds the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RealRoadActivity_ViewBinding(final RealRoadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.realRoad_viewPager = Utils.findRequiredViewAsType(source, R.id.realRoad_viewPager, "field 'realRoad_viewPager'", ViewPager.class);
    target.realRoad_tvFirst = Utils.findRequiredViewAsType(source, R.id.realRoad_tvFirst, "field 'realRoad_tvFirst'", TextView.class);
    target.realRoad_tvSecond = Utils.findRequiredViewAsType(source, R.id.realRoad_tvSecond, "field 'realRoad_tvSecond'", TextView.class);
    target.realRoad_tvThird = Utils.findRequiredViewAsType(source, R.id.realRoad_tvThird, "field 'realRoad_tvThird'", TextView.class);
    target.realRoad_tvFourth = Utils.findRequiredViewAsType(source, R.id.realRoad_tvFourth, "field 'realRoad_tvFourth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realRoad_rlFirst, "method 'onFirstClick'");
    view7f0806dd = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs a posted reset, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.realRoad_rlSecond, "method 'onSecondClick'");
    view7f0806de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.realRoad_rlThird, "method 'onThirdClick'");
    view7f0806df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.realRoad_rlFourth, "method 'onFourthClick'");
    view7f0806e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.realRoad_rlBack, "method 'onBackClick'");
    view7f0806e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    RealRoadActivity target = this.target;
    // The target is read into a local and cleared before anything else, so a repeat call fails at
    // this check instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with the layout even if the activity object
    // outlives it.
    target.realRoad_viewPager = null;
    target.realRoad_tvFirst = null;
    target.realRoad_tvSecond = null;
    target.realRoad_tvThird = null;
    target.realRoad_tvFourth = null;

    // Each anonymous listener holds the target, so removing the listeners drops those references
    // to the activity.
    view7f0806dd.setOnClickListener(null);
    view7f0806dd = null;
    view7f0806de.setOnClickListener(null);
    view7f0806de = null;
    view7f0806df.setOnClickListener(null);
    view7f0806df = null;
    view7f0806e0.setOnClickListener(null);
    view7f0806e0 = null;
    view7f0806e1.setOnClickListener(null);
    view7f0806e1 = null;
  }
}
