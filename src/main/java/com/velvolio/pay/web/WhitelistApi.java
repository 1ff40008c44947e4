package com.velvolio.pay.web;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WhitelistApi {

    /**
     * Sends info and nonce as form fields in a POST to wap/whitelist, relative to the base URL.
     */
    @FormUrlEncoded
    @POST("wap/whitelist")
    Call<ResponseBody> postWhitelist(@Field("info") String info, @Field("nonce") String nonce);

}
