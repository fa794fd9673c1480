/*
 * Edits an age. The current value comes in as the "age" int extra and is shown in an input field.
 * The button checks that the text is a positive integer, then returns it under "age" with result
 * code 5030; the back image just closes the screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveAgeBinding;

import com.maning.mndialoglibrary.MToast;

public class LawyerTabFiveAgeActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveAgeBinding binding;
    private int age=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLawyerTabFiveAgeBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        setComponentView();
    }
    //初始化
    private void setComponentView(){
        Bundle extras =this.getIntent().getExtras();
        // getInt yields 0 when "age" is missing, so the field then starts at "0".
        this.age=extras.getInt("age");
        binding.age.setText(String.valueOf(this.age));

        //监听
        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId=v.getId();
        if(vId == R.id.backImage){
            this.finish();
        }else if(vId == R.id.button){
            String age=binding.age.getText().toString().trim();
            if(age.isEmpty()){
                MToast.makeTextShort(LawyerTabFiveAgeActivity.this,"请输入年龄");
                return;
            }
            int ageNumber;
            // Integer.valueOf throws NumberFormatException for non-digits and for values beyond
            // the int range, for example "abc" or "99999999999". Both cases are caught here and
            // reported as a wrong age.
            try{
                ageNumber=Integer.valueOf(age);
            }catch(NumberFormatException e){
                MToast.makeTextShort(LawyerTabFiveAgeActivity.this,"年龄错误");
                return;
            }
            // Zero and negatives such as "0" or "-3" parse fine but are still refused.
            if(ageNumber <= 0){
                MToast.makeTextShort(LawyerTabFiveAgeActivity.this,"年龄错误");
                return;
            }
            Intent intent=new Intent();
            Bundle bundle=new Bundle();
            bundle.putInt("age",ageNumber);
            intent.putExtras(bundle);
            this.setResult(5030,intent);
            this.finish();
        }
    }
}
