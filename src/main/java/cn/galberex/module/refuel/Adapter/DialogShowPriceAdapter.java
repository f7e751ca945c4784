/*
 * Lists ChargingPilePrice entries as item_price rows showing a time frame and a cost, with one
 * extra view that is hidden on the first row only. The list comes from the constructor or setList,
 * and setList rebinds every row. A whole-row tap goes to one OnItemClickListener with the row's
 * position at tap time.
 */
package cn.galberex.module.refuel.Adapter;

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
import cn.galberex.entity.ChargingPilePrice;

import java.util.ArrayList;
import java.util.List;

public class DialogShowPriceAdapter extends RecyclerView.Adapter<DialogShowPriceAdapter.MyViewHolder> {

    /**
     * There is no default, so a null list from the constructor makes getItemCount throw as soon as
     * the RecyclerView asks for the count.
     */
    List<ChargingPilePrice> datas;
    private Context mContext;
    private DialogShowPriceAdapter.OnItemClickListener mOnItemClickListener;

    public DialogShowPriceAdapter(Context context , List<ChargingPilePrice> list){
        super();
        datas =list;
        mContext = context;
    }

    public void setList(ArrayList<ChargingPilePrice> list){
        datas = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(DialogShowPriceAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DialogShowPriceAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_price , parent , false);
        return new DialogShowPriceAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogShowPriceAdapter.MyViewHolder holder, int position) {
        // The else branch matters because holders are recycled: a holder bound at position 0 and
        // reused at, say, position 3 would otherwise keep the view hidden.
        if (position == 0){
            holder.itemPriceView.setVisibility(View.GONE);
        }else {
            holder.itemPriceView.setVisibility(View.VISIBLE);
        }
        // Null cost or time frame clears the old text of a recycled row.
        if (datas.get(position).cost!=null) {
            holder.itemPriceAmountTextView.setText(datas.get(position).cost);
        }else {
            holder.itemPriceAmountTextView.setText("");
        }
        if (datas.get(position).timeFrame!=null) {
            holder.itemPriceTimeTextView.setText(datas.get(position).timeFrame);
        }else {
            holder.itemPriceTimeTextView.setText("");
        }
        // Position is read when the click happens, not at bind time. The listener has no null
        // check, so setOnItemClickListener must run before a tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getLayoutPosition();
                mOnItemClickListener.onItemClick(holder.itemView, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * ButterKnife.bind fills these fields by id from the inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_price_view)
        View itemPriceView;
        @BindView(R.id.item_price_time_TextView)
        TextView itemPriceTimeTextView;
        @BindView(R.id.item_price_amount_TextView)
        TextView itemPriceAmountTextView;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this , view);
        }
    }
}
