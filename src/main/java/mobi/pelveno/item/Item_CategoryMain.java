/*
 * Holds one category with a numeric id, a name and an image address; the id is an int that reads 0
 * when never set, and the two strings read null.
 */
package mobi.pelveno.item;

public class Item_CategoryMain {
    private int CategoryId;
    private String CategoryName;
    private String ImageUrl;

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryname) {
        this.CategoryName = categoryname;
    }

    public int getCategoryId() {
        return CategoryId;
    }
    public void setCategoryId(int categoryid) {
        this.CategoryId = categoryid;
    }


    public String getImageurl() {
        return ImageUrl;
    }
    public void setImageurl(String imageurl) {
        this.ImageUrl = imageurl;
    }

}
