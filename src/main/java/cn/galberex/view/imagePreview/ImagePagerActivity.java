/*
 * Full-screen pager that shows images passed in the launching intent, either URLs or file paths,
 * one fragment per page, with a position indicator kept in step by a page-change listener. For URL
 * images the save button fetches the current image on a worker thread and reports back to a
 * handler by message code, and the handler writes the bitmap to the album. For file images the
 * delete button asks for confirmation, then records the current index through Global and finishes.
 * The shown page survives recreation through the saved instance state.
 */
package cn.galberex.view.imagePreview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseApplication;
import cn.galberex.utils.Global;
import cn.galberex.utils.ImageTools;
import cn.galberex.utils.MyHandler;
import cn.galberex.utils.Utils;
import cn.galberex.view.imagePreview.view.HackyViewPager;
import cn.galberex.view.imagePreview.view.ImageDetailFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Date;

public class ImagePagerActivity extends FragmentActivity {
	/**
	 * Bundle key written in onSaveInstanceState and read back in onCreate.
	 */
	private static final String STATE_POSITION = "STATE_POSITION";
	/**发送参数**/
	/** 当前索引 */
	public final static String EXTRA_IMAGE_INDEX = "image_index";
	/** 图片地址集合(url地址或文件路径) */
	public final static String EXTRA_IMAGE_URLS_OR_PATHS = "image_urlsOrPaths";
	/** 图片地址(类型布尔：true为url,false为文件路径) */
	public final static String EXTRA_IMAGE_IS_URL = "image_isURL";
	/** 当前位置 */
	private int pagerPosition;

