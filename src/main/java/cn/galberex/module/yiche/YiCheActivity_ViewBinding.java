/*
 * Finds each bound view of a YiCheActivity under a root view, assigns it to the matching activity
 * field and wires click listeners to the activity's handler methods. Some views get only a field:
 * the colour and type panels, the text views, the plate EditText, the recycler view and the
 * province chooser. Some get only a listener: cancel, time, choose-type block, choose-type and
 * bind-car. The rest get both. Every lookup is required, so the constructor fails if the layout
 * lacks an id or holds a view of another type, and unbind() can run only once.
 */
package cn.galberex.module.yiche;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Binds the @BindView fields and @OnClick methods of YiCheActivity; unbind() releases them.
 */
public class YiCheActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the bindings as released.
   */
  private YiCheActivity target;

  /**
   * Holds the yiChe_rlBG view so unbind() can detach its listener; the next twelve View fields
   * each hold the view behind one other click handler, in the order they are bound.
   */
  private View view7f0808cc;

  private View view7f0808cd;

  private View view7f0808ce;

  private View view7f0808cf;

  private View view7f0808d0;

  private View view7f0808d1;

  private View view7f0808d2;

  private View view7f0808d3;

  private View view7f0808d4;

  private View view7f0808d5;

  private View view7f0808d6;

  private View view7f0808d7;

  private View view7f0808d8;

  /**
   * Searches the activity's decor view, so the activity's window and content must already exist.
   */
  public YiCheActivity_ViewBinding(YiCheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted descriptions name the field or method in the exception thrown when a required view
   * is missing or has the wrong type.
   */
  public YiCheActivity_ViewBinding(final YiCheActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, findRequiredView and castView are split
    // so that the same View reference can also be stored for unbind().
    view = Utils.findRequiredView(source, R.id.yiChe_rlBG, "field 'yiChe_rlBG' and method 'onBGClick'");
    target.yiChe_rlBG = Utils.castView(view, R.id.yiChe_rlBG, "field 'yiChe_rlBG'", RelativeLayout.class);
    view7f0808cc = view;
    // DebouncingOnClickListener ignores clicks that arrive right after an accepted one, until the
    // view's posted re-enable runs, so a fast double tap reaches onBGClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBGClick();
      }
    });
    // The panel holding the colour choices has a field but no click handler; its three option rows
    // below each get one.
    target.yiChe_rlSelectCarNoColor = Utils.findRequiredViewAsType(source, R.id.yiChe_rlSelectCarNoColor, "field 'yiChe_rlSelectCarNoColor'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.yiChe_rlSelectColorFirst, "field 'yiChe_rlSelectColorFirst' and method 'onSelectColorFirstClick'");
    target.yiChe_rlSelectColorFirst = Utils.castView(view, R.id.yiChe_rlSelectColorFirst, "field 'yiChe_rlSelectColorFirst'", RelativeLayout.class);
    view7f0808cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yiChe_rlSelectColorSecond, "field 'yiChe_rlSelectColorSecond' and method 'onSelectColorSecondClick'");
    target.yiChe_rlSelectColorSecond = Utils.castView(view, R.id.yiChe_rlSelectColorSecond, "field 'yiChe_rlSelectColorSecond'", RelativeLayout.class);
    view7f0808ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yiChe_rlSelectColorThird, "field 'yiChe_rlSelectColorThird' and method 'onSelectColorThirdClick'");
    target.yiChe_rlSelectColorThird = Utils.castView(view, R.id.yiChe_rlSelectColorThird, "field 'yiChe_rlSelectColorThird'", RelativeLayout.class);
    view7f0808cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectColorThirdClick();
      }
    });
    // The car-type choices follow the same pattern: a container with a field only, then three
    // clickable option rows.
    target.yiChe_rlSelectCarType = Utils.findRequiredViewAsType(source, R.id.yiChe_rlSelectCarType, "field 'yiChe_rlSelectCarType'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.yiChe_rlSelectTypeFirst, "field 'yiChe_rlSelectTypeFirst' and method 'onSelectTypeFirstClick'");
    target.yiChe_rlSelectTypeFirst = Utils.castView(view, R.id.yiChe_rlSelectTypeFirst, "field 'yiChe_rlSelectTypeFirst'", RelativeLayout.class);
    view7f0808d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTypeFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yiChe_rlSelectTypeSecond, "field 'yiChe_rlSelectTypeSecond' and method 'onSelectTypeSecondClick'");
    target.yiChe_rlSelectTypeSecond = Utils.castView(view, R.id.yiChe_rlSelectTypeSecond, "field 'yiChe_rlSelectTypeSecond'", RelativeLayout.class);
    view7f0808d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTypeSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yiChe_rlSelectTypeThird, "field 'yiChe_rlSelectTypeThird' and method 'onSelectTypeThirdClick'");
    target.yiChe_rlSelectTypeThird = Utils.castView(view, R.id.yiChe_rlSelectTypeThird, "field 'yiChe_rlSelectTypeThird'", RelativeLayout.class);
    view7f0808d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectTypeThirdClick();
      }
    });
    // These are plain lookups with no listener. findRequiredViewAsType throws if an id is missing
    // or the view is not the requested TextView, RecyclerView or EditText.
    target.yiChe_tvProvince = Utils.findRequiredViewAsType(source, R.id.yiChe_tvProvince, "field 'yiChe_tvProvince'", TextView.class);
    target.yiChe_recyclerView = Utils.findRequiredViewAsType(source, R.id.yiChe_recyclerView, "field 'yiChe_recyclerView'", RecyclerView.class);
    target.yiChe_tvSelectColorFirst = Utils.findRequiredViewAsType(source, R.id.yiChe_tvSelectColorFirst, "field 'yiChe_tvSelectColorFirst'", TextView.class);
    target.yiChe_tvSelectColorSecond = Utils.findRequiredViewAsType(source, R.id.yiChe_tvSelectColorSecond, "field 'yiChe_tvSelectColorSecond'", TextView.class);
    target.yiChe_tvSelectColorThird = Utils.findRequiredViewAsType(source, R.id.yiChe_tvSelectColorThird, "field 'yiChe_tvSelectColorThird'", TextView.class);
    target.yiChe_tvSelectTypeFirst = Utils.findRequiredViewAsType(source, R.id.yiChe_tvSelectTypeFirst, "field 'yiChe_tvSelectTypeFirst'", TextView.class);
    target.yiChe_tvSelectTypeSecond = Utils.findRequiredViewAsType(source, R.id.yiChe_tvSelectTypeSecond, "field 'yiChe_tvSelectTypeSecond'", TextView.class);
    target.yiChe_tvSelectTypeThird = Utils.findRequiredViewAsType(source, R.id.yiChe_tvSelectTypeThird, "field 'yiChe_tvSelectTypeThird'", TextView.class);
    target.yiChe_etCarNo = Utils.findRequiredViewAsType(source, R.id.yiChe_etCarNo, "field 'yiChe_etCarNo'", EditText.class);
    target.yiChe_tvSendMessage = Utils.findRequiredViewAsType(source, R.id.yiChe_tvSendMessage, "field 'yiChe_tvSendMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yiChe_rlSendMessage, "field 'yiChe_rlSendMessage' and method 'onSendMessageClick'");
    target.yiChe_rlSendMessage = Utils.castView(view, R.id.yiChe_rlSendMessage, "field 'yiChe_rlSendMessage'", RelativeLayout.class);
    // Stored so that unbind() can clear the send-message listener.
    view7f0808d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendMessageClick();
      }
    });
    target.yiChe_tvType = Utils.findRequiredViewAsType(source, R.id.yiChe_tvType, "field 'yiChe_tvType'", TextView.class);
    target.yiChe_tcCarNoColor = Utils.findRequiredViewAsType(source, R.id.yiChe_tcCarNoColor, "field 'yiChe_tcCarNoColor'", TextView.class);
    target.yiChe_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.yiChe_rlProvinceChoose, "field 'yiChe_rlProvinceChoose'", RelativeLayout.class);
    // From here on the views receive listeners but no activity field, so the activity cannot reach
    // them directly.
    view = Utils.findRequiredView(source, R.id.yiChe_rlCancel, "method 'onCancelClick'");
    view7f0808d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onCancelClick, onChooseTypeBlockClick and onChooseTypeClick receive the clicked view;
        // the other handlers take no argument.
        target.onCancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiChe_rlTime, "method 'onTimeClick'");
    view7f0808d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.yiChe_rlChooseTypeBlock, "method 'onChooseTypeBlockClick'");
    view7f0808d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseTypeBlockClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiChe_rlChooseType, "method 'onChooseTypeClick'");
    view7f0808d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseTypeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yiChe_rlBindCar, "method 'onBindCarClick'");
    view7f0808d8 = view;
    // Last listener bound; unbind() clears the listeners in this same order and ends with this
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindCarClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call throw
    // IllegalStateException rather than fail on the already-cleared view fields.
    YiCheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; later code that
    // reads them gets null.
    target.yiChe_rlBG = null;
    target.yiChe_rlSelectCarNoColor = null;
    target.yiChe_rlSelectColorFirst = null;
    target.yiChe_rlSelectColorSecond = null;
    target.yiChe_rlSelectColorThird = null;
    target.yiChe_rlSelectCarType = null;
    target.yiChe_rlSelectTypeFirst = null;
    target.yiChe_rlSelectTypeSecond = null;
    target.yiChe_rlSelectTypeThird = null;
    target.yiChe_tvProvince = null;
    target.yiChe_recyclerView = null;
    target.yiChe_tvSelectColorFirst = null;
    target.yiChe_tvSelectColorSecond = null;
    target.yiChe_tvSelectColorThird = null;
    target.yiChe_tvSelectTypeFirst = null;
    target.yiChe_tvSelectTypeSecond = null;
    target.yiChe_tvSelectTypeThird = null;
    target.yiChe_etCarNo = null;
    target.yiChe_tvSendMessage = null;
    target.yiChe_rlSendMessage = null;
    target.yiChe_tvType = null;
    target.yiChe_tcCarNoColor = null;
    target.yiChe_rlProvinceChoose = null;

    // Each anonymous listener holds the activity, so the listener is removed before the stored
    // view is dropped, breaking the link from the view to the activity.
    view7f0808cc.setOnClickListener(null);
    view7f0808cc = null;
    view7f0808cd.setOnClickListener(null);
    view7f0808cd = null;
    view7f0808ce.setOnClickListener(null);
    view7f0808ce = null;
    view7f0808cf.setOnClickListener(null);
    view7f0808cf = null;
    view7f0808d0.setOnClickListener(null);
    view7f0808d0 = null;
    view7f0808d1.setOnClickListener(null);
    view7f0808d1 = null;
    view7f0808d2.setOnClickListener(null);
    view7f0808d2 = null;
    view7f0808d3.setOnClickListener(null);
    view7f0808d3 = null;
    view7f0808d4.setOnClickListener(null);
    view7f0808d4 = null;
    view7f0808d5.setOnClickListener(null);
    view7f0808d5 = null;
    view7f0808d6.setOnClickListener(null);
    view7f0808d6 = null;
    view7f0808d7.setOnClickListener(null);
    view7f0808d7 = null;
    view7f0808d8.setOnClickListener(null);
    view7f0808d8 = null;
  }
}
