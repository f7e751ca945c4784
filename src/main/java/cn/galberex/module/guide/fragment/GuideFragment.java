/*
 * Shows one intro page. initView inflates the layout and reads the "WHICH" argument into
 * whichPage, which initData then uses to choose the background image. Only page 2 reveals the open
 * button, and tapping it runs OnExit. OnExit clears the guide flag and goes to login or the main
 * screen, following the same rule GuideActivity uses when it skips the pager.
 */
package cn.galberex.module.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.galberex.R;
import cn.galberex.module.guide.GuideActivity;
import cn.galberex.module.base.BaseFragment;
import cn.galberex.module.login.LoginActivity;
import cn.galberex.module.main.RootActivity;
import cn.galberex.utils.Global;

public class GuideFragment extends BaseFragment {

    /**
     * Stays 0 when no arguments are set or the key is missing, so such a fragment shows the first
     * image.
     */
    private int whichPage = 0;
    @BindView(R.id.fragmentGuide_imageViewBG)
    ImageView fragmentGuide_imageViewBG;
    @BindView(R.id.fragmentGuide_rlOpenNow)
    RelativeLayout fragmentGuide_rlOpenNow;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params from XML are not applied by this
        // call.
        View mRootView = inflater.inflate(R.layout.fragment_guide, null);
        ButterKnife.bind(this, mRootView);
        Bundle bundle = getArguments();
        if (null != bundle) {
            whichPage = bundle.getInt("WHICH", 0);
        }
        fragmentGuide_imageViewBG.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mRootView;
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // Any value outside 0–4 leaves the background unset. Cases other than 2 leave the open
        // button at its layout visibility.
        switch (whichPage) {
            case 0:
                fragmentGuide_imageViewBG.setBackgroundResource(R.drawable.guide_page_1);
                break;
            case 1:
                fragmentGuide_imageViewBG.setBackgroundResource(R.drawable.guide_page_2);
                break;
            case 2:
                fragmentGuide_rlOpenNow.setVisibility(View.VISIBLE);
                fragmentGuide_imageViewBG.setBackgroundResource(R.drawable.guide_page_3);
                break;
            case 3:
                fragmentGuide_imageViewBG.setBackgroundResource(R.drawable.guide_page_4);
                break;
            case 4:
                fragmentGuide_imageViewBG.setBackgroundResource(R.drawable.guide_page_5);
                break;
        }
    }

    @OnClick(R.id.fragmentGuide_rlOpenNow)
    public void onOpenNewClick() {
       OnExit();
    }

    private void OnExit(){
        // Clearing the flag here too means GuideActivity skips the pager on every later launch.
        Global.setGuidePageShowOrNot(this.getContext(), false);
        if (Global.getSessionKey(getContext()).equals("")){
            Bundle bundle = new Bundle();
            bundle.putInt("LOGIN_GO_WHERE", 11);
            // If the host is not a GuideActivity, the cast fails, the exception is swallowed, and
            // navigation still goes ahead. Only the background toast suppression is lost.
            try {
                ((GuideActivity) mContext).setNeedAlarm(false);
            } catch (Exception e) {
            }
            // Passes the same LOGIN_GO_WHERE value of 11 that GuideActivity uses for a missing
            // session.
            Global.goNextActivityAndFinish(getContext(), LoginActivity.class, bundle);
        }else {
            try {
                ((GuideActivity) mContext).setNeedAlarm(false);
            } catch (Exception e) {
            }
            Global.goNextActivityAndFinish(getContext(), RootActivity.class, null);
        }
    }
}
