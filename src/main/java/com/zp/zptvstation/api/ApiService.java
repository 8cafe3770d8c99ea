/*
 * Declares the server's endpoints as Retrofit calls, which ServiceFactory.createService turns into
 * a working implementation. A request class such as PublishContentRequest fills a BodyParam, gets
 * a Call from one of these methods and passes it to NetworkRequest.request, where a BaseCallback
 * subclass reads the envelope. Every method returns the raw ResponseBody, so all decoding happens
 * in the callbacks rather than in Retrofit. A returned Call sends nothing until it is enqueued,
 * and Retrofit allows each Call to be executed only once.
 */
package com.zp.zptvstation.api;

import com.zp.zptvstation.mvp.model.BodyParam;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The content server's API. Every call posts one JSON body to "api/" plus the method name and gets
 * back the envelope {"code":0,"msg":"...","data":...}; the two uploads post multipart forms to
 * api/uploadImage instead.
 */
public interface ApiService {

    /**
     * Each method name matches its path after "api/", except the two uploads. DefaultCallback's
     * cache key starts with the request URL, so two endpoints sent the same body still get
     * separate cache entries.
     */
    @POST("api/getApkVersion")
    Call<ResponseBody> getApkVersion(@Body BodyParam body);

    @POST("api/addArticleComment")
    Call<ResponseBody> addArticleComment(@Body BodyParam body);

    @POST("api/getBrokeDetail")
    Call<ResponseBody> getBrokeDetail(@Body BodyParam body);

    @POST("api/getBrokeList")
    Call<ResponseBody> getBrokeList(@Body BodyParam body);

    @POST("api/getCategories")
    Call<ResponseBody> getCategories(@Body BodyParam body);

    @POST("api/changePassword")
    Call<ResponseBody> changePassword(@Body BodyParam body);

    @POST("api/getChannelNews")
    Call<ResponseBody> getChannelNews(@Body BodyParam body);

    @POST("api/getChannelVideos")
    Call<ResponseBody> getChannelVideos(@Body BodyParam body);

    @POST("api/getCommentDetail")
    Call<ResponseBody> getCommentDetail(@Body BodyParam body);

    @POST("api/getCommentById")
    Call<ResponseBody> getCommentById(@Body BodyParam body);

    @POST("api/getCommentList")
    Call<ResponseBody> getCommentList(@Body BodyParam body);

    @POST("api/getCommentPage")
    Call<ResponseBody> getCommentPage(@Body BodyParam body);

    @POST("api/getArticleComments")
    Call<ResponseBody> getArticleComments(@Body BodyParam body);

    @POST("api/getUserComments")
    Call<ResponseBody> getUserComments(@Body BodyParam body);

    @POST("api/submitFeedback")
    Call<ResponseBody> submitFeedback(@Body BodyParam body);

    @POST("api/getHome")
    Call<ResponseBody> getHome(@Body BodyParam body);

    /**
     * Both upload methods post to the same path. Retrofit writes the parts in parameter order, so
     * the PartMap fields (each named by its map key) come first and the file part comes after
     * them.
     */
    @Multipart
    @POST("api/uploadImage")
    Call<ResponseBody> uploadImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /**
     * Sends one file part for each list entry, in list order. If the list and the map are both
     * empty, OkHttp refuses to build a multipart body that has no parts.
     */
    @Multipart
    @POST("api/uploadImage")
    Call<ResponseBody> uploadImages(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> files);

    @POST("api/getMessages")
    Call<ResponseBody> getMessages(@Body BodyParam body);

    @POST("api/getModules")
    Call<ResponseBody> getModules(@Body BodyParam body);

    @POST("api/getNewsDetail")
    Call<ResponseBody> getNewsDetail(@Body BodyParam body);

    @POST("api/getNewsList")
    Call<ResponseBody> getNewsList(@Body BodyParam body);

    @POST("api/getNews")
    Call<ResponseBody> getNews(@Body BodyParam body);

    @POST("api/postComment")
    Call<ResponseBody> postComment(@Body BodyParam body);

    @POST("api/resetPassword")
    Call<ResponseBody> resetPassword(@Body BodyParam body);

    @POST("api/fetchSettings")
    Call<ResponseBody> fetchSettings(@Body BodyParam body);

    @POST("api/getSignInfo")
    Call<ResponseBody> getSignInfo(@Body BodyParam body);

    @POST("api/sendSmsCode")
    Call<ResponseBody> sendSmsCode(@Body BodyParam body);

    @POST("api/addTypeComment")
    Call<ResponseBody> addTypeComment(@Body BodyParam body);

    @POST("api/submitUserAction")
    Call<ResponseBody> submitUserAction(@Body BodyParam body);

    @POST("api/getUserInfo")
    Call<ResponseBody> getUserInfo(@Body BodyParam body);

    @POST("api/login")
    Call<ResponseBody> login(@Body BodyParam body);

    @POST("api/register")
    Call<ResponseBody> register(@Body BodyParam body);

    @POST("api/updateUserInfo")
    Call<ResponseBody> updateUserInfo(@Body BodyParam body);

    @POST("api/thirdPartyLogin")
    Call<ResponseBody> thirdPartyLogin(@Body BodyParam body);

    @POST("api/getVideoList")
    Call<ResponseBody> getVideoList(@Body BodyParam body);

    @POST("api/getWeekProgram")
    Call<ResponseBody> getWeekProgram(@Body BodyParam body);

    @POST("api/getAppInfo")
    Call<ResponseBody> getAppInfo(@Body BodyParam body);

    /**
     * PublishContentRequest pairs this call with OnlySuccessMessageCallback, so only the
     * envelope's msg reaches the listener.
     */
    @POST("api/publishContent")
    Call<ResponseBody> publishContent(@Body BodyParam body);
}
