package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.EvaluateActivity;
import com.dalnetix.yz.fragment.mine.Activity.ExaminationDetailsActivity;
import com.dalnetix.yz.fragment.mine.Activity.SubscribeDetailActivity;
import com.dalnetix.yz.fragment.mine.Activity.SubscribeOrderListActivity;
import com.dalnetix.yz.fragment.mine.Activity.TrearmentHistoreDetialActivity;
import com.dalnetix.yz.fragment.mine.adapter.TreatmentListViewAdapter;
import com.dalnetix.yz.util.TitlebarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import standin.yz.YzStandIn;

/** My appointments — registrations and examinations, their details, cancel, evaluate, another patient. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeOrderListTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
        // Every test starts logged in as this account; the lists and booking addresses use its
        // details.
        StandInRun.login("zhangsan", "abc12345");
    }

    @After
    public void tearDown() {
        standIn.stop();
        // mLoginInfo is static; clearing it keeps this login out of the next test class.
        UserController.mLoginInfo = null;
    }

    /** Opens the Mine tab and taps a tile of its grid (0 预约记录, 1 家庭成员, 2 健康档案, 3 历史问卷); returns the main screen. */
    static MainActivity tapMineTile(int position) throws InterruptedException {
        // Opens the Mine tab and waits for its grid before tapping.
        MainActivity main = openMine();
        GridView grid = main.findViewById(R.id.mine_item_gridview);
        // Taps with a view the adapter builds for that position, as a real tap would pass.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return main;
    }

    static MainActivity openMine() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // The grid exists only after the tab switch has run on the looper.
        StandInRun.waitFor("mine tab", () -> main.findViewById(R.id.mine_item_gridview) != null);
        return main;
    }

    /** Starts the screen the last tap opened, with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checks the started screen's class before building it with the same intent, so its extras
        // reach it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(View root, int id) {
        // Reads a text view under root as a string; detail screens pass their decor view.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The title's right text: the patient shown, tapped to choose another. */
    private static TextView patient(Activity list) {
        // The title bar's right text names the patient shown, and tapping it opens the patient
        // choice.
        return ((TitlebarView) list.findViewById(R.id.setting_activity_title)).tv_right;
    }

    /** The address a page's link of that text leads to. */
    private static String link(String page, String text) {
        // The (?s) flag lets .* span lines, so the whole page is replaced by the href group; for
        // "<a href='x.html?a=1'>Bone</a>" and text Bone it returns "x.html?a=1". With no match the
        // page comes back unchanged.
        return page.replaceAll("(?s).*<a href='([^']*)'>" + text + "</a>.*", "$1");
    }

    private static View row(ListView list, int position) {
        // Builds a row for any position with no view to reuse, even one off screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // Creates and binds a holder by hand, without layout, so any position can be read; the raw
        // cast is needed because bindViewHolder of a wildcard adapter won't take the holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        ((RecyclerView.Adapter) adapter).bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Presses the positive button of the latest confirmation dialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static SubscribeOrderListActivity openList() throws InterruptedException {
        // Tile 0 is the appointment records.
        MainActivity main = tapMineTile(0);
        return next(main, SubscribeOrderListActivity.class);
    }

    @Test
    public void registrationCancelledShowsInHistoryWithTheDetailsStatus() throws Exception {
        SubscribeOrderListActivity list = openList();
        ListView ongoing = list.findViewById(R.id.treatment_listview);
        StandInRun.waitFor("ongoing registrations", () -> ongoing.getAdapter().getCount() == 1);
        // The title shows the logged-in patient.
        assertEquals("切换就诊人:张三", patient(list).getText().toString());
        View first = row(ongoing, 0);
        assertEquals("王建国", text(first, R.id.tv_order_type));
        assertEquals("心血管内科   扬州市第一人民医院", text(first, R.id.tv_order_type_dec));
        assertEquals("2027-01-15星期五 上午 08:30-09:00", text(first, R.id.treatment_time_value));
        assertEquals("¥15.00", text(first, R.id.treatment_money_value));

        ongoing.performItemClick(first, 0, 0);
        SubscribeDetailActivity detail = next(list, SubscribeDetailActivity.class);
        // The detail of an ongoing registration shows the waiting status.
        assertEquals("待就诊", text(detail.getWindow().getDecorView(), R.id.detail_sub_status));
        // No evaluate button before the visit has taken place.
        assertEquals(View.GONE, detail.findViewById(R.id.patient_evaluate_Btn).getVisibility());

        ((TreatmentListViewAdapter.ViewHolder) first.getTag()).cancleBtn.performClick();
        // Confirms the dialog the row's cancel button opened.
        confirm();
        StandInRun.waitFor("empty ongoing list", () -> ongoing.getAdapter().getCount() == 0);
        // With no ongoing registrations the empty-state view shows.
        assertEquals(View.VISIBLE, list.findViewById(R.id.auto_will_treatment_no_data).getVisibility());
        // The empty-state button starts the booking web page with the user's ID.
        list.findViewById(R.id.idd_btn_one).performClick();
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals("https://www.clinic-portal.example/jkyz/static/yz/selectHospital.html?userId=321002199001011234", book.getStringExtra("webUrl"));
        // the booking pages: the hospitals, one hospital's departments, each linking to its department page
        URI booking = URI.create(book.getStringExtra("webUrl"));
        String hospitals = StandInRun.page(booking.toString());
        assertTrue(hospitals.contains("<li><a href='selectKS.html?hosCode=H002&userId=321002199001011234'>市中医院</a> 广陵路58号</li>"));
        // The relative link is resolved against the booking address, so it lands in the same
        // directory.
        String departments = StandInRun.page(booking.resolve(link(hospitals, "市中医院")).toString());
        // Splitting on "<li>" gives one piece more than there are items, so nine pieces mean eight
        // departments.
        assertEquals(8, departments.split("<li>").length - 1);
        assertTrue(StandInRun.page(booking.resolve(link(departments, "骨科")).toString()).contains("郑伟"));
        // An unknown hospital code gets the not-found page.
        assertTrue(StandInRun.page("https://www.clinic-portal.example/jkyz/static/yz/selectKS.html?hosCode=H999").contains("没有该医院"));

        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.ac_order_viewPager)).setCurrentItem(1);
        // The history list lives on the pager's second page and may not exist yet, hence the null
        // check in the wait.
        ListView history = list.findViewById(R.id.treatment_history_listview);
        StandInRun.waitFor("history", () -> history != null && history.getAdapter().getCount() == 2);
        // The registration just cancelled is now first in history, with the withdrawn status.
        assertEquals("患者退约", text(row(history, 0), R.id.tv_history_status));
        assertEquals("普通号", text(row(history, 1), R.id.tv_history_name));
        // Each history row's status must match the status its detail screen shows.
        for (int i = 0; i < 2; i++) {
            View r = row(history, i);
            history.performItemClick(r, i, i);
            SubscribeDetailActivity d = next(list, SubscribeDetailActivity.class);
            assertEquals(text(r, R.id.tv_history_status), text(d.getWindow().getDecorView(), R.id.detail_sub_status));
        }
    }

    @Test
    public void evaluationAsksForBothScoresAndTheTextThenShowsReadOnly() throws Exception {
        SubscribeOrderListActivity list = openList();
        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.ac_order_viewPager)).setCurrentItem(1);
        ListView history = list.findViewById(R.id.treatment_history_listview);
        StandInRun.waitFor("history", () -> history != null && history.getAdapter().getCount() == 2);
        // The second history row is the finished visit, the one that can be evaluated.
        history.performItemClick(row(history, 1), 1, 1);
        SubscribeDetailActivity detail = next(list, SubscribeDetailActivity.class);
        assertEquals("已完成", text(detail.getWindow().getDecorView(), R.id.detail_sub_status));
        detail.findViewById(R.id.patient_evaluate_Btn).performClick();
        // Peeking leaves the intent queued for next() and keeps a copy so the evaluation can be
        // reopened later.
        Intent toEvaluate = shadowOf(detail).peekNextStartedActivity();
        EvaluateActivity evaluate = next(detail, EvaluateActivity.class);
        View commit = evaluate.findViewById(R.id.evaluate_commit_Btn);
        // The loading image is gone once the evaluation state has been loaded.
        StandInRun.waitFor("evaluation state", () -> evaluate.findViewById(R.id.loadImageV).getVisibility() == View.GONE);
        assertEquals("普通门诊", text(evaluate.getWindow().getDecorView(), R.id.evalue_doctor_name));

        // Each missing piece is refused in turn: the treatment score, then the service score, then
        // the text.
        commit.performClick();
        assertEquals("请诊疗选择满意度", ShadowToast.getTextOfLatestToast());
        // The score buttons are found by plain numeric ids rather than R.id values.
        evaluate.findViewById(1).performClick(); // 诊疗: 非常满意
        commit.performClick();
        assertEquals("请选服务择满意度", ShadowToast.getTextOfLatestToast());
        evaluate.findViewById(7).performClick(); // 护理服务: 满意
        commit.performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        ((EditText) evaluate.findViewById(R.id.evalue_suggention_edit)).setText("医生很耐心");
        commit.performClick();
        // A complete evaluation finishes the screen with RESULT_OK.
        StandInRun.waitFor("evaluated", evaluate::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(evaluate).getResultCode());

        // Reopened with the same intent, the screen loads the stored evaluation.
        EvaluateActivity again = Robolectric.buildActivity(EvaluateActivity.class, toEvaluate).setup().get();
        EditText content = again.findViewById(R.id.evalue_suggention_edit);
        StandInRun.waitFor("stored evaluation", () -> content.getText().length() > 0);
        assertEquals("医生很耐心", content.getText().toString());
        assertFalse(content.isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.evaluate_commit_Btn).getVisibility());
        // Tapping another score on the locked screen leaves the stored score's button in the
        // selected colour.
        again.findViewById(2).performClick(); // locked: the stored score stays
        assertEquals(android.graphics.Color.parseColor("#1CAFF3"),
                ((android.graphics.drawable.ColorDrawable) again.findViewById(1).getBackground()).getColor());
    }

    @Test
    public void examinationCancelledFromItsDetailMovesToHistory() throws Exception {
        SubscribeOrderListActivity list = openList();
        // Waits for the registration list before switching to the examinations.
        StandInRun.waitFor("ongoing registrations", () -> ((ListView) list.findViewById(R.id.treatment_listview)).getAdapter().getCount() == 1);
        list.findViewById(R.id.treatment_examination).performClick();
        RecyclerView ongoing = list.findViewById(R.id.will_listview);
        // The examinations list has no adapter until the answer arrives.
        StandInRun.waitFor("ongoing examinations", () -> ongoing.getAdapter() != null && ongoing.getAdapter().getItemCount() == 1);
        View first = row(ongoing, 0);
        assertEquals("入职体检套餐", text(first, R.id.treatment_meal));
        assertEquals("2027-01-12", text(first, R.id.treatment_time));
        assertEquals("¥170.00", text(first, R.id.treatment_money_value));

        // The row built by row() still carries its click listener, which starts the detail screen.
        first.performClick();
        ExaminationDetailsActivity detail = next(list, ExaminationDetailsActivity.class);
        // The status stays empty until the detail answer arrives.
        StandInRun.waitFor("examination detail", () -> text(detail.getWindow().getDecorView(), R.id.examination_status).length() > 0);
        assertEquals("未检", text(detail.getWindow().getDecorView(), R.id.examination_status));
        assertEquals(3, ((ListView) detail.findViewById(R.id.examination_list)).getAdapter().getCount());
        detail.findViewById(R.id.examination_can).performClick();
        confirm();
        // A confirmed cancel finishes the detail screen with the success toast.
        StandInRun.waitFor("cancelled", detail::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // Tapped again, the examinations tab then shows its empty-state view.
        list.findViewById(R.id.treatment_examination).performClick();
        StandInRun.waitFor("no ongoing examinations", () -> list.findViewById(R.id.auto_examination_treatment_no_data).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.idd_examination_one).performClick();
        Intent booking = shadowOf(list).getNextStartedActivity();
        // The booking page address starts with the user's ID and name, and the type extra names
        // the booking.
        assertTrue(booking.getStringExtra("webUrl").startsWith("https://www.clinic-portal.example/yytj#/appointmentHome?userId=321002199001011234&name=张三&"));
        assertEquals("预约体检", booking.getStringExtra("type"));

        ((androidx.viewpager.widget.ViewPager) list.findViewById(R.id.ac_order_viewPager)).setCurrentItem(1);
        // The history tab's views exist only after the pager has built its second page.
        StandInRun.waitFor("history tab", () -> list.findViewById(R.id.treatment_history_examination) != null);
        list.findViewById(R.id.treatment_history_examination).performClick();
        RecyclerView history = list.findViewById(R.id.trearment_listview);
        // Two past examinations, the one just cancelled first.
        StandInRun.waitFor("examination history", () -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2);
        assertEquals("入职体检套餐", text(row(history, 0), R.id.treatment_meal));
        row(history, 0).performClick();
        TrearmentHistoreDetialActivity past = next(list, TrearmentHistoreDetialActivity.class);
        StandInRun.waitFor("history detail", () -> text(past.getWindow().getDecorView(), R.id.trearment_status).length() > 0);
        // The history detail of the cancelled examination shows its withdrawn status.
        assertEquals("已退约", text(past.getWindow().getDecorView(), R.id.trearment_status));
    }

    @Test
    public void anotherPatientChosenInTheTitleShowsTheirAppointments() throws Exception {
        SubscribeOrderListActivity list = openList();
        ListView ongoing = list.findViewById(R.id.treatment_listview);
        StandInRun.waitFor("ongoing registrations", () -> ongoing.getAdapter().getCount() == 1);
        patient(list).performClick();
        // Item 2 of the patient dialog is another patient of this account.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("切换就诊人:李梅", patient(list).getText().toString());
        // The count is one both before and after the switch, so the wait also checks the doctor
        // name to be sure the new patient's list has loaded.
        StandInRun.waitFor("李梅's registrations", () -> ongoing.getAdapter().getCount() == 1
                && "李秀兰".equals(text(row(ongoing, 0), R.id.tv_order_type)));
        // The row shows the chosen patient's name.
        assertEquals("李梅", text(row(ongoing, 0), R.id.treatment_patient_name_value));
        ((TreatmentListViewAdapter.ViewHolder) row(ongoing, 0).getTag()).cancleBtn.performClick();
        // Confirms the cancel of that patient's registration.
        confirm();
        StandInRun.waitFor("李梅's list after the cancel", () -> ongoing.getAdapter().getCount() == 0);
        list.findViewById(R.id.idd_btn_one).performClick();
        // The booking address now carries the chosen patient's ID, not the logged-in user's.
        assertEquals("https://www.clinic-portal.example/jkyz/static/yz/selectHospital.html?userId=321002199203041246",
                shadowOf(list).getNextStartedActivity().getStringExtra("webUrl"));
        list.findViewById(R.id.treatment_examination).performClick();
        RecyclerView exams = list.findViewById(R.id.will_listview);
        // The examinations list also follows the chosen patient; a meal name is checked as well as
        // the count.
        StandInRun.waitFor("李梅's examinations", () -> exams.getAdapter() != null && exams.getAdapter().getItemCount() == 1
                && "女性健康体检套餐".equals(text(row(exams, 0), R.id.treatment_meal)));
    }
}
