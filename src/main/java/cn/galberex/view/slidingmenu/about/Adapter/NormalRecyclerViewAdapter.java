/*
 * Fills RecyclerView rows from a list of HistoryVersionInfo using the platform two-line list item,
 * with the version in the first line and the info in the second. The list is kept by reference, so
 * a caller that changes it must notify the adapter.
 */
package cn.galberex.view.slidingmenu.about.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galberex.entity.HistoryVersionInfo;

import java.util.List;

/**
 * Version history rows: the version heading (hidden when empty, for further items of the release
 * above) and the item text.
 */
public class NormalRecyclerViewAdapter extends RecyclerView.Adapter<NormalRecyclerViewAdapter.MyViewHolder> {

    private Context mContext;
    private List<HistoryVersionInfo> datas;

    public NormalRecyclerViewAdapter(Context context, List<HistoryVersionInfo> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String version = datas.get(position).version;
        // Visibility is set on every bind because recycled rows keep the previous row's state;
        // null and the empty string both hide the line.
        holder.tvVersion.setVisibility(version == null || version.equals("") ? View.GONE : View.VISIBLE);
        holder.tvVersion.setText(version);
        holder.tvInfo.setText(datas.get(position).info);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvVersion;
        TextView tvInfo;

        public MyViewHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the two lines of simple_list_item_2.
            tvVersion = itemView.findViewById(android.R.id.text1);
            tvInfo = itemView.findViewById(android.R.id.text2);
        }
    }
}
