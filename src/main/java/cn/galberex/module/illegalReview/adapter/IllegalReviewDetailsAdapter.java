/*
 * A RecyclerView adapter that shows a list of review-detail entries, one row per entry, each with
 * four text fields: plate type, plate number, time and correction type. The holder's constructor
 * binds those fields. The list is held by reference and can be swapped through setList, which
 * redraws every row. An optional click listener must be set before rows are bound, because it is
 * attached only during binding.
 */
package cn.galberex.module.illegalReview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.IllegalReviewRecordDetailList;
import cn.galberex.utils.Utils;

import java.util.ArrayList;

public class IllegalReviewDetailsAdapter extends RecyclerView.Adapter<IllegalReviewDetailsAdapter.MyViewHolder>{
    /**
     * The constructor and setList replace this initial empty list, so any list passed in becomes
     * the data source directly and is not copied.
     */
    private ArrayList<IllegalReviewRecordDetailList> datas = new ArrayList<IllegalReviewRecordDetailList>();
    private Context mContext;

    public IllegalReviewDetailsAdapter(Context context, ArrayList<IllegalReviewRecordDetailList> list){
        this.mContext = context;
        this.datas = list;
    }

    /**
     * Calls notifyDataSetChanged, which rebinds every visible row. Changes made to the held list
     * in place appear only after a notify call.
     */
    public void setList(ArrayList<IllegalReviewRecordDetailList> list){
        this.datas = list;
        notifyDataSetChanged();
    }

    /**
     * 监听事件
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int postion);
        void onItemLongClick(View view, int postion);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.illegal_Review_details_carNumberType)
        TextView illegal_Review_details_carNumberType;
        @BindView(R.id.illegal_Review_details_carNO)
        TextView illegal_Review_details_carNO;
        @BindView(R.id.illegal_Review_details_time)
        TextView illegal_Review_details_time;
        @BindView(R.id.illegal_Review_details_type)
        TextView illegal_Review_details_type;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public IllegalReviewDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IllegalReviewDetailsAdapter.MyViewHolder( LayoutInflater.from(mContext).inflate(R.layout.item_illegal_review_details, parent, false));
    }
    @Override
    public void onBindViewHolder(final IllegalReviewDetailsAdapter.MyViewHolder holder, int position) {

        // Every field goes through Utils.nullToString before being shown, so a row never passes a
        // missing field straight to setText.
        holder.illegal_Review_details_carNumberType.setText(Utils.nullToString(datas.get(position).carNumberTypeName));
        holder.illegal_Review_details_carNO.setText(Utils.nullToString(datas.get(position).carNumber));
        holder.illegal_Review_details_time.setText(Utils.nullToString(datas.get(position).illegalTimeStr));
        holder.illegal_Review_details_type.setText(Utils.nullToString(datas.get(position).illegalCorrectionTypeName));

        // This check runs on each bind. A listener set after rows are bound reaches those rows
        // only when they are bound again, and rows bound with no listener get no click handlers.
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the bind
                    // argument, so the index reported matches where the row is at that moment.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning true marks the long press as handled, so a normal click is not
                    // also delivered when the finger lifts.
                    return true;
                }
            });
        }
    }
    @Override
    public int getItemCount() {
        // Reads the current list directly; if a null list was passed to the constructor or to
        // setList, this call throws.
        return datas.size();
    }
}
