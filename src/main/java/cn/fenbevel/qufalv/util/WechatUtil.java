/*
 * Builds the signature for a WeChat app payment request. The six parameters are sorted by key and
 * joined as key=value pairs with "&". The value of Constant.WECHAT_KEY is then appended, and the
 * whole string is hashed with MD5 and returned as uppercase hex.
 */
package cn.fenbevel.qufalv.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WechatUtil {


    /**
     * 将参数和签名通过微信的签名算法生成签名
     */
    public static String wechatSign(String appid, String partnerid, String prepayId, String pack, String noncestr, int timestamp) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", appid);
        map.put("partnerid", partnerid);
        map.put("prepayid", prepayId);
        map.put("package", pack);
        map.put("noncestr", noncestr);
        map.put("timestamp", String.valueOf(timestamp));
        //将集合转换为集合类便于排序使用
        List<Map.Entry<String, String>> infoIds = new ArrayList<>(map.entrySet());
        //排序集合，结果为字典顺序
        Collections.sort(infoIds, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                // Keys are compared with String.compareTo, so the order is always appid, noncestr,
                // package, partnerid, prepayid, timestamp.
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        //这里根据字典结果拼接参数
        String stringSignTemp = "";
        // Only the first pair gets no leading "&", giving "appid=...&noncestr=...&...".
        for (int i = 0; i < infoIds.size(); i++) {
            if (i == 0) {
                stringSignTemp += infoIds.get(i).getKey() + "=" + infoIds.get(i).getValue();
            } else {
                stringSignTemp += "&" + infoIds.get(i).getKey() + "=" + infoIds.get(i).getValue();
            }
        }
        // The key is appended after sorting, so it always comes last rather than in alphabetical
        // order.
        stringSignTemp += "&key=" + Constant.WECHAT_KEY;
        String appsign = new String();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset.
            md.update(stringSignTemp.getBytes());
            final byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer("");
            for (int index = 0; index < digest.length; index++) {
                // Java bytes are signed; adding 256 maps, for example, -1 to 255, so toHexString
                // yields "ff" instead of "ffffffff".
                int i = digest[index];
                if (i < 0) {
                    i += 256;
                }
                // Values below 16 are padded, for example 10 becomes "0a", so every byte gives two
                // digits and the result is 32 characters.
                if (i < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(i));
            }
            appsign = sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, appsign stays empty and an empty string is returned.
            e.printStackTrace();
        }
        return appsign.toUpperCase();
    }

}
