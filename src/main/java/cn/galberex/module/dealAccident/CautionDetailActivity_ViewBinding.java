/*
 * Binds the views of the caution detail layout into fields of a CautionDetailActivity and wires
 * nine of them to its click handlers, using ButterKnife's helpers. The two-argument constructor
 * looks up each view by resource id under a root view. It casts the view wherever the field has a
 * narrower type, and keeps the clickable views in private fields so their listeners can be
 * detached later. unbind() may run only once: it clears every field it set on the activity,
 * removes each listener it installed and drops its own references.
 */
package cn.galberex.module.dealAccident;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;
import cn.galberex.R;

public class CautionDetailActivity_ViewBinding implements Unbinder
{
    /**
     * The activity receiving the bindings; set to null by unbind, and that null is how a second
     * unbind call is detected.
     */
    private CautionDetailActivity target;
    /**
     * The nine clickable views (seven images, the repeal row and the back row) are held here only
     * so unbind can remove the listeners the constructor set on them.
     */
    private View ivFirstView;
    private View ivSecondView;
    private View ivThirdView;
    private View ivFourthView;
    private View ivFifthView;
    private View ivSixthView;
    private View ivSeventhView;
    private View rlRepealView;
    private View rlBackView;

    /**
     * Used when the activity's layout is already set: the window's decor view becomes the search
     * root, so calling this before the content view exists makes the required lookups fail.
     */
    public CautionDetailActivity_ViewBinding(CautionDetailActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: if the layout under source lacks any of these ids,
     * ButterKnife throws, and the quoted description in the message names the field or method that
     * needed the view.
     */
    public CautionDetailActivity_ViewBinding(CautionDetailActivity target, View source)
    {
        this.target = target;

        // Fields declared as plain View use findRequiredView alone; the typed fields below use
        // findRequiredViewAsType, which also checks the view's class against the field type.
        target.cautionDetail_viewBigSecond = Utils.findRequiredView(source, R.id.cautionDetail_viewBigSecond, "field 'cautionDetail_viewBigSecond'");
        target.cautionDetail_rlState = Utils.findRequiredViewAsType(source, R.id.cautionDetail_rlState, "field 'cautionDetail_rlState'", RelativeLayout.class);
        target.cautionDetail_viewRightSmallFirst = Utils.findRequiredView(source, R.id.cautionDetail_viewRightSmallFirst, "field 'cautionDetail_viewRightSmallFirst'");
        target.cautionDetail_viewRightSmallSecond = Utils.findRequiredView(source, R.id.cautionDetail_viewRightSmallSecond, "field 'cautionDetail_viewRightSmallSecond'");
        target.cautionDetail_viewRightSmallThird = Utils.findRequiredView(source, R.id.cautionDetail_viewRightSmallThird, "field 'cautionDetail_viewRightSmallThird'");
        target.cautionDetail_viewRightSmallFourth = Utils.findRequiredView(source, R.id.cautionDetail_viewRightSmallFourth, "field 'cautionDetail_viewRightSmallFourth'");
        target.cautionDetail_viewRightSmallFifth = Utils.findRequiredView(source, R.id.cautionDetail_viewRightSmallFifth, "field 'cautionDetail_viewRightSmallFifth'");
        target.cautionDetail_viewRightSmallSixth = Utils.findRequiredView(source, R.id.cautionDetail_viewRightSmallSixth, "field 'cautionDetail_viewRightSmallSixth'");
        target.cautionDetail_viewBigThird = Utils.findRequiredView(source, R.id.cautionDetail_viewBigThird, "field 'cautionDetail_viewBigThird'");
        target.cautionDetail_tvReport = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvReport, "field 'cautionDetail_tvReport'", TextView.class);
        target.cautionDetail_tvAccept = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvAccept, "field 'cautionDetail_tvAccept'", TextView.class);
        target.cautionDetail_tvSendPolice = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvSendPolice, "field 'cautionDetail_tvSendPolice'", TextView.class);
        target.cautionDetail_tvAccidentID = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvAccidentID, "field 'cautionDetail_tvAccidentID'", TextView.class);
        target.cautionDetail_tvTime = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvTime, "field 'cautionDetail_tvTime'", TextView.class);
        target.cautionDetail_tvLocation = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvLocation, "field 'cautionDetail_tvLocation'", TextView.class);
        target.cautionDetail_tvTelNum = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvTelNum, "field 'cautionDetail_tvTelNum'", TextView.class);
        target.cautionDetail_tvPicSize = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvPicSize, "field 'cautionDetail_tvPicSize'", TextView.class);
        // Views that are both a field and a click target are found once as a plain View, then
        // castView narrows them for the field. The untyped reference is kept for unbind, and the
        // description names both the field and the handler so a missing id reports both.
        View localView1 = Utils.findRequiredView(source, R.id.cautionDetail_ivFirst, "field 'cautionDetail_ivFirst' and method 'onImageFirstClick'");
        target.cautionDetail_ivFirst = Utils.castView(localView1, R.id.cautionDetail_ivFirst, "field 'cautionDetail_ivFirst'", ImageView.class);
        this.ivFirstView = localView1;
        // ButterKnife's debouncing listener ignores further clicks on any debouncing listener
        // until the main thread re-enables them, so a fast double tap reaches onImageFirstClick
        // once. The handler is called on the constructor parameter target, not this.target, so
        // only removing the listener stops these calls.
        localView1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onImageFirstClick();
            }
        });
        // Same find, cast, keep and listen pattern as the first image, routed to
        // onImageSecondClick; the remaining images repeat it with their own handlers.
        View localView2 = Utils.findRequiredView(source, R.id.cautionDetail_ivSecond, "field 'cautionDetail_ivSecond' and method 'onImageSecondClick'");
        target.cautionDetail_ivSecond = Utils.castView(localView2, R.id.cautionDetail_ivSecond, "field 'cautionDetail_ivSecond'", ImageView.class);
        this.ivSecondView = localView2;
        localView2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onImageSecondClick();
            }
        });
        View localView3 = Utils.findRequiredView(source, R.id.cautionDetail_ivThird, "field 'cautionDetail_ivThird' and method 'onImageThirdClick'");
        target.cautionDetail_ivThird = Utils.castView(localView3, R.id.cautionDetail_ivThird, "field 'cautionDetail_ivThird'", ImageView.class);
        this.ivThirdView = localView3;
        localView3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onImageThirdClick();
            }
        });
        View localView4 = Utils.findRequiredView(source, R.id.cautionDetail_ivFourth, "field 'cautionDetail_ivFourth' and method 'onImageFourthClick'");
        target.cautionDetail_ivFourth = Utils.castView(localView4, R.id.cautionDetail_ivFourth, "field 'cautionDetail_ivFourth'", ImageView.class);
        this.ivFourthView = localView4;
        localView4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onImageFourthClick();
            }
        });
        View localView5 = Utils.findRequiredView(source, R.id.cautionDetail_ivFifth, "field 'cautionDetail_ivFifth' and method 'onImageFifthClick'");
        target.cautionDetail_ivFifth = Utils.castView(localView5, R.id.cautionDetail_ivFifth, "field 'cautionDetail_ivFifth'", ImageView.class);
        this.ivFifthView = localView5;
        localView5.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onImageFifthClick();
            }
        });
        View localView6 = Utils.findRequiredView(source, R.id.cautionDetail_ivSixth, "field 'cautionDetail_ivSixth' and method 'onImageSixthClick'");
        target.cautionDetail_ivSixth = Utils.castView(localView6, R.id.cautionDetail_ivSixth, "field 'cautionDetail_ivSixth'", ImageView.class);
        this.ivSixthView = localView6;
        localView6.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onImageSixthClick();
            }
        });
        View localView7 = Utils.findRequiredView(source, R.id.cautionDetail_ivSeventh, "field 'cautionDetail_ivSeventh' and method 'onImageSeventhClick'");
        target.cautionDetail_ivSeventh = Utils.castView(localView7, R.id.cautionDetail_ivSeventh, "field 'cautionDetail_ivSeventh'", ImageView.class);
        this.ivSeventhView = localView7;
        localView7.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onImageSeventhClick();
            }
        });
        // Back to field-only bindings: these text and layout views get no listeners, so unbind
        // only has to null them on the activity.
        target.cautionDetail_tvAccidentType = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvAccidentType, "field 'cautionDetail_tvAccidentType'", TextView.class);
        target.cautionDetail_tvAccidentDuty = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvAccidentDuty, "field 'cautionDetail_tvAccidentDuty'", TextView.class);
        target.cautionDetail_rlAccidentReason = Utils.findRequiredViewAsType(source, R.id.cautionDetail_rlAccidentReason, "field 'cautionDetail_rlAccidentReason'", RelativeLayout.class);
        target.cautionDetail_tvAccidentReason = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvAccidentReason, "field 'cautionDetail_tvAccidentReason'", TextView.class);
        target.cautionDetail_rlReportDetail = Utils.findRequiredViewAsType(source, R.id.cautionDetail_rlReportDetail, "field 'cautionDetail_rlReportDetail'", RelativeLayout.class);
        target.cautionDetail_tvReportDetail = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvReportDetail, "field 'cautionDetail_tvReportDetail'", TextView.class);
        target.cautionDetail_viewSplit1 = Utils.findRequiredView(source, R.id.cautionDetail_viewSplit1, "field 'cautionDetail_viewSplit1'");
        target.cautionDetail_rlReportName = Utils.findRequiredViewAsType(source, R.id.cautionDetail_rlReportName, "field 'cautionDetail_rlReportName'", RelativeLayout.class);
        target.cautionDetail_tvReportName = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvReportName, "field 'cautionDetail_tvReportName'", TextView.class);
        target.cautionDetail_rlReportCarNum = Utils.findRequiredViewAsType(source, R.id.cautionDetail_rlReportCarNum, "field 'cautionDetail_rlReportCarNum'", RelativeLayout.class);
        target.cautionDetail_tvReportCarNum = Utils.findRequiredViewAsType(source, R.id.cautionDetail_tvReportCarNum, "field 'cautionDetail_tvReportCarNum'", TextView.class);
        // The repeal row follows the clickable-image pattern but is cast to RelativeLayout and
        // routes to onRepealClick.
        View localView8 = Utils.findRequiredView(source, R.id.cautionDetail_rlRepeal, "field 'cautionDetail_rlRepeal' and method 'onRepealClick'");
        target.cautionDetail_rlRepeal = Utils.castView(localView8, R.id.cautionDetail_rlRepeal, "field 'cautionDetail_rlRepeal'", RelativeLayout.class);
        this.rlRepealView = localView8;
        localView8.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onRepealClick();
            }
        });
        target.cautionDetail_viewSplit2 = Utils.findRequiredView(source, R.id.cautionDetail_viewSplit2, "field 'cautionDetail_viewSplit2'");
        // The list and the NestRefreshLayout around it are bound as typed fields only; any adapter
        // or refresh listener setup is left to the activity.
        target.cautionDetail_recyclerView = Utils.findRequiredViewAsType(source, R.id.cautionDetail_recyclerView, "field 'cautionDetail_recyclerView'", RecyclerView.class);
        target.cautionDetail_nestRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cautionDetail_nestRefreshLayout, "field 'cautionDetail_nestRefreshLayout'", NestRefreshLayout.class);
        // The back row has no field on the activity; only its click is bound, which is why the
        // description names just the method and there is no castView step.
        View localView9 = Utils.findRequiredView(source, R.id.cautionDetail_rlBack, "method 'onBackClick'");
        this.rlBackView = localView9;
        localView9.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onBackClick();
            }
        });
    }

    /**
     * Releases everything the constructor attached: after this the activity's bound fields are
     * null and none of the nine views keeps a listener that reaches the activity.
     */
    @Override
    public void unbind()
    {
        CautionDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must pair each binding
        // with exactly one unbind.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before any field is touched, so even if a later step throws, a repeated unbind
        // still reports the bindings as cleared.
        this.target = null;

        // Nulling the fields keeps the activity from holding onto views after unbind; activity
        // code that reads them afterwards gets a NullPointerException.
        target.cautionDetail_viewBigSecond = null;
        target.cautionDetail_rlState = null;
        target.cautionDetail_viewRightSmallFirst = null;
        target.cautionDetail_viewRightSmallSecond = null;
        target.cautionDetail_viewRightSmallThird = null;
        target.cautionDetail_viewRightSmallFourth = null;
        target.cautionDetail_viewRightSmallFifth = null;
        target.cautionDetail_viewRightSmallSixth = null;
        target.cautionDetail_viewBigThird = null;
        target.cautionDetail_tvReport = null;
        target.cautionDetail_tvAccept = null;
        target.cautionDetail_tvSendPolice = null;
        target.cautionDetail_tvAccidentID = null;
        target.cautionDetail_tvTime = null;
        target.cautionDetail_tvLocation = null;
        target.cautionDetail_tvTelNum = null;
        target.cautionDetail_tvPicSize = null;
        target.cautionDetail_ivFirst = null;
        target.cautionDetail_ivSecond = null;
        target.cautionDetail_ivThird = null;
        target.cautionDetail_ivFourth = null;
        target.cautionDetail_ivFifth = null;
        target.cautionDetail_ivSixth = null;
        target.cautionDetail_ivSeventh = null;
        target.cautionDetail_tvAccidentType = null;
        target.cautionDetail_tvAccidentDuty = null;
        target.cautionDetail_rlAccidentReason = null;
        target.cautionDetail_tvAccidentReason = null;
        target.cautionDetail_rlReportDetail = null;
        target.cautionDetail_tvReportDetail = null;
        target.cautionDetail_viewSplit1 = null;
        target.cautionDetail_rlReportName = null;
        target.cautionDetail_tvReportName = null;
        target.cautionDetail_rlReportCarNum = null;
        target.cautionDetail_tvReportCarNum = null;
        target.cautionDetail_rlRepeal = null;
        target.cautionDetail_viewSplit2 = null;
        target.cautionDetail_recyclerView = null;
        target.cautionDetail_nestRefreshLayout = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture the activity and would otherwise stay attached to views that outlive
        // this binding.
        this.ivFirstView.setOnClickListener(null);
        this.ivFirstView = null;
        this.ivSecondView.setOnClickListener(null);
        this.ivSecondView = null;
        this.ivThirdView.setOnClickListener(null);
        this.ivThirdView = null;
        this.ivFourthView.setOnClickListener(null);
        this.ivFourthView = null;
        this.ivFifthView.setOnClickListener(null);
        this.ivFifthView = null;
        this.ivSixthView.setOnClickListener(null);
        this.ivSixthView = null;
        this.ivSeventhView.setOnClickListener(null);
        this.ivSeventhView = null;
        this.rlRepealView.setOnClickListener(null);
        this.rlRepealView = null;
        // The back row is detached last, matching the order in which the constructor bound it; it
        // has no activity field to clear above.
        this.rlBackView.setOnClickListener(null);
        this.rlBackView = null;
    }
}
