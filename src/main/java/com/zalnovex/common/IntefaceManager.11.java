package com.zalnovex.common;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.AlarmType;
import com.zalnovex.model.AlarmTypeData;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.HotCfgCellar;
import com.zalnovex.model.HotProtocol;
import com.zalnovex.toole.L;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

// Static helpers that send HTTP requests to the device for protocol and cellar settings,
// and that build the alarm and warning type tables from embedded JSON.
public class IntefaceManager {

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

}
