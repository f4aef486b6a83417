/*
 * Checks the helpers the screens depend on by calling them directly: hashing, URL decoding,
 * password and phone rules, and date and player time formatting. It also checks which credentials
 * each Retrofit client attaches, and that the user record saved while MainActivity loads reads
 * back through SerializeUtils. The credential checks write access_key and client_id to shared
 * preferences before a request. They then read the headers the stub server recorded for its last
 * request.
 */
package com.fenvolia.fenvolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.home.view.MainActivity;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

import stubs.server.StubServer;

/** The rules the jobs rest on, through the support classes as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class SupportRulesTest {
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void credentialHashAndDecoding() {
        // The expected value is the SHA-256 digest of abc in lowercase hex, so shaEncrypt returns
        // SHA-256 as lowercase hex.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", MyFragment.shaEncrypt("abc"));
        // %2B, %2F and %3D decode to +, / and =. A null input gives an empty string rather than an
        // exception.
        assertEquals("a+b/c=", EncryptionUtils.toURLDecoded("a%2Bb%2Fc%3D"));
        assertEquals("", EncryptionUtils.toURLDecoded(null));
    }

    @Test
    public void passwordAndPhoneRules() {
        // Cases of 6 and 16 letters or digits pass, while 4 and 17 fail. A space or ! fails, and
        // null gives false rather than throwing.
        assertTrue(RegularUtils.isPassword("abc123"));
        assertTrue(RegularUtils.isPassword("abcdefgh12345678"));
        assertFalse("too short", RegularUtils.isPassword("ab12"));
        assertFalse("too long", RegularUtils.isPassword("abcdefgh123456789"));
        assertFalse("not letters or digits", RegularUtils.isPassword("abc 12!"));
        assertFalse(RegularUtils.isPassword(null));
        // In this case the mask keeps the first three and last four digits, with four stars
        // between them.
        assertEquals("138****8000", RegularUtils.settingphone("13812348000"));
    }

    @Test
    public void datesAndPlayerTimes() {
        // Fixing the default zone makes the formatting match on any machine, and the setting stays
        // for later tests in the same JVM. 1700000000 seconds is 2023-11-15 06:13:20 at UTC+8, so
        // both date helpers take seconds, not milliseconds.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        assertEquals("2023-11-15", DateUtils.getDateToString(1700000000));
        assertEquals("11-15 06:13", DateUtils.getDateMouthToString(1700000000));
        // 471000 ms is 7 minutes 51 seconds, so formatTime takes milliseconds.
        assertEquals("07:51", SystemUtil.formatTime("mm:ss", 471000));
        assertEquals("刚刚", DateUtils.formatFriendly(new java.util.Date()));
        // Three minutes back gives a minutes-ago text. This holds only while the call runs well
        // inside that minute.
        assertEquals("3分钟前", DateUtils.formatFriendly(new java.util.Date(System.currentTimeMillis() - 3 * 60 * 1000L)));
    }

    @Test
    public void retrofitSendsStoredCredentialsOnly() throws Exception {
        // Before any credential is stored, the login client sends no access_key header.
        RetrofitClient.getLogingRetrofit().create(MyServices.Mybuy.class).queryDistributeRequest().execute();
        assertNull(host.server.last.headers.get("access_key"));

        StubServer.User user = new StubServer.User();
        user.id = 1;
        host.server.users.put(1, user);
        java.util.Map<String, Object> session = host.server.loginFor(user);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "access_key", session.get("access_key"));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "client_id", session.get("client_id"));
        RetrofitClient.getLogingRetrofit().create(MyServices.Mybuy.class).queryDistributeRequest().execute();
        assertEquals(session.get("access_key"), host.server.last.headers.get("access_key"));
        assertEquals(session.get("client_id"), host.server.last.headers.get("client_id"));
        // With the credentials still stored, the refresh client must still send no access_key.
        RetrofitClient.getRefreshRetrofit().create(MyServices.Mybuy.class).queryDistributeRequest().execute();
        assertNull("the refresh client sends none", host.server.last.headers.get("access_key"));
    }

    /** What MyFragment writes under userMessageModel is what SerializeUtils reads. */
    @Test
    public void userMessageModelRoundTrip() throws Exception {
        // The user gets id 7, a name and a birth date so each field can be traced from the server
        // to the stored userMessageModel.
        StubServer.User user = new StubServer.User();
        user.id = 7;
        user.nn = "小明";
        user.bd = "2015-06-01";
        host.server.users.put(7, user);
        java.util.Map<String, Object> session = host.server.loginFor(user);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "access_key", session.get("access_key"));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "client_id", session.get("client_id"));
        Activity main = host.launch(MainActivity.class);
        // Switching to tab_nearby shows the user name. That shows the profile load has finished
        // before the stored userMessageModel is read back.
        host.click(main, R.id.tab_nearby);
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_username)).getText().toString());
        UserMessageModel stored = SerializeUtils.deSerialization(AppHost.pref("userMessageModel"));
        assertEquals(7, stored.getItems().get(0).getId());
        assertEquals("2015-06-01", stored.getItems().get(0).getBd());
    }
}
