/*
 * Binds each TaskBean to a recy_task row: the title, num/total text, a progress bar fed by bfb and
 * a coloured status label. Taps on that label go to the adapter's child-click listener.
 */
package com.pridatec.tiyu.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridatec.mclibrary.utils.currency.EmptyUtil;
import com.pridatec.mclibrary.views.shape.ShapeTextView;
import com.pridatec.tiyu.R;
import com.pridatec.tiyu.bean.TaskBean;

import java.util.List;

/**
 * 任务
 */
public class TaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public TaskAdapter(List<TaskBean> data) {
        super(R.layout.recy_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        // setGone makes the view visible when its flag is true, so the completion-time row appears
        // only when ctime is non-empty.
        helper.setGone(R.id.tv_time, !EmptyUtil.isEmpty(item.getCtime()));
        helper.setText(R.id.tv_task_name, item.getTitle())
                .setText(R.id.tv_progress, String.format("%s/%s", item.getNum(), item.getTotal()))
                .setText(R.id.tv_time, String.format("完成时间:%s", item.getCtime()));

        // bfb goes straight to the bar; it is not derived from num and total here.
        helper.setProgress(R.id.progress_task, item.getBfb());

        ShapeTextView tvStatus = helper.getView(R.id.tv_status);
        // Status 1 is yellow and in progress. Status 2 is yellow with a coin-claim label when type
        // is 0, and grey and finished otherwise. Every other status is grey and not done.
        switch (item.getStatus()) {
            case 1:
                tvStatus.setText("进行中");
                tvStatus.setSolidColor(Color.parseColor("#FCC332"));
                break;

            case 2:
                if (item.getType() == 0) {
                    tvStatus.setText("领金币");
                    tvStatus.setSolidColor(Color.parseColor("#FCC332"));
                } else {
                    tvStatus.setText("已完成");
                    tvStatus.setSolidColor(Color.parseColor("#CCCCCC"));
                }
                break;

            default:
                tvStatus.setText("未完成");
                tvStatus.setSolidColor(Color.parseColor("#CCCCCC"));
                break;
        }
        helper.addOnClickListener(R.id.tv_status);
    }
}
