/*
 * Checks that a string is exactly one date in a SimpleDateFormat pattern; null input returns
 * false.
 */
package com.zalnovex.common;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * 日期格式校验
 */
public class JudgeDate {

    /**
     * True when the whole text is a valid date in the given pattern, e.g. "2024-02-30" fails for
     * "yyyy-MM-dd".
     */
    public static boolean isDate(String date, String format) {
        if (date == null || format == null) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Strict parsing rejects out-of-range fields instead of rolling them over into the next
        // month.
        sdf.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        // The index check rejects a valid date followed by extra characters, which parse(String,
        // ParsePosition) alone would accept.
        return sdf.parse(date, pos) != null && pos.getIndex() == date.length();
    }
}
