/*
 * Checks application start-up. The Application must be NaApplication, ParamUtil must hold channel
 * "5" and app code "dragonl", the Facebook SDK must be initialized, and the access check against
 * the ApiHost server must end by storing AUDITION_KEY as true.
 */
package com.privator.ucyxkr.lvmi;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.privator.ucyxkr.lvmi.util.AppUtil;
import com.privator.ucyxkr.lvmi.util.ParamUtil;
import com.privator.ucyxkr.start.ApiHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartupTest extends ApiHost {

    @Test
    public void startUpReadsTheSettingsAndTheAuditionCheckSetsTheAccessFlag() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NaApplication);
        assertEquals("5", ParamUtil.getChannel());
        assertEquals("dragonl", ParamUtil.getAppCode());
        assertTrue(FacebookSdk.isInitialized());
        // The flag is only stored after the server answers, so the test waits for it before
        // asserting.
        runUntil(() -> AppUtil.getBoolean(app, AppUtil.AUDITION_KEY));
        assertTrue(AppUtil.getBoolean(app, AppUtil.AUDITION_KEY));
    }
}
