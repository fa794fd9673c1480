/*
 * Runs a complaint search screen. A typed or tapped word is saved to a search history in shared
 * preferences, then sent with a page number to the complaint list endpoint, and the parsed rows
 * fill a two-column grid. History words load at start as chips whose ids equal their index in
 * arrayList, and onClick uses that index to find the tapped word. The fields page, searchWord,
 * isRefresh and isLoadMore carry state between search, the load-more listener and the async
 * callback: a new search resets page to 1 and replaces the list, while load-more advances page and
 * appends. Tapping a result opens the complaint screen with its id.
 */
package cn.fenbevel.qufalv.activity.user;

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

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.adapter.user.UserTabTwoComplaintListAdapter;
import cn.fenbevel.qufalv.bean.common.SearchWordBean;
import cn.fenbevel.qufalv.bean.user.UserTabTwoComplaintListBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabTwoSearchtwoBinding;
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
import com.zhouyou.http.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTabTwoSearchtwoActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, UserTabTwoComplaintListAdapter.UserTabTwoComplaintListClickListener {
    private ActivityUserTabTwoSearchtwoBinding binding;

    /**
     * Shared JSON converter. It is created in setComponentView, which must run before initWord
     * reads the history with it.
     */
    private Gson gson;
    /**
     * In-memory search history, in the same order as the saved JSON. The chip id set in initWord
     * is the index into this list.
     */
    private ArrayList<SearchWordBean> arrayList;
    /**
     * Stays 1 until the first successful response, which clears the list once and then sets this
     * to 0.
     */
    private int isFirst = 1;
    /**
     * One-based page sent to the server. Load-more increments it before the request, and a failure
     * or an empty result steps it back.
     */
    private int page = 1;
    /**
     * Last word searched, reused by load-more so that extra pages match the current query.
     */
    private String searchWord = "";
    private ArrayList<UserTabTwoComplaintListBean> listArrayList;
    private UserTabTwoComplaintListAdapter listAdapter;
    /**
     * Set by search so the next successful response clears the list and ends the refresh
     * indicator; that response resets it to 0.
     */
    private int isRefresh = 0;
    /**
     * Set by the load-more listener. Success or failure resets it, and a failure or an empty page
     * also undoes its page increment.
     */
    private int isLoadMore = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabTwoSearchtwoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();
        // setComponentView creates gson and arrayList, so it must come before initWord.
        setComponentView();
        initWord();
    }

    private void setComponentView() {
        // Reaching the bottom loads the next page of the current word; for example, after page 1
        // the page becomes 2 and the same title is requested again.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isLoadMore = 1;
            page = page + 1;
            initList(searchWord);
        });
        gson = new Gson();

        binding.backImage.setOnClickListener(this);
        binding.searchEditText.setFocusable(true);
        binding.searchEditText.setFocusableInTouchMode(true);
        binding.searchEditText.requestFocus();
        binding.searchEditText.setOnEditorActionListener(this);
        // Opens the keyboard on the focused search box so the user can type at once.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.searchEditText, 0);

        arrayList = new ArrayList<>();

        listArrayList = new ArrayList<>();
        listAdapter = new UserTabTwoComplaintListAdapter(this, listArrayList, this);
        // Two columns, with a 10 dp gap converted to pixels by the decoration below.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(manager);
        binding.listView.addItemDecoration(new UserTabTwoComplaintListAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10.0F)));
        binding.listView.setAdapter(listAdapter);

        binding.search.setOnClickListener(this);
        binding.remove.setOnClickListener(this);
    }

    /**
     * Rebuilds the history chips from the JSON list stored under "user_word_2". An empty string
     * means there is no saved history, and no chips are added.
     */
    private void initWord() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_USER_SEARCH, MODE_PRIVATE);
        String userWord = sharedPreferences.getString("user_word_2", "");
        if (!userWord.equals("")) {
            ArrayList<SearchWordBean> mList = gson.fromJson(userWord, new TypeToken<ArrayList<SearchWordBean>>() {
            }.getType());
            for (int i = 0; i < mList.size(); i++) {
                Chip chip = new Chip(this);
                // The id is the index in arrayList, which the fallback branch of onClick uses to
                // fetch the word.
                chip.setId(i);
                chip.setText(mList.get(i).getWord());
                chip.setTextColor(getResources().getColor(R.color.color_333333));
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                chip.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                chip.setOnClickListener(this);
                binding.chipGroup.addView(chip);
                arrayList.add(mList.get(i));
            }
        }
    }

    /**
     * Saves the word to history only if it is not already there, then starts a fresh first-page
     * search for it.
     */
    private void search(String word) {
        boolean isChongfu = false;
        // Compares against every stored word; a match leaves the history unchanged, so repeated
        // searches add no duplicates.
        for (int i = 0; i < arrayList.size(); i++) {
            if (word.equals(arrayList.get(i).getWord())) {
                isChongfu = true;
            }
        }
        if (!isChongfu) {
            // The new entry's id is the current list size; for example, 3 saved words give id 3.
            int id = arrayList.size();
            arrayList.add(new SearchWordBean(id, word));
            String json = gson.toJson(arrayList);
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_USER_SEARCH, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("user_word_2", json);
            // commit writes the whole list synchronously before the request starts.
            editor.commit();
        }
        // The refresh flag together with page 1 makes the success handler replace the grid instead
        // of appending to it.
        isRefresh = 1;
        page = 1;
        searchWord = word;
        initList(word);
    }

    /**
     * Posts the page, a page size of 10 and the word as title, with the saved login token as a
     * header. The callback parses the rows into listArrayList.
     */
    private void initList(String word) {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        MProgressDialog.showProgress(UserTabTwoSearchtwoActivity.this, getString(R.string.app_request));
        PostRequest request = EasyHttp.post("/api/complaint/complaintList")
                .params("page", String.valueOf(page))
                .params("limit", String.valueOf(10))
                .params("title", word)
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // On failure the refresh flag is left as it was, so the next success still sees it.
                // A failed load-more steps page back and ends the footer.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                finishFailedLoad();
                MToast.makeTextShort(UserTabTwoSearchtwoActivity.this, getString(R.string.app_request_fail));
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
                    if (code == 1) {
                        // The first load and new searches replace the list; load-more appends to
                        // it.
                        if (isFirst == 1 || isRefresh == 1) {
                            listArrayList.clear();
                        }
                        JSONObject dataO = jsonObject.getJSONObject("data");
                        dataO.getInt("total");
                        JSONArray dataA = dataO.getJSONArray("rows");
                        if (dataA.length() > 0) {
                            for (int i = 0; i < dataA.length(); i++) {
                                JSONObject o = dataA.getJSONObject(i);
                                // Null fields become empty strings so that the cover choice below
                                // can test them.
                                String images = o.isNull("images") ? "" : o.getString("images");
                                String video = o.isNull("videofile") ? "" : o.getString("videofile");
                                String coverImage = null;
                                // The first image wins, so "a.jpg,b.jpg" gives "a.jpg". With no
                                // images, the video URL plus a snapshot query for a JPEG frame at
                                // time 0 is used. With neither, the cover stays null.
                                if (!images.equals("")) {
                                    coverImage = images.split(",")[0];
                                } else if (!video.equals("")) {
                                    coverImage = video + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                }
                                JSONObject accountData = o.getJSONObject("account");
                                // The author id is always 0; only the nickname and avatar are read
                                // from the account object.
                                UserTabTwoComplaintListBean complaintListBean = new UserTabTwoComplaintListBean(o.getInt("id"), o.getString("title"), coverImage, o.getInt("likenum"), new UserTabTwoComplaintListBean.UserBean(0, accountData.getString("nickname"), accountData.getString("avatar")));
                                listArrayList.add(complaintListBean);
                            }
                        } else {
                            // An empty page during load-more steps page back; for example, an
                            // empty page 3 returns page to 2, so the next scroll asks for 3 again.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isRefresh == 1) {
                            binding.refreshLayout.finishRefresh(2000);
                            isRefresh = 0;
                        }
                        if (isLoadMore == 1) {
                            binding.refreshLayout.finishLoadMore(2000);
                            isLoadMore = 0;
                        }
                        // Any successful response hides the history panel and shows the results,
                        // even when no rows came back.
                        binding.searchParent.setVisibility(View.GONE);
                        binding.listParent.setVisibility(View.VISIBLE);
                    } else {
                        // A code other than 1 shows the server message and leaves the list
                        // unchanged; a pending load-more is ended and its page stepped back.
                        MToast.makeTextShort(UserTabTwoSearchtwoActivity.this, msg);
                        finishFailedLoad();
                    }
                } catch (JSONException e) {
                    // Malformed JSON leaves the list as it was.
                    e.printStackTrace();
                    finishFailedLoad();
                }
            }
        });
    }

    /**
     * Acts only during a pending load-more. It undoes the page increment so a retry requests the
     * same page, ends the footer as failed, and clears the flag.
     */
    private void finishFailedLoad() {
        if (isLoadMore == 1) {
            page = page - 1;
            binding.refreshLayout.finishLoadMore(false);
            isLoadMore = 0;
        }
    }

    @Override
    public void onClick(View v) {
        // The back, search and clear-history views are matched by resource id; any other clicked
        // view is treated as a history chip.
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.search) {
            String word = binding.searchEditText.getText().toString().trim();
            // Blank or whitespace-only input is ignored.
            if (!word.isEmpty()) {
                search(word);
            }
        } else if (id == R.id.remove) {
            // Clears the stored key, the in-memory list and the chips together, so chip ids stay
            // in step with arrayList indices.
            SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_USER_SEARCH, MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove("user_word_2");
            editor.commit();
            arrayList.clear();
            binding.chipGroup.removeAllViews();
        } else {
            // v.getId() is the chip's index, set in initWord.
            String word = arrayList.get(v.getId()).getWord();
            search(word);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Handles only the keyboard's search action. Returning true consumes it; false, as with
        // empty input, leaves it to the system.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String word = v.getText().toString().trim();
            if (!word.isEmpty()) {
                search(word);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    @Override
    public void userTabTwoComplaintListClick(int position) {
        // position comes from the adapter and indexes listArrayList. The complaint id goes to the
        // detail screen as the "complaint_id" extra.
        int complaint_id = listArrayList.get(position).getId();
        Intent intent = new Intent(UserTabTwoSearchtwoActivity.this, UserComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("complaint_id", complaint_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
