/*
 * Parses server JSON responses into the app's model objects, into lists supplied by the caller, or
 * into the shared StaticDatas session state. Most methods first check the raw text for a quoted
 * key such as "data": before handing it to org.json. They then read each field only when it is
 * present, falling back to a fixed default otherwise. Most swallow their exceptions, so a bad
 * response yields a default, empty or partly filled result instead of a throw. The login, staff,
 * permission and building parsers write into StaticDatas.accountData, StaticDatas.builds and
 * StaticDatas.datas, and analyticalAccountLogin replaces accountData outright, so values the
 * others store only survive if they run after it. The channel parsers clear the list they are
 * given before filling it, while the compare and timing-list parsers append to theirs.
 */
package com.zalnovex.toole;

import android.content.Context;

import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AccountLoginData;
import com.zalnovex.model.BuildData;
import com.zalnovex.model.CbSceneDetail;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.CompareData;
import com.zalnovex.model.CurveData;
import com.zalnovex.model.CurveDqhzData;
import com.zalnovex.model.DeviceData;
import com.zalnovex.model.LeakData;
import com.zalnovex.model.NewAlarmData;
import com.zalnovex.model.RealLoopData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.model.RoomData;
import com.zalnovex.model.SceneData;
import com.zalnovex.model.SyncTimeList;
import com.zalnovex.model.TimeData;
import com.zalnovex.model.TimingList;
import com.zalnovex.model.UnitData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static parse methods; it keeps no fields of its own, and all shared results
 * go either to the caller's lists and return values or to StaticDatas.
 */
public class AnalyticalTooles {

    /**
     * 解析公钥
     *
     * @param strJson
     * @return
     */
    public static String analyticalGBLInfo(String strJson) {
        // The empty string is the single failure value: null or empty input, a missing "pubkey"
        // key and any parse exception all return it unchanged.
        String ProjectCode = "";
        try {
            if (strJson == null || strJson.length() <= 0) {
                return ProjectCode;
            }
            // The pre-check is a plain substring search for "pubkey" followed directly by a colon,
            // so text written with a space before the colon skips parsing and returns the empty
            // default.
            if (strJson.indexOf("\"pubkey\":") != -1) {
                JSONObject jsonObject = new JSONObject(strJson);
                if (jsonObject.has("pubkey"))
                    ProjectCode = jsonObject.getString("pubkey");
            }
        } catch (Exception e) {

        }
        return ProjectCode;
    }

