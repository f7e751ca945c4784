/*
 * Shows ChargingPile stations as item_refuel_poi rows with a name, two park counts, an address, a
 * distance and a price area. Each bind copies one station's strings into the holder's views and
 * clears any view whose string is null. The list is held by reference from the constructor or
 * setList, and setList rebinds all rows. Row taps and price-area taps go to one
 * OnItemClickListener with the row's position at tap time.
 */
package cn.galberex.module.refuel.Adapter;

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
import cn.galberex.entity.ChargingPile;

import java.util.ArrayList;
import java.util.List;

public class RefuelPoiAdapter extends RecyclerView.Adapter<RefuelPoiAdapter.MyViewHolder> {

    /**
     * There is no default, so a null list from the constructor fails on the first getItemCount.
     */
    List<ChargingPile> datas;
    private Context mContext;
    private RefuelPoiAdapter.OnItemClickListener mOnItemClickListener;

    public RefuelPoiAdapter(Context context , List<ChargingPile> list){
        super();
        datas =list;
        mContext = context;
    }

    /**
     * Replaces the held list and redraws every row, since no finer change notification is given.
     */
    public void setList(ArrayList<ChargingPile> list){
        datas = list;
        notifyDataSetChanged();
    }

    /**
     * Both callbacks get the position read at tap time, not the position at bind time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemPriceClick(View view, int position);
    }

    /**
     * There is no listener by default, and the click handlers call it without a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView attaches the row itself, while parent supplies
        // the layout parameters.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refuel_poi , parent , false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each field, the two park counts too, is set when non-null and cleared otherwise, so a
        // recycled row shows no leftover text.
        if (datas.get(position).stationName!=null) {
            holder.refuelNameTextView.setText(datas.get(position).stationName);
        } else {
            holder.refuelNameTextView.setText("");
        }
        if (datas.get(position).bigParkNumsStr!=null) {
            holder.refuelFastUsageTextView.setText(datas.get(position).bigParkNumsStr);
        } else {
            holder.refuelFastUsageTextView.setText("");
        }
        if (datas.get(position).smallParkNumsStr!=null) {
            holder.refuelSlowUsageTextView.setText(datas.get(position).smallParkNumsStr);
        } else {
            holder.refuelSlowUsageTextView.setText("");
        }
        if (datas.get(position).address!=null) {
            holder.refuelAddressTextView.setText(datas.get(position).address);
        } else {
            holder.refuelAddressTextView.setText("");
        }
        if (datas.get(position).distanceStr!=null) {
            holder.refuelDistanceTextView.setText(datas.get(position).distanceStr);
        } else {
            holder.refuelDistanceTextView.setText("");
        }
        // The listener is recreated on every bind, and getLayoutPosition reflects moves made after
        // binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView, pos);
            }
        });
        // The RelativeLayout price area is passed as the clicked view to onItemPriceClick.
        holder.refuelPriceTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemPriceClick(holder.refuelPriceTextView, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the list held now.
        return datas.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refuel_name_TextView)
        TextView refuelNameTextView;
        @BindView(R.id.refuel_fast_usage_TextView)
        TextView refuelFastUsageTextView;
        @BindView(R.id.refuel_slow_usage_TextView)
        TextView refuelSlowUsageTextView;
        @BindView(R.id.refuel_address_TextView)
        TextView refuelAddressTextView;
        @BindView(R.id.refuel_distance_TextView)
        TextView refuelDistanceTextView;
        @BindView(R.id.refuel_price_TextView)
        RelativeLayout refuelPriceTextView;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this , view);
        }
    }
}
