/*
 * Makes images in rendered HTML clickable so they open an image pager. When handleTag is given an
 * img tag, it records the image source in a shared list and covers the last character of the
 * output with a span holding that source's index. A click later passes the whole list and that
 * index to ImagePagerActivity.
 */
package cn.galberex.module.news.html;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import cn.galberex.module.base.BaseActivity;
import cn.galberex.view.imagePreview.ImagePagerActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.xml.sax.XMLReader;

public class MyTagHandler implements Html.TagHandler  {

	private Context mContext;
	
	public MyTagHandler(Context c) {
		mContext = c;
	}
	
	/**
	 * Shared by every ClickableImage span. It grows with each handled img tag and is never
	 * cleared.
	 */
	private ArrayList<String> imageUrls = new ArrayList<String>();
	
	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if(tag.toLowerCase(Locale.getDefault()).equals("img")) {
			int len = output.length();
			// The ImageSpan is looked up on the final character. The code assumes one is already
			// there.
			ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
			String imgURL = images[0].getSource();
			imageUrls.add(imgURL);
			// The index is the list position just filled. For example, the third recorded image
			// gets 2.
			output.setSpan(new ClickableImage(imageUrls.size() - 1), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
	
	private class ClickableImage extends ClickableSpan {
		private int position;
		ClickableImage(int pos) {
			position = pos;
		}
		@Override
		public void onClick(View widget) {
			// The full list is sent, so the pager can page through every recorded image, starting
			// at this one.
			imageBrowse(position, imageUrls, true);
        }
	}
	private void imageBrowse(int position, ArrayList<String> urls, boolean isURL) {
		// The cast fails for any context that is not a BaseActivity. That exception is swallowed,
		// so the image still opens.
		try {
			((BaseActivity)mContext).setNeedAlarm(false);
		} catch (Exception e) {
		}
		Intent intent1 = new Intent(mContext, ImagePagerActivity.class);
		intent1.putExtra("image_urlsOrPaths", urls);
		intent1.putExtra("image_index", position);
		intent1.putExtra("image_isURL", isURL);
		mContext.startActivity(intent1);
	}

}
