/*
 * Covers the Home "more" tiles that lead beyond plain lists. Palm hospitals launch a mini program
 * through WeChat's content provider; the internet hospital screen offers a search and a telemed
 * banner. The 更多 page leads to metropolis registration and to the blood office page. openTile and
 * rows are package-visible helpers: openTile builds MainActivity, clicks the tile with the given
 * title and builds the started screen from its intent, while rows lays a list out at a fixed size
 * so that its drawn children can be read. WeChatProvider records launches in a static list, which
 * the test clears right before the click it checks. Each test stops its YzStandIn and clears the
 * login afterwards.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetix.yz.activity.WebListActivity;
import com.dalnetix.yz.activity.login.LoginActivity;
import com.dalnetix.yz.activity.login.utils.LoginInfoBean;
import com.dalnetix.yz.activity.login.utils.UserController;
import com.dalnetix.yz.fragment.home.BloodOfficeActivity;
import com.dalnetix.yz.fragment.home.MoreModulesActivity;
import com.dalnetix.yz.fragment.home.activity.HospitalListActivity;
import com.dalnetix.yz.fragment.home.activity.InternetHospitalActivity;
import com.dalnetix.yz.fragment.home.activity.MetropolisRegisListActivity;
import com.dalnetix.yz.fragment.home.bean.HomeModulesBean;
import com.dalnetix.yz.util.AES256Util;
import com.dalnetix.yz.util.Aes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import standin.yz.YzStandIn;

/** Palm hospitals (WeChat mini program), internet hospitals (search, telemed), the module services page (更多), metropolis registration, blood office page. */
@RunWith(RobolectricTestRunner.class)
public class HospitalModulesTest {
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

