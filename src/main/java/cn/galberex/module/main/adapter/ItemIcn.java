package cn.galberex.module.main.adapter;

import cn.galberex.module.main.entity.RootItem;

/**
 * A home-grid tile: a RootItem (icon, title) with the id that picks the tile's action.
 */
public class ItemIcn extends RootItem {
    private int id;

    /**
     * Nothing here checks that id is unique. Tiles with the same id share an action.
     */
    public ItemIcn(int id, int iconRes, String title) {
        super(iconRes, title);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
