/*
 * Shows whether the app's notifications are enabled as an on/off icon, and sends the user to the
 * system notification setting when the row is tapped. The icon is set in setComponentView and
 * again in onResume, so a change made in system settings shows when the user comes back.
 */
package cn.fenbevel.qufalv.activity.user;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFivePushBinding;
import cn.fenbevel.qufalv.util.NotificationsUtil;

public class UserTabFivePushActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityUserTabFivePushBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabFivePushBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        //调用方法
        setComponentView();
    }

    /**
     * 组件的初始化和声明等
     * */
    private void setComponentView() {

        //设置监听
        binding.backImage.setOnClickListener(this);
        // The whole row listens, not just the icon, so a tap anywhere on it opens the setting.
        binding.switchParent.setOnClickListener(this);

        /**
         * 判断开通状态并显示
         * */
        if(NotificationsUtil.isPermissionOpen(UserTabFivePushActivity.this)){
            binding.switchView.setImageDrawable(getResources().getDrawable(R.drawable.icon_on));
        }else{
            binding.switchView.setImageDrawable(getResources().getDrawable(R.drawable.icon_off));
        }

    }

    /**
     * 组件事件回调
     * */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.backImage)
        {
            finish();
        }
        else if(viewId == R.id.switchParent)
        {
            //打开通知权限设置
            NotificationsUtil.openPermissionSetting(UserTabFivePushActivity.this);
        }
    }

    /**
     * 返回页面时刷新开通状态
     * */
    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first open the state is read twice. Later
        // it re-reads the state when the user returns from system settings.
        super.onResume();

        /**
         * 判断开通状态并显示
         * */
        if(NotificationsUtil.isPermissionOpen(UserTabFivePushActivity.this)){
            binding.switchView.setImageDrawable(getResources().getDrawable(R.drawable.icon_on));
        }else{
            binding.switchView.setImageDrawable(getResources().getDrawable(R.drawable.icon_off));
        }
    }
}
