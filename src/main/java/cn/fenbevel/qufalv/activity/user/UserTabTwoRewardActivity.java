/*
 * Lets the user pay the reward amount passed in by the launching intent, choosing WeChat (paytype
 * 1, the starting value) or Alipay (paytype 2). Pressing the button sends two requests in a chain:
 * createRewardOrder returns an order id, then pay returns the payment parameters, which go to the
 * chosen payment SDK. Alipay results come back through a Handler on the creating thread, and a
 * success status closes the screen. For WeChat the screen closes when an RxBus UserPayEvent of
 * type "user_two_reward" arrives, the same tag sent as extData on the WeChat request. The event
 * subscription is held in compositeDisposable and handed to RxBus when the screen is destroyed.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabTwoRewardBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserPayEvent;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.WechatUtil;

import com.alipay.sdk.app.PayTask;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabTwoRewardActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabTwoRewardBinding binding;

    /**
     * Set only by onClick, to 1 for the WeChat row and 2 for the Alipay row, and sent as pay_type
     * on both requests; starting at 1 means WeChat is used unless the Alipay row is tapped.
     */
    private int paytype = 1;
    private IWXAPI iwxapi;
    private CompositeDisposable compositeDisposable;

    private Handler handler;
    /**
     * Marks Alipay result messages so handleMessage reacts to them and to no other message.
     */
    private static int ALIPAY_FLAG = 1;

    /**
     * Filled from the intent extras in setComponentView and sent unchanged as posts_id,
     * reward_price_id and total_price when the order is created.
     */
    private int postId = 0;
    private int priceId = 0;
    private double rewardPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabTwoRewardBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // setComponentView must run first: it creates compositeDisposable, which the subscriber in
        // initRxBus adds its Disposable to in onSubscribe.
        setComponentView();
        initRxBus();
    }

    private void setComponentView() {
        // Bundle getters return 0 or 0.0 for a missing key, so an intent without these extras
        // still shows and submits a zero amount.
        Bundle bundle = getIntent().getExtras();
        postId = bundle.getInt("post_id");
        priceId = bundle.getInt("price_id");
        rewardPrice = bundle.getDouble("reward_price");
        binding.money.setText(String.valueOf(rewardPrice));

        compositeDisposable = new CompositeDisposable();
        // Bound to the looper of the thread running onCreate, so results posted from the Alipay
        // worker thread are handled on that thread, where toasts and finish are called.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Only the resultStatus entry of the SDK map is read: 9000 shows the success text
                // and closes the screen, while 4000, 8000 and 6001 only show a toast and leave the
                // screen open to try again. Any other status shows nothing.
                if (msg.what == ALIPAY_FLAG) {
                    @SuppressWarnings("unchecked") Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MToast.makeTextShort(UserTabTwoRewardActivity.this, "支付成功");
                        finish();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        MToast.makeTextShort(UserTabTwoRewardActivity.this, "支付失败");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        MToast.makeTextShort(UserTabTwoRewardActivity.this, "正在处理中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        MToast.makeTextShort(UserTabTwoRewardActivity.this, "支付已取消");
                    }
                }
            }
        };
        // Registered once per screen with the app id; submit uses it to check the installed
        // WeChat, and startWechatPay sends the payment request through it.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(Constant.WECHAT_APPID);

        binding.backImage.setOnClickListener(this);
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void initRxBus() {
        RxBus.getInstance()
                .toObservable(UserPayEvent.class)
                .subscribe(new Observer<UserPayEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserPayEvent event) {
                        // Only this type closes the screen; events of any other type are received
                        // and ignored.
                        if (event.getType().equals("user_two_reward")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void submit() {
        // Checks run in order and stop at the first failure; Alipay (paytype 2) skips both WeChat
        // checks and goes straight to the request.
        if (paytype == 0) {
            MToast.makeTextShort(UserTabTwoRewardActivity.this, "支付方式错误");
        } else if (paytype == 1 && !iwxapi.isWXAppInstalled()) {
            MToast.makeTextShort(UserTabTwoRewardActivity.this, "手机未安装微信");
        } else if (paytype == 1 && !(iwxapi.getWXAppSupportAPI() >= 570425345)) {
            // 570425345: lowest WeChat SDK API level that supports payment
            MToast.makeTextShort(UserTabTwoRewardActivity.this, "微信版本不支持支付");
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            // An empty string when no token is stored; it is still sent as the header.
            final String token = sharedPreferences.getString("token", "");

            // This dialog stays open across both requests and is dismissed by whichever callback
            // ends the flow: a failure branch here, or either callback in pay.
            MProgressDialog.showProgress(UserTabTwoRewardActivity.this, getString(R.string.app_request));
            EasyHttp.post("/api/order/createRewardOrder")
                    .params("posts_id", String.valueOf(postId))
                    .params("pay_type", String.valueOf(paytype))
                    .params("reward_price_id", String.valueOf(priceId))
                    .params("total_price", String.valueOf(rewardPrice))
                    .params("source", String.valueOf(1))
                    .headers("token", token)
                    .cacheKey(this.getClass().getSimpleName())
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            if (MProgressDialog.isShowing()) {
                                MProgressDialog.dismissProgress();
                            }
                            MToast.makeTextShort(UserTabTwoRewardActivity.this, getString(R.string.app_request_fail));
                        }

                        @Override
                        public void onSuccess(String s) {
                            try {
                                JSONObject jsonObject1 = new JSONObject(s);
                                // Code 1 is success; any other code shows the server's msg. A
                                // reply missing code, msg or data.order_id throws JSONException,
                                // which dismisses the dialog and prints the trace without a toast.
                                int code = jsonObject1.getInt("code");
                                String msg = jsonObject1.getString("msg");
                                if (code == 1) {
                                    JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                                    String orderId = jsonObject2.getString("order_id");
                                    // the progress dialog stays up until the pay request finishes
                                    pay(orderId);
                                } else {
                                    if (MProgressDialog.isShowing()) {
                                        MProgressDialog.dismissProgress();
                                    }
                                    MToast.makeTextShort(UserTabTwoRewardActivity.this, msg);
                                }
                            } catch (JSONException e) {
                                if (MProgressDialog.isShowing()) {
                                    MProgressDialog.dismissProgress();
                                }
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Second request, sent with order_type 3. On success the shape of data depends on paytype: for
     * WeChat it is an orderInfo object holding the signing fields, and for Alipay it is a string
     * handed to the SDK unchanged.
     */
    public void pay(String orderId) {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        final String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/pay/pay")
                .params("order_id", orderId)
                .params("pay_type", String.valueOf(paytype))
                .params("order_type", String.valueOf(3))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabTwoRewardActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Dismissed before parsing because this is the last network call; after
                        // it, the flow waits on the payment app.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject1 = new JSONObject(s);
                            int code = jsonObject1.getInt("code");
                            String msg = jsonObject1.getString("msg");
                            if (code == 1) {
                                if (paytype == 1) {
                                    JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                                    JSONObject jsonObject3 = jsonObject2.getJSONObject("orderInfo");
                                    String appid = jsonObject3.getString("appid");
                                    String partnerid = jsonObject3.getString("partnerid");
                                    String prepayid = jsonObject3.getString("prepayid");
                                    String pack = jsonObject3.getString("package");
                                    String noncestr = jsonObject3.getString("noncestr");
                                    // Read as an int here and turned back into a string when set
                                    // on the PayReq.
                                    int timestamp = jsonObject3.getInt("timestamp");
                                    // The same string initRxBus filters on in onNext.
                                    String extData = "user_two_reward";

                                    startWechatPay(appid, partnerid, prepayid, pack, noncestr, timestamp, extData);
                                } else if (paytype == 2) {
                                    String info = jsonObject1.getString("data");
                                    startAlipay(info);
                                }
                            } else {
                                MToast.makeTextShort(UserTabTwoRewardActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MToast.makeTextShort(UserTabTwoRewardActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    private void startWechatPay(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, int timeStamp, String extData) {
        // The sign is computed locally by WechatUtil from the six server fields and sent with them
        // on the request.
        String sign = WechatUtil.wechatSign(appId, partnerId, prepayId, packageValue, nonceStr, timeStamp);

        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = packageValue;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = String.valueOf(timeStamp);
        payReq.sign = sign;
        payReq.extData = extData;

        // sendReq only hands the request to WeChat; its result does not come back here.
        iwxapi.sendReq(payReq);
    }

    private void startAlipay(String info) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(UserTabTwoRewardActivity.this);
                // payV2 blocks until the payment UI returns a result map, which is why it runs on
                // payThread rather than the UI thread.
                Map<String, String> result = alipay.payV2(info, true);

                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                // Sends the result back to handleMessage on the Handler's thread.
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onClick(View view) {
        // Row taps only swap the two check icons and set paytype; only the button starts a
        // payment.
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.wechatParent) {
            binding.wechatCheck.setImageResource(R.drawable.icon_checked);
            binding.alipayCheck.setImageResource(R.drawable.icon_check);
            paytype = 1;
        } else if (id == R.id.alipayParent) {
            binding.wechatCheck.setImageResource(R.drawable.icon_check);
            binding.alipayCheck.setImageResource(R.drawable.icon_checked);
            paytype = 2;
        } else if (id == R.id.button) {
            submit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // compositeDisposable holds the UserPayEvent subscription added in onSubscribe, and it is
        // handed to RxBus.rxBusUnbund here as the screen is destroyed.
        RxBus.rxBusUnbund(compositeDisposable);
    }
}
