/*
 * Binds the road-work apply detail screen's views into fields of RoadWorkApplyDetailActivity and
 * sends taps on seven views to its handler methods, following ButterKnife's binding pattern. The
 * constructor looks up each view by resource id under a root view and casts it to the field's
 * type. For each clickable view it attaches a listener and also keeps the view in a private field
 * of this class. unbind() undoes all of this exactly once: it nulls every bound field on the
 * activity, detaches each listener and drops the stored views. Every lookup is required, so
 * binding can only succeed after the layout holding all these ids has been inflated.
 */
package cn.galberex.module.roadWorkApply;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class RoadWorkApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose handlers are called. unbind sets it to null,
   * which is how a second unbind call is detected.
   */
  private RoadWorkApplyDetailActivity target;

  /**
   * This and the six View fields below each hold a view that was given a click listener. They
   * exist only so that unbind can reset that listener to null and release the view.
   */
  private View checkStatementView;

  private View baseInfoEditView;

  private View stepOneEditView;

  private View stepThreeEditView;

  private View stepTwoEditView;

  private View backView;

  private View nextView;

  /**
   * Convenience constructor for an activity: it uses the window's decor view as the search root,
   * so ids are found anywhere in the window. It must run after setContentView, or the required
   * lookups throw.
   */
  public RoadWorkApplyDetailActivity_ViewBinding(RoadWorkApplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binding path. Each id is searched for under source, and the matching view is written
   * straight into the activity's package-visible field. target is final so the anonymous listeners
   * below can capture it and call its handlers.
   */
  public RoadWorkApplyDetailActivity_ViewBinding(final RoadWorkApplyDetailActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for every clickable view. The view is fetched untyped, cast into the
    // activity field if there is one, stored in this class's own field, and then given its
    // listener.
    View view;
    target.roadWorkApplyDetail_tvTitle = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvTitle, "field 'roadWorkApplyDetail_tvTitle'", TextView.class);
    // The description names both the field and the handler method, so the exception for a missing
    // id says which binding needed it.
    view = Utils.findRequiredView(source, R.id.roadWorkApplyDetail_tvCheckStatement, "field 'roadWorkApplyDetail_tvCheckStatement' and method 'onCheckStatementClick'");
    target.roadWorkApplyDetail_tvCheckStatement = Utils.castView(view, R.id.roadWorkApplyDetail_tvCheckStatement, "field 'roadWorkApplyDetail_tvCheckStatement'", TextView.class);
    checkStatementView = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click, so a quick double tap
    // calls the handler once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckStatementClick();
      }
    });
    // From here to the edit links, the views are bound as fields only, with no click handling.
    // findRequiredViewAsType looks up and casts in one step. It throws if the id is absent or the
    // view is not of the requested class, for example a TextView field bound to a layout.
    target.roadWorkApplyDetail_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_nestRefreshLayout, "field 'roadWorkApplyDetail_nestRefreshLayout'", NestRefreshLayout.class);
    target.roadWorkApplyDetail_tvStateReason = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvStateReason, "field 'roadWorkApplyDetail_tvStateReason'", TextView.class);
    target.roadWorkApplyDetail_tvState = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvState, "field 'roadWorkApplyDetail_tvState'", TextView.class);
    target.roadWorkApplyDetail_tvApplyID = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvApplyID, "field 'roadWorkApplyDetail_tvApplyID'", TextView.class);
    target.roadWorkApplyDetail_tvUsername = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvUsername, "field 'roadWorkApplyDetail_tvUsername'", TextView.class);
    target.roadWorkApplyDetail_tvSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvSocialCreditCode, "field 'roadWorkApplyDetail_tvSocialCreditCode'", TextView.class);
    target.roadWorkApplyDetail_tvOwnerUnit = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvOwnerUnit, "field 'roadWorkApplyDetail_tvOwnerUnit'", TextView.class);
    target.roadWorkApplyDetail_tvOwnerUnitAdmin = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvOwnerUnitAdmin, "field 'roadWorkApplyDetail_tvOwnerUnitAdmin'", TextView.class);
    target.roadWorkApplyDetail_tvOwnerUnitAdminPhone = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvOwnerUnitAdminPhone, "field 'roadWorkApplyDetail_tvOwnerUnitAdminPhone'", TextView.class);
    target.roadWorkApplyDetail_tvConstructionUnits = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvConstructionUnits, "field 'roadWorkApplyDetail_tvConstructionUnits'", TextView.class);
    target.roadWorkApplyDetail_tvConstructionUnitsAdmin = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvConstructionUnitsAdmin, "field 'roadWorkApplyDetail_tvConstructionUnitsAdmin'", TextView.class);
    target.roadWorkApplyDetail_tvConstructionUnitsAdminPhone = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvConstructionUnitsAdminPhone, "field 'roadWorkApplyDetail_tvConstructionUnitsAdminPhone'", TextView.class);
    target.roadWorkApplyDetail_tvConstructionContent = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvConstructionContent, "field 'roadWorkApplyDetail_tvConstructionContent'", TextView.class);
    target.roadWorkApplyDetail_tvConstructionArea = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvConstructionArea, "field 'roadWorkApplyDetail_tvConstructionArea'", TextView.class);
    target.roadWorkApplyDetail_tvProjectName = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvProjectName, "field 'roadWorkApplyDetail_tvProjectName'", TextView.class);
    target.roadWorkApplyDetail_tvConstructionSection = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvConstructionSection, "field 'roadWorkApplyDetail_tvConstructionSection'", TextView.class);
    target.roadWorkApplyDetail_tvStartTime = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvStartTime, "field 'roadWorkApplyDetail_tvStartTime'", TextView.class);
    target.roadWorkApplyDetail_tvEndTime = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvEndTime, "field 'roadWorkApplyDetail_tvEndTime'", TextView.class);
    target.roadWorkApplyDetail_tvNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvNumberOfPeople, "field 'roadWorkApplyDetail_tvNumberOfPeople'", TextView.class);
    target.roadWorkApplyDetail_tvNote = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvNote, "field 'roadWorkApplyDetail_tvNote'", TextView.class);
    target.roadWorkApplyDetail_llFirstBlock = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_llFirstBlock, "field 'roadWorkApplyDetail_llFirstBlock'", LinearLayout.class);
    target.roadWorkApplyDetail_tvAddress = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvAddress, "field 'roadWorkApplyDetail_tvAddress'", TextView.class);
    target.roadWorkApplyDetail_tvAddressNote = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvAddressNote, "field 'roadWorkApplyDetail_tvAddressNote'", TextView.class);
    target.roadWorkApplyDetail_llSecondBlock = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_llSecondBlock, "field 'roadWorkApplyDetail_llSecondBlock'", LinearLayout.class);
    target.roadWorkApplyDetail_recyclerViewTwo = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_recyclerViewTwo, "field 'roadWorkApplyDetail_recyclerViewTwo'", RecyclerView.class);
    target.roadWorkApplyDetail_llThirdBlock = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_llThirdBlock, "field 'roadWorkApplyDetail_llThirdBlock'", LinearLayout.class);
    target.roadWorkApplyDetail_recyclerViewThree = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_recyclerViewThree, "field 'roadWorkApplyDetail_recyclerViewThree'", RecyclerView.class);
    target.roadWorkApplyDetail_tvNoteThree = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvNoteThree, "field 'roadWorkApplyDetail_tvNoteThree'", TextView.class);
    target.roadWorkApplyDetail_llFifthBlock = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_llFifthBlock, "field 'roadWorkApplyDetail_llFifthBlock'", LinearLayout.class);
    target.roadWorkApplyDetail_tvFifthState = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_tvFifthState, "field 'roadWorkApplyDetail_tvFifthState'", TextView.class);
    target.roadWorkApplyDetail_lFifthPicBlock = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_lFifthPicBlock, "field 'roadWorkApplyDetail_lFifthPicBlock'", LinearLayout.class);
    target.roadWorkApplyDetail_recyclerViewFifth = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_recyclerViewFifth, "field 'roadWorkApplyDetail_recyclerViewFifth'", RecyclerView.class);
    target.roadWorkApplyDetail_rlNextBlock = Utils.findRequiredViewAsType(source, R.id.roadWorkApplyDetail_rlNextBlock, "field 'roadWorkApplyDetail_rlNextBlock'", RelativeLayout.class);
    // The four edit links repeat the check-statement pattern: a typed field on the activity plus a
    // debounced handler, with the view kept here for unbinding. Their order does not matter,
    // because each uses its own id and stored field.
    view = Utils.findRequiredView(source, R.id.roadWorkApplyDetail_tvBaseInfoEdit, "field 'roadWorkApplyDetail_tvBaseInfoEdit' and method 'onBaseInfoEditClick'");
    target.roadWorkApplyDetail_tvBaseInfoEdit = Utils.castView(view, R.id.roadWorkApplyDetail_tvBaseInfoEdit, "field 'roadWorkApplyDetail_tvBaseInfoEdit'", TextView.class);
    baseInfoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBaseInfoEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.roadWorkApplyDetail_tvStepOneEdit, "field 'roadWorkApplyDetail_tvStepOneEdit' and method 'onStepOneEditClick'");
    target.roadWorkApplyDetail_tvStepOneEdit = Utils.castView(view, R.id.roadWorkApplyDetail_tvStepOneEdit, "field 'roadWorkApplyDetail_tvStepOneEdit'", TextView.class);
    stepOneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepOneEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.roadWorkApplyDetail_tvStepTwoEdit, "field 'roadWorkApplyDetail_tvStepTwoEdit' and method 'onStepTwoEditClick'");
    target.roadWorkApplyDetail_tvStepTwoEdit = Utils.castView(view, R.id.roadWorkApplyDetail_tvStepTwoEdit, "field 'roadWorkApplyDetail_tvStepTwoEdit'", TextView.class);
    stepTwoEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepTwoEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.roadWorkApplyDetail_tvStepThreeEdit, "field 'roadWorkApplyDetail_tvStepThreeEdit' and method 'onStepThreeEditClick'");
    target.roadWorkApplyDetail_tvStepThreeEdit = Utils.castView(view, R.id.roadWorkApplyDetail_tvStepThreeEdit, "field 'roadWorkApplyDetail_tvStepThreeEdit'", TextView.class);
    stepThreeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepThreeEditClick();
      }
    });
    // The back and next views have a handler but no field on the activity, so they are fetched
    // without a cast. This class holds the only reference needed to detach their listeners.
    view = Utils.findRequiredView(source, R.id.roadWorkApply_rlBack, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.roadWorkApplyDetail_rlNext, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local first and the field cleared before the views are nulled. A
    // second unbind call therefore sees null and throws instead of dereferencing views that are
    // already cleared.
    RoadWorkApplyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view hierarchy. Any activity code
    // that reads these fields after unbind gets null.
    target.roadWorkApplyDetail_tvTitle = null;
    target.roadWorkApplyDetail_tvCheckStatement = null;
    target.roadWorkApplyDetail_nestRefreshLayout = null;
    target.roadWorkApplyDetail_tvStateReason = null;
    target.roadWorkApplyDetail_tvState = null;
    target.roadWorkApplyDetail_tvApplyID = null;
    target.roadWorkApplyDetail_tvUsername = null;
    target.roadWorkApplyDetail_tvSocialCreditCode = null;
    target.roadWorkApplyDetail_tvOwnerUnit = null;
    target.roadWorkApplyDetail_tvOwnerUnitAdmin = null;
    target.roadWorkApplyDetail_tvOwnerUnitAdminPhone = null;
    target.roadWorkApplyDetail_tvConstructionUnits = null;
    target.roadWorkApplyDetail_tvConstructionUnitsAdmin = null;
    target.roadWorkApplyDetail_tvConstructionUnitsAdminPhone = null;
    target.roadWorkApplyDetail_tvConstructionContent = null;
    target.roadWorkApplyDetail_tvConstructionArea = null;
    target.roadWorkApplyDetail_tvProjectName = null;
    target.roadWorkApplyDetail_tvConstructionSection = null;
    target.roadWorkApplyDetail_tvStartTime = null;
    target.roadWorkApplyDetail_tvEndTime = null;
    target.roadWorkApplyDetail_tvNumberOfPeople = null;
    target.roadWorkApplyDetail_tvNote = null;
    target.roadWorkApplyDetail_llFirstBlock = null;
    target.roadWorkApplyDetail_tvAddress = null;
    target.roadWorkApplyDetail_tvAddressNote = null;
    target.roadWorkApplyDetail_llSecondBlock = null;
    target.roadWorkApplyDetail_recyclerViewTwo = null;
    target.roadWorkApplyDetail_llThirdBlock = null;
    target.roadWorkApplyDetail_recyclerViewThree = null;
    target.roadWorkApplyDetail_tvNoteThree = null;
    target.roadWorkApplyDetail_llFifthBlock = null;
    target.roadWorkApplyDetail_tvFifthState = null;
    target.roadWorkApplyDetail_lFifthPicBlock = null;
    target.roadWorkApplyDetail_recyclerViewFifth = null;
    target.roadWorkApplyDetail_rlNextBlock = null;
    target.roadWorkApplyDetail_tvBaseInfoEdit = null;
    target.roadWorkApplyDetail_tvStepOneEdit = null;
    target.roadWorkApplyDetail_tvStepTwoEdit = null;
    target.roadWorkApplyDetail_tvStepThreeEdit = null;

    // Each anonymous listener captures target, so clearing them removes the views' references back
    // to the activity. These fields were all set in the constructor, so none are null here on the
    // first unbind.
    checkStatementView.setOnClickListener(null);
    checkStatementView = null;
    baseInfoEditView.setOnClickListener(null);
    baseInfoEditView = null;
    stepOneEditView.setOnClickListener(null);
    stepOneEditView = null;
    stepTwoEditView.setOnClickListener(null);
    stepTwoEditView = null;
    stepThreeEditView.setOnClickListener(null);
    stepThreeEditView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
