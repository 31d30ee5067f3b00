package com.dalvidex.ehealth_yz;

import android.content.Intent;

import com.dalvidex.ehealth_lib.view.widget.CircleProgressView;
import com.dalvidex.ehealth_yz.ui.home.MainTabActivity;
import com.dalvidex.ehealth_yz.ui.loading.v.GuangGaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * E28: the ad page with several banners offers "跳过", which opens the tabs and closes the ad page.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPageTest {

    @Test
    public void skipOpensTheTabs() throws Exception {
        StandIn.resetSpHelper();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuangGaoActivity.class)
                .putExtra("intent_extra_data", "[{\"bannerUrl\":\"\",\"bannerLink\":\"\"},{\"bannerUrl\":\"\",\"bannerLink\":\"\"}]");
        GuangGaoActivity ad = Robolectric.buildActivity(GuangGaoActivity.class, intent).setup().get();

        CircleProgressView skip = ad.findViewById(R.id.circleProgressView);
        assertEquals("跳过", skip.getShownText());
        skip.performClick();

        Intent next = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }
}
