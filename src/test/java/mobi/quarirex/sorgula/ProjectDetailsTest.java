/*
 * Checks ProjectDetails_Activity with a project handed over in the same intent extras that
 * CategoryList_Activity sends. It covers the texts the screen shows, the materials view, the
 * favourite toggle with its database row and icon, sharing, the back icon and the picture fetched
 * by image name. open builds and starts the screen, with only materials and image varying between
 * calls. icon reads which drawable resource the favourite icon was made from.
 */
package mobi.quarirex.sorgula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import mobi.pelveno.favorite.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {

    /**
     * The project id is fixed at "7", so every screen opened here refers to the same favourite
     * row.
     */
    static ProjectDetails_Activity open(String materials, String image) {
        Intent project = new Intent(RuntimeEnvironment.getApplication(), ProjectDetails_Activity.class)
                .putExtra("POSITION", "0")
                .putExtra("CATEGORY_ITEM_PID", "7")
                .putExtra("CATEGORY_ITEM_PCID", "3")
                .putExtra("CATEGORY_ITEM_PNAME", "Su Filtresi")
                .putExtra("CATEGORY_ITEM_PIMAGE", image)
                .putExtra("CATEGORY_ITEM_PINTRO", "<p>Kirli <b>su</b></p>")
                .putExtra("CATEGORY_ITEM_PMATE", materials)
                .putExtra("CATEGORY_ITEM_PPROCE", "Kumdan geçirin.")
                .putExtra("CATEGORY_ITEM_PCON", "Su berraklaşır.");
        return Robolectric.buildActivity(ProjectDetails_Activity.class, project).setup().get();
    }

    static int icon(ProjectDetails_Activity screen) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which lets the
        // test tell fav from fav_hover.
        return shadowOf(((ImageView) screen.findViewById(R.id.img_projectfavo)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheProjectAndHidesTheMaterialsViewWhenThereAreNone() {
        ProjectDetails_Activity screen = open("<ul><li>Kum</li></ul>", "yok.png");
        assertEquals("Su Filtresi", AppWalkTest.text(screen, R.id.project_title));
        // The intro is shown as rendered HTML, so its tags drop out, and trim removes any
        // whitespace that rendering adds around it.
        assertEquals("Kirli su", AppWalkTest.text(screen, R.id.projectintro_text).trim());
        // The materials TextView holds the raw markup, tags included.
        assertEquals("<ul><li>Kum</li></ul>", AppWalkTest.text(screen, R.id.projectmaterials_text));
        assertEquals("Kumdan geçirin.", AppWalkTest.text(screen, R.id.projectprocedure_text));
        assertEquals("Su berraklaşır.", AppWalkTest.text(screen, R.id.project_conclusion_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.webViewIframe).getVisibility());

        // With empty materials, the webViewIframe view is hidden.
        assertEquals(View.GONE, open("", "yok.png").findViewById(R.id.webViewIframe).getVisibility());
    }

    @Test
    public void favouriteTapStoresTheProjectAndASecondTapRemovesIt() {
        ProjectDetails_Activity screen = open("", "yok.png");
        // Built on the screen's context, so it reads the same database that the screen writes.
        DatabaseHandler db = new DatabaseHandler(screen);
        assertEquals(R.drawable.fav, icon(screen));

        screen.findViewById(R.id.img_projectfavo).performClick();
        assertEquals("Favorilerime Ekle", ShadowToast.getTextOfLatestToast());
        assertEquals("Su Filtresi", db.getFavRow("7").get(0).getCatlist_Pro_Name());
        assertEquals(R.drawable.fav_hover, icon(screen));
        // A freshly opened screen for project "7" already shows fav_hover, so the icon is chosen
        // from the stored favourite when the screen starts.
        assertEquals(R.drawable.fav_hover, icon(open("", "yok.png")));

        screen.findViewById(R.id.img_projectfavo).performClick();
        assertEquals("Favorilerimden Kaldırıldı", ShadowToast.getTextOfLatestToast());
        assertTrue(db.getFavRow("7").isEmpty());
        assertEquals(R.drawable.fav, icon(screen));
    }

    @Test
    public void shareSendsTheProjectAsTextWithTheStoreLink() {
        ProjectDetails_Activity screen = open("", "yok.png");
        screen.findViewById(R.id.img_share).performClick();
        Intent sent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Title: Su Filtresi"));
        // The share text ends with the store link for the app's package id.
        assertTrue(text.endsWith("details?id=mobi.quarirex.sorgula"));
    }

    @Test
    public void backIconLeavesTheScreen() {
        ProjectDetails_Activity screen = open("", "yok.png");
        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void showsThePictureFromTheServiceAndKeepsNoneWhenItIsMissing() throws Exception {
        HttpServer service = StartApp.serveSample();
        try {
            ProjectDetails_Activity screen = open("", "limon_pili.png");
            ImageView picture = screen.findViewById(R.id.img_project);
            // The picture comes from a background download that posts to the main looper, so the
            // test runs the looper until it appears. The served file is 64 by 40 pixels.
            StartApp.waitFor(() -> picture.getDrawable() != null);
            Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
            assertEquals(64, bitmap.getWidth());
            assertEquals(40, bitmap.getHeight());

            ProjectDetails_Activity missing = open("", "yok.png");
            // yok.png gets a 404, so the download fails. The sleep and one idle give any posted
            // update a chance to land before the check that none did.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(((ImageView) missing.findViewById(R.id.img_project)).getDrawable());
            // A failed picture leaves the view empty and the screen open.
            assertFalse(missing.isFinishing());
        } finally {
            service.stop(0);
        }
    }
}
