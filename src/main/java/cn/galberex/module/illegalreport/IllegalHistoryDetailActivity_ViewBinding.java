/*
 * Binds the views of the illegal report history detail screen to fields of its activity and wires
 * their clicks, then undoes both on unbind. The constructor looks up each id under a source view
 * and assigns the text, layout, image and refresh views to the activity's fields. It also attaches
 * debounced click listeners that forward to the activity's handler methods. Clickable views are
 * kept in this object's own fields as well, because unbind must reach them to remove their
 * listeners even where the activity has no field for the view, as with the back button. Bind once,
 * call unbind once, then discard the binding.
 */
package cn.galberex.module.illegalreport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class IllegalHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private IllegalHistoryDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View firstPicView;
  private View secondPicView;
  private View thirdPicView;
  private View backView;

  /**
   * Uses the window's decor view as the search root, so every bound id must sit inside the
   * activity's content, and the layout must already be set when this runs.
   */
  public IllegalHistoryDetailActivity_ViewBinding(IllegalHistoryDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent under source or the view has a different type,
   * so the layout and the field types must match.
   */
  public IllegalHistoryDetailActivity_ViewBinding(final IllegalHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.illegalHistoryDetail_tvReportID = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_tvReportID, "field 'illegalHistoryDetail_tvReportID'", TextView.class);
    target.illegalHistoryDetail_tvTime = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_tvTime, "field 'illegalHistoryDetail_tvTime'", TextView.class);
    target.illegalHistoryDetail_tvLocation = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_tvLocation, "field 'illegalHistoryDetail_tvLocation'", TextView.class);
    target.illegalHistoryDetail_tvReportName = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_tvReportName, "field 'illegalHistoryDetail_tvReportName'", TextView.class);
    target.illegalHistoryDetail_tvReportTel = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_tvReportTel, "field 'illegalHistoryDetail_tvReportTel'", TextView.class);
    target.illegalHistoryDetail_tvReportCard = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_tvReportCard, "field 'illegalHistoryDetail_tvReportCard'", TextView.class);
    target.illegalHistoryDetail_tvIllegalType = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_tvIllegalType, "field 'illegalHistoryDetail_tvIllegalType'", TextView.class);
    target.illegalHistoryDetail_tvIllegalAction = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_tvIllegalAction, "field 'illegalHistoryDetail_tvIllegalAction'", TextView.class);
    target.illegalHistoryDetail_llRealInfo = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_llRealInfo, "field 'illegalHistoryDetail_llRealInfo'", LinearLayout.class);
    // One lookup serves both the image field and the click handler, which is why the description
    // names both.
    view = Utils.findRequiredView(source, R.id.illegalHistoryDetail_ivPicFirst, "field 'illegalHistoryDetail_ivPicFirst' and method 'onPicFirstClick'");
    target.illegalHistoryDetail_ivPicFirst = Utils.castView(view, R.id.illegalHistoryDetail_ivPicFirst, "field 'illegalHistoryDetail_ivPicFirst'", ImageView.class);
    firstPicView = view;
    // Debounced: once a click is handled, further clicks on any debounced view are dropped until
    // the main thread runs the queued re-enable, so a fast double tap calls onPicFirstClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalHistoryDetail_ivPicSecond, "field 'illegalHistoryDetail_ivPicSecond' and method 'onPicSecondClick'");
    target.illegalHistoryDetail_ivPicSecond = Utils.castView(view, R.id.illegalHistoryDetail_ivPicSecond, "field 'illegalHistoryDetail_ivPicSecond'", ImageView.class);
    secondPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.illegalHistoryDetail_ivPicThird, "field 'illegalHistoryDetail_ivPicThird' and method 'onPicThirdClick'");
    target.illegalHistoryDetail_ivPicThird = Utils.castView(view, R.id.illegalHistoryDetail_ivPicThird, "field 'illegalHistoryDetail_ivPicThird'", ImageView.class);
    thirdPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicThirdClick();
      }
    });
    target.itemHistoryDetail_rlPicEffectiveOrNot = Utils.findRequiredViewAsType(source, R.id.itemHistoryDetail_rlPicEffectiveOrNot, "field 'itemHistoryDetail_rlPicEffectiveOrNot'", RelativeLayout.class);
    target.illegalHistoryDetail_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegalHistoryDetail_nestRefreshLayout, "field 'illegalHistoryDetail_nestRefreshLayout'", NestRefreshLayout.class);
    // The back view is looked up for its click only; no activity field receives it, so backView is
    // the only reference to it here.
    view = Utils.findRequiredView(source, R.id.illegalHistoryDetail_rlBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    IllegalHistoryDetailActivity target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws instead
    // of repeating the cleanup on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so they no longer point into the old view tree; reading
    // them after unbind gives null.
    target.illegalHistoryDetail_tvReportID = null;
    target.illegalHistoryDetail_tvTime = null;
    target.illegalHistoryDetail_tvLocation = null;
    target.illegalHistoryDetail_tvReportName = null;
    target.illegalHistoryDetail_tvReportTel = null;
    target.illegalHistoryDetail_tvReportCard = null;
    target.illegalHistoryDetail_tvIllegalType = null;
    target.illegalHistoryDetail_tvIllegalAction = null;
    target.illegalHistoryDetail_llRealInfo = null;
    target.illegalHistoryDetail_ivPicFirst = null;
    target.illegalHistoryDetail_ivPicSecond = null;
    target.illegalHistoryDetail_ivPicThird = null;
    target.itemHistoryDetail_rlPicEffectiveOrNot = null;
    target.illegalHistoryDetail_nestRefreshLayout = null;

    // Listeners are removed through the views held here, because each anonymous listener captures
    // the activity and would otherwise keep it reachable from the view.
    firstPicView.setOnClickListener(null);
    firstPicView = null;
    secondPicView.setOnClickListener(null);
    secondPicView = null;
    thirdPicView.setOnClickListener(null);
    thirdPicView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
