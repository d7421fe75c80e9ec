package com.zalnovex.common;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.model.AlarmsToProject;
import com.zalnovex.toole.L;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

// Static methods that post requests for alarm, load, voltage, temperature and current statistics,
// then parse the JSON replies and pass the results to a Handler.
public class IntefaceManager {
    //发送项目的报警信息数据
    public static void sendAlarmProject1(FormBody.Builder paramsBuilder, List<AlarmsToProject> alarmListDatas, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        // StaticCookie is read when the request is built, so it must be set beforehand. OkHttp
        // rejects a null header value. Every method below follows this same rule.
        Request request = new Request.Builder()
                .url(GetURL.getAlarmProjectURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            // OkHttp runs this callback on its own dispatcher thread. The Handler carries the
            // result over to the thread of its Looper.
            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("报警列表：" + result);

                // 解析数据
                try {

                    // The shared Gson instance comes from GsonFactory, so every method here maps
                    // rows with the same settings.
                    Gson gson = GsonFactory.getSingletonGson();
                    // A body that is not a JSON object throws JSONException here, which the catch
                    // below swallows.
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("datas")) {
                        // Android's getString turns the nested array back into JSON text, which
                        // Gson then parses again below.
                        datas = jsonObject.getString("datas");
                    }
                    // When "datas" is absent, the empty string does not parse to an array, so
                    // getAsJsonArray throws. The catch swallows it and the list is left as it was.
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmsToProject data = gson.fromJson(elem, AlarmsToProject.class);
                            // When a project name is set, it replaces the projectName of every
                            // row. Otherwise each row keeps the name the server sent.
                            if (StaticDatas.ProjectName != null && StaticDatas.ProjectName.length() > 0) {
                                data.setProjectName(StaticDatas.ProjectName);
                            }
                            // Rows are appended to the caller's list, which is never cleared here.
                            // The adds run on OkHttp's worker thread and message 2 follows the
                            // last one. Read the list only after that message arrives, and clear
                            // it before calling again.
                            alarmListDatas.add(data);
                        }
                    }

                } catch (Exception e) {
                }

                // Message 2 is sent after success and after a parse error alike, so it signals
                // that the call finished, not that it succeeded.
                handler.sendEmptyMessage(2);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // The failure path sends the same code as the success path, so the receiver cannot
                // tell the two apart.
                handler.sendEmptyMessage(2);
            }
        });

    }

    //发送项目的报警信息数据
    public static void sendAlarmProject(FormBody.Builder paramsBuilder, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmProjectURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("报警列表：" + result);
                // A new list is built for each reply. If parsing fails partway, it holds only the
                // rows added before the error.
                List<AlarmsToProject> alarmListDatas = new ArrayList<AlarmsToProject>();
                //JSON解析
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("datas")) {
                        datas = jsonObject.getString("datas");
                    }
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmsToProject data = gson.fromJson(elem, AlarmsToProject.class);
                            if (StaticDatas.ProjectName != null && StaticDatas.ProjectName.length() > 0) {
                                data.setProjectName(StaticDatas.ProjectName);
                            }
                            alarmListDatas.add(data);
                        }
                    }

                } catch (Exception e) {
                }

                Message msg = handler.obtainMessage();
                msg.what = 2;
                // Success sends the list in obj. onFailure sends what 2 with obj left null, so the
                // receiver must check obj before casting.
                msg.obj = alarmListDatas;
                handler.sendMessage(msg);

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // There is no obj here, unlike the success path above.
                handler.sendEmptyMessage(2);
            }
        });

    }

    //发送报警类型个数
    public static void sendAlarmOfType(FormBody.Builder paramsBuilder, List<AlarmTypeData> alarmTypes, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmOfTypeURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("报警数量：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    // The list is cleared only after the outer reply has parsed as JSON, so a body
                    // that is not a JSON object leaves the previous contents in place.
                    if (alarmTypes != null) alarmTypes.clear();
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {

                        // 类型3和4合并为过流过载，17、18、19合并为三相报警
                        int num1 = 0, num2 = 0;
                        for (JsonElement elem : params2) {
                            AlarmTypeData data = gson.fromJson(elem, AlarmTypeData.class);

                            // Types "3" and "4" are folded into one "过流过载" row. num1 adds up the
                            // counts of both, but the row is added only when "4" is read, and it
                            // carries the sum so far. For example, 3→5 followed by 4→2 gives one
                            // row of 7. A "3" that comes after the "4" is not included, and when
                            // there is no "4" at all the "3" counts produce no row.
                            if (data.getTypeNumber().equals("4") || data.getTypeNumber().equals("3")) {
                                num1 += data.getNumber();
                                if (data.getTypeNumber().equals("4")) {
                                    data.setInfo("过流过载");
                                    data.setNumber(num1);
                                    alarmTypes.add(data);
                                }
                                continue;
                            }

                            // Types "17", "18" and "19" are folded the same way into one "三相报警"
                            // row, added when "19" is read. For example, 17→1, 18→2, 19→4 gives a
                            // single row of 7. Counts of 17 or 18 read after "19" are not
                            // included.
                            if (data.getTypeNumber().equals("17") || data.getTypeNumber().equals("18") || data.getTypeNumber().equals("19")) {
                                num2 += data.getNumber();
                                if (data.getTypeNumber().equals("19")) {
                                    data.setInfo("三相报警");
                                    data.setNumber(num2);
                                    alarmTypes.add(data);
                                }
                                continue;
                            }

                            // All other types are added as received, so the list keeps the
                            // server's order. The merged rows sit where "4" and "19" appeared.
                            alarmTypes.add(data);
                        }
                    }

                } catch (Exception e) {
                }

                // Message 1 is sent whether or not parsing succeeded. The rows are delivered
                // through the caller's list, not through obj.
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // This is the same code as success, and the list keeps its earlier contents.
                handler.sendEmptyMessage(1);
            }
        });

    }

    //发送报警按时间数量
    public static void sendAlarmOfTime(FormBody.Builder paramsBuilder, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmOfTimeURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("报警数量：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    Map<String, Integer> alarmNums = new HashMap<String, Integer>();

                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmOfTime data = gson.fromJson(elem, AlarmOfTime.class);

                            int value = -1;
                            // A "-" or a missing number becomes -1, which marks a time slot with
                            // no value. For example, {"time":"08","number":"-"} is stored as "08"
                            // → -1.
                            if (data.getNumber() != null && !data.getNumber().equals("-")) {
                                // parseInt rejects a decimal such as "2.5". The
                                // NumberFormatException ends parsing in the catch below.
                                value = Integer.parseInt(data.getNumber());
                            }
                            // Keys are the time strings. A repeated time overwrites the earlier
                            // value, and HashMap keeps no order, so the receiver must sort the
                            // keys itself for a chart axis.
                            alarmNums.put(data.getTime(), value);

                        }
                    }

                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = alarmNums;
                    // The map goes out under what 1. onFailure sends what 1 with a null obj.
                    handler.sendMessage(msg);

                } catch (Exception e) {
                }


            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }
        });

    }

    //发送各种报警数量
    public static void sendAlarmType(FormBody.Builder paramsBuilder, List<AlarmTypeData> alarmTypeDatas, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmOfTypeURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("各种报警：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    // This uses the same URL as sendAlarmOfType but keeps every type as its own
                    // row, with no merging. The clear happens only after the outer reply has
                    // parsed.
                    if (alarmTypeDatas != null) alarmTypeDatas.clear();
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {

                        for (JsonElement elem : params2) {
                            AlarmTypeData data = gson.fromJson(elem, AlarmTypeData.class);
                            alarmTypeDatas.add(data);
                        }
                    }

                } catch (Exception e) {
                }

                // Message 3 is sent after a parse and after an error alike. The caller reads
                // alarmTypeDatas to see the rows.
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the list is not cleared, so it still holds the rows from the previous
                // call.
                handler.sendEmptyMessage(3);
            }
        });

    }

    //发送各时间段报警数量
    public static void sendAlarmTime(FormBody.Builder paramsBuilder, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmOfTimeURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("各时间报警：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    Map<String, Integer> pieAlarmNums = new HashMap<String, Integer>();

                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmOfTime data = gson.fromJson(elem, AlarmOfTime.class);

                            int value = -1;
                            if (data.getNumber() != null && !data.getNumber().equals("-")) {
                                // This uses the same endpoint and parsing as sendAlarmOfTime, but
                                // the result goes out under what 4. A decimal number ends parsing
                                // in the catch.
                                value = Integer.parseInt(data.getNumber());
                            }
                            // A repeated time overwrites the earlier value, and the map has no
                            // order.
                            pieAlarmNums.put(data.getTime(), value);

                        }
                    }

                    Message msg = handler.obtainMessage();
                    msg.what = 4;
                    msg.obj = pieAlarmNums;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // This failure sends what 4 with no obj. On success the map is sent in obj.
                handler.sendEmptyMessage(4);
            }
        });

    }

    //发送电流数据
    public static void sendCurrentStats(FormBody.Builder paramsBuilder, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getCurrentStatsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("电流数据：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    Map<String, Double> electricityMap = new HashMap<String, Double>();
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmOfTime chartData = gson.fromJson(elem, AlarmOfTime.class);

                            // Current values are parsed as double, so "2.5" is accepted. "-" or a
                            // missing value becomes -1, for example "10:00" → -1.0.
                            double value = -1;
                            if (chartData.getNumber() != null && !chartData.getNumber().equals("-")) {
                                value = Double.parseDouble(chartData.getNumber());
                            }
                            // A repeated time keeps only its last value, and the receiver must
                            // order the keys itself.
                            electricityMap.put(chartData.getTime(), value);

                        }

                    }

                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = electricityMap;
                    // Success and failure both use what 1. Only the success path sets obj.
                    handler.sendMessage(msg);

                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure sends what 1 without a map. A receiver that casts obj must allow for
                // null.
                handler.sendEmptyMessage(1);
            }
        });

    }

    //发送负载数据
    public static void sendLoadStats(FormBody.Builder paramsBuilder, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getLoadStatsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("负载数据：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    Map<String, Double> chartLoadDatasMap = new HashMap<String, Double>();
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmOfTime data = gson.fromJson(elem, AlarmOfTime.class);

                            // Load values are parsed as double. "-" or a missing value is stored
                            // as -1.
                            double value = -1;
                            if (data.getNumber() != null && !data.getNumber().equals("-")) {
                                value = Double.parseDouble(data.getNumber());
                            }
                            chartLoadDatasMap.put(data.getTime(), value);

                        }

                    }

                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.obj = chartLoadDatasMap;
                    // This result goes out under what 3. onFailure also sends 3, with obj left
                    // null.
                    handler.sendMessage(msg);

                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // This is the same code as success, with obj null.
                handler.sendEmptyMessage(3);
            }
        });

    }

    //发送电压数据
    public static void sendVoltageStats(FormBody.Builder paramsBuilder, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getVoltageStatsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("电压数据：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    Map<String, double[]> voltageMap = new HashMap<String, double[]>();
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmOfTime data = gson.fromJson(elem, AlarmOfTime.class);

                            // Each time maps to a two-element array {number1, number2}. Either
                            // slot is -1 when the server sent "-" or nothing, for example {220.0,
                            // -1.0}.
                            double value1 = -1, value2 = -1;
                            if (data.getNumber1() != null && !data.getNumber1().equals("-")) {
                                value1 = Double.parseDouble(data.getNumber1());
                            }
                            if (data.getNumber2() != null && !data.getNumber2().equals("-")) {
                                value2 = Double.parseDouble(data.getNumber2());
                            }
                            double[] values = new double[]{value1, value2};
                            // A repeated time replaces the whole array for that time.
                            voltageMap.put(data.getTime(), values);
                        }

                    }


                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = voltageMap;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // This failure sends what 1 with no voltage map.
                handler.sendEmptyMessage(1);
            }
        });

    }

    //发送漏电报警预警数据
    public static void sendAlarmAndWarningOfTimes(FormBody.Builder paramsBuilder, List<AlarmOfTime> alarmAndWarningGraphDatas, Handler handler) {
        // A null list makes the method return before any request is built, so no message is sent.
        if (alarmAndWarningGraphDatas == null) return;
        // The list is cleared on the calling thread before the request goes out, so it stays empty
        // while the call is in flight.
        alarmAndWarningGraphDatas.clear();

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmAndWarningOfTimeURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("漏电报警预警：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmOfTime data = gson.fromJson(elem, AlarmOfTime.class);
                            // Rows are appended on OkHttp's worker thread. The receiver should
                            // read the list only after message 1 arrives.
                            alarmAndWarningGraphDatas.add(data);
                        }
                        handler.sendEmptyMessage(1);
                    }

                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }
        });

    }

    //发送温度曲线
    public static void sendRangeTemperature(FormBody.Builder paramsBuilder, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getRangeTemperatureURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("温度曲线：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    Map<String, double[]> rangeTemperatureMap = new HashMap<String, double[]>();
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmOfTime data = gson.fromJson(elem, AlarmOfTime.class);

                            // Each time maps to a three-element array {number1, number2, number3}.
                            // Any slot is -1 when its value is "-" or missing, for example {36.5,
                            // -1.0, 40.0}.
                            double value1 = -1, value2 = -1, value3 = -1;
                            if (data.getNumber1() != null && !data.getNumber1().equals("-")) {
                                value1 = Double.parseDouble(data.getNumber1());
                            }
                            if (data.getNumber2() != null && !data.getNumber2().equals("-")) {
                                value2 = Double.parseDouble(data.getNumber2());
                            }
                            if (data.getNumber3() != null && !data.getNumber3().equals("-")) {
                                value3 = Double.parseDouble(data.getNumber3());
                            }
                            double[] values = new double[]{value1, value2, value3};
                            // A repeated time replaces the earlier array, and the map has no
                            // order.
                            rangeTemperatureMap.put(data.getTime(), values);
                        }

                    }


                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.obj = rangeTemperatureMap;
                    handler.sendMessage(msg);


                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // This failure sends what 1 with no temperature map.
                handler.sendEmptyMessage(1);
            }
        });

    }

    //获取温度线数据
    public static void sendTemperatureRealtime(FormBody.Builder paramsBuilder, List<AlarmOfTime> temperatures, Handler handler) {

        // 1.创建OkhttpClient
        OkHttpClient okHttpClient = new OkHttpClient();

        // 2.创建Request
        FormBody requestBody = paramsBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getTemperatureRealtimeURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody) // 使用post方法传递参数
                .build();

        // 3.创建Call
        Call call = okHttpClient.newCall(request);

        // 4.加入调度

        call.enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // 取回响应
                String result = response.body().string();
                L.i("实时温度：" + result);
                //解析JSON数据
                try {

                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);

                    String datas = "";
                    if (jsonObject.has("datas")) {
                        datas = jsonObject.getString("datas");
                    }
                    JsonArray params2 = new JsonParser().parse(datas).getAsJsonArray();
                    if (params2 != null && params2.size() > 0) {
                        for (JsonElement elem : params2) {
                            AlarmOfTime data = gson.fromJson(elem, AlarmOfTime.class);
                            // The caller's list is appended to and never cleared here, so repeated
                            // calls add to earlier rows.
                            temperatures.add(data);
                        }
                    }

                } catch (Exception e) {
                }

                // Message 2 follows both a parsed and an unparsable reply. onFailure sends the
                // same code.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Message 2 is sent on failure too. The list keeps whatever it held before the
                // call.
                handler.sendEmptyMessage(2);
            }
        });

    }

}
