/*
 * Edits the personal introduction. The current text arrives in the "intro" extra and fills the
 * field. The save button returns the trimmed text with result code 5020 unless it is blank, and
 * the back button closes without setting a result.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveIntroBinding;

import com.maning.mndialoglibrary.MToast;

public class LawyerTabFiveIntroActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveIntroBinding binding;

    private String intro = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
    }

    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        // The caller must supply this extra; its text becomes the starting content of the editable
        // field.
        intro = bundle.getString("intro");

        binding.intro.setText(intro);

        binding.backImage.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.backImage) {
            finish();
        } else if (viewId == R.id.button) {
            // This local shadows the field. Trimming makes text of only spaces count as empty,
            // which blocks saving and shows a toast.
            String intro = binding.intro.getText().toString().trim();
            if (intro.isEmpty()) {
                MToast.makeTextShort(LawyerTabFiveIntroActivity.this, "请输入个人简介");
                return;
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("intro", intro);
            intent.putExtras(bundle);
            setResult(5020, intent);
            finish();
        }
    }
}
