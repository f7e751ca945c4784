/*
 * Static screen-width helper that cannot be instantiated.
 */
package cn.velvimex.nestrefresh.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {

	/**
	 * 屏幕宽度是否不小于600dp
	 * @param context - 上下文对象
	 */
	public static boolean isOver600dp(Context context){  
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Dividing pixels by density gives the width in dp, so 1080 / 2.0 = 540 is below 600 and
		// returns false.
		return dm.widthPixels/dm.density >= 600;
	}

	private DisplayUtil() {
	}

}
