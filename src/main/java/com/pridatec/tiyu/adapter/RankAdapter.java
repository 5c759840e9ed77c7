/*
 * Binds each RankBean to a recy_rank row: position number, nickname, an avatar loaded through
 * App.setImage, and the total formatted as a question count. The background badge behind the
 * position number depends on the rank.
 */
package com.pridatec.tiyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tiyu.R;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.bean.RankBean;

import java.util.List;

/**
 * 排行
 */
public class RankAdapter extends BaseQuickAdapter<RankBean, BaseViewHolder> {

    public RankAdapter(List<RankBean> data) {
        super(R.layout.recy_rank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RankBean item) {
        // Concatenating with an empty string turns the sort value into text for setText.
        helper.setText(R.id.tv_sort, item.getSort() + "")
                .setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_num, String.format("第%s题", item.getTotal()));
        App.setImage(mContext, item.getAvatar(), helper.getView(R.id.iv_header));
        // Ranks 1, 2 and 3 each get their own badge. Any other value, including 0 or a negative,
        // falls through to icon_rank4.
        switch (item.getSort()) {
            case 1:
                helper.setBackgroundRes(R.id.tv_sort, R.mipmap.icon_rank1);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_sort, R.mipmap.icon_rank2);
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_sort, R.mipmap.icon_rank3);
                break;
            default:
                helper.setBackgroundRes(R.id.tv_sort, R.mipmap.icon_rank4);
                break;
        }

    }
}
