/*
 * Shows the screen after a withdrawal. It reads the withdrawn amount and the remaining balance
 * from the launching intent, prints both with a currency sign and a fixed destination label, and
 * wires buttons that either close the screen or open the record screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveWithdrawokBinding;

public class LawyerTabFiveWithdrawokActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLawyerTabFiveWithdrawokBinding binding;
    private double money = 0.00;
    private double lastMoney = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabFiveWithdrawokBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();


    }

    private void setComponentView(){
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The intent must carry extras; a missing money or lastMoney key reads as 0.0 through
        // Bundle.getDouble.
        money = bundle.getDouble("money");
        lastMoney = bundle.getDouble("lastMoney");

        // Doubles are joined with Java's default formatting, so 100 shows as ￥100.0 and 12.5 as
        // ￥12.5, not with two fixed decimals.
        binding.money.setText("￥"+money);
        binding.to.setText("支付宝");
        binding.money2.setText("￥"+lastMoney);

        binding.backImage.setOnClickListener(this);
        binding.goBack.setOnClickListener(this);
        binding.goRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The back image and the go-back button both just finish this activity.
        if (id == R.id.backImage ||id == R.id.goBack) {
            finish();
        }else if(id == R.id.goRecord){
            startActivity(new Intent(this,LawyerTabFiveRecordActivity.class));
        }
    }
}
