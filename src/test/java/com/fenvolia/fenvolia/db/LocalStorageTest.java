/*
 * Drives the local SQLite-backed managers straight from a Robolectric application context, with no
 * activity or server involved. Each test writes rows, reads them back through the app's own
 * queries, and then clears the table. The tests cover downloaded stories and albums, recently
 * played stories with saved playback position, search history, and messages. Rows are built with
 * the models' long positional constructors. A test's later asserts depend on rows its earlier
 * steps inserted or deleted.
 */
package com.fenvolia.fenvolia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.db.news.NewsDetailsDBManager;
import com.fenvolia.fenvolia.db.news.NewsDetailsModel;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedDBManager;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedStoryModel;
import com.fenvolia.fenvolia.db.schedule.MusicSchedule;
import com.fenvolia.fenvolia.db.schedule.MusicScheduleManager;
import com.fenvolia.fenvolia.db.search.HstoryRecordSql;
import com.fenvolia.fenvolia.db.search.SearchDBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The local storage the jobs rest on, through the managers as the app calls them. */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {
    /**
     * Every manager here opens its database on this one Robolectric application.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static StoryMusic story(int userid, int pid, String aids, int tp, String nm) {
        StoryMusic music = new StoryMusic(null, userid, pid, "", nm, "童话", "", "", "", "", "http://a/" + pid + ".m4a", "",
                10, "07:51", "3", "童话", aids, 0, 0, 1.5f, 2.5f, 1, 0, 0, 0, 0, "", 1, tp, 0, 0);
        return music;
    }

    @Test
    public void downloadsAreKeptPerUserAndDeleted() {
        DownloadDBManager manager = new DownloadDBManager(context);
        // User 7 gets a single story (11), an episode of album 30 (12), and album 30 itself. User
        // 8's story (13) must not show up in any of user 7's lists.
        manager.insertUser(story(7, 11, "", 0, "小兔子"));
        manager.insertUser(story(7, 12, "30", 0, "专辑第一集"));
        manager.insertUser(story(7, 30, "", 1, "专辑"));
        manager.insertUser(story(8, 13, "", 0, "别人的故事"));

        // the stories tab lists single stories only; the album's episode is under its album
        List<StoryMusic> stories = manager.queryStoryList("", 0, 7);
        assertEquals(1, stories.size());
        StoryMusic first = manager.queryWhereList(11);
        assertEquals("小兔子", first.getNm());
        // 2.5f is the second float the helper passes, and it comes back unchanged through the
        // database.
        assertEquals(2.5f, first.getRpr(), 0.001f);
        assertEquals(1, first.getIs_liked());

        List<StoryMusic> albums = manager.queryAlbumList("", 0, 7);
        // Of user 7's rows, only pid 30 was inserted with tp 1, so it is the one album.
        assertEquals(1, albums.size());
        assertEquals(30, albums.get(0).getPid());
        // The album query matches on aids. Only pid 12 has aids "30", and it comes back whether or
        // not the album row is there.
        List<StoryMusic> albumStories = manager.queryAlbumStory("30", 0, 7);
        assertEquals(1, albumStories.size());
        assertEquals(12, albumStories.get(0).getPid());

        manager.insertUser(story(7, 14, "3", 0, "三号专辑的故事"));
        // Pid 14 has aids "3", so album "3" must find it alone. Pid 12's "30" must not match by
        // prefix.
        assertEquals("album 3 is not album 30", 1, manager.queryAlbumStory("3", 0, 7).size());

        // With pid 11 gone, user 7 has no single story left: 12 and 14 belong to albums and 30 is
        // an album.
        manager.deleteUser(first);
        assertNull(manager.queryWhereList(11));
        assertTrue(manager.queryStoryList("", 0, 7).isEmpty());
        // deleteAll clears rows for every user, so pid 12 is gone as well.
        manager.deleteAll();
        assertNull(manager.queryWhereList(12));
    }

    @Test
    public void recentlyPlayedAndProgress() {
        RecentlyPlayedDBManager recently = new RecentlyPlayedDBManager(context);
        // The second argument, 7, is the user that queryUserList filters on. 471000 comes back
        // from getDuration.
        RecentlyPlayedStoryModel model = new RecentlyPlayedStoryModel(null, 7, 11, "", "小兔子", "", "", "", "", "http://a/11.m4a",
                0, "07:51", "", "", "", 0, 0, 0f, 0f, -1, 0, 0, 0, 0, "", 0, 0, 471000, 1000);
        recently.insertUser(model);
        assertEquals(1, recently.queryUserList(7).size());
        assertTrue(recently.queryUserList(8).isEmpty());
        RecentlyPlayedStoryModel stored = recently.queryStory(11);
        assertEquals("小兔子", stored.getNm());
        assertEquals(471000, stored.getDuration());
        recently.deleteAll();
        // After deleteAll, no row is left for user 7.
        assertTrue(recently.queryUser(7).isEmpty());

        MusicScheduleManager schedule = new MusicScheduleManager(context);
        // Progress is keyed by story pid 11. Position 235500 below is half of the 471000 duration.
        schedule.insertUser(new MusicSchedule(null, 11, 471000, 1000));
        MusicSchedule progress = schedule.queryStory(11);
        progress.setCurrentposition(235500);
        // updateUser writes the changed position onto the existing row, and the next read returns
        // it.
        schedule.updateUser(progress);
        assertEquals(235500, schedule.queryStory(11).getCurrentposition());
        // A pid with no saved progress gives null, not a zero-position row.
        assertNull(schedule.queryStory(12));
        schedule.deleteAll();
        assertNull(schedule.queryStory(11));
    }

    @Test
    public void searchHistoryAndMessages() {
        SearchDBManager search = new SearchDBManager(context);
        search.insertUser(new HstoryRecordSql("小兔子"));
        search.insertUser(new HstoryRecordSql("恐龙"));
        assertEquals(2, search.queryUserList().size());
        // The row is removed through a new object with the same text, so deletion matches on the
        // text and not on the instance.
        search.deleteUser(new HstoryRecordSql("恐龙"));
        assertEquals("小兔子", search.queryUserList().get(0).getHstoryrecordsql());
        assertEquals(1, search.queryUserList().size());
        search.deleteAll();
        assertTrue(search.queryUserList().isEmpty());

        NewsDetailsDBManager news = new NewsDetailsDBManager(context);
        // The ninth argument is 1 here and 0 in the next message. queryWhereList filters on it,
        // which is why it returns one message for 1 and, at the end, one for 0.
        news.insertUser(new NewsDetailsModel(null, 1, "新故事上线", "内容", 0, "推荐", "系统", "", 1, 1700000000));
        news.insertUser(new NewsDetailsModel(null, 2, "系统通知", "内容", 0, "通知", "系统", "", 0, 1700000100));
        List<NewsDetailsModel> recommended = news.queryWhereList(1);
        assertEquals(1, recommended.size());
        // The message is reloaded by its generated key. An unknown key such as 99 gives null.
        NewsDetailsModel message = news.querykey(recommended.get(0).getWid());
        assertNull(news.querykey(99L));
        message.setIs_read(1);
        news.updateUser(message);
        assertEquals(1, news.queryWhereList(1).get(0).getIs_read());
        // Deleting by key removes only this message, so the other message under 0 stays.
        news.deleteData(message.getWid());
        assertTrue(news.queryWhereList(1).isEmpty());
        assertEquals(1, news.queryWhereList(0).size());
    }
}
