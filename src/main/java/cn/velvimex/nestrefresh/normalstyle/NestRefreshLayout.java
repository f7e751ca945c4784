/*
 * Builds a text header and a MyFooter, centers both with 12dp vertical padding, puts them in their
 * idle state and hands them to the base class.
 */
package cn.velvimex.nestrefresh.normalstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.galberex.utils.MyFooter;
import cn.velvimex.nestrefresh.base.AbsRefreshLayout;

/**
 * 普通样式：文字头部，底部为 MyFooter
 */
public class NestRefreshLayout extends AbsRefreshLayout {

    public NestRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        HeaderView header = new HeaderView(context);
        MyFooter footer = new MyFooter(context);
        header.setGravity(Gravity.CENTER);
        footer.setGravity(Gravity.CENTER);
        header.setPadding(0, padding, 0, padding);
        footer.setPadding(0, padding, 0, padding);
        // Sets the initial text, so the header has a measured height before the first pull; the
        // refresh threshold is that height.
        header.setState(STATE_IDLE);
        footer.setState(STATE_IDLE);
        setDecor(header, footer);
    }

    private static class HeaderView extends AppCompatTextView implements LoaderDecor {
        HeaderView(Context context) {
            super(context);
        }

        /**
         * No reaction to distance; the text changes only with state.
         */
        @Override
        public void scrollRate(int offset) {
        }

        @Override
        public void setState(int state) {
            // Every state other than ready and loading, including all-loaded, shows the pull
            // prompt.
            if (state == STATE_READY) {
                setText("松开刷新");
            } else if (state == STATE_LOADING) {
                setText("正在刷新");
            } else {
                setText("下拉刷新");
            }
        }
    }
}
