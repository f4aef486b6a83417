/*
 * Robolectric tests of the settings and account screens reached from the "我的" tab: the update
 * download, logout, the about pages, feedback upload, contact, rating, the web pages, password
 * change, cache clearing, and phone and Weixin binding. Each test seeds a user on the stub server
 * or stays logged out, then opens the row's screen through fromMyTab. It drives that screen with
 * host clicks, dialogs and popups, then checks the server record, stored preferences, toasts or
 * started intents. fromMyTab stores the main activity in the main field, which
 * logsOutAfterSettingAPassword and bookShopAndInvitePages read afterwards, so it has to run before
 * those reads.
 */
package com.fenvolia.fenvolia.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.module.loging.view.AgreementActivity;
import com.fenvolia.fenvolia.module.webactivity.view.WebActivity;
import com.fenvolia.fenvolia.service.DownAPKService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import stubs.server.StubServer;

/** J2, J8, J9, J43-J52: settings and the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Set by fromMyTab and ratesTheApp, and null in a test until one of them runs.
     */
    private Activity main;

    /**
     * Starts the app, opens the tab through tab_nearby, taps the given row and returns the
     * activity that host.follow yields for it.
     */
    private Activity fromMyTab(int row) throws Exception {
        main = host.startApp();
        host.click(main, R.id.tab_nearby);
        host.click(main, row);
        return host.follow();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds a user with a phone and password and logs in as that user. The server record is
     * returned so tests can check password changes on it.
     */
    private StubServer.User userWithPassword(String phone, String password) throws Exception {
        StubServer.User user = new StubServer.User();
        user.ph = phone;
        user.pwd = password;
        return host.loginAs(user);
    }

    @Test
    public void checksForAnUpdate() throws Exception {
        userWithPassword("13400000001", "abc123");
        Activity settings = fromMyTab(R.id.relative_my_setting);
        // Holding the latest dialog from before the click lets assertSame prove that no new dialog
        // appeared while the server's version matches the app's.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        host.click(settings, R.id.relative_set_check_updata);
        assertSame("the same version: nothing offered", before, ShadowDialog.getLatestDialog());
        // Raising version_code to 2 in the server catalogue makes the next check offer an update,
        // whose 更新 button must start DownAPKService.
        host.server.catalogue.data.getAsJsonObject("version").addProperty("version_code", 2);
        host.server.catalogue.data.getAsJsonObject("version").addProperty("version_name", "2.0");
        host.click(settings, R.id.relative_set_check_updata);
        host.clickInDialog("更新");
        // Started services are taken off the queue in order until the download service's intent
        // comes up, skipping any others queued before it.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!download.getComponent().getClassName().equals(DownAPKService.class.getName())) {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // The intent service is built and run by hand with that intent. The file is then polled
        // for up to 50 × 100 ms = 5 s, since it can appear after startCommand returns.
        Robolectric.buildIntentService(DownAPKService.class, download).create().startCommand(0, 1);
        File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "fenvolia.apk");
        for (int i = 0; i < 50 && !apk.exists(); i++) {
            host.waitFor(Duration.ofMillis(100));
        }
        assertTrue(apk.length() > 0);
    }

    @Test
    public void logsOutAfterSettingAPassword() throws Exception {
        // This user has no password, and logging out opens a popup that sets one first.
        StubServer.User user = host.login("13400000002");
        Activity settings = fromMyTab(R.id.relative_my_setting);
        // Both popup fields get the same password. After submitting, the password must be on the
        // server, access_key must read as the empty string, every session must be gone, and the
        // tab must show the login prompt again.
        host.click(settings, R.id.btn_cancle_loggin);
        ((EditText) AppHost.popup(R.id.edit_new_psw)).setText("pass123");
        ((EditText) AppHost.popup(R.id.edit_psw_again)).setText("pass123");
        AppHost.popup(R.id.btn_phone_login_psw).performClick();
        host.settle();
        assertEquals("pass123", user.pwd);
        assertEquals("", AppHost.pref("access_key"));
        assertTrue(host.server.sessions.isEmpty());
        assertEquals("点击登录", text(main, R.id.tv_username));
    }

    @Test
    public void aboutAndAgreements() throws Exception {
        userWithPassword("13400000003", "abc123");
        Activity settings = fromMyTab(R.id.relative_my_setting);
        host.click(settings, R.id.relative_set_onppl);
        Activity about = host.follow();
        assertTrue(text(about, R.id.tv_version).endsWith("1.0"));
        host.click(about, R.id.tv_copyright);
        assertTrue(host.follow() instanceof AgreementActivity);
        host.click(about, R.id.tv_privacy);
        assertTrue(host.follow() instanceof AgreementActivity);
    }

    @Test
    public void sendsFeedbackWithPictures() throws Exception {
        host.login("13400000004");
        // Two small files in public Pictures give the picker an a.png and a b.png to list. Each
        // file holds the bytes of its own name.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            FileOutputStream out = new FileOutputStream(new File(pictures, name));
            out.write(name.getBytes());
            out.close();
        }
        // The feedback text goes into the first child of the fjEdit group.
        Activity feedback = fromMyTab(R.id.relative_my_feedback);
        ((EditText) ((ViewGroup) feedback.findViewById(R.id.fjEdit)).getChildAt(0)).setText("希望多一些故事");
        // Tapping the first image slot must first ask for READ_EXTERNAL_STORAGE. The grant is then
        // set on the shadow application and delivered by calling the activity's permission
        // callback directly, after which the picker opens.
        host.clickItem((RecyclerView) feedback.findViewById(R.id.recy_image), 0, R.id.item_image);
        assertEquals("asks to read the pictures first", Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(feedback).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        feedback.onRequestPermissionsResult(2, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Activity picker = host.follow();
        host.clickInDialogOrView(picker, "a.png");
        host.clickInDialogOrView(picker, "b.png");
        host.clickInDialogOrView(picker, "完成");
        host.returnResult(feedback, picker);
        // Sessions are copied out and cleared so the server refuses the first send, and the
        // progress dialog must be hidden after that refusal. Restoring the copy lets the second
        // send store the text and both pictures.
        Map<String, StubServer.Session> sessions = new HashMap<>(host.server.sessions);
        host.server.sessions.clear();
        host.click(feedback, R.id.tv_management);
        assertFalse("a refused feedback leaves no spinner", ShadowDialog.getLatestDialog().isShowing());
        host.server.sessions.putAll(sessions);
        host.click(feedback, R.id.tv_management);
        assertEquals("希望多一些故事", host.server.feedback.get(0));
        assertEquals(2, host.server.feedbackPictures.size());
        // A direct FeedBackService call, with an empty part map and a plain-text body, must get
        // code 200 and be stored as the second feedback entry.
        Kinds sent = RetrofitClient.getLogingRetrofit().create(MyServices.FeedBackService.class).queryDistributeRequest(
                new HashMap<String, RequestBody>(), RequestBody.create(MediaType.parse("text/plain"), "再来一些")).execute().body();
        assertEquals(200, sent.getCode());
        assertEquals("再来一些", host.server.feedback.get(1));
        // After host.stop the server cannot be reached, and that failed send must also leave no
        // spinner showing.
        host.stop();
        host.click(feedback, R.id.tv_management);
        assertFalse("no spinner left when the server can't be reached", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void contactUs() throws Exception {
        // No login is needed here. The call row must fire ACTION_DIAL, and the copy row must put
        // the public account name on the clipboard.
        Activity contact = fromMyTab(R.id.relative_my_contact_us);
        assertEquals("400-000-0000", text(contact, R.id.tv_call));
        host.click(contact, R.id.line_call);
        assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        host.click(contact, R.id.copy_weixinpublic);
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("pipilu_story", clipboard.getText().toString());
    }

    @Test
    public void ratesTheApp() throws Exception {
        // Tapping the rating row must start an activity whose data is a market URI for the package
        // com.fenvolia.fenvolia.
        main = host.startApp();
        host.click(main, R.id.tab_nearby);
        host.click(main, R.id.relative_my_goto_score);
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.fenvolia.fenvolia", market.getDataString());
    }

    @Test
    public void bookShopAndInvitePages() throws Exception {
        // The book shop row opens a WebActivity. The invite row is then tapped on the main
        // activity that fromMyTab stored, and its WebActivity must carry the path extra.
        host.login("13400000005");
        Activity shop = fromMyTab(R.id.relative_my_pplbook);
        assertTrue(shop instanceof WebActivity);
        host.click(main, R.id.relative_my_invite_prize);
        Activity invite = host.follow();
        assertTrue(invite instanceof WebActivity);
        assertEquals("http://www.storyapp.example/", invite.getIntent().getStringExtra("path"));
    }

    @Test
    public void changesThePassword() throws Exception {
        // btn_change must stay disabled while the two new entries differ (new123 against new124).
        // With a wrong old password, submitting must show the 原密码错误 toast and leave user.pwd
        // unchanged.
        StubServer.User user = userWithPassword("13400000006", "old123");
        Activity settings = fromMyTab(R.id.relative_my_setting);
        host.click(settings, R.id.relative_set_change_password);
        host.clickInDialog("用原密码修改");
        Activity change = host.follow();
        host.type(change, R.id.edit_change_old, "wrong12");
        host.type(change, R.id.edit_change_new, "new123");
        host.type(change, R.id.edit_change_again, "new124");
        assertFalse("two different new ones", change.findViewById(R.id.btn_change).isEnabled());
        host.type(change, R.id.edit_change_again, "new123");
        host.click(change, R.id.btn_change);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The again field is retyped after the old password is corrected, and the second submit
        // must then store new123.
        host.type(change, R.id.edit_change_old, "old123");
        host.type(change, R.id.edit_change_again, "new123");
        host.click(change, R.id.btn_change);
        assertEquals("new123", user.pwd);
    }

    @Test
    public void clearsTheCache() throws Exception {
        userWithPassword("13400000007", "abc123");
        // A 64 × 1024 = 65,536-byte file in the cache directory gives the size label something to
        // count. After confirming, the file must be gone and the label must read differently than
        // before.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.cache");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[64 * 1024]);
        out.close();
        Activity settings = fromMyTab(R.id.relative_my_setting);
        String before = text(settings, R.id.tv_clear_cache);
        host.click(settings, R.id.relative_set_clear_cache);
        host.clickInDialog("确认");
        assertFalse(cached.exists());
        assertFalse(before.equals(text(settings, R.id.tv_clear_cache)));
    }

    @Test
    public void bindsAndChangesThePhone() throws Exception {
        // A user with only a Weixin openid binds a phone. The code is read from the server's
        // smsCodes for that number and typed in, which must set user.ph.
        StubServer.User user = new StubServer.User();
        user.openid = "wx-user";
        host.loginAs(user);
        Activity settings = fromMyTab(R.id.relative_my_setting);
        host.click(settings, R.id.relative_set_account_binding);
        AppHost.popup(R.id.btn_bind_phone).performClick();
        Activity bind = host.follow();
        host.type(bind, R.id.edit_phone, "13400000008");
        host.click(bind, R.id.btn_phone_next);
        Activity code = host.follow();
        host.type(code, R.id.vered_login, host.server.smsCodes.get("13400000008"));
        assertEquals("13400000008", user.ph);

        // Changing the phone takes two codes: first the one sent to the current number, then,
        // after the new number is entered, the one sent to it. The record must end with the new
        // phone.
        settings = fromMyTab(R.id.relative_my_setting);
        host.click(settings, R.id.relative_set_account_binding);
        AppHost.popup(R.id.relative_phone_bind).performClick();
        host.settle();
        Activity oldCode = host.follow();
        host.type(oldCode, R.id.vered_login, host.server.smsCodes.get("13400000008"));
        Activity newPhone = host.follow();
        host.type(newPhone, R.id.edit_phone, "13400000009");
        host.click(newPhone, R.id.btn_phone_next);
        Activity newCode = host.follow();
        host.type(newCode, R.id.vered_login, host.server.smsCodes.get("13400000009"));
        assertEquals("13400000009", user.ph);
    }

    @Test
    public void bindsAndUnbindsWeixin() throws Exception {
        // Binding Weixin on a password account must fill openid. Unbinding then asks for the code
        // sent to the account's phone and must leave openid empty.
        StubServer.User user = userWithPassword("13400000010", "abc123");
        Activity settings = fromMyTab(R.id.relative_my_setting);
        host.click(settings, R.id.relative_set_account_binding);
        AppHost.popup(R.id.btn_bind_weixin).performClick();
        host.settle();
        assertFalse(user.openid.isEmpty());

        settings = fromMyTab(R.id.relative_my_setting);
        host.click(settings, R.id.relative_set_account_binding);
        AppHost.popup(R.id.tv_weixin_ybind).performClick();
        host.settle();
        Activity check = host.follow();
        host.type(check, R.id.vered_login, host.server.smsCodes.get("13400000010"));
        assertTrue("unbound", user.openid.isEmpty());
    }
}
