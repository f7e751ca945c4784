/*
 * Keeps one static handle on a private preferences file and offers typed get/set pairs over it,
 * plus helpers that start activities and download and install an APK. Every accessor first calls
 * setG_Shared with its own context, so the handle is rebuilt on each call and needs no setup
 * beforehand. Setters write with apply and getters fall back to a per-key default. For updates,
 * downLoadApk shows a progress dialog, then a worker thread runs getFileFromServer, which streams
 * the file to disk while moving the dialog's bar. The worker then reports through the caller's
 * Handler and passes the file to InstallUtil.
 */
package cn.galberex.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Global {

	/**
	 * Shared by every accessor; null until setG_Shared first runs, then replaced on each later
	 * call by a handle to the same named file.
	 */
	private static SharedPreferences g_Shared;

	public static void setG_Shared(Context c) {
		// MODE_PRIVATE limits the file to this app; every key below lives in this one file, so
		// changing its name would make all stored values read back as their defaults.
		g_Shared = c.getSharedPreferences("FZJJ_PARAMS", Context.MODE_PRIVATE);
	}

	/**
	 * Returns null if nothing has called setG_Shared yet; the accessors below avoid that by always
	 * setting it first.
	 */
	public static SharedPreferences getG_Shared() {
		return g_Shared;
	}

	/**
	 * 打开新Activity并销毁当前Activity
	 */
	public static void goNextActivityAndFinish(Context context, Class<?> cls,
			Bundle bundle) {
		// Both branches take the same steps; the second only copies the bundle's extras into the
		// Intent. The context must be an Activity, because the finish call casts it with no catch;
		// it need not be a BaseActivity.
		if (bundle == null) {
			Intent intent = new Intent(context, cls);
			// Clears the current BaseActivity's need-alarm flag before leaving; if the context is
			// not a BaseActivity, the cast exception is caught and ignored.
			try {
				((BaseActivity) context).setNeedAlarm(false);
			} catch (Exception e) {
			}
			// The next screen is started before this one finishes, so the target is launched while
			// the caller is still alive.
			context.startActivity(intent);
			((Activity) context).finish();
		} else {
			Intent intent = new Intent(context, cls);
			intent.putExtras(bundle);
			try {
				((BaseActivity) context).setNeedAlarm(false);
			} catch (Exception e) {
			}
			context.startActivity(intent);
			((Activity) context).finish();
		}
	}

	/**
	 * 打开新Activity
	 */
	public static void goNextActivity(Context context, Class<?> cls,
			Bundle bundle) {
		// Same steps as goNextActivityAndFinish without finish, so the calling screen stays on the
		// back stack underneath the new one.
		if (bundle == null) {
			Intent intent = new Intent(context, cls);
			try {
				((BaseActivity) context).setNeedAlarm(false);
			} catch (Exception e) {
			}
			context.startActivity(intent);
		} else {
			Intent intent = new Intent(context, cls);
			intent.putExtras(bundle);
			try {
				((BaseActivity) context).setNeedAlarm(false);
			} catch (Exception e) {
			}
			context.startActivity(intent);
		}
	}

	/**
	 * Must be called where a dialog can be shown, since the dialog is built and shown before the
	 * worker starts. The handler gets 3001 after a download completes and 3000 when an exception
	 * ends it. A null file, which means external storage was not mounted, shows APPInsideError
	 * instead and sends no message.
	 */
	public static void downLoadApk(final Context context, final Handler handler, final String url, final String versionName) {

		// Not cancelable, so the user cannot close it mid-download; the progress bar is
		// determinate, with a provisional max of 100 that getFileFromServer replaces with the
		// content length.
		final MaterialDialog dialog = new MaterialDialog.Builder(context).cancelable(false)
				.title(R.string.Dialog_Notice)
				.content(context.getString(R.string.app_name) + context.getString(R.string.DownLoadApkMessage))
				.progress(false, 100, false)
				.theme(Theme.LIGHT)
				.show();
		// Network and file work run on this new thread, not on the caller's thread.
		new Thread() {
			@Override
			public void run() {
				File file = null;
				try {
					// versionName is used as the file name under Constants.APK_PATH.
					file = getFileFromServer(url, dialog, versionName);
					// Leaves the finished bar on screen for one second before dismissing.
					sleep(1000);
					dialog.dismiss();
					if (file != null) {
						handler.sendEmptyMessage(3001);
						// The installer is given the absolute path of the file just written.
						InstallUtil installUtil = new InstallUtil(context, file.getAbsolutePath());
						installUtil.install();
					} else {
						Utils.show(context, context.getString(R.string.APPInsideError));
					}
				} catch (Exception e) {
					// A failure while connecting, reading or writing also closes the dialog, so
					// the non-cancelable dialog does not stay on screen.
					dialog.dismiss();
					handler.sendEmptyMessage(3000);
					e.printStackTrace();
				}
			}
		}.start();

	}

	/**
	 * Returns null without opening a connection when external storage is not mounted; otherwise it
	 * returns the completely written file or throws.
	 */
	public static File getFileFromServer(String path, MaterialDialog pd, String APKName) throws Exception {
		// 如果相等的话表示当前的sdcard挂载在手机上并且是可用的
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Ten seconds is the limit for connecting only.
			conn.setConnectTimeout(10000);
			// 获取到文件的大小
			pd.setMaxProgress(conn.getContentLength());
			// An empty number format is set, so no numeric count is formatted beside the bar.
			pd.setProgressNumberFormat("");
			InputStream is = conn.getInputStream();
			// FileOutputStream truncates an existing file of the same name, so a repeated download
			// overwrites it.
			File file = new File(Constants.APK_PATH, APKName);
			FileOutputStream fos = new FileOutputStream(file);
			BufferedInputStream bis = new BufferedInputStream(is);
			byte[] buffer = new byte[1024];
			int len;
			int total = 0;
			// Progress counts bytes: for a 2500-byte body the reads return 1024, 1024 and 452, and
			// the bar moves to 1024, 2048 and 2500 out of 2500.
			while ((len = bis.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total += len;
				// 获取当前下载量
				pd.setProgress(total);
			}
			fos.close();
			bis.close();
			is.close();
			return file;
		}
		return null;
	}

	//设置忽略更新时间
	public static void setIgnoreUpdateTime(Context context, String data) {
		// Stored exactly as given; the getter returns an empty string when nothing was saved.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("IgnoreUpdateTime", data);
		editor.apply();
	}

	//获取忽略更新时间
	public static String getIgnoreUpdateTime(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("IgnoreUpdateTime", "");
	}


	public static void setSessionKey(Context context, String data) {
		// Kept as plain text under SessionKey; getSessionKey returns an empty string until a value
		// is set.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("SessionKey", data);
		editor.apply();
	}

	public static String getSessionKey(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("SessionKey", "");
	}

	public static void setUserAccount(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("UserAccount", data);
		editor.apply();
	}

	public static String getUserAccount(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("UserAccount", "");
	}

	public static void setClientId(Context context, String data) {
		// This setter alone turns a null argument into an empty string before storing.
		if (data == null)
			data = "";
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("ClientId", data);
		editor.apply();
	}

	public static String getClientId(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("ClientId", "");
	}

	public static void setAdCode(Context context, String data) {
		// AdCode and AdCodeName use separate keys, so each must be saved by its own setter.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("AdCode", data);
		editor.apply();
	}

	public static String getAdCode(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("AdCode", "");
	}

	public static void setAdCodeName(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("AdCodeName", data);
		editor.apply();
	}

	public static String getAdCodeName(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("AdCodeName", "");
	}

	public static String getAccidentAddr(Context context) {
		// Getter listed before its setter; both use the AccidentAddr key.
		setG_Shared(context);
		return getG_Shared().getString("AccidentAddr", "");
	}

	public static void setAccidentAddr(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("AccidentAddr", data);
		editor.apply();
	}

	public static void setAccountPhone(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("AccountPhone", data);
		editor.apply();
	}

	public static String getAccountPhone(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("AccountPhone", "");
	}

	public static void setParking(Context context, String data) {
		// The setter and getter names differ from the stored key, ParkingRecordRes; both sides use
		// that same key.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("ParkingRecordRes", data);
		editor.apply();
	}

	public static String getParking(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("ParkingRecordRes", "");
	}

	public static void setTempParkingTime(Context context, long data) {
		// Stored as a long; the getter returns 0 when nothing was saved, so a saved 0 cannot be
		// told apart from unset.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putLong("TempParkingTime", data);
		editor.apply();
	}

	public static long getTempParkingTime(Context context) {
		setG_Shared(context);
		return getG_Shared().getLong("TempParkingTime", 0);
	}

	public static void setTempParkingID(Context context, String data) {
		// Default is an empty string when no id has been stored.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("TempParkingID", data);
		editor.apply();
	}

	public static String getTempParkingID(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("TempParkingID", "");
	}

	public static void setDeleteNum(Context context, int data) {
		// The getter returns -1 when unset, which stays distinct from any count of zero or more.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putInt("DeleteNum", data);
		editor.apply();
	}

	public static int getDeleteNum(Context context) {
		setG_Shared(context);
		return getG_Shared().getInt("DeleteNum", -1);
	}

	public static void setGuidePageShowOrNot(Context context, boolean data) {
		// The key carries a suffix; changing it would make every install read the default again.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putBoolean("GuidePageShowOrNot_V1.0.6", data);
		editor.apply();
	}

	public static boolean getGuidePageShowOrNot(Context context) {
		setG_Shared(context);
		// Defaults to true, so the guide counts as due until false is saved.
		return getG_Shared().getBoolean("GuidePageShowOrNot_V1.0.6", true);
	}

	public static void setIllegalTypeName(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("IllegalTypeName", data);
		editor.apply();
	}

	public static String getIllegalTypeName(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("IllegalTypeName", "");
	}

	public static void setIllegalTypeCode(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("IllegalTypeCode", data);
		editor.apply();
	}

	public static String getIllegalTypeCode(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("IllegalTypeCode", "");
	}

	public static void setUserAvatarUrl(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("UserAvatarUrl", data);
		editor.apply();
	}

	public static String getUserAvatarUrl(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("UserAvatarUrl", "");
	}

	public static void setUserNickname(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("UserNickname", data);
		editor.apply();
	}

	public static String getUserNickname(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("UserNickname", "");
	}

	public static void setUserGender(Context context, int data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putInt("UserGender", data);
		editor.apply();
	}

	public static int getUserGender(Context context) {
		setG_Shared(context);
		// -1 is returned when no gender value was saved.
		return getG_Shared().getInt("UserGender", -1);
	}

	public static void setIsShowIllegalAddCar(Context context, boolean data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putBoolean("IsShowIllegalAddCar", data);
		editor.apply();
	}

	public static boolean getIsShowIllegalAddCar(Context context) {
		setG_Shared(context);
		// Defaults to true until false is stored.
		return getG_Shared().getBoolean("IsShowIllegalAddCar", true);
	}


	public static void setTuiSongListResponse(Context context, String data) {
		// Holds a whole response as one string; an empty string means nothing was cached.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("TuiSongListResponse", data);
		editor.apply();
	}

	public static String getTuiSongListResponse(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("TuiSongListResponse", "");
	}

	public static void setGetMateDeportInfoResponse(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("GetMateDeportInfoResponse", data);
		editor.apply();
	}

	public static String getGetMateDeportInfoResponse(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("GetMateDeportInfoResponse", "");
	}


	public static void setShowGuide(Context context, boolean data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putBoolean("showGuide", data);
		editor.apply();
	}

	public static Boolean getShowGuide(Context context) {
		setG_Shared(context);
		// Autoboxed from getBoolean, so the returned Boolean is never null; true when unset.
		return getG_Shared().getBoolean("showGuide", true);
	}

	public static void setTime(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("Time", data);
		editor.apply();
	}

	public static String getTime(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("Time", "");
	}

	public static void setIsReadWSYYXZ(Context context, boolean data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putBoolean("IsReadWSYYXZ", data);
		editor.apply();
	}

	public static Boolean getIsReadWSYYXZ(Context context) {
		setG_Shared(context);
		// Defaults to false, so the flag counts as unread until true is saved.
		return getG_Shared().getBoolean("IsReadWSYYXZ", false);
	}

	public static void setRefuel(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("Refuel", data);
		editor.apply();
	}

	public static String getRefuel(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("Refuel", "");
	}

	public static void setRoadWorkCompanyID(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("RoadWorkCompanyID", data);
		editor.apply();
	}

	public static String getRoadWorkCompanyID(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("RoadWorkCompanyID", "");
	}

	public static void setIsReadZDSGSQXZ(Context context, boolean data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putBoolean("IsReadZDSGSQXZ", data);
		editor.apply();
	}

	public static Boolean getIsReadZDSGSQXZ(Context context) {
		setG_Shared(context);
		// Defaults to false, like IsReadWSYYXZ, but uses its own key.
		return getG_Shared().getBoolean("IsReadZDSGSQXZ", false);
	}

	public static void setRoadWorkApplyUserName(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("RoadWorkApplyUserName", data);
		editor.apply();
	}

	public static String getRoadWorkApplyUserName(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("RoadWorkApplyUserName", "");
	}

	public static void setRoadWorkApplyUnitName(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("RoadWorkApplyUnitName", data);
		editor.apply();
	}

	public static String getRoadWorkApplyUnitName(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("RoadWorkApplyUnitName", "");
	}

	public static void setRoadWorkApplySocialCreditCode(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("RoadWorkApplySocialCreditCode", data);
		editor.apply();
	}

	public static String getRoadWorkApplySocialCreditCode(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("RoadWorkApplySocialCreditCode", "");
	}

	public static void setRoadWorkApplyRecordId(Context context,int type, String data) {
		// The key is the base name followed by type, so type 2 gives RoadWorkApplyRecordId2 and
		// each type keeps its own id; the getter must be called with the same type.
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("RoadWorkApplyRecordId"+type, data);
		editor.apply();
	}

	public static String getRoadWorkApplyRecordId(Context context,int type) {
		setG_Shared(context);
		return getG_Shared().getString("RoadWorkApplyRecordId"+type, "");
	}

	public static void setStartupPage(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		// Stored under StartupPage1; the getter reads the same key, so both must change together.
		editor.putString("StartupPage1", data);
		editor.apply();
	}

	public static String getStartupPage(Context context) {
		setG_Shared(context);
		return getG_Shared().getString("StartupPage1", "");
	}
	public static void setLocationInfo(Context context, String data) {
		setG_Shared(context);
		SharedPreferences.Editor editor = getG_Shared().edit();
		editor.putString("LocationInfo", data);
		editor.apply();
	}

	public static String getLocationInfo(Context context) {
		setG_Shared(context);
		// An empty string is returned when no location has been stored.
		return getG_Shared().getString("LocationInfo", "");
	}
}
