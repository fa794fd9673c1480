/*
 * Shows the details of one product order to a lawyer. The order id from the launching intent is
 * posted once to the order-detail endpoint, and the reply fills the avatar, lawyer name, order
 * fields, buyer name and phone, and a status label. The reply also stores lawId, which the click
 * handler for the avatar and name passes to the lawyer page. The request handle is kept in
 * detailRequest so onDestroy can dispose it.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveOrderOneDetailBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveOrderOneDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveOrderOneDetailBinding binding;
    /**
     * Assigned by initData during onCreate and disposed in onDestroy.
     */
    private Disposable detailRequest;

    /**
     * Read from the order_id extra and sent as a string form parameter.
     */
    private int orderId = 0;

    private double orderMoney = 0;
    /**
     * Stays 0 until a full reply has been parsed. The lawyer click passes whatever value it holds
     * at that moment.
     */
    private int lawId = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLawyerTabFiveOrderOneDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();

        // Must follow setComponentView, which reads orderId before the request sends it.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();
    }


    private void setComponentView() {

        // 获取传值
        orderId = getIntent().getExtras().getInt("order_id");

        // 注册监听
        binding.backImage.setOnClickListener(this);
        binding.avatarParent.setOnClickListener(this);
        binding.nickname.setOnClickListener(this);
        binding.pay.setOnClickListener(this);
        binding.comment.setOnClickListener(this);
    }


    private void initData() {

        // 取得登录账号的token
        String token = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("token", "");

        detailRequest = EasyHttp.post("/api/product_order/orderDetail")
                .params("order_id", String.valueOf(orderId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        // 关闭圆圈
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(LawyerTabFiveOrderOneDetailActivity.this, getString(R.string.app_request_fail));
                    }


                    @Override
                    public void onSuccess(String response) {

                        // 关闭圆圈
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Code 1 marks success; any other code shows the server's msg as a
                            // toast.
                            if (code == 1) {

                                // 截取数据
                                JSONObject jo = jsonObject.getJSONObject("data");

                                // law and account are nested objects. If either is missing, or any
                                // later field is missing, JSONException is thrown and nothing on
                                // screen is filled.
                                JSONObject lawJo = jo.getJSONObject("law");
                                JSONObject accountJo = jo.getJSONObject("account");

                                // 获取服务详情
                                String avatar = lawJo.getString("avatar");
                                String law_name = lawJo.getString("law_name");
                                String order_no = jo.getString("order_no");
                                String title = jo.getString("title");
                                String product_brief = jo.getString("product_brief");
                                String nickname = accountJo.getString("nickname");
                                String mobile = accountJo.getString("mobile");
                                String createtime = jo.getString("createtime");
                                int status = jo.getInt("status");
                                jo.getInt("is_comment");
                                // These two fields are stored only after every read before them
                                // has succeeded, so a failed parse leaves lawId at 0.
                                orderMoney = jo.getDouble("total_price");
                                lawId = jo.getInt("law_id");


                                // 设置服务详情，头像
                                Glide.with(LawyerTabFiveOrderOneDetailActivity.this).load(Constant.IMAGE_URL + avatar).into(binding.avatar);
                                binding.nickname.setText(law_name);
                                binding.orderno.setText(order_no);
                                binding.cate.setText(title);
                                binding.good.setText(product_brief);
                                binding.user.setText(nickname);
                                binding.phone.setText(mobile);
                                binding.time.setText(createtime);

                                // Only statuses 0, 1 and 2 have a label; any other value leaves
                                // the status text as the layout set it.
                                if (status == 0) {
                                    binding.status.setText("待支付");
                                } else if (status == 1) {
                                    binding.status.setText("进行中");
                                } else if (status == 2) {
                                    binding.status.setText("已完成");
                                }
                            } else {
                                MToast.makeTextShort(LawyerTabFiveOrderOneDetailActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();


        // 返回
        if (id == R.id.backImage) {
            this.finish();
        }


        // 律师
        else if (id == R.id.avatarParent || id == R.id.nickname) {
            Intent intent = new Intent(this, LawyerTabTwoLawyerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id", lawId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

}
