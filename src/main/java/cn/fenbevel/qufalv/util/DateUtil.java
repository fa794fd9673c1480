/*
 * Converts between the current date, millisecond timestamps held as strings, and formatted dates,
 * using patterns in the default locale.
 */
package cn.fenbevel.qufalv.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * 当前日期，格式 yyyyMMdd（上传文件的目录名）
     */
    public static String getNowDate() {
        // A new formatter is made on each call, so no SimpleDateFormat is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        return simpleDateFormat.format(new Date());
    }

    /**
     * 将时间戳（毫秒，字符串）转换为时间
     */
    public static String stampToDate(String stamp, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        // A null or non-numeric stamp throws NumberFormatException, which is not caught here; "0"
        // formats the epoch in the default time zone.
        long time = Long.parseLong(stamp);
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 将时间转换为时间戳（毫秒，字符串）。A date that does not match the pattern gives "0".
     */
    public static String dateToStamp(String date, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        try {
            // parse reads from the start of the text and may ignore trailing characters after a
            // match.
            return String.valueOf(simpleDateFormat.parse(date).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "0";
        }
    }
}
