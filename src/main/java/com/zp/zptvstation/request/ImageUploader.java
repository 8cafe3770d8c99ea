/*
 * Uploads one or several image files as a multipart request. Each upload method builds a map of
 * plain-text signing fields plus one file part per image, then passes the call to the inherited
 * request. The callback's parseList turns the response into ImageListBean objects. api and cache
 * are only set in init, which must run before any upload. The signature matches the other loaders,
 * but the timestamp travels as a text part instead of a BodyParam value.
 */
package com.zp.zptvstation.request;

import com.zp.zptvstation.api.ApiService;
import com.zp.zptvstation.api.ServiceFactory;
import com.zp.zptvstation.api.state.ResponseCache;
import com.zp.zptvstation.common.state.LoadState;
import com.zp.zptvstation.mvp.model.ImageListBean;
import com.zp.zptvstation.network.callback.BaseCallback;
import com.zp.zptvstation.network.callback.DefaultCallback;
import com.zp.zptvstation.network.callback.NetworkRequest;
import com.zp.zptvstation.network.listener.DataListener;
import com.zp.zptvstation.util.JsonUtils;
import com.zp.zptvstation.util.ListUtils;
import com.zp.zptvstation.util.Md5Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * 图片上传
 */
public class ImageUploader extends NetworkRequest<ImageListBean> {

	private ApiService api;
	private ResponseCache cache;

	private RequestBody createTextBody(String description) {
		// Wraps a string as a text/plain body so it can sit in the part map alongside the file
		// parts.
		return RequestBody.create(MediaType.parse("text/plain"), description);
	}

	private List<MultipartBody.Part> createImageParts(List<File> imageFiles) {
		// Builds one form-data part per file in input order, all under the field name "file" and
		// each labelled with the file's own name. Every part is typed image/png regardless of
		// extension. An empty input gives an empty list.
		List<MultipartBody.Part> result = new ArrayList<>(imageFiles.size());
		for (File imageFile : imageFiles) {
			RequestBody imageBody = RequestBody.create(
					MediaType.parse("image/png"),
					imageFile
			);
			MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), imageBody);
			result.add(part);
		}
		return result;
	}
	
	@Override
	protected BaseCallback createCallback(Call<ResponseBody> call,
			DataListener<ImageListBean> listener) {
		return new DefaultCallback<ImageListBean>(call, listener, cache) {
			@Override
			protected List<ImageListBean> parseList(String json) {
				// The whole body is parsed as an array; unlike the channel loaders, an empty array
				// is not turned into null.
				return ListUtils.asList(JsonUtils
						.fromJson(json, ImageListBean[].class));
			}
		};
	}

	@Override
	protected void init() {
		api = ServiceFactory.createService(ApiService.class);
		cache = ServiceFactory.createCache(ApiService.class);
	}

	/**
	 * 上传图片 单张
	 * 
	 * @param listener
	 * @param imagePath
	 * @param refresh
	 */
	public void uploadImage(DataListener<ImageListBean> listener,
			String imagePath, boolean refresh) {
		
		// Kept as a String because the text parts need one; 1,500,999 ms becomes "1500".
		String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
		// 签名原文: nonce + 时间戳 + 密钥
		String signSource = "123456" + timeStamp + "YOUR_APP_SECRET";
		
		// Each map key becomes the name of a multipart text field.
		Map<String, RequestBody> maps = new HashMap<String, RequestBody>();
		/**this is common parameter*/
		maps.put("appId", createTextBody("YOUR_APP_ID"));
		maps.put("timeStamp", createTextBody(timeStamp));
		maps.put("nonce", createTextBody("123456"));
		maps.put("sign", createTextBody(Md5Utils.md5(signSource)));
		
		
		File imageFile = new File(imagePath);
		// A missing file is reported straight to the listener as NO_DATA and no request is made,
		// so no callback is created in that case.
		if (imageFile.exists()) {
		
			// The single-image path labels the part image/jpg, whereas createImageParts uses
			// image/png.
			RequestBody imageBody = RequestBody.create(
					MediaType.parse("image/jpg"),
					imageFile
			);
			
			MultipartBody.Part part = MultipartBody.Part.createFormData("file", imageFile.getName(), imageBody);
			request(api.uploadImage(maps, part), listener, refresh);
		} else {
			listener.onError(LoadState.NO_DATA, "图片不存在");
		}
	}
	
	/**
	 * 上传多张图片
	 * 	
	 * @param listener
	 * @param imagePaths
	 * @param refresh
	 */
	public void uploadImages(DataListener<ImageListBean> listener,
			ArrayList<String> imagePaths, boolean refresh) {
		
		
		String timeStamp = String.valueOf(System.currentTimeMillis() / 1000L);
		// 签名原文: nonce + 时间戳 + 密钥
		String signSource = "123456" + timeStamp + "YOUR_APP_SECRET";
		
		Map<String, RequestBody> params = new HashMap<String, RequestBody>();
		/**this is common parameter*/
		params.put("appId", createTextBody("YOUR_APP_ID"));
		params.put("timeStamp", createTextBody(timeStamp));
		params.put("nonce", createTextBody("123456"));
		params.put("sign", createTextBody(Md5Utils.md5(signSource)));
		
		
		List<File> images = new ArrayList<>();
		// Each path becomes a File in the same order; unlike uploadImage, this method does not
		// check existence before building parts.
		for (int i = 0; i < imagePaths.size(); i++) {
			images.add(new File(imagePaths.get(i)));
		}
		
		List<MultipartBody.Part> files  = createImageParts(images);
		// All parts go in one call, so a single listener result covers the whole batch.
		request(api.uploadImages(params, files), listener, refresh);
	}
}
