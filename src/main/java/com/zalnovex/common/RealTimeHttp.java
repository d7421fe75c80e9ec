/*
 * Polls one device's live channel data every three seconds on a background thread and publishes
 * the result on LiveDataBus. Each pass looks the device up in StaticDatas.deviceDatas by its
 * upper-cased mac. A device whose connect value is "UDP" is handed to the RealTimeUDP singleton.
 * Any other device gets an OkHttp POST, sent to the device's own ip and port when it has both and
 * to GetURL's address otherwise. The asynchronous callback parses the reply as XML for the local
 * address or as JSON for the server, then posts a RealTimeData under "realChannel" or "1" under
 * "noRealChannel"; call start once and kill to end the loop.
 */
package com.zalnovex.common;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class RealTimeHttp extends Thread {
    /**
     * Loop flag read by run; kill clears it so the loop still ends when the interrupt is swallowed
     * by the catch in run.
     */
    private boolean ThreadRun = true;
    private Context context;
    private String mac;
    /**
     * Set by getChannels before each request and read later inside the asynchronous callback to
     * choose the parser; only "WAN" and "LAN" are ever assigned.
     */
    private String WanORLan = "WAN"; // 判断是内网还是外网，默认是外网

    public RealTimeHttp(Context context, String mac) {
        this.context =context;
        this.mac = mac;
    }

    /**
     * Clears ThreadRun before interrupting, because an interrupt during Thread.sleep throws
     * InterruptedException, which run catches and ignores, and that clears the interrupt status;
     * only the flag then stops the next pass.
     */
    public void kill() {
        this.ThreadRun = false;

        try {
            this.interrupt();
        } catch (Exception localException) {
        }
    }

    public void run() {
        while ((this.ThreadRun) && (!Thread.interrupted())) {
            // Any exception from a pass is caught and ignored, so one bad pass never stops
            // polling.
            try {
                // mac is only set by the constructor, so a null or empty value leaves the thread
                // sleeping until killed.
                if ((this.mac != null) && (this.mac.length() > 0)) {
                    // Upper-casing before the lookup means deviceDatas keys must be upper-case for
                    // the device entry to be found.
                    this.mac = this.mac.toUpperCase();
                    getChannels();
                }
                // 3秒刷新一次数据
                Thread.sleep(3000);
                System.gc();
            } catch (Exception localException2) {
            }
        }
    }

    /**
     * 获取实时数据
     */
    private void getChannels() {
        // A missing entry is allowed: it skips the UDP branch and uses the server address.
        EleBoxData eleBox = StaticDatas.deviceDatas.get(this.mac);
        // 判断是外网还是内网
        if (eleBox != null && eleBox.getConnect() != null && eleBox.getConnect().equals("UDP")) {
            // 启动UDP请求实时数据
            RealTimeUDP real = RealTimeUDP.getInstance();
            // The singleton's fields are overwritten on every pass, so it queries whichever device
            // was assigned last.
            real.context = this.context;
            real.mac = this.mac;
            real.sendSwitchDatas();
        } else {
            String RealTimeURL = GetURL.getRealTimeURL(); // 默认使用外网地址
            WanORLan = "WAN";
            // The device's own address is used only when ip and port are both non-empty; an ip
            // with an empty port still goes to the server URL.
            if (eleBox != null && eleBox.getIp() != null && eleBox.getIp().length() > 0 && eleBox.getPort() != null && eleBox.getPort().length() > 0) {
                // 说明内网获取的数据
                RealTimeURL = "http://" + eleBox.getIp() + ":" + eleBox.getPort() + "/realtime.xml";
                WanORLan = "LAN";
            }

            // 启动OKHttp请求实时数据
            OkHttpClient client = new OkHttpClient();
            // 表单里面添加内容
            FormBody formBody = new FormBody.Builder()
                    .add("Content-Type", "application/json")
                    .add("mac", this.mac)
                    .build();

            // The shared StaticDatas.StaticCookie is sent on every request, local ones included.
            Request request = new Request.Builder().url(RealTimeURL).addHeader("cookie", StaticDatas.StaticCookie)
                    .post(formBody).build();
            Call realTimeCall = client.newCall(request);
            // enqueue returns at once; the callback runs on an OkHttp thread and may finish after
            // the next three-second pass has begun.
            realTimeCall.enqueue(new Callback() {
                public void onFailure(Call call, IOException e) {
                    // Network failures post "1" so observers can tell that no data arrived.
                    LiveDataBus.get().with("noRealChannel").postValue("1");
                }

                public void onResponse(Call call, Response response) throws IOException {
                    String xmlDatas = response.body().string();
                    try {
                        RealTimeData realTimeData = new RealTimeData();
                        // The field is read when the reply arrives, not when the request was made.
                        if (WanORLan.equals("LAN")) {
                            // 说明是局域网
                            realTimeData = AnalyticalTooles.analyticalRealTimeData(xmlDatas);
                        } else {
                            // 说明是外网
                            JSONObject jsonObjects = new JSONObject(xmlDatas);
                            String datas = "";
                            if (jsonObjects.has("data")) {
                                datas = jsonObjects.getString("data");
                            }
                            // A data value of five characters or fewer, such as an empty array,
                            // skips parsing and an empty RealTimeData is posted.
                            if (datas != null && datas.length() > 5) {
                                // 开始解析数据
                                Gson singleGson = GsonFactory.getSingletonGson();
                                List<ChannelData> datasL = new ArrayList<>();
                                HashMap<String, ChannelData> dataHash = new HashMap<>();
                                HashMap<String, ChannelData> totalHash = new HashMap<>();

                                List<String> datasTotal = new ArrayList<>();
                                // 解析字符串数据
                                JsonParser jp = new JsonParser();
                                JsonArray jsonArray = jp.parse(datas).getAsJsonArray();
                                // An empty array leaves realTimeData without lists or maps, yet it
                                // is still posted under realChannel.
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    for (JsonElement element : jsonArray) {
                                        ChannelData channel = singleGson.fromJson(element, ChannelData.class);
                                        try {
                                            // 线路类型为120或180时标记为oc
                                            String LineType = channel.getLineType();
                                            // Worked cases: LineType "120" gets oc true and the a*
                                            // to g* copy; "180" gets oc true only; "380" gets
                                            // neither; any other non-null type gets the copy only;
                                            // null gets neither.
                                            if (LineType != null && (LineType.equals("120") || LineType.equals("180"))) {
                                                channel.setOc(true);
                                            }

                                            // 其他线路类型用a*的值填充g*的值，缺省为0
                                            if (LineType != null && !LineType.equals("380") && !LineType.equals("180")) {
                                                channel.setgA(channel.getaA() == null ? "0" : channel.getaA());
                                                channel.setgT(channel.getaT() == null ? "0" : channel.getaT());
                                                channel.setgW(channel.getaW() == null ? "0" : channel.getaW());
                                                channel.setgV(channel.getaV() == null ? "0" : channel.getaV());
                                                channel.setgLd(channel.getaLd() == null ? "0" : channel.getaLd());
                                                channel.setgPF(channel.getaPF() == null ? "0" : channel.getaPF());
                                            }
                                        } catch (Exception px){
                                        }

                                        // 计算获取锁的标志
                                        try {
                                            // If getLockFlag throws, the channel keeps whatever
                                            // lock flag Gson produced.
                                            channel.setLockFlag(Tooles.getLockFlag(channel, 0, 0));
                                        } catch (Exception px){
                                        }

                                        datasL.add(channel);
                                        // Keyed by the address as text, e.g. addr 3 gives "3";
                                        // channels sharing an address leave only the last one in
                                        // the map, while datasL keeps all of them.
                                        dataHash.put(channel.getAddr() + "", channel);

                                        //总开关title
                                        totalHash.put(channel.getTitle() + channel.getAddr(), channel);
                                        // A total channel id of -1 marks a main switch; its title
                                        // is appended once per such channel, so repeated titles
                                        // appear repeatedly.
                                        if (channel.getTotalChannelId() == -1) {
                                            //如果是总开关把名字加入datasTotal
                                            datasTotal.add(channel.getTitle());
                                        }
                                    }

                                    realTimeData.setDatas(datasL);
                                    realTimeData.setTotalDatas(datasTotal);
                                    realTimeData.setTotalTitle(totalHash);
                                    realTimeData.setTotalChannel(dataHash);
                                }
                            }
                        }
                        // Only the LAN parser can yield null here; the JSON branch always keeps
                        // the object created above.
                        if(realTimeData != null){
                            LiveDataBus.get().with("realChannel").postValue(realTimeData);
                        } else {
                            LiveDataBus.get().with("noRealChannel").postValue("1");
                        }
                    } catch (Exception e) {
                        // Malformed JSON or any parsing exception posts the same failure signal as
                        // a network error.
                        LiveDataBus.get().with("noRealChannel").postValue("1");
                    }
                }
            });
        }
    }
}
