/*
 * Shows plain strings as rows, each with a divider view, and can give the first row a different
 * text color.
 */
package com.pridatec.mclibrary.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.R;

import java.util.List;

public class BottomSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Boolean drawColor = false;

    public BottomSelectAdapter(List<String> list) {
        super(R.layout.recy_bottom_select, list);
    }

    public void setDrawColor(Boolean drawColor) {
        this.drawColor = drawColor;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        // Passes true for every row except the last; with three items, rows 0 and 1 pass true and
        // row 2 passes false.
        helper.setGone(R.id.view_line, helper.getLayoutPosition() != mData.size() - 1);
        // drawColor only affects row 0; every other row, and row 0 when the flag is off, gets the
        // default text color.
        if (drawColor && helper.getLayoutPosition() == 0) {
            helper.setTextColor(R.id.tv_content, Color.parseColor("#DC2826"));
        } else {
            helper.setTextColor(R.id.tv_content, Color.parseColor("#333333"));
        }
    }
}
