/*
 * Drives a cold start through the AppHost rule and checks where it ends. The first test expects
 * MainActivity, with the host's play service registered in AppCache and a home list sized from the
 * stub server's catalogue. The second stores a refresh token the stub server handed out and starts
 * the app. It then expects an ss/refresh-token request and a renewed session that matches the
 * stored keys. Last, it stores a token the server did not hand out in this test, starts again and
 * expects both stored keys emptied.
 */
package com.fenvolia.fenvolia.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.MyApp.AppCache;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.module.home.view.MainActivity;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** J1: the app starts from its launcher, shows the splash and then the home page with the server's floors. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh host and
     * its server, play service and request log.
     */
    @Rule
    public final AppHost host = new AppHost();


    @Test
    public void startsToTheHomePage() throws Exception {
        Activity main = host.startApp();
        assertTrue(main instanceof MainActivity);
        assertSame("the player service is bound", host.playService, AppCache.getPlayService());
        RecyclerView home = (RecyclerView) main.findViewById(R.id.story_recycler);
        int floors = host.server.catalogue.floorCount();
        // The count is three fixed rows plus one row per floor. With 5 floors, for example, the
        // adapter must report 8.
        assertEquals("banner, category nav, today's title and every floor", 3 + floors, home.getAdapter().getItemCount());
    }

    @Test
    public void renewsAStoredSessionAndClearsAnExpiredOne() throws Exception {
        // Registers a user with the stub server and takes the refresh token from the session
        // loginFor hands out. Writing it under refresh_token before startApp gives the start a
        // stored session to renew.
        StubServer.User user = new StubServer.User();
        user.id = 1;
        user.ph = "13800000009";
        host.server.users.put(1, user);
        String refresh = (String) host.server.loginFor(user).get("refresh_token");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "refresh_token", refresh);
        host.startApp();
        assertTrue(host.server.requests.contains("ss/refresh-token"));
        // The session is looked up by the access_key the app stored after the start. It is found
        // only if that key is one the server's sessions know.
        StubServer.Session session = host.server.sessions.get(AppHost.pref("access_key"));
        assertNotNull("renewed", session);
        // The stored refresh token must belong to the renewed session too, not just the access
        // key.
        assertEquals(AppHost.pref("refresh_token"), session.refresh_token);

        // The stub server did not issue this value. After the next start, both keys must be empty
        // strings, not merely left as they were.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "refresh_token", "expired-token");
        host.startApp();
        assertEquals("", AppHost.pref("refresh_token"));
        assertEquals("", AppHost.pref("access_key"));
    }
}
