/*
 * Lists provinces in a RecyclerView, each row showing a short and a long name. At most one row is
 * highlighted: the one whose position equals selected. Callers move the highlight with
 * setSelected, which rebinds every row so the old one loses its colour. Taps are passed to an
 * outside OnItemClickListener with the row's current position.
 */
package cn.galberex.module.yiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;

import java.util.List;

/**
 * 该类功能：车牌号码省份展示内容适配器
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.MyViewHolder> {

    private Context context;
    private List<Province> content;
    private OnItemClickListener mOnItemClickListener;
    /**
     * -1 means no row is highlighted, because no position equals it. The constructor overrides it
     * with the caller's value.
     */
    private int selected = -1;

    public ProvinceAdapter(Context context, List<Province> content, int selected) {
        this.context = context;
        this.content = content;
        this.selected = selected;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_province, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.itemProvince_tvShort.setText(content.get(position).getProvinceShort());
        holder.itemProvince_tvLong.setText(content.get(position).getProvinceLong());
        if (selected == position) {
            holder.itemProvince_BG.setBackgroundResource(R.color.Red_DD485C);
        } else {
            // Resource 0 clears the background. This matters because recycled holders may still
            // carry the highlight from an earlier row.
            holder.itemProvince_BG.setBackgroundResource(0);
        }
        // Only rows bound while a listener is set get a click handler. Unlike CarListAdapter,
        // there is no long-click callback.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at tap time so the position is current even if rows shifted since
                    // binding.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemProvince_BG)
        LinearLayout itemProvince_BG;
        @BindView(R.id.itemProvince_tvShort)
        TextView itemProvince_tvShort;
        @BindView(R.id.itemProvince_tvLong)
        TextView itemProvince_tvLong;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 外界Activity监听点击事件的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
