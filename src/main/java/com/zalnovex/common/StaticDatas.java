/*
 * Holds app-wide mutable state in public static fields that any class reads and writes directly,
 * with no locking or copying. RealTimeHttp, for instance, reads StaticCookie and deviceDatas from
 * its own background thread while other code fills them, so it sees whatever was last assigned.
 */
package com.zalnovex.common;

import com.zalnovex.model.AccountLoginData;
import com.zalnovex.model.AlarmData;
import com.zalnovex.model.AreaData;
import com.zalnovex.model.BuildData;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.IsticallNumber;
import com.zalnovex.model.NewAlarmData;
import com.zalnovex.model.ProjectListData;
import com.zalnovex.model.RealTimeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 静态数据类
 */
public class StaticDatas {

    /**
     * Sent as the cookie header on every RealTimeHttp request.
     */
    public static String StaticCookie = ""; // 静态cookie

    public static boolean isActive = true;

    public static String language = "zh"; //默认为中文

    public static String baseSaveUrl = "/sdcard/iMCBPro"; //保存的地址

    public static int widthPixels = 1080; //屏幕的宽度

    public static int heightPixels = 1920; //屏幕的高度

    public static String ProjectCode = ""; // 项目编码

    public static String ProjectName = ""; // 项目名称

    public static String ServerIP = "https://api.example"; // 服务器地址 外网的

    public static boolean isRefresh = false; // 是否需要去重新获取数据

    public static ArrayList<String> builds = new ArrayList<>(); // 建筑的名称

    public static HashMap<String, BuildData.Bean> hashBuilds = new HashMap<>(); // 建筑的数据

    public static ProjectListData.Bean staticProject = null; // 当前项目

    public static AccountLoginData accountData = null; // 静态用户内容

    public static AreaData areaData = null; // 静态区域数据

    public static String StaticSekey = ""; // 通信加密的KEY

    public static NewAlarmData alarmData = null; // 告警的内容

    public static List<String> alarmDatas = new ArrayList<>(); // 告警的数据

    public static String macName = ""; // mac值

    public static boolean ShowRealDialog = true;

    public static int showMapCode = 0;

    /**
     * RealTimeHttp looks entries up with an upper-cased mac and uses each entry's connect, ip and
     * port to choose UDP, the device's own address or the server.
     */
    public static HashMap<String, EleBoxData> deviceDatas = new HashMap<>(); // 多个设备所有的实时数据

    public static String discoveryHost = "255.255.255.255"; // 局域网搜索设备的目标地址

    public static boolean isRealTimeSwitch = false;

    public static HashMap<String, BuildData> datas = new HashMap<>(); // 建筑的数据（旧接口）

    public static RealTimeData realTimeData = null; // 当前设备的实时数据

    public static AlarmData alarmRealTime = null; // 实时报警

    public static boolean isRealTime = true; // 没有实时报警窗口时为true

    public static boolean isDevices = false; // 是否在设备界面

    public static List<IsticallNumber> totals = new ArrayList<>(); // 统计数据

    public static String status = ""; // 安全详情的在线状态筛选

    public static String alarms = "1"; // 安全详情的报警筛选

    public static int y = 0; // 安全详情列表头部的位置
}
