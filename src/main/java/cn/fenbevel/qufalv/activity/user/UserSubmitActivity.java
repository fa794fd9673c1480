/*
 * Lets a signed-in user compose a help request with a category, text, a reward amount, images, one
 * video, a voice note and documents, then uploads the attachments and posts the order. Picking a
 * category comes back through onActivityResult, which loads the price tiers via initMoney, and
 * choosing a tier in userSubmitMomeyClick sets money or reveals the custom amount field. On
 * submit, formSubmit validates and starts the chain uploadImage, uploadVideo, uploadVoice,
 * uploadFile, submit. In that chain each background upload thread posts its URL to the main-thread
 * handler, which starts the next stage once a stage's expected count is reached. The returned
 * order id routes to the payment or success screen and feeds the share links, while the media
 * limits, URL lists and record/playback flags are shared between click handlers, timers and the
 * handler.
 */
package cn.fenbevel.qufalv.activity.user;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.ShareruleActivity;
import cn.fenbevel.qufalv.adapter.user.UserSubmitFileAdapter;
import cn.fenbevel.qufalv.adapter.user.UserSubmitImageAdapter;
import cn.fenbevel.qufalv.adapter.user.UserSubmitMomeyAdapter;
import cn.fenbevel.qufalv.bean.user.UserSubmitFileBean;
import cn.fenbevel.qufalv.bean.user.UserSubmitImageBean;
import cn.fenbevel.qufalv.bean.user.UserSubmitMomeyBean;
import cn.fenbevel.qufalv.databinding.ActivityUserSubmitBinding;
import cn.fenbevel.qufalv.engine.GlideEngine;
import cn.fenbevel.qufalv.filter.FilterByExtension;
import cn.fenbevel.qufalv.util.AliyunOssUtil;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.DisplayUtil;
import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import me.rosuh.filepicker.config.FilePickerManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for layout views and dialog buttons, and the callback
 * target of the image, file and reward adapters, so onClick dispatches on view id and each adapter
 * callback receives a list position.
 */
public class UserSubmitActivity extends AppCompatActivity implements View.OnClickListener, UserSubmitImageAdapter.UserSubmitImageClearClickListener, UserSubmitFileAdapter.UserSubmitFileClickListener, UserSubmitFileAdapter.UserSubmitFileClearClickListener, UserSubmitMomeyAdapter.UserSubmitMomeyClickListener {

    private ActivityUserSubmitBinding binding;
    private RxPermissions rxPermissions;
    private UserSubmitImageAdapter imageAdapter;
    private ArrayList<UserSubmitImageBean> imageArrayList;
    private UserSubmitFileAdapter fileAdapter;
    private ArrayList<UserSubmitFileBean> fileArrayList;
    private UserSubmitMomeyAdapter momeyAdapter;
    private ArrayList<UserSubmitMomeyBean> momeyArrayList;
    /**
     * Remaining image slots: it starts at 9, each picked image lowers it, each removed image
     * raises it, and it is passed as the gallery's maximum selection, so the picker only offers
     * the slots still free.
     */
    private int imageLimit = 9;
    /**
     * Remaining video slots, counted the same way: each request-1002 result takes one and clearing
     * a video tile gives it back.
     */
    private int videoLimit = 1;
    /**
     * Remaining document slots, passed as the file picker's maximum and kept in step by the file
     * result and the file clear callback.
     */
    private int fileLimit = 9;
    private CustomDialog recordDialog;
    private TextView stopRecord;
    private CustomDialog successDialog;
    private BottomSheetDialog bottomSheetDialog;
    private TextView activityButton;
    private TextView shareButton;
    private TextView backButton;
    private LinearLayout shareWechat;
    private LinearLayout shareWechat2;
    private LinearLayout shareWeibo;
    private LinearLayout shareDingding;
    private LinearLayout shareAlipay;
    private LinearLayout shareQQ;
    private LinearLayout shareCopy;
    private LinearLayout shareReport;
    private MediaRecorder mediaRecorder;
    private Timer timer;
    private TimerTask timerTask;
    private Timer timer2;
    private TimerTask timerTask2;
    private Handler handler;
    /**
     * Recording cap in seconds; the handler's message 101 stops the recorder once currentSecond,
     * counted by timerStart2, equals this value.
     */
    private int maxSecond = 180;
    /**
     * Seconds recorded so far, incremented on the timer2 background thread and reset to 0 each
     * time startRecorder succeeds.
     */
    private int currentSecond = 0;
    private MediaPlayer mediaPlayer;

    /**
     * Sent as seek_id to the price lookup; set together with cateId from the category screen's
     * result.
     */
    private int topId = 0;
    /**
     * Must be nonzero before formSubmit proceeds, and is posted as cate_id.
     */
    private int cateId = 0;
    private String cateName = "";
    /**
     * When this is 0, initMoney appends the 0-yuan tier with id -1 to the reward list.
     */
    private int cateIsPlat = 0;
    /**
     * Price of the chosen fixed tier; it is 0 for the custom and the 0-yuan tier, and formSubmit
     * prefers it over the custom text whenever it is positive.
     */
    private double money = 0;
    /**
     * Path of the recorded voice note; an empty string means there is none, which makes
     * uploadVoice skip straight to the file stage.
     */
    private String recorderPath = "";

    /**
     * True while the recording dialog is up; onKeyDown ignores the back key while it is set.
     */
    private boolean isRecord = false;
    /**
     * Switches playRecord between starting playback and stopping it.
     */
    private boolean isRecordPlay = false;
    /**
     * Length of the clip in whole seconds, rounded up; the handler ends playback when
     * recordProgress equals it.
     */
    private int recordDuration = 0;
    private int recordProgress = 0;

    /**
     * Amount chosen in formSubmit; it is posted as total_price and decides whether submit opens
     * the payment or the success screen.
     */
    private double totalPrice = 0;
    /**
     * Posted as is_more_help; it defaults to 1 and is switched by the refuse and agree rows.
     */
    private int isMoreHelp = 1;

