/*
 * Shows the result screen after a withdrawal request. It reads the withdrawn amount and the
 * remaining balance from the launching intent's extras and writes each into the layout with a ￥
 * prefix. One click handler serves three buttons: back and go-home both just finish this screen,
 * and the record button opens the withdrawal record screen on top of it.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveWithdrawokBinding;

/**
 * 申请提现成功activity
 */
public class UserTabFiveWithdrawokActivity extends AppCompatActivity implements View.OnClickListener {

    //声明变量
    private double money = 0d;//提现金额 double型
    private double lastMoney = 0d;//剩余金额 double型

    //VIEW绑定
    private ActivityUserTabFiveWithdrawokBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //VIEW绑定
        binding = ActivityUserTabFiveWithdrawokBinding.inflate(getLayoutInflater());

        //设置布局
        setContentView(binding.getRoot());

        //初始化页面
        setComponentView();
    }

    //初始化页面
    private void setComponentView() {
        //获取intent参数
        Bundle bundle = this.getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, and then this line throws. A
        // missing key reads as 0.0.
        money = bundle.getDouble("money");//提现金额
        lastMoney = bundle.getDouble("lastMoney");//剩余金额

        //提现金额
        binding.money.setText("￥" + money);

        //提现方式
        binding.to.setText("支付宝");

        //剩余金额
        binding.money2.setText("￥" + lastMoney);

        //返回
        binding.backImage.setOnClickListener(this);

        //前往主页
        binding.goBack.setOnClickListener(this);

        //查看提现记录
        binding.goRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both backImage and goBack end in finish(). goRecord does not finish, so returning from
        // the record screen lands back here.
        if (id == R.id.backImage) {
            //点击返回
            finish();
        } else if (id == R.id.goBack) {
            //点击前往主页，关闭当前页面
            finish();
        } else if (id == R.id.goRecord) {
            //点击查看提现记录，跳转至提现记录页面
            startActivity(new Intent(this, UserTabFiveRecordActivity.class));
        }
    }//end void
}//end class
