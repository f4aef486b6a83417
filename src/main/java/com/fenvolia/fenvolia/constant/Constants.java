/*
 * App-wide constants: a download directory, int codes for play modes, content types, payment
 * channels, page layouts, navigation targets and coupon states, plus String codes for trade states
 * and list actions. Many unrelated codes share a value; for example NEWS, SYSTEM, NO, NO_START,
 * SINGLE_CYCLE and TYPE_STORY are all 0. A code therefore only has meaning next to the field it
 * came from. SINGLE_PURCHASE, VERSION, WEB, WEB_TITLE and WEB_LB are not final, so they are shared
 * state that any class can overwrite at runtime.
 */
package com.fenvolia.fenvolia.constant;

import com.fenvolia.fenvolia.util.SDCardUtils;

/**
 * 常量类
 */
public class Constants {

    /**
     * Built once by plain concatenation when the class first loads, so it keeps the SD card path
     * returned at that moment. The value ends in a separator, so a file name can be appended
     * directly.
     */
    public static final String DOWNLOAD_FILE = SDCardUtils.getSDCardPath() + "fenvolia/.download/";

    /** header中的系统的action_提醒 */
    public static final String EXISTS_ACTION = "is_exists";

    /**后台提示*/
    public static final String BIND_ACTION = "is_bind";

    /** 定时60分钟 */
    public static final int SIXTY_MINUTE = 60;
    /** 无启动 */
    public static final int NO_START = 0;
    /** 是  广告 */
    public static final int YES = 1;
    /** 否 广告 */
    public static final int NO = 0;
    /** 新闻 */
    public static final int NEWS = 0;
    /** 图解祥情 */
    public static final int NEWDETAILS = 4;
    /**系统通知*/
    public static final int SYSTEM =0;
    /** 无限制 */
    public static final int NOT_LIMITED = -1;
    /**单个智能*/
    public static final int SINGLE = 2;
    /**乱序播放*/
    public static final int SHUFFLE = 1;
    /**单曲循环*/
    public static final int SINGLE_CYCLE = 0;
    /** 类型 */
    public static final int TYPE_STORY = 0;
    /**
     * The TYPE_ codes run 0 to 3 and are all distinct, so a content type can be chosen with a
     * switch on them.
     */
    public static final int TYPE_ALBUM = 1;
    public static final int TYPE_COMPILATION = 2;
    public static final int TYPE_RECENTLYPLAYEDSTORY = 3;
    /** 音乐定时器TAG */
    public static final String MUSIC_TIMER_TAG = "TIMERTAG";
    /** 定时20分钟 */
    public static final int TWENTY_MINUTE = 20;
    /** 定时10分钟 */
    public static final int TEN_MINUTE = 10;
    /** 定时30分钟 */
    public static final int THIRTY_MINUTE = 30;
    /**状态，微信支付*/
    public static final int WXPay=1;
    /**状态，支付宝支付*/
    public static final int Alipay=0;
    /**状态，金币支付*/
    public static final String CoinPay="2";
    /**
     * ZCOIN is an int, but CoinPay is the String "2". String codes need equals, while the int
     * channels use ==, and those ints are Alipay 0, WXPay 1 and ZCOIN 3.
     */
    public static final int ZCOIN=3;
    /**绑定手机添加跳转判断*/
    public static final String BINDPHONE="2";
    /**成功*/
    public static final int RESULT_OK=200;
    /**交易成功*/
    public static final String success="TRADE_SUCCESS";
    /**交易完成*/
    public static final String finished="TRADE_FINISHED";
     /**待付款*/
    public static final String wait="WAIT_BUYER_PAY";
    /**关闭交易*/
    public static final String trade="TRADE_CLOSED";
    /**课程*/
    public static final int PAY=0;
    /**购买*/
    public static final int BUY=1;
    /**引导体验*/
    public static final int guide=0;
    /**更换*/
    public static final String REPLACE="1";
    /**加入*/
    public static final String ADD="add";
    /**免费*/
    public static final int FREE=1;
    /**赠送*/
    public static final int GIVEAWAY=0;
    /**会员体验标识*/
    public static final String ORDER_CHANNEL="1";
    /**移除*/
    public static final String REMOVE="remove";
    /**删除*/
    public static final String DEL="del";
    /** 检查会员是否绑定了手机*/
    public static final String CHECK = "0";
    /**取消绑定*/
    public static final String UNBIND = "3";
    /** 是否购买单笔 */
    public static int SINGLE_PURCHASE = 1;
    /** 搜索历史 */
    public static final String SEARCH_HISTORY = "search_history";

    /**
     * 第三方appkey,appSecret
     */

    public static final String MOB_KEY = "YOUR_MOB_APP_KEY";
    /**
     * 版本号
     */
    public static int VERSION = 0;

    /**默认签到数*/
    public  static final int count=10;
    /**默认起始位*/
    public static final int start=1;
    /**拉回时间默认id导序排列*/
    public static final String FLASHBACK ="id asc";
    /**正序排列*/
    public static final String POSITIVE_SEQUENCE ="id desc";
    /**默认偏积量*/
    public static final int offset=0;

    /**自定义*/
    public static final int CUSTOMIZE=-1;
    /**推荐*/
    public static final int RECOMMEND=1;
    /**听*/
    public static final int LISTEN=-1;
    /**编辑*/
    public static final int EDIT=1;
    /**版权*/
    public static final int COPYRIGHT=1;
    /**一楼一层*/
    public static final int FLOORFOUR=5;
    /**一楼二层*/
    public static final int FLOORFIVE=6;
    /**一楼三层*/
    public static final int SINGLEROW=7;
    /**两层*/
    public static final int LEFTORRIGHT=8;
    /**无限*/
    public static final int INFINITE=9;
    /**广告图*/
    public static final int ADVERTISING=10;
    /**跳转H5*/
    public static final int NAVIGATION_H5=1;
    /**跳转故事界面*/
    public static final int NAVIGATION_STORY=2;
    /**跳转专辑界面*/
    public static final int NAVIGATION_ALBUM=3;
    /**跳转分类界面*/
    public static final int NAVIGATION_CLASSIFICATION=4;
    /**跳转更多*/
    public static final int NAVIGATION_MORE=20;
    /**协议*/
    public static final int PROTOCOL=2;
    /**简介*/
    public static final int INTRO=0;
    /**可用优惠券*/
    public static final int COUPON_AVAILABLE=1;
    /**过期*/
    public static final int COUPON_EXPIRED=0;
    /** 分享页 */
    public static String WEB = "http://dev.example/down/share.html";
    /**
     * These share texts are not final, so they can be replaced at runtime before a share is built.
     */
    public static String WEB_TITLE = "欢迎来到皮皮鲁总动员";
    public static String WEB_LB = "听皮皮鲁讲故事";
    /** 评论回复标志*/
    public static final int sub_comment_num =-1;//默认值
    /**
     * Reply markers: -1 is the default, and 3 is above zero, which the inline comment gives as the
     * condition for expanding. 0 marks the expanded state. The three values differ, so one int
     * field can hold any of them.
     */
    public static final int sub_comment_num_default =3;//大于0才会展开
    public static final int sub_comment_num_no =0;//展开
}
