/*
 * Connects the parking application screen's view fields and click handlers to its layout, and
 * later disconnects them. The constructor looks up each view by id under a root view. For fields
 * it stores the result on the activity, and for clickable views it attaches a listener that
 * forwards to the matching activity method. Each clickable view is also kept in a private field so
 * that unbind can remove its listener. Binding happens once in the constructor, and unbind may be
 * called only once after that.
 */
package cn.galberex.module.parkingApply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;

public class ParkingApplyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity strongly until unbind; null afterwards marks the bindings as cleared.
   */
  private ParkingApplyActivity target;

  /**
   * The view fields are kept only so unbind can detach listeners; their names are used as they
   * stand.
   */
  private View view7f080695;

  private View view7f080696;

  private View view7f080697;

  private View view7f080685;

  private View view7f080687;

  private View view7f080688;

  private View view7f080686;

  private View view7f080684;

  private View view7f080683;

  private View view7f080698;

  private View view7f080693;

  private View view7f080691;

  private View view7f08069a;

  private View view7f080694;

  private View view7f080699;

  private View view7f08068b;

  private View view7f080692;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * layout must already be set, or the required lookups fail.
   */
  public ParkingApplyActivity_ViewBinding(ParkingApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it; the description strings
   * passed to the lookups only feed the error raised when a view is missing or has the wrong type.
   */
  public ParkingApplyActivity_ViewBinding(final ParkingApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step for views that need a field
    // but no listener.
    target.parkingApply_etCompanyName = Utils.findRequiredViewAsType(source, R.id.parkingApply_etCompanyName, "field 'parkingApply_etCompanyName'", EditText.class);
    // Pattern for clickable fields: find the view once, cast it for the activity field, keep the
    // untyped reference for unbinding, then attach the listener.
    view = Utils.findRequiredView(source, R.id.parkingApply_rlCompanyNameCancel, "field 'parkingApply_rlCompanyNameCancel' and method 'onCompanyNameCancelClick'");
    target.parkingApply_rlCompanyNameCancel = Utils.castView(view, R.id.parkingApply_rlCompanyNameCancel, "field 'parkingApply_rlCompanyNameCancel'", RelativeLayout.class);
    view7f080695 = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the earlier click has been
    // handled, so a quick double tap calls the activity method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyNameCancelClick();
      }
    });
    target.parkingApply_etContactsName = Utils.findRequiredViewAsType(source, R.id.parkingApply_etContactsName, "field 'parkingApply_etContactsName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.parkingApply_rlContactsNameCancel, "field 'parkingApply_rlContactsNameCancel' and method 'onContactsNameCancelClick'");
    target.parkingApply_rlContactsNameCancel = Utils.castView(view, R.id.parkingApply_rlContactsNameCancel, "field 'parkingApply_rlContactsNameCancel'", RelativeLayout.class);
    view7f080696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactsNameCancelClick();
      }
    });
    target.parkingApply_etContactsPhone = Utils.findRequiredViewAsType(source, R.id.parkingApply_etContactsPhone, "field 'parkingApply_etContactsPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.parkingApply_rlContactsPhoneCancel, "field 'parkingApply_rlContactsPhoneCancel' and method 'onContactsPhoneCancelClick'");
    target.parkingApply_rlContactsPhoneCancel = Utils.castView(view, R.id.parkingApply_rlContactsPhoneCancel, "field 'parkingApply_rlContactsPhoneCancel'", RelativeLayout.class);
    view7f080697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactsPhoneCancelClick();
      }
    });
    // Each of the five area rows binds a clickable LinearLayout plus a separate SelectPic
    // RelativeLayout that gets a field but no listener.
    view = Utils.findRequiredView(source, R.id.parkingApply_llAreaFirst, "field 'parkingApply_llAreaFirst' and method 'onAreaFirstClick'");
    target.parkingApply_llAreaFirst = Utils.castView(view, R.id.parkingApply_llAreaFirst, "field 'parkingApply_llAreaFirst'", LinearLayout.class);
    view7f080685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaFirstClick();
      }
    });
    target.parkingApply_rlAreaFirstSelectPic = Utils.findRequiredViewAsType(source, R.id.parkingApply_rlAreaFirstSelectPic, "field 'parkingApply_rlAreaFirstSelectPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.parkingApply_llAreaSecond, "field 'parkingApply_llAreaSecond' and method 'onAreaSecondClick'");
    target.parkingApply_llAreaSecond = Utils.castView(view, R.id.parkingApply_llAreaSecond, "field 'parkingApply_llAreaSecond'", LinearLayout.class);
    view7f080687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaSecondClick();
      }
    });
    target.parkingApply_rlAreaSecondSelectPic = Utils.findRequiredViewAsType(source, R.id.parkingApply_rlAreaSecondSelectPic, "field 'parkingApply_rlAreaSecondSelectPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.parkingApply_llAreaThird, "field 'parkingApply_llAreaThird' and method 'onAreaThirdClick'");
    target.parkingApply_llAreaThird = Utils.castView(view, R.id.parkingApply_llAreaThird, "field 'parkingApply_llAreaThird'", LinearLayout.class);
    view7f080688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaThirdClick();
      }
    });
    target.parkingApply_rlAreaThirdSelectPic = Utils.findRequiredViewAsType(source, R.id.parkingApply_rlAreaThirdSelectPic, "field 'parkingApply_rlAreaThirdSelectPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.parkingApply_llAreaFourth, "field 'parkingApply_llAreaFourth' and method 'onAreaFourthClick'");
    target.parkingApply_llAreaFourth = Utils.castView(view, R.id.parkingApply_llAreaFourth, "field 'parkingApply_llAreaFourth'", LinearLayout.class);
    view7f080686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaFourthClick();
      }
    });
    target.parkingApply_rlAreaFourthSelectPic = Utils.findRequiredViewAsType(source, R.id.parkingApply_rlAreaFourthSelectPic, "field 'parkingApply_rlAreaFourthSelectPic'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.parkingApply_llAreaFifth, "field 'parkingApply_llAreaFifth' and method 'onAreaFifthClick'");
    target.parkingApply_llAreaFifth = Utils.castView(view, R.id.parkingApply_llAreaFifth, "field 'parkingApply_llAreaFifth'", LinearLayout.class);
    view7f080684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAreaFifthClick();
      }
    });
    target.parkingApply_rlAreaFifthSelectPic = Utils.findRequiredViewAsType(source, R.id.parkingApply_rlAreaFifthSelectPic, "field 'parkingApply_rlAreaFifthSelectPic'", RelativeLayout.class);
    // Unlike most handlers here, onPicClick receives the clicked view p0.
    view = Utils.findRequiredView(source, R.id.parkingApply_ivPic, "field 'parkingApply_ivPic' and method 'onPicClick'");
    target.parkingApply_ivPic = Utils.castView(view, R.id.parkingApply_ivPic, "field 'parkingApply_ivPic'", ImageView.class);
    view7f080683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicClick(p0);
      }
    });
    // The delete and choose-block views follow the same find, cast, store and listen steps as the
    // fields above.
    view = Utils.findRequiredView(source, R.id.parkingApply_rlPicDelete, "field 'parkingApply_rlPicDelete' and method 'onPicDeleteClick'");
    target.parkingApply_rlPicDelete = Utils.castView(view, R.id.parkingApply_rlPicDelete, "field 'parkingApply_rlPicDelete'", RelativeLayout.class);
    view7f080698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPicDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingApply_rlChoosePicBlock, "field 'parkingApply_rlChoosePicBlock' and method 'onChoosePicBlockClick'");
    target.parkingApply_rlChoosePicBlock = Utils.castView(view, R.id.parkingApply_rlChoosePicBlock, "field 'parkingApply_rlChoosePicBlock'", RelativeLayout.class);
    view7f080693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePicBlockClick();
      }
    });
    // From here on the views are bound only for clicks, with no activity field; unbind therefore
    // only detaches their listeners.
    view = Utils.findRequiredView(source, R.id.parkingApply_rlBack, "method 'onBackClick'");
    view7f080691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onBackClick and onCommitClick also receive the clicked view.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingApply_tvCheckHistory, "method 'onCheckHistoryClick'");
    view7f08069a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckHistoryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingApply_rlCommit, "method 'onCommitClick'");
    view7f080694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommitClick(p0);
      }
    });
    // Take photo, album and cancel only forward their clicks; any permission check lies in the
    // activity's handlers, not here.
    view = Utils.findRequiredView(source, R.id.parkingApply_rlTakePhoto, "method 'onTakePhotoClick'");
    view7f080699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingApply_rlAlbum, "method 'onAlbumClick'");
    view7f08068b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.parkingApply_rlCancel, "method 'onCancelClick'");
    view7f080692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  /**
   * Clears everything the constructor set; a second call finds target null and throws, so callers
   * must unbind exactly once.
   */
  @Override
  public void unbind() {
    ParkingApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the views are cleared, so the guard above already rejects a
    // repeat call even if clearing fails partway.
    this.target = null;

    // These 19 activity fields match the field assignments in the constructor; after unbind any
    // access to them on the activity yields null.
    target.parkingApply_etCompanyName = null;
    target.parkingApply_rlCompanyNameCancel = null;
    target.parkingApply_etContactsName = null;
    target.parkingApply_rlContactsNameCancel = null;
    target.parkingApply_etContactsPhone = null;
    target.parkingApply_rlContactsPhoneCancel = null;
    target.parkingApply_llAreaFirst = null;
    target.parkingApply_rlAreaFirstSelectPic = null;
    target.parkingApply_llAreaSecond = null;
    target.parkingApply_rlAreaSecondSelectPic = null;
    target.parkingApply_llAreaThird = null;
    target.parkingApply_rlAreaThirdSelectPic = null;
    target.parkingApply_llAreaFourth = null;
    target.parkingApply_rlAreaFourthSelectPic = null;
    target.parkingApply_llAreaFifth = null;
    target.parkingApply_rlAreaFifthSelectPic = null;
    target.parkingApply_ivPic = null;
    target.parkingApply_rlPicDelete = null;
    target.parkingApply_rlChoosePicBlock = null;

    // Each listener captured the activity, so removing it stops the views from keeping the
    // activity reachable; the 17 view fields are then nulled as well.
    view7f080695.setOnClickListener(null);
    view7f080695 = null;
    view7f080696.setOnClickListener(null);
    view7f080696 = null;
    view7f080697.setOnClickListener(null);
    view7f080697 = null;
    view7f080685.setOnClickListener(null);
    view7f080685 = null;
    view7f080687.setOnClickListener(null);
    view7f080687 = null;
    view7f080688.setOnClickListener(null);
    view7f080688 = null;
    view7f080686.setOnClickListener(null);
    view7f080686 = null;
    view7f080684.setOnClickListener(null);
    view7f080684 = null;
    view7f080683.setOnClickListener(null);
    view7f080683 = null;
    view7f080698.setOnClickListener(null);
    view7f080698 = null;
    view7f080693.setOnClickListener(null);
    view7f080693 = null;
    view7f080691.setOnClickListener(null);
    view7f080691 = null;
    view7f08069a.setOnClickListener(null);
    view7f08069a = null;
    view7f080694.setOnClickListener(null);
    view7f080694 = null;
    view7f080699.setOnClickListener(null);
    view7f080699 = null;
    view7f08068b.setOnClickListener(null);
    view7f08068b = null;
    // This is the last of the 17 stored views; a view added to the constructor needs its own pair
    // of lines here too.
    view7f080692.setOnClickListener(null);
    view7f080692 = null;
  }
}
