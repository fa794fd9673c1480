/*
 * Loads the platform agreement as HTML from the server and shows it in a WebView. It runs one
 * request with no token header, adds an inline style to each image tag, and loads the result as
 * HTML. A failed request, a non-1 code or an unreadable response shows a toast instead.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveRuleBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 律师-个人中心-平台协议
 */
public class LawyerTabFiveRuleActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveRuleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initData();
    }

    private void setComponentView(){
        binding.backImage.setOnClickListener(this);

        // JavaScript is enabled for the agreement HTML. Setting a WebViewClient keeps link
        // navigation inside this WebView instead of passing it to an external browser.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    private void initData() {
        EasyHttp.post("/api/index/agreement")
                .params("type","plat_agreement")
                .cacheKey(LawyerTabFiveRuleActivity.this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveRuleActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String object) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(object);
                            int result = obj.getInt("code");
                            String message = obj.getString("msg");

                            if (result == 1) {
                                JSONObject dataObj = obj.getJSONObject("data");

                                // limit images to the screen width
                                String agreement = dataObj.getString("agreement");
                                // Plain text replacement on every "<img" occurrence, so "<img
                                // src=a>" becomes "<img style='max-width:100%;height:auto;'
                                // src=a>"; tags written in another letter case are not matched.
                                agreement = agreement.replace("<img", "<img style='max-width:100%;height:auto;'");

                                // Clears the WebView cache, including disk files, before showing
                                // the newly fetched text.
                                binding.webView.clearCache(true);
                                // With a null base URL the page loads as about:blank, so relative
                                // links and image paths in the HTML have no server to resolve
                                // against.
                                binding.webView.loadDataWithBaseURL(null, agreement, "text/html", "UTF-8",null);
                            } else {
                                MToast.makeTextShort(LawyerTabFiveRuleActivity.this, message);
                            }
                        } catch (JSONException e) {
                            // Unlike the other screens in this package, a response that cannot be
                            // parsed also shows the request-failed toast.
                            e.printStackTrace();
                            MToast.makeTextShort(LawyerTabFiveRuleActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage){//返回
            finish();
        }
    }
}
