/*
 * Shows a nickname passed in by the caller in an editable field. When the button is pressed with
 * non-blank text, it returns the trimmed text to the caller as an activity result and closes.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveEditNicknameBinding;

import com.maning.mndialoglibrary.MToast;

public class UserTabFiveEditNicknameActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFiveEditNicknameBinding binding;

    private String nickname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFiveEditNicknameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //设置组件视图
        setComponentView();
        //初始化信息
        initData();
    }

    //设置组件视图
    private void setComponentView() {
        // Requires the launching intent to carry extras with "nickname". It is read here before
        // initData copies it into the text field, so the call order in onCreate matters.
        nickname = getIntent().getExtras().getString("nickname");
        //绑定事件
        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    //初始化信息
    private void initData() {
        binding.nickname.setText(nickname);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            this.finish();
        } else if (id == R.id.button) {
            // Trims the input, so "  Tom " becomes "Tom". Whitespace-only input counts as empty
            // and keeps the screen open with a prompt.
            String nickname = binding.nickname.getText().toString().trim();
            if (nickname.isEmpty()) {
                MToast.makeTextShort(this, "请输入昵称");
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("nickname", nickname);
            intent.putExtras(bundle);
            // The caller gets result code 5010 with the new name under "nickname". Leaving via
            // backImage sets no result.
            setResult(5010, intent);

            this.finish();
        }
    }
}
