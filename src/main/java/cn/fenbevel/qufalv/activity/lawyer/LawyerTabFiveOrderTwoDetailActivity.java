/*
 * Shows the details of one consultation order to a lawyer: it reads order_id from the launching
 * intent, fetches the order from the server and fills the image, video, voice, file and refund
 * sections, each made visible only when the reply carries data for it. onCreate builds views and
 * adapters before starting the detail and verification requests, because the asynchronous replies
 * write into those lists and views. Voice playback is shared between playRecord, a one-second
 * Timer and a main-looper Handler: the timer counts seconds in recordProgress, and the handler
 * redraws the time and the progress bar until that count reaches recordDuration. Tapping an image
 * opens PhotoActivity, tapping a file downloads it with a progress notification once storage
 * permission is granted, and the video button opens VideoActivity.
 */
package cn.fenbevel.qufalv.activity.lawyer;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.PhotoActivity;
import cn.fenbevel.qufalv.activity.common.VideoActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabOneDetailFileAdapter;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabOneDetailImageAdapter;
import cn.fenbevel.qufalv.bean.lawyer.LawyerTabOneDetailImageBean;
import cn.fenbevel.qufalv.bean.user.LawyerTabOneDetailFileBean;
import cn.fenbevel.qufalv.databinding.ActivityLawyerTabFiveOrderTwoDetailBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.DateUtil;
import cn.fenbevel.qufalv.util.WavToAmrUtil;

