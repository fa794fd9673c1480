/*
 * Collects a withdrawal amount, a real name and an account, checks them on the device, posts them
 * to the withdraw endpoint and opens the result screen on success. The balance comes in as the
 * "money" extra in setComponentView. initData fetches the smallest amount allowed for one
 * withdrawal and shows it as the amount hint. withdraw checks the fields in order, stops at the
 * first failure with a toast, and only then shows the progress dialog that both reply callbacks
 * close.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveWithdrawBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 功能描述：账户提现
 *
 */

public class UserTabFiveWithdrawActivity extends AppCompatActivity
        implements View.OnClickListener {

    /**
     * Set in onCreate before setComponentView and initData use it.
     */
    private ActivityUserTabFiveWithdrawBinding binding;

    /**
     * Smallest single withdrawal, taken from the server. Until a code 1 reply arrives it is 0.00,
     * so before then the check in withdraw rejects only negative amounts.
     */
    private double minWithdrawMoney = 0.00;
    /**
     * Balance passed in by the caller; it is used only to compute lastMoney after a successful
     * withdrawal.
     */
    private double myMoney = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initData();

    }

    private void setComponentView() {

        // Reads the caller's "money" extra; Bundle.getDouble returns 0.0 when the key is absent.
        myMoney = getIntent().getExtras().getDouble("money");

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Fetches the minimum. A failure or a code other than 1 leaves minWithdrawMoney at 0.00.
     */
    private void initData() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/index/minWithdrawMoney")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveWithdrawActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                minWithdrawMoney = data.getDouble("min_withdraw_money");
                                // The hint uses the double's default text, so a minimum of 10 is
                                // shown as 10.0.
                                binding.money.setHint("单次最少提现" + minWithdrawMoney + "元");
                            } else {
                                MToast.makeTextShort(UserTabFiveWithdrawActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The checks run in this order: amount present and numeric, amount at or above the minimum,
     * name, then account. No request is sent unless all of them pass.
     */
    private void withdraw() {
        String money = binding.money.getText().toString().trim();
        if (money.isEmpty()) {
            MToast.makeTextShort(this, "请输入提现金额");
            return;
        }
        // Text that does not parse as a number, such as ".", is treated as a missing amount.
        double amount;
        try {
            amount = Double.valueOf(money);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(this, "请输入提现金额");
            return;
        }
        // For example, with a minimum of 10.0 the input "9.99" is refused with the minimum toast,
        // while "10" passes.
        if (amount < minWithdrawMoney){
            MToast.makeTextShort(this, "单次最少提现" + minWithdrawMoney + "元");
            return;
        }
        String name = binding.name.getText().toString().trim();
        if (name.isEmpty()) {
            MToast.makeTextShort(this, "请输入真实姓名");
            return;
        }
        String account = binding.account.getText().toString().trim();
        if (account.isEmpty()) {
            MToast.makeTextShort(this, "请输入支付宝账号");
            return;
        }

        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The dialog opens only after every check has passed; both reply callbacks close it.
        MProgressDialog.showProgress(UserTabFiveWithdrawActivity.this, getString(R.string.app_request));

        EasyHttp.post("/api/account/withdraw")
                .params("name", name)
                .params("ali_account", account)
                .params("money", String.valueOf(amount))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveWithdrawActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if (code == 1) {
                                MToast.makeTextShort(UserTabFiveWithdrawActivity.this, msg);

                                // The inputs are cleared before the result screen opens, so coming
                                // back shows an empty form.
                                binding.money.setText("");
                                binding.name.setText("");
                                binding.account.setText("");

                                // lastMoney is the smaller of the balance and the amount, cut to
                                // two decimals. A balance of 50.0 and an amount of 80 give 50.00.
                                // A balance of 100 and an amount of 12.345 give 12.34.
                                // BigDecimal.valueOf uses the double's string form, so 12.345
                                // stays exact before it is cut.
                                BigDecimal myMoneyBig = BigDecimal.valueOf(myMoney);
                                BigDecimal amountBig = BigDecimal.valueOf(amount);
                                //得到两个中最小的
                                BigDecimal min = myMoneyBig.min(amountBig);
                                //保留两位小数 多余位舍去
                                double lastMoney = min.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();

                                Intent intent = new Intent(UserTabFiveWithdrawActivity.this, UserTabFiveWithdrawokActivity.class);
                                Bundle bundle = new Bundle();
                                // The result screen receives the requested amount under "money"
                                // and the capped, cut value under "lastMoney".
                                bundle.putDouble("money", amount);
                                bundle.putDouble("lastMoney", lastMoney);
                                intent.putExtras(bundle);

                                startActivity(intent);
                            } else {
                                MToast.makeTextShort(UserTabFiveWithdrawActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed reply is only logged; the dialog is already closed and
                            // no toast appears.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back image and the submit button are registered with this listener.
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.button) {
            withdraw();
        }
    }
}
