/*
 * Checks password format and masks the middle of a phone number.
 */
package com.fenvolia.fenvolia.util;

/**
 * 正则校验
 */
public class RegularUtils {

    /** 密码：6-16位字母或数字 */
    public static boolean isPassword(String password) {
        return password != null && password.matches("^[A-Za-z0-9]{6,16}$");
    }

    /** 手机号中间四位隐藏：138****8000 */
    public static String settingphone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        // Keeps the first three and last four characters: "13812348000" becomes "138****8000";
        // null or input shorter than 7 characters comes back unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
