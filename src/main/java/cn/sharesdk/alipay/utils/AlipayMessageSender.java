/*
 * Sends share requests to the Alipay app as ACTION_VIEW intents and checks the messages Alipay
 * sends back. A caller sets the app id, then calls share, which stores the share context and picks
 * text, image or webpage handling by share type; text and webpage content first pass through the
 * platform's short-link callback. Images become thumbnails of at most 32 KB through sampling,
 * scaling and recompression. sendToAlipay packs everything into one Bundle with an MD5 checksum,
 * and handleAlipayMessage rebuilds that checksum for incoming intents and passes accepted
 * responses to the stored share context.
 */
package cn.sharesdk.alipay.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDKCallback;
import cn.sharesdk.framework.utils.PackageHelper;
import cn.sharesdk.framework.utils.SSDKLog;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Data;
import com.mob.tools.utils.ResHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class AlipayMessageSender {

	/**
	 * One shared instance holds appId and the last share context, so a later share replaces the
	 * context that incoming responses are routed to.
	 */
	private static AlipayMessageSender instance;
	private String appId;
	private AlipayShareContext shareContext;

	private AlipayMessageSender() {}

	/**
	 * Creates the single instance on first call and returns that same one afterwards.
	 */
	public static AlipayMessageSender getInstance() {
		if (instance == null) {
			instance = new AlipayMessageSender();
		}
		return instance;
	}

	/**
	 * Must be set to a non-empty value before sharing, since sendToAlipay throws when appId is
	 * null or empty.
	 */
	public void setAppId(String appId) {
		try {
			this.appId = appId;
		} catch (Throwable t) {
			SSDKLog.getInstance().logThrowable(t);
		}
	}

	/**
	 * Reports through the callback whether the installed package's versionCode is at least
	 * lastVersion; a missing package, an older version or any exception all report false, and
	 * nothing is reported when callback is null.
	 */
	public void checkAppVersion(final String packageName, final ShareSDKCallback<Boolean> callback,
			final int lastVersion) {
		DH.requester(MobSDK.getContext()).getPInfoForce(true, packageName, 64).request(new DH.DHResponder() {
			public void onResponse(DH.DHResponse response) {
				try {
					PackageInfo packageInfo = response.getPInfoForce();
					// Falls back to PackageHelper when the forced lookup returns nothing.
					if (packageInfo == null) {
						packageInfo = PackageHelper.getPackageInfo(packageName, 64);
					}
					// 检测版本号
					if (packageInfo != null) {
						if (packageInfo.versionCode >= lastVersion) {
							if (callback != null) {
								callback.onCallback(true);
							}
						} else {
							if (callback != null) {
								callback.onCallback(false);
							}
						}
					} else {
						if (callback != null) {
							callback.onCallback(false);
						}
					}
				} catch (Throwable t) {
					if (callback != null) {
						callback.onCallback(false);
					}
				}
			}
		});
	}

	/**
	 * Accepts an incoming intent only if its checksum matches one rebuilt from its own fields, its
	 * command type is 1 or 2, and a share has already stored a context; otherwise it returns
	 * silently.
	 */
	public void handleAlipayMessage(Intent intent) {
		String content = intent.getStringExtra("alipay_message_content");
		int sdkVersion = intent.getIntExtra("alipay_message_sdkVersion", 0);
		String appPacakage = intent.getStringExtra("alipay_message_appPackage");
		// An empty package name is rejected first because it is part of the checksum input.
		if (appPacakage == null || appPacakage.length() == 0) {
			return;
		}
		byte[] sign = intent.getByteArrayExtra("alipay_message_checksum");
		StringBuffer sb = new StringBuffer();
		if (content != null) {
			sb.append(content);
		}
		sb.append(sdkVersion);
		sb.append(appPacakage);
		sb.append("alipay");
		// Same recipe as buildChecksum but with the intent's own sdkVersion: characters 1 through
		// 8 of the joined string are hashed, and the bytes of the hash string are compared.
		byte[] builtSign = Data.MD5(sb.toString().substring(1, 9).getBytes()).getBytes();
		if (!checksumMatches(sign, builtSign)) {
			SSDKLog.getInstance().d("Alipay checksum fail");
			return;
		}
		int type = intent.getIntExtra("alipay_command_type", 0);
		if (type != 1 && type != 2) {
			return;
		}
		if (shareContext == null) {
			return;
		}
		// The whole extras bundle is wrapped, so response fields are read by AlipayResponse, not
		// here.
		AlipayResponse reqResp = new AlipayResponse(intent.getExtras());
		shareContext.onResponse(reqResp);
	}

	/**
	 * Dispatches on share type: 1 text, 2 image, 4 webpage; any other type returns without sending
	 * or notifying the listener. Argument errors found before the short-link call are thrown to
	 * the caller, while failures inside the callbacks go to listener.onError with code 9.
	 */
	public void share(AlipayShareContext context, int shareTo, PlatformActionListener listener) throws Throwable {
		shareContext = context;
		Platform.ShareParams sp = context.getShareParams();
		String webpageUrl = sp.getUrl();
		String text = sp.getText();

		String title = sp.getTitle();
		String imageUrl = sp.getImageUrl();
		String imagePath = sp.getImagePath();
		Bitmap imageData = sp.getImageData();

		int shareType = sp.getShareType();
		switch (shareType) {
			case 1: {
				// 生活圈只支持分享网页，抛个异常
				if (shareTo == 1) {
					throw new RuntimeException("checkArgs fail, alipay moments only support to share webpage");
				}
				shareText(text, shareTo, listener);
			}
			break;
			case 2: {
				// 生活圈只支持分享网页，抛个异常
				if (shareTo == 1) {
					throw new RuntimeException("checkArgs fail, alipay moments only support to share webpage");
				}
				shareImage(imagePath, imageData, imageUrl, shareTo, listener);
			}
			break;
			case 4: {
				shareWebpage(title, text, webpageUrl, imagePath, imageData, imageUrl, shareTo, listener);
			}
			break;
		}
	}

	/**
	 * Text is replaced by its short-link form before sending, and the 10240-character limit
	 * applies to that returned string, not to the input.
	 */
	private void shareText(final String text, final int shareTo, final PlatformActionListener listener)
			throws Throwable {
		if (TextUtils.isEmpty(text)) {
			throw new Throwable("The params of text is empty !");
		}
		shareContext.getPlatform().getShortLintk(text, false, new ShareSDKCallback<String>() {
			public void onCallback(String shortLinkForText) {
				onTextShortLink(shortLinkForText);
			}

			public void onTextShortLink(String shortLinkForText) {
				try {
					if (TextUtils.isEmpty(shortLinkForText)) {
						if (listener != null) {
							listener.onError(shareContext.getPlatform(), 9, new Throwable("getShortLintk null"));
						}
						return;
					}
					// Writes back into the shared params, so the caller's ShareParams holds the
					// shortened text even if the length check below fails.
					shareContext.getShareParams().setText(shortLinkForText);
					if (shortLinkForText.length() > 10240) {
						if (listener != null) {
							listener.onError(shareContext.getPlatform(), 9, new Throwable("The params of text is too long !"));
						}
						return;
					}
					// 构造一个Req
					Bundle params = new Bundle();
					// Base object fields are set to null because a text object carries no title,
					// description or thumbnail.
					params.putInt("alipay_object_sdkVer", 0);
					params.putString("alipay_object_title", null);
					params.putString("alipay_object_description", null);
					params.putByteArray("alipay_object_thumb_data", null);
					params.putString("alipay_object_thumb_url", null);
					params.putString("alipay_object_identifier", "APTextObject");
					params.putString("alipay_textobject_text", shortLinkForText);
					sendToAlipay("text", params, shareTo);
				} catch (Throwable t) {
					SSDKLog.getInstance().logFormat("s t" + t, new Object[]{});
					if (listener != null) {
						listener.onError(shareContext.getPlatform(), 9, t);
					}
				}
			}
		});

	}

	/**
	 * Length limits on title (512) and text (1024) are checked before the URL is shortened, so
	 * those failures throw instead of reaching the listener.
	 */
	private void shareWebpage(String title, String text, String url, final String imagePath, final Bitmap imageData, final String imageUrl, final int shareTo, final PlatformActionListener listener) throws Throwable {
		// 标题太长直接抛出异常
		if (title != null && title.length() > 512) {
			throw new Throwable("Alipay share title is too long");
		}
		// 内容太长直接抛出异常
		if (text != null && text.length() > 1024) {
			throw new Throwable("Alipay share description is too long");
		}
		final String finalTitle = title;
		shareContext.getPlatform().getShortLintk(url, false, new ShareSDKCallback<String>() {
			public void onCallback(String shortLinkForText) {
				onShortLinkForText(shortLinkForText);
			}

			public void onShortLinkForText(String shortLinkForText) {
				try {
					if (TextUtils.isEmpty(shortLinkForText)) {
						if (listener != null) {
							listener.onError(shareContext.getPlatform(), 9, new Throwable("getShortLintk null"));
						}
						return;
					}
					shareContext.getShareParams().setUrl(shortLinkForText);
					// 构造一个Req
					Bundle params = new Bundle();
					byte[] thumbDataview = null;
					String imagePath_ = null;
					// Thumbnail source priority: a non-empty imageUrl is sent as a thumbnail URL
					// with no bytes; otherwise an existing local file, then an unrecycled bitmap,
					// becomes thumbnail bytes. With none of these the webpage is sent without a
					// thumbnail.
					if (!TextUtils.isEmpty(imageUrl)) {
						imagePath_ = imageUrl;
					} else if (!TextUtils.isEmpty(imagePath) && new File(imagePath).exists()) {
						try {
							thumbDataview = loadThumbFromPath(MobSDK.getContext(), imagePath);
						} catch (Throwable t) {
							SSDKLog.getInstance().logThrowable(t);
						}
					} else if (imageData != null && !imageData.isRecycled()) {
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						// PNG at quality 100 keeps the bitmap lossless before compressThumbData
						// rescales it.
						imageData.compress(Bitmap.CompressFormat.PNG, 100, baos);
						baos.flush();
						baos.close();
						thumbDataview = compressThumbData(MobSDK.getContext(), baos.toByteArray());
					}
					// An oversized thumbnail is thrown here and lands in the catch below, which
					// reports it to the listener.
					if (thumbDataview != null && thumbDataview.length > 32768) {
						throw new Throwable("Alipay share thumbData is too large");
					}
					params.putInt("alipay_object_sdkVer", 0);
					params.putString("alipay_object_title", finalTitle);
					params.putString("alipay_object_description", text);
					params.putByteArray("alipay_object_thumb_data", thumbDataview);
					params.putString("alipay_object_thumb_url", imagePath_);
					params.putString("alipay_object_identifier", "APWebPageObject");
					params.putString("alipay_webpageobject_webpageUrl", shortLinkForText);
					// 发送请求
					sendToAlipay("webpage", params, shareTo);

				} catch (Throwable t) {
					SSDKLog.getInstance().logFormat("s w" + t, new Object[]{});
					if (listener != null) {
						listener.onError(shareContext.getPlatform(), 9, t);
					}
				}
			}
		});
	}

	/**
	 * Unlike text and webpage, image sharing runs without a short link, so every failure here,
	 * including a missing file in loadThumbFromPath, throws to the caller. The same priority
	 * holds: URL, then path, then bitmap.
	 */
	private void shareImage(String imagePath, Bitmap imageData, String imageUrl, int shareTo, PlatformActionListener listener) throws Throwable {
		// 构造一个Req
		Bundle params = new Bundle();
		byte[] imageData_ = null;
		byte[] thumbDataview = null;
		if (!TextUtils.isEmpty(imageUrl)) {
			params.putString("alipay_imageobject_imageUrl", imageUrl);
		} else {
			if (!TextUtils.isEmpty(imagePath)) {
				params.putString("alipay_imageobject_imagePath", imagePath);
				thumbDataview = loadThumbFromPath(MobSDK.getContext(), imagePath);
			} else {
				if (imageData == null || imageData.isRecycled()) {
					throw new Throwable("The params of image is empty !");
				}
				// A bitmap is sent as full JPEG bytes at quality 85, and the thumbnail is derived
				// from those bytes.
				imageData_ = bitmapToJpegBytes(imageData);
				thumbDataview = compressThumbData(MobSDK.getContext(), imageData_);
			}
		}
		if (thumbDataview != null && thumbDataview.length > 32768) {
			throw new Throwable("Alipay share thumbData is too large");
		}
		params.putInt("alipay_object_sdkVer", 0);
		params.putString("alipay_object_title", null);
		params.putString("alipay_object_description", null);
		params.putByteArray("alipay_object_thumb_data", thumbDataview);
		params.putString("alipay_object_thumb_url", null);
		params.putString("alipay_object_identifier", "APImageObject");
		params.putByteArray("alipay_imageobject_imageData", imageData_);
		// The caller's bitmap is recycled after encoding, even when a URL or path took priority,
		// so it cannot be drawn or reused after share returns.
		if (imageData != null && !imageData.isRecycled()) {
			imageData.recycle();
		}
		// 发送请求
		sendToAlipay("image", params, shareTo);

	}

	/**
	 * PNG targets 90 dp and other formats 120 dp, converted to pixels for the device density.
	 * Inputs over 32 KB are first decoded for bounds only to pick a sample size, then decoded for
	 * real and passed to compressBitmap in the detected format.
	 */
	private byte[] compressThumbData(Context context, byte[] thumbData) throws Throwable {
		Bitmap.CompressFormat format = null;
		int maxWidth = 120;
		format = BitmapHelper.getBmpFormat(thumbData);
		if (Bitmap.CompressFormat.PNG == format) {
			maxWidth = 90;
			maxWidth = ResHelper.dipToPx(context, maxWidth);
		} else {
			maxWidth = ResHelper.dipToPx(context, maxWidth);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (thumbData.length > 32 * 1024) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length, options);
			options.inSampleSize = calculateInSampleSize(options, maxWidth, maxWidth);
		}
		options.inJustDecodeBounds = false;
		Bitmap bmp = null;
		bmp = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length, options);
		return compressBitmap(context, bmp, format);
	}

	/**
	 * Same steps as compressThumbData but reading the file, with the 32 KB test on the file
	 * length; a missing file throws FileNotFoundException and an undecodable one a
	 * RuntimeException.
	 */
	private byte[] loadThumbFromPath(Context context, final String imagePath) throws Throwable {
		File file = new File(imagePath);
		if (!file.exists()) {
			throw new FileNotFoundException();
		}
		Bitmap.CompressFormat format = null;
		int maxWidth = 120;
		format = BitmapHelper.getBmpFormat(imagePath);
		if (Bitmap.CompressFormat.PNG == format) {
			maxWidth = 90;
			maxWidth = ResHelper.dipToPx(context, maxWidth);
		} else {
			maxWidth = ResHelper.dipToPx(context, maxWidth);
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (file.length() > 32 * 1024) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			options.inSampleSize = calculateInSampleSize(options, maxWidth, maxWidth);
		}
		options.inJustDecodeBounds = false;
		Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);
		if (bmp == null) {
			throw new RuntimeException("checkArgs fail, thumbData is null");
		}
		return compressBitmap(context, bmp, format);
	}

	/**
	 * Keeps re-encoding at quality 100 and shrinking until the encoding is at most 32 KB or the
	 * width step reaches 40 dp, then returns the final encoding.
	 */
	private byte[] compressBitmap(Context context, Bitmap bmp, Bitmap.CompressFormat format) throws Throwable {
		if (bmp == null) {
			throw new RuntimeException("checkArgs fail, thumbData is null");
		}
		if (bmp.isRecycled()) {
			throw new RuntimeException("checkArgs fail, thumbData is recycled");
		}
		// 逐步缩小图片，直到压缩后不超过32KB或宽度降到40dp
		int maxWidth = 120;
		while (maxWidth > 40 && getCompressedSize(bmp, format) > 32 * 1024) {
			// The pixel width is taken before the step drops, so passes scale to 120 dp, then 115,
			// 110 and so on; the last possible pass scales to 45 dp and the loop then ends even if
			// still over 32 KB.
			int scaledWidth = ResHelper.dipToPx(context, maxWidth);
			maxWidth -= 5;
			bmp = scaleBitmap(bmp, scaledWidth);
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(format, 100, baos);
		baos.flush();
		baos.close();
		return baos.toByteArray();
	}

	/**
	 * Doubles the sample size while half of either dimension, divided by it, still exceeds the
	 * target, then adds 2. Example: 1000x800 with a 240 px target: 500 > 240 gives 2, 250 > 240
	 * gives 4, then 125 and 100 both fit, so the result is 4 + 2 = 6.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		while ((width / 2) / inSampleSize > reqWidth || (height / 2) / inSampleSize > reqHeight) {
			inSampleSize *= 2;
		}
		inSampleSize += 2;
		return inSampleSize;
	}

	/**
	 * Measures the encoded length at quality 100 without keeping the bytes; called once per loop
	 * pass in compressBitmap.
	 */
	private int getCompressedSize(Bitmap bmp, Bitmap.CompressFormat format) throws IOException {
		int size = 0;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bmp.compress(format, 100, baos);
		size = baos.size();
		baos.close();
		return size;
	}

	/**
	 * Scales so the longer side equals maxWidth pixels, keeping aspect ratio and truncating to
	 * int; a bitmap with both sides within maxWidth is recreated at its own size. Example: 400x300
	 * with maxWidth 240 gives ratio 0.6 and 240x180.
	 */
	private Bitmap scaleBitmap(Bitmap bitmap, int maxWidth) {
		int orignalWidth = bitmap.getWidth();
		int orignalHeight = bitmap.getHeight();
		double scaleRatio = 1;
		if (orignalHeight > maxWidth || orignalWidth > maxWidth) {
			if (orignalHeight > orignalWidth) {
				scaleRatio = (double) maxWidth / (double) orignalHeight;

			} else {
				scaleRatio = (double) maxWidth / (double) orignalWidth;

			}

		}

		double scaledWidth = (double) orignalWidth * scaleRatio;

		double scaledHeight = (double) orignalHeight * scaleRatio;

		bitmap = Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, true);
		return bitmap;
	}

	/**
	 * Returns null if compression throws, after printing the stack trace.
	 */
	private byte[] bitmapToJpegBytes(Bitmap bitmap) {
		byte[] result = null;
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
			result = baos.toByteArray();
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Builds one Bundle of command type 1, a transaction tag made of the transaction name plus the
	 * current time in milliseconds, the object params and the scene shareTo, then starts Alipay
	 * through a fixed deep link. With no context or an empty appId it throws and nothing is sent.
	 */
	private void sendToAlipay(String transaction, Bundle params, int shareTo) throws Throwable {
		String content = "alipays://sendreq?appid=" + appId;
		Bundle data = new Bundle();
		data.putInt("alipay_command_type", 1);

		data.putString("alipay_basereq_transaction", transaction + System.currentTimeMillis());
		data.putAll(params);
		data.putInt("alipay_sendmessag_req_scene", shareTo);
		if (MobSDK.getContext() != null && appId != null && appId.length() != 0) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000167&actionType=outShare"));
			intent.putExtras(data);
			String packageName = MobSDK.getContext().getPackageName();
			intent.putExtra("alipay_message_sdkVersion", 20150630);
			intent.putExtra("alipay_message_appPackage", packageName);
			intent.putExtra("alipay_message_content", content);
			intent.putExtra("actionType", "outShare");
			// The checksum covers the content URL, the fixed SDK version number and this package
			// name, matching what handleAlipayMessage rebuilds for replies.
			intent.putExtra("alipay_message_checksum", buildChecksum(content, packageName));
			// NEW_TASK is required when starting an activity from a non-Activity context; above
			// Android M the activity is also placed in a separate task.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			MobSDK.getContext().startActivity(intent);
			SSDKLog.getInstance().logFormat("send alipay message, intent=" + intent, new Object[]{});
		} else {
			throw new Throwable("Alipay share send fail, invalid arguments");
		}
	}

	/**
	 * Joins content, the fixed version number, the package name and a literal suffix, then hashes
	 * characters 1 through 8 only; content here always starts with the scheme prefix, so the
	 * string is long enough for that substring.
	 */
	private byte[] buildChecksum(String content, String packageName) {
		StringBuffer sb = new StringBuffer();
		if (content != null) {
			sb.append(content);
		}
		sb.append(20150630);
		sb.append(packageName);
		sb.append("alipay");
		byte[] sign = Data.MD5(sb.toString().substring(1, 9).getBytes()).getBytes();
		return sign;
	}

	/**
	 * False for null or empty input or differing lengths; otherwise compares byte by byte and
	 * stops at the first mismatch.
	 */
	private static boolean checksumMatches(byte[] sign1, byte[] sign2) {
		if (sign1 == null || sign1.length == 0 || sign2 == null || sign2.length == 0) {
			SSDKLog.getInstance().d("Alipay checkSumConsistent fail, invalid arguments");
			return false;
		}
		if (sign1.length != sign2.length) {
			SSDKLog.getInstance().d("Alipay checkSumConsistent fail, length is different");
			return false;
		}
		for (int i = 0; i < sign1.length; i++)
			if (sign1[i] != sign2[i]) {
				return false;
			}
		return true;
	}
}
