/*
 * Searches posts by title. A word can be typed and sent with the search button or the keyboard
 * search action, or tapped from the history chips. Each new word is saved to a JSON history in
 * SharedPreferences, and results are then fetched 10 rows per page into a two-column grid. The
 * shared fields page and searchWord and the isFirst, isRefresh and isLoadMore flags tie search,
 * the load-more listener and the response callback together: search resets to page 1 and marks a
 * refresh, load-more moves to the next page, and the callback uses the flags to decide whether to
 * replace or append rows and which animation to finish. Tapping a result opens
 * UserTabTwoDetailActivity with its post id.
 */
package cn.fenbevel.qufalv.activity.user;

import android.annotation.SuppressLint;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoListAdapter;
import cn.fenbevel.qufalv.bean.common.SearchWordBean;
import cn.fenbevel.qufalv.bean.user.UserTabTwoListBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabTwoSearchBinding;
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTabTwoSearchActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, UserTabTwoListAdapter.UserTabTwoListClickListener {

    private ActivityUserTabTwoSearchBinding binding;

    /**
     * Search history in saved order. Each word's index here equals the view id of its chip, and
     * the final branch of onClick uses that id to look the word up.
     */
    private ArrayList<SearchWordBean> arrayList;
    private ArrayList<UserTabTwoListBean> listArrayList;
    private UserTabTwoListAdapter listAdapter;

    /**
     * isFirst stays 1 until the first successful page, so that page replaces the list. isRefresh
     * and isLoadMore are 1 while a new search or a next page is in flight, and the callback clears
     * them.
     */
    private int isFirst = 1;
    private int page = 1;
    private String searchWord = "";
    private int isRefresh = 0;
    private int isLoadMore = 0;

    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabTwoSearchBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        ImmersionBar
                .with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();

        setComponentView();
        initWord();
    }

    private void setComponentView() {
        // The page is moved forward before the request and rolled back if it fails or comes back
        // empty. Example: page 2 becomes 3, an empty reply sets it back to 2, and the next pull
        // asks for 3 again.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = 1;
            page = page + 1;
            initList(searchWord);
        });
        gson = new Gson();

        binding.backImage.setOnClickListener(this);
        // The box gets focus and the soft keyboard opens at once, so typing can start without
        // tapping the field.
        binding.searchEditText.setFocusable(true);
        binding.searchEditText.setFocusableInTouchMode(true);
        binding.searchEditText.requestFocus();
        binding.searchEditText.setOnEditorActionListener(this);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchEditText, 0);

        arrayList = new ArrayList<>();
        listArrayList = new ArrayList<>();
        listAdapter = new UserTabTwoListAdapter(UserTabTwoSearchActivity.this, listArrayList, this);
        // Two columns scrolling vertically, with 10dp spacing converted to pixels for the item
        // decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(UserTabTwoSearchActivity.this, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(gridLayoutManager);
        binding.listView.addItemDecoration(new UserTabTwoListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(UserTabTwoSearchActivity.this, 10)));
        binding.listView.setAdapter(listAdapter);

        binding.search.setOnClickListener(this);
        binding.remove.setOnClickListener(this);
    }

    private void initWord() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_USER_SEARCH, Context.MODE_PRIVATE);
        // The history is a JSON array of SearchWordBean stored under "user_word_2"; when nothing
        // is stored the empty default skips the block.
        String words = sharedPreferences.getString("user_word_2", "");
        if (!words.equals("")) {
            ArrayList<SearchWordBean> arrayList1 = gson.fromJson(words, new TypeToken<ArrayList<SearchWordBean>>() {
            }.getType());
            for (int i = 0; i < arrayList1.size(); i++) {
                Chip chip = new Chip(this);
                // arrayList is empty before this loop and gains words in the same order, so chip
                // id i is the word's index, which onClick relies on.
                chip.setId(i);
                chip.setText(arrayList1.get(i).getWord());
                chip.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                chip.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5f5f5));
                chip.setOnClickListener(this);
                binding.chipGroup.addView(chip);
                arrayList.add(arrayList1.get(i));
            }
        }
    }

    private void search(String keyword) {
        // An exact-match scan over the history. A repeated word is not saved again but is still
        // searched.
        boolean hasKeyword = false;
        for (int i = 0; i < arrayList.size(); i++) {
            if (keyword.equals(arrayList.get(i).getWord())) {
                hasKeyword = true;
            }
        }
        if (!hasKeyword) {
            // A new word gets the current list size as its id, e.g. with 3 saved words it gets 3.
            // The whole list is then rewritten with commit, which writes synchronously. Chips are
            // built only in initWord, so words added here do not get a chip on this screen.
            int id = arrayList.size();
            arrayList.add(new SearchWordBean(id, keyword));
            String words = gson.toJson(arrayList);
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_USER_SEARCH, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("user_word_2", words);
            editor.commit();
        }

        // Starting at page 1 with the refresh flag set makes the callback clear old results;
        // searchWord is kept for later load-more requests.
        isRefresh = 1;
        page = 1;
        searchWord = keyword;
        initList(keyword);
    }

    private void initList(String keyword) {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        final String token = sharedPreferences.getString("token", "");

        // Shown for every page request, load-more included, and dismissed at the top of both
        // callbacks.
        MProgressDialog.showProgress(UserTabTwoSearchActivity.this, getString(R.string.app_request));
        EasyHttp.post("/api/posts/postsList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("title", keyword)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabTwoSearchActivity.this, getString(R.string.app_request_fail));
                        finishFailedLoad();
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(String s) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject1 = new JSONObject(s);
                            int code = jsonObject1.getInt("code");
                            String msg = jsonObject1.getString("msg");
                            if (code == 1) {
                                // The list is replaced on the first load or a new search; a
                                // load-more page is appended.
                                if (isFirst == 1 || isRefresh == 1) {
                                    listArrayList.clear();
                                }

                                JSONObject jsonObject2 = jsonObject1.getJSONObject("data");
                                jsonObject2.getInt("total");
                                JSONArray jsonArray2 = jsonObject2.getJSONArray("rows");
                                if (jsonArray2.length() > 0) {
                                    for (int i = 0; i < jsonArray2.length(); i++) {
                                        JSONObject jsonObject3 = jsonArray2.getJSONObject(i);

                                        String images;
                                        // isNull is true for both a missing key and a JSON null,
                                        // so either case is treated as an empty string.
                                        if (jsonObject3.isNull("images")) {
                                            images = "";
                                        } else {
                                            images = jsonObject3.getString("images");
                                        }
                                        String videofile;
                                        if (jsonObject3.isNull("videofile")) {
                                            videofile = "";
                                        } else {
                                            videofile = jsonObject3.getString("videofile");
                                        }

                                        String showUrl = null;
                                        // 如果是图片
                                        if (!images.equals("")) {
                                            // Images win over video. Example: images "a.jpg,b.jpg"
                                            // gives showUrl "a.jpg". If both fields are empty,
                                            // showUrl stays null.
                                            String[] imagesArray = images.split(",");
                                            showUrl = imagesArray[0];
                                        }
                                        // 如果是视频
                                        else if (!videofile.equals("")) {
                                            // For a video, a processing query asking for a jpg
                                            // snapshot frame is appended, so the grid shows a
                                            // still image.
                                            showUrl = videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                        }

                                        JSONObject jsonObject4 = jsonObject3.getJSONObject("account");
                                        UserTabTwoListBean userTabTwoListBean = new UserTabTwoListBean(
                                                jsonObject3.getInt("id"),
                                                jsonObject3.getString("title"),
                                                showUrl,
                                                jsonObject3.getInt("likenum"),
                                                new UserTabTwoListBean.UserBean(
                                                        0,
                                                        jsonObject4.getString("nickname"),
                                                        jsonObject4.getString("avatar")
                                                )
                                        );
                                        listArrayList.add(userTabTwoListBean);
                                    }
                                } else {
                                    // An empty page adds nothing; on load-more the page is rolled
                                    // back so the same page is asked for next time.
                                    if (isLoadMore == 1) {
                                        page = page - 1;
                                    }
                                }
                                listAdapter.notifyDataSetChanged();

                                if (isFirst == 1) {
                                    isFirst = 0;
                                }
                                // Each flag is cleared after its animation is told to finish, so a
                                // later callback does not treat its page as a refresh or
                                // load-more.
                                if (isRefresh == 1) {
                                    binding.refreshLayout.finishRefresh(2000);
                                    isRefresh = 0;
                                }
                                if (isLoadMore == 1) {
                                    binding.refreshLayout.finishLoadMore(2000);
                                    isLoadMore = 0;
                                }
                                // On success the history panel is hidden and the result list is
                                // shown.
                                binding.searchParent.setVisibility(View.GONE);
                                binding.listParent.setVisibility(View.VISIBLE);
                            } else {
                                MToast.makeTextShort(UserTabTwoSearchActivity.this, msg);
                                finishFailedLoad();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            finishFailedLoad();
                        }
                    }
                });
    }

    /**
     * Only load-more has state to undo: the page is rolled back and the load-more animation is
     * stopped. A failed new search leaves the current list and panels untouched.
     */
    private void finishFailedLoad() {
        if (isLoadMore == 1) {
            page = page - 1;
            binding.refreshLayout.finishLoadMore(2000);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.search) {
            // Input that is empty or only whitespace is ignored.
            String searchText = binding.searchEditText.getText().toString().trim();
            if (!searchText.isEmpty()) {
                search(searchText);
            }
        } else if (id == R.id.remove) {
            // The stored key, the in-memory list and the chips are cleared together, so chip ids
            // and list indices stay aligned.
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_USER_SEARCH, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("user_word_2");
            editor.commit();

            arrayList.clear();
            binding.chipGroup.removeAllViews();
        } else {
            // Any other clicked view is a history chip, and its id is its index in arrayList.
            search(arrayList.get(id).getWord());
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // The action is consumed only when a search actually runs; otherwise false leaves it to
        // default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = textView.getText().toString().trim();
            if (!keyword.isEmpty()) {
                search(keyword);
                return true;
            }
        }
        return false;
    }

    @Override
    public void userTabTwoListClick(int position) {
        // The position indexes listArrayList, the same list the adapter displays.
        int postId = listArrayList.get(position).getId();

        Intent intent = new Intent(UserTabTwoSearchActivity.this, UserTabTwoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("post_id", postId);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
