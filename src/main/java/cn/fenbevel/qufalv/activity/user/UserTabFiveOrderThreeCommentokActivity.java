/*
 * Shows the confirmation after a review is submitted. It reads the law_id extra and finishes when
 * the back image is tapped. On the button it opens UserTabFiveLawyerCommentActivity with the same
 * law_id.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderThreeCommentokBinding;

public class UserTabFiveOrderThreeCommentokActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityUserTabFiveOrderThreeCommentokBinding binding;

    private int lawId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityUserTabFiveOrderThreeCommentokBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        setComponentView();

    }

    private void setComponentView(){

        Bundle bundle = getIntent().getExtras();
        // The Intent must carry extras, since getInt dereferences the Bundle. A missing law_id is
        // read as 0.
        lawId = bundle.getInt("law_id");

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.backImage) {

            finish();

        }else if(view.getId() == R.id.button){

            // This screen is not finished here, so Back from the lawyer review screen returns to
            // it.
            Intent intent = new Intent(UserTabFiveOrderThreeCommentokActivity.this, UserTabFiveLawyerCommentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("law_id", lawId);
            intent.putExtras(bundle);
            startActivity(intent);

        }

    }
}
