/*
 * Wraps the bundled dictionary database: the constructor builds a DBAdapterHelper, open() gets the
 * read-only database from it, queryDict() searches it, and close() releases both. queryDict and
 * close need open() to have run first.
 */
package com.mitaria.dict.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

/**
 * Adapter for database
 * <p>
 * Instantiate dbAdapterHelper and process database access
 */
public class DBAdapter {

    protected SQLiteDatabase db;
    protected DBAdapterHelper DBHelper;

    public DBAdapter(Context ctx) {
        this.DBHelper = new DBAdapterHelper(ctx);
    }

    public synchronized DBAdapter open() throws SQLException {
        db = DBHelper.openDataBase();
        return this;
    }

    public synchronized void close() {
        db.close();
        DBHelper.close();
    }

    public Cursor queryDict(String query, int type) {

        // fix quotes and double-quotes
        query = query.replaceAll("'", "''");
        // Quotes are doubled so they stay literal inside the quoted SQL string, e.g. l'eau becomes
        // l''eau.
        query = query.replaceAll("\"", "\"\"");

        StringBuilder where = new StringBuilder();

        // Exact and word-start use full-text MATCH; every other type value,
        // QUERY_TYPE_ANY_SUBSTRING included, falls to LIKE on en or fr_norm.
        if (type == DBConstants.QUERY_TYPE_WORD_START || type == DBConstants.QUERY_TYPE_EXACT_MATCH) {
            where.append(DBConstants.TABLE_DICT).append(" MATCH '");
            // The trailing * turns MATCH into a prefix search: chat gives dict_en_fr_v2 MATCH
            // 'chat*'.
            if (type == DBConstants.QUERY_TYPE_WORD_START)
                where.append(query).append("*");
            else
                where.append(query);
            where.append("'");
        } else {
            // do a LIKE
            where.append(DBConstants.COLUMN_WORD_NORM).append(" LIKE '%").append(query).append("%'");
            where.append(" OR ").append(DBConstants.COLUMN_DEF_NORM).append(" LIKE '%").append(query).append("%'");
        }

        // Returns en and fr, sorted case-insensitively by en; the caller must close the Cursor.
        return db.query(
                DBConstants.TABLE_DICT,
                new String[]{DBConstants.COLUMN_WORD, DBConstants.COLUMN_DEF},
                where.toString(),
                null,
                null,
                null,
                DBConstants.COLUMN_WORD_NORM + " COLLATE NOCASE",
                null);

    }

}
