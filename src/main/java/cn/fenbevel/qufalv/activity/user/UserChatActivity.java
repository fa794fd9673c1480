/*
 * Runs a question-and-answer chat screen in which the user types or dictates questions and the
 * server replies with text answers. onCreate reads the launch extras and the stored token, and
 * wires the views. It then asks the server whether chatting is allowed (initChat) and loads the
 * first page of history (initList); pull-to-refresh appends later pages through the shared page
 * counters. send adds an entry with a placeholder answer and fills it in when the reply arrives.
 * For voice input, the steps are record, showRecordDialog, startRecorder, stopRecorder,
 * uploadRecorder (on a worker thread), the main-thread handler, and finally speechToText, which
 * puts the recognised text into the input box.
 */
package cn.fenbevel.qufalv.activity.user;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.adapter.user.UserChatAdapter;
import cn.fenbevel.qufalv.bean.user.UserChatBean;
import cn.fenbevel.qufalv.databinding.ActivityUserChatBinding;
import cn.fenbevel.qufalv.event.RxBus;
import cn.fenbevel.qufalv.eventbean.UserJumpAdviserEvent;
import cn.fenbevel.qufalv.listener.SoftKeyBoardListener;
import cn.fenbevel.qufalv.util.AliyunOssUtil;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for the screen's buttons and for the recording dialog's stop button, scrolls the
 * list when the soft keyboard opens or closes, and copies a question or answer to the clipboard
 * when the adapter reports a tap on it.
 */
public class UserChatActivity extends AppCompatActivity implements View.OnClickListener, SoftKeyBoardListener.OnSoftKeyBoardChangeListener, UserChatAdapter.UserChatContentClickListener, UserChatAdapter.UserChatAnswerClickListener {

    private ActivityUserChatBinding binding;
    /**
     * Taken from the launch extras; onClick uses it to choose the code of the UserJumpAdviserEvent
     * posted by the buy button.
     */
    private int fromtype = 0;
    private RxPermissions rxPermissions;
    private String token = "";
    /**
     * isFirst stays 1 until the first successful list load, page is the 1-based history page last
     * requested, and isLoadMore is 1 only while a pull-to-refresh request is pending.
     */
    private int isFirst = 1, page = 1, isLoadMore = 0;
    /**
     * Backing list shared with the adapter; it is changed in place and then the adapter is
     * notified, so the adapter keeps seeing the same list object.
     */
    private ArrayList<UserChatBean> arrayList;
    private UserChatAdapter adapter;
    /**
     * Bound to the main looper so the upload thread can hand the uploaded object key back to code
     * that touches views.
     */
    private Handler handler;

