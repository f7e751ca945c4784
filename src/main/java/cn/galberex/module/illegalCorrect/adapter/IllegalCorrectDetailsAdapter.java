/*
 * Shows correction-record detail entries as read-only rows. Each row displays the address, plate
 * number, phone and time strings of one IllegalCorrectRecordDetailList. Rows are inflated from
 * item_illegal_correct_details and filled in onBindViewHolder. If a listener was set before a row
 * was bound, taps and long presses on the whole row are passed to it with the row's layout
 * position.
 */
package cn.galberex.module.illegalCorrect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.IllegalCorrectRecordDetailList;
import cn.galberex.utils.Utils;

import java.util.ArrayList;

/**
 * 违章校正记录的详情
 */
public class IllegalCorrectDetailsAdapter extends RecyclerView.Adapter<IllegalCorrectDetailsAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with whatever it receives, so passing null makes
     * getItemCount throw.
     */
    private ArrayList<IllegalCorrectRecordDetailList> datas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public IllegalCorrectDetailsAdapter(Context mContext, ArrayList<IllegalCorrectRecordDetailList> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    /**
     * Replaces the backing list by reference and redraws every row.
     */
    public void setList(ArrayList<IllegalCorrectRecordDetailList> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    //自定义接口，处理点击事件
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public IllegalCorrectDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_illegal_correct_details, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final IllegalCorrectDetailsAdapter.MyViewHolder holder, int position) {

        //违章位置
        holder.illegalCorrectDetailsAddress.setText(Utils.nullToString(datas.get(position).illegalAddress));
        //车牌号
        holder.illegalCorrectDetailsCarNO.setText(Utils.nullToString(datas.get(position).carNumber));
        //联系电话
        holder.illegalCorrectDetailsPhone.setText(Utils.nullToString(datas.get(position).phone));
        //违章时间
        holder.illegalCorrectDetailsTime.setText(Utils.nullToString(datas.get(position).illegalTimeStr));

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            // Both handlers are attached to itemView, the whole row, and not to any single text
            // field.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the position still matches the row after the list
                    // changes. It can be RecyclerView.NO_POSITION while the row is being removed.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    //表示此事件已经消费，不会触发单击事件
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
     * This is a non-static inner class, so each holder refers to its adapter. Its fields stay null
     * until ButterKnife.bind runs in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.illegal_correct_details_carNO)
        TextView illegalCorrectDetailsCarNO;
        @BindView(R.id.illegal_correct_details_phone)
        TextView illegalCorrectDetailsPhone;
        @BindView(R.id.illegal_correct_details_time)
        TextView illegalCorrectDetailsTime;
        @BindView(R.id.illegal_correct_details_address)
        TextView illegalCorrectDetailsAddress;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
