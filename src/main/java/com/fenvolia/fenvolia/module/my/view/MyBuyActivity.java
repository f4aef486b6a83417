/*
 * Shows the user's purchased items. Setup wires the back button, binds MyBuyAdapter to the items
 * list and starts a MyBuyPresenter, whose result arrives in getData.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.MyBuyAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.BuyBean;
import com.fenvolia.fenvolia.module.my.MyBuyContract;
import com.fenvolia.fenvolia.module.my.Presenter.MyBuyPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的已购
 */
public class MyBuyActivity extends BaseActivity implements MyBuyContract.MyBuyView {
    /**
     * Shared with the adapter. getData refills it in place and then notifies the adapter, so the
     * adapter is never replaced.
     */
    private final List<BuyBean.ItemsBean> items = new ArrayList<>();
    private MyBuyAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mybuy;
    }

    @Override
    protected void initPresenter() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("已购");
        findViewById(R.id.image_login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyBuyAdapter(this, R.layout.item_mybuy, items);
        recyclerView.setAdapter(adapter);
        // The presenter is not kept in a field, so its only link to this activity is the getData
        // callback.
        new MyBuyPresenter(this).start();
    }

    @Override
    public void getData(BuyBean buyBean) {
        items.clear();
        // Any non-OK code or empty item list leaves items empty, which makes the no-data label
        // below visible.
        if (buyBean.getCode() == Constants.RESULT_OK && !EmptyUtils.isNullOrEmpty(buyBean.getItems())) {
            items.addAll(buyBean.getItems());
        }
        findViewById(R.id.tv_no_data).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
