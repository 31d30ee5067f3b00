/*
 * Exercises the sign-doctor web page and the sign home screen. The web page test loads the package
 * page from the catalogue's sign-doctor address and sends bridge messages through it. The messages
 * cover the user's sign info, an unknown message type answered with an error, and closing the
 * screen. The sign home tests read the package list, open one package's detail, switch to the
 * user's own packages, survive recreation, and show the server's message when nobody is logged in.
 */
package com.dalvidex.ehealth_yz;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvidex.ehealth_yz.config.WebUrlsCfg;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageDetailActivity;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_yz.ui.sign.v.SignDocActivity;
import com.dalvidex.ehealth_yz.ui.sign.v.SignHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The sign-doctor page with its bridge, and the sign home (declared, opened by its intent):
 * packages (getTcList), a package's detail, and the user's packages (getMyPackageInfo).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SignTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /**
     * Searches the fragments currently attached to the sign home; the first instance of the class
     * wins.
     */
    private static RecyclerView list(SignHomeActivity home, Class<? extends Fragment> page) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView().findViewById(R.id.swipe_target);
            }
        }
        // Fails loudly instead of returning null, so a missing page is named in the failure.
        throw new AssertionError("no page " + page);
    }

    @Test
    public void signDoctorPageAndItsBridge() throws Exception {
        StandIn.login("13912345678", "12369");
        // as the sign hospital list opens it for sq3211017
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignDocActivity.class)
                .putExtra("url", new WebUrlsCfg(StandIn.app().hspsDataSource()).getSignDocUrl())
                .putExtra("title", "签约医生");
        SignDocActivity sign = Robolectric.buildActivity(SignDocActivity.class, intent).setup().get();
        // The title comes from the "title" extra the intent carries.
        assertEquals("签约医生", sign.getShownTitle().toString());
        WebView web = sign.findViewById(R.id.progress_web_view);
        // The sign-doctor address is the StandIn server's base URL plus this path, as built from
        // the catalogue.
        assertEquals(standIn.server.getBaseUrl() + "mhos/zjlmwx/package", shadowOf(web).getLastLoadedUrl());
        String page = Pages.page(web);
        assertTrue(page.contains("儿童保健包 120.0元/年"));

        // The page answers the "我的签约" bridge call by loading an address whose JSON payload carries
        // the user's name.
        Pages.dispatch(web, Pages.linkCall(page, "我的签约"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"name\":\"张三\""));
        // A message type with no registered handler is answered through its callback with the
        // error text "未注册对应方法".
        Pages.dispatch(web, "{\"type\":\"discovery\",\"data\":\"\",\"callback\":{\"name\":\"show\"}}");
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"errMsg\":\"未注册对应方法\""));
        // The close link's bridge call finishes the activity.
        Pages.dispatch(web, Pages.linkCall(page, "关闭"));
        assertTrue(sign.isFinishing());
    }

    @Test
    public void packagesTheirDetailAndMine() throws Exception {
        StandIn.login("13912345678", "12369");
        SignHomeActivity home = Robolectric.buildActivity(SignHomeActivity.class).setup().get();
        assertEquals("签约套餐", home.getShownTitle().toString());
        RecyclerView packages = list(home, PackageListFragment.class);
        // Titles, prices and labels appear in the order the server lists the packages.
        assertEquals(Arrays.asList("基础健康管理包", "儿童保健包", "上门护理包"), Pages.texts(packages, R.id.item_package_title_tv));
        assertEquals(Arrays.asList("0元/年", "120元/年", "360元/次"), Pages.texts(packages, R.id.item_package_price_tv));
        assertEquals(Arrays.asList("健康管理", "儿童保健", "医护介入"), Pages.texts(packages, R.id.item_package_label_tv));

        // Row index 1 is the second package, whose detail is checked below.
        Pages.tapRow(packages, 1, 0);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PackageDetailActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the list started, so the detail reads the same package data it was
        // given.
        PackageDetailActivity detail = Robolectric.buildActivity(PackageDetailActivity.class, next).setup().get();
        assertEquals("儿童保健包", ((TextView) detail.findViewById(R.id.item_package_title_tv)).getText().toString());
        assertEquals("120元/年", ((TextView) detail.findViewById(R.id.item_package_price_tv)).getText().toString());
        assertEquals(Arrays.asList("生长发育评估", "预防接种提醒"),
                Pages.texts(detail.findViewById(R.id.swipe_target), R.id.sign_package_detail_title));

        StandIn.click(home.findViewById(R.id.sign_home_tab_mine));
        // Switching tabs changes the shown title, which marks the user's packages page as
        // selected.
        StandIn.waitFor(() -> "我的签约".equals(home.getShownTitle().toString()));
        RecyclerView mine = list(home, PackageMineFragment.class);
        assertEquals(Arrays.asList("基础健康管理包", "儿童保健包"), Pages.texts(mine, R.id.item_package_title_tv));
        // The description line of each of the user's packages shows a date.
        assertEquals(Arrays.asList("2019-01-10", "2019-02-15"), Pages.texts(mine, R.id.item_package_desc_tv));
    }

    @Test
    public void aRotatedSignHomeStillListsThePackages() throws Exception {
        StandIn.login("13912345678", "12369");
        ActivityController<SignHomeActivity> home = Robolectric.buildActivity(SignHomeActivity.class).setup();
        // Recreation stands in for a rotation; the restored list fragment must fetch its packages
        // again.
        home.recreate();
        RecyclerView packages = list(home.get(), PackageListFragment.class);
        StandIn.waitFor(() -> packages.getChildCount() == 3);
        assertEquals(Arrays.asList("基础健康管理包", "儿童保健包", "上门护理包"), Pages.texts(packages, R.id.item_package_title_tv));
    }

    @Test
    public void minePackagesWithNobodyLoggedInShowTheServerMessage() throws Exception {
        Robolectric.buildActivity(SignHomeActivity.class).setup();
        // With no user logged in, the request for the user's packages fails and its server message
        // is shown as a toast.
        StandIn.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
