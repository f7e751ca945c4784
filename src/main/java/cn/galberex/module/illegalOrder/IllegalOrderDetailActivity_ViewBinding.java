/*
 * Attaches the views of the IllegalOrderDetailActivity layout to the activity's fields, makes four
 * views call the activity's click handlers, and undoes both in unbind. The constructor finds each
 * view by resource id under a root view and sets the matching activity field. A required view that
 * is absent or of the wrong class makes construction fail with a message naming the field or
 * method. The four clickable views are also kept in this binding's own fields so that unbind can
 * remove their listeners. Between construction and the one allowed unbind call, every bound
 * activity field is non-null; a second unbind throws.
 */
package cn.galberex.module.illegalOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class IllegalOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private IllegalOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the three fields below do
   * the same for the other clickable views.
   */
  private View view7f0804c3;

  private View view7f0804c0;

  private View view7f0804b7;

  private View view7f0804bc;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs, or every required lookup fails.
   */
  public IllegalOrderDetailActivity_ViewBinding(IllegalOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup searches below source. The quoted description passed with each id is used only to
   * build the error message when the view is absent or has the wrong class.
   */
  public IllegalOrderDetailActivity_ViewBinding(final IllegalOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each of the four clickable views, which need both a field assignment and a
    // listener.
    View view;
    target.illegalOrderDetail_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_nestRefreshLayout, "field 'illegalOrderDetail_nestRefreshLayout'", NestRefreshLayout.class);
    target.illegalOrderDetail_rlCircleFirst = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlCircleFirst, "field 'illegalOrderDetail_rlCircleFirst'", RelativeLayout.class);
    target.illegalOrderDetail_rlCircleSecond = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlCircleSecond, "field 'illegalOrderDetail_rlCircleSecond'", RelativeLayout.class);
    target.illegalOrderDetail_rlCircleThird = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlCircleThird, "field 'illegalOrderDetail_rlCircleThird'", RelativeLayout.class);
    // The four line views are bound as plain View with no class check, so any view type in the
    // layout is accepted here.
    target.illegalOrderDetail_vLineFirst = Utils.findRequiredView(source, R.id.illegalOrderDetail_vLineFirst, "field 'illegalOrderDetail_vLineFirst'");
    target.illegalOrderDetail_vLineSecond = Utils.findRequiredView(source, R.id.illegalOrderDetail_vLineSecond, "field 'illegalOrderDetail_vLineSecond'");
    target.illegalOrderDetail_vLineThird = Utils.findRequiredView(source, R.id.illegalOrderDetail_vLineThird, "field 'illegalOrderDetail_vLineThird'");
    target.illegalOrderDetail_vLineFourth = Utils.findRequiredView(source, R.id.illegalOrderDetail_vLineFourth, "field 'illegalOrderDetail_vLineFourth'");
    target.illegalOrderDetail_tvCarNum = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvCarNum, "field 'illegalOrderDetail_tvCarNum'", TextView.class);
    target.illegalOrderDetail_tvEngineNum = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvEngineNum, "field 'illegalOrderDetail_tvEngineNum'", TextView.class);
    target.illegalOrderDetail_tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvPhoneNum, "field 'illegalOrderDetail_tvPhoneNum'", TextView.class);
    target.illegalOrderDetail_rlCheckState = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlCheckState, "field 'illegalOrderDetail_rlCheckState'", RelativeLayout.class);
    target.illegalOrderDetail_llCheckReasonBlock = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_llCheckReasonBlock, "field 'illegalOrderDetail_llCheckReasonBlock'", LinearLayout.class);
    target.illegalOrderDetail_tvCheckReason = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvCheckReason, "field 'illegalOrderDetail_tvCheckReason'", TextView.class);
    target.illegalOrderDetail_rlYuYueState = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlYuYueState, "field 'illegalOrderDetail_rlYuYueState'", RelativeLayout.class);
    target.illegalOrderDetail_rlYuYueStateZanWei = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlYuYueStateZanWei, "field 'illegalOrderDetail_rlYuYueStateZanWei'", RelativeLayout.class);
    target.illegalOrderDetail_rlInputCodeBlock = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlInputCodeBlock, "field 'illegalOrderDetail_rlInputCodeBlock'", RelativeLayout.class);
    target.illegalOrderDetail_etCode = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_etCode, "field 'illegalOrderDetail_etCode'", EditText.class);
    target.illegalOrderDetail_llYuYueSuccessBlock = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_llYuYueSuccessBlock, "field 'illegalOrderDetail_llYuYueSuccessBlock'", LinearLayout.class);
    target.illegalOrderDetail_tvYuYueSubmitTime = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvYuYueSubmitTime, "field 'illegalOrderDetail_tvYuYueSubmitTime'", TextView.class);
    target.illegalOrderDetail_tvOrderID = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvOrderID, "field 'illegalOrderDetail_tvOrderID'", TextView.class);
    target.illegalOrderDetail_llYuYueExceptionNotice = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_llYuYueExceptionNotice, "field 'illegalOrderDetail_llYuYueExceptionNotice'", LinearLayout.class);
    target.illegalOrderDetail_llYuYueExceptionNoticeBlock = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_llYuYueExceptionNoticeBlock, "field 'illegalOrderDetail_llYuYueExceptionNoticeBlock'", LinearLayout.class);
    // The description names both the field and the handler method, so a missing view reports both.
    // The found view is then checked as a RelativeLayout by castView before it is assigned.
    view = Utils.findRequiredView(source, R.id.illegalOrderDetail_rlReGetCode, "field 'illegalOrderDetail_rlReGetCode' and method 'onReGetCodeClick'");
    target.illegalOrderDetail_rlReGetCode = Utils.castView(view, R.id.illegalOrderDetail_rlReGetCode, "field 'illegalOrderDetail_rlReGetCode'", RelativeLayout.class);
    view7f0804c0 = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been handled, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target parameter, not this.target. It
        // keeps calling the activity until unbind removes the listener.
        target.onReGetCodeClick();
      }
    });
    target.illegalOrderDetail_tvYuYueErrorNotice = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvYuYueErrorNotice, "field 'illegalOrderDetail_tvYuYueErrorNotice'", TextView.class);
    target.illegalOrderDetail_llYuYueSuccessNotice = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_llYuYueSuccessNotice, "field 'illegalOrderDetail_llYuYueSuccessNotice'", LinearLayout.class);
    target.illegalOrderDetail_tvYuYueSuccessNotice = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvYuYueSuccessNotice, "field 'illegalOrderDetail_tvYuYueSuccessNotice'", TextView.class);
    target.illegalOrderDetail_rlInputEngineBlock = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlInputEngineBlock, "field 'illegalOrderDetail_rlInputEngineBlock'", RelativeLayout.class);
    target.illegalOrderDetail_etEngineNo = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_etEngineNo, "field 'illegalOrderDetail_etEngineNo'", EditText.class);
    target.illegalOrderDetail_llContent = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_llContent, "field 'illegalOrderDetail_llContent'", LinearLayout.class);
    // Same pattern as the re-get-code view: assign the field, keep the view, and attach a
    // debounced call to onYuYueSubmitClick.
    view = Utils.findRequiredView(source, R.id.illegalOrderDetail_rlYuYueSubmit, "field 'illegalOrderDetail_rlYuYueSubmit' and method 'onYuYueSubmitClick'");
    target.illegalOrderDetail_rlYuYueSubmit = Utils.castView(view, R.id.illegalOrderDetail_rlYuYueSubmit, "field 'illegalOrderDetail_rlYuYueSubmit'", RelativeLayout.class);
    view7f0804c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYuYueSubmitClick();
      }
    });
    target.illegalOrderDetail_rlInputCode = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlInputCode, "field 'illegalOrderDetail_rlInputCode'", RelativeLayout.class);
    target.illegalOrderDetail_rlZhanWei = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_rlZhanWei, "field 'illegalOrderDetail_rlZhanWei'", RelativeLayout.class);
    target.illegalOrderDetail_tvTimeCount = Utils.findRequiredViewAsType(source, R.id.illegalOrderDetail_tvTimeCount, "field 'illegalOrderDetail_tvTimeCount'", TextView.class);
    // Only a method is bound to the back view and no field is set, so view7f0804b7 is the only
    // reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.illegalOrderDetail_rlBack, "method 'onBackClick'");
    view7f0804b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Like the back view, the deal-confirm view has no activity field and only a debounced call to
    // onDealConfirmSubmitClick.
    view = Utils.findRequiredView(source, R.id.illegalOrderDetail_rlDealConfirmSubmit, "method 'onDealConfirmSubmitClick'");
    view7f0804bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDealConfirmSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released, so a
    // second unbind reaches the null check and throws instead of running again.
    IllegalOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity's view fields are null, and activity code that uses them after
    // unbind gets a NullPointerException.
    target.illegalOrderDetail_nestRefreshLayout = null;
    target.illegalOrderDetail_rlCircleFirst = null;
    target.illegalOrderDetail_rlCircleSecond = null;
    target.illegalOrderDetail_rlCircleThird = null;
    target.illegalOrderDetail_vLineFirst = null;
    target.illegalOrderDetail_vLineSecond = null;
    target.illegalOrderDetail_vLineThird = null;
    target.illegalOrderDetail_vLineFourth = null;
    target.illegalOrderDetail_tvCarNum = null;
    target.illegalOrderDetail_tvEngineNum = null;
    target.illegalOrderDetail_tvPhoneNum = null;
    target.illegalOrderDetail_rlCheckState = null;
    target.illegalOrderDetail_llCheckReasonBlock = null;
    target.illegalOrderDetail_tvCheckReason = null;
    target.illegalOrderDetail_rlYuYueState = null;
    target.illegalOrderDetail_rlYuYueStateZanWei = null;
    target.illegalOrderDetail_rlInputCodeBlock = null;
    target.illegalOrderDetail_etCode = null;
    target.illegalOrderDetail_llYuYueSuccessBlock = null;
    target.illegalOrderDetail_tvYuYueSubmitTime = null;
    target.illegalOrderDetail_tvOrderID = null;
    target.illegalOrderDetail_llYuYueExceptionNotice = null;
    target.illegalOrderDetail_llYuYueExceptionNoticeBlock = null;
    target.illegalOrderDetail_rlReGetCode = null;
    target.illegalOrderDetail_tvYuYueErrorNotice = null;
    target.illegalOrderDetail_llYuYueSuccessNotice = null;
    target.illegalOrderDetail_tvYuYueSuccessNotice = null;
    target.illegalOrderDetail_rlInputEngineBlock = null;
    target.illegalOrderDetail_etEngineNo = null;
    target.illegalOrderDetail_llContent = null;
    target.illegalOrderDetail_rlYuYueSubmit = null;
    target.illegalOrderDetail_rlInputCode = null;
    target.illegalOrderDetail_rlZhanWei = null;
    target.illegalOrderDetail_tvTimeCount = null;

    // Removing the listeners drops the anonymous listeners that hold the activity. A view that
    // outlives the binding then no longer keeps the activity reachable and no longer calls its
    // handlers.
    view7f0804c0.setOnClickListener(null);
    view7f0804c0 = null;
    view7f0804c3.setOnClickListener(null);
    view7f0804c3 = null;
    view7f0804b7.setOnClickListener(null);
    view7f0804b7 = null;
    view7f0804bc.setOnClickListener(null);
    view7f0804bc = null;
  }
}
