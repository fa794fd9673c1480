/*
 * Loads the platform agreement HTML from /api/index/agreement and renders it in the WebView.
 * onCreate sets up the WebView before requesting the text; on code 1 the HTML is adjusted for
 * images and loaded, otherwise the server's msg or a generic failure toast is shown.
 */
package cn.fenbevel.qufalv.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveRuleBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveRuleActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabFiveRuleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initData();
    }

    private void setComponentView(){
        binding.backImage.setOnClickListener(this);

        // JavaScript is enabled so scripts inside the agreement HTML run; setting a WebViewClient
        // keeps navigation inside this WebView instead of handing links to a browser.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    private void initData(){
        PostRequest postRequest = EasyHttp.post("/api/index/agreement")
                .params("type", "plat_agreement")
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveRuleActivity.this, UserTabFiveRuleActivity.this.getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonRoot = new JSONObject(response);
                    int code = jsonRoot.getInt("code");
                    String msg = jsonRoot.getString("msg");

                    if(code == 1){
                        JSONObject dataObject = jsonRoot.getJSONObject("data");
                        String agreement = dataObject.getString("agreement");
                        // Inserts an inline style into every img tag so pictures shrink to the
                        // WebView width: <img src="a.png"> becomes <img
                        // style='max-width:100%;height:auto;' src="a.png">.
                        agreement = agreement.replace("<img", "<img style='max-width:100%;height:auto;'");
                        // The cache is cleared before each load, and with a null base URL relative
                        // links and image paths in the HTML have no site to resolve against.
                        binding.webView.clearCache(true);
                        binding.webView.loadDataWithBaseURL(null, agreement, "text/html", "UTF-8", null);
                    }else{
                        MToast.makeTextShort(UserTabFiveRuleActivity.this, msg);
                    }

                } catch (JSONException e) {
                    // A malformed response or a missing data.agreement ends here and leaves the
                    // WebView as it was.
                    e.printStackTrace();
                    MToast.makeTextShort(UserTabFiveRuleActivity.this, getString(R.string.app_request_fail));
                }
            }
        });
    }

    @Override
    public void onClick(View view){
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }
    }
}
