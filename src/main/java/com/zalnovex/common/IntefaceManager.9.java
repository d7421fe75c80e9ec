package com.zalnovex.common;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.CbSceneList;
import com.zalnovex.model.GroupList;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.SceneData;
import com.zalnovex.model.SyncTimeList;
import com.zalnovex.model.TimingList;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.L;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

/**
 * Static wrappers for the app's HTTP calls. Each one POSTs a form carrying the session cookie from
 * StaticDatas, runs asynchronously through OkHttp, and reports back only through Handler message
 * codes. The callbacks run off the caller's thread, and the handler's looper receives the result.
 * Each method has its own code table, so the same number means different things in different
 * methods.
 */
public class IntefaceManager {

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
                    // Only used on the error branch; the success path sends a separate empty
                    // message.
                    Message message = handler.obtainMessage();
                    if(getData.getCode()==0){
                        // The one-second delay applies to success only; errors are delivered at
                        // once.
                        handler.sendEmptyMessageDelayed(2,1000);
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
                        handler.sendEmptyMessageDelayed(3,1000);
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

}
