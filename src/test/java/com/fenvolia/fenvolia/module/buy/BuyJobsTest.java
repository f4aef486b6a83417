/*
 * Tests the album detail page and its buying flows against the stubs server as a logged-in user,
 * whose server-side record the tests read and change directly. The page opens through an intent
 * carrying a "pid". The tests switch its ViewPager tabs and settle the host so loads finish, then
 * assert on views, popups, toasts and the server's state. Paying with coins, Alipay, Weixin or a
 * coupon goes through the pay popup that the host finds by view id. A Weixin payment completes
 * only after the test marks the order paid and delivers a success response to WXPayEntryActivity
 * itself.
 */
package com.fenvolia.fenvolia.module.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.buy.view.LeaveCommentsFragment;
import com.fenvolia.fenvolia.module.buy.view.MoreRecommendationsActivity;
import com.fenvolia.fenvolia.module.my.view.mylove.LoveActivity;
import com.fenvolia.fenvolia.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** J17-J23: the detail page and buying; the payment providers answer unpaid unless the test marks an order paid. */
@RunWith(RobolectricTestRunner.class)
public class BuyJobsTest {
    /**
     * As a JUnit rule, the host is set up and torn down around each test, so server state and
     * preferences do not carry over between tests.
     */
    @Rule
    public final AppHost host = new AppHost();
    /**
     * The server-side user for the login in setUp. Tests change its coins, likes and purchases in
     * place, and the server sees those changes.
     */
    private StubServer.User user;

    @Before
    public void setUp() throws Exception {
        // Called before the login, like the player tests do, so it applies to anything played
        // during the test.
        AppHost.audioLasts(60000);
        // The host's login returns the server's user record, kept so the tests can read and set
        // its state.
        user = host.login("13700000001");
    }

