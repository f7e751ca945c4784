/*
 * Connects ConditionsForecastActivity's annotated fields and click handlers to views found under a
 * root view, and undoes that in unbind. Each required lookup throws, with a message naming the
 * field or method, if its view is missing or of the wrong type. Both click views are kept in
 * fields so unbind can remove their listeners later.
 */
package cn.galberex.module.conditionsForecast;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.weigan.loopview.LoopView;

public class ConditionsForecastActivity_ViewBinding implements Unbinder {
  private ConditionsForecastActivity target;

  private View view2131231473;

  private View view2131231474;

  public ConditionsForecastActivity_ViewBinding(ConditionsForecastActivity target) {
    // With no root given, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConditionsForecastActivity_ViewBinding(final ConditionsForecastActivity target,
      View source) {
    this.target = target;

    View view;
    target.conditionsForecast_loopView = Utils.findRequiredViewAsType(source, R.id.conditionsForecast_loopView, "field 'conditionsForecast_loopView'", LoopView.class);
    target.conditionsForecast_tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.conditionsForecast_tvSelectedTime, "field 'conditionsForecast_tvSelectedTime'", TextView.class);
    target.conditionForecast_seekBar = Utils.findRequiredViewAsType(source, R.id.conditionForecast_seekBar, "field 'conditionForecast_seekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.conditionsForecast_rlBack, "method 'onBackClick'");
    view2131231473 = view;
    // DebouncingOnClickListener forwards to onBackClick while suppressing rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.conditionsForecast_rlQuery, "method 'onQueryClick'");
    view2131231474 = view;
    // Same forwarding for the query button, calling onQueryClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
  }

  @Override
  public void unbind() {
    ConditionsForecastActivity target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.conditionsForecast_loopView = null;
    target.conditionsForecast_tvSelectedTime = null;
    target.conditionForecast_seekBar = null;

    // Detaching the listeners stops clicks from reaching the activity after unbinding.
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
  }
}