    /** Taps the Home module tile of that title and opens the screen it starts, with its intent. */
    static <T extends Activity> T openTile(String title, Class<T> screen) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.home_more_modules_fragment).findViewById(R.id.home_three_modules_gridview);
        StandInRun.waitFor("module tiles", () -> grid.getAdapter() != null);
        // Clicks every tile whose title matches. The started intent is read once, after the loop.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (title.equals(((HomeModulesBean) grid.getAdapter().getItem(i)).getTitleStr())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The texts of that view in each row the list shows, laid out on a phone-sized area. */
    static List<String> rows(ViewGroup list, int textId) {
        // RecyclerView and ListView create child rows only during layout, so a fixed 480×800
        // measure and layout is what makes getChildCount reflect the rows. Only rows that fit that
        // height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return out;
    }

    /** WeChat's content provider: records each mini-program launch asked of it. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static, so the instance Robolectric creates and the test share one list. It also
         * survives between tests, which is why the test clears it before the checked click.
         */
        static final List<String[]> launches = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Records only queries on the launch path, storing the selection args array as given.
            // The test reads elements 1 and 3 of it.
            if (uri.getPath().equals("/launchWXMiniprogram")) {
                launches.add(args);
            }
            // Returning null is enough here, since the assertions look only at what was recorded.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void palmHospitalLaunchesItsMiniProgramInWeChat() throws Exception {
        HospitalListActivity list = openTile("掌上医院", HospitalListActivity.class);
        RecyclerView hospitals = list.findViewById(R.id.palm_recView);
        StandInRun.waitFor("palm hospitals", () -> rows(hospitals, R.id.hospital_name).size() == 3);
        // Three rows are drawn, but only the first two carry a name; the third row's name text is
        // empty.
        assertEquals(Arrays.asList("市第一人民医院", "市妇幼保健院", ""), rows(hospitals, R.id.hospital_name));

        hospitals.getChildAt(0).performClick();
        // With no such package installed, the tap only shows a toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // WeChat installed (its signing certificate, as the SDK checks it) with its provider
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The expected signing certificate is read by reflection from the SDK's own constant. The
        // installed package then passes the SDK's signature check without the value being copied
        // here.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Registering the provider under this authority is what lets the SDK's launch query reach
        // WeChatProvider.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        WeChatProvider.launches.clear();
        hospitals.getChildAt(1).performClick();
        assertEquals(1, WeChatProvider.launches.size());
        assertEquals("gh_7d42e8a6c310", WeChatProvider.launches.get(0)[1]);
        assertEquals("0", WeChatProvider.launches.get(0)[3]);
    }

    @Test
    public void internetHospitalSearchOpensTheHospitalAndTheBannerTheTelemedPlatform() throws Exception {
        StandInRun.login("zhangsan", "abc12345");
        InternetHospitalActivity screen = openTile("互联网医院", InternetHospitalActivity.class);
        RecyclerView hospitals = screen.findViewById(R.id.inter_hos_recy);
        StandInRun.waitFor("internet hospitals", () -> rows(hospitals, R.id.hospital_name).size() == 3);

        EditText search = screen.findViewById(R.id.inter_hos_search);
        // Makes the screen report the search field as focused, as it would be when a real Enter
        // press comes from it.
        shadowOf(screen).setCurrentFocus(search);
        search.setText("中医");
        // Both key-down and key-up are sent. The request count checked below shows that the pair
        // produces one search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandInRun.waitFor("search answer", () -> rows(hospitals, R.id.hospital_name).size() == 1);
        assertEquals(Arrays.asList("市中医院互联网医院"), rows(hospitals, R.id.hospital_name));
        // one search for one Enter (besides the list fetched on resume)
        assertEquals(2, standIn.requests("/app/version/getInternetHospital"));

        // Tapping the one remaining row opens WebListActivity, with that hospital's page as
        // webUrl.
        hospitals.getChildAt(0).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebListActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ih.health-portal.example/h5/tcm/index.html", page.getStringExtra("webUrl"));

        screen.findViewById(R.id.hospital_platform).performClick();
        page = shadowOf(screen).getNextStartedActivity();
        // The telemed address embeds the account's ID number encrypted by AES256Util.aesEncrypt,
        // so the expectation is computed with the same helper instead of being written out.
        assertEquals("https://telemed.example:7443/mobile/#/platMain?thirdParty=01&idNo="
                + AES256Util.aesEncrypt("321002199001011234") + "&encryption=1", page.getStringExtra("webUrl"));
    }

    @Test
    public void internetHospitalSearchWithoutANameAsksForOne() throws Exception {
        StandInRun.login("zhangsan", "abc12345");
        InternetHospitalActivity screen = openTile("互联网医院", InternetHospitalActivity.class);
        EditText search = screen.findViewById(R.id.inter_hos_search);
        shadowOf(screen).setCurrentFocus(search);
        // Text of spaces only counts as no name. The key-up of Enter alone is enough to reach that
        // check and its toast.
        search.setText("  ");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入医院名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void metropolisCityOpensItsRegistrationPage() throws Exception {
        // Home 更多 → the module services page: all services above, the toolbox below
        MoreModulesActivity more = openTile("更多", MoreModulesActivity.class);
        // tapTile picks a tile by title inside the given grid. The all-services grid reaches the
        // palm hospital list here, and the toolbox grid is used next.
        StandInRun.tapTile(more.findViewById(R.id.more_modules_all_gridview), "掌上医院");
        assertEquals(HospitalListActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        StandInRun.tapTile(more.findViewById(R.id.more_modules_gongju_gridview), "都市圈挂号");
        MetropolisRegisListActivity screen = StandInRun.follow(more);
        ListView cities = screen.findViewById(R.id.metropolis_regis_listview);
        // The cities load asynchronously, so rows is polled until three rows are drawn.
        StandInRun.waitFor("cities", () -> rows(cities, R.id.item_metropolis_list_title).size() == 3);
        assertEquals(Arrays.asList("南京", "镇江", "泰州"), rows(cities, R.id.item_metropolis_list_title));

        // Row 1 is the second city. Its page address and the 都市圈挂号 type extra are checked.
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebListActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://reg.health-portal.example/city/zhenjiang.html", page.getStringExtra("webUrl"));
        assertEquals("都市圈挂号", page.getStringExtra("type"));
    }

    /** Taps the toolbox's 献血记录 and returns the page that the blood office screen's web view gets. */
    private static String donations(MoreModulesActivity more) throws Exception {
        StandInRun.tapTile(more.findViewById(R.id.more_modules_gongju_gridview), "献血记录");
        // The explicit type argument tells follow which activity class to return, because its
        // result is used directly in the same expression.
        WebView web = StandInRun.<BloodOfficeActivity>follow(more).findViewById(R.id.blood_office_webView);
        // The phone number and ID number travel as AES-encrypted request headers. Decrypting them
        // with Aes and comparing them with the logged-in user checks both the encryption and which
        // account is sent.
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        LoginInfoBean user = UserController.getCurrentUserInfo();
        assertEquals(user.getPhone(), Aes.aesDecrypt(headers.get("phone")));
        assertEquals(user.getIdCard(), Aes.aesDecrypt(headers.get("idcardNo")));
        // StandInRun.page fetches the last loaded URL with those headers, giving the HTML the web
        // view would get.
        return StandInRun.page(shadowOf(web).getLastLoadedUrl(), headers);
    }

    @Test
    public void bloodOfficePageShowsTheDonationsOfTheUsersEncryptedPhoneAndIdNumber() throws Exception {
        MoreModulesActivity more = openTile("更多", MoreModulesActivity.class);
        StandInRun.tapTile(more.findViewById(R.id.more_modules_gongju_gridview), "献血记录");
        // While logged out, the 献血记录 tile starts LoginActivity instead of the blood office screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());

        StandInRun.login("zhangsan", "abc12345");
        String page = donations(more);
        assertTrue(page.contains("<tr><td>2025-03-16</td><td>市中心血站文昌献血屋</td><td>全血</td><td>400ml</td></tr>"));
        // Splitting on "<tr>" gives one more piece than there are occurrences, so subtracting one
        // counts the rows: exactly two here.
        assertEquals(2, page.split("<tr>").length - 1);

        // Logging in as a second account replaces the current user. Opening the page again must
        // then show the empty-records message for that account.
        StandInRun.login("lisi", "lisi2026");
        assertTrue(donations(more).contains("暂无献血记录"));
    }
}
