// Stand-in for ConvenientBanner's OnItemClickListener: told the position of the tapped banner page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
