/*
 * Shows a full-screen dialog that lists rank entries. onCreate sets up a RecyclerView with an
 * empty RankAdapter, then getData requests the rank list and fills the adapter when the reply
 * reports success. On a failed request or a non-success code the list stays empty and no message
 * is shown.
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

import com.pridatec.tiyu.adapter.RankAdapter;
import com.pridatec.tiyu.base.BaseDialog;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.RankBean;
import com.pridatec.tiyu.databinding.DialogRankBinding;
import com.pridatec.tiyu.http.Constant;
import com.pridatec.tiyu.http.RequestBodyUtil;
import com.pridatec.tiyu.http.RtRxOkHttp;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排行榜
 */
public class RankDialog extends BaseDialog {
    public RankDialog(@NonNull Context context) {
        super(context);
    }

    DialogRankBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DialogRankBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            window.setAttributes(layoutParams);
        }
        // The adapter starts with null data, so the list is empty until the reply arrives;
        // setNewData then replaces the whole list at once.
        mAdapter=new RankAdapter(null);
        binding.recyView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyView.setAdapter(mAdapter);

        binding.ivClose.setOnClickListener(view -> dismiss());

        getData();
    }

    RankAdapter mAdapter;
    private void getData() {
        // The parameter map is empty, so the request body carries no filters and every call asks
        // for the same list.
        Map<String, Object> parameters = new HashMap<>();
        Observable<BaseModel<List<RankBean>>> observable = RtRxOkHttp.getApiService().getRank(RequestBodyUtil.createRequestBody(parameters));
        RtRxOkHttp.getInstance().createRtRx(observable, (data, isSuccess, code) -> {
            if (isSuccess) {
                // The callback delivers data untyped, so it is cast back to the observable's
                // element type; the two declarations must change together.
                BaseModel<List<RankBean>> result=(BaseModel<List<RankBean>>)data;
                // A successful transport alone is not enough: the body's code must also equal
                // Constant.HTTP_SUCCESS_CODE before the list is shown.
                if (result.code==Constant.HTTP_SUCCESS_CODE){
                    mAdapter.setNewData(result.data);
                }
            }

        });
    }

}
