/*
 * Lists the stories the user has liked and lets each one be un-liked. MylovePresenter loads up to
 * COUNT items into getdata. A delete click from the adapter asks the presenter to remove that
 * story by pid, and a successful reply in kinds triggers a fresh load so the list matches the
 * server.
 */
package com.fenvolia.fenvolia.module.my.view.mylove;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.MyLoveStoryAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LoveModel;
import com.fenvolia.fenvolia.module.my.MyLoveContract;
import com.fenvolia.fenvolia.module.my.Presenter.MylovePresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我喜欢的故事：删除、点击去详情
 */
public class LoveActivity extends BaseActivity implements MyLoveContract.MyLoveView, MyLoveStoryAdapter.OnDelClickListener {
    /**
     * Maximum number of liked stories requested per load. Both the first load and every reload
     * after a removal ask for 100.
     */
    private static final int COUNT = 100;
    private final List<StoryMusic> loves = new ArrayList<>();
    private MylovePresenter mylovePresenter;
    private MyLoveStoryAdapter adapter;
    private View noData;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mylove;
    }

    @Override
    protected void initPresenter() {
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("我喜欢的");
        noData = findViewById(R.id.tv_no_data);
        findViewById(R.id.image_login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyLoveStoryAdapter(this, R.layout.item_mylove, loves, 15);
        adapter.setOnDelClickListener(this);
        recyclerView.setAdapter(adapter);
        mylovePresenter = new MylovePresenter(this);
        mylovePresenter.start(COUNT);
    }

    @Override
    public void getdata(LoveModel loveModel) {
        loves.clear();
        // Cleared before the check, so an error code or empty list shows the no-data view instead
        // of stale rows.
        if (loveModel.getCode() == Constants.RESULT_OK && !EmptyUtils.isNullOrEmpty(loveModel.getItems())) {
            loves.addAll(loveModel.getItems());
        }
        noData.setVisibility(loves.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void kinds(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this, "已取消");
            // A successful removal reloads the full list rather than removing the row locally.
            mylovePresenter.start(COUNT);
        } else {
            ToastUtils.showShort(this, kinds.getMessage());
        }
    }

    @Override
    public void OnClick(int position, StoryMusic music) {
        // Uses only the story's pid and ignores the position, so the row disappears only after the
        // reload triggered in kinds.
        mylovePresenter.remove(Constants.DEL, music.getPid() + "");
    }
}
