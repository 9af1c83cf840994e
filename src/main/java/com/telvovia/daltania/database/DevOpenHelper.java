package com.telvovia.daltania.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/**
 * Opens the database at DaoMaster.SCHEMA_VERSION: creates all tables on a new database and, unless
 * a subclass migrates, drops and recreates them on upgrade.
 */
public class DevOpenHelper extends DatabaseOpenHelper {

    public DevOpenHelper(Context context, String name) {
        super(context, name, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    protected Database wrap(SQLiteDatabase sqLiteDatabase) {
        return new org.b.a.a.a_2.Standard(sqLiteDatabase);
    }

    @Override
    public void onCreate(Database db) {
        DaoMaster.createAllTables(db, false);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
