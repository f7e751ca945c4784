/*
 * Shows a list of IllegalReservation records as RecyclerView rows, filling text fields and
 * switching each row between a choice block and a state badge. onCreateViewHolder inflates
 * item_apply_handling_details, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder reads the record at the position and sets texts, drawables and visibilities
 * from isSignFor and nowSelected. Taps on the QianShou, JuQian and copy areas go to
 * OnItemClickListener with the row's layout position, but only if a listener was set when the row
 * was bound. seiList replaces the list and redraws every row.
 */
package cn.galberex.module.illegalOrder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.IllegalReservation;
import cn.galberex.utils.Utils;

import java.util.List;

public class ApplyHandlingDetailsAdapter extends RecyclerView.Adapter<ApplyHandlingDetailsAdapter.MyViewHolder> {

    private Context context;
    /**
     * The adapter keeps the caller's list itself, so getItemCount and onBindViewHolder read
     * whatever it holds when they run; it must not be null.
     */
    private List<IllegalReservation> datas;
    /**
     * When this is null, onBindViewHolder attaches no click handlers to the rows it binds.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Handlers read this field when tapped, so a new non-null listener also serves rows already
     * bound; rows bound while it was null get handlers only when they are rebound.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ApplyHandlingDetailsAdapter(Context context, List<IllegalReservation> list) {
        this.context = context;
        this.datas = list;
    }

    /**
     * Swaps in a new list and calls notifyDataSetChanged, so every visible row is rebound from it.
     */
    public void seiList(List<IllegalReservation> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row use the parent's layout parameters while
        // RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_handling_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Every text view is set on every bind, so a recycled row never keeps text from the record
        // it showed before.
        holder.itemDetailsMoney.setText(Utils.nullToString(datas.get(position).finesAmountStr));
        holder.itemDetailsAddress.setText(Utils.nullToString(datas.get(position).illegalAddress));
        holder.itemDetailsBehavior.setText(Utils.nullToString(datas.get(position).illegalBehavior));
        holder.itemDetailsCode.setText(Utils.nullToString(datas.get(position).illegalCode));
        holder.itemDetailsPenaltyDecision.setText(Utils.nullToString(datas.get(position).penaltyDecisionId));
        holder.itemDetailsTime.setText(Utils.nullToString(datas.get(position).illegalTime));
        holder.itemDetailsDealTime.setText(Utils.nullToString(datas.get(position).processingTime));

        // isSignFor picks the row layout. Each of the four branches sets the visibility of the
        // state badge, the choice block and both the copy and prompt areas, which recycled rows
        // need. The badge drawable is set only for 1 and 2, where the badge is shown.
        switch (datas.get(position).isSignFor) {
            case 0:// 未签收
                holder.itemApplyHandlingDetail_rlState.setVisibility(View.GONE);
                // nowSelected marks at most one of the two picture areas with anniu_xuanzhong. For
                // example, 2 gives QianShouPic anniu_weixuanzhong and JuQianPic anniu_xuanzhong,
                // while 0 or any unknown value leaves both unmarked.
                switch (datas.get(position).nowSelected) {
                    case 0://全未选择
                        holder.itemApplyHandlingDetail_rlQianShouPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                        holder.itemApplyHandlingDetail_rlJuQianPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                        break;
                    case 1://选签收

                        holder.itemApplyHandlingDetail_rlQianShouPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
                        holder.itemApplyHandlingDetail_rlJuQianPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                        break;
                    case 2://选拒签

                        holder.itemApplyHandlingDetail_rlQianShouPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                        holder.itemApplyHandlingDetail_rlJuQianPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
                        break;
                    default:
                        holder.itemApplyHandlingDetail_rlQianShouPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                        holder.itemApplyHandlingDetail_rlJuQianPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                        break;
                }
                // The choice block is visible only when isSignFor is 0.
                holder.itemApplyHandlingDetail_llConfirmBlock.setVisibility(View.VISIBLE);
                holder.itemDetailsPenaltyDecisionCopy.setVisibility(View.GONE);
                holder.itemDetailsPenaltyDecisionPrompt.setVisibility(View.GONE);


                break;
            case 1:// 已签收
                // isSignFor 1 is the only case that shows the copy and prompt areas.
                holder.itemApplyHandlingDetail_rlState.setBackgroundResource(R.drawable.icon_qianshou);
                holder.itemApplyHandlingDetail_rlState.setVisibility(View.VISIBLE);
                holder.itemApplyHandlingDetail_llConfirmBlock.setVisibility(View.GONE);
                holder.itemDetailsPenaltyDecisionCopy.setVisibility(View.VISIBLE);
                holder.itemDetailsPenaltyDecisionPrompt.setVisibility(View.VISIBLE);

                break;
            case 2://已拒签
                holder.itemApplyHandlingDetail_rlState.setBackgroundResource(R.drawable.icon_juqian);
                holder.itemApplyHandlingDetail_rlState.setVisibility(View.VISIBLE);
                holder.itemApplyHandlingDetail_llConfirmBlock.setVisibility(View.GONE);
                holder.itemDetailsPenaltyDecisionCopy.setVisibility(View.GONE);
                holder.itemDetailsPenaltyDecisionPrompt.setVisibility(View.GONE);

                break;
            // Any value outside 0 to 2 hides the badge, the choice block and the copy and prompt
            // areas.
            default:
                holder.itemApplyHandlingDetail_rlState.setVisibility(View.GONE);
                holder.itemApplyHandlingDetail_llConfirmBlock.setVisibility(View.GONE);
                holder.itemDetailsPenaltyDecisionCopy.setVisibility(View.GONE);
                holder.itemDetailsPenaltyDecisionPrompt.setVisibility(View.GONE);
                break;
        }

        // Handlers are set again on each bind, replacing those a recycled row had.
        if (mOnItemClickListener != null) {
            holder.itemApplyHandlingDetail_llQianShou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped rather than taken from the bind call, since
                    // the row may have moved since it was bound.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemQianShouClick(holder.itemApplyHandlingDetail_llQianShou, layoutPosition);
                }
            });
            holder.itemApplyHandlingDetail_llJuQian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemJuQianClick(holder.itemApplyHandlingDetail_llJuQian, layoutPosition);
                }
            });
            holder.itemDetailsPenaltyDecisionCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemCopyClick(holder.itemDetailsPenaltyDecisionCopy, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the views of one row; ButterKnife.bind fills the annotated fields through
     * ApplyHandlingDetailsAdapter$MyViewHolder_ViewBinding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_details_money)
        TextView itemDetailsMoney;

        @BindView(R.id.item_details_penalty_decision_copy)
        RelativeLayout itemDetailsPenaltyDecisionCopy;

        @BindView(R.id.item_details_penalty_decision_prompt)
        RelativeLayout itemDetailsPenaltyDecisionPrompt;
        @BindView(R.id.item_details_penalty_decision)
        TextView itemDetailsPenaltyDecision;

        @BindView(R.id.item_details_code)
        TextView itemDetailsCode;
        @BindView(R.id.item_details_behavior)
        TextView itemDetailsBehavior;
        @BindView(R.id.item_details_time)
        TextView itemDetailsTime;
        @BindView(R.id.item_details_address)
        TextView itemDetailsAddress;
        @BindView(R.id.item_details_deal_time)
        TextView itemDetailsDealTime;
        @BindView(R.id.itemApplyHandlingDetail_rlState)
        RelativeLayout itemApplyHandlingDetail_rlState;
        @BindView(R.id.itemApplyHandlingDetail_llConfirmBlock)
        LinearLayout itemApplyHandlingDetail_llConfirmBlock;
        @BindView(R.id.itemApplyHandlingDetail_llQianShou)
        LinearLayout itemApplyHandlingDetail_llQianShou;
        @BindView(R.id.itemApplyHandlingDetail_rlQianShouPic)
        RelativeLayout itemApplyHandlingDetail_rlQianShouPic;
        @BindView(R.id.itemApplyHandlingDetail_llJuQian)
        LinearLayout itemApplyHandlingDetail_llJuQian;
        @BindView(R.id.itemApplyHandlingDetail_rlJuQianPic)
        RelativeLayout itemApplyHandlingDetail_rlJuQianPic;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method gets the tapped area and the row's layout position, which indexes the adapter's
     * list.
     */
    public interface OnItemClickListener {
        void onItemQianShouClick(View view, int i);
        void onItemJuQianClick(View view, int i);
        void onItemCopyClick(View view, int i);
    }
}
