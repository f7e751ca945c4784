/*
 * Adapts a list of DictionaryType entries to a RecyclerView, inflating one item_illegal_type row
 * per entry and showing only its name. A single OnItemClickListener, if set before rows are bound,
 * receives the row view and its current layout position on tap or long press; IllegalTypeActivity
 * uses the tap to pick a type.
 */
package cn.galberex.module.illegalreport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.DictionaryType;

import java.util.List;

public class IllegalTypeAdapter extends RecyclerView.Adapter<IllegalTypeAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference; getItemCount calls size() on it, so a null list throws.
     */
    private List<DictionaryType> content;
    private OnItemClickListener mOnItemClickListener;

    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Must be set before rows are bound, since onBindViewHolder attaches the click handlers only
     * when a listener exists.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public IllegalTypeAdapter(Context context, List<DictionaryType> content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_illegal_type, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Only the name is displayed; the code is read by the listener from its own list at tap
        // time.
        holder.itemIllegalType_tvIllegalType.setText(content.get(position).name);

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the position at click time keeps it in step with the row's current
                    // place in the list.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Consumes the long press so a tap is not reported for the same touch.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemIllegalType_tvIllegalType)
        TextView itemIllegalType_tvIllegalType;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
