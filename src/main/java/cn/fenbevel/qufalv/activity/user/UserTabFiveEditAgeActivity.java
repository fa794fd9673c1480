/*
 * Lets the user enter an age and returns it to the caller. The starting age comes from the extras;
 * a valid entry is sent back with result code 5020 and ends the screen, while an invalid entry
 * shows a toast and keeps the screen open.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveEditAgeBinding;

import com.maning.mndialoglibrary.MToast;

public class UserTabFiveEditAgeActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityUserTabFiveEditAgeBinding binding;

    private int age = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveEditAgeBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        setComponentView();
        initData();
    }

    private void setComponentView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The starting intent must carry extras; a missing "age" key reads as 0.
        age = bundle.getInt("age");

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    private void initData() {
        binding.age.setText(String.valueOf(age));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.button) {
            // Input must be non-blank, parse as an int and be above zero. "25" returns 25, while
            // "0", "-3" or "abc" show an error toast.
            String newAge = binding.age.getText().toString().trim();
            if(newAge.isEmpty()) {
                MToast.makeTextShort(this ,"请输入年龄");
                return;
            } else {
                int ageInt;
                try {
                    // Integer.valueOf throws NumberFormatException for non-digits and for values
                    // beyond int range, so both cases end up in the error toast.
                    ageInt = Integer.valueOf(newAge);
                } catch (NumberFormatException e) {
                    MToast.makeTextShort(this ,"年龄错误");
                    return;
                }
                if(ageInt <= 0) {
                    MToast.makeTextShort(this ,"年龄错误");
                    return;
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("age", ageInt);
                    intent.putExtras(bundle);
                    // 5020 is the result code the edit screen accepts for its request 502.
                    setResult(5020, intent);
                    finish();
                }
            }
        }
    }
}
