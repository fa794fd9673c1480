/*
 * Collects a star rating from 0 to 5 and a text comment for one product order and submits them.
 * The order and lawyer ids arrive as intent extras. Star clicks keep the star field and the five
 * checked states in step, and the button calls submit. On success it posts an order event on
 * RxBus, opens the confirmation screen with the lawyer id and closes itself; on failure it shows a
 * toast and stays open.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderOneCommentBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserTabFiveOrderEvent;
import cn.fenbevel.qufalv.util.Constant;

import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFiveOrderOneCommentActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabFiveOrderOneCommentBinding binding;

    /**
     * orderId and lawId come from the launching intent; star is the chosen rating from 0 to 5,
     * where 0 means nothing picked.
     */
    private int orderId = 0;
    private int lawId = 0;
    private int star = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveOrderOneCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
    }

    private void setComponentView(){
        Bundle bundle = getIntent().getExtras();
        // Requires the intent to carry extras. getInt yields 0 for an absent key, so a missing
        // order_id is sent as 0.
        orderId = bundle.getInt("order_id");
        lawId = bundle.getInt("law_id");

        binding.backImage.setOnClickListener(this);
        binding.star1.setOnClickListener(this);
        binding.star2.setOnClickListener(this);
        binding.star3.setOnClickListener(this);
        binding.star4.setOnClickListener(this);
        binding.star5.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    /**
     * Sends the trimmed text and the current star value as the comment for orderId, with source
     * fixed at 1. Nothing here checks star or content, so 0 stars or an empty text are posted as
     * they are. Both callbacks close the progress dialog opened here.
     */
    private void submit(){
        String content = binding.content.getText().toString().trim();

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        MProgressDialog.showProgress(this, getString(R.string.app_request));

        EasyHttp.post("/api/product_order/comment")
                .params("order_id",String.valueOf(orderId))
                .params("score",String.valueOf(star))
                .params("content",content)
                .params("source",String.valueOf(1))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveOrderOneCommentActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            if(code == 1){
                                // Posts event type 1 on the shared RxBus before leaving, so any
                                // subscriber for UserTabFiveOrderEvent learns of the new comment.
                                UserTabFiveOrderEvent userTabFiveOrderEvent = new UserTabFiveOrderEvent(1);
                                RxBus.getInstance().post(userTabFiveOrderEvent);

                                // This form is finished, so going back from the confirmation
                                // screen does not return here. law_id is passed on for the lawyer
                                // comment step.
                                Intent intent = new Intent(UserTabFiveOrderOneCommentActivity.this, UserTabFiveOrderOneCommentokActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("law_id",lawId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            }else{
                                // On a code other than 1 the form stays open with its input, so
                                // the user can change it and submit again.
                                MToast.makeTextShort(UserTabFiveOrderOneCommentActivity.this, msg);
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                            MToast.makeTextShort(UserTabFiveOrderOneCommentActivity.this, getString(R.string.app_request_fail));
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.star1){
            // star1 toggles: from 0 it picks one star, from 1 it clears the rating, and from 2 to
            // 5 it drops back to one star. For example, with 3 stars chosen, one tap on star1
            // gives 1 and a second tap gives 0.
            if(star == 0){
                star = 1;
                binding.star1.setChecked(true);
                binding.star2.setChecked(false);
                binding.star3.setChecked(false);
                binding.star4.setChecked(false);
                binding.star5.setChecked(false);
            }else if(star == 1){
                star = 0;
                binding.star1.setChecked(false);
                binding.star2.setChecked(false);
                binding.star3.setChecked(false);
                binding.star4.setChecked(false);
                binding.star5.setChecked(false);
            }else{
                star = 1;
                binding.star1.setChecked(true);
                binding.star2.setChecked(false);
                binding.star3.setChecked(false);
                binding.star4.setChecked(false);
                binding.star5.setChecked(false);
            }
        }else if(id == R.id.star2){
            // The other stars set the rating exactly and check every star up to and including the
            // tapped one; tapping one again does not clear anything.
            star = 2;
            binding.star1.setChecked(true);
            binding.star2.setChecked(true);
            binding.star3.setChecked(false);
            binding.star4.setChecked(false);
            binding.star5.setChecked(false);
        }else if(id == R.id.star3){
            star = 3;
            binding.star1.setChecked(true);
            binding.star2.setChecked(true);
            binding.star3.setChecked(true);
            binding.star4.setChecked(false);
            binding.star5.setChecked(false);
        }else if(id == R.id.star4){
            star = 4;
            binding.star1.setChecked(true);
            binding.star2.setChecked(true);
            binding.star3.setChecked(true);
            binding.star4.setChecked(true);
            binding.star5.setChecked(false);
        }else if(id == R.id.star5){
            star = 5;
            binding.star1.setChecked(true);
            binding.star2.setChecked(true);
            binding.star3.setChecked(true);
            binding.star4.setChecked(true);
            binding.star5.setChecked(true);
        }else if(id == R.id.button){
            submit();
        }
    }
}
