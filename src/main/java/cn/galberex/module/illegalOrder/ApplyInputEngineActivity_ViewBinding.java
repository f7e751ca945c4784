package cn.galberex.module.illegalOrder;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ApplyInputEngineActivity_ViewBinding implements Unbinder {
  private ApplyInputEngineActivity target;

  private View applyRlCodeCancelView;
  private View rlNavBackView;
  private View applySubmitHistoryView;
  private View applySubmitBTView;

  public ApplyInputEngineActivity_ViewBinding(ApplyInputEngineActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyInputEngineActivity_ViewBinding(final ApplyInputEngineActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is absent from the layout or the view has another
    // type, so layout changes fail at bind time; the quoted text names the field or method in that
    // error.
    target.apply_submit_ET = Utils.findRequiredViewAsType(source, R.id.apply_submit_ET, "field 'apply_submit_ET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.apply_rlCodeCancel, "field 'apply_rlCodeCancel' and method 'onCodeCancelClick'");
    target.apply_rlCodeCancel = Utils.castView(view, R.id.apply_rlCodeCancel, "field 'apply_rlCodeCancel'", RelativeLayout.class);
    // Kept so unbind can remove this view's listener later.
    applyRlCodeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.RL_nav_back, "method 'onRLNavBackClicked'");
    rlNavBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRLNavBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_submit_history, "method 'onApplySubmitHistoryClicked'");
    applySubmitHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplySubmitHistoryClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_submit_BT, "method 'onApplySubmitBTClicked'");
    applySubmitBTView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplySubmitBTClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyInputEngineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apply_submit_ET = null;
    target.apply_rlCodeCancel = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the released activity.
    applyRlCodeCancelView.setOnClickListener(null);
    applyRlCodeCancelView = null;
    rlNavBackView.setOnClickListener(null);
    rlNavBackView = null;
    applySubmitHistoryView.setOnClickListener(null);
    applySubmitHistoryView = null;
    applySubmitBTView.setOnClickListener(null);
    applySubmitBTView = null;
  }
}
