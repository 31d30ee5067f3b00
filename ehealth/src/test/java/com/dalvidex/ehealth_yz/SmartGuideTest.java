/*
 * Walks the smart guide from the Home tab's guide tile. Body taps pick a part of the body picture
 * by sex and side, or switch to the head picture. That opens the part's symptom list, and a
 * symptom opens the result screen with a recommended department and the hospitals that have it.
 * Every new screen is built from the intent the previous one started, tracked in last, so each
 * test's steps must follow the order in which screens open.
 */
package com.dalvidex.ehealth_yz;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.view.smartguide.SmartGuideView;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideActivity;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideListActivity;
import com.dalvidex.ehealth_yz.ui.guide.v.SmartGuideResultActivity;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.register.v.DocSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smart guide from the Home tile: a body part by sex and side, its symptoms from the
 * bundled disease data, and the stand-in's hospitals with the recommended department.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SmartGuideTest {

    private StandIn standIn;
    /**
     * The most recently built screen; opened() reads its next started intent and then replaces it.
     */
    private Activity last;
    private SmartGuideActivity guide;
    private SmartGuideView body;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
        last = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Waits past the program's half-second guard against repeated taps before clicking.
        StandIn.click(last.findViewById(R.id.home_menu_guide));
        guide = opened(SmartGuideActivity.class);
        // The body picture is looked up only once it is in the layout.
        StandIn.waitFor(() -> guide.findViewById(R.id.body_view) != null);
        body = guide.findViewById(R.id.body_view);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Starts the screen the last screen opened, and returns it.
     */
    private <T extends Activity> T opened(Class<T> clz) {
        Intent next = shadowOf(last).getNextStartedActivity();
        assertEquals(clz.getName(), next.getComponent().getClassName());
        // Building the screen from the started intent hands it the chosen part or symptom.
        T act = Robolectric.buildActivity(clz, next).setup().get();
        // Updated here, so the following opened() call reads from the screen just built.
        last = act;
        return act;
    }

    /**
     * Taps the body picture at a point given as fractions of its width and height.
     */
    private void tapBody(float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Scales the fractions by the view's size: on a 300 by 600 px view, (0.5, 0.4) lands at
        // (150, 240).
        x *= body.getWidth();
        y *= body.getHeight();
        body.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point, 10 ms apart, reads as a tap, not a drag.
        body.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static List<String> symptoms(SmartGuideListActivity list) throws InterruptedException {
        return Pages.texts(list.findViewById(R.id.smart_guide_child_rv), R.id.smart_guide_item_child_tv);
    }

    @Test
    public void symptomOfAPartLeadsToHospitalsWithItsDepartment() throws Exception {
        StandIn.click(guide.findViewById(R.id.gender_female_rb));
        StandIn.click(guide.findViewById(R.id.direction_back_rb));
        // Female and back together select this background picture.
        assertEquals("woman_back_bg", body.getBgName());
        tapBody(0.5f, 0.4f);

        SmartGuideListActivity list = opened(SmartGuideListActivity.class);
        assertEquals(Arrays.asList("腰痛", "腰酸"), symptoms(list));
        // Tapping the first group row replaces the child symptom list below.
        Pages.tapRow(list.findViewById(R.id.swipe_target), 0, R.id.smart_guide_item_group_tv);
        // A condition that always holds runs the main looper for one 20 ms step, so the new
        // children are bound.
        StandIn.waitFor(() -> true);
        assertEquals(Arrays.asList("头痛", "胸闷", "咳嗽", "腹痛", "发热"), symptoms(list));
        // Index 3 is the fourth symptom of the new child list.
        Pages.tapRow(list.findViewById(R.id.smart_guide_child_rv), 3, R.id.smart_guide_item_child_tv);

        SmartGuideResultActivity result = opened(SmartGuideResultActivity.class);
        // Waits for two hospital rows, which arrive from the server after the screen opens.
        StandIn.waitFor(() -> ((RecyclerView) result.findViewById(R.id.swipe_target)).getChildCount() == 2);
        assertEquals("消化内科", ((TextView) result.findViewById(R.id.smart_guide_recommend_dep_tv)).getText().toString());
        assertEquals(Arrays.asList("扬州市社区卫生服务中心", "扬州市第一人民医院"), Pages.texts(result.findViewById(R.id.swipe_target), R.id.smart_guide_hos_tv));
        // Tapping the second hospital starts the doctor selection screen with that hospital and
        // department.
        Pages.tapRow(result.findViewById(R.id.swipe_target), 1, 0);

        Intent doctors = shadowOf(result).getNextStartedActivity();
        assertEquals(DocSelectActivity.class.getName(), doctors.getComponent().getClassName());
        AppConstant.IntentHosInfo hosInfo = (AppConstant.IntentHosInfo) doctors.getSerializableExtra("hosInfo");
        // Hospital code, hospital name, department id and department name, in that order.
        assertEquals(Arrays.asList("320001", "扬州市第一人民医院", "202", "消化内科"),
                Arrays.asList(hosInfo.hCode, hosInfo.hName, hosInfo.dId, hosInfo.dName));
    }

    @Test
    public void headPictureAndOtherSymptoms() throws Exception {
        // A tap near the top of the default front picture switches to the head picture without
        // opening a screen.
        tapBody(0.5f, 0.05f);
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertEquals("man_head_bg", body.getBgName());
        // On the head picture the other button reads "返回" and returns to the body picture.
        assertEquals("返回", ((TextView) guide.findViewById(R.id.other_btn)).getText().toString());
        tapBody(0.5f, 0.3f);
        assertEquals(Arrays.asList("视力下降", "眼睛红肿"), symptoms(opened(SmartGuideListActivity.class)));

        // Reset because opened() moved last to the symptom list; the next intent is started by the
        // guide itself.
        last = guide;
        StandIn.click(guide.findViewById(R.id.other_btn));
        assertEquals("man_front_bg", body.getBgName());
        // On the body picture the same button opens the list of other symptoms.
        StandIn.click(guide.findViewById(R.id.other_btn));
        assertEquals(Arrays.asList("发热", "贫血"), symptoms(opened(SmartGuideListActivity.class)));
    }

    @Test
    public void departmentNoHospitalOfTheAreaHasShowsTheServerMessage() throws Exception {
        // The centre of the default front picture selects a part whose symptoms lead to a
        // department no hospital of the area has.
        tapBody(0.5f, 0.5f);
        SmartGuideListActivity list = opened(SmartGuideListActivity.class);
        assertEquals(Arrays.asList("尿频", "排尿疼痛"), symptoms(list));
        Pages.tapRow(list.findViewById(R.id.smart_guide_child_rv), 0, R.id.smart_guide_item_child_tv);

        SmartGuideResultActivity result = opened(SmartGuideResultActivity.class);
        // The server's message for an area with no matching hospital is shown as a toast.
        StandIn.waitFor(() -> "当前地区暂无可推荐的医院".equals(ShadowToast.getTextOfLatestToast()));
        // The department is still shown although no hospital is listed.
        assertEquals("泌尿外科", ((TextView) result.findViewById(R.id.smart_guide_recommend_dep_tv)).getText().toString());
    }
}
