/*
 * Connects AccidentDetailFragment's five TextView fields to views in an inflated layout and clears
 * them again. The constructor looks each field up by id and assigns it. unbind nulls the same
 * fields and drops the held fragment, so a binding can be released only once.
 */
package cn.galberex.module.dealAccident.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galberex.R;

public class AccidentDetailFragment_ViewBinding implements Unbinder {
  private AccidentDetailFragment target;

  public AccidentDetailFragment_ViewBinding(AccidentDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView; the
    // quoted field name appears in that error message.
    target.fragment_accidentDetail_tvName = Utils.findRequiredViewAsType(source, R.id.fragment_accidentDetail_tvName, "field 'fragment_accidentDetail_tvName'", TextView.class);
    target.fragment_accidentDetail_tvIDCard = Utils.findRequiredViewAsType(source, R.id.fragment_accidentDetail_tvIDCard, "field 'fragment_accidentDetail_tvIDCard'", TextView.class);
    target.fragment_accidentDetail_tvTelNum = Utils.findRequiredViewAsType(source, R.id.fragment_accidentDetail_tvTelNum, "field 'fragment_accidentDetail_tvTelNum'", TextView.class);
    target.fragment_accidentDetail_tvCarNum = Utils.findRequiredViewAsType(source, R.id.fragment_accidentDetail_tvCarNum, "field 'fragment_accidentDetail_tvCarNum'", TextView.class);
    target.fragment_accidentDetail_tvDuty = Utils.findRequiredViewAsType(source, R.id.fragment_accidentDetail_tvDuty, "field 'fragment_accidentDetail_tvDuty'", TextView.class);
  }

  @Override
  public void unbind() {
    AccidentDetailFragment target = this.target;
    // A second unbind finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_accidentDetail_tvName = null;
    target.fragment_accidentDetail_tvIDCard = null;
    target.fragment_accidentDetail_tvTelNum = null;
    target.fragment_accidentDetail_tvCarNum = null;
    target.fragment_accidentDetail_tvDuty = null;
  }
}
