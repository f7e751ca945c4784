package cn.galberex.module.roadStateReport.shigu.entity;

/**
 * A report type option with its selected mark.
 */
public class SelectTypeItem {

    /**
     * Both fields are written directly by callers. Nothing here keeps only one option selected.
     */
    public String typeNote;
    public boolean isSelected;

    public SelectTypeItem(String typeNote, boolean isSelected) {
        this.typeNote = typeNote;
        this.isSelected = isSelected;
    }
}
