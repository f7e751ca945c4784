/*
 * Feeds a list of push-message responses into a swipe-menu RecyclerView, where each row shows a
 * type title and icon, an unread marker, the message text and its time. The adapter inflates
 * item_system_message as each row's content and wraps it in a DefaultViewHolder. On every bind it
 * hands the holder both the message and the adapter's current click listener, so a listener set
 * after rows exist reaches them on their next bind. Clicks report the holder's adapter position
 * rather than the message itself, so the caller looks the item up in its own list.
 */
package cn.galberex.module.systemMessage.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.galberex.R;
import cn.galberex.module.parkingfind.Listener.OnItemClickListener;
import cn.galberex.response.TuiSongResponse;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class SystemMessageAdapter extends SwipeMenuAdapter<SystemMessageAdapter.DefaultViewHolder>{

    private static Context mcontext;

    private List<TuiSongResponse> datas;//定义数据源

    private OnItemClickListener mOnItemClickListener;

    public SystemMessageAdapter(List<TuiSongResponse> datas) {
        this.datas = datas;
    }

    public SystemMessageAdapter(Context context,List<TuiSongResponse> datas) {
        this.mcontext=context;
        this.datas = datas;
    }

    /**
     * 点击回调的监听器
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before data arrives. The list
        // is held by reference, not copied.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; inflating against
        // parent still applies the row's layout params.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_message, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        holder.setData(datas.get(position));
        // The listener is set again on every bind, so recycled holders always carry the adapter's
        // latest listener.
        holder.setOnItemClickListener(mOnItemClickListener);
    }



    //通用viewholder
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //定义所有的属性
        RelativeLayout RL_SystemMessage_Type;
        TextView TV_SystemMessage_Type;
        RelativeLayout RL_SystemMessage_Type_tag;
        TextView TV_SystemMessage_Time;
        TextView TV_SystemMessage_Note;

        CharSequence defaultTypeText;
        Drawable defaultTypeBackground;

        OnItemClickListener mOnItemClickListener;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            //获取所有的控件
            RL_SystemMessage_Type= (RelativeLayout) itemView.findViewById(R.id.RL_SystemMessage_Type);
            TV_SystemMessage_Type= (TextView) itemView.findViewById(R.id.TV_SystemMessage_Type);
            RL_SystemMessage_Type_tag= (RelativeLayout) itemView.findViewById(R.id.RL_SystemMessage_Type_tag);
            TV_SystemMessage_Time= (TextView) itemView.findViewById(R.id.TV_SystemMessage_Time);
            TV_SystemMessage_Note= (TextView) itemView.findViewById(R.id.TV_SystemMessage_Note);

            // The layout's own title and background are captured once here, so setData can restore
            // them before each bind. Without this, a recycled row last used for type 3 or 4 would
            // keep that title and icon.
            defaultTypeText = TV_SystemMessage_Type.getText();
            defaultTypeBackground = RL_SystemMessage_Type.getBackground();

            itemView.setOnClickListener(this);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.mOnItemClickListener = onItemClickListener;
        }

        //每个item下的控件的数值
        public void setData(TuiSongResponse moudle) {

            TV_SystemMessage_Type.setText(defaultTypeText);
            RL_SystemMessage_Type.setBackgroundDrawable(defaultTypeBackground);
            // mt is turned into text and parsed as an int. A non-numeric value throws
            // NumberFormatException, and a null mt throws NullPointerException, before any text is
            // set.
            if (Integer.valueOf(moudle.mt.toString())==1 || Integer.valueOf(moudle.mt.toString())==2){
                // 类型1、2使用默认类型标题和图标

            }else if(Integer.valueOf(moudle.mt.toString())==3){
                // Types 1, 2 and unknown values keep the layout's default title and icon, restored
                // above on every bind.
                TV_SystemMessage_Type.setText("事故消息");
                // This title and icon stay on the view only until the next setData restores the
                // captured defaults.
                RL_SystemMessage_Type.setBackgroundResource(R.drawable.jtb_icn_alarm);

            }else if(Integer.valueOf(moudle.mt.toString())==4){
                TV_SystemMessage_Type.setText("违法举报");
                RL_SystemMessage_Type.setBackgroundResource(R.drawable.jtb_icn_mess_report);

            }

            //判断消息是否被阅读
            if (moudle.content.seen==true){
                // GONE hides the unread tag and also frees its layout space; unread rows get it
                // back as VISIBLE.
                RL_SystemMessage_Type_tag.setVisibility(View.GONE);
            }else{
                RL_SystemMessage_Type_tag.setVisibility(View.VISIBLE);

            }

            TV_SystemMessage_Note.setText(moudle.content.message);
            TV_SystemMessage_Time.setText(moudle.content.time);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
                // removed or rebound, and that value is passed through unchanged.
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

}
