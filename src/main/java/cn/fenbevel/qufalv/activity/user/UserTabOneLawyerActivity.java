/*
 * Shows a lawyer profile screen whose name, avatar, text fields and three horizontal lists are all
 * filled in setComponentView from values written in the code, with no request made. Each list
 * holds ten identical beans and is bound to its adapter with this activity passed as the adapter's
 * item click listener. onClick finishes the screen for the back image and opens
 * UserTabFiveCaseActivity for casemore.
 */
package cn.fenbevel.qufalv.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserTabOneLawyerCaseAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneLawyerGoodAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabOneLawyerMajorAdapter;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerCaseBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerGoodBean;
import cn.fenbevel.qufalv.bean.user.UserTabOneLawyerMajorBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabOneLawyerBinding;
import cn.fenbevel.qufalv.util.DisplayUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class UserTabOneLawyerActivity extends AppCompatActivity implements View.OnClickListener,
        UserTabOneLawyerMajorAdapter.UserTabOneLawyerMajorClickListener,
        UserTabOneLawyerCaseAdapter.UserTabOneLawyerCaseClickListener,
        UserTabOneLawyerGoodAdapter.LawyerTabTwoLawyerGoodClickListener {

    private ActivityUserTabOneLawyerBinding binding;

    /**
     * Each adapter receives its list and this activity as the click listener, so item taps arrive
     * in the three callbacks at the end.
     */
    private UserTabOneLawyerMajorAdapter majorAdapter;
    private ArrayList<UserTabOneLawyerMajorBean> majorArrayList;

    private UserTabOneLawyerCaseAdapter caseAdapter;
    private ArrayList<UserTabOneLawyerCaseBean> caseArrayList;

    private UserTabOneLawyerGoodAdapter goodAdapter;
    private ArrayList<UserTabOneLawyerGoodBean> goodArrayList;

    private void setComponentView(){
        binding.backImage.setOnClickListener(this);
        binding.name.setText("法师王");
        binding.casemore.setOnClickListener(this);
        binding.phone.setOnClickListener(this);
        binding.consult.setOnClickListener(this);
        // Glide loads the avatar from the network asynchronously and binds the request to this
        // activity's lifecycle.
        Glide.with(this)
                .load("https://images.example/b0001.jpg")
                .into(binding.avatar);
        binding.nickname.setText("法师王 / 河南·郑州");
        binding.year.setText("执业：3年");
        binding.number.setText("1224");
        binding.intro.setText("XXX律师，北京大学法学硕士，执业20年，主任律师，经办案件6000多件，受邀中央电视台担任嘉宾律师..XXX律师，北京大学法学硕士，执业20年，主任律师，经办案件6000多件，受邀中央电视台担任嘉宾律师..");
        binding.addr.setText("郑州市XXX律师事务所");
        binding.addr2.setText("地址：郑州国际会展中心附100号");

        majorArrayList = new ArrayList<>();
        // Ten identical major entries; the list is built before the adapter that displays it.
        for (int i = 0; i < 10; i++) {
            UserTabOneLawyerMajorBean bean = new UserTabOneLawyerMajorBean(1,"债权债务");
            majorArrayList.add(bean);
        }
        majorAdapter = new UserTabOneLawyerMajorAdapter(this,majorArrayList,this);
        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager mManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        binding.majorView.setLayoutManager(mManager);
        binding.majorView.setAdapter(majorAdapter);

        caseArrayList = new ArrayList<>();
        // Ten identical case entries, each with the same category, facts and outcome text.
        for (int i = 0; i < 10; i++) {
            UserTabOneLawyerCaseBean bean = new UserTabOneLawyerCaseBean(1,"刑事诉讼","【案情】非法吸收公款罪拘留","【结果】整个公司40余人无罪释放");
            caseArrayList.add(bean);
        }
        caseAdapter = new UserTabOneLawyerCaseAdapter(this,caseArrayList,this);
        LinearLayoutManager cManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        binding.caseView.setLayoutManager(cManager);
        binding.caseView.setAdapter(caseAdapter);

        goodArrayList = new ArrayList<>();
        // Ten identical service entries, each with the same image, title and price of 100.0.
        for (int i = 0; i < 10; i++) {
            UserTabOneLawyerGoodBean bean = new UserTabOneLawyerGoodBean(1,"https://images.example/b0001.jpg","电话咨询","电话咨询",100.0);
            goodArrayList.add(bean);
        }
        goodAdapter = new UserTabOneLawyerGoodAdapter(this,goodArrayList,this);
        LinearLayoutManager gManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
        binding.goodView.setLayoutManager(gManager);
        // The gap is given in pixels, so 15dp is converted with DisplayUtil.dip2px before being
        // passed to SpacesItemDecoration.
        binding.goodView.addItemDecoration(new UserTabOneLawyerGoodAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this,15.0F)));
        binding.goodView.setAdapter(goodAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserTabOneLawyerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The binding must be set before setComponentView uses its views; no data request follows,
        // since every value is set there.
        setComponentView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        } else if (id == R.id.casemore) {
            Intent intent = new Intent(this, UserTabFiveCaseActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void userTabOneLawyerMajorClick(int i) {

    }

    @Override
    public void userTabOneLawyerCaseClick(int i) {

    }

    @Override
    public void lawyerTabTwoLawyerGoodClick(int i) {

    }
}
