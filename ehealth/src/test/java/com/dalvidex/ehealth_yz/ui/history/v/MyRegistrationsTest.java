package com.dalvidex.ehealth_yz.ui.history.v;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvidex.ehealth.yz.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.StandIn;
import com.dalvidex.ehealth_yz.register.DocSelectTest;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.register.v.RegConfirmActivity;
import com.dalvidex.ehealth_yz.ui.register.v.RegResultActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的挂号 from the Mine tab — the waiting and history tabs from the stand-in's orders (the
 * seed's and those booked through the screens), a family member's waiting list, the detail screen,
 * cancelling a reservation (退约), booking again from history; and the rules the cancel rests on (a 挂号 refund, refusals).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MyRegistrationsTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
        StandIn.login("13912345678", "12369");
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** 我的挂号 as the user opens it: the Mine tab, its first row. */
    private static RegHisActivity open() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.main_tab_mine));
        StandIn.click(main.findViewById(R.id.mine_reg_tv));
        return StandIn.opened(main, RegHisActivity.class);
    }

    /** The list of a tab, once its page has scrolled in (the frames that scroll it, drawn here). */
    private static RecyclerView list(RegHisActivity his, int tab) throws Exception {
        ((TabLayout) his.findViewById(R.id.register_his_tab)).getTabAt(tab).select();
        ViewPager pager = his.findViewById(R.id.register_his_vp);
        StandIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
            return pager.getScrollX() == tab * pager.getWidth();
        });
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.swipe_target);
    }

    /** What each row shows: status bar, doctor, hospital, department, patient, number or code, status, button. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : new int[]{R.id.item_top_status_tv, R.id.item_doc_name, R.id.item_doc_hos, R.id.item_doc_dep, R.id.item_reg_name_tv,
                    R.id.item_reg_no_tv, R.id.item_reg_code_tv, R.id.item_doc_status, R.id.item_bot_func_tv}) {
                TextView t = list.getChildAt(i).findViewById(id);
                if (t != null && t.isShown()) {
                    row.append(row.length() == 0 ? "" : " ").append(t.getText());
                }
            }
            if (row.length() > 0) {
                rows.add(row.toString());
            }
        }
        return rows;
    }

    private static View row(RecyclerView list, String doctor) throws Exception {
        StandIn.text(list, doctor);
        for (int i = 0; ; i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.item_doc_name)).getText().toString().equals(doctor)) {
                return list.getChildAt(i);
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Submits the confirm screen and lets the program's clock run until it opens the result. */
    private RegResultActivity submit(RegConfirmActivity reg) throws Exception {
        StandIn.tap(reg.findViewById(R.id.reg_confirm_btn));
        StandIn.waitFor(() -> {
            standIn.clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return shadowOf(reg).peekNextStartedActivity() != null;
        });
        return StandIn.opened(reg, RegResultActivity.class);
    }

    /** Confirms the cancel dialog the screen shows. */
    private static void confirmCancel(FragmentActivity screen) throws Exception {
        View dialog = StandIn.dialog(screen, "RegCancelDialog");
        StandIn.text(dialog, "您确定要取消本次预约吗？");
        StandIn.tap(dialog.findViewById(R.id.dialog_left_btn));
    }

    @Test
    public void waitingAndHistoryTabsAndTheDetail() throws Exception {
        Matcher code = Pattern.compile("验证码 (\\d{6})").matcher(text(submit(DocSelectTest.pick(
                DocSelectTest.openDoctors("扬州市社区卫生服务中心", "全科"), "陈静", 1, "预约")), R.id.reg_result_tips1));
        assertTrue(code.find());

        RegHisActivity his = open();
        RecyclerView waiting = list(his, 0);
        StandIn.waitFor(() -> rows(waiting).size() == 2);
        assertEquals(List.of("已预约 刘芳 扬州市第一人民医院 心血管内科 李桂英 305917 退约",
                "已预约 陈静 扬州市社区卫生服务中心 全科 张三 " + code.group(1) + " 退约"), rows(waiting));
        RecyclerView history = list(his, 1);
        StandIn.waitFor(() -> rows(history).size() == 2);
        assertEquals(List.of("王建国 扬州市第一人民医院 心血管内科 张三 3 已就诊",
                "赵立新 扬州市第一人民医院 心血管内科 李桂英 480213 已违约"), rows(history));

        StandIn.tapRow(list(his, 0), "陈静");
        RegHisDetailActivity detail = StandIn.opened(his, RegHisDetailActivity.class);
        assertEquals("已预约", text(detail, R.id.reg_his_tips));
        assertEquals("陈静 全科主治医师 专家号 " + code.group(1), text(detail, R.id.reg_his_doc_name) + " " + text(detail, R.id.reg_his_doc_level)
                + " " + text(detail, R.id.reg_his_type) + " " + text(detail, R.id.reg_his_reg_code));
        assertEquals("张三 321002199001011234 13912345678", text(detail, R.id.reg_his_p_name) + " " + text(detail, R.id.reg_his_p_id)
                + " " + text(detail, R.id.reg_his_p_phone));
        assertEquals("请提前30分钟到达", text(detail, R.id.reg_his_reminder_tips_tv));
        assertEquals("0元", text(detail, R.id.item_bot_dcp_tv));
        assertEquals("退约", text(detail, R.id.item_bot_func_tv));
    }

    /** The name above the tabs picks a family member: the waiting tab reloads with that member's registrations. */
    @Test
    public void familyMemberPickedShowsTheirWaitingRegistrations() throws Exception {
        RegHisActivity his = open();
        RecyclerView waiting = list(his, 0);
        StandIn.waitFor(() -> rows(waiting).size() == 1);
        StandIn.tap(his.findViewById(R.id.tvFamilyMemberName));
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View members = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        StandIn.text(members, "张三");
        StandIn.tap(StandIn.text(members, "张小宝"));
        StandIn.waitFor(() -> rows(waiting).equals(List.of("已预约 周敏 扬州市妇幼保健院 儿科 张小宝 517026 退约")));
        assertEquals("张小宝", text(his, R.id.tvFamilyMemberName));

        // a registration of the account holder's own, then a member's cancelled: the list stays the member's
        submit(DocSelectTest.pick(DocSelectTest.openDoctors("扬州市社区卫生服务中心", "全科"), "陈静", 1, "预约"));
        StandIn.tap(his.findViewById(R.id.tvFamilyMemberName));
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() != members);
        StandIn.tap(StandIn.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "李桂英"));
        StandIn.waitFor(() -> rows(waiting).equals(List.of("已预约 刘芳 扬州市第一人民医院 心血管内科 李桂英 305917 退约")));
        StandIn.tap(row(waiting, "刘芳").findViewById(R.id.item_bot_func_tv));
        confirmCancel(his);
        StandIn.waitFor(() -> rows(waiting).isEmpty());
        assertEquals("李桂英", text(his, R.id.tvFamilyMemberName));
    }

    @Test
    public void cancelledReservationLeavesTheListAndFreesItsNumber() throws Exception {
        RegHisActivity his = open();
        RecyclerView waiting = list(his, 0);
        // 取消 keeps it
        StandIn.tap(row(waiting, "刘芳").findViewById(R.id.item_bot_func_tv));
        StandIn.tap(StandIn.dialog(his, "RegCancelDialog").findViewById(R.id.dialog_right_btn));
        StandIn.tap(row(waiting, "刘芳").findViewById(R.id.item_bot_func_tv));
        confirmCancel(his);
        StandIn.waitFor(() -> rows(waiting).isEmpty());

        RecyclerView history = list(open(), 1);
        StandIn.waitFor(() -> !rows(history).isEmpty());
        assertEquals("刘芳 扬州市第一人民医院 心血管内科 李桂英 305917 已取消", rows(history).get(0));
        // 刘芳's schedule was full
        assertEquals("有号", DocSelectTest.rowStatus(DocSelectTest.openDoctors("扬州市第一人民医院", "心血管内科"), "刘芳").getText().toString());
    }

    @Test
    public void bookAgainFromHistory() throws Exception {
        RegHisActivity his = open();
        RecyclerView history = list(his, 1);
        // the doctor of this one has no schedule any more
        StandIn.tap(row(history, "赵立新").findViewById(R.id.item_bot_fl));
        StandIn.waitFor(() -> "该医生暂无排班".equals(StandIn.toast()));

        StandIn.tap(row(history, "王建国").findViewById(R.id.item_bot_fl));
        View schedule = StandIn.dialog(his, "ScheduleDialog");
        StandIn.tap(StandIn.text(schedule, DocSelectTest.dateRow(2)));
        StandIn.tap(StandIn.text(schedule, "预约"));
        RegConfirmActivity reg = StandIn.opened(his, RegConfirmActivity.class);
        assertEquals("王建国", text(reg, R.id.reg_confirm_info_doc_name_tx));
        String facts = text(submit(reg), R.id.reg_result_tips1);
        assertTrue(facts, facts.contains("订单状态 已预约") && facts.contains("就诊医院 扬州市第一人民医院") && facts.contains("医生 王建国"));
    }

    /**
     * 挂号 has no cancel button in either copy of the screens; the presenter's refund (refundregister)
     * gives the number back, and the patient can take the schedule's number again.
     */
    @Test
    public void refundedRegistrationCanBeTakenAgain() throws Exception {
        registerToday();
        RegHisActivity his = open();
        RecyclerView waiting = list(his, 0);
        StandIn.waitFor(() -> rows(waiting).size() == 2);
        assertEquals("已挂号 普通门诊 扬州市社区卫生服务中心 全科 张三 1", rows(waiting).get(0));
        RegIngFragment ing = (RegIngFragment) ((FragmentPagerAdapter) ((ViewPager) his.findViewById(R.id.register_his_vp)).getAdapter()).getItem(0);
        ing.regBizPresenter.cancelReg(ing.listAdapter.getItem(0));
        StandIn.waitFor(() -> rows(waiting).size() == 1);

        String facts = registerToday();
        assertTrue(facts, facts.contains("订单状态 已挂号") && facts.contains("挂号序号 2"));
    }

    /** A 挂号 of today at the community centre's general clinic, once the card (which it wants) shows. */
    private String registerToday() throws Exception {
        RegConfirmActivity reg = DocSelectTest.pick(DocSelectTest.openDoctors("扬州市社区卫生服务中心", "全科"), "普通门诊", 0, "挂号");
        StandIn.waitFor(() -> text(reg, R.id.reg_confirm_card_et).equals("SQ0017001"));
        return text(submit(reg), R.id.reg_result_tips1);
    }

    /**
     * A cancel the stand-in can't make shows its message: from a detail screen opened before the
     * reservation was cancelled in the list, and as another user.
     */
    @Test
    public void refusedCancelShowsTheServersMessage() throws Exception {
        RegHisActivity his = open();
        RecyclerView waiting = list(his, 0);
        StandIn.tapRow(waiting, "刘芳");
        RegHisDetailActivity detail = StandIn.opened(his, RegHisDetailActivity.class);
        StandIn.tap(row(waiting, "刘芳").findViewById(R.id.item_bot_func_tv));
        confirmCancel(his);
        StandIn.waitFor(() -> rows(waiting).isEmpty());

        StandIn.tap(detail.findViewById(R.id.item_bot_func_tv));
        confirmCancel(detail);
        StandIn.waitFor(() -> "该预约已取消".equals(StandIn.toast()));
        StandIn.login("13912345679", "14789");
        StandIn.tap(detail.findViewById(R.id.item_bot_func_tv));
        confirmCancel(detail);
        StandIn.waitFor(() -> "未找到该预约记录".equals(StandIn.toast()));
        assertFalse(detail.isFinishing());
    }
}
