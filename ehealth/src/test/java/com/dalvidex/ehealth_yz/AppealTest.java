package com.dalvidex.ehealth_yz;

import com.dalvidex.ehealth_yz.ui.account.v.AppealActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Nothing in the program opens the appeal screen; declared in the manifest, it opens from its
 * intent with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class AppealTest {

    @Test
    public void appealScreenOpensFromItsIntent() throws Exception {
        StandIn.resetSpHelper();
        AppealActivity appeal = Robolectric.buildActivity(AppealActivity.class).setup().get();
        assertEquals("用户申诉", appeal.getShownTitle().toString());
    }
}
