/*
 * Drives MainActivity's Home tab under Robolectric against the YzStandIn that StandInRun.start()
 * returns before each test. The notices, the questionnaire and the module grids load
 * asynchronously, so each test polls with StandInRun.waitFor until they appear, then checks their
 * texts, their tags and the screen a tile starts. Each test stops its YzStandIn and clears
 * UserController.mLoginInfo at the end, so a login made with StandInRun.login never carries over
 * into the next test. The grid and titles helpers read tiles from a GridView's adapter, not from
 * drawn children, so they work whether or not the grid has been laid out.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.activity.MedicalAppointmentActivity;
import com.dalnetix.yz.fragment.home.bean.HomeModulesBean;
import com.dalnetix.yz.fragment.home.bean.HomeModulesType;
import com.dalnetix.yz.util.TitlebarView;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.yz.YzStandIn;

/** The Home tab — notices and questionnaire from the stand-in, the module grids and their tiles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        // The login state is static and outlives the activity. Nulling it makes the next test
        // start logged out, and the login-gated assertions in the booking test depend on that.
        UserController.mLoginInfo = null;
    }

    /**
     * The three-module row and the "more" row use the same inner grid id. Looking it up inside the
     * fragment container's view picks the right one.
     */
    private static GridView grid(MainActivity main, int fragmentId) {
        return main.findViewById(fragmentId).findViewById(R.id.home_three_modules_gridview);
    }

    private static List<String> titles(GridView grid) {
        List<String> out = new ArrayList<>();
        // Reads items from the adapter rather than from child views, so the count covers the whole
        // list even when the grid has never been measured.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            out.add(((HomeModulesBean) grid.getAdapter().getItem(i)).getTitleStr());
        }
        return out;
    }

    @Test
    public void homeShowsTheNoticesAndTheModuleTiles() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MarqueeView marquee = main.findViewById(R.id.marqueeView);
        // The marquee and the grids fill in only after their answers arrive. Waiting on both
        // conditions stops the test from reading notices while the marquee still has no children.
        StandInRun.waitFor("notices and modules", () -> marquee.getChildCount() > 0
                && grid(main, R.id.home_more_modules_fragment).getAdapter() != null);

        List<String> notices = new ArrayList<>();
        for (int i = 0; i < marquee.getChildCount(); i++) {
            notices.add(((TextView) marquee.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("关于调整慢病门诊时间的通知", "冬季流感疫苗接种点公告", "家庭医生签约服务续约提醒"), notices);
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_notice_layout).getVisibility());

        GridView three = grid(main, R.id.home_three_modules_fragment);
        assertEquals(Arrays.asList("预约挂号", "智能导诊", "报告查询"), titles(three));
        // Items 1 and 2 carry the tags that decide where a tap goes, so this ties the visible
        // titles to their behaviour.
        assertEquals(HomeModulesType.MODULES_MOUDLE_TYPE_SMART_TREAT, ((HomeModulesBean) three.getAdapter().getItem(1)).getMoudulesTag());
        assertEquals(HomeModulesType.MODULES_MOUDLE_TYPE_CHECK_REPORT, ((HomeModulesBean) three.getAdapter().getItem(2)).getMoudulesTag());
        // the stand-in's status is not "0": the "more" list
        GridView more = grid(main, R.id.home_more_modules_fragment);
        // The "more" grid has twelve tiles with 互联网医院 at index 7. Other tests find tiles in this
        // grid by title.
        assertEquals(12, more.getAdapter().getCount());
        assertEquals("互联网医院", titles(more).get(7));

        // performItemClick needs a row view, so the adapter builds one for position 0. The first
        // tile, 预约挂号, must start MedicalAppointmentActivity.
        three.performItemClick(three.getAdapter().getView(0, null, three), 0, 0);
        assertEquals(MedicalAppointmentActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedInUserSeesTheOpenQuestionnaire() throws Exception {
        // Logs in before MainActivity is built, so the Home tab is created with a user already
        // set. The wait then runs until the questionnaire title is filled in.
        StandInRun.login("zhangsan", "abc12345");
        assertTrue(UserController.isLogin());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView question = main.findViewById(R.id.home_question_tv);
        StandInRun.waitFor("questionnaire", () -> question.getText().length() > 0);
        assertEquals("居民健康素养问卷", question.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_question_layout).getVisibility());
    }

    /** 体检预约, the Home tile and the 预约挂号 screen's row: the login first, then the booking site with the user's data; the back arrow closes the screen. */
    @Test
    public void examinationBookingAsksForTheLoginThenOpensTheBookingSiteForTheUser() throws Exception {
        // follow turns the intent started by tapping the 预约挂号 tile into a running
        // MedicalAppointmentActivity, whose 体检预约 row is clicked next.
        MedicalAppointmentActivity appointment = StandInRun.follow(StandInRun.tapHomeModule("预约挂号"));
        appointment.findViewById(R.id.medical_home_physicat).performClick();
        // While logged out, both routes to 体检预约 start LoginActivity: the row on the appointment
        // screen and the Home tile.
        assertEquals(LoginActivity.class.getName(), shadowOf(appointment).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), StandInRun.tapHomeModule("体检预约").getComponent().getClassName());

        StandInRun.login("zhangsan", "abc12345");
        // The expected booking address is built from the logged-in account's data plus its token.
        // The token is URL-encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset, and the result must match the app's string exactly.
        String site = "https://www.clinic-portal.example/yytj#/appointmentHome?userId=321002199001011234&name=张三&phone=13912345678"
                + "&idCard=321002199001011234&token=" + URLEncoder.encode(UserController.getCurrentUserInfo().getToken());
        appointment.findViewById(R.id.medical_home_physicat).performClick();
        // The same three checks run on the row's intent and on the tile's intent, so both routes
        // must produce an identical webUrl and type extra.
        for (Intent booking : new Intent[]{shadowOf(appointment).getNextStartedActivity(), StandInRun.tapHomeModule("体检预约")}) {
            assertEquals(WebListActivity.class.getName(), booking.getComponent().getClassName());
            assertEquals(site, booking.getStringExtra("webUrl"));
            assertEquals("预约体检", booking.getStringExtra("type"));
        }
        ((TitlebarView) appointment.findViewById(R.id.medical_back)).layout_left.performClick();
        assertTrue("the back arrow closes the screen", appointment.isFinishing());
    }
}
