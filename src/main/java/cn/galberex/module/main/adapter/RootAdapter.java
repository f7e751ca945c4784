/*
 * Shows RootItem entries in a RecyclerView, each row drawing the item's picture as a background
 * under its title. Rows are inflated from item_root, and binding reads the item at the bound
 * position. If a listener was set beforehand, binding also attaches handlers that report clicks
 * and long clicks on the row block with the holder's current layout position.
 */
package cn.galberex.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.module.main.entity.RootItem;

import java.util.List;

public class RootAdapter extends RecyclerView.Adapter<RootAdapter.MyViewHolder>{
    private Context context;
    private List<RootItem> rootItems;

    public RootAdapter(Context context, List<RootItem> rootItems) {
        this.context = context;
        this.rootItems = rootItems;
    }

    /**
     * Only rows bound after this is set get click handlers.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_root, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // getItemPic is used as a drawable resource id; an id of 0 leaves the container with no
        // background.
        holder.itemRoot_rlPic.setBackgroundResource(rootItems.get(position).getItemPic());
        holder.itemRoot_tvTitle.setText(rootItems.get(position).getTitle());

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemRoot_rlBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read at click time, so the reported position matches
                    // the row's current place in the list.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemRoot_rlBlock.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor; nothing here replaces that list.
        return rootItems.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.itemRoot_rlBlock)
        RelativeLayout itemRoot_rlBlock;
        @BindView(R.id.itemRoot_rlPic)
        RelativeLayout itemRoot_rlPic;
        @BindView(R.id.itemRoot_tvTitle)
        TextView itemRoot_tvTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);/// 一定要放在前面
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);
    }

}
