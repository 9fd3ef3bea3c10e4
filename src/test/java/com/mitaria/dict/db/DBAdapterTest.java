/*
 * Checks that close closes the database open opened, reading the adapter's db field from the same
 * package; the folder is created first because the database lives there.
 */
package com.mitaria.dict.db;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    @Test
    public void closeClosesTheDatabaseThatOpenOpened() {
        new File(DBConstants.DB_BASEPATH).mkdirs();
        DBAdapter adapter = new DBAdapter(RuntimeEnvironment.getApplication()).open();
        adapter.close();
        assertFalse(adapter.db.isOpen());
    }
}
