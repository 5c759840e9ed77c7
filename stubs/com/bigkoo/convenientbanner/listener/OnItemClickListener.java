// Stand-in for ConvenientBanner (com.bigkoo, not served here): a click on a page.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
