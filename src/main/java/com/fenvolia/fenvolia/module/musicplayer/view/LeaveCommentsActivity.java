/*
 * Shows the paged comment list for the story item passed in the intent, and lets the user post a
 * top-level comment, reply to a comment through a popup, and like or unlike comments.
 * initPresenter reads the item, fills the header, builds the adapter over the shared leaveComments
 * list and asks LeavePresenter for page 1. Presenter callbacks feed data back: getLeave appends
 * each page, and getData, after a successful post, empties the list and reloads from page 1. The
 * fields page, mid, leaveComments and dialog are shared between the click handlers, the refresh
 * callbacks and those presenter callbacks.
 */
package com.fenvolia.fenvolia.module.musicplayer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.CommentItemAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LeaveCommentsBean;
import com.fenvolia.fenvolia.model.LeaveGoodBean;
import com.fenvolia.fenvolia.model.LeaveModel;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.module.musicplayer.LeaveContract;
import com.fenvolia.fenvolia.module.musicplayer.Presenter.LeavePresenter;
import com.fenvolia.fenvolia.util.CustomPopupWindow;
import com.fenvolia.fenvolia.util.DateUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.GsonUtil;
import com.fenvolia.fenvolia.util.KeybordS;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.FJEditTextCount;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the presenter's view, takes pull-to-refresh and load-more events from the XRecyclerView,
 * and watches the comment input to recolour the send button.
 */
