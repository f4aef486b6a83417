package com.fenvolia.fenvolia.module.musicplayer;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LeaveCommentsBean;
import com.fenvolia.fenvolia.model.LeaveGoodBean;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;

public interface LeaveContract {
    interface LeavePresenter extends BasePresenter {
        /**
         * 发布评论
         * @param json
         */
        void start(String json);
        /**
         * 获取留言 评论
         * @param pids
         * @param sub_comment_num
         * @param page
         * @param count
         */
        void getLeave(int pids,int sub_comment_num,int page,int count);
        /**
         * 评论点赞
         * @param action
         * @param mid
         */
        void getgood(String action,int mid);
    }

    interface LeaveView extends BaseView<VerificationActivity> {
        /**
         * 返回评论 留言状态
         * @param kinds
         */
        void getData(Kinds kinds);

        /**
         * 获取留言 评论数据
         * @param leaveCommentsBean
         */
        void getLeave(LeaveCommentsBean leaveCommentsBean);

        /**
         * 评论点赞
         * @param leaveGoodBean
         */
        void getLeaveGood(LeaveGoodBean leaveGoodBean);
    }
}
