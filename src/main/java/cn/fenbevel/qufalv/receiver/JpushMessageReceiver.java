/*
 * Handles push callbacks from the JPush SDK and does real work only while a non-empty token is
 * stored in the app's SharedPreferences; the account type, 1 or 2, is read from the same place on
 * each call. When a notification arrives, it may set the launcher badge count and posts badge
 * events on RxBus, chosen by account type and the extras' "push_type". When a notification is
 * opened, it starts the matching screen, sometimes with a "page_index" extra. On registration it
 * sends the registration id to the server with the token; the other callbacks only log or defer to
 * the superclass.
 */
package cn.fenbevel.qufalv.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFiveOrderActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourPraiseActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabFourReplyActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourCommentActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFourPraiseActivity;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerBadgeEvent;
import cn.fenbevel.qufalv.eventbean.LawyerRightBadgeEvent;
import cn.fenbevel.qufalv.eventbean.UserBadgeEvent;
import cn.fenbevel.qufalv.eventbean.UserRightBadgeEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatApiClient;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONObject;

public class JpushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    /**
     * Custom messages are logged and passed to processCustomMessage.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    /**
     * Runs when a notification is tapped and picks the target screen from the stored account type
     * and the notification's push_type.
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        //点击通知后跳转相应页面
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing type reads as 0, which matches neither branch below, so nothing opens.
        int type = sharedPreferences.getInt("type", 0); //1-普通用户，2-认证律师
        String token = sharedPreferences.getString("token", "");
        // Without a stored token, the tap opens no screen from here.
        if (token.equals("")) {
            return;
        }
        // Everything below runs inside a catch-all, so a missing or malformed extras string, or a
        // failure to start an activity, is dropped with no log and no screen opens.
        try {
            String extra = notificationMessage.notificationExtras;
            JSONObject extrasObject = new JSONObject(extra);
            Log.e("TAG", "extrasObject === " + new Gson().toJson(extrasObject));
            //推送类型：1-律师抢单，2-【帖子】评论，3-【帖子】回复，4-【帖子】点赞，5-【帖子】点踩，6-【订单】加急，7-【订单】被拨打，8-订单已被接单
            int push_type = extrasObject.optInt("push_type", 0);
            //小红点
            extrasObject.optInt("badge", 0);
             // For account type 1, only push types 3, 4, 5 and 8 open a screen; any other value is
             // ignored.
             if (type == 1) { /** 普通用户类型 */
                 if (push_type == 3) { //【帖子】回复
                     Intent intent = new Intent(context, UserTabFourCommentActivity.class);
                     // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                     // needed to start one. CLEAR_TOP reuses an existing instance in the task by
                     // finishing the activities above it.
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 4) { //【帖子】点赞
                     Intent intent = new Intent(context, UserTabFourPraiseActivity.class);

                     Bundle bundle = new Bundle();
                     // Likes (4) and dislikes (5) open the same screen; page_index 0 or 1 picks
                     // the tab it opens on.
                     bundle.putInt("page_index", 0);

                     intent.putExtras(bundle);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 5) { //【帖子】点踩
                     Intent intent = new Intent(context, UserTabFourPraiseActivity.class);

                     Bundle bundle = new Bundle();
                     bundle.putInt("page_index", 1);

                     intent.putExtras(bundle);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 8) { //已被接单
                     Intent intent = new Intent(context, UserTabActivity.class);
                     // putExtra here and the Bundle used in the other branches both end up as an
                     // int extra named "page_index"; here it is 4, passed to the tab activity.
                     intent.putExtra("page_index", 4);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 }
            } else if (type == 2) { /** 认证律师类型 */
                 // For account type 2, types 1 and 6 both open the order screen, at page_index 2
                 // and 0. Types 2 and 3 open the comment and reply screens, 4 and 5 open the
                 // praise screen as for users, and 8 opens the lawyer tab activity at page_index
                 // 4. Type 7 and any other value open nothing.
                 if (push_type == 1) { //抢单
                     Intent intent = new Intent(context, LawyerTabFiveOrderActivity.class);
                     Bundle bundle = new Bundle();
                     bundle.putInt("page_index", 2);
                     intent.putExtras(bundle);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 2) { //【帖子】评论
                     Intent intent = new Intent(context, LawyerTabFourCommentActivity.class);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 3) { //【帖子】回复
                     Intent intent = new Intent(context, LawyerTabFourReplyActivity.class);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 4) { //【帖子】点赞
                     Intent intent = new Intent(context, LawyerTabFourPraiseActivity.class);

                     Bundle bundle = new Bundle();
                     bundle.putInt("page_index", 0);

                     intent.putExtras(bundle);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 5) { //【帖子】点踩
                     Intent intent = new Intent(context, LawyerTabFourPraiseActivity.class);

                     Bundle bundle = new Bundle();
                     bundle.putInt("page_index", 1);

                     intent.putExtras(bundle);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 6) { //【订单】加急
                     Intent intent = new Intent(context, LawyerTabFiveOrderActivity.class);
                     Bundle bundle = new Bundle();
                     bundle.putInt("page_index", 0);
                     intent.putExtras(bundle);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 } else if (push_type == 8) { //已被接单
                     Intent intent = new Intent(context, LawyerTabActivity.class);
                     intent.putExtra("page_index", 4);
                     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                     context.startActivity(intent);
                 }
            }
        } catch (Throwable tx) {}
    }

    /**
     * Only logs which action button was tapped, keyed by the action extra; a missing extra returns
     * after a debug line.
     */
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (null == nActionExtra) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Each known extra value logs its own line, and any other value logs a default line.
        if ("my_extra1".equals(nActionExtra)) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if ("my_extra2".equals(nActionExtra)) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if ("my_extra3".equals(nActionExtra)) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * Runs when a notification is shown; it updates badge state and opens nothing.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        //通知到达时更新角标
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        int type = sharedPreferences.getInt("type", 0); //1-普通用户，2-认证律师
        String token = sharedPreferences.getString("token", "");
        if (token.equals("")) {
            return;
        }
        // A failure anywhere below, from parsing the extras to posting events, is swallowed
        // without logging, so no badge change happens from that point on.
        try {
            String extra = notificationMessage.notificationExtras;
            JSONObject extrasObject = new JSONObject(extra);
            //推送类型：1-律师抢单，2-【帖子】评论，3-【帖子】回复，4-【帖子】点赞，5-【帖子】点踩，6-【订单】加急，7-【订单】被拨打，8-订单已被接单
            int push_type = extrasObject.optInt("push_type", 0);
            //小红点
            int badge = extrasObject.optInt("badge", 0);
            // Only a positive badge count is written to the launcher icon; 0 or a missing value
            // leaves the current count unchanged.
            if (badge > 0) {
                JPushInterface.setBadgeNumber(context, badge);
            }
            // For account type 1, only push_type 3 posts anything: a UserBadgeEvent whose third
            // value is 1 and a UserRightBadgeEvent whose second value is 1, with all other values
            // 0.
            if (type == 1) { /** 普通用户类型 */
                if (push_type == 3) { //【帖子】回复
                    int badge_1 = 0, badge_2 = 0, badge_3 = 1, badge_4 = 0, badge_5 = 0;
                    UserBadgeEvent event = new UserBadgeEvent(badge_1, badge_2, badge_3, badge_4, badge_5);
                    RxBus.getInstance().post(event);

                    int badge_right_1 = 0, badge_right_2 = 1, badge_right_3 = 0, badge_right_4 = 0;
                    UserRightBadgeEvent rightEvent = new UserRightBadgeEvent(badge_right_1, badge_right_2, badge_right_3, badge_right_4);
                    RxBus.getInstance().post(rightEvent);
                }
            } else if (type == 2) { /** 认证律师类型 */
                // Type 1 posts no event for this account type, and neither do types 6, 7 or 8.
                if (push_type == 1) {
                    //不处理
                } else if (push_type == 2) { //【帖子】评论
                    // Each case below sets one of LawyerBadgeEvent's nine values and one of
                    // LawyerRightBadgeEvent's eight to 1. Comment sets the 3rd and 2nd, and reply
                    // sets the 5th and 4th. Like and dislike both set the 7th and 6th, so
                    // subscribers cannot tell those two apart.
                    int badge_1 = 0, badge_2 = 0, badge_3 = 1, badge_4 = 0, badge_5 = 0, badge_6 = 0, badge_7 = 0, badge_8 = 0, badge_9 = 0;
                    LawyerBadgeEvent event = new LawyerBadgeEvent(badge_1, badge_2, badge_3, badge_4, badge_5, badge_6, badge_7, badge_8, badge_9);
                    RxBus.getInstance().post(event);

                    int badge_right_1 = 0, badge_right_2 = 1, badge_right_3 = 0, badge_right_4 = 0, badge_right_5 = 0, badge_right_6 = 0, badge_right_7 = 0, badge_right_8 = 0;
                    LawyerRightBadgeEvent rightEvent = new LawyerRightBadgeEvent(badge_right_1, badge_right_2, badge_right_3, badge_right_4, badge_right_5, badge_right_6, badge_right_7, badge_right_8);
                    RxBus.getInstance().post(rightEvent);
                } else if (push_type == 3) { //【帖子】回复
                    int badge_1 = 0, badge_2 = 0, badge_3 = 0, badge_4 = 0, badge_5 = 1, badge_6 = 0, badge_7 = 0, badge_8 = 0, badge_9 = 0;
                    LawyerBadgeEvent event = new LawyerBadgeEvent(badge_1, badge_2, badge_3, badge_4, badge_5, badge_6, badge_7, badge_8, badge_9);
                    RxBus.getInstance().post(event);

                    int badge_right_1 = 0, badge_right_2 = 0, badge_right_3 = 0, badge_right_4 = 1, badge_right_5 = 0, badge_right_6 = 0, badge_right_7 = 0, badge_right_8 = 0;
                    LawyerRightBadgeEvent rightEvent = new LawyerRightBadgeEvent(badge_right_1, badge_right_2, badge_right_3, badge_right_4, badge_right_5, badge_right_6, badge_right_7, badge_right_8);
                    RxBus.getInstance().post(rightEvent);
                } else if (push_type == 4) { //【帖子】点赞
                    int badge_1 = 0, badge_2 = 0, badge_3 = 0, badge_4 = 0, badge_5 = 0, badge_6 = 0, badge_7 = 1, badge_8 = 0, badge_9 = 0;
                    LawyerBadgeEvent event = new LawyerBadgeEvent(badge_1, badge_2, badge_3, badge_4, badge_5, badge_6, badge_7, badge_8, badge_9);
                    RxBus.getInstance().post(event);

                    int badge_right_1 = 0, badge_right_2 = 0, badge_right_3 = 0, badge_right_4 = 0, badge_right_5 = 0, badge_right_6 = 1, badge_right_7 = 0, badge_right_8 = 0;
                    LawyerRightBadgeEvent rightEvent = new LawyerRightBadgeEvent(badge_right_1, badge_right_2, badge_right_3, badge_right_4, badge_right_5, badge_right_6, badge_right_7, badge_right_8);
                    RxBus.getInstance().post(rightEvent);
                } else if (push_type == 5) { //【帖子】点踩
                    int badge_1 = 0, badge_2 = 0, badge_3 = 0, badge_4 = 0, badge_5 = 0, badge_6 = 0, badge_7 = 1, badge_8 = 0, badge_9 = 0;
                    LawyerBadgeEvent event = new LawyerBadgeEvent(badge_1, badge_2, badge_3, badge_4, badge_5, badge_6, badge_7, badge_8, badge_9);
                    RxBus.getInstance().post(event);

                    int badge_right_1 = 0, badge_right_2 = 0, badge_right_3 = 0, badge_right_4 = 0, badge_right_5 = 0, badge_right_6 = 1, badge_right_7 = 0, badge_right_8 = 0;
                    LawyerRightBadgeEvent rightEvent = new LawyerRightBadgeEvent(badge_right_1, badge_right_2, badge_right_3, badge_right_4, badge_right_5, badge_right_6, badge_right_7, badge_right_8);
                    RxBus.getInstance().post(rightEvent);
                }
            }
        } catch (Throwable tx) {}
    }

    /**
     * Dismissed notifications are only logged.
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    /**
     * Sends the registration id to the server only when both a token and a non-empty id are
     * present. If no token is stored yet, this callback does not send the id later.
     */
    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        SharedPreferences sharedPreferences = context.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        if (token.isEmpty() || registrationId == null || registrationId.isEmpty()) {
            return;
        }
        //向服务器更新设置JPush registrationId
        ChatApiClient.updateRegistrationId(token, registrationId, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                //成功/失败都不作处理
            }
            @Override
            public void onError(ApiException e) {
                //成功/失败都不作处理
            }
        });
    }

    /**
     * Connection changes are only logged.
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    /**
     * Command results are only logged.
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * Tag, alias and mobile-number results go straight to the superclass, with nothing handled
     * here.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * After the superclass runs, logs whether notifications are enabled and the source value the
     * SDK reports.
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    private void processCustomMessage(Context context, CustomMessage customMessage) {
    }

}
