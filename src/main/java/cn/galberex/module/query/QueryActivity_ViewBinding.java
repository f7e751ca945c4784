/*
 * Connects QueryActivity to its layout: the constructor assigns the progress bar, WebView and
 * wrong-network panel to the activity's fields, then attaches debounced click listeners on three
 * bottom-bar buttons that call the matching handlers. It keeps the three buttons so unbind can
 * detach their listeners. unbind clears the fields and may run only once.
 */
package cn.galberex.module.query;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class QueryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private QueryActivity target;

  /**
   * The three view fields exist only so unbind can remove the listeners it attached.
   */
  private View view2131232235;

  private View view2131232237;

  private View view2131232236;

  public QueryActivity_ViewBinding(QueryActivity target) {
    // Binds against the decor view, which contains the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public QueryActivity_ViewBinding(final QueryActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with a message naming the field if the id is missing or bound to a view
    // of another type.
    target.query_pb = Utils.findRequiredViewAsType(source, R.id.query_pb, "field 'query_pb'", ProgressBar.class);
    target.query_wv = Utils.findRequiredViewAsType(source, R.id.query_wv, "field 'query_wv'", WebView.class);
    target.public_llWrongNetwork = Utils.findRequiredViewAsType(source, R.id.public_llWrongNetwork, "field 'public_llWrongNetwork'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.main_bottom_buttonFirst, "method 'onButtonFirstClick'");
    view2131232235 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // cannot run the screen-change code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_bottom_buttonSecond, "method 'onButtonSecondClick'");
    view2131232237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSecondClick();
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
    QueryActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.query_pb = null;
    target.query_wv = null;
    target.public_llWrongNetwork = null;

    // Removing each listener drops the last reference from these buttons to the activity.
    view2131232235.setOnClickListener(null);
    view2131232235 = null;
    view2131232237.setOnClickListener(null);
    view2131232237 = null;
    view2131232236.setOnClickListener(null);
    view2131232236 = null;
  }
}
