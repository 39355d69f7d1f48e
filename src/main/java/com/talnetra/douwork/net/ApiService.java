/*
 * Declares the server calls as Retrofit methods, each answered with the common PartBaseEntity
 * envelope. Paths are relative to the base URL that is set when the service is created.
 */
package com.talnetra.douwork.net;

import com.talnetra.douwork.entity.PartBaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    @GET("banner/list")
    Call<PartBaseEntity> getBanner();

    @GET("job/home2")
    Call<PartBaseEntity> getPartHomeJob2(@Query("page") int page, @Query("cityCode") String cityCode, @Query("type") String type);

    @GET("job/home3")
    Call<PartBaseEntity> getPartHomeJob3(@Query("page") int page, @Query("cityCode") String cityCode, @Query("type") String type);

    @GET("sift/list")
    Call<PartBaseEntity> getSiftList();

    @GET("sift/list2")
    Call<PartBaseEntity> getSiftList2();

    @GET("job/filter")
    Call<PartBaseEntity> getPart3JXJob(@Query("page") int page, @Query("sex") String sex, @Query("settle") String settle,
        @Query("endtype") String endtype, @Query("keyword") String keyword);

    @GET("user/center")
    Call<PartBaseEntity> getUserCenter();

    /**
     * A form-encoded POST, so the phone number travels in the request body and not in the URL.
     */
    @FormUrlEncoded @POST("user/sendCode")
    Call<PartBaseEntity> sendCode(@Field("phone") String phone);

    @FormUrlEncoded @POST("user/login")
    Call<PartBaseEntity> login(@Field("phone") String phone, @Field("code") String code);
}
