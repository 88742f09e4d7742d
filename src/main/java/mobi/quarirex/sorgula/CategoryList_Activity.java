/*
 * Shows the projects of one category as a list of names and opens the details screen for the
 * tapped one. onCreate hands a row reader to CategoryMain_Activity.fillList, which downloads the
 * category's JSON array off the main thread. The reader stores each full item in arrayOfProjects
 * and returns its name for the row. onListItemClick copies the stored item's fields into the
 * extras of the details intent.
 */
package mobi.quarirex.sorgula;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import java.util.ArrayList;

import mobi.pelveno.item.Item_CategoryList;

public class CategoryList_Activity extends ListActivity {

    /**
     * Filled in the same order as the names in the list, so a row's position is its index here; it
     * stays empty if the download fails.
     */
    ArrayList<Item_CategoryList> arrayOfProjects = new ArrayList<Item_CategoryList>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // A missing extra gives 0, so the request becomes projects?cat_id=0.
        int categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        CategoryMain_Activity.fillList(this, CategoryMain_Activity.SERVICE_URL + "projects?cat_id=" + categoryId, object -> {
            Item_CategoryList item = new Item_CategoryList();
            item.setCatlist_Pro_PId(object.getString("pid"));
            item.setCatlist_Pro_CId(object.getString("cat_id"));
            item.setCatlist_Pro_Name(object.getString("name"));
            item.setCatlist_Pro_Image(object.getString("image"));
            item.setCatlist_Pro_Intro(object.getString("intro"));
            item.setCatlist_Pro_Material(object.getString("materials"));
            item.setCatlist_Pro_Procedure(object.getString("procedure"));
            item.setCatlist_Pro_Conclusion(object.getString("conclusion"));
            arrayOfProjects.add(item);
            return item.getCatlist_Pro_Name();
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Item_CategoryList item = arrayOfProjects.get(position);
        Intent intent = new Intent(getApplicationContext(), ProjectDetails_Activity.class);
        // Sent as a String, so position 1 arrives as "1".
        intent.putExtra("POSITION", String.valueOf(position));
        intent.putExtra("CATEGORY_ITEM_PID", item.getCatlist_Pro_PId());
        intent.putExtra("CATEGORY_ITEM_PCID", item.getCatlist_Pro_CId());
        intent.putExtra("CATEGORY_ITEM_PNAME", item.getCatlist_Pro_Name());
        intent.putExtra("CATEGORY_ITEM_PIMAGE", item.getCatlist_Pro_Image());
        intent.putExtra("CATEGORY_ITEM_PINTRO", item.getCatlist_Pro_Intro());
        intent.putExtra("CATEGORY_ITEM_PMATE", item.getCatlist_Pro_Material());
        intent.putExtra("CATEGORY_ITEM_PPROCE", item.getCatlist_Pro_Procedure());
        intent.putExtra("CATEGORY_ITEM_PCON", item.getCatlist_Pro_Conclusion());
        startActivity(intent);
    }
}
