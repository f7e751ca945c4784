/*
 * Shows a user's feedback entries in a RecyclerView, one row per
 * MyFeedbackListResponse.MyFeedback, with the submitted text and time and, when a reply exists, a
 * reply block with its own text and time. The list is held by reference, and setList replaces it
 * and redraws every row. onCreateViewHolder inflates rows and binds their views through
 * MyViewHolder. onBindViewHolder fills each row and attaches click and long-click handlers that
 * forward to an OnItemClickListener if one has been set.
 */
package cn.galberex.module.suggest.adapter;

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
import cn.galberex.response.MyFeedbackListResponse;
import cn.galberex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SuggestHistoryAdapter extends RecyclerView.Adapter<SuggestHistoryAdapter.MyViewHolder> {
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<MyFeedbackListResponse.MyFeedback> myFeedbackList = new ArrayList<MyFeedbackListResponse.MyFeedback>();

    /**
     * The list must not be null, since getItemCount calls size() on it; it replaces the empty list
     * from the field initializer.
     */
    public SuggestHistoryAdapter(Context context, List<MyFeedbackListResponse.MyFeedback> myFeedbackList) {
        this.mContext = context;
        this.myFeedbackList = myFeedbackList;
    }

    public void setList(List<MyFeedbackListResponse.MyFeedback> myFeedbackList) {
        this.myFeedbackList = myFeedbackList;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_suggest_history)
        LinearLayout itemSuggestHistory;
        @BindView(R.id.item_suggest_history_title)
        TextView itemSuggestHistoryTitle;
        @BindView(R.id.item_suggest_history_time)
        TextView itemSuggestHistoryTime;
        @BindView(R.id.item_suggest_history_callBlack_line)
        View itemSuggestHistoryCallBlackLine;
        @BindView(R.id.item_suggest_history_callBlack_title)
        TextView itemSuggestHistoryCallBlackTitle;
        @BindView(R.id.item_suggest_history_callBlack_case)
        LinearLayout itemSuggestHistoryCallBlackCase;
        @BindView(R.id.item_suggest_history_callBlack_time)
        TextView itemSuggestHistoryCallBlackTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // while leaving the actual attaching to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_suggest_history, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Rows alternate colours by position: 0, 2 and 4 get White_FFFFFF, and 1, 3 and 5 get
        // Gray_ECF8FF. Both branches set a colour because a recycled holder keeps the previous
        // one.
        if (position % 2 == 0) {
            holder.itemSuggestHistory.setBackgroundResource(R.color.White_FFFFFF);

        } else {
            holder.itemSuggestHistory.setBackgroundResource(R.color.Gray_ECF8FF);
        }
        holder.itemSuggestHistoryTitle.setText(Utils.nullToString(myFeedbackList.get(position).content));
        holder.itemSuggestHistoryTime.setText(Utils.nullToString(myFeedbackList.get(position).createTime));
        // A null or empty reply hides the reply block and its divider line; the VISIBLE branch is
        // needed because a recycled row may have been hidden before.
        if (myFeedbackList.get(position).reply == null || myFeedbackList.get(position).reply.equals("")) {
            holder.itemSuggestHistoryCallBlackCase.setVisibility(View.GONE);
            holder.itemSuggestHistoryCallBlackLine.setVisibility(View.GONE);
        } else {
            holder.itemSuggestHistoryCallBlackCase.setVisibility(View.VISIBLE);
            holder.itemSuggestHistoryCallBlackLine.setVisibility(View.VISIBLE);
        }
        holder.itemSuggestHistoryCallBlackTitle.setText(Utils.nullToString(myFeedbackList.get(position).reply));
        holder.itemSuggestHistoryCallBlackTime.setText(Utils.nullToString(myFeedbackList.get(position).lastModifyTime));
        //设置ItemView的点击事件
        if (mOnItemClickListener != null) {
            // Handlers are attached only when a listener was set before this row was bound; a
            // listener set later reaches only rows bound after that.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Reading the layout position at click time, rather than the captured
                    // position, gives the row's current place if items moved since binding.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);// 点击事件对外的接口

                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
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

        return myFeedbackList.size();

    }

    public interface OnItemClickListener {
        //单击事件
        void onItemClick(View view, int postion);

        //长按事件
        void onItemLongClick(View view, int postion);
    }
}
