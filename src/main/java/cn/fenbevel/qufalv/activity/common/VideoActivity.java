/*
 * Plays one video from a path passed in the launching intent, with standard playback controls, and
 * pauses it before closing when the back image is tapped.
 */
package cn.fenbevel.qufalv.activity.common;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;

import androidx.appcompat.app.AppCompatActivity;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityVideoBinding;
import cn.fenbevel.qufalv.util.Constant;

public class VideoActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityVideoBinding binding;

    private String videofile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
    }

    /**
     * 设置组件属性
     */
    private void setComponentView() {
        Bundle bundle = getIntent().getExtras();
        videofile = bundle.getString("videofile");

        // The extra holds a path relative to the shared media base URL, which is prefixed here.
        Uri uri = Uri.parse(Constant.IMAGE_URL + videofile);
        binding.video.setVideoURI(uri);
        // Playback starts right away; the controller attached below adds play, pause and seek
        // controls.
        binding.video.start();

        MediaController mediaController = new MediaController(this); //创建一个MediaController对象
        binding.video.setMediaController(mediaController); //VideoView与MediaController建立关联

        binding.backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImage: {
                binding.video.pause();
                finish();
            }
            break;
        }
    }
}
