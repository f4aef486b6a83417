/*
 * Declares the roles for a comment list screen. The presenter requests comments, posts a new
 * comment and sends a like, and the view receives each decoded reply through getData, getReply or
 * getLeaveGood.
 */
package com.fenvolia.fenvolia.module.buy;

import com.fenvolia.fenvolia.base.BasePresenter;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.LeaveCommentsBean;
import com.fenvolia.fenvolia.model.LeaveGoodBean;

public interface LeaveCommentsContract {

    interface LeaveCommentsView extends BaseView{
        /**
         * Receives one page of comments requested by start. Each nested comment list is sized by
         * that call's sub_comment_num.
         */
        void getData(LeaveCommentsBean body);

        void getReply(Kinds body);

        void getLeaveGood(LeaveGoodBean body);
    }

    interface LeaveCommentsPresenter extends BasePresenter{
        /**
         * 留言
         */
        void start(int pids, int sub_comment_num, int page, int count);
        /**
         * 发表评论
         */
        void reply(String json);

        /**
         * 评论点赞
         */
        void getgood(String action,int mid);
    }
}
