/*
 * Exercises FavoriteDao against the database that Appl builds. Inserting the same package twice
 * leaves one row, delete removes it by package name, and getItem returns null for a name with no
 * row.
 */
package com.quameza.cleaner.fire.game.database;

import com.quameza.cleaner.fire.game.Appl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDaoTest {

    @Test
    public void insertReplacesDeleteRemovesUnknownIsNull() {
        FavoriteDao dao = Appl.getInstance().getDatabase().getFavoriteDao();
        dao.insert(new App("com.example.game"));
        // The second insert with the same key must replace the row rather than throw.
        dao.insert(new App("com.example.game"));
        assertEquals(1, dao.getAll().size());
        assertEquals("com.example.game", dao.getItem("com.example.game").getPackageName());

        dao.delete(new App("com.example.game"));
        assertNull(dao.getItem("com.example.game"));
        assertEquals(0, dao.getAll().size());
        assertNull(dao.getItem("com.example.unknown"));
    }
}
