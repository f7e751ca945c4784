/*
 * Feeds a RecyclerView with one row per getDeportInfo item, showing name, address, a distance with
 * its unit, a remaining count and a total count. The adapter keeps a reference to the caller's
 * list, so rows change only after setList or a notify call. onCreateViewHolder inflates
 * item_parking_poi and binds its views. onBindViewHolder fills them from datas at the given
 * position and routes a tap on the row to the listener registered through setOnItemClickListener.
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
import cn.galberex.entity.getDeportInfo;

import java.util.ArrayList;
import java.util.List;

public class AllParkingPoiAdapter extends RecyclerView.Adapter<AllParkingPoiAdapter.MyViewHolder> {


    /**
     * Same list object the caller passed in, not a copy. getItemCount reads its size, so it must
     * be non-null before the RecyclerView asks for items.
     */
    List<getDeportInfo> datas;
    private Context mContext;

    public AllParkingPoiAdapter(Context context, List<getDeportInfo> datas) {
        this.datas = datas;
        this.mContext = context;
    }

    /**
     * Replaces the held list and redraws every row. Passing the list already held only forces a
     * full redraw.
     */
    public void setList(ArrayList<getDeportInfo> datas) {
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
     * Must be set before any row is tapped, because the click handler calls it without a check.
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
                // Each rebind of a recycled holder replaces its listener. The position is read
                // when the tap happens, so the reported index is where the row sits now, not the
                // position captured at bind time.
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView,pos);
            }
        });

        // A null name or address is shown as empty text, so a recycled row never keeps the
        // previous item's text.
        String parkingPoiName = datas.get(position).deportName== null ? "": datas.get(position).deportName;
        holder.parkingPoiName.setText(parkingPoiName);

        String parkingPoiAddr = datas.get(position).deportAddress== null ? "": datas.get(position).deportAddress;
        holder.parkingPoiAddr.setText(parkingPoiAddr);


        // When isLoc is false no distance is known: the row shows a dash with the metre unit.
        if(datas.get(position).isLoc) {

            float tempDistance = datas.get(position).distance;
            // Distances above 1000 are shown in kilometres, rounded to two decimals. For example,
            // 1534.6 scales to 153.46, rounds to 153 and prints 1.53. Exactly 1000 stays in the
            // metre branch and prints 1000.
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

        // A null or empty total leaves the text empty. Otherwise the total gets a leading slash,
        // so "12" prints "/12".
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
