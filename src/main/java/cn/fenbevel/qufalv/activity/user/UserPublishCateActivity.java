/*
 * Lets the user choose one or more post categories and hands the choice back to the publish
 * screen. It fetches the category list, pre-checks the ids passed in as a comma-separated cate_id,
 * flips an item's check state on each tap, and on confirm returns the checked ids and names as
 * comma-joined strings with result code 3020. isCheck uses 1 for checked and 2 for unchecked.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserPublishCateAdapter;
import cn.fenbevel.qufalv.bean.user.UserPublishCateBean;
import cn.fenbevel.qufalv.databinding.ActivityUserPublishCateBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//用户发布分类
public class UserPublishCateActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ActivityUserPublishCateBinding binding;

    //列表
    private ArrayList<UserPublishCateBean> arrayList;

    private UserPublishCateAdapter adapter;

    //所选分类
    private String cateId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserPublishCateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initCate();
    }

    //加载组件
    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // Defaults to an empty string when the caller sent no cate_id, which then matches no
        // category.
        cateId = bundle.getString("cate_id", "");
        binding.backImage.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);
        arrayList = new ArrayList<>();
        adapter = new UserPublishCateAdapter(this, arrayList);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener(this);
    }

    //分类
    private void initCate() {
        // Called after setComponentView, so the list and adapter exist before the response
        // arrives.
        EasyHttp.post("/api/complaint/complaintCate").cacheKey(this.getClass().getSimpleName()).execute(new SimpleCallBack<String>() {
            //访问失败
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserPublishCateActivity.this, getString(R.string.app_request_fail));
            }

            //访问成功
            @Override
            public void onSuccess(String response) {
                // Dismisses any progress dialog still showing before reading the response.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        if (dataArray.length() > 0) {
                            // The incoming selection is split once; e.g. 3,7 pre-checks the
                            // categories with id 3 and 7, while an empty string yields a single
                            // empty entry that matches nothing.
                            String[] ids = cateId.split(",");
                            for (int i = 0; i < dataArray.length(); i++) {
                                JSONObject dataObject = dataArray.getJSONObject(i);
                                List<String> list = Arrays.asList(ids);
                                int isCheck = 2;
                                // Ids are compared as strings because the selection arrives as
                                // text.
                                if (list.contains(String.valueOf(dataObject.getInt("id")))) {
                                    isCheck = 1;
                                }
                                UserPublishCateBean bean = new UserPublishCateBean(dataObject.getInt("id"), dataObject.getString("name"), isCheck);
                                arrayList.add(bean);
                            }
                        }
                        // Refreshes the list even when data is empty.
                        adapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(UserPublishCateActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //点击事件
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backImage) {
            finish();
        } else if (v.getId() == R.id.okButton) {
            // count decides whether a comma goes before the next entry and whether anything was
            // picked at all.
            int i, count = 0, size = arrayList.size(); //下标,已选个数,总数
            String cate = "", title = "";
            for (i = 0; i < size; i++) {
                if (arrayList.get(i).getIsCheck() == 1) {
                    if (count == 0) {
                        // E.g. checked items with ids 2 and 5 named A and B give cate 2,5 and
                        // title A,B, in list order.
                        cate = cate + arrayList.get(i).getId();
                        title = title + arrayList.get(i).getName();
                    } else {
                        cate = cate + "," + arrayList.get(i).getId();
                        title = title + "," + arrayList.get(i).getName();
                    }
                    count++;
                }
            }

            // Confirming with nothing checked shows a toast and keeps the screen open.
            if (count == 0) {
                MToast.makeTextShort(this, "请选择帖子分类");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("cate_id", cate);
            bundle.putString("cate_name", title);
            intent.putExtras(bundle);
            // 3020 is the code the publish screen checks for request 302 before reading cate_id
            // and cate_name.
            setResult(3020, intent);
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap flips between 1 and 2; any value other than 1 counts as unchecked and becomes
        // 1.
        if (arrayList.get(position).getIsCheck() == 1) {
            arrayList.get(position).setIsCheck(2);
        } else {
            arrayList.get(position).setIsCheck(1);
        }
        adapter.notifyDataSetChanged();
    }
}
