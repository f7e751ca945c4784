package cn.galberex.module.main.adapter;

import android.content.Context;

import cn.galberex.module.main.entity.RootItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The home grid: RootAdapter's tiles over ItemIcn entries, with a list that can be swapped.
 */
public class MainFucAdapter extends RootAdapter {
    private final List<RootItem> items;

    public MainFucAdapter(Context context, List<ItemIcn> list) {
        // The tiles are copied into one ArrayList of RootItem. RootAdapter gets this list, and
        // setList later refills it.
        this(context, new ArrayList<RootItem>(list));
    }

    private MainFucAdapter(Context context, ArrayList<RootItem> items) {
        super(context, items);
        this.items = items;
    }

    /**
     * The old tiles are dropped, then the new ones are shown in the order given.
     */
    public void setList(List<ItemIcn> list) {
        // Changes the same list object that went to RootAdapter's constructor, instead of building
        // a new list.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
}
