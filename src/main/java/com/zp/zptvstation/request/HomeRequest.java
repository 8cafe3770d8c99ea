/*
 * Loads the whole home screen in one call and folds the reply into a single HomeBean. loadHome
 * signs an otherwise empty body and calls getHome. The DefaultCallback from createCallback walks
 * the top-level JSON object: it reads each array key with Gson through JsonUtils and the three
 * section objects topNews1, topNews2 and topNews3 with org.json. Parsing also writes this
 * request's channelId field from topNews3, so getChannelId reflects the last parsed reply. api and
 * cache come from init() and must exist before loadHome or createCallback.
 */
package com.zp.zptvstation.request;

import com.google.gson.JsonParseException;
import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.mvp.model.ActivityBean;
import com.zp.zptvstation.mvp.model.BodyParam;
import com.zp.zptvstation.mvp.model.CarouseBean;
import com.zp.zptvstation.mvp.model.HomeBean;
import com.zp.zptvstation.mvp.model.ModualBean;
import com.zp.zptvstation.mvp.model.NewsBean;
import com.zp.zptvstation.mvp.model.VideoBean;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.ListUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * List of Home.
 *
 */
public class HomeRequest extends NetworkRequest<HomeBean> {

    private ApiService api;
    private ResponseCache cache;

    /**
     * 通过参数，根据本条头条新闻所属的栏目，判断后面是否显示视频
     */
    private int channelId;

