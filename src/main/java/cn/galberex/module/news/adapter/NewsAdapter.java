/*
 * Shows a list of NewsInfo items as RecyclerView rows. Each row is inflated from item_news and
 * filled with the title, read count and release time, and Glide loads its image with one shared
 * set of options. Clicks and long clicks go to an optional listener with the row's current layout
 * position. The list passed in is stored by reference, so later changes to that list object show
 * up through this adapter.
 */
package cn.galberex.module.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.NewsInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {

    private Context context;
    private List<NewsInfo> content;

    /**
     * Built once and reused for every row: the image is center-cropped, the same small picture
     * drawable is shown while loading and on failure, and the load gets high priority.
     */
    private RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.jtb_icn_pic_samll).
            error(R.drawable.jtb_icn_pic_samll).priority(Priority.HIGH);

    public NewsAdapter(Context context, List<NewsInfo> content) {
        this.context = context;
        this.content = content;
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed but attachToRoot is false, so the row's layout params come from the
        // parent while RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_news, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.item_news_tvTitle.setText(content.get(position).title);
        holder.item_news_tvWatch.setText(content.get(position).readCountStr);
        holder.item_news_tvTime.setText(content.get(position).releaseTime);
        // Glide is tied to the adapter's context, and imageSrc is passed to load() unchanged.
        Glide.with(context).load(content.get(position).imageSrc).apply(options).into(holder.item_news_imageView);

        // The listener is checked when a row is bound, so rows bound before setOnItemClickListener
        // is called get no click handlers until they are bound again.
        if (mOnItemClickListener != null) {
            //如果设置了回调，则设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than taken from the
                    // bind-time position, so a row that has moved since binding reports where it
                    // is now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so the same touch does not also fire
                    // onClick.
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
     * The four fields are package-private so the ViewBinding class can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_news_imageView)
        ImageView item_news_imageView;
        @BindView(R.id.item_news_tvTitle)
        TextView item_news_tvTitle;
        @BindView(R.id.item_news_tvWatch)
        TextView item_news_tvWatch;
        @BindView(R.id.item_news_tvTime)
        TextView item_news_tvTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Both callbacks receive the whole row view and its layout position at the moment of the
     * click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
