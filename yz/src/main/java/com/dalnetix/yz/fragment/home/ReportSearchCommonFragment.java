/*
 * Shows one report-search card, an icon with a title, and opens ECGReportActivity when the card is
 * tapped. The activity gets a "type" extra that depends on the card's current state. onCreateView
 * inflates the layout, finds the views, wires the click and applies the state through reloadDatea.
 * reloadDatea swaps the icon and title and records selectTag, which onClick later reads to pick
 * the extra. reloadDatea touches the views, so it only works after onCreateView has run.
 */
package com.dalnetix.yz.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalnetix.yz.R;
import com.dalnetix.yz.fragment.BaseFragment;
import com.dalnetix.yz.fragment.home.activity.ECGReportActivity;
import com.dalnetix.yz.util.LogUtil;

public class ReportSearchCommonFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Context taken from the inflated view in onCreateView, then used to load drawables and start
     * activities.
     */
    private Context mComtext;
    private View commonView;
    private TextView valueTextview;
    /**
     * Holds "1001" or "1002" once reloadDatea has run and stays null before that; onClick chooses
     * its branch from this value.
     */
    String selectTag;
    private LinearLayout clickLayout;
    private ImageView titleImageV;

    public static ReportSearchCommonFragment newInstance() {
        LogUtil.i("什么嘛玩意");
        ReportSearchCommonFragment commonFragment = new ReportSearchCommonFragment();
        return commonFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.i("什么嘛玩意");
    }

    /**
     * "1001" selects the ECG icon and title. Any other string, such as "1002" or "abc", takes the
     * second branch and stores "1002". A null tag throws on equals. The three view fields must
     * already be set by onCreateView.
     */
    public void reloadDatea(String tag) {
        if (tag.equals("1001")) {
            // Drawables are loaded through the application context.
            titleImageV.setImageDrawable(ContextCompat.getDrawable(mComtext.getApplicationContext(), R.mipmap.egc_title_iamge));
            valueTextview.setText("心电报告");
            selectTag = "1001";
        } else {
            titleImageV.setImageDrawable(ContextCompat.getDrawable(mComtext.getApplicationContext(), R.mipmap.shadom_title_image));
            valueTextview.setText("影像报告");
            // Only this branch tags the layout, with the Integer 1002; onClick reads selectTag and
            // not this tag.
            clickLayout.setTag(1002);
            selectTag = "1002";
        }

    }

    @Override
    public void onClick(View v) {
        // Both branches start the same activity and differ only in the "type" extra; a selectTag
        // holding neither value starts nothing.
        if (selectTag.equals("1001")) {
            Intent eCActivity = new Intent(mComtext, ECGReportActivity.class);
            eCActivity.putExtra("type", "ecgactivity");
            mComtext.startActivity(eCActivity);
        } else if (selectTag.equals("1002")) {
            Intent shadomActivity = new Intent(mComtext, ECGReportActivity.class);
            shadomActivity.putExtra("type", "shadomacitvity");
            mComtext.startActivity(shadomActivity);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        commonView = inflater.inflate(R.layout.report_search_common_fragment, container, false);
        mComtext = commonView.getContext();
        titleImageV = (ImageView) commonView.findViewById(R.id.report_title_imagev);
        valueTextview = (TextView) commonView.findViewById(R.id.report_title_value);
        clickLayout = (LinearLayout) commonView.findViewById(R.id.report_layout);
        // The method reference routes layout clicks to this fragment's onClick.
        clickLayout.setOnClickListener(this::onClick);
        // The first view shows the "1001" state until reloadDatea changes it; a view made again keeps
        // the fragment's state.
        reloadDatea(selectTag == null ? "1001" : selectTag);

        return commonView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
