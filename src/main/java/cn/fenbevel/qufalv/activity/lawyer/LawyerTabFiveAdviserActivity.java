/*
 * Hosts two fragments in one frame and switches between them with two tab labels. setComponentView
 * wires the clicks and adds both fragments once, under the tags "adviserOne" and "adviserTwo",
 * with the second one hidden. changeFragment then shows one fragment and hides the other in a
 * single transaction, and recolors the tabs to match. The back image closes the screen.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveAdviserBinding;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveAdviserOneFragment;
import cn.fenbevel.qufalv.fragment.lawyer.LawyerTabFiveAdviserTwoFragment;

public class LawyerTabFiveAdviserActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivityLawyerTabFiveAdviserBinding binding;
    private FragmentManager fragmentManager;
    /**
     * These hold either the freshly created instances or the ones found by tag, and every later
     * show/hide call goes through them.
     */
    private Fragment oneFragment,twoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityLawyerTabFiveAdviserBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        setComponentView();
    }
    //初始化
    private void setComponentView(){
        //监听
        binding.backImage.setOnClickListener(this);
        binding.tabOne.setOnClickListener(this);
        binding.tabTwo.setOnClickListener(this);
        //列表
        this.fragmentManager=this.getSupportFragmentManager();
        oneFragment=this.fragmentManager.findFragmentByTag("adviserOne");
        twoFragment=this.fragmentManager.findFragmentByTag("adviserTwo");
        // When the activity is recreated, the fragment manager restores both tagged fragments.
        // They are reused instead of added a second time, so their restored visibility and the
        // layout's default tab colors stay as they are.
        if(oneFragment!=null && twoFragment!=null){
            return;
        }
        oneFragment=new LawyerTabFiveAdviserOneFragment();
        twoFragment=new LawyerTabFiveAdviserTwoFragment();
        FragmentTransaction transaction=this.fragmentManager.beginTransaction();
        transaction.add(R.id.frameLayout,oneFragment,"adviserOne");
        transaction.add(R.id.frameLayout,twoFragment,"adviserTwo");
        // Both fragments sit in frameLayout at the same time; hiding the second leaves the first
        // visible as the starting tab.
        transaction.hide(twoFragment);
        transaction.commit();
    }
    //切换
    private void changeFragment(int index){
        FragmentTransaction transaction=this.fragmentManager.beginTransaction();
        // Index 1 selects the first tab and any other value selects the second. The chosen tab's
        // text gets color_theme and the other tab's gets color_999999.
        if(index == 1){
            transaction.show(oneFragment);
            transaction.hide(twoFragment);
            binding.tabOne.setTextColor(this.getResources().getColor(R.color.color_theme));
            binding.tabTwo.setTextColor(this.getResources().getColor(R.color.color_999999));
        }else{
            transaction.hide(oneFragment);
            transaction.show(twoFragment);
            binding.tabOne.setTextColor(this.getResources().getColor(R.color.color_999999));
            binding.tabTwo.setTextColor(this.getResources().getColor(R.color.color_theme));
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        int vId=v.getId();
        if(vId == R.id.backImage){
            this.finish();
        }else if(vId == R.id.tabOne){
            this.changeFragment(1);
        }else if(vId == R.id.tabTwo){
            this.changeFragment(2);
        }
    }
}
