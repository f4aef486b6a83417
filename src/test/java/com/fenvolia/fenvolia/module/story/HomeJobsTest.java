/*
 * Exercises the home page and the screens it opens. Each test starts the app through AppHost and
 * drives real views: clicks, list items, the refresh layout and the search popup. After a click
 * the test takes the activity that was opened from host.follow, or its intent from lastStarted,
 * and checks its class, extras or views. It counts the stub server's recorded requests to show
 * that a refresh went out. Local stores such as search history and messages are read back through
 * the app's own database managers.
 */
package com.fenvolia.fenvolia.module.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.news.NewsDetailsDBManager;
import com.fenvolia.fenvolia.db.search.SearchDBManager;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.loging.view.AgreementActivity;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.story.view.MoreActivity;
import com.fenvolia.fenvolia.module.story.view.NavigationDetailsActivity;
import com.fenvolia.fenvolia.module.story.view.StoryListActivity;
import com.fenvolia.fenvolia.module.story.view.Story_Classification_Activity;
import com.fenvolia.fenvolia.module.webactivity.view.WebActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** J10-J16: the home page, categories, search and messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Every test reads the home list by this id, and the cast assumes the view is a RecyclerView.
     */
    private RecyclerView home(Activity main) {
        return (RecyclerView) main.findViewById(R.id.story_recycler);
    }

    @Test
    public void browsesRefreshesAndRetriesTheHomePage() throws Exception {
        // Stopping the server before the start makes the first home load fail and shows the retry
        // view. Starting it again before btn_network is pressed lets the retry fill the list with
        // three fixed rows plus the floors.
        host.stop();
        Activity main = host.startApp();
        assertEquals("the retry screen", View.VISIBLE, main.findViewById(R.id.network).getVisibility());
        host.start();
        host.click(main, R.id.btn_network);
        assertEquals(View.GONE, main.findViewById(R.id.network).getVisibility());
        assertEquals(3 + host.server.catalogue.floorCount(), home(main).getAdapter().getItemCount());
        // Counts the hm/list-floor requests already made by the start and the retry. The pull to
        // refresh can then be shown to add exactly one more, whatever came before.
        int floorsAsked = java.util.Collections.frequency(host.server.requests, "hm/list-floor");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout_story)).autoRefresh();
        host.settle();
        assertEquals("pulled to refresh", floorsAsked + 1, java.util.Collections.frequency(host.server.requests, "hm/list-floor"));
    }

    @Test
    public void followsBannerFloorAdAndNavTargets() throws Exception {
        Activity main = host.startApp();
        RecyclerView home = home(main);
        host.clickItem(home, 0);
        ViewPager banner = (ViewPager) home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.carviewpager);
        Set<Class<?>> opened = new HashSet<>();
        // Clicks each banner page and collects the class of the activity it opened. The test needs
        // only one page leading to WebActivity and one to BuyActivity, in any order.
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            opened.add(host.follow().getClass());
        }
        assertTrue(opened.contains(WebActivity.class));
        assertTrue(opened.contains(BuyActivity.class));

        // Row 3 is the first floor, coming after the banner, the category nav and the title rows.
        // Its item 1 must open a story whose album name matches.
        RecyclerView firstFloor = (RecyclerView) AppHost.row(home, 3).findViewById(R.id.xrecy);
        host.clickItem(firstFloor, 1);
        Activity story = host.follow();
        assertEquals("小兔子乖乖", ((TextView) story.findViewById(R.id.tv_album_name)).getText().toString());

        // Clicks the ad image in row 7. Its intent is read only later, by lastStarted, after the
        // row 8 checks, and must carry pid 10.
        host.clickItem(home, 7, R.id.image_activity);
        RecyclerView infinite = (RecyclerView) AppHost.row(home, 8).findViewById(R.id.recycler_x);
        assertEquals("the infinite floor lists its stories", 6, infinite.getAdapter().getItemCount());
        // Rebinding every row must not add or drop stories on the infinite floor in row 8, so its
        // count stays 6 both times.
        home.getAdapter().notifyDataSetChanged();
        infinite = (RecyclerView) AppHost.row(home, 8).findViewById(R.id.recycler_x);
        assertEquals("the same stories when the row is bound again", 6, infinite.getAdapter().getItemCount());
        Intent ad = host.lastStarted();
        assertEquals(10, ad.getIntExtra("pid", 0));
        // tv_more on the first floor's item 0 opens MoreActivity. tv_navigation_one in row 1, the
        // category nav row, opens a category page.
        host.clickItem(firstFloor, 0, R.id.tv_more);
        assertTrue(host.follow() instanceof MoreActivity);
        host.clickItem(home, 1, R.id.tv_navigation_one);
        assertTrue(host.follow() instanceof NavigationDetailsActivity);
    }

    @Test
    public void floorMoreListPages() throws Exception {
        // MoreActivity reads the floor's list link and title from these extras. The app is started
        // before the activity is launched directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class);
        intent.putExtra("lk", "http://api.storyapp.example/ppl/api/hm/floor?fid=6&count=10");
        intent.putExtra("title", "猜你喜欢");
        host.startApp();
        Activity more = host.launch(MoreActivity.class, intent);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.xrecycler_navigation);
        assertEquals(10, list.getAdapter().getItemCount());
        ((XRecyclerView.LoadingListener) more).onLoadMore();
        host.settle();
        assertEquals("the second page", 11, list.getAdapter().getItemCount());
        host.clickItem(list, 1);
        assertTrue(host.follow() instanceof BuyActivity);
        AppHost.audioLasts(60000);
        host.click(more, R.id.image_music);
        assertTrue("the player icon opens the player", host.follow() instanceof MusicPlayerActivity);
    }

    @Test
    public void browsesACategoryAndAllCategories() throws Exception {
        Activity main = host.startApp();
        // The classification link in the nav row opens the all-categories screen with 5 groups.
        // Group 3 is clicked first, then the first tag in its flow layout.
        host.clickItem(home(main), 1, R.id.tv_navigation_classification);
        Activity all = host.follow();
        assertTrue(all instanceof Story_Classification_Activity);
        RecyclerView groups = (RecyclerView) all.findViewById(R.id.xrecy);
        assertEquals(5, groups.getAdapter().getItemCount());
        host.clickItem(groups, 3);
        View tag = ((android.view.ViewGroup) groups.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.flow_classification)).getChildAt(0);
        tag.performClick();
        host.settle();
        // The tag must open NavigationDetailsActivity with cid 4, titled from the tag, and the
        // page list must not be empty.
        Activity category = host.follow();
        assertTrue(category instanceof NavigationDetailsActivity);
        assertEquals(4, category.getIntent().getIntExtra("cid", 0));
        assertEquals("奇幻冒险", ((TextView) category.findViewById(R.id.tv_toolbar_storylist_title)).getText().toString());
        RecyclerView page = (RecyclerView) category.findViewById(R.id.xrecycler_navigation);
        assertTrue(page.getAdapter().getItemCount() > 0);
    }

    @Test
    public void searches() throws Exception {
        Activity main = host.startApp();
        host.click(main, R.id.relative_home_seach);
        Activity search = host.follow();
        RecyclerView hot = (RecyclerView) search.findViewById(R.id.recycler_search_popular);
        assertEquals(5, hot.getAdapter().getItemCount());
        // Typing into the page's search box brings up a popup with its own edit_search, found
        // through AppHost.popup. The full query is then set there, and the suggestion list must
        // hold 5 items.
        host.type(search, R.id.edit_search, "皮皮");
        EditText popupEdit = (EditText) AppHost.popup(R.id.edit_search);
        popupEdit.setText("皮皮鲁");
        host.settle();
        assertEquals("suggestions", 5, ((RecyclerView) AppHost.popup(R.id.recy_search)).getAdapter().getItemCount());
        // Sending IME_ACTION_SEARCH from the popup's field runs the search. The result count text
        // must then read 5, and the query must be the first row of the stored search history.
        popupEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.settle();
        assertEquals("共搜索了5个结果", ((TextView) search.findViewById(R.id.tv_search_result_count)).getText().toString());
        assertEquals("皮皮鲁", new SearchDBManager(search).queryUserList().get(0).getHstoryrecordsql());
        RecyclerView results = (RecyclerView) search.findViewById(R.id.xrecycler_searchlist);
        host.clickItem(results, 1);
        assertTrue(host.follow() instanceof BuyActivity);
    }

    @Test
    public void readsAndManagesMessages() throws Exception {
        Activity main = host.startApp();
        host.click(main, R.id.image_home_news);
        Activity news = host.follow();
        NewsDetailsDBManager stored = new NewsDetailsDBManager(news);
        // Opening the news screen must leave two messages under queryWhereList(1) and one under
        // queryWhereList(0).
        assertEquals(2, stored.queryWhereList(1).size());
        assertEquals(1, stored.queryWhereList(0).size());
        // The recommended list sits on the pager's first page. Outside management mode, clicking
        // item 1 opens AgreementActivity.
        RecyclerView recommended = (RecyclerView) ((ViewPager) news.findViewById(R.id.news_pager)).getChildAt(0).findViewById(R.id.xrecy_news);
        host.clickItem(recommended, 1);
        assertTrue(host.follow() instanceof AgreementActivity);
        View page = ((ViewPager) news.findViewById(R.id.news_pager)).getChildAt(0);
        // After tv_management, item clicks toggle selection. Items 1 and 2 are chosen, and
        // rebinding keeps 2 checked. A second click on 1 unchooses it, so the delete removes only
        // one of the two messages.
        host.click(news, R.id.tv_management);
        host.clickItem(recommended, 1);
        host.clickItem(recommended, 2);
        recommended.getAdapter().notifyDataSetChanged();
        assertTrue("still chosen when the row is bound again",
                ((CheckBox) AppHost.row(recommended, 2).findViewById(R.id.checkbox_news)).isChecked());
        host.clickItem(recommended, 1);
        page.findViewById(R.id.btn_all_delete).performClick();
        host.settle();
        assertEquals("only the one still chosen is deleted", 1, stored.queryWhereList(1).size());
        // The second tv_management press comes before all-read and the final delete. All-read sets
        // is_read to 1 on the one message left, and the delete that follows leaves
        // queryWhereList(1) empty.
        host.click(news, R.id.tv_management);
        page.findViewById(R.id.btn_all_read).performClick();
        host.settle();
        assertEquals(1, stored.queryWhereList(1).get(0).getIs_read());
        page.findViewById(R.id.btn_all_delete).performClick();
        host.settle();
        assertTrue(stored.queryWhereList(1).isEmpty());
    }
}
