/*
 * Lets a signed-in user change the account password. The back image closes the screen, and the
 * button runs submit. submit checks the three fields in order, then posts them with the stored
 * token and toasts the server's reply. No state is kept between attempts: each tap reads the
 * fields afresh, and the binding is the only field.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFivePasswordBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFivePasswordActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFivePasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFivePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with one toast, so each
     * tap shows at most one message. Every value is trimmed first, so leading or trailing spaces
     * never reach the server.
     */
    private void submit() {
        String oldpassword = binding.oldpassword.getText().toString().trim();
        if (oldpassword.isEmpty()) {
            MToast.makeTextShort(LawyerTabFivePasswordActivity.this, "请输入当前密码");
            return;
        }
        String password = binding.password.getText().toString().trim();
        if (password.isEmpty()) {
            MToast.makeTextShort(LawyerTabFivePasswordActivity.this, "请输入新密码");
            return;
        }
        String repassword = binding.repassword.getText().toString().trim();
        if (repassword.isEmpty()) {
            MToast.makeTextShort(LawyerTabFivePasswordActivity.this, "请输入确认密码");
            return;
        }
        // The comparison happens after trimming, so "abc " and "abc" count as the same password.
        if (!password.equals(repassword)) {
            MToast.makeTextShort(LawyerTabFivePasswordActivity.this, "两次密码不一致");
            return;
        }
        // The token is read from the app's private preferences under "token"; if none is stored,
        // the empty string is sent as the header.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");
        // The progress dialog shown here is dismissed at the start of whichever callback runs,
        // success or error.
        MProgressDialog.showProgress(LawyerTabFivePasswordActivity.this, this.getString(R.string.app_request));
        // Both the new password and its confirmation are sent, as password and password1, along
        // with the current one as oldPassword.
        EasyHttp.post("/api/account/updatePassword")
                .params("oldPassword", oldpassword)
                .params("password", password)
                .params("password1", repassword)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFivePasswordActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String result) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Code 1 means the change was accepted. The three fields are cleared and the
                    // screen stays open, so an immediate second tap fails the first empty-field
                    // check instead of resending. Any other code only shows the server's msg.
                    if (code == 1) {
                        MToast.makeTextShort(LawyerTabFivePasswordActivity.this, msg);
                        binding.oldpassword.setText("");
                        binding.password.setText("");
                        binding.repassword.setText("");
                    } else {
                        MToast.makeTextShort(LawyerTabFivePasswordActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    MToast.makeTextShort(LawyerTabFivePasswordActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id; only the two views registered in setComponentView
        // reach here.
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.button) {
            submit();
        }
    }
}
