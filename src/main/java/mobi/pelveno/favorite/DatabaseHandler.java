package mobi.pelveno.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for the single Favorite table; every AddtoFavorite call inserts one new row, and nothing
 * is read back into memory except through the query methods below.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "AddtoFav";

    // Favorites table name
    private static final String TABLE_NAME = "Favorite";

    /**
     * INTEGER PRIMARY KEY makes SQLite assign this value on insert, which is why AddtoFavorite
     * never puts it.
     */
    private static final String KEY_ID = "id";


    private static final String KEY_PPID = "ppid";//PRODUCT POST ID
    private static final String KEY_PCID = "pcid";//PRODUCT CATEGORY ID
    private static final String KEY_PNAME = "pname";//PRODUCT NAME
    private static final String KEY_PIMAGE = "pimage";//PRODUCT IMAGE
    private static final String KEY_PINTRO = "pintro";//PROUCT INTRODUCTION
    private static final String KEY_PMATE = "pmate";//PRODUCT MATERIAL USED
    private static final String KEY_PPROCE = "pproce";//PRODUCT PROCEDURE
    private static final String KEY_PCONCL = "pconcl";//PRODUCT CONCLUSION


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order here fixes the cursor indexes 0 to 8 read in getAllData and getFavRow;
        // adding or reordering a column means updating both readers.
        String CREATE_FAVORITE_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_PPID + " TEXT,"
                + KEY_PCID + " TEXT," + KEY_PNAME + " TEXT,"
                + KEY_PIMAGE + " TEXT," + KEY_PINTRO + " TEXT," + KEY_PMATE + " TEXT," + KEY_PPROCE + " TEXT," + KEY_PCONCL + " TEXT"+ ")";
        db.execSQL(CREATE_FAVORITE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }

    /**
     * There is no check on ppid, so saving the same product twice stores two rows. getFavRow then
     * returns both, and RemoveFav deletes both.
     */
    public void AddtoFavorite(Pojo pj) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_PPID, pj.getCatlist_Pro_PId());//PRODUCT POST ID
        values.put(KEY_PCID, pj.getCatlist_Pro_CId());//PRODUCT CATEGORY ID
        values.put(KEY_PNAME, pj.getCatlist_Pro_Name());//PRODUCT NAME
        values.put(KEY_PIMAGE, pj.getCatlist_Pro_Image());//PRODUCT IMAGE
        values.put(KEY_PINTRO, pj.getCatlist_Pro_Intro());//PROUCT INTRODUCTION
        values.put(KEY_PMATE, pj.getCatlist_Pro_Material());//PRODUCT MATERIAL USED
        values.put(KEY_PPROCE, pj.getCatlist_Pro_Procedure());//PRODUCT PROCEDURE
        values.put(KEY_PCONCL, pj.getCatlist_Pro_Conclusion());//PRODUCT CONCLUSION

        // Inserting Row
        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    // Getting All Favorites
    public List<Pojo> getAllData() {
        List<Pojo> dataList = new ArrayList<Pojo>();
        // SELECT * FROM tableName
        String selectQuery = "SELECT  * FROM " + TABLE_NAME ;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Pojo favorite = new Pojo();
                // The integer key comes back as text and is parsed, so a row with id 7 yields "7"
                // and then 7.
                favorite.setId(Integer.parseInt(cursor.getString(0)));
                favorite.setCatlist_Pro_PId(cursor.getString(1));//PRODUCT POST ID
                favorite.setCatlist_Pro_CId(cursor.getString(2));//PRODUCT CATEGORY ID
                favorite.setCatlist_Pro_Name(cursor.getString(3));//PRODUCT NAME
                favorite.setCatlist_Pro_Image(cursor.getString(4));//PRODUCT IMAGE
                favorite.setCatlist_Pro_Intro(cursor.getString(5));//PROUCT INTRODUCTION
                favorite.setCatlist_Pro_Material(cursor.getString(6));//PRODUCT MATERIAL USED
                favorite.setCatlist_Pro_Procedure(cursor.getString(7));//PRODUCT PROCEDURE
                favorite.setCatlist_Pro_Conclusion(cursor.getString(8));//PRODUCT CONCLUSION
                // Adding favorite to list
                dataList.add(favorite);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return favorite list
        return dataList;
    }



    // Getting the favorites with the given product post id
    public List<Pojo> getFavRow(String id) {
        List<Pojo> dataList = new ArrayList<Pojo>();
        // SELECT * FROM tableName WHERE ppid=?
        String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE ppid=?";

        SQLiteDatabase db = this.getWritableDatabase();
        // a null id matches no row
        if (id == null) {
            return dataList;
        }
        // The id is bound as an argument, so it is matched against ppid as text with no quoting
        // needed.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{id});

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Pojo favorite = new Pojo();
                favorite.setId(Integer.parseInt(cursor.getString(0)));
                favorite.setCatlist_Pro_PId(cursor.getString(1));//PRODUCT POST ID
                favorite.setCatlist_Pro_CId(cursor.getString(2));//PRODUCT CATEGORY ID
                favorite.setCatlist_Pro_Name(cursor.getString(3));//PRODUCT NAME
                favorite.setCatlist_Pro_Image(cursor.getString(4));//PRODUCT IMAGE
                favorite.setCatlist_Pro_Intro(cursor.getString(5));//PROUCT INTRODUCTION
                favorite.setCatlist_Pro_Material(cursor.getString(6));//PRODUCT MATERIAL USED
                favorite.setCatlist_Pro_Procedure(cursor.getString(7));//PRODUCT PROCEDURE
                favorite.setCatlist_Pro_Conclusion(cursor.getString(8));//PRODUCT CONCLUSION
                // Adding favorite to list
                dataList.add(favorite);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return favorite list
        return dataList;
    }

    // Deleting favorite by product post id
    public void RemoveFav(Pojo favorite) {
        SQLiteDatabase db = this.getWritableDatabase();
        // This matches on ppid alone, so it removes every row for that product. A null ppid
        // becomes the text "null" through String.valueOf and matches only that literal text.
        db.delete(TABLE_NAME, KEY_PPID + " = ?",
                new String[]{String.valueOf(favorite.getCatlist_Pro_PId())});
        db.close();
    }

    /**
     * Process-wide single holder for one writable connection, tracked by isDbClosed.
     */
    public enum DatabaseManager {
        INSTANCE;
        private SQLiteDatabase db;
        DatabaseHandler dbHelper;
        private boolean isDbClosed = true;

        /**
         * Every call replaces dbHelper, but a connection is opened only while isDbClosed is true.
         * Repeated calls keep the first db.
         */
        public void init(Context context) {
            dbHelper = new DatabaseHandler(context);
            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }
        }

        public boolean isDatabaseClosed() {
            return isDbClosed;
        }

        /**
         * The flag is set before closing, so a second call does nothing. If db is still null, the
         * flag stays false.
         */
        public void closeDatabase() {
            if (!isDbClosed) {
                if (db != null) {
                    isDbClosed = true;
                    db.close();
                    dbHelper.close();
                }

            }
        }
    }
}