    /**
     * 解析账号登录
     *
     * @param strJson
     * @return
     */
    public static String analyticalAccountLogin(String strJson) {
        // The return value is the outcome: null means success and the session account was stored,
        // the default failure text means nothing usable came back, and any other string is the
        // server's own message.
        String msg = "登陆失败";
        try {
            if (strJson == null || strJson.length() <= 0) {
                return msg;
            }
            // Without a quoted "code": key the text is not parsed at all and the default failure
            // message is returned.
            if (strJson.indexOf("\"code\":") != -1) {
                JSONObject jsonObject = new JSONObject(strJson);
                // getString throws when code is absent, for example when the key only appears
                // nested; the catch then leaves the default failure message in place.
                String code = jsonObject.getString("code");
                String info = jsonObject.has("message") ? jsonObject.getString("message") : "";
                JSONObject obj = jsonObject.has("data") ? jsonObject.getJSONObject("data") : null;
                // Success needs both code equal to "0" and a data object. For example,
                // {"code":"0"} with no data falls to the else branch and keeps the default failure
                // text, and no account is stored.
                if (code != null && code.equals("0") && obj != null) {
                    msg = null;
                    // Missing staffName or realName become empty strings rather than aborting the
                    // login, so the account is stored even with partial data.
                    String userName = obj.has("staffName") ? obj.getString("staffName") : "";
                    String realName = obj.has("realName") ? obj.getString("realName") : "";
                    AccountLoginData login = new AccountLoginData();
                    login.setUserName(userName);
                    login.setRealName(realName);
                    // A new AccountLoginData replaces any earlier one, so email, phone, permission
                    // flags or building lists set by the other parsers before this call are no
                    // longer reachable from StaticDatas.
                    StaticDatas.accountData = login;
                } else {
                    // For {"code":"1","message":"bad password"} the server text "bad password" is
                    // returned. With a non-zero code but an empty or missing message the default
                    // failure text stays.
                    if (code != null && !code.equals("0") && info.length() > 0) {
                        msg = info;
                    }
                }
            }
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * 解析data字段为字符串列表
     *
     * @param strJson
     * @return
     */
    public static List<String> analyticalData(String strJson) {
        // The empty list is returned for null, empty or unparseable input; on success the list
        // built by Tooles.StringToList replaces it, so the caller must not expect the same
        // instance back.
        List<String> doubleList = new ArrayList<>();
        try {
            if (strJson == null || strJson.length() <= 0) {
                return doubleList;
            }
            if (strJson.indexOf("\"data\":") != -1) {
                JSONObject jsonObject = new JSONObject(strJson);
                if (jsonObject.has("data")) {
                    // getString reads the data value as text whatever its JSON type; that text is
                    // handed to Tooles.StringToList, and an empty value leaves the empty default.
                    String data = jsonObject.getString("data");
                    if (data != null && data.length() > 0) {
                        doubleList = Tooles.StringToList(data);
                    }
                }
            }
        } catch (Exception e) {

        }
        return doubleList;
    }

    /**
     * Merges optional contact fields from the data object into the session account; only keys that
     * are present overwrite, so a response without "mobile" keeps the mobile number already
     * stored.
     */
    public static void analyticalStaffInfo(String strJson) {

        try {
            if (strJson == null || strJson.length() <= 0) {
                return;
            }
            if (strJson.indexOf("\"data\":") != -1) {
                JSONObject jsonObject = new JSONObject(strJson);
                // getJSONObject throws when data is missing or not an object; the catch then skips
                // the rest, so in that case not even an empty account object is created.
                JSONObject obj = jsonObject.getJSONObject("data");

                // Creating the account here lets this run before login, but a later
                // analyticalAccountLogin replaces the object and drops these fields.
                if (StaticDatas.accountData == null) {
                    StaticDatas.accountData = new AccountLoginData();
                }
                if (obj != null && obj.length() > 0) {
                    if (obj.has("email")) {
                        String email = obj.getString("email");
                        StaticDatas.accountData.setEmail(email);
                    }

                    if (obj.has("loginName")) {
                        String loginName = obj.getString("loginName");
                        StaticDatas.accountData.setLoginName(loginName);
                    }

                    if (obj.has("mobile")) {
                        String mobile = obj.getString("mobile");
                        StaticDatas.accountData.setMobile(mobile);
                    }

                    if (obj.has("telephone")) {
                        String telephone = obj.getString("telephone");
                        StaticDatas.accountData.setTelephone(telephone);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 解析账号权限
     *
     * @param strJson
     */
    public static void analyticalPortalPageAuth(String strJson) {
        // Reads page permissions by position in the data array rather than by name, so the server
        // must keep the entry order fixed.
        try {
            if (strJson == null || strJson.length() <= 0) {
                return;
            }
            if (strJson.indexOf("\"data\":") != -1) {
                JSONObject strJsonObj = new JSONObject(strJson);
                if (strJsonObj.length() > 0 && strJsonObj.has("data")) {
                    String data = strJsonObj.getString("data");
                    // data is read back as text and re-parsed as an array; a non-array value
                    // throws, the catch ends the method and the existing flags are left unchanged.
                    JSONArray array = new JSONArray(data);
                    if (StaticDatas.accountData == null) {
                        StaticDatas.accountData = new AccountLoginData();
                    }
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            // A missing result key leaves the empty string, which fails the "true"
                            // test and so turns the flag off.
                            String result = "";
                            if (jsonObject.has("result")) {
                                result = jsonObject.getString("result");
                            }
                            // Position 0 sets the control flag and position 1 the parameter flag;
                            // later entries are read but ignored. For
                            // [{"result":"true"},{"result":"false"}], control is enabled and
                            // parameter disabled. Only the exact lower-case text "true" enables a
                            // flag.
                            if (i == 0) {//控制
                                if (result != null && result.equals("true")) {
                                    StaticDatas.accountData.setEnableCtl(true);
                                } else {
                                    StaticDatas.accountData.setEnableCtl(false);
                                }
                            } else if (i == 1) {
                                //参数
                                if (result != null && result.equals("true")) {
                                    StaticDatas.accountData.setParameter(true);
                                } else {
                                    StaticDatas.accountData.setParameter(false);
                                }
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same positional rule as analyticalPortalPageAuth, but index 0 drives setAddrcount and index
     * 1 drives setAddronlinecount on the session account.
     */
    public static void analyticalPortalPageAuthHome(String strJson) {
        try {
            if (strJson == null || strJson.length() <= 0) {
                return;
            }
            if (strJson.indexOf("\"data\":") != -1) {
                JSONObject strJsonObj = new JSONObject(strJson);
                if (strJsonObj.length() > 0 && strJsonObj.has("data")) {
                    String data = strJsonObj.getString("data");
                    JSONArray array = new JSONArray(data);
                    if (StaticDatas.accountData == null) {
                        StaticDatas.accountData = new AccountLoginData();
                    }
                    if (array.length() > 0) {
                        // An empty array leaves both flags at whatever value they already had,
                        // since neither setter runs.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String result = "";
                            if (jsonObject.has("result")) {
                                result = jsonObject.getString("result");
                            }
                            if (i == 0) {
                                if (result != null && result.equals("true")) {
                                    StaticDatas.accountData.setAddrcount(true);
                                } else {
                                    StaticDatas.accountData.setAddrcount(false);
                                }
                            } else if (i == 1) {
                                if (result != null && result.equals("true")) {
                                    StaticDatas.accountData.setAddronlinecount(true);
                                } else {
                                    StaticDatas.accountData.setAddronlinecount(false);
                                }
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 解析普通探测器通道
     *
     * @param context
     * @param strJson
     */
    public static void analyticalQueryNorChannel(Context context, String strJson, int size, List<RealLoopData> datas) {

        // Fills datas with one RealLoopData per entry of the data array. Null or empty text
        // returns before the list is touched, so the caller's old entries stay in that case.
        if (strJson == null || strJson.length() <= 0) {
            return;
        }

        if (strJson.indexOf("\"data\":") != -1) {
            try {
                // The list is cleared before parsing, so after a mid-way exception it holds only
                // the entries built before the failing one.
                datas.clear();
                JSONObject dataObj = new JSONObject(strJson);
                if (dataObj.length() > 0) {
                    // The text is parsed a second time just to fetch data as an array; a data
                    // object instead of an array throws and leaves the list empty.
                    JSONArray jsonArray = new JSONObject(strJson).getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj_data_one = jsonArray.getJSONObject(i);
                            String Mac = "";
                            String strLoopZindex = "";
                            // Numeric fields default to the text "0"; when present they are read
                            // with getInt and stored as decimal text, so 35 becomes "35".
                            String detectValue = "0";
                            String alarmLower = "0";
                            String alarmUpper = "0";
                            int alarmValue = 0;
                            int loopType = 0;
                            String dataCategory = "";
                            String s_id = "";
                            String unit = "";
                            if (obj_data_one.has("mac")) {
                                Mac = obj_data_one.getString("mac");
                            }
                            if (obj_data_one.has("alarmLowerLimit")) {
                                alarmLower = obj_data_one.getInt("alarmLowerLimit") + "";
                            }
                            if (obj_data_one.has("alarmUpperLimt")) {
                                alarmUpper = obj_data_one.getInt("alarmUpperLimt") + "";
                            }
                            if (obj_data_one.has("alarmValue")) {
                                alarmValue = obj_data_one.getInt("alarmValue");
                            }
                            if (obj_data_one.has("id")) {
                                s_id = obj_data_one.getString("id");
                            }
                            if (obj_data_one.has("loopAddr")) {
                                strLoopZindex = obj_data_one.getString("loopAddr");
                            }
                            if (obj_data_one.has("detectValue")) {
                                detectValue = obj_data_one.getInt("detectValue") + "";
                            }
                            if (obj_data_one.has("loopType")) {
                                loopType = obj_data_one.getInt("loopType");
                            }
                            if (obj_data_one.has("dataCategory")) {
                                dataCategory = obj_data_one.getString("dataCategory");
                            }
                            if (obj_data_one.has("others")) {
                                // others is taken as text and re-parsed as its own JSON object;
                                // text that is not an object throws and ends the whole parse.
                                String others = obj_data_one.getString("others");
                                JSONObject obj = new JSONObject(others);
                                if (obj.has("unit")) {
                                    unit = obj.getString("unit");
                                }
                            }
                            // The display name comes from Tooles.getLoopName for the loop type,
                            // with the loop address appended unless it is "0". For loopAddr "3"
                            // the name gets "3" on the end; for "0" it stays bare.
                            String loopName = Tooles.getLoopName(context, loopType);
                            if (!strLoopZindex.equals("0")) {
                                loopName = loopName + strLoopZindex;
                            }
                            RealLoopData data = new RealLoopData();
                            data.setMac(Mac);
                            data.setLoopAddr(strLoopZindex);
                            data.setAlarmLower(alarmLower);
                            data.setAlarmUpper(alarmUpper);
                            data.setUnit(unit);
                            data.setAlarmValue(alarmValue);
                            data.setDataCategory(dataCategory);
                            data.setId(s_id);
                            data.setLoopType(loopType);
                            data.setLoopName(loopName);
                            data.setDetectValue(detectValue);
                            // With size 3 or more, entries 0 to 2 are added and the method returns
                            // right after index 2, keeping at most three. With size 0 or less
                            // every entry is added.
                            if (size > 0 && i < size) {
                                datas.add(data);
                                if (i == 2) {
                                    return;
                                }
                            } else {
                                datas.add(data);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * 解析用水量通道数据
     *
     * @param strJson
     */
    public static void analyticalHuaxuChannel(String strJson, List<RealLoopData> datas) {
        // Builds a single water-meter entry from the data object and puts it into the cleared
        // list; the loop type is the fixed value 702 and the unit the fixed text for tons.
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                datas.clear();
                JSONObject dataObj = new JSONObject(strJson);
                // getJSONObject throws when data is not an object; since the list was already
                // cleared, the caller is then left with an empty list.
                JSONObject obj = dataObj.getJSONObject("data");
                if (obj != null && obj.length() > 0) {
                    String valveState = "0";
                    String detectValue = "0";
                    String CurrentQuantity = "0";
                    if (obj.has("valveState")) {
                        valveState = obj.getString("valveState") + "";
                    }
                    boolean state = true;
                    String name = "（开阀）";
                    // Only the valve state "1" marks the valve closed (switch false, closed-valve
                    // suffix); any other value, including the default "0", reads as open.
                    if (valveState.equals("1")) {
                        state = false;
                        name = "（关阀）";
                    }

                    if (obj.has("currentQuantity")) {
                        CurrentQuantity = obj.getString("currentQuantity") + "";
                        // currentQuantity feeds both the detect value and the upper alarm field;
                        // when it is missing both stay at "0".
                        detectValue = CurrentQuantity;
                    }
                    RealLoopData data = new RealLoopData();
                    data.setAlarmUpper(CurrentQuantity);
                    data.setLoopType(702);
                    data.setLoopName("累计用水量" + name);
                    data.setSwitch(state);
                    data.setUnit("吨");
                    data.setDetectValue(detectValue);
                    datas.add(data);
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * 解析温度与压力/液位数据
     *
     * @param strJson
     */
    public static void analyticalQueryTlink(String strJson, List<RealLoopData> datas) {
        // Splits one device response into two entries, a temperature entry first and then a
        // pressure or level entry, so callers can rely on index 0 being temperature.
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                datas.clear();
                JSONObject dataObj = new JSONObject(strJson);
                JSONObject obj = dataObj.getJSONObject("data");
                // The data object must hold at least two keys; a one-key object such as
                // {"mac":"x"} yields an empty list.
                if (obj != null && obj.length() > 1) {
                    String mac = "";
                    String F_v = "";
                    String F_H = "";
                    String F_L = "";
                    String LoopUnit = "";
                    String Alarm_msg = "";
                    String T_v = "";
                    String T_H = "";
                    String T_L = "";
                    String Unit = "";
                    String T_Alarm_msg = "";

                    if (obj.has("mac")) {
                        mac = obj.getString("mac");
                    }
                    // Each reading has three outcomes: a missing key gives "0", a key whose value
                    // is empty or the literal text "null" gives "", and anything else passes
                    // through Tooles.deleteRMBZero. The same rule repeats for TH, TL, F, FH and
                    // FL.
                    if (obj.has("T")) {
                        T_v = obj.getString("T");
                        if (T_v != null && T_v.length() >= 1 && !T_v.equals("null")) {
                            T_v = Tooles.deleteRMBZero(T_v);
                        } else {
                            T_v = "";
                        }
                    } else {
                        T_v = "0";
                    }

                    if (obj.has("TH")) {
                        T_H = obj.getString("TH");
                        if (T_H != null && T_H.length() >= 1 && !T_H.equals("null")) {
                            T_H = Tooles.deleteRMBZero(T_H);
                        } else {
                            T_H = "";
                        }
                    } else {
                        T_H = "0";
                    }

                    if (obj.has("TL")) {
                        T_L = obj.getString("TL");
                        if (T_L != null && T_L.length() >= 1 && !T_L.equals("null")) {
                            T_L = Tooles.deleteRMBZero(T_L);
                        } else {
                            T_L = "";
                        }
                    } else {
                        T_L = "0";
                    }

                    if (obj.has("t-Unit")) {
                        Unit = obj.getString("t-Unit");
                    }
                    if (obj.has("t-alarmInfo")) {
                        T_Alarm_msg = obj.getString("t-alarmInfo");
                    }
                    // The temperature entry uses the fixed loop type 44 and carries the
                    // temperature alarm text in the data-category field.
                    RealLoopData data1 = new RealLoopData();
                    data1.setMac(mac);
                    data1.setAlarmLower(T_L);
                    data1.setAlarmUpper(T_H);
                    data1.setUnit(Unit);
                    data1.setDataCategory(T_Alarm_msg);
                    data1.setLoopType(44);
                    data1.setLoopName("温度");
                    data1.setDetectValue(T_v);
                    datas.add(data1);


                    // The second reading is parsed only after the temperature entry was added, so
                    // a failure from here on leaves a list with just the temperature entry.
                    if (obj.has("F")) {
                        F_v = obj.getString("F");
                        if (F_v != null && F_v.length() >= 1 && !F_v.equals("null")) {
                            F_v = Tooles.deleteRMBZero(F_v);
                        } else {
                            F_v = "";
                        }
                    } else {
                        F_v = "0";
                    }

                    if (obj.has("FH")) {
                        F_H = obj.getString("FH");
                        if (F_H != null && F_H.length() >= 1 && !F_H.equals("null")) {
                            F_H = Tooles.deleteRMBZero(F_H);
                        } else {
                            F_H = "";
                        }
                    } else {
                        F_H = "0";
                    }

                    if (obj.has("FL")) {
                        F_L = obj.getString("FL");
                        if (F_L != null && F_L.length() >= 1 && !F_L.equals("null")) {
                            F_L = Tooles.deleteRMBZero(F_L);
                        } else {
                            F_L = "";
                        }
                    } else {
                        F_L = "0";
                    }
                    if (obj.has("f-Unit")) {
                        LoopUnit = obj.getString("f-Unit");
                    }
                    if (obj.has("f-alarmInfo")) {
                        Alarm_msg = obj.getString("f-alarmInfo");
                    }
                    RealLoopData data = new RealLoopData();
                    data.setMac(mac);
                    data.setAlarmLower(F_L);
                    data.setAlarmUpper(F_H);
                    data.setUnit(LoopUnit);
                    data.setDataCategory(Alarm_msg);
                    // The unit decides the kind: exactly "m" gives loop type 18 with the level
                    // label; any other unit, such as "MPa" or an empty one, gives type 17 with the
                    // pressure label.
                    if (LoopUnit.equals("m")) {
                        data.setLoopType(18);
                        data.setLoopName("液位");
                    } else {
                        data.setLoopType(17);
                        data.setLoopName("压力");
                    }
                    data.setDetectValue(F_v);
                    datas.add(data);
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * 解析温湿度通道数据(MODEL=14时只解析tem)
     *
     * @param StrMode
     * @param strJson
     */
    public static void analyticalFindAndNode(int StrMode, String strJson, List<RealLoopData> datas) {
        // Reads the temperature and, unless mode is 14, the humidity triple from the data object
        // into one entry in the cleared list.
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                datas.clear();
                JSONObject dataObj = new JSONObject(strJson);
                JSONObject obj = dataObj.getJSONObject("data");
                if (obj != null && obj.length() > 0) {
                    // tem must be an array; if it is missing, getJSONArray throws and the list
                    // stays empty.
                    JSONArray jsonArray = obj.getJSONArray("tem");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        String T_v = "";
                        String T_H = "";
                        String T_L = "";
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Array slots are positional: 0 is the reading, 1 the high limit, 2
                            // the low limit, and extra slots are ignored. An empty slot becomes ""
                            // and skips Tooles.deleteRMBZero.
                            String strdata = jsonArray.getString(i);
                            if (strdata != null && strdata.length() > 0) {
                                strdata = Tooles.deleteRMBZero(strdata);
                            } else {
                                strdata = "";
                            }
                            if (i == 0) {//温度
                                T_v = strdata;
                            } else if (i == 1) {//阈值高
                                T_H = strdata;
                            } else if (i == 2) {//阈值低
                                T_L = strdata;
                            }
                        }

                        // Mode 14 produces a temperature-only entry with loop type 49; every other
                        // mode produces type 47 and also tries to attach humidity.
                        if (StrMode == 14) {
                            RealLoopData data = new RealLoopData();
                            data.setDataCategory("0");
                            data.setLoopType(49);
                            data.setAlarmValue(0);
                            data.setAlarmUpper(T_H);
                            data.setAlarmLower(T_L);
                            data.setDetectValue(T_v);
                            datas.add(data);
                        } else {
                            RealLoopData data = new RealLoopData();
                            data.setDataCategory("0");
                            data.setLoopType(47);
                            data.setAlarmValue(0);
                            data.setAlarmUpper(T_H);
                            data.setAlarmLower(T_L);
                            data.setDetectValue(T_v);
                            // hum is fetched before the entry is added, so a missing hum key
                            // throws and the list ends empty. An empty hum array still adds the
                            // entry, just without humidity fields.
                            JSONArray jsonArray2 = obj.getJSONArray("hum");
                            if (jsonArray2 != null && jsonArray2.length() > 0) {
                                String H_v = "";
                                String H_H = "";
                                String H_L = "";
                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    String strdata = jsonArray2.getString(j);
                                    if (strdata != null && strdata.length() > 0) {
                                        strdata = Tooles.deleteRMBZero(strdata);
                                    } else {
                                        strdata = "";
                                    }
                                    if (j == 0) {//湿度
                                        H_v = strdata;
                                    } else if (j == 1) {//阈值高
                                        H_H = strdata;
                                    } else if (j == 2) {//阈值低
                                        H_L = strdata;
                                    }
                                }
                                data.setHumUpper(H_H);
                                data.setHumLower(H_L);
                                data.setHumValue(H_v);
                            }
                            datas.add(data);
                        }
                    }
                }

            } catch (Exception e) {

            }
        }
    }


    /**
     * 解析剩余电量/浓度数据
     *
     * @param strJson
     */
    public static void analyticalForsafe(String strJson, List<RealLoopData> datas) {
        // Produces one battery-level or gas-concentration entry per element of the data array,
        // after clearing the caller's list.
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                datas.clear();
                JSONObject dataObj = new JSONObject(strJson);
                if (dataObj.length() > 0) {
                    // The text is parsed again to fetch data as an array; a non-array data value
                    // throws and leaves the list empty.
                    JSONArray jsonArray = new JSONObject(strJson).getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            String Mac = "";
                            String Tem = "0";
                            String LoopType = "0";
                            String alarmFlag = "false";
                            String alarmName = "";
                            if (obj.has("mac")) {
                                Mac = obj.getString("mac");
                            }

                            if (obj.has("msgType")) {
                                LoopType = obj.getString("msgType");
                            }
                            // msgType picks which key of the re-parsed others object supplies the
                            // reading: "BatVol" reads Level, any other type reads Concn. alarmFlag
                            // and alarmName come from the same object.
                            if (obj.has("others")) {
                                String others = obj.getString("others");
                                JSONObject obj_Data = new JSONObject(others);

                                if (LoopType.equals("BatVol")) {
                                    if (obj_Data.has("Level")) {
                                        Tem = obj_Data.getString("Level");
                                    }
                                } else {
                                    if (obj_Data.has("Concn")) {
                                        Tem = obj_Data.getString("Concn");
                                    }
                                }
                                if (obj_Data.has("alarmFlag")) {
                                    alarmFlag = obj_Data.getString("alarmFlag");
                                }

                                if (obj_Data.has("alarmName")) {
                                    alarmName = obj_Data.getString("alarmName");
                                }
                            }
                            RealLoopData data = new RealLoopData();
                            data.setMac(Mac);
                            data.setDataCategory(alarmName);
                            // The label checks a different value than the reading does: only
                            // "GasConcn" gives loop type 42 with the concentration label, and
                            // every other msgType, "BatVol" included, gives type 40 with the
                            // battery label. Both use the percent unit.
                            if (LoopType.equals("GasConcn")) {
                                data.setLoopType(42);
                                data.setLoopName("浓度");
                                data.setUnit("%");
                            } else {
                                data.setLoopType(40);
                                data.setLoopName("剩余电量");
                                data.setUnit("%");
                            }
                            // alarmFlag is compared as text, so only "true" sets alarm value 1; a
                            // missing flag or any other text gives 0.
                            if (alarmFlag.equals("true")) {
                                data.setAlarmValue(1);
                            } else {
                                data.setAlarmValue(0);
                            }
                            data.setDetectValue(Tem);
                            datas.add(data);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 查询Zac解析(MODEL=10解析电压,其余解析浓度)
     *
     * @param StrMode
     * @param strJson
     */
    public static void analyticalFindZac(int StrMode, String strJson, List<RealLoopData> datas) {
        // Always yields two entries in the cleared list: signal strength first, then voltage in
        // mode 10 or concentration in any other mode.
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                datas.clear();
                JSONObject dataObj = new JSONObject(strJson);
                JSONObject obj = dataObj.getJSONObject("data");
                if (obj != null && obj.length() > 0) {
                    String Mac = "";
                    String signal = "0";
                    String voltage = "0";
                    String concentration = "0";
                    if (obj.has("mac")) {
                        Mac = obj.getString("mac");
                    }

                    // signal, voltage and concentration come from the re-parsed others object and
                    // default to "0". A missing others key keeps every default, but others that is
                    // not object text throws before any entry is added.
                    if (obj.has("others")) {
                        String others = obj.getString("others");
                        JSONObject oObj = new JSONObject(others);
                        if (oObj.has("signal")) {
                            signal = oObj.getString("signal");
                        }
                        if (oObj.has("voltage")) {
                            voltage = oObj.getString("voltage");
                        }
                        if (oObj.has("concentration")) {
                            concentration = oObj.getString("concentration");
                        }
                    }

                    //信号强度
                    RealLoopData data_single = new RealLoopData();
                    // The signal entry uses loop type 45 and the percent unit and is added before
                    // the mode check, so it sits at index 0 in both cases.
                    data_single.setMac(Mac);
                    data_single.setDataCategory("0");
                    data_single.setLoopType(45);
                    data_single.setLoopName("信号强度");
                    data_single.setAlarmValue(0);
                    data_single.setDetectValue(signal);
                    data_single.setUnit("%");
                    datas.add(data_single);

                    // Mode 10 adds voltage with type 46 and unit V; any other mode adds
                    // concentration with type 42 and unit percent, just like analyticalForsafe's
                    // gas entry.
                    if (StrMode == 10) {
                        RealLoopData data = new RealLoopData();
                        data.setMac(Mac);
                        data.setDataCategory("0");
                        data.setLoopType(46);
                        data.setLoopName("电压");
                        data.setAlarmValue(0);
                        data.setDetectValue(voltage);
                        data.setUnit("V");
                        datas.add(data);
                    } else {
                        RealLoopData data = new RealLoopData();
                        data.setMac(Mac);
                        data.setDataCategory("0");
                        data.setLoopType(42);
                        data.setLoopName("浓度");
                        data.setAlarmValue(0);
                        data.setDetectValue(concentration);
                        data.setUnit("%");
                        datas.add(data);
                    }
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * 查询智能电表
     *
     * @param strJson
     */
    public static void analyticalChtqdqMeter(String strJson, List<RealLoopData> datas) {
        // Maps each element of the data array to a meter entry, using the element's own type
        // number as the loop type.
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                datas.clear();
                JSONObject dataObj = new JSONObject(strJson);
                // getJSONArray throws when data is missing or not an array; the list has already
                // been cleared, so it comes back empty.
                JSONArray array = dataObj.getJSONArray("data");
                if (array != null && array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        // A missing type stays 0 and a missing value stays "", but the entry is
                        // still added, so the list length always matches the array length when
                        // parsing succeeds.
                        int type = 0;
                        String value = "";
                        if (obj.has("type")) {
                            type = obj.getInt("type");
                        }
                        if (obj.has("value")) {
                            value = obj.getString("value");
                        }
                        RealLoopData data = new RealLoopData();
                        data.setDataCategory("0");
                        data.setLoopType(type);
                        data.setLoopName("智能电表");
                        data.setAlarmValue(0);
                        // Type 22 gets the currency unit; every other type, including the default
                        // 0, is labelled KWh.
                        if (type == 22) {//电价
                            data.setUnit("元");
                        } else {
                            data.setUnit("KWh");
                        }
                        data.setDetectValue(value);
                        datas.add(data);
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * 解析普通探测器历史数据
     *
     * @param strJson
     * @return
     */
    public static CurveDqhzData analyticalNorChannelHistory(String strJson, int mode) {
        // Turns a history response into a CurveDqhzData holding the x-axis labels and one
        // CurveData series per remaining key. Null is returned for empty input, a missing or empty
        // data value, and any parse error.
        if (strJson == null || strJson.length() <= 0) {
            return null;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                JSONObject strJsonObj = new JSONObject(strJson);
                if (strJsonObj.length() > 0) {
                    String data = "";
                    if (strJsonObj.has("data")) {
                        data = strJsonObj.getString("data");
                    }
                    if (data != null && data.length() > 0) {
                        String typeName = "";
                        String type = "";
                        // The mode picks the series prefix and the chart title; modes not listed
                        // (for example 3) leave both empty, so series are named by their key
                        // alone.
                        switch (mode) {
                            case 1:
                                type = "电压回路";
                                typeName = "电压";
                                break;
                            case 2:
                                type = "漏电回路";
                                typeName = "漏电";
                                break;
                            case 4:
                                type = "温度回路";
                                typeName = "温度";
                                break;
                            case 8:
                                type = "电流回路";
                                typeName = "电流";
                                break;
                            case 17:
                                type = typeName = "压力";
                                break;
                            case 18:
                                type = typeName = "液位";
                                break;

                        }
                        List<CurveData> listCurve = new ArrayList<>();
                        JSONObject obj = new JSONObject(data);
                        String[] times = null;
                        // Every key of the data object except xAxis becomes a series, and series
                        // follow the key order the JSON library yields. The xAxis value becomes
                        // the time labels via Tooles.StringToArray.
                        for (Iterator<String> iterator = obj.keys(); iterator.hasNext(); ) {
                            String key = iterator.next();
                            String value = obj.getString(key);
                            if (key.equals("xAxis")) {
                                times = Tooles.StringToArray(value);
                            } else {
                                String[] values = Tooles.StringToArray(value);
                                // Modes 17 and 18 name every series with the bare type, so several
                                // keys give several series with the same name. Other modes append
                                // the key: mode 8 with keys "A" and "B" gives series named with
                                // the current-loop prefix plus "A" and plus "B".
                                if (mode == 17 || mode == 18) {
                                    CurveData curveData = new CurveData(type, values);
                                    listCurve.add(curveData);
                                } else {
                                    CurveData curveData = new CurveData(type + key, values);
                                    listCurve.add(curveData);
                                }

                            }
                        }
                        // times stays null when the data object has no xAxis key, and the result
                        // is still returned with that null.
                        CurveDqhzData curveDqhzData = new CurveDqhzData(typeName, listCurve, times);
                        return curveDqhzData;
                    }
                }
            } catch (Exception e) {

            }
        }

        return null;
    }

    /**
     * 根据项目编码查询解析对应的报警信息
     *
     * @param strJson
     * @param projectCode
     * @return
     */
    public static NewAlarmData analyticalAlarmByProjectCode(String strJson, String projectCode) {
        // Builds one alarm record from the data object, adding contact details from its nested
        // others text, and tags it with the caller's projectCode.
        if (strJson == null || strJson.length() <= 0) {
            return null;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                JSONObject strJsonObj = new JSONObject(strJson);
                if (strJsonObj.length() > 0 && strJsonObj.has("data")) {
                    String data = strJsonObj.getString("data");
                    JSONObject obj = new JSONObject(data);
                    String address = "";
                    String linkman = "";
                    String linkmanTel = "";
                    // others is required in practice: a missing key gives the empty string, new
                    // JSONObject("") throws, and the method returns null.
                    String others = obj.has("others") ? obj.getString("others") : "";
                    JSONObject objZt = new JSONObject(others);
                    if (objZt.has("address")) {
                        address = objZt.getString("address");
                    }
                    if (objZt.has("linkman")) {
                        linkman = objZt.getString("linkman");
                    }
                    if (objZt.has("linkmanTel")) {
                        linkmanTel = objZt.getString("linkmanTel");
                    }
                    // The channel title comes from the node key, not a key named after the loop.
                    String bokData_mac = obj.has("mac") ? obj.getString("mac") : "";
                    String bokData_projectName = obj.has("projectName") ? obj.getString("projectName") : "";
                    String bokData_loopName = obj.has("node") ? obj.getString("node") : "";
                    String bokData_info = obj.has("info") ? obj.getString("info") : "";
                    NewAlarmData newAlarmData = new NewAlarmData();
                    newAlarmData.setAddress(address);
                    newAlarmData.setProjectName(bokData_projectName);
                    newAlarmData.setInfo(bokData_info);
                    newAlarmData.setMac(bokData_mac);
                    newAlarmData.setLinkman(linkman);
                    newAlarmData.setLinkmanTel(linkmanTel);
                    newAlarmData.setChannelTitle(bokData_loopName);
                    // projectCode is stored as given by the caller and is never compared with
                    // anything in the response.
                    newAlarmData.setProjectCode(projectCode);
                    return newAlarmData;
                }
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 解析对比列表
     *
     * @param strJson
     * @param datas
     */
    public static void analyticalCompareList(String strJson, List<CompareData> datas) {
        // Appends one CompareData per element of the datas array; the list is not cleared first,
        // so calling twice with the same list duplicates entries.
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        try {
            // There is no substring pre-check here; a response without a datas array throws and
            // the list is left as it was.
            JSONObject object = new JSONObject(strJson);
            JSONArray jsonArray = object.getJSONArray("datas");
            if (jsonArray != null && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    String id = "";
                    // id may arrive as text or as a number; a number is read with getInt, so 7
                    // becomes "7". Any other JSON type leaves id empty.
                    if (obj.has("id") && obj.get("id") != null) {
                        if (obj.get("id") instanceof String) {
                            id = obj.getString("id");
                        } else if (obj.get("id") instanceof Number) {
                            id = obj.getInt("id") + "";
                        }

                    }
                    String configName = obj.has("configName") ? obj.getString("configName") : "";
                    String cpType = obj.has("cpType") ? obj.getString("cpType") : "";
                    String cpia = obj.has("cpia") ? obj.getString("cpia") : "";
                    String cpib = obj.has("cpib") ? obj.getString("cpib") : "";
                    String threshold = "";
                    if (obj.has("threshold") && obj.get("threshold") != null) {
                        if (obj.get("threshold") instanceof String) {
                            threshold = obj.getString("threshold");
                        } else if (obj.get("threshold") instanceof Number) {
                            threshold = obj.getDouble("threshold") + "";
                        }
                        // A numeric threshold becomes double text, and a fraction of exactly "0"
                        // is dropped: 12 becomes "12.0" and then "12". "3.50" splits into "3" and
                        // "50" and stays "3.50", and "5" has no dot and stays "5".
                        if (threshold.split("\\.").length == 2) {
                            String kk = threshold.split("\\.")[threshold.split("\\.").length - 1];
                            if (kk.toString().length() == 1 && kk.toString().equals("0")) {
                                threshold = threshold.split("\\.")[0];
                            }
                        }
                    }
                    // status defaults to 1. Text that Tooles.isInteger rejects keeps that default,
                    // while a numeric status is taken with getInt.
                    int mstatus = 1;
                    if (obj.has("status") && obj.get("status") != null) {
                        if (obj.get("status") instanceof String) {
                            String status = obj.getString("status");
                            if (status != null && Tooles.isInteger(status)) {
                                mstatus = Integer.parseInt(status);
                            }
                        } else if (obj.get("status") instanceof Number) {
                            mstatus = obj.getInt("status");
                        }

                    }
                    String effectDate = obj.has("effectDate") ? obj.getString("effectDate") : "";
                    String invalidDate = obj.has("invalidDate") ? obj.getString("invalidDate") : "";
                    String locationA = "";
                    String locationB = "";
                    String title = "";
                    if (obj.has("others")) {
                        // Here others must be a real JSON object; a text value makes getJSONObject
                        // throw, which ends the whole loop and leaves earlier elements in the
                        // list.
                        JSONObject objOther = obj.getJSONObject("others");
                        if (objOther.has("locationA")) {
                            locationA = objOther.getString("locationA");
                        }
                        if (objOther.has("locationB")) {
                            locationB = objOther.getString("locationB");
                        }
                        if (objOther.has("title")) {
                            title = objOther.getString("title");
                        }
                    }
                    CompareData compareData = new CompareData();
                    compareData.setId(id);
                    compareData.setCpType(cpType);
                    compareData.setConfigName(configName);
                    compareData.setDevice1(cpia);
                    compareData.setDevice2(cpib);
                    compareData.setName1(locationA);
                    compareData.setName2(locationB);
                    compareData.setTitle(title);
                    compareData.setThreshold(threshold);
                    compareData.setStatus(mstatus);
                    compareData.setEffectDate(effectDate);
                    compareData.setInvalidDate(invalidDate);
                    datas.add(compareData);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a SceneData with its devices and timers. The first try block covers only the scene
     * header, and if it fails the method returns null.
     */
    public static SceneData analyticalSceneInfo(String strJson) {
        L.i("解析小区场景详情数据===>" + strJson);
        if (strJson == null || strJson.length() <= 0) {
            return null;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            JSONObject obj;
            List<DeviceData> deviceDataList;
            String sceneId;
            String sceneName;
            SceneData sceneData;
            try {
                // data must be an object. If it is missing or not an object, the header block
                // fails and null is returned before any device is read.
                JSONObject jsonObject = new JSONObject(strJson);
                obj = jsonObject.getJSONObject("data");
                deviceDataList = new ArrayList<>();
                sceneId = obj.has("sceneId") ? obj.getString("sceneId") : "";
                sceneName = obj.has("sceneName") ? obj.getString("sceneName") : "";
                sceneData = new SceneData();
            } catch (Exception e) {
                return null;
            }
            // 设备和定时解析出错时仍返回已解析的部分
            try {
                sceneData.setSceneId(sceneId);
                sceneData.setSceneName(sceneName);
                if (obj.has("devices")) {
                    // devices is read only when it really is an array; any other JSON type is
                    // skipped quietly and the scene has no device list.
                    if (obj.get("devices") instanceof JSONArray) {
                        JSONArray mArray = obj.getJSONArray("devices");
                        if (mArray != null && mArray.length() > 0) {
                            for (int i = 0; i < mArray.length(); i++) {
                                JSONObject obj_data_one = mArray.getJSONObject(i);
                                String Build = obj_data_one.has("build") ? obj_data_one.getString("build") : "";//楼栋
                                String Unit = obj_data_one.has("unit") ? obj_data_one.getString("unit") : "";//单元
                                String Room = obj_data_one.has("room") ? obj_data_one.getString("room") : "";//房间
                                String name = obj_data_one.has("name") ? obj_data_one.getString("name") : "";//机主
                                String phone = obj_data_one.has("phone") ? obj_data_one.getString("phone") : "";//手机号
                                String mac = obj_data_one.has("mac") ? obj_data_one.getString("mac") : "";
                                DeviceData deviceData = new DeviceData();
                                deviceData.setBuild(Build);
                                deviceData.setUnit(Unit);
                                deviceData.setRoom(Room);
                                deviceData.setMac(mac);
                                deviceData.setName(name);
                                deviceData.setPhone(phone);
                                // The device joins the shared list before its addrs are parsed, so
                                // a device whose addresses fail halfway is still in the list.
                                deviceDataList.add(deviceData);
                                List<DeviceData.Addrs> addrsList = new ArrayList<>();
                                if (obj_data_one.has("addrs")) {
                                    if (obj_data_one.get("addrs") instanceof JSONArray) {
                                        JSONArray addrsArray = obj_data_one.getJSONArray("addrs");
                                        for (int j = 0; j < addrsArray.length(); j++) {
                                            JSONObject oAddrs = addrsArray.getJSONObject(j);
                                            int addr = 0;
                                            // A non-integer addr is caught here and becomes 0, so
                                            // one bad address does not abort the device.
                                            try {
                                                addr = oAddrs.has("addr") ? oAddrs.getInt("addr") : 0;
                                            } catch (Exception e) {

                                            }
                                            String addrTitle = oAddrs.has("title") ? oAddrs.getString("title") : "";
                                            // enableNetCtrl and oc default to true when absent;
                                            // getBoolean throws on a value it cannot read as a
                                            // boolean, ending the device loop.
                                            boolean enablenetctrl = oAddrs.has("enableNetCtrl") ? oAddrs.getBoolean("enableNetCtrl") : true;
                                            boolean oc = oAddrs.has("oc") ? oAddrs.getBoolean("oc") : true;
                                            ChannelData channelData = new ChannelData();
                                            channelData.setBuild(Build);
                                            channelData.setUnit(Unit);
                                            channelData.setRoom(Room);
                                            channelData.setMac(mac);
                                            channelData.setAddr(addr);
                                            channelData.setName(addrTitle);
                                            channelData.setOc(oc);
                                            channelData.setEnablenetctrl(enablenetctrl);
                                            // setData is called once per address with a
                                            // ChannelData that copies the device's build, unit,
                                            // room and mac plus the address fields.
                                            deviceData.setData(channelData);
                                            DeviceData.Addrs addrs = new DeviceData.Addrs();
                                            addrs.setAddr(addr);
                                            addrs.setTitle(addrTitle);
                                            addrs.setEnableNetCtrl(enablenetctrl);
                                            addrs.setOc(oc);
                                            addrsList.add(addrs);
                                        }
                                        deviceData.setAddrs(addrsList);
                                    }
                                }
                                // Both setters run on every device iteration. The list setter gets
                                // the same growing list each time, and setDeviceData receives each
                                // device in turn.
                                sceneData.setDeviceDataList(deviceDataList);
                                sceneData.setDeviceData(deviceData);
                            }
                        }
                    }
                }
                if (obj.has("timers")) {
                    if (obj.get("timers") instanceof JSONArray) {
                        JSONArray mArray = obj.getJSONArray("timers");
                        if (mArray != null && mArray.length() > 0) {
                            for (int i = 0; i < mArray.length(); i++) {
                                // Timers need not be an array: any other JSON type is skipped the
                                // same way as devices.
                                JSONObject obj_data_one = mArray.getJSONObject(i);
                                String timeId = obj_data_one.has("timeId") ? obj_data_one.getString("timeId") : "";
                                String timerId = obj_data_one.has("timerId") ? obj_data_one.getString("timerId") : "";
                                String status = obj_data_one.has("status") ? obj_data_one.getString("status") : "";
                                String time = obj_data_one.has("time") ? obj_data_one.getString("time") : "";
                                String weekday = obj_data_one.has("weekday") ? obj_data_one.getString("weekday") : "";
                                TimeData timeData = new TimeData();
                                timeData.setTimeId(timeId);
                                timeData.setTimerId(timerId);
                                timeData.setTime(time);
                                timeData.setWeekday(weekday);
                                timeData.setStatus(status);
                                // setTimeData is called once per timer with a new TimeData.
                                sceneData.setTimeData(timeData);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Reached whether or not the device and timer block threw, so a late failure still
            // returns the header and whatever was already set.
            return sceneData;
        }
        return null;
    }

    /**
     * Appends one SyncTimeList per datas element without clearing the list; a null list or empty
     * text returns at once.
     */
    public static void analyticalSyncTimingList(String strJson, List<SyncTimeList> datas) {
        if (datas == null) {
            return;
        }
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        // The pre-check looks for "datas": with a trailing s, unlike the data key most other
        // parsers use.
        if (strJson.indexOf("\"datas\":") != -1) {
            try {
                JSONObject strJsonObj = new JSONObject(strJson);
                JSONArray jsonArray = strJsonObj.getJSONArray("datas");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        int id = object.has("id") ? object.getInt("id") : 0;
                        String sceneId = object.has("sceneId") ? object.getString("sceneId") : "";
                        // The empty branch keeps good values. An empty value or the literal text
                        // "null" is replaced by "", and the same pattern repeats below for addrs,
                        // hashValue, time and weekday.
                        if (sceneId != null && !sceneId.equals("null") && sceneId.length() >= 1) {
                        } else {
                            sceneId = "";
                        }
                        int resId = object.has("resId") ? object.getInt("resId") : 0;
                        int deleteReady = object.has("deleteReady") ? object.getInt("deleteReady") : 0;
                        int pushStatus = object.has("pushStatus") ? object.getInt("pushStatus") : 0;
                        String pushTime = object.has("pushTime") ? object.getString("pushTime") : "";
                        int status = object.has("status") ? object.getInt("status") : 0;
                        // timerAutoid defaults to "0" rather than "", unlike the other text
                        // fields.
                        String timerAutoid = object.has("timerAutoid") ? object.getString("timerAutoid") : "0";
                        int timerDiffStatus = object.has("timerDiffStatus") ? object.getInt("timerDiffStatus") : 0;
                        String addrs = object.has("addrs") ? object.getString("addrs") : "";
                        if (addrs != null && !addrs.equals("null") && addrs.length() >= 1) {
                        } else {
                            addrs = "";
                        }
                        String hashValue = object.has("hashValue") ? object.getString("hashValue") : "";
                        if (hashValue != null && !hashValue.equals("null") && hashValue.length() >= 1) {
                        } else {
                            hashValue = "";
                        }

                        String mac = object.has("mac") ? object.getString("mac") : "";
                        String time = object.has("time") ? object.getString("time") : "";
                        if (time != null && !time.equals("null") && time.length() >= 1) {
                        } else {
                            time = "";
                        }
                        String weekday = object.has("weekday") ? object.getString("weekday") : "";
                        if (weekday != null && !weekday.equals("null") && weekday.length() >= 1) {
                        } else {
                            weekday = "";
                        }
                        String strTitles = "";
                        String name = "";
                        String address = "";
                        if (object.has("others")) {
                            // others must be an object here; if it is not, getJSONObject throws
                            // and the loop stops, keeping the entries already appended.
                            JSONObject obj = object.getJSONObject("others");
                            strTitles = obj.has("titles") ? obj.getString("titles") : "";
                            address = obj.has("address") ? obj.getString("address") : "";
                            name = obj.has("name") ? obj.getString("name") : "";
                        }
                        SyncTimeList timeList = new SyncTimeList();
                        timeList.setId(id);
                        timeList.setDeleteReady(deleteReady);
                        timeList.setResId(resId);
                        timeList.setSceneId(sceneId);
                        timeList.setAddrs(addrs);
                        timeList.setPushStatus(pushStatus);
                        timeList.setPushTime(pushTime);
                        timeList.setHashValue(hashValue);
                        timeList.setMac(mac);
                        timeList.setTitles(strTitles);
                        timeList.setName(name);
                        timeList.setStatus(status);
                        timeList.setTime(time);
                        timeList.setAddress(address);
                        timeList.setTimerAutoid(timerAutoid);
                        timeList.setTimerDiffStatus(timerDiffStatus);
                        timeList.setWeekday(weekday);
                        // Every parsed item starts unselected.
                        timeList.setChoose(false);
                        datas.add(timeList);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Collects one "mac：error" line per failing device into a single message. The empty string
     * means success or nothing to report.
     */
    public static String analyticalSyncTimer(String strJson) {
        String msg = "";
        if (strJson == null || strJson.length() <= 0) {
            return msg;
        }
        if (strJson.indexOf("\"code\":") != -1) {
            try {
                JSONObject object = new JSONObject(strJson);
                String data = object.has("data") ? object.getString("data") : "";
                // A code of "0" returns the empty message without reading data. A missing code
                // throws and also yields the empty message.
                String code = object.getString("code");
                if (!code.equals("0")) {
                    // For a non-zero code, data must be array text; if it is not, the parse throws
                    // and the message built so far is returned, which here is still empty.
                    JSONArray jsonArray = new JSONArray(data);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String mac = jsonObject.getString("mac");
                            String errorMsg = jsonObject.getString("errorMsg");
                            // An errorMsg of "0" counts as success and is skipped.
                            if (!errorMsg.equals("0")) {
                                // The duplicate check is a substring search over the whole message
                                // built so far. For entries A1 busy, B2 "0" and A1 retry, the
                                // result is "A1：busy", because B2 is skipped and the second A1 is
                                // already present.
                                if (msg.indexOf(mac) == -1) {
                                    if (msg.length() < 1) {
                                        msg = mac + "：" + errorMsg;
                                    } else {
                                        // Later lines are joined with CRLF; the first line has no
                                        // leading separator.
                                        msg = msg + "\r\n" + mac + "：" + errorMsg;
                                    }
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return msg;
    }

    /**
     * Appends one TimingList per datas element; the list is not cleared and a null list returns
     * immediately.
     */
    public static void analyticalTimingList(String strJson, List<TimingList> datas) {
        if (datas == null) {
            return;
        }
        if (strJson == null || strJson.length() <= 0) {
            return;
        }
        if (strJson.indexOf("\"datas\":") != -1) {
            try {
                JSONObject strJsonObj = new JSONObject(strJson);
                JSONArray jsonArray = strJsonObj.getJSONArray("datas");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        int id = object.has("id") ? object.getInt("id") : 0;
                        // autoId is read as a long, while id and resId are read with getInt.
                        long autoId = object.has("autoId") ? object.getLong("autoId") : 0;
                        int resId = object.has("resId") ? object.getInt("resId") : 0;
                        // The channel addresses come from the channelAddrs key here, while
                        // analyticalSyncTimingList reads addrs.
                        String addrs = object.has("channelAddrs") ? object.getString("channelAddrs") : "";
                        if (addrs != null && !addrs.equals("null") && addrs.length() >= 1) {
                        } else {
                            addrs = "";
                        }
                        String mac = object.has("mac") ? object.getString("mac") : "";
                        String status = object.has("status") ? object.getString("status") : "";
                        if (status != null && !status.equals("null") && status.length() >= 1) {
                        } else {
                            status = "";
                        }
                        String time = object.has("time") ? object.getString("time") : "";
                        if (time != null && !time.equals("null") && time.length() >= 1) {
                        } else {
                            time = "";
                        }
                        String weekday = object.has("weekday") ? object.getString("weekday") : "";
                        if (weekday != null && !weekday.equals("null") && weekday.length() >= 1) {
                        } else {
                            weekday = "";
                        }
                        int type = object.has("type") ? object.getInt("type") : 0;

                        String monitorTime = "";
                        if (object.has("monitorTime")) {
                            monitorTime = object.getString("monitorTime");
                        }
                        String strTitles = "";
                        String name = "";
                        String address = "";
                        if (object.has("others")) {
                            JSONObject obj = object.getJSONObject("others");
                            strTitles = obj.has("titles") ? obj.getString("titles") : "";
                            address = obj.has("address") ? obj.getString("address") : "";
                            name = obj.has("name") ? obj.getString("name") : "";
                            // Only name in others gets the "null" and empty normalisation; titles
                            // and address are stored as read.
                            if (name != null && !name.equals("null") && name.length() >= 1) {
                            } else {
                                name = "";
                            }
                        }
                        TimingList sceneList = new TimingList();
                        sceneList.setId(id);
                        sceneList.setAutoId(autoId);
                        sceneList.setResId(resId);
                        sceneList.setAddress(address);
                        sceneList.setChannelAddrs(addrs);
                        sceneList.setMac(mac);
                        sceneList.setTitles(strTitles);
                        sceneList.setStatus(status);
                        sceneList.setTime(time);
                        sceneList.setWeekday(weekday);
                        sceneList.setName(name);
                        sceneList.setType(type);
                        // Every parsed item starts unselected.
                        sceneList.setChoose(false);
                        datas.add(sceneList);
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Always returns a TimingList, never null. Because every setter runs only after all fields are
     * read, any parse failure returns an object left wholly at its defaults.
     */
    public static TimingList analyticalTimingFindById(String strJson) {
        TimingList sceneList = new TimingList();
        if (strJson == null || strJson.length() <= 0) {
            return sceneList;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                JSONObject strJsonObj = new JSONObject(strJson);
                // data must be a single object here, not the datas array that analyticalTimingList
                // reads.
                JSONObject object = strJsonObj.getJSONObject("data");
                int id = object.has("id") ? object.getInt("id") : 0;
                long autoId = object.has("autoId") ? object.getLong("autoId") : 0;
                int resId = object.has("resId") ? object.getInt("resId") : 0;
                String addrs = object.has("channelAddrs") ? object.getString("channelAddrs") : "";
                if (addrs != null && !addrs.equals("null") && addrs.length() >= 1) {
                } else {
                    addrs = "";
                }
                String mac = object.has("mac") ? object.getString("mac") : "";
                String status = object.has("status") ? object.getString("status") : "";
                if (status != null && !status.equals("null") && status.length() >= 1) {
                } else {
                    status = "";
                }
                String time = object.has("time") ? object.getString("time") : "";
                if (time != null && !time.equals("null") && time.length() >= 1) {
                } else {
                    time = "";
                }
                String weekday = object.has("weekday") ? object.getString("weekday") : "";
                if (weekday != null && !weekday.equals("null") && weekday.length() >= 1) {
                } else {
                    weekday = "";
                }
                int type = object.has("type") ? object.getInt("type") : 0;
                String monitorTime = "";
                if (object.has("monitorTime")) {
                    monitorTime = object.getString("monitorTime");
                }

                String strTitles = "";
                String name = "";
                String address = "";
                if (object.has("others")) {
                    JSONObject obj = object.getJSONObject("others");
                    strTitles = obj.has("titles") ? obj.getString("titles") : "";
                    address = obj.has("address") ? obj.getString("address") : "";
                    name = obj.has("name") ? obj.getString("name") : "";
                    if (name != null && !name.equals("null") && name.length() >= 1) {
                    } else {
                        name = "";
                    }
                }

                sceneList.setId(id);
                sceneList.setAutoId(autoId);
                sceneList.setResId(resId);
                sceneList.setAddress(address);
                sceneList.setChannelAddrs(addrs);
                sceneList.setMac(mac);
                sceneList.setTitles(strTitles);
                sceneList.setStatus(status);
                sceneList.setTime(time);
                sceneList.setWeekday(weekday);
                sceneList.setName(name);
                sceneList.setType(type);
                sceneList.setChoose(false);
            } catch (Exception e) {

            }
        }
        return sceneList;
    }

    public static String analyticalResponseList(String strJson) {
        String msg = "";
        if (strJson == null || strJson.length() <= 0) {
            return msg;
        }
        if (strJson.indexOf("\"code\":") != -1) {
            try {
                JSONObject object = new JSONObject(strJson);
                String data = object.has("data") ? object.getString("data") : "";
                String code = object.getString("code");
                if (!code.equals("0")) {
                    JSONArray jsonArray = new JSONArray(data);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String mac = jsonObject.getString("mac");
                            String errorMsg = jsonObject.getString("errorMsg");
                            if (!errorMsg.equals("0")) {
                                if (msg.indexOf(mac) == -1) {
                                    if (msg.length() < 1) {
                                        msg = mac + "：" + errorMsg;
                                    } else {
                                        msg = msg + "\r\n" + mac + "：" + errorMsg;
                                    }
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return msg;
    }

    /**
     * 解析场景具体预案详情
     *
     * @param strJson
     * @return
     */
    public static CbSceneDetail analyticalCbSceneDetail(String strJson) {
        // Always returns a CbSceneDetail. Conditions, actions and scene are set in that order, so
        // a failure keeps the sections already stored and skips the rest.
        CbSceneDetail cbSceneDetail = new CbSceneDetail();
        if (strJson == null || strJson.length() <= 0) {
            return cbSceneDetail;
        }
        if (strJson.indexOf("\"data\":") != -1) {
            try {
                List<CbSceneDetail.Condition> conditions = new ArrayList<>();
                List<CbSceneDetail.Action> actions = new ArrayList<>();
                CbSceneDetail.Scene scene = new CbSceneDetail.Scene();
                // The two maps group the conditions and actions by device mac; an item without a
                // mac is grouped under the empty-string key.
                HashMap<String, List<CbSceneDetail.Condition>> mConditions = new HashMap<>();//按mac分组的触发条件
                HashMap<String, List<CbSceneDetail.Action>> mActions = new HashMap<>();//按mac分组的执行动作

                JSONObject object1 = new JSONObject(strJson);
                String strdata = "";
                if (object1.has("data")) {
                    strdata = object1.getString("data");
                }
                // data is re-parsed from its text. A missing data key gives "", which throws here,
                // and the method returns the empty detail.
                JSONObject object = new JSONObject(strdata);
                //解析触发条件
                JSONArray jsonArray = object.getJSONArray("conditions");
                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject obj = jsonArray.getJSONObject(j);
                        long id = obj.has("id") ? obj.getLong("id") : 0;//id
                        long resId = obj.has("resId") ? obj.getLong("resId") : 0;//resId
                        long sceneId = obj.has("sceneId") ? obj.getLong("sceneId") : 0;//预案id
                        String addres = "";
                        if (obj.has("addrs")) {
                            addres = obj.getString("addrs");
                        }
                        // A present but empty addrs stays ""; unlike the timing parsers, the
                        // literal text "null" is kept here.
                        if (addres != null && addres.length() >= 1) {
                        } else {
                            addres = "";
                        }
                        int calcType = obj.has("calcType") ? obj.getInt("calcType") : 0;//运算方式
                        int compType = obj.has("compType") ? obj.getInt("compType") : 0;//比较方式
                        int typeNumber = obj.has("typeNumber") ? obj.getInt("typeNumber") : 0;//类型
                        int elecType = obj.has("elecType") ? obj.getInt("elecType") : 0;
                        int status = obj.has("status") ? obj.getInt("status") : 0;//状态
                        int logicType = obj.has("logicType") ? obj.getInt("logicType") : 0;//逻辑类型
                        String compValue = obj.has("compValue") ? obj.getString("compValue") : "";//比较的值
                        String createTime = obj.has("createTime") ? obj.getString("createTime") : "";
                        String updateTime = obj.has("updateTime") ? obj.getString("updateTime") : "";
                        String others = obj.has("others") ? obj.getString("others") : "";
                        // others is re-parsed for every condition, so a condition without it gives
                        // "", throws, and ends the whole parse with no conditions stored.
                        JSONObject oSUb = new JSONObject(others);
                        String mac = "";
                        String macName = "";
                        String equipmentType = "";
                        String title = "";
                        if (oSUb.length() > 0) {
                            mac = oSUb.has("mac") ? oSUb.getString("mac") : "";
                            macName = oSUb.has("macName") ? oSUb.getString("macName") : "";
                            equipmentType = oSUb.has("equipmentType") ? oSUb.getString("equipmentType") : "";
                            title = oSUb.has("title") ? oSUb.getString("title") : "";
                        }


                        CbSceneDetail.Condition condition = new CbSceneDetail.Condition();
                        condition.setId(id);
                        condition.setResId(resId);
                        condition.setSceneId(sceneId);
                        condition.setCalcType(calcType);
                        condition.setAddrs(addres);
                        condition.setCompType(compType);
                        condition.setElecType(elecType);
                        condition.setLogicType(logicType);
                        condition.setTypeNumber(typeNumber);
                        condition.setStatus(status);
                        condition.setCompValue(compValue);
                        condition.setCreateTime(createTime);
                        condition.setUpdateTime(updateTime);
                        condition.setMac(mac);
                        condition.setMacName(macName);
                        condition.setTitle(title);
                        condition.setEquipmentType(equipmentType);
                        conditions.add(condition);
                        // Appends to the mac's group, creating it on first use. Two conditions for
                        // mac "M1" and one for "M2" give a list of two under "M1" and one under
                        // "M2".
                        List<CbSceneDetail.Condition> listSOne = mConditions.get(mac);
                        if (listSOne == null) {
                            listSOne = new ArrayList<>();
                        }
                        listSOne.add(condition);
                        mConditions.put(mac, listSOne);
                    }
                }
                // Conditions are stored before actions are parsed, so a broken actions section
                // still leaves the conditions in the result.
                cbSceneDetail.setConditions(conditions);
                cbSceneDetail.setHashConditions(mConditions);
                //解析执行动作
                JSONArray jsonArray2 = new JSONObject(strdata).getJSONArray("actions");
                if (jsonArray2 != null && jsonArray2.length() > 0) {
                    for (int j = 0; j < jsonArray2.length(); j++) {
                        JSONObject obj = jsonArray2.getJSONObject(j);
                        long id = obj.has("id") ? obj.getLong("id") : 0;//id
                        long resId = obj.has("resId") ? obj.getLong("resId") : 0;//resId
                        long sceneId = obj.has("sceneId") ? obj.getLong("sceneId") : 0;//预案id
                        String actionType = obj.has("actionType") ? obj.getString("actionType") : "";
                        String addres = "";
                        if (obj.has("addrs")) {
                            addres = obj.getString("addrs");
                        }
                        if (addres != null && addres.length() >= 1) {
                        } else {
                            addres = "";
                        }
                        int status = obj.has("status") ? obj.getInt("status") : 0;//状态
                        String createTime = obj.has("createTime") ? obj.getString("createTime") : "";
                        String updateTime = obj.has("updateTime") ? obj.getString("updateTime") : "";
                        int alarmTypeNo = obj.has("alarmTypeNo") ? obj.getInt("alarmTypeNo") : 0;
                        String others = obj.has("others") ? obj.getString("others") : "";
                        JSONObject oSUb = new JSONObject(others);
                        String mac = "";
                        String macName = "";
                        String title = "";
                        if (oSUb.length() > 0) {
                            mac = oSUb.has("mac") ? oSUb.getString("mac") : "";
                            // Empty mac, macName and title values end as ""; these checks do not
                            // filter the literal text "null".
                            if (mac != null && mac.length() >= 1) {
                            } else {
                                mac = "";
                            }
                            macName = oSUb.has("macName") ? oSUb.getString("macName") : "";
                            if (macName != null && macName.length() >= 1) {
                            } else {
                                macName = "";
                            }
                            title = oSUb.has("title") ? oSUb.getString("title") : "";
                            if (title != null && title.length() >= 1) {
                            } else {
                                title = "";
                            }
                        }
                        CbSceneDetail.Action action = new CbSceneDetail.Action();
                        action.setId(id);
                        action.setResId(resId);
                        action.setSceneId(sceneId);
                        action.setActionType(actionType);
                        action.setAlarmTypeNo(alarmTypeNo);
                        action.setAddrs(addres);
                        action.setStatus(status);
                        action.setCreateTime(createTime);
                        action.setUpdateTime(updateTime);
                        action.setMac(mac);
                        action.setMacName(macName);
                        action.setTitle(title);
                        actions.add(action);
                        // Same grouping as for conditions, keyed by the action's mac.
                        List<CbSceneDetail.Action> listSOne = mActions.get(mac);
                        if (listSOne == null) {
                            listSOne = new ArrayList<>();
                        }
                        listSOne.add(action);
                        mActions.put(mac, listSOne);
                    }
                }
                cbSceneDetail.setActions(actions);
                cbSceneDetail.setHashActions(mActions);
                //解析预案数据
                JSONObject obj = new JSONObject(strdata).getJSONObject("scene");
                if (obj != null && obj.length() > 0) {
                    long id = obj.has("id") ? obj.getLong("id") : 0;
                    long staffId = obj.has("staffId") ? obj.getLong("staffId") : 0;//操作员id
                    int status = obj.has("status") ? obj.getInt("status") : 0;//状态
                    int exeFrequency = obj.has("exeFrequency") ? obj.getInt("exeFrequency") : 0;//执行周期
                    String name = obj.has("name") ? obj.getString("name") : "";//预案名称
                    String timeRanges = obj.has("timeRanges") ? obj.getString("timeRanges") : "";//时间段
                    // The range separator "~" becomes the spaced Chinese "to" word, so
                    // "08:00~18:00" becomes "08:00 至 18:00"; every "~" is replaced.
                    if (timeRanges != null && timeRanges.length() > 0) {
                        timeRanges = timeRanges.replace("~", " 至 ");
                    }
                    String createTime = obj.has("createTime") ? obj.getString("createTime") : "";
                    String updateTime = obj.has("updateTime") ? obj.getString("updateTime") : "";
                    String remark = obj.has("remark") ? obj.getString("remark") : "";//备注
                    String resCode = obj.has("resCode") ? obj.getString("resCode") : "";
                    String weekday = obj.has("weekday") ? obj.getString("weekday") : "";//星期
                    scene.setId(id);
                    scene.setStaffId(staffId);
                    scene.setStatus(status);
                    scene.setExeFrequency(exeFrequency);
                    scene.setName(name);
                    scene.setTimeRanges(timeRanges);
                    scene.setRemark(remark);
                    scene.setResCode(resCode);
                    scene.setWeekday(weekday);
                    scene.setCreateTime(createTime);
                    scene.setUpdateTime(updateTime);
                }
                // An empty scene object still gets stored, holding only its default fields.
                cbSceneDetail.setScene(scene);
            } catch (Exception e) {

            }
        }
        return cbSceneDetail;
    }

    /**
     * 解析楼栋缓存 {"data":[{build, units:[{unit, rooms:[{room, mac}]}]}]} 到 StaticDatas.builds、
     * StaticDatas.datas 和登录用户的楼号列表；解析出错时保留已解析的部分
     */
    public static void analyticalBuilds(String strJson) {
        // Both caches are cleared before parsing, so a response that fails at once leaves them
        // empty, not stale.
        StaticDatas.builds.clear();
        StaticDatas.datas.clear();
        try {
            JSONArray builds = new JSONObject(strJson).getJSONArray("data");
            for (int i = 0; i < builds.length(); i++) {
                JSONObject b = builds.getJSONObject(i);
                // optString and optJSONArray give "" and null for missing keys; the null arrays
                // are guarded in the loop conditions, so a build without units still gets an
                // entry.
                String build = b.optString("build");
                BuildData buildData = new BuildData();
                JSONArray units = b.optJSONArray("units");
                for (int j = 0; units != null && j < units.length(); j++) {
                    String unit = units.getJSONObject(j).optString("unit");
                    UnitData unitData = new UnitData();
                    unitData.setBuild(build);
                    unitData.setUnit(unit);
                    JSONArray rooms = units.getJSONObject(j).optJSONArray("rooms");
                    for (int k = 0; rooms != null && k < rooms.length(); k++) {
                        JSONObject r = rooms.getJSONObject(k);
                        // Each room of the unit is handed in turn to setKey and setData on the
                        // same UnitData; the RoomData repeats the build and unit names beside the
                        // room and mac.
                        unitData.setKey(r.optString("room"));
                        unitData.setData(new RoomData(build, unit, r.optString("room"), r.optString("mac")));
                    }
                    // Unit names go into keys in array order beside the map, so the keys list
                    // keeps the server order for display.
                    buildData.getKeys().add(unit);
                    buildData.getDatas().put(unit, unitData);
                }
                // A build is recorded only after all of its units parse; a JSONException inside
                // one build drops that build and the ones after it, while earlier builds stay.
                StaticDatas.builds.add(build);
                StaticDatas.datas.put(build, buildData);
            }
        } catch (JSONException e) {
        }
        // The session account gets a fresh copy of the build names, but only if an account already
        // exists; with no login yet this step is skipped.
        if (StaticDatas.accountData != null) {
            StaticDatas.accountData.getDatas().clear();
            StaticDatas.accountData.getDatas().addAll(StaticDatas.builds);
        }
    }

    /**
     * The context argument is not used; the call simply goes to the one-argument version.
     */
    public static RealTimeData analyticalRealTimeData(String strJson, Context context) {
        return analyticalRealTimeData(strJson);
    }

    /**
     * 解析即时数据
     *
     * @param strJson
     * @return
     */
    public static RealTimeData analyticalRealTimeData(String strJson) {
        // Every call builds fresh containers, so results from one response never mix with another.
        RealTimeData realTimeData = new RealTimeData();
        HashMap<String, ChannelData> mTotalChannel = new HashMap<>();
        List<ChannelData> datas = new ArrayList<>();
        List<String> lists = new ArrayList<>();
        mTotalChannel.clear();
        // Empty text returns a RealTimeData with nothing attached; null text is not checked and
        // throws at this length call.
        if (strJson.length() <= 0) {
            return realTimeData;
        }
        // The pre-check needs distributbox followed directly by a colon and an opening brace;
        // other spacing skips parsing and returns the empty result.
        if (strJson.indexOf("\"distributbox\":{") != -1) {
            try {
                JSONObject strJsonObj = new JSONObject(strJson);
                JSONObject distribution = strJsonObj.getJSONObject("distributbox");
                if (distribution != null) {
                    // Breakers must be an object whose keys each map to one breaker object; keys
                    // are visited in the order the library's iterator gives.
                    JSONObject obj_data_first = distribution.getJSONObject("Breakers");
                    if (obj_data_first != null) {
                        Iterator<String> iterator = obj_data_first.keys();
                        while (iterator.hasNext()) {
                            String key_one = iterator.next();
                            JSONObject obj_data_one = obj_data_first.getJSONObject(key_one);
                            // Numeric readings are read as doubles and turned into text, so 220
                            // becomes "220.0"; missing ones default to "0".
                            String aA = obj_data_one.has("A_A") ? obj_data_one.getDouble("A_A") + "" : "0";
                            String aLd = obj_data_one.has("A_LD") ? obj_data_one.getDouble("A_LD") + "" : "0";
                            String aT = obj_data_one.has("A_T") ? obj_data_one.getDouble("A_T") + "" : "0";
                            String aV = obj_data_one.has("A_V") ? obj_data_one.getDouble("A_V") + "" : "0";
                            String aW = obj_data_one.has("A_WP") ? obj_data_one.getDouble("A_WP") + "" : "0";
                            String power = obj_data_one.has("power") ? obj_data_one.getDouble("power") + "" : "0";
                            String mxdw = obj_data_one.has("MXDW") ? obj_data_one.getDouble("MXDW") + "" : "0";
                            // MXGG is cut to an integer before becoming text, so 63.9 gives "63",
                            // with no rounding.
                            String mxgg = obj_data_one.has("MXGG") ? (int) obj_data_one.getDouble("MXGG") + "" : "0";
                            String mxgl = obj_data_one.has("MXGL") ? obj_data_one.getString("MXGL") : "0";
                            // MXGL is read as text and rounded half up, so "15.5" becomes "16" and
                            // "15.4" becomes "15". The "0" default passes through unchanged. A
                            // value that Float.parseFloat rejects throws NumberFormatException,
                            // which the handler at the end catches.
                            if (mxgl != null && mxgl.length() > 0) {
                                mxgl = Math.round(Float.parseFloat(mxgl)) + "";
                            }
                            String mxgw = obj_data_one.has("MXGW") ? obj_data_one.getDouble("MXGW") + "" : "0";
                            String mxgy = obj_data_one.has("MXGY") ? obj_data_one.getDouble("MXGY") + "" : "0";
                            String mxld = obj_data_one.has("MXLD") ? obj_data_one.getDouble("MXLD") + "" : "0";
                            String mxqy = obj_data_one.has("MXQY") ? obj_data_one.getDouble("MXQY") + "" : "0";
                            // addr and Alarm default to "" rather than "0"; a present but
                            // non-integer addr throws here and ends the whole parse.
                            String addr = obj_data_one.has("addr") ? obj_data_one.getInt("addr") + "" : "";
                            String alarm = obj_data_one.has("Alarm") ? obj_data_one.getInt("Alarm") + "" : "";
                            // enableNetCtrl and oc default to true when their keys are absent.
                            boolean enableNetCtrl = obj_data_one.has("EnableNetCtrl") ? obj_data_one.getBoolean("EnableNetCtrl") : true;
                            boolean oc = obj_data_one.has("OpenClose") ? obj_data_one.getBoolean("OpenClose") : true;
                            String model = obj_data_one.has("model") ? obj_data_one.getString("model") : "";
                            String specification = obj_data_one.has("specification") ? obj_data_one.getString("specification") : "";
                            String title = obj_data_one.has("title") ? obj_data_one.getString("title") : "";
                            String version = obj_data_one.has("version") ? obj_data_one.getString("version") : "";
                            boolean control = true;
                            boolean visibility = true;
                            boolean bLockEnable = false;
                            boolean remoteLock = false;
                            int iModel2 = 0;
                            int iMValue = 0;
                            // control accepts three JSON types: the text "0" or the number 0 turn
                            // it off, any other text or number turns it on, and a boolean is used
                            // as is. The same rule repeats for visibility, localLock and
                            // remoteLock.
                            if (obj_data_one.has("control")) {
                                if (obj_data_one.get("control") != null) {
                                    if (obj_data_one.get("control") instanceof String) {
                                        String oControl = obj_data_one.getString("control");
                                        if (oControl != null && oControl.equals("0")) {
                                            control = false;
                                        } else {
                                            control = true;
                                        }
                                    } else if (obj_data_one.get("control") instanceof Number) {
                                        int oControl = obj_data_one.getInt("control");
                                        if (oControl == 0) {
                                            control = false;
                                        } else {
                                            control = true;
                                        }
                                    } else if (obj_data_one.get("control") instanceof Boolean) {
                                        control = obj_data_one.getBoolean("control");
                                    }
                                }
                            }
                            if (obj_data_one.has("visibility")) {
                                if (obj_data_one.get("visibility") != null) {
                                    if (obj_data_one.get("visibility") instanceof String) {
                                        String oVisibility = obj_data_one.getString("visibility");
                                        if (oVisibility != null && oVisibility.equals("0")) {
                                            visibility = false;
                                        } else {
                                            visibility = true;
                                        }
                                    } else if (obj_data_one.get("visibility") instanceof Number) {
                                        int oVisibility = obj_data_one.getInt("visibility");
                                        if (oVisibility == 0) {
                                            visibility = false;
                                        } else {
                                            visibility = true;
                                        }
                                    } else if (obj_data_one.get("visibility") instanceof Boolean) {
                                        visibility = obj_data_one.getBoolean("visibility");
                                    }
                                }
                            }

                            if (obj_data_one.has("localLock")) {
                                if (obj_data_one.get("localLock") != null) {
                                    if (obj_data_one.get("localLock") instanceof String) {
                                        String oLock = obj_data_one.getString("localLock");
                                        if (oLock != null && oLock.equals("0")) {
                                            bLockEnable = false;
                                        } else {
                                            bLockEnable = true;
                                        }
                                    } else if (obj_data_one.get("localLock") instanceof Number) {
                                        int oLock = obj_data_one.getInt("localLock");
                                        if (oLock == 0) {
                                            bLockEnable = false;
                                        } else {
                                            bLockEnable = true;
                                        }
                                    } else if (obj_data_one.get("localLock") instanceof Boolean) {
                                        bLockEnable = obj_data_one.getBoolean("localLock");
                                    }
                                }
                            }
                            if (obj_data_one.has("remoteLock")) {
                                if (obj_data_one.get("remoteLock") != null) {
                                    if (obj_data_one.get("remoteLock") instanceof String) {
                                        String oLock = obj_data_one.getString("remoteLock");
                                        if (oLock != null && oLock.equals("0")) {
                                            remoteLock = false;
                                        } else {
                                            remoteLock = true;
                                        }
                                    } else if (obj_data_one.get("remoteLock") instanceof Number) {
                                        int oLock = obj_data_one.getInt("remoteLock");
                                        if (oLock == 0) {
                                            remoteLock = false;
                                        } else {
                                            remoteLock = true;
                                        }
                                    } else if (obj_data_one.get("remoteLock") instanceof Boolean) {
                                        remoteLock = obj_data_one.getBoolean("remoteLock");
                                    }
                                }
                            }

                            // version2 may arrive as text or as a number; text that
                            // Tooles.isInteger rejects leaves iMValue at 0, and model2 below
                            // follows the same rule.
                            if (obj_data_one.has("version2")) {
                                if (obj_data_one.get("version2") != null) {
                                    if (obj_data_one.get("version2") instanceof String) {
                                        String mv2Str = obj_data_one.getString("version2");
                                        if (Tooles.isInteger(mv2Str)) {
                                            iMValue = Integer.parseInt(mv2Str);
                                        }
                                    } else if (obj_data_one.get("version2") instanceof Number) {
                                        iMValue = obj_data_one.getInt("version2");
                                    }
                                }
                            }

                            if (obj_data_one.has("model2")) {
                                if (obj_data_one.get("model2") != null) {
                                    if (obj_data_one.get("model2") instanceof String) {
                                        String mv2Str = obj_data_one.getString("model2");
                                        if (Tooles.isInteger(mv2Str)) {
                                            iModel2 = Integer.valueOf(mv2Str);
                                        }
                                    } else if (obj_data_one.get("model2") instanceof Number) {
                                        iModel2 = obj_data_one.getInt("model2");
                                    }
                                }
                            }

                            int leakageFlag = 1;
                            // mLockFlag keeps the lowest eight bits of iMValue.
                            int mLockFlag = iMValue & 0xff;
                            // The binary path runs only when iMValue exceeds 255 and its low byte
                            // is neither 200 nor 103. For 300 the low byte is 44, so it runs; for
                            // 456 the low byte is 200 and for 200 the value is too small, so both
                            // keep leakageFlag 1 and the model from the JSON.
                            if (iMValue > 255 && mLockFlag != 200 && mLockFlag != 103) {
                                String mBin = Tooles.getBinaryByDecimal(iMValue, 32);
                                // The characters at positions 10 and 9 of the text from
                                // Tooles.getBinaryByDecimal are parsed as digits: position 10
                                // becomes leakageFlag, and position 9 equal to 1 picks the first
                                // model name over the second.
                                String leak2 = mBin.charAt(10) + "";
                                String leak3 = mBin.charAt(9) + "";
                                leakageFlag = Integer.parseInt(leak2);
                                boolean emlish = Integer.parseInt(leak3) == 1 ? true : false;
                                if (emlish) {
                                    model = "JZK2L100";
                                } else {
                                    model = "JFK2L103";
                                }
                            }
                            // A text totalChannelId that will not parse becomes 0; any other JSON
                            // type also leaves 0.
                            int totalChannelId = 0;
                            if (obj_data_one.has("totalChannelId")) {
                                if (obj_data_one.get("totalChannelId") != null) {
                                    if (obj_data_one.get("totalChannelId") instanceof String) {
                                        String mv2Str = obj_data_one.getString("totalChannelId");
                                        try {
                                            totalChannelId = Integer.parseInt(mv2Str);
                                        } catch (Exception e) {
                                            totalChannelId = 0;
                                        }
                                    } else if (obj_data_one.get("totalChannelId") instanceof Number) {
                                        totalChannelId = obj_data_one.getInt("totalChannelId");
                                    }
                                }
                            }
                            // The A-phase power factor defaults to "", unlike the other phase
                            // values, which default to "0".
                            String aPF = obj_data_one.has("A_PF") ? obj_data_one.getDouble("A_PF") + "" : "";
                            ChannelData channelData = new ChannelData();
                            // lineType defaults to "220", and only "380" or "180" take the
                            // three-phase branch below.
                            String lineType = "220";
                            if (obj_data_one.has("lineType")) {
                                lineType = obj_data_one.getString("lineType");
                            }
                            // Three-phase lines store B, C and N readings and the raw A-phase
                            // readings directly on the channel, before the G_ keys can overwrite
                            // the local A values.
                            if (lineType != null && (lineType.equals("380") || lineType.equals("180"))) {
                                String bA = obj_data_one.has("B_A") ? obj_data_one.getDouble("B_A") + "" : "0";
                                String bT = obj_data_one.has("B_T") ? obj_data_one.getDouble("B_T") + "" : "0";
                                String bV = obj_data_one.has("B_V") ? obj_data_one.getDouble("B_V") + "" : "0";
                                String bW = obj_data_one.has("B_WP") ? obj_data_one.getDouble("B_WP") + "" : "0";
                                String bPF = obj_data_one.has("B_PF") ? obj_data_one.getDouble("B_PF") + "" : "0";
                                String cA = obj_data_one.has("C_A") ? obj_data_one.getDouble("C_A") + "" : "0";
                                String cT = obj_data_one.has("C_T") ? obj_data_one.getDouble("C_T") + "" : "0";
                                String cV = obj_data_one.has("C_V") ? obj_data_one.getDouble("C_V") + "" : "0";
                                String cW = obj_data_one.has("C_WP") ? obj_data_one.getDouble("C_WP") + "" : "0";
                                String cPF = obj_data_one.has("C_PF") ? obj_data_one.getDouble("C_PF") + "" : "0";
                                String nA = obj_data_one.has("N_A") ? obj_data_one.getDouble("N_A") + "" : "0";
                                String nT = obj_data_one.has("N_T") ? obj_data_one.getDouble("N_T") + "" : "0";
                                channelData.setaV(aV);
                                channelData.setaA(aA);
                                channelData.setaT(aT);
                                channelData.setaW(aW);
                                channelData.setaPF(aPF);
                                channelData.setbV(bV);
                                channelData.setbA(bA);
                                channelData.setbT(bT);
                                channelData.setbW(bW);
                                channelData.setbPF(bPF);
                                channelData.setcV(cV);
                                channelData.setcA(cA);
                                channelData.setcT(cT);
                                channelData.setcW(cW);
                                channelData.setcPF(cPF);
                                channelData.setnA(nA);
                                channelData.setnT(nT);
                                // Present G_ values replace the local A-phase strings; these
                                // replaced values are what the g setters below receive, so for
                                // three-phase lines the g fields show the G_ readings.
                                if (obj_data_one.has("G_A")) {
                                    aA = obj_data_one.getDouble("G_A") + "";
                                }
                                if (obj_data_one.has("G_LD")) {
                                    aLd = obj_data_one.getDouble("G_LD") + "";
                                }
                                if (obj_data_one.has("G_T")) {
                                    aT = obj_data_one.getDouble("G_T") + "";
                                }
                                if (obj_data_one.has("G_V")) {
                                    aV = obj_data_one.getDouble("G_V") + "";
                                }
                                if (obj_data_one.has("G_WP")) {
                                    aW = obj_data_one.getDouble("G_WP") + "";
                                }
                                if (obj_data_one.has("G_PF")) {
                                    aPF = obj_data_one.getDouble("G_PF") + "";
                                }
                            }
                            String tempString = "";
                            if (specification != null && specification.length() > 0) {
                                // Both cases of the letter A are stripped from the specification,
                                // so "63A" becomes "63"; an empty specification stays empty.
                                tempString = specification.replace("A", "");
                                tempString = tempString.replace("a", "");
                            } else {
                                tempString = specification;
                            }
                            // Line types 120 and 180 force oc to true whatever OpenClose said.
                            if (lineType != null && lineType.equals("120") || lineType.equals("180")) {
                                oc = true;
                            }
                            // A totalChannelId of -1 puts the breaker's title into the list later
                            // attached as total data.
                            if (totalChannelId == -1) {
                                lists.add(title);
                            }
                            try {
                                // An empty or non-numeric addr is caught here and simply leaves
                                // the numeric address unset; the text form still goes to
                                // setInfoId.
                                channelData.setAddr(Integer.parseInt(addr));
                            } catch (Exception e) {

                            }

                            channelData.setInfoId(addr);
                            channelData.setName(title);
                            channelData.setTitle(title);
                            channelData.setOc(oc);
                            channelData.setAlarm(alarm);
                            channelData.setVersion(version);
                            channelData.setModel(model);
                            channelData.setSpecification(tempString);
                            channelData.setEnablenetctrl(enableNetCtrl);
                            channelData.setRemoteLock(remoteLock);
                            channelData.setLocalLock(bLockEnable);
                            channelData.setgV(aV);
                            channelData.setgA(aA);
                            channelData.setgT(aT);
                            channelData.setgLd(aLd);
                            channelData.setgW(aW);
                            channelData.setPower(power);
                            channelData.setMxgy(mxgy);
                            channelData.setMxqy(mxqy);
                            channelData.setMxgw(mxgw);
                            channelData.setMxdw(mxdw);
                            channelData.setMxld(mxld);
                            channelData.setMxgl(mxgl);
                            channelData.setMxgg(mxgg);
                            // setLockEnable is always false here; the localLock reading goes to
                            // setLocalLock instead.
                            channelData.setLockEnable(false);
                            channelData.setLeakageFlag(leakageFlag);
                            channelData.setControl(control);
                            channelData.setVisibility(visibility);
                            channelData.setTotalChannelId(totalChannelId);
                            // This second setaPF runs after the G_ overrides, so for a three-phase
                            // line with G_PF the A-phase power factor ends up holding the G_PF
                            // value.
                            channelData.setaPF(aPF);
                            channelData.setLineType(lineType);
                            // Tooles.getLockFlag is called only after every setter above, with
                            // iModel2 and iMValue, so the channel it receives is already fully
                            // filled.
                            boolean lockFlag = Tooles.getLockFlag(channelData, iModel2, iMValue);
                            channelData.setLockFlag(lockFlag);
                            // The map is keyed by the addr text; a breaker with an empty addr is
                            // left out of the map but still added to the list, and a repeated addr
                            // keeps the later channel.
                            if (addr != null && addr.length() > 0) {
                                mTotalChannel.put(addr, channelData);
                            }
                            datas.add(channelData);
                        }
                    }
                }
                // The three results are attached only when the whole Breakers object parses. On an
                // exception the returned RealTimeData carries none of them.
                realTimeData.setDatas(datas);
                realTimeData.setTotalDatas(lists);
                realTimeData.setTotalChannel(mTotalChannel);
            } catch (JSONException | NumberFormatException ex) {
            }
        }
        return realTimeData;
    }

    public static LeakData analyticalLeak(String strJson) {
        // A bare array response is wrapped so it has a data key. "[{...}]" becomes
        // {"data":[{...}]}, and replace affects every occurrence of both markers.
        if (strJson != null && strJson.contains("[{") && !strJson.contains("\"data\":[{")) {
            strJson = strJson.replace("[{", "{\"data\":[{");
            strJson = strJson.replace("}]", "}]}");
        }
        // A LeakData is always returned: null or empty text and parse failures give an object with
        // nothing set.
        LeakData data = new LeakData();
        if (strJson == null || strJson.length() <= 0) {
            return data;
        }
        if (strJson.indexOf("\"data\":[") != -1) {
            try {
                JSONObject object = new JSONObject(strJson);
                JSONArray array = object.getJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        String name = obj.has("name") ? obj.getString("name") : "";
                        String value = obj.has("value") ? obj.getString("value") : "";
                        String date = "";
                        String hour = "";
                        String minutes = "";
                        String datetime = "";
                        // Entries with an empty name or value are skipped, and unknown names are
                        // ignored.
                        if (name != null && name.length() > 0 && value != null && value.length() > 0) {
                            if (name.equals("LEAKCHECK")) {
                                // Boolean.parseBoolean accepts "true" in any letter case; "1" or
                                // any other text gives false.
                                data.setState(Boolean.parseBoolean(value));
                            } else if (name.equals("LEAKCHECKDATE")) {
                                // The value is split on commas. "X,8,30" sets date "X", hour "8"
                                // and minutes "30"; with fewer parts, or an empty hour or minute
                                // part, only the date is set.
                                String[] strings = value.split(",");
                                date = strings[0];
                                if (strings.length == 3) {
                                    if (strings[1].length() > 0 && strings[2].length() > 0) {
                                        hour = strings[1];
                                        minutes = strings[2];
                                        data.setHour(hour);
                                        data.setMinutes(minutes);
                                    }
                                }
                                data.setDate(date);
                            } else if (name.equals("LASTLEAKCHECKDATE")) {
                                // The last check time is stored as received, without splitting.
                                datetime = value;
                                data.setDatetime(datetime);
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
        return data;
    }


}
