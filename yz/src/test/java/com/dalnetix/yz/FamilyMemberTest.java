package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.AddFamilyMemberActivity;
import com.dalnetix.yz.fragment.mine.Activity.FamilyMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.yz.YzStandIn;

/** Family members — the list, add, edit and delete, and the add form's checks. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberTest {
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
        StandInRun.login("zhangsan", "abc12345");
    }

    @After
    public void tearDown() {
        standIn.stop();
        UserController.mLoginInfo = null;
    }

    /**
     * Reads each row's name by building the row from the adapter, without laying the ListView out.
     */
    private static List<String> names(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(R.id.tv_family_name)).getText().toString());
        }
        return out;
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter build a fresh row, so each call reflects the
        // current data.
        return list.getAdapter().getView(position, null, list);
    }

    /** Submits the form and, on success, hands its result back to the list (which reloads). */
    private static void submit(AddFamilyMemberActivity form, FamilyMemberActivity list, String toast) throws InterruptedException {
        // This consumes the queued request, so the form must have been built with peek, which
        // leaves it in place. The request intent is needed to deliver the result to the right
        // request.
        Intent opened = shadowOf(list).getNextStartedActivityForResult().intent;
        form.findViewById(R.id.add_family_btn).performClick();
        StandInRun.waitFor(toast, form::isFinishing);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Robolectric does not pass a finished activity's result back by itself, so the form's
        // result code and data are delivered to the list here.
        shadowOf(list).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    }

    @Test
    public void memberAddedEditedAndDeletedShowsOnTheNextList() throws Exception {
        // Mine tile 1 opens the family-member list.
        MainActivity main = SubscribeOrderListTest.tapMineTile(1);
        FamilyMemberActivity family = SubscribeOrderListTest.next(main, FamilyMemberActivity.class);
        ListView list = family.findViewById(R.id.family_member_listview);
        StandInRun.waitFor("members", () -> list.getAdapter().getCount() == 3);
        assertEquals(Arrays.asList("张三", "张小花", "李梅"), names(list));
        assertEquals("本人", ((TextView) row(list, 0).findViewById(R.id.tv_family_type)).getText().toString());
        // The member marked 本人, the user, has no delete control.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_delete_lay).getVisibility());

        family.findViewById(R.id.family_add_btn).performClick();
        AddFamilyMemberActivity add = Robolectric.buildActivity(AddFamilyMemberActivity.class,
                shadowOf(family).peekNextStartedActivityForResult().intent).setup().get();
        LoginActivityTest.type(add, R.id.add_family_name_value, "张建国");
        LoginActivityTest.type(add, R.id.add_family_phone_value, "13700001111");
        add.findViewById(R.id.add_family_relation_value).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
        assertEquals("父母", ((TextView) add.findViewById(R.id.add_family_relation_value)).getText().toString());
        LoginActivityTest.type(add, R.id.add_family_cardid_value, "321002196505051219");
        LoginActivityTest.type(add, R.id.add_family_address_value, "扬州市邗江区");
        submit(add, family, "添加成功");
        // After the result the list reloads, and the new member appears last, at position 3.
        StandInRun.waitFor("four members", () -> list.getAdapter().getCount() == 4);
        assertEquals("张建国", names(list).get(3));

        row(list, 3).findViewById(R.id.item_updata_btn).performClick();
        AddFamilyMemberActivity edit = Robolectric.buildActivity(AddFamilyMemberActivity.class,
                shadowOf(family).peekNextStartedActivityForResult().intent).setup().get();
        // The edit form opens prefilled with the member's saved relation and phone.
        assertEquals("父母", ((TextView) edit.findViewById(R.id.add_family_relation_value)).getText().toString());
        assertEquals("13700001111", ((EditText) edit.findViewById(R.id.add_family_phone_value)).getText().toString());
        LoginActivityTest.type(edit, R.id.add_family_name_value, "张建军");
        submit(edit, family, "修改成功");
        StandInRun.waitFor("edited member", () -> names(list).contains("张建军"));
        assertEquals(4, list.getAdapter().getCount());

        // Row 2 is 李梅 at this point; the delete only happens once the dialog's positive button is
        // pressed.
        row(list, 2).findViewById(R.id.item_delete_btn).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInRun.waitFor("deleted", () -> list.getAdapter().getCount() == 3);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The remaining members keep their order, with the edited member last.
        assertEquals(Arrays.asList("张三", "张小花", "张建军"), names(list));
    }

    @Test
    public void addFormChecksNameThenPhoneRelationLengthAndIdNumber() throws Exception {
        // Built with no intent, so the form starts empty.
        AddFamilyMemberActivity add = Robolectric.buildActivity(AddFamilyMemberActivity.class).setup().get();
        View submit = add.findViewById(R.id.add_family_btn);
        submit.performClick();
        assertEquals("请输入真实姓名！", ShadowToast.getTextOfLatestToast());
        LoginActivityTest.type(add, R.id.add_family_name_value, "王小明");
        // Ten digits, one short of the eleven the valid number below has, so the phone check
        // fails.
        LoginActivityTest.type(add, R.id.add_family_phone_value, "1370000111");
        submit.performClick();
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        LoginActivityTest.type(add, R.id.add_family_phone_value, "13700001111");
        submit.performClick();
        assertEquals("请选择关系！", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.add_family_relation_value).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        // Nine characters, one more than the 8 allowed.
        LoginActivityTest.type(add, R.id.add_family_name_value, "欧阳小明同学的弟弟");
        submit.performClick();
        assertEquals("不能超过8个字", ShadowToast.getTextOfLatestToast());
        LoginActivityTest.type(add, R.id.add_family_name_value, "王小明");
        // Seventeen digits (321002, 20150101 and 123), one short of 18.
        LoginActivityTest.type(add, R.id.add_family_cardid_value, "32100220150101123");
        submit.performClick();
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Right length, but the birth-date part 20151301 has month 13.
        LoginActivityTest.type(add, R.id.add_family_cardid_value, "321002201513011234");
        submit.performClick();
        assertEquals("身份证号码不正确, 请检查", ShadowToast.getTextOfLatestToast());
        // a member of the household already has this number: the stand-in refuses, the form stays
        LoginActivityTest.type(add, R.id.add_family_cardid_value, "321002201805061228");
        submit.performClick();
        StandInRun.waitFor("refusal", () -> "该成员已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The loading image is hidden again after the refusal.
        assertEquals(View.GONE, add.findViewById(R.id.auto_guide_hos_gif).getVisibility());
    }
}
