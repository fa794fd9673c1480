/*
 * Shows one HTML page of group content fetched from the server. onCreate inflates the binding,
 * setComponentView wires the back button and enables JavaScript in the single web view, and
 * initData posts to the group content endpoint with no parameters and no token header. A response
 * with code 1 has its image tags given a width-limiting style and is loaded into the web view; any
 * other code shows the server message.
 */
package cn.fenbevel.qufalv.activity.user;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabOneGroupBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabOneGroupActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabOneGroupBinding binding;

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view rather than opening an
        // external browser.
        binding.webView.setWebViewClient(new WebViewClient());
    }

    /**
     * The response must hold code, msg and data.group_content. A missing key throws JSONException,
     * which shows the request failure message, and the view stays empty.
     */
    private void initData(){
        EasyHttp.post("/api/index/groupContent")
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes a progress dialog if one is showing before the failure toast.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabOneGroupActivity.this,getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject sJo = new JSONObject(s);
                            int code = sJo.getInt("code");
                            String msg = sJo.getString("msg");
                            // Only code 1 loads content; other codes show msg and leave the web
                            // view unchanged.
                            if (code == 1){
                                String groupContent = sJo.getJSONObject("data").getString("group_content");
                                // Example: "<img src=x>" becomes "<img
                                // style='max-width:100%;height:auto;' src=x>", so wide images
                                // scale down to the view width; only the lowercase tag is matched.
                                groupContent = groupContent.replace("<img","<img style='max-width:100%;height:auto;'");
                                // Clears the application-wide WebView cache before loading the new
                                // HTML.
                                binding.webView.clearCache(true);
                                // A null base URL means relative links in the HTML are not
                                // resolved against any server address.
                                binding.webView.loadDataWithBaseURL(null,groupContent,"text/html","UTF-8",null);
                            } else {
                                MToast.makeTextShort(UserTabOneGroupActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            MToast.makeTextShort(UserTabOneGroupActivity.this,getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabOneGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The binding must exist before setComponentView and initData touch its views.
        setComponentView();
        initData();
    }

    @Override
    public void onClick(View view) {
        // The back image is the only view registered with this listener.
        if (view.getId() == R.id.backImage) {
            finish();
        }
    }
}
