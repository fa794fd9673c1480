/*
 * Renders the detail of one consultation order and lets the signed-in user act on it: grab the
 * order, spend a clue to unlock it, call or chat with the poster, view the media and download
 * attachments. onCreate wires the views and adapters, then starts two POSTs that do not wait for
 * each other. initData rebuilds the screen from the order detail, and initAuth stores the
 * certification flag and name that later taps rely on. The order's status and clueAuth pick one of
 * several near-identical render branches, and clueAuth 0 blurs the text and video still. Voice
 * playback is shared state across one MediaPlayer, a one-second Timer and a main-looper Handler.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.PhotoActivity;
import cn.fenbevel.qufalv.activity.common.VideoActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabOneDetailFileAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabOneDetailImageAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabOneDetailImageBean;
import cn.fenbevel.qufalv.bean.user.LawyerTabOneDetailFileBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabOneDetailBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.WavToAmrUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.BlurTransformation;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for its own layout views, for the success dialog's views, and for the
 * image-tap and file-download callbacks of both grid adapters, so onClick has to tell layout and
 * dialog views apart by id alone.
 */
public class LawyerTabOneDetailActivity extends AppCompatActivity implements View.OnClickListener, LawyerTabOneDetailImageAdapter.LawyerTabOneDetailImageClickListener, LawyerTabOneDetailFileAdapter.LawyerTabOneDetailFileDownloadClickListener {

    private ActivityLawyerTabOneDetailBinding binding;
    /**
     * Handle of the order-detail POST, kept so onDestroy can dispose it; each initData call
     * overwrites it with the newest request.
     */
    private Disposable detailRequest;
    /**
     * Main-looper handler that turns timer ticks (message what 1) into clock and progress-bar
     * updates, and resets playback bookkeeping once the tick count reaches recordDuration.
     */
    private Handler handler;
    /**
     * Timer and task exist only while playback is ticking; timerStop nulls both, and timerStart
     * builds new ones each time because a cancelled java.util.Timer cannot schedule again.
     */
    private Timer timer;
    private TimerTask timerTask;
    private RxPermissions rxPermissions;

    /**
     * Order id read from the launching intent and sent with the detail, grab and clue requests.
     */
    private int orderId = 0;
    /**
     * Raw comma-separated image paths from the detail reply, kept unsplit because PhotoActivity
     * receives this whole string together with an index.
     */
    private String images = "";
    private String videofile = "";
    /**
     * Server path of the voice note; the text after its last dot decides between direct streaming
     * and download-then-convert playback in onClick.
     */
    private String voicefile = "";
    private ArrayList<LawyerTabOneDetailImageBean> imageArrayList;
    private LawyerTabOneDetailImageAdapter imageAdapter;
    private ArrayList<LawyerTabOneDetailFileBean> fileArrayList;
    private LawyerTabOneDetailFileAdapter fileAdapter;
    /**
     * One player reused for every playback: playRecord resets it before loading a new source, and
     * onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set once the player has prepared a source; while true, a play press resumes with start()
     * instead of loading again.
     */
    private boolean isRecordPrepared = false;
    /**
     * True while audio is playing; the record button toggles pause and play on this flag and swaps
     * its icon to match.
     */
    private boolean isRecordPlay = false;
    /**
     * Length of the voice note in whole seconds, rounded up; it is both the progress bar's max and
     * the tick count at which the handler ends playback.
     */
    private int recordDuration = 0;
    /**
     * Seconds elapsed, incremented on the timer thread and read by the handler on the main thread;
     * set back to 0 when it reaches recordDuration.
     */
    private int recordProgress = 0;
    /**
     * Poster's account id from the detail reply, used as the chat peer id, the IM greeting
     * recipient and the argument of the judgeGou call check.
     */
    private int accountId = 0;
    private String accountNickname = "";
    private String accountMobile = "";
    /**
     * Certification flag from initAuth; it stays 0 until that reply arrives, so an early press on
     * the grab button shows the certification prompt.
     */
    private int isAuth = 0;
    /**
     * Name from initAuth, inserted into the greeting that submit sends after a successful grab; it
     * stays empty if that reply has not arrived or failed.
     */
    private String lawName = "";
    /**
     * Order status from the detail reply; values 1, 2 and 3 select render branches, and any other
     * value leaves only the reset steps applied.
     */
    private int status = 0;
    /**
     * Unlock level from the detail reply. At 0 the content is blurred, and the record button and
     * file downloads ignore taps. At 1 and 2 the content shows in full, and the two levels differ
     * in which footer, contact and phone controls appear.
     */
    private int clueAuth = 0;
    /**
     * Success dialog built by showSuccessDialog; onClick dismisses it from the dialog's own
     * contact and close views, which can only be clicked after it exists.
     */
    private CustomDialog successDialog;


    /**
     * Login token from shared preferences, sent as the token header on every POST here; an absent
     * entry leaves it empty.
     */
    String token = "";

