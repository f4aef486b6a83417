package com.fenvolia.fenvolia.module.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J26-J37: the player and offline listening, against the stubs server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerJobsTest {
    private final AppHost host = new AppHost();

    @Before
    public void setUp() throws Exception {
        host.start();
        AppHost.audioLasts(60000);
    }

    @After
    public void tearDown() {
        host.stop();
    }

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
        assertEquals(-1, playing.getSt());
        assertEquals(playing.getNm(), ((TextView) player.findViewById(R.id.tv_music_title)).getText().toString());
        assertTrue("the server counted the play", host.server.requests.contains("pd/play"));
    }

    /** Logged in, album 10 bought, its detail page open on the episodes tab. */
    private Activity boughtAlbum() throws Exception {
        host.login("13900000001").bought.add(10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class);
        intent.putExtra("pid", 10);
        Activity buy = host.launch(BuyActivity.class, intent);
        ((ViewPager) buy.findViewById(R.id.viewpage)).setCurrentItem(1);
        host.settle();
        return buy;
    }

    @Test
    public void playsAnAlbumFromItsEpisodeList() throws Exception {
        Activity buy = boughtAlbum();
        RecyclerView episodes = (RecyclerView) buy.findViewById(R.id.recycler_x);
        host.clickItem(episodes, 3);
        Activity player = host.follow();
        assertTrue(host.playService.isPlaying());
        assertEquals(12, host.playService.getPlayingMusic().getPid());
        assertEquals("皮皮鲁第二集", ((TextView) player.findViewById(R.id.tv_music_title)).getText().toString());
    }
}
