/*
 * Shows one accident party's details: initView inflates the layout and binds the five text views,
 * then initData reads an EventInfoCars from the "Content" argument and copies its realName,
 * idNumber, phone and hphm into them. The responsible code is turned into a duty label, and if the
 * argument holds no object the views keep whatever text the layout gives them.
 */
package cn.galberex.module.dealAccident.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.galberex.R;
import cn.galberex.entity.EventInfoCars;
import cn.galberex.module.base.BaseFragment;

public class AccidentDetailFragment extends BaseFragment {

    @BindView(R.id.fragment_accidentDetail_tvName)
    TextView fragment_accidentDetail_tvName;
    @BindView(R.id.fragment_accidentDetail_tvIDCard)
    TextView fragment_accidentDetail_tvIDCard;
    @BindView(R.id.fragment_accidentDetail_tvTelNum)
    TextView fragment_accidentDetail_tvTelNum;
    @BindView(R.id.fragment_accidentDetail_tvCarNum)
    TextView fragment_accidentDetail_tvCarNum;
    @BindView(R.id.fragment_accidentDetail_tvDuty)
    TextView fragment_accidentDetail_tvDuty;

    @Override
    public View initView(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accident_detail, null);
        // The bound fields stay null until this call, so initData depends on initView having run
        // first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle args = getArguments();
        // The caller must store an EventInfoCars under the key "Content" as a Serializable; any
        // other type stored there makes this cast throw ClassCastException.
        EventInfoCars eventInfoCars = (EventInfoCars) args.getSerializable("Content");
        if (eventInfoCars != null) {

            fragment_accidentDetail_tvName.setText(eventInfoCars.realName);
            fragment_accidentDetail_tvIDCard.setText(eventInfoCars.idNumber);
            fragment_accidentDetail_tvTelNum.setText(eventInfoCars.phone);
            fragment_accidentDetail_tvCarNum.setText(eventInfoCars.hphm);
            // A null responsible is treated as empty; any value
            // other than "0", "1" or "2" clears the duty text.
            switch (eventInfoCars.responsible == null ? "" : eventInfoCars.responsible) {
                // Code 0 shows full responsibility, 1 equal responsibility and 2 no
                // responsibility; for example responsible "1" sets the label to 同责.
                case "0":
                    fragment_accidentDetail_tvDuty.setText("全责");
                    break;
                case "1":
                    fragment_accidentDetail_tvDuty.setText("同责");
                    break;
                case "2":
                    fragment_accidentDetail_tvDuty.setText("无责");
                    break;
                default:
                    fragment_accidentDetail_tvDuty.setText("");
                    break;
            }
        }
    }
}
