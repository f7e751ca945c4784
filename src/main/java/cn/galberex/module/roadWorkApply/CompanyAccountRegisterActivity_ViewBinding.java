/*
 * Wires CompanyAccountRegisterActivity's views through ButterKnife. The constructor writes each
 * bound view into its activity field and, for tap targets, attaches a debouncing listener that
 * calls the named handler; every view given a listener is also kept in a field of this object. The
 * layout carries input fields each followed by a clear button, three photo images each followed by
 * a delete button, a get-code button, a picture-source sheet, and a second block of NoEdit images
 * and TextViews with a state line and a not-passed reason. unbind nulls the activity fields, then
 * detaches and drops each listener, and may run only once.
 */
package cn.galberex.module.roadWorkApply;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.galberex.R;
import cn.velvimex.nestrefresh.normalstyle.NestRefreshLayout;

/**
 * Binds the @BindView fields and @OnClick methods of CompanyAccountRegisterActivity; unbind() releases them.
 */
public class CompanyAccountRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds null and throws.
   */
  private CompanyAccountRegisterActivity target;

  /**
   * Each view field here holds a view that received a click listener in the constructor, so unbind
   * can remove it; views bound only as activity fields have no entry here.
   */
  private View view7f080203;

  private View view7f080204;

  private View view7f080205;

  private View view7f080206;

  private View view7f080207;

  private View view7f080208;

  private View view7f080209;

  private View view7f08020a;

  private View view7f08020b;

  private View view7f08020c;

  private View view7f08020d;

  private View view7f08020e;

  private View view7f08020f;

  private View view7f080210;

  private View view7f080211;

  private View view7f080212;

  private View view7f080213;

  private View view7f080214;

  private View view7f080215;

  private View view7f080216;

  private View view7f080217;

  /**
   * Holds the llBack view, which has no activity field, so this is the only reference used to
   * detach its listener.
   */
  private View view7f0804c4;

  private View view7f080218;

  private View view7f080219;

  private View view7f08021a;

  private View view7f08021b;

  public CompanyAccountRegisterActivity_ViewBinding(CompanyAccountRegisterActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAccountRegisterActivity_ViewBinding(final CompanyAccountRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException, and the quoted text names the field or method in that message.
    target.CAR_nestRefreshLayoutNoEdit = Utils.findRequiredViewAsType(source, R.id.CAR_nestRefreshLayoutNoEdit, "field 'CAR_nestRefreshLayoutNoEdit'", NestRefreshLayout.class);
    target.CAR_tvState = Utils.findRequiredViewAsType(source, R.id.CAR_tvState, "field 'CAR_tvState'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type by
    // castView, stored, and then given its listener.
    view = Utils.findRequiredView(source, R.id.CAR_rlButtonReRegister, "field 'CAR_rlButtonReRegister' and method 'onButtonReRegisterClick'");
    target.CAR_rlButtonReRegister = Utils.castView(view, R.id.CAR_rlButtonReRegister, "field 'CAR_rlButtonReRegister'", RelativeLayout.class);
    view7f080203 = view;
    // After one click runs, further clicks on any debounced view are ignored until the main thread
    // runs a posted reset, so a double tap on the button runs onButtonReRegisterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonReRegisterClick();
      }
    });
    // Container of the input fields; each EditText below is followed by its own clear button and
    // handler.
    target.CAR_llEditable = Utils.findRequiredViewAsType(source, R.id.CAR_llEditable, "field 'CAR_llEditable'", LinearLayout.class);
    target.CAR_etCompanyName = Utils.findRequiredViewAsType(source, R.id.CAR_etCompanyName, "field 'CAR_etCompanyName'", EditText.class);
    // Each clear button calls only its own handler, so clearing one field never touches another.
    view = Utils.findRequiredView(source, R.id.CAR_rlCompanyNameCancel, "field 'CAR_rlCompanyNameCancel' and method 'onCompanyNameCancelClick'");
    target.CAR_rlCompanyNameCancel = Utils.castView(view, R.id.CAR_rlCompanyNameCancel, "field 'CAR_rlCompanyNameCancel'", RelativeLayout.class);
    view7f080204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyNameCancelClick();
      }
    });
    // CAR_etDaiMa and its clear button CAR_rlDaiMaCancel follow the same pattern as the company
    // name.
    target.CAR_etDaiMa = Utils.findRequiredViewAsType(source, R.id.CAR_etDaiMa, "field 'CAR_etDaiMa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CAR_rlDaiMaCancel, "field 'CAR_rlDaiMaCancel' and method 'onDaiMaCancelClick'");
    target.CAR_rlDaiMaCancel = Utils.castView(view, R.id.CAR_rlDaiMaCancel, "field 'CAR_rlDaiMaCancel'", RelativeLayout.class);
    view7f080205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDaiMaCancelClick();
      }
    });
    target.CAR_etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.CAR_etCompanyAddress, "field 'CAR_etCompanyAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CAR_rlCompanyAddressCancel, "field 'CAR_rlCompanyAddressCancel' and method 'onCompanyAddressCancelClick'");
    target.CAR_rlCompanyAddressCancel = Utils.castView(view, R.id.CAR_rlCompanyAddressCancel, "field 'CAR_rlCompanyAddressCancel'", RelativeLayout.class);
    view7f080206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyAddressCancelClick();
      }
    });
    target.CAR_etLawAdminName = Utils.findRequiredViewAsType(source, R.id.CAR_etLawAdminName, "field 'CAR_etLawAdminName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CAR_rlLawAdminNameCancel, "field 'CAR_rlLawAdminNameCancel' and method 'onLawAdminNameCancelClick'");
    target.CAR_rlLawAdminNameCancel = Utils.castView(view, R.id.CAR_rlLawAdminNameCancel, "field 'CAR_rlLawAdminNameCancel'", RelativeLayout.class);
    view7f080207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawAdminNameCancelClick();
      }
    });
    // The legal admin phone and the company phone are separate inputs, each with its own clear
    // button.
    target.CAR_etLawAdminPhone = Utils.findRequiredViewAsType(source, R.id.CAR_etLawAdminPhone, "field 'CAR_etLawAdminPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CAR_rlLawAdminPhoneCancel, "field 'CAR_rlLawAdminPhoneCancel' and method 'onLawAdminPhoneCancelClick'");
    target.CAR_rlLawAdminPhoneCancel = Utils.castView(view, R.id.CAR_rlLawAdminPhoneCancel, "field 'CAR_rlLawAdminPhoneCancel'", RelativeLayout.class);
    view7f080208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLawAdminPhoneCancelClick();
      }
    });
    target.CAR_etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.CAR_etCompanyPhone, "field 'CAR_etCompanyPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CAR_rlCompanyPhoneCancel, "field 'CAR_rlCompanyPhoneCancel' and method 'onCompanyPhoneCancelClick'");
    target.CAR_rlCompanyPhoneCancel = Utils.castView(view, R.id.CAR_rlCompanyPhoneCancel, "field 'CAR_rlCompanyPhoneCancel'", RelativeLayout.class);
    view7f080209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompanyPhoneCancelClick();
      }
    });
    // The account admin's name input comes next; its phone is the CAR_etPhone input bound below.
    target.CAR_etAccountAdminName = Utils.findRequiredViewAsType(source, R.id.CAR_etAccountAdminName, "field 'CAR_etAccountAdminName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CAR_rlAccountAdminNameCancel, "field 'CAR_rlAccountAdminNameCancel' and method 'AccountAdminNameCancelClick'");
    target.CAR_rlAccountAdminNameCancel = Utils.castView(view, R.id.CAR_rlAccountAdminNameCancel, "field 'CAR_rlAccountAdminNameCancel'", RelativeLayout.class);
    view7f08020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The quoted method name must match the activity's declared name exactly, including the
        // missing on prefix here.
        target.AccountAdminNameCancelClick();
      }
    });
    target.CAR_etPhone = Utils.findRequiredViewAsType(source, R.id.CAR_etPhone, "field 'CAR_etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CAR_rlPhoneCancel, "field 'CAR_rlPhoneCancel' and method 'onPhoneCancelClick'");
    target.CAR_rlPhoneCancel = Utils.castView(view, R.id.CAR_rlPhoneCancel, "field 'CAR_rlPhoneCancel'", RelativeLayout.class);
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneCancelClick();
      }
    });
    // CAR_etCode is the code input, filled after a tap on CAR_tvGetCode bound further down.
    target.CAR_etCode = Utils.findRequiredViewAsType(source, R.id.CAR_etCode, "field 'CAR_etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.CAR_rlCodeCancel, "field 'CAR_rlCodeCancel' and method 'onCodeCancelClick'");
    target.CAR_rlCodeCancel = Utils.castView(view, R.id.CAR_rlCodeCancel, "field 'CAR_rlCodeCancel'", RelativeLayout.class);
    view7f08020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeCancelClick();
      }
    });
    // The three photo images pass the tapped view (p0) to their handlers; the other handlers in
    // this binding take no argument.
    view = Utils.findRequiredView(source, R.id.CAR_ivBusinessLicense, "field 'CAR_ivBusinessLicense' and method 'onBusinessLicenseClick'");
    target.CAR_ivBusinessLicense = Utils.castView(view, R.id.CAR_ivBusinessLicense, "field 'CAR_ivBusinessLicense'", ImageView.class);
    view7f08020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessLicenseClick(p0);
      }
    });
    // Each photo has a delete button bound right after it: business licence, ID card avatar, then
    // ID card emblem.
    view = Utils.findRequiredView(source, R.id.CAR_rlBusinessLicenseDelete, "field 'CAR_rlBusinessLicenseDelete' and method 'onBusinessLicenseDeleteClick'");
    target.CAR_rlBusinessLicenseDelete = Utils.castView(view, R.id.CAR_rlBusinessLicenseDelete, "field 'CAR_rlBusinessLicenseDelete'", RelativeLayout.class);
    view7f08020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBusinessLicenseDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CAR_ivIDCardAvatar, "field 'CAR_ivIDCardAvatar' and method 'onIDCardAvatarClick'");
    target.CAR_ivIDCardAvatar = Utils.castView(view, R.id.CAR_ivIDCardAvatar, "field 'CAR_ivIDCardAvatar'", ImageView.class);
    view7f08020f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIDCardAvatarClick(p0);
      }
    });
    // The handler is named with a capital O, and the binding calls exactly that name.
    view = Utils.findRequiredView(source, R.id.CAR_rlIDCardAvatarDelete, "field 'CAR_rlIDCardAvatarDelete' and method 'OnIDCardAvatarDeleteClick'");
    target.CAR_rlIDCardAvatarDelete = Utils.castView(view, R.id.CAR_rlIDCardAvatarDelete, "field 'CAR_rlIDCardAvatarDelete'", RelativeLayout.class);
    view7f080210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnIDCardAvatarDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CAR_ivIDCardEmblem, "field 'CAR_ivIDCardEmblem' and method 'onIDCardEmblemClick'");
    target.CAR_ivIDCardEmblem = Utils.castView(view, R.id.CAR_ivIDCardEmblem, "field 'CAR_ivIDCardEmblem'", ImageView.class);
    view7f080211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIDCardEmblemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CAR_rlIDCardEmblemDelete, "field 'CAR_rlIDCardEmblemDelete' and method 'onIDCardEmblemDeleteClick'");
    target.CAR_rlIDCardEmblemDelete = Utils.castView(view, R.id.CAR_rlIDCardEmblemDelete, "field 'CAR_rlIDCardEmblemDelete'", RelativeLayout.class);
    view7f080212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIDCardEmblemDeleteClick();
      }
    });
    // Bound both as a TextView field and as a click target for onGetCodeClick.
    view = Utils.findRequiredView(source, R.id.CAR_tvGetCode, "field 'CAR_tvGetCode' and method 'onGetCodeClick'");
    target.CAR_tvGetCode = Utils.castView(view, R.id.CAR_tvGetCode, "field 'CAR_tvGetCode'", TextView.class);
    view7f080213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetCodeClick();
      }
    });
    // The three bottom containers, one per photo, are plain fields with no listener.
    target.CAR_llBottomBusinessLicense = Utils.findRequiredViewAsType(source, R.id.CAR_llBottomBusinessLicense, "field 'CAR_llBottomBusinessLicense'", LinearLayout.class);
    target.CAR_llBottomIDCardAvatar = Utils.findRequiredViewAsType(source, R.id.CAR_llBottomIDCardAvatar, "field 'CAR_llBottomIDCardAvatar'", LinearLayout.class);
    target.CAR_llBottomIDCardEmblem = Utils.findRequiredViewAsType(source, R.id.CAR_llBottomIDCardEmblem, "field 'CAR_llBottomIDCardEmblem'", LinearLayout.class);
    // Tapping the picture-source block calls onChoosePicBlockClick; the take-photo, album and
    // cancel areas are bound near the end.
    view = Utils.findRequiredView(source, R.id.CAR_rlChoosePicBlock, "field 'CAR_rlChoosePicBlock' and method 'onChoosePicBlockClick'");
    target.CAR_rlChoosePicBlock = Utils.castView(view, R.id.CAR_rlChoosePicBlock, "field 'CAR_rlChoosePicBlock'", RelativeLayout.class);
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChoosePicBlockClick();
      }
    });
    // Second block of TextViews named after the same inputs, plus the not-passed reason row and
    // its text, bound only as fields.
    target.CAR_llNoEditable = Utils.findRequiredViewAsType(source, R.id.CAR_llNoEditable, "field 'CAR_llNoEditable'", LinearLayout.class);
    target.CAR_tvCompanyName = Utils.findRequiredViewAsType(source, R.id.CAR_tvCompanyName, "field 'CAR_tvCompanyName'", TextView.class);
    target.CAR_tvDaiMa = Utils.findRequiredViewAsType(source, R.id.CAR_tvDaiMa, "field 'CAR_tvDaiMa'", TextView.class);
    target.CAR_tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.CAR_tvCompanyAddress, "field 'CAR_tvCompanyAddress'", TextView.class);
    target.CAR_tvLawAdminName = Utils.findRequiredViewAsType(source, R.id.CAR_tvLawAdminName, "field 'CAR_tvLawAdminName'", TextView.class);
    target.CAR_tvLawAdminPhone = Utils.findRequiredViewAsType(source, R.id.CAR_tvLawAdminPhone, "field 'CAR_tvLawAdminPhone'", TextView.class);
    target.CAR_tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.CAR_tvCompanyPhone, "field 'CAR_tvCompanyPhone'", TextView.class);
    target.CAR_tvAccountAdminName = Utils.findRequiredViewAsType(source, R.id.CAR_tvAccountAdminName, "field 'CAR_tvAccountAdminName'", TextView.class);
    target.CAR_tvAccountAdminPhone = Utils.findRequiredViewAsType(source, R.id.CAR_tvAccountAdminPhone, "field 'CAR_tvAccountAdminPhone'", TextView.class);
    target.CAR_llNoPassReason = Utils.findRequiredViewAsType(source, R.id.CAR_llNoPassReason, "field 'CAR_llNoPassReason'", LinearLayout.class);
    target.CAR_tvNoPassReason = Utils.findRequiredViewAsType(source, R.id.CAR_tvNoPassReason, "field 'CAR_tvNoPassReason'", TextView.class);
    // The NoEdit images have their own handlers, which, unlike the editable photo handlers,
    // receive no view.
    view = Utils.findRequiredView(source, R.id.CAR_ivBusinessLicenseNoEdit, "field 'CAR_ivBusinessLicenseNoEdit' and method 'onBussinessLicenseNoEditClick'");
    target.CAR_ivBusinessLicenseNoEdit = Utils.castView(view, R.id.CAR_ivBusinessLicenseNoEdit, "field 'CAR_ivBusinessLicenseNoEdit'", ImageView.class);
    view7f080215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBussinessLicenseNoEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CAR_ivIDCardAvatarNoEdit, "field 'CAR_ivIDCardAvatarNoEdit' and method 'onIDCardAvatarNoEditClick'");
    target.CAR_ivIDCardAvatarNoEdit = Utils.castView(view, R.id.CAR_ivIDCardAvatarNoEdit, "field 'CAR_ivIDCardAvatarNoEdit'", ImageView.class);
    view7f080216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIDCardAvatarNoEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.CAR_ivIDCardEmblemNoEdit, "field 'CAR_ivIDCardEmblemNoEdit' and method 'onIDCardEmblemNoEditClick'");
    target.CAR_ivIDCardEmblemNoEdit = Utils.castView(view, R.id.CAR_ivIDCardEmblemNoEdit, "field 'CAR_ivIDCardEmblemNoEdit'", ImageView.class);
    view7f080217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIDCardEmblemNoEditClick();
      }
    });
    // llBack has no activity field; only its listener is bound, and onBackClick receives the
    // tapped view.
    view = Utils.findRequiredView(source, R.id.llBack, "method 'onBackClick'");
    view7f0804c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    // The last four targets are method-only bindings: the submit button and the take-photo, album
    // and cancel areas, with no activity fields.
    view = Utils.findRequiredView(source, R.id.CAR_rlButtonSubmit, "method 'onButtonSubmitClick'");
    view7f080218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonSubmitClick();
      }
    });
    // Tapping the take-photo area calls onTakePhotoClick.
    view = Utils.findRequiredView(source, R.id.CAR_rlTakePhotoTransparent, "method 'onTakePhotoClick'");
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    // Tapping the album area calls onAlbumClick.
    view = Utils.findRequiredView(source, R.id.CAR_rlAlbumTransparent, "method 'onAlbumClick'");
    view7f08021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumClick();
      }
    });
    // Tapping the cancel text calls onCancelClick.
    view = Utils.findRequiredView(source, R.id.CAR_tvCancel, "method 'onCancelClick'");
    view7f08021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAccountRegisterActivity target = this.target;
    // The target is read into a local and cleared first, so a repeat call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound activity field, with or without a listener, is set to null; the activity code
    // that reads one after unbind gets a NullPointerException.
    target.CAR_nestRefreshLayoutNoEdit = null;
    target.CAR_tvState = null;
    target.CAR_rlButtonReRegister = null;
    target.CAR_llEditable = null;
    target.CAR_etCompanyName = null;
    target.CAR_rlCompanyNameCancel = null;
    target.CAR_etDaiMa = null;
    target.CAR_rlDaiMaCancel = null;
    target.CAR_etCompanyAddress = null;
    target.CAR_rlCompanyAddressCancel = null;
    target.CAR_etLawAdminName = null;
    target.CAR_rlLawAdminNameCancel = null;
    target.CAR_etLawAdminPhone = null;
    target.CAR_rlLawAdminPhoneCancel = null;
    target.CAR_etCompanyPhone = null;
    target.CAR_rlCompanyPhoneCancel = null;
    target.CAR_etAccountAdminName = null;
    target.CAR_rlAccountAdminNameCancel = null;
    target.CAR_etPhone = null;
    target.CAR_rlPhoneCancel = null;
    target.CAR_etCode = null;
    target.CAR_rlCodeCancel = null;
    target.CAR_ivBusinessLicense = null;
    target.CAR_rlBusinessLicenseDelete = null;
    target.CAR_ivIDCardAvatar = null;
    target.CAR_rlIDCardAvatarDelete = null;
    target.CAR_ivIDCardEmblem = null;
    target.CAR_rlIDCardEmblemDelete = null;
    target.CAR_tvGetCode = null;
    target.CAR_llBottomBusinessLicense = null;
    target.CAR_llBottomIDCardAvatar = null;
    target.CAR_llBottomIDCardEmblem = null;
    target.CAR_rlChoosePicBlock = null;
    target.CAR_llNoEditable = null;
    target.CAR_tvCompanyName = null;
    target.CAR_tvDaiMa = null;
    target.CAR_tvCompanyAddress = null;
    target.CAR_tvLawAdminName = null;
    target.CAR_tvLawAdminPhone = null;
    target.CAR_tvCompanyPhone = null;
    target.CAR_tvAccountAdminName = null;
    target.CAR_tvAccountAdminPhone = null;
    target.CAR_llNoPassReason = null;
    target.CAR_tvNoPassReason = null;
    target.CAR_ivBusinessLicenseNoEdit = null;
    target.CAR_ivIDCardAvatarNoEdit = null;
    target.CAR_ivIDCardEmblemNoEdit = null;

    // Each anonymous listener captured the target, so removing the listeners drops those
    // references to the activity, and nulling the fields drops this object's hold on the views.
    view7f080203.setOnClickListener(null);
    view7f080203 = null;
    view7f080204.setOnClickListener(null);
    view7f080204 = null;
    view7f080205.setOnClickListener(null);
    view7f080205 = null;
    view7f080206.setOnClickListener(null);
    view7f080206 = null;
    view7f080207.setOnClickListener(null);
    view7f080207 = null;
    view7f080208.setOnClickListener(null);
    view7f080208 = null;
    view7f080209.setOnClickListener(null);
    view7f080209 = null;
    view7f08020a.setOnClickListener(null);
    view7f08020a = null;
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f08020c.setOnClickListener(null);
    view7f08020c = null;
    view7f08020d.setOnClickListener(null);
    view7f08020d = null;
    view7f08020e.setOnClickListener(null);
    view7f08020e = null;
    view7f08020f.setOnClickListener(null);
    view7f08020f = null;
    view7f080210.setOnClickListener(null);
    view7f080210 = null;
    view7f080211.setOnClickListener(null);
    view7f080211 = null;
    view7f080212.setOnClickListener(null);
    view7f080212 = null;
    view7f080213.setOnClickListener(null);
    view7f080213 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
    view7f080215.setOnClickListener(null);
    view7f080215 = null;
    view7f080216.setOnClickListener(null);
    view7f080216 = null;
    view7f080217.setOnClickListener(null);
    view7f080217 = null;
    // The llBack view is detached like the rest even though the activity has no field for it.
    view7f0804c4.setOnClickListener(null);
    view7f0804c4 = null;
    view7f080218.setOnClickListener(null);
    view7f080218 = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f08021a.setOnClickListener(null);
    view7f08021a = null;
    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
  }
}
