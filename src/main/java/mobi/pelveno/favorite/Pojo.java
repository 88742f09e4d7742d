/*
 * Holds one favorite product in memory and carries it to and from the Favorite table.
 * AddtoFavorite reads its eight string fields into the matching columns, getAllData and getFavRow
 * build one per row through the setters, and RemoveFav needs only its product post id. Plain
 * fields with no checks; strings left unset stay null.
 */
package mobi.pelveno.favorite;

public class Pojo {
    /**
     * Row key read from column 0 by getAllData and getFavRow; AddtoFavorite does not write it, so
     * a freshly built object keeps 0.
     */
    private int id;

    private String Catlist_Pro_PId,Catlist_Pro_CId,Catlist_Pro_Name,
            Catlist_Pro_Image,Catlist_Pro_Intro,Catlist_Pro_Material,
            Catlist_Pro_Procedure,Catlist_Pro_Conclusion;

    public Pojo(){

    }

    /**
     * Sets only the post id, which is all RemoveFav reads when it deletes every row with that
     * ppid; the other fields stay null.
     */
    public Pojo( String p) {
        this.Catlist_Pro_PId =p;
    }

    /**
     * Arguments follow the column order ppid, pcid, pname, pimage, pintro, pmate, pproce, pconcl.
     */
    public Pojo(String propid,String procid,String proname,String proimage,String prointro,
                String promate,String proproce,String proconclu){
        this.Catlist_Pro_PId=propid;
        this.Catlist_Pro_CId=procid;
        this.Catlist_Pro_Name=proname;
        this.Catlist_Pro_Image=proimage;
        this.Catlist_Pro_Intro=prointro;
        this.Catlist_Pro_Material=promate;
        this.Catlist_Pro_Procedure=proproce;
        this.Catlist_Pro_Conclusion=proconclu;
    }

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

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
}
