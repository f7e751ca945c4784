/*
 * Shows IllegalReservationList records in a RecyclerView, each row with an optional heading, car
 * number, time and a coloured state label. onCreateViewHolder inflates item_illegal_apply_record,
 * and MyViewHolder binds its views through ButterKnife. onBindViewHolder shows the heading only
 * where applyTime1 differs from the record before it, so equal values must sit next to each other
 * in the list to share one heading. It then turns the state string into a code, and the code into
 * two background colours and a label. Click and long click report the row's layout position to
 * OnItemClickListener, if one was set when the row was bound.
 */
package cn.galberex.module.illegalOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.IllegalReservationList;

import java.util.ArrayList;

public class IllegalApplyRecordAdapter extends RecyclerView.Adapter<IllegalApplyRecordAdapter.MyViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The caller's list object, read directly by getItemCount and onBindViewHolder; it must not be
     * null.
     */
    private ArrayList<IllegalReservationList> datas;

    public IllegalApplyRecordAdapter(Context mContext, ArrayList<IllegalReservationList> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Replaces the list and rebinds all visible rows through notifyDataSetChanged.
     */
    public void setList(ArrayList<IllegalReservationList> datas) {
        this.datas = datas;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(IllegalApplyRecordAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_illegal_apply_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The heading shows on row 0 and wherever applyTime1 differs from the previous record's.
        // For values A, A, B it shows on rows 0 and 2 and is hidden on row 1.
        if (datas.get(position).applyTime1 != null) {
            if (position == 0) {
                holder.itemIllegalApplyRecordTvYearCase.setVisibility(View.VISIBLE);
            } else {
                // A null applyTime1 on the previous record counts as different, since equals
                // returns false for null.
                if (!datas.get(position).applyTime1.equals(datas.get(position - 1).applyTime1)) {
                    holder.itemIllegalApplyRecordTvYearCase.setVisibility(View.VISIBLE);
                } else {
                    holder.itemIllegalApplyRecordTvYearCase.setVisibility(View.GONE);
                }
            }
            holder.itemIllegalApplyRecord_tvYear.setText(datas.get(position).applyTime1);

        } else {
            // A null applyTime1 hides the heading; the year text is left as it was.
            holder.itemIllegalApplyRecordTvYearCase.setVisibility(View.GONE);
        }

        // When carNumber or applyTime2 is null, that TextView keeps the text it already had.
        if (datas.get(position).carNumber != null) {
            holder.itemIllegalApplyRecord_tvCarNo.setText(datas.get(position).carNumber);
        }

        if (datas.get(position).applyTime2 != null) {
            holder.itemIllegalApplyRecord_tvTime.setText(datas.get(position).applyTime2);
        }

        // State strings 1 to 5 map to codes 0 to 4, 6 maps to 6 and 7 maps to 5; anything else,
        // including null, gives -1.
        int switchNo;
        // A null state is switched on as an empty string, so it falls to the default case.
        switch (datas.get(position).state == null ? "" : datas.get(position).state) {
            case "1":
                switchNo = 0;
                break;
            case "2":
                switchNo = 1;
                break;
            case "3":
                switchNo = 2;
                break;
            case "4":
                switchNo = 3;
                break;
            case "5":
                switchNo = 4;
                break;
            case "6":
                switchNo = 6;
                break;
            case "7":
                switchNo = 5;
                break;
            default:
                switchNo=-1;
                break;
        }
        // Every case sets both backgrounds and the label, so a recycled row shows nothing of its
        // former state.
        switch (switchNo) {
            case 0:
                holder.itemIllegalApplyRecord_rlLeftState.setBackgroundResource(R.color.Blue_27AADE);
                holder.itemIllegalApplyRecord_tvRightState.setText("审核\n通过");
                holder.itemIllegalApplyRecord_rlRightState.setBackgroundResource(R.color.Blue_27AADE);
                break;
            case 1:
                holder.itemIllegalApplyRecord_rlLeftState.setBackgroundResource(R.color.Yellow_EEBD47);
                holder.itemIllegalApplyRecord_tvRightState.setText("审核\n不通过");
                holder.itemIllegalApplyRecord_rlRightState.setBackgroundResource(R.color.Yellow_EEBD47);
                break;
            case 2:
                holder.itemIllegalApplyRecord_rlLeftState.setBackgroundResource(R.color.Green_BAD047);
                holder.itemIllegalApplyRecord_tvRightState.setText("待处理");
                holder.itemIllegalApplyRecord_rlRightState.setBackgroundResource(R.color.Green_BAD047);
                break;
            case 3:
                holder.itemIllegalApplyRecord_rlLeftState.setBackgroundResource(R.color.Red_D15232);
                holder.itemIllegalApplyRecord_tvRightState.setText("预约\n失败");
                holder.itemIllegalApplyRecord_rlRightState.setBackgroundResource(R.color.Red_D15232);

                break;
            // Codes 5 and 4 share one look, so states 7 and 5 show the same label and colour.
            case 5:
            case 4:
                holder.itemIllegalApplyRecord_rlLeftState.setBackgroundResource(R.color.Red_D7773D);
                holder.itemIllegalApplyRecord_tvRightState.setText("处理\n成功");
                holder.itemIllegalApplyRecord_rlRightState.setBackgroundResource(R.color.Red_D7773D);
                break;
            case 6:
                holder.itemIllegalApplyRecord_rlLeftState.setBackgroundResource(R.color.Blue_3FADAA);
                holder.itemIllegalApplyRecord_tvRightState.setText("已办结");
                holder.itemIllegalApplyRecord_rlRightState.setBackgroundResource(R.color.Blue_3FADAA);
                break;
            // Code -1 uses the same colour as code 0 but its own label.
            default:
                holder.itemIllegalApplyRecord_rlLeftState.setBackgroundResource(R.color.Blue_27AADE);
                holder.itemIllegalApplyRecord_tvRightState.setText("申请\n提交");
                holder.itemIllegalApplyRecord_rlRightState.setBackgroundResource(R.color.Blue_27AADE);
                break;
        }

        if (mOnItemClickListener != null) {
            // Set again on each bind, replacing the handlers of a recycled row; the position is
            // read at tap time because the row may have moved.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind through
     * IllegalApplyRecordAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemIllegalApplyRecord_tvYear_case)
        RelativeLayout itemIllegalApplyRecordTvYearCase;
        @BindView(R.id.itemIllegalApplyRecord_tvYear)
        TextView itemIllegalApplyRecord_tvYear;
        @BindView(R.id.itemIllegalApplyRecord_rlLeftState)
        RelativeLayout itemIllegalApplyRecord_rlLeftState;
        @BindView(R.id.itemIllegalApplyRecord_rlRightState)
        RelativeLayout itemIllegalApplyRecord_rlRightState;
        @BindView(R.id.itemIllegalApplyRecord_tvRightState)
        TextView itemIllegalApplyRecord_tvRightState;
        @BindView(R.id.itemIllegalApplyRecord_tvTime)
        TextView itemIllegalApplyRecord_tvTime;
        @BindView(R.id.itemIllegalApplyRecord_tvCarNo)
        TextView itemIllegalApplyRecord_tvCarNo;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Both methods get the row's root view and its layout position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int i);
        void onItemLongClick(View view, int i);
    }
}
