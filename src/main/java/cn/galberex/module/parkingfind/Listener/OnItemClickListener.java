package cn.galberex.module.parkingfind.Listener;

/**
 * Row click callback of the swipe-menu lists; position is the adapter position.
 */
public interface OnItemClickListener {
    /**
     * Can be RecyclerView.NO_POSITION (-1) when the clicked row is already leaving the list.
     */
    void onItemClick(int position);
}
