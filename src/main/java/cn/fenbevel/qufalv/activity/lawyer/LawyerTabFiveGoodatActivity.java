/*
 * Lets the user pick specialties from a two-level category tree loaded from the server, then
 * returns the picked ids and names to the caller. onCreate wires a vertical category list and a
 * three-column child grid, then initCate fetches every category with its children. It checks each
 * child whose id appears in the comma-separated "goodat_ids" extra and shows the first category's
 * children. Tapping a category swaps the grid to that category's children and records
 * catePosition, and tapping a child toggles its flag on the shared bean. The OK button walks all
 * categories, joins the checked ids and names, and returns them with result code 5010.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveGoodatCateAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabFiveGoodatChildAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabFiveGoodatCateBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveGoodatBinding;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveGoodatActivity extends AppCompatActivity implements View.OnClickListener, LawyerTabFiveGoodatCateAdapter.LawyerTabFiveGoodatCateClickListener, LawyerTabFiveGoodatChildAdapter.LawyerTabFiveGoodatChildClickListener {
    private ActivityLawyerTabFiveGoodatBinding binding;

    private ArrayList<LawyerTabFiveGoodatCateBean> cateArrayList;
    private LawyerTabFiveGoodatCateAdapter cateAdapter;
    /**
     * Index of the category whose children the grid shows; lawyerTabFiveGoodatChildClick indexes
     * cateArrayList with it, so it must stay in step with what childArrayList holds.
     */
    private int catePosition = 0;

    /**
     * Holds references to the same ChildBean objects as the shown category's list, so a flag
     * changed through cateArrayList appears here once the adapter is notified.
     */
    private ArrayList<LawyerTabFiveGoodatCateBean.ChildBean> childArrayList;
    private LawyerTabFiveGoodatChildAdapter childAdapter;

    /**
     * Comma-separated child ids. It is read from the intent for preselection and rebuilt from the
     * checked flags when OK is pressed.
     */
    private String goodatIds = "";
    private String goodatNames = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveGoodatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initCate();
    }

    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // The caller must supply this extra; initCate splits it on commas to decide which children
        // start checked.
        goodatIds = bundle.getString("goodat_ids");

        binding.backImage.setOnClickListener(this);
        binding.okButton.setOnClickListener(this);

        cateArrayList = new ArrayList<LawyerTabFiveGoodatCateBean>();
        cateAdapter = new LawyerTabFiveGoodatCateAdapter(this, cateArrayList, this);
        LinearLayoutManager cateManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.cateView.setLayoutManager(cateManager);
        binding.cateView.setAdapter(cateAdapter);

        childArrayList = new ArrayList<LawyerTabFiveGoodatCateBean.ChildBean>();
        childAdapter = new LawyerTabFiveGoodatChildAdapter(this, childArrayList, this);
        // Three children per row; the orientation makes the grid scroll vertically.
        GridLayoutManager childManager = new GridLayoutManager(this, 3);
        childManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(childManager);
        binding.listView.setAdapter(childAdapter);
    }

    private void initCate() {
        // pid 0 asks for top-level categories, and each returned entry carries its own "child"
        // array, so this one call loads the whole two-level tree.
        PostRequest request = EasyHttp.post("/api/seek_order/getAllSeekCate")
                .params("pid", String.valueOf(0))
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes the shared progress dialog if one happens to be showing; this class does
                // not open it.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                MToast.makeTextShort(LawyerTabFiveGoodatActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");

                    // Code 1 means success; any other code shows the server's msg as a toast and
                    // leaves both lists empty.
                    if (code == 1) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            // For example, goodatIds "3,7" gives ["3","7"], and a child with id 7
                            // matches String.valueOf(7), so it starts with flag 1. An empty
                            // goodatIds splits to [""], which matches no id, so nothing starts
                            // checked.
                            String[] MyStringArray = goodatIds.split(",");
                            for (int i = 0; i < jsonArray.length(); i ++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                ArrayList<LawyerTabFiveGoodatCateBean.ChildBean> arrayList = new ArrayList<>();
                                JSONArray array = object.getJSONArray("child");
                                if (array.length() > 0) {
                                    for (int j = 0; j < array.length(); j ++) {
                                        JSONObject obj = array.getJSONObject(j);
                                        boolean isPreselected = Arrays.asList(MyStringArray).contains(String.valueOf(obj.getInt("id")));
                                        // 1 = selected, 2 = not selected
                                        int isCheck = 2;
                                        if (isPreselected) {
                                            isCheck = 1;
                                        }
                                        LawyerTabFiveGoodatCateBean.ChildBean childBean = new LawyerTabFiveGoodatCateBean.ChildBean(obj.getInt("id"), obj.getString("name"), isCheck);
                                        arrayList.add(childBean);
                                    }
                                }

                                // Only the first category gets flag 1, so the adapter highlights
                                // it at start, matching catePosition's default of 0 and the
                                // children shown below.
                                int isDefault = 2;
                                if (i == 0) {
                                    isDefault = 1;
                                }
                                LawyerTabFiveGoodatCateBean cateBean = new LawyerTabFiveGoodatCateBean(object.getInt("id"), object.getString("name"), isDefault, arrayList);
                                cateArrayList.add(cateBean);
                            }
                        }
                        cateAdapter.notifyDataSetChanged();

                        if (cateArrayList.size() > 0) {
                            binding.catename.setText(cateArrayList.get(0).getName());

                            // The grid starts with the first category's children; with no
                            // categories it stays empty but is still notified.
                            List<LawyerTabFiveGoodatCateBean.ChildBean> list = cateArrayList.get(0).getList();
                            childArrayList.addAll(list);
                        }
                        childAdapter.notifyDataSetChanged();
                    } else {
                        MToast.makeTextShort(LawyerTabFiveGoodatActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backImage) {
            finish();
        } else if (viewId == R.id.okButton) {
            // Both strings are rebuilt from scratch across every category, not only the visible
            // one, so checks made under other categories are kept. finalIndex counts the matches
            // so only the first gets no leading comma: checked ids 3 and 7 with names A and B give
            // "3,7" and "A,B".
            goodatIds = "";
            goodatNames = "";
            int finalIndex = 0;
            for (int i = 0; i < cateArrayList.size(); i ++) {
                List<LawyerTabFiveGoodatCateBean.ChildBean> childBeanList = cateArrayList.get(i).getList();
                for (int j = 0; j < childBeanList.size(); j ++) {
                    if (childBeanList.get(j).getIsCheck() == 1) {
                        int id = childBeanList.get(j).getId();
                        String name = childBeanList.get(j).getName();
                        if (finalIndex == 0) {
                            goodatIds = goodatIds + id;
                            goodatNames = goodatNames + name;
                        } else {
                            goodatIds = goodatIds + "," + id;
                            goodatNames = goodatNames + "," + name;
                        }

                        finalIndex ++;
                    }
                }
            }

            // An empty result means no child is checked, so a toast is shown and the screen stays
            // open.
            if (goodatIds.equals("")) {
                MToast.makeTextShort(LawyerTabFiveGoodatActivity.this, "请选择擅长领域");
                return;
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("goodat_ids", goodatIds);
            bundle.putString("goodat_names", goodatNames);
            intent.putExtras(bundle);
            // The caller receives both joined strings under result code 5010 before this screen
            // closes.
            setResult(5010, intent);
            finish();
        }
    }

    @Override
    public void lawyerTabFiveGoodatCateClick(int position) {
        catePosition = position;
        binding.catename.setText(cateArrayList.get(position).getName());
        // Every category is reset to 2 before the tapped one is set to 1, so exactly one category
        // is highlighted.
        for (int i = 0; i < cateArrayList.size(); i ++) {
            cateArrayList.get(i).setIsCheck(2);
        }
        cateArrayList.get(position).setIsCheck(1);
        cateAdapter.notifyDataSetChanged();

        List<LawyerTabFiveGoodatCateBean.ChildBean> list = cateArrayList.get(position).getList();
        // The grid contents are replaced with references to the tapped category's child beans.
        // Their existing flags are reused, so earlier checks are still shown.
        childArrayList.clear();
        childArrayList.addAll(list);
        childAdapter.notifyDataSetChanged();
    }

    @Override
    public void lawyerTabFiveGoodatChildClick(int position) {
        // The position is relative to the currently shown category. The flag toggles between 1
        // (selected) and 2 (not selected) on the bean inside cateArrayList, and because
        // childArrayList holds the same object, the grid shows the change after notify.
        if (cateArrayList.get(catePosition).getList().get(position).getIsCheck() == 1) {
            cateArrayList.get(catePosition).getList().get(position).setIsCheck(2);
        } else {
            cateArrayList.get(catePosition).getList().get(position).setIsCheck(1);
        }
        childAdapter.notifyDataSetChanged();
    }
}
