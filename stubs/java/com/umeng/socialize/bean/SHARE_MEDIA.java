// Stand-in for the Umeng share SDK's platform names: only the platforms the app offers, each with the word its share board shows.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), WEIXIN_CIRCLE("微信朋友圈"), QQ("QQ");

    public final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }
}
