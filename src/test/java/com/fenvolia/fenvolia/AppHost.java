package com.fenvolia.fenvolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvolia.fenvolia.MyApp.AppCache;
import com.fenvolia.fenvolia.service.PlayService;
import com.fenvolia.fenvolia.util.ActivityCollector;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import stubs.server.StubServer;

/**
 * Plays the system's part for tests (as a JUnit rule) and the start: runs the stubs server on a free port behind the JVM proxy
 * settings, builds activities, lets network answers arrive on the main looper, and follows started activities.
 */
public class AppHost extends org.junit.rules.ExternalResource {
    public final StubServer server = new StubServer();
    public PlayService playService;

    public AppHost start() throws Exception {
        int port = server.start();
        // Routes the app's plain HTTP requests through the stub server, whatever host they name.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Cleared before the service is built, so the service starts with an empty play list.
        newProcess();
        // The system creates the player service when the app binds it.
        Application app = RuntimeEnvironment.getApplication();
        // The service is created directly, and bindService then hands the app this instance's
        // binder.
        playService = Robolectric.buildService(PlayService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                playService.onBind(null));
        return this;
    }

    /** Each test runs as a fresh start of the app: no app-wide state is left from an earlier one. */
    private static void newProcess() throws Exception {
        AppCache.setPlayService(null);
        AppCache.getMusicList().clear();
        ActivityCollector.activities.clear();
        // Clears EventBus's static default, so getDefault() builds a new bus with no subscribers
        // left from earlier tests.
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
    }

    /** Runs the main looper, with the clock going on, until the app has started another activity. */
    public void waitForStartedActivity(long millis) {
        long deadline = System.currentTimeMillis() + millis;
        // Each round moves the clock on 200 ms and sleeps 100 ms so other threads can post back.
        // The loop ends at the deadline even if nothing was started.
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    public void stop() {
        server.stop();
    }

    /** As a JUnit rule: each test gets the server started and a fresh app, and the server stopped after. */
    @Override
    protected void before() throws Throwable {
        start();
    }

    @Override
    protected void after() {
        stop();
    }

    public <T extends Activity> T launch(Class<T> activity) {
        return launch(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public <T extends Activity> T launch(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        settle();
        return started;
    }

    /** Runs the main looper until the server has answered and the answers have been handled. */
    public void settle() {
        // Starts at -1 so the first count registers as a change. It settles after 300 ms with no
        // new request, or gives up after 10 s.
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 10000;
        while (System.currentTimeMillis() < deadline) {
            // idle() runs only tasks that are due now; delayed ones wait for waitFor.
            shadowOf(Looper.getMainLooper()).idle();
            int now = server.requests.size();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Builds the activity the app started last, as the system would. */
    @SuppressWarnings("unchecked")
    public Activity follow() throws ClassNotFoundException {
        Intent intent = lastStarted();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        // Expects an explicit intent that names an Activity class.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** The last intent the app started an activity of its own with (earlier ones are passed over). */
    public Intent lastStarted() {
        Intent last = null;
        // Drains every started intent and skips those without a component.
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            if (i.getComponent() != null) {
                last = i;
            }
        }
        return last;
    }

    public void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Clicks the row the list shows at that adapter position (headers included), as a finger would. */
    public void clickItem(android.support.v7.widget.RecyclerView list, int position) {
        clickItem(list, position, View.NO_ID);
    }

    /** Clicks a view of that row (or the row itself for NO_ID). */
    public void clickItem(android.support.v7.widget.RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == View.NO_ID ? row : row.findViewById(id)).performClick();
        settle();
    }

    /** The row the list shows at that adapter position (headers included), laid out on a tall screen if need be. */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        // Lays the list out on a 1080 x 4000 screen only when the row has no holder yet. A row
        // beyond that height still fails.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        android.support.v7.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("no row at " + position);
        }
        return row.itemView;
    }

    /** A finished activity's result goes back to the one that started it for a result, as the system does. */
    public void returnResult(Activity parent, Activity child) {
        // The child's intent identifies the request the parent made, so its request code is
        // matched.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Clicks the view showing that text in the dialog the app showed last (its buttons, list items). */
    public void clickInDialog(String text) {
        View found = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        found.performClick();
        settle();
    }

    /** Clicks the view showing that text in an activity. */
    public void clickInDialogOrView(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        found.performClick();
        settle();
    }

    private static View find(View view, String text) {
        // Needs an exact match of the whole text. The first hit in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with that id in the popup the app showed last. */
    public static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Lets the clock run on, as the user waits. */
    public void waitFor(Duration duration) {
        // Runs tasks due within the duration, then waits for any network answers they cause.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    public void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        settle();
    }

    /** A user of the server, logged in on the device as the app does it, with the "我的" tab having fetched the profile. */
    public StubServer.User login(String phone) throws Exception {
        StubServer.User user = server.userByPhone(phone);
        if (user == null) {
            user = new StubServer.User();
            // A new user gets an id one past the current count and a nickname of "用户" plus the
            // last four digits, so the phone needs at least four characters.
            user.id = server.users.size() + 1;
            user.ph = phone;
            user.nn = "用户" + phone.substring(phone.length() - 4);
            server.users.put(user.id, user);
        }
        return loginAs(user);
    }

    /** That user logged in on the device, with the "我的" tab having fetched the profile. */
    public StubServer.User loginAs(StubServer.User user) throws Exception {
        if (!server.users.containsValue(user)) {
            user.id = server.users.size() + 1;
            server.users.put(user.id, user);
        }
        java.util.Map<String, Object> session = server.loginFor(user);
        // Stored before the app starts, so the splash finds a session under the keys the app
        // reads.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "access_key", session.get("access_key"));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "client_id", session.get("client_id"));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "refresh_token", session.get("refresh_token"));
        click(startApp(), R.id.tab_nearby);
        return user;
    }

    /** Starts the app from its launcher, as a user does: the splash, then the home page. */
    public Activity startApp() throws Exception {
        launch(com.fenvolia.fenvolia.module.splash.view.SplashingActivity.class);
        waitForStartedActivity(10000);
        return follow();
    }

    /** Tells Robolectric's MediaPlayer that every audio URL is a playable file of the given length, as a device would find. */
    public static void audioLasts(final int millis) {
        // Duration in ms with no preparation delay, so prepareAsync completes as soon as the
        // looper runs.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                dataSource -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(millis, 0));
    }

    public static String pref(String key) {
        // Reads with a String default, so only keys stored as strings can be read; others throw
        // ClassCastException.
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), key, "");
    }
}
