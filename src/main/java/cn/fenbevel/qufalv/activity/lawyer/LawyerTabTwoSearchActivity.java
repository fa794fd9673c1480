/*
 * Searches posts by title, keeps a history of search words, and shows the results in a two-column
 * grid with paging. Saved words are loaded from preferences as a JSON list and shown as chips. A
 * search from the keyboard, the search button or a chip goes through search, which records a new
 * word, resets to page 1 and calls initList. initList fetches ten posts per page and either
 * replaces or appends to listArrayList, depending on the isFirst, isRefresh and isLoadMore flags.
 * resetAfterFailure rolls those flags back when a request fails, and tapping a result opens the
 * post detail screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabTwoListAdapter;
import cn.fenbevel.qufalv.bean.common.SearchWordBean;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabTwoListBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabTwoSearchBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabTwoSearchActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, LawyerTabTwoListAdapter.LawyerTabTwoListClickListener {
    private ActivityLawyerTabTwoSearchBinding binding;
    private Gson gson;
    private ArrayList<SearchWordBean> arrayList;
    /**
     * page is the 1-based page last requested. isFirst, isRefresh and isLoadMore are 0/1 flags
     * telling initList whether to clear the list and which refresh-layout animation to stop.
     * isFirst drops to 0 after the first successful load.
     */
    private int page = 1,isFirst = 1,isRefresh = 0,isLoadMore = 0;
    /**
     * The word behind the current results, reused by load-more so that later pages continue the
     * same search.
     */
    private String searchWord = "";
    private ArrayList<LawyerTabTwoListBean> listArrayList;
    private LawyerTabTwoListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabTwoSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();
        setComponentView();
        initWord();
    }

    private void setComponentView(){
        // Load-more increments page before requesting. If that page comes back empty or fails,
        // initList or resetAfterFailure steps it back, so the next pull retries the same page.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = 1;
            page = page + 1;
            initList(searchWord);
        });
        gson = new Gson();
        binding.backImage.setOnClickListener(this);
        // Focuses the field and asks for the soft keyboard so the user can type at once.
        binding.searchEditText.setFocusable(true);
        binding.searchEditText.setFocusableInTouchMode(true);
        binding.searchEditText.requestFocus();
        binding.searchEditText.setOnEditorActionListener(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchEditText, 0);

        //关键字
        arrayList = new ArrayList<>();
        //列表
        listArrayList = new ArrayList<>();
        // initList changes listArrayList in place and then calls notifyDataSetChanged on this
        // adapter.
        listAdapter = new LawyerTabTwoListAdapter(this, listArrayList, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.listView.setLayoutManager(gridLayoutManager);
        // 10 dp converted to pixels for the current screen density.
        LawyerTabTwoListAdapter.SpacesItemDecoration itemDecoration = new LawyerTabTwoListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10));
        binding.listView.addItemDecoration(itemDecoration);
        binding.listView.setAdapter(listAdapter);

        binding.search.setOnClickListener(this);
        binding.remove.setOnClickListener(this);
    }

    /**
     * History is stored under lawyer_word_2 as a JSON array of SearchWordBean. Each chip's view id
     * is its index in arrayList, which onClick uses to look up the word. Chips are built only
     * here, so words searched during this visit are saved but appear as chips the next time the
     * screen opens.
     */
    private void initWord(){
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_LAWYER_SEARCH, MODE_PRIVATE);
        String word = sharedPreferences.getString("lawyer_word_2","");
        if(!word.equals("")){
            Type listType = new TypeToken<ArrayList<SearchWordBean>>(){}.getType();
            ArrayList<SearchWordBean> wordBeans = gson.fromJson(word, listType);
            for(int i = 0;i < wordBeans.size();i++){
                Chip chip = new Chip(this);
                chip.setId(i);
                chip.setText(wordBeans.get(i).getWord());
                chip.setTextColor(getResources().getColor(R.color.color_333333));
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                chip.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                chip.setOnClickListener(this);
                binding.chipGroup.addView(chip);
                arrayList.add(wordBeans.get(i));
            }
        }
    }

    /**
     * Adds the word to history only if no saved entry matches it exactly, giving it the next index
     * as id. With two saved words, a new third word gets id 2. The list is committed
     * synchronously. The method then marks a refresh so that initList clears old results before
     * showing page 1.
     */
    private void search(String keywords){
        boolean isExist = false;
        for(int i = 0;i < arrayList.size();i++){
            if(keywords.equals(arrayList.get(i).getWord())){
                isExist = true;
            }
        }
        if(!isExist){
            int index = arrayList.size();
            arrayList.add(new SearchWordBean(index, keywords));
            String word = gson.toJson(arrayList);
            SharedPreferences.Editor editor = getSharedPreferences(Constant.SHARED_PREFERENCES_LAWYER_SEARCH, MODE_PRIVATE).edit();
            editor.putString("lawyer_word_2", word);
            editor.commit();
        }

        isRefresh = 1;
        page = 1;
        searchWord = keywords;
        initList(keywords);
    }

    /**
     * Posts title, page and a limit of 10 with the token. Each entry in data.rows becomes one
     * LawyerTabTwoListBean, built from the post id, title, like count, a cover, and the account's
     * nickname and avatar.
     */
    private void initList(String title) {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        String url = "/api/posts/postsList";
        EasyHttp.post(url)
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("title", title)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(LawyerTabTwoSearchActivity.this, getString(R.string.app_request_fail));
                        resetAfterFailure();
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            String msg = object.getString("msg");
                            if (code == 1) {
                                // A first load or a new search replaces the list, while a
                                // load-more appends to it.
                                if(isFirst == 1 || isRefresh == 1){
                                    listArrayList.clear();
                                }

                                JSONObject dataObject = object.getJSONObject("data");
                                dataObject.getInt("total");

                                JSONArray rowsArray = dataObject.getJSONArray("rows");
                                if(rowsArray.length() > 0){
                                    for(int i = 0;i < rowsArray.length();i++){
                                        JSONObject row = rowsArray.getJSONObject(i);
                                        // cover stays null when a post has neither images nor a
                                        // video file; a JSON null in either field is treated as
                                        // empty.
                                        String images,videofile,cover = null;
                                        if(row.isNull("images")){
                                            images = "";
                                        }else{
                                            images = row.getString("images");
                                        }
                                        if(row.isNull("videofile")){
                                            videofile = "";
                                        }else{
                                            videofile = row.getString("videofile");
                                        }
                                        //封面
                                        if(!images.equals("")){
                                            String[] imageList = images.split(",");
                                            cover = imageList[0];
                                        }else if(!videofile.equals("")){
                                            cover = videofile+"?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }

                                        JSONObject account = row.getJSONObject("account");

                                        LawyerTabTwoListBean listBean = new LawyerTabTwoListBean(row.getInt("id"),
                                                row.getString("title"),
                                                cover,
                                                row.getInt("likenum"),
                                                new LawyerTabTwoListBean.UserBean(0,
                                                        account.getString("nickname"),
                                                        account.getString("avatar")));

                                        listArrayList.add(listBean);
                                    }
                                }else {
                                    // An empty page during load-more undoes the page increment, so
                                    // the next pull asks for the same page again.
                                    if(isLoadMore == 1){
                                        page--;
                                    }
                                }

                                listAdapter.notifyDataSetChanged();

                                if(isFirst == 1){
                                    isFirst = 0;
                                }
                                // Clearing each flag once its animation is stopped keeps the next
                                // load from clearing the list or stopping an animation that is not
                                // running.
                                if(isRefresh == 1){
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if(isLoadMore == 1){
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // Any successful response hides the search panel and shows the
                                // results, even when no rows came back.
                                binding.searchParent.setVisibility(View.GONE);
                                binding.listParent.setVisibility(View.VISIBLE);
                            } else {
                                MToast.makeTextShort(LawyerTabTwoSearchActivity.this, msg);
                                resetAfterFailure();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            resetAfterFailure();
                        }
                    }
                });
    }

    /**
     * Undoes the state a failed request left behind. It stops the refresh or load-more animation,
     * and for load-more it steps page back so that the failed page is requested again. The list
     * itself is left unchanged.
     */
    private void resetAfterFailure(){
        if(isRefresh == 1){
            binding.refreshLayout.finishRefresh(2000);
            isRefresh = 0;
        }
        if(isLoadMore == 1){
            page--;
            binding.refreshLayout.finishLoadMore(2000);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.search){
            String keywords = binding.searchEditText.getText().toString().trim();
            if(keywords.isEmpty()){
                return;
            }
            search(keywords);
        }else if(id == R.id.remove){
            // Removes the stored key and the in-memory list together with the chips, so chip ids
            // and arrayList indices stay aligned.
            SharedPreferences.Editor editor = getSharedPreferences(Constant.SHARED_PREFERENCES_LAWYER_SEARCH, MODE_PRIVATE).edit();
            editor.remove("lawyer_word_2");
            editor.commit();
            arrayList.clear();
            binding.chipGroup.removeAllViews();
        }else{
            // Any other clicked view is a history chip, whose id is its index in arrayList.
            String keywords = arrayList.get(id).getWord();
            binding.searchEditText.setText(keywords);
            search(keywords);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled. Returning false for other actions or for
        // empty text leaves the event to the default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String keywords = textView.getText().toString().trim();
            if(keywords.isEmpty()){
                return false;
            }
            search(keywords);
            return true;
        }
        return false;
    }

    @Override
    public void lawyerTabTwoListClick(int position) {
        // position indexes listArrayList, the list the adapter displays. The post's id is passed
        // to the detail screen as post_id.
        int postId = listArrayList.get(position).getId();
        Intent intent = new Intent(this, LawyerTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", postId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
