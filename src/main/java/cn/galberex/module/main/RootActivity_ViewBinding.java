/*
 * Connects RootActivity to its layout. The constructor finds eleven views under a root view and
 * stores them in the activity's fields. Four further views are wired only as click sources, each
 * routed to its own handler through a debouncing listener. unbind() clears the eleven fields,
 * detaches all four listeners and marks itself released by nulling target, so a second call
 * throws.
 */
package cn.galberex.module.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.galberex.view.recyclerView.MaxRecyclerView;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * Binds the @BindView fields and @OnClick methods of RootActivity; unbind() releases them.
 */
public class RootActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private RootActivity target;

  /**
   * Each of the four view7f08… fields holds one click-only view so unbind() can later remove its
   * listener; none of these views is exposed on the activity.
   */
  private View view7f0800da;

  private View view7f0800db;

  private View view7f0800dc;

  private View view7f0800dd;

  /**
   * Searches from the decor view, so setContentView must already have run for the lookups to
   * succeed.
   */
  public RootActivity_ViewBinding(RootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RootActivity_ViewBinding(final RootActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing from the layout or the view found is not
    // of the requested class.
    target.main_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_nestRefreshLayout, "field 'main_nestRefreshLayout'", NestRefreshLayout.class);
    target.root_maxRecyclerView = Utils.findRequiredViewAsType(source, R.id.root_maxRecyclerView, "field 'root_maxRecyclerView'", MaxRecyclerView.class);
    target.root_tvStateNum = Utils.findRequiredViewAsType(source, R.id.root_tvStateNum, "field 'root_tvStateNum'", TextView.class);
    target.root_tvStateTitle = Utils.findRequiredViewAsType(source, R.id.root_tvStateTitle, "field 'root_tvStateTitle'", TextView.class);
    target.main_rlPicWeather = Utils.findRequiredViewAsType(source, R.id.main_rlPicWeather, "field 'main_rlPicWeather'", RelativeLayout.class);
    target.main_tvTemperature = Utils.findRequiredViewAsType(source, R.id.main_tvTemperature, "field 'main_tvTemperature'", TextView.class);
    target.main_tvIsSuitTopWashCar = Utils.findRequiredViewAsType(source, R.id.main_tvIsSuitTopWashCar, "field 'main_tvIsSuitTopWashCar'", TextView.class);
    target.main_convenientBanner = Utils.findRequiredViewAsType(source, R.id.main_convenientBanner, "field 'main_convenientBanner'", ConvenientBanner.class);
    target.main_point1 = Utils.findRequiredViewAsType(source, R.id.main_point1, "field 'main_point1'", RelativeLayout.class);
    target.main_point2 = Utils.findRequiredViewAsType(source, R.id.main_point2, "field 'main_point2'", RelativeLayout.class);
    target.main_point3 = Utils.findRequiredViewAsType(source, R.id.main_point3, "field 'main_point3'", RelativeLayout.class);
    // The local view is reused for each of the four click-only lookups and copied to its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.root_ibtnMyRoad, "method 'onButtonSecondClick'");
    view7f0800da = view;
    // Debouncing keeps a burst of taps on one button from calling its handler repeatedly; the same
    // holds for the three listeners below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.root_ibQuery, "method 'onButtonThirdClick'");
    view7f0800db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.root_ibtnMy, "method 'onButtonFourthClick'");
    view7f0800dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFourthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.root_ibHelp, "method 'onHelpClick'");
    view7f0800dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClick();
      }
    });
  }

  @Override
  public void unbind() {
    RootActivity target = this.target;
    // The target is cleared first, so a second unbind() throws rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_nestRefreshLayout = null;
    target.root_maxRecyclerView = null;
    target.root_tvStateNum = null;
    target.root_tvStateTitle = null;
    target.main_rlPicWeather = null;
    target.main_tvTemperature = null;
    target.main_tvIsSuitTopWashCar = null;
    target.main_convenientBanner = null;
    target.main_point1 = null;
    target.main_point2 = null;
    target.main_point3 = null;

    // All four listeners are removed so none of these views keeps a reference to the activity
    // after unbind.
    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
    view7f0800db.setOnClickListener(null);
    view7f0800db = null;
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
  }
}
