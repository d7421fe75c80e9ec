/*
 * Polls the server for the newest real-time alarm of the current project on a background thread
 * and republishes it through LiveDataBus. run loops until kill clears isRealTime: while
 * StaticDatas.isActive it calls getAlarms and then waits 15 s, otherwise it only waits 20 s. A
 * reply asking for a new login triggers sendGBLInfo, and the handler logs in again once that
 * result arrives. Shared state lives in StaticDatas: ProjectCode, StaticCookie, accountData,
 * language and alarmData.
 */
package com.zalnovex.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.zalnovex.model.NewAlarmData;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.RSAUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class RealTimeAlarm extends Thread {
    private Context context;
    /**
     * This holds the id of the alarm last posted on realNewAlarm. It starts as null, so the first
     * alarm received always counts as new.
     */
    private Long realTimeId = null;
    private boolean isRealTime = true;
    public RealTimeAlarm(Context context){
        this.context = context;
    }

    /**
     * The handler is created during construction, so it binds to the Looper of the thread that
     * builds RealTimeAlarm, and handleMessage runs there, not on the polling thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 4:
                    if(msg.obj != null){
                        String data=(String)msg.obj;
                        if(StaticDatas.accountData != null){
                            String user_name = StaticDatas.accountData.getUserName();
                            String password = StaticDatas.accountData.getPassword();
                            if(password != null && password.length() > 0){
                                // A reply longer than 10 characters is required before a login is
                                // attempted. Shorter replies are ignored, and any encryption or
                                // login failure is dropped silently.
                                if(data.length() > 10){
                                    try {
                                        // The received string is replaced by
                                        // RSAUtils.getEncryptPublicKey(password, data), and that
                                        // result is sent as the login password. The same handler
                                        // receives the login reply.
                                        data = RSAUtils.getEncryptPublicKey(password,data);//转密码
                                        IntefaceManager.sendAccountLogin(user_name,data,handler);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    public void kill(){
        // The flag is cleared before interrupting because the interrupt only cuts a sleep short.
        // run catches the InterruptedException, returns to the while check and then exits.
        isRealTime = false;
        try {
            interrupt();
        }catch (Exception e){

        }
    }

    @Override
    public void run() {
        super.run();
        while (isRealTime){
            try {
                if(StaticDatas.isActive){
                    getAlarms();
                    // getAlarms returns as soon as the request is enqueued, so polls start about
                    // 15 s apart no matter how long replies take.
                    Thread.sleep(15000);
                }else {
                    Thread.sleep(20*1000);
                }
            } catch (InterruptedException e) {

            }
        }
    }



    private void getAlarms(){
        if(StaticDatas.ProjectCode == null || StaticDatas.ProjectCode.length() < 1){
            return ;
        }
        OkHttpClient client = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("Content-Type", "application/json")
                .add("projectCode", StaticDatas.ProjectCode)
                .build();
        Request request = new Request.Builder()
                .url(GetURL.getQueryRealtimeAlarm())
                .addHeader("cookie", StaticDatas.StaticCookie)
                .post(formBody).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseData = response.body().string();

                try {
                    Gson gson = GsonFactory.getSingletonGson();
                    JSONObject json = new JSONObject(responseData);
                    // code defaults to "1", so a reply without a code field is treated as alarm
                    // data.
                    String code = "1";
                    String msg = "";

                    if(json.has("code")){
                        code = json.getString("code");
                    }

                    if(json.has("message")){
                        msg = json.getString("message");
                    }

                    // A new login is attempted only when code is -1 and the message contains the
                    // re-login text; any other -1 reply is parsed as data.
                    if(code.equals("-1") && msg.indexOf("重新登录") != -1){
                        L.i( "-------------需要重新登录-----------------");
                        IntefaceManager.sendGBLInfo(handler);
                    }else {
                        JSONObject jsonData = new JSONObject(responseData);
                        jsonData = jsonData.getJSONObject("data");

                        String dataList = "";
                        if(jsonData.has("datalist")){
                            dataList = jsonData.getString("datalist");
                        }

                        // If datalist is absent, the empty string does not parse to an array. The
                        // resulting exception is swallowed, and nothing is posted.
                        JsonArray jsonArray = new JsonParser().parse(dataList).getAsJsonArray();
                        if(jsonArray != null && jsonArray.size() > 0){
                            // Only element 0 is read, and it overwrites StaticDatas.alarmData even
                            // when its id is null.
                            NewAlarmData data = gson.fromJson(jsonArray.get(0),NewAlarmData.class);
                            StaticDatas.alarmData = data;
                            if(data != null && data.getId() != null){
                                String alarmInfo;
                                if(StaticDatas.language != null && StaticDatas.language.equals("zh")){
                                    alarmInfo = data.getProjectName() + data.getAddress() + data.getChannelTitle() + "于" +
                                            data.getTime() + "发生" + data.getInfo() + ",请及时处理!";
                                }else {
                                    alarmInfo = data.getProjectName() + data.getAddress() + data.getChannelTitle() + " to "
                                            + data.getTime() + " happen " + data.getInfo() + "，Please handle in time!";
                                }
                                // newAlarmTip is posted on every poll that returns an alarm, even
                                // a repeated one, while realNewAlarm fires only when the id
                                // changes.
                                LiveDataBus.get().with("newAlarmTip").postValue(alarmInfo);
                                if(!data.getId().equals(realTimeId)){
                                    realTimeId = data.getId();
                                    LiveDataBus.get().with("realNewAlarm").postValue(data);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

    }
}
