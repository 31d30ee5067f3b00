/*
 * Tests the Mine tab's web pages and the app's WebView containers, with zhangsan logged in before
 * each test. Loaded URLs are read from Robolectric's ShadowWebView and page contents are fetched
 * with StandInRun.page. The JavaScript bridge registered as justTest is called directly as the
 * activity object. The tests cover the feedback page's image chooser, the health archive gated on
 * real-name certification, and the history questionnaires. They also cover links loading in place
 * versus opening WebViewActivity, the EventBus back event, FamilyDoctorWebviewActivity and the X5
 * WebActivity.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnetix.yz.activity.FamilyDoctorWebviewActivity;
import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.WebViewActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.mine.Activity.SubscribeOrderListActivity;
import com.dalnetix.yz.fragment.mine.WebActivity;
import com.dalnetix.yz.util.TitlebarView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.yz.YzStandIn;

/** The Mine tab's web pages (feedback with a photo, health archive, history questionnaires) and the web containers' page bridge. */
@RunWith(RobolectricTestRunner.class)
public class MineWebPagesTest {
    private static final String ID_CARD = "321002199001011234";
    private YzStandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInRun.start();
        // Logging in here, before any screen is built, means every screen in each test starts with
        // the user and token already set.
        StandInRun.login("zhangsan", "abc12345");
    }

    @After
    public void tearDown() {
        standIn.stop();
        UserController.mLoginInfo = null;
    }

    /**
     * Each android.webkit container tested here uses the id webView. The X5 test reads the same id
     * as a different WebView class.
     */
    private static WebView web(Activity page) {
        return page.findViewById(R.id.webView);
    }

    /** The title bar's centre text. */
    private static String title(Activity page) {
        TitlebarView bar = page.findViewById(R.id.web_list_title);
        // Returns the text of the first TextView child that is not tv_right, taken as the centre
        // title, or null when the bar has no such child.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView && bar.getChildAt(i) != bar.tv_right) {
                return ((TextView) bar.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    private static void tap(GridView grid, int position) {
        // performItemClick needs a view, so the cell is built through the adapter; the id passed
        // is the same as the position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void feedbackPageGetsThePhotoPickedInTheImageChooser() throws Exception {
        MainActivity main = SubscribeOrderListTest.openMine();
        ListView rows = main.findViewById(R.id.mine_listview);
        // Row 0 of the Mine list opens the feedback page.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        WebListActivity feedback = SubscribeOrderListTest.next(main, WebListActivity.class);
        String token = UserController.getCurrentUserInfo().getToken();
        // The token comes from the logged-in user, so this URL is only known after the login in
        // setUp.
        assertEquals("http://www.health-portal.example/jkyz/static/yz/feedBack.html?userId=" + ID_CARD + "&token=" + token,
                shadowOf(web(feedback)).getLastLoadedUrl());
        // The page is fetched from the loaded URL to check that it holds a file input named image
        // and a known line of feedback text.
        String form = StandInRun.page(shadowOf(web(feedback)).getLastLoadedUrl());
        assertTrue(form, form.contains("<input type='file' name='image'") && form.contains("预约挂号页面加载较慢"));
        assertEquals(View.GONE, feedback.findViewById(R.id.web_list_title).getVisibility());

        // A one-element array lets the lambda below store the URIs the callback receives, since a
        // local variable captured by a lambda must be effectively final.
        Uri[][] picked = new Uri[1][];
        // onShowFileChooser is called directly, as the page's file input would call it. The
        // file-chooser params are passed as null, so this path has to work without them.
        shadowOf(web(feedback)).getWebChromeClient().onShowFileChooser(web(feedback), uris -> picked[0] = uris, null);
        Intent chooser = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The photo returned as the result's data must reach the callback as a one-element array
        // holding exactly that URI.
        shadowOf(feedback).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertArrayEquals(new Uri[] {photo}, picked[0]);
    }

    @Test
    public void healthArchiveNeedsCertificationAndQuestionnairesOpenTheirPage() throws Exception {
        MainActivity main = SubscribeOrderListTest.tapMineTile(2);
        // Without a bizNo, the tile at position 2 only shows a toast and starts nothing.
        assertEquals("请实名认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        LoginInfoBean user = UserController.getCurrentUserInfo();
        // The test relies on getCurrentUserInfo returning the stored user, so setting bizNo here
        // is seen by the next tap without a new login.
        user.setBizNo("ZM2026120100001"); // what the real-name certification stores
        GridView grid = main.findViewById(R.id.mine_item_gridview);
        tap(grid, 2);
        WebListActivity archive = SubscribeOrderListTest.next(main, WebListActivity.class);
        // The archive URL carries the user's ID number, phone and real name as query values, with
        // the name written unencoded.
        assertEquals("http://www.health-portal.example/yz/static/mb/jkda_index.html?idCard=" + ID_CARD + "&phone=13912345678&realName=张三",
                shadowOf(web(archive)).getLastLoadedUrl());
        String record = StandInRun.page(shadowOf(web(archive)).getLastLoadedUrl());
        assertTrue(record, record.contains("1990-01-01") && record.contains("<th>过敏史</th><td>青霉素</td>"));
        assertEquals(View.GONE, archive.findViewById(R.id.web_list_title).getVisibility());

        tap(grid, 3);
        WebListActivity answered = SubscribeOrderListTest.next(main, WebListActivity.class);
        assertEquals("http://www.health-portal.example/jkyz/static/yz/complateQs.html?userId=" + ID_CARD,
                shadowOf(web(answered)).getLastLoadedUrl());
        assertTrue(StandInRun.page(shadowOf(web(answered)).getLastLoadedUrl()).contains("<li>2025年满意度调查 2025-06-18</li>"));
        // Unlike the feedback and archive pages, the questionnaire page keeps its title bar,
        // titled 历史问卷.
        assertEquals("历史问卷", title(answered));
    }

    @Test
    public void webListBridgeSetsTheTitleOpensAppointmentsAndPagesAndGoesBack() {
        // The type extra makes this a typed container. The untyped test below shows how links are
        // handled when it is absent.
        Intent intent = new Intent().putExtra("webUrl", "http://service.portal.example/jkyz/static/yz/selectHospital.html?userId=" + ID_CARD)
                .putExtra("type", "选择医院");
        ActivityController<WebListActivity> controller = Robolectric.buildActivity(WebListActivity.class, intent).setup();
        WebListActivity page = controller.get();
        // The object registered as justTest is the activity itself, so its methods are called here
        // as the page's script would call them.
        WebListActivity bridge = (WebListActivity) shadowOf(web(page)).getJavascriptInterface("justTest");
        bridge.KsName("心血管内科");
        assertEquals("心血管内科", title(page));
        // GoYuyue with a record id starts SubscribeOrderListActivity.
        bridge.GoYuyue("R1001");
        assertEquals(SubscribeOrderListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // intentWebUrl starts WebViewActivity with BUNDLE_KEY_TITLE set to jkda and the given page
        // title as titleName; the third argument is passed as it stands.
        bridge.intentWebUrl("http://www.health-portal.example/yz/static/mb/jkda_detail.html", "体检报告", "1");
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("jkda", open.getStringExtra("BUNDLE_KEY_TITLE"));
        assertEquals("体检报告", open.getStringExtra("titleName"));

        // a link on a page of a typed container loads in place, with the user's id where it needs one
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), "http://service.portal.example/jkyz/static/yz/information.html");
        // The link loads in the same WebView with ?userId= and the ID number appended, and no new
        // screen is started.
        assertEquals("http://service.portal.example/jkyz/static/yz/information.html?userId=" + ID_CARD, shadowOf(web(page)).getLastLoadedUrl());
        assertNull(shadowOf(page).getNextStartedActivity());

        // A plain string back posted on the default EventBus makes the page run
        // window.clearStorage() in its WebView.
        EventBus.getDefault().post("back");
        assertEquals("javascript:window.clearStorage()", shadowOf(web(page)).getLastLoadedUrl());
        // MbGoBack finishes the page with RESULT_OK for the screen that opened it.
        bridge.MbGoBack("");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Destroying the activity must unregister it from EventBus; otherwise later back posts
        // would reach a destroyed page.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void untypedContainerOpensLinksInTheArticleScreenInsteadOfInPlace() {
        Intent intent = new Intent().putExtra("webUrl", "http://news.portal.example/app/article_list?nodeId=100678");
        WebListActivity page = Robolectric.buildActivity(WebListActivity.class, intent).setup().get();
        String link = "http://news.portal.example/app/article_detail?id=109700";
        // Without a type, the link starts WebViewActivity with the link as BUNDLE_KEY_URL, and the
        // container's own URL stays the last one loaded.
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), link);
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(link, open.getStringExtra("BUNDLE_KEY_URL"));
        assertEquals("http://news.portal.example/app/article_list?nodeId=100678", shadowOf(web(page)).getLastLoadedUrl());
    }

    @Test
    public void familyDoctorContainerLoadsLinksAndAnswersTheBridge() {
        Intent intent = new Intent().putExtra("webUrl", "http://www.appointment-portal.example/jkyz/static/yz/selectKS.html?userId=" + ID_CARD)
                .putExtra("type", "选择科室");
        FamilyDoctorWebviewActivity page = Robolectric.buildActivity(FamilyDoctorWebviewActivity.class, intent).setup().get();
        assertEquals("http://www.appointment-portal.example/jkyz/static/yz/selectKS.html?userId=" + ID_CARD, shadowOf(web(page)).getLastLoadedUrl());
        // Here too the link loads in place with userId appended, as in the typed WebListActivity.
        shadowOf(web(page)).getWebViewClient().shouldOverrideUrlLoading(web(page), "http://www.appointment-portal.example/jkyz/static/yz/information.html");
        assertEquals("http://www.appointment-portal.example/jkyz/static/yz/information.html?userId=" + ID_CARD, shadowOf(web(page)).getLastLoadedUrl());

        FamilyDoctorWebviewActivity bridge = (FamilyDoctorWebviewActivity) shadowOf(web(page)).getJavascriptInterface("justTest");
        bridge.KsName("妇产科");
        assertEquals("妇产科", title(page));
        // GoBack in this container starts MainActivity.
        bridge.GoBack("");
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void x5PageLoadsItsAddress() {
        Intent intent = new Intent().putExtra("webUrl", "http://www.health-portal.example/jkyz/static/yz/vaccination_guide.html");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // WebActivity uses the com.tencent.smtt.sdk WebView under the same id, so its address is
        // read with getUrl rather than through a Robolectric shadow.
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.webView);
        assertEquals("http://www.health-portal.example/jkyz/static/yz/vaccination_guide.html", x5.getUrl());
    }
}
