/*
 * Static helpers that turn a type code, link id or content record into an Intent for one of the
 * app's screens and start it from the given Context. openByType and openModuleLink choose a list,
 * live, report-list, module or web screen. openNewsDetail and openDetailByVideoUrl choose between
 * the article and video detail screens. The two push helpers hand article targets to
 * openNewsDetail with the push flag set and send web targets to WebViewActivity. The class keeps
 * no state, so the methods can be called in any order.
 */
package com.zp.zptvstation.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.ui.activity.BrokeListActivity;
import com.zp.zptvstation.ui.activity.CommentDetailActivity;
import com.zp.zptvstation.ui.activity.LoginActivity;
import com.zp.zptvstation.ui.activity.ModualMoreActivity;
import com.zp.zptvstation.ui.activity.NewDetailActivity;
import com.zp.zptvstation.ui.activity.NewsAllListActivity;
import com.zp.zptvstation.ui.activity.VideoAllListActivity;
import com.zp.zptvstation.ui.activity.VideoDetailActivity;
import com.zp.zptvstation.ui.activity.WebViewActivity;
import com.zp.zptvstation.ui.activity.ZhiboActivity;

public class ActivityNavigator {

    /**
     * When lmType is 1, linkId picks the list: "1" and "3" open NewsAllListActivity with channelId
     * 1 or 3, and "2" opens VideoAllListActivity. lmType 2 opens the live screen, 3 opens
     * BrokeListActivity, and 5 opens a web page with url and name. Any other lmType, or any other
     * linkId under lmType 1, leaves intent null, so nothing starts. linkId must be non-null
     * because equals is called on it.
     */
    public static void openByType(Context context, int lmType, String linkId, String sublinkId, String url, String name) {
        Intent intent = null;

        if (lmType == 1) {
            if(linkId.equals(String.valueOf(1))){
                int categoryId = 0;
                // An empty or null sublinkId keeps categoryId at 0; "7" becomes categoryId 7.
                if(!TextUtils.isEmpty(sublinkId)) {
                    // Integer.valueOf throws NumberFormatException on non-numeric text, and the
                    // result is auto-unboxed into the int.
                    categoryId = Integer.valueOf(sublinkId);
                }
                intent = new Intent(context, NewsAllListActivity.class);
                intent.putExtra("needbar",true);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("channelId", 1);
            }else if(linkId.equals(String.valueOf(2))){
                int categoryId = 0;
                if(!TextUtils.isEmpty(sublinkId)) {
                    categoryId = Integer.valueOf(sublinkId);
                }
                // The video list is given a categoryId but no channelId extra.
                intent = new Intent(context, VideoAllListActivity.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("needbar",true);

            }else if (linkId.equals(String.valueOf(3))) { //频道
                int categoryId = 0;
                if(!TextUtils.isEmpty(sublinkId)) {
                    categoryId = Integer.valueOf(sublinkId);
                }
                intent = new Intent(context, NewsAllListActivity.class);
                intent.putExtra("needbar",true);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("channelId", 3);
            }

        } else if (lmType == 2) {//直播
            intent = new Intent(context, ZhiboActivity.class);
            intent.putExtra("needbar",true);
        } else if (lmType == 3) {//爆料
            intent = new Intent(context, BrokeListActivity.class);
        }
        else if(lmType == 5){
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("weburl", url);
            intent.putExtra("newtitle", name);
        }

        // Null when no branch matched, so unknown codes are silently ignored.
        if (intent != null) {
            context.startActivity(intent);
        }
    }


    /**
     * The receiver gets the comment id under "commentid" and whether it belongs to a report under
     * "isbroke".
     */
    public static void openCommentDetail(Context context, int id , boolean isBroke){
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("isbroke", isBroke);
        intent.putExtra("commentid",id);
        context.startActivity(intent);
    }



    /**
     * An activity is started for every pageStyle: only 2 opens VideoDetailActivity, while 1, 3 and
     * any other value open NewDetailActivity. FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing
     * instance of that activity in the task to the front instead of stacking a new one. That
     * instance then receives the new extras through onNewIntent.
     */
    public static void openNewsDetail(Context context, int pageStyle, int pageId, boolean isformpush) {
        Intent intent = null;

        if (pageStyle == 1) { //普通
            intent = new Intent(context, NewDetailActivity.class);
            intent.putExtra("newid", pageId);
            intent.putExtra("isformpush", isformpush);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } else if (pageStyle == 2) { //视频
            intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra("newid", pageId);
            intent.putExtra("isformpush", isformpush);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } else if (pageStyle == 3) {
            intent = new Intent(context, NewDetailActivity.class);
            intent.putExtra("newid", pageId);
            intent.putExtra("isformpush", isformpush);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        } else {
            intent = new Intent(context, NewDetailActivity.class);
            intent.putExtra("newid", pageId);
            intent.putExtra("isformpush", isformpush);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }


    /**
     * A non-empty videourl always opens VideoDetailActivity, whatever pageStyle is. Only pageId is
     * passed on, not the URL itself. An empty or null videourl falls back to the same pageStyle
     * mapping as openNewsDetail.
     */
    public static void openDetailByVideoUrl(Context context, int pageStyle, int pageId, boolean isformpush,String videourl) {
        Intent intent = null;
        if (!TextUtils.isEmpty(videourl)) {
            intent = new Intent(context, VideoDetailActivity.class);
            intent.putExtra("newid", pageId);
            intent.putExtra("isformpush", isformpush);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }else{
            if (pageStyle == 1) { //普通
                intent = new Intent(context, NewDetailActivity.class);
                intent.putExtra("newid", pageId);
                intent.putExtra("isformpush", isformpush);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            } else if (pageStyle == 2) { //视频
                intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("newid", pageId);
                intent.putExtra("isformpush", isformpush);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            } else if (pageStyle == 3) {
                intent = new Intent(context, NewDetailActivity.class);
                intent.putExtra("newid", pageId);
                intent.putExtra("isformpush", isformpush);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            } else {
                intent = new Intent(context, NewDetailActivity.class);
                intent.putExtra("newid", pageId);
                intent.putExtra("isformpush", isformpush);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intent);
            }

        }
    }

    public static void openLogin(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Dispatches on modualBean.getPageType() against the ModualBean page-type constants, with the
     * same list rules as openByType. Here, though, an unrecognised linkId still opens
     * NewsAllListActivity, using the linkId itself as channelId. Module pages pass typeId to
     * ModualMoreActivity, and link pages pass url and name to WebViewActivity.
     */
    public static void openModuleLink(Context context, ModualBean modualBean) {

        Intent intent = null;

        if (modualBean.getPageType() == ModualBean.PAGETYPE_ARTICAL) { //新闻
            if(modualBean.getLinkId().equals(String.valueOf(1))){ // 新闻
                int categoryId = 0;
                if(!TextUtils.isEmpty(modualBean.getSubLinkId())) {
                    categoryId = Integer.valueOf(modualBean.getSubLinkId());
                }
                intent = new Intent(context, NewsAllListActivity.class);
                intent.putExtra("needbar",true);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("channelId",1);
            }else if(modualBean.getLinkId().equals(String.valueOf(2))){// 视频
                int categoryId = 0;
                if(!TextUtils.isEmpty(modualBean.getSubLinkId())) {
                    categoryId = Integer.valueOf(modualBean.getSubLinkId());
                }
                intent = new Intent(context, VideoAllListActivity.class);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("needbar",true);
            }else if(modualBean.getLinkId().equals(String.valueOf(3))){ // 频道
                int categoryId = 0;
                if(!TextUtils.isEmpty(modualBean.getSubLinkId())) {
                    categoryId = Integer.valueOf(modualBean.getSubLinkId());
                }
                intent = new Intent(context, NewsAllListActivity.class);
                intent.putExtra("needbar",true);
                intent.putExtra("categoryId", categoryId);
                intent.putExtra("channelId",3);
            }else{// 频道
                int categoryId = 0;
                if(!TextUtils.isEmpty(modualBean.getSubLinkId())) {
                    categoryId = Integer.valueOf(modualBean.getSubLinkId());
                }
                intent = new Intent(context, NewsAllListActivity.class);
                intent.putExtra("needbar",true);
                intent.putExtra("categoryId", categoryId);
                // For example, linkId "5" gives channelId 5. A non-numeric linkId throws
                // NumberFormatException here.
                intent.putExtra("channelId", Integer.valueOf(modualBean.getLinkId()));
            }

        } else if (modualBean.getPageType() == ModualBean.PAGETYPE_ZHIBO) {
            // An empty or null linkId leaves liveId at 0, so needchange is not added.
            int liveId = 0;
            if (!TextUtils.isEmpty(modualBean.getLinkId())) {
                liveId = Integer.valueOf(modualBean.getLinkId());
            }

            intent = new Intent(context, ZhiboActivity.class);
            intent.putExtra("needbar",true);
            // Only liveId 2 adds the needchange extra; every live id still opens ZhiboActivity.
            if(liveId == 2){
                intent.putExtra("needchange",true);
            }
        } else if (modualBean.getPageType() == ModualBean.PAGETYPE_BROKE) {
            intent = new Intent(context, BrokeListActivity.class);
        } else if (modualBean.getPageType() == ModualBean.PAGETYPE_MODUAL) { //展开更多
            intent = new Intent(context, ModualMoreActivity.class);
            intent.putExtra("typeid", modualBean.getTypeId());
        }
        else if(modualBean.getPageType() == ModualBean.PAGETYPE_LINK){ //超链接
            intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("weburl", modualBean.getUrl());
            intent.putExtra("newtitle", modualBean.getName());
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * pageType 1 delegates to openNewsDetail with isformpush true, and pageType 2 opens the web
     * page without any push extra. Other values start nothing.
     */
    public static void openPushTarget(Context context, int pageType, int pageStyle, int pageId, String weburl, String webtitle) {
        if (pageType == 1) {
            openNewsDetail(context,pageStyle,pageId,true);
        } else if (pageType == 2) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("weburl", weburl);
            intent.putExtra("newtitle", webtitle);
            context.startActivity(intent);
        }

    }

    public static void openPushWebTarget(Context context, int pageType, int pageStyle, int pageId, String weburl, String webtitle) {
        if (pageType == 1) {
            openNewsDetail(context,pageStyle,pageId,true);
        } else if (pageType == 2) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("weburl", weburl);
            intent.putExtra("newtitle", webtitle);
            // The only difference from openPushTarget is this extra, which tells WebViewActivity
            // it was opened from a push.
            intent.putExtra("isformpush", true);
            context.startActivity(intent);
        }

    }

}
