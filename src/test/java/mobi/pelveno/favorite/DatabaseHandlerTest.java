/*
 * Checks the favourites database through DatabaseHandler and its DatabaseManager under
 * Robolectric. One test adds, reads, removes and wipes rows; the other opens and closes the shared
 * manager twice each.
 */
package mobi.pelveno.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesReadsAndRemovesFavouritesByProjectId() {
        DatabaseHandler db = new DatabaseHandler(context);
        db.AddtoFavorite(new Pojo("1", "2", "name", "image", "intro", "materials", "procedure", "conclusion"));
        // The same project is added twice, and both rows are kept, as the count of 3 and the two
        // rows from getFavRow("1") confirm.
        db.AddtoFavorite(new Pojo("1", "2", "name", "image", "intro", "materials", "procedure", "conclusion"));
        db.AddtoFavorite(new Pojo("9", "2", "other", "", "", "", "", ""));

        List<Pojo> all = db.getAllData();
        assertEquals(3, all.size());
        Pojo first = all.get(0);
        // Row ids start at 1, and this first row is the first one added.
        assertEquals(1, first.getId());
        assertEquals("1", first.getCatlist_Pro_PId());
        assertEquals("2", first.getCatlist_Pro_CId());
        assertEquals("name", first.getCatlist_Pro_Name());
        assertEquals("image", first.getCatlist_Pro_Image());
        assertEquals("intro", first.getCatlist_Pro_Intro());
        assertEquals("materials", first.getCatlist_Pro_Material());
        assertEquals("procedure", first.getCatlist_Pro_Procedure());
        assertEquals("conclusion", first.getCatlist_Pro_Conclusion());
        assertEquals(2, db.getFavRow("1").size());
        assertTrue(db.getFavRow(null).isEmpty());

        // A Pojo holding only the project id is enough to remove by. Both rows with id "1" go,
        // while the row for "9" stays.
        db.RemoveFav(new Pojo("1"));
        assertTrue(db.getFavRow("1").isEmpty());
        assertEquals("other", db.getFavRow("9").get(0).getCatlist_Pro_Name());

        // An upgrade from version 1 to 2 leaves no favourites behind.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.getAllData().isEmpty());
        // Fails if Robolectric recorded a cursor that was never closed.
        assertFalse(ShadowCloseGuard.getErrors().toString().contains("Cursor"));
    }

    @Test
    public void databaseManagerOpensOnceAndClosesOnce() {
        DatabaseHandler.DatabaseManager manager = DatabaseHandler.DatabaseManager.INSTANCE;
        // INSTANCE is shared, so this expects nothing earlier in the run to have left it open.
        assertTrue(manager.isDatabaseClosed());
        manager.init(context);
        manager.init(context);
        assertFalse(manager.isDatabaseClosed());
        manager.closeDatabase();
        assertTrue(manager.isDatabaseClosed());
        // A second close on a closed manager must not throw, and it stays closed.
        manager.closeDatabase();
        assertTrue(manager.isDatabaseClosed());
    }
}
