/*
 * Robolectric tests of spending and topping up coins: gifting a story, paying through Weixin,
 * purchases, the wallet's balance and history, recharge, and coupon redemption. setUp logs in a
 * fresh user before each test and keeps the server record in the user field, whose co balance
 * tests set before paying and check afterwards. Payment screens are reached either by launching
 * BuyActivity with a pid extra or through fromMyTab, and the payment popups are driven with
 * AppHost.popup and host.settle. Weixin payments are completed by marking the server order paid
 * and then handing a PayResp with errCode 0 to WXPayEntryActivity.
 */
package com.fenvolia.fenvolia.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvolia.fenvolia.AppHost;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.loging.view.AgreementActivity;
import com.fenvolia.fenvolia.module.my.view.GiftDetailsActivity;
import com.fenvolia.fenvolia.module.my.view.mycoupon.UseCouponStoryActivity;
import com.fenvolia.fenvolia.module.order.view.GiveShareActivity;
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

import java.time.Duration;

import stubs.server.StubServer;

/** J24, J25, J39-J42: gifts, the Z-coin wallet, recharge, coupons and purchases. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
    @Rule
    public final AppHost host = new AppHost();
    /**
     * The server record of the logged-in user. Tests write its co balance and read back what
     * payments changed.
     */
    private StubServer.User user;

    @Before
    public void setUp() throws Exception {
        user = host.login("13500000001");
    }

    /**
     * Starts the app again on each call, opens the given row of the tab, and returns the activity
     * that follows.
     */
    private Activity fromMyTab(int row) throws Exception {
        Activity main = host.startApp();
        host.click(main, R.id.tab_nearby);
        host.click(main, row);
        return host.follow();
    }

    private String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }

    /** The gift page of story 2, opened from its detail page. */
    private Activity giftPage() throws Exception {
        // BuyActivity reads the story from the pid extra. Story 2 costs 3 coins, as the wallet
        // test's 10 − 7 shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class);
        intent.putExtra("pid", 2);
        Activity buy = host.launch(BuyActivity.class, intent);
        host.click(buy, R.id.image_give_away);
        return host.follow();
    }

    /** Sends a gift of three copies paid with coins, with a message. */
    private StubServer.Order giveThreeCopies() throws Exception {
        // 20 coins cover three copies. The assertions later require 20 − 11 = 9 coins spent, so 3
        // per copy.
        user.co = 20;
        Activity give = giftPage();
        // The counter's child at index 2 raises the quantity, so starting from one copy, two
        // clicks give three.
        ViewGroup counter = (ViewGroup) give.findViewById(R.id.number_add_sub_view);
        counter.getChildAt(2).performClick();
        counter.getChildAt(2).performClick();
        ((EditText) ((ViewGroup) give.findViewById(R.id.fjEdit)).getChildAt(0)).setText("送给你");
        host.click(give, R.id.btn_give_away_pay_immediately);
        // The popup's pay button pays with coins. The share screen that follows must stay open
        // after its share button is tapped, and the first order the server holds, the only one
        // placed here, is returned.
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        host.settle();
        Activity share = host.follow();
        host.click(share, R.id.btn_give_share);
        assertFalse("the share board stays over the gift page", share.isFinishing());
        return host.server.orders.values().iterator().next();
    }

    @Test
    public void givesAStoryAndListsTheGift() throws Exception {
        StubServer.Order gift = giveThreeCopies();
        assertEquals(3, gift.quantity);
        assertEquals(11.0, user.co, 0.001);
        assertTrue(gift.gift);
        assertEquals("送给你", gift.message);

        // A receiver is added straight to the server order so the gift's detail page has one row.
        // Its claim time must match the yyyy-MM-dd HH:mm pattern.
        StubServer.User friend = new StubServer.User();
        friend.nn = "小伙伴";
        gift.receivers.add(friend);
        Activity gifts = fromMyTab(R.id.relative_my_give);
        RecyclerView list = (RecyclerView) gifts.findViewById(R.id.recy_giveaway);
        assertEquals(1, list.getAdapter().getItemCount());
        host.clickItem(list, 0);
        Activity details = host.follow();
        assertTrue(details instanceof GiftDetailsActivity);
        RecyclerView receivers = (RecyclerView) details.findViewById(R.id.recycler_list);
        assertEquals(1, receivers.getAdapter().getItemCount());
        assertTrue("the claim time reads as a date", text(AppHost.row(receivers, 0).findViewById(R.id.tv_receiver_time))
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        // Sharing from the details page must launch a system chooser.
        host.click(details, R.id.btn_gift_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void giftPaidByWeixinReachesItsShareScreen() throws Exception {
        // With 3 coins and two copies at 3 each, 6 > 3, so the popup must show the
        // insufficient-balance notice before Weixin is chosen.
        user.co = 3;
        Activity give = giftPage();
        ViewGroup counter = (ViewGroup) give.findViewById(R.id.number_add_sub_view);
        counter.getChildAt(2).performClick();
        host.click(give, R.id.btn_give_away_pay_immediately);
        assertEquals("two copies cost more than the coins", android.view.View.VISIBLE, AppHost.popup(R.id.tv_insufficient_balance).getVisibility());
        AppHost.popup(R.id.relative_weixin).performClick();
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        host.settle();
        // The Weixin order is found by the id stored under the WxPay preference and marked paid on
        // the server. A successful PayResp is then given to a WXPayEntryActivity that is
        // constructed but never created, and that must lead to GiveShareActivity carrying the
        // order id.
        StubServer.Order order = host.server.orders.get(AppHost.pref("WxPay"));
        host.server.markPaid(order.order_id);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).get().onResp(paid);
        host.settle();
        Activity share = host.follow();
        assertTrue(share instanceof GiveShareActivity);
        assertEquals(order.order_id, share.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void myPurchases() throws Exception {
        // 10 coins pay for story 4 directly. The purchases list must then hold one row, which
        // opens BuyActivity.
        user.co = 10;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class);
        intent.putExtra("pid", 4);
        Activity buy = host.launch(BuyActivity.class, intent);
        host.click(buy, R.id.btn_buy);
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        host.settle();
        Activity bought = fromMyTab(R.id.relative_my_shopping);
        RecyclerView list = (RecyclerView) bought.findViewById(R.id.recycler_list);
        assertEquals(1, list.getAdapter().getItemCount());
        host.clickItem(list, 0);
        assertTrue(host.follow() instanceof BuyActivity);
    }

    @Test
    public void walletBalanceHistoryAndAgreement() throws Exception {
        // Buying story 2 with 10 coins must leave 7.0 in the wallet, and the transaction record
        // popup must list that one payment.
        user.co = 10;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyActivity.class);
        intent.putExtra("pid", 2);
        Activity buy = host.launch(BuyActivity.class, intent);
        host.click(buy, R.id.btn_buy);
        AppHost.popup(R.id.btn_immediately_pay).performClick();
        host.settle();
        Activity wallet = fromMyTab(R.id.relative_my_zb);
        assertEquals("7.0", text(wallet.findViewById(R.id.tv_zb_conut)));
        host.click(wallet, R.id.relative_transaction_record);
        assertEquals(1, ((RecyclerView) AppHost.popup(R.id.recy_transtion)).getAdapter().getItemCount());
        host.click(wallet, R.id.tv_zb_protocol);
        Activity agreement = host.follow();
        assertTrue(agreement instanceof AgreementActivity);
    }

    @Test
    public void rechargesOnlyWhenPaid() throws Exception {
        Activity wallet = fromMyTab(R.id.relative_my_zb);
        host.click(wallet, R.id.btn_zb_recharge);
        Activity recharge = host.follow();
        RecyclerView amounts = (RecyclerView) recharge.findViewById(R.id.recy_recharge);
        host.clickItem(amounts, 1, R.id.rmb_btn);
        AppHost.popup(R.id.relative_zb_aliba).performClick();
        host.settle();
        AppHost.popup(R.id.btn_zb_order).performClick();
        host.settle();
        // The Alipay order is never marked paid, so the loop waits up to 100 × 200 ms = 20 s for
        // the app to send od/close. The failure toast and a balance still at 0.0 are then
        // required.
        for (int i = 0; i < 100 && !host.server.requests.contains("od/close"); i++) {
            host.waitFor(Duration.ofMillis(200));
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("unpaid: the balance stays", 0.0, user.co, 0.001);

        ((EditText) amounts.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.btn_customize)).setText(".");
        // Row 5 takes a custom amount: it is tapped once with a lone dot and again with 12. The
        // Weixin order created afterwards must be for 12.0.
        host.clickItem(amounts, 5, R.id.rmb_btn);
        ((EditText) amounts.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.btn_customize)).setText("12");
        host.clickItem(amounts, 5, R.id.rmb_btn);
        AppHost.popup(R.id.relative_zb_weixin).performClick();
        host.settle();
        AppHost.popup(R.id.btn_zb_order).performClick();
        host.settle();
        StubServer.Order order = host.server.orders.get(AppHost.pref("WxPay"));
        assertEquals(12.0, order.amount, 0.001);
        // Once the order is paid and confirmed through WXPayEntryActivity, the success toast must
        // show and the balance must rise by the 12 recharged.
        host.server.markPaid(order.order_id);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).get().onResp(paid);
        host.settle();
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals(12.0, user.co, 0.001);
    }

    @Test
    public void redeemsAndUsesCoupons() throws Exception {
        // An empty code, an unknown code and OLD1 are tried first. PPL2 must then succeed without
        // a new us/get request, counted in the server's request log before and after the click.
        Activity coupons = fromMyTab(R.id.relative_my_conpan);
        host.click(coupons, R.id.btn_exchange);
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        host.type(coupons, R.id.edit_coupon, "NOPE");
        host.click(coupons, R.id.btn_exchange);
        assertEquals("兑换码不存在", ShadowToast.getTextOfLatestToast());
        host.type(coupons, R.id.edit_coupon, "OLD1");
        host.click(coupons, R.id.btn_exchange);
        host.type(coupons, R.id.edit_coupon, "PPL2");
        int profileAsked = java.util.Collections.frequency(host.server.requests, "us/get");
        host.click(coupons, R.id.btn_exchange);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("the coupon page keeps the news: the profile is not asked again", profileAsked, java.util.Collections.frequency(host.server.requests, "us/get"));
        // The first pager page holds the usable coupons and must count one. Tapping position 1
        // opens UseCouponStoryActivity listing two stories, and the second of those opens
        // BuyActivity.
        RecyclerView usable = (RecyclerView) ((ViewPager) coupons.findViewById(R.id.news_pager)).getChildAt(0).findViewById(R.id.swipe_xrecy);
        assertEquals("only the usable one", 1, usable.getAdapter().getItemCount());
        host.clickItem(usable, 1);
        Activity stories = host.follow();
        assertTrue(stories instanceof UseCouponStoryActivity);
        RecyclerView list = (RecyclerView) stories.findViewById(R.id.xrecycler_navigation);
        assertEquals(2, list.getAdapter().getItemCount());
        host.clickItem(list, 1);
        assertTrue(host.follow() instanceof BuyActivity);
    }
}
