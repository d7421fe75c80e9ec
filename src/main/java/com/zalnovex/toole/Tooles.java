/*
 * Gathers helpers shared across the app. One private preferences file holds the server address,
 * policy consent, login data, recent shortcuts and push account, each under its own key.
 * initializationData and clearData reset the shared session fields in StaticDatas, and clearData
 * runs the former first. The remaining methods keep no state. They cover dialogs and window
 * helpers, device and channel labels and icons, alarm-name translation through a fixed table,
 * number and string parsing, date arithmetic in the default time zone, and a map coordinate
 * conversion.
 */
package com.zalnovex.toole;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.zalnovex.activity.R;
import com.zalnovex.application.SysApplication;
import com.zalnovex.common.JudgeDate;
import com.zalnovex.common.StaticDatas;
import com.zalnovex.model.AccountLoginData;
import com.zalnovex.model.ChannelData;
import com.zalnovex.view.SmallDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共工具：本机保存的设置、日期、字符串和界面辅助方法
 */
public class Tooles {

    /**
     * Every setting below lives in this single private file, so keys must stay distinct across
     * methods.
     */
    private static final String PREFS_NAME = "zalnovex_settings";

    /** 报警名称的英文对照，非中文环境下显示 */
    private static final Map<String, String> NAMES_EN = new HashMap<>();

