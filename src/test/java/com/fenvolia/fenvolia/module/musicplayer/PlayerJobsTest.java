/*
 * Tests the music player and offline listening against the stubs server, with the host's play
 * service read for the playing story, its position and its state. Tests reach the player either
 * from the home screen's music button or from an episode row on album 10's detail page, which
 * opens on the episodes tab. Simulated time is advanced with waitFor to play audio, fire the sleep
 * timer and let downloads finish. Server-side user state, such as purchases, likes, comments,
 * albums and downloads, is set before the flow and checked after it. Local tables and downloaded
 * files are checked through the same managers and paths the app uses.
 */
package com.fenvolia.fenvolia.module.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedDBManager;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import java.io.File;
import java.time.Duration;

import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26-J37: the player and offline listening, against the stubs server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    /**
     * A new host per test, so the play service, server and local data do not carry over.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        // Gives every story played a fixed length, long enough for the waits below. The
        // sleep-timer test sets a longer one.
        AppHost.audioLasts(60000);
    }

    /**
     * The home music button opens the player, and the player is the next started activity.
     */
    private Activity openPlayerFromHome() throws Exception {
        Activity main = host.startApp();
        host.click(main, R.id.image_home_music);
        return host.follow();
    }

    @Test
    public void playsAFreeStoryWhenNothingIsPlaying() throws Exception {
        Activity player = openPlayerFromHome();
        assertTrue(player instanceof MusicPlayerActivity);
        assertTrue(host.playService.isPlaying());
        StoryMusic playing = host.playService.getPlayingMusic();
        // With nothing playing, the story the app picks is a free one, which has st -1.
        assertEquals(-1, playing.getSt());
        assertEquals(playing.getNm(), ((TextView) player.findViewById(R.id.tv_music_title)).getText().toString());
        // The server keeps a log of request paths, and a play adds "pd/play" to it.
        assertTrue("the server counted the play", host.server.requests.contains("pd/play"));
    }

    /** Logged in, album 10 bought, its detail page open on the episodes tab. */
    private Activity boughtAlbum() throws Exception {
        // The album is marked bought on the server before the page opens, so the page loads it as
        // bought.
        host.login("13900000001").bought.add(10);
        return albumPage();
    }

    private Activity albumPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class);
        intent.putExtra("pid", 10);
        Activity buy = host.launch(BuyActivity.class, intent);
        ((ViewPager) buy.findViewById(R.id.viewpage)).setCurrentItem(1);
        host.settle();
        return buy;
    }

    @Test
    public void playsAnAlbumFromItsEpisodeList() throws Exception {
        StubServer.User user = host.login("13900000001");
        // Position 3 of the list, pid 12, cannot be played before the album is bought.
        host.clickItem((RecyclerView) albumPage().findViewById(R.id.recycler_x), 3);
        assertEquals("not bought", "请购买后收听", ShadowToast.getTextOfLatestToast());
        user.bought.add(10);
        // The page is opened again so it reloads the album as bought.
        Activity buy = albumPage();
        RecyclerView episodes = (RecyclerView) buy.findViewById(R.id.recycler_x);
        host.clickItem(episodes, 3);
        Activity player = host.follow();
        assertTrue(host.playService.isPlaying());
        // Position 3 is the second episode, pid 12.
        assertEquals(12, host.playService.getPlayingMusic().getPid());
        assertEquals("皮皮鲁第二集", ((TextView) player.findViewById(R.id.tv_music_title)).getText().toString());
    }

    private Activity playingAlbum() throws Exception {
        host.clickItem((RecyclerView) boughtAlbum().findViewById(R.id.recycler_x), 3);
        return host.follow();
    }

    @Test
    public void controlsPlayback() throws Exception {
        Activity player = playingAlbum();
        host.click(player, R.id.playing_next);
        // Next moves from 12 to 13. Two taps on previous go 13 → 12 → 11, so each tap steps back
        // one.
        assertEquals(13, host.playService.getPlayingMusic().getPid());
        host.click(player, R.id.playing_pre);
        host.click(player, R.id.playing_pre);
        assertEquals(11, host.playService.getPlayingMusic().getPid());
        host.click(player, R.id.playing_play);
        assertFalse("paused", host.playService.isPlaying());
        host.click(player, R.id.playing_play);
        assertTrue(host.playService.isPlaying());
        host.waitFor(Duration.ofSeconds(20));
        // 20 s of simulated time advances the position by at least 19000 ms.
        assertTrue(host.playService.getCurrentPosition() >= 19000);
        host.click(player, R.id.tv_music_scratch_play);
        // Replay starts the story again from the beginning, below 1000 ms.
        assertTrue("played again from the start", host.playService.getCurrentPosition() < 1000);

        host.click(player, R.id.image_music_play_mode);
        // The play mode is saved in preferences. One tap goes from 0 to 1, random play.
        assertEquals(1, (int) (Integer) SharedPreferencesUtils.getParam(player, "play_mode", 0));
        assertEquals("随机播放", ShadowToast.getTextOfLatestToast());
        host.click(player, R.id.image_music_play_mode);
        host.click(player, R.id.image_music_play_mode);
        // Two more taps return to 0, so the mode cycles through three values.
        assertEquals("back to the list loop", 0, (int) (Integer) SharedPreferencesUtils.getParam(player, "play_mode", 0));

        host.click(player, R.id.image_music_list);
        RecyclerView queue = (RecyclerView) AppHost.popup(R.id.play_list);
        // The queue holds the album's three episodes.
        assertEquals(3, queue.getAdapter().getItemCount());
    }

    @Test
    public void sleepTimerStopsPlayback() throws Exception {
        // The story lasts 30 minutes, so it cannot end by itself before the 10-minute timer fires.
        AppHost.audioLasts(30 * 60 * 1000);
        Activity player = openPlayerFromHome();
        host.click(player, R.id.playing_timer);
        // Choosing "no timer" cancels any timer and says so in a toast.
        AppHost.popup(R.id.relative_no_start).performClick();
        assertEquals("定时停止播放已取消", ShadowToast.getTextOfLatestToast());
        host.click(player, R.id.playing_timer);
        AppHost.popup(R.id.relative_ten_minute).performClick();
        openPlayerFromHome(); // a new player page, its timer popup never opened, gets the ticks
        // At 9 of the 10 minutes playback is still on.
        host.waitFor(Duration.ofMinutes(9));
        assertTrue(host.playService.isPlaying());
        // Three seconds past the 10 minutes, the timer has stopped playback.
        host.waitFor(Duration.ofMinutes(1).plusSeconds(3));
        assertFalse("stopped when the time was up", host.playService.isPlaying());
    }

    @Test
    public void readsAndLikesTheTranscript() throws Exception {
        host.login("13900000002");
        Activity player = openPlayerFromHome();
        int pid = host.playService.getPlayingMusic().getPid();
        host.click(player, R.id.image_music_contribution);
        Activity words = host.follow();
        // Opening the transcript counts one read. Likes start at 0.
        assertEquals("阅读 1    赞 0", ((TextView) words.findViewById(R.id.tv_word_count)).getText().toString());
        host.click(words, R.id.check_word_like);
        // The like reaches the server as the playing pid in the user's liked words, and the count
        // on the page goes to 1.
        assertTrue(host.server.userByPhone("13900000002").thumbedWords.contains(pid));
        assertEquals("阅读 1    赞 1", ((TextView) words.findViewById(R.id.tv_word_count)).getText().toString());
    }

    @Test
    public void commentsFromThePlayer() throws Exception {
        Activity player = openPlayerFromHome();
        host.click(player, R.id.image_music_news);
        Activity comments = host.follow();
        host.type(comments, R.id.edit_leave, "真好听");
        host.click(comments, R.id.tv_leave_send);
        // While logged out, sending a comment opens the login instead of posting.
        assertTrue("logged out: the login opens", host.follow() instanceof LogingActivity);

        host.login("13900000003");
        player = openPlayerFromHome();
        host.click(player, R.id.image_music_news);
        comments = host.follow();
        host.type(comments, R.id.edit_leave, "真好听");
        host.click(comments, R.id.tv_leave_send);
        // Only the logged-in attempt reached the server.
        assertEquals(1, host.server.commentList.size());
        assertEquals("真好听", host.server.commentList.get(0).content);
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recy_leave_comments);
        assertEquals(1, list.getAdapter().getItemCount());
        // Position 1 is the first comment, and a comment just sent is shown as "刚刚".
        assertEquals("刚刚", ((TextView) AppHost.row(list, 1).findViewById(R.id.tv_time)).getText().toString());
        host.clickItem(list, 1, R.id.tv_reply);
        ((EditText) ((ViewGroup) AppHost.popup(R.id.fjEdit_reply)).getChildAt(0)).setText("谢谢");
        AppHost.popup(R.id.btn_reply_send).performClick();
        host.settle();
        // The reply's mid is the id of the comment it answers.
        assertEquals(host.server.commentList.get(0).id, host.server.commentList.get(1).mid);
        host.type(comments, R.id.edit_leave, "再听一遍");
        host.click(comments, R.id.tv_leave_send);
        // After a reply, the main send box posts a plain comment with mid 0.
        assertEquals("a new comment after a reply", 0, host.server.commentList.get(2).mid);
    }

    @Test
    public void downloadsTheStoryPlaying() throws Exception {
        StubServer.User user = host.login("13900000004");
        Activity player = openPlayerFromHome();
        StoryMusic music = host.playService.getPlayingMusic();
        host.click(player, R.id.playing_download);
        // One second of simulated time lets the download finish.
        host.waitFor(Duration.ofSeconds(1));
        // The file is named after the story's name, with .m4a, under DOWNLOAD_FILE.
        assertTrue(new File(Constants.DOWNLOAD_FILE + music.getNm() + ".m4a").isFile());
        // The local download row records the logged-in user's id.
        assertEquals(user.id, new DownloadDBManager(player).queryWhereList(music.getPid()).getUserid());
        assertTrue("the server was told", user.downloaded.contains(music.getPid()));
        host.click(player, R.id.playing_download);
        // A second download of the same story is refused with a toast.
        assertEquals("已经下载过了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsTheStoryToANewAlbum() throws Exception {
        StubServer.User user = host.login("13900000005");
        Activity player = openPlayerFromHome();
        host.click(player, R.id.playing_add);
        // The add button opens a popup listing albums. Its position 0 opens the new-album screen.
        RecyclerView albums = (RecyclerView) AppHost.popup(R.id.pop_love_list);
        host.clickItem(albums, 0);
        Activity newAlbum = host.follow();
        host.type(newAlbum, R.id.edit_new_album, "睡前听");
        host.click(newAlbum, R.id.tv_new_album_complete);
        // The new album is stored second on the server user, after the album at index 0.
        assertEquals("睡前听", user.albums.get(1).name);
        // Clicking position 2 of the popup list puts the playing story first in the new album.
        host.clickItem(albums, 2);
        assertEquals(host.playService.getPlayingMusic().getPid(), (int) user.albums.get(1).pids.get(0));
    }

    @Test
    public void recentlyPlayedListsAndReplays() throws Exception {
        Activity start = host.startApp();
        host.click(start, R.id.tab_nearby);
        host.click(start, R.id.tv_recently_played);
        // The recently played list is cleared first, so the check below counts only what this test
        // plays.
        host.click(host.follow(), R.id.image_recentlyplayed_remove);
        host.login("13900000006").bought.add(10);
        host.clickItem((RecyclerView) albumPage().findViewById(R.id.recycler_x), 3);
        Activity player = host.follow();
        StoryMusic played = host.playService.getPlayingMusic();
        // 30 s of play gives a saved position near 30000 ms.
        host.waitFor(Duration.ofSeconds(30));
        // Closing the player page before reopening the list.
        player.finish();
        Activity main = host.startApp();
        host.click(main, R.id.tab_nearby);
        host.click(main, R.id.tv_recently_played);
        Activity recently = host.follow();
        RecyclerView list = (RecyclerView) recently.findViewById(R.id.xrecy);
        assertEquals(1, list.getAdapter().getItemCount());
        // Playback is stopped so that the replay has to come from the recently played row.
        host.playService.stop();
        host.clickItem(list, 0);
        host.follow();
        assertEquals(played.getPid(), host.playService.getPlayingMusic().getPid());
        // The replay resumes from the saved position, at least 29000 ms.
        assertTrue("resumed where it was left", host.playService.getCurrentPosition() >= 29000);
        host.click(recently, R.id.image_recentlyplayed_remove);
        // Removing clears this user's rows in the local table and leaves the list empty.
        assertTrue(new RecentlyPlayedDBManager(recently).queryUserList(host.server.userByPhone("13900000006").id).isEmpty());
        assertTrue("the cleared list shows nothing", list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void myDownloadsPlayOfflineAndDelete() throws Exception {
        host.login("13900000007");
        Activity player = openPlayerFromHome();
        StoryMusic music = host.playService.getPlayingMusic();
        host.click(player, R.id.playing_download);
        host.waitFor(Duration.ofSeconds(1));
        // Playback is stopped before the downloads page opens, so the later isPlaying check shows
        // a fresh start.
        host.playService.stop();
        Activity main = host.startApp();
        host.click(main, R.id.tab_nearby);
        host.click(main, R.id.tv_download);
        Activity downloads = host.follow();
        RecyclerView stories = (RecyclerView) downloads.findViewById(R.id.swipe_xrecy);
        assertEquals(1, stories.getAdapter().getItemCount());
        // The host is stopped before the row is tapped, so the story has to play offline.
        host.stop();
        // Row 1 is the downloaded story. Its relative_story_list area plays it and its btnDelete
        // removes it.
        host.clickItem(stories, 1, R.id.relative_story_list);
        host.follow();
        assertTrue("plays offline", host.playService.isPlaying());
        assertEquals(music.getPid(), host.playService.getPlayingMusic().getPid());
        host.playService.stop();
        host.clickItem(stories, 1, R.id.btnDelete);
        // Deleting removes both the audio file and the local download row.
        assertFalse(new File(Constants.DOWNLOAD_FILE + music.getNm() + ".m4a").exists());
        assertEquals(null, new DownloadDBManager(downloads).queryWhereList(music.getPid()));
    }
}
