/*
 * Shows a list of CarInfo entries in a RecyclerView, one row per car, with its plate text and a
 * default-car marker. Each row's edit control puts the car into a Bundle and opens
 * MyCarInfoActivity. The choose area and a long press report the row's position to an optional
 * OnItemClickListener. setContent swaps the list and redraws all rows. The listener must be set
 * before rows are bound, because binding attaches those handlers only when it is non-null.
 */
package cn.galberex.module.mycar.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.CarInfo;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.mycar.MyCarInfoActivity;
import cn.galberex.utils.Global;

import java.util.List;

public class MyCarAdapter extends RecyclerView.Adapter<MyCarAdapter.MyViewHolder> {
    private List<CarInfo> content;
    private Context context;
    /**
     * Shared across clicks; each edit click replaces it with a new Bundle.
     */
    private Bundle bundle;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public MyCarAdapter(Context context, List<CarInfo> content) {
        this.context = context;
        this.content = content;
    }

    /**
     * Replaces the list reference and redraws every row. getItemCount reads this list, so passing
     * null makes the next count throw.
     */
    public void setContent(List<CarInfo> content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout params from item_mycar apply.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mycar, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.item_myCar_tvCarNo.setText(content.get(position).hphm);
        // isDefault 1 gives the blue marker and the Default label; 0 gives the plain marker and
        // the set-default prompt. Any other value matches no case and leaves the row's previous
        // background and text in place.
        switch (content.get(position).isDefault) {
            case 0:
                holder.item_myCar_rlPicChoose.setBackgroundResource(R.drawable.jtb_icn_choose_fang);
                holder.item_myCar_tvIsDefaultCar.setText(context.getString(R.string.MyCar_SetDefault));
                holder.item_myCar_tvIsDefaultCar.setTextColor(ContextCompat.getColor(context, R.color.Gray_8026353A));
                break;
            case 1:
                holder.item_myCar_rlPicChoose.setBackgroundResource(R.drawable.jtb_icn_choose_fang_blue);
                holder.item_myCar_tvIsDefaultCar.setText(context.getString(R.string.MyCar_Default));
                holder.item_myCar_tvIsDefaultCar.setTextColor(ContextCompat.getColor(context, R.color.Blue_17B3EF));
        }
        holder.item_myCar_rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle = new Bundle();
                // The car at this row is stored under the key INFO as a Serializable for
                // MyCarInfoActivity to read.
                bundle.putSerializable("INFO", content.get(position));
                // setNeedAlarm is reached only when context is a BaseActivity. Any exception, such
                // as a failed cast, is ignored so the screen still opens.
                try {
                    ((BaseActivity) context).setNeedAlarm(false);
                } catch (Exception e) {
                }
                Global.goNextActivity(context, MyCarInfoActivity.class, bundle);
            }
        });
        // Without a listener these rows get no choose or long-press handlers. Setting one later
        // affects only rows bound after that.
        if (mOnItemClickListener != null) {
            holder.item_myCar_llChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time, so it matches the row's
                    // current place even if other rows have moved since binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.item_myCar_llChoose, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true marks the long press as consumed, so no click follows it.
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    /**
     * A non-static inner class whose fields ButterKnife.bind fills through
     * MyCarAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_myCar_tvCarNo)
        TextView item_myCar_tvCarNo;
        @BindView(R.id.item_myCar_llChoose)
        LinearLayout item_myCar_llChoose;
        @BindView(R.id.item_myCar_rlPicChoose)
        RelativeLayout item_myCar_rlPicChoose;
        @BindView(R.id.item_myCar_tvIsDefaultCar)
        TextView item_myCar_tvIsDefaultCar;
        @BindView(R.id.item_myCar_rlEdit)
        RelativeLayout item_myCar_rlEdit;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callers get the view and the adapter position. onItemClick receives the choose area, and
     * onItemLongClick receives the whole row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
