/*
 * Shows help-request categories as a vertical list of top-level categories beside a three-column
 * grid of the selected category's children. initCate fetches every category with one
 * token-authenticated POST and builds the beans, with the first top-level category preselected.
 * The two click handlers move the top-level selection and the single checked child through isCheck
 * flags, where 1 means checked and 2 means unchecked. The OK button scans for the checked child
 * and returns its ids, name and platform flag to the caller under result code 3010.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserSubmitCateCateAdapter;
import cn.fenbevel.qufalv.adapter.user.UserSubmitCateChildAdapter;
import cn.fenbevel.qufalv.bean.user.UserSubmitCateCateBean;
import cn.fenbevel.qufalv.databinding.ActivityUserSubmitCateBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.gyf.immersionbar.ImmersionBar;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选求助子分类
 */
public class UserSubmitCateActivity extends AppCompatActivity implements View.OnClickListener,
    UserSubmitCateCateAdapter.UserSubmitCateCateClickListener,
    UserSubmitCateChildAdapter.UserSubmitCateChildClickListener {

  private ActivityUserSubmitCateBinding binding;
  private ArrayList<UserSubmitCateCateBean> cateArrayList;
  private UserSubmitCateCateAdapter cateAdapter;

  /**
   * Backs the child grid and holds the same ChildBean objects as the selected category's list, so
   * a flag set through cateArrayList also shows in the grid.
   */
  private ArrayList<UserSubmitCateCateBean.ChildBean> childArrayList;
  private UserSubmitCateChildAdapter childAdapter;

  /**
   * Index of the selected top-level category; 0 matches the first category preselected in
   * initCate.
   */
  private int catePosition = 0;

  @Override
  protected void onCreate(Bundle savedInsTanceState) {
    super.onCreate(savedInsTanceState);
    binding = ActivityUserSubmitCateBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    ImmersionBar.with(this)
        .statusBarColor(R.color.color_theme)
        .statusBarDarkFont(false)
        .navigationBarColor(R.color.color_background)
        .fitsSystemWindows(true)
        .init();

    setComponentView();
    initCate();
  }

  private void setComponentView() {
    binding.backImage.setOnClickListener(this);
    binding.okButton.setOnClickListener(this);
    //一级分类
    cateArrayList = new ArrayList<>();
    // Both adapters keep the list objects created here, which is why the rest of the class only
    // clears and refills them and never reassigns them.
    cateAdapter = new UserSubmitCateCateAdapter(this, cateArrayList, this);
    LinearLayoutManager cateLinearLayoutManager1 = new LinearLayoutManager(this,
        LinearLayoutManager.VERTICAL, false);
    binding.cateView.setLayoutManager(cateLinearLayoutManager1);
    binding.cateView.setAdapter(cateAdapter);
    //子分类
    childArrayList = new ArrayList<>();
    childAdapter = new UserSubmitCateChildAdapter(this, childArrayList, this);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    binding.listView.setLayoutManager(gridLayoutManager);
    binding.listView.setAdapter(childAdapter);
  }

  private void initCate() {
    SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
    // A missing token is sent as an empty string rather than skipping the request.
    String token = sp.getString("token", "");

    EasyHttp.post("/api/seek_order/getAllSeekCate")
        .headers("token", token)
        .cacheKey(this.getClass().getSimpleName())
        .execute(new SimpleCallBack<String>(){

          @Override
          public void onError(ApiException e) {
            // Dismissed only if showing, since this screen never opens the dialog itself.
            if (MProgressDialog.isShowing()) {
              MProgressDialog.dismissProgress();
            }
            MToast.makeTextShort(UserSubmitCateActivity.this,
                getString(R.string.app_request_fail));
          }

          @Override
          public void onSuccess(String s) {
            if (MProgressDialog.isShowing()) {
              MProgressDialog.dismissProgress();
            }

            try {
              JSONObject jr = new JSONObject(s);

              // A missing code or msg key throws JSONException, which is only logged at the catch
              // below, with no toast.
              int code = jr.getInt("code");
              String msg = jr.getString("msg");

              if (code == 1) {
                //表示成功
                JSONArray ja = jr.getJSONArray("data");

                if (ja.length() > 0) {
                  for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);

                    // Each top-level entry must carry a child array; if it lacks one the
                    // JSONException stops parsing, but categories already added stay in the list.
                    JSONArray jaChild = jo.getJSONArray("child");

                    //子分类
                    ArrayList<UserSubmitCateCateBean.ChildBean> childArrayList = new ArrayList<>();

                    if (jaChild.length() > 0) {
                      for (int j = 0; j<jaChild.length(); j++) {
                        JSONObject jo2 = jaChild.getJSONObject(j);
                        UserSubmitCateCateBean.ChildBean childBean =
                            new UserSubmitCateCateBean.ChildBean(
                                jo2.getInt("id"),
                                jo2.getString("name"),
                                jo2.getInt("is_plat"),
                                2
                            );
                        childArrayList.add(childBean);
                      }
                    }

                    UserSubmitCateCateBean userSubmitCateCateBean =
                        new UserSubmitCateCateBean(
                            jo.getInt("id"),
                            jo.getString("name"),
                            jo.getInt("is_plat"),
                            i == 0 ? 1 : 2,
                            childArrayList
                        );
                    cateArrayList.add(userSubmitCateCateBean);
                  }

                  topId = cateArrayList.get(0).getId();
                }
                cateAdapter.notifyDataSetChanged();
                if (!cateArrayList.isEmpty()) {
                  binding.catename.setText(cateArrayList.get(0).getName());

                  List<UserSubmitCateCateBean.ChildBean> childBeans = cateArrayList.get(0).getList();
                  // Fills the grid with the first category's children, matching catePosition 0.
                  childArrayList.addAll(childBeans);
                  childAdapter.notifyDataSetChanged();
                }
              }
              else {
                MToast.makeTextShort(UserSubmitCateActivity.this, msg);
              }
            }
            catch (JSONException e) {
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
    }
    else if (id == R.id.okButton) {
      // Because userSubmitCateChildClick unchecks every child before checking one, at most one
      // match is found here.
      for (int i=0;i<cateArrayList.size();i++) {
        for (int j=0;j<cateArrayList.get(i).getList().size();j++) {
          if (cateArrayList.get(i).getList().get(j).getIsCheck() == 1) {
            topId = cateArrayList.get(i).getId();
            cateId = cateArrayList.get(i).getList().get(j).getId();
            cateName = cateArrayList.get(i).getList().get(j).getName();
            cateIsPlat = cateArrayList.get(i).getList().get(j).getIsPlat();
          }
        }
      }

      // cateId is still 0 only when no child was ever checked.
      if (cateId == 0) {
        MToast.makeTextShort(UserSubmitCateActivity.this, "请选择求助分类");
      }
      else {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("top_id", topId);
        bundle.putInt("cate_id", cateId);
        bundle.putString("cate_name", cateName);
        bundle.putInt("cate_is_plat", cateIsPlat);
        intent.putExtras(bundle);
        // The caller reads top_id, cate_id, cate_name and cate_is_plat from this result.
        setResult(3010, intent);
        finish();
      }
    }
  }

  /**
   * These start at 0 or empty, are filled by the OK scan, and keep their values across presses.
   */
  private int topId = 0, cateId = 0;
  private String cateName = "";
  private int cateIsPlat = 0;

  @Override
  public void userSubmitCateCateClick(int position) {
    catePosition = position;
    topId = cateArrayList.get(position).getId();
    binding.catename.setText(cateArrayList.get(position).getName());
    // Unchecks all before checking one, so exactly one top-level category is highlighted.
    for (int i=0;i<cateArrayList.size();i++) {
      cateArrayList.get(i).setIsCheck(2);
    }
    cateArrayList.get(position).setIsCheck(1);
    cateAdapter.notifyDataSetChanged();

    List<UserSubmitCateCateBean.ChildBean> list = cateArrayList.get(position).getList();

    // Replaces the grid contents in place, because the adapter holds this same list.
    childArrayList.clear();
    childArrayList.addAll(list);

    childAdapter.notifyDataSetChanged();
  }

  @Override
  public void userSubmitCateChildClick(int position) {
    // Clears checks in every category, not just the visible one, so a child picked earlier under
    // another category cannot stay selected.
    for (int i=0;i<cateArrayList.size();i++) {
      for (int j=0;j<cateArrayList.get(i).getList().size();j++) {
        cateArrayList.get(i).getList().get(j).setIsCheck(2);
      }
    }

    // position indexes the grid, which mirrors the children of cateArrayList at catePosition, so
    // both lists point to the same bean.
    cateArrayList.get(catePosition).getList().get(position).setIsCheck(1);
    childAdapter.notifyDataSetChanged();
  }
}
