// Stand-in for recyclerview-swipe's Closeable: what an item-click listener is handed to close the open menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