    @Override
    protected BaseCallback createCallback(Call<ResponseBody> call, DataListener<HomeBean> listener) {
        return new DefaultCallback<HomeBean>(call, listener, cache) {
            @Override
            protected List<HomeBean> parseList(String json) {
                // The home page becomes one HomeBean, returned as a list of size one so it fits
                // the list-based DefaultCallback.
                List<HomeBean> list = new ArrayList<HomeBean>();
                HomeBean h = new HomeBean();
                try {
                    // Any JSONException from here on ends the parse with a JsonParseException.
                    // That includes a missing section key, because optString then gives an empty
                    // string, which new JSONObject rejects.
                    JSONObject homeJson = new JSONObject(json);

                    // optString returns the nested array's JSON text, which Gson then reads into a
                    // typed array; a missing key yields an empty string instead.
                    String topListStr = homeJson.optString("topNewsList");
                    NewsBean[] topNewsListArray = JsonUtils.fromJson(topListStr, NewsBean[].class);
                    List<NewsBean> topNewsList = ListUtils.asList(topNewsListArray);
                    h.setTopNewsList(topNewsList);

                    String hotListStr = homeJson.optString("hotNewsList");
                    NewsBean[] hotNewsListArray = JsonUtils.fromJson(hotListStr, NewsBean[].class);
                    List<NewsBean> hotNewsList = ListUtils.asList(hotNewsListArray);
                    h.setHotNewsList(hotNewsList);

                    String carouselListStr = homeJson.optString("carouselList");
                    CarouseBean[] carouselListArray = JsonUtils.fromJson(carouselListStr, CarouseBean[].class);
                    List<CarouseBean> carouselList = ListUtils.asList(carouselListArray);
                    for (int i = 0; i < carouselList.size(); i++) {
                    }
                    h.setCarouselList(carouselList);

                    String modualListStr = homeJson.optString("allModualList");
                    ModualBean[] modualListArray = JsonUtils.fromJson(modualListStr, ModualBean[].class);
                    List<ModualBean> modualList = ListUtils.asList(modualListArray);
                    h.setModualList(modualList);

                    // topNews1 is read only for its name; the activity items come from the
                    // separate top-level activityList key.
                    String activitySectionStr = homeJson.optString("topNews1");
                    JSONObject activitySection = new JSONObject(activitySectionStr);
                    h.setActivityName(activitySection.optString("name"));

                    String activityListStr = homeJson.optString("activityList");
                    ActivityBean[] activityListArray = JsonUtils.fromJson(activityListStr, ActivityBean[].class);
                    List<ActivityBean> activityListTemp = ListUtils.asList(activityListArray);
                    h.setActivityList(ListUtils.toList(activityListTemp));

                    //新闻
                    String newsSectionStr = homeJson.optString("topNews2");
                    JSONObject newsSection = new JSONObject(newsSectionStr);
                    h.setNewName(newsSection.optString("name"));

                    // optInt falls back to 1 when channelId is absent, so only an explicit 2 marks
                    // this section as video. channelId 2 sets video1 true; 1 or a missing key sets
                    // it false.
                    if (newsSection.optInt("channelId", 1) == 2) {
                        h.setVideo1(true);
                    } else {
                        h.setVideo1(false);
                    }
                    String topNewsStr = newsSection.optString("topNewsModel");
                    // The section's lead item is parsed here but stored on the bean only after the
                    // video section, together with the top video.
                    NewsBean mTopNews = JsonUtils.fromJson(topNewsStr, NewsBean.class);

                    String newsListStr = newsSection.optString("newsList");
                    NewsBean[] newsBeanArray = JsonUtils.fromJson(newsListStr, NewsBean[].class);
                    List<NewsBean> newsBeanList = ListUtils.asList(newsBeanArray);
                    h.setNewsList(newsBeanList);

                    String videoSectionStr = homeJson.optString("topNews3");
                    JSONObject videoSection = new JSONObject(videoSectionStr);
                    h.setVideoName(videoSection.optString("name"));

                    // Same default of 1 as above. The value is also stored in this request's
                    // channelId field, so getChannelId returns 2 after a reply whose topNews3 has
                    // channelId 2.
                    int videoChannelId = videoSection.optInt("channelId", 1);
                    setChannelId(videoChannelId);
                    if (videoChannelId == 2) {
                        h.setVideo2(true);
                    } else {
                        h.setVideo2(false);
                    }
                    String topVideo = videoSection.optString("topNewsModel");
                    // The video section uses the same keys as the news section, topNewsModel and
                    // newsList, but parses them as VideoBean.
                    VideoBean mTopVideo = JsonUtils.fromJson(topVideo, VideoBean.class);

                    String videoListStr = videoSection.optString("newsList");
                    VideoBean[] videoListArray = JsonUtils.fromJson(videoListStr, VideoBean[].class);
                    List<VideoBean> videoList = ListUtils.asList(videoListArray);

                    h.setVideoList(videoList);
                    h.setTopNews(mTopNews);
                    h.setTopVideo(mTopVideo);

                    // weather falls back to 0 when the key is absent or not numeric.
                    h.setWeather(homeJson.optInt("weather", 0));
                } catch (JSONException e) {
                    // Wraps the checked org.json exception in Gson's unchecked JsonParseException,
                    // so parseList keeps its signature; nothing in this class catches it.
                    throw new JsonParseException(e);
                }
                list.add(h);
                return list;
            }
        };
    }

    @Override
    protected void init() {
        api = ServiceFactory.createService(ApiService.class);
        cache = ServiceFactory.createCache(ApiService.class);
    }

    /**
     * Holds 0 until a reply has been parsed, then the topNews3 channelId from the most recent one.
     */
    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    /**
     * Unlike the other requests, the body carries only the four signature fields.
     */
    public void loadHome(DataListener<HomeBean> listener, boolean clean) {
        long ts = System.currentTimeMillis() / 1000;
        String nonce = "123456";
        String secret = "YOUR_APP_SECRET";
        String appid = "YOUR_APP_ID";

        String origin = nonce + ts + secret;

        BodyParam bodyParam = new BodyParam();
        bodyParam.addParam("appId", appid);
        bodyParam.addParam("timeStamp", ts);
        bodyParam.addParam("nonce", nonce);
        bodyParam.addParam("sign", Md5Utils.md5(origin));
        Call<ResponseBody> call = api.getHome(bodyParam);
        request(call, listener, clean);
    }
}
