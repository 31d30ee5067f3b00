/*
 * Shows the details of one incomplete vaccination record, passed in by the launching screen as a
 * Serializable extra named "dataBean". onCreate has to set the layout and bind the views before
 * reading the extra, because initData writes straight into the bound TextViews. When the extra is
 * missing, the views keep their layout text. The title bar's back button returns RESULT_OK with an
 * empty intent.
 */
package com.dalnetix.yz.fragment.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalnetix.yz.R;
import com.dalnetix.yz.activity.BaseActivity;
import com.dalnetix.yz.fragment.home.bean.IncompletRecordsBean;
import com.dalnetix.yz.util.TitlebarView;

public class IncompleteDetailActivity extends BaseActivity {


    @BindView(R.id.detail_inocVaccName)
    TextView detailInocVaccName;
    @BindView(R.id.detail_inocDose)
    TextView detailInocDose;
    @BindView(R.id.detail_inocOrganName)
    TextView detailInocOrganName;
    @BindView(R.id.detail_inocDocName)
    TextView detailInocDocName;
    @BindView(R.id.detail_inocDate)
    TextView detailInocDate;
    @BindView(R.id.detail_vaccPrice)
    TextView detailVaccPrice;
    @BindView(R.id.detail_inocSite)
    TextView detailInocSite;


    /**
     * The record being shown, read once in onCreate; it stays null when the extra is absent.
     */
    private IncompletRecordsBean.DataBean.DataListBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomplete_detail);
        ButterKnife.bind(this);
        initNavi();
        // getSerializableExtra returns null when no "dataBean" extra was put on the intent, and
        // initData then leaves the screen untouched.
        dataBean = (IncompletRecordsBean.DataBean.DataListBean) getIntent().getSerializableExtra("dataBean");
        initData();
    }

    private void initData() {

        if (dataBean != null) {
            detailInocVaccName.setText(dataBean.getInocVaccName());
            // The dose number is wrapped in an ordinal phrase, so a dose of 2 is shown as "第2次".
            detailInocDose.setText("第" + dataBean.getInocDose() + "次");
            detailInocOrganName.setText(dataBean.getInocOrganName());
            detailInocDocName.setText(dataBean.getInocDocName());
            detailInocDate.setText(dataBean.getInocDate());
            detailVaccPrice.setText(dataBean.getVaccPrice());
            // The raw site code is set first, so a code the switch does not list (for example "5"
            // or "8") stays visible as it is.
            detailInocSite.setText(dataBean.getInocSite());
            // A switch on a null String throws NullPointerException, so a null site is handled
            // apart and clears the text. Listed codes are replaced by a body-site label, so "3"
            // becomes 左大腿.
            if (dataBean.getInocSite() != null) {
                switch (dataBean.getInocSite()) {
                    case "1":
                        detailInocSite.setText("左上肢");
                        break;
                    case "2":
                        detailInocSite.setText("右上肢");
                        break;
                    case "3":
                        detailInocSite.setText("左大腿");
                        break;
                    case "4":
                        detailInocSite.setText("右大腿");
                        break;
                    case "6":
                        detailInocSite.setText("左臀部");
                        break;
                    case "7":
                        detailInocSite.setText("右臀部");
                        break;
                    case "9":
                        detailInocSite.setText("其他");
                        break;
                }
            } else {
                detailInocSite.setText("");
            }
        }

    }

    private void initNavi() {
        // The title bar is looked up by id rather than bound, and the null check skips its setup
        // if the layout has no such view.
        TitlebarView bar = (TitlebarView) findViewById(R.id.more_modules_title);
        if (bar != null) {
            bar.setTitleSize(18);
            bar.setOnViewClick(new TitlebarView.onViewClick() {
                @Override
                public void leftClick() {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }
}
