package com.fenvolia.fenvolia.db;

import android.content.Context;

/**
 * 数据库管理的单例，各个 *DBManager 的 getInstance 返回它
 */
public class DBManager {
    private Context context;

    public DBManager(Context context) {
        this.context = context;
    }
}
