/*
 * Shows the settlement agreement: it wires the back button, enables JavaScript in a WebView whose
 * plain WebViewClient keeps navigation inside the view, then posts type=enter_agreement to the
 * agreement endpoint. On code 1 with data, the returned HTML is adjusted so images fit and is
 * loaded into the WebView. A non-1 code or null data shows the server's msg, and a network error
 * shows a failure toast.
 */
package cn.fenbevel.qufalv.activity.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivitySettleAgreementBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 入驻协议 Activity
 */
public class SettleAgreementActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivitySettleAgreementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化 View Binding
        binding = ActivitySettleAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 设置Activity所有有关View信息
        setComponentView();
        initData();
    }

    private void setComponentView(){
        binding.backImage.setOnClickListener(this::onClick);
        // JavaScript is turned on so scripts in the returned agreement HTML can run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    private void initData(){
        // 获取 Token
        SharedPreferences preferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString("token", "");

        // Only the type parameter is sent; the response is cached under this class's simple name.
        PostRequest request = EasyHttp.post("/api/index/agreement").params("type", "enter_agreement").cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                MToast.makeTextShort(SettleAgreementActivity.this, "\u67e5\u8be2\u5931\u8d25");
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) MProgressDialog.dismissProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");

                    if(code==1){
                        // isNull is true both when data is absent and when it is JSON null, so
                        // either case shows msg instead of loading the page.
                        if (jsonObject.isNull("data")) {
                            MToast.makeTextShort(SettleAgreementActivity.this, message);
                        }else{
                            JSONObject data = jsonObject.getJSONObject("data");
                            String agreement = data.getString("agreement");
                            // Inlines a width limit into every img tag, e.g. "<img src=a>" becomes
                            // "<img style='max-width:100%;height:auto;' src=a>", so wide images
                            // scale to the screen.
                            agreement = agreement.replace("<img", "<img style='max-width:100%;height:auto;'");

                            // The cache is cleared before loading; with a null base URL, relative
                            // links in the HTML have no base to resolve against.
                            binding.webView.clearCache(true);
                            binding.webView.loadDataWithBaseURL(null,agreement,"text/html","UTF-8",null);
                        }
                    }else{
                        MToast.makeTextShort(SettleAgreementActivity.this, message);
                    }
                } catch (JSONException e) {
                    // A missing code, msg or agreement key ends here. The request failure message
                    // is shown and the WebView stays empty.
                    e.printStackTrace();
                    MToast.makeTextShort(SettleAgreementActivity.this, getString(R.string.app_request_fail));
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        int tId = view.getId();
        // Back only closes this screen; no result is returned.
        if(tId==R.id.backImage){
            finish();
        }
    }

}
