/*
 * Creates and versions the local SQLite file with three tables: packing quantities, barcodes with
 * their pack content, and a scan log with a sent flag. Any version change drops all three tables
 * and rebuilds them, so stored rows do not survive an upgrade.
 */
package com.zb.garment.qrcode.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 *@Description: SQLiteOpenHelper  创建、管理数据库和表的工具类
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_NAME = "Orders";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which erases
     * every table.
     */
    private static final int DB_VERSION = 4; // 数据库版本
    private static final String DB_NAME = "temp.db";

    public DatabaseHelper(Context context) {
        //CursorFactory设置为null,使用默认值
        super(context, DB_NAME, null, DB_VERSION);
    }

    //数据库第一次被创建时调用
    @Override
    public void onCreate(SQLiteDatabase db) {
        // 建立装箱数量表、条码表和扫描记录表
        db.execSQL("create table if not exists pack_qty (" +
                "sort_id integer primary key, " +
                "fty_no text," +
                "ref_no text," +
                "sketch_id integer," +
                "new_fty_no integer," +
                "color text," +
                "size text," +
                "qty integer," +
                "scan_qty integer," +
                "bal_qty integer," +
                "add_qty integer," +
                "ref_id integer," +
                "color_id integer," +
                "size_id integer)");

        db.execSQL("create table if not exists barcode (" +
                "barcode text primary key," +
                "pack_content text)");

        // time_stamp is the primary key, so two scans logged with the same stamp text conflict on
        // insert.
        db.execSQL("create table if not exists scan_log (" +
                "time_stamp text primary key," +
                "pack_id integer," +
                "crtn_id integer, "+
                "barcode text," +
                "pack_content text," +
                "pcs int," +
                "sent bit)");
    }

    //数据库需要升级时调用
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            // The drops are needed because onCreate uses create if not exists, which would
            // otherwise keep the old schema.
            db.execSQL("DROP TABLE IF EXISTS pack_qty");
            db.execSQL("DROP TABLE IF EXISTS barcode");
            db.execSQL("DROP TABLE IF EXISTS scan_log");
            onCreate(db);
        }

    }

    //每次成功打开数据库后首先被执行
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }
}
