package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnetix.yz.BMI.BMIActivity;
import com.dalnetix.yz.pregtool.PregMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.yz.YzStandIn;

/** BMI from Home → 孕期工具 → BMI计算器: height and weight typed, the stand-in's BMI and band shown. */
@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void bmiShowsTheComputedIndexAndBand() throws Exception {
        PregMainActivity preg = StandInRun.follow(StandInRun.tapHomeModule("孕期工具"));
        ListView tools = preg.findViewById(R.id.preg_listView);
        // Position 4 of the tool list is the BMI calculator; performItemClick needs a row view, so
        // one is built from the adapter.
        tools.performItemClick(tools.getAdapter().getView(4, null, tools), 4, 0);
        BMIActivity bmi = StandInRun.follow(preg);

        ((EditText) bmi.findViewById(10)).setText("170");
        // View ids 10 and 11 are the height and weight fields; with only a height typed, the
        // weight check fires.
        bmi.findViewById(R.id.bmi_summit_btn).performClick();
        assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
        ((EditText) bmi.findViewById(11)).setText("78");
        ((EditText) bmi.findViewById(10)).setText(".");
        // A lone "." as height gets past the weight check and fails the range check.
        bmi.findViewById(R.id.bmi_summit_btn).performClick();
        assertEquals("身高范围在140-220", ShadowToast.getTextOfLatestToast());
        ((EditText) bmi.findViewById(10)).setText("170");
        bmi.findViewById(R.id.bmi_summit_btn).performClick();
        StandInRun.waitFor("BMI answer", () -> bmi.findViewById(R.id.bmi_result_view).getVisibility() == View.VISIBLE);
        // 78 kg at 1.70 m gives 78 / 2.89 = 26.99, shown to one decimal as 27.0 and banded as
        // overweight.
        assertEquals("27.0", ((TextView) bmi.findViewById(R.id.bmi_data)).getText().toString());
        assertEquals("超重", ((TextView) bmi.findViewById(R.id.bmi_result)).getText().toString());
    }
}
