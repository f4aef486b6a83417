/*
 * Recharge reuses BuyPresenter unchanged; only the constructor narrows the view to
 * RechargeActivity.
 */
package com.fenvolia.fenvolia.module.recharge.Presenter;

import com.fenvolia.fenvolia.module.buy.Presenter.BuyPresenter;
import com.fenvolia.fenvolia.module.recharge.view.RechargeActivity;

/**
 * 充值Z币：下单、查询支付状态、关闭订单，同购买
 */
public class RechargePresenter extends BuyPresenter {

    public RechargePresenter(RechargeActivity rechargeActivity) {
        super(rechargeActivity);
    }
}
