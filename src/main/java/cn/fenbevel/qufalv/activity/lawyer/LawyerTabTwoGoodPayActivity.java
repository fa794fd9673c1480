/*
 * Takes a product id and price from the launching intent, shows the price, and lets the user
 * choose WeChat (paytype 1, the default) or Alipay (paytype 2). The button runs submit. When
 * WeChat is chosen, submit first checks the installed WeChat app, then posts to the order
 * endpoint; a code of 1 passes the returned order_id to pay. pay posts to the pay endpoint with
 * the current paytype and reads paytype again to parse the reply. The reply goes to
 * startWechatPay, which signs a PayReq and sends it through the shared iwxapi, or to startAlipay,
 * whose worker thread returns its result to handler on the main looper.
 */
package cn.fenbevel.qufalv.activity.lawyer;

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
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabTwoGoodPayBinding;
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

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabTwoGoodPayActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Message.what tag used by both sides of the Alipay hand-off: startAlipay sets it on the
     * result message, and handler acts only on messages that carry it.
     */
    private static int ALIPAY_FLAG = 1;

    private ActivityLawyerTabTwoGoodPayBinding binding;
    private IWXAPI iwxapi; //微信
    private Handler handler;
    /**
     * Set only in onClick. Both submit and pay send it as pay_type, and pay also uses it to decide
     * how to read the server's data.
     */
    private int paytype = 1; //1=微信，2=支付宝
    /**
     * Read from the good_id extra; it is the only product value sent to the server.
     */
    private int goodId = 0;
    /**
     * Only shown in the money view; it is never sent in any request here.
     */
    private double goodPrice = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabTwoGoodPayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
    }

    /**
     * 设置组件
     */
    private void setComponentView() {
        // getExtras is dereferenced directly, so the starting intent must carry extras. If a key
        // is absent, getInt and getDouble return 0 instead of throwing.
        Bundle bundle = getIntent().getExtras();
        goodId = bundle.getInt("good_id");
        goodPrice = bundle.getDouble("good_price");
        binding.money.setText(String.valueOf(goodPrice));

        // Bound to the looper of the thread running onCreate (the main thread), so the result that
        // the worker thread in startAlipay posts is handled where toasts can be shown.
        handler = (new Handler(Looper.myLooper()) {
            public void handleMessage(Message msg) {
                if (msg.what == ALIPAY_FLAG) {
                    // msg.obj is the map returned by payV2. TextUtils.equals treats a missing
                    // resultStatus (null) as matching none of the branches. Statuses other than
                    // the four listed produce no toast.
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    String resultStatus = resultMap.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, "支付成功");
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, "支付失败");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, "正在处理中");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, "支付已取消");
                    }
                }
            }
        });

        // The app id must be registered on this instance before sendReq in startWechatPay. submit
        // uses the same instance for its install and version checks.
        iwxapi = WXAPIFactory.createWXAPI(LawyerTabTwoGoodPayActivity.this, null);
        iwxapi.registerApp(Constant.WECHAT_APPID);
        binding.backImage.setOnClickListener(this);
        binding.wechatParent.setOnClickListener(this);
        binding.alipayParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * 提交
     */
    private void submit() {
        if(paytype == 0) {
            MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, "支付方式错误");
            return;
        } else if(paytype == 1) {
            // The WeChat pre-checks run only for paytype 1. With Alipay selected, submit goes
            // straight to the order request.
            if(!iwxapi.isWXAppInstalled()) {
                MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, "手机未安装微信");
                return;
            }
            // If the installed app reports a support level below this constant, the order is never
            // created.
            if(iwxapi.getWXAppSupportAPI() < 0x22000001) {
                MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, "微信版本不支持支付");
                return;
            }
        }

        //获取本地数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        //获取本地token
        String token = sharedPreferences.getString("token", "");

        //显示加载框
        MProgressDialog.showProgress(LawyerTabTwoGoodPayActivity.this, getString(R.string.app_request));
        //网络请求
        EasyHttp.post("/api/product_order/addOrder")
                .params("product_id", String.valueOf(goodId))
                .params("pay_type", String.valueOf(paytype))
                .params("source", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    // On a transport or HTTP failure, closes the progress dialog opened before the
                    // request and shows the generic failure text. No order id exists, so pay is
                    // not reached.
                    @Override
                    public void onError(ApiException e) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            // The reply is read as {code, msg, data:{order_id}}. getInt and
                            // getString throw if a key is missing, and here that is only logged,
                            // with no toast.
                            JSONObject jsonObject = new JSONObject(response);

                            //获取编码
                            int code = jsonObject.getInt("code");
                            //获取消息
                            String msg = jsonObject.getString("msg");

                            // Only code 1 continues to payment; any other code shows the server's
                            // msg.
                            if (code == 1) {
                                //订单id
                                JSONObject jsonDataObject = jsonObject.getJSONObject("data");
                                // Read as a string and passed unchanged to pay, which starts the
                                // second request.
                                String orderId = jsonDataObject.getString("order_id");

                                //支付
                                pay(orderId);
                            } else {
                                MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 支付
     *
     * @param orderId 订单id
     */
    public void pay(String orderId) {
        //获取本地数据
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        //获取本地token
        String token = sharedPreferences.getString("token", "");

        // Second request: asks for payment parameters for the order created in submit. paytype is
        // read at send time, and order_type is always 1 from this screen.
        EasyHttp.post("/api/pay/pay")
                .params("order_id", orderId)
                .params("pay_type", String.valueOf(paytype))
                .params("order_type", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        //关闭加载框
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            //获取编码
                            int code = jsonObject.getInt("code");
                            //获取消息
                            String msg = jsonObject.getString("msg");

                            if (code == 1) {
                                // What data holds depends on paytype. For WeChat it is an object
                                // whose orderInfo holds the fields PayReq needs; for Alipay, data
                                // is read as one string and given whole to payV2.
                                if(paytype == 1) {
                                    //微信调起支付
                                    JSONObject jsonDataObject = jsonObject.getJSONObject("data");
                                    JSONObject orderInfoObject = jsonDataObject.getJSONObject("orderInfo");
                                    String appId = orderInfoObject.getString("appid");
                                    String partnerId = orderInfoObject.getString("partnerid");
                                    String prepayId = orderInfoObject.getString("prepayid");
                                    String mPackage = orderInfoObject.getString("package");
                                    String nonceStr = orderInfoObject.getString("noncestr");
                                    // Read as an int here, then turned back into a string for
                                    // PayReq.timeStamp in startWechatPay.
                                    int timestamp = orderInfoObject.getInt("timestamp");
                                    // The fixed tag becomes PayReq.extData, which the WeChat SDK
                                    // returns unchanged with its payment response.
                                    startWechatPay(appId, partnerId, prepayId, mPackage, nonceStr, timestamp, "lawyer_two_good_pay");
                                } else if(paytype == 2) {
                                    String data = jsonObject.getString("data");
                                    startAlipay(data);
                                }
                            } else {
                                MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // Unlike in submit, a malformed reply here also shows the generic
                            // failure toast.
                            e.printStackTrace();
                            MToast.makeTextShort(LawyerTabTwoGoodPayActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    /**
     * 调起微信支付
     *
     * @param appId
     * @param partnerId
     * @param prepayId
     * @param mPackage
     * @param nonceStr
     * @param timestamp
     * @param extData
     */
    private void startWechatPay(String appId, String partnerId, String prepayId, String mPackage, String nonceStr, int timestamp, String extData) {
        // WechatUtil computes the signature on the device from the same six values placed on the
        // request below, so those values must stay identical between signing and sending.
        String sign = WechatUtil.wechatSign(appId, partnerId, prepayId, mPackage, nonceStr, timestamp);

        //支付
        PayReq request = new PayReq();
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = mPackage;
        request.nonceStr = nonceStr;
        request.timeStamp = String.valueOf(timestamp);
        request.sign = sign;
        request.extData = extData;
        // sendReq returns once the request is handed to the WeChat app. Nothing in this class
        // receives the payment outcome.
        iwxapi.sendReq(request);
    }

    /**
     * 调起支付宝支付
     *
     * @param info
     */
    private void startAlipay(final String info) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and reports back
        // only through handler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(LawyerTabTwoGoodPayActivity.this);
                // The true flag asks the SDK to show its own loading indicator while it prepares
                // the payment.
                Map<String, String> result = alipay.payV2(info, true);

                Message msg = new Message();
                msg.what = ALIPAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // Each Alipay attempt starts its own thread, and nothing waits on or stops it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onClick(View v) {
        // Tapping a payment row swaps the checked icons and sets paytype. The button then submits
        // with whichever paytype is current.
        int id = v.getId();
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

}
