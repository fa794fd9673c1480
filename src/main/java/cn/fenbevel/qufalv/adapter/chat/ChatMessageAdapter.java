/*
 * Renders a list of chat message beans as left or right bubbles and plays their voice clips.
 * onBindViewHolder picks the side from isSelf and the body from the type code: media JSON for
 * image or video, voice, file links, shop or package cards, and text as the fallback. Voice
 * playback goes bubble click, then playAudio, then either playDirectAudio or, for .wav URLs, a
 * download and .amr conversion before playDirectAudio. The fields mediaPlayer, playingAudioUrl and
 * pendingWavStamp are shared by these methods; each change to playingAudioUrl is followed by a
 * full refresh, so only the matching row shows the playing animation. Avatars show placeholders
 * until setAvatars is called, and release frees the active player.
 */
package cn.fenbevel.qufalv.adapter.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenbevel.qufalv.R;
import cn.fenbevel.qufalv.activity.common.PhotoActivity;
import cn.fenbevel.qufalv.activity.common.VideoActivity;
import cn.fenbevel.qufalv.activity.user.UserTabFiveLawyerActivity;
import cn.fenbevel.qufalv.activity.user.UserTabOneDetailActivity;
import cn.fenbevel.qufalv.bean.chat.ChatMessageBean;
import cn.fenbevel.qufalv.databinding.ItemChatMessageBinding;
import cn.fenbevel.qufalv.util.Constant;
import cn.fenbevel.qufalv.util.WavToAmrUtil;

