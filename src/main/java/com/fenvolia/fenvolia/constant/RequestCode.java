/*
 * Request codes for startActivityForResult; the three values differ, so onActivityResult can tell
 * the results apart.
 */
package com.fenvolia.fenvolia.constant;

/**
 * startActivityForResult的请求码
 */
public interface RequestCode {
    int REQUEST_WRITE_SETTINGS = 0;
    int REQUEST_ALBUM = 1;
    int REQUEST_CORP = 2;

}
