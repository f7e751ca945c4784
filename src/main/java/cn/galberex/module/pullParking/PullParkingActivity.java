/*
 * Screen where the user builds a plate number from a province prefix, a typed number and one of
 * two plate colours. The province grid and the colour menu are overlay panels that are opened and
 * closed by changing their visibility. The back key closes an open province panel before it leaves
 * the screen. Selection state lives in provinceSelected and isSmallCar, and the click handlers
 * update these fields together with the matching views. The query button only shows a fixed toast
 * message and runs no lookup.
 */
package cn.galberex.module.pullParking;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.yiche.adapter.Province;
import cn.galberex.module.yiche.adapter.ProvinceAdapter;
import cn.galberex.utils.DividerGridItemDecoration;
import cn.galberex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PullParkingActivity extends BaseActivity {
    @BindView(R.id.pullParking_tvProvince)
    TextView pullParking_tvProvince;
    @BindView(R.id.pullParking_etCarNo)
    EditText pullParking_etCarNo;
    @BindView(R.id.pullParking_rlProvinceChoose)
    RelativeLayout pullParking_rlProvinceChoose;

    @BindView(R.id.pullParking_recyclerView)
    RecyclerView pullParking_recyclerView;
    @BindView(R.id.pullParking_rlSelectCarNoColor)
    RelativeLayout pullParking_rlSelectCarNoColor;//车牌颜色选择

    @BindView(R.id.pullParking_rlSelectColorFirst)
    RelativeLayout pullParking_rlSelectColorFirst;
    @BindView(R.id.pullParking_tvSelectColorFirst)
    TextView pullParking_tvSelectColorFirst;
    @BindView(R.id.pullParking_rlSelectColorSecond)
    RelativeLayout pullParking_rlSelectColorSecond;
    @BindView(R.id.pullParking_tvSelectColorSecond)
    TextView pullParking_tvSelectColorSecond;

    @BindView(R.id.pullParking_tcCarNoColor)
    TextView pullParking_tcCarNoColor;
    @BindView(R.id.pullParking_rlDismiss)
    RelativeLayout pullParking_rlDismiss;

    private ProvinceAdapter provinceAdapter;
    private List<Province> provinceContent = new ArrayList<>();
    /**
     * Index into provinceContent. 18 is the nineteenth entry added in initView, 闽, so reordering
     * that list changes which province is preselected.
     */
    private int provinceSelected = 18;//福建

    /**
     * true means the first colour option is selected. The two colour handlers flip this flag and
     * restyle both options to match.
     */
    private boolean isSmallCar = true;//默认是小车


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pull_parking);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the province panel if it is on screen; only when the panel is not shown
        // does the activity finish. Returning true stops the default back handling in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (pullParking_rlProvinceChoose.isShown()) {
                pullParking_rlProvinceChoose.setVisibility(View.GONE);
            } else {
                try {
                    // Any exception from setNeedAlarm is swallowed so that finish still runs.
                    setNeedAlarm(false);
                } catch (Exception e) {
                }

                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // A four-column grid for the 31 entries added below, which gives eight rows with three
        // cells in the last row.
        pullParking_recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        pullParking_recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        provinceContent.add(new Province("京", "北京"));
        provinceContent.add(new Province("粤", "广东"));
        provinceContent.add(new Province("沪", "上海"));
        provinceContent.add(new Province("津", "天津"));
        provinceContent.add(new Province("湘", "湖南"));
        provinceContent.add(new Province("鄂", "湖北"));
        provinceContent.add(new Province("豫", "河南"));
        provinceContent.add(new Province("冀", "河北"));

        provinceContent.add(new Province("苏", "江苏"));
        provinceContent.add(new Province("浙", "浙江"));
        provinceContent.add(new Province("赣", "江西"));
        provinceContent.add(new Province("川", "四川"));
        provinceContent.add(new Province("贵", "贵州"));
        provinceContent.add(new Province("皖", "安徽"));
        provinceContent.add(new Province("鲁", "山东"));
        provinceContent.add(new Province("晋", "山西"));

        provinceContent.add(new Province("辽", "辽宁"));
        provinceContent.add(new Province("吉", "吉林"));
        provinceContent.add(new Province("闽", "福建"));
        provinceContent.add(new Province("渝", "重庆"));
        provinceContent.add(new Province("桂", "广西"));
        provinceContent.add(new Province("宁", "宁夏"));
        provinceContent.add(new Province("青", "青海"));
        provinceContent.add(new Province("云", "云南"));

        provinceContent.add(new Province("琼", "海南"));
        provinceContent.add(new Province("陕", "陕西"));
        provinceContent.add(new Province("甘", "甘肃"));
        provinceContent.add(new Province("黑", "黑龙江"));
        provinceContent.add(new Province("蒙", "内蒙古"));
        provinceContent.add(new Province("新", "新疆"));
        provinceContent.add(new Province("藏", "西藏"));
        refreshList(provinceContent);

    }

    /**
     * On the first call this builds the adapter around content and the current selection. Later
     * calls only push provinceSelected to the existing adapter and do not replace its data.
     */
    private void refreshList(final List<Province> content) {
        if (provinceAdapter == null) {
            provinceAdapter = new ProvinceAdapter(this, content, provinceSelected);
            pullParking_recyclerView.setAdapter(provinceAdapter);
        } else {
            provinceAdapter.setSelected(provinceSelected);
        }

        // The listener is set again on every call and captures content, so positions are resolved
        // against the list passed in most recently.
        provinceAdapter.setOnItemClickListener(new ProvinceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Storing the position keeps the highlight and later refreshList calls in step.
                // For example, tapping position 18 shows 闽 as the prefix, then the panel closes.
                provinceSelected = position;
                pullParking_tvProvince.setText(content.get(position).getProvinceShort());
                pullParking_rlProvinceChoose.setVisibility(View.GONE);
                provinceAdapter.setSelected(position);
            }
        });
    }

    /**
     * The dismiss view is shown together with the colour menu by onChooseTypeBlockClick. Tapping
     * it hides both and leaves isSmallCar unchanged.
     */
    @OnClick({R.id.pullParking_rlDismiss})
    public void onDismissClick() {
        pullParking_rlDismiss.setVisibility(View.GONE);
        pullParking_rlSelectCarNoColor.setVisibility(View.GONE);

    }

    @OnClick({R.id.pullParking_rlChooseTypeBlock})
    public void onChooseTypeBlockClick() {
        pullParking_rlSelectCarNoColor.setVisibility(View.VISIBLE);
        pullParking_rlDismiss.setVisibility(View.VISIBLE);
    }

    /**
     * Both colour handlers close the menu first. Restyling happens only when the choice actually
     * changes, so tapping the option that is already selected just closes the menu.
     */
    @OnClick({R.id.pullParking_rlSelectColorFirst})
    public void onSelectColorFirstClick() {
        pullParking_rlSelectCarNoColor.setVisibility(View.GONE);
        pullParking_rlDismiss.setVisibility(View.GONE);

        if (!isSmallCar) {
            isSmallCar = true;
            pullParking_tcCarNoColor.setText(getResources().getText(R.string.YiChe_LanSheCarNo));
            pullParking_rlSelectColorFirst.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            pullParking_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));

            // Resource id 0 removes the background, which leaves the unselected option without a
            // fill.
            pullParking_rlSelectColorSecond.setBackgroundResource(0);
            pullParking_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));
        }
    }

    /**
     * Mirror of onSelectColorFirstClick: it swaps the label text and moves the filled background
     * and white text to the second option.
     */
    @OnClick({R.id.pullParking_rlSelectColorSecond})
    public void onSelectColorSecondClick() {
        pullParking_rlSelectCarNoColor.setVisibility(View.GONE);
        pullParking_rlDismiss.setVisibility(View.GONE);

        if (isSmallCar) {
            isSmallCar = false;
            pullParking_tcCarNoColor.setText(getResources().getText(R.string.YiChe_HuangSheCarNo));
            pullParking_rlSelectColorFirst.setBackgroundResource(0);
            pullParking_tvSelectColorFirst.setTextColor(ContextCompat.getColor(this, R.color.Black_000000));

            pullParking_rlSelectColorSecond.setBackgroundResource(R.drawable.bt_rectangle_fill_17b3ef);
            pullParking_tvSelectColorSecond.setTextColor(ContextCompat.getColor(this, R.color.White_FFFFFF));
        }
    }


    @OnClick({R.id.pullParking_rlBack})
    public void onBackClick(View view) {
        // Hides the keyboard, then switches the alarm off the same way the back key does before
        // finishing.
        hideInput(view);
        try {
            setNeedAlarm(false);
        } catch (Exception e) {
        }

        finish();
    }

    @OnClick({R.id.pullParking_llProvinceSelect})
    public void onProvinceSelectClick(View view) {
        // Dismisses the keyboard so that it does not cover the province panel.
        hideInput(view);
        pullParking_rlProvinceChoose.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.pullParking_rlQuery})
    public void onQueryClick(View view) {
        hideInput(view);
        // The typed plate, province and colour are not read here; only a toast appears.
        Utils.show(this, "数据测试中，敬请期待！");
    }

}
