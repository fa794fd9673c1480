/*
 * Collects a star rating and a text review for an order and submits them. setComponentView reads
 * order_id, law_id and type from the launching Intent and routes every clickable view to onClick.
 * The star clicks keep the star field and the five check states in step, and the button calls
 * submit. submit posts the review with the stored token. On a response whose code is 1 it posts a
 * UserTabFiveOrderEvent, opens UserTabFiveOrderThreeCommentokActivity with the same law_id and
 * finishes.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderThreeCommentBinding;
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

public class UserTabFiveOrderThreeCommentActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabFiveOrderThreeCommentBinding binding;

    /**
     * The initial 3 is replaced in setComponentView by the "type" extra, or by 0 if that key is
     * absent. It is only used to build the UserTabFiveOrderEvent after a successful submit.
     */
    private int type = 3;

    /**
     * Sent as order_id in submit.
     */
    private int orderId = 0;
    /**
     * Only passed on, as the law_id extra of the confirmation screen opened after success.
     */
    private int lawId = 0;
    /**
     * Current rating from 0 to 5, sent as score. Only the star clicks in onClick change it.
     */
    private int star = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityUserTabFiveOrderThreeCommentBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setComponentView();

    }

    private void setComponentView(){

        // getExtras must return a non-null Bundle here, because the getInt calls dereference it. A
        // key missing from the Bundle is read as 0.
        Bundle bundle = getIntent().getExtras();

        type = bundle.getInt("type");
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

    private void submit(){

        // Trimmed, so a review made only of spaces is sent as an empty string.
        String content = binding.content.getText().toString().trim();

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // Falls back to an empty token when none is stored, and the request is still sent.
        String token = sharedPreferences.getString("token", "");

        // Both callbacks below dismiss this dialog before handling their result.
        MProgressDialog.showProgress(this, getString(R.string.app_request));

        // score carries the star count as text, e.g. star 4 sends "4". source is always "1".
        EasyHttp.post("/api/seek_order/comment")
                .params("order_id", String.valueOf(orderId))
                .params("score", String.valueOf(star))
                .params("content", content)
                .params("source", String.valueOf(1))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        // A transport or API failure only shows the generic failure toast. The
                        // form stays filled in, so the user can press the button again.
                        MToast.makeTextShort(UserTabFiveOrderThreeCommentActivity.this, getString(R.string.app_request_fail));

                    }

                    @Override
                    public void onSuccess(String s) {

                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {

                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // Only code 1 counts as success. Any other code shows the server's msg
                            // and keeps the form open.
                            if(code == 1){

                                // The event carries the type extra received at launch.
                                UserTabFiveOrderEvent event = new UserTabFiveOrderEvent(type);
                                RxBus.getInstance().post(event); //通知上层订单刷新事件

                                Intent intent = new Intent(UserTabFiveOrderThreeCommentActivity.this, UserTabFiveOrderThreeCommentokActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("law_id", lawId);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing removes the review form from the back stack, so Back
                                // from the confirmation screen does not return to it.
                                finish();

                            }else{
                                MToast.makeTextShort(UserTabFiveOrderThreeCommentActivity.this, msg);
                            }


                        } catch (JSONException e) {
                            // Reached when the body is not JSON or lacks an int code or a string
                            // msg. The user then sees the generic failure toast.
                            e.printStackTrace();
                            MToast.makeTextShort(UserTabFiveOrderThreeCommentActivity.this, getString(R.string.app_request_fail));
                        }

                    }
                });


    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.backImage) {

            finish();

        }else if(view.getId() == R.id.star1){

            // Star 1 toggles: from 0 it sets 1, from 1 it clears to 0, and from 2 to 5 it drops to
            // 1. E.g. at 3, one click leaves only star1 checked; a second click unchecks all stars
            // and star becomes 0.
            if(star == 0){ //点击前

                star = 1;

                binding.star1.setChecked(true);
                binding.star2.setChecked(false);
                binding.star3.setChecked(false);
                binding.star4.setChecked(false);
                binding.star5.setChecked(false);

            }else if(star == 1){ //点击前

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



        }else if(view.getId() == R.id.star2){

            // Stars 2 to 5 set an absolute rating and check every star up to and including the
            // clicked one, so unlike star 1 they never toggle off.
            star = 2;

            binding.star1.setChecked(true);
            binding.star2.setChecked(true);
            binding.star3.setChecked(false);
            binding.star4.setChecked(false);
            binding.star5.setChecked(false);

        }else if(view.getId() == R.id.star3){

            star = 3;

            binding.star1.setChecked(true);
            binding.star2.setChecked(true);
            binding.star3.setChecked(true);
            binding.star4.setChecked(false);
            binding.star5.setChecked(false);

        }else if(view.getId() == R.id.star4){

            star = 4;

            binding.star1.setChecked(true);
            binding.star2.setChecked(true);
            binding.star3.setChecked(true);
            binding.star4.setChecked(true);
            binding.star5.setChecked(false);

        }else if(view.getId() == R.id.star5){

            star = 5;

            binding.star1.setChecked(true);
            binding.star2.setChecked(true);
            binding.star3.setChecked(true);
            binding.star4.setChecked(true);
            binding.star5.setChecked(true);

        }else if(view.getId() == R.id.button){

            submit();

        }
    }
}