    /**
     * Path of the current recording; uploadRecorder reads it after the recorder has stopped.
     */
    private String recorderPath = "";
    private MediaRecorder mediaRecorder;
    private CustomDialog recordDialog;
    /**
     * True from the moment the recording dialog binds until stopRecorder closes it; record ignores
     * taps while it is set.
     */
    private boolean isRecord = false;
    private TextView stopRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setComponentView();
        initChat();
        initList();
    }

    @Override
    protected void onDestroy() {
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        super.onDestroy();
    }

    private void setComponentView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Bundle.getInt gives 0 when the key is absent, which the buy button treats the same as
        // any value other than 1.
        fromtype = bundle.getInt("fromtype");

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", "");

        //查询在线咨询是否关闭
        SharedPreferences chat = getSharedPreferences(Constant.SHARED_PREFERENCES_CHAT, Context.MODE_PRIVATE);
        // Once the close button has stored chat_close, the buy banner stays hidden on every later
        // visit.
        if (chat.getBoolean("chat_close", false)) {
            binding.buyLayout.setVisibility(View.GONE);
        } else {
            binding.buyLayout.setVisibility(View.VISIBLE);
        }

        rxPermissions = new RxPermissions(this);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                // 1000 is the what value that uploadRecorder puts on its message; obj carries the
                // uploaded object key.
                if (msg.what == 1000) {
                    String voiceKey = (String) msg.obj;
                    speechToText(voiceKey);
                }
                super.handleMessage(msg);
            }
        };

        binding.backImage.setOnClickListener(this);
        binding.buy.setOnClickListener(this);
        binding.close.setOnClickListener(this);
        binding.audio.setOnClickListener(this);
        binding.send.setOnClickListener(this);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh requests the next page rather than reloading; the callbacks roll
                // page back when that request fails or returns no rows.
                isLoadMore = 1;
                page += 1;
                initList();
            }
        });

        arrayList = new ArrayList<>();
        adapter = new UserChatAdapter(UserChatActivity.this, arrayList, UserChatActivity.this, UserChatActivity.this);
        LinearLayoutManager llm = new LinearLayoutManager(UserChatActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.listView.setLayoutManager(llm);
        binding.listView.setAdapter(adapter);

        // Keyboard show and hide events arrive in keyBoardShow and keyBoardHide, which keep the
        // newest message in view.
        SoftKeyBoardListener.setListener(UserChatActivity.this, this);
    }

    //查询是否具有会话权限
    private void initChat() {
        // Only a code of 1 with a positive data value shows the input area; other codes show the
        // server msg, and a JSON error leaves the layout unchanged.
        PostRequest request = EasyHttp.post("/api/chat/judgeChat").headers("token", token).cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserChatActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        int data = jsonObject.getInt("data");
                        if (data > 0) {
                            binding.chatLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.chatLayout.setVisibility(View.GONE);
                        }
                    } else {
                        MToast.makeTextShort(UserChatActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initList() {
        // Requests one page of 10 history rows for order_id 0, using the current page value.
        PostRequest request = EasyHttp.post("/api/chat/getChatList").params("order_id", String.valueOf(0)).params("page", String.valueOf(page)).params("limit", String.valueOf(10)).headers("token", token).cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                // Undoes the increment made in onRefresh, so the next pull asks for the same page
                // again.
                if (isLoadMore == 1) {
                    page = page - 1;
                    binding.refreshLayout.finishRefresh(false);
                    isLoadMore = 0;
                }
                MToast.makeTextShort(UserChatActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        // Only the first successful load clears the list; later pages are appended
                        // after the entries already shown.
                        if (isFirst == 1) {
                            arrayList.clear();
                        }
                        JSONObject data = jsonObject.getJSONObject("data");
                        int total = data.getInt("total");
                        JSONArray rows = data.getJSONArray("rows");
                        if (rows.length() > 0) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject item = rows.getJSONObject(i);
                                // Each row becomes one entry holding the question and its answer.
                                UserChatBean userChatBean = new UserChatBean(item.getString("content"), item.getString("answer"));
                                arrayList.add(userChatBean);
                            }
                        } else {
                            // Example: with page 1 shown, a pull requests page 2; if it has no
                            // rows, page goes back to 1, so the next pull asks for page 2 again.
                            if (isLoadMore == 1) {
                                page = page - 1;
                            }
                        }

                        adapter.notifyDataSetChanged();
                        if (isFirst == 1) {
                            isFirst = 0;
                        }
                        if (isLoadMore == 1) {
                            // A successful load ends the refresh animation after a 2000 ms delay,
                            // whereas the failure paths end it at once and mark it unsuccessful.
                            binding.refreshLayout.finishRefresh(2000);
                            isLoadMore = 0;
                        }
                        // Whether or not rows arrived, the empty view is shown only when the list
                        // holds no entries at all.
                        if (arrayList.size() > 0) {
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.emptyView.setVisibility(View.GONE);
                            scrollToBottom();
                        } else {
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (isLoadMore == 1) {
                            page = page - 1;
                            binding.refreshLayout.finishRefresh(false);
                            isLoadMore = 0;
                        }
                        MToast.makeTextShort(UserChatActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //发送消息
    private void send() {
        // Leading and trailing whitespace is trimmed, so input made only of spaces counts as empty
        // and nothing is sent.
        final String content = binding.content.getText().toString().trim();
        if (content.isEmpty()) {
            MToast.makeTextShort(UserChatActivity.this, "请输入您的问题");
            return;
        }
        // The input is cleared before the request is made, so the text survives only in the new
        // entry.
        binding.content.setText("");
        // The entry is shown at once with the app_answer placeholder; the callback below changes
        // this same object through the captured bean reference.
        UserChatBean bean = new UserChatBean(content, getString(R.string.app_answer));
        arrayList.add(bean);
        adapter.notifyDataSetChanged();
        // The list starts hidden behind the empty view when there is no history.
        binding.listView.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        scrollToBottom();

        // Sends the trimmed question for order_id 0 with the token header.
        PostRequest request = EasyHttp.post("/api/chat/chat").params("order_id", String.valueOf(0)).params("content", content).headers("token", token).cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserChatActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        String data = jsonObject.getString("data");
                        // The reply, or the server's msg when the code is not 1, replaces the
                        // answer of the entry added for this question. A failed
                        // request leaves the placeholder in place.
                        bean.setAnswer(data);
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    } else {
                        bean.setAnswer(msg);
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //录音
    private void record() {
        // Prevents a second dialog and recorder from starting while a recording is already open.
        if (isRecord) {
            return;
        }
        // When the permission is already granted, the explanation dialog is skipped and recording
        // starts straight away.
        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
            showRecordDialog();
        } else {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够快速输入您的问题，应用需使用录音转文字功能，该功能需要您同意录音权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // Recording starts only when the permission request is granted; a
                            // refusal shows a hint to enable the permission in settings.
                            rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                                if (granted) {
                                    showRecordDialog();
                                } else {
                                    MToast.makeTextShort(UserChatActivity.this, "您已拒绝录音权限，可前往设置中打开");
                                }
                            });
                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(getSupportFragmentManager());
        }
    }

    private void showRecordDialog() {
        // The dialog's layout supplies the stop button, which onClick sends to stopRecorder.
        recordDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.user_submit_record) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        stopRecord = v.findViewById(R.id.stopRecord);
                        stopRecord.setOnClickListener(UserChatActivity.this);

                        // isRecord is set even when startRecorder fails, so the dialog stays open
                        // until stop is tapped, and stopRecorder then takes its no-recorder
                        // branch.
                        startRecorder();
                        isRecord = true;
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"))
                .setCancelable(false);
        recordDialog.show();
    }

    private void startRecorder() {
        // The files go into a temp folder under the app-specific external pictures directory;
        // isFileExist creates the folder when needed.
        String folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/temp";
        String extension = ".m4a";
        // The file is named after the current time in milliseconds plus .m4a, so each recording
        // gets a new file.
        recorderPath = folder + "/" + System.currentTimeMillis() + extension;

        // After a stop or a failed start the field is null, so a fresh recorder is created here;
        // otherwise the existing one is reused.
        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }

        // MediaRecorder needs the source, then the output format, then the encoder, and the output
        // file has to be set before prepare, so this order matters.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        boolean started = false;
        // If the folder cannot be created, started stays false and the recorder is released
        // without touching prepare or start.
        if (isFileExist(folder)) {
            try {
                mediaRecorder.setOutputFile(recorderPath);
                mediaRecorder.prepare();
                mediaRecorder.start();
                started = true;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
        }
        // A failed start frees the recorder and nulls the field, so stopRecorder will not call
        // stop on a recorder that never started.
        if (!started) {
            mediaRecorder.release();
            mediaRecorder = null;
            MToast.makeTextShort(UserChatActivity.this, getString(R.string.app_request_fail));
        }
    }

    /**
     * If no recorder exists, it only closes the dialog and allows a new recording. Otherwise it
     * stops and releases the recorder, closes the dialog, allows a new recording and uploads the file.
     */
    private void stopRecorder() {
        if (mediaRecorder != null) {
            boolean stopped = true;
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example when stop follows start almost at once; that recording is then not
                // uploaded.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                stopped = false;
            }
            // The recorder is released and nulled whether or not stop succeeded, so the next
            // recording builds a new one.
            mediaRecorder.release();
            mediaRecorder = null;

            recordDialog.dismiss();
            isRecord = false;

            if (stopped) {
                uploadRecorder();
            }
        } else if (recordDialog != null) {
            recordDialog.dismiss();
            isRecord = false;
        }
    }

    private void uploadRecorder() {
        MProgressDialog.showProgress(UserChatActivity.this, getString(R.string.app_request));
        // The extension is the text after the last dot; for example, ".../temp/<millis>.m4a" gives
        // "m4a".
        String[] split = recorderPath.split("\\.");
        int length = split.length;
        String extension = split[length - 1];
        // The key takes the form uploads/<DateUtil.getNowDate()>/<32 hex characters of a random
        // UUID without hyphens>.m4a.
        final String objectKey = "uploads/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + extension;
        // The upload runs on a separate thread; the progress dialog shown above stays up until the
        // speechToText callbacks close it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                // The upload result is read from the map's "data" entry as a String and forwarded
                // as the object key.
                Map<String, Object> map = aliyunOssUtil.easyUpload(UserChatActivity.this, Constant.OSS_BUCKET_NAME, objectKey, recorderPath);
                String res = (String) map.get("data");
                Message message = new Message();
                message.what = 1000;
                message.obj = res;
                // Moves the key to the main-looper handler, which calls speechToText on the main
                // thread.
                handler.sendMessage(message);
            }
        }).start();
    }

    private void speechToText(String voiceKey) {
        // The recognition service receives a URL built from Constant.IMAGE_URL followed by the
        // uploaded object key.
        PostRequest request = EasyHttp.post("/api/chat/tencentVoiceToText").params("voice_url", Constant.IMAGE_URL + voiceKey).cacheKey(this.getClass().getSimpleName());
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                MToast.makeTextShort(UserChatActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                if (MProgressDialog.isShowing()) {
                    MProgressDialog.dismissProgress();
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {//成功
                        String data = jsonObject.getString("data");
                        // The recognised text replaces whatever is in the input box; it is not
                        // sent until the user taps send.
                        binding.content.setText(data);
                    } else {
                        MToast.makeTextShort(UserChatActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns true when the folder already exists; otherwise it returns the result of creating it
     * together with any missing parent folders.
     */
    private boolean isFileExist(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return file.mkdirs();
        } else {
            return true;
        }
    }

    /**
     * Jumps to the last entry, and is called after list changes and keyboard changes so the newest
     * message stays visible.
     */
    private void scrollToBottom() {
        ((LinearLayoutManager) binding.listView.getLayoutManager()).scrollToPosition(arrayList.size() - 1);
    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();

        if (itemId == R.id.backImage) {
            finish();
        } else if (itemId == R.id.buy) {
            // A fromtype of 1 posts event code 1, and any other value posts 2; in both cases the
            // screen closes after posting.
            if (fromtype == 1) {
                UserJumpAdviserEvent userJumpAdviserEvent = new UserJumpAdviserEvent(1);
                RxBus.getInstance().post(userJumpAdviserEvent);
                finish();
            } else {
                UserJumpAdviserEvent userJumpAdviserEvent = new UserJumpAdviserEvent(2);
                RxBus.getInstance().post(userJumpAdviserEvent);
                finish();
            }
        } else if (itemId == R.id.close) {
            // Hides the banner now and stores chat_close so that setComponentView keeps it hidden
            // on later visits.
            binding.buyLayout.setVisibility(View.GONE);
            SharedPreferences chat = getSharedPreferences(Constant.SHARED_PREFERENCES_CHAT, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = chat.edit();
            edit.putBoolean("chat_close", true);
            // commit writes the preference synchronously before the click handler returns.
            edit.commit();
        } else if (itemId == R.id.audio) {
            record();
        } else if (itemId == R.id.stopRecord) {
            stopRecorder();
        } else if (itemId == R.id.send) {
            send();
        }
    }

    @Override
    public void keyBoardShow(int height) {
        scrollToBottom();
    }

    @Override
    public void keyBoardHide(int height) {
        scrollToBottom();
    }

    /**
     * Copies the question of the tapped entry as plain text and confirms with a toast.
     */
    @Override
    public void userChatContentClick(int position) {
        String content = arrayList.get(position).getContent();
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clipData);
        MToast.makeTextShort(UserChatActivity.this, "复制成功");
    }

    /**
     * Copies the answer of the tapped entry, which may still be the placeholder if the reply has
     * not yet arrived.
     */
    @Override
    public void userChatAnswerClick(int position) {
        String answer = arrayList.get(position).getAnswer();
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", answer);
        clipboardManager.setPrimaryClip(clipData);
        MToast.makeTextShort(UserChatActivity.this, "复制成功");
    }
}
