/*
 * Shows a full-screen dialog that lists tasks and lets the user claim gold for finished ones.
 * onCreate sets up a TaskAdapter, hooks item child clicks, then getData loads the list. A claim
 * goes through submitGetTaskGold; on success it reloads the list and posts RefreshGoldEvent on
 * EventBus so other screens can update. Each request shows the loading indicator until its
 * callback runs, and a non-success code is shown to the user as the server's message.
 */
package com.pridatec.tiyu.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridatec.tiyu.adapter.TaskAdapter;
import com.pridatec.tiyu.base.BaseDialog;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.TaskBean;
import com.pridatec.tiyu.databinding.DialogTaskBinding;
import com.pridatec.tiyu.event.RefreshGoldEvent;
import com.pridatec.tiyu.http.Constant;
import com.pridatec.tiyu.http.RequestBodyUtil;
import com.pridatec.tiyu.http.RtRxOkHttp;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务列表
 */
public class TaskDialog extends BaseDialog {
    public TaskDialog(@NonNull Context context) {
        super(context);
    }

    DialogTaskBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DialogTaskBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setAttributes(layoutParams);
        }
        mAdapter = new TaskAdapter(null);
        binding.recyView.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyView.setAdapter(mAdapter);
        // Only child views inside a row trigger this, and position indexes the adapter's current
        // data. A claim is sent only for status 2 with type 0; any other task does nothing on tap.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TaskBean data = mAdapter.getData().get(position);
            if (data.getStatus() == 2 && data.getType()==0) {
                //领取任务金币
                submitGetTaskGold(data);
            }
        });

        binding.ivClose.setOnClickListener(view -> dismiss());

        getData();
    }

    TaskAdapter mAdapter;

    private void getData() {
        Map<String, Object> parameters = new HashMap<>();
        Observable<BaseModel<List<TaskBean>>> observable = RtRxOkHttp.getApiService().getTask(RequestBodyUtil.createRequestBody(parameters));
        // A failed request or a non-success code leaves the previous list in place.
        RtRxOkHttp.getInstance().createRtRx(observable, (data, isSuccess, code) -> {
            if (isSuccess) {
                BaseModel<List<TaskBean>> result = (BaseModel<List<TaskBean>>) data;
                if (result.code == Constant.HTTP_SUCCESS_CODE) {
                    mAdapter.setNewData(result.data);
                }
            }
        });
    }
    private void submitGetTask(TaskBean data) {
        showLoading();
        Map<String, Object> parameters = new HashMap<>();
        // The task's id is sent as mission_id; on success the list is reloaded to show its new
        // state, otherwise the server's msg is shown.
        parameters.put("mission_id", data.getId());
        Observable<BaseModel<Object>> observable = RtRxOkHttp.getApiService().submitGetTask(RequestBodyUtil.createRequestBody(parameters));
        RtRxOkHttp.getInstance().createRtRx(observable, (data1, isSuccess, code) -> {
            // dismissLoading runs first in the callback, so the indicator clears whether the call
            // succeeded or not.
            dismissLoading();
            if (isSuccess) {
                BaseModel<Object> result = (BaseModel<Object>) data1;
                if (result.code == Constant.HTTP_SUCCESS_CODE) {
                    getData();
                } else {
                    toastMsg(result.msg);
                }
            }
        });
    }

    private void submitGetTaskGold(TaskBean data) {
        showLoading();
        Map<String, Object> parameters = new HashMap<>();
        // Claiming uses quest_id, not the task id that submitGetTask sends.
        parameters.put("quest_id", data.getQuest_id());
        Observable<BaseModel<Object>> observable = RtRxOkHttp.getApiService().submitGetTaskGold(RequestBodyUtil.createRequestBody(parameters));
        RtRxOkHttp.getInstance().createRtRx(observable, (data1, isSuccess, code) -> {
            dismissLoading();
            if (isSuccess) {
                BaseModel<Object> result = (BaseModel<Object>) data1;
                if (result.code == Constant.HTTP_SUCCESS_CODE) {
                    // The list is reloaded so the claimed task shows its new status, and
                    // RefreshGoldEvent lets any subscriber refresh the gold balance.
                    getData();
                    EventBus.getDefault().post(new RefreshGoldEvent());
                } else {
                    // Only a server-side rejection shows a message; a transport failure only
                    // dismisses the loading indicator.
                    toastMsg(result.msg);
                }
            }
        });
    }
}
