/*
 * Shows one list row per EventInfoCars entry, each with up to three labelled values: phone,
 * realName and hphm. onCreateViewHolder inflates item_caution_detail, and the MyViewHolder
 * constructor fills the holder's view fields through ButterKnife.bind. onBindViewHolder then
 * writes into them for a given position. For each of the three values, an empty string hides that
 * value's row. Otherwise a label picked by position is set, the value is shown, and the row is
 * made visible. The adapter keeps the caller's list itself rather than a copy, and getItemCount
 * reads its size on each call.
 */
package cn.galberex.module.dealAccident.adapter;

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
import cn.galberex.entity.EventInfoCars;

import java.util.List;

public class CautionDetailAdapter  extends RecyclerView.Adapter<CautionDetailAdapter.MyViewHolder> {
    /**
     * The caller's list, stored as given. Its size decides the row count and its elements supply
     * every bound value.
     */
    private List<EventInfoCars> eventInfoCars;
    private Context context;

    public CautionDetailAdapter(Context context, List<EventInfoCars>eventInfoCars){
        this.context = context;
        this.eventInfoCars = eventInfoCars;
    }
    @NonNull
    @Override
    public CautionDetailAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's root layout parameters apply.
        return new CautionDetailAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_caution_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CautionDetailAdapter.MyViewHolder holder, int position) {
        String otherSideTelNum = eventInfoCars.get(position).phone;
        // A value counts as absent only when it equals the empty string. In that case the whole
        // row is hidden and its label TextView is left as it was.
        if(otherSideTelNum.equals("")){
            holder.itemCautionDetail_rlOtherSideTelNum.setVisibility(View.GONE);
        }else{
            // Positions 0 to 3 get ordinal labels and any later position gets the generic one. For
            // example, position 2 shows Public_OtherSideTelNumThird, while position 5 shows
            // Public_OtherSideTelNum.
            switch (position) {
                case 0:
                    holder.itemCautionDetail_tvPhone.setText(context.getString(R.string.Public_OtherSideTelNumFirst));
                    break;
                case 1:
                    holder.itemCautionDetail_tvPhone.setText(context.getString(R.string.Public_OtherSideTelNumSecond));
                    break;
                case 2:
                    holder.itemCautionDetail_tvPhone.setText(context.getString(R.string.Public_OtherSideTelNumThird));
                    break;
                case 3:
                    holder.itemCautionDetail_tvPhone.setText(context.getString(R.string.Public_OtherSideTelNumFourth));
                    break;
                default:
                    holder.itemCautionDetail_tvPhone.setText(context.getString(R.string.Public_OtherSideTelNum));
                    break;
            }
            holder.itemCautionDetail_tvOtherSideTelNum.setText(otherSideTelNum);
            // VISIBLE must be set explicitly because holders are recycled. A row hidden while
            // bound to an entry with an empty phone would otherwise stay hidden for this entry.
            holder.itemCautionDetail_rlOtherSideTelNum.setVisibility(View.VISIBLE);
        }
        // Same rule as the phone row: empty hides the row, and otherwise the label is picked by
        // position before the value is shown.
        String otherSideName = eventInfoCars.get(position).realName;
        if(otherSideName.equals("")){
            holder.itemCautionDetail_rlOtherSideName.setVisibility(View.GONE);
        }else{
            switch (position){
                case 0:
                    holder.itemCautionDetail_tvName.setText(context.getString(R.string.Public_OtherSideNameFirst));
                    break;
                case 1:
                    holder.itemCautionDetail_tvName.setText(context.getString(R.string.Public_OtherSideNameSecond));
                    break;
                case 2:
                    holder.itemCautionDetail_tvName.setText(context.getString(R.string.Public_OtherSideNameThird));
                    break;
                case 3:
                    holder.itemCautionDetail_tvName.setText(context.getString(R.string.Public_OtherSideNameFourth));
                    break;
                default:
                    holder.itemCautionDetail_tvName.setText(context.getString(R.string.Public_OtherSideName));
                    break;
            }
            holder.itemCautionDetail_tvOtherSideName.setText(otherSideName);
            holder.itemCautionDetail_rlOtherSideName.setVisibility(View.VISIBLE);
        }
        // Same pattern again for the car number held in hphm, using the CarNum labels.
        String otherSideCarNum = eventInfoCars.get(position).hphm;
        if(otherSideCarNum.equals("")){
            holder.itemCautionDetail_rlOtherSideCarNum.setVisibility(View.GONE);
        }else {
            switch (position) {
                case 0:
                    holder.itemCautionDetail_tvCarNum.setText(context.getString(R.string.Public_OtherSideCarNumFirst));
                    break;
                case 1:
                    holder.itemCautionDetail_tvCarNum.setText(context.getString(R.string.Public_OtherSideCarNumSecond));
                    break;
                case 2:
                    holder.itemCautionDetail_tvCarNum.setText(context.getString(R.string.Public_OtherSideCarNumThird));
                    break;
                case 3:
                    holder.itemCautionDetail_tvCarNum.setText(context.getString(R.string.Public_OtherSideCarNumFourth));
                    break;
                default:
                    holder.itemCautionDetail_tvCarNum.setText(context.getString(R.string.Public_OtherSideCarNum));
                    break;
            }
            holder.itemCautionDetail_tvOtherSideCarNum.setText(otherSideCarNum);
            holder.itemCautionDetail_rlOtherSideCarNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return eventInfoCars.size();
    }

    /**
     * Inner, non-static holder for one row. Its annotated fields are filled by
     * CautionDetailAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemCautionDetail_tvPhone)
        TextView itemCautionDetail_tvPhone;
        @BindView(R.id.itemCautionDetail_tvName)
        TextView itemCautionDetail_tvName;
        @BindView(R.id.itemCautionDetail_tvCarNum)
        TextView itemCautionDetail_tvCarNum;
        @BindView(R.id.itemCautionDetail_rlOtherSideTelNum)
        RelativeLayout itemCautionDetail_rlOtherSideTelNum;
        @BindView(R.id.itemCautionDetail_tvOtherSideTelNum)
        TextView itemCautionDetail_tvOtherSideTelNum;
        @BindView(R.id.itemCautionDetail_rlOtherSideName)
        RelativeLayout itemCautionDetail_rlOtherSideName;
        @BindView(R.id.itemCautionDetail_tvOtherSideName)
        TextView itemCautionDetail_tvOtherSideName;
        @BindView(R.id.itemCautionDetail_rlOtherSideCarNum)
        RelativeLayout itemCautionDetail_rlOtherSideCarNum;
        @BindView(R.id.itemCautionDetail_tvOtherSideCarNum)
        TextView itemCautionDetail_tvOtherSideCarNum;


        public MyViewHolder(View view) {
            super(view);
            // Binds the annotated fields to views inside this row. The returned Unbinder is
            // discarded, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, view);
        }
    }
}
