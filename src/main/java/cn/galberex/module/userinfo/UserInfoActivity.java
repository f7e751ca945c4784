/*
 * Shows the signed-in user's avatar, nickname, gender and account read from Global, and lets the
 * user change the first three, log out or cancel the account. An avatar change runs camera or
 * gallery, then onActivityResult with CROP, then a scaled local PNG, then an upload through
 * PutObject, then SetAccountInfoWebServer with setWhat 0. Nickname and gender edits go through
 * dialogs built once in initNotice; the pending value waits in nickname or tempGender until the
 * server confirms, and only then are the label and Global updated. Every web call subscribes on
 * the io scheduler and delivers on the main thread. On error it pings on a new thread and reports
 * through myHandler.
 */
package cn.galberex.module.userinfo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.entity.UserInfo;
import cn.galberex.http.oss.PutObject;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.login.ChangeActivity;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Constants;
import cn.galberex.utils.Global;
import cn.galberex.utils.ImageTools;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.PathManger;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.okhttp.RequestBody;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.ArrayList;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**个人中心--用户信息页面*/
@SuppressLint("NonConstantResourceId")
@RuntimePermissions
public class UserInfoActivity extends BaseActivity {

	/**
	 * Views are null until ButterKnife.bind in onCreate, so nothing may touch them before that
	 * call.
	 */
	@BindView(R.id.userInfo_ivAvatar)
	ImageView userInfo_ivAvatar;
	@BindView(R.id.userInfo_tvNickname)
	TextView  userInfo_tvNickname;
	@BindView(R.id.userInfo_tvGender)
	TextView  userInfo_tvGender;
	@BindView(R.id.userInfo_tvTel)
	TextView  userInfo_tvTel;

	private Bundle bundle;
	public String photoName;
	private MaterialDialog dialogSetAvatar;//设置头像的dialog
	private MaterialDialog dialogSetNickname;
	/**
	 * Found in initNotice; onSetNicknameClick refills it with the current nickname each time the
	 * dialog opens.
	 */
	EditText               dialogSetNickName_etNickname;//昵称编辑
	private MaterialDialog dialogSetGender;
	private RelativeLayout dialogSetGender_rlFemaleSelect;//性别对话框的女性
	private RelativeLayout dialogSetGender_rlMaleSelect;//性别对话框的男性
	private MaterialDialog dialogQuit;//退出账号的dialog
	private MaterialDialog dialogUserCancel;//用户注销提醒
	private int             gender        = -1;//性别标识,1是男，2是女；默认是-1，即不设置性别
	/**
	 * The dialog's selection lives here, and gender takes this value only in the success branch of
	 * SetAccountInfoWebServer.
	 */
	private int             tempGender    = -1;//临时性别标识
	/**
	 * Stays empty until the first onResume, which reloads it from Global every time the page
	 * returns to the front.
	 */
	private String          sessionKey    = "";
	/**
	 * Camera output path; it is written to the saved state so a capture result can still find its
	 * file if the activity is recreated.
	 */
	private String          tempPhotoPath = "";// 保存临时图片路径
	private String          tempImagePath = "";// 保存临时图片路径

	/**
	 * One request code is used for both camera capture and gallery pick, and onActivityResult
	 * handles no other code.
	 */
	private static final int    CROP             = 2;                                  // 裁剪图片
	private static final int    PIC              = 3;                                  // 相册
	/**
	 * Upper bound in pixels for both width and height when the chosen image is scaled before
	 * upload.
	 */
	private final        int    IMAGE_MAX_LENGTH = 800;                                // 上传图片宽高限制
	/**
	 * Local PNG that is uploaded; after the server accepts the change, the same path is shown and
	 * stored as the avatar url.
	 */
	private              String tempCropPhotoPath= "";// 保存裁剪后图片的临时图片路径
	private boolean shouldRefresh = true;//是否需要刷新页面
	private int setWhat = -1;
	/**
	 * setAvatar, setNickname and setGender hold the 0, 1 and 2 codes that are passed as setWhat to
	 * SetAccountInfoWebServer.
	 */
	private final int setAvatar = 0;
	private final int setNickname = 1;
	private final int setGender = 2;

