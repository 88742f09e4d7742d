/*
 * Starts the app in its host here, Robolectric, as Android would start it at its launcher,
 * Splash_Activity, with the web service stand-in serving stubs/data, and goes on as a user
 * would: the first category, its first project. It prints what each screen shows.
 * Run by the README's start command: mvn test -Dtest=StartApp
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import mobi.quarirex.sorgula.R;
import mobi.quarirex.sorgula.Splash_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer service = serveSample();
        try {
            Activity screen = Robolectric.buildActivity(Splash_Activity.class).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            System.out.println("Splash: " + ((TextView) content.getChildAt(0)).getText());
            ListActivity categories = (ListActivity) next();
            System.out.println("Categories: " + rows(categories));
            categories.getListView().performItemClick(null, 0, 0);
            ListActivity projects = (ListActivity) next();
            System.out.println("Projects: " + rows(projects));
            projects.getListView().performItemClick(null, 0, 0);
            Activity details = next();
            waitFor(() -> ((ImageView) details.findViewById(R.id.img_project)).getDrawable() != null);
            for (int id : new int[] {R.id.project_title, R.id.projectintro_text, R.id.projectmaterials_text,
                    R.id.projectprocedure_text, R.id.project_conclusion_text}) {
                System.out.println(details.getResources().getResourceEntryName(id) + ": "
                        + ((TextView) details.findViewById(id)).getText());
            }
            Drawable picture = ((ImageView) details.findViewById(R.id.img_project)).getDrawable();
            System.out.println("img_project: " + (picture == null ? "no picture"
                    : ((BitmapDrawable) picture).getBitmap().getWidth() + "x" + ((BitmapDrawable) picture).getBitmap().getHeight()));
        } finally {
            service.stop(0);
        }
    }

    /** Serves stubs/data on a free port and points the JVM's HTTP proxy at it. */
    public static HttpServer serveSample() throws IOException {
        HttpServer service = WebService.start(0, Paths.get("stubs/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.getAddress().getPort()));
        return service;
    }

    public interface Condition {
        boolean holds();
    }

    /** Runs the main looper until the condition holds, for 10 s at most. */
    public static void waitFor(Condition condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.holds(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the screen that the app started last, as Android would. */
    public static Activity next() throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Waits for the list screen's rows and returns their texts. */
    public static String rows(ListActivity screen) throws InterruptedException {
        waitFor(() -> screen.getListAdapter() != null);
        ListAdapter adapter = screen.getListAdapter();
        StringBuilder texts = new StringBuilder();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            texts.append(i > 0 ? ", " : "").append(adapter.getItem(i));
        }
        return texts.toString();
    }
}
