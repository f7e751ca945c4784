/*
 * Shows one image in a fragment. The image is either loaded by Glide from a URL, with a progress
 * bar, or decoded from a local file path. newInstance stores the path and the mode as arguments,
 * and onCreate reads them back. onCreateView builds the views and wraps the ImageView in a
 * PhotoViewAttacher. onActivityCreated then starts the load and calls mAttacher.update() once an
 * image has been set.
 */
package cn.galberex.view.imagePreview.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import cn.galberex.utils.ImageTools;
import cn.galberex.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageDetailFragment extends Fragment {
    private String mImageUrl;
    private boolean mImamgeIsUrl;
    private ImageView mImageView;
    private PhotoViewAttacher mAttacher;
    private ProgressBar progressBar;

    /**
     * The keys "url" and "isUrl" must match the ones read in onCreate.
     */
    public static ImageDetailFragment newInstance(String imageUrl, boolean isUrl) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putBoolean("isUrl", isUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        // Defaults to true when there are no arguments, so a fragment built without newInstance
        // takes the Glide path with a null URL.
        mImamgeIsUrl = getArguments() == null || getArguments().getBoolean("isUrl");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(cn.galberex.R.layout.image_detail_fragment, container, false);
        mImageView = (ImageView) v.findViewById(cn.galberex.R.id.image);
        // Must exist before onActivityCreated runs, because both load paths call update on it.
        mAttacher = new PhotoViewAttacher(mImageView);

        // Taps on the photo are accepted and ignored.
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {

            @Override
            public void onPhotoTap(View arg0, float arg1, float arg2) {
            }
        });
        progressBar = (ProgressBar) v.findViewById(cn.galberex.R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // URL mode shows the spinner until Glide reports either success or failure, and both
        // callbacks hide it again.
        if (mImamgeIsUrl){
            progressBar.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(mImageUrl).listener(new RequestListener<Drawable>()
            {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                {
                    Utils.show(getContext(), "加载失败！");
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    mAttacher.update();
                    // Returning false here and on failure lets Glide finish its normal handling,
                    // so it still delivers the drawable (or the failure) to mImageView's target.
                    return false;
                }
            }).into(mImageView);

        }else {
            // File mode decodes synchronously on the calling thread and shows no spinner; a null
            // bitmap only produces a toast.
            Bitmap bitmap = ImageTools.getPhotoFromSDCard(mImageUrl);
            if (bitmap != null) {
                mImageView.setImageBitmap(bitmap);
                mAttacher.update();
            } else {
                Utils.show(getActivity(), "未知的错误");
            }
        }
    }

}
