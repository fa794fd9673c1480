/*
 * Receives the outcome of a WeChat Pay transaction and turns it into a toast, an RxBus event, or
 * both, then closes. The SDK handle is created in onCreate, and both the launching intent and any
 * later one from onNewIntent are passed to it. The SDK reports results through onResp, where the
 * extData string selects which event, if any, is posted so a waiting screen can react.
 */
package cn.fenbevel.qufalv.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.LawyerInfoEvent;
import cn.fenbevel.qufalv.eventbean.UserPayEvent;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MToast;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Assigned in onCreate, which must run before onNewIntent uses it.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

        iwxapi = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID);
        // handleIntent reads the intent and calls back onReq or onResp on this activity.
        iwxapi.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one.
        this.setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    /**
     * Requests are ignored; only payment responses are acted on.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        PayResp resp = (PayResp) baseResp;
        // Responses that are not payment commands do nothing and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 means success, -2 means the user cancelled, and any other value is
            // treated as failure.
            if (resp.errCode == 0) {//支付成功
                String data = resp.extData;//微信支付后返回的扩展数据
                // On success, an extData value not listed here shows no toast, posts no event and
                // leaves the activity open.
                if (data.equals("user_one_pay")) {
                    UserPayEvent event = new UserPayEvent("user_one_pay");
                    RxBus.getInstance().post(event);//发送支付完成信息
                    finish();//结束界面返回上一个界面
                } else if (data.equals("user_five_good_pay")) {
                    MToast.makeTextShort(this, "支付成功");//支付完成
                    finish();//结束界面返回上一个界面
                } else if (data.equals("user_two_reward")) {
                    MToast.makeTextShort(this, "支付成功");//支付完成
                    UserPayEvent event = new UserPayEvent("user_two_reward");
                    RxBus.getInstance().post(event);//发送支付完成信息
                    finish();//结束界面返回上一个界面
                } else if (data.equals("user_submit_1")) {
                    UserPayEvent event = new UserPayEvent("user_submit_1");
                    RxBus.getInstance().post(event);//发送支付完成信息
                    finish();//结束界面返回上一个界面
                } else if (data.equals("user_five_order_one_pay")) {
                    UserPayEvent event = new UserPayEvent("user_five_order_one_pay");
                    RxBus.getInstance().post(event);//发送支付完成信息
                    finish();//结束界面返回上一个界面
                } else if (data.equals("user_five_order_three_pay")) {
                    UserPayEvent event = new UserPayEvent("user_five_order_three_pay");
                    RxBus.getInstance().post(event);//发送支付完成信息
                    finish();//结束界面返回上一个界面
                } else if (data.equals("lawyer_five_settled_pay")) {
                    MToast.makeTextShort(this, "支付成功");//支付完成
                    // This branch posts a LawyerInfoEvent rather than a UserPayEvent; what its
                    // arguments mean is defined by LawyerInfoEvent.
                    LawyerInfoEvent event = new LawyerInfoEvent("", "", "", "", 0, 1);
                    RxBus.getInstance().post(event);//发送支付完成信息
                    finish();//结束界面返回上一个界面
                } else if (data.equals("lawyer_two_reward")) {
                    MToast.makeTextShort(this, "支付成功");//支付完成
                    RxBus.getInstance().post(new UserPayEvent("lawyer_two_reward"));//发送支付完成信息
                    finish();//结束界面返回上一个界面
                } else if (data.equals("lawyer_two_good_pay")) {
                    MToast.makeTextShort(this, "支付成功");//支付完成
                    finish();//结束界面返回上一个界面
                }
            } else if (resp.errCode == -2) {//已取消支付
                MToast.makeTextShort(this, "支付已取消");//支付取消
                finish();//结束界面返回上一个界面
            } else {
                MToast.makeTextShort(this, "支付失败");//支付失败
                finish();//结束界面返回上一个界面
            }
        }
    }
}