	/**
	 * Image list from the intent; the save thread also reads it to pick the image at the captured
	 * position.
	 */
	public ArrayList<String> urls;
	/**控件*/
	/** ViewPager */
	@BindView(R.id.pager) HackyViewPager mPager;
	/** 当前位置/总条数的提示文字 */
	@BindView(R.id.indicator) TextView indicator;
    /**
     * Set by the save thread just before it sends message 18; the handler then saves this bitmap.
     */
    public Bitmap bitmap;
	/** 删除 */
	@BindView(R.id.imagePager_rlDelete) RelativeLayout imagePager_rlDelete;
	/** 保存 */
	@BindView(R.id.imagePager_rlSave) RelativeLayout imagePager_rlSave;
	/**
	 * Receives code 18 (fetch done) and code 19 (fetch failed) from the save thread; its listener
	 * is attached in onCreate.
	 */
	private MyHandler myHandler = new MyHandler(ImagePagerActivity.this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects requestWindowFeature once
		// content has been added.
		baseIssue();//基本配置
		setContentView(R.layout.image_detail_pager);//设置页面资源
		// Binding needs the inflated layout, so mPager, indicator and the two buttons stay null
		// until this line.
		ButterKnife.bind(this);//绑定注解框架
		// Resets the stored delete index to -1; only a confirmed delete in the dialog replaces it
		// with a page index.
		Global.setDeleteNum(this,-1);
		pagerPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);//获取当前索引
		urls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS_OR_PATHS);//获取图片地址集合(url地址或文件路径)
		// When the extra is missing it defaults to true, so the images are treated as URLs.
		Boolean isUrl = getIntent().getBooleanExtra(EXTRA_IMAGE_IS_URL,true);//获取图片地址类型(true为url,false为文件路径)
		ImagePagerAdapter mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), urls,isUrl);//设置适配器(包含参数为图片地址和图片地址类型)
		mPager.setAdapter(mAdapter);
		// Starts as page 1; if the pager then moves to another index, onPageSelected overwrites
		// this text.
		String text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());//设置默认提示文字
		indicator.setText(text);
		// 更新下标
		mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so index 2 of 5 images formats the indicator with 3
				// and 5.
				String text = getString(R.string.viewpager_indicator,position + 1,mPager.getAdapter().getCount());
				indicator.setText(text);
			}
		});
		// On recreation the saved page takes precedence over the index from the intent.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		// The listener is already attached, so moving to index 2 fires onPageSelected and shows 3;
		// at index 0 the default text is already right.
		mPager.setCurrentItem(pagerPosition);
		// URL images get only the save button; file images get only the delete button.
		if(isUrl){//图片来源为Url，说明有【保存】功能
			imagePager_rlDelete.setVisibility(View.GONE);
			imagePager_rlSave.setVisibility(View.VISIBLE);
		}else{//图片来源为文件，说明有【删除】功能
			imagePager_rlDelete.setVisibility(View.VISIBLE);
			imagePager_rlSave.setVisibility(View.GONE);
		}
		myHandler.setOnHandleMessageReturnListener(new MyHandler.OnHandleMessageReturnListener() {
			@Override
			public void onHandleMessageReturn(Message msg) {
				switch (msg.what){
					case 18://保存图片
						try {
							// The file name is the current time as yyyyMMddHHmmss plus .png; any
							// exception while saving shows the failure message instead.
							ImageTools.saveBitmapToAlbum(ImagePagerActivity.this,bitmap,Utils.DateToString(new Date(), "yyyyMMddHHmmss")+".png");
							Utils.show(ImagePagerActivity.this,"图片已保存在相册！");
						} catch (Exception e) {
							Utils.show(ImagePagerActivity.this,"保存图片失败！");
						}
						break;
					case 19://保存图片失败
						Utils.show(ImagePagerActivity.this,"保存图片失败！");
						break;
					default:
						break;
				}
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onPageStart(this,"图片预览公共界面");
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPageEnd(this,"图片预览公共界面");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the entry that baseIssue registered under the same local class name.
		BaseApplication.removeDestroyActivity(getLocalClassName());
	}


	/**基本配置*/
	private void baseIssue(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		BaseApplication.addDestroyActivity(ImagePagerActivity.this,getLocalClassName());
		// The translucent status bar flag is applied only from KitKat onward.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			Window window = getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the page actually on screen, so recreation keeps the user's swipe rather than the
		// launch index.
		outState.putInt(STATE_POSITION, mPager.getCurrentItem());
	}
	/**点击事件*/
	/**取消*/
	@OnClick(R.id.imagePager_rlCancel)
	public void onCancelClick(){
		finish();
	}

	/**删除*/
	@OnClick(R.id.imagePager_rlDelete)
	public void onDeleteClick()  {
		// Nothing is deleted here; the dialog decides.
		initNotice(ImagePagerActivity.this);
	}

	/**保存*/
	@OnClick(R.id.imagePager_rlSave)
	public void onSaveClick()  {
		// The index is read on the main thread before the worker starts, so the fetched image is
		// the one on screen at the tap even if the user swipes meanwhile.
		final int position = mPager.getCurrentItem();
		// 在子线程中获取图片
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Any exception here, including an index outside urls, becomes code 19 instead
					// of ending the thread with an error.
					bitmap = ImageTools.GetImageInputStream((urls.get(position)));
					myHandler.sendEmptyMessage(18);
				} catch (Exception e) {
					myHandler.sendEmptyMessage(19);
				}
			}
		}).start();
	}


	/****************************************点击事件****************************************/
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {
		public ArrayList<String> fileList;
		public boolean isUrl;
		public ImagePagerAdapter(FragmentManager fm, ArrayList<String> fileList,boolean isUrl) {
			super(fm);
			this.fileList = fileList;
			this.isUrl = isUrl;
		}
		@Override
		public int getCount() {
			// A null list from the intent gives an empty pager instead of a NullPointerException.
			return fileList == null ? 0 : fileList.size();
		}

		@Override
		public Fragment getItem(int position) {
			// Each page gets a new fragment from its path and the shared isUrl flag;
			// FragmentStatePagerAdapter can destroy off-screen pages and call this again later.
			return ImageDetailFragment.newInstance(fileList.get(position),isUrl);
		}
	}
	/*******************************通知弹窗********************************/
	private void initNotice(final Context context) {
		// Confirm dialog on a transparent background; cancel only dismisses it, while confirm
		// records the current page for deletion and closes the activity.
		final MaterialDialog dialogAlertDialogNotice = new MaterialDialog.Builder(ImagePagerActivity.this)
				.backgroundColor(ContextCompat.getColor(ImagePagerActivity.this,R.color.NoColor))
				.customView(R.layout.dialog_confirm, false)
				.theme(Theme.LIGHT)
				.build();
		View dialogAlertDialogView = dialogAlertDialogNotice.getCustomView();
		/**关联控件*/
		TextView dialogConfirm_tvHint = (TextView) dialogAlertDialogView.findViewById(R.id.dialogConfirm_tvHint);
		RelativeLayout dialogConfirm_rlCancel = (RelativeLayout) dialogAlertDialogView.findViewById(R.id.dialogConfirm_rlCancel);//取消
		RelativeLayout dialogConfirm_rlConfirm = (RelativeLayout) dialogAlertDialogView.findViewById(R.id.dialogConfirm_rlConfirm);//确定
		/**赋值控件*/
        dialogConfirm_tvHint.setText(R.string.ImagePager_AreYouSureToDeleteThisPhoto);
		/**点击事件*/
		// 取消
		dialogConfirm_rlCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogAlertDialogNotice.dismiss();
			}
		});
		// 确定
		dialogConfirm_rlConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialogAlertDialogNotice.dismiss();
				// Takes the page visible when confirm is tapped, not the one shown when the dialog
				// opened.
				Global.setDeleteNum(context, mPager.getCurrentItem());
				finish();
			}
		});
		dialogAlertDialogNotice.show();
	}
	/****************************************通知弹窗****************************************/
}
