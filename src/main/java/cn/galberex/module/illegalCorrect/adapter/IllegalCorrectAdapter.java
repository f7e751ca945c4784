/*
 * Shows a list of IllegalCorrection entries as editable rows in a RecyclerView. Each row has a
 * time field, an address field, two type choices and a delete control. The adapter renders the
 * list and forwards user actions: clicks go to an OnItemClickListener and address edits go to an
 * ItemTextChangedListener, both with the row's current layout position. Nothing here changes the
 * list, so any change to the entries has to come from outside. Both listeners are checked while a
 * row is being bound, so a listener reaches a row only if it was set before that row was bound.
 */
package cn.galberex.module.illegalCorrect.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.module.illegalCorrect.entity.IllegalCorrection;
import cn.galberex.utils.Utils;

import java.util.List;

public class IllegalCorrectAdapter extends RecyclerView.Adapter<IllegalCorrectAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept by reference and read directly by getItemCount and onBindViewHolder. It must not be
     * null, and its size must not change unless the adapter is notified.
     */
    private List<IllegalCorrection> illegalCorrectionList;

    public interface OnItemClickListener {
        //删除
        void onItemDeleteClick(View view, int position);

        //选择时间
        void onItemChooseTimeClick(View view, int position);

        void onItemFirstTypeClick(View view, int position);

        void onItemSecondTypeClick(View view, int position);

    }

    //自定义接口，处理点击事件
    private OnItemClickListener mOnItemClickListener;

    /**
     * Read only in onBindViewHolder, so rows that are already bound pick up a new listener only
     * when they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    //自定义接口文字改变监听
    public interface ItemTextChangedListener {
        void onItemAfterTextChanged(String s, int position);//文字改变监听
    }

    /**
     * Holds a single listener, and addItemTextChangedListener replaces any earlier one instead of
     * adding to it.
     */
    private ItemTextChangedListener itemTextChangedListener;

    public void addItemTextChangedListener(ItemTextChangedListener listener) {
        this.itemTextChangedListener = listener;
    }

    //构造方法，传入数据
    public IllegalCorrectAdapter(Context mContext, List<IllegalCorrection> illegalCorrectionList) {
        this.mContext = mContext;
        this.illegalCorrectionList = illegalCorrectionList;
    }

    /**
     * Swaps in the new list by reference and redraws every row.
     */
    public void setList(List<IllegalCorrection> illegalCorrectionList) {
        this.illegalCorrectionList = illegalCorrectionList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent still supplies the layout params but the RecyclerView,
        // not the inflater, adds the row.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_illegal_correct, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        //判断违章类型
        switch (illegalCorrectionList.get(position).illegalCorrectionType) {
            case "-1":
                holder.itemIllegalCorrect_rlSelectFirstPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                holder.itemIllegalCorrect_rlSelectSecondPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                break;
            case "0":
                holder.itemIllegalCorrect_rlSelectFirstPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
                holder.itemIllegalCorrect_rlSelectSecondPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                break;
            case "1":
                holder.itemIllegalCorrect_rlSelectFirstPic.setBackgroundResource(R.drawable.anniu_weixuanzhong);
                holder.itemIllegalCorrect_rlSelectSecondPic.setBackgroundResource(R.drawable.anniu_xuanzhong);
                break;
        }
        //地址
        holder.itemIllegalCorrect_etIllegalAddress.setText(Utils.nullToString(illegalCorrectionList.get(position).illegalAddress));
        //日期
        holder.itemIllegalCorrect_tvIllegalTime.setText(Utils.nullToString(illegalCorrectionList.get(position).illegalTime));

        //如果设置了回调，则设置点击事件
        if (mOnItemClickListener != null) {
            //删除
            holder.itemIllegalCorrect_rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of being captured during bind, so
                    // it still matches the row after items above it are inserted or removed. It
                    // can be RecyclerView.NO_POSITION (-1) while the row is being removed.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemDeleteClick(holder.itemIllegalCorrect_rlDelete, layoutPosition);
                }
            });

            // 时间
            holder.itemIllegalCorrect_tvIllegalTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemChooseTimeClick(holder.itemIllegalCorrect_tvIllegalTime, layoutPosition);
                }
            });

            holder.itemIllegalCorrect_rlSelectFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemFirstTypeClick(holder.itemIllegalCorrect_rlSelectFirst, layoutPosition);
                }
            });

            holder.itemIllegalCorrect_rlSelectSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemSecondTypeClick(holder.itemIllegalCorrect_rlSelectSecond, layoutPosition);
                }
            });


        }
        //如果设置了回调，则设置文字改变监听
        if (itemTextChangedListener != null) {
            // Only afterTextChanged does any work. It sends the field's whole current text, not
            // just the edited span, together with the row's layout position at that moment.
            holder.itemIllegalCorrect_etIllegalAddress.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int layoutPosition = holder.getLayoutPosition();
                    itemTextChangedListener.onItemAfterTextChanged(holder.itemIllegalCorrect_etIllegalAddress.getText().toString(), layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list given to the constructor or to setList is null.
        return illegalCorrectionList.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemIllegalCorrect_rlDelete)
        RelativeLayout itemIllegalCorrect_rlDelete;
        @BindView(R.id.itemIllegalCorrect_tvIllegalTime)
        TextView itemIllegalCorrect_tvIllegalTime;
        @BindView(R.id.itemIllegalCorrect_etIllegalAddress)
        EditText itemIllegalCorrect_etIllegalAddress;
        @BindView(R.id.itemIllegalCorrect_rlSelectFirst)
        RelativeLayout itemIllegalCorrect_rlSelectFirst;
        @BindView(R.id.itemIllegalCorrect_rlSelectFirstPic)
        RelativeLayout itemIllegalCorrect_rlSelectFirstPic;
        @BindView(R.id.itemIllegalCorrect_rlSelectSecond)
        RelativeLayout itemIllegalCorrect_rlSelectSecond;
        @BindView(R.id.itemIllegalCorrect_rlSelectSecondPic)
        RelativeLayout itemIllegalCorrect_rlSelectSecondPic;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields through IllegalCorrectAdapter$MyViewHolder_ViewBinding.
            // The fields stay null until this call.
            ButterKnife.bind(this, view);
        }
    }

}
