/*
 * URL-decodes a string as UTF-8, returning "" for null or empty input.
 */
package com.fenvolia.fenvolia.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 令牌的解码
 */
public class EncryptionUtils {

    public static String toURLDecoded(String paramString) {
        if (paramString == null || paramString.length() == 0) {
            return "";
        }
        try {
            // As with any URL decoding, "+" becomes a space and %XX sequences become characters;
            // if the charset is unsupported the input is returned as is.
            return URLDecoder.decode(paramString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return paramString;
        }
    }
}
