/*
 * Connects the views of the register-apply screen to fields of RegisterApplyActivity and routes
 * their clicks to the activity's handler methods. The two-argument constructor looks up every view
 * by resource id under a root view and casts it to the declared widget type. It stores the view in
 * the activity and attaches a debouncing click listener that calls one handler. The one-argument
 * form uses the window's decor view as that root. Each view that gets a listener is also kept in a
 * field of this binding, and unbind later uses those fields to clear the activity's view fields
 * and the listeners; it may run only once per binding.
 */
package cn.galberex.module.illegalOrder;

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

/**
 * Holds the activity and every clickable view so the bindings can be undone. An instance is
 * single-use: unbind leaves target null, and any further unbind throws.
 */
public class RegisterApplyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind, which uses null as its
   * already-cleared marker.
   */
  private RegisterApplyActivity target;

  /**
   * Each of these 22 fields holds a view that got a click listener in the constructor. Sixteen of
   * those views are also stored in activity fields. Six (back, submit, take photo, album, cancel,
   * bottom cancel) have no activity field, so these references are the only way unbind can reach
   * them to remove their listeners.
   */
  private View companyNameCancelClickView;
  private View nameCancelClickView;
  private View idNumCancelClickView;
  private View certificateProvidedClickView;
  private View certificateProvidedDeleteClickView;
  private View idNumClickView;
  private View idNumDeleteClickView;
  private View businessLicenseClickView;
  private View businessLicenseDeleteClickView;
  private View phoneCancelClickView;
  private View getCodeClickView;
  private View codeCancelClickView;
  private View certificateProvidedNoEditClickView;
  private View idNumNoEditClickView;
  private View businessLicenseNoEditClickView;
  private View buttonReRegisterClickView;
  private View backClickView;
  private View buttonSubmitClickView;
  private View takePhotoClickView;
  private View albumClickView;
  private View cancelClickView;
  private View bottomCancelClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public RegisterApplyActivity_ViewBinding(RegisterApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses the required variants of Butter Knife's Utils, which throw
   * IllegalStateException when the id is missing under source or the view is not of the expected
   * class; the quoted strings only feed those error messages. Both the editable and the
   * non-editable sections are looked up, so the layout must contain all of these ids even if only
   * one section is shown at a time. target is final because each anonymous listener captures it.
   */
  public RegisterApplyActivity_ViewBinding(final RegisterApplyActivity target, View source) {
    this.target = target;

    target.registerApply_llEditable = Utils.findRequiredViewAsType(source, R.id.registerApply_llEditable, "field 'registerApply_llEditable'", LinearLayout.class);
    target.apply_etCompanyName = Utils.findRequiredViewAsType(source, R.id.apply_etCompanyName, "field 'apply_etCompanyName'", EditText.class);
    // One scratch variable is reused for every view that is both stored and clickable: it is
    // looked up once untyped, cast for the activity field, kept for unbind and given its listener.
    View view;
    // The description names both the field and the method, so a failed lookup reports both
    // bindings that depend on this id.
    view = Utils.findRequiredView(source, R.id.registerApply_rlCompanyNameCancel, "field 'registerApply_rlCompanyNameCancel' and method 'onCompanyNameCancelClick'");
    target.registerApply_rlCompanyNameCancel = Utils.castView(view, R.id.registerApply_rlCompanyNameCancel, "field 'registerApply_rlCompanyNameCancel'", RelativeLayout.class);
    companyNameCancelClickView = view;
    // DebouncingOnClickListener ignores a click while a click from any such listener is still
    // being handled in the same main-thread pass, so two near-simultaneous taps on this or another
    // bound view run only one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCompanyNameCancelClick();
      }
    });
    // Name and ID number repeat the company-name pattern: the EditText is stored without a
    // listener, and its cancel container is stored and wired to its own handler.
    target.apply_etName = Utils.findRequiredViewAsType(source, R.id.apply_etName, "field 'apply_etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerApply_rlNameCancel, "field 'registerApply_rlNameCancel' and method 'onNameCancelClick'");
    target.registerApply_rlNameCancel = Utils.castView(view, R.id.registerApply_rlNameCancel, "field 'registerApply_rlNameCancel'", RelativeLayout.class);
    nameCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNameCancelClick();
      }
    });
    target.apply_etIDNum = Utils.findRequiredViewAsType(source, R.id.apply_etIDNum, "field 'apply_etIDNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerApply_rlIDNumCancel, "field 'registerApply_rlIDNumCancel' and method 'onIDNumCancelClick'");
    target.registerApply_rlIDNumCancel = Utils.castView(view, R.id.registerApply_rlIDNumCancel, "field 'registerApply_rlIDNumCancel'", RelativeLayout.class);
    idNumCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIDNumCancelClick();
      }
    });
    // The three document image views pass the clicked view (this same image view) to their
    // handlers, while the matching delete handlers take no argument; the activity's method
    // signatures must keep these shapes to match the calls.
    view = Utils.findRequiredView(source, R.id.registerApply_ivCertificateProvided, "field 'registerApply_ivCertificateProvided' and method 'onCertificateProvidedClick'");
    target.registerApply_ivCertificateProvided = Utils.castView(view, R.id.registerApply_ivCertificateProvided, "field 'registerApply_ivCertificateProvided'", ImageView.class);
    certificateProvidedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCertificateProvidedClick(v);
      }
    });
    // The add container is only stored. It has no listener here, so unbind does not need to clear
    // anything on it.
    target.registerApply_rlCertificateProvidedAdd = Utils.findRequiredViewAsType(source, R.id.registerApply_rlCertificateProvidedAdd, "field 'registerApply_rlCertificateProvidedAdd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.registerApply_rlCertificateProvidedDelete, "field 'registerApply_rlCertificateProvidedDelete' and method 'onCertificateProvidedDeleteClick'");
    target.registerApply_rlCertificateProvidedDelete = Utils.castView(view, R.id.registerApply_rlCertificateProvidedDelete, "field 'registerApply_rlCertificateProvidedDelete'", RelativeLayout.class);
    certificateProvidedDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCertificateProvidedDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerApply_ivIDNum, "field 'registerApply_ivIDNum' and method 'onIDNumClick'");
    target.registerApply_ivIDNum = Utils.castView(view, R.id.registerApply_ivIDNum, "field 'registerApply_ivIDNum'", ImageView.class);
    idNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIDNumClick(v);
      }
    });
    target.registerApply_rlIDNumAdd = Utils.findRequiredViewAsType(source, R.id.registerApply_rlIDNumAdd, "field 'registerApply_rlIDNumAdd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.registerApply_rlIDNumDelete, "field 'registerApply_rlIDNumDelete' and method 'onIDNumDeleteClick'");
    target.registerApply_rlIDNumDelete = Utils.castView(view, R.id.registerApply_rlIDNumDelete, "field 'registerApply_rlIDNumDelete'", RelativeLayout.class);
    idNumDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIDNumDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerApply_ivBusinessLicense, "field 'registerApply_ivBusinessLicense' and method 'onBusinessLicenseClick'");
    target.registerApply_ivBusinessLicense = Utils.castView(view, R.id.registerApply_ivBusinessLicense, "field 'registerApply_ivBusinessLicense'", ImageView.class);
    businessLicenseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBusinessLicenseClick(v);
      }
    });
    target.registerApply_rlBusinessLicenseAdd = Utils.findRequiredViewAsType(source, R.id.registerApply_rlBusinessLicenseAdd, "field 'registerApply_rlBusinessLicenseAdd'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.registerApply_rlBusinessLicenseDelete, "field 'registerApply_rlBusinessLicenseDelete' and method 'onBusinessLicenseDeleteClick'");
    target.registerApply_rlBusinessLicenseDelete = Utils.castView(view, R.id.registerApply_rlBusinessLicenseDelete, "field 'registerApply_rlBusinessLicenseDelete'", RelativeLayout.class);
    businessLicenseDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBusinessLicenseDeleteClick();
      }
    });
    // Phone and verification-code inputs are two EditTexts, each with its own cancel container and
    // handler, plus the get-code control.
    target.registerApply_llInputPhoneBlock = Utils.findRequiredViewAsType(source, R.id.registerApply_llInputPhoneBlock, "field 'registerApply_llInputPhoneBlock'", LinearLayout.class);
    target.registerApply_etPhone = Utils.findRequiredViewAsType(source, R.id.registerApply_etPhone, "field 'registerApply_etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerApply_rlPhoneCancel, "field 'registerApply_rlPhoneCancel' and method 'onPhoneCancelClick'");
    target.registerApply_rlPhoneCancel = Utils.castView(view, R.id.registerApply_rlPhoneCancel, "field 'registerApply_rlPhoneCancel'", RelativeLayout.class);
    phoneCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhoneCancelClick();
      }
    });
    // The listener sits on the get-code container, while its text view, bound next, is only
    // stored. Label changes go through registerApply_tvGetCode, but anything that enables or
    // disables tapping applies to registerApply_rlGetCode.
    view = Utils.findRequiredView(source, R.id.registerApply_rlGetCode, "field 'registerApply_rlGetCode' and method 'onGetCodeClick'");
    target.registerApply_rlGetCode = Utils.castView(view, R.id.registerApply_rlGetCode, "field 'registerApply_rlGetCode'", RelativeLayout.class);
    getCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetCodeClick();
      }
    });
    target.registerApply_tvGetCode = Utils.findRequiredViewAsType(source, R.id.registerApply_tvGetCode, "field 'registerApply_tvGetCode'", TextView.class);
    target.registerApply_etCode = Utils.findRequiredViewAsType(source, R.id.registerApply_etCode, "field 'registerApply_etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.registerApply_rlCodeCancel, "field 'registerApply_rlCodeCancel' and method 'onCodeCancelClick'");
    target.registerApply_rlCodeCancel = Utils.castView(view, R.id.registerApply_rlCodeCancel, "field 'registerApply_rlCodeCancel'", RelativeLayout.class);
    codeCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCodeCancelClick();
      }
    });
    // Start of the non-editable views. These text views and layouts are display-only with no
    // listeners, apart from the three NoEdit image views below.
    target.registerApply_llNoEditable = Utils.findRequiredViewAsType(source, R.id.registerApply_llNoEditable, "field 'registerApply_llNoEditable'", LinearLayout.class);
    target.registerApply_tvState = Utils.findRequiredViewAsType(source, R.id.registerApply_tvState, "field 'registerApply_tvState'", TextView.class);
    target.registerApply_tvPhone = Utils.findRequiredViewAsType(source, R.id.registerApply_tvPhone, "field 'registerApply_tvPhone'", TextView.class);
    target.registerApply_llDaiMa = Utils.findRequiredViewAsType(source, R.id.registerApply_llDaiMa, "field 'registerApply_llDaiMa'", LinearLayout.class);
    target.apply_tvDaiMa = Utils.findRequiredViewAsType(source, R.id.apply_tvDaiMa, "field 'apply_tvDaiMa'", TextView.class);
    target.apply_tvCompanyName = Utils.findRequiredViewAsType(source, R.id.apply_tvCompanyName, "field 'apply_tvCompanyName'", TextView.class);
    target.apply_tvName = Utils.findRequiredViewAsType(source, R.id.apply_tvName, "field 'apply_tvName'", TextView.class);
    target.apply_tvIDNum = Utils.findRequiredViewAsType(source, R.id.apply_tvIDNum, "field 'apply_tvIDNum'", TextView.class);
    target.registerApply_tvDeadLine = Utils.findRequiredViewAsType(source, R.id.registerApply_tvDeadLine, "field 'registerApply_tvDeadLine'", TextView.class);
    // Unlike onCertificateProvidedClick, this handler is called with no argument. The editable and
    // non-editable image views therefore reach different methods, with different signatures, even
    // for the same document.
    view = Utils.findRequiredView(source, R.id.registerApply_ivCertificateProvidedNoEdit, "field 'registerApply_ivCertificateProvidedNoEdit' and method 'onCertificateProvidedNoEditClick'");
    target.registerApply_ivCertificateProvidedNoEdit = Utils.castView(view, R.id.registerApply_ivCertificateProvidedNoEdit, "field 'registerApply_ivCertificateProvidedNoEdit'", ImageView.class);
    certificateProvidedNoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCertificateProvidedNoEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerApply_ivIDNumNoEdit, "field 'registerApply_ivIDNumNoEdit' and method 'onIDNumNoEditClick'");
    target.registerApply_ivIDNumNoEdit = Utils.castView(view, R.id.registerApply_ivIDNumNoEdit, "field 'registerApply_ivIDNumNoEdit'", ImageView.class);
    idNumNoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIDNumNoEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerApply_ivBusinessLicenseNoEdit, "field 'registerApply_ivBusinessLicenseNoEdit' and method 'onBusinessLicenseNoEditClick'");
    target.registerApply_ivBusinessLicenseNoEdit = Utils.castView(view, R.id.registerApply_ivBusinessLicenseNoEdit, "field 'registerApply_ivBusinessLicenseNoEdit'", ImageView.class);
    businessLicenseNoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBusinessLicenseNoEditClick();
      }
    });
    target.registerApply_llNoPassReason = Utils.findRequiredViewAsType(source, R.id.registerApply_llNoPassReason, "field 'registerApply_llNoPassReason'", LinearLayout.class);
    target.registerApply_tvNoPassReason = Utils.findRequiredViewAsType(source, R.id.registerApply_tvNoPassReason, "field 'registerApply_tvNoPassReason'", TextView.class);
    // The picture-chooser layouts are stored only. The take-photo, album and cancel rows that act
    // within the chooser are bound further down by method alone.
    target.registerApply_rlChoosePicBlock = Utils.findRequiredViewAsType(source, R.id.registerApply_rlChoosePicBlock, "field 'registerApply_rlChoosePicBlock'", RelativeLayout.class);
    target.registerApply_llBottomCertificateProvided = Utils.findRequiredViewAsType(source, R.id.registerApply_llBottomCertificateProvided, "field 'registerApply_llBottomCertificateProvided'", LinearLayout.class);
    target.registerApply_llBottomIDPic = Utils.findRequiredViewAsType(source, R.id.registerApply_llBottomIDPic, "field 'registerApply_llBottomIDPic'", LinearLayout.class);
    target.registerApply_llBottomBusinessLicense = Utils.findRequiredViewAsType(source, R.id.registerApply_llBottomBusinessLicense, "field 'registerApply_llBottomBusinessLicense'", LinearLayout.class);
    // Re-register is the last view bound to both a field and a method. After it, every clickable
    // view is bound to a method only.
    view = Utils.findRequiredView(source, R.id.registerApply_rlButtonReRegister, "field 'registerApply_rlButtonReRegister' and method 'onButtonReRegisterClick'");
    target.registerApply_rlButtonReRegister = Utils.castView(view, R.id.registerApply_rlButtonReRegister, "field 'registerApply_rlButtonReRegister'", RelativeLayout.class);
    buttonReRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonReRegisterClick();
      }
    });
    // The description names only a method: these views are found and listened to but never
    // assigned to the activity, so the ClickView fields hold the only reference to them.
    view = Utils.findRequiredView(source, R.id.registerApply_rlBack, "method 'onBackClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Back is the one method-only handler that receives the clicked view.
        target.onBackClick(v);
      }
    });
    // Submit is method-only, so the activity cannot read this container through a field; its
    // handler takes no argument.
    view = Utils.findRequiredView(source, R.id.registerApply_rlButtonSubmit, "method 'onButtonSubmitClick'");
    buttonSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonSubmitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerApply_rlTakePhoto, "method 'onTakePhotoClick'");
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerApply_rlAlbum, "method 'onAlbumClick'");
    albumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAlbumClick();
      }
    });
    // Cancel and bottom cancel are separate ids with separate handlers, so swapping the ids would
    // swap which handler runs.
    view = Utils.findRequiredView(source, R.id.registerApply_rlCancel, "method 'onCancelClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerApply_rlBottomCancel, "method 'onBottomCancelClick'");
    bottomCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before any clearing, so a second call fails at
    // the check instead of repeating work on a released activity.
    RegisterApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity view field set in the constructor, so the activity no longer holds
    // these views. After unbind, activity code that reads them gets null.
    target.registerApply_llEditable = null;
    target.apply_etCompanyName = null;
    target.registerApply_rlCompanyNameCancel = null;
    target.apply_etName = null;
    target.registerApply_rlNameCancel = null;
    target.apply_etIDNum = null;
    target.registerApply_rlIDNumCancel = null;
    target.registerApply_ivCertificateProvided = null;
    target.registerApply_rlCertificateProvidedAdd = null;
    target.registerApply_rlCertificateProvidedDelete = null;
    target.registerApply_ivIDNum = null;
    target.registerApply_rlIDNumAdd = null;
    target.registerApply_rlIDNumDelete = null;
    target.registerApply_ivBusinessLicense = null;
    target.registerApply_rlBusinessLicenseAdd = null;
    target.registerApply_rlBusinessLicenseDelete = null;
    target.registerApply_llInputPhoneBlock = null;
    target.registerApply_etPhone = null;
    target.registerApply_rlPhoneCancel = null;
    target.registerApply_rlGetCode = null;
    target.registerApply_tvGetCode = null;
    target.registerApply_etCode = null;
    target.registerApply_rlCodeCancel = null;
    target.registerApply_llNoEditable = null;
    target.registerApply_tvState = null;
    target.registerApply_tvPhone = null;
    target.registerApply_llDaiMa = null;
    target.apply_tvDaiMa = null;
    target.apply_tvCompanyName = null;
    target.apply_tvName = null;
    target.apply_tvIDNum = null;
    target.registerApply_tvDeadLine = null;
    target.registerApply_ivCertificateProvidedNoEdit = null;
    target.registerApply_ivIDNumNoEdit = null;
    target.registerApply_ivBusinessLicenseNoEdit = null;
    target.registerApply_llNoPassReason = null;
    target.registerApply_tvNoPassReason = null;
    target.registerApply_rlChoosePicBlock = null;
    target.registerApply_llBottomCertificateProvided = null;
    target.registerApply_llBottomIDPic = null;
    target.registerApply_llBottomBusinessLicense = null;
    target.registerApply_rlButtonReRegister = null;

    // Listeners are removed after the fields are cleared, using this binding's own references.
    // Each anonymous listener captures the activity, so leaving them attached would keep every
    // view pointing at it. A tap that arrives after unbind then does nothing.
    companyNameCancelClickView.setOnClickListener(null);
    companyNameCancelClickView = null;
    nameCancelClickView.setOnClickListener(null);
    nameCancelClickView = null;
    idNumCancelClickView.setOnClickListener(null);
    idNumCancelClickView = null;
    certificateProvidedClickView.setOnClickListener(null);
    certificateProvidedClickView = null;
    certificateProvidedDeleteClickView.setOnClickListener(null);
    certificateProvidedDeleteClickView = null;
    idNumClickView.setOnClickListener(null);
    idNumClickView = null;
    idNumDeleteClickView.setOnClickListener(null);
    idNumDeleteClickView = null;
    businessLicenseClickView.setOnClickListener(null);
    businessLicenseClickView = null;
    businessLicenseDeleteClickView.setOnClickListener(null);
    businessLicenseDeleteClickView = null;
    phoneCancelClickView.setOnClickListener(null);
    phoneCancelClickView = null;
    getCodeClickView.setOnClickListener(null);
    getCodeClickView = null;
    codeCancelClickView.setOnClickListener(null);
    codeCancelClickView = null;
    certificateProvidedNoEditClickView.setOnClickListener(null);
    certificateProvidedNoEditClickView = null;
    idNumNoEditClickView.setOnClickListener(null);
    idNumNoEditClickView = null;
    businessLicenseNoEditClickView.setOnClickListener(null);
    businessLicenseNoEditClickView = null;
    buttonReRegisterClickView.setOnClickListener(null);
    buttonReRegisterClickView = null;
    // The last six views were never stored in the activity, so only these fields allow their
    // listeners to be removed.
    backClickView.setOnClickListener(null);
    backClickView = null;
    buttonSubmitClickView.setOnClickListener(null);
    buttonSubmitClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    bottomCancelClickView.setOnClickListener(null);
    bottomCancelClickView = null;
  }
}
