/*
 * Holds one main-circuit record. It carries location and contact text, device identity, switch and
 * lock flags, and per-phase electrical readings, which are mostly kept as strings exactly as
 * received. For Gson, JSON keys match field names, except for lockEnable, which is read from
 * remoteLockAndUnlockEnable. Gson builds the bean through the implicit no-arg constructor, so
 * several fields keep a non-false or non-null default when a payload omits them. The last block of
 * methods gives older screens existing fields under other names, and turns two flags into 1/0
 * ints.
 */
package com.zalnovex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * <p>
 * desc   : 总回路数据
 */

public class ChannelData implements Serializable {
    /**
     * Location and contact fields are free text; nothing in this class checks or formats them.
     */
    private String build;//楼栋
    private String unit;//单元
    private String room;//房间号
    private String user;//联系人
    private String phone;//联系电话
    private String name;//设备名称
    /**
     * oc is one of only four fields printed by toString; it reads false when the payload omits it.
     */
    private boolean oc;//开断状态
    private boolean control;//遥控权限
    private boolean validity;//设备有效性
    /**
     * Starts true, so a record whose payload lacks this key counts as visible, and getVisibility()
     * returns 1 for it.
     */
    private boolean visibility = true;//用户可视性
    /**
     * localLock starts false and remoteLock has no initializer, so both read false until a payload
     * or setter changes them.
     */
    private boolean localLock = false;//本地闭锁
    private boolean remoteLock;//远程闭锁
    /**
     * isEnablectrl() further down reads this same field, so setEnablenetctrl changes what both
     * getters report.
     */
    private boolean enablenetctrl;//网络控制权限
    /**
     * Defaults to true, so a record without this key reports local-lock support until a payload
     * sends false.
     */
    private boolean lockFlag = true;//固件是否支持本地闭锁（true表示支持）
    /**
     * The JSON key differs from the field name. Renaming the field leaves parsing unchanged, but
     * dropping the annotation would make Gson look for a key named lockEnable and leave the flag
     * false.
     */
    @SerializedName("remoteLockAndUnlockEnable")
    private boolean lockEnable;//固件是否支持远程闭锁（true表示支持）
    /**
     * Stays "220" when no value arrives; getLineType() and the legacy getType() both return it.
     */
    private String lineType = "220";//线路类型（220（默认）和380）
    /**
     * A plain int with no initializer, so it reads 0 when absent; its values are not interpreted
     * anywhere in this class.
     */
    private int leakageFlag;
    private int totalChannelId;//总回路ID
    /**
     * addr is an int here, but request classes such as ChannelHistory take addr as a String, so it
     * must be converted first, for example 5 becomes "5".
     */
    private int addr;//指令码
    private String infoId;//智能终端ID
    private String power;//负载功率
    private String model;//型号
    private String elecProtect;//电气保护
    private String version;//版本
    private String mainLine;//电源主线
    private String ocTime;//开断时间
    private String sparkFactor;//火花因子
    private String title;//总回路名称
    private String mac;//设备MAC
    private String fault;//智能终端状态
    private String specification;//规格
    /**
     * updateTime, like ocTime, is text; no parsing or time-zone handling happens in this class.
     */
    private String updateTime;//数据更新时间戳
    /**
     * The alarm values are stored as given; anything comparing them with readings must parse them
     * first, since they are strings.
     */
    private String alarm;//报警值
    private String alarmB;//B相报警值
    private String alarmA;//A相报警值
    private String alarmC;//c相报警值
    /**
     * The mx fields hold the text sent for each condition named in their comments; null and empty
     * strings pass through unchanged.
     */
    private String mxgy;//过压
    private String mxqy;//欠压
    private String mxgw;//过温
    private String mxdw;//低温
    private String mxld;//漏电
    private String mxgl;//过流
    private String mxgg;//过功
    /**
     * All readings from here to gPF are Strings, so a value like "12.5" must be parsed before
     * arithmetic, and a missing one is null, not zero.
     */
    private String pwrQ;//无功功率
    private String pwrS;//视在功率
    private String tmpE;//环境温度
    private String nA;//零序电流
    private String nT;//零序温度
    private String aLd;//泄露电流（漏电流）
    private String aV;//A相电压
    private String aA;//A相电流
    private String aT;//A相温度
    private String aW;//A相有功功率
    private String aPF;//A相功率因数
    private String bV;//B相电压
    private String bA;//B相电流
    private String bT;//B相温度
    private String bW;//B相有功功率
    private String bPF;//B相功率因数
    private String cV;//C相电压
    private String cA;//C相电流
    private String cT;//C相温度
    private String cW;//C相有功功率
    private String cPF;//C相功率因数
    private String gA;//参考电流（N线电流）
    private String gLd;//剩余电流（漏电流）
    private String gT;//参考温度
    private String gV;//G相电压
    private String gW;//G相有功功率
    private String gPF;//G相功率因数
    /**
     * isSelect has no annotation; with Gson it maps to a key named isSelect, and it is read and
     * written through isSelect() and setSelect().
     */
    private boolean isSelect;
    /**
     * alarmState reads 0 when absent; its codes are not interpreted anywhere in this class.
     */
    private int alarmState;//报警状态

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Prints only oc, addr, title and mac, so log output leaves out readings and contact details;
     * title and mac show as 'null' when unset.
     */
    @Override
    public String toString() {
        return "ChannelData{" +
                "oc=" + oc +
                ", addr=" + addr +
                ", title='" + title + '\'' +
                ", mac='" + mac + '\'' +
                '}';
    }

