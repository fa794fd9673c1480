/*
 * Shows whether the app's notifications are allowed as an on/off icon and sends the user to the
 * system setting to change it. The icon is drawn from NotificationsUtil in setComponentView and
 * again in onResume. Because of that, coming back from the settings screen shows the new state.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFivePushBinding;
import cn.fenbevel.qufalv.util.NotificationsUtil;

/**
 * 律师-个人中心-消息推送
 */
public class LawyerTabFivePushActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFivePushBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFivePushBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
    }

    private void setComponentView(){
        binding.backImage.setOnClickListener(this);
        binding.switchParent.setOnClickListener(this);

        if (NotificationsUtil.isPermissionOpen(this)){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_on);
            binding.switchView.setImageDrawable(drawable);
        }else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_off);
            binding.switchView.setImageDrawable(drawable);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.backImage){//返回
            finish();
        } else if (id == R.id.switchParent){//开关
            // Tapping does not change the setting here; it opens the system setting, and the
            // result is picked up when onResume runs on return.
            NotificationsUtil.openPermissionSetting(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs right after onCreate, so the icon is set twice on first display.
        if (NotificationsUtil.isPermissionOpen(this)){
            Drawable drawable = getResources().getDrawable(R.drawable.icon_on);
            binding.switchView.setImageDrawable(drawable);
        }else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_off);
            binding.switchView.setImageDrawable(drawable);
        }
    }
}
