/*
 * Runs the launch screen: it reads share parameters from an opening link, asks once for consent to
 * the user agreement and privacy policy, then counts down three seconds before routing to login or
 * to a user or lawyer screen. Consent is kept in SharedPreferences, so the dialogs appear only
 * until the user agrees, and a returning user gets the countdown at once. A Timer ticks each
 * second on its own thread and posts message 1 to a main-thread Handler, which updates the skip
 * label and calls jump() at zero. Tapping the label cancels the timer and jumps early.
 */
package cn.fenbevel.qufalv.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.IsAgreeListenerMsg;
import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.AgreementActivity;
import cn.fenbevel.qufalv.activity.common.LoginActivity;
import cn.fenbevel.qufalv.activity.common.PrivacyActivity;
import cn.fenbevel.qufalv.activity.common.UserComplaintActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabActivity;
import cn.fenbevel.qufalv.activity.lawyer.LawyerTabTwoDetailActivity;
import cn.fenbevel.qufalv.activity.user.UserTabActivity;
import cn.fenbevel.qufalv.activity.user.UserTabTwoDetailActivity;
import cn.fenbevel.qufalv.databinding.ActivityMainBinding;
import cn.fenbevel.qufalv.util.Constant;

import com.bumptech.glide.Glide;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.CircleViewHolder;
import com.mylhyl.circledialog.view.listener.OnBindBodyViewCallback;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityMainBinding binding;
    /**
     * Seconds left on the skip label. Each timer tick lowers it by one, giving 2 at one second, 1
     * at two and 0 at three, when the handler navigates.
     */
    private int second=3;
    /**
     * Cancelled when the count reaches zero, on skip and in onDestroy.
     */
    private Timer timer;
    /**
     * Main-thread handler that receives the timer's ticks, so the label is changed on the UI
     * thread.
     */
    private Handler handler;

    /**
     * Kind of shared content the app was opened for: 0 (the default) opens the home tabs, 1 a post
     * detail and 2 a complaint. It is set from the link's sharetype parameter.
     */
    private int sharetype=0;
    /**
     * Id passed to the detail or complaint screen. It is read from the link only when sharetype is
     * present.
     */
    private int postid=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setComponentView must run first because it creates the timer and the handler that
        // showAgreementPrivacy schedules and posts to.
        setComponentView();
        showAgreementPrivacy();
    }
    private void setComponentView() {

        //###解析get参数###################################################
        Uri data=getIntent().getData();

        // Only launches from a link carry data; a normal launch keeps sharetype 0 and goes to the
        // home tabs.
        if(data!=null) {
            String sid=data.getQueryParameter("sid");
            String orderid=data.getQueryParameter("orderid");
            // sid and orderid are written independently, so a link that has only one of them keeps
            // the other value stored earlier. commit writes synchronously before the screen moves
            // on.
            SharedPreferences.Editor shareeditor = getSharedPreferences(Constant.SHARED_PREFERENCES_SHAREORDER, MODE_PRIVATE).edit();
            if(sid!=null)shareeditor.putString("share_sid", sid); // 存入
            if(orderid!=null)shareeditor.putString("share_orderid", orderid); // 存入
            shareeditor.commit(); // 提交

            String sharetypeg=data.getQueryParameter("sharetype");
            // Both values must be integer text, and postid is expected whenever sharetype is
            // given; for example sharetype=1&postid=42 opens post 42 after the countdown.
            if(sharetypeg!=null){
                sharetype=Integer.parseInt(sharetypeg);
                postid=Integer.parseInt(data.getQueryParameter("postid"));
            }
        }
        //#######################################################################
        
        Glide.with(this).load(R.drawable.icon_start).into(binding.imageView);
        // Shows the starting count before the first tick, e.g. 跳过 3.
        binding.textView.setText("跳过 "+second);
        binding.textView.setOnClickListener(this);
        
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is the only kind the timer posts. Each one refreshes the label with
                // the count already lowered on the timer thread.
                if(msg.what == 1){
                    binding.textView.setText("跳过 "+second);
                    // Reaching 0 stops further ticks before navigating.
                    if(second == 0){
                        timer.cancel();
                        jump();
                    }
                }
                super.handleMessage(msg);
            }
        };
        
        // No task is scheduled here; the countdown starts only once consent is known in
        // showAgreementPrivacy or in its confirm dialog.
        timer = new Timer();
        
    }
    /**
     * Reads agreement_privacy: 0 (never agreed, the default) shows the consent dialog, and any
     * other value starts the countdown directly.
     */
    private void showAgreementPrivacy(){
        SharedPreferences sp=getSharedPreferences(Constant.SHARED_PREFERENCES_AGREEMENT,MODE_PRIVATE);
        int agreementprivacy=sp.getInt("agreement_privacy", 0);
        
        if(agreementprivacy==0) {
            View view = LayoutInflater.from(this).inflate(R.layout.main_agreement_privacy_dialog, null);
            TextView agreementPrivacyTwo = (TextView) view.findViewById(R.id.agreementPrivacyTwo);
            String twoString = new String("你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(twoString);
            ForegroundColorSpan AppLogoForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff1e6fff"));  //设置颜色
            // Offsets index the prompt text. 《用户协议》 occupies characters 4 to 9, so 4..10 colours
            // it and the ClickableSpan below opens the agreement page. Editing the string means
            // recomputing these offsets.
            spannableBuilder.setSpan(AppLogoForegroundColorSpan, 4, 4 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent weburl = new Intent(MainActivity.this, AgreementActivity.class);
                    startActivity(weburl);
                }
            }, 4, 4 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same for 《隐私政策》 at characters 11 to 16 (end 17), which opens the privacy page.
            spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff1e6fff")), 11, 11 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    Intent weburl = new Intent(MainActivity.this, PrivacyActivity.class);
                    startActivity(weburl);
                }
            }, 11, 11 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementPrivacyTwo.setText(spannableBuilder);
            // LinkMovementMethod is what makes the ClickableSpans respond to taps.
            agreementPrivacyTwo.setMovementMethod(LinkMovementMethod.getInstance());

            new CircleDialog.Builder()
                    .setTitle("服务协议和隐私政策")
                    .setBodyView(view)
                    .setPositiveBody("同意", new OnBindBodyViewCallback() {
                        @Override
                        public boolean onBindBodyView(CircleViewHolder holder) {

                            // Agreeing notifies IsAgreeListenerMsg, then stores 1 so later
                            // launches skip the dialog, then starts the countdown.
                            IsAgreeListenerMsg.getInstance(MainActivity.this).onAgree();

                            SharedPreferences.Editor editor = sp.edit();
                            editor.putInt("agreement_privacy", 1);
                            editor.commit();

                            TimerTask task = new TimerTask() {
                                @Override
                                public void run() {
                                    second--;
                                    Message msg = new Message();
                                    msg.what = 1;
                                    handler.sendMessage(msg);
                                }
                            };
                            // The first tick comes after one second, then one every second.
                            timer.schedule(task, 1000, 1000);
                            return true;
                        }
                    })
                    .setNeutral("不同意", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // Declining does not end the screen yet; it opens a second prompt.
                            showAgreementPrivacyConfirm();
                            return true;
                        }
                    })
                    .setCancelable(false)//全局是否可以取消
                    .setCanceledOnTouchOutside(false)//点窗外是否可以取消
                    .show(getSupportFragmentManager()); // 显示
            
            
        } else {
            // Already agreed: start the same one-second countdown without a dialog.
            TimerTask task = new TimerTask(){
                @Override
                public void run() {
                    second--;
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            };
            timer.schedule(task, 1000, 1000);
        }
    }
    /**
     * Second prompt after a decline. Agreeing here behaves exactly as in the first dialog, while
     * 放弃使用 reports the refusal and closes this activity without starting the countdown.
     */
    private void showAgreementPrivacyConfirm(){
        SharedPreferences sp=getSharedPreferences(Constant.SHARED_PREFERENCES_AGREEMENT,MODE_PRIVATE);
        int agreementprivacy=sp.getInt("agreement_privacy", 0);
        
        View view = LayoutInflater.from(this).inflate(R.layout.main_agreement_privacy_confirm_dialog, null);
        TextView agreementPrivacyTwo = (TextView) view.findViewById(R.id.agreementPrivacyTwo);
        String twoString = new String("需同意《用户协议》和《隐私政策》后我们才能继续为你提供服务");
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(twoString);
        ForegroundColorSpan AppLogoForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff1e6fff"));  //设置颜色
        // In this text 《用户协议》 starts at character 3 and 《隐私政策》 at 10, hence the spans 3..9 and
        // 10..16.
        spannableBuilder.setSpan(AppLogoForegroundColorSpan, 3, 3 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent weburl = new Intent(MainActivity.this, AgreementActivity.class);
                startActivity(weburl);
            }
        }, 3, 3 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff1e6fff")), 10, 10 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent weburl = new Intent(MainActivity.this, PrivacyActivity.class);
                startActivity(weburl);
            }
        }, 10, 10 + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementPrivacyTwo.setText(spannableBuilder);
        agreementPrivacyTwo.setMovementMethod(LinkMovementMethod.getInstance());

        new CircleDialog.Builder()
                .setTitle("温馨提示")
                .setBodyView(view)
                .setPositiveBody("同意", new OnBindBodyViewCallback() {
                    @Override
                    public boolean onBindBodyView(CircleViewHolder holder) {

                        IsAgreeListenerMsg.getInstance(MainActivity.this).onAgree();

                        SharedPreferences.Editor editor = sp.edit();
                        editor.putInt("agreement_privacy", 1);
                        editor.commit();

                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                second--;
                                Message msg = new Message();
                                msg.what = 1;
                                handler.sendMessage(msg);
                            }
                        };
                        timer.schedule(task, 1000, 1000);
                        return true;
                    }
                })
                .setNeutral("放弃使用", new OnButtonClickListener() {
                    @Override
                    public boolean onClick(View v) {
                        // agreement_privacy stays 0 on refusal, so the next launch asks again.
                        IsAgreeListenerMsg.getInstance(MainActivity.this).onDisAgree();
                        finish();
                        return true;
                    }
                })
                .setCancelable(false)//全局是否可以取消
                .setCanceledOnTouchOutside(false)//点窗外是否可以取消
                .show(getSupportFragmentManager()); // 显示
        
        
    }

    /**
     * Chooses the next screen. An empty or absent token goes to login; otherwise the stored type
     * picks the user (1) or lawyer (2) screens, and sharetype picks home, post detail or
     * complaint.
     */
    private void jump(){
//        进入首页之前验证用户类型
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME,MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");
        if (token.equals("")){
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        }else {
            // Only types 1 and 2 navigate; any other value starts nothing and leaves this screen
            // open.
            int type = sharedPreferences.getInt("type",0);
            if (type == 1){
//                用户人员
                if (sharetype==0) {
                    startActivity(new Intent(MainActivity.this, UserTabActivity.class));
                }else if(sharetype==1){
                    Intent intent=new Intent(MainActivity.this, UserTabTwoDetailActivity.class);
                    Bundle bundle=new Bundle();
                    // The detail screen gets the id under post_id, the complaint screen under
                    // complaint_id.
                    bundle.putInt("post_id", postid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if(sharetype==2){
                    Intent intent=new Intent(MainActivity.this, UserComplaintActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("complaint_id", postid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                // For a sharetype outside 0..2 no screen starts, but this one still finishes.
                finish();
            }else if (type == 2){
//                律师用户的判断方法从此处判断
                if (sharetype==0) {
                    startActivity(new Intent(MainActivity.this, LawyerTabActivity.class));
                }else if(sharetype==1){
                    Intent intent=new Intent(MainActivity.this, LawyerTabTwoDetailActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("post_id", postid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }else if(sharetype==2){
                    // Both user types open the same complaint screen.
                    Intent intent=new Intent(MainActivity.this, UserComplaintActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putInt("complaint_id", postid);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                finish();
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Only the skip label is registered with this listener.
        switch (v.getId()){
            case R.id.textView :
                // Stopping the timer keeps it from counting further after the early jump.
                timer.cancel();
                jump();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the countdown stops it, so no later tick opens the next screen.
        timer.cancel();
        handler.removeMessages(1);
    }
}
