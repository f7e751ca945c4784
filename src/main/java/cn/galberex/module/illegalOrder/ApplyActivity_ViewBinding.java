/*
 * Connects ApplyActivity's form views and click handlers to its layout. The constructor looks up
 * each view by id and stores it in a field of the activity. Fourteen of the views also get a click
 * listener that calls a handler method on the activity. Six of those are tracked only for clicks
 * and have no field. unbind() nulls the activity's view fields, then removes every listener it set
 * and drops its own references. It may run only once per binding.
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

import cn.galberex.R;

public class ApplyActivity_ViewBinding implements Unbinder
{
    /**
     * The activity being bound; it is set to null on unbind, and that null marks the bindings as
     * cleared.
     */
    private ApplyActivity target;

    /**
     * References to the clickable views are kept only so that unbind can remove their listeners
     * later. They hold no other state.
     */
    private View carNoCancelClickView;
    private View engineNoCancelClickView;
    private View phoneNoCancelClickView;
    private View daiMaCancelClickView;
    private View registerClickView;
    private View selectCarTypeBGClickView;
    private View selectColorFirstClickView;
    private View selectColorSecondClickView;
    private View backClickView;
    private View historyClickView;
    private View applyClickView;
    private View personalCarClickView;
    private View companyCarClickView;
    private View carNoTypeClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs. Otherwise the required lookups throw.
     */
    public ApplyActivity_ViewBinding(ApplyActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ApplyActivity_ViewBinding(final ApplyActivity target, View source)
    {
        this.target = target;

        // One scratch variable is reused for every clickable view: it is looked up, cast where a
        // field exists, remembered, then given a listener.
        View view;
        target.apply_etCarNo = Utils.findRequiredViewAsType(source, R.id.apply_etCarNo, "field 'apply_etCarNo'", EditText.class);
        // The description names both the field and the handler method, so a missing id reports
        // everything that depends on it.
        view = Utils.findRequiredView(source, R.id.apply_rlCarNoCancel, "field 'apply_rlCarNoCancel' and method 'onCarNoCancelClick'");
        // castView checks that the found view is a RelativeLayout and throws if it is not. The
        // field is assigned only after that check passes.
        target.apply_rlCarNoCancel = Utils.castView(view, R.id.apply_rlCarNoCancel, "field 'apply_rlCarNoCancel'", RelativeLayout.class);
        carNoCancelClickView = view;
        // DebouncingOnClickListener drops a click that arrives right after another debounced
        // click. This keeps a quick double tap from running a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onCarNoCancelClick();
            }
        });
        target.apply_etEngineNo = Utils.findRequiredViewAsType(source, R.id.apply_etEngineNo, "field 'apply_etEngineNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.apply_rlEngineNoCancel, "field 'apply_rlEngineNoCancel' and method 'onEngineNoCancelClick'");
        target.apply_rlEngineNoCancel = Utils.castView(view, R.id.apply_rlEngineNoCancel, "field 'apply_rlEngineNoCancel'", RelativeLayout.class);
        engineNoCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onEngineNoCancelClick();
            }
        });
        target.apply_etPhoneNo = Utils.findRequiredViewAsType(source, R.id.apply_etPhoneNo, "field 'apply_etPhoneNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.apply_rlPhoneNoCancel, "field 'apply_rlPhoneNoCancel' and method 'onPhoneNoCancelClick'");
        target.apply_rlPhoneNoCancel = Utils.castView(view, R.id.apply_rlPhoneNoCancel, "field 'apply_rlPhoneNoCancel'", RelativeLayout.class);
        phoneNoCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPhoneNoCancelClick();
            }
        });
        // The block and its text field are bound with no click handler. Only the cancel view next
        // to them reacts to taps.
        target.apply_llDaiMaBlock = Utils.findRequiredViewAsType(source, R.id.apply_llDaiMaBlock, "field 'apply_llDaiMaBlock'", LinearLayout.class);
        target.apply_etDaMa = Utils.findRequiredViewAsType(source, R.id.apply_etDaMa, "field 'apply_etDaMa'", EditText.class);
        view = Utils.findRequiredView(source, R.id.apply_rlDaiMaCancel, "field 'apply_rlDaiMaCancel' and method 'onDaiMaCancelClick'");
        target.apply_rlDaiMaCancel = Utils.castView(view, R.id.apply_rlDaiMaCancel, "field 'apply_rlDaiMaCancel'", RelativeLayout.class);
        daiMaCancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onDaiMaCancelClick();
            }
        });
        target.apply_tvNotice = Utils.findRequiredViewAsType(source, R.id.apply_tvNotice, "field 'apply_tvNotice'", TextView.class);
        target.apply_tvPersonalCar = Utils.findRequiredViewAsType(source, R.id.apply_tvPersonalCar, "field 'apply_tvPersonalCar'", TextView.class);
        // The two selection marks are bound as plain View, since only their basic View properties
        // can be used through these fields.
        target.apply_vPersonalCarSelected = Utils.findRequiredView(source, R.id.apply_vPersonalCarSelected, "field 'apply_vPersonalCarSelected'");
        target.apply_tvCompanyCar = Utils.findRequiredViewAsType(source, R.id.apply_tvCompanyCar, "field 'apply_tvCompanyCar'", TextView.class);
        target.apply_vCompanyCarSelected = Utils.findRequiredView(source, R.id.apply_vCompanyCarSelected, "field 'apply_vCompanyCarSelected'");
        view = Utils.findRequiredView(source, R.id.apply_rlRegister, "field 'apply_rlRegister' and method 'onRegisterClick'");
        target.apply_rlRegister = Utils.castView(view, R.id.apply_rlRegister, "field 'apply_rlRegister'", RelativeLayout.class);
        registerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onRegisterClick();
            }
        });
        target.apply_tvCarNoType = Utils.findRequiredViewAsType(source, R.id.apply_tvCarNoType, "field 'apply_tvCarNoType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.apply_rlSelectCarTypeBG, "field 'apply_rlSelectCarTypeBG' and method 'onSelectCarTypeBGClick'");
        target.apply_rlSelectCarTypeBG = Utils.castView(view, R.id.apply_rlSelectCarTypeBG, "field 'apply_rlSelectCarTypeBG'", RelativeLayout.class);
        selectCarTypeBGClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onSelectCarTypeBGClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_rlSelectColorFirst, "field 'apply_rlSelectColorFirst' and method 'onSelectColorFirstClick'");
        target.apply_rlSelectColorFirst = Utils.castView(view, R.id.apply_rlSelectColorFirst, "field 'apply_rlSelectColorFirst'", RelativeLayout.class);
        selectColorFirstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onSelectColorFirstClick();
            }
        });
        target.apply_tvSelectColorFirst = Utils.findRequiredViewAsType(source, R.id.apply_tvSelectColorFirst, "field 'apply_tvSelectColorFirst'", TextView.class);
        // The handler name here is spelled onSelecColorSecondClick and must match the activity's
        // method name exactly.
        view = Utils.findRequiredView(source, R.id.apply_rlSelectColorSecond, "field 'apply_rlSelectColorSecond' and method 'onSelecColorSecondClick'");
        target.apply_rlSelectColorSecond = Utils.castView(view, R.id.apply_rlSelectColorSecond, "field 'apply_rlSelectColorSecond'", RelativeLayout.class);
        selectColorSecondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onSelecColorSecondClick();
            }
        });
        target.apply_tvSelectColorSecond = Utils.findRequiredViewAsType(source, R.id.apply_tvSelectColorSecond, "field 'apply_tvSelectColorSecond'", TextView.class);
        // These views have no field in the activity; they exist here only to receive clicks. Back
        // and history pass the clicked view to their handlers, while the other four take no
        // argument.
        view = Utils.findRequiredView(source, R.id.apply_rlBack, "method 'onBackClick'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onBackClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_tvHistory, "method 'onHistoryClick'");
        historyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onHistoryClick(p0);
            }
        });
        // Every handler call goes through the final target captured by the constructor, not
        // this.target. A click that arrives after unbind would still reach the activity, unless
        // its listener has already been removed.
        view = Utils.findRequiredView(source, R.id.apply_rlApply, "method 'onApplyClick'");
        applyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onApplyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_rlPersonalCar, "method 'onPersonalCarClick'");
        personalCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onPersonalCarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_rlCompanyCar, "method 'onCompanyCarClick'");
        companyCarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onCompanyCarClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.apply_rlCarNoType, "method 'onCarNoTypeClick'");
        carNoTypeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onCarNoTypeClick();
            }
        });
    }

    /**
     * Releases the bindings in two passes. First it nulls the activity's view fields, then it
     * detaches each stored click listener and drops the view reference.
     */
    @Override
    public void unbind()
    {
        ApplyActivity target = this.target;
        // A second unbind() finds target null and throws.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later unbind call fails at the check above even if the steps below
        // throw.
        this.target = null;

        target.apply_etCarNo = null;
        target.apply_rlCarNoCancel = null;
        target.apply_etEngineNo = null;
        target.apply_rlEngineNoCancel = null;
        target.apply_etPhoneNo = null;
        target.apply_rlPhoneNoCancel = null;
        target.apply_llDaiMaBlock = null;
        target.apply_etDaMa = null;
        target.apply_rlDaiMaCancel = null;
        target.apply_tvNotice = null;
        target.apply_tvPersonalCar = null;
        target.apply_vPersonalCarSelected = null;
        target.apply_tvCompanyCar = null;
        target.apply_vCompanyCarSelected = null;
        target.apply_rlRegister = null;
        target.apply_tvCarNoType = null;
        target.apply_rlSelectCarTypeBG = null;
        target.apply_rlSelectColorFirst = null;
        target.apply_tvSelectColorFirst = null;
        target.apply_rlSelectColorSecond = null;
        target.apply_tvSelectColorSecond = null;

        // Each listener captures the activity, so removing it stops the view from keeping the
        // activity reachable. The view itself may still be held elsewhere.
        carNoCancelClickView.setOnClickListener(null);
        carNoCancelClickView = null;
        engineNoCancelClickView.setOnClickListener(null);
        engineNoCancelClickView = null;
        phoneNoCancelClickView.setOnClickListener(null);
        phoneNoCancelClickView = null;
        daiMaCancelClickView.setOnClickListener(null);
        daiMaCancelClickView = null;
        registerClickView.setOnClickListener(null);
        registerClickView = null;
        selectCarTypeBGClickView.setOnClickListener(null);
        selectCarTypeBGClickView = null;
        selectColorFirstClickView.setOnClickListener(null);
        selectColorFirstClickView = null;
        selectColorSecondClickView.setOnClickListener(null);
        selectColorSecondClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        historyClickView.setOnClickListener(null);
        historyClickView = null;
        applyClickView.setOnClickListener(null);
        applyClickView = null;
        personalCarClickView.setOnClickListener(null);
        personalCarClickView = null;
        companyCarClickView.setOnClickListener(null);
        companyCarClickView = null;
        carNoTypeClickView.setOnClickListener(null);
        // After this last step, none of the remembered views is referenced by the binding.
        carNoTypeClickView = null;
    }
}
