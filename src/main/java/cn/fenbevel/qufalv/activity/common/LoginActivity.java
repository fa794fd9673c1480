/*
 * Signs in with mobile and password and opens the screen for the returned account type. onCreate
 * binds the layout, wires four click targets and pre-fills the form from the account preferences.
 * isRemember starts from that pre-fill, is flipped by the remember row and is read only when a
 * login succeeds. login checks the trimmed fields and posts them. On code 1 it writes type, token
 * and uid to the session preferences, saves or clears the remembered account, logs into chat and
 * starts the tab screen in a fresh task.
 */
package cn.fenbevel.qufalv.activity.common;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.databinding.ActivityLoginBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatManager;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mobile and password login. A successful login stores the session the same way RegisterActivity
 * does (token, type, uid), starts the chat connection and opens the user or lawyer tabs in a new
 * task.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate before setComponentView and initAccount run; they reach every view
     * through it, as do the request callbacks.
     */
    private ActivityLoginBinding binding;

    /**
     * 1 remembers the mobile and password in Constant.SHARED_PREFERENCES_ACCOUNT, 2 clears them,
     * the same values RegisterActivity uses.
     */
    private int isRemember = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        // Runs after the listeners are wired. It sets both the fields and the toggle icon, and
        // nothing else in this class gives the icon a starting value.
        initAccount();
    }

    private void setComponentView() {
        binding.rememberParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.register.setOnClickListener(this);
        binding.forget.setOnClickListener(this);
    }

    /**
     * Pre-fills the form from the remembered account. A stored mobile means "remember" was ticked
     * last time, so the toggle starts ticked.
     */
    private void initAccount() {
        // The account store is separate from the session store. Both keys read as empty when
        // nothing was remembered or the store was cleared.
        SharedPreferences account = getSharedPreferences(Constant.SHARED_PREFERENCES_ACCOUNT, MODE_PRIVATE);
        String phone = account.getString("phone", "");
        String password = account.getString("password", "");
        binding.phone.setText(phone);
        binding.password.setText(password);
        // Only the mobile decides the toggle: an empty stored mobile gives isRemember 2 and the
        // plain radio icon.
        if (!phone.equals("")) {
            isRemember = 1;
            binding.rememberCheckbox.setImageResource(R.drawable.icon_radio_select);
        } else {
            isRemember = 2;
            binding.rememberCheckbox.setImageResource(R.drawable.icon_radio);
        }
    }

    private void login() {
        // The value is trimmed, so a field of spaces counts as empty, and the trimmed values are
        // what gets sent and remembered.
        String phone = binding.phone.getText().toString().trim();
        if (phone.isEmpty()) {
            MToast.makeTextShort(this, "请输入手机号");
            return;
        }

        String password = binding.password.getText().toString().trim();
        if (password.isEmpty()) {
            MToast.makeTextShort(this, "请输入密码");
            return;
        }

        // Shown until either callback dismisses it. Validation failures return before this line,
        // so they never show it.
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/account/login");
        request.params("mobile", phone);
        request.params("password", password);

        // The cache key is the simple class name, "LoginActivity".
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                // Any request failure ends in the same generic toast, and the typed mobile and
                // password stay in the form.
                MToast.makeTextShort(LoginActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    // A missing code, msg, data, type, token or uid throws JSONException. The
                    // catch only prints it, so such a reply leaves the screen unchanged with no
                    // message.
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // Only code 1 is success; any other code shows the server's msg as it is.
                    if (code == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int type = data.getInt("type");
                        String token = data.getString("token");
                        int user_id = data.getInt("uid");

                        //保存用户信息
                        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
                        SharedPreferences.Editor prefsEditor = preferences.edit();
                        prefsEditor.putInt("type", type);
                        prefsEditor.putString("token", token);
                        prefsEditor.putInt("uid", user_id);
                        // commit writes synchronously, so the session is stored before the tab
                        // screen starts and reads the token.
                        prefsEditor.commit();

                        //保存账号密码
                        SharedPreferences account = getSharedPreferences(Constant.SHARED_PREFERENCES_ACCOUNT, MODE_PRIVATE);
                        SharedPreferences.Editor accountEditor = account.edit();
                        // isRemember is read when the reply arrives, so a toggle made while the
                        // request runs still counts.
                        if (isRemember == 1) {
                            accountEditor.putString("phone", phone);
                            accountEditor.putString("password", password);
                            accountEditor.commit();
                        } else {
                            // Unticking clears the whole account store, which drops any account
                            // remembered earlier.
                            accountEditor.clear();
                            accountEditor.commit();
                        }

                        //登录聊天系统
                        ChatManager.getInstance().init(LoginActivity.this);
                        // Uses the token just received. LawyerTabActivity's initChat later reads
                        // the same token back from the session store and logs in again.
                        ChatManager.getInstance().login(token);

                        // A type other than 1 or 2 opens nothing and the login screen stays.
                        if (type == 1) {
                            Intent intent = new Intent(LoginActivity.this, UserTabActivity.class);
                            // NEW_TASK with CLEAR_TASK removes this login screen and everything
                            // below it, so back from the tabs does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (type == 2) {
                            Intent intent = new Intent(LoginActivity.this, LawyerTabActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    } else {
                        MToast.makeTextShort(LoginActivity.this, msg);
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
        if (id == R.id.button) {
            login();
        } else if (id == R.id.rememberParent) {
            // isRemember only holds 1 or 2, so each tap flips it and swaps the radio icon to
            // match.
            if (isRemember == 2) {
                isRemember = 1;
                binding.rememberCheckbox.setImageResource(R.drawable.icon_radio_select);
            } else if (isRemember == 1) {
                isRemember = 2;
                binding.rememberCheckbox.setImageResource(R.drawable.icon_radio);
            }
        } else if (id == R.id.register) {
            // RegisterActivity reads "openid" from its extras without a null check. There is no
            // third-party login here, so it is always empty.
            Intent intent = new Intent(this, RegisterActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("openid", "");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.forget) {
            Intent intent = new Intent(this, ForgetActivity.class);
            startActivity(intent);
        }
    }

}
