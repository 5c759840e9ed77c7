/*
 * Retrofit service interface whose methods each send a prebuilt RequestBody as a POST body and
 * return an RxJava Observable that emits the parsed response wrapped in BaseModel. Payload types
 * vary per call: typed beans, lists, Object, or a raw BaseModel where no payload type is given.
 * Each path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path on that base.
 */
package com.pridatec.tiyu.http;

import com.pridatec.tiyu.bean.AdConfigBean;
import com.pridatec.tiyu.bean.AnswerBean;
import com.pridatec.tiyu.bean.AnswerResult;
import com.pridatec.tiyu.bean.BaseModel;
import com.pridatec.tiyu.bean.LoginBean;
import com.pridatec.tiyu.bean.RankBean;
import com.pridatec.tiyu.bean.TaskBean;
import com.pridatec.tiyu.bean.UserBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BaseApi {
    /**
     * Interface fields are implicitly public static final, so this is a constant; the paths below
     * write the segment out literally.
     */
    String version = "api";

    @POST("/api/user/login")
    Observable<BaseModel<LoginBean>> login(@Body RequestBody body);

    @POST("/api/user/get_user_info")
    Observable<BaseModel<UserBean>> getUser(@Body RequestBody body);

    @POST("/api/index/get_next_question")
    Observable<BaseModel<AnswerBean>> getAnswer(@Body RequestBody body);

    @POST("/api/user/user_answer")
    Observable<BaseModel<AnswerResult>> submitAnswer(@Body RequestBody body);

    @POST("/api/user/get_mission_center")
    Observable<BaseModel<List<TaskBean>>> getTask(@Body RequestBody body);

    @POST("/api/user/get_mission")
    Observable<BaseModel<Object>> submitGetTask(@Body RequestBody body);

    @POST("/api/user/applyForWithdrawal")
    Observable<BaseModel> submitWithdrawal(@Body RequestBody body);

    @POST("/api/user/user_gold")
    Observable<BaseModel> submitAnswerGold(@Body RequestBody body);

    @POST("/api/user/user_task_gold")
    Observable<BaseModel<Object>> submitGetTaskGold(@Body RequestBody body);

    @POST("/api/user/exchangeCash")
    Observable<BaseModel> submitExchange(@Body RequestBody body);

    @POST("/api/index/get_leaderboard")
    Observable<BaseModel<List<RankBean>>> getRank(@Body RequestBody body);

    @POST("/api/index/getAdConfig")
    Observable<BaseModel<AdConfigBean>> getAdConfig(@Body RequestBody body);

}
