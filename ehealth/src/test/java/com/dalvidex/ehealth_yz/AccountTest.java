/*
 * Drives the account screens under Robolectric against the server that StandIn starts before each
 * test and stops after it. The static helpers wrap taps, typing, gesture drawing and waits, and
 * next() and back() move a flow from screen to screen: next waits for the screen an activity
 * started and builds it from that intent, and back delivers a finished screen's result to its
 * parent. Multi-screen tests must call back in the reverse order the screens were opened,
 * innermost first, so that each parent sees its child's result. AccountList opens the account
 * dialog of the gesture login screen and taps its rows by touch coordinates.
 */
package com.dalvidex.ehealth_yz;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_yz.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_yz.ui.account.v.LoginIdVerifyActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockSetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_yz.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_yz.ui.account.v.PwdResetActivity;
import com.dalvidex.ehealth_yz.ui.account.v.dialog.AccountListDialog;
import com.dalvidex.ehealth_yz.ui.account.v.dialog.GuarderDialog;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Phone and SMS code entry, new-user name and ID, gesture set and register; gesture login;
 * gesture reset by SMS code — against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new instance for each test; its server keeps the SMS codes it has sent, keyed by type and
     * phone, and awaitSmsCode reads them from there.
     */
    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        // Each test starts from the data that startWithData loads; for example,
        // phoneStepChecksPhoneAndSmsCode expects an account to already exist for its phone.
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The main screen on its Mine tab. */
    static ActivityController<MainTabActivity> mineTab() {
        // setup() creates, starts and resumes the activity, so the tab views exist and respond to
        // the click.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        main.get().findViewById(R.id.main_tab_mine).performClick();
        return main;
    }

    /** Waits for the activity to start the next screen, checks its class and opens it with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> cls) throws InterruptedException {
        return StandIn.opened(from, cls);
    }

    /** Hands the finished screen's result to the screen that started it. */
    static void back(Activity child, Activity parent) {
        assertTrue(child.isFinishing());
        // receiveResult matches the child by the intent it was started with, which holds because
        // next() builds the child from that same intent.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** A tap, half a second after the last one (taps closer together are dropped as repeats). */
    static void click(Activity activity, int id) {
        StandIn.click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Draws the pattern and lets the screen take it in. */
    static void draw(Activity activity, String points) throws InterruptedException {
        StandIn.drawGesture(activity.findViewById(R.id.lock_gesture_view), points);
        // Idling the main looper runs the work the screen posted, so the tip text or the next
        // request is in place by the time draw returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void awaitToast(String text) throws InterruptedException {
        // The toast can appear only after a server reply arrives off the main thread, so this
        // keeps polling instead of checking once.
        StandIn.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static UserLogin currentUser() {
        // A new presenter is built on each call, so it reads whatever user is stored at that
        // moment.
        return new AccountPresenter(StandIn.app().userMgt()).getCurUser();
    }

    /** The SMS code the stand-in sent once the screen asked for it. */
    String awaitSmsCode(String type, String phone) throws InterruptedException {
        // The code exists only after the screen's request reaches the server, hence the wait
        // before reading it. These tests use type "1" for the phone step and "2" for the gesture
        // reset.
        StandIn.waitFor(() -> standIn.server.smsCode(type, phone) != null);
        return standIn.server.smsCode(type, phone);
    }

    @Test
    public void newPhoneRegistersWithGestureAndShowsOnMine() throws Exception {
        // Runs the whole sign-up flow: phone and code, then name and ID, then the same gesture
        // twice, and finally unwinds the results back to the main screen.
        ActivityController<MainTabActivity> main = mineTab();
        main.get().findViewById(R.id.mine_reg_tv).performClick();
        LoginPhoneActivity phone = next(main.get(), LoginPhoneActivity.class);

        type(phone, R.id.login_phone_et, "13700002222");
        click(phone, R.id.login_phone_verify_code_btn);
        type(phone, R.id.login_phone_verify_code_et, awaitSmsCode("1", "13700002222"));
        click(phone, R.id.login_phone_confirm_btn);

        LoginIdVerifyActivity idVerify = next(phone, LoginIdVerifyActivity.class);
        type(idVerify, R.id.id_verify_user_name, "王五");
        type(idVerify, R.id.id_verify_user_id, "320102199003031235");
        click(idVerify, R.id.id_verify_finish_btn);

        LoginLockSetActivity lockSet = next(idVerify, LoginLockSetActivity.class);
        // The first drawing is stored and the tip asks for a second one; the identical second
        // drawing sends the registration and then finishes the screen.
        draw(lockSet, "14753");
        assertEquals("再次绘制解锁图案", text(lockSet, R.id.lock_tips_tv));
        draw(lockSet, "14753");
        StandIn.waitFor(lockSet::isFinishing);

        // The gesture screen's result goes to the ID screen first and the ID screen's result to
        // the phone screen next; after both, the phone screen finishes by itself.
        back(lockSet, idVerify);
        back(idVerify, phone);
        assertTrue(phone.isFinishing());
        // Pausing and resuming makes the Mine tab reload the user it shows.
        main.pause().resume();
        assertEquals("王五", text(main.get(), R.id.mine_name_tv));
        assertEquals("13700002222", text(main.get(), R.id.mine_phone_tv));
        assertEquals("320102199003031235", currentUser().getIdNo());
        assertEquals("2.0", currentUser().getAccountVersion());
    }

    @Test
    public void phoneStepChecksPhoneAndSmsCode() throws Exception {
        // Covers the checks in order: a missing phone, the code countdown, a missing code, a wrong
        // code, and finally the right code.
        LoginPhoneActivity phone = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        click(phone, R.id.login_phone_verify_code_btn);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        type(phone, R.id.login_phone_et, "13912345678");
        click(phone, R.id.login_phone_verify_code_btn);
        String code = awaitSmsCode("1", "13912345678");
        // Each pass fires the actions due on StandIn's clock and checks whether the countdown text
        // has appeared.
        StandIn.waitFor(() -> {
            standIn.clock.triggerActions();
            return text(phone, R.id.login_phone_verify_code_btn).equals("获取验证码60秒");
        });
        assertFalse(phone.findViewById(R.id.login_phone_verify_code_btn).isEnabled());

        click(phone, R.id.login_phone_confirm_btn);
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that is sure to differ from the real one: 111111 if the real code
        // is 000000, and 000000 otherwise.
        type(phone, R.id.login_phone_verify_code_et, code.equals("000000") ? "111111" : "000000");
        click(phone, R.id.login_phone_confirm_btn);
        awaitToast("验证码错误");
        // A wrong code starts no screen.
        assertNull(shadowOf(phone).peekNextStartedActivity());

        // an existing account goes to the gesture login for its phone
        type(phone, R.id.login_phone_verify_code_et, code);
        click(phone, R.id.login_phone_confirm_btn);
        LoginLockVerifyActivity lock = next(phone, LoginLockVerifyActivity.class);
        assertEquals("13912345678", text(lock, R.id.lock_user_phone_tv));
    }

    @Test
    public void underSixteenAsksForGuardian() throws Exception {
        // The phone comes in as an intent extra, and the test later checks that it is passed on to
        // the gesture screen.
        LoginIdVerifyActivity idVerify = Robolectric.buildActivity(LoginIdVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginIdVerifyActivity.class).putExtra("phone", "13700003333")).setup().get();
        click(idVerify, R.id.id_verify_finish_btn);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        type(idVerify, R.id.id_verify_user_name, "小明");
        // Under the national ID number format, the birth date inside this number places the holder
        // under sixteen, which brings up the guardian dialog.
        type(idVerify, R.id.id_verify_user_id, "320102201506061235");
        click(idVerify, R.id.id_verify_finish_btn);
        // The dialog is committed through the fragment manager, so the looper has to run before
        // findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        GuarderDialog dialog = (GuarderDialog) idVerify.getSupportFragmentManager().findFragmentByTag(GuarderDialog.TAG);
        ((EditText) dialog.findViewById(R.id.dialog_guarder_id_et)).setText("321002199001011234");
        dialog.findViewById(R.id.dialog_confirm_btn).performClick();

        Intent lockSet = shadowOf(idVerify).getNextStartedActivity();
        assertEquals(LoginLockSetActivity.class.getName(), lockSet.getComponent().getClassName());
        assertEquals("321002199001011234", lockSet.getStringExtra("guarderIdNo"));
        assertEquals("13700003333", lockSet.getStringExtra("phone"));
    }

    @Test
    public void gestureSetNeedsFourPointsTwiceAlike() throws Exception {
        // Starts the gesture screen for a new user directly, so the phone never went through the
        // SMS code step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginLockSetActivity.class)
                .putExtra("name", "赵六").putExtra("idNo", "320102199101011239").putExtra("phone", "13700004444")
                .putExtra("type", AppConstant.ActStartIntent.LockType.新用户);
        LoginLockSetActivity lockSet = Robolectric.buildActivity(LoginLockSetActivity.class, intent).setup().get();

        draw(lockSet, "123");
        assertEquals("至少连接4个点", text(lockSet, R.id.lock_tips_tv));
        draw(lockSet, "1235");
        // A second drawing that differs from the first is rejected.
        draw(lockSet, "1236");
        assertEquals("与上一次绘制不一致，请重新绘制", text(lockSet, R.id.lock_tips_tv));

        // the phone was never checked with an SMS code, so the stand-in refuses to register it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // A single further drawing that matches the first pattern reaches registration, so the
        // first pattern is kept after a mismatch.
        draw(lockSet, "1235");
        awaitToast("请先验证手机号");
        assertFalse(lockSet.isFinishing());
    }

    @Test
    public void gestureLoginPicksDeletesAndAddsAccounts() throws Exception {
        // Two logins followed by a logout leave two remembered accounts and no current user.
        StandIn.login("13912345678", "12369");
        StandIn.login("13800001111", "14789");
        new AccountPresenter(StandIn.app().userMgt()).logout();

        ActivityController<MainTabActivity> main = mineTab();
        main.get().findViewById(R.id.mine_reg_tv).performClick();
        LoginLockVerifyActivity lock = next(main.get(), LoginLockVerifyActivity.class);
        // The screen opens on the account that logged in most recently, the second login above.
        assertEquals("13800001111", text(lock, R.id.lock_user_phone_tv));

        draw(lock, "12369");
        // That pattern belongs to the other account, so it is refused here.
        awaitToast("手势密码错误");
        assertFalse(lock.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        AccountList list = AccountList.open(lock);
        // Row 1 is the earlier login, because the most recent login heads the list.
        assertEquals(2, list.rows());
        assertEquals("13912345678", list.rowText(1));
        list.tapRow(1);
        assertEquals("13912345678", text(lock, R.id.lock_user_phone_tv));
        draw(lock, "12369");
        StandIn.waitFor(lock::isFinishing);
        // A successful gesture login finishes the screen with result code 2000.
        assertEquals(2000, shadowOf(lock).getResultCode());
        main.pause().resume();
        assertEquals("张三", text(main.get(), R.id.mine_name_tv));

        // 张三 logged in last and heads the list; delete 李梅, then ask for a new account
        LoginLockVerifyActivity again = Robolectric.buildActivity(LoginLockVerifyActivity.class).setup().get();
        list = AccountList.open(again);
        assertEquals("13800001111", list.rowText(1));
        list.tapDelete(1);
        assertEquals(1, new AccountPresenter(StandIn.app().userMgt()).getLastLoginList(UserMgt.AccountVersion.phoneVersion).size());
        // After the deletion the screen switches to the one account that remains.
        assertEquals("13912345678", text(again, R.id.lock_user_phone_tv));
        list = AccountList.open(again);
        assertEquals(1, list.rows());
        // The dialog's new-account button starts the phone login screen.
        list.dialog.findViewById(R.id.dialog_user_account_new_btn).performClick();
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetGestureWithSmsCodeThenLoginWithIt() throws Exception {
        // Opens the gesture login for a given phone, so the reset flow and the later login both
        // use that account.
        LoginLockVerifyActivity lock = Robolectric.buildActivity(LoginLockVerifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginLockVerifyActivity.class).putExtra("phone", "13912345678")).setup().get();
        click(lock, R.id.lock_forget_pwd_tv);
        PwdResetActivity reset = next(lock, PwdResetActivity.class);

        click(reset, R.id.pwd_rest_verify_code_btn);
        // The code button asks for the ID number before it sends any code.
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.pwd_rest_id_et, "321002199001011234");
        click(reset, R.id.pwd_rest_verify_code_btn);
        String code = awaitSmsCode("2", "13912345678");

        // a wrong code: the stand-in refuses the new gesture and the screen asks again
        type(reset, R.id.pwd_rest_verify_code_et, code.equals("000000") ? "111111" : "000000");
        click(reset, R.id.pwd_rest_confirm_btn);
        // A wrong code still opens the gesture screen; the code is checked only when the new
        // gesture is sent.
        LoginLockSetActivity wrong = next(reset, LoginLockSetActivity.class);
        draw(wrong, "7415");
        draw(wrong, "7415");
        awaitToast("验证码错误");
        assertFalse(wrong.isFinishing());

        type(reset, R.id.pwd_rest_verify_code_et, code);
        click(reset, R.id.pwd_rest_confirm_btn);
        LoginLockSetActivity lockSet = next(reset, LoginLockSetActivity.class);
        draw(lockSet, "7415");
        draw(lockSet, "7415");
        StandIn.waitFor(lockSet::isFinishing);
        back(lockSet, reset);
        assertTrue(reset.isFinishing());

        // After the reset the old pattern is refused and the new one logs in.
        draw(lock, "12369");
        awaitToast("手势密码错误");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        draw(lock, "7415");
        StandIn.waitFor(lock::isFinishing);
        assertEquals("张三", currentUser().getName());
    }

    /** The account list dialog of the gesture login screen, opened by tapping the phone number. */
    static final class AccountList {
        final AccountListDialog dialog;
        final RecyclerView list;

        private AccountList(AccountListDialog dialog) {
            this.dialog = dialog;
            this.list = (RecyclerView) dialog.findViewById(R.id.swipe_target);
        }

        /**
         * Tapping the phone number opens the dialog, and idling the looper commits it so it can be
         * found by its tag.
         */
        static AccountList open(LoginLockVerifyActivity lock) {
            click(lock, R.id.lock_user_phone_tv);
            shadowOf(Looper.getMainLooper()).idle();
            return new AccountList((AccountListDialog) lock.getSupportFragmentManager().findFragmentByTag(AccountListDialog.TAG));
        }

        int rows() {
            return list.getAdapter().getItemCount();
        }

        String rowText(int row) {
            // getChildAt counts only the views on screen, so row indexes match list positions only
            // while the list sits unscrolled at its top.
            return ((TextView) list.getChildAt(row).findViewById(R.id.smContentView)).getText().toString();
        }

        void tapRow(int row) {
            View child = list.getChildAt(row);
            // Taps 20 px in from the row's left edge at half its height, which lands on the row
            // content and away from the delete button at the right end.
            tap(child.getLeft() + 20, child.getTop() + child.getHeight() / 2f);
        }

        void tapDelete(int row) {
            View child = list.getChildAt(row);
            View delete = child.findViewById(R.id.swipe_menu_delete_btn);
            // Aims at the horizontal center of the delete button: the row's right edge minus half
            // the button width.
            tap(child.getRight() - delete.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
        }

        private void tap(float x, float y) {
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same point 50 ms apart make a tap rather than a swipe;
            // idling afterwards runs the click handling.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