    public String getBuild() {
        return build;
    }

    public void setBuild(String build) {
        this.build = build;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOc() {
        return oc;
    }

    public void setOc(boolean oc) {
        this.oc = oc;
    }

    /**
     * Boolean view of control; getControl() further down returns the same flag as 1 or 0.
     */
    public boolean isControl() {
        return control;
    }

    public void setControl(boolean control) {
        this.control = control;
    }

    public boolean isValidity() {
        return validity;
    }

    public void setValidity(boolean validity) {
        this.validity = validity;
    }

    /**
     * Returns the raw flag; older code uses the int form from getVisibility() further down.
     */
    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public boolean isLocalLock() {
        return localLock;
    }

    public void setLocalLock(boolean localLock) {
        this.localLock = localLock;
    }

    public boolean isRemoteLock() {
        return remoteLock;
    }

    public void setRemoteLock(boolean remoteLock) {
        this.remoteLock = remoteLock;
    }

    public boolean isEnablenetctrl() {
        return enablenetctrl;
    }

    public void setEnablenetctrl(boolean enablenetctrl) {
        this.enablenetctrl = enablenetctrl;
    }

    public boolean isLockFlag() {
        return lockFlag;
    }

    public void setLockFlag(boolean lockFlag) {
        this.lockFlag = lockFlag;
    }

    public boolean isLockEnable() {
        return lockEnable;
    }

    public void setLockEnable(boolean lockEnable) {
        this.lockEnable = lockEnable;
    }

    /**
     * Returns the stored text unchanged, "220" for a record that never received a line type.
     */
    public String getLineType() {
        return lineType;
    }

    public void setLineType(String lineType) {
        this.lineType = lineType;
    }

    public int getLeakageFlag() {
        return leakageFlag;
    }

    public void setLeakageFlag(int leakageFlag) {
        this.leakageFlag = leakageFlag;
    }

    public int getTotalChannelId() {
        return totalChannelId;
    }

    public void setTotalChannelId(int totalChannelId) {
        this.totalChannelId = totalChannelId;
    }

    public int getAddr() {
        return addr;
    }

    public void setAddr(int addr) {
        this.addr = addr;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getElecProtect() {
        return elecProtect;
    }

    public void setElecProtect(String elecProtect) {
        this.elecProtect = elecProtect;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMainLine() {
        return mainLine;
    }

    public void setMainLine(String mainLine) {
        this.mainLine = mainLine;
    }

    public String getOcTime() {
        return ocTime;
    }

    public void setOcTime(String ocTime) {
        this.ocTime = ocTime;
    }

    public String getSparkFactor() {
        return sparkFactor;
    }

    public void setSparkFactor(String sparkFactor) {
        this.sparkFactor = sparkFactor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getFault() {
        return fault;
    }

    public void setFault(String fault) {
        this.fault = fault;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getAlarmB() {
        return alarmB;
    }

    public void setAlarmB(String alarmB) {
        this.alarmB = alarmB;
    }

    public String getAlarmA() {
        return alarmA;
    }

    public void setAlarmA(String alarmA) {
        this.alarmA = alarmA;
    }

    public String getAlarmC() {
        return alarmC;
    }

    public void setAlarmC(String alarmC) {
        this.alarmC = alarmC;
    }

    public String getMxgy() {
        return mxgy;
    }

    public void setMxgy(String mxgy) {
        this.mxgy = mxgy;
    }

    public String getMxqy() {
        return mxqy;
    }

    public void setMxqy(String mxqy) {
        this.mxqy = mxqy;
    }

    public String getMxgw() {
        return mxgw;
    }

    public void setMxgw(String mxgw) {
        this.mxgw = mxgw;
    }

    public String getMxdw() {
        return mxdw;
    }

    public void setMxdw(String mxdw) {
        this.mxdw = mxdw;
    }

    public String getMxld() {
        return mxld;
    }

    public void setMxld(String mxld) {
        this.mxld = mxld;
    }

    public String getMxgl() {
        return mxgl;
    }

    public void setMxgl(String mxgl) {
        this.mxgl = mxgl;
    }

    public String getMxgg() {
        return mxgg;
    }

    public void setMxgg(String mxgg) {
        this.mxgg = mxgg;
    }

    public String getPwrQ() {
        return pwrQ;
    }

    public void setPwrQ(String pwrQ) {
        this.pwrQ = pwrQ;
    }

    public String getPwrS() {
        return pwrS;
    }

    public void setPwrS(String pwrS) {
        this.pwrS = pwrS;
    }

    public String getTmpE() {
        return tmpE;
    }

    public void setTmpE(String tmpE) {
        this.tmpE = tmpE;
    }

    public String getnA() {
        return nA;
    }

    public void setnA(String nA) {
        this.nA = nA;
    }

    public String getnT() {
        return nT;
    }

    public void setnT(String nT) {
        this.nT = nT;
    }

    public String getaLd() {
        return aLd;
    }

    public void setaLd(String aLd) {
        this.aLd = aLd;
    }

    public String getaV() {
        return aV;
    }

    public void setaV(String aV) {
        this.aV = aV;
    }

    public String getaA() {
        return aA;
    }

    public void setaA(String aA) {
        this.aA = aA;
    }

    public String getaT() {
        return aT;
    }

    public void setaT(String aT) {
        this.aT = aT;
    }

    public String getaW() {
        return aW;
    }

    public void setaW(String aW) {
        this.aW = aW;
    }

    public String getaPF() {
        return aPF;
    }

    public void setaPF(String aPF) {
        this.aPF = aPF;
    }

    public String getbV() {
        return bV;
    }

    public void setbV(String bV) {
        this.bV = bV;
    }

    public String getbA() {
        return bA;
    }

    public void setbA(String bA) {
        this.bA = bA;
    }

    public String getbT() {
        return bT;
    }

    public void setbT(String bT) {
        this.bT = bT;
    }

    public String getbW() {
        return bW;
    }

    public void setbW(String bW) {
        this.bW = bW;
    }

    public String getbPF() {
        return bPF;
    }

    public void setbPF(String bPF) {
        this.bPF = bPF;
    }

    public String getcV() {
        return cV;
    }

    public void setcV(String cV) {
        this.cV = cV;
    }

    public String getcA() {
        return cA;
    }

    public void setcA(String cA) {
        this.cA = cA;
    }

    public String getcT() {
        return cT;
    }

    public void setcT(String cT) {
        this.cT = cT;
    }

    public String getcW() {
        return cW;
    }

    public void setcW(String cW) {
        this.cW = cW;
    }

    public String getcPF() {
        return cPF;
    }

    public void setcPF(String cPF) {
        this.cPF = cPF;
    }

    public String getgA() {
        return gA;
    }

    public void setgA(String gA) {
        this.gA = gA;
    }

    public String getgLd() {
        return gLd;
    }

    public void setgLd(String gLd) {
        this.gLd = gLd;
    }

    public String getgT() {
        return gT;
    }

    public void setgT(String gT) {
        this.gT = gT;
    }

    public String getgV() {
        return gV;
    }

    public void setgV(String gV) {
        this.gV = gV;
    }

    public String getgW() {
        return gW;
    }

    public void setgW(String gW) {
        this.gW = gW;
    }

    public String getgPF() {
        return gPF;
    }

    public void setgPF(String gPF) {
        this.gPF = gPF;
    }

    public int getAlarmState() {
        return alarmState;
    }

    public void setAlarmState(int alarmState) {
        this.alarmState = alarmState;
    }

    // 旧界面（SwitchOperationActivity）使用的名称
    public String getType() {
        // Returns lineType unchanged, so an unset record yields "220" here as well.
        return lineType;
    }

    public String getA_ld() {
        // Same value as getaLd(); only the name differs.
        return aLd;
    }

    public String getA_p() {
        // Returns aW, the A-phase active-power field, under the name A_p; the class has no
        // separate field for it.
        return aW;
    }

    /**
     * getA_t, getA_a and getA_v return aT, aA and aV respectively, with no conversion.
     */
    public String getA_t() {
        return aT;
    }

    public String getA_a() {
        return aA;
    }

    public String getA_v() {
        return aV;
    }

    /**
     * Same value as isEnablenetctrl(); there is no setter under this name.
     */
    public boolean isEnablectrl() {
        return enablenetctrl;
    }

    /**
     * Maps true to 1 and false to 0. It shares its field with isControl(), so setControl changes
     * both.
     */
    public int getControl() {
        return control ? 1 : 0;
    }

    /**
     * Same 1/0 mapping for visibility; with its default of true, an untouched record returns 1.
     */
    public int getVisibility() {
        return visibility ? 1 : 0;
    }
}
