package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.guidance.DbHelper;
import com.dalnetix.yz.guidance.GuideResultActivity;
import com.dalnetix.yz.guidance.SmartGuideActivity;
import com.dalnetix.yz.guidance.SymptomsGuideListActivity;
import com.dalnetix.yz.guidance.widget.SymptomsGuideView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.yz.YzStandIn;

/** Smart guide — body picture by sex and side, symptoms from the bundled guide database, recommended departments. */
@RunWith(RobolectricTestRunner.class)
public class SmartGuideTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        UserController.mLoginInfo = null;
        // Closes the guide database helper so the next test does not start with it still open.
        DbHelper.close();
    }

    private static SmartGuideActivity openSmartGuide() throws Exception {
        // Nobody is logged in here; the login is needed only for the department page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent intent = StandInRun.tapHomeTile(main, "智能导诊");
        // The tile must start the smart guide itself, not another screen.
        assertEquals(SmartGuideActivity.class.getName(), intent.getComponent().getClassName());
        SmartGuideActivity guide = Robolectric.buildActivity(SmartGuideActivity.class, intent).setup().get();
        // Runs work the guide posted during setup before the test taps the picture.
        shadowOf(Looper.getMainLooper()).idle();
        return guide;
    }

    /** Taps the body picture at a point of the 200 x 400 picture and returns the screen it started. */
    private static Intent tapBody(Activity guide, int x, int y) {
        SymptomsGuideView body = guide.findViewById(R.id.body);
        // Scales the grid point to the view: for a view 400 wide, x 100 gives 100 * 400 / 200 =
        // 200, the middle.
        float vx = x * body.getWidth() / 200f;
        float vy = y * body.getHeight() / 400f;
        // Both events share one down time and the up comes 50 ms later, so the view gets one short
        // tap.
        long now = SystemClock.uptimeMillis();
        body.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
        body.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, vx, vy, 0));
        // Null when the tap started no screen, as for the head.
        return shadowOf(guide).getNextStartedActivity();
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only children laid out now are read, so this gives the rows on screen, not all of the
        // adapter's items.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static SymptomsGuideListActivity openList(Intent intent) {
        assertEquals(SymptomsGuideListActivity.class.getName(), intent.getComponent().getClassName());
        SymptomsGuideListActivity list = Robolectric.buildActivity(SymptomsGuideListActivity.class, intent).setup().get();
        // Runs the list's posted work so its rows are laid out before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void chestSymptomOfAWomanLeadsToTheHospitalsDepartments() throws Exception {
        SmartGuideActivity guide = openSmartGuide();
        ((RadioButton) guide.findViewById(R.id.gender_female)).setChecked(true);
        // The point 100, 115 falls on the chest, as the bodyName extra shows.
        SymptomsGuideListActivity list = openList(tapBody(guide, 100, 115));
        assertEquals("胸部", list.getIntent().getStringExtra("bodyName"));
        RecyclerView symptoms = list.findViewById(R.id.child_recyclerView);
        assertEquals(Arrays.asList("胸痛", "心慌", "咳嗽"), names(symptoms));
        RecyclerView groups = list.findViewById(R.id.group_recyclerView);
        assertEquals("常见", names(groups).get(0));
        // The groups list has nineteen entries, with the common group first.
        assertEquals(19, groups.getAdapter().getItemCount());

        symptoms.getChildAt(0).performClick();
        Intent toResult = shadowOf(list).getNextStartedActivity();
        assertEquals(GuideResultActivity.class.getName(), toResult.getComponent().getClassName());
        GuideResultActivity result = Robolectric.buildActivity(GuideResultActivity.class, toResult).setup().get();
        assertEquals("心血管内科", ((TextView) result.findViewById(R.id.guide_point_text)).getText().toString());
        ListView hospitals = result.findViewById(R.id.result_listview);
        StandInRun.waitFor("departments", () -> hospitals.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < hospitals.getAdapter().getCount(); i++) {
            // getView with no view to reuse builds every row, including rows off screen.
            View row = hospitals.getAdapter().getView(i, null, hospitals);
            rows.add(((TextView) row.findViewById(R.id.hos_title)).getText() + " " + ((TextView) row.findViewById(R.id.guide_point_text)).getText());
        }
        assertEquals(Arrays.asList("市第一人民医院 心血管内科", "市中医院 心血管内科"), rows);

        // the department page needs a login
        hospitals.performItemClick(null, 1, 1);
        // Logged out, the department row opens the login screen instead of the page.
        assertEquals(LoginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        StandInRun.login("zhangsan", "abc12345");
        // After logging in, the same row opens the web page.
        hospitals.performItemClick(null, 1, 1);
        Intent page = shadowOf(result).getNextStartedActivity();
        assertEquals(WebListActivity.class.getName(), page.getComponent().getClassName());
        // The address carries the logged-in user's ID as userId and the second row's department
        // and hospital code.
        assertEquals("http://www.health-portal.example/jkyz/static/yz/department_detail.html?userId=321002199001011234"
                + "&depId=201&depName=心血管内科&hosCode=H002", page.getStringExtra("webUrl"));
        String html = StandInRun.page(page.getStringExtra("webUrl"));
        // The page is passed as the failure text so a failing run shows it.
        assertTrue(html, html.contains("市中医院") && html.contains("<b>吴志明</b> 主任中医师") && html.contains("擅长中西医结合治疗冠心病"));
    }

    @Test
    public void sexSideAndHeadChooseTheSymptoms() throws Exception {
        SmartGuideActivity guide = openSmartGuide();
        ((RadioButton) guide.findViewById(R.id.children_rb)).setChecked(true);
        ((RadioButton) guide.findViewById(R.id.direction_back)).setChecked(true);
        // The crowd chosen by the buttons arrives as the crowdId extra; with children picked the
        // test expects 3.
        SymptomsGuideListActivity list = openList(tapBody(guide, 100, 180));
        assertEquals(3, list.getIntent().getIntExtra("crowdId", -1));
        assertEquals(Arrays.asList("腰痛", "腰部酸胀"), names(list.findViewById(R.id.child_recyclerView)));
        RecyclerView groups = list.findViewById(R.id.group_recyclerView);
        // Tapping the first group replaces the symptoms with that group's six.
        groups.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("头痛", "牙痛", "胸痛", "咳嗽", "腹痛", "腰痛"), names(list.findViewById(R.id.child_recyclerView)));

        // the head opens the head picture, whose parts have their own symptoms; 返回 goes back to the body
        TextView other = guide.findViewById(R.id.other_symptoms);
        ((RadioButton) guide.findViewById(R.id.gender_male)).setChecked(true);
        // The head picture is shown within the same screen, so the tap starts nothing.
        assertEquals(null, tapBody(guide, 100, 40));
        assertEquals("返回", other.getText().toString());
        // The sex choice is hidden while the head picture is shown.
        assertEquals(View.GONE, guide.findViewById(R.id.gender_group).getVisibility());
        // Head points use the same 200 x 400 grid; 70, 145 falls on the eye.
        list = openList(tapBody(guide, 70, 145));
        assertEquals("眼部", list.getIntent().getStringExtra("bodyName"));
        assertEquals(Arrays.asList("视力模糊", "眼睛红肿"), names(list.findViewById(R.id.child_recyclerView)));
        // Tapping the button goes back to the body and restores its text and the sex choice.
        other.performClick();
        assertEquals("其他部位症状", other.getText().toString());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.gender_group).getVisibility());
    }

    @Test
    public void aPickedSymptomStillReachesTheResultAfterRotations() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<SmartGuideActivity> guide = Robolectric.buildActivity(SmartGuideActivity.class,
                StandInRun.tapHomeTile(main, "智能导诊")).setup();
        // recreate destroys and rebuilds the screen as a rotation does; get() then returns the new
        // instance.
        guide.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<SymptomsGuideListActivity> list = Robolectric.buildActivity(SymptomsGuideListActivity.class,
                tapBody(guide.get(), 100, 115)).setup();
        // The rebuilt list still has to show the symptoms for the tapped part.
        list.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) list.get().findViewById(R.id.child_recyclerView)).getChildAt(0).performClick();
        // The first symptom of the rebuilt list must still start the result screen.
        assertEquals(GuideResultActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