    static {
        // Pairs in order: each Chinese alarm name is followed by its English text, so the array
        // length must stay even.
        String[] names = {"短路报警", "Short circuit alarm", "漏电报警", "Leakage alarm", "过载报警", "Overload alarm",
                "过流报警", "Overcurrent alarm", "过流过载", "Overcurrent/overload", "过压报警", "Overvoltage alarm",
                "欠压报警", "Undervoltage alarm", "温度报警", "Temperature alarm", "浪涌报警", "Surge alarm",
                "电弧报警", "Arc alarm", "缺相报警", "Phase loss alarm", "三相报警", "Three-phase alarm",
                "掉电报警", "Power failure alarm", "开箱报警", "Box open alarm", "离线报警", "Offline alarm",
                "烟雾报警", "Smoke alarm", "燃气报警", "Gas alarm", "漏电预警", "Leakage warning",
                "电流预警", "Current warning", "过压预警", "Overvoltage warning", "欠压预警", "Undervoltage warning",
                "温度预警", "Temperature warning", "分闸警示", "Opening warning", "合闸警示", "Closing warning"};
        // Steps by two, using the first item of each pair as the key and the second as the value.
        for (int i = 0; i < names.length; i += 2) {
            NAMES_EN.put(names[i], names[i + 1]);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ---------------- 本机保存的设置 ----------------

    /** 服务器地址，没有保存过时用当前地址 */
    public static String readServerIP(Context context) {
        return prefs(context).getString("serverIP", StaticDatas.ServerIP);
    }

    public static void saveServerIP(String ip, Context context) {
        // commit writes to disk before returning, unlike the apply used for the shortcuts and the
        // push account.
        prefs(context).edit().putString("serverIP", ip).commit();
    }

    /** 隐私政策是否已同意："true" / "false" */
    public static String readPolicy(Context context) {
        return prefs(context).getString("policy", "false");
    }

    public static void savePolicy(String policy, Context context) {
        prefs(context).edit().putString("policy", policy).commit();
    }

    /** 保存登录数据；传入null时清除 */
    public static void saveLoginData(AccountLoginData data, Context context) {
        // Null is stored as an empty string, which readLoginData treats as nothing saved.
        prefs(context).edit().putString("loginData", data == null ? "" : new Gson().toJson(data)).commit();
    }

    /** 没有保存的登录数据时返回null */
    public static AccountLoginData readLoginData(Context context) {
        String json = prefs(context).getString("loginData", "");
        if (json.length() == 0) {
            return null;
        }
        // Text that no longer parses as AccountLoginData also yields null rather than an
        // exception.
        try {
            return new Gson().fromJson(json, AccountLoginData.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** 记录最近使用的常用功能，最近的排在最前面；空编码不记录 */
    public static void saveDaily(String code, Context context) {
        if (context == null || code == null || code.length() == 0) {
            return;
        }
        // Copied into an ArrayList because the list from Arrays.asList cannot grow. Removing and
        // then inserting at 0 keeps each code once: with "a,b,c" stored, saving "b" gives "b,a,c".
        // The list has no length limit.
        List<String> list = new ArrayList<>(Arrays.asList(readDaily(context)));
        list.remove(code);
        list.add(0, code);
        prefs(context).edit().putString("daily", TextUtils.join(",", list)).apply();
    }

    public static String[] readDaily(Context context) {
        String daily = context == null ? "" : prefs(context).getString("daily", "");
        // An empty string maps to an empty array, because splitting "" would give one empty item.
        return daily.length() == 0 ? new String[0] : daily.split(",");
    }

    /**
     * 推送服务不可用：只在本机记录当前绑定推送的账号，type 1 表示解除绑定
     */
    public static void registerXGPush(String account, int type) {
        // Uses the application object, so it does nothing when that object is not yet available.
        Context context = SysApplication.getInstance();
        if (context != null) {
            // Type 1 stores an empty account and any other type stores the one given;
            // deleteXGPushAccount removes the key instead.
            prefs(context).edit().putString("pushAccount", type == 1 ? "" : account).apply();
        }
    }

    public static void deleteXGPushAccount(Context context) {
        prefs(context).edit().remove("pushAccount").apply();
    }

    /** 本地缓存目录 */
    public static String getBaseSaveUrl(Context context) {
        // External app storage can be unavailable; in that case the internal files directory is
        // used.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    public static String readCacheFile(String path) throws IOException {
        FileInputStream in = new FileInputStream(path);
        try {
            // The buffer is sized from the file length. The loop repeats because read may return
            // fewer bytes than asked, and it stops at end of stream, decoding only what was read.
            byte[] buffer = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, "UTF-8");
        } finally {
            in.close();
        }
    }

    /** 进入主界面时清空上一次会话的项目数据 */
    public static void initializationData() {
        // Resets the flags and empties the shared alarm and building collections in place, so any
        // holder of those same collections sees them emptied too.
        StaticDatas.isActive = true;
        StaticDatas.isRefresh = false;
        StaticDatas.alarmData = null;
        StaticDatas.alarmDatas.clear();
        StaticDatas.builds.clear();
        StaticDatas.hashBuilds.clear();
    }

    /** 退出登录或退出程序时清空会话数据 */
    public static void clearData() {
        // Runs the session reset first, then clears the cookie and project. deviceDatas may be
        // null and is cleared only when present.
        initializationData();
        StaticDatas.StaticCookie = "";
        StaticDatas.ProjectCode = "";
        StaticDatas.ProjectName = "";
        StaticDatas.staticProject = null;
        StaticDatas.macName = "";
        if (StaticDatas.deviceDatas != null) {
            StaticDatas.deviceDatas.clear();
        }
    }

    // ---------------- 界面 ----------------

    /** 等待框，由调用者show/dismiss */
    public static Dialog createLoadingDialog(Context context, String msg) {
        // Builds the view in code: a spinner above the message, in a dark translucent panel with
        // 20 dp padding.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) dip2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xCC333333);
        layout.addView(new ProgressBar(context));
        TextView tipText = new TextView(context);
        tipText.setText(msg);
        tipText.setTextColor(Color.WHITE);
        layout.addView(tipText);
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
        // The back key dismisses it; a touch outside does not.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout);
        return loadingDialog;
    }

    public static void createTipDialog(Context context, String msg) {
        SmallDialog.createTipDialog(context, msg);
    }

    /** 系统样式的提示框，只有确定按钮 */
    public static void createTipDialog1(Context context, String msg) {
        new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton(R.string.dialog_confirm, null).show();
    }

    public static void setWindowStatusBarColor(Activity activity, int colorId) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    public static void setWindowTabStatusBarColor(Activity activity, int colorId) {
        // 标签页的状态栏由所在的Activity设置
        Activity target = activity.getParent() != null ? activity.getParent() : activity;
        setWindowStatusBarColor(target, colorId);
    }

    public static int getStatusHeight(Context context) {
        // Looks the system dimension up by name and gives 0 when the platform does not define it.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean deviceHasNavigationBar() {
        Resources res = Resources.getSystem();
        // Reads the platform setting by name and gives false when it is absent.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static float dip2px(Context context, float dp) {
        // Multiplies by the screen density: 20 dp at density 3.0 gives 60.0 px, and callers cast
        // to int themselves.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** 网络状态：0 无网络，1 移动网络，2 WiFi */
    public static int checkNetState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives 0 when there is no connectivity service, no active network, or a network not yet
        // connected. Every connected type other than WiFi gives 1, not only mobile.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
    }

    public static boolean getCameraPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean setCAMERAPermission(Context context) {
        // Only checks the current grant, like getCameraPermission; it does not ask the user.
        return getCameraPermission(context);
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Throws NameNotFoundException when no such package is installed, and that becomes
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---------------- 设备和线路 ----------------

    /** 设备图标，online为1时显示在线图标 */
    public static int getDevicesImg(int equipmentType, int online) {
        // Only 1 counts as online. Types 3 and 4 share icons, and any type not listed, including
        // 1, uses the default pair.
        boolean on = online == 1;
        switch (equipmentType) {
            case 2:
                return on ? R.drawable.ic_devices_2 : R.drawable.ic_devices_2_off;
            case 3:
            case 4:
                return on ? R.drawable.ic_devices_4 : R.drawable.ic_devices_4_off;
            case 5:
                return on ? R.drawable.ic_devices_10 : R.drawable.ic_devices_10_off;
            default:
                return on ? R.drawable.ic_devices_1 : R.drawable.ic_devices_1_off;
        }
    }

    /** 设备类型名称 */
    public static String getType(Context context, String equipmentType) {
        // Indexed by type minus 1; the zeros at positions 8 and 9 mean those types have no name.
        int[] names = {R.string.mac_type1, R.string.mac_type2, R.string.mac_type3, R.string.mac_type4,
                R.string.mac_type5, R.string.mac_type6, R.string.mac_type7, 0, 0, R.string.mac_type10,
                R.string.mac_type11, R.string.mac_type12, R.string.mac_type13, R.string.mac_type14, R.string.mac_type15};
        // Non-numeric text becomes 0. Like any value outside 1 to 15 or a zero slot, it yields an
        // empty string. For example, "10" reads names[9], which is mac_type10.
        int type = isInteger(equipmentType) ? Integer.parseInt(equipmentType) : 0;
        if (type < 1 || type > names.length || names[type - 1] == 0) {
            return "";
        }
        return context.getString(names[type - 1]);
    }

    /** 回路类型名称 */
    public static String getLoopName(Context context, int loopType) {
        int id;
        // Each loop type code maps to one label; unmatched codes, including 3, fall through to
        // loop_qt.
        switch (loopType) {
            case 0: id = R.string.loop_yw; break;
            case 1: id = R.string.loop_dy; break;
            case 2: id = R.string.loop_ld; break;
            case 4: id = R.string.loop_wd; break;
            case 8: id = R.string.loop_dl; break;
            case 17: id = R.string.loop_yl; break;
            case 18: id = R.string.loop_yw1; break;
            case 32: id = R.string.loop_eddl; break;
            case 33: id = R.string.loop_dd; break;
            case 34: id = R.string.loop_yggl; break;
            case 35: id = R.string.loop_glys; break;
            case 40: id = R.string.loop_dcdl; break;
            case 41: id = R.string.loop_xh; break;
            case 42: id = R.string.loop_nd; break;
            case 44: id = R.string.loop_wd1; break;
            case 45: id = R.string.loop_xhqd; break;
            case 46: id = R.string.loop_dy1; break;
            default: id = R.string.loop_qt; break;
        }
        return context.getString(id);
    }

    /** 线路图标，按线路名称选择 */
    public static int getChannelIcon(String name) {
        if (name == null) {
            return R.drawable.ic_channel_line;
        }
        // Tested in order, so the first match wins: a name containing both "总" and "照明" gets the
        // main icon.
        if (name.contains("总")) {
            return R.drawable.ic_channel_main;
        } else if (name.contains("照明") || name.contains("灯")) {
            return R.drawable.ic_channel_light;
        } else if (name.contains("插座")) {
            return R.drawable.ic_channel_socket;
        } else if (name.contains("空调")) {
            return R.drawable.ic_channel_air;
        }
        return R.drawable.ic_channel_line;
    }

    /** 线路名称的前两个字，例如"线路3"得到"线路" */
    public static String InterceptName(String name) {
        // A null name throws; names of two characters or fewer come back unchanged.
        return name.length() > 2 ? name.substring(0, 2) : name;
    }

    /** 告警状态：0 正常，1 告警，2 预警 */
    public static int getAlarmState(String alarm) {
        if (!isInteger(alarm)) {
            return 0;
        }
        // Only the low 16 bits count: "65538" masks to 2, a warning, while "65536" masks to 0,
        // normal. Non-integer text is also normal.
        int state = Integer.parseInt(alarm) & 0xFFFF;
        return state == 0 ? 0 : (state == 2 ? 2 : 1);
    }

    /** 告警值的类型（valueDescribe.elecType）对应的测量量名称 */
    public static String getAlarmType(String elecType) {
        // elecType must not be null, because a switch on a null string throws; unknown codes come
        // back unchanged.
        switch (elecType) {
            case "1": case "3": case "4": return "电流";
            case "2": return "漏电流";
            case "5": case "6": return "电压";
            case "7": return "温度";
            case "8": return "浪涌";
            case "11": return "电弧";
            default: return elecType;
        }
    }

    /**
     * 远程锁标志：本地锁定时不能远程解锁；设置了远程锁，或版本号低字节为200/103（支持远程锁）时为true
     */
    public static boolean getLockFlag(ChannelData channel, int model2, int version2) {
        if (channel.isLocalLock()) {
            return false;
        }
        if (version2 == 0) {
            return channel.isLockFlag(); // 无固件版本（外网）时沿用服务器给出的标志
        }
        // Only versions above 255 qualify by low byte. For example, 456 has low byte 200 and
        // returns true, while 200 itself depends on the remote lock flag alone.
        int lowByte = version2 & 0xff;
        return channel.isRemoteLock() || (version2 > 255 && (lowByte == 200 || lowByte == 103));
    }

    /** 热点配置：模块号以30E开头的为T30E模块 */
    public static boolean getT30E(int type, String model) {
        // A case-insensitive prefix test, so "30e1" matches; a type of 0 or less, or a null model,
        // gives false.
        return type > 0 && model != null && model.toUpperCase().startsWith("30E");
    }

    /** 十进制转二进制字符串，低位在前，长度为c */
    public static String getBinaryByDecimal(int n, int c) {
        return UDPTooles.getBinaryByDecimal(n, c);
    }

    // ---------------- 国际化 ----------------

    /** 报警名称国际化：中文环境原样返回，其他语言查英文对照 */
    public static String csHandover(String name, Context context) {
        // A null language is treated as Chinese, and the name is returned untouched.
        if (name == null || StaticDatas.language == null || StaticDatas.language.startsWith("zh")) {
            return name;
        }
        // The lookup trims the name, but when nothing matches, the original untrimmed name is
        // returned.
        String en = NAMES_EN.get(name.trim());
        return en != null ? en : name;
    }

    public static String csHandoverIndustry(String name, Context context) {
        // Shares the alarm-name table; an industry name outside it is returned unchanged.
        return csHandover(name, context);
    }

    public static String csHandoverTrip(String name, Context context) {
        // Trip names are looked up in the same alarm-name table.
        return csHandover(name, context);
    }

    // ---------------- 字符串和数字 ----------------

    public static boolean isNumber(String str) {
        // Accepts an optional minus, digits and an optional fraction; "+1", ".5", "3." and
        // exponents are rejected.
        return str != null && str.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isInteger(String str) {
        return str != null && str.matches("-?\\d+");
    }

    public static boolean isDouble(String str) {
        // Needs a fractional part, so "3" counts as an integer but not as a double.
        return str != null && str.matches("-?\\d+\\.\\d+");
    }

    /** 去掉小数末尾多余的0，例如"3.50"得到"3.5"，"3.0"得到"3" */
    public static String deleteRMBZero(String str) {
        // Only strings with a point are trimmed, so "100" keeps its zeros, while "3.0" loses the
        // zero and then the point.
        if (str == null || !str.contains(".")) {
            return str;
        }
        str = str.replaceAll("0+$", "");
        return str.endsWith(".") ? str.substring(0, str.length() - 1) : str;
    }

    /** 除以1000，最多保留两位小数 */
    public static String mathDouble1000(String str) {
        // str must be numeric, or the BigDecimal constructor throws. Rounding is half-up to two
        // places: "1234" gives 1.23, "1235" (1.235) gives 1.24, and "500" gives 0.50, shown as
        // "0.5".
        BigDecimal value = new BigDecimal(str).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP);
        return deleteRMBZero(value.toPlainString());
    }

    /** 逗号分隔的文字转为列表，空项不要 */
    public static List<String> StringToList(String str) {
        List<String> list = new ArrayList<>();
        if (str != null) {
            // Items are trimmed and blank ones dropped, so "a, ,b," gives [a, b]; null gives an
            // empty list.
            for (String item : str.split(",")) {
                if (item.trim().length() > 0) {
                    list.add(item.trim());
                }
            }
        }
        return list;
    }

    /** JSON数组文字（如["a","b"]）转为列表 */
    public static List<String> StringReplaceToList(String str) {
        // Removes every bracket and quote anywhere in the text, so a comma inside a quoted item
        // still splits it.
        return StringToList(str == null ? null : str.replace("[", "").replace("]", "").replace("\"", ""));
    }

    /** JSON数组文字（如[1.2,3.4]）转为数组 */
    public static String[] StringToArray(String str) {
        List<String> list = StringReplaceToList(str);
        return list.toArray(new String[0]);
    }

    /** 横坐标日期去掉年份，例如"2024-05-01"得到"05-01" */
    public static List<String> SubstringToList(List<String> list, Context context) {
        List<String> result = new ArrayList<>();
        for (String item : list) {
            // Drops the first five characters only when the fifth is '-', so labels already in the
            // short form pass through unchanged.
            result.add(item.length() > 5 && item.charAt(4) == '-' ? item.substring(5) : item);
        }
        return result;
    }

    /** 柱状图的最大刻度：首位数字加1后补0，例如(2, 4)得到3000 */
    public static int earlyMaximum(int first, int length) {
        // Tracing the example: 2 + 1 = 3, then three multiplications by 10 for length 4 give 3000;
        // a length of 1 returns first + 1.
        int max = first + 1;
        for (int i = 1; i < length; i++) {
            max *= 10;
        }
        return max;
    }

    // ---------------- 日期 ----------------

    private static String format(String pattern, Date date) {
        // Creates a new formatter on each call, since SimpleDateFormat is not thread-safe; it uses
        // the default locale and time zone.
        return new SimpleDateFormat(pattern).format(date);
    }

    private static String daysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        // add carries over into the next month or year as needed.
        calendar.add(Calendar.DATE, days);
        return format("yyyy-MM-dd", calendar.getTime());
    }

    public static String getTime() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String getDateTime() {
        return format("yyyy-MM-dd HH:mm", new Date());
    }

    public static String getday() {
        return format("yyyy-MM-dd", new Date());
    }

    public static String getmonth() {
        return format("yyyy-MM", new Date());
    }

    public static String getYear() {
        return format("yyyy", new Date());
    }

    public static String getMm() {
        return format("MM", new Date());
    }

    public static String getss() {
        return format("ss", new Date());
    }

    /** 今天是本月的第几天 */
    public static String getDayTime() {
        // The pattern "d" has no leading zero, so the fifth day gives "5".
        return format("d", new Date());
    }

    public static String getdaysBefore(int days) {
        return daysFromToday(-days);
    }

    public static String getdaysAfter(int days) {
        return daysFromToday(days);
    }

    /** 两个日期(yyyy-MM-dd)相差的天数，结束早于开始时为负数 */
    public static int getdaysInterval(String start, String end) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long diff = sdf.parse(end).getTime() - sdf.parse(start).getTime();
        // Rounding absorbs 23- or 25-hour days around daylight-saving changes; from the 1st to the
        // 10th of a month gives 9.
        return (int) Math.round(diff / 86400000.0);
    }

    /** 两个月份(yyyy-MM)相差的月数，结束早于开始时为负数 */
    public static int getdaysInterval2(String start, String end) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        Calendar c1 = Calendar.getInstance();
        c1.setTime(sdf.parse(start));
        Calendar c2 = Calendar.getInstance();
        c2.setTime(sdf.parse(end));
        // Days are ignored. Month fields are 0-based, but only their difference is used: November
        // to February of the next year gives 12 + 1 - 10 = 3.
        return (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12 + c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
    }

    /** 某年某月(1-12)的天数 */
    public static int getMaxDayByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first drops the current time. Using day 1 keeps set from rolling into the next
        // month, as day 31 would for a 30-day month. February of a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** 日期(yyyy-MM-dd)显示为"几号 周几" */
    public static String getWeekWith(String day, Context context) {
        // DAY_OF_WEEK is 1 for Sunday, so the array starts with s_week7 and is indexed by that
        // value minus 1; the day suffix is fixed Chinese text whatever the language.
        int[] weeks = {R.string.s_week7, R.string.s_week1, R.string.s_week2, R.string.s_week3,
                R.string.s_week4, R.string.s_week5, R.string.s_week6};
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            return calendar.get(Calendar.DAY_OF_MONTH) + "号 "
                    + context.getString(weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        } catch (ParseException e) {
            // Text that does not parse comes back as given.
            return day;
        }
    }

    public static boolean isDate(String date, String pattern) {
        return JudgeDate.isDate(date, pattern);
    }

    // ---------------- 地图 ----------------

    /** 百度坐标(BD-09)转火星坐标(GCJ-02)，供高德和腾讯地图使用 */
    public static LatLng BD2GCJ(LatLng bd) {
        // Applies the approximate inverse of the BD-09 offset: shift both coordinates, then
        // correct the radius and angle with small sin and cos terms. LatLng takes latitude first,
        // which is why the sin term comes first.
        double pi = Math.PI * 3000.0 / 180.0;
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * pi);
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
