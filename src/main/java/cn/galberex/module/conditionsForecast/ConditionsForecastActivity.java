/*
 * Lets the user pick a day from a seven-entry wheel and an hour from a seek bar, then opens
 * RealRoadActivity with the chosen moment as a "TIME" string. The wheel listener stores the day in
 * date. The seek bar listener moves and relabels the time TextView. The query click joins date
 * with that label's text, so the label is what carries the hour onward. onResume and onPause
 * bracket the page with TCAgent start and end events under the same page label.
 */
package cn.galberex.module.conditionsForecast;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.realRoad.RealRoadActivity;
import cn.galberex.utils.Global;
import cn.galberex.utils.Utils;

import com.tendcloud.tenddata.TCAgent;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ConditionsForecastActivity extends BaseActivity {

    @BindView(R.id.conditionsForecast_loopView)
    LoopView conditionsForecast_loopView;
    @BindView(R.id.conditionsForecast_tvSelectedTime)
    TextView conditionsForecast_tvSelectedTime;
    @BindView(R.id.conditionForecast_seekBar)
    SeekBar conditionForecast_seekBar;

    /**
     * Day part of the query string; starts as Utils.getDate2(1), the value that wheel index 4 also
     * selects, and changes only when the wheel reports a selection.
     */
    private String date;
    /**
     * Parsed once in initView; Integer.parseInt throws NumberFormatException if Utils.getNowHour()
     * returns anything non-numeric.
     */
    private int hour;
    /**
     * Last progress reported by onProgressChanged; stays 0 until the first change callback
     * arrives.
     */
    private int progresses = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conditions_forecast);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onPageStart(ConditionsForecastActivity.this, "路况预测时间选择界面");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(ConditionsForecastActivity.this, "路况预测时间选择界面");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private void initView() {
        // Entries use day offsets 4, 5, 6, 7, 1, 2, 3 in that order, and the listener's switch
        // must map each index to the same offset (for example, index 4 maps to getDate2(1)) or the
        // sent date will not match the shown item.
        List<String> list = new ArrayList<>();
        list.add(Utils.getWeek(4) + " " + Utils.getDate1(4));
        list.add(Utils.getWeek(5) + " " + Utils.getDate1(5));
        list.add(Utils.getWeek(6) + " " + Utils.getDate1(6));
        list.add(Utils.getWeek(7) + " " + Utils.getDate1(7));
        list.add(Utils.getWeek(1) + " " + Utils.getDate1(1));
        list.add(Utils.getWeek(2) + " " + Utils.getDate1(2));
        list.add(Utils.getWeek(3) + " " + Utils.getDate1(3));

        date = Utils.getDate2(1);
        hour = Integer.parseInt(Utils.getNowHour());

        conditionsForecast_loopView.setItems(list);
        conditionsForecast_loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // An index outside 0–6 matches no case and leaves date unchanged.
                switch (index) {
                    case 0://第四天
                        date = Utils.getDate2(4);
                        break;
                    case 1://第五天
                        date = Utils.getDate2(5);
                        break;
                    case 2://第六天
                        date = Utils.getDate2(6);
                        break;
                    case 3://第七天
                        date = Utils.getDate2(7);
                        break;
                    case 4://第一天
                        date = Utils.getDate2(1);
                        break;
                    case 5://第二天
                        date = Utils.getDate2(2);
                        break;
                    case 6://第三天
                        date = Utils.getDate2(3);
                        break;

                }
            }
        });

        //进入页面时获取当前时间
        conditionForecast_seekBar.setProgress(hour);
        // The change listener is attached only after this, so the initial setProgress never
        // reaches it; the label is positioned and filled here directly instead.
        setMarginLeftForTextView(hour);
        conditionForecast_seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Stored so onStopTrackingTouch can re-apply the final position when the finger
                // lifts.
                progresses = progress;
                setMarginLeftForTextView(progresses);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Re-applies the last progress recorded by onProgressChanged.
                conditionForecast_seekBar.setProgress(progresses);
            }
        });
    }

    /**
     * Moves the time label to follow the thumb and sets its text to the hour as HH:00. The left
     * margin is progress times the x28 dimension in pixels, truncated after multiplying; for
     * example, progress 8 gives 8 × x28. The fresh LayoutParams carry no layout rules, so only
     * that margin places the label inside its RelativeLayout.
     */
    private void setMarginLeftForTextView(int progress) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (progress * getResources().getDimension(R.dimen.x28));
        conditionsForecast_tvSelectedTime.setLayoutParams(params);
        // Any progress outside 0–24 leaves the label empty, and the query then sends an empty hour
        // part.
        String str = "";
        switch (progress) {
            case 0:
                str = "00:00";
                break;
            case 1:
                str = "01:00";
                break;
            case 2:
                str = "02:00";
                break;
            case 3:
                str = "03:00";
                break;
            case 4:
                str = "04:00";
                break;
            case 5:
                str = "05:00";
                break;
            case 6:
                str = "06:00";
                break;
            case 7:
                str = "07:00";
                break;
            case 8:
                str = "08:00";
                break;
            case 9:
                str = "09:00";
                break;
            case 10:
                str = "10:00";
                break;
            case 11:
                str = "11:00";
                break;
            case 12:
                str = "12:00";
                break;
            case 13:
                str = "13:00";
                break;
            case 14:
                str = "14:00";
                break;
            case 15:
                str = "15:00";
                break;
            case 16:
                str = "16:00";
                break;
            case 17:
                str = "17:00";
                break;
            case 18:
                str = "18:00";
                break;
            case 19:
                str = "19:00";
                break;
            case 20:
                str = "20:00";
                break;
            case 21:
                str = "21:00";
                break;
            case 22:
                str = "22:00";
                break;
            case 23:
                str = "23:00";
                break;
            case 24:
                str = "24:00";
                break;
        }
        conditionsForecast_tvSelectedTime.setText(str);
    }

    @OnClick(R.id.conditionsForecast_rlBack)
    public void onBackClick() {
        // Any exception from setNeedAlarm is swallowed so the screen still closes.
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        finish();
    }

    @OnClick(R.id.conditionsForecast_rlQuery)
    public void onQueryClick() {
        Bundle bundle = new Bundle();
        // Value is date, a space, the label text and ":00"; with label "08:00" it ends in
        // "08:00:00".
        bundle.putString("TIME", date + " " + conditionsForecast_tvSelectedTime.getText().toString() + ":00");
        try {
            // Ignored on failure so navigation to the next screen still happens.
            setNeedAlarm(false);
        } catch (Exception e) {
        }
        Global.goNextActivity(ConditionsForecastActivity.this, RealRoadActivity.class, bundle);
    }

}
