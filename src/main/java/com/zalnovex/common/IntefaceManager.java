package com.zalnovex.common;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.loopj.android.http.RequestParams;
import com.zalnovex.activity.R;
import com.zalnovex.model.AlarmChart;
import com.zalnovex.model.AlarmClassified;
import com.zalnovex.model.AlarmData;
import com.zalnovex.model.AlarmListData;
import com.zalnovex.model.AlarmNewData;
import com.zalnovex.model.AlarmOfTime;
import com.zalnovex.model.AlarmTrend;
import com.zalnovex.model.AlarmType;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.model.AlarmsToProject;
import com.zalnovex.model.CbSceneDetail;
import com.zalnovex.model.CbSceneList;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.ChannelHistory;
import com.zalnovex.model.ChannelHistoryFA;
import com.zalnovex.model.ChannelHistorySWYL;
import com.zalnovex.model.ChannelHistoryZAC;
import com.zalnovex.model.ChnlAttrMac;
import com.zalnovex.model.ChnlPowerStats;
import com.zalnovex.model.CompareAlarmData;
import com.zalnovex.model.CompareData;
import com.zalnovex.model.CurveDqhzData;
import com.zalnovex.model.Curves;
import com.zalnovex.model.EarlyData;
import com.zalnovex.model.EffectAddr;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.ElectricityData;
import com.zalnovex.model.ExtFieldData;
import com.zalnovex.model.FindMaintenance;
import com.zalnovex.model.GroupList;
import com.zalnovex.model.HistoricalCurve;
import com.zalnovex.model.HistoricalCurveSw;
import com.zalnovex.model.HistoricalOnlineRate;
import com.zalnovex.model.HotCfgCellar;
import com.zalnovex.model.HotProtocol;
import com.zalnovex.model.HotWifilist;
import com.zalnovex.model.HotWkcs;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.InspectStat;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.LeakData;
import com.zalnovex.model.MacAddrDetailsData;
import com.zalnovex.model.MacDetailsData;
import com.zalnovex.model.MaclineData;
import com.zalnovex.model.MactotalData;
import com.zalnovex.model.MaintainData;
import com.zalnovex.model.MaintenanceRecord;
import com.zalnovex.model.MyChartData;
import com.zalnovex.model.NewAlarmData;
import com.zalnovex.model.NorChannel;
import com.zalnovex.model.ParamHumidity;
import com.zalnovex.model.PowerStatistics;
import com.zalnovex.model.ProjectAllData;
import com.zalnovex.model.ProjectData;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.model.QueryBoxesData;
import com.zalnovex.model.QueryProjectDetails;
import com.zalnovex.model.QueryTlinkConfig;
import com.zalnovex.model.RatioIndustry1Data;
import com.zalnovex.model.RatioIndustryData;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.model.ScanData;
import com.zalnovex.model.ScanType;
import com.zalnovex.model.SceneData;
import com.zalnovex.model.SyncTimeList;
import com.zalnovex.model.TaskColStatData;
import com.zalnovex.model.TaskColStatListData;
import com.zalnovex.model.TempChartData;
import com.zalnovex.model.TimingList;
import com.zalnovex.model.TlinkConfig;
import com.zalnovex.model.UptownCompareAlarmData;
import com.zalnovex.model.UptownCompareData;
import com.zalnovex.model.UptownPowerData;
import com.zalnovex.model.WorkList;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;

import cz.msebera.android.httpclient.util.EntityUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody.Builder;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static wrappers around the app's HTTP endpoints. OkHttp runs enqueue callbacks on a background
 * thread, so results reach callers only as Handler messages with a what-code. Every request after
 * login sends StaticDatas.StaticCookie as its cookie header. It has to be set first, because
 * OkHttp rejects a null header value when the request is built.
 *
 * Static helpers that send one HTTP request each and report the outcome to the caller's Handler as
 * message codes. The work runs on OkHttp's worker thread, so callers see results only through the
 * handler. Each call builds its own OkHttpClient, and every request except the two image downloads
 * carries the session cookie.
 *
 * Static helpers that post form requests with OkHttp and report back through a Handler. OkHttp
 * runs each callback on its own background thread, so any list passed in is filled there. The
 * Handler then delivers the message on its own Looper thread. Message codes are shared between
 * methods so one Handler can serve several screens.
 *
 * Static helpers that each POST a form to one GetURL endpoint with the session cookie from
 * StaticDatas.StaticCookie. None returns a value; results reach the caller only as Handler
 * messages, and the "what" codes differ per method, so each caller's handler must match the codes
 * of the method it uses.
 *
 * 接口管理
 *
 * Static wrappers for the scene and power-statistics endpoints. Each call posts a form with the
 * stored session cookie, runs asynchronously, and reports back only through the given Handler
 * using per-method what codes. No method returns a result.
 *
 * Static wrappers for the app's HTTP calls. Each one POSTs a form carrying the session cookie from
 * StaticDatas, runs asynchronously through OkHttp, and reports back only through Handler message
 * codes. The callbacks run off the caller's thread, and the handler's looper receives the result.
 * Each method has its own code table, so the same number means different things in different
 * methods.
 */
public class IntefaceManager {