	public UserInfoActivity() {}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The path is restored before any result is delivered, because onActivityResult falls back
		// to it when the camera returns no data.
		if (savedInstanceState != null) {
			tempPhotoPath = savedInstanceState.getString("tempPhotoPath", "");
		}
		setContentView(R.layout.activity_user_info);
		// Binding must come before initView, which writes straight into the bound views.
		ButterKnife.bind(this);
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	    sessionKey = Global.getSessionKey(UserInfoActivity.this);
		// Paired with onPageEnd in onPause under the same page name.
		TCAgent.onPageStart(this, "个人中心用户信息页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPageEnd(this, "个人中心用户信息页");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tempPhotoPath", tempPhotoPath);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The generated dispatcher routes the grant result to showCamera, showDeniedForCamera or
		// showNeverAskForCamera.
		UserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@NeedsPermission(Manifest.permission.CAMERA)
	void showCamera()
	{
		Intent MyIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		// A fresh file path is made for each capture; the camera writes there through the
		// MediaStore uri inserted below.
		tempPhotoPath = PathManger.getPhotoPath().getAbsolutePath();// 初始化临时图片路径
		ContentValues contentValues = new ContentValues(1);
		// The MediaStore row's DATA column points at tempPhotoPath, so the image saved to the
		// returned uri lands at that path.
		contentValues.put(MediaStore.Images.Media.DATA, tempPhotoPath);
		Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
		MyIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// Any exception from setNeedAlarm is swallowed so the camera launch still goes ahead; the
		// same guard comes before each page change below.
		try
		{
			setNeedAlarm(false);
		}catch (Exception ignored){}
		startActivityForResult(MyIntent, CROP);
	}

	@OnShowRationale(Manifest.permission.CAMERA)
	void showRationaleForCamera(PermissionRequest request)
	{
		// The dialog cannot be cancelled, so the user must choose: proceed re-asks for the
		// permission and cancel leads to the denied handler.
		new MaterialDialog.Builder(this)
			.theme(Theme.LIGHT)
			.title(R.string.IllegalReport_Dialog_Notice)
			.content(R.string.IllegalReport_Dialog_Camera_content)
			.positiveText(R.string.IllegalReport_Dialog_Agree)
			.negativeText(R.string.IllegalReport_Dialog_Disagree)
			.onPositive((dialog, which) -> request.proceed())
			.onNegative((dialog, which) -> request.cancel())
			.cancelable(false)
			.show();
	}