    private Activity detail(int pid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class);
        // BuyActivity reads the album or story id from the "pid" extra.
        intent.putExtra("pid", pid);
        return host.launch(BuyActivity.class, intent);
    }

    private void tab(Activity buy, int index) {
        ((ViewPager) buy.findViewById(R.id.viewpage)).setCurrentItem(index);
        // Settling after the page change lets the new tab's fragment finish loading before the
        // test looks up its views.
        host.settle();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDetailEpisodesAndComments() throws Exception {
        Activity buy = detail(10);
        assertEquals("皮皮鲁总动员", text(buy, R.id.tv_album_name));
        assertEquals(View.VISIBLE, buy.findViewById(R.id.line_bottom_btn).getVisibility());
        // The stub server returns three related items for pid 10.
        assertEquals("three related items", 3, ((RecyclerView) buy.findViewById(R.id.recy_album)).getAdapter().getItemCount());
        tab(buy, 1);
        RecyclerView episodes = (RecyclerView) buy.findViewById(R.id.recycler_x);
        assertEquals(3, episodes.getAdapter().getItemCount());
        // Row 1's sort control flips the episode order to descending.
        host.clickItem(episodes, 1, R.id.tv_buy_sort);
        // A later row is clicked after the sort so the list is rebound before its view holder is
        // read.
        host.clickItem(episodes, 2);
        assertEquals("descending: the last episode first", "皮皮鲁第三集", ((TextView) ((RecyclerView) buy.findViewById(R.id.recycler_x))
                .findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_story_list_title)).getText().toString());
        // Twelve older comments go straight into the server list before the comments tab opens.
        // The comment sent next therefore lands at index 12.
        for (int i = 1; i <= 12; i++) {
            StubServer.Comment older = new StubServer.Comment();
            older.id = i;
            older.pid = 10;
            older.user = user;
            older.content = "第" + i + "条";
            host.server.commentList.add(older);
        }
        tab(buy, 2);
        RecyclerView comments = (RecyclerView) buy.findViewById(R.id.recy_leave_buy_comments);
        host.type(buy, R.id.edit_leave_buy, "好看");
        host.click(buy, R.id.tv_leave_buy_send);
        assertEquals(10, host.server.commentList.get(12).pid);
        // Thirteen comments exist, but the first page shows only ten.
        assertEquals("the first page", 10, comments.getAdapter().getItemCount());
        // onLoadMore is called on the fragment itself instead of scrolling the list to its end.
        for (Fragment page : ((FragmentActivity) buy).getSupportFragmentManager().getFragments()) {
            if (page instanceof LeaveCommentsFragment) {
                ((LeaveCommentsFragment) page).onLoadMore();
            }
        }
        host.settle();
        // 10 from the first page plus the 3 remaining of the 13 gives 13 rows.
        assertEquals("the second page after the first", 13, comments.getAdapter().getItemCount());
        host.clickItem(comments, 1, R.id.tv_leave_reply);
        // Closing the reply popup must drop the reply target, so the next send has mid 0.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        host.type(buy, R.id.edit_leave_buy, "还想听");
        host.click(buy, R.id.tv_leave_buy_send);
        assertEquals("a comment, not a reply to the one whose reply box was closed", 0, host.server.commentList.get(13).mid);
        host.clickItem(comments, 1, R.id.checkbox_message);
        // Forcing a rebind checks that the like is kept in the row's data and not only in the
        // CheckBox.
        comments.getAdapter().notifyDataSetChanged();
        CheckBox liked = (CheckBox) AppHost.row(comments, 1).findViewById(R.id.checkbox_message);
        assertTrue("the like stays when the row is bound again", liked.isChecked());
        // The like count in the CheckBox's text goes from 0 to 1.
        assertEquals("1", liked.getText().toString());
    }

    @Test
    public void moreRecommendations() throws Exception {
        Activity buy = detail(2);
        host.click(buy, R.id.tv_look_more);
        Activity more = host.follow();
        assertTrue(more instanceof MoreRecommendationsActivity);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.xrecycler_navigation);
        // The stub server returns ten recommendations.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void likesFromTheDetailPageAndThePlayer() throws Exception {
        Activity buy = detail(2);
        // Liking from the detail page goes straight to the server, which adds pid 2 to the user's
        // likes.
        host.click(buy, R.id.checkbox_story_like);
        assertTrue(user.liked.contains(2));
        Activity main = host.startApp();
        host.click(main, R.id.image_home_music);
        Activity player = host.follow();
        // The story that the home button plays is read from the play service, because it is not
        // fixed by the test.
        int playing = host.playService.getPlayingMusic().getPid();
        host.click(player, R.id.playing_love);
        assertTrue(user.liked.contains(playing));
        main = host.startApp();
        host.click(main, R.id.tab_nearby);
        host.click(main, R.id.tv_love);
        Activity love = host.follow();
        assertTrue(love instanceof LoveActivity);
        // Two liked items, pid 2 and the story liked from the player. This holds as long as the
        // home button does not play pid 2.
        assertEquals(2, ((RecyclerView) love.findViewById(R.id.recycler_list)).getAdapter().getItemCount());
    }

    @Test
    public void buysWithCoins() throws Exception {
        // With 2 coins the popup shows the insufficient-balance warning. Paying is refused with a
        // toast and nothing is bought.
        user.co = 2;
        Activity buy = detail(2);
        host.click(buy, R.id.btn_buy);
        assertEquals("Z币余额：2.0", ((TextView) AppHost.popup(R.id.tv_zb_balance)).getText().toString());
        assertEquals(View.VISIBLE, AppHost.popup(R.id.tv_insufficient_balance).getVisibility());
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        host.settle();
        assertEquals("Z币余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(user.bought.contains(2));

        // Raising the balance on the server record is enough for the next popup to read it. A
        // fresh popup is opened.
        user.co = 10;
        host.click(buy, R.id.btn_buy);
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        host.settle();
        assertTrue(user.bought.contains(2));
        // 10 - 7 = 3 coins, the price of pid 2.
        assertEquals(7.0, user.co, 0.001);
        assertEquals("the page reloads as bought", View.GONE, buy.findViewById(R.id.line_bottom_btn).getVisibility());
    }

    @Test
    public void payingWithAlipayOrWeixinStaysUnpaidUntilPaid() throws Exception {
        Activity buy = detail(2);
        host.click(buy, R.id.btn_buy);
        AppHost.popup(R.id.relative_aliba).performClick();
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        // The Alipay result arrives asynchronously. Simulated time advances in 200 ms steps, up to
        // 100 steps, until the app has asked the server to close the order.
        for (int i = 0; i < 100 && !host.server.requests.contains("od/close"); i++) {
            host.waitFor(java.time.Duration.ofMillis(200));
        }
        // The Alipay order is the only one on the server at this point.
        StubServer.Order alipay = host.server.orders.values().iterator().next();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("TRADE_CLOSED", alipay.state);
        assertFalse(user.bought.contains(2));

        host.click(buy, R.id.btn_buy);
        AppHost.popup(R.id.relative_weixin).performClick();
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        host.settle();
        // The Weixin order is found by the order id that the app saved under the "WxPay"
        // preference.
        StubServer.Order weixin = host.server.orders.get(AppHost.pref("WxPay"));
        assertEquals("WAIT_BUYER_PAY", weixin.state);
        // The order is marked paid first, so that when the app checks the order after the success
        // callback, the server reports it paid.
        host.server.markPaid(weixin.order_id);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        // The activity is only constructed, with no lifecycle calls, and its callback receives a
        // success response with errCode 0.
        Robolectric.buildActivity(WXPayEntryActivity.class).get().onResp(paid);
        host.settle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, buy.findViewById(R.id.line_bottom_btn).getVisibility());
    }

    @Test
    public void choosesACouponAtCheckout() throws Exception {
        // Redeeming PPL2 gives the user one coupon worth 2.
        host.server.redeem(user, "PPL2");
        user.co = 10;
        Activity buy = detail(2);
        host.click(buy, R.id.btn_buy);
        assertEquals("有1张优惠券可用", ((TextView) AppHost.popup(R.id.tv_pay_coupon)).getText().toString());
        AppHost.popup(R.id.relative_coupon).performClick();
        Activity select = host.follow();
        host.clickItem((RecyclerView) select.findViewById(R.id.recy_coupon), 0);
        host.click(select, R.id.btn_coupon_determine);
        // Hands the coupon screen's result back to the detail page, which updates the pay popup.
        host.returnResult(buy, select);
        assertEquals("立减2元", ((TextView) AppHost.popup(R.id.tv_pay_coupon)).getText().toString());
        // 3 - 2 = 1.0, the price after the coupon.
        assertEquals("立即支付1.0元", ((TextView) AppHost.popup(R.id.btn_immediately_pay)).getText().toString());
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        host.settle();
        // 10 - 1 leaves 9 coins.
        assertEquals(9.0, user.co, 0.001);
        assertTrue(user.bought.contains(2));
    }

    @Test
    public void sharesTheDetailPage() throws Exception {
        Activity buy = detail(2);
        host.click(buy, R.id.image_buy_share);
        // Sharing starts a system chooser, and its wrapped send intent carries text containing the
        // web address.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(Constants.WEB));
    }
}
