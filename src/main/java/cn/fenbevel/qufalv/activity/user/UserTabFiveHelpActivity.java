/*
 * Shows a help list fetched once from /api/index/helpCenter when the screen opens.
 * setComponentView builds the adapter over arrayList before initList runs, because the request
 * callback appends entries to that same list and then tells the adapter to redraw. The back image
 * closes the screen.
 */
package cn.fenbevel.qufalv.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveHelpAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabFiveHelpBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveHelpBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveHelpActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFiveHelpBinding binding;

    private UserTabFiveHelpAdapter adapter;
    private ArrayList<UserTabFiveHelpBean> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //设置组件视图
        setComponentView();

        this.initList();
    }

    //设置组件视图
    private void setComponentView() {
        //绑定事件
        binding.backImage.setOnClickListener(this);

        //初始化列表
        arrayList = new ArrayList<>();
        // The adapter holds this same list object, so items added in the request callback appear
        // after notifyDataSetChanged without handing over a new list.
        adapter = new UserTabFiveHelpAdapter(this,arrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        binding.listView.setLayoutManager(linearLayoutManager);
        binding.listView.setAdapter(adapter);
    }

    private void initList() {

        // No token or parameters are sent, and the request uses this class's simple name as its
        // cache key.
        PostRequest postRequest = EasyHttp.post("/api/index/helpCenter")
                .cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Dismisses a progress dialog only if one is currently showing; this screen does
                // not show one itself.
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserTabFiveHelpActivity.this,UserTabFiveHelpActivity.this.getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String data) {
                if(MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    //返回数据
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    // On code 1, data is an array whose entries each need id, title and content. A
                    // missing key throws JSONException, which is only printed, so entries parsed
                    // before it remain in the list without a redraw call.
                    if(code == 1){
                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        if(jsonArray.length() > 0){
                            for(int i=0;i<jsonArray.length();i++){
                                JSONObject itemObj = jsonArray.getJSONObject(i);

                                UserTabFiveHelpBean item = new UserTabFiveHelpBean(itemObj.getInt("id"),
                                        itemObj.getString("title"),
                                        itemObj.getString("content"));
                                // Appends entries without clearing first; initList is called only
                                // from onCreate.
                                arrayList.add(item);
                            }
                        }
                        // Called even for an empty array, which leaves the list empty.
                        adapter.notifyDataSetChanged();
                    }else{
                        MToast.makeTextShort(UserTabFiveHelpActivity.this,msg);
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
        if(id == R.id.backImage){
            this.finish();
        }
    }
}
