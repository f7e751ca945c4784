/*
 * Wires DealAccidentActivity's annotated fields and click handlers to views in its layout, as a
 * ButterKnife Unbinder. The constructor looks up each required view and casts it into the target's
 * field. For clickable views it also keeps the view and attaches a debouncing listener that calls
 * the matching handler. unbind reverses this once, clearing the fields and detaching each stored
 * listener; a second call throws.
 */
package cn.galberex.module.dealAccident;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class DealAccidentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind's null check uses that to detect a repeated call.
     */
    private DealAccidentActivity target;

    /**
     * Each of these holds a view whose listener was set in the constructor, so unbind can remove
     * the listener later.
     */
    private View reportAccidentClick;
    private View dealStateClick;
    private View bgClick;
    private View takePhotoClick;
    private View albumClick;
    private View fragmentCancelClick;
    private View cancelClick;

    public DealAccidentActivity_ViewBinding(DealAccidentActivity target) {
        // With no explicit root, views are searched from the window's decor view. The layout must
        // already be set when this runs, as onCreate does by calling setContentView before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public DealAccidentActivity_ViewBinding(final DealAccidentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException quoting the description text when
        // the id is absent from source. A layout that drops one of these ids therefore fails at
        // bind time.
        target.dealAccident_tvTitle = Utils.findRequiredViewAsType(source, R.id.dealAccident_tvTitle, "field 'dealAccident_tvTitle'", TextView.class);
        target.dealAccident_llHelp = Utils.findRequiredViewAsType(source, R.id.dealAccident_llHelp, "field 'dealAccident_llHelp'", LinearLayout.class);
        // A view that is both a field and a click target is found once, cast into the field and
        // reused for the listener. Its description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.dealAccident_rlReportAccident, "field 'dealAccident_rlReportAccident' and method 'onReportAccidentClick'");
        target.dealAccident_rlReportAccident = Utils.castView(view, R.id.dealAccident_rlReportAccident, "field 'dealAccident_rlReportAccident'", RelativeLayout.class);
        reportAccidentClick = view;
        // DebouncingOnClickListener ignores a bound click that comes too soon after the previous
        // one, so rapid taps reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReportAccidentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dealAccident_rlDealState, "field 'dealAccident_rlDealState' and method 'onDealStateClick'");
        target.dealAccident_rlDealState = Utils.castView(view, R.id.dealAccident_rlDealState, "field 'dealAccident_rlDealState'", RelativeLayout.class);
        dealStateClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDealStateClick();
            }
        });
        target.dealAccident_viewPager = Utils.findRequiredViewAsType(source, R.id.dealAccident_viewPager, "field 'dealAccident_viewPager'", ViewPager.class);
        target.fragment_reportAccident_rlBottomButton = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_rlBottomButton, "field 'fragment_reportAccident_rlBottomButton'", RelativeLayout.class);
        target.fragment_reportAccident_rlHintPic = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_rlHintPic, "field 'fragment_reportAccident_rlHintPic'", RelativeLayout.class);
        target.fragment_reportAccident_tvDescription = Utils.findRequiredViewAsType(source, R.id.fragment_reportAccident_tvDescription, "field 'fragment_reportAccident_tvDescription'", TextView.class);
        // These four panel views are bound only for clicks and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_rlBG, "method 'onBGClick'");
        bgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBGClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_rlTakePhoto, "method 'onTakePhotoClick'");
        takePhotoClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakePhotoClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_rlAlbum, "method 'onAlbumClick'");
        albumClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAlbumClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_reportAccident_rlCancel, "method 'onFragmentCancelClick'");
        fragmentCancelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFragmentCancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dealAccident_rlCancel, "method 'onCancelClick'");
        cancelClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on because onCancelClick uses it to hide the
                // keyboard.
                target.onCancelClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DealAccidentActivity target = this.target;
        // Stops a second unbind before it reaches the listener fields, which the first call
        // already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared first so the binding stops referring to the activity as soon as unbinding
        // starts.
        this.target = null;

        target.dealAccident_tvTitle = null;
        target.dealAccident_llHelp = null;
        target.dealAccident_rlReportAccident = null;
        target.dealAccident_rlDealState = null;
        target.dealAccident_viewPager = null;
        target.fragment_reportAccident_rlBottomButton = null;
        target.fragment_reportAccident_rlHintPic = null;
        target.fragment_reportAccident_tvDescription = null;

        // Removing each listener drops the views' hold on the anonymous listeners, and through
        // them on the activity.
        reportAccidentClick.setOnClickListener(null);
        reportAccidentClick = null;
        dealStateClick.setOnClickListener(null);
        dealStateClick = null;
        bgClick.setOnClickListener(null);
        bgClick = null;
        takePhotoClick.setOnClickListener(null);
        takePhotoClick = null;
        albumClick.setOnClickListener(null);
        albumClick = null;
        fragmentCancelClick.setOnClickListener(null);
        fragmentCancelClick = null;
        cancelClick.setOnClickListener(null);
        cancelClick = null;
    }
}
