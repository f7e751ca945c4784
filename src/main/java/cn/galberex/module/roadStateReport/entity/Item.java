/*
 * Holds an int picture value and a title, both fixed at construction and read back only through
 * getters.
 */
package cn.galberex.module.roadStateReport.entity;

public class Item {
    private int bGPic ;
    private String title;

    public Item(int bGPic, String title) {
        this.bGPic = bGPic;
        this.title = title;
    }

    public int getbGPic() {
        return bGPic;
    }
    public String getTitle() {
        return title;
    }
}
