/*
 * Checks that the shared title bar is 48dp high and that content sits below it on three kinds of
 * screen: two tabs of MainActivity, the BMI screen and the web view screen. assertBelowBar lays
 * each screen out at 480x1000 pixels. For ordinary content it compares window positions. For a
 * WebView it compares the measured height with the space left in the bar's parent. Tab switches
 * are queued fragment changes, so pending transactions are executed before the tab's views are
 * looked up.
 */
package com.dalnetix.yz.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalnetix.yz.MainActivity;
import com.dalnetix.yz.R;
import com.dalnetix.yz.BMI.BMIActivity;
import com.dalnetix.yz.activity.login.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The title bar keeps its own height (48dp) and the screen's content starts below it, within the screen. */
@RunWith(RobolectricTestRunner.class)
public class TitlebarViewTest {

    @Test
    public void barsKeepTheirHeightAndContentShowsBelow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Executing the queued fragment change puts the mine tab's views in place; otherwise the
        // lookups below could find nothing.
        main.getSupportFragmentManager().executePendingTransactions();
        assertBelowBar(main, R.id.mine_title, R.id.mine_item_gridview);
        assertNull("tab bars show no back arrow", ((TitlebarView) main.findViewById(R.id.mine_title)).iv_left.getDrawable());
        main.findViewById(R.id.tab_new).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        assertBelowBar(main, R.id.new_title, R.id.webView);

        BMIActivity bmi = Robolectric.buildActivity(BMIActivity.class).setup().get();
        assertBelowBar(bmi, R.id.BMI_nav, R.id.bmi_summit_btn);
        // Unlike the tab bars, the BMI screen's bar must show a back arrow drawable.
        assertTrue(((TitlebarView) bmi.findViewById(R.id.BMI_nav)).iv_left.getDrawable() != null);

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // The web screen's bar and content have no ids to find them by, so its root's first two
        // children get ids 1 and 2; child 0 must be the bar.
        ViewGroup root = (ViewGroup) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).setId(1);
        root.getChildAt(1).setId(2);
        assertBelowBar(web, 1, 2);
    }

    /** Lays the screen out at 480x1000; the bar is 48dp high and the content starts below it on the screen (a web view fills the rest). */
    private static void assertBelowBar(Activity activity, int barId, int contentId) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1000);
        View bar = decor.findViewById(barId);
        // The content is searched from the bar's parent, so it must sit in that same subtree.
        View parent = (View) bar.getParent();
        View content = parent.findViewById(contentId);
        assertEquals("bar height", DpUtil.dip2px(activity, 48), bar.getHeight());
        if (content instanceof WebView) {
            // For example, a parent 952 pixels high with a 48 pixel bar needs a web view measured
            // at 904.
            assertEquals("web view fills the space below the bar", parent.getHeight() - bar.getHeight(), content.getMeasuredHeight());
            return;
        }
        int[] barAt = new int[2];
        int[] contentAt = new int[2];
        bar.getLocationInWindow(barAt);
        content.getLocationInWindow(contentAt);
        // Index 1 holds the y coordinate; with the bar at 0 and 48 pixels high, the content must
        // start at 48 or lower.
        assertTrue("content below the bar", contentAt[1] >= barAt[1] + bar.getHeight());
        // On the screen means the content's top lies above the 1000 pixel layout edge and the
        // content has a non-zero height.
        assertTrue("content on the screen", contentAt[1] < 1000 && content.getHeight() > 0);
    }
}
