// Stand-in for ConvenientBanner (com.bigkoo, not served here): makes the holder of each page.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
