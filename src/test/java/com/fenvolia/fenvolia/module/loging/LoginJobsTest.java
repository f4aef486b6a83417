/*
 * Tests logging in by SMS code, password and Weixin, registering, and resetting a password,
 * entering through the screens a new user sees, against the stubs server. Each flow types into
 * activities, clicks, and follows to the activity that was started next, then checks the latest
 * toast. Success means the server has a session under the app's stored access key for the right
 * phone and client id. The tests create users straight in the server's map and read SMS codes from
 * the server's record of sent codes.
 */
package com.fenvolia.fenvolia.module.loging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.module.loging.view.LoginPhoneActivity;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.module.loging.view.LogingRegisterActivity;
import com.fenvolia.fenvolia.module.loging.view.ResetPswActivity;
import com.fenvolia.fenvolia.module.loging.view.UserLoginActivity;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** J3-J7: logging in and registering, as a new user does it, against the stubs server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * A fresh host per test, so users, sessions and preferences start empty.
     */
    @Rule
    public final AppHost host = new AppHost();

    /** LogingActivity → the phone entry (button given) → VerificationActivity, which has had the code sent. */
    private Activity toVerification(int button, String phone) throws Exception {
        Activity loging = host.launch(LogingActivity.class);
        host.click(loging, button);
        Activity entry = host.follow();
        host.type(entry, R.id.edit_phone, phone);
        host.click(entry, R.id.btn_phone_next);
        // After "next" the app has already asked the server for an SMS code, so the test can read
        // it.
        return host.follow();
    }

    private boolean loggedInAs(String phone) {
        // The session is found through the access_key the app saved. A failed login leaves no
        // session to find.
        StubServer.Session session = host.server.sessions.get(AppHost.pref("access_key"));
        // Both the phone and the client id must match, so a session saved for the wrong user or
        // client does not count.
        return session != null && session.user.ph.equals(phone) && session.client_id.equals(AppHost.pref("client_id"));
    }

    private StubServer.User user(String phone, String password) {
        StubServer.User user = new StubServer.User();
        // Ids are taken as the map size plus one, so the first user made in an empty server gets
        // id 1.
        user.id = host.server.users.size() + 1;
        user.ph = phone;
        user.pwd = password;
        host.server.users.put(user.id, user);
        return user;
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        Activity loging = host.launch(LogingActivity.class);
        host.click(loging, R.id.btn_login);
        Activity entry = host.follow();
        assertTrue(entry instanceof LoginPhoneActivity);
        // Tapping next with no phone typed only shows a toast and starts nothing.
        host.click(entry, R.id.btn_phone_next);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        host.type(entry, R.id.edit_phone, "13800000001");
        host.click(entry, R.id.btn_phone_next);
        Activity verification = host.follow();
        assertTrue(verification instanceof VerificationActivity);
        // The server records each code it sends, keyed by phone, so the test can type the real
        // one.
        String code = host.server.smsCodes.get("13800000001");
        assertNotNull("the SMS service was asked for a code", code);

        // The wrong code is chosen so it always differs from the real one: 4321 if the real code
        // is 1234, otherwise 1234.
        host.type(verification, R.id.vered_login, code.equals("1234") ? "4321" : "1234");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the verification screen open for another try.
        assertFalse(verification.isFinishing());

        // Typing the code alone submits it. No click is needed.
        host.type(verification, R.id.vered_login, code);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(verification.isFinishing());
        assertTrue(loggedInAs("13800000001"));
    }

    @Test
    public void logInWithPassword() throws Exception {
        user("13800000002", "abc123");
        Activity verification = toVerification(R.id.btn_login, "13800000002");
        // From the verification screen, the user switches to logging in with a password.
        host.click(verification, R.id.tv_psw_login);
        Activity login = host.follow();
        assertTrue(login instanceof UserLoginActivity);

        host.type(login, R.id.edit_phone, "13800000002");
        host.type(login, R.id.edit_psw, "wrong99");
        host.click(login, R.id.btn_login_psw);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // The failed login wrote no access key, so the stored key is still empty.
        assertEquals("", AppHost.pref("access_key"));

        host.type(login, R.id.edit_psw, "abc123");
        host.click(login, R.id.btn_login_psw);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertTrue(loggedInAs("13800000002"));
    }

    @Test
    public void logInWithWeixin() throws Exception {
        Activity loging = host.launch(LogingActivity.class);
        // The Weixin login completes at once with a new server user who has an openid and the
        // default nickname.
        host.click(loging, R.id.image_weixing);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        StubServer.Session session = host.server.sessions.get(AppHost.pref("access_key"));
        assertFalse(session.user.openid.isEmpty());
        assertEquals("微信用户", session.user.nn);
    }

    @Test
    public void register() throws Exception {
        // The same phone entry and SMS flow as logging in, started from the register button.
        Activity verification = toVerification(R.id.btn_register, "13800000003");
        host.type(verification, R.id.vered_login, host.server.smsCodes.get("13800000003"));
        Activity password = host.follow();
        assertTrue(password instanceof ResetPswActivity);
        host.type(password, R.id.edit_new_psw, "pass123");
        host.type(password, R.id.edit_psw_again, "pass124");
        // The confirm button stays disabled while the two passwords differ.
        assertFalse("different passwords", password.findViewById(R.id.btn_phone_login_psw).isEnabled());
        host.type(password, R.id.edit_psw_again, "pass123");
        host.click(password, R.id.btn_phone_login_psw);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(loggedInAs("13800000003"));
        // The password the user typed is stored on the server user.
        assertEquals("pass123", host.server.userByPhone("13800000003").pwd);

        // Registering the same phone again gets through the code step but is refused at the end,
        // and no second user is created.
        verification = toVerification(R.id.btn_register, "13800000003");
        host.type(verification, R.id.vered_login, host.server.smsCodes.get("13800000003"));
        password = host.follow();
        host.type(password, R.id.edit_new_psw, "other12");
        host.type(password, R.id.edit_psw_again, "other12");
        host.click(password, R.id.btn_phone_login_psw);
        assertEquals("该用户已经存在", ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.server.users.size());
    }

    @Test
    public void resetForgottenPassword() throws Exception {
        // The user starts with old1234. After the reset only new1234 works.
        user("13800000004", "old1234");
        Activity login = host.launch(UserLoginActivity.class);
        host.click(login, R.id.tv_forget_psw);
        Activity entry = host.follow();
        host.type(entry, R.id.edit_phone, "13800000004");
        host.click(entry, R.id.btn_phone_next);
        Activity verification = host.follow();
        host.type(verification, R.id.vered_login, host.server.smsCodes.get("13800000004"));
        Activity password = host.follow();
        host.type(password, R.id.edit_new_psw, "new1234");
        host.type(password, R.id.edit_psw_again, "new1234");
        host.click(password, R.id.btn_phone_login_psw);
        // The user is not checked to be logged in here. The login afterwards shows that the new
        // password took effect.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        login = host.launch(UserLoginActivity.class);
        host.type(login, R.id.edit_phone, "13800000004");
        host.type(login, R.id.edit_psw, "old1234");
        host.click(login, R.id.btn_login_psw);
        // The old password no longer logs in.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        host.type(login, R.id.edit_psw, "new1234");
        host.click(login, R.id.btn_login_psw);
        assertTrue(loggedInAs("13800000004"));
    }
}
