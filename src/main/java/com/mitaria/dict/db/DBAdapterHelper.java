/*
 * Installs the dictionary database by copying it from the app's assets to the databases path on
 * first use, then opens it read-only. openDataBase calls createDataBase, which uses checkDataBase
 * to test for the file and copyDataBase to write it, so later opens reuse the copied file.
 */
package com.mitaria.dict.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Manage Android DB inc. copy from bundled asset
 */
public class DBAdapterHelper extends SQLiteOpenHelper {


    private static final String DB_PATH = DBConstants.DB_BASEPATH + DBConstants.DB_NAME;

    private Context ctx;

    public DBAdapterHelper(Context ctx) {
        // Registers the name and version so getReadableDatabase can create the file at DB_PATH.
        super(ctx, DBConstants.DB_NAME, null, DBConstants.DB_VERSION);
        this.ctx = ctx;
    }


    /**
     * The schema and rows come from the copied asset, so no SQL is run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // nothing to do here
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // nothing to do here
    }

    public SQLiteDatabase openDataBase() throws SQLException {

        // create database if necessary
        try {
            createDataBase();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }

        // Opened directly by path, not through the helper, so the handle is read-only.
        return SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
    }

    public void createDataBase() throws IOException {
        boolean dbExists = checkDataBase();
        if(!dbExists){
            // Makes the framework create the databases folder and an empty file, so
            // FileOutputStream can open DB_PATH; closing first releases that handle before the
            // file is overwritten.
            this.getReadableDatabase();
            close();
            try {
                copyDataBase();
            } catch (IOException e) {
                e.printStackTrace();
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Existence is tested by trying to open read-only; a missing or unreadable file throws
     * SQLiteException and counts as absent.
     */
    private boolean checkDataBase(){
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // nothing to do here
        }

        if(checkDB != null)
            checkDB.close();

        return checkDB == null ? false : true;
    }

    private void copyDataBase() throws IOException{

        //Open the bundled db asset as the input stream
        InputStream assetIStream = ctx.getAssets().open(DBConstants.DB_ASSET_FILE);
        InputStream dbIStream = new BufferedInputStream(assetIStream);

        //Open the empty db as the output stream
        OutputStream dbOStream = new FileOutputStream(DB_PATH);

        //Copy the db file to the internal DB path
        byte[] buffer = new byte[16 * 1024];
        int length;
        // read returns -1 at end of stream, so the loop stops after the last chunk of up to 16 KB.
        while ((length = dbIStream.read(buffer)) > 0) {
            dbOStream.write(buffer, 0, length);
        }

        dbOStream.flush();
        dbOStream.close();
        dbIStream.close();
        assetIStream.close();

    }

}
