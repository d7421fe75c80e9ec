package com.zalnovex.common;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.AlarmType;
import com.zalnovex.model.CbSceneDetail;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.GroupList;
import com.zalnovex.model.HotWifilist;
import com.zalnovex.model.HotWkcs;
import com.zalnovex.model.HttpData;
import com.zalnovex.model.MactotalData;
import com.zalnovex.toole.AnalyticalTooles;
import com.zalnovex.toole.L;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public class IntefaceManager {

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
}
