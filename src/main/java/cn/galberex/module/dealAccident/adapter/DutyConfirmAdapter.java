/*
 * Gives a RecyclerView exactly three rows, each an inflated item_duty_confirm layout whose six
 * TextViews ButterKnife binds in the holder constructor. onBindViewHolder writes nothing, so every
 * row shows only what the layout itself defines, and a recycled row keeps what it already had.
 */
package cn.galberex.module.dealAccident.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;

public class DutyConfirmAdapter extends RecyclerView.Adapter<DutyConfirmAdapter.MyViewHolder> {

    private Context context;
    /**
     * The context is used only to get a LayoutInflater when rows are created.
     */
    public DutyConfirmAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_duty_confirm, parent, false));
        return myViewHolder ;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at three whatever the data; this adapter holds no list.
        return 3;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dutyConfirm_tvOtherSideName)
        TextView dutyConfirm_tvOtherSideName;
        @BindView(R.id.dutyConfirm_tvOtherSideCarNum)
        TextView dutyConfirm_tvOtherSideCarNum;
        @BindView(R.id.dutyConfirm_tvOtherSideTelNum)
        TextView dutyConfirm_tvOtherSideTelNum;
        @BindView(R.id.dutyConfirm_tvOtherSideDriverNum)
        TextView dutyConfirm_tvOtherSideDriverNum;
        @BindView(R.id.dutyConfirm_tvOtherSideInsurance)
        TextView dutyConfirm_tvOtherSideInsurance;
        @BindView(R.id.dutyConfirm_tvOtherSideDuty)
        TextView dutyConfirm_tvOtherSideDuty;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the six fields through DutyConfirmAdapter$MyViewHolder_ViewBinding, and throws
            // if the row lacks any of the ids.
            ButterKnife.bind(this,itemView);
        }

    }

}
