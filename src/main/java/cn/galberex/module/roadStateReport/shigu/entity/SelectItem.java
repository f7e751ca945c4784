package cn.galberex.module.roadStateReport.shigu.entity;

/**
 * A titled option that can be marked as the selected one.
 */
public class SelectItem {

    private String title;
    private boolean selected;

    /**
     * The title is fixed after construction; only the selected mark can change.
     */
    public SelectItem(String title, boolean selected) {
        this.title = title;
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Nothing here clears other items, so callers keep a single selection themselves if one is
     * wanted.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
