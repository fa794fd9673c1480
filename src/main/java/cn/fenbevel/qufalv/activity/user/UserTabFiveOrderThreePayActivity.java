/*
 * Pays an existing order through WeChat Pay or Alipay and closes with result code 5030 once
 * payment succeeds. setComponentView reads order_id and order_money, shows the amount, creates the
 * main-thread Handler and registers the WeChat API; initRxBus then subscribes for payment events.
 * Choosing a row in onClick sets paytype, and the button calls pay, which asks the server for
 * payment data and hands it to startWechatPay or startAlipay. A WeChat result returns through
 * RxBus as a UserPayEvent whose type matches the extData sent with the request. An Alipay result
 * returns through the Handler.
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

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderThreePayBinding;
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

public class UserTabFiveOrderThreePayActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFiveOrderThreePayBinding binding;

    /**
     * setComponentView must create this before initRxBus runs, because onSubscribe adds the
     * subscription to it. onDestroy hands it back to RxBus.
     */
    private CompositeDisposable compositeDisposable; //事件处理
    /**
     * Built on the looper of the thread running onCreate, which is the main thread. This lets the
     * Alipay result sent from the worker thread be handled where toasts, setResult and finish may
     * be called.
     */
    private Handler handler;
    private IWXAPI iwxapi;
    /**
     * The Message.what tag that marks a message as an Alipay result in handleMessage.
     */
    private static int ALIPAY_FLAG = 1;

    private int paytype = 1; //1：微信，2：支付宝

    private int goodId = 0;
    private double goodPrice = 0;
    private int orderId = 0;
    /**
     * Displayed only. pay sends order_id, pay_type and order_type but not this amount.
     */
    private double orderMoney = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityUserTabFiveOrderThreePayBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setComponentView();

        initRxBus();

    }

    private void setComponentView() {

        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getInt("order_id");
        orderMoney = bundle.getDouble("order_money");

        // String.valueOf on a double shows a decimal part, e.g. an amount of 50 is shown as
        // "50.0".
        binding.money.setText(String.valueOf(orderMoney));

        compositeDisposable = new CompositeDisposable();
        handler = new Handler(Looper.myLooper()) {

            @Override

            public void handleMessage(Message msg) {

                // Messages with any other what value are ignored.
                if (msg.what == ALIPAY_FLAG) {

                    @SuppressWarnings("unchecked")

                    Map<String, String> result = (Map<String, String>) msg.obj;

                    // TextUtils.equals also accepts a null status, which then matches none of the
                    // branches.
                    String resultStatus = result.get("resultStatus");

                    // 9000 is the only status treated as success. 4000, 8000 and 6001 each show a
                    // toast and leave the screen open, and any other status does nothing.
                    if (TextUtils.equals(resultStatus, "9000")) {

                        MToast.makeTextShort(UserTabFiveOrderThreePayActivity.this, "支付成功");

                        setResult(5030);
                        finish();


                    }else if (TextUtils.equals(resultStatus, "4000")) {

                        MToast.makeTextShort(UserTabFiveOrderThreePayActivity.this, "支付失败");

                    }else if (TextUtils.equals(resultStatus, "8000")){

                        MToast.makeTextShort(UserTabFiveOrderThreePayActivity.this, "正在处理中");

                    }else if (TextUtils.equals(resultStatus, "6001")) {

                        MToast.makeTextShort(UserTabFiveOrderThreePayActivity.this, "支付已取消");

                    }

                }

            }

        };

        // Registered once here and reused by startWechatPay for every WeChat request.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(Constant.WECHAT_APPID);

        binding.backImage.setOnClickListener(this);
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);

    }

    private void initRxBus(){

        // Only events whose type equals the extData string passed to startWechatPay close the
        // screen. Other UserPayEvents are ignored.
        RxBus.getInstance().toObservable(UserPayEvent.class).subscribe(new Observer<UserPayEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UserPayEvent event) {

                if(event.getType().equals("user_five_order_three_pay")){

                    MToast.makeTextShort(UserTabFiveOrderThreePayActivity.this, "支付成功");

                    setResult(5030);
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

    /**
     * 请求支付订单
     */
    public void pay(){

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // Captures the choice at request time, so switching rows while the request is in flight
        // does not change which branch parses the response.
        final int requestPaytype = paytype;

        // order_type is always "2", and pay_type is "1" for WeChat or "2" for Alipay. E.g. WeChat
        // on order 12 posts order_id=12, pay_type=1, order_type=2.
        EasyHttp.post("/api/pay/pay")
                .params("order_id", String.valueOf(orderId))
                .params("pay_type", String.valueOf(paytype))
                .params("order_type", String.valueOf(2))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserTabFiveOrderThreePayActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {

                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject jsonObject = new JSONObject(s);

                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // A code other than 1 shows the server's msg and starts no payment. A
                            // requestPaytype other than 1 or 2 also starts nothing.
                            if(code == 1){

                                if(requestPaytype == 1){

                                    // For WeChat, data is an object whose orderInfo holds the six
                                    // values the SDK request needs. A missing one raises
                                    // JSONException, which leads to the generic failure toast.
                                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                                    JSONObject orderInfoJsonObject = dataJsonObject.getJSONObject("orderInfo");

                                    String appid = orderInfoJsonObject.getString("appid");
                                    String partnerid = orderInfoJsonObject.getString("partnerid");
                                    String prepayid = orderInfoJsonObject.getString("prepayid");
                                    String pkg = orderInfoJsonObject.getString("package");
                                    String noncestr = orderInfoJsonObject.getString("noncestr");
                                    int timestamp = orderInfoJsonObject.getInt("timestamp");

                                    startWechatPay(appid, partnerid, prepayid, pkg, noncestr, timestamp, "user_five_order_three_pay");

                                }else if(requestPaytype == 2){

                                    // For Alipay, data is read as a string and passed unchanged to
                                    // PayTask as the order info.
                                    String alipay = jsonObject.getString("data");
                                    startAlipay(alipay);

                                }

                            }else{

                                MToast.makeTextShort(UserTabFiveOrderThreePayActivity.this, msg);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            MToast.makeTextShort(UserTabFiveOrderThreePayActivity.this, getString(R.string.app_request_fail));
                        }

                    }
                });

        
    }

    /**
     * 开始微信支付
     */
    private void startWechatPay(String appid, String partnerid, String prepayid, String pkg, String noncestr, int timestamp, String extData) {

        // The signature is computed by WechatUtil from the same six values that are then set on
        // the request, so the values and the sign are built from one source.
        String sign = WechatUtil.wechatSign(appid, partnerid, prepayid, pkg, noncestr, timestamp);

        PayReq request = new PayReq();

        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.packageValue = pkg;
        request.nonceStr = noncestr;
        request.timeStamp = String.valueOf(timestamp);
        request.sign = sign;
        // extData is the string the listener in initRxBus compares against. sendReq only launches
        // the payment; this screen then waits for a UserPayEvent carrying that type.
        request.extData = extData;

        iwxapi.sendReq(request);

    }

    /**
     * 开始支付宝支付
     */
    private void startAlipay(final String orderInfo) {

        // payV2 blocks until the Alipay flow returns a result map. It therefore runs on a new
        // thread and passes its result to the Handler instead of touching views.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                // 构造PayTask 对象
                PayTask alipay = new PayTask(UserTabFiveOrderThreePayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                // sendMessage queues the message on the main looper, where handleMessage reads
                // what and obj.
                handler.sendMessage(msg);
            }

        };

        // 必须异步调用

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void onClick(View view) {

        // The two rows act as a radio pair: each swaps the check icons and sets paytype, and the
        // button pays with whichever row was chosen last.
        if (view.getId() == R.id.backImage) {

            finish();

        }else if(view.getId() == R.id.wechatParent){

            binding.wechatCheck.setImageResource(R.drawable.icon_checked);
            binding.alipayCheck.setImageResource(R.drawable.icon_check);

            paytype = 1;

        }else if(view.getId() == R.id.alipayParent){

            binding.wechatCheck.setImageResource(R.drawable.icon_check);
            binding.alipayCheck.setImageResource(R.drawable.icon_checked);

            paytype = 2;

        }else if(view.getId() == R.id.button){

            pay();

        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Pairs with initRxBus: the container filled in onSubscribe is passed to RxBus when the
        // screen is destroyed.
        RxBus.rxBusUnbund(compositeDisposable);

    }


}
