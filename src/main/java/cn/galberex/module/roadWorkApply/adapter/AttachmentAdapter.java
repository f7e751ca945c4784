/*
 * Shows attachment images in a RecyclerView, one row per path string in the list passed in, with
 * each image loaded asynchronously by Glide. The adapter holds the list by reference, and setList
 * swaps in a new list and redraws every row. Clicks on the picture or on the delete area go to a
 * single listener along with the row's current position. Only rows bound after the listener is set
 * get click handlers.
 */
package cn.galberex.module.roadWorkApply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * 附件适配器
 */
public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.MyViewHolder> {

    private ArrayList<String> allCropPhotoPath;
    private Context mContext;
    /**
     * All loads share these options: the image is cropped to fill the view, the same drawable
     * shows while loading and on failure, the transformed result is cached on disk, and the load
     * asks for high priority.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.jtb_icn_mrtp)
            .error(R.drawable.jtb_icn_mrtp)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).priority(Priority.HIGH);

    public AttachmentAdapter(Context mContext, ArrayList<String> allCropPhotoPath) {
        this.mContext = mContext;
        this.allCropPhotoPath = allCropPhotoPath;
    }

    /**
     * Stores the reference without copying, so later changes the caller makes to the list appear
     * the next time rows are bound.
     */
    public void setList(ArrayList<String> allCropPhotoPath){
        this.allCropPhotoPath = allCropPhotoPath;
        notifyDataSetChanged();
    }

    private AttachmentAdapter.OnItemClickListener mOnItemClickListener;

    //点击事件的回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemDeleteClick(View view, int position);
    }

    public void setOnItemClickListener(AttachmentAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public AttachmentAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_attachment, parent, false);
        return new AttachmentAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final AttachmentAdapter.MyViewHolder holder, int position) {
        Glide.with(mContext).load(allCropPhotoPath.get(position)).apply(options).into(holder.adapterAttachment_ivPic);
        // Handlers are attached only if a listener was registered before this bind, so the
        // listener should be set before the list is shown.
        if (mOnItemClickListener != null) {
            holder.adapterAttachment_ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not captured at bind time, so a
                    // row that has moved since binding reports where it is now.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.adapterAttachment_ivPic, layoutPosition);
                }
            });

            holder.adapterAttachment_rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemDeleteClick(holder.adapterAttachment_rlDelete, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null when RecyclerView asks for the count.
        return allCropPhotoPath.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapterAttachment_ivPic)
        ImageView adapterAttachment_ivPic;
        @BindView(R.id.adapterAttachment_rlDelete)
        RelativeLayout adapterAttachment_rlDelete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
