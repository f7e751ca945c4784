/*
 * Immutable holder pairing an int picture value with a title, both set in the constructor and read
 * through getters.
 */
package cn.galberex.module.main.entity;

public class RootItem {
    private int itemPic;
    private String  title;

    public int getItemPic() {
        return itemPic;
    }
    public String getTitle() {
        return title;
    }

    public RootItem(int itemPic, String title){
        this.itemPic = itemPic;
        this.title = title;
    }
}
