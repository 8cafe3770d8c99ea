/*
 * Holds the logged-in user's UserInfoBean, read as JSON from the shared-preferences key "key_user"
 * on first access. setUserInfo and clearUserInfo keep memory and storage in step, and being logged
 * in means the field is non-null.
 */
package com.zp.zptvstation.manager;

import com.zp.zptvstation.mvp.model.UserInfoBean;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.SharedPrefs;

public class UserInfoManager {

    public static UserInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final UserInfoManager INSTANCE
                = new UserInfoManager();
    }

    private UserInfoBean userInfo;

    public UserInfoManager() {
        String string = SharedPrefs.getPreferences().getString("key_user", null);
        this.userInfo = JsonUtils.fromJson(string, UserInfoBean.class);
    }

    public void clearUserInfo() {
        // The stored JSON is removed before the in-memory copy is cleared, so the next process
        // start also finds no user.
        SharedPrefs.removeKey("key_user").commit();
        this.userInfo = null;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public boolean isLoggedIn() {
        return userInfo != null;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        SharedPrefs.getEditor()
                .putString("key_user", JsonUtils.toJson(userInfo))
                .commit();
    }
}
