/*
 * Shows a full-screen, swipeable pager of images whose URLs come from the Intent, starting at a
 * given index. Tapping the back button, a page or the image itself closes the activity. onCreate
 * reads the extras into list and position. setOthers then completes the list, binds each string to
 * a NetworkImageHolderView page and sets the starting page.
 */
package com.pridatec.mclibrary.activity;

import android.os.Bundle;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.pridatec.mclibrary.R;
import com.pridatec.mclibrary.app.McApp;
import com.pridatec.mclibrary.basic.McBaseActivity;
import com.pridatec.mclibrary.utils.currency.EmptyUtil;
import com.pridatec.mclibrary.utils.function.StatusbarUtil;
import com.pridatec.mclibrary.views.PinchImageView;

import java.util.ArrayList;

public class BigImageActivity extends McBaseActivity {

    ConvenientBanner convenientBanner;

    private ArrayList<String> list;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusbarUtil.setBgColor(this, R.color.black);
        setContentView(R.layout.activity_big_image);
        // The list extra may be absent; setOthers replaces a null list with an empty one.
        list = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("position", 0);
        convenientBanner = findView(R.id.convenientBanner);
        findView(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setOthers();
    }

    public void setOthers() {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A single image extra, if non-empty, is appended after the list, so it becomes the last
        // page; with no list extra it is the only page.
        String imageUrl = getIntent().getStringExtra("image");
        if (!EmptyUtil.isEmpty(imageUrl)) {
            list.add(imageUrl);
        }
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new NetworkImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.layout_pinch_image;
            }
        }, list);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                finish();
            }
        });
        // Dot indicators appear only when there are at least two pages.
        if (list.size() > 1) {
            convenientBanner.setPageIndicator(new int[]{R.drawable.bg_oval_gray_eeeeee, R.drawable.bg_oval_color_primary});
            convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        }
        convenientBanner.setCanLoop(false);
        // position indexes the final list: with three URLs, position 2 opens on the third one, and
        // the default 0 opens the first.
        convenientBanner.setFirstItemPos(position);
    }

    /**
     * 可缩放的大图页面，点击关闭
     */
    class NetworkImageHolderView extends Holder<String> {
        /**
         * Assigned in initView and filled with the page's URL in updateUI.
         */
        private PinchImageView imageView;

        public NetworkImageHolderView(View itemView) {
            super(itemView);

        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.pinch_image);
            imageView.setOnClickListener(v -> {
                finish();
            });
        }

        @Override
        public void updateUI(String data) {
            McApp.setImage(imageView.getContext(), data, imageView);
        }
    }
}
