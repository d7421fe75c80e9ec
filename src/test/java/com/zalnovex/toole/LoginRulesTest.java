/*
 * Checks how AnalyticalTooles reads a login reply: success returns null and fills
 * StaticDatas.accountData, and any failure comes back as a text. It also checks that starting the
 * Appstart activity loads the address saved by Tooles.saveServerIP into StaticDatas.ServerIP.
 */
package com.zalnovex.toole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalnovex.AppTest;
import com.zalnovex.common.StaticDatas;

import org.junit.Test;

/** The rules the start and the login rest on: the login reply's branches and the kept settings. */
public class LoginRulesTest extends AppTest {

    @Test
    public void loginReplyGivesServerMessageOrDefaultFailure() {
        assertNull(AnalyticalTooles.analyticalAccountLogin(
                "{\"code\":0,\"data\":{\"staffName\":\"admin\",\"realName\":\"管理员\"}}"));
        assertEquals("管理员", StaticDatas.accountData.getRealName());
        assertEquals("用户名或密码错误", AnalyticalTooles.analyticalAccountLogin("{\"code\":1,\"message\":\"用户名或密码错误\"}"));
        // Code 0 without data, and a reply cut off mid-JSON, both end in the fixed failure text
        // rather than an exception.
        assertEquals("登陆失败", AnalyticalTooles.analyticalAccountLogin("{\"code\":0}"));
        assertEquals("登陆失败", AnalyticalTooles.analyticalAccountLogin("{\"code\":"));
        assertEquals("", AnalyticalTooles.analyticalGBLInfo("<html>"));
    }

    @Test
    public void nextStartUsesTheSavedServerAddress() {
        Tooles.saveServerIP(server.url(), context());
        // Overwriting the field first means the check passes only if Appstart reads the saved
        // address back.
        StaticDatas.ServerIP = "https://api.example";
        org.robolectric.Robolectric.buildActivity(com.zalnovex.activity.Appstart.class).setup();
        assertEquals(server.url(), StaticDatas.ServerIP);
    }
}
