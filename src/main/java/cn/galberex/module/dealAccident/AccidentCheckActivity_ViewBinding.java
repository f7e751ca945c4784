/*
 * Connects AccidentCheckActivity to its views: the constructor fills the checking container field
 * and attaches a debounced click listener to the back row that calls onBackClick. It keeps that
 * row so unbind can detach it, and unbind releases both.
 */
package cn.galberex.module.dealAccident;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AccidentCheckActivity_ViewBinding implements Unbinder {
  private AccidentCheckActivity target;

  private View rlBackClickView;

  public AccidentCheckActivity_ViewBinding(AccidentCheckActivity target) {
    // Searches the whole window decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccidentCheckActivity_ViewBinding(final AccidentCheckActivity target, View source) {
    this.target = target;

    target.accidentCheck_llChecking = Utils.findRequiredViewAsType(source, R.id.accidentCheck_llChecking, "field 'accidentCheck_llChecking'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.accidentCheck_rlBack, "method 'onBackClick'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccidentCheckActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accidentCheck_llChecking = null;

    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
