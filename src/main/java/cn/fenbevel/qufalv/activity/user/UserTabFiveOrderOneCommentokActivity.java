/*
 * Confirms that a product-order comment was accepted and offers the next step. The button opens
 * the lawyer comment screen for the law_id handed in by the comment form, while back only closes
 * this screen.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderOneCommentokBinding;

public class UserTabFiveOrderOneCommentokActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabFiveOrderOneCommentokBinding binding;

    private int lawId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveOrderOneCommentokBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
    }

    private void setComponentView(){
        Bundle bundle = getIntent().getExtras();
        lawId = bundle.getInt("law_id");

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.backImage){
            finish();
        }else if(id == R.id.button){
            // This screen is not finished here, so backing out of the lawyer comment screen
            // returns to it. law_id is forwarded unchanged.
            Intent intent = new Intent(UserTabFiveOrderOneCommentokActivity.this, UserTabFiveLawyerCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id",lawId);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
