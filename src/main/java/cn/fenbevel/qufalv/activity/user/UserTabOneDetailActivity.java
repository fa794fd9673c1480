/*
 * Shows one exclusive-price item fetched from the server and leads on to payment. onCreate
 * inflates the binding, then setComponentView reads price_id from the launching intent and wires a
 * banner, three JavaScript-enabled web views and the click handlers, and then initData posts that
 * id with the stored token. The success callback fills the banner list shared with its adapter,
 * the text fields and the three web views, and keeps the price in a field. onClick later hands
 * priceId and that price to UserTabOnePayActivity, so before a successful response the pay screen
 * receives 0.0.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabOneDetailBannerAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabOneDetailBannerBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabOneDetailBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.gyf.immersionbar.ImmersionBar;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.youth.banner.listener.OnPageChangeListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabOneDetailActivity extends AppCompatActivity implements View.OnClickListener,
        OnPageChangeListener{

    private ActivityUserTabOneDetailBinding binding;

    private UserTabOneDetailBannerAdapter bannerAdapter;
    /**
     * Shared by reference with bannerAdapter; initData appends to it and then notifies the
     * adapter, so the list must exist before the adapter is built.
     */
    private ArrayList<UserTabOneDetailBannerBean> bannerArrayList;

    private int priceId = 0;
    /**
     * Set only from a successful detail response and read by onClick when opening the pay screen.
     */
    private double price = 0.0;

    /**
     * Number of comma-separated image entries from the response, used as the total in the
     * "n/total" banner label.
     */
    private int imageNumber = 0;

    private void setComponentView() {
        // The launching intent must carry extras; Bundle.getInt gives 0 when price_id is absent,
        // and that 0 is then sent as exclusive_price_id.
        priceId = getIntent().getExtras().getInt("price_id");
        bannerArrayList = new ArrayList<>();
        bannerAdapter = new UserTabOneDetailBannerAdapter(this,bannerArrayList);
        binding.banner.addBannerLifecycleObserver(this);
        binding.banner.setAdapter(bannerAdapter);
        binding.banner.addOnPageChangeListener(this);
        binding.webView1.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside the web view instead of handing it to
        // an external browser; the same is done for the other two views.
        binding.webView1.setWebViewClient(new WebViewClient());
        binding.webView2.getSettings().setJavaScriptEnabled(true);
        binding.webView2.setWebViewClient(new WebViewClient());
        binding.webView3.getSettings().setJavaScriptEnabled(true);
        binding.webView3.setWebViewClient(new WebViewClient());

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);

    }

    private void initData(){
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        // When no token was stored, an empty string is sent as the token header.
        String token = sp.getString("token","");
        EasyHttp.post("/api/index/exclusivePriceDetail")
                .params("exclusive_price_id",String.valueOf(priceId))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Closes a progress dialog if one is showing before the failure toast.
                        if (MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabOneDetailActivity.this,getString(R.string.app_request_fail));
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
                            // Only code 1 counts as success; any other code shows the server's msg
                            // and leaves the screen as it was.
                            if (code == 1){
                                // Each getX call throws JSONException on a missing or mistyped
                                // key; the catch only prints it, so values read before the failing
                                // key, such as price, are kept while no view gets updated.
                                JSONObject object = sJo.getJSONObject("data");
                                String images = object.getString("images");
                                String title = object.getString("title");
                                price = object.getDouble("price");
                                String attributeJson = object.getString("attribute_json");
                                String content = object.getString("content");
                                String remark  = object.getString("remark");
                                int expireTime = object.getInt("expire_time");
                                int isChat = object.getInt("is_chat");
                                double marketPrice = object.getDouble("market_price");

                                // Example: "a.jpg,b.jpg" gives two banner beans and the label
                                // "1/2". String.split always returns at least one element, so an
                                // empty images value still yields one entry holding an empty
                                // string.
                                String[] tmpStrings = images.split(",");
                                if (tmpStrings.length > 0){
                                    imageNumber = tmpStrings.length;
                                    for (int i = 0; i < tmpStrings.length; i++){
                                        UserTabOneDetailBannerBean bean = new UserTabOneDetailBannerBean(tmpStrings[i]);
                                        bannerArrayList.add(bean);
                                    }
                                    bannerAdapter.notifyDataSetChanged();
                                    binding.bannerText.setText("1/"+imageNumber);
                                }
                                binding.title.setText(title);
                                binding.priceTop.setText(String.valueOf(price));
                                // Example: expire_time 3 shows "/3年" when is_chat is 0 and "/3天"
                                // otherwise; zero or a negative value clears the label.
                                if (expireTime > 0){
                                    if (isChat == 0){
                                        binding.expireTime.setText("/"+expireTime+"年");
                                    } else {
                                        binding.expireTime.setText("/"+expireTime+"天");
                                    }
                                } else {
                                    binding.expireTime.setText("");
                                }
                                if (marketPrice > 0){
                                    binding.marketPrice.setText("￥"+marketPrice);
                                    // setFlags replaces the paint's whole flag set with
                                    // strike-through alone, which is why anti-aliasing is switched
                                    // back on in the next line.
                                    binding.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    binding.marketPrice.getPaint().setAntiAlias(true);
                                    binding.marketPrice.setVisibility(View.VISIBLE);
                                } else {
                                    binding.marketPrice.setText("￥0.00");
                                    binding.marketPrice.setVisibility(View.GONE);
                                }

                                // WebView's cache is per application, so clearing it here also
                                // clears it for the other two web views.
                                binding.webView1.clearCache(true);
                                binding.webView1.loadDataWithBaseURL(null,attributeJson,"text/html","UTF-8",null);
                                // Adds an inline style to each lowercase "<img" tag so wide images
                                // shrink to the view width and keep their aspect ratio.
                                content = content.replace("<img","<img style='max-width:100%;height:auto;'");
                                binding.webView2.clearCache(true);
                                binding.webView2.loadDataWithBaseURL(null,content,"text/html","UTF-8",null);
                                binding.webView3.clearCache(true);
                                binding.webView3.loadDataWithBaseURL(null,remark,"text/html","UTF-8",null);
                                binding.price.setText(String.valueOf(price));
                            } else {
                                MToast.makeTextShort(UserTabOneDetailActivity.this,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.button) {
            Intent intent = new Intent(this, UserTabOnePayActivity.class);
            Bundle bundle = new Bundle();
            // price is the field set by the detail response, so the pay screen gets whatever the
            // last successful response held.
            bundle.putInt("price_id",priceId);
            bundle.putDouble("price",price);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabOneDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();

        // setComponentView must run first: it reads priceId and creates the list and adapter that
        // initData's callback fills.
        setComponentView();
        initData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so the first of three images shows "1/3".
        String txt = (position + 1)+"/"+imageNumber;
        binding.bannerText.setText(txt);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
