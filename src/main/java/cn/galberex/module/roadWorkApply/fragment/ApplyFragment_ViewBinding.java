/*
 * Connects an ApplyFragment to the views of an already inflated layout, and later disconnects it.
 * The constructor looks up each view by resource ID under source and stores the typed view in the
 * fragment's fields. It wraps click handling in DebouncingOnClickListener instances that forward
 * to the fragment's handler methods. Every view that gets a listener is also kept in a private
 * field of this binder, so unbind() can detach those listeners after clearing the fragment's
 * fields. The constructor must complete before unbind() is called, and unbind() works once per
 * binder; a second call throws.
 */
package cn.galberex.module.roadWorkApply.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Instances reach the caller only as an Unbinder. Nothing in this class calls unbind() on its own,
 * so the holder must call it when the fragment's view goes away.
 */
public class ApplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats null here as the sign
   * that the bindings are already gone.
   */
  private ApplyFragment target;

  /**
   * Each private View field below holds one view that got a click listener, so unbind() can reach
   * that view again to remove it. There are 23 of them, one per setOnClickListener call in the
   * constructor.
   */
  private View viewCompanyAdminNameCancel;

  private View viewCompanyAdminPhoneCancel;

  private View viewConstructionUnitsCancel;

  private View viewConstructionUnitsAdminNameCancel;

  private View viewConstructionUnitsAdminPhoneCancel;

  private View viewProjectNameCancel;

  private View viewConstructionSectionCancel;

  /**
   * The two time views are also stored on the fragment as TextViews. The binder keeps its own
   * reference because unbind() nulls the fragment field before it removes the listener.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewNumberOfPeopleCancel;

  /**
   * The six construction-content and six area containers have no matching field on the fragment.
   * These private fields are the only references this binder keeps to them.
   */
  private View viewConstructionContentFirst;

  private View viewConstructionContentSecond;

  private View viewConstructionContentThird;

  private View viewConstructionContentFourth;

  private View viewConstructionContentFifth;

  private View viewConstructionContentSixth;

  private View viewAreaFirst;

  private View viewAreaSecond;

  private View viewAreaThird;

  private View viewAreaFourth;

  private View viewAreaFifth;

  private View viewAreaSixth;

  /**
   * Holds the view whose click calls onNextClick; like the others, it is nulled only after its
   * listener is removed.
   */
  private View viewNext;

  /**
   * source must contain every ID used here, since each lookup searches under it. A required view
   * that is absent, or present with an incompatible type, makes the Butter Knife Utils helpers
   * throw with a message built from the description string. So construction completes only when
   * every view is found and castable. target is captured by every anonymous listener, which is why
   * it is declared final.
   */
  public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
    this.target = target;

    // Reused scratch variable. For each clickable view it first receives the untyped lookup
    // result, which is then cast for the fragment field and also stored raw for later listener
    // removal.
    View view;
    // Display-only views use findRequiredViewAsType, which does the lookup and the cast in one
    // call because no listener is needed.
    target.fragmentApply_tvUsername = Utils.findRequiredViewAsType(source, R.id.fragmentApply_tvUsername, "field 'fragmentApply_tvUsername'", TextView.class);
    target.fragmentApply_tvSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.fragmentApply_tvSocialCreditCode, "field 'fragmentApply_tvSocialCreditCode'", TextView.class);
    target.fragmentApply_tvCompany = Utils.findRequiredViewAsType(source, R.id.fragmentApply_tvCompany, "field 'fragmentApply_tvCompany'", TextView.class);
    target.fragmentApply_etCompanyAdminName = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etCompanyAdminName, "field 'fragmentApply_etCompanyAdminName'", EditText.class);
    // For views that are both a fragment field and a click target, the lookup is untyped first, so
    // the same object can be cast for the field and given a listener. The description names both
    // the field and the method, so a failure message identifies both uses.
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlCompanyAdminNameCancel, "field 'fragmentApply_rlCompanyAdminNameCancel' and method 'onCompanyAdminNameCancelClick'");
    // castView checks the found view against RelativeLayout; if the layout puts this ID on another
    // widget type, binding stops here with an exception.
    target.fragmentApply_rlCompanyAdminNameCancel = Utils.castView(view, R.id.fragmentApply_rlCompanyAdminNameCancel, "field 'fragmentApply_rlCompanyAdminNameCancel'", RelativeLayout.class);
    viewCompanyAdminNameCancel = view;
    // The debouncing listener ignores further clicks until a re-enable it posts to the main thread
    // has run. A quick double tap therefore calls onCompanyAdminNameCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompanyAdminNameCancelClick();
      }
    });
    target.fragmentApply_etCompanyAdminPhone = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etCompanyAdminPhone, "field 'fragmentApply_etCompanyAdminPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlCompanyAdminPhoneCancel, "field 'fragmentApply_rlCompanyAdminPhoneCancel' and method 'onCompanyAdminPhoneCancelClick'");
    target.fragmentApply_rlCompanyAdminPhoneCancel = Utils.castView(view, R.id.fragmentApply_rlCompanyAdminPhoneCancel, "field 'fragmentApply_rlCompanyAdminPhoneCancel'", RelativeLayout.class);
    viewCompanyAdminPhoneCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompanyAdminPhoneCancelClick();
      }
    });
    target.fragmentApply_etConstructionUnits = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etConstructionUnits, "field 'fragmentApply_etConstructionUnits'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlConstructionUnitsCancel, "field 'fragmentApply_rlConstructionUnitsCancel' and method 'onConstructionUnitsCancelClick'");
    target.fragmentApply_rlConstructionUnitsCancel = Utils.castView(view, R.id.fragmentApply_rlConstructionUnitsCancel, "field 'fragmentApply_rlConstructionUnitsCancel'", RelativeLayout.class);
    viewConstructionUnitsCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionUnitsCancelClick();
      }
    });
    target.fragmentApply_etConstructionUnitsAdminName = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etConstructionUnitsAdminName, "field 'fragmentApply_etConstructionUnitsAdminName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlConstructionUnitsAdminNameCancel, "field 'fragmentApply_rlConstructionUnitsAdminNameCancel' and method 'onConstructionUnitsAdminNameCancelClick'");
    target.fragmentApply_rlConstructionUnitsAdminNameCancel = Utils.castView(view, R.id.fragmentApply_rlConstructionUnitsAdminNameCancel, "field 'fragmentApply_rlConstructionUnitsAdminNameCancel'", RelativeLayout.class);
    viewConstructionUnitsAdminNameCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionUnitsAdminNameCancelClick();
      }
    });
    target.fragmentApply_etConstructionUnitsAdminPhone = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etConstructionUnitsAdminPhone, "field 'fragmentApply_etConstructionUnitsAdminPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlConstructionUnitsAdminPhoneCancel, "field 'fragmentApply_rlConstructionUnitsAdminPhoneCancel' and method 'onConstructionUnitsAdminPhoneCancelClick'");
    target.fragmentApply_rlConstructionUnitsAdminPhoneCancel = Utils.castView(view, R.id.fragmentApply_rlConstructionUnitsAdminPhoneCancel, "field 'fragmentApply_rlConstructionUnitsAdminPhoneCancel'", RelativeLayout.class);
    viewConstructionUnitsAdminPhoneCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionUnitsAdminPhoneCancelClick();
      }
    });
    // The twelve SelectPic layouts are bound as fields only. This binder attaches no listener to
    // them, so none of them is among the private views cleaned up in unbind().
    target.fragmentApply_rlConstructionContentFirstSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlConstructionContentFirstSelectPic, "field 'fragmentApply_rlConstructionContentFirstSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlConstructionContentSecondSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlConstructionContentSecondSelectPic, "field 'fragmentApply_rlConstructionContentSecondSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlConstructionContentThirdSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlConstructionContentThirdSelectPic, "field 'fragmentApply_rlConstructionContentThirdSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlConstructionContentFourthSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlConstructionContentFourthSelectPic, "field 'fragmentApply_rlConstructionContentFourthSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlConstructionContentFifthSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlConstructionContentFifthSelectPic, "field 'fragmentApply_rlConstructionContentFifthSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlConstructionContentSixthSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlConstructionContentSixthSelectPic, "field 'fragmentApply_rlConstructionContentSixthSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlAreaFirstSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlAreaFirstSelectPic, "field 'fragmentApply_rlAreaFirstSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlAreaSecondSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlAreaSecondSelectPic, "field 'fragmentApply_rlAreaSecondSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlAreaThirdSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlAreaThirdSelectPic, "field 'fragmentApply_rlAreaThirdSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlAreaFourthSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlAreaFourthSelectPic, "field 'fragmentApply_rlAreaFourthSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlAreaFifthSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlAreaFifthSelectPic, "field 'fragmentApply_rlAreaFifthSelectPic'", RelativeLayout.class);
    target.fragmentApply_rlAreaSixthSelectPic = Utils.findRequiredViewAsType(source, R.id.fragmentApply_rlAreaSixthSelectPic, "field 'fragmentApply_rlAreaSixthSelectPic'", RelativeLayout.class);
    target.fragmentApply_etProjectName = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etProjectName, "field 'fragmentApply_etProjectName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlProjectNameCancel, "field 'fragmentApply_rlProjectNameCancel' and method 'onProjectNameCancelClick'");
    target.fragmentApply_rlProjectNameCancel = Utils.castView(view, R.id.fragmentApply_rlProjectNameCancel, "field 'fragmentApply_rlProjectNameCancel'", RelativeLayout.class);
    viewProjectNameCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProjectNameCancelClick();
      }
    });
    target.fragmentApply_etConstructionSection = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etConstructionSection, "field 'fragmentApply_etConstructionSection'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlConstructionSectionCancel, "field 'fragmentApply_rlConstructionSectionCancel' and method 'onConstructionSectionCancelClick'");
    target.fragmentApply_rlConstructionSectionCancel = Utils.castView(view, R.id.fragmentApply_rlConstructionSectionCancel, "field 'fragmentApply_rlConstructionSectionCancel'", RelativeLayout.class);
    viewConstructionSectionCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionSectionCancelClick();
      }
    });
    // Start time is the first binding whose handler receives the clicked View, passed through as v
    // from doClick.
    view = Utils.findRequiredView(source, R.id.fragmentApply_tvStartTime, "field 'fragmentApply_tvStartTime' and method 'onStartTimeClick'");
    target.fragmentApply_tvStartTime = Utils.castView(view, R.id.fragmentApply_tvStartTime, "field 'fragmentApply_tvStartTime'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the same object as the fragmentApply_tvStartTime field, so the handler can work
        // with it without reading the field.
        target.onStartTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_tvEndTime, "field 'fragmentApply_tvEndTime' and method 'onEndTimeClick'");
    target.fragmentApply_tvEndTime = Utils.castView(view, R.id.fragmentApply_tvEndTime, "field 'fragmentApply_tvEndTime'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndTimeClick(v);
      }
    });
    target.fragmentApply_etNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etNumberOfPeople, "field 'fragmentApply_etNumberOfPeople'", EditText.class);
    // This cancel view's click goes to onNumberOfPeopleClick, the method recorded in its
    // description string.
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlNumberOfPeopleCancel, "field 'fragmentApply_rlNumberOfPeopleCancel' and method 'onNumberOfPeopleClick'");
    target.fragmentApply_rlNumberOfPeopleCancel = Utils.castView(view, R.id.fragmentApply_rlNumberOfPeopleCancel, "field 'fragmentApply_rlNumberOfPeopleCancel'", RelativeLayout.class);
    viewNumberOfPeopleCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumberOfPeopleClick();
      }
    });
    // Note and notice are bound as fields only, with no listener.
    target.fragmentApply_etNote = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etNote, "field 'fragmentApply_etNote'", EditText.class);
    target.fragmentApply_tvNotice = Utils.findRequiredViewAsType(source, R.id.fragmentApply_tvNotice, "field 'fragmentApply_tvNotice'", TextView.class);
    // From here on, views are looked up only for their click handler. The description names just
    // the method, and the result is never cast or stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentFirst, "method 'onConstructionContentFirstClick'");
    viewConstructionContentFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionContentFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentSecond, "method 'onConstructionContentSecondClick'");
    viewConstructionContentSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionContentSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentThird, "method 'onConstructionContentThirdClick'");
    viewConstructionContentThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionContentThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentFourth, "method 'onConstructionContentFourthClick'");
    viewConstructionContentFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionContentFourthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentFifth, "method 'onConstructionContentFifthClick'");
    viewConstructionContentFifth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionContentFifthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentSixth, "method 'onConstructionContentSixthClick'");
    viewConstructionContentSixth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConstructionContentSixthClick();
      }
    });
    // Area containers follow the same pattern as the construction-content ones: each forwards a
    // no-argument click to its own handler, one method per container.
    view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaFirst, "method 'onAreaFirstClick'");
    viewAreaFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaSecond, "method 'onAreaSecondClick'");
    viewAreaSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaSecondClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaThird, "method 'onAreaThirdClick'");
    viewAreaThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaThirdClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaFourth, "method 'onAreaFourthClick'");
    viewAreaFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaFourthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaFifth, "method 'onAreaFifthClick'");
    viewAreaFifth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaFifthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaSixth, "method 'onAreaSixthClick'");
    viewAreaSixth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAreaSixthClick();
      }
    });
    // The next button is the last lookup, so if an earlier required ID is missing, construction
    // throws before this listener is attached.
    view = Utils.findRequiredView(source, R.id.fragmentApply_rlNext, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  /**
   * Releases the binding in a fixed order: claim the target, clear the fragment's view fields,
   * then detach and drop each listener view.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the remaining steps, which still need
    // the fragment reference.
    ApplyFragment target = this.target;
    // A second call throws instead of quietly doing nothing, so each binder must be unbound at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means that if a later step throws, any further call still fails at the
    // check above instead of repeating part of the cleanup.
    this.target = null;

    // Nulling all 35 view fields lets the fragment outlive its view without keeping the old view
    // hierarchy reachable. Fragment code that reads these fields before the next bind gets null.
    target.fragmentApply_tvUsername = null;
    target.fragmentApply_tvSocialCreditCode = null;
    target.fragmentApply_tvCompany = null;
    target.fragmentApply_etCompanyAdminName = null;
    target.fragmentApply_rlCompanyAdminNameCancel = null;
    target.fragmentApply_etCompanyAdminPhone = null;
    target.fragmentApply_rlCompanyAdminPhoneCancel = null;
    target.fragmentApply_etConstructionUnits = null;
    target.fragmentApply_rlConstructionUnitsCancel = null;
    target.fragmentApply_etConstructionUnitsAdminName = null;
    target.fragmentApply_rlConstructionUnitsAdminNameCancel = null;
    target.fragmentApply_etConstructionUnitsAdminPhone = null;
    target.fragmentApply_rlConstructionUnitsAdminPhoneCancel = null;
    target.fragmentApply_rlConstructionContentFirstSelectPic = null;
    target.fragmentApply_rlConstructionContentSecondSelectPic = null;
    target.fragmentApply_rlConstructionContentThirdSelectPic = null;
    target.fragmentApply_rlConstructionContentFourthSelectPic = null;
    target.fragmentApply_rlConstructionContentFifthSelectPic = null;
    target.fragmentApply_rlConstructionContentSixthSelectPic = null;
    target.fragmentApply_rlAreaFirstSelectPic = null;
    target.fragmentApply_rlAreaSecondSelectPic = null;
    target.fragmentApply_rlAreaThirdSelectPic = null;
    target.fragmentApply_rlAreaFourthSelectPic = null;
    target.fragmentApply_rlAreaFifthSelectPic = null;
    target.fragmentApply_rlAreaSixthSelectPic = null;
    target.fragmentApply_etProjectName = null;
    target.fragmentApply_rlProjectNameCancel = null;
    target.fragmentApply_etConstructionSection = null;
    target.fragmentApply_rlConstructionSectionCancel = null;
    target.fragmentApply_tvStartTime = null;
    target.fragmentApply_tvEndTime = null;
    target.fragmentApply_etNumberOfPeople = null;
    target.fragmentApply_rlNumberOfPeopleCancel = null;
    target.fragmentApply_etNote = null;
    target.fragmentApply_tvNotice = null;

    // Each listener is an anonymous class that captures target, so leaving it on the view would
    // keep a path from the view back to the fragment. Removing it before dropping the reference
    // breaks that path. These calls assume every private view field is non-null, which holds
    // because the constructor assigns all 23 before it can return.
    viewCompanyAdminNameCancel.setOnClickListener(null);
    viewCompanyAdminNameCancel = null;
    viewCompanyAdminPhoneCancel.setOnClickListener(null);
    viewCompanyAdminPhoneCancel = null;
    viewConstructionUnitsCancel.setOnClickListener(null);
    viewConstructionUnitsCancel = null;
    viewConstructionUnitsAdminNameCancel.setOnClickListener(null);
    viewConstructionUnitsAdminNameCancel = null;
    viewConstructionUnitsAdminPhoneCancel.setOnClickListener(null);
    viewConstructionUnitsAdminPhoneCancel = null;
    viewProjectNameCancel.setOnClickListener(null);
    viewProjectNameCancel = null;
    viewConstructionSectionCancel.setOnClickListener(null);
    viewConstructionSectionCancel = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewNumberOfPeopleCancel.setOnClickListener(null);
    viewNumberOfPeopleCancel = null;
    viewConstructionContentFirst.setOnClickListener(null);
    viewConstructionContentFirst = null;
    viewConstructionContentSecond.setOnClickListener(null);
    viewConstructionContentSecond = null;
    viewConstructionContentThird.setOnClickListener(null);
    viewConstructionContentThird = null;
    viewConstructionContentFourth.setOnClickListener(null);
    viewConstructionContentFourth = null;
    viewConstructionContentFifth.setOnClickListener(null);
    viewConstructionContentFifth = null;
    viewConstructionContentSixth.setOnClickListener(null);
    viewConstructionContentSixth = null;
    viewAreaFirst.setOnClickListener(null);
    viewAreaFirst = null;
    viewAreaSecond.setOnClickListener(null);
    viewAreaSecond = null;
    viewAreaThird.setOnClickListener(null);
    viewAreaThird = null;
    viewAreaFourth.setOnClickListener(null);
    viewAreaFourth = null;
    viewAreaFifth.setOnClickListener(null);
    viewAreaFifth = null;
    viewAreaSixth.setOnClickListener(null);
    viewAreaSixth = null;
    // viewNext is the last of the 23 listener views; after this, the binder holds no reference to
    // any view or to the fragment.
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
