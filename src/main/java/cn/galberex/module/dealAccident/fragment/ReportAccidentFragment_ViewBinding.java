/*
 * Connects the accident-report fragment to its inflated layout. The constructor looks up each
 * widget by resource id inside the given root view, stores it in a field of the target fragment,
 * and attaches debouncing click listeners that call the matching handler on that fragment. The
 * class keeps every view that got a listener, so that unbind() can remove those listeners later
 * and clear the fragment's view fields. The constructor must run once, after the layout has been
 * inflated. unbind() may then be called exactly once, because a second call throws.
 */
package cn.galberex.module.dealAccident.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates the binding (normally in the fragment's
 * view-creation step) keeps the returned object and calls unbind() when the view is destroyed.
 */
public class ReportAccidentFragment_ViewBinding implements Unbinder {

    /**
     * The fragment that receives the views and handlers. It is set in the constructor and nulled
     * by unbind(), and that null is how a second unbind() call is detected.
     */
    private ReportAccidentFragment target;
    /**
     * Holds the view for the front picture. This field and the other View fields below are kept
     * only so unbind() can reach each view that got a click listener, detach it and drop the
     * reference; the fragment itself never reads them.
     */
    private View picFrontView;
    private View picDetailView;
    private View picBackView;
    private View picFourthView;
    private View picFifthView;
    private View picSixthView;
    private View picSeventhView;
    private View chooseReasonView;
    private View changeAddressView;
    private View changeTimeView;
    private View chooseTypeView;
    private View clearView;
    private View unclearView;
    private View chooseMyProvinceView;
    private View chooseOtherProvinceFirstView;
    private View chooseOtherProvinceSecondView;
    private View chooseOtherProvinceThirdView;
    private View chooseOtherProvinceFourthView;
    private View nextStepView;
    private View otherFirstDeleteView;
    private View otherSecondDeleteView;
    private View otherThirdDeleteView;
    private View otherFourthDeleteView;
    private View addPeopleView;

