/*
 * Lets the user edit a nickname and hands it back to the launching screen. The current value comes
 * in as the "nickname" extra, and a trimmed, non-empty value goes back under the same key with
 * result code 5010.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveEditNicknameBinding;

import com.maning.mndialoglibrary.MToast;

public class LawyerTabFiveEditNicknameActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveEditNicknameBinding binding;

    private String nickname = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveEditNicknameBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setComponentView();
        initData();
    }


    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // This fills the field only. Nothing is returned unless the button is pressed.
        nickname = bundle.getString("nickname");

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }


    private void initData() {
        binding.nickname.setText(nickname);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.backImage) {
            finish();
        } else if (viewId == R.id.button) {
            // The local variable shadows the field. The trimmed text is checked and returned,
            // while the field keeps the launch value.
            String nickname = binding.nickname.getText().toString().trim();
            if (nickname.isEmpty()) {
                MToast.makeTextShort(LawyerTabFiveEditNicknameActivity.this, "请输入昵称");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("nickname", nickname);
            intent.putExtras(bundle);
            // The caller applies the nickname only when it sees result code 5010. The back button
            // finishes without setting a result.
            setResult(5010, intent);
            finish();
        }
    }

}
