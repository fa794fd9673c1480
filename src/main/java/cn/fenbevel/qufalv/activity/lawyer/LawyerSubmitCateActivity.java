/*
 * Lets the user pick one or more post categories from a list loaded from the server, and returns
 * the picks to the calling screen. onCreate inflates the layout, then setComponentView reads the
 * "cate_id" extra and binds an empty list to the adapter, and initCate fills that list from
 * "/api/posts/postsCate". Rows whose id appears in the comma-separated "cate_id" extra start
 * checked. Taps toggle each row's isCheck between 1 and 2. The OK button joins the rows marked 1
 * into comma-separated id and name strings and returns them with result code 3020.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerSubmitCateAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerSubmitCateBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerSubmitCateBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LawyerSubmitCateActivity extends AppCompatActivity implements View.OnClickListener ,AdapterView.OnItemClickListener {
    private ActivityLawyerSubmitCateBinding binding;
    private ArrayList<LawyerSubmitCateBean> arrayList;
    private LawyerSubmitCateAdapter adapter;
    /**
     * Comma-separated ids of the categories already chosen. It only decides which rows start
     * checked; the OK handler builds its own local string and never updates this field.
     */
    private String cateId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLawyerSubmitCateBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        setComponentView();

        initCate();
    }
    //初始化
    private void setComponentView(){
        Bundle extras=this.getIntent().getExtras();
        // "cate_id" defaults to "" when absent. An empty string later splits into a single empty
        // token, which matches no numeric id, so no row starts checked.
        this.cateId=extras.getString("cate_id","");

        //监听
        binding.backImage.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
        //列表
        arrayList=new ArrayList<LawyerSubmitCateBean>();
        adapter=new LawyerSubmitCateAdapter(this,arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }
    //请求分类
    private void initCate(){
        PostRequest postRequest=EasyHttp.post("/api/posts/postsCate");
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // The dialog is dismissed only if one is showing, since this request opens none
                // itself.
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerSubmitCateActivity.this,getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1){
                        JSONArray jsonArray=jsonObject.getJSONArray("data");
                        if(jsonArray.length() > 0){
                            // Example: cateId "3,7" splits into ["3","7"]. An item with id 7
                            // becomes "7", is found, and gets isCheck 1; an item with id 4 gets 2.
                            // Value 1 is what the OK button later collects as selected.
                            String[] cateIds=LawyerSubmitCateActivity.this.cateId.split(",");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                LawyerSubmitCateBean cateBean;
                                JSONObject item=jsonArray.getJSONObject(i);
                                if(Arrays.asList(cateIds).contains(String.valueOf(item.getInt("id")))){
                                    cateBean=new LawyerSubmitCateBean(item.getInt("id"),item.getString("name"),1);
                                }else{
                                    cateBean=new LawyerSubmitCateBean(item.getInt("id"),item.getString("name"),2);
                                }
                                arrayList.add(cateBean);
                            }
                        }
                        // The adapter is refreshed even when data is empty. A non-1 code shows the
                        // server's msg instead, and a malformed body is only printed, leaving the
                        // list unchanged.
                        adapter.notifyDataSetChanged();
                    }else{
                        MToast.makeTextShort(LawyerSubmitCateActivity.this,msg);
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int vId=v.getId();
        if(vId == R.id.backImage){
            this.finish();
        }else if(vId == R.id.okButton){
            // number counts checked rows and decides whether a comma goes before the next entry.
            // Example: rows with id 2 "A" and id 5 "B" checked give cateId "2,5" and cateName
            // "A,B", in list order.
            int number=0;
            String cateId="";
            String cateName="";
            for (int i = 0; i < arrayList.size(); i++) {
                LawyerSubmitCateBean cateBean=arrayList.get(i);
                if(cateBean.getIsCheck() == 1){
                    if(number == 0){
                        cateId+=cateBean.getId();
                        cateName+=cateBean.getName();
                    }else{
                        cateId+=","+cateBean.getId();
                        cateName+=","+cateBean.getName();
                    }
                    number++;
                }
            }
            // With no row checked, the screen stays open with a prompt instead of returning an
            // empty selection.
            if(number == 0){
                MToast.makeTextShort(this,"请选择帖子分类");
                return;
            }
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            bundle.putString("cate_id",cateId);
            bundle.putString("cate_name",cateName);
            intent.putExtras(bundle);
            // The caller receives result code 3020 with "cate_id" and "cate_name" in the extras.
            this.setResult(3020,intent);
            this.finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row at 1 becomes 2; any other value becomes 1, so repeated taps alternate the
        // selection.
        if(arrayList.get(position).getIsCheck() == 1){
            arrayList.get(position).setIsCheck(2);
        }else{
            arrayList.get(position).setIsCheck(1);
        }
        adapter.notifyDataSetChanged();
    }
}
