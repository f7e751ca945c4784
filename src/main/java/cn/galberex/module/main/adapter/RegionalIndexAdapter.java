/*
 * Shows a list of areas in a RecyclerView, each row holding the area's name, a congestion index
 * and a congestion label. On each bind the adapter picks a background and a label from the area's
 * state code, and uses a second set of backgrounds for the one selected position. setList swaps
 * both the data and the selection, then redraws every row. An optional OnItemClickListener, if set
 * before rows are bound, receives clicks and long clicks on a row's block with the row's current
 * position.
 */
package cn.galberex.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.Area;

import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.util.List;

public class RegionalIndexAdapter extends RecyclerView.Adapter<RegionalIndexAdapter.MyViewHolder> {
    /**
     * Used only to get a LayoutInflater for new rows.
     */
    private Context context;
    private List<Area> areaState;
    /**
     * Position drawn with the selected backgrounds; a value outside 0 to size-1 leaves every row
     * unselected.
     */
    private int itemSelected;

    public RegionalIndexAdapter(Context context, List<Area> areaState, int itemSelected) {
        this.context = context;
        this.areaState = areaState;
        this.itemSelected = itemSelected;
    }

    /**
     * Replaces the list and the selection together, then redraws all rows; for example
     * setList(list, 2) draws row 2 with the selected backgrounds.
     */
    public void setList(List<Area> areaState, int itemSelected) {
        this.areaState = areaState;
        this.itemSelected = itemSelected;
        notifyDataSetChanged();
    }

    /**
     * Read during binding, so rows bound while this is null get no click handlers until they are
     * bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_regional_index, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The selected row and the other rows share the state labels but use different
        // backgrounds.
        if (itemSelected == position) {
            // State codes "0" to "4" map to labels that run from smooth traffic to severe
            // congestion; comparing from the literal's side means a null code falls through to the
            // "--" branch instead of throwing.
            if ("0".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_cdsk);
                holder.itemRegionalIndex_tvState.setText("畅通");
            } else if ("1".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_jbtcsk);
                holder.itemRegionalIndex_tvState.setText("基本畅通");
            } else if ("2".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_yjsk);
                holder.itemRegionalIndex_tvState.setText("轻度拥堵");
            } else if ("3".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_zdydsk);
                holder.itemRegionalIndex_tvState.setText("中度拥堵");
            } else if ("4".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_ydsk);
                holder.itemRegionalIndex_tvState.setText("严重拥堵");
            } else {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_cdsk);
                holder.itemRegionalIndex_tvState.setText("--");
            }
        } else {
            if ("0".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_tc);
                holder.itemRegionalIndex_tvState.setText("畅通");
            } else if ("1".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_jbtc);
                holder.itemRegionalIndex_tvState.setText("基本畅通");
            } else if ("2".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_qdyd);
                holder.itemRegionalIndex_tvState.setText("轻度拥堵");
            } else if ("3".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_zdyd);
                holder.itemRegionalIndex_tvState.setText("中度拥堵");
            } else if ("4".equals(areaState.get(position).areaCrowedState)) {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_yd);
                holder.itemRegionalIndex_tvState.setText("严重拥堵");
            } else {
                holder.itemRegionalIndex_llBlock.setBackgroundResource(R.drawable.jtb_icn_tc);
                holder.itemRegionalIndex_tvState.setText("--");
            }
        }

        // A null name or index shows as empty text instead of failing on toString.
        holder.itemRegionalIndex_tvArea.setText(areaState.get(position).areaName == null ? "" : areaState.get(position).areaName.toString());

        holder.itemRegionalIndex_tvIndex.setText(areaState.get(position).areaCrowedIndex == null ? "" : areaState.get(position).areaCrowedIndex.toString());

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            holder.itemRegionalIndex_llBlock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of captured from the bind
                    // position, so it stays correct after rows move without being rebound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemRegionalIndex_llBlock.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so it does not also produce a click.
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows whichever list the constructor or setList last stored.
        return areaState.size();
    }

    /**
     * Row holder whose view fields ButterKnife fills, which is why they are not private.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemRegionalIndex_llBlock)
        LinearLayout itemRegionalIndex_llBlock;
        @BindView(R.id.itemRegionalIndex_tvArea)
        TextView itemRegionalIndex_tvArea;
        @BindView(R.id.itemRegionalIndex_tvIndex)
        TickerView itemRegionalIndex_tvIndex;
        @BindView(R.id.itemRegionalIndex_tvState)
        TextView itemRegionalIndex_tvState;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);/// 一定要放在前面
            ButterKnife.bind(this, itemView);
            // The character list is set before any text so the ticker knows which characters it
            // can animate through; the starting value of 0.0 is what the first bound index
            // animates from.
            itemRegionalIndex_tvIndex.setCharacterList(TickerUtils.getDefaultListForUSCurrency());
            itemRegionalIndex_tvIndex.setText("0.0");
        }

    }


    /**
     * Callbacks for a row's block; the view passed is the whole row, and the position is the
     * holder's layout position at the moment of the event.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

}
