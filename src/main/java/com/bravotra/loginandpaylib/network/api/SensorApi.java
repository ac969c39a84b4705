/*
 * Declares calls whose full URL is passed in by the caller: a POST that sends a channel request
 * body, and a streamed GET that returns the raw body of a file.
 */
package com.bravotra.loginandpaylib.network.api;

import com.bravotra.loginandpaylib.entity.request.ChannelRequestBean;
import com.bravotra.loginandpaylib.entity.response.ChannelResponse;

import apicall.ApiCall;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface SensorApi {

    @POST
    ApiCall<ChannelResponse> getChannelValue(@Url String url, @Body ChannelRequestBean channelRequestBean);

    @GET
    @Streaming
    ApiCall<ResponseBody> getOaidFile(@Url String url);
}
