/*
 * Tests the nucleic-acid flow against a YzStandIn: the Home button's login and certification
 * checks, the address screen, and the order screen. It also covers the test results, adding a
 * family member and the QR code. Screens are chained by next, which waits for the intent a screen
 * starts and builds the target screen from it, so each test follows the path a user's taps take.
 * Users lisi (李四) and zhangsan log in through StandInRun.login, and tearDown clears
 * UserController.mLoginInfo so that no login carries into the next test.
 */
package com.dalnetix.yz;

import static com.dalnetix.yz.HospitalModulesTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.SelectAddressActivity;
import com.dalnetix.yz.fragment.home.activity.AcidResultsActivity;
import com.dalnetix.yz.fragment.home.activity.CreateNculeicAcidActivity;
import com.dalnetix.yz.fragment.home.activity.NucleicAcidPromptActivity;
import com.dalnetix.yz.fragment.mine.Activity.AcidAddFamilyActivity;
import com.dalnetix.yz.fragment.mine.Activity.QrCodeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.yz.YzStandIn;

/** The Home nucleic-acid button, the address, the test order, results, a family member for it, the QR code. */
@RunWith(RobolectricTestRunner.class)
public class NucleicAcidTest {
    /**
     * This is 李四's ID number as the YzStandIn holds it. It ends in a lowercase x, which the
     * results screen shows uppercased.
     */
    private static final String ID_CARD = "32100219850315002x";
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
    }

    @After
    public void tearDown() {
        standIn.stop();
        UserController.mLoginInfo = null;
    }

    /** Waits for the screen that this one starts and opens it with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // Peeking leaves the intent in place for the next line to take. The class-name check fails
        // at once if a different screen was started.
        StandInRun.waitFor(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the started intent so that it receives that intent's extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The order screen as the Home button opens it for the logged-in user 李四. */
    private static CreateNculeicAcidActivity ownOrder() throws InterruptedException {
        StandInRun.login("lisi", "lisi2026");
        // The screen is built directly with the extras the Home button is expected to pass, which
        // skips the prompt and address screens. The gender and type values are passed as they
        // stand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateNculeicAcidActivity.class)
                .putExtra("name", "李四").putExtra("idCard", ID_CARD).putExtra("phone", "13700001111")
                .putExtra("address", "邗江区文汇东路8号").putExtra("gender", "1").putExtra("type", "create");
        return Robolectric.buildActivity(CreateNculeicAcidActivity.class, intent).setup().get();
    }

    /** The user taps the view, then the screen settles (a tap right after another is ignored by the program's listeners). */
    private static void tap(View view) {
        view.performClick();
        // Idling runs whatever the click posted, so the assertions after a tap see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the item of that text in the list dialog showing; with a submit button, presses it. */
    private static void choose(String item) throws InterruptedException {
        // Waits until the latest dialog is a showing android.app AlertDialog, the class imported
        // here, since the list may open only after a reply.
        StandInRun.waitFor("choices", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Clicks every item whose text equals the given one, so a repeated label would be clicked
        // twice. When nothing matches, nothing is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(list.getAdapter().getItem(i).toString())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        // A list that closes on the click needs nothing more; one that stays open has a submit
        // button, which is pressed here.
        if (dialog.isShowing()) {
            tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        }
    }

    private static void fillAddress(SelectAddressActivity select, String area, String address) throws InterruptedException {
        // A null area leaves the area unchosen, which the address test uses to reach the refusal
        // that comes back from the server.
        if (area != null) {
            tap(select.findViewById(R.id.acid_select_area_card));
            choose(area);
            assertEquals(area, text(select, R.id.acid_select_area));
        }
        ((EditText) select.findViewById(R.id.acid_select_address)).setText(address);
        ((CheckBox) select.findViewById(R.id.acid_select_check)).setChecked(true);
        // The consent box is ticked before the submit because the screen refuses the address
        // without it.
        tap(select.findViewById(R.id.acid_select_btn));
    }

    @Test
    public void homeButtonNeedsALoginAndACertifiedUser() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.home_nculeic_acid));
        // When logged out, the button starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        StandInRun.login("zhangsan", "abc12345");
        tap(main.findViewById(R.id.home_nculeic_acid));
        // zhangsan is not certified, so the button only shows a toast.
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeButtonAsksForTheAddressOnceThenOpensTheOrder() throws Exception {
        StandInRun.login("lisi", "lisi2026");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.home_nculeic_acid));
        NucleicAcidPromptActivity prompt = next(main, NucleicAcidPromptActivity.class);
        // The prompt shows 李四's full, unmasked ID number.
        assertTrue(text(prompt, R.id.nucleic_prompt_text).contains(ID_CARD));

        tap(prompt.findViewById(R.id.nucleic_prompt_btn));
        SelectAddressActivity select = next(prompt, SelectAddressActivity.class);
        assertEquals("李四", text(select, R.id.acid_select_name));
        assertEquals("13700001111", text(select, R.id.acid_select_phone));
        // Submitting the address opens the order screen with it filled in.
        fillAddress(select, "邗江区", "文汇东路8号");
        CreateNculeicAcidActivity order = next(select, CreateNculeicAcidActivity.class);
        assertEquals("李四", text(order, R.id.create_acid_name));
        assertEquals("地址:邗江区文汇东路8号", text(order, R.id.create_acid_address));
        // changing it goes on as the user's own address
        tap(order.findViewById(R.id.create_acid_address_btn));
        select = next(order, SelectAddressActivity.class);
        fillAddress(select, "广陵区", "东关街12号");
        assertEquals("地址:广陵区东关街12号", text(next(select, CreateNculeicAcidActivity.class), R.id.create_acid_address));

        // registered now: the button opens the order with what the server keeps
        tap(main.findViewById(R.id.home_nculeic_acid));
        // The second tap goes straight to the order. The ID number now arrives masked, keeping the
        // first four characters (3210) and the last four (002x) around ten stars.
        order = next(main, CreateNculeicAcidActivity.class);
        assertEquals("身份证号:3210**********002x", text(order, R.id.create_acid_idCard));
        assertEquals("地址:广陵区东关街12号", text(order, R.id.create_acid_address));
    }

    @Test
    public void homeButtonLeftBeforeTheAnswerOpensNothing() throws Exception {
        StandInRun.login("lisi", "lisi2026");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.home_nculeic_acid).performClick();
        // The activity is destroyed before any answer to its request can be handled.
        main.pause().stop().destroy();
        // Waits until the YzStandIn has counted exactly one request to /jkyz/nat/getNat, so the
        // answer is on its way.
        StandInRun.waitFor("the answer", () -> standIn.requests("/jkyz/nat/getNat") == 1);
        // Twenty rounds of 25 ms, about half a second, give the answer time to arrive and its
        // callbacks time to run on the main looper before the check that nothing was started.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void addressNeedsTheDetailTheConsentAndAnArea() throws Exception {
        StandInRun.login("lisi", "lisi2026");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAddressActivity.class).putExtra("type", "create");
        SelectAddressActivity select = Robolectric.buildActivity(SelectAddressActivity.class, intent).setup().get();
        // The checks run in order, detail first, then consent, then area, and each stops at the
        // first field that is missing.
        tap(select.findViewById(R.id.acid_select_btn));
        assertEquals("请输入您的详细地址", ShadowToast.getTextOfLatestToast());

        ((EditText) select.findViewById(R.id.acid_select_address)).setText("文汇东路8号");
        tap(select.findViewById(R.id.acid_select_btn));
        assertEquals("请确认您已了解信息用途", ShadowToast.getTextOfLatestToast());

        fillAddress(select, null, "文汇东路8号");
        // With the detail and consent given but no area, the refusal comes from the reply, so it
        // is waited for.
        StandInRun.waitFor("server check", () -> "请选择所在区域并填写详细地址".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resultsShowTheNewestTestAndAllOfThemOnMoreData() throws Exception {
        CreateNculeicAcidActivity order = ownOrder();
        tap(order.findViewById(R.id.create_acid_results));
        AcidResultsActivity results = next(order, AcidResultsActivity.class);
        // The results screen masks the ID number in the same way but shows the final x uppercased.
        assertEquals("身份证：3210**********002X", text(results, R.id.acid_result_idCard));
        RecyclerView list = results.findViewById(R.id.acid_result_recycler);
        StandInRun.waitFor("results", () -> rows(list, R.id.item_acid_result_time).size() == 1);
        assertEquals(Arrays.asList("文昌广场采样点"), rows(list, R.id.item_acid_result_point));
        TextView result = list.getChildAt(0).findViewById(R.id.item_acid_result);
        assertEquals("阴性", result.getText().toString());
        // #19BE6B marks a negative result; the positive result further down is shown in red.
        assertEquals(Color.parseColor("#19BE6B"), result.getCurrentTextColor());
        // the results page of the pager asks for the same person
        RecyclerView page = results.findViewById(R.id.acid_result_recycler_frag);
        StandInRun.waitFor("results page", () -> rows(page, R.id.item_acid_result_time).size() == 1);

        tap(results.findViewById(R.id.acid_result_more));
        // laid out on the screen: every result a row with height
        StandInRun.waitFor("more results", () -> list.getChildCount() == 3);
        for (int i = 0; i < 3; i++) {
            assertTrue(list.getChildAt(i).getHeight() > 0 && list.getChildAt(i).getBottom() <= list.getHeight());
        }
        assertEquals(Arrays.asList("阴性", "阴性", "阳性"), rows(list, R.id.item_acid_result));
        assertEquals(Color.RED, ((TextView) list.getChildAt(2).findViewById(R.id.item_acid_result)).getCurrentTextColor());
        assertEquals("收起", text(results, R.id.acid_result_more));

        // Tapping the same button, now labelled 收起, collapses the list back to the newest result
        // and restores the 更多数据 label.
        tap(results.findViewById(R.id.acid_result_more));
        StandInRun.waitFor("newest result", () -> list.getChildCount() == 1);
        assertEquals(Arrays.asList("文昌广场采样点"), rows(list, R.id.item_acid_result_point));
        assertEquals("更多数据", text(results, R.id.acid_result_more));
    }

    @Test
    public void addedFamilyMemberGetsAnOrderAndAnotherAddress() throws Exception {
        CreateNculeicAcidActivity order = ownOrder();
        tap(order.findViewById(R.id.create_acid_add_family));
        AcidAddFamilyActivity add = next(order, AcidAddFamilyActivity.class);
        ((EditText) add.findViewById(R.id.add_family_name_value)).setText("李小宝");
        ((EditText) add.findViewById(R.id.add_family_phone_value)).setText("13700002222");
        ((EditText) add.findViewById(R.id.add_family_cardid_value)).setText("321002201203071214");
        ((EditText) add.findViewById(R.id.add_family_address_value)).setText("邗江区文汇东路8号");
        tap(add.findViewById(R.id.add_family_relation_value));
        // The relation is picked from a list dialog.
        choose("子女");
        tap(add.findViewById(R.id.add_family_btn));
        CreateNculeicAcidActivity member = next(add, CreateNculeicAcidActivity.class);
        // The success toast is read only once the member's order screen is open.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李小宝", text(member, R.id.create_acid_name));

        tap(member.findViewById(R.id.create_acid_results));
        RecyclerView list = next(member, AcidResultsActivity.class).findViewById(R.id.acid_result_recycler);
        StandInRun.waitFor("member's results", () -> rows(list, R.id.item_acid_result_point).size() == 1);
        // The member's sampling point differs from 李四's, which shows the results screen asked for
        // the member's ID number.
        assertEquals(Arrays.asList("市妇幼保健院"), rows(list, R.id.item_acid_result_point));

        // the member's address is changed on the family record (found by the family list)
        tap(member.findViewById(R.id.create_acid_address_btn));
        SelectAddressActivity select = next(member, SelectAddressActivity.class);
        // The address screen carries the member's ID number, not the logged-in user's.
        assertEquals("321002201203071214", text(select, R.id.acid_select_idCard));
        fillAddress(select, "江都区", "龙川路3号");
        assertEquals("地址:江都区龙川路3号", text(next(select, CreateNculeicAcidActivity.class), R.id.create_acid_address));
    }

    @Test
    public void addFamilyMemberChecksTheIdNumberAndTheRelation() throws Exception {
        StandInRun.login("lisi", "lisi2026");
        AcidAddFamilyActivity add = Robolectric.buildActivity(AcidAddFamilyActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.add_family_name_value)).setText("李小宝");
        ((EditText) add.findViewById(R.id.add_family_phone_value)).setText("13700002222");
        ((EditText) add.findViewById(R.id.add_family_address_value)).setText("邗江区文汇东路8号");
        tap(add.findViewById(R.id.add_family_btn));
        // The relation is checked before the ID number: with neither given, the relation toast
        // comes first.
        assertEquals("请选择关系！", ShadowToast.getTextOfLatestToast());

        tap(add.findViewById(R.id.add_family_relation_value));
        choose("子女");
        ((EditText) add.findViewById(R.id.add_family_cardid_value)).setText("32100220121307121");
        tap(add.findViewById(R.id.add_family_btn));
        // A 17-character number is refused with the first message.
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_family_cardid_value)).setText("321002201213071214");
        tap(add.findViewById(R.id.add_family_btn));
        // The 18-character 321002201213071214 is refused with a second message. It differs from
        // the number accepted in the previous test only by 13 in place of 03.
        assertEquals("身份证号码不正确, 请检查", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrCodeHoldsTheUsersNameIdNumberAndPhone() throws Exception {
        CreateNculeicAcidActivity order = ownOrder();
        tap(order.findViewById(R.id.create_acid_qr_code));
        QrCodeActivity qr = next(order, QrCodeActivity.class);
        assertEquals("李四", text(qr, R.id.qr_code_name));
        ImageView image = qr.findViewById(R.id.qr_code);
        StandInRun.waitFor("QR image", () -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills ARGB ints row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // ZXing decodes the displayed bitmap back to text, so the test checks what a scanner would
        // read from the image.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The QR text is JSON holding name, idCard and phone, and the ID number keeps its
        // lowercase x.
        JsonObject person = JsonParser.parseString(content).getAsJsonObject();
        assertEquals("李四", person.get("name").getAsString());
        assertEquals(ID_CARD, person.get("idCard").getAsString());
        assertEquals("13700001111", person.get("phone").getAsString());
    }
}
