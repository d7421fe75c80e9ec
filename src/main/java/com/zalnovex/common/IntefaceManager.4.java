package com.zalnovex.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmChart;
import com.zalnovex.model.CurveDqhzData;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.NewAlarmData;
import com.zalnovex.model.ParamHumidity;
import com.zalnovex.model.TaskColStatData;
import com.zalnovex.model.TaskColStatListData;
import com.zalnovex.model.TlinkConfig;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.L;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.FormBody.Builder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * Static helpers that each POST a form to one GetURL endpoint with the session cookie from
 * StaticDatas.StaticCookie. None returns a value; results reach the caller only as Handler
 * messages, and the "what" codes differ per method, so each caller's handler must match the codes
 * of the method it uses.
 */
public class IntefaceManager {
	
	/**
	 * 智能电表抄表
	 * @param cids
	 * @param loopTagMap
	 */
	public static void sendleReadURL(String cids, String loopTagMap, final Handler handler) {
		OkHttpClient client1 = new OkHttpClient();
		RequestBody formBody1 = new FormBody.Builder().add("Content-Type", "application/json")
				.add("cid", cids).add("address", cids)
				.add("model", loopTagMap).build();
		Request request1 = new Request.Builder().url(GetURL.getEleReadURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call1 = client1.newCall(request1);
		// Callbacks run on an OkHttp worker thread. All results are handed to the Handler so that
		// UI work happens on its looper thread.
		call1.enqueue(new Callback() {
			
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				// OkHttp delivers any HTTP response here, including error statuses. Only the JSON
				// code field decides success. The body can be read only once.
				String result = arg1.body().string();
				L.i("智能电表抄表操作：" + result);
				try {
					HttpData rr = GsonFactory.getSingletonGson().fromJson(result,
							HttpData.class);
					// Reported codes: 11 means the read succeeded, 8 carries the server message in
					// obj, and 9 means the network failed.
					if (rr.getCode() == 0) {	//抄表成功
						//抄表正常，通知刷新页面
						handler.sendEmptyMessage(11);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 8;
						msg.obj = rr.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {}
			}
			
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(9);
			}
		});
	}
	
	/**
	 * 电气火灾曲线
	 * @param formBody
	 * @param loopType
	 */
	public static void sendNorChannelHistory(Builder formBody,
			int loopType, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url( GetURL.getNorChannelHistoryURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("电气火灾曲线：" + result);
				CurveDqhzData curveDqhz = AnalyticalTooles.analyticalNorChannelHistory(result, loopType);
				Message msg = handler.obtainMessage();
				msg.what = 1;
				msg.obj =  curveDqhz;
				handler.sendMessage(msg);
			}
			
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				// Failure sends what 1 with a null obj, the same code as success, so the handler
				// must null-check obj before treating it as curve data.
				handler.sendEmptyMessage(1);
			}
		});
	}
	
	/**
	 * 修改特斯拉回路参数
	 * @param formBody
	 */
	public static void sendModifyThreshold(final Context context, Builder formBody, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url(GetURL.getModifyThresholdURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("修改特斯拉回路：" + result);
				try {
					HttpData r1 = GsonFactory.getSingletonGson().fromJson(
							result, HttpData.class);
					if (r1.getCode() == 0) {	//修改成功
						// On success, what 3 is sent after 1500 ms.
						handler.sendEmptyMessageDelayed(3, 1500);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 4;
						msg.obj = r1.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {}
			}
			
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				Message msg = handler.obtainMessage();
				msg.what = 4;
				// Here what 4 always carries a String in obj: the server message on rejection, or
				// the localized network-error text on failure.
				msg.obj = context.getString(R.string.http_network_error);
				handler.sendMessage(msg);
			}
		});
	}
	
	/**
	 * 水文检测传感器-查询
	 * @param formBody
	 */
	public static void sendTlinkConfig(Builder formBody, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url(GetURL.getTlinkConfigURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("水文检测参数：" + result);
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject respJSON = new JSONObject(result);
					// A missing "data" key becomes "", and Gson returns null for empty input, so
					// what 1 can then arrive with a null obj.
					String dataStr = respJSON.has("data") ? respJSON
							.getString("data") : "";
					TlinkConfig r1 = gson.fromJson(dataStr, TlinkConfig.class);
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.obj = r1;
					handler.sendMessage(msg);
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				// Failure uses what 5 in both Tlink and Forsafe calls. Success codes differ: 1 for
				// the Tlink query, 2 for the Forsafe query, and 3 or 4 for commands.
				handler.sendEmptyMessage(5);
			}
		});
	}
	
	/**
	 * 烟气检测上传时间-查询
	 * @param formBody
	 */
	public static void sendForsafeConfig(Builder formBody,
			final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url(GetURL.getForsafeConfigURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("烟气检测参数：" + result);
				try {
					JSONObject respJSON = new JSONObject(result);
					JSONObject data = respJSON.getJSONObject("data");
					// "data" must be present as an object; a missing "period" is reported as an
					// empty string in what 2.
					String val = data.has("period") ? data.getString("period") : "";
					Message msg = handler.obtainMessage();
					msg.what = 2;
					msg.obj = val;
					handler.sendMessage(msg);
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(5);
			}
		});
	}
	
	/**
	 * 烟气检测上传时间-执行
	 * @param formBody
	 */
	public static void sendForsafeCommand(Builder formBody,
			final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url(GetURL.getForsafeCommandURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("烟气参数：" + result);
				try {
					HttpData r1 = GsonFactory.getSingletonGson().fromJson(
							result, HttpData.class);
					if (r1.getCode() == 0) {
						handler.sendEmptyMessageDelayed(3, 1500);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 4;
						msg.obj = r1.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(5);
			}
		});
	}
	
	/**
	 * 水文检测传感器-执行
	 * @param formBody
	 */
	public static void sendTlinkCommand(Builder formBody, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url(GetURL.getTlinkCommandURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("水文检测参数调整：" + result);
				try {
					HttpData r1 = GsonFactory.getSingletonGson().fromJson(
							result, HttpData.class);
					if (r1.getCode() == 0) {
						handler.sendEmptyMessageDelayed(3, 1500);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 4;
						msg.obj = r1.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(5);
			}
		});
	}
	
	/**
	 * 按mac查询参数列表
	 * @param mac
	 */
	public static void sendParamByMac(String mac, final List<ParamHumidity> paramList, final Handler handler) {
		OkHttpClient client1 = new OkHttpClient();
		RequestBody formBody = new FormBody.Builder().add("Content-Type",
				"application/json").add("mac", mac).build();
		Request request = new Request.Builder().url(GetURL.getParamByMacURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
		Call call = client1.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject respJSON = new JSONObject(result);
					String dataStr = respJSON.has("data") ? respJSON
							.getString("data") : "";
					JsonParser jsonParser = new JsonParser();
					// Anything in "data" other than a JSON array ends in an exception, and then no
					// message is sent. Items are appended to paramList on the OkHttp worker
					// thread, so the caller should read the list only after what 1 arrives.
					JsonArray thumbnailArray = jsonParser.parse(dataStr).getAsJsonArray();
					for (JsonElement thumbnailObj : thumbnailArray) {
						ParamHumidity pa = gson.fromJson(thumbnailObj, ParamHumidity.class);
						paramList.add(pa);
					}
					handler.sendEmptyMessage(1);
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				// Failure sends the same what 1 as success, so the handler cannot tell them apart;
				// paramList is simply left unchanged.
				handler.sendEmptyMessage(1);
			}
		});
	}
	
	/**
	 * 温湿度节点使能开关
	 * @param formBody
	 */
	public static void sendUpdateAlarmEnable(Builder formBody, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url( GetURL.getUpdateAlarmEnableURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("温湿度节点使能开关：" + result);
				try {
					HttpData r1 = GsonFactory.getSingletonGson().fromJson(
							result, HttpData.class);
					if (r1.getCode() == 0) {
						// Success sends what 5 after 1500 ms, but failure sends what 5 at once, so
						// what 5 alone does not mean the switch was applied. A rejection is what
						// 6.
						handler.sendEmptyMessageDelayed(5, 1500);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 6;
						msg.obj = r1.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(5);
			}
		});
	}
	
	/**
	 * 修改设备名称
	 * @param formBody
	 */
	public static void sendUpdateParam(Builder formBody, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url( GetURL.getUpdateParamURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("修改设备名称：" + result);
				try {
					HttpData r1 = GsonFactory.getSingletonGson().fromJson(
							result, HttpData.class);
					if (r1.getCode() == 0) {
						// On success, what 1 is sent after 2000 ms. Rejection and network failure
						// both use what 2, and only a rejection carries a message.
						handler.sendEmptyMessageDelayed(1, 2000);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 2;
						msg.obj = r1.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(2);
			}
		});
	}
	
	/**
	 * 实时报警数据接口
	 * @param pCode
	 */
	public static void sendAlarmByProjectCode(final String pCode, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody = new FormBody.Builder().add("Content-Type",
				"application/json").add("projectCode", pCode).build();
		Request request = new Request.Builder().url( GetURL.getAlarmByProjectCodeURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("报警信息：" + result);
				try {
					NewAlarmData alarmData = AnalyticalTooles.
							analyticalAlarmByProjectCode(result, pCode);
					Message msg = handler.obtainMessage();
					msg.what = 7;
					msg.obj = alarmData;
					handler.sendMessage(msg);
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				// Failure sends what 7 with a null obj, the same code as a successful result.
				handler.sendEmptyMessage(7);
			}
		});
	}
	
	/**
	 * 请求-任务栏统计数据
	 * @param pCode
	 */
	public static void sendTaskColStat(String pCode, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody = new FormBody.Builder().add("Content-Type",
				"application/json").add("projectCode", pCode).build();
		Request request = new Request.Builder().url( GetURL.getTaskColStatURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("任务栏统计数据：" + result);
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject respJSON = new JSONObject(result);
					String dataStr = respJSON.has("data") ? respJSON
							.getString("data") : "";
					TaskColStatData alarmData = gson.fromJson(dataStr, TaskColStatData.class);
					// A missing or empty "data" decodes to null; then no message is sent, which
					// differs from the failure path that sends what 2.
					if (alarmData != null) {
						Message msg = handler.obtainMessage();
						msg.what = 2;
						msg.obj = alarmData;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
			
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(2);
			}
		});
	}
	
	/**
	 * 开启自检
	 * @param formBody
	 */
	public static void sendAuToLeak(Builder formBody, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		Request request = new Request.Builder().url( GetURL.getPostCMDURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("开启自检修改时间：" + result);
				try {
					HttpData r1 = GsonFactory.getSingletonGson().fromJson(
							result, HttpData.class);
					if (r1.getCode() == 0) {
						// On success, what 3 follows after 3000 ms.
						handler.sendEmptyMessageDelayed(3, 3000);
					} else {
						Message msg = handler.obtainMessage();
						msg.what = 4;
						msg.obj = r1.getMessage();
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(4);
			}
		});
	}
	
	/**
	 * 修改网络参数
	 * @param formBody
	 * @param data
	 */
	public static void sendPostNetwork(Builder formBody, EleBoxData data, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody1 = formBody.build();
		// The target URL is built from data, so the same form can go to different endpoints.
		Request request = new Request.Builder().url( GetURL.getPostNetworkURL(data))
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody1).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("开启自检修改时间：" + result);
				try {
					Gson gson = GsonFactory.getSingletonGson();
					HttpData r1 = gson.fromJson(result, HttpData.class);
					if (r1.getCode() == 0) {
						// Success is reported as 1001 after 2000 ms. A server rejection is 1002
						// after 1000 ms, and a network failure is 1002 at once.
						handler.sendEmptyMessageDelayed(1001, 2000);
					} else {
						handler.sendEmptyMessageDelayed(1002, 1000);
					}
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(1002);
			}
		});
	}
	
	/**
	 * 请求-控制任务列表
	 * @param pCode
	 */
	public static void sendTaskColStatList(String pCode, final List<TaskColStatListData> dataList, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody = new FormBody.Builder().add("Content-Type",
				"application/json").add("projectCode", pCode).build();
		Request request = new Request.Builder().url( GetURL.getTaskColStatListURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("控制任务列表：" + result);
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject respJSON = new JSONObject(result);
					String dataStr = respJSON.has("data") ? respJSON
							.getString("data") : "";
					JsonParser jsonParser = new JsonParser();
					JsonArray thumbnailArray = jsonParser.parse(dataStr).getAsJsonArray();
					for (JsonElement thumbnailObj : thumbnailArray) {
						TaskColStatListData data = gson.fromJson(thumbnailObj, TaskColStatListData.class);
						// 列表最多保留3条
						if (dataList != null && dataList.size() < 3) {
							dataList.add(data);
						} else {
							break;
						}
					}
					handler.sendEmptyMessage(1);
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(1);
			}
		});
	}
	
	/**
	 * 请求-维保趋势
	 * @param pCode
	 */
	public static void sendMaintenanceTrand(String pCode, final List<AlarmChart> listData, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody = new FormBody.Builder().add("Content-Type",
				"application/json").add("projectCode", pCode).build();
		Request request = new Request.Builder().url( GetURL.getMaintenanceTrandURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("维保趋势：" + result);
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject respJSON = new JSONObject(result);
					String dataStr = respJSON.has("data") ? respJSON
							.getString("data") : "";
					JsonParser jsonParser = new JsonParser();
					JsonArray thumbnailArray = jsonParser.parse(dataStr).getAsJsonArray();
					for (JsonElement thumbnailObj : thumbnailArray) {
						// Items are appended, never cleared, so the caller must empty listData
						// before calling again or entries repeat.
						AlarmChart data = gson.fromJson(thumbnailObj, AlarmChart.class);
						listData.add(data);
					}
					// sendAlarmTrendAndProcess also reports what 3, so a handler that starts both
					// requests cannot tell which one finished.
					handler.sendEmptyMessage(3);
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(3);
			}
		});
	}
	
	/** 
	 * 请求-报警趋势和处理率
	 * @param pCode
	 */
	public static void sendAlarmTrendAndProcess(String pCode, final List<AlarmChart> cleData, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody = new FormBody.Builder().add("Content-Type",
				"application/json").add("projectCode", pCode).build();
		Request request = new Request.Builder().url( GetURL.getAlarmTrendAndProcessURL())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				L.i("报警趋势和处理率：" + result);
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject respJSON = new JSONObject(result);
					String dataStr = respJSON.has("data") ? respJSON
							.getString("data") : "";
					JsonParser jsonParser = new JsonParser();
					JsonArray thumbnailArray = jsonParser.parse(dataStr).getAsJsonArray();
					for (JsonElement thumbnailObj : thumbnailArray) {
						AlarmChart data = gson.fromJson(thumbnailObj, AlarmChart.class);
						cleData.add(data);
					}
					handler.sendEmptyMessage(3);
				} catch (Exception e) {
				}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				handler.sendEmptyMessage(3);
			}
		});
	}
	
	/**
	 * 地图界面查询实时报警接口
	 * @param pCode
	 * @param alarmDatas
	 * @param handler
	 */
	public static void sendMapRealtimeAlarm(final String pCode,
			final HashMap<String, NewAlarmData> alarmDatas, final Handler handler) {
		OkHttpClient client = new OkHttpClient();
		RequestBody formBody = new FormBody.Builder().add("Content-Type",
				"application/json").add("projectCode", pCode).build();
		Request request = new Request.Builder().url(GetURL.getQueryRealtimeAlarm())
				.addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
		Call call = client.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onResponse(Call arg0, Response arg1) throws IOException {
				String result = arg1.body().string();
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject respJSON = new JSONObject(result);
					// getJSONObject throws unless "data" is a JSON object, so the datalist lookup
					// only runs on that shape.
					JSONObject dataJSON = respJSON.getJSONObject("data");
					String dataStr = dataJSON.has("datalist") ? dataJSON.getString("datalist") : "";
					JsonParser jsonParser = new JsonParser();
					JsonArray thumbnailArray = jsonParser.parse(dataStr).getAsJsonArray();
					// With a non-empty pCode, only the first element of datalist is decoded and
					// sent as what 7, and alarmDatas is not touched. An empty datalist sends
					// nothing. With a null or empty pCode, every element is merged into alarmDatas
					// and what 3 is sent.
					if (pCode != null && pCode.length() >= 1) {
						// 传入projectCode时只取第一条
						if (thumbnailArray != null && thumbnailArray.size() > 0) {
							NewAlarmData alarmData = gson.fromJson(thumbnailArray.get(0), NewAlarmData.class);
							Message msg1 = handler.obtainMessage();
							msg1.what = 7;
							msg1.obj = alarmData;
							handler.sendMessage(msg1);
						}
						
					} else {
						for (JsonElement thumbnailObj : thumbnailArray) {
							NewAlarmData alarmData = gson.fromJson(thumbnailObj, NewAlarmData.class);
							// Both branches put the same way. The size check only skips the lookup
							// when the map is empty. A null project code becomes a null key, which
							// HashMap accepts.
							if (alarmDatas != null && alarmDatas.size() > 0) {
								NewAlarmData oldData = alarmDatas.get(alarmData.getProjectCode());
								// The first entry seen for a project code wins. An existing entry
								// is replaced only when its own project code is null or empty, so
								// a later element never overwrites a filled-in one.
								if (oldData != null && oldData.getProjectCode() != null && oldData.getProjectCode().length() >= 1) {
									//防止新数据覆盖旧数据
									continue;
								}
								alarmDatas.put(alarmData.getProjectCode(), alarmData);
							} else {
								alarmDatas.put(alarmData.getProjectCode(), alarmData);
							}
						}
						handler.sendEmptyMessage(3);
					}
				} catch (Exception e) {}
			}
			@Override
			public void onFailure(Call arg0, IOException arg1) {
				// Failure sends what 3 even when pCode was given, although success in that mode
				// sends what 7.
				handler.sendEmptyMessage(3);
			}
		});
	}
	
	
}
