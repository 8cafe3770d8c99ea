/*
 * Receives push-service broadcasts, logs each one with its extras, and turns an opened
 * notification into a screen launch. onReceive renders the extras for the log, then matches the
 * intent action against fixed action strings. Only the opened-notification branch does more than
 * log: handleNotificationOpened parses the extra JSON and passes its type, channel, entity, url
 * and title to ActivityNavigator.openPushWebTarget. Any exception raised during handling is caught
 * and logged, so a malformed payload never leaves the receiver.
 */
package com.zp.zptvstation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zp.zptvstation.util.ActivityNavigator;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // One try wraps all the work, so a failure while rendering extras or inside any branch is
        // logged by the catch at the end and stops handling of that broadcast.
        try {
                Bundle bundle = intent.getExtras();
                // The extras are rendered before the action is examined, so even unhandled actions
                // leave a log of their payload.
                Logger.d("MyReceiver", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

                // Each test calls equals on the literal, so a null action matches nothing and
                // falls through to the final else instead of throwing.
                if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                    String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                    Logger.d("MyReceiver", "[MyReceiver] 接收Registration Id : " + regId);

                } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                    Logger.d("MyReceiver", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                    Logger.d("MyReceiver", "[MyReceiver] 接收到推送下来的通知");
                    // getInt returns 0 when the ID key is absent.
                    int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                    Logger.d("MyReceiver", "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

                } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                    Logger.d("MyReceiver", "[MyReceiver] 用户点击打开了通知");
                    handleNotificationOpened(context, bundle);

                } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                    Logger.d("MyReceiver", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

                } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                    // Read from the intent rather than the bundle, defaulting to false when the
                    // extra is missing.
                    boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                    Logger.w("MyReceiver", "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
                } else {
                    Logger.d("MyReceiver", "[MyReceiver] Unhandled intent - " + intent.getAction());
                }
            } catch (Exception e){
                Logger.e(e, "MyReceiver");
            }

    }

    /**
     * Finds the extra-JSON key, parses it, then parses its "data" member as a second JSON text and
     * opens the target it describes. For example, {"data":"{\"type\":\"2\",\"channelid\":7}"}
     * gives type 2, channelid 7, and 0 for the missing entityId. A missing or empty extra is
     * skipped, and a JSON error is logged so nothing opens. A missing "type" makes Integer.valueOf
     * throw NumberFormatException, which is not a JSONException and so reaches the catch in
     * onReceive.
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        Set<String> keys = bundle.keySet();
        // Bundle keys are unique and only one key is acted on, so at most one launch happens per
        // broadcast.
        for(String key : keys){
            if (key.equals("cn.jpush.android.EXTRA")) {
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                if(TextUtils.isEmpty(extras)) {
                    continue;
                } else {
                    try {
                        // optString gives an empty string when "data" is absent, and parsing that
                        // empty string throws the JSONException caught below.
                        String data = new JSONObject(bundle.getString("cn.jpush.android.EXTRA")).optString("data");
                        JSONObject jsonObject = new JSONObject(data.toString());
                        // A receiver is no activity: the screens it opens start in a task.
                        Context launcher = new ContextWrapper(context) {
                            @Override
                            public void startActivity(Intent intent) {
                                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        };
                        // type arrives as a string and is converted here, while channelid and
                        // entityId go through optInt, which yields 0 when they are missing.
                        ActivityNavigator.openPushWebTarget(launcher,
                                Integer.valueOf(jsonObject.optString("type")),
                                jsonObject.optInt("channelid"),
                                jsonObject.optInt("entityId"),
                                jsonObject.optString("url"),
                                jsonObject.optString("title"));
                    } catch (JSONException e) {
                        Logger.e("MyReceiver", "Get message extra JSON error!");
                    }

                }

            }
        }
    }


    // 打印所有的 intent extra 数据
    private static String extrasToString(Bundle bundle) {
        // Builds one "\nkey:…, value:…" line per bundle key. The getter is chosen by key because
        // the notification ID is an int and the connection flag is a boolean; every other key is
        // read with getString.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra gets its own info log and adds nothing to the result.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i("MyReceiver", "This message has no Extra data");
                    continue;
                }

                try {
                    // The extra is expanded one level, so each top-level member becomes its own
                    // line under the extra key. For example, {"a":1,"b":"x"} gives "value: [a -
                    // 1]" and "value: [b - x]"; nested objects appear as their JSON text.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Logger.e("MyReceiver", "Get message extra JSON error!");
                }

            } else {
                // getString returns null for a key holding a value of another type, so such values
                // show as "null" here.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
