/*
 * Shows a paged list of comments for the story passed in the activity intent, and lets a signed-in
 * user post a comment, reply to one, or like and unlike it. initPresenter builds the list adapter
 * and, when a story is present, asks the presenter for the first page of ten; the presenter
 * answers through getData, getReply and getLeaveGood. Pull-to-refresh and load-more change the
 * shared page counter before asking again, and getData appends each answer to leaveComments, the
 * list the adapter reads. Sending without a stored access key opens the login screen instead.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.CommentItemAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LeaveCommentsBean;
import com.fenvolia.fenvolia.model.LeaveGoodBean;
import com.fenvolia.fenvolia.model.LeaveModel;
import com.fenvolia.fenvolia.module.buy.LeaveCommentsContract;
import com.fenvolia.fenvolia.module.buy.Presenter.LeaveCommentsPresenter;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.util.CustomPopupWindow;
import com.fenvolia.fenvolia.util.DateUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.GsonUtil;
import com.fenvolia.fenvolia.util.KeybordS;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.FJEditTextCount;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the XRecyclerView refresh and load-more listener, and as the
 * text watcher of the comment input.
 */
public class LeaveCommentsFragment extends BaseFragment implements LeaveCommentsContract.LeaveCommentsView, XRecyclerView.LoadingListener, TextWatcher {
    @BindView(R.id.edit_leave_buy)
    EditText editLeaveBuy;
    @BindView(R.id.tv_leave_buy_send)
    TextView tvLeaveBuySend;
    @BindView(R.id.music_no_music)
    TextView musicNoMusic;
    @BindView(R.id.image_no_music)
    ImageView imageNoMusic;
    @BindView(R.id.tv_news_album)
    Button tvNewsAlbum;
    @BindView(R.id.relative_buy_leave)
    RelativeLayout relativeBuyLeave;
    @BindView(R.id.relative_no_music)
    RelativeLayout relativeNoMusic;
    @BindView(R.id.recy_leave_buy_comments)
    XRecyclerView recyLeaveBuyComments;
    private StoryMusic storyMusic;
    /**
     * One-based page number sent to the presenter; set back to 1 by onRefresh and after a
     * successful post, and raised by one on each load-more.
     */
    int page=1;



    private CommonAdapter<LeaveCommentsBean.ItemsBean> commonAdapter;
    /**
     * The list the adapter reads; it is changed in place and then the adapter is notified, so it
     * must never be replaced by a new list object.
     */
    private List<LeaveCommentsBean.ItemsBean> leaveComments=new ArrayList<>();
    private LeaveCommentsPresenter leaveCommentsPresenter;

    /**
     * Id of the comment being replied to. It is set when a reply popup opens and set back to 0
     * after sending; a top-level post sends 0 in the same position.
     */
    private int mid=0;
    Unbinder unbinder;
    @Override
    protected void initPresenter() {
        // The cast yields null when the intent has no "story" extra, which the check below
        // handles.
        storyMusic = (StoryMusic) getActivity().getIntent().getSerializableExtra("story");
        // The adapter is built even without a story, so the list and input listeners always exist;
        // only the presenter and the first load depend on the story.
        initrecy();
        if (!EmptyUtils.isNullOrEmpty(storyMusic)) {
            leaveCommentsPresenter = new LeaveCommentsPresenter(this);
            initdata();

        }
    }

    private void initdata() {
        // Empties the shown list before asking for the page, so the answer in getData replaces
        // rather than extends what was on screen.
        leaveComments.clear();
        commonAdapter.notifyDataSetChanged();
        // The page size of 10 here matches the short-page test in getData and the request in
        // onLoadMore.
        leaveCommentsPresenter.start(storyMusic.getPid(),Constants.sub_comment_num,page,10);

    }

