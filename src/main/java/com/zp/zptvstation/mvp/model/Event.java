/*
 * Defines integer event codes and a small message object that carries one code in what, plus two
 * int arguments and an Object payload. The codes fall into a 10001 to 10013 group and a 20001 to
 * 20007 group, and no two share a number.
 */
package com.zp.zptvstation.mvp.model;

public class Event {

    /* 全局广播事件 */
    public static final int GLOBAL_EVENT_LOGIN = 10001; //登录
    public static final int GLOBAL_EVENT_LOGOUT = 10002; //退出
    public static final int GLOBAL_EVENT_NETWORK_CHANGE = 10003; //网络变化

    public static final int GLOBAL_EVENT_DOWNLOAD_INIT = 10004; //下载可用
    public static final int GLOBAL_EVENT_DOWNLOAD_SUCCESS = 10005;//下载完成
    public static final int GLOBAL_EVENT_DOWNLOAD_REFRESH = 10006;//下载列表刷新
    public static final int GLOBAL_EVENT_DOWNLOAD_FAIL = 10007;//下载失败

    public static final int GLOBAL_EVENT_DOWNLOAD_PROCESSING = 10008; //下载进度

    public static final int GLOBAL_EVENT_PACKAGE_ADD = 10009; //加入大包
    public static final int GLOBAL_EVENT_PACKAGE_REMOVE = 10010;//移出大包

    public static final int GLOBAL_EVENT_SUBSCRIBE_ADD = 10011;//加入订阅
    public static final int GLOBAL_EVENT_SUBSCRIBE_REMOVE = 10012;//移出订阅
    public static final int GLOBAL_EVENT_SUBSCRIBE_REFRESH = 10013;//刷新订阅




    /*页面状态和个数发生变化*/
    public static final int DEL_COUNT = 20007;//删除计数变化

    /*页面状态改变*/
    public static final int PAGE_LIST_MODE = 20001;//普通模式
    public static final int PAGE_SELECT_MODE = 20002;//选中模式
    /**
     * These four codes have no label here; the numbers 20003 to 20006 continue the page-mode codes
     * above.
     */
    public static final int NEWS_DEL = 20003;
    public static final int VIDEO_DEL = 20004;
    public static final int NEWS_ALL = 20005;
    public static final int VIDEO_ALL = 20006;



    /* 事件类型 */
    public int what ;

    /**
     * arg1, arg2 and obj are public and start as 0, 0 and null. Only what is set by the
     * constructor, so callers fill in the rest directly.
     */
    public int arg1 ;
    public int arg2 ;
    public Object obj ;

    /**
     * Any int is accepted, and nothing checks it against the constants above.
     */
    public Event(int what){
        this.what = what;
    }
}
