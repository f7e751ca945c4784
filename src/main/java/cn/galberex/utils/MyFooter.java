/*
 * Text view that serves as the load-more footer of the refresh layout. The layout reports progress
 * through setState and the footer swaps its label; scroll offsets are ignored.
 */
package cn.galberex.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import cn.velvimex.nestrefresh.base.AbsRefreshLayout;
import cn.galberex.R;

public class MyFooter extends AppCompatTextView implements AbsRefreshLayout.LoaderDecor {
    public MyFooter(Context context) {
        super(context);
    }

    public MyFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The offset is not used, so the footer shows no pull distance.
     */
    @Override
    public void scrollRate(int offset) {
    }

    /**
     * Every branch sets the same black colour, so only the text depends on the state. State 3, and
     * any value other than 0, 1, 2 or 4, clears the label.
     */
    @Override
    public void setState(int state) {
        // 0 初始状态，1 继续上拉，2 正在加载，4 没有更多数据，其余不显示提示
        if (state == 1) {
            setText("松开加载更多");
            setTextColor(ContextCompat.getColor(getContext(), R.color.BG_Black_000000));
        } else if (state == 2) {
            setText("加载中");
            setTextColor(ContextCompat.getColor(getContext(), R.color.BG_Black_000000));
        } else if (state == 0) {
            setText("加载更多");
            setTextColor(ContextCompat.getColor(getContext(), R.color.BG_Black_000000));
        } else if (state == 4) {
            setText("没有更多了");
            setTextColor(ContextCompat.getColor(getContext(), R.color.BG_Black_000000));
        } else {
            setText("");
            setTextColor(ContextCompat.getColor(getContext(), R.color.BG_Black_000000));
        }
    }
}
