/*
 * Static helpers: toasts via MyToast, a reachability probe of the API host, logout that clears
 * session fields in Global, package checks, PNG encoding, date formatting and parsing in the China
 * locale, day offsets from today, local IPv4 lookup and the app's version name. The methods share
 * no state, and each date helper builds a new SimpleDateFormat per call.
 */
package cn.galberex.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class Utils {

    /**
     * 提示信息
     */
    public static void show(Context context, String text) {
        MyToast.show(context, text);
    }

    public static void show(Context context, int resId) {
        MyToast.show(context, resId);
    }

    /**
     * 检测能否连上服务器（阻塞，需在子线程调用）
     * @return true 网络正常，false 网络不通
     */
    public static boolean ping() {
        Socket socket = new Socket();
        try {
            // The API URL is read from the system property app.api.url, with a built-in fallback.
            URL url = new URL(System.getProperty("app.api.url", "http://traffic-api.example:8080/"));
            // A URL without an explicit port uses the scheme's default, e.g. 80 for http.
            int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
            // Only a TCP connect within 3 seconds is tested; no HTTP request is sent, so a
            // reachable host with a failing API still gives true.
            socket.connect(new InetSocketAddress(url.getHost(), port), 3000);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // Closing runs on every path and its failure is ignored, so the result reflects only
            // the connect.
            try {
                socket.close();
            } catch (Exception e) {
            }
        }
    }

    public static String nullToString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 退出登录，清除本地会话和用户信息
     * @param clearAccount 是否同时清除登录账号
     */
    public static void logout(Context context, boolean clearAccount) {
        Global.setSessionKey(context, "");
        Global.setUserAvatarUrl(context, "");
        Global.setUserNickname(context, "");
        // Gender is reset to -1 on logout.
        Global.setUserGender(context, -1);
        if (clearAccount) {
            Global.setUserAccount(context, "");
        }
    }

    /**
     * 是否安装了某个应用
     */
    public static boolean isAppExist(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details; existence is decided only by whether
            // NameNotFoundException is thrown.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compression happens before any recycle, since a recycled bitmap can no longer be read;
        // PNG ignores the quality value.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static String DateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static Date StringToDate(String str, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (Exception e) {
            // Unparseable input falls back to the current time rather than null, so a failure
            // looks like now to the caller.
            return new Date();
        }
    }

    public static String getYearMonthDayHour(Date date) {
        return DateToString(date, "yyyy-MM-dd HH");
    }

    public static String getYearMonthDayHourMinSec(Date date) {
        return DateToString(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 当前时间（秒）
     */
    public static long getNowSec() {
        return System.currentTimeMillis() / 1000;
    }

    public static String getNowHour() {
        return DateToString(new Date(), "HH");
    }

    /**
     * 第n天（1为今天）
     */
    private static Date getDay(int n) {
        Calendar calendar = Calendar.getInstance();
        // n is one-based: n=1 adds 0 days (today), n=2 adds 1 (tomorrow), n=0 gives yesterday.
        calendar.add(Calendar.DAY_OF_MONTH, n - 1);
        return calendar.getTime();
    }

    /**
     * 第n天是星期几（1为今天）
     */
    public static String getWeek(int n) {
        // EEEE with Locale.CHINA yields the full Chinese weekday name.
        return DateToString(getDay(n), "EEEE");
    }

    /**
     * 第n天的显示日期，如 05月01日
     */
    public static String getDate1(int n) {
        return DateToString(getDay(n), "MM月dd日");
    }

    /**
     * 第n天的查询日期，如 2020-05-01
     */
    public static String getDate2(int n) {
        return DateToString(getDay(n), "yyyy-MM-dd");
    }

    /**
     * t2是否早于t1
     */
    public static boolean compareToTime(String t1, String t2, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
            // True only when t2 is strictly before t1; equal times or a parse error give false.
            // Example with HH:mm: t1 10:00, t2 09:30 gives true.
            return sdf.parse(t2).before(sdf.parse(t1));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 本机IPv4地址
     */
    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address in interface order; the context
                    // is not used, and no match or any error gives an empty string.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "";
    }

    public static String getVersionName(Context context) {
        try {
            // Empty string if the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