import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.MToast;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class LawyerTabFiveOrderTwoDetailActivity extends AppCompatActivity implements View.OnClickListener, LawyerTabOneDetailImageAdapter.LawyerTabOneDetailImageClickListener, LawyerTabOneDetailFileAdapter.LawyerTabOneDetailFileDownloadClickListener {

    private ActivityLawyerTabFiveOrderTwoDetailBinding binding;
    /**
     * Kept so onDestroy can dispose the detail request; it is assigned in initData, so initData
     * must run before the activity can be destroyed.
     */
    private Disposable detailRequest;
    /**
     * Read from the "order_id" extra in setComponentView and sent as seek_order_id by both the
     * detail and the grab-order requests.
     */
    private int orderId = 0;
    /**
     * Comma-separated relative image paths from the detail reply; the whole string is also handed
     * to PhotoActivity, so it must stay in the same order as imageArrayList.
     */
    private String images = "";
    /**
     * Relative path of the order video, prefixed with Constant.IMAGE_URL for the cover image and
     * passed as-is to VideoActivity; empty means no video section.
     */
    private String videofile = "";
    /**
     * Comma-separated refund image paths, filled only when the order has a refund; handed to
     * PhotoActivity for taps coming from the refund grid.
     */
    private String refundImages = "";
    /**
     * Relative path of the voice note; its extension decides in onClick whether it is streamed
     * (m4a) or downloaded and converted (wav).
     */
    private String voicefile = "";

    private ArrayList<LawyerTabOneDetailImageBean> imageArrayList;
    private LawyerTabOneDetailImageAdapter imageAdapter;

    private ArrayList<LawyerTabOneDetailFileBean> fileArrayList;
    private LawyerTabOneDetailFileAdapter fileAdapter;

    /**
     * One player reused for the whole screen; released and nulled in onDestroy.
     */
    private  MediaPlayer mediaPlayer;
    /**
     * Runs on the main looper so the timer thread can post redraws of recordTime and
     * recordProgress safely onto the UI thread.
     */
    private Handler handler;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * True once the player has a data source and has finished preparing; after that, playRecord
     * only resumes and never calls setDataSource again.
     */
    private boolean isRecordPrepared = false;
    /**
     * True while audio is playing; playRecord uses it to toggle between pause and play on each
     * tap.
     */
    private boolean isRecordPlay = false;
    /**
     * Length of the voice note in whole seconds, rounded up; also the maximum of the progress bar.
     */
    private int recordDuration = 0;
    /**
     * Seconds elapsed in playback, advanced by the timer thread and reset to 0 when it reaches
     * recordDuration.
     */
    private int recordProgress = 0;

    private ArrayList<LawyerTabOneDetailImageBean> refundImageArrayList;
    private LawyerTabOneDetailImageAdapter refundImageAdapter;

    /**
     * Id of the order's client, used as the receiver id of the greeting message sent after a
     * successful grab.
     */
    private int accountId = 0;
    private String accountNickname = "";

    private RxPermissions rxPermissions;

    /**
     * Filled by initAuth from is_renzheng; lawName from the same reply is inserted into the
     * greeting message in submit.
     */
    private int isAuth = 0;
    private String lawName = "";

    /**
     * Kept so the dialog built in showSuccessDialog stays referenced while it is shown.
     */
    private CustomDialog successDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setComponentView reads orderId and creates the lists and adapters that
        // the callbacks of initData fill.
        super.onCreate(savedInstanceState);

        binding = ActivityLawyerTabFiveOrderTwoDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setComponentView();
        initData();
        initAuth();

    }

    /**
     * Reads the order id, wires click listeners, creates the media player and its progress
     * handler, and sets up three three-column grids: order images, order files and refund images.
     */
    private void setComponentView(){

        // getExtras() returns null if the activity was started without extras, so callers must
        // always pass order_id.
        orderId = getIntent().getExtras().getInt("order_id");

        rxPermissions = new RxPermissions(this);

        binding.backImage.setOnClickListener(this);

        binding.videoPlay.setOnClickListener(this);
        binding.recordButton.setOnClickListener(this);

        mediaPlayer = new MediaPlayer();
        handler = new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                // Message code 1 is the only one sent, by the timer task once per second.
                if(msg.what == 1){
                    String time = convertTime(recordProgress);
                    binding.recordTime.setText(time);
                    binding.recordProgress.setProgress(recordProgress);
                    // Playback end is detected by the tick count matching recordDuration, not by
                    // the player; at that point the timer stops and the time, bar and button are
                    // reset so the next tap resumes from the prepared player.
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
        // Type 1 marks this adapter as the order images; it comes back in
        // lawyerTabOneDetailImageClick to choose which path string to open.
        imageAdapter = new LawyerTabOneDetailImageAdapter(this, this, 1, imageArrayList, this);
        GridLayoutManager imageManager = new GridLayoutManager(this, 3);
        imageManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.imagesView.setLayoutManager(imageManager);
        binding.imagesView.setAdapter(imageAdapter);

        fileArrayList = new ArrayList<>();
        fileAdapter = new LawyerTabOneDetailFileAdapter(this, fileArrayList, this);
        GridLayoutManager fileManager = new GridLayoutManager(this, 3);
        fileManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.fileListView.setLayoutManager(fileManager);
        binding.fileListView.setAdapter(fileAdapter);

        refundImageArrayList = new ArrayList<>();
        // Same adapter class with type 2, so taps from the refund grid open refundImages instead
        // of images.
        refundImageAdapter = new LawyerTabOneDetailImageAdapter(this, this, 2, refundImageArrayList, this);
        GridLayoutManager imageManager2 = new GridLayoutManager(this, 3);
        imageManager2.setOrientation(GridLayoutManager.VERTICAL);
        binding.refundImagesView.setLayoutManager(imageManager2);
        binding.refundImagesView.setAdapter(refundImageAdapter);



    }

    /**
     * Posts the order id and stored token to the detail endpoint and, on a reply with code 1,
     * fills every section of the screen; any other code shows the server's msg, and a malformed
     * reply is only printed.
     */
    private void initData(){

        // A missing token is sent as an empty string, and the server's reply then decides what is
        // shown.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        detailRequest = EasyHttp.post("/api/seek_order/seekInfo")
                .params("seek_order_id", String.valueOf(orderId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try{

                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            // code 1 is treated as success; any other code skips all view updates.
                            if(code == 1){
                                JSONObject dataInfo = jsonObject.getJSONObject("data");

                                accountId = dataInfo.getInt("account_id");
                                accountNickname = dataInfo.getString("name");

                                String cateName = dataInfo.getString("seek_cate2_name");
                                String desc = dataInfo.getString("content");
                                double money = dataInfo.getDouble("total_price");
                                String time = dataInfo.getString("createtime");
                                // isNull guards turn JSON null into "", so the checks below can
                                // test for the empty string to decide if a section is shown.
                                images = dataInfo.isNull("images")?"":dataInfo.getString("images");
                                videofile = dataInfo.isNull("videofile")?"":dataInfo.getString("videofile");
                                voicefile = dataInfo.isNull("voicefile")?"":dataInfo.getString("voicefile");
                                String files = dataInfo.isNull("files")?"":dataInfo.getString("files");

                                int refundStatus = dataInfo.getInt("refund_status");

                                // Each comma-separated path becomes one bean, e.g. "a.jpg,b.jpg"
                                // gives two grid cells and keeps the section hidden when the
                                // string is empty.
                                if(!images.equals("")){
                                    String[] imageArray = images.split(",");
                                    for(int i = 0; i < imageArray.length; i++){
                                        LawyerTabOneDetailImageBean item = new LawyerTabOneDetailImageBean(imageArray[i], true);
                                        imageArrayList.add(item);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }

                                imageAdapter.notifyDataSetChanged();

                                // The cover is loaded from the full video URL with a snapshot
                                // query appended, so no video frame is decoded on the device.
                                if(!videofile.equals("")){
                                    String videoImage = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(LawyerTabFiveOrderTwoDetailActivity.this).load(videoImage).into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                }

                                if(!voicefile.equals("")){
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                // The file name is the text after the last slash and the suffix
                                // the text after the last dot, e.g. "docs/report.final.pdf" gives
                                // name "report.final.pdf" and suffix "pdf"; a name without a dot
                                // uses the whole name as suffix.
                                if(!files.equals("")){
                                    String[] fileArray = files.split(",");
                                    for(int i = 0; i < fileArray.length; i++){
                                        String filePath = fileArray[i];
                                        String[] fileTmp = filePath.split("\\/");
                                        String fileName = fileTmp[fileTmp.length - 1];
                                        String[] nameTmp = fileName.split("\\.");
                                        String suffix = nameTmp[nameTmp.length - 1];

                                        // The last constructor argument is passed as 2 when the
                                        // file list is built; downloadFile later sets the download
                                        // flag to 1 for an item once it is saved.
                                        LawyerTabOneDetailFileBean item = new LawyerTabOneDetailFileBean(suffix, fileName, filePath, 2);
                                        fileArrayList.add(item);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                binding.cate.setText(cateName);
                                binding.desc.setText(desc);
                                // total_price is a double, so 50 is shown as "￥50.0"; zero or a
                                // negative price shows the free-order text instead.
                                if(money > 0){
                                    binding.money.setText("￥" + money);
                                }
                                else{
                                    binding.money.setText("公益单0元");
                                }
                                binding.time.setText(time);

                                // The refund block is read only when refund_status is non-zero, so
                                // refund_data is never parsed for orders without a refund.
                                if(refundStatus != 0){

                                    JSONObject refund = dataInfo.getJSONObject("refund_data");

                                    String refundReason = refund.getString("reason");
                                    // The server's createtime is in seconds; appending "000" turns
                                    // it into a millisecond string, e.g. 12 becomes "12000",
                                    // before it is formatted.
                                    String refundTime = refund.getInt("createtime") + "000";
                                    refundTime = DateUtil.stampToDate(refundTime, "yyyy-MM-dd HH:mm");
                                    String refundMessage = refund.getString("refund_reason");
                                    refundImages = refund.isNull("images")?"":refund.getString("images");


                                    binding.refundParent.setVisibility(View.VISIBLE);

                                    binding.refundReason.setText(refundReason);

                                    if(!refundImages.equals("")){
                                        binding.refundImageParent.setVisibility(View.VISIBLE);
                                        String[] refundImageArray = refundImages.split(",");
                                        for(int i = 0; i < refundImageArray.length; i++){
                                            LawyerTabOneDetailImageBean item = new LawyerTabOneDetailImageBean(refundImageArray[i], true);
                                            refundImageArrayList.add(item);
                                        }
                                        refundImageAdapter.notifyDataSetChanged();
                                    }

                                    // The refund amount shown is the order's total price, not a
                                    // value from refund_data.
                                    binding.refundMoney.setText("￥" + money);
                                    binding.refundTime.setText(refundTime);

                                    // Status 1, 2 and 3 are mapped to applied, succeeded and
                                    // failed, with the server's refund_reason appended for
                                    // failures; any other value leaves the label empty.
                                    String status = "";
                                    if(refundStatus == 1){
                                        status = "已申请退款";
                                    }
                                    else if(refundStatus == 2){
                                        status = "退款成功";
                                    }
                                    else if(refundStatus == 3){
                                        status = "退款失败（" + refundMessage + "）";
                                    }
                                    binding.refundStatus.setText(status);

                                }

                            }
                            else{
                                MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, msg);
                            }

                        }
                        catch(JSONException e){
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Asks the server whether the logged-in account is verified and stores the flag and name; it
     * runs in parallel with initData, and nothing on this screen waits for it before showing data.
     */
    private void initAuth(){

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        EasyHttp.post("/api/account/isRen")
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try{

                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if(code == 1){
                                JSONObject dataInfo = jsonObject.getJSONObject("data");

                                isAuth = dataInfo.getInt("is_renzheng");
                                lawName = dataInfo.getString("name");

                            }
                            else{
                                MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, msg);
                            }

                        }
                        catch(JSONException e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Toggles voice playback: the first play sets the data source and prepares asynchronously,
     * later taps pause or resume the same player. An empty amrFilePath means streaming voicefile
     * from the server; otherwise the local converted file is played.
     */
    private void playRecord(String amrFilePath){

        if(!isRecordPlay){

            // A player accepts setDataSource only once, so this branch runs only until preparation
            // succeeds and sets isRecordPrepared.
            if(!isRecordPrepared){
                try{
                    if(amrFilePath.equals("")){
                        mediaPlayer.setDataSource(Constant.IMAGE_URL + voicefile);
                    }
                    else{
                        mediaPlayer.setDataSource(amrFilePath);
                    }
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();

                    // Playback, the progress bar maximum and the timer start only here, after
                    // preparation completes, because getDuration is not valid before that.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            int duration = mp.getDuration();
                            // mp.getDuration() is in milliseconds, and it is divided by 1000.0
                            // before Math.ceil, so 4500 ms gives 5 seconds.
                            // recordDuration is the tick count at which the handler treats
                            // playback as finished.
                            double second = Math.ceil(duration / 1000.0);
                            recordDuration = (int)second;
                            mp.start();
                            isRecordPrepared = true;
                            isRecordPlay = true;

                            binding.recordProgress.setMax(recordDuration);
                            binding.recordButton.setImageResource(R.drawable.icon_stop);

                            timerStart();
                        }
                    });

                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {

                        }
                    });

                }
                catch(IOException | IllegalStateException e){
                    e.printStackTrace();
                }
            }
            else{
                // Resuming restarts the timer from the current recordProgress, so the shown time
                // continues from where it paused.
                mediaPlayer.start();

                timerStart();

                isRecordPlay = true;
                binding.recordButton.setImageResource(R.drawable.icon_stop);
            }


        }
        else{
            // Pausing stops the timer but keeps recordProgress, so the next resume carries on
            // counting from the same second.
            mediaPlayer.pause();

            timerStop();

            isRecordPlay = false;
            binding.recordButton.setImageResource(R.drawable.icon_play);
        }

    }

    // Downloads a wav recording, converts it to amr and plays the converted file
    private void playRecordIos(){

        // The progress dialog covers the download and is dismissed in both onError and onComplete.
        MProgressDialog.showProgress(this, getString(R.string.app_request));

        String url = Constant.IMAGE_URL + voicefile;
        // Files go under the app's own external downloads folder in an amr subfolder; the wav and
        // the amr share one millisecond timestamp, e.g. 1234.wav converted to 1234.amr.
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amr";
        long time = System.currentTimeMillis();
        String fileName = time + ".wav";
        String uri = path + "/" + fileName;
        String amrFilePath = path + "/" + time + ".amr";

        EasyHttp.downLoad(url)
                .savePath(path)
                .saveName(fileName)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        MProgressDialog.dismissProgress();
                        MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        int progress = (int) (bytesRead * 100 / contentLength);
                    }

                    @Override
                    public void onStart() {

                    }

                    // Conversion runs on the callback's thread right after the download finishes,
                    // and the converted file is then handed to playRecord as a local path.
                    @Override
                    public void onComplete(String path) {
                        MProgressDialog.dismissProgress();
                        WavToAmrUtil.convertWavToAmr(uri, amrFilePath);
                        playRecord(amrFilePath);
                    }
                });

    }

    /**
     * Creates a fresh Timer each start because a cancelled Timer cannot be scheduled again;
     * timerStop must run before another start, or the older timer keeps ticking too.
     */
    private void timerStart(){
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread; only the counter is changed here, and all view updates
                // go through the handler.
                recordProgress++;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first run comes after one second, so recordProgress counts whole elapsed seconds.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * Safe to call repeatedly, since each field is checked for null; onDestroy relies on this even
     * when playback never started.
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
     * Formats a count of seconds as HH:MM:SS with two-digit padding, e.g. 3725 gives h 1, m 2, s 5
     * and "01:02:05"; hours above 99 print in full.
     */
    private String convertTime(int time){

        // time / 3600 is already integer division, so Math.floor only passes the truncated value
        // through.
        int h = (int)Math.floor(time / 3600);
        int m = (int) Math.floor((time - h * 3600) / 60);
        int s = time - h * 3600 - m * 60;

        String hH = "";
        if(h < 10){
            hH = "0" + h;
        }
        else{
            hH = String.valueOf(h);
        }

        String mH = "";
        if(m < 10){
            mH = "0" + m;
        }
        else{
            mH = String.valueOf(m);
        }

        String sH = "";
        if(s < 10){
            sH = "0" + s;
        }
        else{
            sH = String.valueOf(s);
        }

        String div = ":";

        return hH + div + mH + div + sH;
    }

    /**
     * Builds a full-screen custom dialog whose contact and close views send their clicks to this
     * activity's onClick.
     */
    private void showSuccessDialog(){

        successDialog = CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.lawyer_tab_one_detail_success) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView dialogContact = v.findViewById(R.id.dialogContact);
                        ImageView dialogClose = v.findViewById(R.id.dialogClose);

                        dialogContact.setOnClickListener(LawyerTabFiveOrderTwoDetailActivity.this);
                        dialogClose.setOnClickListener(LawyerTabFiveOrderTwoDetailActivity.this);

                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"));
        successDialog.show();

    }

    /**
     * Posts a grab-order request for this order; on code 1 it shows the success dialog and sends
     * the client a text greeting through the instant-messaging SDK, with both callbacks of the
     * send left empty.
     */
    private void submit(){

        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token", "");

        MProgressDialog.showProgress(this, getString(R.string.app_request));

        EasyHttp.post("/api/seek_order/grapOrder")
                .params("seek_order_id", String.valueOf(orderId))
                .headers("token", token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {

                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String response) {

                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }

                        try{

                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");

                            if(code == 1){

                                showSuccessDialog();

                                // lawName is filled by initAuth, so the greeting carries whatever
                                // name that reply set, or the initial empty string if it has not
                                // arrived.
                                String message = "您好，趣法律平台法师" + lawName + "，为您提供法律服务。";
                                V2TIMManager.getInstance().sendC2CTextMessage(message, String.valueOf(accountId), new V2TIMValueCallback<V2TIMMessage>() {
                                    @Override
                                    public void onSuccess(V2TIMMessage v2TIMMessage) {

                                    }

                                    @Override
                                    public void onError(int i, String s) {

                                    }
                                });

                            }
                            else{
                                MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, msg);
                            }

                        }
                        catch(JSONException e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Downloads one file into a qufalv folder on shared external storage under a timestamped name,
     * shows progress in notification 100, and marks list item index as downloaded when it
     * completes.
     */
    private void downloadFile(String url, int index){

        // Without mounted external storage there is nowhere to save, so the method shows a message
        // and returns before building any notification or request.
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            MToast.makeTextShort(this, "外部存储不存在");
            return;
        }

        MToast.makeTextLong(this, "开始下载");

        String savepath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The extension is the text after the last dot of the whole URL, e.g. "x/file.docx" gives
        // "docx"; the saved name is the current millisecond time plus that extension.
        String[] arr = url.split("\\.");
        String extension = arr[arr.length-1];
        String savename = System.currentTimeMillis() + "." + extension;

        String CHANNEL_ID = "notify001";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.icon_launcher);
        builder.setContentTitle("下载文件");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

        // From Android O a notification needs a channel; creating a channel with an existing id
        // does not add a second one, so repeated downloads reuse "notify001".
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            String channelName = "channelname";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, channelName, importance);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID);
        }

        EasyHttp.downLoad(url)
                .savePath(savepath+"/qufalv")
                .saveName(savename)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Id 100 is shared by update, onComplete and onError, so only one download
                        // notification is shown at a time and each end removes it.
                        notificationManager.cancel(100);
                        MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {

                        // Integer percentage of bytes read, e.g. 512 of 2048 bytes gives 25; it is
                        // reposted to the same notification id on each update.
                        int progress = (int) (bytesRead * 100 / contentLength);
                        builder.setProgress(100, progress, false);
                        notificationManager.notify(100, builder.build());

                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(String path) {

                        // index is the adapter position passed from the click, so the list must
                        // not change between the tap and completion for the right item to be
                        // marked.
                        fileArrayList.get(index).setIsDownload(1);
                        fileAdapter.notifyDataSetChanged();

                        notificationManager.cancel(100);

                        new CircleDialog.Builder()
                                .setTitle("提示")
                                .setText("文件保存路径\n" + path)
                                .setPositive("确定", new OnButtonClickListener() {
                                    @Override
                                    public boolean onClick(View v) {
                                        return true;
                                    }
                                })
                                .show(getSupportFragmentManager());

                    }
                });

    }

    /**
     * Handles the back button, the voice button and the video button; other registered views, such
     * as the dialog's contact and close views, match none of these branches.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if(viewId == R.id.backImage){

            LawyerTabFiveOrderTwoDetailActivity.this.finish();

        }
        else if(viewId == R.id.recordButton){
            // The suffix after the last dot of voicefile picks the playback path; any suffix other
            // than m4a or wav leaves the tap with no effect.
            String[] array = voicefile.split("\\.");
            String suffix = array[array.length - 1];

            // m4a is played by streaming the server URL directly, while wav is first downloaded
            // and converted to amr.
            if(suffix.equals("m4a")){
                playRecord("");
            }
            else if(suffix.equals("wav")){
                playRecordIos();
            }
            
        }
        else if(viewId == R.id.videoPlay){

            // VideoActivity receives the relative videofile path, not the full URL.
            Intent intent = new Intent(this, VideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("videofile", videofile);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    /**
     * Releases the player and cancels the timer so no more ticks are posted to the handler after
     * the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();

        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        timerStop();

    }

    /**
     * type comes from the adapter's constructor argument: 1 for order images and 2 for refund
     * images, picking which comma-separated path string PhotoActivity shows, starting at the
     * tapped position.
     */
    @Override
    public void lawyerTabOneDetailImageClick(int type, int position) {

        Intent intent = new Intent(this, PhotoActivity.class);
        Bundle bundle =  new Bundle();
        if(type == 1){
            bundle.putString("images", images);
        }
        else{
            bundle.putString("images", refundImages);
        }
        bundle.putInt("current_index", position);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * With storage permission already granted the file downloads at once; otherwise an explanation
     * dialog comes first and the permission is requested only when the user confirms it.
     */
    @Override
    public void lawyerTabOneDetailFileDownloadClick(int position) {

        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            String url = fileArrayList.get(position).getUrl();
            downloadFile(Constant.IMAGE_URL + url, position);
        }
        else{
            new CircleDialog.Builder()
                    .setTitle("提示")
                    .setText("为了您能够下载并保存文件，该功能需要您同意存储权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            // The result arrives asynchronously; on grant, the same position is
                            // downloaded, and on denial the user is told to enable the permission
                            // in settings.
                            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                                    (aBoolean) -> {
                                        if(aBoolean){
                                            String url = fileArrayList.get(position).getUrl();
                                            downloadFile(Constant.IMAGE_URL + url, position);
                                        }
                                        else{
                                            MToast.makeTextShort(LawyerTabFiveOrderTwoDetailActivity.this, "您已拒绝存储权限，可前往设置中打开");
                                        }
                                    }
                            );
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
}
