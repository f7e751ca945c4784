// Stand-in for recyclerview-swipe's SwipeMenuAdapter: puts each row's content view in a horizontal row with the
// menu items the list's SwipeMenuCreator adds (left items before it, right items after it); tapping an item calls
// the list's OnSwipeMenuItemClickListener with the row's adapter position, the item's index and its side.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (!(parent instanceof SwipeMenuRecyclerView) || ((SwipeMenuRecyclerView) parent).menuCreator == null) {
            return onCompatCreateViewHolder(content, viewType);
        }
        final SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
        SwipeMenu left = new SwipeMenu(SwipeMenuRecyclerView.LEFT_DIRECTION);
        SwipeMenu right = new SwipeMenu(SwipeMenuRecyclerView.RIGHT_DIRECTION);
        list.menuCreator.onCreateMenu(left, right, viewType);

        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        final RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        addMenu(row, left, list, holder);
        // Unlike the library, which keeps the menus hidden until the row is swiped, both menus
        // here sit visible beside the content. The content gets zero width and weight 1, so it
        // fills whatever width the menu items leave.
        row.addView(content, new LinearLayout.LayoutParams(0, height, 1f));
        addMenu(row, right, list, holder);
        VH vh = onCompatCreateViewHolder(row, viewType);
        holder[0] = vh;
        return vh;
    }

    private static void addMenu(LinearLayout row, final SwipeMenu menu, final SwipeMenuRecyclerView list,
                                final RecyclerView.ViewHolder[] holder) {
        for (int i = 0; i < menu.items.size(); i++) {
            final int menuPosition = i;
            View item = menu.items.get(i).createView(row.getContext());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (list.menuItemClickListener != null) {
                        list.menuItemClickListener.onItemClick(list, holder[0].getAdapterPosition(), menuPosition, menu.direction);
                    }
                }
            });
            row.addView(item);
        }
    }
}
