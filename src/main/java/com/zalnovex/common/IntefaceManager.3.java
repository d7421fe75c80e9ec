package com.zalnovex.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.EffectAddr;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.MacDetailsData;
import com.zalnovex.model.MactotalData;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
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
 * Static helpers that post form requests with OkHttp and report back through a Handler. OkHttp
 * runs each callback on its own background thread, so any list passed in is filled there. The
 * Handler then delivers the message on its own Looper thread. Message codes are shared between
 * methods so one Handler can serve several screens.
 */
public class IntefaceManager {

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
                        handler.sendEmptyMessage(2);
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
                                handler.sendEmptyMessageDelayed(1, 1500L);
                            } else {
                                Message message = handler.obtainMessage();
                                message.what = 2;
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

}
