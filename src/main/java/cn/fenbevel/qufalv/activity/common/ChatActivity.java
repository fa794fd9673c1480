/*
 * Opens a one-to-one chat. It takes chatId, chatName and chatAvatar from the launching intent and
 * hands them to a ChatFragment placed in chat_container, together with a ChatInfo and a
 * C2CChatPresenter. It also offers a helper that requests any missing storage, camera, microphone
 * and phone-call permissions.
 */
package cn.fenbevel.qufalv.activity.common;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.databinding.ActivityChatNewBinding;
import cn.fenbevel.qufalv.fragment.common.ChatFragment;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends AppCompatActivity {

    private ActivityChatNewBinding binding;
    private String chatId;
    private String chatName;
    private ChatFragment chatFragment;
    /**
     * Defaults to empty, so the fragment gets an empty avatar string when the intent has no extras
     * or no chatAvatar.
     */
    private String chatAvatar="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityChatNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            this.chatId = bundle.getString("chatId");
            this.chatName = bundle.getString("chatName");
            this.chatAvatar = bundle.getString("chatAvatar","");
        }
        initView();
    }

    private void initView() {
        // A missing name shows 聊天 as the title.
        binding.title.setText(this.chatName==null?"聊天":this.chatName);
        binding.backImage.setOnClickListener(v -> finish());

        this.chatFragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chatId",chatId);
        bundle.putString("chatName",this.chatName);
        bundle.putString("chatAvatar",chatAvatar);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(chatId);
        chatInfo.setChatName(this.chatName);
        bundle.putSerializable("chatInfo",chatInfo);
        // The presenter and arguments are set before the transaction is committed, so both are in
        // place when the fragment is attached.
        this.chatFragment.setPresenter(new C2CChatPresenter());
        this.chatFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved; in that case the change may not be restored with that state.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.chat_container, this.chatFragment)
                .commitAllowingStateLoss();

    }
    /**
     * 权限动态申请
     */
    public void initPermissions() {
        // Runtime permission requests exist from Android 6.0 (API 23); below that nothing is
        // asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionArray = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CALL_PHONE
            };
            List<String> permissionList = new ArrayList<>();
            for (String permission : permissionArray) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            int size = permissionList.size();
            // If every permission is already granted, no request is made. Otherwise only the
            // missing ones are requested, with request code 10001; for example, just camera and
            // microphone.
            if (size > 0) {
                String[] permissions = new String[size];
                for (int i = 0; i < size; i++) {
                    permissions[i] = permissionList.get(i);
                }
                ActivityCompat.requestPermissions(this, permissions, 10001);
            }
        }
    }
}
