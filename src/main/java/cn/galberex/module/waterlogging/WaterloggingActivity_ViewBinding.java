/*
 * Connects the activity's view fields and click handlers to views found under a root view, and
 * undoes this in unbind. The constructor looks up each id as a required view, and Butter Knife's
 * Utils fails with the quoted field and method description if a view is absent or has the wrong
 * type. The three image views become both fields and click sources. The back, position and submit
 * views only get click handlers. Every clicked view is kept in a field so unbind can detach its
 * listener, and unbind works once per instance.
 */
package cn.galberex.module.waterlogging;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class WaterloggingActivity_ViewBinding implements Unbinder {
	/**
	 * The field stays set only until unbind. A null value marks the bindings as already cleared.
	 */
	private WaterloggingActivity target;

	/**
	 * Each clickable view is kept here only so unbind can remove its listener.
	 */
	private View view7f0808c3;
	private View view7f0808c4;
	private View view7f0808c5;
	private View view7f0808c9;
	private View view7f0808ca;
	private View view7f0808cb;

	public WaterloggingActivity_ViewBinding(WaterloggingActivity target) {
		// Uses the window's decor view as the root, so the activity's layout must already be set
		// when this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	public WaterloggingActivity_ViewBinding(final WaterloggingActivity target, View source) {
		this.target = target;
		target.waterLogging_tvPosition =
				Utils.findRequiredViewAsType(source, R.id.waterLogging_tvPosition, "field 'waterLogging_tvPosition'", TextView.class);
		target.waterLogging_etSituation =
				Utils.findRequiredViewAsType(source, R.id.waterLogging_etSituation, "field 'waterLogging_etSituation'", EditText.class);

		View view;
		view = Utils.findRequiredView(source, R.id.waterLogging_ivFirst, "field 'waterLogging_ivFirst' and method 'onImageFirstClick'");
		// castView checks that the view really is an ImageView. The same view then serves as both
		// the field and the click source.
		target.waterLogging_ivFirst = Utils.castView(view, R.id.waterLogging_ivFirst, "field 'waterLogging_ivFirst'", ImageView.class);
		view7f0808c3 = view;
		// Butter Knife's debouncing listener suppresses rapid repeat clicks before forwarding the
		// click to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onImageFirstClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.waterLogging_ivSecond, "field 'waterLogging_ivSecond' and method 'onImageSecondClick'");
		target.waterLogging_ivSecond = Utils.castView(view, R.id.waterLogging_ivSecond, "field 'waterLogging_ivSecond'", ImageView.class);
		view7f0808c4 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onImageSecondClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.waterLogging_ivThird, "field 'waterLogging_ivThird' and method 'onImageThirdClick'");
		target.waterLogging_ivThird = Utils.castView(view, R.id.waterLogging_ivThird, "field 'waterLogging_ivThird'", ImageView.class);
		view7f0808c5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onImageThirdClick(p0);
			}
		});
		// These three views only trigger actions, so no activity field is assigned for them.
		view = Utils.findRequiredView(source, R.id.waterLogging_rlBack, "method 'onBackClick'");
		view7f0808c9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.waterLogging_rlPosition, "method 'onPositionClick'");
		view7f0808ca = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPositionClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.waterLogging_rlSubmit, "method 'onSubmitClick'");
		view7f0808cb = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSubmitClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		WaterloggingActivity target = this.target;
		// A second unbind throws here instead of failing later on a null view.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means any later unbind call fails fast, even if the steps below
		// throw.
		this.target = null;

		// After unbind, activity code that still reads these fields will see null.
		target.waterLogging_tvPosition = null;
		target.waterLogging_etSituation = null;
		target.waterLogging_ivFirst = null;
		target.waterLogging_ivSecond = null;
		target.waterLogging_ivThird = null;

		// Removing the anonymous listeners drops their references to the activity, so the views no
		// longer keep it reachable.
		view7f0808c3.setOnClickListener(null);
		view7f0808c3 = null;
		view7f0808c4.setOnClickListener(null);
		view7f0808c4 = null;
		view7f0808c5.setOnClickListener(null);
		view7f0808c5 = null;
		view7f0808c9.setOnClickListener(null);
		view7f0808c9 = null;
		view7f0808ca.setOnClickListener(null);
		view7f0808ca = null;
		view7f0808cb.setOnClickListener(null);
		view7f0808cb = null;
	}
}