	@OnPermissionDenied(Manifest.permission.CAMERA)
	void showDeniedForCamera()
	{
		Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnPermissionDenied);
	}

	@OnNeverAskAgain(Manifest.permission.CAMERA)
	void showNeverAskForCamera()
	{
		Utils.show(this, R.string.IllegalReport_Dialog_Camera_OnNeverAskAgain);
	}

	/**图片浏览界面,bInUrls是否是网络地址列表*/
	protected void imageBrowse(int position, ArrayList<String> urls, boolean bInUrls)
	{
		try
		{
			setNeedAlarm(false);
		}catch (Exception ignored){}
		// Hands the list, the start position and whether the entries are URLs or local paths to
		// ImagePagerActivity under the extra keys given here.
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("image_urlsOrPaths", urls);
		intent.putExtra("image_index", position);
		intent.putExtra("image_isURL", bInUrls);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks return here before any field changes, so the previous paths
		// stay as they were.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case CROP:
				// Resolves a file path: a gallery uri is queried for its DATA column, a uri with
				// no cursor falls back to its own path, and a capture with no data or no uri uses
				// tempPhotoPath.
				tempImagePath = "";
				if (data != null) {
					Uri selectedImageUri = data.getData();
					if (selectedImageUri != null) {
						String[] projection = {MediaStore.Images.Media.DATA};
						Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
						if (cursor != null) {
							int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
							cursor.moveToFirst();
							tempImagePath = cursor.getString(column_index);
							cursor.close();
						} else {
							tempImagePath = selectedImageUri.getPath();
						}
					} else {
						tempImagePath = tempPhotoPath;
					}
				} else {
					tempImagePath = tempPhotoPath;
				}
				String cachePath =Constants.IMAGE_CACHE_PATH;//图片缓存路径
				// A millisecond timestamp names both copies; for example, cacheName "12345" gives
				// IMAGE_CACHE_PATH + "/12345.png" locally and the object key "avatar/12345.png".
				String cacheName = String.valueOf(System.currentTimeMillis());//图片缓存名字
				tempCropPhotoPath = cachePath + "/" + cacheName + ".png";
				String imgPath = "avatar/" + cacheName + ".png";
				File fImage = new File(tempImagePath);
				if (fImage.exists()) {
					// Scales the picture to fit 800 by 800 and applies the rotation read from the
					// file, then saves it under cachePath and cacheName; the upload reads
					// tempCropPhotoPath, so the two names must match.
					ImageTools.savePhotoToSDCard(ImageTools.getBitmapScale(tempImagePath, IMAGE_MAX_LENGTH, IMAGE_MAX_LENGTH, ImageTools.readPictureDegree(tempImagePath)), cachePath, cacheName);
					// The dialog stays up until SetAccountInfoWebServer completes or the upload
					// fails.
					ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.UpdateAvataringPleaseWait), false);
					new PutObject(getOss(), "jtbao", imgPath, tempCropPhotoPath).setOnPutObjectListener(new PutObject.OnAsyncPutObjectListener() {
						@Override
						public void onPutSuccess(PutObjectRequest request, PutObjectResult result) {
							UserInfo userInfo = new UserInfo();
							userInfo.setIcon(imgPath);
							// The server receives the object key, not a URL. The dialog is already
							// showing, so showDialog is false, and setWhat 0 makes the success
							// branch refresh the avatar.
							SetAccountInfoWebServer(sessionKey, userInfo, false, 0);
						}

						@Override
						public void onPutObjectFail(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
							Utils.show(UserInfoActivity.this, getString(R.string.UploadAvatarFail));
							// No web call follows a failed upload, so the progress dialog must be
							// closed here.
							DismissProgressDialog();
						}
					}).asyncPutObjectFromLocalFile();
				} else {
					Utils.show(UserInfoActivity.this, getString(R.string.IllegalReport_ImageNotExist));
				}
				break;
		}
	}

	/**
	 * Created with the activity; initView sets its listener, and the onError handlers post 0 or 1
	 * to it from background threads.
	 */
	private MyHandler myHandler = new MyHandler(UserInfoActivity.this);
	/**
	 * Shared by initView and the avatar success branch, so the stored and new avatars look the
	 * same: a circle, with the default head as placeholder and error image.
	 */
	private RequestOptions options = new RequestOptions()
		.circleCrop()
		.placeholder(R.drawable.jtb_icn_head_person)
		.error(R.drawable.jtb_icn_head_person)
		.priority(Priority.HIGH);

	private void initView() {
		// Errors from the web calls post 0 when the ping fails (network problem shown) and 1 when
		// it succeeds (web service error shown). The ping runs on a new thread because it must not
		// block the main thread.
		myHandler.setOnHandleMessageReturnListener(msg -> {
			switch (msg.what) {
				case 0://异常
					Utils.show(UserInfoActivity.this, getString(R.string.Wrong_Network));
					DismissProgressDialog();
					break;
				case 1://重试
					DismissProgressDialog();
					Utils.show(UserInfoActivity.this, getString(R.string.Wrong_WebService));
					break;
			}
		});
		// An empty value clears the image view instead of loading anything; a non-empty value may
		// be a remote URL or a local path saved after an update.
		String avatar = Global.getUserAvatarUrl(UserInfoActivity.this);
		if (!avatar.equals("")) {
			Glide.with(UserInfoActivity.this).load(avatar).apply(options).into(userInfo_ivAvatar);
		} else {
			userInfo_ivAvatar.setImageDrawable(null);
		}
		//显示用户信息
		nickname = Global.getUserNickname(UserInfoActivity.this);
		userInfo_tvNickname.setText(nickname);
		// tempGender starts equal to gender so the gender dialog opens on the stored choice.
		gender = Global.getUserGender(UserInfoActivity.this);
		tempGender = gender;//默认临时性别等于性别
		switch (gender) {
			case 1:
				userInfo_tvGender.setText(getString(R.string.UserInfo_Male));
				break;
			case 2:
				userInfo_tvGender.setText(getString(R.string.UserInfo_Female));
				break;
			default:
				userInfo_tvGender.setText("");
				break;
		}
		userInfo_tvTel.setText(Global.getUserAccount(UserInfoActivity.this));
		// Must run after gender is read, because initNotice marks the gender dialog from it.
		initNotice();
	}

	//用户注销提醒
	private void showUserCancelDialog() {
		// The dialog is built once, on first use, and reused afterwards.
		if (dialogUserCancel == null) {
			dialogUserCancel = new MaterialDialog.Builder(this)
				.backgroundColor(ContextCompat.getColor(this, R.color.NoColor))
				.customView(R.layout.dialog_confirm, false)
				.theme(Theme.LIGHT).build();
			View view = dialogUserCancel.getCustomView();
			((RelativeLayout) view.findViewById(R.id.dialogConfirm_rlCancel)).setOnClickListener(v -> {
				dialogUserCancel.dismiss();
				userCancelWebServer(sessionKey);
			});
			((RelativeLayout) view.findViewById(R.id.dialogConfirm_rlConfirm)).setOnClickListener(v -> dialogUserCancel.dismiss());
			((TextView)view.findViewById(R.id.dialogConfirm_tvCancel)).setText("确认继续注销");
			((TextView)view.findViewById(R.id.dialogConfirm_tvConfirm)).setText("暂不注销");
			((TextView)view.findViewById(R.id.dialogConfirm_tvHint)).setText("账户注销后，您的用户数据将无法恢复");
		}
		// The dialog is shown only if it is not already up, so repeated taps do not stack it.
		if (dialogUserCancel != null && !dialogUserCancel.isShowing())
			dialogUserCancel.show();
	}

	/**
	 * Builds every dialog up front, because the click handlers below only call show() on them.
	 */
	private void initNotice() {
		// 初始设置头像的dialog
		dialogSetAvatar = new MaterialDialog.Builder(this).customView(R.layout.dialog_pic_from, false).theme(Theme.LIGHT).build();
		View viewImage = dialogSetAvatar.getCustomView();
		LinearLayout lLPhotograph = viewImage.findViewById(R.id.TakePic);
		lLPhotograph.setOnClickListener(v -> { // 拍照
			shouldRefresh = false;
			dialogSetAvatar.dismiss();
			// Goes through the permission check; showCamera runs only once CAMERA is granted.
			UserInfoActivityPermissionsDispatcher.showCameraWithPermissionCheck(UserInfoActivity.this);
		});
		LinearLayout lLAlbum = viewImage.findViewById(R.id.Album);
		lLAlbum.setOnClickListener(v -> { // 打开相册
			dialogSetAvatar.dismiss();
			shouldRefresh =false;
			Intent pictureIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			pictureIntent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			try
			{
				setNeedAlarm(false);
			}catch (Exception ignored){}
			startActivityForResult(pictureIntent, CROP);
		});

		// 初始设置昵称的dialog
		dialogSetNickname = new MaterialDialog.Builder(this).customView(R.layout.dialog_set_nickname, false).theme(Theme.LIGHT).build();
		View nicknameView = dialogSetNickname.getCustomView();
		dialogSetNickName_etNickname = nicknameView.findViewById(R.id.dialogSetNickName_etNickname);
		RelativeLayout secretSelect = nicknameView.findViewById(R.id.dialogSetNickname_rlSave); // 保存
		secretSelect.setOnClickListener((v) -> {
			// The trimmed text is stored in nickname first, and the success branch of
			// SetAccountInfoWebServer reads it from there to update the label and Global.
			nickname = dialogSetNickName_etNickname.getText().toString().trim();
			if (nickname.equals("")) {
                Utils.show(UserInfoActivity.this, getString(R.string.UserInfo_NicknameIsNotAllowToBeEmpty));
			} else {
				dialogSetNickname.dismiss();
				UserInfo UI = new UserInfo();
				UI.setAccount_name(nickname);
				SetAccountInfoWebServer(sessionKey, UI, true, 1);
			}
		});
		// secretSelect is reused for each button that gets a listener below.
		secretSelect = nicknameView.findViewById(R.id.dialogSetNickname_rlCancel); // 取消
		secretSelect.setOnClickListener(v -> dialogSetNickname.dismiss());

		// 初始设置性别的dialog
		dialogSetGender = new MaterialDialog.Builder(this).customView(R.layout.dialog_set_gender, false).theme(Theme.LIGHT).build();
		View genderView = dialogSetGender.getCustomView();
		secretSelect = genderView.findViewById(R.id.dialogSetGender_rlCancel);
		secretSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogSetGender.dismiss();
			}
		});
		secretSelect = genderView.findViewById(R.id.dialogSetGender_rlSave);
		secretSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogSetGender.dismiss();
				UserInfo UI = new UserInfo();
				// Only the gender is set on the UserInfo sent; gender itself changes after the
				// server confirms, under setWhat 2.
				UI.setGender(tempGender);
				SetAccountInfoWebServer(sessionKey, UI, true, 2);
			}
		});
		LinearLayout secretSelectLLFemale = genderView.findViewById(R.id.dialogSetGender_llFemaleSelect);
		secretSelectLLFemale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The backgrounds are redrawn only when the choice actually changes.
				if (tempGender != 2) {
					tempGender = 2;
					dialogSetGender_rlFemaleSelect.setBackgroundResource(R.drawable.jtb_icn_choose);
					dialogSetGender_rlMaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				}
			}
		});
		// The listeners above read these fields, which are assigned only here; that works because
		// clicks arrive only after initNotice returns.
		dialogSetGender_rlFemaleSelect = genderView.findViewById(R.id.dialogSetGender_rlFemaleSelect);
		dialogSetGender_rlMaleSelect = genderView.findViewById(R.id.dialogSetGender_rlMaleSelect);
		LinearLayout secretSelectLLMale = genderView.findViewById(R.id.dialogSetGender_llMaleSelect);
		secretSelectLLMale.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tempGender != 1) {
					tempGender = 1;
					dialogSetGender_rlFemaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
					dialogSetGender_rlMaleSelect.setBackgroundResource(R.drawable.jtb_icn_choose);
				}
			}
		});

		// Initial marks; onSetGenderClick repeats them each time the dialog opens.
		switch (gender) {
			case 1://男
				dialogSetGender_rlFemaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				dialogSetGender_rlMaleSelect.setBackgroundResource(R.drawable.jtb_icn_choose);
				break;
			case 2://女
				dialogSetGender_rlFemaleSelect.setBackgroundResource(R.drawable.jtb_icn_choose);
				dialogSetGender_rlMaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			default:
				dialogSetGender_rlFemaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				dialogSetGender_rlMaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
		}
		// 初始退出账号的dialog
		dialogQuit = new MaterialDialog.Builder(this).backgroundColor(ContextCompat.getColor(this, R.color.NoColor)).customView(R.layout.dialog_confirm, false).theme(Theme.LIGHT).build();
		View quitView = dialogQuit.getCustomView();
		RelativeLayout rlCancel = quitView.findViewById(R.id.dialogConfirm_rlCancel);
		rlCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogQuit.dismiss();
			}
		});
		RelativeLayout rlConfirm = quitView.findViewById(R.id.dialogConfirm_rlConfirm);
		rlConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialogQuit.dismiss();
				LogoutWebServer(sessionKey);
			}
		});
		TextView tvConfirm = quitView.findViewById(R.id.dialogConfirm_tvHint);
		tvConfirm.setText(R.string.UserInfo_AreYouSureToQuitThisAccount);
	}

	public String nickname = "";//用户昵称
	//用户注销
	private void userCancelWebServer(String sessionkey) {
		ShowProgressDialog(getString(R.string.Dialog_Notice),"用户注销中，请稍候…",false);
		// onCompleted dismisses the progress dialog on success, while on error the myHandler
		// message for 0 or 1 dismisses it.
		getMainHttpMethods().getApiService().cancellation(sessionkey)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<BaseResponse>() {
				@Override
				public void onCompleted() {
					DismissProgressDialog();
				}

				@Override
				public void onError(Throwable e) {
					new Thread(() -> {
						// The ping runs off the main thread; 1 means the network is up and the
						// service failed, 0 means the network is down.
						if (Utils.ping())
							myHandler.sendEmptyMessage(1);
						else
							myHandler.sendEmptyMessage(0);
					}).start();
				}

				@Override
				public void onNext(BaseResponse loginResponse) {
					String State = loginResponse.state;
					if (State.equals(Constants.SUCCESS)) {
						Utils.show(UserInfoActivity.this, "用户注销成功！");
						// Clears the local login, then passes LOGIN_GO_WHERE 1 to LoginActivity
						// and finishes this page.
						Utils.logout(UserInfoActivity.this, true);//退出账号
						Bundle b = new Bundle();
						b.putInt("LOGIN_GO_WHERE", 1);
						try {
							setNeedAlarm(false);
						} catch (Exception e) {
						}
						Global.goNextActivityAndFinish(UserInfoActivity.this, LoginActivity.class, b);
					}else if (State.equals(Constants.SESSIONKEY_INVALID)) {
						SessionKeyInvalid(UserInfoActivity.this);
					}else {
						// The server's message is shown when it is present and not empty;
						// otherwise a fixed failure text is shown.
						String strMsg = loginResponse.message;
						if (strMsg != null && !strMsg.equals("")) {
							Utils.show(UserInfoActivity.this, strMsg);
						}else {
							Utils.show(UserInfoActivity.this, "用户注销失败！");
						}
					}
				}
			});
	}

	//更新个人资料
	private void SetAccountInfoWebServer(final String sessionKey, final UserInfo userInfo, boolean showDialog, final int setWhat) {
		// Avatar updates pass false because onActivityResult has already shown the dialog;
		// nickname and gender pass true.
		if (showDialog)
			ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_SetUserInfoPleaseWait), false);
		// The sessionKey parameter hides the field of the same name; it is sent as a RequestBody
		// with no media type, along with a UserInfo that has only the changed field set.
		getMainHttpMethods().getApiService().setAccountInfo(RequestBody.create(null, sessionKey), userInfo)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<BaseResponse>() {
				@Override
				public void onCompleted() {
					DismissProgressDialog();
				}

				@Override
				public void onError(Throwable e) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							if (Utils.ping())
								myHandler.sendEmptyMessage(1);
							else
								myHandler.sendEmptyMessage(0);
						}
					}).start();
				}

				@Override
				public void onNext(BaseResponse loginResponse) {
					// Each missing level (response, state, message) falls back to the generic web
					// service error.
					if (loginResponse != null) {
						String State = loginResponse.state;
						if (State != null) {
							if (State.equals(Constants.SUCCESS)) {
								Utils.show(UserInfoActivity.this, getString(R.string.UpdataUserInfoSuccess));
								switch (setWhat) {
									case 0://头像
										// The local cropped file, not the uploaded key, is both
										// displayed and saved as the avatar url.
										Glide.with(UserInfoActivity.this).load(tempCropPhotoPath).apply(options).into(userInfo_ivAvatar);
										Global.setUserAvatarUrl(UserInfoActivity.this, tempCropPhotoPath);
										break;
									case 1://昵称
										userInfo_tvNickname.setText(nickname);
										Global.setUserNickname(UserInfoActivity.this, nickname);
										break;
									case 2://性别
										// The confirmed choice is committed to gender, then to the
										// label and to Global.
										gender = tempGender;
										switch (gender) {
											case 1:
												userInfo_tvGender.setText(getString(R.string.UserInfo_Male));
												break;
											case 2:
												userInfo_tvGender.setText(getString(R.string.UserInfo_Female));
												break;
											default:
												userInfo_tvGender.setText("");
												break;
										}
										Global.setUserGender(UserInfoActivity.this, gender);
										break;
								}
							} else if (State.equals(Constants.SESSIONKEY_INVALID)) { //会话过期
								SessionKeyInvalid(UserInfoActivity.this);
							} else {
								String strMsg = loginResponse.message;
								if (strMsg != null) {
									// The session expiry code may also come in message.
									if (strMsg.equals(Constants.SESSIONKEY_INVALID)) { //会话过期
										SessionKeyInvalid(UserInfoActivity.this);
									} else if (strMsg.equals("")) {
										// An empty message gets a generic retry text instead of a
										// blank toast.
										Utils.show(UserInfoActivity.this, getString(R.string.UpdateFailPleaseRetry));
									} else {
										Utils.show(UserInfoActivity.this, strMsg);
									}
								} else {
									Utils.show(UserInfoActivity.this, getString(R.string.Wrong_WebService));
								}
							}
						} else {
							Utils.show(UserInfoActivity.this, getString(R.string.Wrong_WebService));
						}
					} else {
						Utils.show(UserInfoActivity.this, getString(R.string.Wrong_WebService));
					}
				}
			});
	}

	private void LogoutWebServer(String sessionKey) {
		ShowProgressDialog(getString(R.string.Dialog_Notice), getString(R.string.Dialog_LogoutingPleaseWait), false);
		// Errors are handled like the other calls: ping, then myHandler.
		getMainHttpMethods().getApiService().getLogout(sessionKey)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(new Subscriber<BaseResponse>() {
                @Override
                public void onCompleted() {
                	DismissProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
					new Thread(new Runnable() {
						@Override
						public void run() {
							if (Utils.ping())
								myHandler.sendEmptyMessage(1);
							else
								myHandler.sendEmptyMessage(0);
						}
					}).start();
                }

                @Override
                public void onNext(BaseResponse loginResponse) {
					// Any response that arrives is treated as a finished logout; its state is not
					// read.
					Utils.show(UserInfoActivity.this, getString(R.string.UserInfo_LogoutSuccess));
					Utils.logout(UserInfoActivity.this, true);//退出账号
					Bundle b = new Bundle();
					b.putInt("LOGIN_GO_WHERE", 1);
					try {
						setNeedAlarm(false);
					} catch (Exception e) {
					}
					Global.goNextActivityAndFinish(UserInfoActivity.this, LoginActivity.class, b);
                }
            });
	}

	// 调用系统裁剪(头像剪切方法)
	private void cropImage(Uri uri, int outputX, int request, String imgPath) {// requestCode
		// Asks the system crop activity for a square outputX by outputX PNG written to imgPath;
		// the result comes back under the given request code.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imgPath)));
		intent.putExtra("crop", "true");
		// 裁剪框比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// 输出图片大小
		intent.putExtra("outputX", outputX);
		intent.putExtra("outputY", outputX);
		intent.putExtra("outputFormat", "png"); // 图片格式
		intent.putExtra("noFaceDetection", true); // 不做人脸识别
		intent.putExtra("return-data", false); // true: 返回一个bitmap, false:返回imageurl
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true); // 黑边
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		startActivityForResult(intent, request);
	}

	//点击返回
	@OnClick(R.id.top_no_trans_ivBack)
	public void onBackClick()
	{
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		// Closes the page without a result.
		finish();
	}

	@OnClick(R.id.userInfo_ivAvatar)
	public void onAvatarClick()
	{
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		// The dialog built in initNotice offers camera or gallery.
		dialogSetAvatar.show();
	}

	@OnClick(R.id.userInfo_tvNickname)
	public void onSetNicknameClick(View v)
	{
		// Prefills the current nickname and puts the cursor after it; for "abc", the selection is
		// 3.
		dialogSetNickName_etNickname.setText(nickname);
		dialogSetNickName_etNickname.setSelection(nickname.length());
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		dialogSetNickname.show();
	}

	@OnClick(R.id.userInfo_tvGender)
	public void onSetGenderClick()
	{
		// Resetting to the stored gender drops any choice left from a dialog that was closed with
		// cancel.
		tempGender = gender;
		switch (gender) {
			case 1:
				dialogSetGender_rlFemaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				dialogSetGender_rlMaleSelect.setBackgroundResource(R.drawable.jtb_icn_choose);
				break;
			case 2:
				dialogSetGender_rlFemaleSelect.setBackgroundResource(R.drawable.jtb_icn_choose);
				dialogSetGender_rlMaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
			default:
				dialogSetGender_rlFemaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				dialogSetGender_rlMaleSelect.setBackgroundResource(R.drawable.jtb_icn_no_choose);
				break;
		}
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		dialogSetGender.show();
	}

	@OnClick(R.id.userInfo_llQuit)
	public void onQuitAccountClick()
	{
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		dialogQuit.show();
	}

	@OnClick(R.id.userInfo_llChangePassword)
	public void onChangePasswordClick()
	{
		shouldRefresh =true;
		try {
			setNeedAlarm(false);
		} catch (Exception e) {
		}
		// Opens the password page without finishing this one.
		Global.goNextActivity(UserInfoActivity.this, ChangeActivity.class, null);
	}

	@OnClick(R.id.userInfo_llUserCancel)
	public void onUserCancelClick()
	{
		//用户注销提醒
		showUserCancelDialog();
	}
}
