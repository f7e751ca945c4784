/*
 * Shows one RecyclerView row per getMateDeportInfo item using the item_parking_poi layout. Each
 * row shows name, address, distance and unit, remaining count and total count. The adapter reads
 * from a list reference it shares with its owner, and setList swaps that reference and redraws
 * everything. A tap on a row's root layout is forwarded to the registered OnItemClickListener with
 * the row's current position.
 */
package cn.galberex.module.parkingFacilities.Adapter;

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
import cn.galberex.entity.getMateDeportInfo;

import java.util.ArrayList;
import java.util.List;

public class ParkingPoiAdapter extends RecyclerView.Adapter<ParkingPoiAdapter.MyViewHolder> {


    /**
     * The empty default is overwritten by the constructor argument, so the caller's list, not a
     * copy, is what getItemCount and onBindViewHolder read.
     */
    List<getMateDeportInfo> datas = new ArrayList<>();
    private Context mContext;

    public ParkingPoiAdapter(Context context, List<getMateDeportInfo> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    /**
     * Any change to the held list needs this call, or a notify call, before the rows reflect it.
     */
    public void setList(ArrayList<getMateDeportInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.parking_poi)
        LinearLayout parkingPoi;
        @BindView(R.id.parking_poi_name)
        TextView parkingPoiName;
        @BindView(R.id.parking_poi_addr)
        TextView parkingPoiAddr;
        @BindView(R.id.parking_poi_distance)
        TextView parkingPoiDistance;
        @BindView(R.id.parking_poi_distance_unit)
        TextView parkingPoiDistanceUnit;
        @BindView(R.id.parking_poi_floor)
        TextView parkingPoiFloor;
        @BindView(R.id.parking_poi_remaining)
        TextView parkingPoiRemaining;
        @BindView(R.id.parking_poi_sum)
        TextView parkingPoiSum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * No default listener exists; register one before rows can be tapped, since the click handler
     * calls it directly.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_parking_poi,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        //设置点击事件
        holder.parkingPoi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is taken when the tap occurs rather than captured at bind time. The
                // listener attached on each bind replaces the one left from the holder's previous
                // item.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView,pos);
            }
        });

        String parkingPoiName = datas.get(position).deportName== null ? "": datas.get(position).deportName;
        holder.parkingPoiName.setText(parkingPoiName);

        String parkingPoiAddr = datas.get(position).deportAddress== null ? "": datas.get(position).deportAddress;
        holder.parkingPoiAddr.setText(parkingPoiAddr);


        // Without a known location the distance shows as a dash, still labelled in metres.
        if(datas.get(position).isLoc) {

            float tempDistance = datas.get(position).distance;
            // Above 1000 metres the distance becomes kilometres with two decimals. For example,
            // 2345.0 gives 234.5, rounds to 235 and prints 2.35, while 2000 prints 2.0. Values up
            // to 1000 are rounded to whole metres, so 999.6 prints 1000.
            if(tempDistance > 1000) {
                float parkingPoiDistance = Math.round(tempDistance/1000.0f*100)/100.0f;
                holder.parkingPoiDistanceUnit.setText("公里");
                holder.parkingPoiDistance.setText("" + parkingPoiDistance);
            }
            else {
                float parkingPoiDistance = Math.round(tempDistance);
                holder.parkingPoiDistanceUnit.setText("米");
                holder.parkingPoiDistance.setText("" + (int)parkingPoiDistance);
            }

        }
        else {
            holder.parkingPoiDistanceUnit.setText("米");
            holder.parkingPoiDistance.setText("——");
        }


        String parkingPoiRemaining = datas.get(position).deportRestNum== null ? "": datas.get(position).deportRestNum;
        holder.parkingPoiRemaining.setText(parkingPoiRemaining);

        // The total is prefixed with a slash, for example "30" becomes "/30". A null or empty
        // total shows nothing.
        String parkingPoiSum = (datas.get(position).deportNum== null || datas.get(position).deportNum.equals("")) ? "": "/"+datas.get(position).deportNum;
        holder.parkingPoiSum.setText(parkingPoiSum);


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

}
