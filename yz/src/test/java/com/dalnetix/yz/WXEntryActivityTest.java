/*
 * Checks the round trip of a mini-program launch answer. A Resp is written into a Bundle and sent
 * through the SDK's message channel, and the Robolectric application shadow captures the Intent
 * this starts. The package manager must resolve that Intent's component to the util
 * WXEntryActivity class. Building that activity from the same Intent must toast the answer's
 * extMsg and finish the screen.
 */
package com.dalnetix.yz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.dalnetix.yz.util.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answer to a mini-program launch arrives at the program's .wxapi.WXEntryActivity, which shows its message and closes. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void miniProgramAnswerReachesTheCallbackScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat answers through the SDK's own message channel, to <applicationId>.wxapi.WXEntryActivity
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"hospital\":\"扬州市第一人民医院\",\"state\":\"ok\"}";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        // send must report success; under Robolectric the started Intent is only recorded, so it
        // is read back from the application shadow below.
        assertTrue(MMessageActV2.send(app, args));

        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals("com.focustech.medical.yangzhou.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        // The started component is an activity alias under the application id, so resolving it
        // yields the alias whose targetActivity names the real class.
        ResolveInfo target = app.getPackageManager().resolveActivity(answer, 0);
        assertEquals(WXEntryActivity.class.getName(), target.activityInfo.targetActivity);

        // Building from the captured Intent lets the activity read the same bundle the SDK wrote;
        // setup runs create, start and resume.
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertEquals(resp.extMsg, ShadowToast.getTextOfLatestToast());
        // handed on, the callback screen closes
        assertTrue(screen.isFinishing());
    }
}
