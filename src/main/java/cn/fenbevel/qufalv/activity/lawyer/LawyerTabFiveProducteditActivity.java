/*
 * Lets a lawyer edit one existing product's category, description and price. onCreate reads the
 * product id, then requests the category list. Only when that list loads does it request the
 * product detail, so the stored category id can be shown by its name. The category picker uses the
 * same two arrays, and submit checks the form and posts the changes. Every request sends the token
 * from shared preferences as a header.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveProducteditBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnLvItemClickListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 律师-个人中心-商品编辑
 */
public class LawyerTabFiveProducteditActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveProducteditBinding binding;

    /**
     * Id of the product being edited, sent with both the detail and the save request.
     */
    private int productId = 0;
    /**
     * Selected category id; 0 means none is chosen, and submit refuses to send in that state. It
     * is filled from the product detail and changed by the picker dialog.
     */
    private int cateId = 0;
    private String intro = "";
    /**
     * Price as loaded from the detail; submit parses its own local value from the text field and
     * does not read this field.
     */
    private double price = 0;

    /**
     * Parallel arrays, so index i pairs a category id with its display name. They stay null until
     * the category request returns a non-empty list, and showCateDialog does nothing while they
     * are null.
     */
    private int[] cateIdArray;
    private String[] cateNameArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveProducteditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initCateList();
    }

    private void setComponentView(){
        // The launching intent must carry extras; a Bundle without the "product_id" key yields 0.
        productId = getIntent().getExtras().getInt("product_id");
        binding.backImage.setOnClickListener(this);
        binding.cateParent.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void initCateList(){
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The progress dialog is not opened for this request, so the isShowing guards in the
        // callbacks only close one left open by another request.
        EasyHttp.post("/api/product/productCate")
                .headers("token", token)
                .cacheKey(LawyerTabFiveProducteditActivity.this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, getString(R.string.app_request_fail));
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
                                JSONArray dataArray = obj.getJSONArray("data");
                                // An empty category list leaves both arrays null, so the picker
                                // will not open and no category name can be matched.
                                if (dataArray.length()>0){
                                    cateIdArray = new int[dataArray.length()];
                                    cateNameArray = new String[dataArray.length()];

                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject item = dataArray.getJSONObject(i);

                                        int id = item.getInt("id");
                                        String name = item.getString("name");

                                        cateIdArray[i] = id;
                                        cateNameArray[i] = name;
                                    }
                                }

                                // Loading the detail is chained here so the category arrays are
                                // filled before the detail's category id is resolved; if this
                                // request fails or returns a non-1 code, the detail is never
                                // loaded.
                                initData();
                            } else {
                                MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initData(){
        SharedPreferences sharedPreferences = this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/product/productDetail")
                .params("product_id", String.valueOf(productId))
                .headers("token", token)
                .cacheKey(LawyerTabFiveProducteditActivity.this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, getString(R.string.app_request_fail));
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
                                cateId = dataObj.getInt("product_cate_id");
                                intro = dataObj.getString("brief");
                                price = dataObj.getDouble("price");

                                // Linear search for the name of the product's category, for
                                // example ids [3, 7] with detail product_cate_id 7 shows the name
                                // at index 1. With no match the label stays unchanged; there is no
                                // break, so with duplicate ids the last match wins.
                                if (cateIdArray != null && cateIdArray.length > 0){
                                    for (int i = 0; i < cateIdArray.length; i++) {
                                        if (cateIdArray[i] == cateId){
                                            binding.cate.setText(cateNameArray[i]);
                                        }
                                    }
                                }

                                binding.intro.setText(intro);
                                // String.valueOf on a double always includes a decimal part, so a
                                // price of 50 shows as "50.0".
                                binding.price.setText(String.valueOf(price));
                            } else {
                                MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showCateDialog(){
        if(cateIdArray == null || cateNameArray == null)
        {
            return;
        }
        new CircleDialog.Builder()
                .setTitle("选择分类")
                .setItems(cateNameArray, new OnLvItemClickListener() {
                    @Override
                    public boolean onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes both arrays because the dialog items were built from
                        // cateNameArray in the same order.
                        cateId = cateIdArray[position];
                        String cateName = cateNameArray[position];

                        binding.cate.setText(cateName);
                        return true;
                    }
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    private void submit(){
        // Checks run in order (category, description, price text, number format, positive value),
        // and the first failure shows a toast and stops without any request.
        if (cateId == 0) {
            MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, "请选择分类");
            return;
        }

        String brief = binding.intro.getText().toString().trim();
        if (brief.isEmpty()){
            MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, "请输入商品描述");
            return;
        }

        String priceStr = binding.price.getText().toString().trim();
        if (priceStr.isEmpty()){
            MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, "请输入商品价格");
            return;
        }

        // Local variable that shadows the price field. "12.5" is accepted, "abc" throws
        // NumberFormatException, and "0" parses to 0.0, which the next check rejects.
        double price;
        try {
            price = Double.valueOf(priceStr);
        } catch (NumberFormatException e) {
            MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, "商品价格错误");
            return;
        }
        if (price <= 0){
            MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, "商品价格错误");
            return;
        }

        SharedPreferences sharedPreferences = LawyerTabFiveProducteditActivity.this.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        // The progress dialog opens before the save request, and both callbacks close it.
        MProgressDialog.showProgress(LawyerTabFiveProducteditActivity.this,getString(R.string.app_request));
        EasyHttp.post("/api/product/saveProduct")
                .params("product_id", String.valueOf(productId))
                .params("product_cate_id", String.valueOf(cateId))
                .params("brief", brief)
                .params("price", String.valueOf(price))
                .headers("token", token)
                .cacheKey(LawyerTabFiveProducteditActivity.this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, getString(R.string.app_request_fail));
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

                            // The server marks success with code 1 and puts its message in "msg",
                            // which is shown either way.
                            if (result == 1) {
                                MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, message);
                                Intent intent = new Intent();
                                // The caller receives result code 5030 with an empty intent as the
                                // sign that the save succeeded; on failure this screen stays open.
                                setResult(5030, intent);
                                finish();
                            } else {
                                MToast.makeTextShort(LawyerTabFiveProducteditActivity.this, message);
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

        if (id == R.id.backImage){//返回
            finish();
        }else if (id == R.id.cateParent){//分类
            showCateDialog();
        }else if (id == R.id.button){//提交
            submit();
        }
    }
}
