/*
 * One banner page: createView makes a stretched ImageView, and UpdateUI loads the given URL string
 * into it with Glide.
 */
package cn.galberex.view.convenientbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.galberex.R;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 首页轮播图的一页：用Glide加载网络图片
 */
public class NetworkImageHolderView implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // Relies on the ImageView from createView, so that must run first; the gray drawable shows
        // while loading and on failure.
        Glide.with(context).load(data).apply(new RequestOptions().placeholder(R.drawable.placeholder_gray).error(R.drawable.placeholder_gray)).into(imageView);
    }
}
