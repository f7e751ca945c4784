/*
 * Feeds a list of CarInfo to a RecyclerView, one inflated item_illegal_mycar row per car, showing
 * its hphm. Tapping a row's edit area opens IllegalAddCarActivity with that car. Tapping or
 * long-pressing the rest of the row is forwarded to the OnItemClickListener with the row's current
 * layout position. The list is stored by reference, so the caller and this adapter share one List
 * object.
 */
package cn.galberex.module.illegal.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.CarInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.illegal.IllegalAddCarActivity;
import cn.galberex.utils.Global;

import java.io.Serializable;
import java.util.List;

public class IllegalCarListAdapter extends RecyclerView.Adapter<IllegalCarListAdapter.MyViewHolder> {
    private Context context;
    private List<CarInfo> content;

    /**
     * Overwritten on each edit tap.
     */
    private Bundle bundle;

    //点击item方法实现监听器
    private OnItemClickListener mOnItemClickListener;

    /**
     * Must be set before rows are bound; rows bound while it is null get no row click or
     * long-click handlers.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public IllegalCarListAdapter(Context context, List<CarInfo> content) {
        this.context = context;
        this.content = content;
    }

    //创建viewHolder
    @Override
    public IllegalCarListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_illegal_mycar, parent, false);

        return new IllegalCarListAdapter.MyViewHolder(itemView);
    }

    //绑定ViewHolder
    @Override
    public void onBindViewHolder(final IllegalCarListAdapter.MyViewHolder holder, final int position) {
        // content must hold an element at position, which getItemCount ensures for RecyclerView's
        // calls.
        holder.item_illegal_mycar_tvCarNo.setText(content.get(position).hphm);

        holder.item_illegal_myCar_rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bundle = new Bundle();
                bundle.putSerializable("INFO", (Serializable) content.get(position));

                Global.goNextActivity(context, IllegalAddCarActivity.class, bundle);

                ((BaseActivity)context).setNeedAlarm(false);
            }
        });

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it reflects the current layout
                    // rather than the position at bind time.
                    int pos = holder.getLayoutPosition();

                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();

                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);

                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // content must be non-null; the list activity always passes a list, empty when there is
        // nothing to show.
        return content.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_illegal_mycar_tvCarNo)
        TextView item_illegal_mycar_tvCarNo;
        @BindView(R.id.item_illegal_myCar_rlEdit)
        RelativeLayout item_illegal_myCar_rlEdit;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Assigns the two annotated views from this row's layout, once per created holder
            // rather than per bind.
            ButterKnife.bind(this, itemView);
        }
    }

    /* 点击item方法实现监听器 */
    public interface OnItemClickListener {
        /**
         * position is the holder's layout position at the moment of the tap.
         */
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
