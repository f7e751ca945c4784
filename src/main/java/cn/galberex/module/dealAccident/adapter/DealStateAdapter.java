/*
 * Shows a list of EventList records as item_deal_state rows in a RecyclerView, with optional click
 * and long-click callbacks. onCreateViewHolder inflates a row, and the MyViewHolder constructor
 * has ButterKnife fill its view fields. onBindViewHolder then picks an icon, a type label and
 * status text from dealType, and fills the car-number slots according to the size of
 * eventInfoCars. The list passed to the constructor is stored by reference, so getItemCount and
 * binding reflect whatever that list holds at the time.
 */
package cn.galberex.module.dealAccident.adapter;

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
import cn.galberex.entity.EventInfoCars;
import cn.galberex.entity.EventList;

import java.util.List;

public class DealStateAdapter extends RecyclerView.Adapter<DealStateAdapter.MyViewHolder> {

    /**
     * Null until setOnItemClickListener is called. It is checked only when a row is bound.
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Handlers attached earlier read this field when they fire, so a new non-null listener takes
     * effect for them at once. Rows bound while the field was null get no handler until they are
     * bound again.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private Context context;
    private List<EventList> eventLists;

    /**
     * eventLists must be non-null. Because it is kept as given, changes to it need a notify call
     * on this adapter before the rows refresh.
     */
    public DealStateAdapter(Context context, List<EventList> eventLists) {
        this.context = context;
        this.eventLists = eventLists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView attaches the row itself, while the parent
        // still supplies the layout params.
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_deal_state, parent, false));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Only dealType 0, 1 and 2 set the icon and both labels. Any other value leaves whatever a
        // recycled holder showed for its previous item.
        switch (eventLists.get(position).dealType){
            //事故报警
            case 0:
                holder.itemDealState_rlPic.setBackgroundResource(R.drawable.jtb_icn_alarm);
                holder.itemDealState_tvType.setText("事故报警");
                holder.itemDealState_tvState.setText(eventLists.get(position).stateDetailName);
                break;
            //私了
            case 1:
                holder.itemDealState_rlPic.setBackgroundResource(R.drawable.jtb_icn_private);
                holder.itemDealState_tvType.setText("私了");
                // The status is cleared rather than left alone, because the holder may be recycled
                // from a row that showed a state.
                holder.itemDealState_tvState.setText("");
                break;
            //快处理赔
            case 2:
                holder.itemDealState_rlPic.setBackgroundResource(R.drawable.jtb_icn_quick);
                holder.itemDealState_tvType.setText("快处理赔");
                // recType 0 shows a fixed prompt instead of stateName. Any other recType shows
                // stateName.
                if (eventLists.get(position).recType==0){
                    holder.itemDealState_tvState.setText("去完善");
                }else {
                    holder.itemDealState_tvState.setText(eventLists.get(position).stateName);
                }
                break;
        }
        holder.itemDealState_tvTime.setText(eventLists.get(position).warnTime);
        holder.itemDealState_tvPosition.setText(eventLists.get(position).address);
        // Throws if eventInfoCars is null. Counts of 0 to 2 use the first block; 3 or 4 switch to
        // the second block, which shows a fixed label and only the first plate. A count above 4
        // matches no case, so the recycled row keeps its previous visibility and text.
        int carCounts = eventLists.get(position).eventInfoCars.size();
        List<EventInfoCars> eventInfoCars = eventLists.get(position).eventInfoCars;
        switch (carCounts) {
            // With an empty list, every plate field is cleared so that no plate from a recycled
            // row remains.
            case 0:
                holder.itemDealState_rlOtherOne.setVisibility(View.VISIBLE);
                holder.itemDealState_rlOtherTwo.setVisibility(View.INVISIBLE);
                holder.itemDealState_tvMyCarNo.setText("");
                holder.itemDealState_tvMyOtherCarNo.setText("");
                holder.itemDealState_tvMyOtherTwoCarNo.setText("");
                break;
            case 1:
                holder.itemDealState_rlOtherOne.setVisibility(View.VISIBLE);
                holder.itemDealState_rlOtherTwo.setVisibility(View.INVISIBLE);
                holder.itemDealState_tvMyCarNo.setText(eventInfoCars.get(0).hphm);
                holder.itemDealState_tvMyOtherCarNo.setText("");
                holder.itemDealState_tvMyOtherTwoCarNo.setText("");
                break;
            // With two cars, element 0's hphm goes to the own-car field and element 1's hphm goes
            // to the other-car field.
            case 2:
                holder.itemDealState_rlOtherOne.setVisibility(View.VISIBLE);
                holder.itemDealState_rlOtherTwo.setVisibility(View.INVISIBLE);
                holder.itemDealState_tvMyCarNo.setText(eventInfoCars.get(0).hphm);
                holder.itemDealState_tvMyOtherCarNo.setText(eventInfoCars.get(1).hphm);
                holder.itemDealState_tvMyOtherTwoCarNo.setText("");
                break;
            case 3:
                // With three cars, only element 0's plate is shown. The other two are represented
                // by the fixed label in the second block instead of by their plates.
                holder.itemDealState_rlOtherOne.setVisibility(View.INVISIBLE);
                holder.itemDealState_rlOtherTwo.setVisibility(View.VISIBLE);
                holder.itemDealState_tvMyCarNo.setText(eventInfoCars.get(0).hphm);
                holder.itemDealState_tvMyOtherCarNo.setText("");
                holder.itemDealState_tvMyOtherTwoCarNo.setText("两辆");
                break;

            case 4:
                holder.itemDealState_rlOtherOne.setVisibility(View.INVISIBLE);
                holder.itemDealState_rlOtherTwo.setVisibility(View.VISIBLE);
                holder.itemDealState_tvMyCarNo.setText(eventInfoCars.get(0).hphm);
                holder.itemDealState_tvMyOtherCarNo.setText("");
                holder.itemDealState_tvMyOtherTwoCarNo.setText("三辆");
                break;
        }
        // Handlers are attached only while a listener exists. A recycled holder bound now keeps
        // any handlers it received in an earlier bind.
        if (mOnItemClickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at click time rather than the bind-time position, so a
                    // row that has moved since binding reports where it is now.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView,position);
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return eventLists.size();
    }


    /**
     * This is an inner class, so each holder keeps a reference to its adapter. The fields stay
     * non-private because DealStateAdapter$MyViewHolder_ViewBinding assigns them directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemDealState_rlPic)
        RelativeLayout itemDealState_rlPic;
        @BindView(R.id.itemDealState_tvType)
        TextView itemDealState_tvType;
        @BindView(R.id.itemDealState_tvState)
        TextView itemDealState_tvState;
        @BindView(R.id.itemDealState_tvMyCarNo)
        TextView itemDealState_tvMyCarNo;
        @BindView(R.id.itemDealState_rlOtherOne)
        RelativeLayout itemDealState_rlOtherOne;
        @BindView(R.id.itemDealState_rlMyOtherCarNo)
        RelativeLayout itemDealState_rlMyOtherCarNo;
        @BindView(R.id.itemDealState_tvMyOtherCarNo)
        TextView itemDealState_tvMyOtherCarNo;
        @BindView(R.id.itemDealState_rlOtherTwo)
        RelativeLayout itemDealState_rlOtherTwo;
        @BindView(R.id.itemDealState_rlMyOtherTwoCarNo)
        RelativeLayout itemDealState_rlMyOtherTwoCarNo;
        @BindView(R.id.itemDealState_tvMyOtherTwoCarNo)
        TextView itemDealState_tvMyOtherTwoCarNo;
        @BindView(R.id.itemDealState_tvTime)
        TextView itemDealState_tvTime;
        @BindView(R.id.itemDealState_tvPosition)
        TextView itemDealState_tvPosition;
        @BindView(R.id.itemDealState_rlPoints)
        RelativeLayout itemDealState_rlPoints;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so every field is set before onBindViewHolder uses it.
            // It throws if the row lacks any of the bound ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks receive the row's root view and its layout position at the moment of the
     * gesture.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
