/*
 * Binds each OptionBean in a RecyclerView list to the recy_answer row layout.
 */
package com.pridatec.tiyu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.tiyu.R;
import com.pridatec.tiyu.bean.OptionBean;

import java.util.List;

/**
 * 答案选项
 */
public class AnswerAdapter extends BaseQuickAdapter<OptionBean, BaseViewHolder> {

    public AnswerAdapter(List<OptionBean> data) {
        super(R.layout.recy_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionBean item) {
        // The row shows only getValue(); nothing else from the item is bound.
        helper.setText(R.id.tv_content, item.getValue());

    }
}
