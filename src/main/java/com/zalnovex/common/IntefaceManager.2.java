package com.zalnovex.common;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.ChnlAttrMac;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.HttpData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.L;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
 * Static helpers that send one HTTP request each and report the outcome to the caller's Handler as
 * message codes. The work runs on OkHttp's worker thread, so callers see results only through the
 * handler. Each call builds its own OkHttpClient, and every request except the two image downloads
 * carries the session cookie.
 */
public class IntefaceManager {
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
        if (!url.substring(0, 4).equals("http")) {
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
        if (!url.substring(0, 4).equals("http")) {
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
}
