/*
 * Shows a list of strings as single-line rows using the platform's simple_list_item_1 layout, and
 * reports row taps by position to an optional OnItemClickListener. The adapter keeps the caller's
 * list object itself, so the caller must change that list and then notify the adapter.
 */
package cn.galberex.module.Preferential.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galberex.module.parkingfind.Listener.OnItemClickListener;

import java.util.List;

/**
 * One text row per offer, in list order.
 */
public class MorePreferentialAdapter extends RecyclerView.Adapter<MorePreferentialAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> datas;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is stored by reference, not copied, so getItemCount and onBindViewHolder always
     * read its current contents.
     */
    public MorePreferentialAdapter(Context context, List<String> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform layout holds one TextView with id android.R.id.text1, which is looked up
        // again in MyViewHolder.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.text.setText(datas.get(position));
        // A new click listener replaces the old one on every bind, so a recycled row never reports
        // the position of the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the click happens, not when the row was bound. It
                    // can be RecyclerView.NO_POSITION while an update is pending, and it is passed
                    // on unchanged.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
