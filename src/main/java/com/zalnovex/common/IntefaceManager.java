package com.zalnovex.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.EasyConfig;
import com.zalnovex.model.AlarmTrend;
import com.zalnovex.model.FindMaintenance;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.LeakData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.L;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * Static wrappers around the app's HTTP endpoints. OkHttp runs enqueue callbacks on a background
 * thread, so results reach callers only as Handler messages with a what-code. Every request after
 * login sends StaticDatas.StaticCookie as its cookie header. It has to be set first, because
 * OkHttp rejects a null header value when the request is built.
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
}