    /**
     * Subset of imageArrayList holding only type-1 items; its size is the number of image URLs the
     * handler waits for before the video stage.
     */
    private ArrayList<UserSubmitImageBean> tempImageArrayList;
    /**
     * Subset of imageArrayList holding only type-2 items, filled by uploadVideo.
     */
    private ArrayList<UserSubmitImageBean> tempVideoArrayList;
    /**
     * Uploaded image URLs in the order their threads report back, joined with commas in submit.
     */
    private ArrayList<String> imageArrayList2;
    /**
     * URL of the uploaded video, or empty when no video stage ran.
     */
    private String video = "";
    private String voice = "";
    /**
     * Uploaded document URLs; the handler compares its size with fileArrayList to decide when to
     * call submit.
     */
    private ArrayList<String> fileArrayList2;
    /**
     * Index of the chosen fixed or 0-yuan tier; -1 means none, and formSubmit then requires a
     * custom amount.
     */
    private int selectMoneyIndex = -1;
    /**
     * Order id returned by the server; it is passed to the next screen and appended as sid to
     * every share link.
     */
    private int orderId = 0;

    /**
     * Login token read from shared preferences and sent as the token header on every request here.
     */
    private String token = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated first because every later step, including setComponentView,
        // reaches views through it.
        binding = ActivityUserSubmitBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Styles the status and navigation bars and fits content to the system windows before the
        // listeners are wired.
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.color_theme)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.color_background)
                .fitsSystemWindows(true)
                .init();

        setComponentView();
    }

    private void setComponentView() {
        rxPermissions = new RxPermissions(this);

        // An absent token leaves the empty default, which is still sent as the header.
        SharedPreferences sp = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        token = sp.getString("token", "");

        // Bound to the main looper because timers and upload threads run in the background and may
        // only touch views or continue the upload chain through these messages: 1 is a playback
        // tick, 11 to 14 carry image, video, voice and file URLs, and 101 is a recording tick.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Playback tick: shows elapsed time and progress, then checks whether the clip has
                // ended.
                if (msg.what == 1) {
                    String currentTime = convertTime(recordProgress);
                    binding.recordTime.setText(currentTime);
                    binding.recordProgress.setProgress(recordProgress);
                    // The empty completion listener leaves end-of-play detection to this check;
                    // for a 2.3 s clip recordDuration is 3, so the third tick stops the timer,
                    // resets the display and releases the player.
                    if (recordProgress == recordDuration) {
                        timerStop();
                        recordProgress = 0;
                        binding.recordTime.setText("00:00:00");
                        binding.recordProgress.setProgress(recordProgress);
                        binding.recordButton.setImageResource(R.drawable.icon_play);
                        isRecordPlay = false;
                        if (mediaPlayer != null) {
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                    }
                } else if (msg.what == 11) {
                    // Every message counts toward the stage total, whatever URL it carries.
                    String image = (String) msg.obj;
                    imageArrayList2.add(image);
                    // With three images queued the third arriving URL starts the video stage; the
                    // order of URLs follows thread completion, not selection.
                    if (imageArrayList2.size() == tempImageArrayList.size()) {
                        uploadVideo();
                    }
                } else if (msg.what == 12) {
                    // Each video message stores its URL and starts the voice stage.
                    video = (String) msg.obj;

                    uploadVoice();
                } else if (msg.what == 13) {
                    // The voice URL is stored and the chain moves on to documents.
                    voice = (String) msg.obj;

                    uploadFile();
                } else if (msg.what == 14) {
                    String file = (String) msg.obj;
                    fileArrayList2.add(file);

                    // Documents are compared with fileArrayList itself because every entry there
                    // is uploaded; when the counts match the order is posted.
                    if (fileArrayList2.size() == fileArrayList.size()) {
                        submit();
                    }
                } else if (msg.what == 101) {
                    // Recording tick: hitting the 180-second cap stops recording just as the stop
                    // button would.
                    if (currentSecond == maxSecond) {
                        stopRecorder();
                    }
                }
                super.handleMessage(msg);
            }
        };

        //事件绑定
        binding.backImage.setOnClickListener(this);
        // Every one of these views routes to onClick, which tells them apart by id.
        binding.cateParent.setOnClickListener(this);
        binding.imageCheck.setOnClickListener(this);
        binding.videoCheck.setOnClickListener(this);
        binding.recordingView.setOnClickListener(this);
        binding.recordButton.setOnClickListener(this);
        binding.recordClear.setOnClickListener(this);
        binding.refuseLayout.setOnClickListener(this);
        binding.agreeLayout.setOnClickListener(this);
        binding.button.setOnClickListener(this);

        imageArrayList = new ArrayList<>();
        // The adapter is given this same list instance, so adding to or removing from
        // imageArrayList followed by notifyDataSetChanged is how the grid is updated.
        imageAdapter = new UserSubmitImageAdapter(this, this, imageArrayList, this);
        // Three-column grid with 10 dp spacing converted to pixels for the item decoration.
        GridLayoutManager imageLayoutMenage = new GridLayoutManager(this, 3);
        imageLayoutMenage.setOrientation(GridLayoutManager.VERTICAL);
        binding.imageRecyclerView.setLayoutManager(imageLayoutMenage);
        binding.imageRecyclerView.addItemDecoration(new UserSubmitImageAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.imageRecyclerView.setAdapter(imageAdapter);

        tempImageArrayList = new ArrayList<>();
        tempVideoArrayList = new ArrayList<>();

        fileArrayList = new ArrayList<>();
        // Four-column document grid; userSubmitFileClick treats the position just past the last
        // document as the add tile.
        fileAdapter = new UserSubmitFileAdapter(this, fileArrayList, this, this);
        GridLayoutManager fileLayoutMenage = new GridLayoutManager(this, 4);
        fileLayoutMenage.setOrientation(GridLayoutManager.VERTICAL);
        binding.fileRecyclerView.setLayoutManager(fileLayoutMenage);
        binding.fileRecyclerView.addItemDecoration(new UserSubmitFileAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 10)));
        binding.fileRecyclerView.setAdapter(fileAdapter);

        momeyArrayList = new ArrayList<>();
        // Three-column reward grid, filled by initMoney and updated by userSubmitMomeyClick.
        momeyAdapter = new UserSubmitMomeyAdapter(this, momeyArrayList, this);
        GridLayoutManager momeyLayoutMenage = new GridLayoutManager(this, 3);
        momeyLayoutMenage.setOrientation(GridLayoutManager.VERTICAL);
        binding.moneyRecyclerView.setLayoutManager(momeyLayoutMenage);
        binding.moneyRecyclerView.addItemDecoration(new UserSubmitMomeyAdapter.SpacesItemDecoration(DisplayUtil.dip2px(this, 20)));
        binding.moneyRecyclerView.setAdapter(momeyAdapter);

        // The URL lists are created once here and emptied by formSubmit at the start of each
        // submit.
        imageArrayList2 = new ArrayList<>();

        fileArrayList2 = new ArrayList<>();
    }

    /**
     * Loads the price tiers for topId after each category choice and rebuilds the reward grid from
     * them.
     */
    private void initMoney() {
        EasyHttp
                .post("/api/seek_order/seekPrice")
                .params("seek_id", String.valueOf(topId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserSubmitActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject responseObject = new JSONObject(response);
                            int code = responseObject.getInt("code");
                            String message = responseObject.getString("msg");
                            // Only code 1 rebuilds the list; any other code leaves the grid
                            // unchanged and shows the server's msg.
                            if (code == 1) {
                                momeyArrayList.clear();

                                JSONArray dataArray = responseObject.getJSONArray("data");
                                if (dataArray.length() > 0) {
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject dataObject = dataArray.getJSONObject(i);

                                        // The label is the price with two decimals plus a yuan
                                        // suffix, so a price of 5.0 becomes "5.00元".
                                        UserSubmitMomeyBean bean = new UserSubmitMomeyBean(dataObject.getInt("id"), dataObject.getDouble("price"), BigDecimal.valueOf(dataObject.getDouble("price")).setScale(2) + "元", dataObject.getInt("is_hot"), 2);
                                        momeyArrayList.add(bean);
                                    }

                                    // The extra 0-yuan tier is given id -1, the value
                                    // userSubmitMomeyClick treats as the tier that strips all
                                    // attachments.
                                    if (cateIsPlat == 0) {
                                        //公益类
                                        UserSubmitMomeyBean bean = new UserSubmitMomeyBean(-1, 0, "公益单0元", 2, 2);
                                        momeyArrayList.add(bean);
                                    }

                                    // An empty tier list hides the grid and adds no 0-yuan tier
                                    // either.
                                    binding.moneyRecyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    binding.moneyRecyclerView.setVisibility(View.GONE);
                                }

                                // The custom field is hidden and emptied on each reload, so text
                                // typed for an earlier category is not carried into formSubmit.
                                binding.custom.setVisibility(View.GONE);
                                binding.custom.setText("");
                                momeyAdapter.notifyDataSetChanged();
                            } else {
                                MToast.makeTextShort(UserSubmitActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Recording begins as soon as the dialog binds its layout, and the dialog cannot be cancelled,
     * so only the stop button or the 180-second cap ends it.
     */
    private void showRecordDialog() {
        recordDialog = CustomDialog
                .build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.user_submit_record) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        stopRecord = v.findViewById(R.id.stopRecord);
                        // The stop button is routed to onClick under the stopRecord id, which
                        // calls stopRecorder.
                        stopRecord.setOnClickListener(UserSubmitActivity.this);

                        startRecorder();
                        // The flag is set after startRecorder, so the back key is ignored for the
                        // whole time the dialog is up.
                        isRecord = true;
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"))
                .setCancelable(false);
        recordDialog.show();
    }

    /**
     * Toggles playback of the recorded voice note using isRecordPlay.
     */
    private void playRecord() {
        if (!isRecordPlay) {
            // Any earlier player is released first so only one player is held in the field.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }

            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(recorderPath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Preparation is asynchronous, so starting, setting the progress maximum and
                // starting the tick timer all happen in onPrepared once the real duration is
                // known.
                mediaPlayer.prepareAsync();

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        int duration = mediaPlayer.getDuration();
                        // Milliseconds are rounded up to whole seconds; 4200 ms gives ceil(4.2) =
                        // 5.
                        recordDuration = (int) Math.ceil(Double.valueOf(duration) / Double.valueOf(1000));
                        mediaPlayer.start();
                        isRecordPlay = true;

                        binding.recordProgress.setMax(recordDuration);
                        binding.recordButton.setImageResource(R.drawable.icon_stop);

                        timerStart();
                    }
                });

                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Stopping leaves the player unreleased; the next play or onDestroy releases it.
            mediaPlayer.stop();
            timerStop();
            recordProgress = 0;

            isRecordPlay = false;
            binding.recordButton.setImageResource(R.drawable.icon_play);
        }
    }

    /**
     * Starts the playback clock: a fresh Timer increments recordProgress on its own thread and
     * posts message 1 each tick.
     */
    private void timerStart() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                recordProgress += 1;

                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The one-second initial delay makes recordProgress count whole elapsed seconds, so a
        // 3-second clip reaches 3 about three seconds in.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Cancels the playback clock; the null checks make it do nothing when no timer is running,
     * which onDestroy relies on.
     */
    private void timerStop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Starts the recording clock, the same pattern as timerStart but counting currentSecond and
     * posting message 101.
     */
    private void timerStart2() {
        timer2 = new Timer();
        timerTask2 = new TimerTask() {
            @Override
            public void run() {
                currentSecond += 1;

                Message message = new Message();
                message.what = 101;
                handler.sendMessage(message);
            }
        };
        timer2.schedule(timerTask2, 1000, 1000);
    }

    /**
     * Cancels the recording clock and clears both references; it does nothing when none is
     * running.
     */
    private void timerStop2() {
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
        if (timerTask2 != null) {
            timerTask2.cancel();
            timerTask2 = null;
        }
    }

    /**
     * Formats seconds as hh:mm:ss with zero padding; 3725 gives 1 hour, (3725 - 3600) / 60 = 2
     * minutes and 5 seconds, so "01:02:05".
     */
    private String convertTime(int second) {
        // The division is integer division already, so Math.floor only converts the whole result.
        int currentHour = (int) Math.floor(second / 3600);
        int currentMinute = (int) Math.floor((second - (currentHour * 3600)) / 60);
        // This local shadows the recording counter field, which is left untouched.
        int currentSecond = (second - (currentHour * 3600)) - (currentMinute * 60);
        String currentHourStr = currentHour < 10 ? "0" + currentHour : String.valueOf(currentHour);
        String currentMinuteStr = currentMinute < 10 ? "0" + currentMinute : String.valueOf(currentMinute);
        String currentSecondStr = currentSecond < 10 ? "0" + currentSecond : String.valueOf(currentSecond);
        return currentHourStr + ":" + currentMinuteStr + ":" + currentSecondStr;
    }

    /**
     * Checks category, content and amount in that order, stopping at the first failure with a
     * toast, then starts the upload chain.
     */
    private void formSubmit() {
        if (cateId == 0) {
            MToast.makeTextShort(UserSubmitActivity.this, "请选择求助分类");
            return;
        }

        String content = binding.content.getText().toString().trim();
        if (content.isEmpty()) {
            MToast.makeTextShort(UserSubmitActivity.this, "请输入求助内容");
            return;
        }

        String customMoney = binding.custom.getText().toString().trim();
        // Passes when a fixed or 0-yuan tier is chosen or the custom text is non-empty; choosing
        // the custom tier sets the index to -1, so it then needs text.
        if (selectMoneyIndex == -1 && customMoney.isEmpty()) {
            MToast.makeTextShort(UserSubmitActivity.this, "请设置悬赏金额");
            return;
        }

        // Unparseable custom text is reported with the same message as a missing amount.
        double custom;
        try {
            custom = !customMoney.isEmpty() ? Double.valueOf(customMoney) : 0;
        } catch (NumberFormatException e) {
            MToast.makeTextShort(UserSubmitActivity.this, "请设置悬赏金额");
            return;
        }
        // A positive tier price wins, otherwise the custom value is used: tier 10 gives 10, custom
        // "25.5" gives 25.5, and the 0-yuan tier with an empty field gives 0.
        totalPrice = money > 0 ? money : custom;

        // The progress dialog stays up through all upload stages and is dismissed in submit's
        // callbacks.
        MProgressDialog.showProgress(this, getString(R.string.app_request));

        // A new upload chain starts empty, so an earlier submit's uploads are not sent again.
        tempImageArrayList.clear();
        tempVideoArrayList.clear();
        imageArrayList2.clear();
        fileArrayList2.clear();
        video = "";
        voice = "";
        uploadImage();
    }

    /**
     * First stage: picks out type-1 items and starts one upload thread per image; with no images
     * it falls straight through to the video stage.
     */
    private void uploadImage() {
        if (imageArrayList.size() > 0) {
            for (int i = 0; i < imageArrayList.size(); i++) {
                if (imageArrayList.get(i).getType() == 1) {
                    tempImageArrayList.add(imageArrayList.get(i));
                }
            }

            // All image threads start at once, and the handler counts their message 11 replies
            // against tempImageArrayList's size.
            if (tempImageArrayList.size() > 0) {
                for (int j = 0; j < tempImageArrayList.size(); j++) {
                    uploadImageFunc(tempImageArrayList.get(j).getImage());
                }
            } else {
                uploadVideo();
            }
        } else {
            uploadVideo();
        }
    }

    /**
     * Second stage: picks out type-2 items and uploads each one's video path, not its thumbnail;
     * with none it falls through to the voice stage.
     */
    private void uploadVideo() {
        if (imageArrayList.size() > 0) {
            for (int i = 0; i < imageArrayList.size(); i++) {
                if (imageArrayList.get(i).getType() == 2) {
                    tempVideoArrayList.add(imageArrayList.get(i));
                }
            }

            if (tempVideoArrayList.size() > 0) {
                for (int j = 0; j < tempVideoArrayList.size(); j++) {
                    uploadVideoFunc(tempVideoArrayList.get(j).getVideo());
                }
            } else {
                uploadVoice();
            }
        } else {
            uploadVoice();
        }
    }

    /**
     * Third stage: uploads the voice note only when recorderPath is set, otherwise moves on to
     * documents.
     */
    private void uploadVoice() {
        if (!recorderPath.equals("")) {
            uploadVoiceFunc(recorderPath);
        } else {
            uploadFile();
        }
    }

    /**
     * Fourth stage: starts one thread per document, or posts the order directly when there are
     * none.
     */
    private void uploadFile() {
        if (fileArrayList.size() > 0) {
            for (int i = 0; i < fileArrayList.size(); i++) {
                uploadFileFunc(fileArrayList.get(i).getPath());
            }
        } else {
            submit();
        }
    }

    /**
     * Uploads one image to object storage on a worker thread and reports the returned URL as
     * message 11.
     */
    private void uploadImageFunc(String image) {
        //生成随机名
        String[] tempArray = image.split("\\.");
        // The extension is the text after the last dot, so "/a/b.c.jpg" gives "jpg"; a path with
        // no dot yields the whole path.
        String type = tempArray[tempArray.length - 1];
        // The key is "uploads/", the date string from DateUtil, "/", a UUID with dashes removed
        // (32 hex characters), then the extension.
        String objectKey = "uploads" + "/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + type;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                // easyUpload is called on this worker thread and its returned map is read straight
                // away; its "data" entry is taken as the URL.
                Map ossResult = aliyunOssUtil.easyUpload(UserSubmitActivity.this, Constant.OSS_BUCKET_NAME, objectKey, image);
                String ossUrl = (String) ossResult.get("data");

                Message message = new Message();
                message.what = 11;
                message.obj = ossUrl;
                // The URL goes through the main-thread handler so the chain continues on the main
                // thread.
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * Uploads the video file with the same key scheme and reports its URL as message 12.
     */
    private void uploadVideoFunc(String video) {
        //生成随机名
        String[] tempArray = video.split("\\.");
        String type = tempArray[tempArray.length - 1];
        String objectKey = "uploads" + "/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + type;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                Map ossResult = aliyunOssUtil.easyUpload(UserSubmitActivity.this, Constant.OSS_BUCKET_NAME, objectKey, video);
                String ossUrl = (String) ossResult.get("data");

                Message message = new Message();
                message.what = 12;
                message.obj = ossUrl;
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * Uploads the recorded .m4a note with the same key scheme and reports its URL as message 13.
     */
    private void uploadVoiceFunc(String voice) {
        //生成随机名
        String[] tempArray = voice.split("\\.");
        String type = tempArray[tempArray.length - 1];
        String objectKey = "uploads" + "/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + type;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                Map ossResult = aliyunOssUtil.easyUpload(UserSubmitActivity.this, Constant.OSS_BUCKET_NAME, objectKey, voice);
                String ossUrl = (String) ossResult.get("data");

                Message message = new Message();
                message.what = 13;
                message.obj = ossUrl;
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * Uploads one document with the same key scheme and reports its URL as message 14.
     */
    private void uploadFileFunc(String file) {
        //生成随机名
        String[] tempArray = file.split("\\.");
        String type = tempArray[tempArray.length - 1];
        String objectKey = "uploads" + "/" + DateUtil.getNowDate() + "/" + UUID.randomUUID().toString().replaceAll("-", "") + "." + type;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                AliyunOssUtil aliyunOssUtil = new AliyunOssUtil();
                Map ossResult = aliyunOssUtil.easyUpload(UserSubmitActivity.this, Constant.OSS_BUCKET_NAME, objectKey, file);
                String ossUrl = (String) ossResult.get("data");

                Message message = new Message();
                message.what = 14;
                message.obj = ossUrl;
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    /**
     * Final stage: joins the collected URLs and posts the order with the chosen amount and
     * options.
     */
    private void submit() {
        String new_image = "";
        // URLs are joined with commas and no trailing separator, so [a, b, c] becomes "a,b,c" and
        // an empty list gives "".
        if (imageArrayList2.size() > 0) {
            for (int i = 0; i < imageArrayList2.size(); i++) {
                if (i == 0) {
                    new_image += imageArrayList2.get(i);
                } else {
                    new_image += "," + imageArrayList2.get(i);
                }
            }
        }

        String new_file = "";
        if (fileArrayList2.size() > 0) {
            for (int i = 0; i < fileArrayList2.size(); i++) {
                if (i == 0) {
                    new_file += fileArrayList2.get(i);
                } else {
                    new_file += "," + fileArrayList2.get(i);
                }
            }
        }

        // The content is read again from the field, so edits made during the uploads are what gets
        // posted.
        String content = binding.content.getText().toString().trim();

        // Video and voice go as single URLs, images and files as comma-joined lists, and source is
        // fixed at 1.
        EasyHttp
                .post("/api/seek_order/addOrder")
                .params("cate_id", String.valueOf(cateId))
                .params("content", content)
                .params("images", new_image)
                .params("videofile", video)
                .params("voicefile", voice)
                .params("files", new_file)
                .params("total_price", String.valueOf(totalPrice))
                .params("source", String.valueOf(1))
                .params("is_more_help", String.valueOf(isMoreHelp))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(UserSubmitActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if (MProgressDialog.isShowing()) {
                            MProgressDialog.dismissProgress();
                        }

                        try {
                            JSONObject responseObject = new JSONObject(response);
                            int code = responseObject.getInt("code");
                            String message = responseObject.getString("msg");
                            // On code 1 the order id is kept for the next screen and for share
                            // links; other codes show the server's msg.
                            if (code == 1) {
                                //提交成功
                                JSONObject dataObject = responseObject.getJSONObject("data");
                                orderId = dataObject.getInt("order_id");

                                //跳转
                                if (totalPrice > 0) {
                                    Intent intent = new Intent(UserSubmitActivity.this, UserSubmitPayActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("order_id", orderId);
                                    bundle.putDouble("total_price", totalPrice);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 302);
                                } else {
                                    Intent intent = new Intent(UserSubmitActivity.this, UserSubmitSuccessActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("order_id", orderId);
                                    bundle.putDouble("total_price", totalPrice);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 303);
                                }
                            } else {
                                MToast.makeTextShort(UserSubmitActivity.this, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the success dialog and routes its three buttons to onClick under their ids.
     */
    private void showSuccessDialog() {
        successDialog = CustomDialog
                .build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.user_submit_success) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        activityButton = v.findViewById(R.id.activityButton);
                        shareButton = v.findViewById(R.id.shareButton);
                        backButton = v.findViewById(R.id.backButton);

                        activityButton.setOnClickListener(UserSubmitActivity.this);
                        shareButton.setOnClickListener(UserSubmitActivity.this);
                        backButton.setOnClickListener(UserSubmitActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        successDialog.show();
    }

    /**
     * Builds the share sheet; each option dismisses the sheet and then calls share with its key.
     */
    private void showShareDialog() {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        LinearLayout contentLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);
        bottomSheetDialog.setContentView(contentLayout);

        shareWechat = contentLayout.findViewById(R.id.shareWechat);
        shareWechat2 = contentLayout.findViewById(R.id.shareWechat2);
        shareWeibo = contentLayout.findViewById(R.id.shareWeibo);
        shareDingding = contentLayout.findViewById(R.id.shareDingding);
        shareAlipay = contentLayout.findViewById(R.id.shareAlipay);
        shareQQ = contentLayout.findViewById(R.id.shareQQ);
        shareCopy = contentLayout.findViewById(R.id.shareCopy);
        shareReport = contentLayout.findViewById(R.id.shareReport);
        // The report entry's child views are removed, leaving it with no content in this sheet.
        shareReport.removeAllViews();

        shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("wechat");
            }
        });

        shareWechat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("wechat2");
            }
        });

        shareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("weibo");
            }
        });

        shareDingding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("dingding");
            }
        });

        shareAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("alipay");
            }
        });

        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("qq");
            }
        });

        shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                share("copy");
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Every link is SHARE_URL + "?sid=" + orderId, so order 57 gives "...?sid=57"; a completed
     * share finishes the activity, while an error or a cancel only shows a toast.
     */
    private void share(String shareType) {
        String title = getResources().getString(R.string.share_title);
        String content = getResources().getString(R.string.share_content);

        // Chat and moments shares set the link with setUrl alongside title, text and image.
        if (shareType.equals("wechat")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(Wechat.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享成功");

                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (shareType.equals("wechat2")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享成功");

                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (shareType.equals("weibo")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            // For the microblog platform no URL field is set; the link is appended to the share
            // text instead.
            shareParams.setText(content + Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享成功");

                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (shareType.equals("dingding")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(Dingding.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享成功");

                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (shareType.equals("alipay")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(Alipay.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享成功");

                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (shareType.equals("qq")) {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            shareParams.setTitle(title);
            shareParams.setText(content);
            // For QQ the link is set with setTitleUrl rather than setUrl.
            shareParams.setTitleUrl(Constant.SHARE_URL + "?sid=" + orderId);
            shareParams.setImageUrl(Constant.SHARE_IMAGE_URL);

            Platform platform = ShareSDK.getPlatform(QQ.NAME);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享失败");
                }

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享成功");

                    finish();
                }

                @Override
                public void onCancel(Platform platform, int i) {
                    MToast.makeTextShort(UserSubmitActivity.this, "分享取消");
                }
            });
            platform.share(shareParams);
        } else if (shareType.equals("copy")) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", Constant.SHARE_URL + "?sid=" + orderId);
            cm.setPrimaryClip(mClipData);
            MToast.makeTextShort(UserSubmitActivity.this, "复制成功");

            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The back image asks for confirmation before finishing, the same dialog onKeyDown shows.
        if (view.getId() == R.id.backImage) {
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("退出发布求助？")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            finish();

                            return true;
                        }
                    })
                    .setNegative("取消", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(this.getSupportFragmentManager());
        } else if (view.getId() == R.id.cateParent) {
            Intent intent = new Intent(UserSubmitActivity.this, UserSubmitCateActivity.class);
            // The category screen's reply is read in onActivityResult under request 301.
            startActivityForResult(intent, 301);
        } else if (view.getId() == R.id.imageCheck) {
            // Both storage and camera must already be granted to open the gallery directly;
            // otherwise an explanation is shown and the permissions are requested first.
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Results come back under 1001, where the compressed path of each picked image is
                // used, so compression stays on.
                PictureSelector
                        .create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .minSelectNum(1)
                        .maxSelectNum(imageLimit)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .isCamera(true)
                        .theme(R.style.picture_default_style)
                        .forResult(1001);
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传图片，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                // A denial here closes without a toast, unlike the video, audio
                                // and file requests.
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(b -> {
                                    if (b) {
                                        PictureSelector
                                                .create(UserSubmitActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .minSelectNum(1)
                                                .maxSelectNum(imageLimit)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .isPreviewImage(true)
                                                .isCompress(true)
                                                .isCamera(true)
                                                .theme(R.style.picture_default_style)
                                                .forResult(1001);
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
                        .show(this.getSupportFragmentManager());
            }
        } else if (view.getId() == R.id.videoCheck) {
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                // Same flow for video with results under 1002, at most videoLimit items and camera
                // capture capped at 120 seconds.
                PictureSelector
                        .create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .minSelectNum(1)
                        .maxSelectNum(videoLimit)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isPreviewImage(true)
                        .isCompress(true)
                        .isCamera(true)
                        .recordVideoSecond(120)
                        .theme(R.style.picture_default_style)
                        .forResult(1002);
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传视频，该功能需要您同意存储权限和相机权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(b -> {
                                    if (b) {
                                        PictureSelector
                                                .create(UserSubmitActivity.this)
                                                .openGallery(PictureMimeType.ofVideo())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .minSelectNum(1)
                                                .maxSelectNum(videoLimit)
                                                .selectionMode(PictureConfig.MULTIPLE)
                                                .isPreviewImage(true)
                                                .isCompress(true)
                                                .isCamera(true)
                                                .recordVideoSecond(120)
                                                .theme(R.style.picture_default_style)
                                                .forResult(1002);
                                    } else {
                                        MToast.makeTextShort(UserSubmitActivity.this, "您已拒绝存储权限和相机权限，可前往设置中打开");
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
                        .show(this.getSupportFragmentManager());
            }
        } else if (view.getId() == R.id.recordingView) {
            // Recording needs only the audio permission; once granted the recording dialog opens.
            if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                showRecordDialog();
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了能够语音留言与法师互动，你需要提供录音权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(b -> {
                                    if (b) {
                                        showRecordDialog();
                                    } else {
                                        MToast.makeTextShort(UserSubmitActivity.this, "您已拒绝录音权限，可前往设置中打开");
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
                        .show(this.getSupportFragmentManager());
            }
        } else if (view.getId() == R.id.stopRecord) {
            // The stop button in the recording dialog ends recording and clears the flag that
            // blocks the back key.
            stopRecorder();
            isRecord = false;
        } else if (view.getId() == R.id.recordButton) {
            playRecord();
        } else if (view.getId() == R.id.recordClear) {
            // Clearing the path is enough to drop the note from submit, since uploadVoice checks
            // it; the file itself is left on disk.
            recorderPath = "";
            binding.recordResult.setVisibility(View.GONE);
            binding.recordClear.setVisibility(View.GONE);
            binding.recordLong.setVisibility(View.GONE);
        } else if (view.getId() == R.id.refuseLayout) {
            // The two rows act as a pair: each sets both icons and the value sent as is_more_help.
            binding.refuseImage.setImageResource(R.drawable.icon_checked);
            binding.agreeImage.setImageResource(R.drawable.icon_check);

            isMoreHelp = 0;
        } else if (view.getId() == R.id.agreeLayout) {
            binding.refuseImage.setImageResource(R.drawable.icon_check);
            binding.agreeImage.setImageResource(R.drawable.icon_checked);

            isMoreHelp = 1;
        } else if (view.getId() == R.id.button) {
            formSubmit();
        } else if (view.getId() == R.id.activityButton) {
            // Opens the rule screen with type activity_agreement.
            Intent intent = new Intent(UserSubmitActivity.this, ShareruleActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("type", "activity_agreement");
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.shareButton) {
            // The success dialog is closed before the share sheet opens.
            successDialog.dismiss();
            showShareDialog();
        } else if (view.getId() == R.id.backButton) {
            successDialog.dismiss();
            finish();
        }
    }

    @Override
    public void userSubmitImageClearClick(int index) {
        // The type is read before removal so the freed slot goes back to the right limit; any type
        // other than 1 counts as a video.
        int type = imageArrayList.get(index).getType();

        imageArrayList.remove(index);
        imageAdapter.notifyDataSetChanged();

        if (type == 1) {
            imageLimit++;
        } else {
            videoLimit++;
        }
    }

    @Override
    public void userSubmitFileClick(int index) {
        // Only the position one past the last document, the add tile, opens the picker; taps on
        // documents do nothing here.
        if (index == fileArrayList.size()) {
            //添加
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Only Word, Excel, PowerPoint and PDF extensions are offered, seven in all, and
                // results arrive under request 10401.
                List<String> typeList = new ArrayList<>();
                typeList.add("doc");
                typeList.add("docx");
                typeList.add("xls");
                typeList.add("xlsx");
                typeList.add("ppt");
                typeList.add("pptx");
                typeList.add("pdf");

                FilePickerManager.INSTANCE
                        .from(this)
                        .filter(new FilterByExtension(typeList))
                        .maxSelectable(fileLimit)
                        .forResult(10401);
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("为了您能够上传Word、Excel、PPT、Pdf文件，该功能需要您同意存储权限")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
                                    if (b) {
                                        List<String> typeList = new ArrayList<>();
                                        typeList.add("doc");
                                        typeList.add("docx");
                                        typeList.add("xls");
                                        typeList.add("xlsx");
                                        typeList.add("ppt");
                                        typeList.add("pptx");
                                        typeList.add("pdf");

                                        FilePickerManager.INSTANCE
                                                .from(UserSubmitActivity.this)
                                                .filter(new FilterByExtension(typeList))
                                                .maxSelectable(fileLimit)
                                                .forResult(10401);
                                    } else {
                                        MToast.makeTextShort(UserSubmitActivity.this, "您已拒绝存储权限，可前往设置中打开");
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
                        .show(this.getSupportFragmentManager());
            }
        }
    }

    @Override
    public void userSubmitFileClearClick(int index) {
        // The removed document's slot is returned to fileLimit.
        fileArrayList.remove(index);
        fileAdapter.notifyDataSetChanged();

        fileLimit++;
    }

    /**
     * Makes the reward grid single-choice, then applies the chosen tier's rule for money, the
     * custom field and the attachment sections.
     */
    @Override
    public void userSubmitMomeyClick(int index) {
        momeyArrayList.get(index).getIsCheck();
        int id = momeyArrayList.get(index).getId();

        // Every item is set to 2 and the chosen one to 1, so exactly one is marked after each tap.
        for (int i = 0; i < momeyArrayList.size(); i++) {
            momeyArrayList.get(i).setIsCheck(2);
        }

        momeyArrayList.get(index).setIsCheck(1);

        // An item with id 0 shows the custom field and sets money 0 and index -1, so formSubmit
        // takes the typed amount.
        if (id == 0) {
            //自定义金额
            binding.custom.setVisibility(View.VISIBLE);
            money = 0;
            selectMoneyIndex = -1;
        } else if (id == -1) {
            //公益
            binding.custom.setVisibility(View.GONE);
            binding.custom.setText("");
            binding.resourceLayout.setVisibility(View.GONE);
            binding.fileLayout.setVisibility(View.GONE);

            if (imageArrayList.size() > 0) {
                imageArrayList.clear();
                imageAdapter.notifyDataSetChanged();

                imageLimit = 9;
                videoLimit = 1;
            }

            if (!recorderPath.equals("")) {
                recorderPath = "";
                binding.recordResult.setVisibility(View.GONE);
                binding.recordClear.setVisibility(View.GONE);
                binding.recordLong.setVisibility(View.GONE);
            }

            if (fileArrayList.size() > 0) {
                fileArrayList.clear();
                fileAdapter.notifyDataSetChanged();

                fileLimit = 9;
            }

            money = 0;
            selectMoneyIndex = index;
        } else {
            // A paid tier hides and empties the custom field, shows the attachment sections again
            // and takes the tier's price as money.
            binding.custom.setVisibility(View.GONE);
            binding.custom.setText("");
            binding.resourceLayout.setVisibility(View.VISIBLE);
            binding.fileLayout.setVisibility(View.VISIBLE);

            money = momeyArrayList.get(index).getMoney();
            selectMoneyIndex = index;
        }

        momeyAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Image picks add one type-1 item per result using the compressed path, and the slot count
        // drops by the number picked.
        if (requestCode == 1001) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList != null && mediaList.size() >= 1) {
                for (int i = 0; i < mediaList.size(); i++) {
                    String image = mediaList.get(i).getCompressPath();

                    UserSubmitImageBean bean = new UserSubmitImageBean(1, image, "");
                    imageArrayList.add(bean);
                }

                imageAdapter.notifyDataSetChanged();

                imageLimit -= mediaList.size();
            }
        } else if (requestCode == 1002) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList != null && mediaList.size() >= 1) {
                // Only the first video is used; a frame taken from it is saved as a JPEG
                // thumbnail, and the item stores the thumbnail as its image and the real path as
                // its video.
                String video = mediaList.get(0).getRealPath();

                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(video);
                Bitmap bitmap = retriever.getFrameAtTime();
                try {
                    // Release errors are only printed, so the thumbnail is still saved.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String image = saveBitmap(bitmap);

                UserSubmitImageBean bean = new UserSubmitImageBean(2, image, video);
                imageArrayList.add(bean);

                imageAdapter.notifyDataSetChanged();

                videoLimit -= 1;
            }
        } else if (requestCode == 10401) {
            // A null intent is treated as a cancelled pick; otherwise each path's last segment
            // becomes the shown name and every document gets the same icon.
            if (data != null) {
                List<String> list = FilePickerManager.INSTANCE.obtainData();
                for (int i = 0; i < list.size(); i++) {
                    String file = list.get(i);
                    String[] tempArray = file.split("\\/");
                    UserSubmitFileBean bean = new UserSubmitFileBean(file, tempArray[tempArray.length - 1], R.drawable.icon_word);
                    fileArrayList.add(bean);
                }

                fileAdapter.notifyDataSetChanged();

                // The slot count drops by the number of documents returned.
                fileLimit -= list.size();
            }
        } else if (requestCode == 301 && resultCode == 3010) {
            Bundle bundle = data.getExtras();

            topId = bundle.getInt("top_id");
            cateId = bundle.getInt("cate_id");
            cateName = bundle.getString("cate_name");
            cateIsPlat = bundle.getInt("cate_is_plat");

            binding.cate.setText(cateName);

            initMoney();
        } else if (requestCode == 302 && resultCode == 3020) {
            finish();
        } else if (requestCode == 303 && resultCode == 3030) {
            finish();
        }
    }

    /**
     * Writes the bitmap as an 80-quality JPEG to a millisecond-named file under the app's external
     * Pictures/temp directory and returns that path whether or not the write happened.
     */
    private String saveBitmap(Bitmap b) {
        String directoryPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/temp";
        String path = directoryPath + "/" + System.currentTimeMillis() + ".jpg";

        if (isFileExist(directoryPath)) {
            try (FileOutputStream fos = new FileOutputStream(path)) {
                b.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return path;
    }

    /**
     * Returns true when the path exists, otherwise tries to create it with any missing parents and
     * returns whether that worked.
     */
    private boolean isFileExist(String path) {
        File fileOne = new File(path);
        if (fileOne.exists()) {
            return true;
        }

        return fileOne.mkdirs();
    }

    /**
     * Records the microphone to a new millisecond-named .m4a in the same temp directory, reusing
     * any recorder still held.
     */
    private void startRecorder() {
        String directoryPath = getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/temp";
        recorderPath = directoryPath + "/" + System.currentTimeMillis() + ".m4a";

        if (mediaRecorder == null) {
            mediaRecorder = new MediaRecorder();
        }

        // MediaRecorder needs the source, then the output format, then the encoder, before the
        // output file, prepare and start.
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

        if (isFileExist(directoryPath)) {
            try {
                mediaRecorder.setOutputFile(recorderPath);
                mediaRecorder.prepare();
                mediaRecorder.start();

                // The recording clock is reset and started only after start succeeds, so a failed
                // start leaves no timer running.
                currentSecond = 0;
                timerStart2();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends recording, shows the result rows and the clip length, and closes the recording dialog.
     */
    private void stopRecorder() {
        // After the first call the recorder is null, so a second call from the cap message or the
        // button does nothing.
        if (mediaRecorder != null) {
            try {
                // stop can throw a RuntimeException, for example when almost no audio was
                // captured; catching it lets release and the UI update still run.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            mediaRecorder.release();
            mediaRecorder = null;

            timerStop2();
            isRecord = false;

            binding.recordResult.setVisibility(View.VISIBLE);
            binding.recordClear.setVisibility(View.VISIBLE);

            int duration = 0;
            // A temporary local player is prepared synchronously only to read the duration and is
            // released in finally; the playback field is not used.
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(recorderPath);
                mediaPlayer.prepare();

                duration = mediaPlayer.getDuration();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.release();
            }

            // 4200 ms rounds up to 5 seconds, shown as "00:00:05".
            int timeLong = (int) Math.ceil(Double.valueOf(duration) / Double.valueOf(1000));
            String recordLongString = convertTime(timeLong);

            binding.recordLong.setText("录音时长：" + recordLongString);
            binding.recordLong.setVisibility(View.VISIBLE);

            recordDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Both clocks are cancelled first so no tick reaches the handler after the activity is
        // gone, then the player and recorder are released.
        timerStop();
        timerStop2();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super: while recording nothing happens, and otherwise the
        // same exit confirmation as the back image is shown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isRecord) {
                return false;
            } else {
                new CircleDialog.Builder()
                        .setTitle("提示")
                        .setText("退出发布求助？")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                finish();

                                return true;
                            }
                        })
                        .setNegative("取消", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                return true;
                            }
                        })
                        .show(this.getSupportFragmentManager());

                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }
}