    /**
     * Order matters: setComponentView must run first because it reads the token and creates the
     * lists and adapters that both request callbacks write into.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = ActivityLawyerTabOneDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        setComponentView();

        initData();
        initAuth();
    }

    private void setComponentView() {

        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry an extras bundle; a bundle without order_id yields 0,
        // which is then sent as the order id.
        orderId = bundle.getInt("order_id");

        SharedPreferences shared = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, MODE_PRIVATE);
        token = shared.getString("token", "");

        // Permission helper used later to check and request CALL_PHONE and WRITE_EXTERNAL_STORAGE.
        rxPermissions = new RxPermissions(this);

        // Every layout button routes to the single onClick below; which of them are visible is
        // decided later by the render branches in initData.
        binding.backImage.setOnClickListener(this);
        binding.videoPlay.setOnClickListener(this);
        binding.recordButton.setOnClickListener(this);
        binding.button.setOnClickListener(this);
        binding.contact.setOnClickListener(this);
        binding.tel.setOnClickListener(this);
        binding.tel2.setOnClickListener(this);
        binding.im.setOnClickListener(this);

        // Created once here; playRecord calls reset on it before each fresh load so the same
        // instance can take a new data source.
        mediaPlayer = new MediaPlayer();
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                // Only the timer posts here, once per second, and each tick redraws the clock and
                // bar from recordProgress.
                if(msg.what == 1){
                    String recordTimeShow = convertTime(recordProgress);
                    binding.recordTime.setText(recordTimeShow);
                    binding.recordProgress.setProgress(recordProgress);
                    // Equality works because progress rises by exactly 1 per tick and
                    // recordDuration is whole seconds. For a 12.3 s clip the duration is 13, so
                    // the 13th tick stops the timer, zeroes the clock and bar, and restores the
                    // play icon.
                    if(recordProgress == recordDuration){
                        timerStop();
                        recordProgress = 0;
                        binding.recordTime.setText("00:00:00");
                        binding.recordProgress.setProgress(recordProgress);
                        binding.recordButton.setImageResource(R.drawable.icon_play);
                        isRecordPlay = false;
                    }
                }
                super.handleMessage(msg);
            }
        };

        imageArrayList = new ArrayList<>();
        // Images show in a three-column vertical grid; the adapter reports taps back through
        // lawyerTabOneDetailImageClick with the tapped position.
        imageAdapter = new LawyerTabOneDetailImageAdapter(this,  LawyerTabOneDetailActivity.this,1, imageArrayList, LawyerTabOneDetailActivity.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(LawyerTabOneDetailActivity.this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.imagesView.setLayoutManager(gridLayoutManager);
        binding.imagesView.setAdapter(imageAdapter);

        fileArrayList = new ArrayList<>();
        // Attachments use their own three-column grid; download taps come back through
        // lawyerTabOneDetailFileDownloadClick with a position that indexes fileArrayList.
        fileAdapter = new LawyerTabOneDetailFileAdapter(this, fileArrayList, LawyerTabOneDetailActivity.this);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(LawyerTabOneDetailActivity.this, 3);
        gridLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        binding.fileListView.setLayoutManager(gridLayoutManager1);
        binding.fileListView.setAdapter(fileAdapter);
    }

    /**
     * Loads the order detail and rebuilds the whole screen from it. contact() also calls it after
     * a clue is spent, so every step has to cope with views that already hold an earlier render.
     */
    private void initData(){
        PostRequest postRequest = EasyHttp.post("/api/seek_order/seekInfo");
        postRequest.params("seek_order_id", String.valueOf(orderId));
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        // The returned Disposable is stored so onDestroy can cancel a reply that has not yet
        // arrived.
        detailRequest = postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    // The isShowing guard is there because initData opens no progress dialog of
                    // its own; one may or may not be open from another request.
                    MProgressDialog.dismissProgress();
                }
                //提示加载错误
                MToast.makeTextShort(LawyerTabOneDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    // A reply is applied only when code is 1; a JSONException, such as a missing
                    // key, is printed and the rest of the render is skipped.
                    JSONObject resObj = new JSONObject(s);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");
                    if(code == 1){
                        JSONObject dataObj = resObj.getJSONObject("data");
                        // Stored on the activity rather than locally because later taps read them:
                        // clueAuth gates playback and downloads, accountId feeds chat, IM and call
                        // checks, and the mobile is passed to the number lookup.
                        status = dataObj.getInt("status");
                        clueAuth = dataObj.getInt("clue_auth");
                        accountId = dataObj.getInt("account_id");
                        accountNickname = dataObj.getString("nickname");
                        accountMobile = dataObj.getString("mobile");
                        String seekCate2 = dataObj.getString("seek_cate2_name");
                        String desc = dataObj.getString("content");
                        double money = dataObj.getDouble("total_price");
                        String createTime = dataObj.getString("createtime");
                        // isNull turns a JSON null into an empty string, so each later equals("")
                        // check treats a missing media field and an empty one alike; the fields
                        // above use plain getters and throw if absent.
                        images = dataObj.isNull("images") ? "" : dataObj.getString("images");
                        videofile = dataObj.isNull("videofile") ? "" : dataObj.getString("videofile");
                        voicefile = dataObj.isNull("voicefile") ? "" : dataObj.getString("voicefile");
                        String files = dataObj.isNull("files") ? "" : dataObj.getString("files");

                        //重新加载时先清空旧列表
                        imageArrayList.clear();
                        // Images are re-notified in every branch below, so a reload that cleared
                        // the list also empties the grid.
                        fileArrayList.clear();

                        //模糊
                        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
                        //重新加载时先清除上次的模糊
                        binding.cate.getPaint().setMaskFilter(null);
                        // Mask filters live on each TextView's Paint and survive setText. Without
                        // these resets, a reload after contact() raises clueAuth would leave the
                        // old blur on cate, desc and money.
                        binding.desc.getPaint().setMaskFilter(null);
                        binding.money.getPaint().setMaskFilter(null);
                        // cateSub is emptied and videoPlay shown again because only the clueAuth 0
                        // branches write cateSub and hide videoPlay; the unlocked branches rely on
                        // this reset.
                        binding.cateSub.setText("");
                        binding.videoPlay.setVisibility(View.VISIBLE);

                        // Length of the second-level category name; in locked branches the leading
                        // count-4 characters are blurred and the last four stay readable.
                        int count = seekCate2.length();
                        String cate = "";
                        String lastCate = "";

                        // The eight branches below repeat the same steps and differ in blurring,
                        // image flags, footer buttons and the phone row, so a change to a shared
                        // step has to be made in each of them.
                        if(status == 1){
                            if(clueAuth == 0){
                                // Locked branch: the video appears only as a blurred still and the
                                // play overlay is hidden, so the video cannot be opened from here.
                                if(!videofile.equals("")){
                                    // The snapshot query on the stored video path makes the server
                                    // return a JPEG still instead of the video itself.
                                    String fileUrl = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabOneDetailActivity.this).load(fileUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                    binding.videoPlay.setVisibility(View.GONE);
                                }
                                // Example: the seven-character name ABCDEFG puts ABC, blurred, in
                                // cate and DEFG, plain, in cateSub. A name of four or fewer
                                // characters goes wholly into cateSub, and cate is not written.
                                if(count > 4){
                                    cate = seekCate2.substring(0, count - 4);
                                    lastCate = seekCate2.substring(count - 4);
                                    binding.cate.setText(cate);
                                    //模糊
                                    binding.cate.getPaint().setMaskFilter(blurMaskFilter);
                                    binding.cateSub.setText(lastCate);
                                }else{
                                    binding.cateSub.setText(seekCate2);
                                }

                                binding.desc.setText(desc);
                                //模糊
                                binding.desc.getPaint().setMaskFilter(blurMaskFilter);

                                // Each image path becomes a bean flagged false, which
                                // lawyerTabOneDetailImageClick treats as not viewable; the split
                                // keeps server order, so a bean's position equals its index in
                                // images.
                                if(!images.equals("")){
                                    String[] arr = images.split(",");
                                    for(int i = 0; i < arr.length; i++){
                                        LawyerTabOneDetailImageBean imageBean =  new LawyerTabOneDetailImageBean(arr[i], false);
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();

                                if(!voicefile.equals("")){
                                    // This only reveals the player row; playback is still refused
                                    // for clueAuth 0 in onClick.
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                // Example: the entry docs/a/report.final.pdf gives filename
                                // report.final.pdf and ext pdf, the text after the last dot; a
                                // name with no dot uses the whole name as ext.
                                if(!files.equals("")){
                                    String[] filesArr = files.split(",");
                                    for(int i = 0; i < filesArr.length; i++){
                                        String str = filesArr[i];
                                        String[] arr = str.split("/");
                                        String filename = arr[arr.length - 1];
                                        String[] arr2 = filename.split("\\.");
                                        String ext = arr2[arr2.length - 1];
                                        LawyerTabOneDetailFileBean fileBean =  new LawyerTabOneDetailFileBean(ext, filename, str, 2);
                                        fileArrayList.add(fileBean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                // A positive double is appended as Java prints it, so 50 becomes
                                // ￥50.0; zero or a negative amount keeps the fixed zero-price
                                // label.
                                String moneyStr = "公益单0元";
                                if(money > 0){
                                    moneyStr = "￥" + money;
                                }
                                binding.money.setText(moneyStr);
                                //模糊
                                binding.money.getPaint().setMaskFilter(blurMaskFilter);

                                binding.time.setText(createTime);
                            }else if(clueAuth == 1 || clueAuth == 2){
                                // Unlocked branch: the same steps without blur. The video still
                                // stays clear with its play overlay left visible by the reset, and
                                // images are flagged true so taps open them.
                                if(!videofile.equals("")){
                                    String fileUrl = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabOneDetailActivity.this).load(fileUrl).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                }

                                binding.cate.setText(seekCate2);

                                binding.desc.setText(desc);

                                if(!images.equals("")){
                                    String[] arr = images.split(",");
                                    for(int i = 0; i < arr.length; i++){
                                        LawyerTabOneDetailImageBean imageBean =  new LawyerTabOneDetailImageBean(arr[i], true);
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();

                                if(!voicefile.equals("")){
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                if(!files.equals("")){
                                    String[] filesArr = files.split(",");
                                    for(int i = 0; i < filesArr.length; i++){
                                        String str = filesArr[i];
                                        String[] arr = str.split("/");
                                        String filename = arr[arr.length - 1];
                                        String[] arr2 = filename.split("\\.");
                                        String ext = arr2[arr2.length - 1];
                                        LawyerTabOneDetailFileBean fileBean =  new LawyerTabOneDetailFileBean(ext, filename, str, 2);
                                        fileArrayList.add(fileBean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                String moneyStr = "公益单0元";
                                if(money > 0){
                                    moneyStr = "￥" + money;
                                }
                                binding.money.setText(moneyStr);

                                binding.time.setText(createTime);
                            }
                            // For status 1, both unlock levels share one footer: bottom1 with the
                            // grab button shown, and bottom2 hidden.
                            binding.bottom1.setVisibility(View.VISIBLE);
                            binding.button.setVisibility(View.VISIBLE);
                            binding.bottom2.setVisibility(View.GONE);
                        }else if(status == 2){
                            // Status 2 with clueAuth 0 shows locked content plus the contact
                            // button, which offers to spend a clue.
                            if(clueAuth == 0){
                                if(!videofile.equals("")){
                                    String fileUrl = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabOneDetailActivity.this).load(fileUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                    binding.videoPlay.setVisibility(View.GONE);
                                }
                                if(count > 4){
                                    cate = seekCate2.substring(0, count - 4);
                                    lastCate = seekCate2.substring(count - 4);
                                    binding.cate.setText(cate);
                                    //模糊
                                    binding.cate.getPaint().setMaskFilter(blurMaskFilter);
                                    binding.cateSub.setText(lastCate);
                                }else{
                                    binding.cateSub.setText(seekCate2);
                                }

                                binding.desc.setText(desc);
                                //模糊
                                binding.desc.getPaint().setMaskFilter(blurMaskFilter);

                                if(!images.equals("")){
                                    String[] arr = images.split(",");
                                    for(int i = 0; i < arr.length; i++){
                                        LawyerTabOneDetailImageBean imageBean =  new LawyerTabOneDetailImageBean(arr[i], false);
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();

                                if(!voicefile.equals("")){
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                if(!files.equals("")){
                                    String[] filesArr = files.split(",");
                                    for(int i = 0; i < filesArr.length; i++){
                                        String str = filesArr[i];
                                        String[] arr = str.split("/");
                                        String filename = arr[arr.length - 1];
                                        String[] arr2 = filename.split("\\.");
                                        String ext = arr2[arr2.length - 1];
                                        LawyerTabOneDetailFileBean fileBean =  new LawyerTabOneDetailFileBean(ext, filename, str, 2);
                                        fileArrayList.add(fileBean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                String moneyStr = "公益单0元";
                                if(money > 0){
                                    moneyStr = "￥" + money;
                                }
                                binding.money.setText(moneyStr);
                                //模糊
                                binding.money.getPaint().setMaskFilter(blurMaskFilter);

                                binding.time.setText(createTime);

                                binding.bottom1.setVisibility(View.VISIBLE);
                                binding.contact.setVisibility(View.VISIBLE);
                                binding.bottom2.setVisibility(View.GONE);
                            }else if(clueAuth == 1){
                                // clueAuth 1 hides bottom1, shows bottom2 and reveals the poster's
                                // mobile number.
                                if(!videofile.equals("")){
                                    String fileUrl = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabOneDetailActivity.this).load(fileUrl).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                }

                                binding.cate.setText(seekCate2);

                                binding.desc.setText(desc);

                                if(!images.equals("")){
                                    String[] arr = images.split(",");
                                    for(int i = 0; i < arr.length; i++){
                                        LawyerTabOneDetailImageBean imageBean =  new LawyerTabOneDetailImageBean(arr[i], true);
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();

                                if(!voicefile.equals("")){
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                if(!files.equals("")){
                                    String[] filesArr = files.split(",");
                                    for(int i = 0; i < filesArr.length; i++){
                                        String str = filesArr[i];
                                        String[] arr = str.split("/");
                                        String filename = arr[arr.length - 1];
                                        String[] arr2 = filename.split("\\.");
                                        String ext = arr2[arr2.length - 1];
                                        LawyerTabOneDetailFileBean fileBean =  new LawyerTabOneDetailFileBean(ext, filename, str, 2);
                                        fileArrayList.add(fileBean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                String moneyStr = "公益单0元";
                                if(money > 0){
                                    moneyStr = "￥" + money;
                                }
                                binding.money.setText(moneyStr);

                                binding.time.setText(createTime);

                                binding.bottom1.setVisibility(View.GONE);
                                binding.bottom2.setVisibility(View.VISIBLE);

                                // The mobile number is written only in unlocked branches, so
                                // locked renders never place it in a view.
                                binding.mobile.setText(accountMobile);
                                binding.mobileParent.setVisibility(View.VISIBLE);
                            }else if(clueAuth == 2){
                                // clueAuth 2 keeps bottom1 but swaps the contact button for the
                                // tel button, and shows the mobile row.
                                if(!videofile.equals("")){
                                    String fileUrl = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabOneDetailActivity.this).load(fileUrl).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                }

                                binding.cate.setText(seekCate2);

                                binding.desc.setText(desc);

                                if(!images.equals("")){
                                    String[] arr = images.split(",");
                                    for(int i = 0; i < arr.length; i++){
                                        LawyerTabOneDetailImageBean imageBean =  new LawyerTabOneDetailImageBean(arr[i], true);
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();

                                if(!voicefile.equals("")){
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                if(!files.equals("")){
                                    String[] filesArr = files.split(",");
                                    for(int i = 0; i < filesArr.length; i++){
                                        String str = filesArr[i];
                                        String[] arr = str.split("/");
                                        String filename = arr[arr.length - 1];
                                        String[] arr2 = filename.split("\\.");
                                        String ext = arr2[arr2.length - 1];
                                        LawyerTabOneDetailFileBean fileBean =  new LawyerTabOneDetailFileBean(ext, filename, str, 2);
                                        fileArrayList.add(fileBean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                String moneyStr = "公益单0元";
                                if(money > 0){
                                    moneyStr = "￥" + money;
                                }
                                binding.money.setText(moneyStr);

                                binding.time.setText(createTime);

                                binding.bottom1.setVisibility(View.VISIBLE);
                                binding.contact.setVisibility(View.GONE);
                                binding.tel.setVisibility(View.VISIBLE);
                                binding.bottom2.setVisibility(View.GONE);

                                binding.mobile.setText(accountMobile);
                                binding.mobileParent.setVisibility(View.VISIBLE);
                            }
                        }else if(status == 3){
                            // Status 3 repeats status 2 for clueAuth 0 and 2; for clueAuth 1 both
                            // footers are hidden.
                            if(clueAuth == 0){
                                if(!videofile.equals("")){
                                    String fileUrl = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabOneDetailActivity.this).load(fileUrl).apply(RequestOptions.bitmapTransform(new BlurTransformation(5, 2))).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                    binding.videoPlay.setVisibility(View.GONE);
                                }
                                if(count > 4){
                                    cate = seekCate2.substring(0, count - 4);
                                    lastCate = seekCate2.substring(count - 4);
                                    binding.cate.setText(cate);
                                    //模糊
                                    binding.cate.getPaint().setMaskFilter(blurMaskFilter);
                                    binding.cateSub.setText(lastCate);
                                }else{
                                    binding.cateSub.setText(seekCate2);
                                }

                                binding.desc.setText(desc);
                                //模糊
                                binding.desc.getPaint().setMaskFilter(blurMaskFilter);

                                if(!images.equals("")){
                                    String[] arr = images.split(",");
                                    for(int i = 0; i < arr.length; i++){
                                        LawyerTabOneDetailImageBean imageBean =  new LawyerTabOneDetailImageBean(arr[i], false);
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();

                                if(!voicefile.equals("")){
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                if(!files.equals("")){
                                    String[] filesArr = files.split(",");
                                    for(int i = 0; i < filesArr.length; i++){
                                        String str = filesArr[i];
                                        String[] arr = str.split("/");
                                        String filename = arr[arr.length - 1];
                                        String[] arr2 = filename.split("\\.");
                                        String ext = arr2[arr2.length - 1];
                                        LawyerTabOneDetailFileBean fileBean =  new LawyerTabOneDetailFileBean(ext, filename, str, 2);
                                        fileArrayList.add(fileBean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                String moneyStr = "公益单0元";
                                if(money > 0){
                                    moneyStr = "￥" + money;
                                }
                                binding.money.setText(moneyStr);
                                //模糊
                                binding.money.getPaint().setMaskFilter(blurMaskFilter);

                                binding.time.setText(createTime);

                                binding.bottom1.setVisibility(View.VISIBLE);
                                binding.contact.setVisibility(View.VISIBLE);
                                binding.bottom2.setVisibility(View.GONE);
                            }else if(clueAuth == 1){
                                if(!videofile.equals("")){
                                    String fileUrl = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabOneDetailActivity.this).load(fileUrl).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                }

                                binding.cate.setText(seekCate2);

                                binding.desc.setText(desc);

                                if(!images.equals("")){
                                    String[] arr = images.split(",");
                                    for(int i = 0; i < arr.length; i++){
                                        LawyerTabOneDetailImageBean imageBean =  new LawyerTabOneDetailImageBean(arr[i], true);
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();

                                if(!voicefile.equals("")){
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                if(!files.equals("")){
                                    String[] filesArr = files.split(",");
                                    for(int i = 0; i < filesArr.length; i++){
                                        String str = filesArr[i];
                                        String[] arr = str.split("/");
                                        String filename = arr[arr.length - 1];
                                        String[] arr2 = filename.split("\\.");
                                        String ext = arr2[arr2.length - 1];
                                        LawyerTabOneDetailFileBean fileBean =  new LawyerTabOneDetailFileBean(ext, filename, str, 2);
                                        fileArrayList.add(fileBean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                String moneyStr = "公益单0元";
                                if(money > 0){
                                    moneyStr = "￥" + money;
                                }
                                binding.money.setText(moneyStr);

                                binding.time.setText(createTime);

                                binding.bottom1.setVisibility(View.GONE);
                                binding.bottom2.setVisibility(View.GONE);

                                binding.mobile.setText(accountMobile);
                                binding.mobileParent.setVisibility(View.VISIBLE);
                            }else if(clueAuth == 2){
                                if(!videofile.equals("")){
                                    String fileUrl = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabOneDetailActivity.this).load(fileUrl).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                }

                                binding.cate.setText(seekCate2);

                                binding.desc.setText(desc);

                                if(!images.equals("")){
                                    String[] arr = images.split(",");
                                    for(int i = 0; i < arr.length; i++){
                                        LawyerTabOneDetailImageBean imageBean =  new LawyerTabOneDetailImageBean(arr[i], true);
                                        imageArrayList.add(imageBean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();

                                if(!voicefile.equals("")){
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                if(!files.equals("")){
                                    String[] filesArr = files.split(",");
                                    for(int i = 0; i < filesArr.length; i++){
                                        String str = filesArr[i];
                                        String[] arr = str.split("/");
                                        String filename = arr[arr.length - 1];
                                        String[] arr2 = filename.split("\\.");
                                        String ext = arr2[arr2.length - 1];
                                        LawyerTabOneDetailFileBean fileBean =  new LawyerTabOneDetailFileBean(ext, filename, str, 2);
                                        fileArrayList.add(fileBean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                String moneyStr = "公益单0元";
                                if(money > 0){
                                    moneyStr = "￥" + money;
                                }
                                binding.money.setText(moneyStr);

                                binding.time.setText(createTime);

                                binding.bottom1.setVisibility(View.VISIBLE);
                                binding.contact.setVisibility(View.GONE);
                                binding.tel.setVisibility(View.VISIBLE);
                                binding.bottom2.setVisibility(View.GONE);

                                binding.mobile.setText(accountMobile);
                                binding.mobileParent.setVisibility(View.VISIBLE);
                            }
                        }
                    }else{
                        // With a non-success code, only the server message is shown and the
                        // previous render stays on screen.
                        MToast.makeTextShort(LawyerTabOneDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches the certification flag and name in parallel with initData. Nothing is redrawn here,
     * because the results only matter for later grab-button taps and for the greeting text.
     */
    private void initAuth(){
        PostRequest postRequest = EasyHttp.post("/api/account/isRen");
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                //提示加载错误
                MToast.makeTextShort(LawyerTabOneDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(s);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");
                    if(code == 1){
                        JSONObject dataObj = resObj.getJSONObject("data");
                        isAuth = dataObj.getInt("is_renzheng");
                        lawName = dataObj.getString("name");
                    }else{
                        MToast.makeTextShort(LawyerTabOneDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Three-way toggle on isRecordPlay and isRecordPrepared. The first press loads and prepares
     * asynchronously, a press while playing pauses, and a press after pausing resumes. An empty
     * amrFilePath streams voicefile from the server; any other value plays that local file.
     */
    private void playRecord(String amrFilePath){
        if(isRecordPlay == false){
            if(isRecordPrepared == false){
                try {
                    // reset returns the reused player to its idle state, which setDataSource needs
                    // after any earlier use.
                    mediaPlayer.reset();
                    if(amrFilePath.equals("")){
                        String url = Constant.IMAGE_URL + voicefile;
                        mediaPlayer.setDataSource(url);
                    }else{
                        mediaPlayer.setDataSource(amrFilePath);
                    }
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Preparation is asynchronous, so isRecordPlay stays false until onPrepared
                    // runs, and a second press before then enters this branch again and resets the
                    // player.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Example: a 12,300 ms clip gives ceil(12.3) = 13 seconds, used as the
                            // bar max and as the tick count that ends playback.
                            int duration = mp.getDuration();
                            recordDuration = (int) Math.ceil(duration / 1000.0);
                            mp.start();
                            isRecordPrepared = true;
                            isRecordPlay = true;
                            binding.recordProgress.setMax(recordDuration);
                            binding.recordButton.setImageResource(R.drawable.icon_stop);

                            // The timer starts only after the player starts, so ticks line up with
                            // audible playback.
                            timerStart();
                        }
                    });
                    // Nothing happens on completion; the end of playback is detected by the tick
                    // count in the handler instead.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }else{
                // Prepared but paused: the same source resumes and ticking restarts from the saved
                // recordProgress.
                mediaPlayer.start();
                timerStart();
                isRecordPlay = true;
                binding.recordButton.setImageResource(R.drawable.icon_stop);
            }
        }else{
            // Pausing cancels the timer but keeps recordProgress, so a later resume continues the
            // count.
            mediaPlayer.pause();
            timerStop();
            isRecordPlay = false;
            binding.recordButton.setImageResource(R.drawable.icon_play);
        }
    }

    /**
     * Handles a voicefile ending in wav. It downloads the file into the app's own external
     * downloads folder under amr, converts it to amr with WavToAmrUtil, and then hands the local
     * path to playRecord.
     */
    private void playRecordIos(){
        //显示加载中
        MProgressDialog.showProgress(this, getString(R.string.app_request));
        String requestUrl = Constant.IMAGE_URL + voicefile;
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amr";
        // One timestamp names both files, so the downloaded wav and its converted amr pair up, and
        // each press writes a new pair instead of overwriting.
        long time = System.currentTimeMillis();
        String filename = time + ".wav";
        String sourcePath = path + "/" + filename;
        String targetPath = path + "/" + time + ".amr";
        DownloadRequest downloadRequest = EasyHttp.downLoad(requestUrl);
        // savePath and saveName must produce exactly sourcePath, because the converter reads from
        // that precomputed path rather than from the path the callback reports.
        downloadRequest.savePath(path);
        downloadRequest.saveName(filename);
        downloadRequest.cacheKey(this.getClass().getSimpleName());
        downloadRequest.execute(new DownloadProgressCallBack<String>() {
            @Override
            public void onStart() {
            }
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                int progress = (int)(bytesRead*100/contentLength);
                //收到进度
            }

            @Override
            public void onComplete(String path) {
                //隐藏加载中
                MProgressDialog.dismissProgress();
                // Conversion finishes before playRecord runs, so targetPath exists when it becomes
                // the data source.
                WavToAmrUtil.convertWavToAmr(sourcePath, targetPath);
                playRecord(targetPath);
            }
            @Override
            public void onError(ApiException e) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                //提示加载错误
                MToast.makeTextShort(LawyerTabOneDetailActivity.this, getString(R.string.app_request_fail));
            }
        });
    }

    /**
     * Builds a fresh Timer and task on each start, since a cancelled Timer cannot be reused; the
     * first tick comes one second after start, then one per second.
     */
    private void timerStart(){
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own thread, so it only counts and posts a message; all view
                // changes happen in the main-looper handler.
                recordProgress = recordProgress + 1;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }
    /**
     * The null checks let this run when no timer exists, which matters because the handler, pause
     * and onDestroy all call it.
     */
    private void timerStop(){
        if(timer != null){
            timer.cancel();
            timer = null;
        }
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Formats whole seconds as HH:MM:SS, padding values below 10 with a zero. Example: 3725 gives
     * hour 1, minute (3725 - 3600) / 60 = 2, second 5, so 01:02:05; 100 hours or more print with
     * three digits.
     */
    private String convertTime(int second){
        int hourInt = (int) Math.floor(second / 3600);
        int minuteInt = (int) Math.floor((second - (hourInt * 3600)) / 60);
        int secondInt = second - (hourInt * 3600) - (minuteInt * 60);
        String hour = "";
        String minute = "";
        String seconds = "";
        if(hourInt < 10){
            hour = "0" + String.valueOf(hourInt);
        }else{
            hour = String.valueOf(hourInt);
        }
        if(minuteInt < 10){
            minute = "0" + String.valueOf(minuteInt);
        }else{
            minute = String.valueOf(minuteInt);
        }
        if(secondInt < 10){
            seconds = "0" + String.valueOf(secondInt);
        }else{
            seconds = String.valueOf(secondInt);
        }
        return hour + ":" + minute + ":" + seconds;
    }

    /**
     * Shows the grab-success dialog. Its contact and close views use this activity as listener, so
     * their ids arrive in onClick, which closes the dialog through successDialog.
     */
    private void showSuccessDialog(){
        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.lawyer_tab_one_detail_success) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView contact = v.findViewById(R.id.dialogContact);
                        ImageView close = v.findViewById(R.id.dialogClose);
                        contact.setOnClickListener(LawyerTabOneDetailActivity.this);
                        close.setOnClickListener(LawyerTabOneDetailActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        successDialog.show();
    }

    /**
     * Grabs the order once onClick has seen certification. On success it opens the success dialog
     * and sends the poster an IM greeting; the greeting's outcome is not acted on, and the detail
     * is not reloaded.
     */
    private void submit(){
        //显示加载中
        MProgressDialog.showProgress(this, getString(R.string.app_request));

        PostRequest postRequest = EasyHttp.post("/api/seek_order/grapOrder");
        postRequest.params("seek_order_id", String.valueOf(orderId));
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                //提示加载错误
                MToast.makeTextShort(LawyerTabOneDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(s);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");
                    if(code == 1){
                        showSuccessDialog();

                        //发送消息
                        String message = "您好，趣法律平台法师" + lawName + "，为您提供法律服务。";
                        // The recipient is the poster's account id as a string, the same id the
                        // chat screen is opened with in onClick.
                        V2TIMManager.getInstance().sendC2CTextMessage(message, String.valueOf(accountId), new V2TIMValueCallback<V2TIMMessage>() {
                            @Override
                            public void onSuccess(V2TIMMessage v2TIMMessage) {
                            }
                            @Override
                            public void onError(int code, String desc) {
                            }
                        });

                    }else{
                        MToast.makeTextShort(LawyerTabOneDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Saves a remote attachment under a qufalv folder at the external storage root and shows
     * progress in a notification. When done, it marks the row as downloaded and shows the saved
     * path. position must index fileArrayList as it stood when the row was tapped.
     */
    private void downloadFile(String url, int position){
        //获取状态
        String sdStatus = Environment.getExternalStorageState();
        // Without mounted external storage, nothing is downloaded and only a toast appears.
        if(!sdStatus.equals(Environment.MEDIA_MOUNTED)){
            MToast.makeTextShort(LawyerTabOneDetailActivity.this, "外部存储不存在");
            return;
        }
        MToast.makeTextLong(LawyerTabOneDetailActivity.this, "开始下载");


        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        // The extension is the text after the last dot in the whole URL, so a URL ending in
        // files/contract.docx is saved as the current millisecond count plus .docx.
        String[] arr2 = url.split("\\.");
        String ext = arr2[arr2.length - 1];
        String filename = System.currentTimeMillis() + "." + ext;

        //初始化通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notify001");
        // The builder is bound to channel id notify001; the block below registers that channel on
        // Android O and later, where a notification needs one.
        builder.setSmallIcon(R.mipmap.icon_launcher);
        builder.setContentTitle("下载文件");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationManager manager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel channel = new NotificationChannel("notify001","channelname",NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
            builder.setChannelId("notify001");

        }

        DownloadRequest downloadRequest = EasyHttp.downLoad(url);
        downloadRequest.savePath(path+"/qufalv");
        downloadRequest.saveName(filename);
        downloadRequest.cacheKey(this.getClass().getSimpleName());
        downloadRequest.execute(new DownloadProgressCallBack<String>() {
            @Override
            public void onStart() {
            }
            @Override
            public void update(long bytesRead, long contentLength, boolean done) {
                // Whole-number percent complete. Example: 512 of 2048 bytes gives 25, drawn on a
                // determinate bar out of 100.
                int progress = (int)(bytesRead*100/contentLength);
                //收到进度
                builder.setProgress(100, progress, false);
                // The fixed id 100 makes each update replace the same notification, and
                // cancel(100) removes it; downloads running at the same time share that one
                // notification.
                manager.notify(100,builder.build());
            }

            @Override
            public void onComplete(String path) {
                // Flags the tapped row as downloaded through its bean and redraws the file grid;
                // the path argument here is where the library saved the file, and the dialog shows
                // it.
                LawyerTabOneDetailFileBean bean = fileArrayList.get(position);
                bean.setIsDownload(1);
                fileAdapter.notifyDataSetChanged();

                manager.cancel(100);

                CircleDialog.Builder circleDialog = new CircleDialog.Builder();

                String text = "文件保存路径\n" + path;
                circleDialog.setTitle("提示")
                        .setText(text)
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                return true;
                            }
                        })
                        .show(getSupportFragmentManager());
            }
            @Override
            public void onError(ApiException e) {
                // On failure the progress notification is removed and the row keeps its earlier
                // download state.
                manager.cancel(100);
                //提示加载错误
                MToast.makeTextShort(LawyerTabOneDetailActivity.this, getString(R.string.app_request_fail));
            }
        });
    }

    /**
     * Spends a clue on this order once the user agrees in onClick, then reloads the detail through
     * initData so the screen re-renders with the new clueAuth.
     */
    private void contact(){
        //显示加载中
        MProgressDialog.showProgress(this, getString(R.string.app_request));

        PostRequest postRequest = EasyHttp.post("/api/seek_order/addClueLog");
        postRequest.params("seek_order_id", String.valueOf(orderId));
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                //提示加载错误
                MToast.makeTextShort(LawyerTabOneDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(s);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");
                    if(code == 1){
                        // A full reload is used rather than local edits, since clueAuth, status
                        // and the phone number all come from the detail reply.
                        initData();
                    }else{
                        MToast.makeTextShort(LawyerTabOneDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Asks the server whether a call is allowed for the poster's account before dialing. is_gou 0
     * and 2 each show a toast and stop, and any other value goes on to makeCallFunc with the
     * poster's mobile.
     */
    private void makeCall(int orderAccountId, String orderAccountMobile){

        PostRequest postRequest = EasyHttp.post("api/law/judgeGou");
        postRequest.params("account_id", String.valueOf(orderAccountId));
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    // No progress dialog is opened in this method, hence the isShowing guard.
                    MProgressDialog.dismissProgress();
                }
                //提示加载错误
                MToast.makeTextShort(LawyerTabOneDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try{
                    JSONObject resObj = new JSONObject(s);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");
                    if(code == 1){
                        JSONObject dataObj = resObj.getJSONObject("data");
                        int isGou = dataObj.getInt("is_gou");
                        if(isGou == 0){
                            MToast.makeTextShort(LawyerTabOneDetailActivity.this, "订单已结束");
                        }else if(isGou == 2){
                            MToast.makeTextShort(LawyerTabOneDetailActivity.this, "请先购买法律顾问或发布求助");
                        }else{
                            makeCallFunc(orderAccountMobile);
                        }
                    }else{
                        MToast.makeTextShort(LawyerTabOneDetailActivity.this, msg);
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Exchanges the poster's mobile for a number the server returns as secretNo and dials that
     * number, not the mobile itself.
     */
    private void makeCallFunc(String orderAccountMobile){

        //显示加载中
        MProgressDialog.showProgress(this, getString(R.string.app_request));

        PostRequest postRequest = EasyHttp.post("/api/account/getVirtualMobile");
        postRequest.params("mobile", orderAccountMobile);
        postRequest.headers("token", token);
        postRequest.cacheKey(this.getClass().getSimpleName());
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }
                //提示加载错误
                MToast.makeTextShort(LawyerTabOneDetailActivity.this, getString(R.string.app_request_fail));
            }

            @Override
            public void onSuccess(String s) {
                //关闭dialog
                if (MProgressDialog.isShowing()){
                    MProgressDialog.dismissProgress();
                }

                try {
                    JSONObject resObj = new JSONObject(s);
                    int code = resObj.getInt("code");
                    String msg = resObj.getString("msg");
                    if(code == 1){
                        JSONObject dataObj = resObj.getJSONObject("data");
                        String secretNo = dataObj.getString("secretNo");

                        Intent intent =new Intent();
                        // ACTION_CALL dials without a confirmation screen and needs CALL_PHONE,
                        // which onClick checked or requested before makeCall ran.
                        intent.setAction(Intent.ACTION_CALL);
                        //url:统一资源定位符
                        //uri:统一资源标示符（更广）
                        intent.setData(Uri.parse("tel:" + secretNo));
                        startActivity(intent);
                    }else{
                        MToast.makeTextShort(LawyerTabOneDetailActivity.this, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Single dispatcher keyed on view id, covering the layout buttons and the success dialog's
     * contact and close views.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backImage) {
            finish();
        }else if(id == R.id.recordButton){
            // Locked orders ignore playback taps, even though the record row is visible when a
            // voice note exists.
            if(clueAuth == 0){
                return;
            }
            // The extension after voicefile's last dot picks the path: m4a streams straight into
            // MediaPlayer, wav goes through download and conversion, and any other extension does
            // nothing.
            String[] arr = voicefile.split("\\.");
            String ext = arr[arr.length - 1];
            if(ext.equals("m4a")){
                playRecord("");
            }else if(ext.equals("wav")){
                playRecordIos();
            }
        }else if(id == R.id.button){
            // Until initAuth reports certification, the grab is refused and the confirm button
            // opens LawyerTabFiveAuthActivity instead of calling submit.
            if(isAuth == 0){
                CircleDialog.Builder circleDialog = new CircleDialog.Builder();

                circleDialog.setTitle("提示")
                        .setText("请先完成法师认证")
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                Intent intent = new Intent(LawyerTabOneDetailActivity.this, LawyerTabFiveAuthActivity.class);
                                startActivity(intent);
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
                return;
            }
            submit();
        }else if(id == R.id.contact){
            // Spending a clue needs explicit consent; only the positive button calls contact().
            CircleDialog.Builder circleDialog = new CircleDialog.Builder();

            circleDialog.setTitle("温馨提示")
                    .setText("线索兑换需要耗费1个线索权益")
                    .setPositive("同意", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            contact();
                            return true;
                        }
                    })
                    .setNegative("不需要", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            return true;
                        }
                    })
                    .show(getSupportFragmentManager());
        }else if(id == R.id.tel || id == R.id.tel2){

            // With CALL_PHONE already granted, the call check starts at once. Otherwise an
            // explanation dialog comes first, and the system request follows only when the user
            // confirms it.
            if(rxPermissions.isGranted(Manifest.permission.CALL_PHONE)){
                makeCall(accountId, accountMobile);
            }else{
                //为了您能够和用户通话，该功能需要您同意拨号权限
                CircleDialog.Builder circleDialog = new CircleDialog.Builder();
                String text = "为了您能够和用户通话，该功能需要您同意拨号权限";

                circleDialog.setTitle("提示")
                .setText(text)
                        .setPositive("确定", new OnButtonClickListener() {
                            @Override
                            public boolean onClick(View v) {
                                rxPermissions
                                        .request(Manifest.permission.CALL_PHONE)
                                        .subscribe(aBoolean -> {
                                            // The subscriber gets true only when the user grants
                                            // the permission; a denial only shows a toast pointing
                                            // to settings.
                                            if(aBoolean){
                                                makeCall(accountId, accountMobile);
                                            }else{
                                                MToast.makeTextShort(LawyerTabOneDetailActivity.this, "您已拒绝拨号权限，可前往设置中打开");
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

        }else if(id == R.id.im){
            // Opens the IM chat with the poster through TUICore; chatId must match the recipient
            // id used for the greeting in submit.
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
            bundle.putString("chatId", String.valueOf(accountId));
            bundle.putString("chatName", accountNickname);
            TUICore.startActivity("ChatActivity", bundle);
        }else if(id == R.id.dialogContact){
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
            bundle.putString("chatId", String.valueOf(accountId));
            bundle.putString("chatName", accountNickname);
            TUICore.startActivity("ChatActivity", bundle);

            // Same chat launch as the im button, after which the success dialog is closed.
            successDialog.dismiss();
        }else if(id == R.id.dialogClose){
            successDialog.dismiss();
        }else if(id == R.id.videoPlay){
            // Passes the raw videofile path on. When a video exists, the locked branches hide this
            // overlay, so it cannot be tapped for locked orders.
            Intent intent = new Intent(this, VideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("videofile", videofile);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Handles a tap on an image cell. Beans flagged false are ignored. Otherwise PhotoActivity
     * gets the full images string and the tapped index, which match because the list was built
     * from that string in order.
     */
    @Override
    public void lawyerTabOneDetailImageClick(int type, int position) {
        if(imageArrayList.get(position).isVisible() == false){
            return;
        }

        Intent intent = new Intent(LawyerTabOneDetailActivity.this, PhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("images", images);
        bundle.putInt("current_index", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Handles a download tap on an attachment row. Locked orders are ignored, and
     * WRITE_EXTERNAL_STORAGE must be granted before downloadFile runs.
     */
    @Override
    public void lawyerTabOneDetailFileDownloadClick(int position) {
        if(clueAuth == 0){
            return;
        }

        if(rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){

            // The bean holds the path from the files field; IMAGE_URL is put in front of it to
            // form the download URL.
            String file_url = fileArrayList.get(position).getUrl();
            String url = Constant.IMAGE_URL + file_url;
            downloadFile(url, position);

        }else{
            //为了您能够下载并保存文件，该功能需要您同意存储权限
            CircleDialog.Builder circleDialog = new CircleDialog.Builder();
            String text = "为了您能够下载并保存文件，该功能需要您同意存储权限";

            circleDialog.setTitle("提示")
                    .setText(text)
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            rxPermissions
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if(aBoolean){
                                            // The bean is read again when the permission result
                                            // arrives, using the position captured at tap time.
                                            String file_url2 = fileArrayList.get(position).getUrl();
                                            String url = Constant.IMAGE_URL + file_url2;
                                            downloadFile(url, position);
                                        }else{
                                            MToast.makeTextShort(LawyerTabOneDetailActivity.this, "您已拒绝存储权限，可前往设置中打开");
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

    /**
     * Teardown order: the pending detail request is disposed, the timer is stopped before queued
     * handler messages are dropped, and then the player is stopped and released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();

        timerStop();
        handler.removeCallbacksAndMessages(null);

        // mediaPlayer is set to null after release so the released instance is not touched again.
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
