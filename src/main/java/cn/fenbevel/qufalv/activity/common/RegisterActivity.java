/*
 * Registration screen that collects a user type, phone number, SMS code and password, checks them
 * locally, then posts them to the account API. On a successful register call it stores the
 * returned type, token and uid in shared preferences, and either saves or clears the remembered
 * phone and password. It then logs an analytics event and opens the user or lawyer tab screen in a
 * fresh task. The send-code button runs a 60-second countdown: a Timer thread decrements the
 * shared second field and posts a what==1 message to a main-looper handler, which updates the
 * button. setComponentView must run before any click, because it builds that handler and attaches
 * every listener.
 */
package cn.fenbevel.qufalv.activity.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.databinding.ActivityRegisterBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding inflated in onCreate; every view read or update in this class goes through it.
     */
    private ActivityRegisterBinding binding;

    /**
     * Built on the main looper so that countdown ticks coming from the Timer thread update the
     * button on the UI thread.
     */
    private Handler handler;
    /**
     * Stays null until the first successful code request; it is replaced on each later success and
     * cancelled at zero or in onDestroy.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown, starting at 60; the timer task decrements it before each
     * tick, so the first tick shows "59S".
     */
    private int second = 60;

    /**
     * 0 means no type chosen and register refuses to proceed; the dialog sets it to 1 or 2.
     */
    private int usertype = 0;
    /**
     * Taken from the launching intent's extras and sent unchanged as the openid parameter on
     * register.
     */
    private String openid = "";

    /**
     * 1 means the agreement is accepted and 2 means it is not; it starts at 2, so register is
     * blocked until the user taps the checkbox.
     */
    private int isCheck = 2;
    /**
     * Same 1/2 coding as isCheck; 1 makes a successful register save the phone and password, and 2
     * clears that store.
     */
    private int isRemember = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view is set from the binding before setComponentView attaches listeners to
        // its views.
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
    }

    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getString returns null if the extra is absent, and that null is what register
        // later sends.
        openid = bundle.getString("openid");

        handler = new Handler(Looper.getMainLooper()) {
            @SuppressLint("SetTextI18n")
            @Override
            public void handleMessage(@NonNull Message msg) {
                // At zero, the button label and clickability are restored, the timer is stopped
                // and second is reset to 60. Any other value shows the remaining seconds and keeps
                // the button unclickable, so a new code cannot be requested mid-countdown.
                if (msg.what == 1) {
                    if (second == 0) {
                        binding.sendcode.setText(R.string.register_sendcode);
                        binding.sendcode.setClickable(true);
                        timer.cancel();
                        second = 60;
                    } else {
                        binding.sendcode.setText(String.valueOf(second) + "S");
                        binding.sendcode.setClickable(false);
                    }
                }
                super.handleMessage(msg);
            }
        };

        // All nine views share this activity as their listener; onClick routes on the view id.
        binding.backImage.setOnClickListener(this);
        binding.typeParent.setOnClickListener(this);
        binding.sendcode.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        binding.rememberParent.setOnClickListener(this);
        binding.checkbox.setOnClickListener(this);
        binding.checkboxParent.setOnClickListener(this);
        binding.agreement.setOnClickListener(this);
        binding.privacy.setOnClickListener(this);
    }

    private void showTypeDialog() {
        // typeArray and nameArray are parallel, so list position 0 maps to type 1 and position 1
        // maps to type 2.
        int[] typeArray = {1, 2};
        String[] nameArray = {
                getString(R.string.register_type_1),
                getString(R.string.register_type_2)
        };
        new CircleDialog.Builder()
                .setTitle(getString(R.string.register_select_type_title))
                .setItems(nameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        usertype = typeArray[position];

                        binding.type.setText(nameArray[position]);
                        return true;
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * Only checks that the phone is non-empty, then posts it with event "register". The progress
     * dialog stays up until either callback dismisses it.
     */
    private void sendCode() {
        String phone = binding.phone.getText().toString().trim();
        if (phone.isEmpty()) {
            MToast.makeTextShort(this, "请输入手机号");
            return;
        }

        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/account/sendCode");
        request.params("mobile", phone);
        request.params("event", "register");

        // Both requests in this class use the class simple name as their cache key.
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(RegisterActivity.this, getString(R.string.app_request_fail));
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
                    // Only code 1 starts the countdown; any other code only shows the server's
                    // msg. A malformed body is printed, and the dialog has already been dismissed.
                    if (code == 1) {
                        MToast.makeTextShort(RegisterActivity.this, msg);

                        // Cancelling the previous timer stops two tasks from decrementing second
                        // at once, which would halve the countdown.
                        if (timer != null) {
                            timer.cancel();
                        }
                        second = 60;
                        timer = new Timer();
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                second--;
                                Message message = new Message();
                                message.what = 1;
                                handler.sendMessage(message);
                            }
                        };
                        // Ticks start after one second and repeat every second; from 60, the
                        // sixtieth tick brings second to 0 and the handler resets the button.
                        timer.schedule(timerTask, 1000, 1000);
                    } else {
                        MToast.makeTextShort(RegisterActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order: type, phone, code, password, confirmation, match, then
     * agreement. The first failure shows a toast and returns, so no request is sent.
     */
    private void register() {
        if (usertype == 0) {
            MToast.makeTextShort(this, "请选择用户类型");
            return;
        }

        String phone = binding.phone.getText().toString().trim();
        if (phone.isEmpty()) {
            MToast.makeTextShort(this, "请输入手机号");
            return;
        }

        String code = binding.code.getText().toString().trim();
        if (code.isEmpty()) {
            MToast.makeTextShort(this, "请输入验证码");
            return;
        }

        String password = binding.password.getText().toString().trim();
        if (password.isEmpty()) {
            MToast.makeTextShort(this, "请输入密码");
            return;
        }

        String repassword = binding.repassword.getText().toString().trim();
        if (repassword.isEmpty()) {
            MToast.makeTextShort(this, "请输入确认密码");
            return;
        }

        // Both passwords are trimmed before comparing, so "abc " matches "abc".
        if (!repassword.equals(password)) {
            MToast.makeTextShort(this, "两次密码不一致");
            return;
        }

        if (isCheck == 2) {
            MToast.makeTextShort(this, "请同意《用户协议》和《隐私政策》");
            return;
        }

        MProgressDialog.showProgress(this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/account/register");
        request.params("mobile", phone);
        request.params("sms_code", code);
        request.params("password", password);
        request.params("openid", openid);
        request.params("type", String.valueOf(usertype));
        // The source parameter is always sent as "1".
        request.params("source", String.valueOf(1));

        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(RegisterActivity.this, getString(R.string.app_request_fail));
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
                        // A missing data object or a missing type, token or uid key throws
                        // JSONException into the catch below. In that case nothing is saved and
                        // the screen does not change.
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
                        // commit writes synchronously, so the session is on disk before the next
                        // screen starts.
                        prefsEditor.commit();

                        //保存账号密码
                        SharedPreferences account = getSharedPreferences(Constant.SHARED_PREFERENCES_ACCOUNT, MODE_PRIVATE);
                        SharedPreferences.Editor accountEditor = account.edit();
                        // Unless remember was ticked, the account store is emptied, which also
                        // removes credentials saved by an earlier remembered registration.
                        if (isRemember == 1) {
                            accountEditor.putString("phone", phone);
                            accountEditor.putString("password", password);
                            accountEditor.commit();
                        } else {
                            accountEditor.clear();
                            accountEditor.commit();
                        }

                        //友盟统计
                        HashMap<String, String> umengMap = new HashMap<>();
                        umengMap.put("userid", String.valueOf(user_id));
                        MobclickAgent.onEvent(RegisterActivity.this, "__register", umengMap);

                        // The target screen follows the type returned by the server, not usertype.
                        // Any value other than 1 or 2 leaves this screen open with the session
                        // already saved.
                        if (type == 1) {
                            Intent intent = new Intent(RegisterActivity.this, UserTabActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the
                            // tab screen does not return here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        } else if (type == 2) {
                            Intent intent = new Intent(RegisterActivity.this, LawyerTabActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    } else {
                        MToast.makeTextShort(RegisterActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The checkbox icon and its parent row both toggle isCheck, while only the remember row
        // toggles isRemember.
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.typeParent) {
            showTypeDialog();
        } else if (id == R.id.sendcode) {
            sendCode();
        } else if (id == R.id.button) {
            register();
        } else if (id == R.id.rememberParent) {
            // Flips between 2 and 1 and swaps the radio icon to match, so the image always shows
            // the current flag.
            if (isRemember == 2) {
                isRemember = 1;
                binding.rememberCheckbox.setImageResource(R.drawable.icon_radio_select);
            } else if (isRemember == 1) {
                isRemember = 2;
                binding.rememberCheckbox.setImageResource(R.drawable.icon_radio);
            }
        } else if (id == R.id.checkbox || id == R.id.checkboxParent) {
            if (isCheck == 2) {
                isCheck = 1;
                binding.checkbox.setImageResource(R.drawable.icon_radio_select);
            } else if (isCheck == 1) {
                isCheck = 2;
                binding.checkbox.setImageResource(R.drawable.icon_radio);
            }
        } else if (id == R.id.agreement) {
            Intent intent = new Intent(this, AgreementActivity.class);
            startActivity(intent);
        } else if (id == R.id.privacy) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further ticks. Removing pending messages stops the handler
        // from touching the binding after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
