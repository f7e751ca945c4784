/*
 * Runs the accident-handling screen. It has a two-page ViewPager, holding a report fragment and a
 * state fragment, and two header tabs kept in step with it. It also owns a bottom photo-source
 * panel that the public showMenu and dismissMenu methods open and close. onCreate clears the
 * stored accident address, builds the pages, then sends one request with the session key. Tab
 * clicks and page swipes both end in the same two selection methods, whose
 * isReportAccidentSelected flag keeps the tabs, pager and title consistent.
 */
package cn.galberex.module.dealAccident;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.base.BaseActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.dealAccident.fragment.DealStateFragment;
import cn.galberex.module.dealAccident.fragment.ReportAccidentFragment;
import cn.galberex.module.main.adapter.FragmentAdapter;
import cn.galberex.response.BaseResponse;
import cn.galberex.utils.Global;

import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealAccidentActivity extends BaseActivity {
    @BindView(R.id.dealAccident_tvTitle) TextView dealAccident_tvTitle;
    @BindView(R.id.dealAccident_llHelp) LinearLayout dealAccident_llHelp;

    @BindView(R.id.dealAccident_rlReportAccident) RelativeLayout dealAccident_rlReportAccident;
    @BindView(R.id.dealAccident_rlDealState) RelativeLayout dealAccident_rlDealState;

    @BindView(R.id.dealAccident_viewPager) ViewPager dealAccident_viewPager;

    @BindView(R.id.fragment_reportAccident_rlBottomButton) RelativeLayout fragment_reportAccident_rlBottomButton;
    @BindView(R.id.fragment_reportAccident_rlHintPic) RelativeLayout fragment_reportAccident_rlHintPic;
    @BindView(R.id.fragment_reportAccident_tvDescription) TextView fragment_reportAccident_tvDescription;

    /**
     * True while page 0 is showing. It starts true because the pager opens on its first page. Both
     * selection methods check it, so each one acts only when the selection actually changes.
     */
    private boolean isReportAccidentSelected = true;
    /**
     * Kept so the photo and album handlers reach the same fragment instance the pager shows. It is
     * set in initView, so those handlers need onCreate to have run first.
     */
    private BaseFragment reportAccident;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_accident);
        ButterKnife.bind(this);

        // Clears the stored accident address before the pages are built.
        Global.setAccidentAddr(this, "");

        initView();

        IntegralRapidProcessingWebServer(Global.getSessionKey(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TCAgent page start and end events use the same page name, so onResume and onPause must
        // stay paired.
        TCAgent.onPageStart(this, "事故处理首页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPageEnd(this, "事故处理首页");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        // The order of these adds fixes the positions used elsewhere: index 0 is the report
        // fragment and index 1 the state fragment. This matches the setCurrentItem calls and the
        // onPageSelected switch.
        List<BaseFragment> fragments = new ArrayList<>();
        reportAccident = new ReportAccidentFragment();
        fragments.add(reportAccident);
        fragments.add(new DealStateFragment());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        dealAccident_viewPager.setAdapter(fragmentAdapter);
        dealAccident_viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        onReportAccidentClick();
                        break;
                    case 1:
                        onDealStateClick();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sets the hint picture and text for the requested shot, then shows the bottom panel. Entries
     * 0, 1 and 2 pick the front, middle and back hint drawables. Any other value leaves the
     * previous hint in place and still shows the panel.
     */
    public void showMenu(int entry) {
        switch (entry) {
            case 0:
                fragment_reportAccident_rlHintPic.setBackgroundResource(R.drawable.photo_accident_front);
                fragment_reportAccident_tvDescription.setText("前车前方5米处拍前景");
                break;
            case 1:
                fragment_reportAccident_rlHintPic.setBackgroundResource(R.drawable.photo_accident_middle);
                fragment_reportAccident_tvDescription.setText("中间侧面处拍摄碰撞部位");
                break;
            case 2:
                fragment_reportAccident_rlHintPic.setBackgroundResource(R.drawable.photo_accident_back);
                fragment_reportAccident_tvDescription.setText("后车后方5米处拍后景");
                break;
        }

        fragment_reportAccident_rlBottomButton.setVisibility(View.VISIBLE);
    }

    public void dismissMenu() {
        fragment_reportAccident_rlBottomButton.setVisibility(View.GONE);
    }

    /**
     * Sends the session key on an IO thread and observes on the main thread. None of the three
     * callbacks touches this screen, so the outcome has no visible effect here.
     */
    private void IntegralRapidProcessingWebServer(final String sessionKey) {
        getMainHttpMethods().getApiService().integralRapidProcessing(sessionKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                    }
                });
    }

    @OnClick(R.id.fragment_reportAccident_rlBG)
    public void onBGClick() {
        dismissMenu();
    }

    @OnClick(R.id.fragment_reportAccident_rlTakePhoto)
    public void onTakePhotoClick() {
        // The panel is hidden before handing off to the fragment. The cast holds because initView
        // always creates reportAccident as a ReportAccidentFragment.
        dismissMenu();
        ((ReportAccidentFragment) reportAccident).showCameraWithCheck();
    }

    @OnClick(R.id.fragment_reportAccident_rlAlbum)
    public void onAlbumClick() {
        dismissMenu();
        ((ReportAccidentFragment) reportAccident).openAlbum();
    }

    @OnClick(R.id.fragment_reportAccident_rlCancel)
    public void onFragmentCancelClick() {
        dismissMenu();
    }

    @OnClick(R.id.dealAccident_rlCancel)
    public void onCancelClick(View view) {
        // Hides the soft keyboard through the clicked view before the activity closes.
        hideInput(view);
        finish();
    }

    @OnClick(R.id.dealAccident_rlReportAccident)
    public void onReportAccidentClick() {
        // Acts only when the state page was selected, so a second tap on this tab does nothing.
        // When reached from a swipe, setCurrentItem targets the page already showing, so only the
        // flag, colours and title change.
        if (!isReportAccidentSelected) {
            dealAccident_viewPager.setCurrentItem(0);
            isReportAccidentSelected = true;
            dealAccident_rlReportAccident.setBackgroundResource(R.color.Blue_17B3EF);
            dealAccident_rlDealState.setBackgroundResource(R.color.Gray_8B8C8C);
            dealAccident_tvTitle.setText(getString(R.string.DealAccident_Title));
        }
    }

    @OnClick(R.id.dealAccident_rlDealState)
    public void onDealStateClick() {
        // Mirror of onReportAccidentClick for page 1: blue marks the selected tab and gray the
        // other, and the title switches to the deal-state string.
        if (isReportAccidentSelected) {
            dealAccident_viewPager.setCurrentItem(1);
            isReportAccidentSelected = false;
            dealAccident_rlReportAccident.setBackgroundResource(R.color.Gray_8B8C8C);
            dealAccident_rlDealState.setBackgroundResource(R.color.Blue_17B3EF);
            dealAccident_tvTitle.setText(getString(R.string.DealAccident_DealState));
        }
    }
}
