/*
 * Backs a lawyer settings screen whose rows open other screens, and which also places calls to a
 * support number and ends the session. On creation it wires every row to one click handler and
 * asynchronously fetches the support phone number into a field that the phone row later reads.
 * Logging out and cancelling the account both POST with the stored token. On a success code, both
 * log out of the chat layers, wipe the shared preferences and restart the task at LoginActivity.
 * The click listeners use rxPermissions, which is created in the same setup step that registers
 * them.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.AgreementActivity;
import cn.fenbevel.qufalv.activity.common.FeedbackActivity;
import cn.fenbevel.qufalv.activity.common.LoginActivity;
import cn.fenbevel.qufalv.activity.common.PrivacyActivity;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveSetBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.chat.ChatManager;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, so every row registered in setComponentView is routed through
 * the single onClick method below.
 */
public class LawyerTabFiveSetActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * View binding for the layout, assigned in onCreate before any view is touched.
     */
    private ActivityLawyerTabFiveSetBinding binding;

    private RxPermissions rxPermissions;
    /**
     * Starts as an empty string and is only replaced when the support-number request returns code
     * 1. The phone row treats an empty value as not loaded and refuses to dial.
     */
    private String kefuPhone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before setComponentView, because that
        // method dereferences binding fields to attach listeners.
        binding = ActivityLawyerTabFiveSetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        // The request runs asynchronously, so a tap on the phone row before it completes still
        // sees the empty number and shows the error toast.
        initKefuMobile();
    }

    private void setComponentView() {
        // Created before the listeners are attached, because the phone branch of onClick calls
        // isGranted and request on this instance.
        rxPermissions = new RxPermissions(this);

        binding.backImage.setOnClickListener(this);
        binding.passwordLayout.setOnClickListener(this);
        binding.bindLayout.setOnClickListener(this);
        binding.pushLayout.setOnClickListener(this);
        binding.helpLayout.setOnClickListener(this);
        binding.ruleLayout.setOnClickListener(this);
        binding.agreementLayout.setOnClickListener(this);
        binding.privacyLayout.setOnClickListener(this);
        binding.logoffLayout.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void initKefuMobile() {
        // The cache key is the simple class name, which the logout and cancel requests in this
        // class also use.
        EasyHttp.post("/api/index/kefuMobile")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks close a progress dialog only if one is open, so the
                        // request ends the same way whether or not a dialog was showing.
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveSetActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // Only code 1 stores the number. Any other code shows the server
                            // message and leaves kefuPhone empty, so the phone row keeps reporting
                            // an error.
                            if (code == 1) {
                                JSONObject dataObject = object.getJSONObject("data");
                                // getString throws JSONException when the key is missing. That is
                                // caught below, logged, and leaves the previous value in place.
                                kefuPhone = dataObject.getString("kefu_mobile");
                            } else {
                                MToast.makeTextShort(LawyerTabFiveSetActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void logout() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // If no token was ever saved, the default empty string is sent as the header, and the
        // outcome is left to the server's response code.
        String token = sp.getString("token", "");
        EasyHttp.post("/api/account/logout")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveSetActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            // The local session is torn down only on code 1. Any other code just
                            // shows the server message and keeps the user logged in.
                            if (code == 1) {
                                ChatManager.getInstance().logout();

                                // Both callbacks are empty, so a TUILogin failure is ignored and
                                // the code goes on at once to clear local state without waiting
                                // for the result.
                                TUILogin.logout(new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                                SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                                // clear removes every key in this preferences file, not just the
                                // token. commit writes synchronously, so the data is already gone
                                // when LoginActivity starts.
                                sp.edit().clear().commit();
                                Intent intent = new Intent(LawyerTabFiveSetActivity.this, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK finishes every activity in the
                                // current task, so Back from the login screen cannot return to
                                // this logged-in screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                MToast.makeTextShort(LawyerTabFiveSetActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Follows the same flow as logout and differs only in the endpoint. On code 1 it performs the
     * identical chat logout, preference wipe and restart at LoginActivity.
     */
    private void logoff() {
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Reads the token the same way as logout, falling back to an empty string when none is
        // stored.
        String token = sp.getString("token", "");
        EasyHttp.post("/api/account/cancelAccount")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveSetActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 1) {
                                ChatManager.getInstance().logout();

                                TUILogin.logout(new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });
                                SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                                sp.edit().clear().commit();
                                Intent intent = new Intent(LawyerTabFiveSetActivity.this, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            } else {
                                MToast.makeTextShort(LawyerTabFiveSetActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Branches on the view id. An id without a branch here is ignored, so a row added to
        // setComponentView also needs a case below.
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.passwordLayout) {
            Intent intent = new Intent(this, LawyerTabFivePasswordActivity.class);
            startActivity(intent);
        } else if (id == R.id.bindLayout) {
            Intent intent = new Intent(this, LawyerTabFiveBindActivity.class);
            startActivity(intent);
        } else if (id == R.id.pushLayout) {
            Intent intent = new Intent(this, LawyerTabFivePushActivity.class);
            startActivity(intent);
        } else if (id == R.id.helpLayout) {
            Intent intent = new Intent(this, LawyerTabFiveHelpActivity.class);
            startActivity(intent);
        } else if (id == R.id.ruleLayout) {
            Intent intent = new Intent(this, LawyerTabFiveRuleActivity.class);
            startActivity(intent);
        } else if (id == R.id.agreementLayout) {
            Intent intent = new Intent(this, AgreementActivity.class);
            startActivity(intent);
        } else if (id == R.id.privacyLayout) {
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivity(intent);
        } else if (id == R.id.phoneLayout) {
            // Blocks dialing while the number is still empty, for example when the fetch failed,
            // returned another code, or has not finished.
            if (kefuPhone.equals("")) {
                MToast.makeTextShort(this, "客服电话错误");
                return;
            }
            // ACTION_CALL dials directly rather than opening the dialer, which is why the
            // CALL_PHONE permission is checked before the intent is built.
            if (rxPermissions.isGranted(Manifest.permission.CALL_PHONE)) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + kefuPhone));
                startActivity(intent);
            } else {
                // When the permission is missing, an explanation dialog is shown first, and the
                // system permission prompt is only requested after the user taps the positive
                // button.
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够拨打客服电话，该功能需要您同意拨号权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(Manifest.permission.CALL_PHONE)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_CALL);
                                                intent.setData(Uri.parse("tel:" + kefuPhone));
                                                startActivity(intent);
                                            } else {
                                                // On refusal only a toast is shown, and no retry is
                                                // scheduled; another tap on the row starts the flow
                                                // again from the isGranted check.
                                                MToast.makeTextShort(LawyerTabFiveSetActivity.this, "您已拒绝拨号权限，可前往设置中打开");
                                            }
                                        });
                                return true;
                            }
                        })
                        .setNegative("取消", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                return true;
                            }
                        })
                        .show(getSupportFragmentManager());
            }
        } else if (id == R.id.logoffLayout) {
            // Account cancellation needs a confirmation, and logoff is only called from its
            // positive button, while the negative button does nothing further.
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("确定注销账号？")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            logoff();
                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(getSupportFragmentManager());
        } else if (id == R.id.feedbackLayout) {
            Intent intent = new Intent(this, FeedbackActivity.class);
            startActivity(intent);
        } else if (id == R.id.button) {
            // Unlike account cancellation, logout starts immediately on tap with no confirmation
            // dialog.
            logout();
        }
    }
}
