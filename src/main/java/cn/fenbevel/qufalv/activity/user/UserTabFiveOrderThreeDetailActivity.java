/*
 * Shows one consultation order fetched from the server by the "order_id" intent extra, and lets
 * the user view its media, play its voice note, download its files and open the pay screen.
 * initData posts the id with the stored token, then fills three adapter lists and shows each
 * section only when its field is non-empty. Voice playback shares one MediaPlayer, and a Timer
 * counts elapsed seconds. The Timer posts each tick to a main-thread Handler, which updates the
 * time label and progress bar and resets them at the end. File downloads first check the storage
 * permission, then report progress in a notification.
 */
package cn.fenbevel.qufalv.activity.user;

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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.PhotoActivity;
import cn.fenbevel.qufalv.activity.common.VideoActivity;
import cn.fenbevel.qufalv.adapter.lawyer.LawyerTabOneDetailFileAdapter;
import cn.fenbevel.qufalv.adapter.user.UserTabFiveOrderThreeDetailImageAdapter;
import cn.fenbevel.qufalv.bean.user.LawyerTabOneDetailFileBean;
import cn.fenbevel.qufalv.bean.user.UserTabFiveOrderThreeDetailImageBean;
import cn.fenbevel.qufalv.databinding.ActivityUserTabFiveOrderThreeDetailBinding;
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

/**
 * Acts as the click listener for its own views and the success dialog. It is also the image-click
 * listener for both image adapters and the download listener for the file adapter.
 */
public class UserTabFiveOrderThreeDetailActivity extends AppCompatActivity implements View.OnClickListener,UserTabFiveOrderThreeDetailImageAdapter.UserTabFiveOrderThreeDetailImageClickListener,LawyerTabOneDetailFileAdapter.LawyerTabOneDetailFileDownloadClickListener{

    private ActivityUserTabFiveOrderThreeDetailBinding binding;
    /**
     * Kept so onDestroy can dispose the detail request started in initData.
     */
    private Disposable detailRequest;
    /**
     * Filled from the "order_id" extra in setComponentView. It is sent as seek_order_id and passed
     * on to the pay screen.
     */
    private int orderId = 0;
    /**
     * Backs the main image grid. Its adapter is built with type 1, so clicks report type 1 and
     * open the images string.
     */
    private ArrayList<UserTabFiveOrderThreeDetailImageBean> imageArrayList;
    private UserTabFiveOrderThreeDetailImageAdapter imageAdapter;
    /**
     * Backs the refund image grid. Its adapter is built with type 2, which selects refundImages on
     * click.
     */
    private ArrayList<UserTabFiveOrderThreeDetailImageBean> refundImageArrayList;
    private UserTabFiveOrderThreeDetailImageAdapter refundImageAdapter;
    private CustomDialog successDialog;
    private MediaPlayer mediaPlayer;
    /**
     * Becomes true once prepareAsync has finished. After that, a tap resumes the player instead of
     * setting a data source again. onDestroy also checks it before calling stop.
     */
    private boolean isRecordPrepared = false;
    private boolean isRecordPlay = false;
    /**
     * Length of the recording in whole seconds. It sets the progress bar's max, and the handler
     * compares the elapsed count against it.
     */
    private int recordDuration = 0;
    /**
     * Seconds elapsed. The timer thread increments it and the main-thread handler reads and resets
     * it. Pausing keeps the value, so resuming continues the count.
     */
    private int recordProgress = 0;
    private Handler handler;
    private Timer timer;
    private TimerTask timerTask;
    private ArrayList<LawyerTabOneDetailFileBean> fileArrayList;
    private LawyerTabOneDetailFileAdapter fileAdapter;
    private RxPermissions rxPermissions;
    /**
     * Order total from the detail reply, sent to the pay screen as "order_money".
     */
    private double orderMoney = 0;
    /**
     * Raw comma-separated paths from the reply. They are kept whole so PhotoActivity and
     * VideoActivity receive them unchanged and playback can build the voice URL.
     */
    private String images = "";
    private String videofile = "";
    private String refundImages = "";
    private String voicefile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = ActivityUserTabFiveOrderThreeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        // Must run before initData. The reply handler appends to lists and notifies adapters that
        // are created here, and it needs orderId.
        this.setComponentView();
        
