package com.zalnovex.common;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.model.CompareAlarmData;
import com.zalnovex.model.CompareData;
import com.zalnovex.model.ElectricityData;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.PowerStatistics;
import com.zalnovex.model.TempChartData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.L;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

// Network request methods that send form-encoded requests and pass parsed results back through a Handler.
public class IntefaceManager {

	/**
	 * 读取MAC历史温度曲线
	 */
	public static void sendMacTemperature(FormBody.Builder formBuilder, Handler handler, String type){
		// Each call builds its own OkHttpClient, so no connection pool or dispatcher is shared
		// between requests.
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = formBuilder.build();

		final Request request = new Request.Builder().url(GetURL.getRangeTemperatureURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// A failed request sends what=1 with a null obj, the same code as success, so the
				// receiver must check obj before casting it to TempChartData.
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				// The body is read in full on OkHttp's worker thread; everything below runs off
				// the UI thread, and only the Handler message reaches the UI.
				String resultStr = response.body().string();
				L.i("设备历史温度曲线：" + resultStr);
				//结果返回数据
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject sbj = new JSONObject(resultStr);
					String data = "";
					if(sbj.has("data")){
						data = sbj.getString("data");
					}

					TempChartData tcd = new TempChartData();
					JsonParser parser = new JsonParser();
					// With no "data" key the string is empty and parses to a JSON null;
					// getAsJsonArray then throws, the empty catch swallows it, and the handler
					// gets no message at all.
					JsonArray Jarray = parser.parse(data).getAsJsonArray();
					if(Jarray != null && Jarray.size() > 0){
						int min = 0;
						int max = 0;

						for(int i = 0;i < Jarray.size();i++){
							JsonElement je = Jarray.get(i);
							AlarmOfTime aot = gson.fromJson(je, AlarmOfTime.class);
							int time = aot.getTime();
							// A null number keeps 0 here, so unlike "-" it is plotted and counted
							// in min and max.
							double d1 = 0;
							double d2 = 0;
							double d3 = 0;
							// "-" marks a missing value, stored as -1000
							if(aot.getNumber1() != null && aot.getNumber1().equals("-")){
								d1 = -1000;
							}else if(aot.getNumber1() != null){
								d1 = Double.parseDouble(aot.getNumber1());
							}
							if(aot.getNumber2() != null && aot.getNumber2().equals("-")){
								d2 = -1000;
							}else if(aot.getNumber2() != null){
								d2 = Double.parseDouble(aot.getNumber2());
							}
							if(aot.getNumber3() != null && aot.getNumber3().equals("-")){
								d3 = -1000;
							}else if(aot.getNumber3() != null){
								d3 = Double.parseDouble(aot.getNumber3());
							}

							if(d1 != -1000){
								// min truncates toward zero while max rounds, so 23.6 gives min 23
								// and max 24, and -2.5 truncates to -2.
								int dd = (int)d1;
								int ddd = (int)Math.round(d1);
								if(i == 0 || min > dd){
									min = dd;
								}
								if(i == 0 || max < ddd){
									max = ddd;
								}
								// Type "2" sends 1-based slots, so time 1 lands at index 0; other
								// types are 0-based. A time outside the array length is dropped
								// without notice.
								if(type != null && type.equals("2")){
									if(time - 1 >= 0 && time - 1 < tcd.getDatas1().length){
										// The chart arrays hold strings, so 23.0 is stored as
										// "23.0".
										tcd.setData1(time - 1, d1 + "");
									}
								}else if(time >= 0 && time < tcd.getDatas1().length){
									tcd.setData1(time, d1 + "");
								}
							}
							if(d2 != -1000){
								int dd = (int)d2;
								int ddd = (int)Math.round(d2);
								if(i == 0 || min > dd){
									min = dd;
								}
								if(i == 0 || max < ddd){
									max = ddd;
								}
								if(type != null && type.equals("2")){
									if(time - 1 >= 0 && time - 1 < tcd.getDatas2().length){
										tcd.setData2(time - 1, d2 + "");
									}
								}else if(time >= 0 && time < tcd.getDatas2().length){
									tcd.setData2(time, d2 + "");
								}
							}
							if(d3 != -1000){
								int dd = (int)d3;
								int ddd = (int)Math.round(d3);
								if(i == 0 || min > dd){
									min = dd;
								}
								if(i == 0 || max < ddd){
									max = ddd;
								}
								if(type != null && type.equals("2")){
									if(time - 1 >= 0 && time - 1 < tcd.getDatas3().length){
										tcd.setData3(time - 1, d3 + "");
									}
								}else if(time >= 0 && time < tcd.getDatas3().length){
									tcd.setData3(time, d3 + "");
								}
							}
						}
						// For an empty array min and max are never set, and the TempChartData
						// keeps its defaults.
						tcd.setMin(min);
						tcd.setMax(max);
					}

					//通知Handler去更新UI
					Message message = handler.obtainMessage();
					message.what = 1;
					message.obj = tcd;
					handler.sendMessage(message);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * 获取漏电流数据
	 */
	public static void sendLeakageCurrentStats(FormBody.Builder formBuilder, Handler handler) {
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = formBuilder.build();

		final Request request = new Request.Builder().url(GetURL.getLeakageCurrentStatsURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("漏电流数据：" + resultStr);
				//结果返回数据
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject sbj = new JSONObject(resultStr);
					String data = "";
					if(sbj.has("data")){
						data = sbj.getString("data");
					}
					
					// The map is keyed by time, so a repeated time overwrites the earlier entry. A
					// "-" or null number is stored as -1.
					Map<Integer, Double> m = new HashMap<>();
					JsonParser parser = new JsonParser();
					JsonArray Jarray = parser.parse(data).getAsJsonArray();
					if(Jarray != null && Jarray.size() > 0){
						for(JsonElement je : Jarray){
							AlarmOfTime aot = gson.fromJson(je, AlarmOfTime.class);
							
							double time = -1;
							if(aot.getNumber() != null && !aot.getNumber().equals("-")){
								time = Double.parseDouble(aot.getNumber());
							}
							m.put(aot.getTime(), time);
						}
					}

					//通知Handler去更新UI
					Message message = handler.obtainMessage();
					message.what = 1;
					message.obj = m;
					handler.sendMessage(message);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * 获取漏电流数据（实时报警统计）
	 */
	public static void sendLeakageCurrentRealtime(FormBody.Builder formBuilder, final List<AlarmOfTime> datas, Handler handler) {
		// Entries are appended to the caller's list from the worker thread, so the list should be
		// read only after what=2 arrives. Network failure, parse failure and success all send
		// what=2.
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = formBuilder.build();

		final Request request = new Request.Builder().url(GetURL.getLeakageCurrentRealtimeURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("实时漏电流：" + resultStr);
				//结果返回数据
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject sbj = new JSONObject(resultStr);
					String data = "";
					if(sbj.has("datas")){
						data = sbj.getString("datas");
					}
					
					JsonParser parser = new JsonParser();
					JsonArray Jarray = parser.parse(data).getAsJsonArray();
					if(Jarray != null && Jarray.size() > 0){
						for(JsonElement je : Jarray){
							AlarmOfTime aot = gson.fromJson(je, AlarmOfTime.class);
							// copy number into number1 when number1 is missing
							if(aot.getNumber() != null && aot.getNumber1() == null){
								aot.setNumber1(aot.getNumber());
							}
							datas.add(aot);
						}
					}
				} catch (Exception e) {
				}
				
				// This is sent even when parsing failed, so an unchanged list means either no data
				// or an error.
				handler.sendEmptyMessage(2);
			}
		});
	}

	/**
	 * 读取MAC接口漏电数据
	 * @param formBuilder
	 * @param handler
	 * @param type
	 */
	public static void sendMacLeakageCurrent(FormBody.Builder formBuilder, Handler handler, String type) {
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = formBuilder.build();

		// This posts to the same URL as sendLeakageCurrentStats but builds chart data instead of a
		// time map.
		final Request request = new Request.Builder().url(GetURL.getLeakageCurrentStatsURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("漏电流数据：" + resultStr);
				//结果返回数据
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject sbj = new JSONObject(resultStr);
					String data = "";
					if(sbj.has("data")){
						data = sbj.getString("data");
					}

					TempChartData tcd = new TempChartData();
					JsonParser parser = new JsonParser();
					JsonArray Jarray = parser.parse(data).getAsJsonArray();
					if(Jarray != null && Jarray.size() > 0){
						int min = 0;
						int max = 0;
						
						for(int i = 0;i < Jarray.size();i++){
							JsonElement je = Jarray.get(i);
							AlarmOfTime aot = gson.fromJson(je, AlarmOfTime.class);
							int time = aot.getTime();
							double d1 = 0;
							if(aot.getNumber() != null && aot.getNumber().equals("-")){
								// "-" becomes -1 here, and the !(d1 < 0) check below drops it
								// along with any real negative reading. A null number stays 0 and
								// is plotted.
								d1 = -1;
							}else if(aot.getNumber() != null){
								d1 = Double.parseDouble(aot.getNumber());
							}

							if(!(d1 < 0)){
								int dd = (int)d1;
								int ddd = (int)Math.round(d1);
								if(i == 0 || min > dd){
									min = dd;
								}
								if(i == 0 || max < ddd){
									max = ddd;
								}
								if(type != null && type.equals("2")){
									// Same slot rule as the temperature curve: type "2" means
									// 1-based times, and out-of-range times are dropped.
									if(time - 1 >= 0 && time - 1 < tcd.getDatas1().length){
										tcd.setData1(time - 1, d1 + "");
									}
								}else if(time >= 0 && time < tcd.getDatas1().length){
									tcd.setData1(time, d1 + "");
								}
							}
						}
						tcd.setMin(min);
						tcd.setMax(max);
					}
					
					//通知Handler去更新UI
					Message message = handler.obtainMessage();
					message.what = 1;
					message.obj = tcd;
					handler.sendMessage(message);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * 获取MAC分析列表
	 * @param formBuilder
	 * @param cds
	 * @param handler
	 */
	public static void sendCompareList(FormBody.Builder formBuilder,
								final List<CompareData> cds, Handler handler) {
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = formBuilder.build();

		final Request request = new Request.Builder().url(GetURL.getCompareListURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("窃电分析列表：" + resultStr);
				//结果返回数据
				AnalyticalTooles.analyticalCompareList(resultStr, cds);

				//通知Handler去更新UI
				handler.sendEmptyMessage(1);
			}
		});
	}

	/**
	 * 删除一条MAC配置信息
	 * @param id
	 * @param handler
	 */
	public static void sendDeleteCompare(String id, Handler handler) {
		// "Content-Type" is sent as a form field, not as a request header; the body itself is
		// form-encoded.
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("id", id)
				.build();

		final Request request = new Request.Builder().url(GetURL.getDeleteCompareURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(3);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("删除窃电配置：" + resultStr);
				//结果返回数据

				try {
					Gson gson = GsonFactory.getSingletonGson();

					HttpData hd = gson.fromJson(resultStr, HttpData.class);
					// Code 0 sends what=2. Any other code sends what=3 with the server message as
					// obj. Network or parse failure sends what=3 with a null obj.
					if(hd.getCode() == 0){
						handler.sendEmptyMessage(2);
					}else{
						Message message = handler.obtainMessage();
						message.what = 3;
						message.obj = hd.getMessage();
						handler.sendMessage(message);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(3);
				}
			}
		});
	}