public class LeaveCommentsActivity extends BaseActivity implements LeaveContract.LeaveView, XRecyclerView.LoadingListener, TextWatcher {
    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music_animation)
    AVLoadingIndicatorView imageMusicAnimation;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    @BindView(R.id.image_story_list_share)
    ImageView imageStoryListShare;
    @BindView(R.id.image_leave_comments)
    ImageView imageLeaveComments;
    @BindView(R.id.tv_leave_comments_name)
    TextView tvLeaveCommentsName;
    @BindView(R.id.tv_leave_comments_title)
    TextView tvLeaveCommentsTitle;
    @BindView(R.id.tv_leave_send)
    TextView tvLeaveSend;
    @BindView(R.id.edit_leave)
    EditText editLeave;
    @BindView(R.id.relative_leave)
    RelativeLayout relativeLeave;
    @BindView(R.id.tv_leave_count)
    TextView tvLeaveCount;
    @BindView(R.id.music_no_music)
    TextView musicNoMusic;
    @BindView(R.id.image_no_music)
    ImageView imageNoMusic;
    @BindView(R.id.tv_news_album)
    Button tvNewsAlbum;
    @BindView(R.id.relative_no_music)
    RelativeLayout relativeNoMusic;
    @BindView(R.id.recy_leave_comments)
    XRecyclerView recyLeaveComments;
    /**
     * Item whose comments are shown, read from the "leave" intent extra; its pid identifies the
     * item in every request.
     */
    private StoryMusic storyMusic;
    private LeavePresenter leavePresenter;
    /**
     * One-based page number for getLeave requests; refresh and a successful post reset it to 1,
     * and load-more increments it.
     */
    private int page = 1;
    /**
     * Id of the comment being replied to, or 0 for a top-level comment; a reply tap sets it and a
     * top-level send resets it.
     */
    private int mid = 0;
    private String TAG = "LeaveCommentsActivity";
    private CommonAdapter<LeaveCommentsBean.ItemsBean> commonAdapter;
    /**
     * Backing list that the adapter holds; pages are added to it and it is cleared in place, so
     * every change must be followed by notifyDataSetChanged.
     */
    private List<LeaveCommentsBean.ItemsBean> leaveComments = new ArrayList<>();
    /**
     * Loading dialog; initData replaces it with a new one on each call, and getLeave and getData
     * dismiss it.
     */
    private ProgressRoundUtils dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_leave_comments;
    }

    @Override
    protected void initPresenter() {
        // When the extra is absent or empty, nothing below runs: no presenter is created, the
        // header stays unfilled and no data is requested.
        storyMusic = (StoryMusic) getIntent().getSerializableExtra("leave");
        if (!EmptyUtils.isNullOrEmpty(storyMusic)) {
            leavePresenter = new LeavePresenter(this);
            initview(storyMusic);
            initrecy();
            initData();
        }
    }

    private void initrecy() {
        recyLeaveComments.setLayoutManager(new LinearLayoutManager(this));
        editLeave.addTextChangedListener(this);
        // Row adapter over leaveComments; each bind sets avatar, name, content and time, then
        // wires the reply button, the like checkbox and the nested reply list.
        commonAdapter = new CommonAdapter<LeaveCommentsBean.ItemsBean>(this, R.layout.item_comment, leaveComments) {
            private int thumbs;
            private int nogood;

            @Override
            protected void convert(ViewHolder holder, final LeaveCommentsBean.ItemsBean itemsBean, int position) {
                Glide.with(LeaveCommentsActivity.this).load(itemsBean.getAvatar()).into((ImageView) holder.getView(R.id.iv_avatar));
                holder.setText(R.id.tv_name, itemsBean.getNickname());
                holder.setText(R.id.tv_content, itemsBean.getContent());
                // created is in seconds; multiplying by 1000L as a long avoids int overflow, since
                // 1500000000 * 1000 is far above Integer.MAX_VALUE.
                holder.setText(R.id.tv_time, DateUtils.formatFriendly(new Date(itemsBean.getCreated() * 1000L)));

                initreply(holder, itemsBean);
                initcheckbox(holder, itemsBean, position);
                initrecycler(holder, itemsBean);

            }

            // Each comment row holds its own list of sub-replies, which is hidden when the comment
            // has none; a new layout manager and adapter are set on every bind.
            private void initrecycler(ViewHolder holder, LeaveCommentsBean.ItemsBean itemsBean) {
                RecyclerView recyclerView = holder.getView(R.id.recy_item_comment);
                recyclerView.setLayoutManager(new LinearLayoutManager(LeaveCommentsActivity.this));
                if (!EmptyUtils.isNullOrEmpty(itemsBean.getItems())) {
                    recyclerView.setVisibility(View.VISIBLE);
                    CommentItemAdapter commentItemAdapter = new CommentItemAdapter(LeaveCommentsActivity.this, R.layout.item_comment_leave, itemsBean.getItems());
                    recyclerView.setAdapter(commentItemAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            // Tapping reply opens a bottom popup whose hint is "@:" plus the comment author's
            // name, focuses its input and opens the keyboard.
            private void initreply(ViewHolder holder, final LeaveCommentsBean.ItemsBean itemsBean) {
                TextView reply = holder.getView(R.id.tv_reply);
                reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored in the activity field, not captured locally, so the popup's send
                        // handler reads the target id at the moment it is tapped.
                        mid = itemsBean.getId();
                        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(LeaveCommentsActivity.this)
                                .setContentView(R.layout.popwindow_reply)
                                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                .setOutSideCancel(true)
                                .setEnableBackgroundDark(true)
                                .setFouse(true)
                                .builder()
                                .showAtLocation(R.layout.recycler_splashing, Gravity.BOTTOM, 0, 0);
                        PopupWindow popupWindow = new PopupWindow(LeaveCommentsActivity.this);
                        final FJEditTextCount fjEditTextCount = (FJEditTextCount) customPopupWindow.getItemView(R.id.fjEdit_reply);
                        fjEditTextCount.setEtHint("@:" + itemsBean.getNickname());
                        Button send = (Button) customPopupWindow.getItemView(R.id.btn_reply_send);
                        fjEditTextCount.requestFocus();
                        KeybordS.openKeybord(fjEditTextCount, LeaveCommentsActivity.this);
                        send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty saved access_key means no login; the user is sent to
                                // the login screen and the popup stays open.
                                String access_key = (String) SharedPreferencesUtils.getParam(LeaveCommentsActivity.this, "access_key", "");
                                if (!EmptyUtils.isNullOrEmpty(access_key)) {
                                    // Posts the reply as JSON built from the item pid, the target
                                    // comment id and the trimmed text; the outcome arrives in
                                    // getData, which reloads the list when it succeeds.
                                    leavePresenter.start(GsonUtil.GsonString(new LeaveModel(storyMusic.getPid(), mid, fjEditTextCount.getText().toString().trim())));
                                    KeybordS.closeKeybord(fjEditTextCount, LeaveCommentsActivity.this);
                                    customPopupWindow.dismiss();
                                } else {
                                    startlogging();
                                }
                            }
                        });
                    }
                });
            }

            // thumbs is the count to show when liked and nogood the count when not liked, both
            // fixed from the bean at bind time. Example: bound with is_thumbed 0 and 5 thumbs
            // gives thumbs 6 and nogood 5. Checking then shows 6, stores 6 and is_thumbed 1, and
            // sends ADD. Unchecking afterwards finds 6 unequal to nogood and is_thumbed 1, so it
            // shows 5, stores 5 and is_thumbed 0, and sends DEL.
            private void initcheckbox(ViewHolder holder, final LeaveCommentsBean.ItemsBean itemsBean, final int position) {
                final CheckBox checkBox = holder.getView(R.id.checkbox_comment);
                final int thumbs, nogood;
                // Clears the listener before setChecked so that restoring state on a recycled view
                // does not fire the previous row's handler or send a like request.
                checkBox.setOnCheckedChangeListener(null);
                if (itemsBean.getIs_thumbed() == 1) {
                    checkBox.setChecked(true);
                    thumbs = itemsBean.getThumbs();
                    nogood = itemsBean.getThumbs() - 1;
                    checkBox.setText(itemsBean.getThumbs() + "");
                } else {
                    checkBox.setChecked(false);
                    thumbs = itemsBean.getThumbs() + 1;
                    nogood = itemsBean.getThumbs();
                    checkBox.setText(itemsBean.getThumbs() + "");
                }
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked) {
                            LogUtil.i(TAG, "---------->" + (itemsBean.getThumbs() == nogood) + "itemsBean.getThumbs()" + itemsBean.getThumbs() + "-------------nogood" + nogood);
                            if (itemsBean.getThumbs() == nogood) {
                                checkBox.setText(itemsBean.getThumbs() + "");
                            } else {
                                if (itemsBean.getIs_thumbed() == 1) {
                                    checkBox.setText((itemsBean.getThumbs() - 1) + "");
                                } else {
                                    checkBox.setText(itemsBean.getThumbs() + "");
                                }

                            }
                            // The count is written back into the bean from the displayed text, so
                            // a later rebind of this row shows the updated number.
                            itemsBean.setThumbs(Integer.parseInt(checkBox.getText().toString()));
                            itemsBean.setIs_thumbed(0);
                            // The server's answer comes back through getLeaveGood, which does
                            // nothing; the new count exists only in this local bean.
                            leavePresenter.getgood(Constants.DEL, itemsBean.getId());
                        } else {
                            LogUtil.i(TAG, "---------->" + (itemsBean.getThumbs() == nogood) + "itemsBean.getThumbs()+1" + (itemsBean.getThumbs() + 1) + "-------------thumbs" + thumbs);

                            if (itemsBean.getThumbs() + 1 == thumbs) {
                                checkBox.setText((itemsBean.getThumbs() + 1) + "");
                            } else {
                                if (itemsBean.getIs_thumbed() == 1) {
                                    checkBox.setText(itemsBean.getThumbs() + "");
                                } else {
                                    checkBox.setText(itemsBean.getThumbs() + 1 + "");
                                }

                            }
                            itemsBean.setThumbs(Integer.parseInt(checkBox.getText().toString()));
                            itemsBean.setIs_thumbed(1);
                            leavePresenter.getgood(Constants.ADD, itemsBean.getId());
                        }

                    }
                });
            }
        };
        recyLeaveComments.setAdapter(commonAdapter);
    }

    /**
     * Page size 10 here must match the full-page check in getLeave, which decides whether more
     * pages may exist.
     */
    private void initData() {
        dialog = ProgressRoundUtils.show(LeaveCommentsActivity.this, "正在加载", true, null);
        leavePresenter.getLeave(storyMusic.getPid(), Constants.sub_comment_num, page, 10);
    }

    /**
     * Fills the header from the item: cover image, name, label, and a count label such as
     * "title(12)" built from getMsgs().
     */
    private void initview(StoryMusic storyMusic) {
        Glide.with(this).load(storyMusic.getPp()).into(imageLeaveComments);
        tvLeaveCommentsName.setText(storyMusic.getNm());
        tvLeaveCommentsTitle.setText(storyMusic.getLb());
        tvToolbarStorylistTitle.setText(getResources().getText(R.string.leave_title));
        imageMusic.setVisibility(View.VISIBLE);
        tvLeaveCount.setText(getResources().getText(R.string.leave_title) + "(" + storyMusic.getMsgs() + ")");
        recyLeaveComments.setLoadingListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the header back button, the music icon, which does nothing, and the send button
     * under the input.
     */
    @OnClick({R.id.image_storylist_back, R.id.image_music, R.id.tv_leave_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_storylist_back:
                finish();
                break;
            case R.id.image_music:
                break;
            case R.id.tv_leave_send:
                LogUtil.i(TAG, "--------->" + mid);
                String access_key = (String) SharedPreferencesUtils.getParam(LeaveCommentsActivity.this, "access_key", "");
                if (!EmptyUtils.isNullOrEmpty(access_key)) {
                    // Top-level comments are always posted with parent id 0, whatever mid holds.
                    leavePresenter.start(GsonUtil.GsonString(new LeaveModel(storyMusic.getPid(), 0, editLeave.getText().toString().trim())));
                    // Reuses the dialog that initData last created, if there is one, before
                    // waiting for the post result.
                    if (!EmptyUtils.isNullOrEmpty(dialog)) {
                        dialog.show();
                    } else {
                        dialog = ProgressRoundUtils.show(LeaveCommentsActivity.this, "正在加载", true, null);
                    }
                    // Clears any reply target left over from an earlier popup.
                    mid = 0;
                    KeybordS.closeKeybord(editLeave, LeaveCommentsActivity.this);
                } else {
                    startlogging();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Result of a post made with start(). Only RESULT_OK clears the input and reloads; any other
     * code just closes the dialog, with no message, and leaves the list unchanged.
     */
    @Override
    public void getData(Kinds kinds) {
        dialog.dismiss();
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(LeaveCommentsActivity.this, getResources().getString(R.string.leave_toast));
            editLeave.setText("");
            leaveComments.clear();
            // The list is emptied and page reset before initData, so the reload starts over from
            // page 1 instead of adding to the old pages.
            page = 1;
            initData();
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Result of a page request. Both refresh and load-more indicators are stopped whichever one
     * started it; a non-empty page is added to the list.
     */
    @Override
    public void getLeave(LeaveCommentsBean leaveCommentsBean) {
        dialog.dismiss();
        recyLeaveComments.refreshComplete();
        recyLeaveComments.loadMoreComplete();
        if (!EmptyUtils.isNullOrEmpty(leaveCommentsBean.getItems())) {
            relativeNoMusic.setVisibility(View.GONE);
            recyLeaveComments.setVisibility(View.VISIBLE);
            recyLeaveComments.setNoMore(false);
            // A short page means the end has been reached: 7 items ends paging, while exactly 10
            // keeps load-more on, and the next request may then return nothing.
            if (leaveCommentsBean.getItems().size() > 0 && leaveCommentsBean.getItems().size() < 10) {
                recyLeaveComments.setNoMore(true);
            }
            initItem(leaveCommentsBean);

        }
        // The empty-state panel appears only when this page and the whole list are both empty; an
        // empty later page leaves the comments already shown in place.
        if (EmptyUtils.isNullOrEmpty(leaveCommentsBean.getItems()) && EmptyUtils.isNullOrEmpty(leaveComments)) {
            relativeNoMusic.setVisibility(View.VISIBLE);
            recyLeaveComments.setVisibility(View.GONE);
            imageNoMusic.setImageResource(R.drawable.icon_leavecomment_sofa);
            tvNewsAlbum.setVisibility(View.GONE);
            musicNoMusic.setText("还没有人评论，快来抢沙发吧～");
            musicNoMusic.setTextColor(getResources().getColor(R.color.color_login_tvcolor));
        }
    }

    /**
     * Like and unlike responses land here and are ignored.
     */
    @Override
    public void getLeaveGood(LeaveGoodBean leaveGoodBean) {

    }

    /**
     * Adds to the list rather than replacing it, so pages pile up until a refresh or a successful
     * post clears them.
     */
    private void initItem(LeaveCommentsBean leaveCommentsBean) {
        leaveComments.addAll(leaveCommentsBean.getItems());
        commonAdapter.notifyDataSetChanged();
    }

    public void startlogging() {
        Intent intent = new Intent(this, LogingActivity.class);
        startActivity(intent);
    }

    /**
     * Resets to page 1 and clears the list after the request has been sent, so the result of
     * getLeave fills an empty list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        initData();
        leaveComments.clear();
        commonAdapter.notifyDataSetChanged();
    }

    /**
     * Requests the next page, and getLeave adds it to the end; the notify here changes nothing,
     * because the list has not changed yet.
     */
    @Override
    public void onLoadMore() {
        page++;
        initData();
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Any non-empty text gives the send label the register colour; nothing here sets it back when
     * the text is cleared.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().length() != 0) {
            tvLeaveSend.setTextColor(getResources().getColor(R.color.color_register));
        }
    }
}