        this.initData();
    }
    
    private void setComponentView() {
        
        // Requires the launching intent to carry extras. If the key is absent, getInt returns 0.
        this.orderId = getIntent().getExtras().getInt("order_id");

        this.rxPermissions = new RxPermissions(this);
        
        this.binding.backImage.setOnClickListener(this);
        this.binding.videoPlay.setOnClickListener(this);
        this.binding.recordButton.setOnClickListener(this);
        this.binding.button.setOnClickListener(this);
        
        // One player is used for the life of the screen and released in onDestroy.
        this.mediaPlayer = new MediaPlayer();
        
        // Timer ticks arrive on a background thread, so what == 1 messages are routed through the
        // main looper before views are touched.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 1) {
                    String recordTime = convertTime(recordProgress);
                    binding.recordTime.setText(recordTime);
                    binding.recordProgress.setProgress(recordProgress);

                    // recordProgress rises by exactly one per tick from 0, so equality catches the
                    // end. For example, with recordDuration 5, the fifth tick shows 00:00:05 and
                    // then resets the label, the bar and the play icon.
                    if (recordProgress == recordDuration) {
                        // 录音播放结束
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
        
        this.imageArrayList = new ArrayList<>();
        this.imageAdapter = new UserTabFiveOrderThreeDetailImageAdapter(this,this,1,this.imageArrayList,this);
        // Each of the three grids uses three vertical columns.
        GridLayoutManager imageManager = new GridLayoutManager(this, 3);
        imageManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.imagesView.setLayoutManager(imageManager);
        this.binding.imagesView.setAdapter(this.imageAdapter);

        this.fileArrayList = new ArrayList<>();
        this.fileAdapter = new LawyerTabOneDetailFileAdapter(this,this.fileArrayList,this);
        GridLayoutManager fileManager = new GridLayoutManager(this, 3);
        fileManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.fileListView.setLayoutManager(fileManager);
        this.binding.fileListView.setAdapter(fileAdapter);

        this.refundImageArrayList = new ArrayList<>();
        this.refundImageAdapter = new UserTabFiveOrderThreeDetailImageAdapter(this,this,2,this.refundImageArrayList,this);
        GridLayoutManager refundImageManager = new GridLayoutManager(this, 3);
        refundImageManager.setOrientation(RecyclerView.VERTICAL);
        this.binding.refundImagesView.setLayoutManager(refundImageManager);
        this.binding.refundImagesView.setAdapter(this.refundImageAdapter);
        
    }
    
    private void initData() {
        
        // A missing token becomes an empty string, and that empty value is still sent as the
        // header.
        SharedPreferences sharedPreferences = getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("token","");

        String url = "/api/seek_order/seekInfo";
        // POSTs the order id. The cache key is the class's simple name, which the two download
        // calls below share.
        detailRequest = EasyHttp.post(url)
                .params("seek_order_id",String.valueOf(this.orderId))
                .headers("token",token)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        MToast.makeTextShort(UserTabFiveOrderThreeDetailActivity.this, getString(R.string.app_request_fail));
                    }

                    @Override
                    public void onSuccess(String s) {
                        if(MProgressDialog.isShowing()){
                            MProgressDialog.dismissProgress();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String msg = jsonObject.getString("msg");
                            // Only code 1 fills the screen. Any other code shows the server's msg
                            // as a toast.
                            if (code == 1) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String orderCateName = data.getString("seek_cate2_name");
                                String orderContent = data.getString("content");
                                double orderTotalPrice = data.getDouble("total_price");
                                String orderCreateTime = data.getString("createtime");
                                // Null media fields are turned into empty strings, so each
                                // equals("") check below keeps its section hidden.
                                images = data.isNull("images") ? "" : data.getString("images");
                                videofile = data.isNull("videofile") ? "" : data.getString("videofile");
                                voicefile = data.isNull("voicefile") ? "" : data.getString("voicefile");
                                String orderFiles = data.isNull("files") ? "" : data.getString("files");
                                int refundStatus = data.getInt("refund_status");
                                int orderStatus = data.getInt("status");

                                // Only status 0 reveals the bottom bar holding the pay button.
                                // onActivityResult hides it again.
                                if (orderStatus == 0) {
                                    binding.bottom.setVisibility(View.VISIBLE);
                                }

                                orderMoney = data.getDouble("total_price");

                                if (!images.equals("")) {
                                    // For example, "a.jpg,b.jpg" adds two beans. Items are
                                    // appended to the list, which starts empty because initData
                                    // runs once from onCreate.
                                    String[] imagesSplit = images.split(",");
                                    for (int i = 0; i < imagesSplit.length; i++) {
                                        UserTabFiveOrderThreeDetailImageBean bean = new UserTabFiveOrderThreeDetailImageBean(imagesSplit[i]);
                                        imageArrayList.add(bean);
                                    }
                                    binding.imagesParent.setVisibility(View.VISIBLE);
                                }
                                imageAdapter.notifyDataSetChanged();
                                
                                if (!videofile.equals("")) {
                                    // The x-oss-process query asks the storage service for a JPEG
                                    // frame at time 0 of the video, which is used as the
                                    // thumbnail.
                                    String videoUrl  = Constant.IMAGE_URL + videofile + "?x-oss-process=video/snapshot,t_0,f_jpg,m_fast";
                                    Glide.with(UserTabFiveOrderThreeDetailActivity.this)
                                            .load(videoUrl)
                                            .into(binding.videoImageView);
                                    binding.videoImageParent.setVisibility(View.VISIBLE);
                                }

                                if (!voicefile.equals("")) {
                                    binding.recordParent.setVisibility(View.VISIBLE);
                                }

                                if (!orderFiles.equals("")) {
                                    String[] files = orderFiles.split(",");
                                    for (int i = 0; i < files.length; i++) {
                                        String file = files[i];
                                        // For a file "docs/sub/contract.pdf", the name is
                                        // "contract.pdf" and the type is "pdf". A name with no dot
                                        // uses the whole name as its type.
                                        String[] fileSplit = file.split("/");
                                        String fileName = fileSplit[fileSplit.length - 1];
                                        String[] fileNameSplit = fileName.split("\\.");
                                        String type = fileNameSplit[fileNameSplit.length - 1];
                                        LawyerTabOneDetailFileBean bean = new LawyerTabOneDetailFileBean(type,fileName,file,2);
                                        fileArrayList.add(bean);
                                    }
                                    fileAdapter.notifyDataSetChanged();
                                    binding.fileParent.setVisibility(View.VISIBLE);
                                }

                                binding.cate.setText(orderCateName);
                                binding.desc.setText(orderContent);
                                // A total of zero or less shows the fixed free-order label instead
                                // of a price.
                                if (orderTotalPrice > 0) {
                                    binding.money.setText("￥" + orderTotalPrice);
                                }else{
                                    binding.money.setText("公益单0元");
                                }
                                binding.time.setText(orderCreateTime);

                                // Any non-zero refund status requires a refund_data object. If it
                                // is absent, a JSONException is raised, logged below, and every
                                // later field is left as it was.
                                if (refundStatus != 0) {
                                    
                                    JSONObject refundData = data.getJSONObject("refund_data");
                                    
                                    String refundReason = refundData.getString("reason");
                                    // createtime is in seconds, so appending "000" to the string
                                    // gives milliseconds. For example, 1234 becomes "1234000".
                                    String refundTime = DateUtil.stampToDate(refundData.getInt("createtime") + "000", "yyyy-MM-dd HH:mm");
                                    String refundRefuseReason = refundData.getString("refund_reason");
                                    refundImages = refundData.isNull("images") ? "" : refundData.getString("images");
                                    
                                    binding.refundParent.setVisibility(View.VISIBLE);
                                    
                                    binding.refundReason.setText(refundReason);

                                    if (!refundImages.equals("")) {
                                        binding.refundImageParent.setVisibility(View.VISIBLE);

                                        String[] refundImagesSplit = refundImages.split(",");
                                        for (int i = 0; i < refundImagesSplit.length; i++) {
                                            UserTabFiveOrderThreeDetailImageBean bean = new UserTabFiveOrderThreeDetailImageBean(refundImagesSplit[i]);
                                            refundImageArrayList.add(bean);
                                        }

                                        refundImageAdapter.notifyDataSetChanged();
                                    }
                                    
                                    // The refund amount shown is the order total, not a value from
                                    // refund_data.
                                    binding.refundMoney.setText("￥" + orderTotalPrice);
                                    
                                    binding.refundTime.setText(refundTime);

                                    String refundStatusText = "";
                                    // Status 1 means applied, 2 means refunded, and 3 means
                                    // refused, with refund_reason in brackets. Any other value
                                    // leaves the label empty.
                                    if (refundStatus == 1) {
                                        refundStatusText = "已申请退款";
                                    }else if (refundStatus == 2) {
                                        refundStatusText = "退款成功";
                                    }else if (refundStatus == 3) {
                                        refundStatusText = "退款失败（" + refundRefuseReason + "）";
                                    }
                                    binding.refundStatus.setText(refundStatusText);
                                    
                                }

                            }else{
                                MToast.makeTextShort(UserTabFiveOrderThreeDetailActivity.this, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        
    }
    
    // 播放录音
    private void playRecord(String url) {
        
        // Toggles between three states. Not playing and not prepared sets a source and prepares
        // asynchronously. Not playing but prepared resumes. Playing pauses.
        if (isRecordPlay == false) {
            if (isRecordPrepared == false) {
                try {
                    // An empty url streams the m4a voicefile from IMAGE_URL. A non-empty url is
                    // the local amr path produced by playRecordIos.
                    if (url.equals("")) {
                        mediaPlayer.setDataSource(Constant.IMAGE_URL + voicefile);
                    }else{
                        mediaPlayer.setDataSource(url);
                    }
                    
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // prepareAsync returns at once. Playback, the duration, the state flags and
                    // the timer all start only in onPrepared.
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            int duration = mp.getDuration();

                            // getDuration is in milliseconds, rounded up to whole seconds, so
                            // 4500 ms gives 5, with a floor of 1. The progress bar's
                            // max and the end check above both use this value.
                            recordDuration = Math.max(1, (int) Math.ceil(duration / 1000.0));

                            mp.start();
                            // Set after start, so every later tap takes the resume or pause branch
                            // and never sets a source again.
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
                } catch (IOException e) {
                    // An IOException from setDataSource ends this tap with a failure toast, and
                    // the flags stay false.
                    e.printStackTrace();
                    MToast.makeTextShort(UserTabFiveOrderThreeDetailActivity.this, getString(R.string.app_request_fail));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                
            }else{
                // Resumes from the paused position. The timer restarts without resetting
                // recordProgress, so the count picks up where it stopped.
                mediaPlayer.start();

                timerStart();

                isRecordPlay = true;

                binding.recordButton.setImageResource(R.drawable.icon_stop);
            }
        }else{
            // 暂停而非停止，以便之后可直接继续播放
            mediaPlayer.pause();

            timerStop();

            isRecordPlay = false;

            binding.recordButton.setImageResource(R.drawable.icon_play);
        }
        
    }
    
    private void playRecordIos() {
        
        // The progress dialog stays up until the download completes or fails.
        MProgressDialog.showProgress(UserTabFiveOrderThreeDetailActivity.this, getString(R.string.app_request));

        String url = Constant.IMAGE_URL + voicefile;
        // Files go under the app's external Downloads folder in "amr". The wav and amr names share
        // one millisecond stamp, for example 1700.wav and 1700.amr.
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/amr";
        long currentTimeMillis = System.currentTimeMillis();
        String saveName = currentTimeMillis + ".wav";
        String wavPath = path + "/" + saveName;
        String amrPath = path + "/" + currentTimeMillis + ".amr";

        EasyHttp.downLoad(url)
                .savePath(path)
                .saveName(saveName)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        long progress = bytesRead * 100 / contentLength;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {
                        MProgressDialog.dismissProgress();
                        
                        // Converts the downloaded wav to amr and then plays that path. If the
                        // player was already prepared, playRecord resumes the existing source and
                        // ignores this path.
                        WavToAmrUtil.convertWavToAmr(wavPath, amrPath);

                        playRecord(amrPath);
                        
                    }

                    @Override
                    public void onError(ApiException e) {
                        MProgressDialog.dismissProgress();
                        MToast.makeTextShort(UserTabFiveOrderThreeDetailActivity.this, getString(R.string.app_request_fail));
                    }
                });
        
    }

    // 开始计时
    private void timerStart() {
        // Each start makes a fresh Timer. Both callers that restart it stop the previous timer
        // first, via pause or the end-of-playback reset.
        timer = new Timer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread. Only the counter changes here; the views are updated
                // by the handler.
                recordProgress++;

                Message msg = new Message();
                msg.what = 1;
                handler.sendMessage(msg);
            }
        };

        // The first tick comes after one second, so recordProgress counts whole elapsed seconds.
        timer.schedule(timerTask,1000,1000);
    }

    // 停止计时
    private void timerStop() {
        // The null checks let this run when no timer exists, as in onDestroy before any playback
        // or on the handler's end check.
        if (timer != null) {
            timer.cancel();
            timer  = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds. For example, 3725 gives h = 1, leaving
     * 125, which gives i = 2 and s = 5, so the result is "01:02:05". Integer division already
     * floors the values, and hours of 100 or more print three digits.
     */
    private String convertTime(int time) {

        int h = (int) Math.floor(time / 3600);

        time = time - h * 3600;
        int i = (int) Math.floor(time / 60);

        time = time - i * 60;
        int s = time;

        String hh = h < 10 ? "0" + h : String.valueOf(h);
        String ii = i < 10 ? "0" + i : String.valueOf(i);
        String ss = s < 10 ? "0" + s : String.valueOf(s);

        return hh + ":" + ii + ":" + ss;
    }
    
    // 成功提示对话框
    private void showSuccessDialog() {
        // Clicks on the dialog's contact and close views go to this activity's onClick by view id.
        // The dialog object is kept in successDialog.
        this.successDialog =   CustomDialog.build()
                .setCustomView(new OnBindView<CustomDialog>(R.layout.lawyer_tab_one_detail_success) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView contact = v.findViewById(R.id.dialogContact);
                        ImageView close = v.findViewById(R.id.dialogClose);

                        contact.setOnClickListener(UserTabFiveOrderThreeDetailActivity.this);
                        close.setOnClickListener(UserTabFiveOrderThreeDetailActivity.this);
                    }
                })
                .setMaskColor(Color.parseColor("#8D000000"))
                ;
        this.successDialog.show();
    }
    
    private void downloadFile(String url,int position) {
        
        String sdStatus = Environment.getExternalStorageState();

        // Stops with a toast unless external storage reports MEDIA_MOUNTED.
        if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            MToast.makeTextShort(UserTabFiveOrderThreeDetailActivity.this, "外部存储不存在");
            return;
        }else{
            MToast.makeTextLong(UserTabFiveOrderThreeDetailActivity.this, "开始下载");
        }

        // Saves to a "qufalv" folder under the external storage root.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        String[] split = url.split("\\.");
        // The extension is whatever follows the last dot. For example, "files/report.pdf" is saved
        // as "<millis>.pdf".
        String saveName = System.currentTimeMillis() + "." + split[split.length - 1];

        // 通知
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "notify001");
        builder.setSmallIcon(R.mipmap.icon_launcher);
        builder.setContentTitle("下载文件");
        builder.setPriority(NotificationCompat.PRIORITY_MAX);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O onward, a notification needs a channel, so "notify001" is created and
        // attached to the builder before any progress is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("notify001", "channelname", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("notify001");
        }

        EasyHttp.downLoad(url)
                .savePath(path + "/qufalv")
                .saveName(saveName)
                .cacheKey(this.getClass().getSimpleName())
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Percent complete, for example 512 of 2048 bytes gives 25. Every download
                        // reuses notification id 100, so they share one notification.
                        long progress = bytesRead * 100 / contentLength;
                        builder.setProgress(100, (int) progress, false);
                        notificationManager.notify(100, builder.build());
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onComplete(String path) {

                        // Marks this row downloaded and redraws it. position is the row that was
                        // tapped, captured when the download started.
                        fileArrayList.get(position).setIsDownload(1);
                        fileAdapter.notifyDataSetChanged();

                        notificationManager.cancel(100);

                        // This local builder shadows the notification builder from the enclosing
                        // method.
                        CircleDialog.Builder builder = new CircleDialog.Builder();
                        builder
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

                    @Override
                    public void onError(ApiException e) {
                        notificationManager.cancel(100);
                        MToast.makeTextShort(UserTabFiveOrderThreeDetailActivity.this, "下载失败");
                    }
                });
        
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id. Ids with no branch, such as the dialog's views, do nothing.
        int id = view.getId();
        if (id == R.id.backImage) {
            finish();
        }else if(id == R.id.recordButton) {
            // Picks playback by the voice file's extension: m4a streams directly and wav is
            // downloaded and converted first. Any other extension does nothing.
            String[] split = this.voicefile.split("\\.");
            String type = split[split.length - 1];
            if (type.equals("m4a")) {
                playRecord("");
            }else if (type.equals("wav")) {
                playRecordIos();
            }
        }else if(id == R.id.button) {
            Intent intent = new Intent(UserTabFiveOrderThreeDetailActivity.this, UserTabFiveOrderThreePayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("order_id", this.orderId);
            bundle.putDouble("order_money",this.orderMoney);
            intent.putExtras(bundle);
            // Request code 503 is matched in onActivityResult together with result code 5030.
            startActivityForResult(intent,503);
        }else if (id == R.id.videoPlay) {
            Intent intent = new Intent(UserTabFiveOrderThreeDetailActivity.this, VideoActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("videofile",this.videofile);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void lawyerTabOneDetailFileDownloadClick(int position) {
        // With the permission already granted, the download starts immediately. Otherwise an
        // explanation dialog asks first and requests the permission only on confirm.
        if (this.rxPermissions.isGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String url = this.fileArrayList.get(position).getUrl();
            downloadFile(Constant.IMAGE_URL + url, position);
        }else{
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder
                    .setTitle("提示")
                    .setText("为了您能够下载并保存文件，该功能需要您同意存储权限")
                    .setPositive("确定", new OnButtonClickListener() {
                        @Override
                        public boolean onClick(View v) {
                            rxPermissions.request(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            String url = fileArrayList.get(position).getUrl();
                                            downloadFile(Constant.IMAGE_URL + url, position);
                                        }else{
                                            MToast.makeTextShort(UserTabFiveOrderThreeDetailActivity.this, "您已拒绝存储权限，可前往设置中打开");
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result 5030 from the pay screen hides the bottom bar. Any other result leaves it as
        // it was.
        if (requestCode == 503 && resultCode == 5030) {
            this.binding.bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void userTabFiveOrderThreeDetailImageClick(int type, int position) {
        Intent intent = new Intent(UserTabFiveOrderThreeDetailActivity.this, PhotoActivity.class);
        Bundle bundle = new Bundle();
        // Type 1 comes from the main grid and anything else from the refund grid. PhotoActivity
        // gets the whole comma string and the tapped index.
        if (type == 1) {
            bundle.putString("images", this.images);
        }else{
            bundle.putString("images", this.refundImages);
        }
        bundle.putInt("current_index", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A detail reply after the screen is closed would load images into the destroyed screen.
        detailRequest.dispose();

        // Stops the timer so no ticks follow, then drops queued messages so the handler does not
        // update views of the destroyed screen.
        timerStop();
        this.handler.removeCallbacksAndMessages(null);

        if (this.mediaPlayer != null) {
            // 未准备好的播放器不能调用 stop
            if (this.isRecordPrepared) {
                this.mediaPlayer.stop();
            }
            // Released and set to null, so the player's resources are freed once the screen is
            // gone.
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }


    }
}
