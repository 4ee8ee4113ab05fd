/*
 * Static date helpers. They format millisecond times with a caller's pattern in Locale.CHINA,
 * compute a whole-year age from a birth time, and map a yyyy-MM-dd string to a zodiac sign through
 * two tables indexed by month. The constellation lookup expects exactly the format that
 * formatDateTime produces with "yyyy-MM-dd".
 */
package com.yy.editinformation.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date helpers of the profile screens. */
public class GG_TimeUtil {

    /**
     * Index i is the sign in force on the first day of month i, with 0 for January.
     */
    private static final String[] CONSTELLATIONS = {
            "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    // Per month, the first day of the next sign.
    private static final int[] SIGN_START_DAY = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /**
     * formatDateTime and longToString produce the same result.
     */
    public static String formatDateTime(long millis, String pattern) {
        return dateToString(new Date(millis), pattern);
    }

    public static String longToString(long millis, String pattern) {
        return dateToString(new Date(millis), pattern);
    }

    public static String dateToString(Date date, String pattern) {
        // A new formatter per call leaves no SimpleDateFormat state shared between threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /** Full years from the birth time to now. */
    public static int getAgeFromBirthTime(long birthMillis) {
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthMillis);
        Calendar now = Calendar.getInstance();
        // A birth time in the future gives 0 instead of a negative age.
        if (birth.after(now)) {
            return 0;
        }
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // e.g. born 2000-08-15: on 2024-08-14 the result is 24 - 1 = 23, and on 2024-08-15 it is
        // 24.
        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /** Constellation of a "yyyy-MM-dd" date, "" when it does not parse. */
    public static String date2Constellation(String date) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Non-lenient parsing makes a date like 2023-02-30 fail and return "" instead of rolling
        // into March.
        format.setLenient(false);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (ParseException e) {
            return "";
        }
        int month = calendar.get(Calendar.MONTH);
        // e.g. 2000-03-25: month 2, start day 21, 25 >= 21 gives index 3, 白羊座; 12-25: month 11, 25
        // >= 22 gives (11 + 1) % 12 = 0, 摩羯座.
        int index = calendar.get(Calendar.DAY_OF_MONTH) < SIGN_START_DAY[month] ? month : (month + 1) % 12;
        return CONSTELLATIONS[index];
    }
}
