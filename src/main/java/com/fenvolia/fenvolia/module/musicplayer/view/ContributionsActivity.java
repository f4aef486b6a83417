/*
 * Manuscript screen for one story. initPresenter shows the name and the HTML text from Intent
 * extras, then asks the presenter to record a read. The read callback then loads the manuscript
 * data, and getData shows the read and like counts and wires the like checkbox. Likes go to the
 * presenter, while the shown count is adjusted locally without waiting for the server.
 */
package com.fenvolia.fenvolia.module.musicplayer.view;

import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.WordBean;
import com.fenvolia.fenvolia.module.musicplayer.WordContract;
import com.fenvolia.fenvolia.module.musicplayer.Presenter.ContributionsPresenter;

/**
 * 文稿：故事的文字，阅读数，点赞
 */
public class ContributionsActivity extends BaseActivity implements WordContract.WordView {
    private ContributionsPresenter contributionsPresenter;
    private TextView tvCount;
    private CheckBox checkLike;
    private WordBean word;
    private int pid;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_contributions;
    }

    @Override
    protected void initPresenter() {
        // A missing pid extra yields 0, which is still passed to the presenter.
        pid = getIntent().getIntExtra("pid", 0);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(getIntent().getStringExtra("name"));
        String ds = getIntent().getStringExtra("ds");
        ((TextView) findViewById(R.id.tv_word_content)).setText(ds == null ? "" : Html.fromHtml(ds));
        tvCount = (TextView) findViewById(R.id.tv_word_count);
        checkLike = (CheckBox) findViewById(R.id.check_word_like);
        findViewById(R.id.image_login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        contributionsPresenter = new ContributionsPresenter(this);
        contributionsPresenter.read(pid);
    }

    @Override
    public void getData(WordBean wordBean) {
        word = wordBean;
        // The listener is removed before setChecked, so restoring the server's like state does not
        // send a like request.
        checkLike.setOnCheckedChangeListener(null);
        checkLike.setChecked(wordBean.getIs_thumbed() == 1);
        showCount();
        checkLike.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contributionsPresenter.like(isChecked ? Constants.ADD : Constants.DEL, pid + "");
                // Local count update: with 5 likes, checking shows 6, and unchecking goes back to
                // 5.
                word.setThs(word.getThs() + (isChecked ? 1 : -1));
                showCount();
            }
        });
    }

    private void showCount() {
        tvCount.setText("阅读 " + word.getLooks() + "    赞 " + word.getThs());
    }

    /** 记过阅读后取文稿信息 */
    @Override
    public void read(Kinds kinds) {
        contributionsPresenter.start(pid);
    }
}
