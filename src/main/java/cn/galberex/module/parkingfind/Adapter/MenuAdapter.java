/*
 * Feeds a list of getParkingFindInfo records into a swipe-menu RecyclerView, one row per record
 * showing address, parking time and remark, each passed through Utils.nullToString. The swipe
 * adapter inflates the row content in onCreateContentView and hands the real content view to
 * onCompatCreateViewHolder, which builds the holder around it. The listener set on the adapter is
 * copied into each holder when it is bound, and the holder reports its adapter position to that
 * listener when the row is tapped.
 */
package cn.galberex.module.parkingfind.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galberex.R;
import cn.galberex.entity.getParkingFindInfo;
import cn.galberex.module.parkingfind.Listener.OnItemClickListener;
import cn.galberex.utils.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

/**
 * Swipe-menu adapter listing the saved parking records: address, parking time and remark.
 */
public class MenuAdapter extends SwipeMenuAdapter<MenuAdapter.DefaultViewHolder> {

    private Context mContext;
    private List<getParkingFindInfo> datas;
    private OnItemClickListener mOnItemClickListener;

    public MenuAdapter(Context context, List<getParkingFindInfo> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index into it.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_parkingfind_record, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(datas.get(position));
        // Holders are recycled, so the listener is copied on every bind; a listener set after rows
        // are bound reaches those rows only at their next bind.
        holder.mOnItemClickListener = mOnItemClickListener;
    }

    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvAddress;
        TextView tvParkTime;
        TextView tvRemark;
        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.item_parkingfind_tvAddress);
            tvParkTime = itemView.findViewById(R.id.item_parkingfind_tvParkTime);
            tvRemark = itemView.findViewById(R.id.item_parkingfind_tvRemark);
            // The whole row is the click target, and the holder itself receives the click.
            itemView.setOnClickListener(this);
        }

        void setData(getParkingFindInfo info) {
            tvAddress.setText(Utils.nullToString(info.address));
            tvParkTime.setText(Utils.nullToString(info.park_Time));
            tvRemark.setText(Utils.nullToString(info.remark));
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the row's place in the current data, which can differ
                // from the drawn layout while updates are pending; RecyclerView returns
                // NO_POSITION (-1) when the row has none.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }
}