    /**
     * Every lookup here is a required lookup. If the layout under source lacks one of these ids,
     * ButterKnife throws IllegalStateException with the quoted description in its message, and the
     * binding stops at that point. Any fields assigned before the failing id stay set on the
     * fragment.
     */
    public ReportAccidentFragment_ViewBinding(final ReportAccidentFragment target, View source) {
        this.target = target;

        // This one local is reused for each widget that needs both a field and a click handler, or
        // only a handler. Each block reassigns it before use, so no value carries over from one
        // block to the next.
        View view;
        // A plain view field with no handler is found and cast in a single call. If the id
        // resolves to a widget of another class, the cast fails with an exception instead of
        // leaving a wrongly typed field.
        target.fragment_reportAccident_scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_scrollView, "field 'fragment_reportAccident_scrollView'", ScrollView.class);
        target.fragment_reportAccident_tvAddress = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvAddress, "field 'fragment_reportAccident_tvAddress'", TextView.class);
        target.fragment_reportAccident_tvTime = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvTime, "field 'fragment_reportAccident_tvTime'", TextView.class);
        target.fragment_reportAccident_tvPic = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvPic, "field 'fragment_reportAccident_tvPic'", TextView.class);
        // The resource id here is spelled with a capital R (fragment_ReportAccident_hsv), while
        // the field name uses a lowercase r. The lookup matches only the id exactly as written.
        target.fragment_reportAccident_hsv = Utils.findRequiredViewAsType(source, R.id.fragment_ReportAccident_hsv, "field 'fragment_reportAccident_hsv'", HorizontalScrollView.class);
        target.fragment_reportAccident_tvType = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvType, "field 'fragment_reportAccident_tvType'", TextView.class);
        target.fragment_reportAccident_tvReason = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvReason, "field 'fragment_reportAccident_tvReason'", TextView.class);
        // The picture views are both fields and click targets. So the raw view is found once, and
        // its description names both the field and the handler, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_ivPicFront, "field 'fragment_reportAccident_ivPicFront' and method 'onPicFrontClick'");
        // castView only checks and casts the view already found, with no second search of the
        // hierarchy. The fragment therefore gets the same ImageView instance that receives the
        // listener.
        target.fragment_reportAccident_ivPicFront = Utils.castView(view, R.id.fragment_reportAccident_ivPicFront, "field 'fragment_reportAccident_ivPicFront'", ImageView.class);
        // The untyped view is saved so unbind() can clear its listener even after the fragment's
        // typed field has been nulled.
        picFrontView = view;
        // DebouncingOnClickListener drops a click while an earlier one is still being handled. Its
        // enabled flag is shared by all its instances, so a tap on one bound view briefly blocks
        // taps on every other bound view too, until the main thread re-enables clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target (the constructor parameter), not
                // this.target. It keeps calling the fragment until unbind() detaches it, which is
                // why the detach in unbind() matters.
                target.onPicFrontClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_ivPicDetail, "field 'fragment_reportAccident_ivPicDetail' and method 'onPicDetailClick'");
        target.fragment_reportAccident_ivPicDetail = Utils.castView(view, R.id.fragment_reportAccident_ivPicDetail, "field 'fragment_reportAccident_ivPicDetail'", ImageView.class);
        picDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicDetailClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_ivPicBack, "field 'fragment_reportAccident_ivPicBack' and method 'onPicBackClick'");
        target.fragment_reportAccident_ivPicBack = Utils.castView(view, R.id.fragment_reportAccident_ivPicBack, "field 'fragment_reportAccident_ivPicBack'", ImageView.class);
        picBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_ivPicFourth, "field 'fragment_reportAccident_ivPicFourth' and method 'onPicFourthClick'");
        target.fragment_reportAccident_ivPicFourth = Utils.castView(view, R.id.fragment_reportAccident_ivPicFourth, "field 'fragment_reportAccident_ivPicFourth'", ImageView.class);
        picFourthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicFourthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_ivPicFifth, "field 'fragment_reportAccident_ivPicFifth' and method 'onPicFifthClick'");
        target.fragment_reportAccident_ivPicFifth = Utils.castView(view, R.id.fragment_reportAccident_ivPicFifth, "field 'fragment_reportAccident_ivPicFifth'", ImageView.class);
        picFifthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicFifthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_ivPicSixth, "field 'fragment_reportAccident_ivPicSixth' and method 'onPicSixthClick'");
        target.fragment_reportAccident_ivPicSixth = Utils.castView(view, R.id.fragment_reportAccident_ivPicSixth, "field 'fragment_reportAccident_ivPicSixth'", ImageView.class);
        picSixthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSixthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_ivPicSeventh, "field 'fragment_reportAccident_ivPicSeventh' and method 'onPicSeventhClick'");
        target.fragment_reportAccident_ivPicSeventh = Utils.castView(view, R.id.fragment_reportAccident_ivPicSeventh, "field 'fragment_reportAccident_ivPicSeventh'", ImageView.class);
        picSeventhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPicSeventhClick();
            }
        });
        // The clear and unclear picture containers are bound only as fields. The clickable areas
        // that switch between them are the separate llClear and llUnclear views bound further
        // down.
        target.fragment_reportAccident_rlPicClear = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_rlPicClear, "field 'fragment_reportAccident_rlPicClear'", RelativeLayout.class);
        target.fragment_reportAccident_rlPicUnclear = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_rlPicUnclear, "field 'fragment_reportAccident_rlPicUnclear'", RelativeLayout.class);
        // The reason chooser is both a RelativeLayout field and a click target, and is handled
        // like the picture views: one lookup, a cast, the view saved for unbind(), and then the
        // listener.
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_rlChooseReason, "field 'fragment_reportAccident_rlChooseReason' and method 'onChooseReasonClick'");
        target.fragment_reportAccident_rlChooseReason = Utils.castView(view, R.id.fragment_reportAccident_rlChooseReason, "field 'fragment_reportAccident_rlChooseReason'", RelativeLayout.class);
        chooseReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseReasonClick();
            }
        });
        // Text inputs for the reporting person's phone, name and plate come next. The fragment
        // reads and writes them directly through these fields, and no listener is attached here.
        target.fragment_reportAccident_etReportPhone = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etReportPhone, "field 'fragment_reportAccident_etReportPhone'", EditText.class);
        target.fragment_reportAccident_etName = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etName, "field 'fragment_reportAccident_etName'", EditText.class);
        target.fragment_reportAccident_tvMyProvince = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvMyProvince, "field 'fragment_reportAccident_tvMyProvince'", TextView.class);
        target.fragment_reportAccident_etMyCarNo = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etMyCarNo, "field 'fragment_reportAccident_etMyCarNo'", EditText.class);
        // Four parallel groups follow for other parties, First through Fourth. Each has a
        // container layout, phone, name, province label and plate input, bound in the same order
        // so the fragment can show or hide a whole group through its container field.
        target.fragment_reportAccident_llOtherFirst = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_llOtherFirst, "field 'fragment_reportAccident_llOtherFirst'", LinearLayout.class);
        target.fragment_reportAccident_etOtherTelFirst = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherTelFirst, "field 'fragment_reportAccident_etOtherTelFirst'", EditText.class);
        target.fragment_reportAccident_etOtherNameFirst = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherNameFirst, "field 'fragment_reportAccident_etOtherNameFirst'", EditText.class);
        target.fragment_reportAccident_tvOtherProvinceFirst = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvOtherProvinceFirst, "field 'fragment_reportAccident_tvOtherProvinceFirst'", TextView.class);
        target.fragment_reportAccident_etOtherCarNoFirst = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherCarNoFirst, "field 'fragment_reportAccident_etOtherCarNoFirst'", EditText.class);
        target.fragment_reportAccident_llOtherSecond = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_llOtherSecond, "field 'fragment_reportAccident_llOtherSecond'", LinearLayout.class);
        target.fragment_reportAccident_etOtherTelSecond = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherTelSecond, "field 'fragment_reportAccident_etOtherTelSecond'", EditText.class);
        target.fragment_reportAccident_etOtherNameSecond = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherNameSecond, "field 'fragment_reportAccident_etOtherNameSecond'", EditText.class);
        target.fragment_reportAccident_tvOtherProvinceSecond = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvOtherProvinceSecond, "field 'fragment_reportAccident_tvOtherProvinceSecond'", TextView.class);
        target.fragment_reportAccident_etOtherCarNoSecond = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherCarNoSecond, "field 'fragment_reportAccident_etOtherCarNoSecond'", EditText.class);
        target.fragment_reportAccident_llOtherThird = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_llOtherThird, "field 'fragment_reportAccident_llOtherThird'", LinearLayout.class);
        target.fragment_reportAccident_etOtherTelThird = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherTelThird, "field 'fragment_reportAccident_etOtherTelThird'", EditText.class);
        target.fragment_reportAccident_etOtherNameThird = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherNameThird, "field 'fragment_reportAccident_etOtherNameThird'", EditText.class);
        target.fragment_reportAccident_tvOtherProvinceThird = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvOtherProvinceThird, "field 'fragment_reportAccident_tvOtherProvinceThird'", TextView.class);
        target.fragment_reportAccident_etOtherCarNoThird = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherCarNoThird, "field 'fragment_reportAccident_etOtherCarNoThird'", EditText.class);
        target.fragment_reportAccident_llOtherFourth = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_llOtherFourth, "field 'fragment_reportAccident_llOtherFourth'", LinearLayout.class);
        target.fragment_reportAccident_etOtherTelFourth = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherTelFourth, "field 'fragment_reportAccident_etOtherTelFourth'", EditText.class);
        target.fragment_reportAccident_etOtherNameFourth = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherNameFourth, "field 'fragment_reportAccident_etOtherNameFourth'", EditText.class);
        target.fragment_reportAccident_tvOtherProvinceFourth = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvOtherProvinceFourth, "field 'fragment_reportAccident_tvOtherProvinceFourth'", TextView.class);
        target.fragment_reportAccident_etOtherCarNoFourth = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etOtherCarNoFourth, "field 'fragment_reportAccident_etOtherCarNoFourth'", EditText.class);
        // The province chooser panel and its RecyclerView are bound only as fields. How a province
        // gets picked into a given label depends on the fragment's handlers, which receive the
        // clicked view.
        target.fragment_reportAccident_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_rlProvinceChoose, "field 'fragment_reportAccident_rlProvinceChoose'", RelativeLayout.class);
        target.fragment_reportAccident_recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_recyclerView, "field 'fragment_reportAccident_recyclerView'", RecyclerView.class);
        target.fragment_reportAccident_etAccidentDetail = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_etAccidentDetail, "field 'fragment_reportAccident_etAccidentDetail'", EditText.class);
        // From here on, views are bound only for their click handlers, with no field on the
        // fragment. So the description mentions just the method, and the view is not cast.
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_rlChangeAccidentAddress, "method 'onChangeAccidentAddressClick'");
        changeAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeAccidentAddressClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_rlChangeAccidentTime, "method 'onChangeAccidentTimeClick'");
        changeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeAccidentTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_rlChooseType, "method 'onChooseTypeClick'");
        chooseTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseTypeClick();
            }
        });
        // The clear and unclear areas each get their own handler. The handler names are used
        // exactly as declared on the fragment, including onUncearClick below.
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_llClear, "method 'onClearClick'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearClick();
            }
        });
        // The description and the call both use onUncearClick. Renaming the fragment method would
        // require changing both places.
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_llUnclear, "method 'onUncearClick'");
        unclearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUncearClick();
            }
        });
        // The province choosers differ from the other handlers: each passes the clicked view v to
        // the fragment. The fragment can then use that view, for example as an anchor or to tell
        // which row was tapped.
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_llChooseMyProvince, "method 'onChooseMyProvinceClick'");
        chooseMyProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // v here is the view that received the click, the same instance stored in
                // chooseMyProvinceView.
                target.onChooseMyProvinceClick(v);
            }
        });
        // There is one chooser per other-party group, First to Fourth, each bound to its own
        // handler rather than a shared one, so the fragment tells them apart by method and not by
        // view id.
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_llChooseOtherProvinceFirst, "method 'onChooseOtherProvinceFirstClick'");
        chooseOtherProvinceFirstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseOtherProvinceFirstClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_llChooseOtherProvinceSecond, "method 'onChooseOtherProvinceSecondClick'");
        chooseOtherProvinceSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseOtherProvinceSecondClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_llChooseOtherProvinceThird, "method 'onChooseOtherProvinceThirdClick'");
        chooseOtherProvinceThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseOtherProvinceThirdClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_llChooseOtherProvinceFourth, "method 'onChooseOtherProvinceFourthClick'");
        chooseOtherProvinceFourthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChooseOtherProvinceFourthClick(v);
            }
        });
        // The next-step button id is spelled fragment_ReportAccident_rlNextStep, with a capital R.
        // The lookup depends on that exact spelling in the layout.
        view = Utils.findRequiredView(source, R.id.fragment_ReportAccident_rlNextStep, "method 'onNextStepClick'");
        nextStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextStepClick();
            }
        });
        // The delete buttons for the four other-party groups use ids spelled
        // fragment_rePortAccident with a capital P. Each maps to its own handler for the matching
        // group.
        view = Utils.findRequiredView(source, R.id.fragment_rePortAccident_rlOtherFirstDelete, "method 'onOtherFirstDeleteClick'");
        otherFirstDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherFirstDeleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_rePortAccident_rlOtherSecondDelete, "method 'onOtherSecondDeleteClick'");
        otherSecondDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherSecondDeleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_rePortAccident_rlOtherThirdDelete, "method 'onOtherThirdDeleteClick'");
        otherThirdDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherThirdDeleteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_rePortAccident_rlOtherFourthDelete, "method 'onOtherFourthDeleteClick'");
        otherFourthDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOtherFourthDeleteClick();
            }
        });
        // The add-people control uses the capital-R id form as well. Its handler takes no
        // arguments, so the fragment decides on its own which group to reveal next.
        view = Utils.findRequiredView(source, R.id.fragment_ReportAccident_llAddPeople, "method 'onAddPeopleClick'");
        addPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddPeopleClick();
            }
        });
    }

    /**
     * Releases the fragment's views and handlers. It must be called at most once per binding, and
     * only from the main thread where the views live.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before this.target is cleared, so the rest of the method
        // can still null the fragment's fields.
        ReportAccidentFragment target = this.target;
        // A second call finds target already null and fails at once. Without this check it would
        // throw NullPointerException on the first listener view, because those references are
        // nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as spent before any field is touched. A
        // call that fails partway through still cannot be repeated.
        this.target = null;

        // Every view field the constructor assigned is set back to null, so the fragment does not
        // hold on to the destroyed view hierarchy. Any later use of these fields in the fragment
        // has to expect null.
        target.fragment_reportAccident_scrollView = null;
        target.fragment_reportAccident_tvAddress = null;
        target.fragment_reportAccident_tvTime = null;
        target.fragment_reportAccident_tvPic = null;
        target.fragment_reportAccident_hsv = null;
        target.fragment_reportAccident_tvType = null;
        target.fragment_reportAccident_tvReason = null;
        target.fragment_reportAccident_ivPicFront = null;
        target.fragment_reportAccident_ivPicDetail = null;
        target.fragment_reportAccident_ivPicBack = null;
        target.fragment_reportAccident_ivPicFourth = null;
        target.fragment_reportAccident_ivPicFifth = null;
        target.fragment_reportAccident_ivPicSixth = null;
        target.fragment_reportAccident_ivPicSeventh = null;
        target.fragment_reportAccident_rlPicClear = null;
        target.fragment_reportAccident_rlPicUnclear = null;
        target.fragment_reportAccident_rlChooseReason = null;
        target.fragment_reportAccident_etReportPhone = null;
        target.fragment_reportAccident_etName = null;
        target.fragment_reportAccident_tvMyProvince = null;
        target.fragment_reportAccident_etMyCarNo = null;
        target.fragment_reportAccident_llOtherFirst = null;
        target.fragment_reportAccident_etOtherTelFirst = null;
        target.fragment_reportAccident_etOtherNameFirst = null;
        target.fragment_reportAccident_tvOtherProvinceFirst = null;
        target.fragment_reportAccident_etOtherCarNoFirst = null;
        target.fragment_reportAccident_llOtherSecond = null;
        target.fragment_reportAccident_etOtherTelSecond = null;
        target.fragment_reportAccident_etOtherNameSecond = null;
        target.fragment_reportAccident_tvOtherProvinceSecond = null;
        target.fragment_reportAccident_etOtherCarNoSecond = null;
        target.fragment_reportAccident_llOtherThird = null;
        target.fragment_reportAccident_etOtherTelThird = null;
        target.fragment_reportAccident_etOtherNameThird = null;
        target.fragment_reportAccident_tvOtherProvinceThird = null;
        target.fragment_reportAccident_etOtherCarNoThird = null;
        target.fragment_reportAccident_llOtherFourth = null;
        target.fragment_reportAccident_etOtherTelFourth = null;
        target.fragment_reportAccident_etOtherNameFourth = null;
        target.fragment_reportAccident_tvOtherProvinceFourth = null;
        target.fragment_reportAccident_etOtherCarNoFourth = null;
        target.fragment_reportAccident_rlProvinceChoose = null;
        target.fragment_reportAccident_recyclerView = null;
        target.fragment_reportAccident_etAccidentDetail = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captured the fragment. A view that outlives the binding then no longer calls into the
        // fragment or keeps it reachable. The stored view reference is dropped right after.
        picFrontView.setOnClickListener(null);
        picFrontView = null;
        picDetailView.setOnClickListener(null);
        picDetailView = null;
        picBackView.setOnClickListener(null);
        picBackView = null;
        picFourthView.setOnClickListener(null);
        picFourthView = null;
        picFifthView.setOnClickListener(null);
        picFifthView = null;
        picSixthView.setOnClickListener(null);
        picSixthView = null;
        picSeventhView.setOnClickListener(null);
        picSeventhView = null;
        chooseReasonView.setOnClickListener(null);
        chooseReasonView = null;
        changeAddressView.setOnClickListener(null);
        changeAddressView = null;
        changeTimeView.setOnClickListener(null);
        changeTimeView = null;
        chooseTypeView.setOnClickListener(null);
        chooseTypeView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        unclearView.setOnClickListener(null);
        unclearView = null;
        chooseMyProvinceView.setOnClickListener(null);
        chooseMyProvinceView = null;
        chooseOtherProvinceFirstView.setOnClickListener(null);
        chooseOtherProvinceFirstView = null;
        chooseOtherProvinceSecondView.setOnClickListener(null);
        chooseOtherProvinceSecondView = null;
        chooseOtherProvinceThirdView.setOnClickListener(null);
        chooseOtherProvinceThirdView = null;
        chooseOtherProvinceFourthView.setOnClickListener(null);
        chooseOtherProvinceFourthView = null;
        nextStepView.setOnClickListener(null);
        nextStepView = null;
        otherFirstDeleteView.setOnClickListener(null);
        otherFirstDeleteView = null;
        otherSecondDeleteView.setOnClickListener(null);
        otherSecondDeleteView = null;
        otherThirdDeleteView.setOnClickListener(null);
        otherThirdDeleteView = null;
        otherFourthDeleteView.setOnClickListener(null);
        otherFourthDeleteView = null;
        // This is the last listener to be detached. Any new click-bound view added to the
        // constructor needs a matching field and a matching pair of lines here, or its listener
        // stays attached after unbind.
        addPeopleView.setOnClickListener(null);
        addPeopleView = null;
    }
}
