package mobi.quarirex.sorgula;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import mobi.pelveno.item.Item_CategoryMain;

public class CategoryMain_Activity extends ListActivity {

    // The app's web service; project images lie in its images/ folder
    static final String SERVICE_URL = "http://projects.example/science_fair_webservice/";

    ArrayList<Item_CategoryMain> arrayOfCategories = new ArrayList<Item_CategoryMain>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        fillList(this, SERVICE_URL + "categories", object -> {
            Item_CategoryMain item = new Item_CategoryMain();
            item.setCategoryId(object.getInt("id"));
            item.setCategoryName(object.getString("name"));
            item.setImageurl(object.getString("image"));
            arrayOfCategories.add(item);
            return item.getCategoryName();
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), CategoryList_Activity.class);
        intent.putExtra("CATEGORY_ID", arrayOfCategories.get(position).getCategoryId());
        startActivity(intent);
    }

    /** Keeps one object of the web service's JSON array as an item of a list screen; gives its name. */
    interface Row {
        String read(JSONObject object) throws JSONException;
    }

    /*
     * Downloads url off the main thread, reads each object of its JSON array as a row and shows
     * their names on the main thread; when the service can't be reached, a Toast says so.
     */
    static void fillList(final ListActivity screen, final String url, final Row row) {
        new Thread(() -> {
            try {
                JSONArray array = new JSONArray(readUrl(url));
                final List<String> names = new ArrayList<String>();
                for (int i = 0; i < array.length(); i++) {
                    names.add(row.read(array.getJSONObject(i)));
                }
                screen.runOnUiThread(() -> screen.setListAdapter(new ArrayAdapter<String>(screen,
                        android.R.layout.simple_list_item_1, names)));
            } catch (IOException | JSONException e) {
                screen.runOnUiThread(() -> Toast.makeText(screen.getApplicationContext(),
                        "Sunucuya ba\u011flan\u0131lamad\u0131", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    static String readUrl(String url) throws IOException {
        try (InputStream in = new URL(url).openStream();
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }
}
