/*
 * Connects RoadStateActivity to its layout: it looks up each required view by id, stores it in the
 * activity's fields, and attaches click listeners that forward to the activity's click handlers.
 * Constructing it does all the binding at once, and unbind reverses it by clearing the activity's
 * fields and detaching the listeners. The listener-bearing views are also kept in this object's
 * own fields so unbind can reach them after the activity's references are gone. unbind may run
 * only once; a second call throws.
 */
package cn.galberex.module.main.roadState;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

import com.amap.api.maps.TextureMapView;

/**
 * @desc ：路况页面 view 绑定
 */

public class RoadStateActivity_ViewBinding implements Unbinder {
    /**
     * Non-null exactly while bindings are live; unbind uses it as the "already cleared" marker.
     */
    private RoadStateActivity target;

    /**
     * Kept separately from the activity's fields because the cancel button has no activity field,
     * and unbind needs every clickable view to remove its listener.
     */
    private View roadGuideNextView;
    private View roadGuideSkipView;
    private View roadGuideKnowView;
    private View roadLocView;
    private View roadStateRlCancelView;

    /**
     * Binds against the window's decor view, so every id must be somewhere in the activity's
     * content once it has been set.
     */
    public RoadStateActivity_ViewBinding(RoadStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoadStateActivity_ViewBinding(final RoadStateActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type, so a layout change surfaces here rather than as a later null.
        target.textureMapView = Utils.findRequiredViewAsType(source, R.id.TextureMapView, "field 'textureMapView'", TextureMapView.class);
        target.roadName = Utils.findRequiredViewAsType(source, R.id.road_name, "field 'roadName'", TextView.class);
        target.road_speed_value_case = Utils.findRequiredViewAsType(source, R.id.road_speed_value_case, "field 'road_speed_value_case'", LinearLayout.class);
        target.roadSpeedValue = Utils.findRequiredViewAsType(source, R.id.road_speed_value, "field 'roadSpeedValue'", TextView.class);
        target.RoadSpeedCar = Utils.findRequiredViewAsType(source, R.id.Road_speed_car, "field 'RoadSpeedCar'", TextView.class);
        target.RoadSpeedUnit = Utils.findRequiredViewAsType(source, R.id.Road_speed_Unit, "field 'RoadSpeedUnit'", TextView.class);
        target.roadStateNote = Utils.findRequiredViewAsType(source, R.id.road_state_note, "field 'roadStateNote'", TextView.class);
        target.roadStateColor = Utils.findRequiredViewAsType(source, R.id.road_state_color, "field 'roadStateColor'", RelativeLayout.class);
        target.roadInfoCase = Utils.findRequiredViewAsType(source, R.id.road_info_case, "field 'roadInfoCase'", LinearLayout.class);
        target.roadCollection = Utils.findRequiredViewAsType(source, R.id.road_collection, "field 'roadCollection'", RelativeLayout.class);
        target.roadCollectionCase = Utils.findRequiredViewAsType(source, R.id.road_collection_case, "field 'roadCollectionCase'", LinearLayout.class);
        target.roadLine = Utils.findRequiredViewAsType(source, R.id.road_line, "field 'roadLine'", RelativeLayout.class);
        target.roadReleaseTime = Utils.findRequiredViewAsType(source, R.id.road_Release_time, "field 'roadReleaseTime'", TextView.class);
        target.roadReleaseTimeCase = Utils.findRequiredViewAsType(source, R.id.road_Release_time_case, "field 'roadReleaseTimeCase'", LinearLayout.class);
        target.roadYyHorn = Utils.findRequiredViewAsType(source, R.id.road_yy_horn, "field 'roadYyHorn'", RelativeLayout.class);
        target.roadInfoPanelCase = Utils.findRequiredViewAsType(source, R.id.road_info_panel_case, "field 'roadInfoPanelCase'", RelativeLayout.class);

        View view;
        // The same view both fills a field and receives a listener, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.road_guide_next, "field 'roadGuideNext' and method 'onViewClicked'");
        target.roadGuideNext = Utils.castView(view, R.id.road_guide_next, "field 'roadGuideNext'", RelativeLayout.class);
        roadGuideNextView = view;
        // The debouncing listener drops clicks that arrive in quick succession; these three guide
        // buttons all pass the clicked view so onViewClicked can branch on it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_guide_skip, "field 'roadGuideSkip' and method 'onViewClicked'");
        target.roadGuideSkip = Utils.castView(view, R.id.road_guide_skip, "field 'roadGuideSkip'", RelativeLayout.class);
        roadGuideSkipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.road_guide_know, "field 'roadGuideKnow' and method 'onViewClicked'");
        target.roadGuideKnow = Utils.castView(view, R.id.road_guide_know, "field 'roadGuideKnow'", RelativeLayout.class);
        roadGuideKnowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.roadGuide = Utils.findRequiredViewAsType(source, R.id.road_guide, "field 'roadGuide'", RelativeLayout.class);
        target.roadReleaseTimeKey = Utils.findRequiredViewAsType(source, R.id.road_Release_time_key, "field 'roadReleaseTimeKey'", TextView.class);
        target.roadYyPicture = Utils.findRequiredViewAsType(source, R.id.road_yy_picture, "field 'roadYyPicture'", ImageView.class);
        target.roadYyPictureFullScreen = Utils.findRequiredViewAsType(source, R.id.road_yy_picture_FullScreen, "field 'roadYyPictureFullScreen'", ImageView.class);
        target.roadYyPictureFullScreenCase = Utils.findRequiredViewAsType(source, R.id.road_yy_picture_FullScreen_case, "field 'roadYyPictureFullScreenCase'", RelativeLayout.class);
        target.emergencyPicture = Utils.findRequiredViewAsType(source, R.id.emergency_picture, "field 'emergencyPicture'", ImageView.class);
        target.emergencyAddress = Utils.findRequiredViewAsType(source, R.id.emergency_address, "field 'emergencyAddress'", TextView.class);
        target.emergencyCase = Utils.findRequiredViewAsType(source, R.id.emergency_case, "field 'emergencyCase'", RelativeLayout.class);

        // Unlike the guide buttons, this one calls the no-argument onViewClicked overload, so it
        // reaches a different handler despite the shared name.
        view = Utils.findRequiredView(source, R.id.road_loc, "field 'road_loc' and method 'onViewClicked'");
        target.road_loc = Utils.castView(view, R.id.road_loc, "field 'road_loc'", RelativeLayout.class);
        roadLocView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // Only a listener is attached here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.roadState_rlCancel, "method 'onCancelClick'");
        roadStateRlCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        RoadStateActivity target = this.target;
        // A second unbind call throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even a partly failed unbind counts as done.
        this.target = null;

        target.textureMapView = null;
        target.roadName = null;
        target.road_speed_value_case = null;
        target.roadSpeedValue = null;
        target.RoadSpeedCar = null;
        target.RoadSpeedUnit = null;
        target.roadStateNote = null;
        target.roadStateColor = null;
        target.roadInfoCase = null;
        target.roadCollection = null;
        target.roadCollectionCase = null;
        target.roadLine = null;
        target.roadReleaseTime = null;
        target.roadReleaseTimeCase = null;
        target.roadYyHorn = null;
        target.roadInfoPanelCase = null;
        target.roadGuideNext = null;
        target.roadGuideSkip = null;
        target.roadGuideKnow = null;
        target.roadGuide = null;
        target.roadReleaseTimeKey = null;
        target.roadYyPicture = null;
        target.roadYyPictureFullScreen = null;
        target.roadYyPictureFullScreenCase = null;
        target.emergencyPicture = null;
        target.emergencyAddress = null;
        target.emergencyCase = null;
        target.road_loc = null;

        // The listeners' anonymous classes refer to the activity, so detaching them drops the
        // views' references back to it.
        roadGuideNextView.setOnClickListener(null);
        roadGuideNextView = null;
        roadGuideSkipView.setOnClickListener(null);
        roadGuideSkipView = null;
        roadGuideKnowView.setOnClickListener(null);
        roadGuideKnowView = null;
        roadLocView.setOnClickListener(null);
        roadLocView = null;
        roadStateRlCancelView.setOnClickListener(null);
        roadStateRlCancelView = null;
    }
}
