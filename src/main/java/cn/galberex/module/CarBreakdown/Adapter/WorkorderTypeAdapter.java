/*
 * Shows dictionary entries as single-text rows in a RecyclerView and reports taps and long presses
 * to one optional listener. onCreateViewHolder inflates a row, and the holder binds its TextView.
 * onBindViewHolder writes the entry's name and, only when a listener is set at bind time, attaches
 * handlers that look up the row's current position. The list passed in is used as given, and its
 * size is the item count.
 */
package cn.galberex.module.CarBreakdown.Adapter;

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

public class WorkorderTypeAdapter extends RecyclerView.Adapter<WorkorderTypeAdapter.MyViewHolder> {

    private Context context;
    private List<DictionaryType> content;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public WorkorderTypeAdapter(Context context,List<DictionaryType> content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_workorder_type, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.itemworkorderType_tvworkorderType.setText(content.get(position).name);

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind call, so
                    // a row that has moved since binding reports where it is now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no ordinary click follows it.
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

        @BindView(R.id.itemworkorderType_tvworkorderType)
        TextView itemworkorderType_tvworkorderType;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
