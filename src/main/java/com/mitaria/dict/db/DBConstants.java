/*
 * Holds the database file and asset names, install path, query type codes and the table and column
 * names that DBAdapter and DBAdapterHelper use.
 */
package com.mitaria.dict.db;

import com.mitaria.dict.english.french.Constants;

/**
 * Database constants
 */
public interface DBConstants {

    int DB_VERSION = 1;
    String DB_NAME = "dict_en_fr.db";
    String DB_ASSET_FILE = "dict_en_fr.db";
    String DB_BASEPATH = "/data/data/" + Constants.PACKAGE_NAME + "/databases/";

    int QUERY_TYPE_EXACT_MATCH = 1;
    int QUERY_TYPE_WORD_START = 2;
    int QUERY_TYPE_ANY_SUBSTRING = 3;

    String TABLE_DICT = "dict_en_fr_v2";

    String COLUMN_WORD = "en";
    String COLUMN_DEF = "fr";
    /**
     * Same column as COLUMN_WORD, so LIKE searches and sorting use the raw en column.
     */
    String COLUMN_WORD_NORM = "en";
    String COLUMN_DEF_NORM = "fr_norm";
}
