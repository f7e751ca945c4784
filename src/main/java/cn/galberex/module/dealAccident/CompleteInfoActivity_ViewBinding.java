/*
 * Connects CompleteInfoActivity's form to its layout. The constructor looks up every view field by
 * id and attaches click handlers, and unbind() clears them all. The form holds one party's name,
 * ID number, phone, car number and insurance, then three other-side blocks with the same fields,
 * and select markers for the three duty options of each party. Every handler forwards to one
 * activity method; only onBackClick receives the clicked view. The constructor needs the layout
 * already set, and unbind() may run only once.
 */
package cn.galberex.module.dealAccident;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Binds the @BindView fields and @OnClick methods of CompleteInfoActivity; unbind() releases them.
 */
public class CompleteInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. A null here marks the bindings as
   * released and makes a second unbind throw.
   */
  private CompleteInfoActivity target;

  /**
   * Held only so unbind can remove the back handler. Every view field below serves the same
   * purpose for its own click handler.
   */
  private View view7f0801e5;

  /**
   * Holds the view that triggers onAddClick.
   */
  private View view7f0801e6;

  /**
   * Holds the view that triggers onNextStepClick.
   */
  private View view7f0801e7;

  /**
   * Holds the view that triggers onInsuranceFirstClick.
   */
  private View view7f0801e9;

  /**
   * This and the next two fields hold the insurance rows of the first, second and third other-side
   * blocks.
   */
  private View view7f0801eb;

  private View view7f0801ec;

  private View view7f0801ed;

  /**
   * This and the next two fields hold the views for the first party's three duty options: all,
   * same and none.
   */
  private View view7f0801f0;

  private View view7f0801f1;

  private View view7f0801f3;

  /**
   * This and the next two fields hold the duty option views of the first other-side block.
   */
  private View view7f0801f4;

  private View view7f0801f5;

  private View view7f0801f8;

  /**
   * This and the next two fields hold the duty option views of the second other-side block.
   */
  private View view7f0801f9;

  private View view7f0801fa;

  private View view7f0801fb;

  /**
   * This and the next two fields hold the duty option views of the third other-side block.
   */
  private View view7f0801fc;

  private View view7f0801fd;

  private View view7f0801ff;

  /**
   * This and the next two fields hold the delete views for the first, second and third blocks.
   */
  private View view7f080200;

  private View view7f080201;

  private View view7f080202;

  /**
   * Uses the window's decor view as the root, so ids resolve anywhere in the activity's content.
   * If this runs before setContentView, the lookups throw.
   */
  public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click handlers below can capture it.
   */
  public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
    this.target = target;

    // A reused local that holds each click view before it is stored in its field.
    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so binding stops at the first bad id.
    target.completeInfo_sv = Utils.findRequiredViewAsType(source, R.id.completeInfo_sv, "field 'completeInfo_sv'", ScrollView.class);
    // The first party's input fields: name, ID number, phone and car number, followed by the
    // insurance text.
    target.completeInfo_etNameFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_etNameFirst, "field 'completeInfo_etNameFirst'", EditText.class);
    target.completeInfo_etIDNumFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_etIDNumFirst, "field 'completeInfo_etIDNumFirst'", EditText.class);
    target.completeInfo_etTelNumFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_etTelNumFirst, "field 'completeInfo_etTelNumFirst'", EditText.class);
    target.completeInfo_etCarNumFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_etCarNumFirst, "field 'completeInfo_etCarNumFirst'", EditText.class);
    target.completeInfo_tvInsuranceFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_tvInsuranceFirst, "field 'completeInfo_tvInsuranceFirst'", TextView.class);
    // The container of the first other-side block, followed by that block's five fields.
    target.completeInfo_rlOtherInfoFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherInfoFirst, "field 'completeInfo_rlOtherInfoFirst'", RelativeLayout.class);
    target.completeInfo_etOtherSideNameFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideNameFirst, "field 'completeInfo_etOtherSideNameFirst'", EditText.class);
    target.completeInfo_etOtherSideIDNumFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideIDNumFirst, "field 'completeInfo_etOtherSideIDNumFirst'", EditText.class);
    target.completeInfo_etOtherSideTelNumFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideTelNumFirst, "field 'completeInfo_etOtherSideTelNumFirst'", EditText.class);
    target.completeInfo_etOtherSideCarNumFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideCarNumFirst, "field 'completeInfo_etOtherSideCarNumFirst'", EditText.class);
    target.completeInfo_tvOtherSideInsuranceFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_tvOtherSideInsuranceFirst, "field 'completeInfo_tvOtherSideInsuranceFirst'", TextView.class);
    // The container of the second other-side block, followed by its five fields.
    target.completeInfo_rlOtherInfoSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherInfoSecond, "field 'completeInfo_rlOtherInfoSecond'", RelativeLayout.class);
    target.completeInfo_etOtherSideNameSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideNameSecond, "field 'completeInfo_etOtherSideNameSecond'", EditText.class);
    target.completeInfo_etOtherSideIDNumSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideIDNumSecond, "field 'completeInfo_etOtherSideIDNumSecond'", EditText.class);
    target.completeInfo_etOtherSideTelNumSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideTelNumSecond, "field 'completeInfo_etOtherSideTelNumSecond'", EditText.class);
    target.completeInfo_etOtherSideCarNumSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideCarNumSecond, "field 'completeInfo_etOtherSideCarNumSecond'", EditText.class);
    target.completeInfo_tvOtherSideInsuranceSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_tvOtherSideInsuranceSecond, "field 'completeInfo_tvOtherSideInsuranceSecond'", TextView.class);
    // The container of the third other-side block, followed by its five fields.
    target.completeInfo_rlOtherInfoThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherInfoThird, "field 'completeInfo_rlOtherInfoThird'", RelativeLayout.class);
    target.completeInfo_etOtherSideNameThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideNameThird, "field 'completeInfo_etOtherSideNameThird'", EditText.class);
    target.completeInfo_etOtherSideIDNumThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideIDNumThird, "field 'completeInfo_etOtherSideIDNumThird'", EditText.class);
    target.completeInfo_etOtherSideTelNumThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideTelNumThird, "field 'completeInfo_etOtherSideTelNumThird'", EditText.class);
    target.completeInfo_etOtherSideCarNumThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_etOtherSideCarNumThird, "field 'completeInfo_etOtherSideCarNumThird'", EditText.class);
    target.completeInfo_tvOtherSideInsuranceThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_tvOtherSideInsuranceThird, "field 'completeInfo_tvOtherSideInsuranceThird'", TextView.class);
    // The select markers for the first party's three duty options; they are separate from the
    // clickable option rows bound further down.
    target.completeInfo_rlAllDutySelectFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlAllDutySelectFirst, "field 'completeInfo_rlAllDutySelectFirst'", RelativeLayout.class);
    target.completeInfo_rlSameDutySelectFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlSameDutySelectFirst, "field 'completeInfo_rlSameDutySelectFirst'", RelativeLayout.class);
    target.completeInfo_rlNoDutySelectFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlNoDutySelectFirst, "field 'completeInfo_rlNoDutySelectFirst'", RelativeLayout.class);
    // The select markers of the first other-side block; the next six lines do the same for the
    // second and third blocks.
    target.completeInfo_rlOtherAllDutySelectFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherAllDutySelectFirst, "field 'completeInfo_rlOtherAllDutySelectFirst'", RelativeLayout.class);
    target.completeInfo_rlOtherSameDutySelectFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherSameDutySelectFirst, "field 'completeInfo_rlOtherSameDutySelectFirst'", RelativeLayout.class);
    target.completeInfo_rlOtherNoDutySelectFirst = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherNoDutySelectFirst, "field 'completeInfo_rlOtherNoDutySelectFirst'", RelativeLayout.class);
    target.completeInfo_rlOtherAllDutySelectSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherAllDutySelectSecond, "field 'completeInfo_rlOtherAllDutySelectSecond'", RelativeLayout.class);
    target.completeInfo_rlOtherSameDutySelectSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherSameDutySelectSecond, "field 'completeInfo_rlOtherSameDutySelectSecond'", RelativeLayout.class);
    target.completeInfo_rlOtherNoDutySelectSecond = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherNoDutySelectSecond, "field 'completeInfo_rlOtherNoDutySelectSecond'", RelativeLayout.class);
    target.completeInfo_rlOtherAllDutySelectThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherAllDutySelectThird, "field 'completeInfo_rlOtherAllDutySelectThird'", RelativeLayout.class);
    target.completeInfo_rlOtherSameDutySelectThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherSameDutySelectThird, "field 'completeInfo_rlOtherSameDutySelectThird'", RelativeLayout.class);
    target.completeInfo_rlOtherNoDutySelectThird = Utils.findRequiredViewAsType(source, R.id.completeInfo_rlOtherNoDutySelectThird, "field 'completeInfo_rlOtherNoDutySelectThird'", RelativeLayout.class);
    // findRequiredView does no type cast, and its error message names the method the view was
    // meant for.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOne, "method 'onBackClick'");
    view7f0801e5 = view;
    // The debounce is shared across every view bound this way, so quick taps on two different rows
    // count as a single click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only handler that passes on the clicked view.
        target.onBackClick(p0);
      }
    });
    // Routes taps on the add row to onAddClick.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlTwo, "method 'onAddClick'");
    view7f0801e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // Routes taps on the next-step text to onNextStepClick.
    view = Utils.findRequiredView(source, R.id.completeInfo_tvNextStep, "method 'onNextStepClick'");
    view7f0801e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextStepClick();
      }
    });
    // Routes taps on the first party's insurance row to onInsuranceFirstClick.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlInsuranceFirst, "method 'onInsuranceFirstClick'");
    view7f0801e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsuranceFirstClick();
      }
    });
    // The next three bindings route taps on each other-side insurance row to its own method.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherSideInsuranceFirst, "method 'onOtherSideInsuranceFirstClick'");
    view7f0801eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherSideInsuranceFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherSideInsuranceSecond, "method 'onOtherSideInsuranceSecondClick'");
    view7f0801ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherSideInsuranceSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherSideInsuranceThird, "method 'onOtherSideInsuranceThirdClick'");
    view7f0801ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherSideInsuranceThirdClick();
      }
    });
    // The next three bindings route the first party's three duty options to three separate
    // methods.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlAllDutyFirst, "method 'onAllDutyFirstClick'");
    view7f0801f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllDutyFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlSameDutyFirst, "method 'onSameDutyFirstClick'");
    view7f0801f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSameDutyFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlNoDutyFirst, "method 'onNoDutyFirstClick'");
    view7f0801f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNoDutyFirstClick();
      }
    });
    // From here on, three handlers per other-side block route its duty options.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherAllDutyFirst, "method 'onOtherAllDutyFirstClick'");
    view7f0801f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherAllDutyFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherSameDutyFirst, "method 'onOtherSameDutyFirstClick'");
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherSameDutyFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherNoDutyFirst, "method 'onOtherNoDutyFirstClick'");
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherNoDutyFirstClick();
      }
    });
    // The duty options of the second other-side block.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherAllDutySecond, "method 'onOtherAllDutySecondClick'");
    view7f0801f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherAllDutySecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherSameDutySecond, "method 'onOtherSameDutySecondClick'");
    view7f0801fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherSameDutySecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherNoDutySecond, "method 'onOtherNoDutySecondClick'");
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherNoDutySecondClick();
      }
    });
    // The duty options of the third other-side block.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherAllDutyThird, "method 'onOtherAllDutyThirdClick'");
    view7f0801fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherAllDutyThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherSameDutyThird, "method 'onOtherSameDutyThirdClick'");
    view7f0801fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherSameDutyThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlOtherNoDutyThird, "method 'onOtherNoDutyThirdClick'");
    view7f0801ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOtherNoDutyThirdClick();
      }
    });
    // The last three bindings route the delete rows for the first, second and third blocks.
    view = Utils.findRequiredView(source, R.id.completeInfo_rlDeleteFirst, "method 'onDeleteFirstClick'");
    view7f080200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlDeleteSecond, "method 'onDeleteSecondClick'");
    view7f080201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.completeInfo_rlDeleteThird, "method 'onDeleteThirdClick'");
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteThirdClick();
      }
    });
  }

  /**
   * Clears every view field on the activity and removes every click handler. Any activity method
   * that touches these fields afterwards will see null.
   */
  @Override
  public void unbind() {
    CompleteInfoActivity target = this.target;
    // Checked before anything is cleared, so a repeat call leaves the state unchanged and only
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null in the same order they were bound, so the activity no longer
    // holds views after unbinding.
    target.completeInfo_sv = null;
    target.completeInfo_etNameFirst = null;
    target.completeInfo_etIDNumFirst = null;
    target.completeInfo_etTelNumFirst = null;
    target.completeInfo_etCarNumFirst = null;
    target.completeInfo_tvInsuranceFirst = null;
    target.completeInfo_rlOtherInfoFirst = null;
    target.completeInfo_etOtherSideNameFirst = null;
    target.completeInfo_etOtherSideIDNumFirst = null;
    target.completeInfo_etOtherSideTelNumFirst = null;
    target.completeInfo_etOtherSideCarNumFirst = null;
    target.completeInfo_tvOtherSideInsuranceFirst = null;
    target.completeInfo_rlOtherInfoSecond = null;
    target.completeInfo_etOtherSideNameSecond = null;
    target.completeInfo_etOtherSideIDNumSecond = null;
    target.completeInfo_etOtherSideTelNumSecond = null;
    target.completeInfo_etOtherSideCarNumSecond = null;
    target.completeInfo_tvOtherSideInsuranceSecond = null;
    target.completeInfo_rlOtherInfoThird = null;
    target.completeInfo_etOtherSideNameThird = null;
    target.completeInfo_etOtherSideIDNumThird = null;
    target.completeInfo_etOtherSideTelNumThird = null;
    target.completeInfo_etOtherSideCarNumThird = null;
    target.completeInfo_tvOtherSideInsuranceThird = null;
    target.completeInfo_rlAllDutySelectFirst = null;
    target.completeInfo_rlSameDutySelectFirst = null;
    target.completeInfo_rlNoDutySelectFirst = null;
    target.completeInfo_rlOtherAllDutySelectFirst = null;
    target.completeInfo_rlOtherSameDutySelectFirst = null;
    target.completeInfo_rlOtherNoDutySelectFirst = null;
    target.completeInfo_rlOtherAllDutySelectSecond = null;
    target.completeInfo_rlOtherSameDutySelectSecond = null;
    target.completeInfo_rlOtherNoDutySelectSecond = null;
    target.completeInfo_rlOtherAllDutySelectThird = null;
    target.completeInfo_rlOtherSameDutySelectThird = null;
    target.completeInfo_rlOtherNoDutySelectThird = null;

    // Every click view was assigned in the constructor, or the constructor threw. The listener is
    // removed before each field is set to null.
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f0801e6.setOnClickListener(null);
    view7f0801e6 = null;
    view7f0801e7.setOnClickListener(null);
    view7f0801e7 = null;
    view7f0801e9.setOnClickListener(null);
    view7f0801e9 = null;
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f0801ec.setOnClickListener(null);
    view7f0801ec = null;
    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
    view7f0801f0.setOnClickListener(null);
    view7f0801f0 = null;
    view7f0801f1.setOnClickListener(null);
    view7f0801f1 = null;
    view7f0801f3.setOnClickListener(null);
    view7f0801f3 = null;
    view7f0801f4.setOnClickListener(null);
    view7f0801f4 = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f0801f9.setOnClickListener(null);
    view7f0801f9 = null;
    view7f0801fa.setOnClickListener(null);
    view7f0801fa = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f0801fd.setOnClickListener(null);
    view7f0801fd = null;
    view7f0801ff.setOnClickListener(null);
    view7f0801ff = null;
    view7f080200.setOnClickListener(null);
    view7f080200 = null;
    view7f080201.setOnClickListener(null);
    view7f080201 = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
  }
}
