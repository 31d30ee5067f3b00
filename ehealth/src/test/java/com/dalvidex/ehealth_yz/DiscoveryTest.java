/*
 * Opens the tab screen, switches to the Discovery tab and keeps that tab's web view, then drives
 * the page by handing bridge messages to it through Pages. A link call either starts a tool
 * screen, which opened checks and rebuilds, or makes the bridge load a javascript: URL into the
 * same web view. The tests read that URL back as the view's last loaded URL. Order matters: opened
 * takes the next activity the tab screen started, so each link that starts a screen must be
 * followed by its opened call before the next link.
 */
package com.dalvidex.ehealth_yz;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_yz.ui.base.BaseToolBarActivity;
import com.dalvidex.ehealth_yz.ui.discovertool.v.BMIActivity;
import com.dalvidex.ehealth_yz.ui.discovertool.v.ChildBirthActivity;
import com.dalvidex.ehealth_yz.ui.discovertool.v.VaccineListActivity;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth_yz.ui.web.v.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Discovery tab's page from the stand-in; its links call the program's bridge, which opens
 * the three tools (each computing from what is typed) and answers the page's calls.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    /**
     * main and web are set up fresh for each test; web stays null if no DiscoveryFragment is
     * attached after the tab click.
     */
    private StandIn standIn;
    private MainTabActivity main;
    private WebView web;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
        main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        main.findViewById(R.id.main_tab_discovery).performClick();
        // The tab's fragment is found by type among all attached fragments, and the page loads
        // into its progress_web_view.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment) {
                web = f.getView().findViewById(R.id.progress_web_view);
            }
        }
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Starts the screen the program opened last, and returns it.
     */
    private <T extends BaseToolBarActivity> T opened(Class<T> clz) {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(clz.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(clz, next).setup().get();
    }

    private static void type(BaseToolBarActivity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    @Test
    public void toolsOpenFromThePageAndComputeWhatIsTyped() throws Exception {
        assertEquals(standIn.server.getBaseUrl() + "mhos/zjlmwx/discovery?index=0&showfeature=1", shadowOf(web).getLastLoadedUrl());
        String page = Pages.page(web);

        Pages.dispatch(web, Pages.linkCall(page, "BMI计算"));
        BMIActivity bmi = opened(BMIActivity.class);
        bmi.findViewById(R.id.bmi_calc_btn).performClick();
        assertEquals("请输入正确的身高和体重", ShadowToast.getTextOfLatestToast());
        type(bmi, R.id.bmi_height_et, "170");
        type(bmi, R.id.bmi_weight_et, "65");
        StandIn.click(bmi.findViewById(R.id.bmi_calc_btn));
        // 65 kg over 1.70 m squared is 65 / 2.89 = 22.49, shown to one decimal as 22.5.
        assertEquals("BMI 22.5，正常", ((TextView) bmi.findViewById(R.id.bmi_result_tv)).getText().toString());

        Pages.dispatch(web, Pages.linkCall(page, "预产期计算"));
        ChildBirthActivity birth = opened(ChildBirthActivity.class);
        type(birth, R.id.birth_last_period_et, "2024-01-01");
        birth.findViewById(R.id.birth_calc_btn).performClick();
        // 2024-10-07 lies 280 days after the typed 2024-01-01.
        assertEquals("预产期：2024-10-07", ((TextView) birth.findViewById(R.id.birth_result_tv)).getText().toString());

        Pages.dispatch(web, Pages.linkCall(page, "疫苗接种"));
        VaccineListActivity vaccine = opened(VaccineListActivity.class);
        type(vaccine, R.id.vaccine_birth_et, "2023-06-15");
        vaccine.findViewById(R.id.vaccine_calc_btn).performClick();
        ListView rows = vaccine.findViewById(R.id.vaccine_lv);
        // Fourteen dated rows come back; row 9 falls 18 months after the birth date, moving from
        // 2023-06-15 to 2024-12-15.
        assertEquals(14, rows.getAdapter().getCount());
        assertEquals("2023-06-15  出生时：乙肝疫苗（第1剂）、卡介苗", rows.getAdapter().getItem(0));
        assertEquals("2024-12-15  18月龄：百白破疫苗（第4剂）、麻腮风疫苗、甲肝减毒活疫苗", rows.getAdapter().getItem(9));

        // an article link of the page opens the article screen
        String article = Pages.linkHref(page, "冬季运动注意事项");
        // The article link goes through the web view client's shouldOverrideUrlLoading, as a tap
        // on it would, instead of through a bridge message.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, article);
        NewsDetailActivity news = opened(NewsDetailActivity.class);
        assertEquals("文章详情", news.getShownTitle().toString());
        assertEquals(article + "&home=1", shadowOf((WebView) news.findViewById(R.id.progress_web_view)).getLastLoadedUrl());
    }

    @Test
    public void bridgeAnswersAppConfigAndLoginInfoAndKeepsTheTabsOnClose() throws Exception {
        String page = Pages.page(web);
        Pages.dispatch(web, Pages.linkCall(page, "版本"));
        // The bridge answers by loading a javascript: URL that calls the page's show callback,
        // passing the app's product id and version as JSON.
        assertEquals("javascript:window.jkwyJsCallback.show({\"data\":{\"productId\":\"yz-ehealth\",\"version\":\"1.00.00\"}})",
                shadowOf(web).getLastLoadedUrl());

        // nobody logged in: login first; coming back without logging in answers 登录失败
        Pages.dispatch(web, Pages.linkCall(page, "我的信息"));
        // Login is started for a result, so it shows up as an IntentForResult rather than as a
        // plain started activity.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginPhoneActivity.class.getName(), login.intent.getComponent().getClassName());
        // Result code 0 is RESULT_CANCELED with no data, the same as leaving the login screen
        // without logging in.
        shadowOf(main).receiveResult(login.intent, 0, null);
        StandIn.waitFor(() -> true);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("\"errMsg\":\"登录失败\""));

        // After a login through StandIn, the same link answers with the account's name, id number
        // and phone.
        StandIn.login("13912345678", "12369");
        Pages.dispatch(web, Pages.linkCall(page, "我的信息"));
        String answer = shadowOf(web).getLastLoadedUrl();
        assertTrue(answer, answer.contains("\"name\":\"张三\"") && answer.contains("\"idnum\":\"321002199001011234\"")
                && answer.contains("\"phone\":\"13912345678\""));

        // A hand-written close message with an empty data field and the show callback; the tab
        // screen must not finish because of it.
        Pages.dispatch(web, "{\"type\":\"close\",\"data\":\"\",\"callback\":{\"name\":\"show\"}}");
        assertFalse(main.isFinishing());
    }
}
