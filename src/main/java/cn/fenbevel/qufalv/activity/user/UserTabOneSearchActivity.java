/*
 * Lets the user type a search word or pick a saved one, remembers new words in SharedPreferences
 * and returns the chosen word to the caller. initWord reads a JSON list stored under user_word_1,
 * adds one Chip per entry and copies each entry into arrayList in the same loop, so a chip's id
 * equals its entry's index. search appends an unseen non-empty word and rewrites the whole JSON
 * list, then finishes with result code 1010 and the word under "word", even when the word is
 * empty.
 */
package cn.fenbevel.qufalv.activity.user;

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

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.bean.common.SearchWordBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabOneSearchBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class UserTabOneSearchActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener{

    private ActivityUserTabOneSearchBinding binding;

    /**
     * Created in setComponentView, which must run before initWord parses the saved list.
     */
    private Gson gson;
    /**
     * Saved words in stored order; search appends to it and rewrites the whole list from it.
     */
    private ArrayList<SearchWordBean> arrayList;

    private void setComponentView(){
        gson = new Gson();
        binding.backImage.setOnClickListener(this);
        binding.searchEditText.setFocusable(true);
        binding.searchEditText.setFocusableInTouchMode(true);
        binding.searchEditText.requestFocus();
        binding.searchEditText.setOnEditorActionListener(this);
        InputMethodManager inputManager =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Called after requestFocus so the soft keyboard opens for the search field.
        inputManager.showSoftInput(binding.searchEditText,0);
        arrayList = new ArrayList<>();
        binding.search.setOnClickListener(this);
    }

    private void initWord(){
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_USER_SEARCH,MODE_PRIVATE);
        String tag = sp.getString("user_word_1","");
        if (!tag.equals("")){
            // Only a non-empty stored string is parsed, so an empty preference leaves the chip
            // group and arrayList empty.
            ArrayList<SearchWordBean> list = gson.fromJson(tag, new TypeToken<ArrayList<SearchWordBean>>(){}.getType());
            for (int i=0; i<list.size(); i++){
                // the chip id is the word's index in arrayList, used by onClick
                Chip chip = new Chip(this);
                chip.setId(i);
                chip.setText(list.get(i).getWord());
                chip.setTextColor(getResources().getColor(R.color.color_333333));
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
                chip.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
                chip.setOnClickListener(this);
                binding.chipGroup.addView(chip);
                arrayList.add(list.get(i));
            }
        }
    }

    private void search(String str){
        if (!str.equals("")){
            boolean isHas = false;
            // Exact, case-sensitive comparison against every saved word; a match skips saving but
            // the word is still returned.
            for (int i = 0; i < arrayList.size(); i++){
                if (str.equals(arrayList.get(i).getWord())){
                    isHas = true;
                }
            }
            if (!isHas){
                int size = arrayList.size();
                // The new bean's first value is the list size before the add, e.g. with three
                // saved words the new one gets 3, which is its index afterwards.
                SearchWordBean bean = new SearchWordBean(size,str);
                arrayList.add(bean);
                String word = gson.toJson(arrayList);
                SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_USER_SEARCH,MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("user_word_1",word);
                // commit writes synchronously, so the new list is stored before finish runs.
                editor.commit();
            }
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("word",str);
        intent.putExtras(bundle);
        // The caller reads the chosen word from the "word" extra of a result with code 1010.
        setResult(1010,intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabOneSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();

        setComponentView();
        // initWord runs after setComponentView because it needs gson and arrayList.
        initWord();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.search) {
            // The search button passes the trimmed text even when empty; search then saves nothing
            // but still returns an empty word.
            String txt = binding.searchEditText.getText().toString().trim();
            search(txt);
        } else {
            String word = arrayList.get(id).getWord();
            search(word);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled; empty text returns false so the editor
        // keeps its default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH){
            String txt = textView.getText().toString().trim();
            if (!txt.isEmpty()){
                search(txt);
                return true;
            }
        }
        return false;
    }
}
