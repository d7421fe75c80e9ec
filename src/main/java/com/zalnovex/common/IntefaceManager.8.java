package com.zalnovex.common;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.ChnlPowerStats;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.SceneData;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static wrappers for the scene and power-statistics endpoints. Each call posts a form with the
 * stored session cookie, runs asynchronously, and reports back only through the given Handler
 * using per-method what codes. No method returns a result.
 */
public class IntefaceManager
{
	/**
	 * Fills histList from the "data" array, then sends what 1. Success, network failure and parse
	 * failure all send the same what 1, so the caller can tell them apart only by what was added.
	 * The list is written on OkHttp's callback thread, so read it only after the message arrives.
	 */
	public static void sendChnlPowerStatsOfBox(FormBody.Builder paramsBuilder, List<ChnlPowerStats> histList, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		//根据参数生成请求体
		final FormBody requestBody = paramsBuilder.build();
		final Request request = new Request.Builder().url(GetURL.getChnlPowerStatsOfBoxURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		final Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body can be read as a string only once per response.
				String strResult = response.body().string();
				L.i("电量明细：" + strResult);

				try {
					JSONObject jsonObject = new JSONObject(strResult);
					// Without a "data" key the empty string does not parse to an array. The
					// exception is swallowed and the list stays unchanged.
					String dataStr = jsonObject.has("data") ? jsonObject.getString("data") : "";
					Gson gson = GsonFactory.getSingletonGson();

					JsonParser parser = new JsonParser();
					JsonArray dtaArray = parser.parse(dataStr).getAsJsonArray();
					if (dtaArray != null && dtaArray.size() > 0) {
						for (JsonElement jsonElement : dtaArray) {
							ChnlPowerStats data = gson.fromJson(jsonElement, ChnlPowerStats.class);
							histList.add(data);
						}
					}
				} catch (Exception e) {

				}

				handler.sendEmptyMessage(1);
			}
		});
	}

	// 获取今年和去年各月的用电量
	public static void sendLast2yPowerStats(final FormBody.Builder paramsBuilder, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		//根据参数生成请求体
		final FormBody requestBody = paramsBuilder.build();
		final Request request = new Request.Builder().url(GetURL.getLast2yPowerStatsURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("今年和去年每个月用电量：" + strResult);

				Map<Integer, double[]> dataMap = new HashMap<>();
				// The array is read only when the body holds the literal text "data":[ with no
				// space before the bracket. Otherwise, or on any parse error, the handler still
				// gets what 1 with an empty map.
				if (strResult != null && strResult.length() > 0 && strResult.indexOf("\"data\":[") != -1) {
					try {
						JSONObject jsonObject = new JSONObject(strResult);
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						if (jsonArray != null && jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.getJSONObject(i);

								// 值为 "-" 时记为 -1
								int time = (object.has("time") && object.get("time") != null) ? (object.get("time") instanceof String ? (Tooles.isInteger(object.getString("time")) ? Integer.parseInt(object.getString("time")) : 0) : (object.get("time") instanceof Number ? object.getInt("time") : 0)) : 0;
								// A missing or non-numeric value becomes 0, which differs from the
								// -1.0 used for "-". Time falls back to 0 the same way, so every
								// entry without a usable time shares key 0.
								double number1 = (object.has("number1") && object.get("number1") != null) ? (object.get("number1") instanceof String ? (Tooles.isDouble(object.getString("number1")) ? Double.parseDouble(object.getString("number1")) : ("-".equals(object.getString("number1")) ? -1.0 : 0)) : (object.get("number1") instanceof Number ? object.getDouble("number1") : 0)) : 0;
								double number2 = (object.has("number2") && object.get("number2") != null) ? (object.get("number2") instanceof String ? (Tooles.isDouble(object.getString("number2")) ? Double.parseDouble(object.getString("number2")) : ("-".equals(object.getString("number2")) ? -1.0 : 0)) : (object.get("number2") instanceof Number ? object.getDouble("number2") : 0)) : 0;
								double[] data = new double[]{number1, number2};

								// The map is keyed by time, so a later entry with the same time
								// replaces an earlier one.
								dataMap.put(time, data);
							}
						}
					} catch (Exception e) {
					}
				}

				// obtainMessage ties the message to this handler. The map is sent even when it is
				// empty.
				Message msg = handler.obtainMessage();
				msg.what = 1;
				msg.obj = dataMap;
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Fetches load statistics for the current project. statsType is sent as a form field and
	 * echoed back in the reply bundle.
	 */
	public static void sendLast2xLoadStats(String statsType, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		//根据参数生成请求体
		FormBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("projectCode", StaticDatas.ProjectCode)
				.add("statsType", statsType)
				.build();
		final Request request = new Request.Builder().url(GetURL.getLast2xLoadStatsURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Failure also uses what 2 but carries no obj, so the handler tells it from
				// success by a null obj. statsType is in both bundles so each reply can be matched
				// to the request that asked for it.
				Message msg = new Message();
				msg.what = 2;
				Bundle bundle = new Bundle();
				bundle.putString("statsType", statsType);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("负载情况：" + strResult);

				Map<Integer, double[]> dataMap = new HashMap<>();
				if (strResult != null && strResult.length() > 0 && strResult.indexOf("\"data\":[") != -1) {
					try {
						JSONObject jsonObject = new JSONObject(strResult);
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						if (jsonArray != null && jsonArray.length() > 0) {
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.getJSONObject(i);

								// 值为 "-" 时记为 -1
								int time = (object.has("time") && object.get("time") != null) ? (object.get("time") instanceof String ? (Tooles.isInteger(object.getString("time")) ? Integer.parseInt(object.getString("time")) : 0) : (object.get("time") instanceof Number ? object.getInt("time") : 0)) : 0;
								double number1 = (object.has("number1") && object.get("number1") != null) ? (object.get("number1") instanceof String ? (Tooles.isDouble(object.getString("number1")) ? Double.parseDouble(object.getString("number1")) : ("-".equals(object.getString("number1")) ? -1.0 : 0)) : (object.get("number1") instanceof Number ? object.getDouble("number1") : 0)) : 0;
								double number2 = (object.has("number2") && object.get("number2") != null) ? (object.get("number2") instanceof String ? (Tooles.isDouble(object.getString("number2")) ? Double.parseDouble(object.getString("number2")) : ("-".equals(object.getString("number2")) ? -1.0 : 0)) : (object.get("number2") instanceof Number ? object.getDouble("number2") : 0)) : 0;
								double[] data = new double[]{number1, number2};

								dataMap.put(time, data);
							}
						}
					} catch (Exception e) {
					}
				}

				Message msg = handler.obtainMessage();
				msg.what = 2;
				msg.obj = dataMap;
				Bundle bundle = new Bundle();
				bundle.putString("statsType", statsType);
				msg.setData(bundle);
				handler.sendMessage(msg);
			}
		});
	}

	/**
	 * Appends parsed scenes to sceneList, then sends what 1 whether the request worked or not.
	 * Read the list only after that message.
	 */
	public static void sendScenes(final List<SceneData> sceneList, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		// OkHttp's FormBody.Builder.add does not take a null value, so an unset project code is
		// sent as an empty string.
		String projectCode = StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0 ? StaticDatas.ProjectCode : "";
		//根据参数生成请求体
		FormBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("projectCode", projectCode)
				.build();
		final Request request = new Request.Builder().url(GetURL.getScenesURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("场景列表：" + strResult);
				try {
					JSONObject jsonObject = new JSONObject(strResult);
					String dataStr = jsonObject.has("data") ? jsonObject.getString("data") : "";
					Gson gson = GsonFactory.getSingletonGson();

					JsonParser parser = new JsonParser();
					JsonArray dtaArray = parser.parse(dataStr).getAsJsonArray();
					if (dtaArray != null && dtaArray.size() > 0) {
						for (JsonElement jsonElement : dtaArray) {
							L.i("jsonElement===>" + jsonElement);
							SceneData data = gson.fromJson(jsonElement, SceneData.class);

							L.i("toString====>" + data.toString());

							sceneList.add(data);
						}
					}
				} catch (Exception e) {
				}

				handler.sendEmptyMessage(1);
			}
		});
	}

	public static void sendQueryScenes(final List<SceneData> sceneList, Handler handler) {
		L.i("=====sendQueryScenes=====");
		OkHttpClient client = new OkHttpClient();
		String projectCode = StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0 ? StaticDatas.ProjectCode : "";
		FormBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("projectCode", projectCode)
				.build();
		final Request request = new Request.Builder().url(GetURL.getQueryScenesURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("场景列表：" + strResult);
				try {
					JSONObject jsonObject = new JSONObject(strResult);
					// This endpoint returns its list under "datas", not "data".
					String dataStr = jsonObject.has("datas") ? jsonObject.getString("datas") : "";
					Gson gson = GsonFactory.getSingletonGson();

					JsonParser parser = new JsonParser();
					JsonArray dtaArray = parser.parse(dataStr).getAsJsonArray();
					if (dtaArray != null && dtaArray.size() > 0) {
						for (JsonElement jsonElement : dtaArray) {
							SceneData data = gson.fromJson(jsonElement, SceneData.class);
							sceneList.add(data);
						}
					}
				} catch (Exception e) {
				}

				handler.sendEmptyMessage(1);
			}
		});
	}

	public static void sendDeleteScene(String sceneId, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		String projectCode = StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0 ? StaticDatas.ProjectCode : "";
		//根据参数生成请求体
		FormBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("projectCode", projectCode)
				.add("sceneId", sceneId)
				.build();
		final Request request = new Request.Builder().url(GetURL.getDeleteSceneURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(3);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("删除场景：" + strResult);

				try {
					Gson gson = GsonFactory.getSingletonGson();
					// An empty body gives a null result and malformed JSON throws. Either case
					// ends in the catch and reports failure.
					HttpData data = gson.fromJson(strResult, HttpData.class);

					if (data.getCode() == 0) {
						// On success what 2 arrives 2000 ms later. Failures send what 3 at once,
						// with the server message in obj only when the server answered with a
						// nonzero code.
						handler.sendEmptyMessageDelayed(2, 2000);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 3;
						msg.obj = data.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(3);
				}
			}
		});
	}

	public static void sendSceneLock(final String sceneId, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		String projectCode = StaticDatas.ProjectCode != null && StaticDatas.ProjectCode.length() > 0 ? StaticDatas.ProjectCode : "";
		//根据参数生成请求体
		FormBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("projectCode", projectCode)
				.add("sceneId", sceneId)
				.build();
		final Request request = new Request.Builder().url(GetURL.getSceneLockURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(5);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("场景停启：" + strResult);

				try {
					Gson gson = GsonFactory.getSingletonGson();
					HttpData data = gson.fromJson(strResult, HttpData.class);

					if (data.getCode() == 0) {
						// Success is what 4 after 2000 ms. Failure is what 5, with obj set only
						// for a nonzero server code.
						handler.sendEmptyMessageDelayed(4, 2000);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 5;
						msg.obj = data.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(5);
				}
			}
		});
	}

	public static void sendAddScene(final FormBody.Builder paramsBuilder, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		//根据参数生成请求体
		final FormBody requestBody = paramsBuilder.build();
		final Request request = new Request.Builder().url(GetURL.getAddSceneURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("添加场景：" + strResult);

				try {
					Gson gson = GsonFactory.getSingletonGson();
					HttpData data = gson.fromJson(strResult, HttpData.class);
					L.i("添加场景---getCode==>" + data.getCode());
					// Code 0 means success and sends what 1. Any other code sends what 2 with the
					// server message, and a network or parse failure sends what 2 without obj.
					if (data.getCode() == 0) {
						handler.sendEmptyMessage(1);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 2;
						msg.obj = data.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(2);
				}
			}
		});
	}

	/*
	 * sendAddSceneTimer: 添加一个情景的定时: 所需参数有
	 * 0: sceneId
	 * 1: status
	 * 2: time
	 * 3: weekday
	 * */
	public static void sendAddSceneTimer(String[] addTimerParams, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		String sceneId = addTimerParams[0], status = addTimerParams[1],
				time = addTimerParams[2];
		// Pads an hour-minute time to seconds. "08:30" splits into 2 parts and becomes "08:30:00",
		// while "08:30:15" has 3 parts and is kept. A null or empty time is passed on unchanged.
		time = (time != null && time.length() > 0) ? (time.split(":").length < 3 ? time + ":00" : time) : time;
		String weekday = addTimerParams[3];

		FormBody.Builder paramsBuilder = new FormBody.Builder();
		paramsBuilder.add("projectCode", StaticDatas.ProjectCode);
		paramsBuilder.add("sceneId", sceneId);
		paramsBuilder.add("status", status);
		paramsBuilder.add("time", time);
		paramsBuilder.add("weekday", weekday);
		// The callback can capture only an effectively final variable, and time was reassigned
		// above. This copy carries the padded value into the reply bundle.
		final String time_ = time;
		final FormBody requestBody = paramsBuilder.build();
		final Request request = new Request.Builder().url(GetURL.getAddSceneTimerURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// 333 is the single failure code for all timer calls. Success here is what 1, with
				// the sent status, padded time and weekday in the bundle.
				handler.sendEmptyMessage(333);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("添加场景定时：" + strResult);

				try {
					Gson gson = GsonFactory.getSingletonGson();
					HttpData data = gson.fromJson(strResult, HttpData.class);

					if (data.getCode() == 0) {
						Message msg = new Message();
						msg.what = 1;
						Bundle bundle = new Bundle();
						bundle.putString("status", status);
						bundle.putString("time", time_);
						bundle.putString("weekday", weekday);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 333;
						msg.obj = data.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(333);
				}
			}
		});
	}

	/*
	 * sendDeleteSceneTimer: 删除一个情景的定时: 所需参数
	 * 0: sceneId
	 * 1: timerId
	 * 2: 不用
	 * */
	public static void sendDeleteSceneTimer(String[] delTimerParams, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		String sceneId = delTimerParams[0], timerId = delTimerParams[1];
		// The array must still hold at least three elements, since index 2 is read even though its
		// value is never sent.
		String hashCode = delTimerParams[2]; //不用

		FormBody.Builder paramsBuilder = new FormBody.Builder();
		paramsBuilder.add("projectCode", StaticDatas.ProjectCode);
		paramsBuilder.add("sceneId", sceneId);
		paramsBuilder.add("timerId", timerId);

		final FormBody requestBody = paramsBuilder.build();
		final Request request = new Request.Builder().url(GetURL.getDeleteSceneTimerURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(333);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("删除场景定时：" + strResult);

				try {
					Gson gson = GsonFactory.getSingletonGson();
					HttpData data = gson.fromJson(strResult, HttpData.class);

					Message msg = handler.obtainMessage();
					if (data.getCode() == 0) {
						// Success is what 3 with no data. A nonzero code sends 333 with the server
						// message.
						handler.sendEmptyMessage(3);
					} else {
						msg.what = 333;
						msg.obj = data.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(333);
				}
			}
		});
	}

	/*
	 * sendModSceneTimer: 修改一个情景的定时: 所需参数
	 * 0: sceneId
	 * 1: status
	 * 2: time
	 * 3: weekday
	 * 4: timerId
	 */
	public static void sendModSceneTimer(String[] modTimerParams, Handler handler) {
		// The array must hold five elements in the order listed above. The time is padded the same
		// way as in sendAddSceneTimer.
		OkHttpClient client = new OkHttpClient();
		String sceneId = modTimerParams[0], status = modTimerParams[1],
				time = modTimerParams[2];

		time = (time != null && time.length() > 0) ? (time.split(":").length < 3 ? time + ":00" : time) : time;

		String weekday = modTimerParams[3], timerId = modTimerParams[4];
		final FormBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("projectCode", StaticDatas.ProjectCode)
				.add("sceneId", sceneId)
				.add("status", status)
				.add("time", time)
				.add("weekday", weekday)
				.add("timerId", timerId)
				.build();
		L.i("sceneId:" + sceneId + "--status:" + status + "--time:" + time + "---weekday:" + weekday + "--timerId:" + timerId);
		final String time_ = time;
		final Request request = new Request.Builder().url(GetURL.getModSceneTimerURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(333);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("修改场景定时：" + strResult);

				try {
					Gson gson = GsonFactory.getSingletonGson();
					HttpData data = gson.fromJson(strResult, HttpData.class);

					// Success is what 2, with status, padded time and weekday in the bundle so the
					// caller can update its row without refetching.
					if (data.getCode() == 0) {
						Message msg = new Message();
						msg.what = 2;
						Bundle bundle = new Bundle();
						bundle.putString("status", status);
						bundle.putString("time", time_);
						bundle.putString("weekday", weekday);
						msg.setData(bundle);
						handler.sendMessage(msg);
					} else {
						// A nonzero server code here sends 333 without the server message, unlike
						// the add and delete timer calls.
						handler.sendEmptyMessage(333);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(333);
				}
			}
		});
	}


	// 修改场景名称
	public static void sendModSceneName(FormBody.Builder paramsBuilder, Handler handler) {
		OkHttpClient client = new OkHttpClient();
		//根据参数生成请求体
		final FormBody requestBody = paramsBuilder.build();
		final Request request = new Request.Builder().url(GetURL.getModSceneNameURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody)
				.build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String strResult = response.body().string();
				L.i("修改场景名称：" + strResult);

				try {
					Gson gson = GsonFactory.getSingletonGson();
					HttpData data = gson.fromJson(strResult, HttpData.class);

					// Uses the same codes as sendAddScene: what 1 on success, and what 2 on
					// failure, with the server message only for a nonzero code.
					if (data.getCode() == 0) {
						handler.sendEmptyMessage(1);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 2;
						msg.obj = data.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(2);
				}
			}
		});
	}


}
