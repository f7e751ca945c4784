/*
 * Shows a list of car move records in a RecyclerView, one row per CarMoveList entry, with its
 * request time, plate number and a coloured send status. The list is held by reference and
 * replaced through setCarMoveList, which redraws every row. Row clicks and long clicks reach an
 * outside OnItemClickListener. Only rows bound after the listener is set get handlers, so it
 * should be set before the list is shown.
 */
package cn.galberex.module.yiche.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.CarMoveList;

import java.util.List;

/**
 * 该类功能：标注车辆车序列展示适配器
 */
public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.MyViewHolder> {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The rows' data. getItemCount and onBindViewHolder read it directly, so it must not be null.
     */
    private List<CarMoveList> carMoveLists;


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public CarListAdapter(Context context, List<CarMoveList> carMoveLists) {
        this.context = context;
        this.carMoveLists = carMoveLists;
    }

    /**
     * Swaps in a new list and asks every row to rebind, since no per-item changes are known.
     */
    public void setCarMoveList(List<CarMoveList> carMoveLists){
        this.carMoveLists = carMoveLists;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_carlist, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // State 0 shows a blue success badge and 1 a red failure badge. Any other value, for
        // example 2 or -1, shows a yellow badge with black text.
        switch (carMoveLists.get(position).state){
            case 0:
                holder.item_carList_rlState.setBackgroundResource(R.color.Blue_17B3EF);
                holder.item_carList_tvState.setText("发送\n成功");
                holder.item_carList_tvState.setTextColor(ContextCompat.getColor(context,R.color.Blue_17B3EF));
                break;
            case 1:
                holder.item_carList_rlState.setBackgroundResource(R.color.Red_D41200);
                holder.item_carList_tvState.setText("发送\n失败");
                holder.item_carList_tvState.setTextColor(ContextCompat.getColor(context,R.color.Red_D41200));
                break;
            default:
                holder.item_carList_rlState.setBackgroundResource(R.color.Yellow_FFFF00);
                holder.item_carList_tvState.setText("发送\n提交");
                holder.item_carList_tvState.setTextColor(ContextCompat.getColor(context,R.color.Black_000000));
        }


        holder.item_carList_tvTime.setText(carMoveLists.get(position).req_Time);
        holder.item_carList_tvCarNo.setText(carMoveLists.get(position).hphm);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured from position, so it
                    // stays correct after rows move without a rebind.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return carMoveLists.size();
    }

    /**
     * Holds one row's views. ButterKnife fills the annotated fields through the generated binding
     * when the holder is built.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_carList_tvTime)
        TextView item_carList_tvTime;
        @BindView(R.id.item_carList_tvCarNo)
        TextView item_carList_tvCarNo;

        @BindView(R.id.item_carList_tvMoved)
        TextView item_carList_tvMoved;
        @BindView(R.id.item_carList_tvMoving)
        TextView item_carList_tvMoving;
        @BindView(R.id.item_carList_tvState)
        TextView item_carList_tvState;
        @BindView(R.id.item_carList_rlState)
        RelativeLayout item_carList_rlState;

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 外界Activity监听点击事件的接口
     */
    public interface OnItemClickListener {
        /**
         * Both callbacks receive the row's root view and its layout position.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
