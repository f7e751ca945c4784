/*
 * Binds an IllegalReviewActivity's view fields and click handlers to views found by resource id
 * under a root view, and undoes that binding on request. The constructor looks up each view and
 * casts it to the widget type the activity field expects. For clickable views it installs a
 * debouncing listener that calls the matching activity method, and it keeps the view in a private
 * field. unbind later nulls the activity's fields, detaches every listener it installed and clears
 * those private fields. Construction must finish before unbind, and unbind may run only once.
 */
package cn.galberex.module.illegalReview;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalReviewActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, and that null is how a second
     * unbind call is detected and rejected.
     */
    private IllegalReviewActivity target;

    /**
     * Each of the fifteen view* fields keeps a clickable view whose listener was installed in the
     * constructor, so that unbind can detach it later.
     */
    private View viewNameCancel;

    private View viewIDNumberCancel;

    private View viewPhoneCancel;

    private View viewCarNoCancel;

    private View viewIllegalTime;

    private View viewIllegalType;

    private View viewSelectCarNoColor;

    private View viewSelectColorFirst;

    private View viewSelectColorSecond;

    private View viewSelectColorThird;

    private View viewBack;

    private View viewTime;

    private View viewCarNoColorBlock;

    private View viewCarProvinceBlock;

    private View viewCommit;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; the activity's content must already be set, or the required lookups find nothing and
     * throw.
     */
    public IllegalReviewActivity_ViewBinding(IllegalReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls its handler
     * methods at click time.
     */
    public IllegalReviewActivity_ViewBinding(final IllegalReviewActivity target, View source) {
        this.target = target;

        // Temporary holder reused for every view that needs both a typed field and a listener.
        View view;
        // Finds the view and casts it in one call; the quoted description names the field in the
        // exception thrown if the id is absent or the view has another type.
        target.illegalReview_etName = Utils.findRequiredViewAsType(source, R.id.illegalReview_etName, "field 'illegalReview_etName'", EditText.class);
        // Lookup and cast are separate here because the same view is needed twice: as the typed
        // RelativeLayout field and as a plain View that gets the listener.
        view = Utils.findRequiredView(source, R.id.illegalReview_rlNameCancel, "field 'illegalReview_rlNameCancel' and method 'onNameCancelClick'");
        target.illegalReview_rlNameCancel = Utils.castView(view, R.id.illegalReview_rlNameCancel, "field 'illegalReview_rlNameCancel'", RelativeLayout.class);
        viewNameCancel = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not call onNameCancelClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNameCancelClick();
            }
        });
        target.illegalReview_etIDNumber = Utils.findRequiredViewAsType(source, R.id.illegalReview_etIDNumber, "field 'illegalReview_etIDNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.illegalReview_rlIDNumberCancel, "field 'illegalReview_rlIDNumberCancel' and method 'onIDNumberCancelClick'");
        target.illegalReview_rlIDNumberCancel = Utils.castView(view, R.id.illegalReview_rlIDNumberCancel, "field 'illegalReview_rlIDNumberCancel'", RelativeLayout.class);
        viewIDNumberCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIDNumberCancelClick();
            }
        });
        target.illegalReview_etPhoneNo = Utils.findRequiredViewAsType(source, R.id.illegalReview_etPhoneNo, "field 'illegalReview_etPhoneNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.illegalReview_rlPhoneCancel, "field 'illegalReview_rlPhoneCancel' and method 'onPhoneCancelClick'");
        target.illegalReview_rlPhoneCancel = Utils.castView(view, R.id.illegalReview_rlPhoneCancel, "field 'illegalReview_rlPhoneCancel'", RelativeLayout.class);
        viewPhoneCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneCancelClick();
            }
        });
        // The car number colour and province TextViews are bound as fields only; their taps are
        // handled by the separate block views bound further down.
        target.illegalReview_tvCarNoColor = Utils.findRequiredViewAsType(source, R.id.illegalReview_tvCarNoColor, "field 'illegalReview_tvCarNoColor'", TextView.class);
        target.illegalReview_tvCarProvince = Utils.findRequiredViewAsType(source, R.id.illegalReview_tvCarProvince, "field 'illegalReview_tvCarProvince'", TextView.class);
        target.illegalReview_etCarNo = Utils.findRequiredViewAsType(source, R.id.illegalReview_etCarNo, "field 'illegalReview_etCarNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.illegalReview_rlCarNoCancel, "field 'illegalReview_rlCarNoCancel' and method 'onCarNoCancelClick'");
        target.illegalReview_rlCarNoCancel = Utils.castView(view, R.id.illegalReview_rlCarNoCancel, "field 'illegalReview_rlCarNoCancel'", RelativeLayout.class);
        viewCarNoCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCarNoCancelClick();
            }
        });
        // The illegal time TextView is both an activity field and clickable, so it follows the
        // find, cast, store and listen pattern.
        view = Utils.findRequiredView(source, R.id.illegalReview_tvIllegalTime, "field 'illegalReview_tvIllegalTime' and method 'onIllegalTimeClick'");
        target.illegalReview_tvIllegalTime = Utils.castView(view, R.id.illegalReview_tvIllegalTime, "field 'illegalReview_tvIllegalTime'", TextView.class);
        viewIllegalTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the cancel handlers, this handler receives the clicked view v.
                target.onIllegalTimeClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.illegalReview_tvIllegalType, "field 'illegalReview_tvIllegalType' and method 'onIllegalTypeClick'");
        target.illegalReview_tvIllegalType = Utils.castView(view, R.id.illegalReview_tvIllegalType, "field 'illegalReview_tvIllegalType'", TextView.class);
        viewIllegalType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIllegalTypeClick(v);
            }
        });
        // The colour selector row and the three colour option rows each forward to their own
        // handler, while their TextViews below are bound without listeners.
        view = Utils.findRequiredView(source, R.id.illegalReview_rlSelectCarNoColor, "field 'illegalReview_rlSelectCarNoColor' and method 'onSelectCarNoColorClick'");
        target.illegalReview_rlSelectCarNoColor = Utils.castView(view, R.id.illegalReview_rlSelectCarNoColor, "field 'illegalReview_rlSelectCarNoColor'", RelativeLayout.class);
        viewSelectCarNoColor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectCarNoColorClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.illegalReview_rlSelectColorFirst, "field 'illegalReview_rlSelectColorFirst' and method 'onSelectColorFirstClick'");
        target.illegalReview_rlSelectColorFirst = Utils.castView(view, R.id.illegalReview_rlSelectColorFirst, "field 'illegalReview_rlSelectColorFirst'", RelativeLayout.class);
        viewSelectColorFirst = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectColorFirstClick();
            }
        });
        target.illegalReview_tvSelectColorFirst = Utils.findRequiredViewAsType(source, R.id.illegalReview_tvSelectColorFirst, "field 'illegalReview_tvSelectColorFirst'", TextView.class);
        view = Utils.findRequiredView(source, R.id.illegalReview_rlSelectColorSecond, "field 'illegalReview_rlSelectColorSecond' and method 'onSelectColorSecondClick'");
        target.illegalReview_rlSelectColorSecond = Utils.castView(view, R.id.illegalReview_rlSelectColorSecond, "field 'illegalReview_rlSelectColorSecond'", RelativeLayout.class);
        viewSelectColorSecond = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectColorSecondClick();
            }
        });
        target.illegalReview_tvSelectColorSecond = Utils.findRequiredViewAsType(source, R.id.illegalReview_tvSelectColorSecond, "field 'illegalReview_tvSelectColorSecond'", TextView.class);
        view = Utils.findRequiredView(source, R.id.illegalReview_rlSelectColorThird, "field 'illegalReview_rlSelectColorThird' and method 'onSelectColorThirdClick'");
        target.illegalReview_rlSelectColorThird = Utils.castView(view, R.id.illegalReview_rlSelectColorThird, "field 'illegalReview_rlSelectColorThird'", RelativeLayout.class);
        viewSelectColorThird = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectColorThirdClick();
            }
        });
        target.illegalReview_tvSelectColorThird = Utils.findRequiredViewAsType(source, R.id.illegalReview_tvSelectColorThird, "field 'illegalReview_tvSelectColorThird'", TextView.class);
        // These views get no listener, so no view* field is kept for them and unbind only nulls
        // the activity field.
        target.illegalReview_rlProvinceChoose = Utils.findRequiredViewAsType(source, R.id.illegalReview_rlProvinceChoose, "field 'illegalReview_rlProvinceChoose'", RelativeLayout.class);
        target.illegalReview_recyclerViewProvince = Utils.findRequiredViewAsType(source, R.id.illegalReview_recyclerViewProvince, "field 'illegalReview_recyclerViewProvince'", RecyclerView.class);
        target.apply_llBottomNotice = Utils.findRequiredViewAsType(source, R.id.apply_llBottomNotice, "field 'apply_llBottomNotice'", LinearLayout.class);
        target.illegalReview_tvNotice = Utils.findRequiredViewAsType(source, R.id.illegalReview_tvNotice, "field 'illegalReview_tvNotice'", TextView.class);
        // The back row has no activity field; only its click is wired, which is why the
        // description mentions a method and no field.
        view = Utils.findRequiredView(source, R.id.illegalReview_rlBack, "method 'onBackClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
        // illegalReview_tvTime is a different view from illegalReview_tvIllegalTime and calls
        // onTimeClick, which takes no argument.
        view = Utils.findRequiredView(source, R.id.illegalReview_tvTime, "method 'onTimeClick'");
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.illegalReview_rlCarNoColorBlock, "method 'onCarNoColorBlockClick'");
        viewCarNoColorBlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCarNoColorBlockClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.illegalReview_llCarProvinceBlock, "method 'onCarProvinceBlockClick'");
        viewCarProvinceBlock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCarProvinceBlockClick(v);
            }
        });
        // The commit row is the last view bound; onCommitClick receives no view argument.
        view = Utils.findRequiredView(source, R.id.illegalReview_rlCommit, "method 'onCommitClick'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the method keep working on the activity after the field is nulled,
        // and nulling it first means a repeated call fails at the check instead of clearing again.
        IllegalReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments any activity code that reads these fields gets null, so the
        // activity must not touch its views once unbind has run.
        target.illegalReview_etName = null;
        target.illegalReview_rlNameCancel = null;
        target.illegalReview_etIDNumber = null;
        target.illegalReview_rlIDNumberCancel = null;
        target.illegalReview_etPhoneNo = null;
        target.illegalReview_rlPhoneCancel = null;
        target.illegalReview_tvCarNoColor = null;
        target.illegalReview_tvCarProvince = null;
        target.illegalReview_etCarNo = null;
        target.illegalReview_rlCarNoCancel = null;
        target.illegalReview_tvIllegalTime = null;
        target.illegalReview_tvIllegalType = null;
        target.illegalReview_rlSelectCarNoColor = null;
        target.illegalReview_rlSelectColorFirst = null;
        target.illegalReview_tvSelectColorFirst = null;
        target.illegalReview_rlSelectColorSecond = null;
        target.illegalReview_tvSelectColorSecond = null;
        target.illegalReview_rlSelectColorThird = null;
        target.illegalReview_tvSelectColorThird = null;
        target.illegalReview_rlProvinceChoose = null;
        target.illegalReview_recyclerViewProvince = null;
        target.apply_llBottomNotice = null;
        target.illegalReview_tvNotice = null;

        // Detaching the listeners stops views that outlive the binding from calling the activity's
        // handlers. These calls assume every view* field is non-null, which holds only if the
        // constructor completed.
        viewNameCancel.setOnClickListener(null);
        viewNameCancel = null;
        viewIDNumberCancel.setOnClickListener(null);
        viewIDNumberCancel = null;
        viewPhoneCancel.setOnClickListener(null);
        viewPhoneCancel = null;
        viewCarNoCancel.setOnClickListener(null);
        viewCarNoCancel = null;
        viewIllegalTime.setOnClickListener(null);
        viewIllegalTime = null;
        viewIllegalType.setOnClickListener(null);
        viewIllegalType = null;
        viewSelectCarNoColor.setOnClickListener(null);
        viewSelectCarNoColor = null;
        viewSelectColorFirst.setOnClickListener(null);
        viewSelectColorFirst = null;
        viewSelectColorSecond.setOnClickListener(null);
        viewSelectColorSecond = null;
        viewSelectColorThird.setOnClickListener(null);
        viewSelectColorThird = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewCarNoColorBlock.setOnClickListener(null);
        viewCarNoColorBlock = null;
        viewCarProvinceBlock.setOnClickListener(null);
        viewCarProvinceBlock = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
