/*
 * Shows accident type choices as rows with an icon and a label, and reports taps to one listener.
 * The icon is picked by row position, not by anything in the item, so the list order must follow
 * the order of the four icon pairs. Each pair has one drawable for the selected state and one for
 * the unselected state. The adapter never changes an item's selection; the caller flips isSelected
 * and then calls setList to redraw.
 */
package cn.galberex.module.roadStateReport.shigu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.module.roadStateReport.shigu.entity.SelectTypeItem;

import java.util.List;

public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.MyViewHolder> {
    private TypeAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private List<SelectTypeItem> datas;
    private Context context;

    public TypeAdapter(Context context, List<SelectTypeItem> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the list and redraws all rows. This is also the refresh path after the caller has
     * changed selection flags in place.
     */
    public void setList( List<SelectTypeItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public TypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TypeAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_type_info, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TypeAdapter.MyViewHolder holder, int position) {
        if (datas != null) {
            // Each case chooses between a selected and an unselected drawable for one fixed slot.
            // For example, position 2 gets jtb_icn_sgz when isSelected is true and jtb_icn_sgzh
            // when it is false. Rows at position 4 or later fall to the default branch and have no
            // icon set here.
            switch (position) {
                case 0:
                    if (datas.get(position).isSelected) {
                        holder.shiguTypePng.setBackgroundResource(R.drawable.jtb_icn_sg_new);
                    } else {
                        holder.shiguTypePng.setBackgroundResource(R.drawable.jtb_icn_sgh);
                    }
                    break;
                case 1:
                    if (datas.get(position).isSelected) {
                        holder.shiguTypePng.setBackgroundResource(R.drawable.jtb_icn_yd_new);
                    } else {
                        holder.shiguTypePng.setBackgroundResource(R.drawable.jtb_icn_ydh);
                    }
                    break;
                case 2:
                    if (datas.get(position).isSelected) {
                        holder.shiguTypePng.setBackgroundResource(R.drawable.jtb_icn_sgz);
                    } else {
                        holder.shiguTypePng.setBackgroundResource(R.drawable.jtb_icn_sgzh);
                    }
                    break;
                case 3:
                    if (datas.get(position).isSelected) {
                        holder.shiguTypePng.setBackgroundResource(R.drawable.jtb_icn_js);
                    } else {
                        holder.shiguTypePng.setBackgroundResource(R.drawable.jtb_icn_jsh);
                    }
                    break;
                default:
                    break;
            }
            // The label comes from the item's typeNote at every position, including positions that
            // have no icon case.
            holder.shiguTypeTv.setText(datas.get(position).typeNote);

            // The listener has to be set before binding. A row bound without it gets a click
            // handler only on a later bind.
            if (mOnItemClickListener != null) {
                //为ItemView设置监听器
                holder.shiguType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken when the tap happens, so it matches the row's
                        // current place even if the list has shifted since binding.
                        int position = holder.getLayoutPosition();//可以拿到当前下标
                        mOnItemClickListener.onItemClick(holder.itemView, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * ButterKnife.bind in the constructor fills all three fields before the holder is first bound.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shigu_type)
        RelativeLayout shiguType;
        @BindView(R.id.shigu_type_png)
        RelativeLayout shiguTypePng;
        @BindView(R.id.shigu_type_tv)
        TextView shiguTypeTv;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item点击监听的接口
     */
    public interface OnItemClickListener {
        /**
         * view is the row's whole item view, and position is its layout position at the moment of
         * the tap.
         */
        void onItemClick(View view, int position);
    }
}
