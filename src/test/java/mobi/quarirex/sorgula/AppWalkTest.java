/*
 * Walks the app from the splash screen through the category and project lists to the details
 * screen, against sample data served by StartApp. It also checks the categories screen when no
 * server answers. StartApp.next builds whichever activity was started last, and StartApp.rows
 * waits for the list adapter that the background download sets.
 */
package mobi.quarirex.sorgula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public class AppWalkTest {

    @Test
    public void splashLeadsThroughACategoryAndItsProjectsToTheDetails() throws Exception {
        HttpServer service = StartApp.serveSample();
        try {
            Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            Activity categories = StartApp.next();
            assertTrue(categories instanceof CategoryMain_Activity);
            // isFinishing may turn true only after the main looper runs, so the test waits for it
            // before asserting.
            StartApp.waitFor(splash::isFinishing);
            assertTrue(splash.isFinishing());
            assertEquals("Fizik, Kimya, Biyoloji", StartApp.rows((ListActivity) categories));

            ((ListActivity) categories).getListView().performItemClick(null, 1, 1);
            ListActivity projects = (ListActivity) StartApp.next();
            assertEquals("Yanardağ Modeli, Kristal Yetiştirme", StartApp.rows(projects));

            projects.getListView().performItemClick(null, 1, 1);
            Activity details = StartApp.next();
            Intent extras = details.getIntent();
            // POSITION travels as a String, and the empty materials column arrives as an empty
            // string, not null.
            assertEquals("1", extras.getStringExtra("POSITION"));
            assertEquals("202", extras.getStringExtra("CATEGORY_ITEM_PID"));
            assertEquals("2", extras.getStringExtra("CATEGORY_ITEM_PCID"));
            assertEquals("Kristal Yetiştirme", extras.getStringExtra("CATEGORY_ITEM_PNAME"));
            assertEquals("kristal.png", extras.getStringExtra("CATEGORY_ITEM_PIMAGE"));
            assertEquals("<p>Tuzlu sudan kristal büyütülür.</p>", extras.getStringExtra("CATEGORY_ITEM_PINTRO"));
            assertEquals("", extras.getStringExtra("CATEGORY_ITEM_PMATE"));
            assertEquals("Doygun tuzlu suyu bir hafta bekletin.", extras.getStringExtra("CATEGORY_ITEM_PPROCE"));
            assertEquals("Su buharlaşınca tuz kristalleşir.", extras.getStringExtra("CATEGORY_ITEM_PCON"));
            assertEquals("Kristal Yetiştirme", text(details, R.id.project_title));
        } finally {
            service.stop(0);
        }
    }

    @Test
    public void categoriesSayWhenTheServiceCannotBeReached() throws Exception {
        int closedPort;
        // Opening and closing a socket on port 0 yields a port that nothing listens on any more.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The proxy then refuses every HTTP request, so fillList catches an IOException and shows
        // its toast. These properties stay set until serveSample points them elsewhere.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        CategoryMain_Activity screen = Robolectric.buildActivity(CategoryMain_Activity.class).setup().get();
        StartApp.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Sunucuya bağlanılamadı", ShadowToast.getTextOfLatestToast());
        // The failed download sets no adapter and leaves the screen open.
        assertNull(screen.getListAdapter());
        assertFalse(screen.isFinishing());
    }

    /**
     * Reads the text of a TextView by id; ProjectDetailsTest uses it too.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