    /**
     * Fetches GBL info without a cookie. Both outcomes use message 4: obj holds the parsed text on
     * success and is null on network failure.
     */
    public static void sendGBLInfo(final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url(GetURL.getGBLInfoURL())
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                String warnInformation = AnalyticalTooles.analyticalGBLInfo(body);
                Message message = handler.obtainMessage();
                message.what = 4;
                message.obj = warnInformation;

                handler.sendMessage(message);
            }
        });
    }

    //天气接口
    public static void sendWeather() {
        // Only logs the weather response for the fixed city; no caller is notified either way.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getWeatherURL("深圳"))
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("天气接口:" + body);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                L.i("天气接口-----onFailure");
            }
        });
    }

    //登录接口
    public static void sendAccountLogin(final Context context, String userName, String password, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("loginName", userName)
                .add("password", password)
                .add("who", "APP")
                .add("edition", "ESTATE_V2")
               .add("Content-Type", "application/json")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAccountLoginURL())
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("code==" + response.code());
                L.i("登录回调:" + body);
                String error = AnalyticalTooles.analyticalAccountLogin(body);

                // Success needs both: the parser reports no error, and StaticDatas.accountData has
                // been filled. Any other case is treated as a rejected login.
                if (error == null && StaticDatas.accountData != null) {
                    // The cookie is stored only for HTTP 200 with a Set-Cookie header; otherwise
                    // the cookie stored earlier stays in place. It is stored before message 1 is
                    // sent, so code reacting to a successful login already sees the new cookie.
                    if (response.code() == 200) {//200登录回调吧cookie保存起来
                        if (response.header("Set-Cookie") != null) {
                            String cookie = response.header("Set-Cookie");
                            // Only the name=value pair before the first semicolon is kept. For
                            // "SID=abc123; Path=/; HttpOnly" the stored cookie is "SID=abc123", so
                            // it can be sent back as a plain cookie header.
                            String[] split = cookie.split(";");
                            StaticDatas.StaticCookie = split[0];
                            // Registers the cookie as a common header in EasyConfig, so requests
                            // sent through that library carry the same session as the ones built
                            // here.
                            EasyConfig.getInstance().addHeader("cookie", StaticDatas.StaticCookie);


                        }
                    }
                    // The avatar value is not kept. Any parse failure here, including a missing
                    // "info" field, is swallowed so it never blocks the success message below.
                    try {
                        JSONObject bodyJson = new JSONObject(body);
                        JSONObject data = bodyJson.getJSONObject("data");
                        String info = "";
                        if (data.has("info")) {
                            info = data.getString("info");
                        }
                        JSONObject json = new JSONObject(info);
                        if (json.has("avatar")) {
                            json.getString("avatar");
                        }
                    } catch (Exception e) {
                    }

                    handler.sendEmptyMessage(1);
                } else {
                    // With a null context, a rejected login sends no message at all, so the caller
                    // gets neither 1 nor 3.
                    if (context != null) {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        message.obj = error;
                        handler.sendMessage(message);
                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure also sends 3, but with no obj, unlike a rejected login, which
                // carries the error text. Handlers must accept a null obj.
                handler.sendEmptyMessage(3);
            }
        });
    }

    //账号重新登录
    public static void sendAccountLogin(String userName, String password, final Handler handler) {
        // Re-login that only refreshes the stored session cookie. The body is logged but not
        // parsed, and the handler gets no message on success or failure.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("loginName", userName)
                .add("password", password)
                .add("who", "APP")
                .add("edition", "ESTATE_V2")
               .add("Content-Type", "application/json")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAccountLoginURL())
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("code==" + response.code());
                L.i("账号重新登录：" + body);
                if (response.code() == 200) {//200登录回调吧cookie保存起来
                    if (response.header("Set-Cookie") != null) {
                        String cookie = response.header("Set-Cookie");
                        String[] split = cookie.split(";");
                        StaticDatas.StaticCookie = split[0];
                        EasyConfig.getInstance().addHeader("cookie", StaticDatas.StaticCookie);

                    }
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //注销接口
    public static void sendLogout() {
        // Sends the current cookie so the server can end that session. The response and any
        // failure are ignored, and StaticCookie is left as it is here.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getLogoutURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

            }
        });
    }

    //获取弹窗通知配置接口
    public static void sendAlarmPoPupConfig(final Handler handler) {
        // StaticDatas.alarmDatas is replaced before message 3 is sent. 3 is also sent on network
        // failure, so it only means "finished"; callers should read alarmDatas rather than assume
        // it changed.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmPoPupConfigURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("弹窗通知:" + body);
                StaticDatas.alarmDatas = AnalyticalTooles.analyticalData(body);
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }
        });

    }
    //获取弹窗通知配置接口
    public static void sendAlarmPoPupConfig() {
        // Same request as the overload above, but it only updates StaticDatas.alarmDatas. Nothing
        // is notified, and a failure leaves the old value.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmPoPupConfigURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("弹窗通知:" + body);
                StaticDatas.alarmDatas = AnalyticalTooles.analyticalData(body);

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    //    修改弹窗通知
    public static void sendUpdateAlarmPoPup(String typeNumbers, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("typeNumbers", typeNumbers)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getUpdateAlarmPoPupConfig())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("修改弹窗通知:" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData bean = gson.fromJson(body,HttpData.class);
                    // Server code 0 sends 1; any other code, or a network failure, sends 2. A body
                    // that fails to parse sends nothing.
                    if (bean.getCode() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(2);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);

            }
        });

    }

    //获取用户信息
    public static void sendStaffInfo() {
        // Fire-and-forget: the response goes to the staff-info parser and nobody is notified.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getStaffInfoURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("用户基本:" + body);
                AnalyticalTooles.analyticalStaffInfo(body);

            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    //   修改用户信息
    public static void sendUpdateStaffInfo(FormBody.Builder formBuilder, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The caller supplies all form fields through the builder; only the cookie is added here.
        FormBody formBody = formBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getUpdateStaffInfoURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("修改用户基本:" + body);
                // The staff-info parser runs on every response, before the code check, so it also
                // runs when the update is rejected.
                AnalyticalTooles.analyticalStaffInfo(body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData data = gson.fromJson(body,HttpData.class);
                    if (data.getCode() == 0) {
                        // Success is reported 1500 ms late. A rejection sends 2 at once with the
                        // server message in obj; a network failure sends 2 with a null obj.
                        handler.sendEmptyMessageDelayed(1, 1500);
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.obj = data.getMessage();
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }
        });
    }

    //获取权限
    public static void sendPortalPageAuth() {
        // Requests permission flags for the comma-separated operKeys and hands the result to the
        // parser; no one is notified.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("resKeys", "AUTH_PROJECT_USE,AUTH_PROJECT_USE")
                .add("operKeys", "CTL_AUTHORITY,BOX_ATTR_MODIFY")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getPortalPageAuth())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("管理权限:" + body);
                AnalyticalTooles.analyticalPortalPageAuth(body);

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    //获取权限
    public static void sendHomePortalPageAuth(final Handler handler) {
        // Same endpoint as above with a different operKeys list. Message 3 is sent after parsing
        // and also on network failure, so it marks completion only. If reading or parsing throws,
        // nothing is sent.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("resKeys", "AUTH_PROJECT_USE,AUTH_PROJECT_USE")
                .add("operKeys", "GET_ADDR_COUNT,GET_ADDR_ONLINE_COUNT")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getPortalPageAuth())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    L.i("是否是福田项目权限:" + body);
                    AnalyticalTooles.analyticalPortalPageAuthHome(body);
                    handler.sendEmptyMessage(3);
                } catch (Exception e) {
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }
        });

    }

    //报警历史趋势接口
    public static void sendAlarmTrend(String projectKey, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // projectKey goes out under the form name "projectCode".
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", projectKey)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmTrend())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("报警历史趋势:" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject json = new JSONObject(body);
                    // getString returns the nested "data" object as JSON text, which Gson then
                    // maps onto AlarmTrend. A parse exception sends nothing.
                    String data = "";
                    if (json.has("data")) {
                        data = json.getString("data");
                    }
                    AlarmTrend bean = gson.fromJson(data,AlarmTrend.class);
                    Message message = handler.obtainMessage();
                    message.what = 5;
                    message.obj = bean;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure sends 5 with a null obj, the same code as success, so handlers
                // must check obj for null.
                handler.sendEmptyMessage(5);
            }
        });
    }

    //处理报警
    public static void sendAlarmHandling(String id,final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // isSolve is always "1": this call only marks the given alarm id as handled.
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("id", id)
                .add("isSolve","1")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAlarmHandling())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("处理报警:" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData bean = gson.fromJson(body,HttpData.class);
                    if (bean.getCode()== 0) {
                        handler.sendEmptyMessage(222);
                    } else {
                        handler.sendEmptyMessage(333);
                    }
                } catch (Exception e) {
                    // Every path ends in 222 (server code 0) or 333 (other code, unparsable body,
                    // network failure), so the caller always gets exactly one of them.
                    handler.sendEmptyMessage(333);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(333);
            }
        });
    }

    //分合闸操作
    public static void sendBatchRemotectrl(String id, String type, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // id is sent as macAddr and type as onOrOff, both unchanged; the caller decides the
        // values.
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("macAddr", id)
                .add("onOrOff", type)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getBatchRemotectrlURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("分合闸操作:" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData bean = gson.fromJson(body,HttpData.class);
                    // Code 0 sends 3. A rejection sends 4 with the server message in obj; an
                    // unparsable body or network failure sends 4 with a null obj.
                    if (bean.getCode() == 0) {
                        handler.sendEmptyMessage(3);
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 4;
                        message.obj = bean.getMessage();
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(4);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }
        });
    }

    //自检
    public static void sendLeakData(String mac, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("mac", mac)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getLeakDataURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("自动漏电自检配置数据：" + body);
                try {
                    LeakData bean = AnalyticalTooles.analyticalLeak(body);
                    // Message 1 carries the parsed LeakData. A network failure sends 1 with a null
                    // obj, and a parser exception sends nothing.
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = bean;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    //项目切换
    public static void sendSwitchOver(String projectCode) {
        // Nothing waits for this response; it is only logged, and failures are ignored.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", projectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getSwitchOverURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("项目切换:" + body);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //获取图片
    public static void getDeviceImg(String url, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // A URL with no "http" anywhere is treated as a server path: "/upload/a.png" becomes
        // StaticDatas.ServerIP + "/upload/a.png".
        if (url!=null&&url.indexOf("http")==-1){
            url = StaticDatas.ServerIP+url;
        }
        // Null URLs, and URLs that contain "http" but don't start with it, end here with message
        // 10 and no obj, the same as a network failure.
        if (url == null || !url.substring(0,4).equals("http")){
            handler.sendEmptyMessage(10);
            return;
        }
        L.i("url===" + url);
        Request request = new Request.Builder()
                .url(url)
                .addHeader("cookie", StaticDatas.StaticCookie)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Message message = handler.obtainMessage();
                    message.what = 10;
                    // obj is the raw response bytes, read here on the background thread. A read
                    // error is swallowed and no message is sent.
                    message.obj = response.body().bytes();
                    handler.sendMessage(message);
                } catch (Exception e) {
            }
            }
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(10);
            }
        });
    }

    //在线状态
    public static void sendMacOnlineURL(String mac, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("mac", mac)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getMacOnlineURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    JSONObject json = new JSONObject(body);
                    JSONObject data = json.getJSONObject("data");
                    // -1 marks a response without an "online" field; otherwise obj is the server's
                    // integer. A missing "data" object, a parse error or a network failure sends
                    // nothing.
                    int type = -1;
                    if (data.has("online")) {
                        type = data.getInt("online");
                    }
                    L.i("设备在线===" + type);
                    Message message = handler.obtainMessage();
                    message.what = 2;
                    message.obj = type;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    //上传图片
    public static void sendDeviceURL(String path, String mac, String fileName, Context context, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        File file = new File(path);
        // The part is labelled image/png whatever the file holds. OkHttp reads the file only when
        // it writes the body, so a missing path shows up in onFailure.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", "imgFile")
                .addFormDataPart("mac", mac)
                .addFormDataPart("fileName", fileName)
                .addFormDataPart("imgFile", fileName, fileBody)
                .addFormDataPart("Content-Type", "application/json");

        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(GetURL.getDevicesUploadURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String body = response.body().string();
                    L.i("上传图片：：：" + body);

                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData bean = gson.fromJson(body,HttpData.class);
                    // Code 0 sends 33 with the server's data, as toString, in obj. Another code
                    // sends 5 with the message; a network failure sends 4. If data is null or the
                    // body doesn't parse, nothing is sent.
                    if (bean.getCode() == 0) {
                        Message message = handler.obtainMessage();
                        message.what = 33;
                        message.obj = bean.getData().toString();
                        handler.sendMessage(message);
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 5;
                        message.obj = bean.getMessage();
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }
        });
    }

    //获取维保信息
    public static void sendFindMaintenance(String projectCode, String mac, String devId, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // Parameters are renamed on the wire: projectCode goes out as "id", devId as "alarmId".
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("id", projectCode)
                .add("mac", mac)
                .add("alarmId", devId)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getFindMaintenanceURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("维保信息：" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject json = new JSONObject(body);
                    // The "data" object's JSON text is mapped onto FindMaintenance; a parse
                    // exception sends nothing.
                    String data = "";
                    if (json.has("data")) {
                        data = json.getString("data");
                    }
                    FindMaintenance bean = gson.fromJson(data,FindMaintenance.class);
                    Message message = handler.obtainMessage();
                    message.what = 3;
                    message.obj = bean;
                    handler.sendMessage(message);
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // 3 is used for both success and failure; on failure obj is null.
                handler.sendEmptyMessage(3);
            }
        });
    }

    //修改维保信息
    public static void sendUpdateMaintenance(RequestBody requestBody, final Handler handler) {
        // The caller builds the whole body; only the cookie is added here.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(GetURL.getUpdateMaintenance())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("维保信息：" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData bean = gson.fromJson(body,HttpData.class);
                    if (bean.getCode() == 0) {
                        // Success is reported after 2000 ms. A rejection sends 2 at once with the
                        // server message; a network failure sends 2 with a null obj.
                        handler.sendEmptyMessageDelayed(1, 2000);
                    } else {
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.obj = bean.getMessage();
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }
        });
    }
    /**
     * Downloads image bytes and uses what=5 for both outcomes. On success obj holds the byte[],
     * and on failure or a rejected URL obj is null, so the handler must tell them apart by obj.
     */
    public static void getWbhImg(final String urlString, final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        String url = urlString;
        if (url != null) {
            // A path with no "http" anywhere gets ServerIP put in front, e.g. "/img/a.png" becomes
            // ServerIP + "/img/a.png". A string that contains "http" only later on is left as is
            // and is then turned away by the prefix check below.
            int index = url.indexOf("http");
            if (index == -1) {
                url = StaticDatas.ServerIP + url;
            }
        }
        // Only URLs that start with "http" are requested; anything else reports what=5 with no
        // payload.
        if (url == null || !url.substring(0, 4).equals("http")) {
            handler.sendEmptyMessage(5);
            return;
        }
        L.i("维保后url===" + url);
        Request Imgrequest = new Request.Builder().url(url).build();
        client.newCall(Imgrequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    byte[] imgByte = response.body().bytes();
                    Message msg = handler.obtainMessage();
                    msg.what = 5;
                    msg.obj = imgByte;
                    handler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Same flow as getWbhImg, but every result uses what=4.
     */
    public static void getWbqImg(final String urlString, final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        String url = urlString;
        if (url != null) {
            int index = url.indexOf("http");
            if (index == -1) {
                url = StaticDatas.ServerIP + url;
            }
        }
        if (url == null || !url.substring(0, 4).equals("http")) {
            handler.sendEmptyMessage(4);
            return;
        }
        Request Imgrequest = new Request.Builder().url(url).build();
        client.newCall(Imgrequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    byte[] imgByte = response.body().bytes();
                    Message msg = handler.obtainMessage();
                    msg.what = 4;
                    msg.obj = imgByte;
                    handler.sendMessage(msg);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Code 0 from the server sends what=1. A nonzero code sends what=2 with the server message in
     * obj. A network failure also sends what=2, with obj null.
     */
    public static void sendInspectionSave(RequestBody body, final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(GetURL.getInspectionSaveURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("新建巡检工单：" + res);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData httpData = gson.fromJson(res, HttpData.class);
                    if (httpData.getCode() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * url is a local file path, not a web address. The file is uploaded as the multipart part
     * "afterImgFile", declared image/png whatever its real format. Results: 8 with the response
     * data, 88 with the server message, 2 on network failure.
     */
    public static void sendAfterPhotoURL(String url, String fileName, final Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        File portraitFile = new File(url);
        RequestBody imagePortraitBody = RequestBody.create(MediaType.parse("image/png"), portraitFile);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", "afterImgFile")
                .addFormDataPart("fileName", fileName)
                .addFormDataPart("afterImgFile", fileName, imagePortraitBody)
                .addFormDataPart("Content-Type", "application/json")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getMaintAfterURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(multipartBody)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    L.i("上传维保后：" + res);
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData httpData = gson.fromJson(res, HttpData.class);
                    Message msg = handler.obtainMessage();
                    // The after-upload codes 8 and 88 differ from the before-upload codes 7 and
                    // 77, so one handler can serve both uploads. Network failure is 2 for both.
                    if (httpData.getCode() == 0) {
                        msg.what = 8;
                        msg.obj = httpData.getData();
                    } else {
                        msg.what = 88;
                        msg.obj = httpData.getMessage();
                    }
                    handler.sendMessage(msg);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Same as sendAfterPhotoURL for the "beforeImgFile" part. Results: 7 with data, 77 with the
     * server message, 2 on network failure.
     */
    public static void sendBeforePhotoURL(String url, String fileName, final Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        File portraitFile = new File(url);
        RequestBody imagePortraitBody = RequestBody.create(MediaType.parse("image/png"), portraitFile);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("name", "beforeImgFile")
                .addFormDataPart("fileName", fileName)
                .addFormDataPart("beforeImgFile", fileName, imagePortraitBody)
                .addFormDataPart("Content-Type", "application/json")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getMaintBeforeURL())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(multipartBody)
                .build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String res = response.body().string();
                    L.i("上传维保前：" + res);
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData httpData = gson.fromJson(res, HttpData.class);
                    Message msg = handler.obtainMessage();
                    if (httpData.getCode() == 0) {
                        msg.what = 7;
                        msg.obj = httpData.getData();
                    } else {
                        msg.what = 77;
                        msg.obj = httpData.getMessage();
                    }
                    handler.sendMessage(msg);
                } catch (Exception ex) {

                }
            }
        });
    }

    //异常开关解锁
    public static void sendSwitchUnlock(String mac, String box, final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        String path = GetURL.getSwitchUnlockURL();
        String conn_type = "WAN";
        // LAN mode is used only when the box is in deviceDatas with a non-empty ip and port. Even
        // then the unlock goes to ServerIP, not to the box's own address as in sendOpenClose.
        EleBoxData eleBoxData = StaticDatas.deviceDatas.get(mac);
        if (eleBoxData != null && eleBoxData.getIp() != null && eleBoxData.getIp().length() > 0 &&
                eleBoxData.getPort() != null && eleBoxData.getPort().length() > 0) {
            path = StaticDatas.ServerIP + "/box-control/abnormalSwitchUnlock.as";
            conn_type = "LAN";
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        // The LAN form uses the key "CMD" and the WAN form uses "cmd". The other fields are the
        // same in both.
        if (conn_type.equals("LAN")) {
            builder.add("CMD", "ABNORMAL_SWITCH_UNLOCK");
            builder.add("mac", mac);
            builder.add("addr", box);
        } else {
            builder.add("cmd", "ABNORMAL_SWITCH_UNLOCK");
            builder.add("mac", mac);
            builder.add("addr", box);
        }
        FormBody build = builder.build();
        Request request = new Request.Builder().url(path).addHeader("cookie",
                StaticDatas.StaticCookie).post(build).build();
        // Results carry no payload: 5 for code 0, and 6 for a network failure, a nonzero code or
        // an unparseable reply.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(6);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("解锁:" + res);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData httpData = gson.fromJson(res, HttpData.class);
                    if (httpData.getCode() == 0) {
                        handler.sendEmptyMessage(5);
                    } else {
                        handler.sendEmptyMessage(6);
                    }
                } catch (Exception ex) {
                    handler.sendEmptyMessage(6);
                }
            }
        });
    }

    //设备控制
    public static void sendOpenClose(String Mac, String leg, boolean open, final Handler handler) {
        // Sends "open" when open is true, otherwise "close".
        String openOrClose = "close";
        if (open) {
            openOrClose = "open";
        }
        OkHttpClient client = new OkHttpClient();
        String conn_type = "WAN";
        String path = GetURL.getPostCMDURL();
        EleBoxData eleBoxData = StaticDatas.deviceDatas.get(Mac);
        if (eleBoxData != null && eleBoxData.getIp() != null && eleBoxData.getIp().length() > 0 &&
                eleBoxData.getPort() != null && eleBoxData.getPort().length() > 0) {
            path = "http://" + eleBoxData.getIp() + ":" + eleBoxData.getPort() + "/postctrl.htm";
            conn_type = "LAN";
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        // In LAN mode the target address already names the box, so no mac is sent. The WAN form
        // carries the mac, and its value1 is the open/close state and value2 the channel. The
        // order is the reverse of the LAN channel/openclose pair.
        if (conn_type.equals("LAN")) {
            builder.add("CMD", "OCSWITCH");
            builder.add("channel", leg);
            builder.add("openclose", openOrClose);
        } else {
            builder.add("cmd", "OCSWITCH");
            builder.add("mac", Mac);
            builder.add("value1", openOrClose);
            builder.add("value2", leg);
        }
        FormBody build = builder.build();
        Request request = new Request.Builder().url(path).addHeader("cookie",
                StaticDatas.StaticCookie).post(build).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(8);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("开关:" + res);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData httpData = gson.fromJson(res, HttpData.class);
                    L.i("getCode====" + httpData.getCode());
                    // 7 means success. 8 carries the server message only for a nonzero code. On a
                    // network or parse failure obj is null.
                    if (httpData.getCode() == 0) {
                        handler.sendEmptyMessage(7);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = 8;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception ex) {
                    handler.sendEmptyMessage(8);
                }
            }
        });
    }

    /**
     * Appends the parsed channels to the caller's list, which is not cleared first and is changed
     * on the worker thread. what=1 is sent both after parsing and on network failure, so the
     * handler gets the same code with the list unchanged.
     */
    public static void sendBoxChannels(String mac, final List<ChannelData> channelDatas, final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("mac", mac);
        FormBody formBody = builder.build();
        Request request = new Request.Builder().url(GetURL.getBoxChannelsURL()).addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
        L.i("mac==" + mac + "---URL==" + GetURL.getBoxChannelsURL());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("设备线路参数:" + res);
                try {
                    JSONObject jsonObject = new JSONObject(res);

                    String channels = "";
                    if (jsonObject.has("datas")) {
                        channels = jsonObject.getString("datas");
                    }

                    // The length > 5 test skips an empty or near-empty "datas" value. For example
                    // "[]" (2 characters) and "null" (4 characters, what getString gives for a
                    // JSON null) are both skipped, so no channels are added.
                    if (channels != null && channels.length() > 5) {
                        Gson gson = GsonFactory.getSingletonGson();
                        JsonParser parser = new JsonParser();
                        JsonArray array = parser.parse(channels).getAsJsonArray();
                        if (array != null && array.size() > 0) {
                            for (JsonElement element : array) {
                                ChannelData channelData = gson.fromJson(element, ChannelData.class);
                                // Every loaded channel starts unselected.
                                channelData.setSelect(false);
                                channelDatas.add(channelData);
                            }
                        }
                    }
                    handler.sendEmptyMessage(1);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Loads the channel attributes for mac and picks the entry whose nodeNo equals channel as the
     * current one. When several match, the last one wins. When none match, the current entry is an
     * empty Bean.
     */
    public static void sendChnlAttrByMac(String mac, final int channel, final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("mac", mac);
        FormBody formBody = builder.build();
        Request request = new Request.Builder().url(GetURL.getChnlAttrByMacURL()).addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("设备线路参数:" + res);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    ChnlAttrMac.Bean channelCurrent = new ChnlAttrMac.Bean();
                    List<ChnlAttrMac.Bean> channelNames = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    HashMap<String, ChnlAttrMac.Bean> titleTotal = new HashMap<>();
                    HashMap<String, ChnlAttrMac.Bean> totalChannel = new HashMap<>();

                    JSONObject jsonObject = new JSONObject(res);
                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    channelNames.clear();
                    JsonParser parser = new JsonParser();
                    JsonArray array = parser.parse(datas).getAsJsonArray();
                    for (JsonElement element : array) {
                        ChnlAttrMac.Bean channelName = gson.fromJson(element, ChnlAttrMac.Bean.class);
                        if (channel == channelName.getNodeNo()) {
                            channelCurrent = channelName;
                        }
                        channelNames.add(channelName);
                        titles.add(channelName.getTitle());
                        // Both maps keep the last entry for a repeated key. totalChannel is keyed
                        // by nodeNo as text, e.g. nodeNo 3 becomes "3". titles keeps every title
                        // in order, repeats included.
                        titleTotal.put(channelName.getTitle(), channelName);
                        totalChannel.put(channelName.getNodeNo() + "", channelName);
                    }
                    ChnlAttrMac chnlAttrMac = new ChnlAttrMac();
                    chnlAttrMac.setData(channelCurrent);
                    chnlAttrMac.setDatas(channelNames);
                    chnlAttrMac.setTitles(titles);
                    chnlAttrMac.setTitleTotal(titleTotal);
                    chnlAttrMac.setTotalChannel(totalChannel);
                    // what=3 is also the network-failure code, so on success obj holds the
                    // ChnlAttrMac and on failure obj is null.
                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.obj = chnlAttrMac;
                    handler.sendMessage(msg);
                } catch (Exception ex) {

                }
            }
        });
    }

    /**
     * Same as the overload above, but no current channel is chosen, so setData is never called on
     * the result.
     */
    public static void sendChnlAttrByMac(String mac, final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content-Type", "application/json");
        builder.add("mac", mac);
        FormBody formBody = builder.build();
        Request request = new Request.Builder().url(GetURL.getChnlAttrByMacURL()).addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();

                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    List<ChnlAttrMac.Bean> channelNames = new ArrayList<>();
                    List<String> titles = new ArrayList<>();
                    HashMap<String, ChnlAttrMac.Bean> titleTotal = new HashMap<>();
                    HashMap<String, ChnlAttrMac.Bean> totalChannel = new HashMap<>();

                    JSONObject jsonObject = new JSONObject(res);
                    String datas = "";
                    if (jsonObject.has("data")) {
                        datas = jsonObject.getString("data");
                    }
                    channelNames.clear();
                    JsonParser parser = new JsonParser();
                    JsonArray array = parser.parse(datas).getAsJsonArray();
                    for (JsonElement element : array) {
                        ChnlAttrMac.Bean channelName = gson.fromJson(element, ChnlAttrMac.Bean.class);
                        channelNames.add(channelName);
                        titles.add(channelName.getTitle());
                        titleTotal.put(channelName.getTitle(), channelName);
                        totalChannel.put(channelName.getNodeNo() + "", channelName);
                    }
                    L.i(titles.size() + "-----------------" + channelNames.size());
                    ChnlAttrMac chnlAttrMac = new ChnlAttrMac();
                    chnlAttrMac.setDatas(channelNames);
                    chnlAttrMac.setTitles(titles);
                    chnlAttrMac.setTitleTotal(titleTotal);
                    chnlAttrMac.setTotalChannel(totalChannel);
                    Message msg = handler.obtainMessage();
                    msg.what = 3;
                    msg.obj = chnlAttrMac;
                    handler.sendMessage(msg);
                } catch (Exception ex) {

                }
            }
        });
    }
    /**
     * The caller's builder supplies every form field, the command included. It is posted to the
     * general command URL.
     */
    public static void sendLimit(FormBody.Builder builder, final Handler handler) {
        OkHttpClient client = new OkHttpClient();
        FormBody build = builder.build();
        Request request = new Request.Builder().url(GetURL.getPostCMDURL()).addHeader("cookie", StaticDatas.StaticCookie).post(build).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1002);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("通用命令：" + res);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData httpData = gson.fromJson(res, HttpData.class);
                    if (httpData.getCode() == 0) {
                        // Success reaches the handler as 1001 about 2000 ms after the reply. A
                        // nonzero code sends 1002 at once with the server message, and a network
                        // failure sends 1002 with obj null.
                        handler.sendEmptyMessageDelayed(1001, 2000);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = 1002;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }
    /**
     * The caller's builder supplies the form fields.
     */
    public static void sendBoxUpdateMacName(FormBody.Builder builder, final Handler handler) {//修改设备名称
        OkHttpClient client = new OkHttpClient();
        FormBody build = builder.build();
        Request request = new Request.Builder().url(GetURL.getUpdateMacNameURL()).addHeader("cookie", StaticDatas.StaticCookie).post(build).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("修改设备名称：" + res);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData httpData = gson.fromJson(res, HttpData.class);
                    if (httpData.getCode() == 0) {
                        // Success arrives as what=1 about 1000 ms after the reply. Failures send
                        // 2, with the server message only for a nonzero code.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }
    /**
     * typ 1 posts to the title URL, and any other value posts to the attribute URL. Results: 1 on
     * success, 2 with the server message or null.
     */
    public static void sendUpdateChnlAttr(int typ, FormBody.Builder builder, final Handler handler) {//修改BOX参数
        OkHttpClient client = new OkHttpClient();
        FormBody build = builder.build();
        String urlImportLabour = GetURL.getUpdateChnlAttrURL();
        if (typ == 1) {
            urlImportLabour = GetURL.getUpdateChnlAttrTitleURL();
        }
        Request request = new Request.Builder().url(urlImportLabour).addHeader("cookie", StaticDatas.StaticCookie).post(build).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("BOX参数修改：" + res);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    HttpData httpData = gson.fromJson(res, HttpData.class);
                    if (httpData.getCode() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }
    /**
     * macs and nodeNos are sent exactly as given. The reply is read by
     * AnalyticalTooles.analyticalSyncTimer.
     */
    public static void sendModifyAlarmEbable(String macs, String nodeNos, String alarmEnable, final Handler handler) {//修改报警
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("cmd", "SET_ENABLE_ALARM")
                .add("macs", macs)
                .add("nodeNos", nodeNos)
                .add("alarmEnable", alarmEnable)
                .build();
        Request request = new Request.Builder().url(GetURL.getModifyChnlAlarmEbableURL()).addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("报警使能：" + res);
                try {
                    String err = AnalyticalTooles.analyticalSyncTimer(res);
                    // A null or empty result counts as success (1). A non-empty result is passed
                    // on as the error text (2). Network failure is 3.
                    if (err == null || err.length() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.obj = err;
                        handler.sendMessage(msg);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }
    /**
     * Same flow as sendModifyAlarmEbable with the SET_ENABLE_TRIP command and the tripEnable
     * field. Codes: 1 on success, 2 with error text, 3 on network failure.
     */
    public static void sendModifyTripEbable(String macs, String nodeNos, String tripEnable, final Handler handler) {//修改脱扣
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("cmd", "SET_ENABLE_TRIP")
                .add("macs", macs)
                .add("nodeNos", nodeNos)
                .add("tripEnable", tripEnable)
                .build();
        Request request = new Request.Builder().url(GetURL.getModifyChnlTripEbableURL()).addHeader("cookie", StaticDatas.StaticCookie).post(formBody).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                L.i("脱扣使能：" + res);
                try {
                    String err = AnalyticalTooles.analyticalSyncTimer(res);
                    if (err == null || err.length() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        msg.obj = err;
                        handler.sendMessage(msg);
                    }
                } catch (Exception ex) {

                }
            }
        });
    }

    // 远程开关锁指令
    public static void sendRemoteSwitchLock(String mac, String addr, String lockStatus, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("cmd", "REMOTE_SWITCH_LOCK")
                .add("mac", mac)
                .add("addr", addr)
                .add("lockStatus", lockStatus)
                .build();

        // The cookie is read from StaticDatas when the request is built, so a cookie set after
        // login applies to later calls only.
        httpClient.newCall(new Request.Builder().url(GetURL.getRemoteSwitchLockURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(1002);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once; each callback reads it exactly once and
                        // keeps the string.
                        String responseData = response.body().string();
                        L.i("分闸解锁：" + responseData);
                        try {
                            Gson gson = GsonFactory.getSingletonGson();
                            HttpData requestBean = gson.fromJson(responseData, HttpData.class);
                            // A code of 0 is the only value treated as success; any other code is
                            // passed on with the server's message.
                            if (requestBean.getCode() == 0) {
                                // The 1.5 s delay holds back the success message after the server
                                // accepts the command.
                                handler.sendEmptyMessageDelayed(1001, 1500L);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = 1002;
                                message.obj = requestBean.getMessage();
                                handler.sendMessage(message);
                            }
                        } catch (Exception ignored) {}
                    }
                });
    }

    // 本机生效地址查询
    public static void sendEffectAddr(String mac, List<EffectAddr> addrsDatas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("mac", mac)
                .build();

        httpClient.newCall(new Request.Builder().url(GetURL.getEffectAddrURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(4);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        try {
                            Gson gson = GsonFactory.getSingletonGson();
                            JSONObject jsonObject = new JSONObject(responseData);
                            // When "datas" is absent the empty string does not parse to an array,
                            // so the catch is reached and message 4 is never sent.
                            String datas = "";
                            if (jsonObject.has("datas")){
                                datas = jsonObject.getString("datas");
                            }
                            JsonParser jsonParser = new JsonParser();
                            JsonArray jsonArray = jsonParser.parse(datas).getAsJsonArray();
                            for (JsonElement element : jsonArray) {
                                EffectAddr addr = gson.fromJson(element, EffectAddr.class);
                                addrsDatas.add(addr);
                            }
                            // Message 4 is also the network-failure code, so only the contents of
                            // addrsDatas tell success from failure.
                            handler.sendEmptyMessage(4);
                        } catch (Exception ignored) {}
                    }
                });
    }

    // 获取房屋设备详情
    public static void sendRoomMacDetails(FormBody.Builder builder, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getRoomMacDetailsURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(1);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("房屋设备信息：" + responseData);
                        try {
                            Gson gson = GsonFactory.getSingletonGson();
                            JSONObject jsonObject = new JSONObject(responseData);
                            String data = "";
                            if (jsonObject.has("data")){
                                data = jsonObject.getString("data");
                            }
                            JsonParser jsonParser = new JsonParser();
                            JsonArray jsonArray = jsonParser.parse(data).getAsJsonArray();
                            // Only the first element of "data" is used. An empty array sends no
                            // message at all, and a network failure sends 1 with a null obj.
                            if(jsonArray != null && jsonArray.size() > 0) {
                                MacDetailsData.Bean macDetailsData = gson.fromJson(jsonArray.get(0), MacDetailsData.Bean.class);
                                Message message = handler.obtainMessage();
                                message.what = 1;
                                message.obj = macDetailsData;
                                handler.sendMessage(message);
                            }
                        } catch (Exception ignored) {}
                    }
                });
    }

    // 获取设备实时通道数据
    public static void sendMacAddr(String mac, List<ChannelData> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("mac", mac)
                .build();

        httpClient.newCall(new Request.Builder().url(GetURL.getRealTimeURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(2);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            String data = "";
                            if (jsonObject.has("data")){
                                data = jsonObject.getString("data");
                            }
                            // The length check skips bodies too short to hold an object array:
                            // "[]" is 2 characters and "null" is 4, so both fall through to
                            // message 2 with nothing added.
                            if(data != null && data.length() > 5) {
                                Gson gson = GsonFactory.getSingletonGson();
                                JsonParser jsonParser = new JsonParser();
                                JsonArray jsonArray = jsonParser.parse(data).getAsJsonArray();
                                if(jsonArray != null && jsonArray.size() > 0) {
                                    for (JsonElement element : jsonArray) {
                                        ChannelData channelData = gson.fromJson(element, ChannelData.class);
                                        String lineType = channelData.getLineType();
                                        // Line types "120" and "180" are the only values that set
                                        // the oc flag; a null line type leaves it unset.
                                        if (lineType != null && (lineType.equals("120") || lineType.equals("180"))){
                                            channelData.setOc(true);
                                        }
                                        channelData.setLockFlag(Tooles.getLockFlag(channelData, 0, 0));
                                        datas.add(channelData);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any channels parsed before the exception stay in the list; the log
                            // records how many.
                            L.i("datas==>" + datas.size());
                        }

                        // Message 2 is sent after the try block, so the caller hears back on
                        // success, on an empty "data" and after a parse error alike; the list
                        // holds whatever was added before the error.
                        handler.sendEmptyMessage(2);
                    }

                });
    }

    // 获取设备列表
    public static void sendQueryMacList(String mMac, FormBody.Builder builder, List<MactotalData.Bean> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getQueryMacListURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(1);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("获取设备列表：" + responseData);
                        try {
                            Gson gson = GsonFactory.getSingletonGson();
                            JSONObject jsonObject = new JSONObject(responseData);
                            String datasSt = "";
                            if (jsonObject.has("datas")){
                                datasSt = jsonObject.getString("datas");
                            }
                            JsonParser jsonParser = new JsonParser();
                            JsonArray jsonArray = jsonParser.parse(datasSt).getAsJsonArray();
                            for (JsonElement element : jsonArray) {
                                MactotalData.Bean match = gson.fromJson(element, MactotalData.Bean.class);
                                String recievemac = match.getMac();
                                match.setVisibility(View.GONE);
                                // Only the device whose mac equals mMac is made VISIBLE; with a
                                // null or empty mMac every entry stays GONE.
                                if(mMac != null && mMac.length() > 0 && recievemac.equals(mMac)) {
                                    match.setVisibility(View.VISIBLE);
                                }
                                // For example, name "Pump" and mac "0012" give "Pump（0012)", with
                                // a full-width opening bracket and an ASCII closing one.
                                match.setNameMac(match.getName() + "（" + recievemac + ")");
                                datas.add(match);
                            }

                            handler.sendEmptyMessage(1);
                        } catch (Exception ignored) {}
                    }

                });
    }

    // 消音、清除报警
    public static void sendBoxsChnlControl(String action, String macs, String cmd, Handler handler) {
        String urlString;
        // Only the exact string "消音" selects the mute URL; every other action, including null-safe
        // misspellings, goes to clear-alarm.
        if(action.equals("消音")) {
            urlString = GetURL.getBoxsChnlRemoteMuteURL();
        } else {
            urlString = GetURL.getBoxsChnlClearAlarmURL();
        }

        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("macs", macs)
                .add("cmd", cmd)
                .add("nodeNo", "1")
                .build();

        httpClient.newCall(new Request.Builder().url(urlString).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(9);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("消音、复位操作：" + responseData);
                        try {
                            // 解析返回结果
                            String msg = AnalyticalTooles.analyticalResponseList(responseData);
                            L.i("msg：" + msg);
                            // A non-empty string from the parser goes out as message 8 with that
                            // text; null or empty counts as done and sends 7 after 1.5 s.
                            if(msg != null && msg.length() >= 1) {
                                Message message = handler.obtainMessage();
                                message.what = 8;
                                message.obj = msg;
                                handler.sendMessage(message);
                            } else {
                                handler.sendEmptyMessageDelayed(7, 1500L);
                            }
                        } catch (Exception ignored) {}
                    }

                });
    }

    // 清除报警
    public static void sendBoxsAlarmChnlControl(String macs, Handler handler) {
        String urlString = GetURL.getBoxsChnlClearAlarmURL();

        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("macs", macs)
                .add("cmd", "CLEAR_ALARM")
                .add("nodeNo", "1")
                .build();

        httpClient.newCall(new Request.Builder().url(urlString).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("消音、复位操作：" + responseData);
                    }

                });
    }

    // 获取压力液位数据回路
    public static void sendQueryTlink(FormBody.Builder builder, List<RealLoopData> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getQueryTlinkURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("压力液位回路：" + responseData);
                        // Message 3 is sent only after the parser returns, so the handler sees a
                        // filled list.
                        AnalyticalTooles.analyticalQueryTlink(responseData, datas);
                        handler.sendEmptyMessage(3);
                    }

                });
    }

    // 获取电气火灾设备回路
    public static void sendQueryNorDqhz(Context context, FormBody.Builder builder, int code, List<RealLoopData> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getQueryNorDqhzURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("电气火灾回路：" + responseData);
                        AnalyticalTooles.analyticalQueryNorChannel(context, responseData, code, datas);
                        handler.sendEmptyMessage(3);
                    }

                });
    }

    // 智能水表【授权访问】
    public static void sendBoxesRate(FormBody.Builder builder, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        // This is the only request here sent without the cookie header.
        httpClient.newCall(new Request.Builder().url(GetURL.getBoxesRateURL()).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("智能水表授权访问：" + responseData);
                        // Message 3 is sent whatever the body holds; the reply is only logged.
                        handler.sendEmptyMessage(3);
                    }

                });
    }

    // 智能水表开关阀门
    public static void sendValveControl(FormBody.Builder builder, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getValveControlURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(21);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read inside the try here, so an error while reading it is
                        // swallowed along with parse errors and no message is sent.
                        try {
                            String responseData = response.body().string();
                            L.i("智能水表开关阀门：" + responseData);
                            Gson gson = GsonFactory.getSingletonGson();
                            HttpData requestBean = gson.fromJson(responseData, HttpData.class);
                            if (requestBean.getCode() == 0) {
                                Message message = handler.obtainMessage();
                                message.what = 20;
                                message.obj = requestBean.getMessage();
                                // Success is reported as 20 after a 2 s delay with the server
                                // message as obj; code 21 carries the server message on rejection
                                // and no obj on network failure.
                                handler.sendMessageDelayed(message, 2000L);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = 21;
                                message.obj = requestBean.getMessage();
                                handler.sendMessage(message);
                            }
                        } catch (Exception ignored) {}
                    }
                });
    }

    // 智能水表回路
    public static void sendHuaxuChannel(FormBody.Builder builder, List<RealLoopData> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getHuaxuChannelURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("智能水表回路：" + responseData);
                        AnalyticalTooles.analyticalHuaxuChannel(responseData, datas);
                        handler.sendEmptyMessage(3);
                    }

                });
    }

    // 烟气检测回路
    public static void sendQueryForsafe(FormBody.Builder builder, List<RealLoopData> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getQueryForsafeURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("烟气检测回路：" + responseData);
                        AnalyticalTooles.analyticalForsafe(responseData, datas);
                        handler.sendEmptyMessage(3);
                    }

                });
    }

    // 智安城回路
    public static void sendFindZac(FormBody.Builder builder, int equipmentType, List<RealLoopData> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getFindZacURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("智安城回路：" + responseData);
                        AnalyticalTooles.analyticalFindZac(equipmentType, responseData, datas);
                        handler.sendEmptyMessage(3);
                    }

                });
    }

    // 智能电表回路
    public static void sendChtqdqMeter(FormBody.Builder builder, List<RealLoopData> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getChtqdqMeterURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("智能电表回路：" + responseData);
                        AnalyticalTooles.analyticalChtqdqMeter(responseData, datas);
                        handler.sendEmptyMessage(3);
                    }

                });
    }

    // 温度湿度设备回路
    public static void sendFindAndNode(int equipmentType, FormBody.Builder builder, List<RealLoopData> datas, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = builder.build();

        httpClient.newCall(new Request.Builder().url(GetURL.getFindAndNodeURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(3);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("温度湿度设备：" + responseData);
                        AnalyticalTooles.analyticalFindAndNode(equipmentType, responseData, datas);
                        handler.sendEmptyMessage(3);
                    }

                });
    }

    // 烟气检测复位操作
    public static void sendForsafeCommand(String mac, String equipmentType, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("mac", mac)
                .add("cmd", "FORSAFE_FIRERST")
                .add("equipmentType", equipmentType)
                .add("data", "1")
                .build();

        httpClient.newCall(new Request.Builder().url(GetURL.getForsafeCommandURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(9);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("消音、复位操作：" + responseData);
                        try {
                            Gson gson = GsonFactory.getSingletonGson();
                            HttpData requestBean = gson.fromJson(responseData, HttpData.class);
                            if (requestBean.getCode() == 0) {
                                handler.sendEmptyMessageDelayed(7, 1500L);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = 8;
                                message.obj = requestBean.getMessage();
                                handler.sendMessage(message);
                            }
                        } catch (Exception ignored) {}
                    }

                });
    }

    // 烟气检测清除报警
    public static void sendForsafeAlarmCommand(String mac, String equipmentType, Handler handler) {
        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("mac", mac)
                .add("cmd", "FORSAFE_FIRERST")
                .add("equipmentType", equipmentType)
                .add("data", "1")
                .build();

        httpClient.newCall(new Request.Builder().url(GetURL.getForsafeCommandURL()).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("消音、复位操作：" + responseData);
                    }

                });
    }

    // 复位、脱扣、状态查询
    public static void sendStrlControl(String action, String mac, String cmd, Handler handler) {
        // "复位" selects the reset URL and "脱扣" the trip URL; any other action, including an unknown
        // one, becomes a status query.
        String urlString;
        if(action.equals("复位")) {
            urlString = GetURL.getStrlAlarmResetURL();
        } else if(action.equals("脱扣")) {
            urlString = GetURL.getStrlTripOutURL();
        } else {
            urlString = GetURL.getStrlStatusQueryURL();
        }

        OkHttpClient httpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("mac", mac)
                .add("cmd", cmd)
                .build();

        httpClient.newCall(new Request.Builder().url(urlString).addHeader("cookie", StaticDatas.StaticCookie).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        handler.sendEmptyMessage(9);
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String responseData = response.body().string();
                        L.i("消音、复位操作：" + responseData);
                        try {
                            Gson gson = GsonFactory.getSingletonGson();
                            HttpData requestBean = gson.fromJson(responseData, HttpData.class);
                            // Codes 7, 8 and 9 match sendBoxsChnlControl, so the same handler can
                            // serve both.
                            if (requestBean.getCode() == 0) {
                                handler.sendEmptyMessageDelayed(7, 1500L);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = 8;
                                message.obj = requestBean.getMessage();
                                handler.sendMessage(message);
                            }
                        } catch (Exception ignored) {}
                    }

                });
    }
	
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
    /**
     * 加载元数据
     */
    public static void sendLoadMetadata(final List<RatioIndustry1Data> list, final Handler handler) {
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
                        RatioIndustry1Data userBean = gson.fromJson(obj, RatioIndustry1Data.class);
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

    // Static methods that post requests for alarm, load, voltage, temperature and current statistics,
    // then parse the JSON replies and pass the results to a Handler.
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
                    Map<Integer, Integer> alarmNums = new HashMap<Integer, Integer>();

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
                    Map<Integer, Integer> pieAlarmNums = new HashMap<Integer, Integer>();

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
                    Map<Integer, Double> electricityMap = new HashMap<Integer, Double>();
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
                    Map<Integer, Double> chartLoadDatasMap = new HashMap<Integer, Double>();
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
                    Map<Integer, double[]> voltageMap = new HashMap<Integer, double[]>();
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
                    Map<Integer, double[]> rangeTemperatureMap = new HashMap<Integer, double[]>();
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

    // Network request methods that send form-encoded requests and pass parsed results back through a Handler.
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
				List<CompareData> list = new ArrayList<>();
				AnalyticalTooles.analyticalCompareList(resultStr, list);
				handler.post(() -> cds.addAll(list)); // 列表在界面线程中改变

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
					List<ChnlPowerStats> list = new ArrayList<>();
					if (dtaArray != null && dtaArray.size() > 0) {
						for (JsonElement jsonElement : dtaArray) {
							ChnlPowerStats data = gson.fromJson(jsonElement, ChnlPowerStats.class);
							list.add(data);
						}
					}
					handler.post(() -> histList.addAll(list)); // 列表在界面线程中改变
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

    /*** 场景详情*/
    public static void sendSceneInfo(String id, final Handler handler) {
        // Result codes: what 1 carries the parsed SceneData on success. A network failure also
        // sends what 1 but with no obj, so the receiver tells the two apart by obj being null. If
        // parsing throws, nothing is sent.
        OkHttpClient client = new OkHttpClient();
        String ProjectCode = StaticDatas.ProjectCode;
        // A null or empty project code is sent as an empty string, so the form field always gets a
        // non-null value.
        if(ProjectCode==null||ProjectCode.length()<=0){
            ProjectCode = "";
        }
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("projectCode",ProjectCode)
                .add("sceneId", id)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getSceneInfoURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("场景详情："+string);
                try {
                    SceneData sceneData = AnalyticalTooles.analyticalSceneInfo(string);
                    Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = sceneData;
                    handler.sendMessage(message);
                }catch (Exception e){
                }
            }
        });
    }

    /*** 一键场景移除线路*/
    public static void sendDeleteSceneChannel(String[] params, final Handler handler) {
        // params must hold at least three entries, in the order scene id, mac, addr. A shorter
        // array throws before any request is made. Codes: 2 after a one-second delay when the
        // server returns code 0; otherwise 222, with the server message as obj when the reply
        // parsed.
        OkHttpClient client = new OkHttpClient();
        String id = params[0];
        String mac = params[1];
        String addr = params[2];
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("projectCode",StaticDatas.ProjectCode)
                .add("sceneId", id)
                .add("mac",mac)
                .add("addr",addr)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getDeleteSceneChannelURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(222);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("删除场景线路："+string);
                try {
                    HttpData getData = GsonFactory.getSingletonGson().fromJson(string, HttpData.class);
                    // On success it carries the caller's row position (params[3]) when given.
                    Message message = handler.obtainMessage();
                    if(getData.getCode()==0){
                        // The one-second delay applies to success only; errors are delivered at
                        // once.
                        message.what = 2;
                        if (params.length > 3) message.getData().putString("position", params[3]);
                        handler.sendMessageDelayed(message, 1000);
                    }else {
                        message.what = 222;
                        message.obj = getData.getMessage();
                        handler.sendMessage(message);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(222);
                }
            }
        });
    }

    /*** 一键场景添加线路*/
    public static void sendAddSceneChannel(String[] params, final Handler handler) {
        // Same params layout as sendDeleteSceneChannel (id, mac, addr). Codes: 3 one second after
        // a code-0 reply, 333 with the server message on any other code, and 333 with no obj on a
        // network or parse failure.
        OkHttpClient client = new OkHttpClient();
        String id = params[0];
        String mac = params[1];
        String addr = params[2];
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("projectCode",StaticDatas.ProjectCode)
                .add("sceneId", id)
                .add("mac",mac)
                .add("addr",addr)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getAddSceneChannelURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(333);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("添加场景线路："+string);
                try {
                    HttpData getData = GsonFactory.getSingletonGson().fromJson(string, HttpData.class);
                    if(getData.getCode()==0){
                        Message message = handler.obtainMessage(3);
                        if (params.length > 3) message.getData().putString("position", params[3]);
                        handler.sendMessageDelayed(message, 1000);
                    }else {
                        Message message = handler.obtainMessage();
                        message.what = 333;
                        message.obj = getData.getMessage();
                        handler.sendMessage(message);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(333);
                }
            }
        });
    }

    /*** 一键开启或关闭场景*/
    public static void sendSceneOc(String id,String openClose, final Handler handler) {
        // openClose is passed to the server as given. Codes: 4 on code 0, 5 on anything else. Code
        // 5 carries the server message only when the reply parsed but reported an error.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("projectCode",StaticDatas.ProjectCode)
                .add("openClose",openClose)
                .add("sceneId", id)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getSceneOcURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("一键开启或关闭场景："+string);
                try {
                    HttpData getData = GsonFactory.getSingletonGson().fromJson(string, HttpData.class);
                    if(getData.getCode()==0){
                        handler.sendEmptyMessage(4);
                    }else {
                        Message message = handler.obtainMessage();
                        message.what = 5;
                        message.obj = getData.getMessage();
                        handler.sendMessage(message);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(5);
                }
            }
        });
    }

    /*** 上报设备快慢速率*/
    public static void sendBoxesRate(boolean size, String mac) {
        // Fire-and-forget: there is no handler, and neither outcome is acted on. Exactly one field
        // is sent: fastMac when size is true, slowMac when false. The flag only picks the field
        // name.
        OkHttpClient client = new OkHttpClient();
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        if (size){
            bodyBuilder.add("fastMac",mac);
        }else{
            bodyBuilder.add("slowMac",mac);
        }
        FormBody body = bodyBuilder.build();
        Request request = new Request.Builder()
                .url(GetURL.getDeviceRateURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) { }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
            }
        });
    }

    /*** 同步定时列表*/
    public static void sendSyncTimingList(FormBody.Builder s, final List<SyncTimeList> syncTimeLists, final Handler handler) {
        // The caller builds the form. Parsed rows are added to syncTimeLists on OkHttp's thread
        // before message 1 is sent, so the list is only to be read once 1 arrives. A network
        // failure also sends 1 and leaves the list as it was.
        OkHttpClient client = new OkHttpClient();
        FormBody body = s.build();
        Request request = new Request.Builder()
                .url(GetURL.getSyncTimingListURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("----同步定时："+string);
                AnalyticalTooles.analyticalSyncTimingList(string,syncTimeLists);
                handler.sendEmptyMessage(1);
            }
        });
    }

    /*** 下发场景同步*/
    public static void sendIssueSyncScene(String id, final Handler handler) {
        // The scene id goes out under the field name ids. Codes: 3 when the reply parsed, with the
        // returned code string as obj if it is non-empty. Code 4 on network failure or a parse
        // exception.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("ids",id)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getIssueSyncSceneURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("同步定时："+string);
                try {
                    String getCode = AnalyticalTooles.analyticalSyncTimer(string);
                    if (getCode==null||getCode.length()==0){
                        handler.sendEmptyMessage(3);
                    }else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        message.obj = getCode;
                        handler.sendMessage(message);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(4);
                }
            }
        });
    }

    /*** 刷新定时推送*/
    public static void sendSyncScene(String id, final Handler handler) {
        // Message 0 is sent whether the call fails or succeeds; the reply is only logged.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("sceneId",id)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getSyncSceneURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here for logging only and is not parsed.
                L.i("刷新定时推送："+response.body().string());
                handler.sendEmptyMessage(0);
            }
        });
    }

    /*** 内置定时列表*/
    public static void sendTimingList(FormBody.Builder s, final List<TimingList> timingLists, final Handler handler) {
        // Same pattern as sendSyncTimingList. Rows are appended to timingLists on the network
        // thread, and 1 is sent on both success and network failure.
        OkHttpClient client = new OkHttpClient();
        FormBody body = s.build();
        Request request = new Request.Builder()
                .url(GetURL.getTimingListURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("内置定时列表："+string);
                AnalyticalTooles.analyticalTimingList(string,timingLists);
                handler.sendEmptyMessage(1);
            }
        });
    }

    /*** 删除内置定时*/
    public static void sendTimingDelTiming(FormBody.Builder getBuild, final Handler handler) {
        // Codes: 3 after a one-second delay, with no obj, when analyticalResponseList returns null
        // or empty. Code 3 is sent at once with that text as obj otherwise. Code 4 on network
        // failure or a parse exception. The receiver tells the two kinds of 3 apart by obj.
        OkHttpClient client = new OkHttpClient();
        FormBody body = getBuild.build();
        Request request = new Request.Builder()
                .url(GetURL.getTimingDelTimingURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("删除内置定时："+string);
                try {
                    String getData = AnalyticalTooles.analyticalResponseList(string);
                    L.i("msg："+getData);
                    if (getData==null||getData.length()<1){
                        handler.sendEmptyMessageDelayed(3,1000);
                    }else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        message.obj = getData;
                        handler.sendMessage(message);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(4);
                }
            }
        });
    }

    /*** 新增内置定时*/
    public static void sendTimingModifyTiming(FormBody.Builder s, final Handler handler) {
        // Codes: 1 three seconds after a code-0 reply, 2 with the server message on any other
        // code, and 2 with no obj on a network or parse failure.
        OkHttpClient client = new OkHttpClient();
        FormBody body = s.build();
        Request request = new Request.Builder()
                .url(GetURL.getTimingModifyTimingURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("新增内置定时："+string);
                try {
                    HttpData getData = GsonFactory.getSingletonGson().fromJson(string, HttpData.class);
                    if(getData.getCode()==0){
                        handler.sendEmptyMessageDelayed(1,3000);
                    }else {
                        Message message = handler.obtainMessage();
                        message.what = 2;
                        message.obj = getData.getMessage();
                        handler.sendMessage(message);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    /*** 根据Id查询单一内置定时详情*/
    public static void sendTimingFindById(String id, final Handler handler) {
        // Message 3 is sent in every outcome. obj holds the parsed TimingList only when parsing
        // returned normally; after a failure or exception it is null.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("id",id)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getTimingFindByIdURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("查询内置定时："+string);
                try {
                    TimingList getInfo = AnalyticalTooles.analyticalTimingFindById(string);
                    Message message = new Message();
                    message.what = 3;
                    message.obj = getInfo;
                    handler.sendMessage(message);
                }catch (Exception e){
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /*** 获取经纬度地理位置*/
    public static void sendLatitudeGet(String mac, final Handler handler) {
        // Any HTTP reply, whatever its status or content, sends 2; only a transport failure sends
        // 1. The body is not read.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("mac",mac)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getLatitudeGetURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                handler.sendEmptyMessage(2);
            }
        });
    }

    /*** 刷新获取经纬度地理位置*/
    public static void sendLatitudeRefresh(String mac, final Handler handler) {
        // Here server code 1 is the error case: it is sent as 4 with the server message after one
        // second. Every other code is taken as success, and the data object is read. A network
        // failure sends 1 with no obj; a parse exception sends nothing.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("mac",mac)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getLatitudeRefreshURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("刷新获取经纬度："+string);
                try {
                    HttpData getData = GsonFactory.getSingletonGson().fromJson(string, HttpData.class);
                    if(getData.getCode()==1){
                        Message message = handler.obtainMessage();
                        message.what = 4;
                        message.obj = getData.getMessage();
                        handler.sendMessageDelayed(message,1000);
                    }else {
                        // A reply without a data object throws here and ends in the catch, so no
                        // message is sent.
                        JSONObject jsonObject = new JSONObject(string);
                        JSONObject getData2 = jsonObject.getJSONObject("data");
                        String latitude = "";
                        if (getData2.has("latitude")){
                            latitude = getData2.getString("latitude");
                        }
                        String longitude = "";
                        if (getData2.has("longitude")){
                            longitude = getData2.getString("longitude");
                        }
                        // Both coordinates are joined as latitude--longitude, e.g. "30.5" and
                        // "114.3" give "30.5--114.3". If either is missing or empty, obj is an
                        // empty string, still sent as what 1.
                        String zb = "";
                        if (latitude!=null&&latitude.length()>=1
                                &&longitude!=null&&longitude.length()>=1){
                            zb = latitude+"--"+longitude;
                        }
                        Message message = handler.obtainMessage();
                        message.what = 1;
                        message.obj = zb;
                        handler.sendMessage(message);
                    }
                }catch (Exception ignored){
                }
            }
        });
    }

    /*** 设置经纬度地理位置*/
    public static void sendLatitudeSet(String mac, String latitude, String longitude, final Handler handler) {
        // Codes: 3 with no obj two seconds after a code-0 reply, 3 with the server message on any
        // other code, 3 with no obj on a parse exception, and 4 only on network failure.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("mac",mac)
                .add("latitude",latitude)
                .add("longitude",longitude)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getLatitudeSetURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("设置经纬度："+string);
                try {
                    HttpData getData = GsonFactory.getSingletonGson().fromJson(string, HttpData.class);
                    if(getData.getCode()==0){
                        handler.sendEmptyMessageDelayed(3,2000);
                    }else {
                        Message message = handler.obtainMessage();
                        message.what = 3;
                        message.obj = getData.getMessage();
                        handler.sendMessage(message);
                    }
                }catch (Exception e){
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /*** 联动配置列表*/
    public static void sendCbSceneList(final List<CbSceneList> cbSceneLists, final Handler handler) {
        // Appends parsed entries to cbSceneLists without clearing it first, so repeated calls add
        // to what is already there. Message 1 is sent on network failure and after every reply,
        // parsed or not.
        OkHttpClient client = new OkHttpClient();
        String ProjectCode = StaticDatas.ProjectCode;
        if(ProjectCode==null){
            ProjectCode = "";
        }
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("projectCode",ProjectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getCbSceneListURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("联动配置列表："+string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String data = "";
                    // A missing data key leaves an empty string, which does not parse to an array.
                    // The exception lands in the catch and the list is left unchanged.
                    if (jsonObject.has("data")){
                        data = jsonObject.getString("data");
                    }
                    Gson gson = GsonFactory.getSingletonGson();
                    JsonParser parser = new JsonParser();
                    JsonArray Jarray = parser.parse(data).getAsJsonArray();
                    if(Jarray!=null&&Jarray.size()>0) {
                        // If one element fails to convert, the loop stops there, and the elements
                        // already added stay in the list.
                        for (JsonElement obj : Jarray) {
                            CbSceneList map = gson.fromJson(obj, CbSceneList.class);
                            cbSceneLists.add(map);
                        }
                    }

                }catch (Exception ignored){
                }
                // Sent outside the try, so the receiver hears back even when parsing failed.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /*** 分组列表*/
    public static void sendGroupList(String str, final List<GroupList> groupLists, final Handler handler) {
        // str is the page number as text; the page size is fixed at 20 entries. Rows come from the
        // datas key, not data as in sendCbSceneList. They are appended without clearing, so a
        // caller paging through keeps every page in one list.
        OkHttpClient client = new OkHttpClient();
        String ProjectCode = StaticDatas.ProjectCode;
        if(ProjectCode==null){
            ProjectCode = "";
        }
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("projectCode",ProjectCode)
                .add("pageNo",str)
                .add("pageSize","20")
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getGroupListURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("分组列表："+string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String data = "";
                    if (jsonObject.has("datas")){
                        data = jsonObject.getString("datas");
                    }
                    Gson gson = GsonFactory.getSingletonGson();
                    JsonParser parser = new JsonParser();
                    JsonArray Jarray = parser.parse(data).getAsJsonArray();
                    if(Jarray!=null&&Jarray.size()>0) {
                        for (JsonElement obj : Jarray) {
                            GroupList map = gson.fromJson(obj, GroupList.class);
                            groupLists.add(map);
                        }
                    }

                }catch (Exception ignored){
                }
                // Outside the try for the same reason as in sendCbSceneList: message 1 arrives
                // whether or not the reply parsed.
                handler.sendEmptyMessage(1);
            }
        });
    }

    /*** 分组列表*/
    public static void sendGroupPopupList(final List<GroupList> groupLists, final Handler handler) {
        // Same endpoint and parsing as sendGroupList, but without pageNo or pageSize, so which
        // rows come back is left to the server. Rows are appended to groupLists, and 1 is sent in
        // every outcome.
        OkHttpClient client = new OkHttpClient();
        String ProjectCode = StaticDatas.ProjectCode;
        if(ProjectCode==null){
            ProjectCode = "";
        }
        FormBody body = new FormBody.Builder()
                .add("Content-Type","application/json")
                .add("projectCode",ProjectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getGroupListURL())
                .addHeader("cookie",StaticDatas.StaticCookie)
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                L.i("分组列表："+string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String data = "";
                    if (jsonObject.has("datas")){
                        data = jsonObject.getString("datas");
                    }
                    Gson gson = GsonFactory.getSingletonGson();
                    JsonParser parser = new JsonParser();
                    JsonArray Jarray = parser.parse(data).getAsJsonArray();
                    if(Jarray!=null&&Jarray.size()>0) {
                        for (JsonElement obj : Jarray) {
                            GroupList map = gson.fromJson(obj, GroupList.class);
                            groupLists.add(map);
                        }
                    }
                }catch (Exception ignored){
                }
                handler.sendEmptyMessage(1);
            }
        });
    }

        //查询分组
        public static void sendQueryGroup(String groupId, final Handler handler) {
            final OkHttpClient okHttpClient = new OkHttpClient();
            FormBody.Builder builder = new FormBody.Builder();
            String Content_Type = "Content-Type";

             builder.add(Content_Type, "application/json");
             builder.add("groupId", groupId);

            RequestBody requestBody = builder.build();
            Request request = new Request.Builder()
                    .url(GetURL.getQueryGroupURL()).addHeader("cookie", StaticDatas.StaticCookie)
                    .post(requestBody).build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(1);    //断网了。
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String mResponseStr = response.body().string();
                    L.i("查询分组详情：" + mResponseStr);
                    try {
                        JSONObject obj = new JSONObject(mResponseStr);
                        String data = "";
                        if (obj.has("data")) {
                            data = obj.getString("data");
                        }
                        GroupList groupList = GsonFactory.getSingletonGson().fromJson(data, GroupList.class);
                        L.i("toString===》"+groupList.toString());
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = groupList;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(1);
                    }
                }
            });
    }

        //查询分组,--弹窗
    public static void sendQueryPopupGroup(String groupId, final Handler handler) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        String Content_Type = "Content-Type";
        builder.add(Content_Type, "application/json");
        builder.add("groupId", groupId);

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(GetURL.getQueryGroupURL()).addHeader("cookie", StaticDatas.StaticCookie).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String mResponseStr = response.body().string();
                L.i("查询分组详情：" + mResponseStr);
                try {
                    JSONObject obj = new JSONObject(mResponseStr);
                    String data = "";
                    if (obj.has("data")) {
                        data = obj.getString("data");
                    }
                    GroupList groupList = GsonFactory.getSingletonGson().fromJson(data, GroupList.class);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = groupList;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                        handler.sendEmptyMessage(2);
                }
            }
        });
    }

        //新增分组
    public static void sendAddGroup(FormBody.Builder builder, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getAddGroupURL()).addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                L.i("新增分组接口："+responseString);
                try {
                    HttpData httpData = GsonFactory.getSingletonGson().fromJson(responseString, HttpData.class);
                    if (httpData.getCode() == 0) {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessageDelayed(msg, 2000);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }
    //编辑分组
    public static void sendModifyGroup(FormBody.Builder builder, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(GetURL.getModifyGroupURL()).addHeader("cookie", StaticDatas.StaticCookie).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                L.i("编辑分组接口："+responseString);
                try {
                    HttpData httpData = GsonFactory.getSingletonGson().fromJson(responseString, HttpData.class);
                    if (httpData.getCode() == 0) {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessageDelayed(msg, 2000);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                        handler.sendEmptyMessage(3);
                }
            }
        });
    }


        //删除分组
    public static void sendDelGroup(String groupId, final Handler handler) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        String Content_Type = "Content-Type";
        builder.add(Content_Type, "application/json");
        builder.add("groupId", groupId);

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getDelGroupURL()).addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                L.i("删除分组接口："+responseString);
                try {
                    HttpData httpData = GsonFactory.getSingletonGson().fromJson(responseString, HttpData.class);
                    if (httpData.getCode() == 0) {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    //告警类型查询
    public static void sendQueryAlarmForConfig(final Handler handler) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        String Content_Type = "Content-Type";
        builder.add(Content_Type, "application/json");

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getQueryAlarmForConfigURL()).addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                L.i("报警通知类型："+responseStr);
                try {
                    JSONObject obj = new JSONObject(responseStr);
                    String data = "";
                    if (obj.has("data")) {
                        data = obj.getString("data");
                    }
                    AlarmType type=GsonFactory.getSingletonGson().fromJson(data, AlarmType.class);
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = type;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        });
    }

        //设备查询
    public static void sendQueryBoxes(FormBody.Builder builder , final List<MactotalData.Bean> deviceList, final Handler handler) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getQueryBoxesURL()).addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody).build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String mEleboxStr= response.body().string();
                L.i("设备列表："+mEleboxStr);
                try {
                    JSONObject obj = new JSONObject(mEleboxStr);
                    String data = "";
                    if (obj.has("datas")) {
                        data= obj.getString("datas");
                    }
                    Gson gson = GsonFactory.getSingletonGson();
                    JsonElement jsonElement = new JsonParser().parse(data);  //获得datas
                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (JsonElement element : jsonArray) {
                            MactotalData.Bean device =gson.fromJson(element, MactotalData.Bean.class);
                            deviceList.add(device);
                        }
                    }
                } catch (Exception e) {
                }
                handler.sendEmptyMessage(1);
            }
        });
    }

            //联动启用停用
    public static void sendCbSceneLock(FormBody.Builder builder, final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getCbSceneLockURL()).addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                L.i("联动启用停用："+responseString);
                try {
                    HttpData httpData = GsonFactory.getSingletonGson().fromJson(responseString, HttpData.class);
                    if (httpData.getCode() == 0) {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessageDelayed(msg, 1500);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }
        //删除联动
    public static void sendCbSceneDel(String sceneId,final Handler handler) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        String projectCode = "";
        if (StaticDatas.ProjectCode != null) {
            projectCode = StaticDatas.ProjectCode;
        }
        FormBody.Builder builder = new FormBody.Builder();
        String Content_Type = "Content-Type";
        builder.add(Content_Type, "application/json");
        builder.add("projectCode", projectCode);
        builder.add("sceneId", sceneId);
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url(GetURL.getCbSceneDelURL()).addHeader("cookie", StaticDatas.StaticCookie)
                .post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                L.i("删除联动："+responseString);
                try {
                    HttpData httpData = GsonFactory.getSingletonGson().fromJson(responseString, HttpData.class);
                    if (httpData.getCode() == 0) {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessageDelayed(msg, 1500);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }
        //联动创建编辑
    public static void sendCbSceneSave(FormBody.Builder builder,final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(GetURL.getCbSceneSaveURL()).addHeader("cookie",StaticDatas.StaticCookie).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(3);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseString = response.body().string();
                L.i("联动创建编辑："+responseString);
                try {
                    HttpData httpData = GsonFactory.getSingletonGson().fromJson(responseString, HttpData.class);
                    if (httpData.getCode() == 0) {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = httpData.getMessage();
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }
    //联动配置查询
    public static void sendCbSceneDetail(String sceneId, final Handler handler) {
        final OkHttpClient okHttpClient = new OkHttpClient();
        String projectCode = "";
        if (StaticDatas.ProjectCode != null) projectCode = StaticDatas.ProjectCode;
        FormBody.Builder builder = new FormBody.Builder();
        String Content_Type = "Content-Type";
        builder.add(Content_Type, "application/json");
        builder.add("projectCode", projectCode); //项目编码
        builder.add("sceneId", sceneId); //联动ID

        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(GetURL.getCbSceneDetailURL()).addHeader("cookie", StaticDatas.StaticCookie).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);    //断网了。
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                L.i("联动配置详情："+responseStr);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    CbSceneDetail cb= AnalyticalTooles.analyticalCbSceneDetail(responseStr);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = cb;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                        handler.sendEmptyMessage(1);
                }
            }
        });
    }

    //查询设备当前连接的wifi
    public static void sendWifis(String ip, String port,final Handler handler) {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        String Content_Type = "Content-Type";
        builder.add(Content_Type, "application/json");
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(GetURL.getWifisURL(ip, port)).post(requestBody).build();
        Call call = okHttpClient.newCall(request); //创建Call对象
        call.enqueue(new Callback() {  //发起异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);    //断网了。
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String mResponseStr = response.body().string();//获取响应
                    L.i("设备的wifi："+mResponseStr);
                    String curwifi = "";
                    if (mResponseStr != null && mResponseStr.length() > 0) {
                        if(mResponseStr.indexOf("\"code\":")!=-1){
                            JSONObject object = new JSONObject(mResponseStr);
                            curwifi = object.getString("curwifi");
                        }
                    }
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = curwifi;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    //设备连接wifi
    public static void sendConnectWifi(EleBoxData eleBoxData,String ssid,String pwd, final Handler handler) {
        if (eleBoxData == null || eleBoxData.getIp() == null || eleBoxData.getIp().length() < 1) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        String Content_Type = "Content-Type";
        builder.add(Content_Type, "application/json");
        builder.add("CMD", "SETWIRELESS");
        builder.add("ssid", ssid);
        builder.add("pwd", pwd);
        RequestBody requestBody = builder.build();

        L.i("连接wifi===》"+GetURL.getPostHttpCMDURL(eleBoxData.getIp(), eleBoxData.getPort()));
        Request request = new Request.Builder().url(GetURL.getPostHttpCMDURL(eleBoxData.getIp(), eleBoxData.getPort())).post(requestBody).build();
        Call call = okHttpClient.newCall(request); //创建Call对象
        call.enqueue(new Callback() {  //发起异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1002);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String isok = response.body().string();
                    L.i("设备连接wifi："+isok);
                    handler.sendEmptyMessageDelayed(1001,500);
                } catch (Exception e) {
                }
            }
        });
    }


    //1.2 登录
    public static void sendT30EDeviceLogin(EleBoxData eleBoxData, final Handler handler) {
        if (eleBoxData == null || eleBoxData.getIp() == null || eleBoxData.getIp().length() < 1) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        String json = "{\"pwd\":\"admin\",\"user\":\"admin\"}";
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url("http://" + eleBoxData.getIp() + "/login").post(formBody).build();
        Call call = okHttpClient.newCall(request); //创建Call对象
        call.enqueue(new Callback() {  //发起异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1002);
                L.i("设备登录------onFailure-");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String isok = response.body().string();
                    if(response.header("Set-Cookie")!=null){
                        String[] st = response.header("Set-Cookie").split(";");
                        StaticDatas.StaticSekey = st[0];
                        L.i("StaticDatas.StaticSekey；；；"+StaticDatas.StaticSekey);
                    }
                    handler.sendEmptyMessage(1001);
                } catch (Exception e) {
                }
            }
        });
    }

    //1.3网口参数
    public static void sendT30ECfgEth(EleBoxData eleBoxData, final Handler handler) {
        if (eleBoxData == null || eleBoxData.getIp() == null || eleBoxData.getIp().length() < 1) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url("http://" + eleBoxData.getIp() + "/cfg/eth?ken=123456&cat=1")
                .addHeader("cookie", StaticDatas.StaticSekey).get().build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(1);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        L.i("网口参数：" + s);
                        if (s != null && s.length() > 1) {
                            Gson gson = GsonFactory.getSingletonGson();
                            HotWkcs wkcsObj = gson.fromJson(s, HotWkcs.class);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = wkcsObj;
                            handler.sendMessage(message);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        handler.sendEmptyMessage(1);
                    }
                }
            });
    }

    //1.4网口参数设置
    public static void sendT30ECfgEth(EleBoxData eleBoxData, String wkc, final Handler handler) {
        if (eleBoxData == null || eleBoxData.getIp() == null || eleBoxData.getIp().length() < 1) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), wkc);
        Request request = new Request.Builder().url("http://" + eleBoxData.getIp() + "/cfg/eth?ken=123456&cat=1")
                .addHeader("cookie", StaticDatas.StaticSekey).post(formBody).build();
        Call call = okHttpClient.newCall(request); //创建Call对象
        call.enqueue(new Callback() {  //发起异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(6);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String isok = response.body().string();
                    L.i("网口参数回调：" + isok);
                    if (isok != null && isok.length() > 21) {
                        handler.sendEmptyMessage(5);
                    } else {
                        handler.sendEmptyMessage(6);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(6);
                }
            }
        });
    }

    //1.5 wifi客户端信息
    public static void sendT30CfgWifi(EleBoxData eleBoxData, final Handler handler) {
        if (eleBoxData == null || eleBoxData.getIp() == null || eleBoxData.getIp().length() < 1) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url("http://" + eleBoxData.getIp() + "/cfg/wifi")
                .addHeader("cookie", StaticDatas.StaticSekey).get().build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(1);
                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String s = response.body().string();
                        L.i("获取wifi列表参数：" + s);
                        if (s != null && s.length() > 1) {
                            Gson gson = GsonFactory.getSingletonGson();
                            HotWifilist wkcsObj = gson.fromJson(s, HotWifilist.class);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = wkcsObj;
                            handler.sendMessage(message);
                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } catch (Exception e) {
                        handler.sendEmptyMessage(1);
                    }
                }
            });
    }

    //1.6 wifi发送热点设置
    public static void sendT30CfgWifi(EleBoxData eleBoxData, String wkc, final Handler handler) {
        if (eleBoxData == null || eleBoxData.getIp() == null || eleBoxData.getIp().length() < 1) {
            return;
        }
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), wkc);
        Request request = new Request.Builder().url("http://" + eleBoxData.getIp() + "/cfg/wifi")
                .addHeader("cookie", StaticDatas.StaticSekey).post(formBody).build();
        Call call = okHttpClient.newCall(request); //创建Call对象
        call.enqueue(new Callback() {  //发起异步请求
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(6);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String isok = response.body().string();
                    L.i("wifi参数设置回调：" + isok);
                    if (isok != null && isok.length() > 21) {
                        handler.sendEmptyMessage(5);
                    } else {
                        handler.sendEmptyMessage(6);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(6);
                }
            }
        });
    }

    // Static helpers that send HTTP requests to the device for protocol and cellar settings,
    // and that build the alarm and warning type tables from embedded JSON.
    /**
     * 服务器设定1
     */
    public static void sendT30Protocol1(EleBoxData dev, Handler updataView) {
        // When the device or its IP is missing the method returns before any request is made, so
        // the handler receives no message at all for this call.
        if (dev == null || dev.getIp() == null || dev.getIp().length() < 1)
            return;
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。

        // The session key is sent as the whole cookie header value, and the device is reached over
        // plain HTTP at its IP.
        Request request = new Request.Builder()
                .url("http://" + dev.getIp() + "/cfg/protocol1")
                .addHeader("cookie", StaticDatas.StaticSekey)
                .get().build();
        Call call = client.newCall(request);
        // enqueue runs these callbacks on an OkHttp worker thread, so results reach the UI only
        // through the handler's messages.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure uses the same what=1 as success but carries no obj, so the handler has
                // to treat a null obj as "nothing read".
                updataView.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // body().string() reads the whole body and can be called only once per
                    // response.
                    String reponseStr = response.body().string();
                    L.i("服务器设定1：" + reponseStr);
                    // A body of zero or one character counts as no data.
                    if (reponseStr != null && reponseStr.length() > 1) {
                        // A body that does not parse as HotProtocol throws here and ends in the
                        // same empty what=1 message through the catch.
                        HotProtocol hpro = GsonFactory.getSingletonGson().fromJson(reponseStr, HotProtocol.class);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = hpro;
                        updataView.sendMessage(msg);
                    } else {
                        updataView.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    updataView.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Writes the protocol1 settings by POSTing jsonbody as UTF-8 JSON, then reports what=5 for
     * success or what=6 for failure, never with an obj.
     */
    public static void sendT30Protocol1(EleBoxData dev, String jsonbody, Handler updataView) {
        if (dev == null || dev.getIp() == null || dev.getIp().length() < 1)
            return;
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonbody);
        Request request = new Request.Builder()
                .url("http://" + dev.getIp() + "/cfg/protocol1")
                .addHeader("cookie", StaticDatas.StaticSekey)
                .post(requestBody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                updataView.sendEmptyMessage(6);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String reponseStr = response.body().string();
                    L.i("服务器设定1回调：" + reponseStr);
                    // Success is judged only by reply length: more than 21 characters gives 5,
                    // anything shorter gives 6, and the HTTP status code plays no part.
                    if (reponseStr != null && reponseStr.length() > 21) {
                        updataView.sendEmptyMessage(5);
                    } else {
                        updataView.sendEmptyMessage(6);
                    }
                } catch (Exception e) {
                    updataView.sendEmptyMessage(6);
                }
            }
        });
    }

    /**
     * 服务器设定2
     */
    public static void sendT30Protocol2(EleBoxData dev, Handler updataView) {
        // Same flow as the protocol1 read, with what=1 and a HotProtocol obj on success and a null
        // obj otherwise; only the path and log text differ.
        if (dev == null || dev.getIp() == null || dev.getIp().length() < 1)
            return;
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。

        Request request = new Request.Builder()
                .url("http://" + dev.getIp() + "/cfg/protocol2")
                .addHeader("cookie", StaticDatas.StaticSekey)
                .get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                updataView.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String reponseStr = response.body().string();
                    L.i("服务器设定2：" + reponseStr);
                    if (reponseStr != null && reponseStr.length() > 1) {
                        HotProtocol hpro = GsonFactory.getSingletonGson().fromJson(reponseStr, HotProtocol.class);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = hpro;
                        updataView.sendMessage(msg);
                    } else {
                        updataView.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    updataView.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Same contract as the protocol1 write: 5 when the reply is longer than 21 characters, 6
     * otherwise or on any error, and no message when the IP is missing.
     */
    public static void sendT30Protocol2(EleBoxData dev, String jsonbody, Handler updataView) {
        if (dev == null || dev.getIp() == null || dev.getIp().length() < 1)
            return;
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonbody);
        Request request = new Request.Builder()
                .url("http://" + dev.getIp() + "/cfg/protocol2")
                .addHeader("cookie", StaticDatas.StaticSekey)
                .post(requestBody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                updataView.sendEmptyMessage(6);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String reponseStr = response.body().string();
                    L.i("服务器设定2回调：" + reponseStr);
                    if (reponseStr != null && reponseStr.length() > 21) {
                        updataView.sendEmptyMessage(5);
                    } else {
                        updataView.sendEmptyMessage(6);
                    }
                } catch (Exception e) {
                    updataView.sendEmptyMessage(6);
                }
            }
        });
    }

    /**
     * 移动蜂窝参数
     */
    public static void sendT30CfgCellar(EleBoxData dev, Handler updataView) {
        // Reads the cellular settings; the reply is parsed as HotCfgCellar and delivered as
        // what=1, with a null obj on any failure.
        if (dev == null || dev.getIp() == null || dev.getIp().length() < 1)
            return;
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。

        Request request = new Request.Builder()
                .url("http://" + dev.getIp() + "/cfg/cellar")
                .addHeader("cookie", StaticDatas.StaticSekey)
                .get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                updataView.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String reponseStr = response.body().string();
                    L.i("移动蜂窝参数：" + reponseStr);
                    if (reponseStr != null && reponseStr.length() > 1) {
                        HotCfgCellar hpro = GsonFactory.getSingletonGson().fromJson(reponseStr, HotCfgCellar.class);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = hpro;
                        updataView.sendMessage(msg);
                    } else {
                        updataView.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                    updataView.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Write counterpart of sendT30CfgCellar, with the same 5/6 result rule based on a reply longer
     * than 21 characters.
     */
    public static void sendT30CfgCellar(EleBoxData dev, String jsonbody, Handler updataView) {
        if (dev == null || dev.getIp() == null || dev.getIp().length() < 1)
            return;
        OkHttpClient client = new OkHttpClient();//创建OkHttpClient对象。
        MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonbody);
        Request request = new Request.Builder()
                .url("http://" + dev.getIp() + "/cfg/cellar")
                .addHeader("cookie", StaticDatas.StaticSekey)
                .post(requestBody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                updataView.sendEmptyMessage(6);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String reponseStr = response.body().string();
                    L.i("移动蜂窝回调：" + reponseStr);
                    if (reponseStr != null && reponseStr.length() > 21) {
                        updataView.sendEmptyMessage(5);
                    } else {
                        updataView.sendEmptyMessage(6);
                    }
                } catch (Exception e) {
                    updataView.sendEmptyMessage(6);
                }
            }
        });
    }

    /**
     * Builds the filter lists from embedded JSON. The map holds "allalarm", "alarms" and "warns",
     * and the last two lists each start with an entry labelled 全部 ahead of the real types.
     */
    public static HashMap<String, List<AlarmTypeData>> getAlarmNotify() {
        HashMap<String, List<AlarmTypeData>> alarmdatas = new HashMap<>();
        try {
            Gson singletonGson = GsonFactory.getSingletonGson();
            String strdatas = "{\"allalarm\":{\"typeNumber\":\"\",\"info\":\"全部\"},\"alarms\":[{\"typeNumber\":\"-100\",\"info\":\"全部\"},{\"typeNumber\":\"1\",\"info\":\"短路报警\"},{\"typeNumber\":\"2\",\"info\":\"漏电报警\"},{\"typeNumber\":\"3\",\"info\":\"过载报警\"},{\"typeNumber\":\"4\",\"info\":\"过流报警\"},{\"typeNumber\":\"5\",\"info\":\"过压报警\"},{\"typeNumber\":\"6\",\"info\":\"欠压报警\"},{\"typeNumber\":\"7\",\"info\":\"温度报警\"},{\"typeNumber\":\"8\",\"info\":\"浪涌报警\"},{\"typeNumber\":\"11\",\"info\":\"电弧报警\"},{\"typeNumber\":\"17\",\"info\":\"缺相报警\"},{\"typeNumber\":\"18\",\"info\":\"三相负载不平衡报警\"},{\"typeNumber\":\"19\",\"info\":\"三相相序报警\"},{\"typeNumber\":\"53\",\"info\":\"掉电报警\"},{\"typeNumber\":\"54\",\"info\":\"开箱报警\"},{\"typeNumber\":\"56\",\"info\":\"湿度报警\"},{\"typeNumber\":\"57\",\"info\":\"输入报警\"},{\"typeNumber\":\"62\",\"info\":\"恶性负载报警\"},{\"typeNumber\":\"63\",\"info\":\"光照报警\"},{\"typeNumber\":\"1001\",\"info\":\"组态报警\"},{\"typeNumber\":\"1002\",\"info\":\"离线报警\"},{\"typeNumber\":\"1005\",\"info\":\"异常分闸\"},{\"typeNumber\":\"1007\",\"info\":\"过压报警(A级)\"},{\"typeNumber\":\"1008\",\"info\":\"过流报警(A级)\"},{\"typeNumber\":\"1009\",\"info\":\"温度报警(A级)\"},{\"typeNumber\":\"1010\",\"info\":\"反流报警\"},{\"typeNumber\":\"2002\",\"info\":\"烟雾报警\"},{\"typeNumber\":\"2003\",\"info\":\"压强报警\"},{\"typeNumber\":\"2004\",\"info\":\"液位报警\"},{\"typeNumber\":\"2006\",\"info\":\"燃气报警\"},{\"typeNumber\":\"9000\",\"info\":\"设备故障报警\"},{\"typeNumber\":\"9001\",\"info\":\"通讯故障报警\"}],\"warns\":[{\"typeNumber\":\"-200\",\"info\":\"全部\"},{\"typeNumber\":\"9\",\"info\":\"漏保功能正常\"},{\"typeNumber\":\"10\",\"info\":\"漏保自检未完成\"},{\"typeNumber\":\"12\",\"info\":\"漏电预警\"},{\"typeNumber\":\"13\",\"info\":\"电流预警\"},{\"typeNumber\":\"14\",\"info\":\"过压预警\"},{\"typeNumber\":\"15\",\"info\":\"欠压预警\"},{\"typeNumber\":\"16\",\"info\":\"通讯预警\"},{\"typeNumber\":\"55\",\"info\":\"温度预警\"},{\"typeNumber\":\"58\",\"info\":\"供电正常\"},{\"typeNumber\":\"1003\",\"info\":\"分闸警示\"},{\"typeNumber\":\"1004\",\"info\":\"合闸警示\"},{\"typeNumber\":\"1006\",\"info\":\"上线提醒\"}]}";
            // getString on an array or object value returns its JSON text, which Gson parses again
            // below.
            JSONObject dedatas = new JSONObject(strdatas);
            String allalarm = "";
            if (dedatas.has("allalarm")) {
                allalarm = dedatas.getString("allalarm");
            }
            String alarms = "";
            if (dedatas.has("alarms")) {
                alarms = dedatas.getString("alarms");
            }
            String warns = "";
            if (dedatas.has("warns")) {
                warns = dedatas.getString("warns");
            }
            List<AlarmTypeData> lsitdata0 = new ArrayList<>();
            List<AlarmTypeData> lsitdata1 = new ArrayList<>();
            List<AlarmTypeData> lsitdata2 = new ArrayList<>();
            //全部
            if (allalarm != null && allalarm.length() > 0) {
                AlarmTypeData data = singletonGson.fromJson(allalarm, AlarmTypeData.class);
                lsitdata0.add(data);
            }
            alarmdatas.put("allalarm", lsitdata0);
            //报警
            JsonArray alarmArray = new JsonParser().parse(alarms).getAsJsonArray();
            if (alarmArray != null && alarmArray.size() > 0) {
                for (JsonElement ale : alarmArray) {
                    AlarmTypeData data = singletonGson.fromJson(ale, AlarmTypeData.class);
                    lsitdata1.add(data);
                }
            }
            alarmdatas.put("alarms", lsitdata1);
            //预警
            JsonArray warnArray = new JsonParser().parse(warns).getAsJsonArray();
            if (warnArray != null && warnArray.size() > 0) {

                for (JsonElement ale : warnArray) {
                    AlarmTypeData data = singletonGson.fromJson(ale, AlarmTypeData.class);
                    lsitdata2.add(data);
                }
            }
            alarmdatas.put("warns", lsitdata2);
        } catch (Exception e) {

        }
        // On any failure the partly filled map is returned rather than null.
        return alarmdatas;
    }

    /**
     * Same type tables without the 全部 entries, plus hashalarm keyed by typeNumber for looking up
     * one type by its code.
     */
    public static AlarmType getAlarmType() {
        AlarmType linkmode = new AlarmType();
        try {
            Gson singletonGson = GsonFactory.getSingletonGson();
            String strdatas = "{\"alarms\":[{\"typeNumber\":\"1\",\"info\":\"短路报警\"},{\"typeNumber\":\"2\",\"info\":\"漏电报警\"},{\"typeNumber\":\"3\",\"info\":\"过载报警\"},{\"typeNumber\":\"4\",\"info\":\"过流报警\"},{\"typeNumber\":\"5\",\"info\":\"过压报警\"},{\"typeNumber\":\"6\",\"info\":\"欠压报警\"},{\"typeNumber\":\"7\",\"info\":\"温度报警\"},{\"typeNumber\":\"8\",\"info\":\"浪涌报警\"},{\"typeNumber\":\"11\",\"info\":\"电弧报警\"},{\"typeNumber\":\"17\",\"info\":\"缺相报警\"},{\"typeNumber\":\"18\",\"info\":\"三相负载不平衡报警\"},{\"typeNumber\":\"19\",\"info\":\"三相相序报警\"},{\"typeNumber\":\"53\",\"info\":\"掉电报警\"},{\"typeNumber\":\"54\",\"info\":\"开箱报警\"},{\"typeNumber\":\"56\",\"info\":\"湿度报警\"},{\"typeNumber\":\"57\",\"info\":\"输入报警\"},{\"typeNumber\":\"62\",\"info\":\"恶性负载报警\"},{\"typeNumber\":\"63\",\"info\":\"光照报警\"},{\"typeNumber\":\"1001\",\"info\":\"组态报警\"},{\"typeNumber\":\"1002\",\"info\":\"离线报警\"},{\"typeNumber\":\"1005\",\"info\":\"异常分闸\"},{\"typeNumber\":\"1007\",\"info\":\"过压报警(A级)\"},{\"typeNumber\":\"1008\",\"info\":\"过流报警(A级)\"},{\"typeNumber\":\"1009\",\"info\":\"温度报警(A级)\"},{\"typeNumber\":\"1010\",\"info\":\"反流报警\"},{\"typeNumber\":\"2002\",\"info\":\"烟雾报警\"},{\"typeNumber\":\"2003\",\"info\":\"压强报警\"},{\"typeNumber\":\"2004\",\"info\":\"液位报警\"},{\"typeNumber\":\"2006\",\"info\":\"燃气报警\"},{\"typeNumber\":\"9000\",\"info\":\"设备故障报警\"},{\"typeNumber\":\"9001\",\"info\":\"通讯故障报警\"}],\"warns\":[{\"typeNumber\":\"9\",\"info\":\"漏保功能正常\"},{\"typeNumber\":\"10\",\"info\":\"漏保自检未完成\"},{\"typeNumber\":\"12\",\"info\":\"漏电预警\"},{\"typeNumber\":\"13\",\"info\":\"电流预警\"},{\"typeNumber\":\"14\",\"info\":\"过压预警\"},{\"typeNumber\":\"15\",\"info\":\"欠压预警\"},{\"typeNumber\":\"16\",\"info\":\"通讯预警\"},{\"typeNumber\":\"55\",\"info\":\"温度预警\"},{\"typeNumber\":\"58\",\"info\":\"供电正常\"},{\"typeNumber\":\"1003\",\"info\":\"分闸警示\"},{\"typeNumber\":\"1004\",\"info\":\"合闸警示\"},{\"typeNumber\":\"1006\",\"info\":\"上线提醒\"}]}";
            JSONObject dedatas = new JSONObject(strdatas);
            String alarms = "";
            if (dedatas.has("alarms")) {
                alarms = dedatas.getString("alarms");
            }
            String warns = "";
            if (dedatas.has("warns")) {
                warns = dedatas.getString("warns");
            }
            List<AlarmType.AlarmList> alarmlist = new ArrayList<>();
            List<AlarmType.AlarmList> warnlist = new ArrayList<>();
            HashMap<String, AlarmType.AlarmList> hashalarm = new HashMap<>();
            JsonArray alarmArray = new JsonParser().parse(alarms).getAsJsonArray();
            if (alarmArray != null && alarmArray.size() > 0) {
                for (JsonElement ale : alarmArray) {
                    AlarmType.AlarmList alarm = singletonGson.fromJson(ale, AlarmType.AlarmList.class);
                    alarmlist.add(alarm);
                    // Warns are added after alarms, so a warn sharing a typeNumber with an alarm
                    // would replace it in hashalarm, while both lists keep their entries.
                    hashalarm.put(alarm.getTypeNumber(), alarm);
                }
            }
            linkmode.setAlarms(alarmlist);
            JsonArray warnArray = new JsonParser().parse(warns).getAsJsonArray();
            if (warnArray != null && warnArray.size() > 0) {
                for (JsonElement ale : warnArray) {
                    AlarmType.AlarmList alarm = singletonGson.fromJson(ale, AlarmType.AlarmList.class);
                    warnlist.add(alarm);
                    hashalarm.put(alarm.getTypeNumber(), alarm);
                }
            }
            linkmode.setWarns(warnlist);
            linkmode.setHashAlarm(hashalarm);
        } catch (Exception e) {

        }
        // On a parse failure the AlarmType comes back with only the setters reached so far
        // applied.
        return linkmode;
    }

    // ------------------------------ 旧页面(loopj RequestParams)的接口 ------------------------------

    /**
     * The older screens fill loopj RequestParams; their url-encoded form entity becomes an OkHttp
     * form with the same fields.
     */
    public static FormBody.Builder form(RequestParams params) {
        FormBody.Builder builder = new FormBody.Builder();
        try {
            for (String pair : EntityUtils.toString(params.getEntity(null)).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].length() > 0) {
                    builder.addEncoded(kv[0], kv.length > 1 ? kv[1] : "");
                }
            }
        } catch (Exception e) {
        }
        return builder;
    }

    // 带cookie提交表单
    private static void post(String url, FormBody.Builder builder, Callback callback) {
        Request request = new Request.Builder().url(url)
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(builder.build()).build();
        new OkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * Code 0 sends ok. Any other code sends fail with the server message both in obj and in the
     * bundle under "message"; a network failure sends fail alone.
     */
    private static void sendAck(String url, FormBody.Builder builder, final int ok, final int fail, final Handler handler) {
        post(url, builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(fail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("提交结果：" + body);
                try {
                    HttpData bean = GsonFactory.getSingletonGson().fromJson(body, HttpData.class);
                    if (bean.getCode() == 0) {
                        handler.sendEmptyMessage(ok);
                    } else {
                        Message msg = handler.obtainMessage();
                        msg.what = fail;
                        msg.obj = bean.getMessage();
                        msg.getData().putString("message", bean.getMessage());
                        handler.sendMessage(msg);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(fail);
                }
            }
        });
    }

    // 对象里的others并入对象本身（已有的键不覆盖）
    private static JsonObject flat(JsonElement element) {
        JsonObject obj = element.getAsJsonObject();
        if (obj.has("others") && obj.get("others").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : obj.getAsJsonObject("others").entrySet()) {
                if (!obj.has(e.getKey())) {
                    obj.add(e.getKey(), e.getValue());
                }
            }
        }
        return obj;
    }

    // 回复中datas（或data）的数组，data为对象时作为一条
    private static JsonArray rows(String body) {
        JsonObject json = new JsonParser().parse(body).getAsJsonObject();
        JsonElement e = json.has("datas") ? json.get("datas") : json.get("data");
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("datalist")) {
            e = e.getAsJsonObject().get("datalist");
        }
        JsonArray array = new JsonArray();
        if (e != null && e.isJsonArray()) {
            array = e.getAsJsonArray();
        } else if (e != null && e.isJsonObject()) {
            array.add(e);
        }
        return array;
    }

    /**
     * Each row of the reply (see rows) goes through flat into cls and is appended to list on
     * OkHttp's thread. Then ok is sent, or empty when no row came; fail on an unreadable reply or
     * a network failure.
     */
    private static <T> void sendList(String url, FormBody.Builder builder, final Class<T> cls, final List<T> list,
                                     final int ok, final int empty, final int fail, final Handler handler) {
        post(url, builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(fail);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("列表：" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JsonArray array = rows(body);
                    List<T> page = new ArrayList<>();
                    for (JsonElement element : array) {
                        page.add(gson.fromJson(flat(element), cls));
                    }
                    handler.post(() -> list.addAll(page)); // 列表在界面线程中改变
                    handler.sendEmptyMessage(array.size() > 0 ? ok : empty);
                } catch (Exception e) {
                    handler.sendEmptyMessage(fail);
                }
            }
        });
    }

    // 省市区：areaId为"省-市-区"
    private static FormBody.Builder area(String areaId) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json");
        String[] names = {"provinceId", "cityId", "countyId"};
        String[] ids = areaId == null ? new String[0] : areaId.split("-");
        for (int i = 0; i < ids.length && i < names.length; i++) {
            if (ids[i].length() > 0) {
                builder.add(names[i], ids[i]);
            }
        }
        return builder;
    }

    // 回复正文存入缓存文件 baseSaveUrl/Cache/name
    private static void cache(String name, String body) {
        try {
            FileOutputStream out = new FileOutputStream(StaticDatas.baseSaveUrl + "/Cache/" + name);
            out.write(body.getBytes("UTF-8"));
            out.close();
        } catch (IOException e) {
            L.i("缓存失败：" + name);
        }
    }

    // 数组转字符串列表
    private static List<String> strings(JsonObject data, String key) {
        List<String> list = new ArrayList<>();
        if (data.has(key) && data.get(key).isJsonArray()) {
            for (JsonElement e : data.getAsJsonArray(key)) {
                list.add(e.isJsonNull() ? "" : e.getAsString());
            }
        }
        return list;
    }

    // 回复中的data对象
    private static JsonObject data(String body) {
        return new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
    }

    //按日期统计报警（报警列表）：同一天同一线路同一类型的报警合为一条
    public static void sendDateAlarms(boolean isProject, RequestParams params,
                                      final HashMap<String, List<AlarmListData>> alarmDatas, final Handler handler) {
        post(GetURL.getAlarmProjectURL(), form(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("报警列表：" + body);
                try {
                    LinkedHashMap<String, JsonObject> groups = new LinkedHashMap<>();
                    for (JsonElement element : rows(body)) {
                        JsonObject a = flat(element);
                        String time = a.has("time") ? a.get("time").getAsString() : "";
                        String date = time.length() >= 10 ? time.substring(0, 10) : time;
                        String key = date + "|" + a.get("mac") + "|" + a.get("channel") + "|" + a.get("typeNumber");
                        JsonObject g = groups.get(key);
                        if (g == null) {
                            g = rename(a, "project_code", "projectCode", "project_name", "projectName", "project_address", "address",
                                    "addr", "channel", "addr_position", "channelTitle", "type_number", "typeNumber", "alarm_name", "info");
                            g.addProperty("date", date);
                            g.addProperty("alarm_nums", 0);
                            g.addProperty("alarm_status", "2");
                            groups.put(key, g);
                        }
                        g.addProperty("alarm_nums", g.get("alarm_nums").getAsInt() + 1);
                        // 有未处理的报警时状态为1
                        if (a.has("processStatus") && a.get("processStatus").getAsInt() == 0) {
                            g.addProperty("alarm_status", "1");
                        }
                    }
                    Gson gson = GsonFactory.getSingletonGson();
                    for (JsonObject g : groups.values()) {
                        String date = g.get("date").getAsString();
                        if (!alarmDatas.containsKey(date)) {
                            alarmDatas.put(date, new ArrayList<AlarmListData>());
                        }
                        alarmDatas.get(date).add(gson.fromJson(g, AlarmListData.class));
                    }
                } catch (Exception e) {
                }
                handler.sendEmptyMessage(1);
            }
        });
    }

    // 新对象：按 新键,原键 成对取值
    private static JsonObject rename(JsonObject src, String... pairs) {
        JsonObject obj = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (src.has(pairs[i + 1]) && !src.get(pairs[i + 1]).isJsonNull()) {
                obj.add(pairs[i], src.get(pairs[i + 1]));
            }
        }
        return obj;
    }

    //报警日志（某天某线路的报警明细）
    public static void sendDateAlarmsDetail(RequestParams params, final List<AlarmNewData> datas, final Handler handler) {
        post(GetURL.getAlarmProjectURL(), form(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("报警日志：" + body);
                final List<AlarmNewData> list = new ArrayList<>();
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    for (JsonElement element : rows(body)) {
                        JsonObject a = rename(flat(element), "alarm_id", "id", "status", "processStatus", "line_name", "channelTitle",
                                "device_name", "name", "space_name", "projectName", "address", "address", "concat_user", "linkman",
                                "concat_phone", "linkmanTel", "alarm_time", "time", "mac", "mac", "res_id", "resId", "addr", "channel");
                        if (a.has("status") && a.get("status").getAsInt() == 2) a.addProperty("status", "1"); // 已处理
                        list.add(gson.fromJson(a, AlarmNewData.class));
                    }
                } catch (Exception e) {
                }
                handler.post(() -> datas.addAll(list)); // 列表在界面线程中改变（同loopj的回调）
                handler.sendEmptyMessage(1);
            }
        });
    }

    //项目设备列表：1 成功，2 失败
    public static void sendQueryProjectMacDetail(RequestParams params, Handler handler, List<MactotalData> datas) {
        sendList(GetURL.getQueryMacListURL(), form(params), MactotalData.class, datas, 1, 1, 2, handler);
    }

    //修改电箱登录密码：3 成功，4 失败
    public static void sendChangePassword(RequestParams params, Handler handler) {
        sendAck(GetURL.getPostCMDURL(), form(params), 3, 4, handler);
    }

    //修改电箱无线网络：3 成功，4 失败
    public static void sendNetWork(RequestParams params, Handler handler) {
        sendAck(GetURL.getPostCMDURL(), form(params), 3, 4, handler);
    }

    /**
     * Reads the device's channels once and keeps the reply in the cache file realTime_<mac>, which
     * the older channel screens show while their live connection starts; then sends 1001.
     */
    public static void sendLoginbyMac(Context context, final String mac, final Handler handler) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json").add("mac", mac);
        post(GetURL.getRealTimeURL(), builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1001);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                cache("realTime_" + mac, response.body().string());
                handler.sendEmptyMessage(1001);
            }
        });
    }

    //新增或修改窃电配置（旧页面）：1 成功，2 失败
    public static void sendUpdateCompareConfig(Context context, CompareData data, Handler handler) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json")
                .add("params['projectCode']", StaticDatas.ProjectCode);
        String[] fields = {"id", data.getId(), "configName", data.getConfigName(), "cpType", data.getType(),
                "cpia", data.getDevice1(), "cpib", data.getDevice2(), "threshold", data.getThreshold(),
                "effectDate", data.getEffectDate(), "invalidDate", data.getInvalidDate()};
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) {
                builder.add(fields[i], fields[i + 1]);
            }
        }
        sendUpdateCompare(builder, handler);
    }

    //窃电配置列表（旧页面）：1，bundle中"Data"为UptownCompareData
    public static void sendCompareConfig(String pageNo, final Handler handler) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json")
                .add("pageNo", pageNo).add("pageSize", "15")
                .add("params['projectCode']", StaticDatas.ProjectCode);
        post(GetURL.getCompareListURL(), builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("窃电配置列表：" + body);
                Message msg = handler.obtainMessage();
                msg.what = 1;
                try {
                    List<CompareData> list = new ArrayList<>();
                    AnalyticalTooles.analyticalCompareList(body, list);
                    Gson gson = GsonFactory.getSingletonGson();
                    JsonObject obj = new JsonObject();
                    obj.add("datas", gson.toJsonTree(list));
                    obj.add("total", new JsonParser().parse(body).getAsJsonObject().get("total"));
                    msg.getData().putSerializable("Data", gson.fromJson(obj, UptownCompareData.class));
                } catch (Exception e) {
                }
                handler.sendMessage(msg);
            }
        });
    }

    //某个窃电配置的报警（旧页面）：2，bundle中"Data"为UptownCompareAlarmData
    public static void sendCompareAlarms(String id, String pageNo, final Handler handler) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json")
                .add("pageNo", pageNo).add("pageSize", "10")
                .add("params['configId']", id)
                .add("params['projectCode']", StaticDatas.ProjectCode);
        post(GetURL.getCompareAlarmsURL(), builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("窃电报警：" + body);
                Message msg = handler.obtainMessage();
                msg.what = 2;
                try {
                    msg.getData().putSerializable("Data", GsonFactory.getSingletonGson().fromJson(body, UptownCompareAlarmData.class));
                } catch (Exception e) {
                }
                handler.sendMessage(msg);
            }
        });
    }

    //电气火灾回路参数：1 成功，2 失败
    public static void sendConfigNorChannelByMac(RequestParams params, List<NorChannel> datas, Handler handler) {
        sendList(GetURL.getQueryNorDqhzURL(), form(params), NorChannel.class, datas, 1, 1, 2, handler);
    }

    //水文检测参数：1 成功，2 失败
    public static void sendQueryTlinkConfigURL(RequestParams params, List<QueryTlinkConfig> datas, Handler handler) {
        sendList(GetURL.getTlinkConfigURL(), form(params), QueryTlinkConfig.class, datas, 1, 1, 2, handler);
    }

    //烟气检测上传周期：5，bundle中"period"；失败 6
    public static void sendQueryForsafeMsgTypeConfig(RequestParams params, final Handler handler) {
        post(GetURL.getForsafeConfigURL(), form(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(6);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("烟气检测周期：" + body);
                try {
                    Message msg = handler.obtainMessage();
                    msg.what = 5;
                    msg.getData().putString("period", data(body).get("period").getAsString());
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(6);
                }
            }
        });
    }

    //设备详情：1，bundle中"QueryBoxesData"；失败 2
    public static void sendQueryBoxDetails(RequestParams params, final Handler handler) {
        post(StaticDatas.ServerIP + new MacDetailsData().getApi(), form(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("设备详情：" + body);
                try {
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.getData().putSerializable("QueryBoxesData",
                            GsonFactory.getSingletonGson().fromJson(flat(data(body)), QueryBoxesData.class));
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    //设备在线状态：123，bundle中"online"
    public static void sendCheckMacOnlineStatusURL(RequestParams params, final Handler handler) {
        post(GetURL.getMacOnlineURL(), form(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("设备在线：" + body);
                try {
                    Message msg = handler.obtainMessage();
                    msg.what = 123;
                    msg.getData().putString("online", data(body).get("online").getAsString());
                    handler.sendMessage(msg);
                } catch (Exception e) {
                }
            }
        });
    }

    //设备查询（旧页面）：3 成功，4 失败
    public static void sendQueryBoxes(Context context, RequestParams params, List<QueryBoxesData> datas, Handler handler) {
        sendList(GetURL.getQueryBoxesURL(), form(params), QueryBoxesData.class, datas, 3, 3, 4, handler);
    }

    // 曲线：成对的 名称,键 取data中的数组
    private static List<Curves> curves(JsonObject data, String... pairs) {
        List<Curves> list = new ArrayList<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (data.has(pairs[i + 1])) {
                Curves curve = new Curves();
                curve.addValue(pairs[i], strings(data, pairs[i + 1]));
                list.add(curve);
            }
        }
        return list;
    }

    //线路历史曲线（时间、电流、温度、电压、漏电）：1 成功，2 失败
    public static void sendChannelHistory(RequestParams params, final List<HistoricalCurve> datas, final Handler handler) {
        post(StaticDatas.ServerIP + new ChannelHistory().getApi(), form(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("线路历史曲线：" + body);
                try {
                    JsonObject d = data(body);
                    List<String> times = strings(d, "xAxis");
                    datas.add(new HistoricalCurve("时间", curves(d, "时间", "xAxis"), times));
                    datas.add(new HistoricalCurve("电流", curves(d, "A相", "lstAA", "B相", "lstBA", "C相", "lstCA", "合计", "lstGA"), times));
                    datas.add(new HistoricalCurve("温度", curves(d, "A相", "lstAT", "B相", "lstBT", "C相", "lstCT", "合计", "lstGT"), times));
                    datas.add(new HistoricalCurve("电压", curves(d, "A相", "lstAV", "B相", "lstBV", "C相", "lstCV", "合计", "lstGV"), times));
                    datas.add(new HistoricalCurve("漏电", curves(d, "漏电", "lstGLd"), times));
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    //电气火灾曲线（旧页面）：loopType 8电流 4温度 1电压 2漏电，data中xAxis以外每个键一条曲线；1 成功，2 失败
    public static void sendNorChannelHistory(RequestParams params, final String loopType,
                                             final List<HistoricalCurve> datas, final Handler handler) {
        post(GetURL.getNorChannelHistoryURL(), form(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("电气火灾曲线：" + body);
                try {
                    JsonObject d = data(body);
                    List<Curves> list = new ArrayList<>();
                    for (String key : d.keySet()) {
                        if (!key.equals("xAxis")) {
                            list.addAll(curves(d, key, key));
                        }
                    }
                    String type = loopType.equals("8") ? "电流" : loopType.equals("4") ? "温度" : loopType.equals("1") ? "电压" : "漏电";
                    datas.add(new HistoricalCurve(type, list, strings(d, "xAxis")));
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    // 两条曲线共用时间轴：curveKey为curves，wdKey为wds；1 成功，2 失败
    private static void sendCurveSw(String url, FormBody.Builder builder, final String curveKey, final String wdKey,
                                    final String timeKey, final List<HistoricalCurveSw> datas, final Handler handler) {
        post(url, builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("历史曲线：" + body);
                try {
                    JsonObject d = data(body);
                    List<String> times = strings(d, timeKey);
                    datas.add(new HistoricalCurveSw(strings(d, curveKey), strings(d, wdKey), times, times));
                    handler.sendEmptyMessage(1);
                } catch (Exception e) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    //水文检测历史曲线：curves压力/液位，wds温度
    public static void sendQueryTlinkChnlHistory(RequestParams params, List<HistoricalCurveSw> datas, Handler handler) {
        sendCurveSw(StaticDatas.ServerIP + new ChannelHistorySWYL().getApi(), form(params), "f-yAxis", "t-yAxis", "timeAxis", datas, handler);
    }

    //ZAC历史曲线：curves电压，wds信号强度
    public static void sendQueryZacChnlHistory(RequestParams params, List<HistoricalCurveSw> datas, Handler handler) {
        sendCurveSw(StaticDatas.ServerIP + new ChannelHistoryZAC().getApi(), form(params), "voltageList", "signalList", "timeList", datas, handler);
    }

    //烟气检测历史曲线：先取电量(BatVol)，再取浓度(GasConcn)；1 成功，2 失败
    public static void sendQueryForsafeChnllHistory(final RequestParams params, final List<HistoricalCurveSw> datas, final Handler handler) {
        final String url = StaticDatas.ServerIP + new ChannelHistoryFA().getApi();
        post(url, form(params).add("msgType", "BatVol"), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("烟气电量曲线：" + body);
                try {
                    final JsonObject vol = data(body);
                    post(url, form(params).add("msgType", "GasConcn"), new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            handler.sendEmptyMessage(2);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            String body = response.body().string();
                            L.i("烟气浓度曲线：" + body);
                            try {
                                JsonObject gas = data(body);
                                datas.add(new HistoricalCurveSw(strings(vol, "yAxis"), strings(gas, "yAxis"),
                                        strings(vol, "timeAxis"), strings(gas, "timeAxis")));
                                handler.sendEmptyMessage(1);
                            } catch (Exception e) {
                                handler.sendEmptyMessage(2);
                            }
                        }
                    });
                } catch (Exception e) {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    //设备在线率：5
    public static void sendOnlineStatus(RequestParams params, List<HistoricalOnlineRate> datas, Handler handler) {
        sendList(GetURL.getMacOnlineURL(), form(params), HistoricalOnlineRate.class, datas, 5, 5, 5, handler);
    }

    //线路列表（旧页面）：1 成功，2 失败
    public static void sendQueryProjectMacAddrDetails(RequestParams params, List<MacAddrDetailsData> datas, Handler handler) {
        sendList(StaticDatas.ServerIP + new MaclineData().getApi(), form(params), MacAddrDetailsData.class, datas, 1, 1, 2, handler);
    }

    //运维记录列表：1
    public static void sendListMaintenance(RequestParams params, List<MaintenanceRecord> datas, Handler handler) {
        sendList(StaticDatas.ServerIP + new MaintainData().getApi(), form(params), MaintenanceRecord.class, datas, 1, 1, 1, handler);
    }

    // 下载图片，字节放入bundle的key中发what；失败不发
    private static void sendImage(String url, final int what, final String key, final Handler handler) {
        if (url.indexOf("http") == -1) {
            url = StaticDatas.ServerIP + url;
        }
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.i("图片下载失败：" + key);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message msg = handler.obtainMessage();
                msg.what = what;
                msg.getData().putByteArray(key, response.body().bytes());
                handler.sendMessage(msg);
            }
        });
    }

    //维保前图片：3，bundle中"wbqUpload"
    public static void sendQianUploadMaintenance(String url, Handler handler) {
        sendImage(url, 3, "wbqUpload", handler);
    }

    //维保后图片：4，bundle中"wbhUpload"
    public static void sendHouUploadMaintenance(String url, Handler handler) {
        sendImage(url, 4, "wbhUpload", handler);
    }

    //获取维保信息（旧页面）：5，bundle中"FindMaintenance"；失败 6
    public static void sendFindMaintenance(RequestParams params, final Handler handler) {
        post(GetURL.getFindMaintenanceURL(), form(params), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(6);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("维保信息：" + body);
                try {
                    Message msg = handler.obtainMessage();
                    msg.what = 5;
                    msg.getData().putSerializable("FindMaintenance",
                            GsonFactory.getSingletonGson().fromJson(data(body), FindMaintenance.class));
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(6);
                }
            }
        });
    }

    //项目详情（旧页面）：23；失败 4
    public static void sendQueryProjectDetails(RequestParams params, List<QueryProjectDetails> datas, Handler handler) {
        sendList(GetURL.getProjectDetailsURL(), form(params), QueryProjectDetails.class, datas, 23, 23, 4, handler);
    }

    //项目楼栋：回复存入缓存builds_项目编号后发1
    public static void sendBuilds(final Handler handler) {
        final String projectCode = StaticDatas.accountData.getProjectCode();
        FormBody.Builder builder = new FormBody.Builder().add("projectCode", projectCode);
        post(GetURL.getBuildsURL(), builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.i("楼栋获取失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                cache("builds_" + projectCode, response.body().string());
                handler.sendEmptyMessage(1);
            }
        });
    }

    //扫码录入的扩展字段(fields)和设备类型选项(types)：4
    public static void sendDeviceExtField(String projectCode, final List<ExtFieldData> datas,
                                          final List<ScanType> types, final Handler handler) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json").add("projectCode", projectCode);
        post(GetURL.getLoadMetadataURL(), builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("扩展字段：" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JsonObject d = data(body);
                    if (d.has("fields")) {
                        for (JsonElement e : d.getAsJsonArray("fields")) {
                            datas.add(gson.fromJson(e, ExtFieldData.class));
                        }
                    }
                    if (d.has("types")) {
                        for (JsonElement e : d.getAsJsonArray("types")) {
                            types.add(gson.fromJson(e, ScanType.class));
                        }
                    }
                } catch (Exception e) {
                }
                handler.sendEmptyMessage(4);
            }
        });
    }

    //扫码录入设备（旧页面）：22 成功，33 失败
    public static void sendScanAddDevice(Context context, RequestParams params, Handler handler) {
        sendAck(GetURL.getScanAddOrUpdateBoxURL(), form(params), 22, 33, handler);
    }

    //项目最新报警：7 有报警，8 无报警
    public static void sendQueryLastAlarmByProjectCode(String projectCode, String areaId, List<AlarmData> datas, Handler handler) {
        sendList(GetURL.getAlarmByProjectCodeURL(), area(areaId).add("projectCode", projectCode), AlarmData.class, datas, 7, 8, 8, handler);
    }

    //统计数量（项目、设备、报警）：1
    public static void sendAlarmStatisticall(String areaId, String statsAlarm, List<IsticallNumber> totals, Handler handler) {
        sendList(GetURL.getAlarmsNumberURL(), area(areaId).add("statsAlarm", statsAlarm), IsticallNumber.class, totals, 1, 1, 1, handler);
    }

    //地图上的项目坐标：2
    public static void sendProjects(String areaId, List<ProjectData> datas, Handler handler) {
        sendList(StaticDatas.ServerIP + new ProjectAllData().getApi(), area(areaId).add("statsAlarm", "1"), ProjectData.class, datas, 2, 2, 2, handler);
    }

    //地图上有实时报警的项目：2
    public static void sendQueryMapRealtimeAlarm(String areaId, List<ProjectData> datas, Handler handler) {
        sendList(GetURL.getQueryRealtimeAlarm(), area(areaId), ProjectData.class, datas, 2, 2, 2, handler);
    }

    /**
     * classifiedAlarmStatistics with oqp1; data's key is an array of rows or one object whose
     * arrays are joined with commas. Always sends 1.
     */
    private static <T> void sendClassified(String oqp1, String projectCode, final String key, final Class<T> cls,
                                           final List<T> list, final Handler handler) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json")
                .add("oqp1", oqp1).add("projectCode", projectCode);
        post(GetURL.getAlarmOfTypeStatsURL(), builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("报警分类统计：" + body);
                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JsonElement e = data(body).get(key);
                    if (e.isJsonArray()) {
                        for (JsonElement row : e.getAsJsonArray()) {
                            list.add(gson.fromJson(flat(row), cls));
                        }
                    } else {
                        JsonObject obj = new JsonObject();
                        for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                            if (entry.getValue().isJsonArray()) {
                                obj.addProperty(entry.getKey(), String.join(",", strings(e.getAsJsonObject(), entry.getKey())));
                            } else {
                                obj.add(entry.getKey(), entry.getValue());
                            }
                        }
                        list.add(gson.fromJson(obj, cls));
                    }
                } catch (Exception e) {
                }
                handler.sendEmptyMessage(1);
            }
        });
    }

    //报警预警分布（ratioOfAlert）
    public static void sendAlarmSpread(String oqp1, String projectCode, List<AlarmTypeData> datas, Handler handler) {
        sendClassified(oqp1, projectCode, "ratioOfAlert", AlarmTypeData.class, datas, handler);
    }

    //行业报警占比（ratioOfIndustry），全部项目
    public static void sendAlarmRatioOfIndustry(String oqp1, List<RatioIndustryData> datas, Handler handler) {
        sendClassified(oqp1, "", "ratioOfIndustry", RatioIndustryData.class, datas, handler);
    }

    //今日昨日报警预警数（l2dCompare）
    public static void sendAlarmlEarly(String oqp1, String projectCode, List<EarlyData> datas, Handler handler) {
        sendClassified(oqp1, projectCode, "l2dCompare", EarlyData.class, datas, handler);
    }

    //温度历史（旧页面）：与sendMacTemperature相同，结果以bundle中"chartData"(MyChartData)发1
    public static void sendTemperatureStats(HashMap<String, String> params, final Handler handler, String type) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json");
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.add(e.getKey(), e.getValue());
        }
        sendMacTemperature(builder, new Handler(handler.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Message m = handler.obtainMessage();
                m.what = 1;
                if (msg.obj != null) {
                    Gson gson = GsonFactory.getSingletonGson();
                    m.getData().putSerializable("chartData", gson.fromJson(gson.toJsonTree(msg.obj), MyChartData.class));
                }
                handler.sendMessage(m);
            }
        }, type);
    }

    //小区某月用电明细（旧页面）：params为{楼栋,年,月}，2，bundle中"Data"为UptownPowerData
    public static void sendPower(int pageNo, String[] params, final Handler handler) {
        FormBody.Builder builder = new FormBody.Builder().add("Content-Type", "application/json")
                .add("projectCode", StaticDatas.ProjectCode).add("build", params[0]).add("year", params[1])
                .add("month", params[2]).add("pageNo", pageNo + "").add("pageSize", "20");
        post(GetURL.getUptownDaysOfMonthPowerURL(), builder, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                L.i("用电明细：" + body);
                Message msg = handler.obtainMessage();
                msg.what = 2;
                try {
                    msg.getData().putSerializable("Data", GsonFactory.getSingletonGson().fromJson(body, UptownPowerData.class));
                } catch (Exception e) {
                }
                handler.sendMessage(msg);
            }
        });
    }
}
