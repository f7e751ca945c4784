/*
 * Binds the row views of one IllegalCorrectRecordAdapter.MyViewHolder and later releases them. The
 * constructor looks up seven views under the row's root view and stores each in a holder field,
 * two as RelativeLayout and the rest as TextView. unbind() nulls the same fields and may run only
 * once. The adapter's holder constructor calls ButterKnife.bind, which reaches this class.
 */
package cn.galberex.module.illegalCorrect.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class IllegalCorrectRecordAdapter$MyViewHolder_ViewBinding implements Unbinder
{
    /**
     * The holder being filled; it is set to null on unbind, and that null marks the bindings as
     * cleared.
     */
    private IllegalCorrectRecordAdapter.MyViewHolder target;

    public IllegalCorrectRecordAdapter$MyViewHolder_ViewBinding(IllegalCorrectRecordAdapter.MyViewHolder target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view has another type. The
        // quoted field name is used in that error message.
        target.itemIllegalCorrectRecordTvYearCase = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrectRecord_tvYear_case, "field 'itemIllegalCorrectRecordTvYearCase'", RelativeLayout.class);
        target.itemIllegalCorrectRecord_tvYear = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrectRecord_tvYear, "field 'itemIllegalCorrectRecord_tvYear'", TextView.class);
        target.itemIllegalCorrectRecord_rlLeftState = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrectRecord_rlLeftState, "field 'itemIllegalCorrectRecord_rlLeftState'", RelativeLayout.class);
        target.itemIllegalCorrectRecord_rlRightState = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrectRecord_rlRightState, "field 'itemIllegalCorrectRecord_rlRightState'", RelativeLayout.class);
        target.itemIllegalCorrectRecord_tvRightState = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrectRecord_tvRightState, "field 'itemIllegalCorrectRecord_tvRightState'", TextView.class);
        target.itemIllegalCorrectRecord_tvTime = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrectRecord_tvTime, "field 'itemIllegalCorrectRecord_tvTime'", TextView.class);
        target.itemIllegalCorrectRecord_tvCarNo = Utils.findRequiredViewAsType(source, R.id.itemIllegalCorrectRecord_tvCarNo, "field 'itemIllegalCorrectRecord_tvCarNo'", TextView.class);
    }

    @Override
    public void unbind()
    {
        IllegalCorrectRecordAdapter.MyViewHolder target = this.target;
        // A second unbind() finds target already null and throws, so each binding can be released
        // only once.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the holder's views, so the binding no longer refers to the
        // holder once unbind starts releasing it.
        this.target = null;

        target.itemIllegalCorrectRecordTvYearCase = null;
        target.itemIllegalCorrectRecord_tvYear = null;
        target.itemIllegalCorrectRecord_rlLeftState = null;
        target.itemIllegalCorrectRecord_rlRightState = null;
        target.itemIllegalCorrectRecord_tvRightState = null;
        target.itemIllegalCorrectRecord_tvTime = null;
        target.itemIllegalCorrectRecord_tvCarNo = null;
    }
}
