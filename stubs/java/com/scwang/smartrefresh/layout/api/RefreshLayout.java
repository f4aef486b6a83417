/* Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh.layout), not served by any registry here. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