import com.bumptech.glide.Glide;
import com.maning.mndialoglibrary.MProgressDialog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息列表适配器
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> {

    /**
     * Used for inflating rows, Glide loads, starting activities, toasts and reading
     * SharedPreferences, so every row action runs against this one context.
     */
    private Context context;
    private List<ChatMessageBean> list;
    /**
     * Both avatars start empty, so onBindViewHolder shows the placeholder until setAvatars
     * supplies URLs; a null passed in later is also treated as no avatar.
     */
    private String myAvatar = "";  // 自己的头像
    private String peerAvatar = ""; // 对方的头像
    /**
     * The player currently in use; playAudio releases it before starting anything new, and the
     * completion and error listeners null it only if it is still the same instance.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set as soon as playback is requested, including while a .wav is still downloading; it is
     * cleared on a second tap of the same clip, on completion, on error, or when setup fails. The
     * stored value is the full URL after the Constant.IMAGE_URL prefix is added, so it matches the
     * value computed in onBindViewHolder.
     */
    private String playingAudioUrl = null; // 当前正在播放的语音 URL，用于判断是否显示播放动画
    /**
     * Example: a tap on clip A at stamp 1000 and then on clip B at stamp 1500 leaves this at 1500,
     * so when A's download finishes its stamp 1000 fails the check and A is not converted or
     * played.
     */
    private long pendingWavStamp = 0; // 最近一次 wav 下载的时间戳，只有它的结果才会播放
    /**
     * Static, so every adapter instance in the process shares it and marks survive a new adapter;
     * nothing here stores it, so it empties when the process ends. Only rows from the other side
     * read it, to hide the unread dot.
     */
    private static final HashSet<String> playedVoiceIds = new HashSet<>(); // 已播放过的语音消息 ID

    /**
     * Keeps the caller's list by reference and does not copy it; a caller that changes the list
     * must send the matching notify call for the rows to update.
     */
    public ChatMessageAdapter(Context context, List<ChatMessageBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Rebinds every row, because each row's avatar comes from one of these two fields depending on
     * isSelf.
     */
    public void setAvatars(String myAvatarUrl, String peerAvatarUrl) {
        this.myAvatar = myAvatarUrl;
        this.peerAvatar = peerAvatarUrl;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view itself.
        ItemChatMessageBinding binding = ItemChatMessageBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every view touched below is set in every branch or reset first, because holders are
        // recycled between messages of different sides and types.
        ChatMessageBean bean = list.get(position);

        // 根据是自己发出的还是对方发来的，选择对应的头像
        String avatarUrl;
        // isSelf == 1 selects the own avatar; any other value, including 0, selects the peer
        // avatar.
        if (bean.getIsSelf() == 1) {
            avatarUrl = myAvatar;
        } else {
            avatarUrl = peerAvatar;
        }
        
        // 加载头像
        if (avatarUrl != null && !avatarUrl.isEmpty()) {
            // 如果头像URL不完整，添加完整的域名
            String fullAvatarUrl = avatarUrl;
            // Relative paths get the server prefix; for example "upload/a.jpg" becomes
            // Constant.IMAGE_URL + "upload/a.jpg", while absolute http or https URLs are used
            // unchanged.
            if (!avatarUrl.startsWith("http://") && !avatarUrl.startsWith("https://")) {
                fullAvatarUrl = Constant.IMAGE_URL + avatarUrl;
            }
            Glide.with(context)
                    .load(fullAvatarUrl)
                    .placeholder(R.drawable.picture_image_placeholder)
                    .into(holder.binding.avatarImageView);
        } else {
            // Set explicitly so that a recycled holder does not keep the previous message's
            // avatar.
            holder.binding.avatarImageView.setImageResource(R.drawable.picture_image_placeholder);
        }

        // 根据 isSelf 字段判断是自己发出的消息还是对方发来的
        // isSelf == 1 表示是自己发出的（右侧显示），否则是对方发来的（左侧显示）
        if (bean.getIsSelf() == 1) {
            // 自己发送的消息（右侧）
            RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) holder.binding.avatarCardView.getLayoutParams();
            // The opposite rule is removed as well, because a holder recycled from the other side
            // would otherwise carry both alignment rules.
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            avatarParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            holder.binding.avatarCardView.setLayoutParams(avatarParams);

            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) holder.binding.contentLayout.getLayoutParams();
            // The content column is placed beside the avatar card, and the other rule is removed
            // for the same recycling reason.
            contentParams.addRule(RelativeLayout.LEFT_OF, R.id.avatarCardView);
            contentParams.removeRule(RelativeLayout.RIGHT_OF);
            holder.binding.contentLayout.setLayoutParams(contentParams);

            holder.binding.contentTextView.setBackgroundResource(R.drawable.chat_message_bg_right);
            holder.binding.contentTextView.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            // 对方发送的消息（左侧）
            RelativeLayout.LayoutParams avatarParams = (RelativeLayout.LayoutParams) holder.binding.avatarCardView.getLayoutParams();
            avatarParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            avatarParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            holder.binding.avatarCardView.setLayoutParams(avatarParams);

            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) holder.binding.contentLayout.getLayoutParams();
            contentParams.addRule(RelativeLayout.RIGHT_OF, R.id.avatarCardView);
            contentParams.removeRule(RelativeLayout.LEFT_OF);
            holder.binding.contentLayout.setLayoutParams(contentParams);

            holder.binding.contentTextView.setBackgroundResource(R.drawable.chat_message_bg_left);
            holder.binding.contentTextView.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // type: 2图文 3语音 4视频 5文件 6自定义，其余按文本显示
        int type = bean.getType();
        // Resets every type-specific container and the text listener to the defaults assumed by
        // the branches below; only the branches that need them turn them on again.
        holder.binding.messageImageParent.setVisibility(View.GONE);
        holder.binding.voiceContainer.setVisibility(View.GONE);
        holder.binding.cardLayout.setVisibility(View.GONE); // 隐藏自定义卡片
        holder.binding.contentTextView.setVisibility(View.VISIBLE); // 默认显示文本
        // Only file messages set a listener on the text view, so it is cleared here to stop a
        // recycled row from opening an older file link.
        holder.binding.contentTextView.setOnClickListener(null); // 重置文本点击监听

        if (type == 2 || type == 4) {
            // 图文或视频消息：解析JSON获取图片和视频信息
            try {
                JSONObject mediaJson = new JSONObject(bean.getContent());
                // The absolute fullurl is preferred, then the relative url, then an empty string.
                // For video messages this value is the video address, not the image.
                String imageUrl = mediaJson.optString("fullurl", mediaJson.optString("url", ""));
                final String videoUrl;
                
                // 如果是视频消息，需要获取视频URL和缩略图
                if (type == 4) {
                    videoUrl = imageUrl; // 视频URL
                    // 获取视频缩略图
                    String thumbUrl = mediaJson.optString("thumbUrl", mediaJson.optString("thumb_url", imageUrl));
                    imageUrl = thumbUrl;
                } else {
                    videoUrl = "";
                }
                
                // An empty URL leaves the media frame hidden and shows the placeholder text
                // "[媒体消息]" instead.
                if (!imageUrl.isEmpty()) {
                    holder.binding.messageImageParent.setVisibility(View.VISIBLE);
                    holder.binding.contentTextView.setVisibility(View.GONE);
                    
                    // 处理图片URL
                    String fullImageUrl = imageUrl;
                    if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                        fullImageUrl = Constant.IMAGE_URL + imageUrl;
                    }
                    Glide.with(context)
                            .load(fullImageUrl)
                            .placeholder(R.drawable.picture_image_placeholder)
                            .into(holder.binding.messageImageView);
                } else {
                    holder.binding.contentTextView.setVisibility(View.VISIBLE);
                    holder.binding.contentTextView.setText("[媒体消息]");
                }
                
                // 如果是视频消息，显示播放图标、时长和视频时长信息
                if (type == 4) {
                    holder.binding.videoPlayIcon.setVisibility(View.VISIBLE);
                    // 显示视频总时长
                    int duration = mediaJson.optInt("duration", 0);
                    if (duration > 0) {
                        // 将毫秒转换为秒（如果duration大于3600，认为单位是毫秒）
                        if (duration > 3600) {
                            duration = duration / 1000;
                        }
                        int minutes = duration / 60;
                        int seconds = duration % 60;
                        holder.binding.videoDurationText.setText(String.format("%02d:%02d", minutes, seconds));
                        holder.binding.videoDurationText.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.videoDurationText.setVisibility(View.GONE);
                    }
                    
                    // 视频点击跳转到视频播放页
                    if (!videoUrl.isEmpty()) {
                        final String finalVideoUrl = videoUrl; // 使用final变量在lambda中
                        // The tap opens VideoActivity with the video URL under the key
                        // "videofile".
                        holder.binding.messageImageParent.setOnClickListener(v -> {
                            Intent intent = new Intent(context, VideoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("videofile", finalVideoUrl);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        });
                    } else {
                        holder.binding.messageImageParent.setOnClickListener(null);
                    }
                } else {
                    // 图片消息
                    holder.binding.videoPlayIcon.setVisibility(View.GONE);
                    holder.binding.videoDurationText.setVisibility(View.GONE);
                    
                    if (!imageUrl.isEmpty()) {
                        // 图片点击显示大图
                        final String finalImageUrl = imageUrl; // 使用final变量在lambda中
                        // The single image URL is passed under "images" with current_index 0, so
                        // PhotoActivity opens on that one picture.
                        holder.binding.messageImageParent.setOnClickListener(v -> {
                            Intent intent = new Intent(context, PhotoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("images", finalImageUrl);
                            bundle.putInt("current_index", 0);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        });
                    } else {
                        holder.binding.messageImageParent.setOnClickListener(null);
                    }
                }
            } catch (JSONException e) {
                // JSON解析失败，显示原始内容
                holder.binding.contentTextView.setVisibility(View.VISIBLE);
                // Content that is not JSON is shown as raw text, and the media click is removed so
                // that a recycled listener cannot fire.
                holder.binding.contentTextView.setText(bean.getContent());
                holder.binding.messageImageParent.setOnClickListener(null);
            }
        } else if (type == 3) {
            // 语音消息处理
            try {
                // Voice content is expected as JSON with duration in seconds and a fullurl or url;
                // a missing duration counts as 0.
                JSONObject voiceJson = new JSONObject(bean.getContent());
                int duration = voiceJson.optInt("duration", 0);
                String audioUrl;
                
                // 语音消息：优先使用完整URL fullurl，如果没有则使用相对路径url
                audioUrl = voiceJson.optString("fullurl", voiceJson.optString("url", ""));
                
                // 语音消息隐藏文本，显示语音容器
                holder.binding.contentTextView.setVisibility(View.GONE);
                holder.binding.voiceContainer.setVisibility(View.VISIBLE);

                // 根据时长动态设置气泡宽度
                int maxWidthDp = 140;
                // The width grows by 6dp per second and is capped at 140dp extra. For example, 10
                // seconds gives 60 + 60 = 120dp, 30 seconds gives 60 + 140 = 200dp, and 0 gives
                // the minimum of 60dp.
                int bubbleExtraDp = Math.min(maxWidthDp, duration * 6);
                int minBubbleDp = 60;
                int finalDp = minBubbleDp + bubbleExtraDp;
                int finalPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        finalDp,
                        context.getResources().getDisplayMetrics());

                ViewGroup.LayoutParams params = holder.binding.voiceBubble.getLayoutParams();
                params.width = finalPx;
                holder.binding.voiceBubble.setLayoutParams(params);
                
                // 处理语音URL
                String fullAudioUrl = audioUrl;
                // Only a non-empty relative path is prefixed, so an empty URL stays empty and gets
                // no click listener further down.
                if (!audioUrl.isEmpty() && !audioUrl.startsWith("http://") && !audioUrl.startsWith("https://")) {
                    fullAudioUrl = Constant.IMAGE_URL + audioUrl;
                }
                
                // A row animates only when its full URL equals playingAudioUrl; the other rows get
                // the static frame, which is why every change of playingAudioUrl is followed by a
                // full refresh.
                if (fullAudioUrl.equals(playingAudioUrl)) {
                    holder.binding.voiceIcon.setImageResource(R.drawable.play_voice_message);
                    android.graphics.drawable.Drawable drawable = holder.binding.voiceIcon.getDrawable();
                    if (drawable instanceof android.graphics.drawable.AnimationDrawable) {
                        ((android.graphics.drawable.AnimationDrawable) drawable).start();
                    }
                } else {
                    // 默认显示静态图标，无动画
                    holder.binding.voiceIcon.setImageResource(R.drawable.voice_msg_playing_3);
                }
                
                if (bean.getIsSelf() == 1) {
                    // 自己发送：图标镜像，时长显示在左侧
                    holder.binding.voiceBubble.setBackgroundResource(R.drawable.chat_message_bg_voice_right);
                    // Own messages mirror the icon horizontally and show the duration on the left;
                    // the else branch restores the scale to 1 because holders are reused.
                    holder.binding.voiceIcon.setScaleX(-1);
                    holder.binding.voiceDurationLeft.setVisibility(View.VISIBLE);
                    holder.binding.voiceDurationLeft.setText(duration + "\"");
                    holder.binding.voiceRightLayout.setVisibility(View.GONE);
                } else {
                    // 对方发送：时长显示在右侧
                    holder.binding.voiceBubble.setBackgroundResource(R.drawable.chat_message_bg_left);
                    holder.binding.voiceIcon.setScaleX(1);
                    holder.binding.voiceDurationLeft.setVisibility(View.GONE);
                    holder.binding.voiceRightLayout.setVisibility(View.VISIBLE);
                    
                    // 是否已经播放过该语音，决定是否显示未读标记
                    if (playedVoiceIds.contains(bean.getId())) {
                        // The unread dot shows until this message id enters playedVoiceIds, which
                        // only happens when the bubble is tapped.
                        holder.binding.voiceUnreadDot.setVisibility(View.GONE);
                    } else {
                        holder.binding.voiceUnreadDot.setVisibility(View.VISIBLE);
                    }
                    
                    holder.binding.voiceDurationRight.setText(duration + "\"");
                }
                
                if (!audioUrl.isEmpty()) {
                    final String finalAudioUrl = fullAudioUrl;
                    final String msgId = bean.getId();
                    // The tap marks the message as played before refreshing the row, so the rebind
                    // already hides the dot; the position is read at click time because it may
                    // have shifted since binding.
                    holder.binding.voiceBubble.setOnClickListener(v -> {
                        // 标记已读
                        playedVoiceIds.add(msgId);
                        // 刷新当前条目
                        notifyItemChanged(holder.getAdapterPosition());
                        // playAudio then refreshes all rows again to move the playing animation.
                        playAudio(finalAudioUrl);
                    });
                } else {
                    holder.binding.voiceBubble.setOnClickListener(null);
                }
            } catch (JSONException e) {
                // JSON解析失败，显示语音占位文本
                holder.binding.contentTextView.setVisibility(View.VISIBLE);
                // Voice content that fails to parse shows the placeholder text with no click
                // handler.
                holder.binding.contentTextView.setText("[语音消息]");
                holder.binding.voiceContainer.setVisibility(View.GONE);
            }
        } else if (type == 5) {
            // 文件消息
            try {
                JSONObject fileJson = new JSONObject(bean.getContent());
                // The name is read from fileName, then file_name, and defaults to "文件".
                String fileName = fileJson.optString("fileName", fileJson.optString("file_name", "文件"));
                holder.binding.contentTextView.setText("[文件] " + fileName);
                
                String fileUrl = fileJson.optString("fullurl", fileJson.optString("url", ""));
                if (!fileUrl.isEmpty()) {
                    String fullFileUrl = fileUrl;
                    if (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://")) {
                        fullFileUrl = Constant.IMAGE_URL + fileUrl;
                    }
                    
                    final String fileLink = fullFileUrl;
                    // Opens the link with ACTION_VIEW so another app handles the download.
                    // NEW_TASK lets this start even when the context is not an Activity, and any
                    // failure, such as no app to handle the link, is shown as a toast.
                    holder.binding.contentTextView.setOnClickListener(v -> {
                        // 使用系统浏览器打开文件链接
                        try {
                            Uri uri = Uri.parse(fileLink);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            android.widget.Toast.makeText(context, "无法打开浏览器: " + e.getMessage(), 
                                    android.widget.Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    holder.binding.contentTextView.setOnClickListener(null);
                }
            } catch (JSONException e) {
                // JSON解析失败，显示文件占位文本
                holder.binding.contentTextView.setText("[文件消息]");
                // The listener is cleared so that a recycled row's old file link cannot be opened.
                holder.binding.contentTextView.setOnClickListener(null);
            }
        } else if (type == 6) {
            // 自定义消息（类型6）- 可能是店铺卡片或套餐卡片
            try {
                // Custom content always shows the card shell; the fields read below decide between
                // the shop layout and the package layout.
                JSONObject customJson = new JSONObject(bean.getContent());
                // 检查customType字段来判断是店铺卡片还是套餐卡片
                String customType = customJson.optString("customType", "");
                
                holder.binding.contentTextView.setVisibility(View.GONE);
                holder.binding.messageImageParent.setVisibility(View.GONE);
                // 無論店鋪還是商品，統一顯示卡片外殼容器
                holder.binding.cardLayout.setVisibility(View.VISIBLE);
                
                // 判断是否是店铺卡片：根据customType或businessID字段
                String businessID = customJson.optString("businessID", customJson.optString("businessId", ""));
                String title = customJson.optString("title", customJson.optString("name", ""));
                
                // Either marker is enough to make a shop card; anything else, including JSON with
                // neither marker, is rendered as a package card.
                boolean isShopCard = "shop_card".equals(customType) || "share_store".equals(businessID);
                
                // 设置卡片标题
                holder.binding.cardTitleTextView.setText(title);
                
                if (isShopCard) {
                    // 显示店铺卡片布局
                    holder.binding.cardShopLayout.setVisibility(View.VISIBLE);
                    holder.binding.cardPackageLayout.setVisibility(View.GONE);
                    
                    // 获取头像URL
                    avatarUrl = customJson.optString("avatar", customJson.optString("image", ""));
                    // With no image in the card JSON, the stored user type decides which side's
                    // avatar stands in: 2 picks the own avatar, and any other value, including the
                    // default 1, picks the peer avatar.
                    if (avatarUrl.isEmpty()) {
                        // 根据保存的用户类型选择显示哪个头像
                        android.content.SharedPreferences sharedPreferences = 
                            context.getSharedPreferences(Constant.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
                        int type_user = sharedPreferences.getInt("type", 1);
                        
                        if (type_user == 2) {
                            // 显示自己的头像
                            avatarUrl = myAvatar;
                        } else {
                            // 显示对方的头像
                            avatarUrl = peerAvatar;
                        }
                    }
                    
                    if (avatarUrl != null && !avatarUrl.isEmpty()) {
                        String fullAvatarUrl = avatarUrl;
                        if (!avatarUrl.startsWith("http://") && !avatarUrl.startsWith("https://")) {
                            fullAvatarUrl = Constant.IMAGE_URL + avatarUrl;
                        }
                        Glide.with(context)
                                .load(fullAvatarUrl)
                                .placeholder(R.drawable.picture_image_placeholder)
                                .into(holder.binding.cardImageView);
                    } else {
                        holder.binding.cardImageView.setImageResource(R.drawable.picture_image_placeholder);
                    }
                    
                    // 优先使用 tagText 字段
                    String tagText = customJson.optString("tagText", "");
                    // Without tagText, the count comes from number, which defaults to 1; for
                    // example, number 3 gives "3个套餐".
                    if (tagText.isEmpty()) {
                        // 如果没有 tagText，使用 number 字段生成套餐数量文本
                        int shopNumber = customJson.optInt("number", 1);
                        tagText = shopNumber + "个套餐";
                    }
                    holder.binding.cardShopTag.setText(tagText);
                } else {
                    // 显示套餐卡片布局
                    holder.binding.cardShopLayout.setVisibility(View.GONE);
                    holder.binding.cardPackageLayout.setVisibility(View.VISIBLE);
                    
                    // 加载图片
                    String imageUrl = customJson.optString("image", customJson.optString("avatar", customJson.optString("thumb", "")));
                    // The package image is read from image, then avatar, then thumb; when all are
                    // empty, the placeholder is set so the recycled image is replaced.
                    if (!imageUrl.isEmpty()) {
                        String fullImageUrl = imageUrl;
                        if (!imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                            fullImageUrl = Constant.IMAGE_URL + imageUrl;
                        }
                        Glide.with(context)
                                .load(fullImageUrl)
                                .placeholder(R.drawable.picture_image_placeholder)
                                .into(holder.binding.cardImageView);
                    } else {
                        holder.binding.cardImageView.setImageResource(R.drawable.picture_image_placeholder);
                    }
                    
                    // 设置价格
                    String price = customJson.optString("price", "");
                    String desc = customJson.optString("desc", "");
                    String oldPrice = customJson.optString("originalPrice", customJson.optString("marketPrice", customJson.optString("oldPrice", "")));
                    
                    // Both branches set colour, size and typeface again, because a recycled holder
                    // may have been styled by the other branch.
                    if (!price.isEmpty()) {
                        holder.binding.cardPriceTextView.setTextColor(android.graphics.Color.parseColor("#ff641a"));
                        holder.binding.cardPriceTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 13);
                        holder.binding.cardPriceTextView.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.BOLD));
                        
                        // The currency sign is added only when it is missing; for example, "99"
                        // becomes "¥99" and "¥99" is kept as it is.
                        String priceText = price.startsWith("¥") ? price : "¥" + price;
                        holder.binding.cardPriceTextView.setText(priceText);
                        
                        // 设置原价（如果有的话）
                        if (!oldPrice.isEmpty()) {
                            holder.binding.cardOriginalPriceTextView.setVisibility(View.VISIBLE);
                            String oldPriceText = oldPrice.startsWith("¥") ? oldPrice : "¥" + oldPrice;
                            holder.binding.cardOriginalPriceTextView.setText(oldPriceText);
                            holder.binding.cardOriginalPriceTextView.getPaint().setFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            holder.binding.cardOriginalPriceTextView.setVisibility(View.GONE);
                        }
                    } else {
                        // Without a price, the smaller grey style shows desc in the price slot and
                        // hides the original price.
                        holder.binding.cardPriceTextView.setTextColor(0xffb4b4b4);
                        holder.binding.cardPriceTextView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 10);
                        holder.binding.cardPriceTextView.setTypeface(android.graphics.Typeface.defaultFromStyle(android.graphics.Typeface.NORMAL));
                        holder.binding.cardPriceTextView.setText(desc);
                        holder.binding.cardOriginalPriceTextView.setVisibility(View.GONE);
                    }
                }
                
                // 点击卡片跳转
                final int id = customJson.optInt("id", 0);
                final boolean finalIsShopCard = isShopCard;
                // The card is clickable only for a positive id; the default of 0 leaves it inert.
                if (id > 0) {
                    holder.binding.cardLayout.setOnClickListener(v -> {
                        Intent intent = new Intent();
                        // NEW_TASK is set so the start works from a non-Activity context; shop
                        // cards pass law_id, and package cards pass price_id to different screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        
                        if (finalIsShopCard) {
                            // 店铺卡片：跳转到律师详情页
                            bundle.putInt("law_id", id);
                            intent.putExtras(bundle);
                            intent.setClass(context, UserTabFiveLawyerActivity.class);
                        } else {
                            // 套餐卡片：跳转到套餐详情页
                            bundle.putInt("price_id", id);
                            intent.putExtras(bundle);
                            intent.setClass(context, UserTabOneDetailActivity.class);
                        }
                        context.startActivity(intent);
                    });
                } else {
                    holder.binding.cardLayout.setOnClickListener(null);
                }
            } catch (JSONException e) {
                // JSON解析失败，显示自定义消息占位文本
                holder.binding.cardLayout.setVisibility(View.GONE);
                // When parsing fails, the card is hidden and the text placeholder is shown in its
                // place.
                holder.binding.contentTextView.setVisibility(View.VISIBLE);
                holder.binding.contentTextView.setText("[自定义消息]");
            }
        } else if (type == 1 || type == 0 || type == 7) {
            // 文本消息
            // 如果是JSON格式，尝试解析text字段
            try {
                // JSON content shows its text field, or the whole raw string if text is absent;
                // content that is not JSON is shown as it is.
                JSONObject textJson = new JSONObject(bean.getContent());
                String text = textJson.optString("text", bean.getContent());
                holder.binding.contentTextView.setText(text);
            } catch (JSONException e) {
                // 不是JSON格式，直接显示原始内容
                holder.binding.contentTextView.setText(bean.getContent());
            }
        } else {
            // 其他类型：同样尝试解析text字段
            try {
                // Unknown types fall back to the same text handling as plain messages.
                JSONObject jsonObject = new JSONObject(bean.getContent());
                String text = jsonObject.optString("text", bean.getContent());
                holder.binding.contentTextView.setText(text);
            } catch (JSONException e) {
                // 如果解析失败，直接显示原始内容
                holder.binding.contentTextView.setText(bean.getContent());
            }
        }
    }

    /**
     * 播放语音消息
     */
    private void playAudio(String audioUrl) {
        // Steps must stay in this order: the old player is released first, so the same-URL check
        // can act as a stop toggle without leaving anything playing.
        try {
            // 1. 如果有任何正在播放的音频，先彻底停止并释放
            if (mediaPlayer != null) {
                try {
                    // stop can throw in some player states; the exception is swallowed so that
                    // release still runs.
                    mediaPlayer.stop();
                } catch (Exception e) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            
            // 2. 如果点击的是刚才正在播放的同一个音频，则切换为停止状态
            if (audioUrl.equals(playingAudioUrl)) {
                // A second tap on the clip that is playing, or still downloading, clears the state
                // and stops. A pending .wav download then finds playingAudioUrl changed and skips
                // playback.
                playingAudioUrl = null;
                notifyDataSetChanged();
                return;
            }
            
            // 3. 记录当前要播放并通知 UI 更新动画
            playingAudioUrl = audioUrl;
            // Set before the asynchronous work starts, so the tapped row animates at once, even
            // during a .wav download.
            notifyDataSetChanged();

            // 4. 判断音频格式：如果是 .wav 文件，需要先下载并转换
            String extension = "";
            // The extension is the text after the last dot, lowercased; for example, ".../v.WAV"
            // gives "wav". A URL without a dot yields the whole string.
            String[] parts = audioUrl.split("\\.");
            if (parts.length > 0) {
                extension = parts[parts.length - 1].toLowerCase();
            }

            // Only .wav goes through download and conversion; every other extension is handed
            // straight to MediaPlayer as a URL.
            if ("wav".equals(extension)) {
                // 下载并转换 .wav 文件为 .amr 后播放
                downloadAndPlayWavAudio(audioUrl);
            } else {
                // 直接播放其他格式的音频
                playDirectAudio(audioUrl);
            }
        } catch (Exception e) {
            // Any exception from the steps above is only printed, so playingAudioUrl may keep the
            // value set in step 3.
            e.printStackTrace();
        }
    }

    /**
     * 直接播放音频文件（.amr等格式）
     */
    private void playDirectAudio(String audioUrl) {
        try {
            // Also used for the local .amr path after conversion, since setDataSource takes either
            // a URL or a file path.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audioUrl);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync keeps network preparation off the UI thread, and playback starts in
            // this callback once the player is ready.
            mediaPlayer.setOnPreparedListener(mp -> {
                // 准备完成后播放
                mp.start();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                // 播放完成后清理
                playingAudioUrl = null;
                mp.release();
                // The field is nulled only if it still points to this player, so a newer player
                // started in the meantime is not lost.
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                }
                notifyDataSetChanged();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                // 播放错误时清理
                playingAudioUrl = null;
                // Errors clean up the same way as completion, so the animation stops.
                mp.release();
                if (mediaPlayer == mp) {
                    mediaPlayer = null;
                }
                notifyDataSetChanged();
                return false;
            });
            // 异步准备播放
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Setup failures release the partly built player and clear the playing state, so no
            // row is left animating.
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            playingAudioUrl = null;
            notifyDataSetChanged();
        }
    }

    /**
     * 下载并转换 .wav 音频文件为 .amr 格式后播放
     */
    private void downloadAndPlayWavAudio(String wavUrl) {
        // 显示加载对话框
        if (context instanceof Activity) {
            // The progress dialog is shown only for an Activity context, and the callbacks dismiss
            // it only under the same check.
            MProgressDialog.showProgress(context, "正在下载语音...");
        }

        // 获取应用私有目录，不可用时退回缓存目录
        File cacheDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // Prefers the app's external Downloads directory and falls back to the internal cache when
        // external storage is not available.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }

        // 准备文件路径
        String basePath = cacheDir.getAbsolutePath();
        String amrFolder = basePath + "/amr";
        long timeStamp = System.currentTimeMillis();
        // Records this download as the latest one; the callbacks compare against it to discard
        // stale results.
        pendingWavStamp = timeStamp;
        String wavFileName = timeStamp + ".wav";
        String amrFileName = timeStamp + ".amr";
        // The .wav and .amr files share one timestamp name in the amr subfolder, so each tap gets
        // its own pair of files and cache key.
        final String wavFilePath = amrFolder + "/" + wavFileName;
        final String amrFilePath = amrFolder + "/" + amrFileName;

        // 下载音频文件
        EasyHttp.downLoad(wavUrl)
                .savePath(amrFolder)
                .saveName(wavFileName)
                .cacheKey("chat_voice_" + timeStamp)
                .execute(new DownloadProgressCallBack<String>() {

                    // No progress UI is updated; the dialog is the only feedback during the
                    // download.
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onComplete(String path) {
                        // 下载完成，隐藏对话框
                        if (context instanceof Activity) {
                            MProgressDialog.dismissProgress();
                        }
                        // The result is ignored when a newer download has started or the user has
                        // since stopped or switched clips. Otherwise the file saved at the
                        // precomputed wavFilePath is converted to .amr and that local file is
                        // played.
                        if (timeStamp != pendingWavStamp || !wavUrl.equals(playingAudioUrl)) {
                            return;
                        }

                        // 转换 .wav 为 .amr
                        WavToAmrUtil.convertWavToAmr(wavFilePath, amrFilePath);

                        // 播放转换后的 .amr 文件
                        playDirectAudio(amrFilePath);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // 下载失败，隐藏对话框并提示错误
                        if (context instanceof Activity) {
                            // The toast, like the dialog, appears only for an Activity context.
                            MProgressDialog.dismissProgress();
                            android.widget.Toast.makeText(context, "语音下载失败: " + e.getMessage(),
                                    android.widget.Toast.LENGTH_SHORT).show();
                        }
                        // The state is reset only if this is still the current request, so a
                        // failure of a stale download does not cancel a newer clip.
                        if (timeStamp == pendingWavStamp && wavUrl.equals(playingAudioUrl)) {
                            playingAudioUrl = null;
                            notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * 释放媒体播放器资源
     */
    public void release() {
        // Stops and frees the active player; playingAudioUrl and any download in flight are not
        // touched here.
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Exception e) {
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so it reflects the caller's changes after the matching notify
        // call.
        return list.size();
    }

    /**
     * Holds the generated binding, so onBindViewHolder reaches every row view without
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemChatMessageBinding binding;

        public ViewHolder(ItemChatMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
