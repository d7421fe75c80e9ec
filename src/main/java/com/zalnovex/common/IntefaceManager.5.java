package com.zalnovex.common;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.AlarmClassified;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.IndustryData;
import com.zalnovex.model.InspectStat;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.model.ScanData;
import com.zalnovex.model.WorkList;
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

/**
 * 接口管理
 */
public class IntefaceManager {
    /**
     * 加载元数据
     */
    public static void sendLoadMetadata(final List<IndustryData> list, final Handler handler) {
        // The call runs asynchronously. Parsed industries are appended to the caller's list on an
        // OkHttp worker thread, and message 51 tells the handler thread the list is ready to read.
        // The list is not cleared first, so entries accumulate across calls.
        OkHttpClient okHttpClient = new OkHttpClient();
        // "Content-Type" here is a form field in the body, not an HTTP header. FormBody sends the
        // request form-encoded.
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .build();
        // The session cookie is copied from StaticDatas when the request is built. A later change
        // to that field does not affect a call already in flight.
        Request request = new Request.Builder()
                .url(GetURL.getLoadMetadataURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure and success both use code 51. The handler can only tell them apart by
                // whether the list grew.
                handler.sendEmptyMessage(51);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so it can be called only once per
                // response.
                String result = response.body().string();
                L.i("行业分类：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JsonParser parser = new JsonParser();
                    // getJSONObject throws when "data" is missing or is not an object, which ends
                    // in the catch block.
                    JSONObject data = jsonObject.getJSONObject("data");
                    String industryTypes = "";
                    if (data.has("industryTypes")) {
                        // getString on an array value returns its JSON text, which JsonParser
                        // parses a second time below.
                        industryTypes = data.getString("industryTypes");
                    }
                    // If the key is absent, the text stays "". JsonParser then yields JsonNull and
                    // getAsJsonArray throws, so a missing key also lands in the catch block.
                    JsonArray Jarray = parser.parse(industryTypes).getAsJsonArray();
                    for (JsonElement obj : Jarray) {
                        IndustryData userBean = gson.fromJson(obj, IndustryData.class);
                        list.add(userBean);
                    }
                    handler.sendEmptyMessage(51);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 获取项目巡检、维保统计
     */
    public static void sendInspectStat(String projectCodes, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCodes", projectCodes)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getInspectStatURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Both outcomes use what = 2. On failure obj is null.
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("项目巡检、维保统计：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    String data = "";
                    if (jsonObject.has("data")) {
                        data = jsonObject.getString("data");
                    }
                    // Gson returns null for an empty string, so a missing "data" reaches the
                    // handler as what = 2 with a null obj.
                    InspectStat datas = gson.fromJson(data, InspectStat.class);

                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.obj = datas;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /**
     * 使用发送复杂FormBody获取工单数据
     *
     * @param builder
     */
    public static void sendWoList(FormBody.Builder builder, final List<WorkList> workLists, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The caller's builder supplies every form field, including any paging, and is built once
        // here.
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getWoListURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("获取查询工单列表：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JsonParser parser = new JsonParser();
                    JSONObject data = jsonObject.getJSONObject("data");
                    String industryTypes = "";
                    if (data.has("datas")) {
                        industryTypes = data.getString("datas");
                    }
                    JsonArray Jarray = parser.parse(industryTypes).getAsJsonArray();
                    for (JsonElement obj : Jarray) {
                        //工单数据
                        WorkList userBean = gson.fromJson(obj, WorkList.class);
                        //添加工单数据至集合
                        workLists.add(userBean);
                    }
                } catch (Exception e) {
                }
                // This is sent after the try block, so the handler receives 1 whether or not
                // parsing succeeded. The list then holds whatever entries were added before an
                // error.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 使用发送复杂FormBody获取工单数据
     *
     * @param builder
     */
    public static void sendWoMainList(FormBody.Builder builder, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getWoListURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("获取查询工单列表：" + result);
                // A new list is made for each response and handed over in message.obj, so nothing
                // is shared with the caller before the message arrives.
                List<WorkList> workLists = new ArrayList<>();
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JsonParser parser = new JsonParser();
                    JSONObject data = jsonObject.getJSONObject("data");
                    String industryTypes = "";
                    if (data.has("datas")) {
                        industryTypes = data.getString("datas");
                    }
                    JsonArray Jarray = parser.parse(industryTypes).getAsJsonArray();
                    for (JsonElement obj : Jarray) {
                        //工单数据
                        WorkList userBean = gson.fromJson(obj, WorkList.class);
                        //添加工单数据至集合
                        workLists.add(userBean);
                    }
                } catch (Exception e) {
                }
                // This is always sent with what = 1. After a parse error the list is empty or
                // partial; after a network failure there is no obj at all.
                Message message = handler.obtainMessage();
                message.what = 1;
                message.obj = workLists;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 使用发送复杂FormBody获取工单数据
     *
     * @param builder
     */
    public static void sendHomeWoMainList(FormBody.Builder builder, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getWoListURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The endpoint and parsing match sendWoMainList, but the code is 4, so a handler
                // that also receives 1 can tell the two results apart.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("获取查询工单列表：" + result);
                List<WorkList> workLists = new ArrayList<>();
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JsonParser parser = new JsonParser();
                    JSONObject data = jsonObject.getJSONObject("data");
                    String industryTypes = "";
                    if (data.has("datas")) {
                        industryTypes = data.getString("datas");
                    }
                    JsonArray Jarray = parser.parse(industryTypes).getAsJsonArray();
                    for (JsonElement obj : Jarray) {
                        //工单数据
                        WorkList userBean = gson.fromJson(obj, WorkList.class);
                        //添加工单数据至集合
                        workLists.add(userBean);
                    }
                } catch (Exception e) {
                }
                Message message = handler.obtainMessage();
                message.what = 4;
                message.obj = workLists;
                handler.sendMessage(message);
            }
        });
    }

    /**
     * 获取项目统计数据
     *
     * @param builder
     */
    public static void sendAlarmsNumber(FormBody.Builder builder, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmsNumberURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(8);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("项目统计数据：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    //获取响应对象
                    JSONObject jsonObject = new JSONObject(result);
                    String data = "";
                    if (jsonObject.has("data")) {
                        data = jsonObject.getString("data");
                    }
                    // bean is null when "data" is missing, which leads to an empty message 8.
                    IsticallNumber.Bean bean = gson.fromJson(data, IsticallNumber.Bean.class);
                    if (bean != null) {
                        //在线地址数
                        int TotalOnline = 0;
                        // A null or blank online count is written back as "0", so receivers never
                        // see an empty field. A non-numeric value makes parseInt throw into the
                        // catch.
                        if (bean.getTotalOnlineAddr() != null && bean.getTotalOnlineAddr().length() > 0) {
                            TotalOnline = Integer.parseInt(bean.getTotalOnlineAddr());
                        } else {
                            bean.setTotalOnlineAddr(0 + "");
                        }

                        //离线地址数 = 总地址数 - 在线地址数
                        int TotalAddr = 0;
                        if (bean.getTotalAddr() != null && bean.getTotalAddr().length() > 0) {
                            TotalAddr = Integer.parseInt(bean.getTotalAddr());
                        } else {
                            bean.setTotalAddr(0 + "");
                        }
                        // Offline addresses never go negative. A total of 120 with 100 online
                        // gives "20"; 130 online, or a total of 0, gives "0".
                        bean.setTotalOfflineAddr(TotalAddr > 0 && TotalAddr > TotalOnline ? "" + (TotalAddr - TotalOnline) : "" + 0);

                        //离线设备数 = 设备总数 - 在线设备数
                        int TotalOffline = 0;
                        // Both device counts must be present, otherwise the offline count stays 0.
                        // For example, 50 devices with 45 online gives "5", and 35 devices with 40
                        // online gives "0".
                        if (bean.getTotalOnline() != null && bean.getTotalMac() != null) {
                            int online = Integer.parseInt(bean.getTotalOnline());
                            int Mac = Integer.parseInt(bean.getTotalMac());
                            TotalOffline = Mac > online ? Mac - online : TotalOffline;
                        }
                        // The offline device count is always overwritten here, so any value the
                        // server sent for it is replaced.
                        bean.setTotalOffline("" + TotalOffline);


                        Message message = handler.obtainMessage();
                        message.what = 8;
                        message.obj = bean;
                        handler.sendMessage(message);
                    } else {
                        handler.sendEmptyMessage(8);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 获取项目详细数据
     * @param projectCode
     * @param handler
     */
    public static void sendProjectDetails(String projectCode, final Handler handler) {
        // This uses the same endpoint as sendProjectListDetails and sendProjectPopupDetails. This
        // call filters by projectCode and keeps only the first match.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", projectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getProjectDetailsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("项目详情：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JsonParser parser = new JsonParser();
                    String datas = "";
                    // Unlike most calls here, "datas" is read from the top level of the response,
                    // not from inside "data".
                    if (jsonObject.has("datas")) {
                        datas = jsonObject.getString("datas");
                    }
                    JsonArray Jarray = parser.parse(datas).getAsJsonArray();
                    if (Jarray != null && Jarray.size() > 0) {
                        // Only the first element is used; any further matches are ignored.
                        JsonElement obj = Jarray.get(0);
                        //运维项目数据
                        ProjectListData.Bean bean = gson.fromJson(obj, ProjectListData.Bean.class);
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = bean;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }
    /**
     * 获取项目详细数据
     * @param projectCode
     * @param handler
     */
    public static void sendProjectListDetails(String projectCode, final Handler handler) {
        // This is identical to sendProjectDetails except for message code 3, so both can report to
        // one handler.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", projectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getProjectDetailsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("项目详情：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JsonParser parser = new JsonParser();
                    String datas = "";
                    if (jsonObject.has("datas")) {
                        datas = jsonObject.getString("datas");
                    }
                    JsonArray Jarray = parser.parse(datas).getAsJsonArray();
                    if (Jarray != null && Jarray.size() > 0) {
                        JsonElement obj = Jarray.get(0);
                        //运维项目数据
                        ProjectListData.Bean bean = gson.fromJson(obj, ProjectListData.Bean.class);
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        message.obj = bean;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * 按项目名称分页获取项目列表
     * @param projectName
     * @param pageNo
     * @param handler
     */
    public static void sendProjectPopupDetails(String projectName, String pageNo,final List<ProjectListData.Bean> datas, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Page size is fixed at 20 and pageNo is passed through as a string. Each page's rows are
        // appended to datas, so the caller's list accumulates across pages.
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectName", projectName)
                .add("pageNo", pageNo)
                .add("pageSize", "20")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getProjectDetailsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("项目列表：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JsonParser parser = new JsonParser();
                    String data = "";
                    if (jsonObject.has("datas")) {
                        data = jsonObject.getString("datas");
                    }
                    JsonArray Jarray = parser.parse(data).getAsJsonArray();
                    for (JsonElement obj : Jarray) {
                        //运维项目数据
                        ProjectListData.Bean userBean = gson.fromJson(obj, ProjectListData.Bean.class);
                        //添加项目数据至集合
                        datas.add(userBean);
                    }
                } catch (Exception e) {
                }
                // This is sent whether or not parsing succeeded, and onFailure uses the same code.
                // Code 1 therefore only signals completion; read datas to see what arrived.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * 获取项目目线路数
     * @param projectCode
     * @param handler
     */
    public static void sendChannelTotal(String projectCode, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", projectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getChannelTotalURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("目线路数：" + result);
                try {
                    //获取响应对象
                    JSONObject jsonObject = new JSONObject(result);
                    //判断是否存在data对象
                    int data = 0;
                    if (jsonObject.has("data")) {
                        // getInt also accepts a numeric string. A non-numeric value throws into
                        // the catch, which sends 4 with no obj.
                        data = jsonObject.getInt("data");
                    }
                    Message message = new Message();
                    message.what = 4;
                    // obj is a boxed Integer, and is 0 when "data" is absent.
                    message.obj = data;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(4);
                }
            }
        });
    }

    /**
     * 获取项目报警预警分布
     * @param projectCode
     * @param handler
     */
    public static void sendAlarmOfSpread(String projectCode, final List<AlarmClassified.Bean.AlarmType> datas, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // This uses the same endpoint as sendAlarmType. The two differ only in the extra dateType
        // field and in how the result is delivered. The oqp1 and dateType values are sent as they
        // stand.
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("oqp1", "4")
                .add("dateType", "1")
                .add("projectCode", projectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmOfTypeStatsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("报警预警分布：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JsonParser parser = new JsonParser();
                    String ratioOfAlert = "";
                    if (data.has("ratioOfAlert")) {
                        ratioOfAlert = data.getString("ratioOfAlert");
                    }
                    JsonArray Jarray = parser.parse(ratioOfAlert).getAsJsonArray();
                    for (JsonElement obj : Jarray) {
                        //报警类型数据
                        AlarmClassified.Bean.AlarmType bean = gson.fromJson(obj, AlarmClassified.Bean.AlarmType.class);
                        //添加报警类型数据至集合
                        datas.add(bean);
                    }
                    // The list is filled before this message is sent. If an element fails to map,
                    // the catch still sends 1, and the list may then hold only the entries added
                    // before the error.
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * 获取项目报警处理
     * @param projectCode
     * @param handler
     */
    public static void sendHandlingAlarm(String projectCode, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("oqp1", "3")//报警处理
                .add("projectCode", projectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmOfTypeStatsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("报警处理数据：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String numberOfHandling = "";
                    if (data.has("numberOfHandling")) {
                        numberOfHandling = data.getString("numberOfHandling");
                    }
                    // The result is null when numberOfHandling is missing, which reaches the
                    // handler as what = 3 with a null obj.
                    AlarmClassified.Bean.PoliceHandling policeHandling = gson.fromJson(numberOfHandling, AlarmClassified.Bean.PoliceHandling.class);
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.obj = policeHandling;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * 获取项目的报警类型
     * @param projectCode
     * @param handler
     */
    public static void sendAlarmType(String projectCode, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("oqp1", "4")
                .add("projectCode", projectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmOfTypeStatsURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("报警类型统计：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject data = jsonObject.getJSONObject("data");
                    JsonParser parser = new JsonParser();
                    String ratioOfAlert = "";
                    if (data.has("ratioOfAlert")) {
                        ratioOfAlert = data.getString("ratioOfAlert");
                    }
                    // Entries are keyed by getInfo(). Two entries with the same info leave only
                    // the later one, and a null info is still stored, since HashMap accepts a null
                    // key.
                    Map<String, AlarmClassified.Bean.AlarmType> alarmTypes = new HashMap<>();
                    JsonArray Jarray = parser.parse(ratioOfAlert).getAsJsonArray();
                    // An empty array skips the loop and yields an empty map, not null.
                    if (Jarray != null && Jarray.size() > 0) {
                        for (JsonElement obj : Jarray) {
                            //报警类型数据
                            AlarmClassified.Bean.AlarmType bean = gson.fromJson(obj, AlarmClassified.Bean.AlarmType.class);
                            //按类型名称存入集合
                            alarmTypes.put(bean.getInfo(), bean);
                        }
                    }
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = alarmTypes;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * 根据MAC查询设备
     *
     * @param mac
     */
    public static void sendScanBoxByMac(String mac, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("mac", mac)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getScanBoxByMacURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("查询设备：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject jsonObject = new JSONObject(result);
                    String data = "";
                    if (jsonObject.has("data")) {
                        data = jsonObject.getString("data");
                    }
                    ScanData scanData = gson.fromJson(data, ScanData.class);
                    // A result without a MAC counts as not found. It is reported the same way as a
                    // failure: what = 1 with no obj.
                    if (scanData != null && scanData.getMac() != null) {
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = scanData;
                        handler.sendMessage(message);
                    }else{
                        handler.sendEmptyMessage(1);
                    }

                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * 扫码添加或更新设备
     * @param builder
     * @param handler
     */
    public static void sendScanAddOrUpdateBox(FormBody.Builder builder, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getScanAddOrUpdateBoxURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                L.i("扫一扫添加设备：" + result);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    // The whole response is mapped to HttpData, and only its code and message are
                    // read.
                    HttpData httpBase = gson.fromJson(result, HttpData.class);
                    //code为0表示成功
                    if (httpBase != null && httpBase.getCode() == 0) {
                        // Success is reported as 2 after a 1000 ms delay, and failure uses 3, so
                        // the two never share a code.
                        handler.sendEmptyMessageDelayed(2, 1000);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = 3;
                        // obj carries the server's message text, or null when the body did not map
                        // to an object.
                        msg.obj = httpBase != null ? httpBase.getMessage() : null;
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

}