	/**
	 * 读取一个配置数据的报警
	 * @param id
	 * @param pageNo
	 * @param cads
	 * @param handler
	 */
	public static void sendCompareAlarms(String id, int pageNo,
										 final List<CompareAlarmData> cads, Handler handler) {
		// Only pageNo varies; the page size is fixed at 10. Results are appended to cads, so
		// reloading a page without clearing the list duplicates entries.
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("pageNo", pageNo + "")
				.add("pageSize", "10")
				.add("params['configId']", id)
				.add("params['projectCode']", StaticDatas.ProjectCode)
				.build();

		final Request request = new Request.Builder().url(GetURL.getCompareAlarmsURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Failure and success both send what=1, so a list that did not grow is the only
				// sign of an error.
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("窃电报警列表：" + resultStr);
				//结果返回数据
				try {
					Gson gson = GsonFactory.getSingletonGson();
					JSONObject sbj = new JSONObject(resultStr);
					String data = "";
					if(sbj.has("datas")){
						data = sbj.getString("datas");
					}
					
					JsonParser parser = new JsonParser();
					JsonArray Jarray = parser.parse(data).getAsJsonArray();
					if(Jarray != null && Jarray.size() > 0){
						for(JsonElement je : Jarray){
							CompareAlarmData cad = gson.fromJson(je, CompareAlarmData.class);
							cads.add(cad);
						}
					}
				} catch (Exception e) {
				}
				
				//通知Handler去更新UI
				handler.sendEmptyMessage(1);
			}
		});
	}

	/**
	 * 删除某条MAC报警记录
	 * @param id
	 * @param handler
	 */
	public static void sendCompareDeleteAlarm(String id, Handler handler) {
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("id", id)
				.build();

		final Request request = new Request.Builder().url(GetURL.getCompareDeleteAlarmURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(3);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("删除窃电报警：" + resultStr);
				//结果返回数据

				try {
					Gson gson = GsonFactory.getSingletonGson();

					HttpData hd = gson.fromJson(resultStr, HttpData.class);
					// Same code mapping as sendDeleteCompare: 0 sends what=2, otherwise what=3.
					if(hd.getCode() == 0){
						handler.sendEmptyMessage(2);
					}else{
						Message message = handler.obtainMessage();
						message.what = 3;
						message.obj = hd.getMessage();
						handler.sendMessage(message);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(3);
				}
			}
		});
	}

	/**
	 * 添加或者修改窃电数据
	 * @param formBuilder
	 * @param handler
	 */
	public static void sendUpdateCompare(FormBody.Builder formBuilder, Handler handler) {
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = formBuilder.build();

		final Request request = new Request.Builder().url(GetURL.getUpdateCompareURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("新增或修改窃电：" + resultStr);
				//结果返回数据

				try {
					Gson gson = GsonFactory.getSingletonGson();

					HttpData hd = gson.fromJson(resultStr, HttpData.class);
					// Here success is what=1 and failure what=2, the reverse of the two delete
					// methods.
					if(hd.getCode() == 0){
						handler.sendEmptyMessage(1);
					}else{
						Message message = handler.obtainMessage();
						message.what = 2;
						message.obj = hd.getMessage();
						handler.sendMessage(message);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(2);
				}
			}
		});
	}

	/**
	 * 获取设备的类型：三相、单相
	 * @param type
	 * @param mac
	 * @param handler
	 */
	public static void sendCompareDeviceType(final int type, String mac, Handler handler) {
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("mac", mac)
				.build();

		final Request request = new Request.Builder().url(GetURL.getCompareDeviceType())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				//通知Handler去更新UI
				Message message = new Message();
				// On network failure lineType falls back to 220, so the receiver still gets a
				// value. type is echoed back so the receiver can tell which request answered.
				message.what = 3;
				Bundle bundle = new Bundle();
				bundle.putInt("type", type);
				bundle.putInt("lineType", 220);
				message.setData(bundle);
				handler.sendMessage(message);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("设备类型：" + resultStr);
				//结果返回数据

				try {
					GsonFactory.getSingletonGson();
					JSONObject sbj = new JSONObject(resultStr);
					// A missing "data" key yields lineType 0. A non-integer value throws, and then
					// no message is sent.
					int data = 0;
					if(sbj.has("data")){
						data = sbj.getInt("data");
					}
					
					//通知Handler去更新UI
					Message message = new Message();
					message.what = 3;
					Bundle bundle = new Bundle();
					bundle.putInt("type", type);
					bundle.putInt("lineType", data);
					message.setData(bundle);
					handler.sendMessage(message);
				} catch (Exception e) {
				}
			}
		});
	}

	/**
	 * 首页：取项目当月和上月的用电量
	 * @param handler
	 */
	public static void sendLast2mPowerStats(Handler handler) {
		// A null ProjectCode is sent as an empty projectCode field, so null is never passed to the
		// form builder.
		String code = "";
		if(StaticDatas.ProjectCode != null){
			code = StaticDatas.ProjectCode;
		}
		
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("projectCode", code)
				.build();

		final Request request = new Request.Builder().url(GetURL.getLast2mPowerStatsURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(3);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("取项目当月和上月的用电量：" + resultStr);
				//结果返回数据
				try {
					JSONObject sbj = new JSONObject(resultStr);
					String data = "";
					if(sbj.has("data")){
						data = sbj.getString("data");
					}

					Gson gson = GsonFactory.getSingletonGson();
					// If "data" is absent, Gson gets an empty string and returns null, which is
					// still sent as obj with what=3.
					AlarmOfTime aot = gson.fromJson(data, AlarmOfTime.class);

					//通知Handler去更新UI
					Message message = handler.obtainMessage();
					message.what = 3;
					message.obj = aot;
					handler.sendMessage(message);
				} catch (Exception e) {
					handler.sendEmptyMessage(3);
				}
			}
		});
	}

	/**
	 * 首页：取用电量
	 * @param handler
	 */
	public static void sendPowerStats(Handler handler) {
		String code = "";
		if(StaticDatas.ProjectCode != null){
			code = StaticDatas.ProjectCode;
		}
		
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = new FormBody.Builder()
				.add("Content-Type", "application/json")
				.add("projectCode", code)
				.build();

		final Request request = new Request.Builder().url(GetURL.getV5PowerStatsURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(2);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				String resultStr = response.body().string();
				L.i("电量统计：" + resultStr);
				//结果返回数据
				try {
					JSONObject sbj = new JSONObject(resultStr);
					String data = "";
					if(sbj.has("data")){
						data = sbj.getString("data");
					}
					
					Gson gson = GsonFactory.getSingletonGson();
					// As above, a missing "data" key sends what=2 with a null PowerStatistics.
					PowerStatistics ps = gson.fromJson(data, PowerStatistics.class);

					//通知Handler去更新UI
					Message message = handler.obtainMessage();
					message.what = 2;
					message.obj = ps;
					handler.sendMessage(message);
				} catch (Exception e) {
					handler.sendEmptyMessage(2);
				}
			}
		});
	}

	/**
	 * 取用电量图形数据
	 * @param formBuilder
	 * @param eds
	 * @param handler
	 */
	public static void sendPower(FormBody.Builder formBuilder,
								 final List<ElectricityData> eds, Handler handler) {
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 创建一个Request
		final RequestBody requestBody = formBuilder.build();

		final Request request = new Request.Builder().url(GetURL.getUptownDaysOfMonthPowerURL())
				.addHeader("cookie", StaticDatas.StaticCookie)
				.post(requestBody).build();

		final Call call = mOkHttpClient.newCall(request);
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onResponse(Call call, final Response response) throws IOException {
				// The raw response is not logged here, unlike in the other requests.
				String resultStr = response.body().string();
				
				//结果返回数据
				try {
					JSONObject sbj = new JSONObject(resultStr);
					String data = "";
					if(sbj.has("datas")){
						data = sbj.getString("datas");
					}

					Gson gson = GsonFactory.getSingletonGson();
					JsonParser parser = new JsonParser();
					JsonArray Jarray = parser.parse(data).getAsJsonArray();
					// Entries are appended to eds on the worker thread. what=1 is sent after
					// success, parse failure and network failure alike.
					if(Jarray != null && Jarray.size() > 0){
						for(JsonElement je : Jarray){
							ElectricityData ed = gson.fromJson(je, ElectricityData.class);
							eds.add(ed);
						}
					}
				} catch (Exception e) {
				}
				//通知Handler去更新UI
				handler.sendEmptyMessage(1);
			}
		});
	}
}
