/*
 * Holds one product or category entry as strings, with getters and setters and no checks, so every
 * field starts null. Its first eight fields share names and types with those in Pojo, so a caller
 * can copy them across one by one before AddtoFavorite stores them. The status field and the three
 * category fields have no column in the Favorite table.
 */
package mobi.pelveno.item;

public class Item_CategoryList {
    /**
     * Catlist_Pro_CId here is a separate field from Catlist_Pro_C_Id below; each has its own
     * accessors, and setting one leaves the other unchanged.
     */
    private String Catlist_Pro_PId,Catlist_Pro_CId,Catlist_Pro_Name,
            Catlist_Pro_Image,Catlist_Pro_Intro,Catlist_Pro_Material,
            Catlist_Pro_Procedure,Catlist_Pro_Conclusion,Catlist_Pro_Status;


    /**
     * Category id, name and image kept as strings, unlike Item_CategoryMain, which keeps its
     * category id as an int.
     */
    private String Catlist_Pro_C_Id, Catlist_Pro_Cate_Name,Catlist_Pro_Cate_Image;

    public String getCatlist_Pro_PId() {
        return Catlist_Pro_PId;
    }

    public void setCatlist_Pro_PId(String catlist_Pro_PId) {
        Catlist_Pro_PId = catlist_Pro_PId;
    }

    public String getCatlist_Pro_CId() {
        return Catlist_Pro_CId;
    }

    public void setCatlist_Pro_CId(String catlist_Pro_CId) {
        Catlist_Pro_CId = catlist_Pro_CId;
    }

    public String getCatlist_Pro_Name() {
        return Catlist_Pro_Name;
    }

    public void setCatlist_Pro_Name(String catlist_Pro_Name) {
        Catlist_Pro_Name = catlist_Pro_Name;
    }

    public String getCatlist_Pro_Image() {
        return Catlist_Pro_Image;
    }

    public void setCatlist_Pro_Image(String catlist_Pro_Image) {
        Catlist_Pro_Image = catlist_Pro_Image;
    }

    public String getCatlist_Pro_Intro() {
        return Catlist_Pro_Intro;
    }

    public void setCatlist_Pro_Intro(String catlist_Pro_Intro) {
        Catlist_Pro_Intro = catlist_Pro_Intro;
    }

    public String getCatlist_Pro_Material() {
        return Catlist_Pro_Material;
    }

    public void setCatlist_Pro_Material(String catlist_Pro_Material) {
        Catlist_Pro_Material = catlist_Pro_Material;
    }

    public String getCatlist_Pro_Procedure() {
        return Catlist_Pro_Procedure;
    }

    public void setCatlist_Pro_Procedure(String catlist_Pro_Procedure) {
        Catlist_Pro_Procedure = catlist_Pro_Procedure;
    }

    public String getCatlist_Pro_Conclusion() {
        return Catlist_Pro_Conclusion;
    }

    public void setCatlist_Pro_Conclusion(String catlist_Pro_Conclusion) {
        Catlist_Pro_Conclusion = catlist_Pro_Conclusion;
    }

    /**
     * Status is held only here; copying this item into a Pojo drops it, so it is not saved with a
     * favorite.
     */
    public String getCatlist_Pro_Status() {
        return Catlist_Pro_Status;
    }

    public void setCatlist_Pro_Status(String catlist_Pro_Status) {
        Catlist_Pro_Status = catlist_Pro_Status;
    }

    public String getCatlist_Pro_C_Id() {
        return Catlist_Pro_C_Id;
    }

    public void setCatlist_Pro_C_Id(String catlist_Pro_C_Id) {
        Catlist_Pro_C_Id = catlist_Pro_C_Id;
    }

    public String getCatlist_Pro_Cate_Name() {
        return Catlist_Pro_Cate_Name;
    }

    public void setCatlist_Pro_Cate_Name(String catlist_Pro_Cate_Name) {
        Catlist_Pro_Cate_Name = catlist_Pro_Cate_Name;
    }

    public String getCatlist_Pro_Cate_Image() {
        return Catlist_Pro_Cate_Image;
    }

    public void setCatlist_Pro_Cate_Image(String catlist_Pro_Cate_Image) {
        Catlist_Pro_Cate_Image = catlist_Pro_Cate_Image;
    }
}
