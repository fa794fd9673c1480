/*
 * Shows the lawyer's wallet balance and three income lists, and links to the withdrawal screens.
 * setComponentView attaches the three income fragments to one container with only the first
 * visible. initData then posts the stored token to the balance endpoint and writes the returned
 * amount both to the money field and to the screen. onClick switches income tabs through
 * changeFragment, opens the record screen, or opens the withdraw screen carrying the balance held
 * in money. Only a successful response updates money, so a withdraw tap before then, or after a
 * failed request, passes 0.0.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveWalletBinding;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveWalletOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveWalletThreeFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveWalletTwoFragment;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveWalletActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Last balance read from the server. The withdraw click reads it, so it must stay in step with
     * what binding.money shows.
     */
    private double money = 0.00;//钱包金额

    private ActivityLawyerTabFiveWalletBinding binding;//布局

    private FragmentManager fragmentManager;
    private Fragment oneFragment;
    private Fragment twoFragment;
    private Fragment threeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityLawyerTabFiveWalletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.setComponentView();
        this.initData();
    }

    private void setComponentView() {
        binding.backImage.setOnClickListener(this);
        binding.withdrawRecord.setOnClickListener(this);
        binding.withdraw.setOnClickListener(this);
        binding.incomeOne.setOnClickListener(this);
        binding.incomeTwo.setOnClickListener(this);
        binding.incomeThree.setOnClickListener(this);

        fragmentManager = getSupportFragmentManager();
        oneFragment = fragmentManager.findFragmentByTag("walletOne");
        twoFragment = fragmentManager.findFragmentByTag("walletTwo");
        threeFragment = fragmentManager.findFragmentByTag("walletThree");
        // All three tags are found only after recreation. In that case the restored fragments are
        // reused instead of being added again on top of themselves.
        if (oneFragment != null && twoFragment != null && threeFragment != null) {
            return;
        }
        oneFragment = new LawyerTabFiveWalletOneFragment();
        twoFragment = new LawyerTabFiveWalletTwoFragment();
        threeFragment = new LawyerTabFiveWalletThreeFragment();
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.add(R.id.frameLayout, oneFragment, "walletOne");
        transaction.add(R.id.frameLayout, twoFragment, "walletTwo");
        transaction.add(R.id.frameLayout, threeFragment, "walletThree");
        // The first fragment is left visible at start, so no tab switch is needed after setup.
        transaction.hide(twoFragment);
        transaction.hide(threeFragment);
        transaction.commit();
    }

    private void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // An empty string is sent as the token when none has been saved.
        String token = sharedPreferences.getString("token", "");
        PostRequest request = EasyHttp.post("/api/law/myNowMoney");
        request.headers("token", token);
        // The cache key is the class simple name, here LawyerTabFiveWalletActivity.
        request.cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Any progress dialog still showing is closed first, on both failure and success,
                // before the result is shown.
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(LawyerTabFiveWalletActivity.this, getString(R.string.app_request_fail));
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
                    // The server reports success with code 1 and data.now_money; any other code
                    // shows the server's msg and leaves money unchanged. A missing code, msg or
                    // now_money throws JSONException, which is only logged.
                    if (code == 1) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        money = jsonObject.getDouble("now_money");
                        // String.valueOf prints the double as Java does, so 12.5 shows as "12.5"
                        // and 12 shows as "12.0".
                        binding.money.setText(String.valueOf(money));
                    } else {
                        MToast.makeTextShort(LawyerTabFiveWalletActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void changeFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each branch shows one fragment, hides the other two and gives its own tab the theme
        // color. A position outside 1 to 3 commits an empty transaction.
        if (position == 1) {
            transaction.show(oneFragment);
            transaction.hide(twoFragment);
            transaction.hide(threeFragment);
            binding.incomeOne.setTextColor(getResources().getColor(R.color.color_theme));
            binding.incomeTwo.setTextColor(getResources().getColor(R.color.color_333333));
            binding.incomeThree.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (position == 2) {
            transaction.hide(oneFragment);
            transaction.show(twoFragment);
            transaction.hide(threeFragment);
            binding.incomeOne.setTextColor(getResources().getColor(R.color.color_333333));
            binding.incomeTwo.setTextColor(getResources().getColor(R.color.color_theme));
            binding.incomeThree.setTextColor(getResources().getColor(R.color.color_333333));
        } else if (position == 3) {
            transaction.hide(oneFragment);
            transaction.hide(twoFragment);
            transaction.show(threeFragment);
            binding.incomeOne.setTextColor(getResources().getColor(R.color.color_333333));
            binding.incomeTwo.setTextColor(getResources().getColor(R.color.color_333333));
            binding.incomeThree.setTextColor(getResources().getColor(R.color.color_theme));
        }
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.withdrawRecord) {
            Intent intent = new Intent(this, LawyerTabFiveRecordActivity.class);
            startActivity(intent);
        } else if (id == R.id.withdraw) {
            Intent intent = new Intent(this, LawyerTabFiveWithdrawActivity.class);
            Bundle bundle = new Bundle();
            // The balance travels under the key money, which the withdraw screen reads back into
            // myMoney.
            bundle.putDouble("money", money);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (id == R.id.incomeOne) {
            changeFragment(1);
        } else if (id == R.id.incomeTwo) {
            changeFragment(2);
        } else if (id == R.id.incomeThree) {
            changeFragment(3);
        }
    }
}
