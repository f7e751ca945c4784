/*
 * Shows a list of ChargingPile stations as item_refuel_poi rows, each with a name, two park
 * counts, an address, a distance and a price area. The list comes from the constructor or from
 * setList, and the adapter holds it by reference rather than copying it. onBindViewHolder copies
 * one station's strings into a holder whose views ButterKnife has bound. Taps on a row or on its
 * price area go to the single OnItemClickListener with the row's position at tap time.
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

public class AllRefuelPoiAdapter extends RecyclerView.Adapter<AllRefuelPoiAdapter.MyViewHolder> {

    /**
     * This empty list is always replaced in the constructor, so the caller's list alone decides
     * the rows.
     */
    List<ChargingPile> datas = new ArrayList<>();
    private Context mContext;
    private AllRefuelPoiAdapter.OnItemClickListener mOnItemClickListener;

    public AllRefuelPoiAdapter(Context context , List<ChargingPile> list){
        super();
        datas =list;
        mContext = context;
    }

    /**
     * Swaps the reference, not the contents, then asks the RecyclerView to rebind every row
     * because no finer change is known.
     */
    public void setList(ArrayList<ChargingPile> list){
        datas = list;
        notifyDataSetChanged();
    }

    /**
     * One listener serves both whole-row taps and taps on the price area.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemPriceClick(View view, int position);
    }

    public void setOnItemClickListener(AllRefuelPoiAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public AllRefuelPoiAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself, while parent still
        // lets the layout's size parameters apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refuel_poi , parent , false);
        return new AllRefuelPoiAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllRefuelPoiAdapter.MyViewHolder holder, int position) {
        // Null fields are cleared, so a recycled row does not keep the previous station's text for
        // that view.
        if (datas.get(position).stationName!=null) {
            holder.refuelNameTextView.setText(datas.get(position).stationName);
        } else {
            holder.refuelNameTextView.setText("");
        }
        // Like the other fields, the two park counts are set even when null, which clears the
        // view.
        holder.refuelFastUsageTextView.setText(datas.get(position).bigParkNumsStr);
        holder.refuelSlowUsageTextView.setText(datas.get(position).smallParkNumsStr);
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
        // A fresh listener is set on each bind and reads getLayoutPosition at click time, so a row
        // that has moved reports its current place. mOnItemClickListener is not null-checked, so
        // it has to be set before a row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView, pos);
            }
        });
        // The price area, a RelativeLayout, is passed as the clicked view.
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
        // The count follows whichever list is held now, so any change must go through setList for
        // the rows to be rebound.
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
