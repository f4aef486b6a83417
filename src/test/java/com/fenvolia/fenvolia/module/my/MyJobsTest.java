/*
 * Robolectric tests of the "我的" tab, each run against the AppHost rule, whose stub server holds
 * the users, sessions, likes and albums that the assertions read back. Each test logs in or stays
 * logged out, reaches the tab through myTab, and drives screens with host.click and host.follow.
 * It then checks both the text on screen and the server-side records that those screens changed.
 * Login comes before myTab so the app it starts sees the session, which is why profileSummary
 * starts the app a second time after logging in.
 */
package com.fenvolia.fenvolia.module.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.MyCodeModel;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.module.my.view.MyAlbumStoryActivity;
import com.fenvolia.fenvolia.module.my.view.MyFragment;
import com.fenvolia.fenvolia.module.my.view.PersonalCenterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubs.server.StubServer;

/** J33, J34, J36, J38: the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * JUnit builds a new instance of the test class, and so a new rule, for each test, so server
     * users and sessions do not carry over between tests.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Starts the app and taps the view with id tab_nearby, returning the main activity that hosts
     * the tab. Callers log in first when the tab should show a user.
     */
    private Activity myTab() throws Exception {
        Activity main = host.startApp();
        host.click(main, R.id.tab_nearby);
        return main;
    }

    /**
     * Reads a view's current text as a String. A ClassCastException follows if the id is not a
     * TextView.
     */
    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileSummary() throws Exception {
        Activity main = myTab();
        // Logged out, the name slot shows the tap-to-log-in prompt, and tapping the favourites row
        // leads to the login screen instead of the list.
        assertEquals("点击登录", text(main, R.id.tv_username));
        host.click(main, R.id.tv_love);
        assertTrue("logged-in rows open the login", host.follow() instanceof LogingActivity);

        // User 1 is put straight into the stub server with a nickname and birthday, then logged in
        // by phone. The app is started again so the tab loads with that session.
        StubServer.User user = new StubServer.User();
        user.id = 1;
        user.ph = "13600000001";
        user.nn = "小红";
        user.sex = 1;
        user.bd = "2016-01-01";
        host.server.users.put(1, user);
        host.login("13600000001");
        main = myTab();
        // Both values come from the seeded record, so the birthday string bd must appear in tv_age
        // exactly as stored.
        assertEquals("小红", text(main, R.id.tv_username));
        assertEquals("2016-01-01", text(main, R.id.tv_age));

        // Posts a MyCodeModel with code 200 on the default EventBus, then removes each MyFragment
        // with commitNow so the removal is done before settle. No assertion follows, so the test
        // passes as long as handling the event and tearing the fragment down do not throw.
        EventBus.getDefault().post(new MyCodeModel(200));
        FragmentManager pages = ((FragmentActivity) main).getSupportFragmentManager();
        for (Fragment page : pages.getFragments()) {
            if (page instanceof MyFragment) {
                pages.beginTransaction().remove(page).commitNow();
            }
        }
        host.settle();
    }

    @Test
    public void editsTheProfileAndAvatar() throws Exception {
        // login returns the stub server's record for the user, so later assertions read the fields
        // that the profile screen wrote back.
        StubServer.User user = host.login("13600000002");
        Activity main = myTab();
        host.click(main, R.id.image_user);
        Activity center = host.follow();
        assertTrue(center instanceof PersonalCenterActivity);
        // The new name is typed into the edit field of the latest dialog and confirmed. Choosing 女
        // in the sex dialog must leave the record's sex at 1.
        host.click(center, R.id.relative_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(android.R.id.edit)).setText("大明");
        host.clickInDialog("确定");
        host.click(center, R.id.relative_sex);
        host.clickInDialog("女");
        assertEquals("大明", user.nn);
        assertEquals(1, user.sex);

        // A four-byte file in the public Pictures folder gives the picker a me.png to list. The
        // avatar the server stores must then be exactly those four bytes.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        picture.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        host.click(center, R.id.relative_change_picture);
        Activity picker = host.follow();
        host.clickInDialogOrView(picker, "me.png");
        host.clickInDialogOrView(picker, "完成");
        host.returnResult(center, picker);
        assertEquals(4, host.server.avatars.get(user.id).length);
        // The main activity stays alive under the profile screen, and its MyFragment must show the
        // new name without a restart.
        assertEquals("MyFragment shows the change", "大明", text(main, R.id.tv_username));

        // With the server's sessions cleared, the app still holds a key the server no longer
        // accepts, and tapping the avatar must then route to login.
        host.server.sessions.clear();
        host.click(main, R.id.image_user);
        assertTrue("an expired session opens the login", host.follow() instanceof LogingActivity);
    }

    @Test
    public void favourites() throws Exception {
        // Stories 2 and 4 are liked on the server before the tab loads, so the list starts with
        // two rows.
        StubServer.User user = host.login("13600000003");
        user.liked.add(2);
        user.liked.add(4);
        Activity main = myTab();
        host.click(main, R.id.tv_love);
        Activity love = host.follow();
        RecyclerView list = (RecyclerView) love.findViewById(R.id.recycler_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Deleting row 0 must drop one like on the server and one adapter row. The remaining row
        // then opens its BuyActivity.
        host.clickItem(list, 0, R.id.btnDelete);
        assertEquals(1, user.liked.size());
        assertEquals(1, list.getAdapter().getItemCount());
        host.clickItem(list, 0, R.id.relative_story_list);
        assertTrue(host.follow() instanceof BuyActivity);
    }

    @Test
    public void myAlbums() throws Exception {
        // The album list starts with the default album. Creating 故事集 brings the count to 2, so the
        // new album is at index 1 both in the list and in user.albums.
        StubServer.User user = host.login("13600000004");
        Activity main = myTab();
        host.click(main, R.id.relative_my_ablum);
        Activity albums = host.follow();
        host.click(albums, R.id.tv_album_new);
        Activity create = host.follow();
        host.type(create, R.id.edit_new_album, "故事集");
        host.click(create, R.id.tv_new_album_complete);
        RecyclerView list = (RecyclerView) albums.findViewById(R.id.recycler_list);
        assertEquals("the default album and the new one", 2, list.getAdapter().getItemCount());

        // Editing row 1 reopens the same create screen, and completing it must rename the server's
        // album 1.
        host.clickItem(list, 1, R.id.image_my_album_edit);
        Activity rename = host.follow();
        host.type(rename, R.id.edit_new_album, "晚安故事");
        host.click(rename, R.id.tv_new_album_complete);
        assertEquals("晚安故事", user.albums.get(1).name);

        // Opening album 1 and ticking candidates 1 and 2 must add two story ids to it.
        host.clickItem(list, 1);
        Activity stories = host.follow();
        assertTrue(stories instanceof MyAlbumStoryActivity);
        host.click(stories, R.id.tv_album_add_story);
        Activity add = host.follow();
        RecyclerView candidates = (RecyclerView) add.findViewById(R.id.swipe_xrecy);
        host.clickItem(candidates, 1);
        host.clickItem(candidates, 2);
        // The rebind checks that the ticked state lives outside the recycled row views.
        candidates.getAdapter().notifyDataSetChanged();
        assertTrue("still chosen when the row is bound again",
                ((CheckBox) AppHost.row(candidates, 1).findViewById(R.id.check_add_story)).isChecked());
        host.click(add, R.id.btn_story_add);
        assertEquals(2, user.albums.get(1).pids.size());
        RecyclerView inAlbum = (RecyclerView) stories.findViewById(R.id.recycler_list);
        assertEquals(2, inAlbum.getAdapter().getItemCount());
        // Tapping the first story inside the album removes it, taking pids from 2 to 1.
        host.clickItem(inAlbum, 0);
        assertEquals("one removed", 1, user.albums.get(1).pids.size());

        // In edit mode, row 1 is selected and the list rebound before delete. Only the default
        // album must remain afterwards.
        host.click(albums, R.id.tv_album_edit);
        host.clickItem(list, 1);
        list.getAdapter().notifyDataSetChanged();
        AppHost.row(list, 1);
        host.click(albums, R.id.tv_album_delete);
        assertEquals("only the default album is left", 1, user.albums.size());
    }
}
