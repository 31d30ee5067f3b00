/*
 * Builds the two selection screens directly from their classes, finds rows by their text in the
 * swipe_target list, taps them and reads the intent each tap records or the toast it shows. A row
 * is reached by climbing from its name text, which ties the test to how the row layout nests its
 * views. Each test gets a fresh StandIn with data.
 */
package com.dalvidex.ehealth_yz.register;

import android.content.Intent;
import android.view.View;

import com.dalvidex.ehealth_yz.R;
import com.dalvidex.ehealth_yz.StandIn;
import com.dalvidex.ehealth_yz.ui.register.v.CommunitySelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth_yz.ui.register.v.SignSelectActivity;
import com.dalvidex.ehealth_yz.ui.sign.v.SignDocActivity;
import com.dalvidex.ehealth_yz.ui.web.v.CommunityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community and sign screens (declared, opened by their intent) list the area's community
 * health centres (searchHospitalInfoBySq), their rows without the hospital list's service labels;
 * the centre that has them opens its web page, the others say 敬请期待.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitySelectTest {

    private StandIn standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandIn.startWithData();
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void communityCentresOpenTheCommunityPage() throws Exception {
        CommunitySelectActivity community = Robolectric.buildActivity(CommunitySelectActivity.class).setup().get();
        // Finding the last centre's name first waits for the row to be there before the names are
        // compared.
        StandIn.text(community.findViewById(R.id.swipe_target), "扬州市汶河社区卫生服务中心");
        // names takes a HosSelectActivity, so this compiles because CommunitySelectActivity
        // extends it, and the cast inside names expects its adapter.
        assertEquals(List.of("扬州市社区卫生服务中心", "扬州市汶河社区卫生服务中心"), HosSelectTest.names(community));
        // Two getParent calls climb from the name TextView to the row view that holds the labels.
        View row = (View) StandIn.text(community.findViewById(R.id.swipe_target), "扬州市社区卫生服务中心").getParent().getParent();
        // Each of the five label views must be GONE, not only invisible.
        for (int label : new int[]{R.id.item_hos_label_tv1, R.id.item_hos_label_tv2, R.id.item_hos_label_tv3, R.id.item_hos_label_tv4, R.id.item_hos_label_tv5}) {
            assertEquals(View.GONE, row.findViewById(label).getVisibility());
        }

        StandIn.tap(StandIn.text(community.findViewById(R.id.swipe_target), "扬州市汶河社区卫生服务中心"));
        assertEquals("敬请期待", StandIn.toast());
        // A centre without a page shows only the toast and records no intent.
        assertNull(shadowOf(community).getNextStartedActivity());

        StandIn.tap(StandIn.text(community.findViewById(R.id.swipe_target), "扬州市社区卫生服务中心"));
        Intent page = shadowOf(community).getNextStartedActivity();
        assertEquals(CommunityActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(standIn.server.getBaseUrl() + "mhos/zjlmwx/home", page.getStringExtra("url"));
        assertEquals("扬州市社区卫生服务中心", page.getStringExtra("title"));
    }

    @Test
    public void signCentreOpensTheSignDoctorPage() throws Exception {
        // SignSelectActivity is typed as HosSelectActivity, its supertype; its centre opens the
        // package path rather than home.
        HosSelectActivity sign = Robolectric.buildActivity(SignSelectActivity.class).setup().get();
        StandIn.tap(StandIn.text(sign.findViewById(R.id.swipe_target), "扬州市社区卫生服务中心"));
        Intent page = shadowOf(sign).getNextStartedActivity();
        assertEquals(SignDocActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(standIn.server.getBaseUrl() + "mhos/zjlmwx/package", page.getStringExtra("url"));
        assertEquals("签约医生", page.getStringExtra("title"));
    }
}
