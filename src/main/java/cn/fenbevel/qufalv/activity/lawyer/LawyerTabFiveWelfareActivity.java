/*
 * Shows a lawyer's hour totals for month, quarter, year and all time, two tabbed fragment lists,
 * and an explanation dialog. setComponentView adds both fragments to one container with the second
 * hidden. initData then posts the stored token to the hours endpoint and writes the four returned
 * numbers into their text fields. onClick closes the screen, opens the explanation through
 * showDesc, or swaps the visible fragment through changeFragment. The fragment fields are filled
 * in setComponentView and must be set before any tab tap.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveWelfareBinding;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveWelfareOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveWelfareTwoFragment;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.mylhyl.circledialog.CircleDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveWelfareActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveWelfareBinding binding;//布局

    private FragmentManager fragmentManager;
    private Fragment oneFragment;
    private Fragment twoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityLawyerTabFiveWelfareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.setComponentView();
        this.initData();
    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);
        binding.descImage.setOnClickListener(this);
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        oneFragment = fragmentManager.findFragmentByTag("welfareOne");
        twoFragment = fragmentManager.findFragmentByTag("welfareTwo");
        // Fresh fragments are made and added when either tag is missing. When both are found after
        // recreation, the restored ones are reused so the container does not get duplicates.
        if (oneFragment == null || twoFragment == null) {
            oneFragment = new LawyerTabFiveWelfareOneFragment();
            twoFragment = new LawyerTabFiveWelfareTwoFragment();
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.add(R.id.frameLayout, oneFragment, "welfareOne");
            transaction.add(R.id.frameLayout, twoFragment, "welfareTwo");
            // Only the first fragment is visible at start.
            transaction.hide(twoFragment);
            transaction.commit();
        }
    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // The token falls back to an empty string when none is saved, and is still sent.
        String token = sharedPreferences.getString("token", "");
        PostRequest request = EasyHttp.post("/api/law/pufaData");
        request.headers("token", token);
        // The cache key is the class simple name, LawyerTabFiveWelfareActivity.
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveWelfareActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String response) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String msg = object.getString("msg");
                    // Code 1 means success. Each hour value is read as a double, so a value of 3
                    // shows as "3.0" and 1.5 as "1.5". Any other code shows msg. A missing key
                    // throws JSONException, which is only logged and leaves the earlier field text
                    // in place.
                    if (code == 1) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        binding.monthHour.setText(String.valueOf(jsonObject.getDouble("month_time")));
                        binding.quarterHour.setText(String.valueOf(jsonObject.getDouble("jidu_time")));
                        binding.yearHour.setText(String.valueOf(jsonObject.getDouble("year_time")));
                        binding.allHour.setText(String.valueOf(jsonObject.getDouble("total_time")));
                    } else {
                        MToast.makeTextShort(LawyerTabFiveWelfareActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void changeFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any position other than 1 selects the second tab.
        if (position == 1) {
            transaction.show(oneFragment);
            transaction.hide(twoFragment);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_theme));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            transaction.hide(oneFragment);
            transaction.show(twoFragment);
            binding.tabOne.setTextColor(getResources().getColor(R.color.color_999999));
            binding.tabTwo.setTextColor(getResources().getColor(R.color.color_theme));
        }
        transaction.commit();
    }

    private void showDesc() {
        // The layout is inflated with no parent because CircleDialog takes it as its body view.
        View view = LayoutInflater.from(this).inflate(R.layout.lawyer_tab_five_welfare_desc, null);
        TextView descText = view.findViewById(R.id.descText);
        // The explanation text is fixed in code and states that each answered help request counts
        // as 0.5 hours, so this text has to be edited by hand if that rule changes.
        descText.setText("为鼓励法师提供公益法律服务，解决用户公益法律服务需求，平台调整了公益时长计算逻辑及展示方式：\n" +
                "1.法师每回答1个公益法律求助，平台将为法师计算0.5小时的公益法律时长，以此表彰法师对法律公益活动的贡献。\n" +
                "2.公益时以月、季、年的方式展示，法师如有公益证明需要的，可联系趣法律客服开具。");
        ImageView closeImage = view.findViewById(R.id.descClose);
        // show() attaches the dialog through the support fragment manager and returns it, so the
        // close icon listener below can dismiss that same instance. Tapping outside or pressing
        // back also cancels it.
        BaseCircleDialog dialog = new CircleDialog.Builder()
                .setBodyView(view)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .show(getSupportFragmentManager());
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.descImage) {
            showDesc();
        } else if (id == R.id.tabOne) {
            changeFragment(1);
        } else if (id == R.id.tabTwo) {
            changeFragment(2);
        }
    }
}
