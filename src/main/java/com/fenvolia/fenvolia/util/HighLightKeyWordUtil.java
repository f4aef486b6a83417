/*
 * Returns the text as a SpannableString with each non-overlapping occurrence of the keyword
 * colored.
 */
package com.fenvolia.fenvolia.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * 关键字高亮
 */
public class HighLightKeyWordUtil {

    public static SpannableString getHighLightKeyWord(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        // An empty keyword would match at every index and never advance, so it returns the plain
        // text.
        if (keyword == null || keyword.length() == 0) {
            return s;
        }
        int start = text.indexOf(keyword);
        while (start >= 0) {
            s.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Search resumes after the match, so "aaa" with keyword "aa" colors only the first two
            // letters.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return s;
    }
}
