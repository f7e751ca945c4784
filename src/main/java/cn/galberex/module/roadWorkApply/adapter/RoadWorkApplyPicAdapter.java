/*
 * Feeds a RecyclerView one image row per string in fileList, inflating each row from
 * adapter_road_work_apply_pic and binding its ImageView through ButterKnife in MyViewHolder. Each
 * string is loaded by Glide with one shared request setup: centre crop, high priority, and a
 * single drawable shown both while loading and on error. Callers swap the whole list through
 * setList. An optional listener receives the clicked ImageView and its row position.
 */
package cn.galberex.module.roadWorkApply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * <pre>
 *     @desc   : 路政施工申请图片
 * </pre>
 */
public class RoadWorkApplyPicAdapter extends RecyclerView.Adapter<RoadWorkApplyPicAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<String> fileList;
    private Context mContext;

    /**
     * Shared by every load in onBindViewHolder, so all thumbnails crop alike and fall back to the
     * same drawable.
     */
    private RequestOptions options = new RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.jtb_icn_mrtp)
            .error(R.drawable.jtb_icn_mrtp)
            .priority(Priority.HIGH);

    public RoadWorkApplyPicAdapter(Context mContext, ArrayList<String> fileList) {
        this.mContext = mContext;
        this.fileList = fileList;
    }

    /**
     * Keeps the passed list by reference and redraws every row; the list must not be null, because
     * getItemCount calls size on it.
     */
    public void setList(ArrayList<String> fileList) {
        this.fileList = fileList;
        notifyDataSetChanged();
    }


    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_road_work_apply_pic, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Glide.with(mContext).load(fileList.get(position)).apply(options).into(holder.adapterRWAP_ivPic);
        // The listener is read at bind time, so rows bound before setOnItemClickListener get no
        // click handler until they are bound again.
        if (mOnItemClickListener != null) {
            //为图片设置监听器
            holder.adapterRWAP_ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position when the click happens rather than the bind-time
                    // position, which can be stale after rows move.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.adapterRWAP_ivPic, position);
                }
            });
        }
    }


    /**
     * 获取数据的数量
     */
    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapterRWAP_ivPic)
        ImageView adapterRWAP_ivPic;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //define interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    //setter
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