    private void initrecy() {
        editLeaveBuy.addTextChangedListener(this);
        recyLeaveBuyComments.setLoadingListener(this);
        recyLeaveBuyComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonAdapter = new CommonAdapter<LeaveCommentsBean.ItemsBean>(getActivity(), R.layout.item_leave_message, leaveComments) {
            private int thumbs;
            private int nogood;
            @Override
            protected void convert(ViewHolder holder, final LeaveCommentsBean.ItemsBean itemsBean, int position) {
                Glide.with(getActivity()).load(itemsBean.getAvatar()).into((ImageView) holder.getView(R.id.image_leave_avatar));
                holder.setText(R.id.tv_leave_username,itemsBean.getNickname());
                holder.setText(R.id.tv_leave_content,itemsBean.getContent());
                holder.setText(R.id.tv_leave_time,DateUtils.getDateMouthToString(itemsBean.getCreated()));
                holder.setText(R.id.tv_leave_story,"来自："+itemsBean.getPname());
                ImageView imageView= holder.getView(R.id.image_leave_stick_to);
                // A non-zero top value shows the pinned marker; rows are recycled, so both
                // branches must set visibility.
                if (itemsBean.getTop()==0){
                    imageView.setVisibility(View.GONE);
                }else{
                    imageView.setVisibility(View.VISIBLE);
                }
                initreply(holder, itemsBean);
                initcheckbox(holder, itemsBean, position);
                initrecycler(holder, itemsBean);
            }

            private void initrecycler(ViewHolder holder, LeaveCommentsBean.ItemsBean itemsBean) {
                RecyclerView recyclerView= holder.getView(R.id.recy_leave);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                  // Each row builds its own nested adapter over that comment's sub-replies, or
                  // hides the nested list when there are none.
                  if (!EmptyUtils.isNullOrEmpty(itemsBean.getItems())){
                      recyclerView.setVisibility(View.VISIBLE);
                      CommentItemAdapter commentItemAdapter=new CommentItemAdapter(getActivity(),R.layout.item_comment_leave,itemsBean.getItems());
                      recyclerView.setAdapter(commentItemAdapter);
                  }else{
                      recyclerView.setVisibility(View.GONE);
                  }
            }

            private void initreply(ViewHolder holder, final LeaveCommentsBean.ItemsBean itemsBean) {
                TextView reply= holder.getView(R.id.tv_leave_reply);
                reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is stored before the popup opens because the send listener below
                        // reads it back when it builds the reply.
                        mid = itemsBean.getId();
                        final CustomPopupWindow customPopupWindow = new CustomPopupWindow.Builder(getActivity())
                                .setContentView(R.layout.popwindow_reply)
                                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                                .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                                .setOutSideCancel(true)
                                .setEnableBackgroundDark(true)
                                .setFouse(true)
                                .builder()
                                .showAtLocation(R.layout.recycler_splashing,
                                        Gravity.BOTTOM, 0, 0);
                        final FJEditTextCount fjEditTextCount = (FJEditTextCount) customPopupWindow.getItemView(R.id.fjEdit_reply);
                        fjEditTextCount.setEtHint("@:" + itemsBean.getNickname());
                        Button send = (Button) customPopupWindow.getItemView(R.id.btn_reply_send);
                        fjEditTextCount.requestFocus();
                        KeybordS.openKeybord(fjEditTextCount, getActivity());
                        send.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sending needs a non-empty access key in shared preferences;
                                // without one the popup stays open and the login screen is
                                // started.
                                if (!EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(getActivity(), "access_key", ""))) {
                                    // The request carries this row's pid, the stored comment id
                                    // and the trimmed popup text; the outcome comes back through
                                    // getReply.
                                    leaveCommentsPresenter.reply(GsonUtil.GsonString(new LeaveModel(itemsBean.getPid(), mid, fjEditTextCount.getText().toString().trim())));
                                    mid = 0;
                                    KeybordS.closeKeybord(fjEditTextCount, getActivity());
                                    customPopupWindow.dismiss();
                                } else startlogging();
                            }
                        });
                    }
                });
            }

            private void initcheckbox(ViewHolder holder, final LeaveCommentsBean.ItemsBean itemsBean, int position) {
                // thumbs and nogood are the two counts this row may show, fixed when the row is
                // bound. Example, liked with 5 likes: thumbs 5, nogood 4. Not liked with 5: thumbs
                // 6, nogood 5.
                final CheckBox checkBox= holder.getView(R.id.checkbox_message);
                final int thumbs, nogood;
                // detach the listener of a recycled holder so restoring the state sends no request
                checkBox.setOnCheckedChangeListener(null);
                if (itemsBean.getIs_thumbed()==1){
                    checkBox.setChecked(true);
                    thumbs=itemsBean.getThumbs();
                    nogood=itemsBean.getThumbs()-1;
                    checkBox.setText(""+itemsBean.getThumbs());
                }else{
                    checkBox.setChecked(false);
                    thumbs=itemsBean.getThumbs()+1;
                    nogood=itemsBean.getThumbs();
                    checkBox.setText(""+itemsBean.getThumbs());
                }

                // Each toggle updates the shown count and the bean, then sends DEL or ADD. Trace,
                // liked with 5: unchecking finds 5 not equal to nogood 4 and is_thumbed 1, so it
                // shows 4, saves 4 and 0, and sends DEL; checking again finds 4+1 equal to thumbs
                // 5, so it shows 5 and sends ADD.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isChecked){
                            if (itemsBean.getThumbs()==nogood){
                                checkBox.setText(""+itemsBean.getThumbs());
                            }else if (itemsBean.getIs_thumbed()==1){
                                checkBox.setText(""+(itemsBean.getThumbs()-1));
                            }else{
                                checkBox.setText(""+itemsBean.getThumbs());

                            }
                            // The count written back is parsed from the label just set, so the
                            // bean and the label stay equal for the next toggle and the next bind.
                            itemsBean.setThumbs(Integer.parseInt(checkBox.getText().toString()));
                            itemsBean.setIs_thumbed(0);
                            leaveCommentsPresenter.getgood(Constants.DEL,itemsBean.getId());
                        } else{
                            if (itemsBean.getThumbs()+1==thumbs){
                                checkBox.setText(""+(itemsBean.getThumbs()+1));
                            }else if (itemsBean.getIs_thumbed()==1){
                                checkBox.setText(""+itemsBean.getThumbs());
                            }else{
                                checkBox.setText(""+(itemsBean.getThumbs()+1));

                            }
                            itemsBean.setThumbs(Integer.parseInt(checkBox.getText().toString()));
                            itemsBean.setIs_thumbed(1);
                            leaveCommentsPresenter.getgood(Constants.ADD,itemsBean.getId());
                        }

                    }
                });
            }
        };
        recyLeaveBuyComments.setAdapter(commonAdapter);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_leave;
    }

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=super.onCreateView(inflater,container,savedInstanceState);
        // The bound views are used by initrecy, so binding has to happen before initPresenter
        // touches them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind sets the bound view fields to null, which is why getData checks views before use
        // when an answer arrives late.
        unbinder.unbind();
    }

    @Override
    public void getData(LeaveCommentsBean leaveCommentsBean) {
        // Ends both spinners first, whether or not the page had items.
        if (!EmptyUtils.isNullOrEmpty(recyLeaveBuyComments)){
            recyLeaveBuyComments.loadMoreComplete();
            recyLeaveBuyComments.refreshComplete();
        }
        if (!EmptyUtils.isNullOrEmpty(leaveCommentsBean.getItems())&&!EmptyUtils.isNullOrEmpty(getActivity())) {
            recyLeaveBuyComments.setVisibility(View.VISIBLE);
            relativeNoMusic.setVisibility(View.GONE);
            recyLeaveBuyComments.setNoMore(false);
            // A page of 1 to 9 items is taken as the last one, since requests ask for 10; an
            // exactly full last page still allows one more load that returns empty.
            if (leaveCommentsBean.getItems().size()>0&&leaveCommentsBean.getItems().size()<10){
                recyLeaveBuyComments.setNoMore(true);
            }
            // Items are appended so load-more pages extend the list; refresh and reload clear it
            // before asking.
            leaveComments.addAll(leaveCommentsBean.getItems());
            commonAdapter.notifyDataSetChanged();
        }
        // The empty state shows only when this answer is empty and nothing is already listed, so
        // an empty later page keeps the earlier rows.
        if (EmptyUtils.isNullOrEmpty(leaveCommentsBean.getItems())&&EmptyUtils.isNullOrEmpty(leaveComments)&&!EmptyUtils.isNullOrEmpty(imageNoMusic)){
            imageNoMusic.setImageResource(R.drawable.icon_leavecomment_sofa);
            tvNewsAlbum.setVisibility(View.GONE);
            musicNoMusic.setText("还没有人评论，快来抢沙发吧～");
            relativeNoMusic.setVisibility(View.VISIBLE);
            recyLeaveBuyComments.setVisibility(View.GONE);
        }

    }

    @Override
    public void getReply(Kinds kinds) {
        // On success the input is cleared and the list reloads from page 1 so the new comment
        // appears; any other code changes nothing on screen.
        if (kinds.getCode()==Constants.RESULT_OK){
            ToastUtils.showShort(getActivity(), getResources().getString(R.string.leave_toast));
            editLeaveBuy.setText("");
            leaveComments.clear();
            page=1;
            initdata();
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getLeaveGood(LeaveGoodBean leaveGoodBean) {

    }




    @OnClick(R.id.tv_leave_buy_send)
    public void onViewClicked() {
        // Same login rule as the reply popup, but the comment goes to the story itself, so the
        // comment id sent is 0.
        if (!EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(getActivity(), "access_key", ""))) {
            leaveCommentsPresenter.reply(GsonUtil.GsonString(new LeaveModel(storyMusic.getPid(), 0, editLeaveBuy.getText().toString().trim())));
            mid = 0;
            KeybordS.closeKeybord(editLeaveBuy, getActivity());
        } else {
            startlogging();
        }
    }

    public void startlogging() {
        Intent intent = new Intent(getActivity(), LogingActivity.class);// 跳转到登陆界面
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resets to the first page before reloading; initdata clears the list and asks the
        // presenter again.
        page=1;
        initdata();
        leaveComments.clear();

    }

    @Override
    public void onLoadMore() {
        page++;
        // Asks for the next page with the same size; getData appends the result and ends the
        // load-more spinner.
        leaveCommentsPresenter.start(storyMusic.getPid(),Constants.sub_comment_num,page,10);
        commonAdapter.notifyDataSetChanged();


    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable s) {
        // Colours the send label once the input holds any text; nothing here changes the colour
        // when the text becomes empty.
        if (s.toString().length()>0){
            tvLeaveBuySend.setTextColor(getResources().getColor(R.color.color_register));
        }
    }
}
