/*
 * Connects RWABaseInfoEditActivity to the views of its layout. The constructor looks up each view
 * by its R.id, writes most of them into matching fields on the activity, and attaches debounced
 * click listeners that forward taps to the activity's handler methods. This object keeps the
 * activity and every view that got a listener in its own fields, which the constructor fills and
 * unbind empties. The calls must come in order: the constructor first, then unbind at most once.
 * unbind nulls the activity's view fields and removes every listener, and a second call throws.
 */
package cn.galberex.module.roadWorkApply;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release all bindings with one unbind call.
 * Until then this object holds strong references to the activity and to every clickable view.
 */
public class RWABaseInfoEditActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind. A null here marks the bindings as
     * already released, and unbind uses that to reject a second call.
     */
    private RWABaseInfoEditActivity target;

    /**
     * Each view field from here down holds a view that received a click listener in the
     * constructor. It is kept only so unbind can set that listener back to null.
     */
    private View view2131755175;//点击 开始时间 事件
    private View view2131755420;//点击 结束时间 事件

    private View view2131755429;//点击 清除单位负责人姓名 按钮 事件
    private View view2131755432;//点击 清除单位负责人联系电话 按钮 事件
    private View view2131755434;//点击 清除施工单位 按钮 事件
    private View view2131755437;//点击 清除施工单位负责人姓名 按钮 事件
    private View view2131755440;//点击 清除施工单位负责人联系电话 按钮 事件
    private View view2131755444;//点击 清除工程名称 按钮 事件
    private View view2131755450;//点击 清除施工路段 按钮 事件
    private View view2131755470;//点击 清除施工人数 按钮 事件

    /**
     * The back button, the option rows and the next button are looked up only for their click
     * handlers and get no field on the activity. These fields are the only references through
     * which their listeners can be removed.
     */
    private View view2131755161;//点击 返回 按钮 事件
    private View view2131755443;//点击 选择施工内容第一项内容 事件
    private View view2131755445;//点击 选择施工内容第二项内容 事件
    private View view2131755447;//点击 选择施工内容第三项内容 事件
    private View view2131755449;//点击 选择施工内容第四项内容 事件
    private View view2131755451;//点击 选择施工内容第五项内容 事件
    private View view2131755453;//点击 选择施工内容第六项内容 事件
    private View view2131755455;//点击 选择占道面积第一项内容 事件
    private View view2131755457;//点击 选择占道面积第二项内容 事件
    private View view2131755459;//点击 选择占道面积第三项内容 事件
    private View view2131755461;//点击 选择占道面积第四项内容 事件
    private View view2131755463;//点击 选择占道面积第五项内容 事件
    private View view2131755472;//点击 下一步 事件

    /**
     * Uses the decor view of the activity's window as the root for every lookup. The activity's
     * layout must therefore already be in its window before this runs, or the first required
     * lookup fails.
     */
    public RWABaseInfoEditActivity_ViewBinding(RWABaseInfoEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs the lookups strictly in the order written. If a required view is missing from source,
     * or is not of the requested class, ButterKnife's Utils throws, and every line after that
     * point is skipped while earlier fields stay set.
     */
    public RWABaseInfoEditActivity_ViewBinding(final RWABaseInfoEditActivity target, View source) {
        this.target = target;

        // A scratch reference for views that need both a field and a listener. Its value is copied
        // into a view field and given its listener before the next findRequiredView overwrites it.
        View view;
        // findRequiredViewAsType finds the view and casts it in one call. The quoted string only
        // describes the binding in the error message raised when the view is absent or of the
        // wrong type.
        target.baseInfoEdit_tvTitle = Utils.findRequiredViewAsType(source, R.id.baseInfoEdit_tvTitle, "field 'baseInfoEdit_tvTitle'", TextView.class);

        // Username, social credit code and company are bound as plain TextViews with no clear
        // button or listener. Most text-entry fields below come paired with a clear button
        // instead.
        target.fragmentApply_tvUsername = Utils.findRequiredViewAsType(source, R.id.fragmentApply_tvUsername, "field 'fragmentApply_tvUsername'", TextView.class);
        target.fragmentApply_tvSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.fragmentApply_tvSocialCreditCode, "field 'fragmentApply_tvSocialCreditCode'", TextView.class);
        target.fragmentApply_tvCompany = Utils.findRequiredViewAsType(source, R.id.fragmentApply_tvCompany, "field 'fragmentApply_tvCompany'", TextView.class);
        target.fragmentApply_etCompanyAdminName = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etCompanyAdminName, "field 'fragmentApply_etCompanyAdminName'", EditText.class);
        // For a view that is both a field and a click target, the view is fetched once as a plain
        // View. castView then checks it against RelativeLayout for the activity's field, and the
        // same reference is kept for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlCompanyAdminNameCancel, "field 'fragmentApply_rlCompanyAdminNameCancel' and method 'onCompanyAdminNameCancelClick'");
        target.fragmentApply_rlCompanyAdminNameCancel = Utils.castView(view, R.id.fragmentApply_rlCompanyAdminNameCancel, "field 'fragmentApply_rlCompanyAdminNameCancel'", RelativeLayout.class);
        // Kept in this object's own field as well as the activity's field. unbind nulls the
        // activity's fields first and still needs this reference afterwards to remove the
        // listener.
        view2131755429 = view;
        // The anonymous listener captures the final target parameter, not this.target. It
        // therefore keeps calling the activity even after unbind clears this.target, and removing
        // the listener in unbind is what breaks that link.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clear-button handlers take no argument, so the clicked view p0 is dropped
                // here.
                target.onCompanyAdminNameCancelClick();
            }
        });
        target.fragmentApply_etCompanyAdminPhone = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etCompanyAdminPhone, "field 'fragmentApply_etCompanyAdminPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlCompanyAdminPhoneCancel, "field 'fragmentApply_rlCompanyAdminPhoneCancel' and method 'onCompanyAdminPhoneCancelClick'");
        target.fragmentApply_rlCompanyAdminPhoneCancel = Utils.castView(view, R.id.fragmentApply_rlCompanyAdminPhoneCancel, "field 'fragmentApply_rlCompanyAdminPhoneCancel'", RelativeLayout.class);
        view2131755432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompanyAdminPhoneCancelClick();
            }
        });
        target.fragmentApply_etConstructionUnits = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etConstructionUnits, "field 'fragmentApply_etConstructionUnits'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlConstructionUnitsCancel, "field 'fragmentApply_rlConstructionUnitsCancel' and method 'onConstructionUnitsCancelClick'");
        target.fragmentApply_rlConstructionUnitsCancel = Utils.castView(view, R.id.fragmentApply_rlConstructionUnitsCancel, "field 'fragmentApply_rlConstructionUnitsCancel'", RelativeLayout.class);
        view2131755434 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionUnitsCancelClick();
            }
        });
        target.fragmentApply_etConstructionUnitsAdminName = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etConstructionUnitsAdminName, "field 'fragmentApply_etConstructionUnitsAdminName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlConstructionUnitsAdminNameCancel, "field 'fragmentApply_rlConstructionUnitsAdminNameCancel' and method 'onConstructionUnitsAdminNameCancelClick'");
        target.fragmentApply_rlConstructionUnitsAdminNameCancel = Utils.castView(view, R.id.fragmentApply_rlConstructionUnitsAdminNameCancel, "field 'fragmentApply_rlConstructionUnitsAdminNameCancel'", RelativeLayout.class);
        view2131755437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionUnitsAdminNameCancelClick();
            }
        });
        target.fragmentApply_etConstructionUnitsAdminPhone = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etConstructionUnitsAdminPhone, "field 'fragmentApply_etConstructionUnitsAdminPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlConstructionUnitsAdminPhoneCancel, "field 'fragmentApply_rlConstructionUnitsAdminPhoneCancel' and method 'onConstructionUnitsAdminPhoneCancelClick'");
        target.fragmentApply_rlConstructionUnitsAdminPhoneCancel = Utils.castView(view, R.id.fragmentApply_rlConstructionUnitsAdminPhoneCancel, "field 'fragmentApply_rlConstructionUnitsAdminPhoneCancel'", RelativeLayout.class);
        view2131755440 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionUnitsAdminPhoneCancelClick();
            }
        });
        // Eleven selection layouts are bound as fields only, with no listener: six for
        // construction content and five for area. Clicks on those options arrive through the
        // separate row views bound further down.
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
        target.fragmentApply_etProjectName = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etProjectName, "field 'fragmentApply_etProjectName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlProjectNameCancel, "field 'fragmentApply_rlProjectNameCancel' and method 'onProjectNameCancelClick'");
        target.fragmentApply_rlProjectNameCancel = Utils.castView(view, R.id.fragmentApply_rlProjectNameCancel, "field 'fragmentApply_rlProjectNameCancel'", RelativeLayout.class);
        view2131755444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProjectNameCancelClick();
            }
        });
        target.fragmentApply_etConstructionSection = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etConstructionSection, "field 'fragmentApply_etConstructionSection'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlConstructionSectionCancel, "field 'fragmentApply_rlConstructionSectionCancel' and method 'onConstructionSectionCancelClick'");
        target.fragmentApply_rlConstructionSectionCancel = Utils.castView(view, R.id.fragmentApply_rlConstructionSectionCancel, "field 'fragmentApply_rlConstructionSectionCancel'", RelativeLayout.class);
        view2131755450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionSectionCancelClick();
            }
        });
        // The start and end time text views are each both a field and a click target. Unlike the
        // clear buttons, their handlers receive the clicked view p0.
        view = Utils.findRequiredView(source, R.id.fragmentApply_tvStartTime, "field 'fragmentApply_tvStartTime' and method 'onStartTimeClick'");
        target.fragmentApply_tvStartTime = Utils.castView(view, R.id.fragmentApply_tvStartTime, "field 'fragmentApply_tvStartTime'", TextView.class);
        view2131755175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartTimeClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_tvEndTime, "field 'fragmentApply_tvEndTime' and method 'onEndTimeClick'");
        target.fragmentApply_tvEndTime = Utils.castView(view, R.id.fragmentApply_tvEndTime, "field 'fragmentApply_tvEndTime'", TextView.class);
        view2131755420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndTimeClick(p0);
            }
        });
        target.fragmentApply_etNumberOfPeople = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etNumberOfPeople, "field 'fragmentApply_etNumberOfPeople'", EditText.class);
        // Binds the clear button of the number-of-people field to onNumberOfPeopleClick, the
        // handler name the activity uses for it.
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlNumberOfPeopleCancel, "field 'fragmentApply_rlNumberOfPeopleCancel' and method 'onNumberOfPeopleClick'");
        target.fragmentApply_rlNumberOfPeopleCancel = Utils.castView(view, R.id.fragmentApply_rlNumberOfPeopleCancel, "field 'fragmentApply_rlNumberOfPeopleCancel'", RelativeLayout.class);
        view2131755470 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNumberOfPeopleClick();
            }
        });
        // The note field is bound last among the fields and has no clear button or listener.
        target.fragmentApply_etNote = Utils.findRequiredViewAsType(source, R.id.fragmentApply_etNote, "field 'fragmentApply_etNote'", EditText.class);

        // From here on, each description names only a method, because no activity field receives
        // these views. The back handler gets p0, like the time fields.
        view = Utils.findRequiredView(source, R.id.baseInfoEdit_rlBack, "method 'onBackClick'");
        view2131755161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick(p0);
            }
        });
        // The six construction-content rows each call their own no-argument handler. Which row was
        // tapped is carried by the method that is called, not by p0.
        view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentFirst, "method 'onConstructionContentFirstClick'");
        view2131755443 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionContentFirstClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentSecond, "method 'onConstructionContentSecondClick'");
        view2131755445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionContentSecondClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentThird, "method 'onConstructionContentThirdClick'");
        view2131755447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionContentThirdClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentFourth, "method 'onConstructionContentFourthClick'");
        view2131755449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionContentFourthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentFifth, "method 'onConstructionContentFifthClick'");
        view2131755451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionContentFifthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llConstructionContentSixth, "method 'onConstructionContentSixthClick'");
        view2131755453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConstructionContentSixthClick();
            }
        });
        // The five area rows follow the same pattern as the construction-content rows, one
        // distinct handler per row.
        view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaFirst, "method 'onAreaFirstClick'");
        view2131755455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaFirstClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaSecond, "method 'onAreaSecondClick'");
        view2131755457 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaSecondClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaThird, "method 'onAreaThirdClick'");
        view2131755459 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaThirdClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaFourth, "method 'onAreaFourthClick'");
        view2131755461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaFourthClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentApply_llAreaFifth, "method 'onAreaFifthClick'");
        view2131755463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAreaFifthClick();
            }
        });
        // Bound last, so it is never attached if any earlier lookup threw.
        view = Utils.findRequiredView(source, R.id.fragmentApply_rlNext, "method 'onNextClick'");
        view2131755472 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
    }

    /**
     * Releases the bindings by clearing this object's target, then the activity's view fields,
     * then every listener.
     */
    @Override
    public void unbind() {
        // Copies the target to a local so the field can be cleared before the views are released.
        // A second call sees null and throws IllegalStateException, instead of calling
        // setOnClickListener on view fields that are already null.
        RWABaseInfoEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned on the activity, in the same order, so the
        // activity no longer references the layout's views. Any field added to the constructor
        // needs a matching line here.
        target.baseInfoEdit_tvTitle = null;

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
        target.fragmentApply_etProjectName = null;
        target.fragmentApply_rlProjectNameCancel = null;
        target.fragmentApply_etConstructionSection = null;
        target.fragmentApply_rlConstructionSectionCancel = null;
        target.fragmentApply_tvStartTime = null;
        target.fragmentApply_tvEndTime = null;
        target.fragmentApply_etNumberOfPeople = null;
        target.fragmentApply_rlNumberOfPeopleCancel = null;
        target.fragmentApply_etNote = null;

        // Each listener is removed before its reference is dropped. The listeners hold the
        // activity through the captured target, so leaving them on views that outlive the activity
        // would keep it reachable.
        view2131755429.setOnClickListener(null);
        view2131755429 = null;
        view2131755432.setOnClickListener(null);
        view2131755432 = null;
        view2131755434.setOnClickListener(null);
        view2131755434 = null;
        view2131755437.setOnClickListener(null);
        view2131755437 = null;
        view2131755440.setOnClickListener(null);
        view2131755440 = null;
        view2131755444.setOnClickListener(null);
        view2131755444 = null;
        view2131755450.setOnClickListener(null);
        view2131755450 = null;
        view2131755175.setOnClickListener(null);
        view2131755175 = null;
        view2131755420.setOnClickListener(null);
        view2131755420 = null;
        view2131755470.setOnClickListener(null);
        view2131755470 = null;
        view2131755161.setOnClickListener(null);
        view2131755161 = null;
        view2131755443.setOnClickListener(null);
        view2131755443 = null;
        view2131755445.setOnClickListener(null);
        view2131755445 = null;
        view2131755447.setOnClickListener(null);
        view2131755447 = null;
        view2131755449.setOnClickListener(null);
        view2131755449 = null;
        view2131755451.setOnClickListener(null);
        view2131755451 = null;
        view2131755453.setOnClickListener(null);
        view2131755453 = null;
        view2131755455.setOnClickListener(null);
        view2131755455 = null;
        view2131755457.setOnClickListener(null);
        view2131755457 = null;
        view2131755459.setOnClickListener(null);
        view2131755459 = null;
        view2131755461.setOnClickListener(null);
        view2131755461 = null;
        view2131755463.setOnClickListener(null);
        view2131755463 = null;
        // After the last pair this object holds no references at all. Binding again requires a new
        // instance from the constructor.
        view2131755472.setOnClickListener(null);
        view2131755472 = null;
    }
}
