/*
 * Builds the endpoint URLs the app calls, one static method per server action, with no state of
 * its own. Most methods join StaticDatas.ServerIP to a fixed path, and they read that field on
 * every call, so a change of server applies to the next URL built. A few build URLs for other
 * hosts: getWeatherURL uses a fixed public weather host, and getPostNetworkURL, getWifisURL and
 * getPostHttpCMDURL address a gateway directly by IP and port. Callers such as RealTimeAlarm take
 * a URL from here and add the form body and session cookie themselves, because nothing in this
 * class sends a request.
 */
package com.zalnovex.common;

import com.zalnovex.model.EleBoxData;

/**
 * The class has no fields and every method is static, so each result depends only on ServerIP and
 * the method's arguments. Every ServerIP-based path begins with "/", so ServerIP is expected to
 * end without a slash; with one, the result would contain "//".
 */
public class GetURL {
    /**
     * 检测用户登录过期时间
     * @return
     */
    public static String getGBLInfoURL(){
        // Unlike most methods here, this URL already carries its whole query string (rf, fw, kf
        // and e are fixed). A caller that adds parameters must therefore append them with "&", not
        // "?".
        return StaticDatas.ServerIP + "/portal/gblinfo.as?rf=json&fw=login&kf=base64&e=ESTATE_V2";
    }

    /**
     * 用户登录
     * @return
     */
    public static String getAccountLoginURL(){
        // The URL has no query string, so any login fields must be supplied by the caller in the
        // request it builds.
        return StaticDatas.ServerIP + "/portal/login.as";
    }

    /**
     * 获取天气信息
     * @return
     */
    public static String getWeatherURL(String city){
        // This is the only URL built on a fixed host instead of ServerIP, so changing servers does
        // not affect it. city is concatenated verbatim after "city=", so any URL escaping, such as
        // for non-ASCII names, must be done before the call; a null city yields the literal text
        // "null".
        return "http://wthrcdn.etouch.cn/weather_mini?city=" + city;
    }

    /**
     * 获取用户信息
     * @return
     */
    public static String getStaffInfoURL(){
        // This path shares the /project/main/v3/ prefix with getUpdateStaffInfoURL; the two differ
        // only in the find/update file name.
        return StaticDatas.ServerIP  + "/project/main/v3/findStaffInfo.as";
    }

    /**
     * 更新用户信息
     * @return
     */
    public static String getUpdateStaffInfoURL(){
        return StaticDatas.ServerIP  + "/project/main/v3/updateStaffInfo.as";
    }

    /**
     * 注销登录
     * @return
     */
    public static String getLogoutURL(){
        // Logout sits under /portal/, like login, page auth and the gblinfo check, so moving the
        // portal prefix affects all four methods.
        return StaticDatas.ServerIP + "/portal/logout.as";
    }

    /**
     * 过滤主页模块
     * @return
     */
    public static String getPortalPageAuth() { return StaticDatas.ServerIP + "/portal/pageAuth.as"; }

    /**
     * 获取警报开关状态
     * @return
     */
    public static String getAlarmPoPupConfigURL(){
        // This is the read half of a pair; getUpdateAlarmPoPupConfig writes the same setting, and
        // both live under /member/.
        return StaticDatas.ServerIP + "/member/queryAlarmPoPupConfig.as";
    }

    /**
     * 更新自己的警报开关
     * @return
     */
    public static String getUpdateAlarmPoPupConfig(){
        return StaticDatas.ServerIP + "/member/updateAlarmPoPupConfig.as";
    }

    /**
     * 控制任务统计
     * @return
     */
    public static String getTaskColStatURL(){
        // The summary endpoint, under /project/main/v5/. getTaskColStatListURL returns the
        // matching detail list from the same prefix.
        return StaticDatas.ServerIP + "/project/main/v5/getTaskColStatData.as";
    }

    /**
     * 控制任务统计明细
     * @return
     */
    public static String getTaskColStatListURL(){
        return StaticDatas.ServerIP + "/project/main/v5/getControlTaskList.as";
    }


    /**
     * 巡检/维保统计
     * @return
     */
    public static String getMaintenanceTrandURL(){
        // Path segments must match the server's spelling character for character, because they are
        // concatenated without any validation.
        return StaticDatas.ServerIP + "/project/main/v5/queryMaintenanceTrand.as";
    }

    /**
     * 获取报警趋势以及报警处理率
     * @return
     */
    public static String getAlarmTrendAndProcessURL(){
        // This uses /project/homePage/v5/, not /project/main/v5/, so it does not follow the prefix
        // used by the neighbouring v5 statistics.
        return StaticDatas.ServerIP + "/project/homePage/v5/alarmTrendAndProcessRate.as";
    }


    /**
     * 获取实时告警
     * @return
     */
    public static String getQueryRealtimeAlarm(){
        // RealTimeAlarm.getAlarms posts to this URL on every poll, sending a projectCode form
        // field and the stored cookie, then reads data.datalist from the JSON reply.
        return StaticDatas.ServerIP + "/project/main/v3/queryRealtimeAlarm.as";
    }

    /**
     * 告警趋势图
     * @return
     */
    public static String getAlarmTrend(){
        return StaticDatas.ServerIP + "/project/main/v3/queryAlarmStatisticsTrend.as";
    }

    /**
     * 处理报警信号
     * @return
     */
    public static String getAlarmHandling(){
        return StaticDatas.ServerIP + "/project/main/v3/alarmHandling.as";
    }

    /**
     * 一键操作
     * @return
     */
    public static String getBatchRemotectrlURL(){
        // The v2 batch control endpoint. getSwitchOverURL below has no version segment at all, so
        // the two are not interchangeable.
        return StaticDatas.ServerIP + "/project/main/v2/batchRemotectrl.as";
    }

    /**
     * 获取漏电的数据
     * @return
     */
    public static String getLeakDataURL(){
        // This shares the /app/query/ prefix with getRealTimeURL; only the configs/channels file
        // name differs.
        return StaticDatas.ServerIP + "/app/query/configs.as";
    }

    /**
     * 一键关闭
     * @return
     */
    public static String getSwitchOverURL(){
        return StaticDatas.ServerIP + "/project/main/switchover.as";
    }

    /**
     * 要查询的设备信息
     * @return
     */
    public static String getQueryMacListURL(){
        // This returns a v3 path, while getRoomMacDetailsURL returns a related room-level list
        // under v5.
        return StaticDatas.ServerIP + "/project/main/v3/queryProjectMacDetails.as";
    }

    /**
     *  mac在线状态
     * @return
     */
    public static String getMacOnlineURL(){
        return StaticDatas.ServerIP + "/project/main/v3/checkMacOnlineStatus.as";
    }

    /**
     * 设备上传
     * @return
     */
    public static String getDevicesUploadURL(){
        // Uploads go under /box/icon/ on ServerIP, unlike getMaintBeforeURL and getMaintAfterURL,
        // which use /maintenance/imgUrl/.
        return StaticDatas.ServerIP + "/box/icon/upload.as";
    }


    /**
     * 巡检/维保 详细信息获取
     * @return
     */
    public static String getFindMaintenanceURL(){
        // The read half of the /maintenance/ pair; getUpdateMaintenance writes back to the same
        // prefix.
        return StaticDatas.ServerIP + "/maintenance/findMaintenance.as";
    }

    /**
     * 巡检/维保 保存更新
     * @return
     */
    public static String getUpdateMaintenance(){
        return StaticDatas.ServerIP + "/maintenance/updateMaintenance.as";
    }

    /**
     * 巡检，提交检修信息
     * @return
     */
    public static String getInspectionSaveURL(){
        // Inspection details are saved under /inspection/detail/, not /maintenance/, even though
        // the surrounding methods handle both.
        return StaticDatas.ServerIP + "/inspection/detail/save.as";
    }

    /**
     * 巡检/维保 上传图片
     * @return
     */
    public static String getMaintBeforeURL(){
        return StaticDatas.ServerIP + "/maintenance/imgUrl/before/upload.as";
    }
    /**
     * This is the counterpart of getMaintBeforeURL. The two paths differ only in the before/after
     * segment, so an image reaches one of two endpoints depending on which method the caller
     * chose.
     */
    public static String getMaintAfterURL(){
        return StaticDatas.ServerIP + "/maintenance/imgUrl/after/upload.as";
    }

    /**
     * 同步查询MAC地址下通道的标题名称、状态和阈值等信息//RealTimeInfo
     * @return
     */
    public static String getRealTimeURL(){
        // Two channel queries exist: this one is under /app/query/, and getBoxChannelsURL is under
        // /project/main/query/box/.
        return StaticDatas.ServerIP + "/app/query/channels.as";
    }

    /**
     * 根据mac地址查询通道的状态及阈值
     * @return
     */
    public static String getBoxChannelsURL(){
        return StaticDatas.ServerIP + "/project/main/query/box/channels.as";
    }

    /**
     * 异常开关解锁
     * @return
     */
    public static String getSwitchUnlockURL(){
        // Unlock and remote lock (getRemoteSwitchLockURL) both live under /box-control/.
        return StaticDatas.ServerIP + "/box-control/abnormalSwitchUnlock.as";
    }

    /**
     * 控制指令
     * @return
     */
    public static String getPostCMDURL(){
        // This routes control through ServerIP, whereas getPostNetworkURL and getPostHttpCMDURL
        // send commands straight to a gateway's own address.
        return StaticDatas.ServerIP + "/app/remotectrl.as";
    }

    /**
     * 网关控制命令
     * @param data
     * @return
     */
    public static String getPostNetworkURL(EleBoxData data){
        return "http://" + data.getIp() + ":" + data.getPort () + "/postctrl.htm";
    }

    /**
     * 根据MAC地址查询通道名称
     * @return
     */
    public static String getChnlAttrByMacURL(){
        // Read and write of box attributes share the /box/ prefix: this lookup, the MAC name
        // update and the two channel attribute updates.
        return StaticDatas.ServerIP + "/box/findChnlAttrByMac.as";
    }

    /**
     * 更新MAC地址
     * @return
     */
    public static String getUpdateMacNameURL(){
        return StaticDatas.ServerIP + "/box/updateMacName.as";
    }

    /**
     * 更新通道标题
     * @return
     */
    public static String getUpdateChnlAttrTitleURL(){
        return StaticDatas.ServerIP + "/box/updateChnlAttrTitle.as";
    }

    /**
     * 更新通道属性
     * @return
     */
    public static String getUpdateChnlAttrURL(){
        return StaticDatas.ServerIP + "/box/updateChnlAttr.as";
    }

    /**
     * 警报开关设置
     * @return
     */
    public static String getModifyChnlAlarmEbableURL(){
        // Alarm enable and trip enable (the next method) are separate endpoints under
        // /boxProperties/, so a caller changing both makes two requests.
        return StaticDatas.ServerIP + "/boxProperties/modifyBoxsChnlAlarmEbable.as";
    }

    /**
     * 跳闸开关设置
     * @return
     */
    public static String getModifyChnlTripEbableURL(){
        return StaticDatas.ServerIP + "/boxProperties/modifyBoxsChnlTripEnable.as";
    }

    /**
     * 远程开关锁定
     * @return
     */
    public static String getRemoteSwitchLockURL(){
        return StaticDatas.ServerIP + "/box-control/remoteSwitchLock.as";
    }

    /**
     * 根据编号查询改良系统监控数据
     * @return
     */
    public static String getEffectAddrURL(){
        // This is the lookup in the /app/compare/config/ family, which also holds list, delete,
        // update and findType.
        return StaticDatas.ServerIP + "/app/compare/config/getEffectAddr.as";
    }

    /**
     * 远程静音
     * @return
     */
    public static String getBoxsChnlRemoteMuteURL(){
        // Remote mute and clear alarm (the next method) both write under /boxProperties/, beside
        // the alarm and trip enable setters.
        return StaticDatas.ServerIP + "/boxProperties/modifyBoxsChnlRemoteMute.as";
    }

    /**
     * 清除报警
     * @return
     */
    public static String getBoxsChnlClearAlarmURL(){
        return StaticDatas.ServerIP + "/boxProperties/modifyBoxsChnlClearAlarm.as";
    }

    /**
     * 根据物理地址查询Tlink设备对应的管理通道
     * @return
     */
    public static String getQueryTlinkURL(){
        // Each channel-by-MAC lookup from here to getQueryNorDqhzURL uses a different top-level
        // segment, so the caller must pick the one matching the device family.
        return StaticDatas.ServerIP + "/tlink/queryTlinkChannelByMac.as";
    }

    /**
     * 根据物理地址查询华宿通道
     * @return
     */
    public static String getQueryForsafeURL(){
        return StaticDatas.ServerIP + "/forsafe/queryForsafeChannelByMac.as";
    }

    /**
     * 根据物理地址查询智安通道
     * @return
     */
    public static String getFindZacURL(){
        return StaticDatas.ServerIP + "/zac/findZacChannelByMac.as";
    }

    /**
     * 滁通倩全系列智能计量仪表抄表
     * @return
     */
    public static String getChtqdqMeterURL(){
        return StaticDatas.ServerIP + "/chtqdq/queryChtqdqMeterReadingData.as";
    }

    /**
     * 查询任克本地数据程序
     * @return
     */
    public static String getFindByMacURL(){
        // getFindAndNodeURL returns this same path, so both methods resolve to one endpoint and a
        // path change must be made in both.
        return StaticDatas.ServerIP + "/renke/findByMacAndNode.as";
    }

    /**
     * 根据物理地址查询常规电箱或者表
     * @return
     */
    public static String getQueryNorDqhzURL(){
        return StaticDatas.ServerIP + "/norChannel/queryNorChannelByMac.as";
    }

    /**
     * 根据MAC地址查询电风情况
     * @return
     */
    public static String getMacAddrURL(String MacAddress){
        // MacAddress is appended verbatim after "mac=", so it must already be in the form the
        // server expects; a null argument gives "mac=null". The URL carries a query string, so
        // further parameters need "&".
        return StaticDatas.ServerIP + "/project/main/v5/getEquipmentInfo.as?mac=" + MacAddress;
    }

    /**
     * 两率一结(空间内)
     * @return
     */
    public static String getRoomMacDetailsURL(){
        return StaticDatas.ServerIP + "/project/main/v5/queryRoomEquipmentList.as";
    }

    /**
     * 根据设备MAC地址查询采集信号
     * @return
     */
    public static String getBoxesRateURL(){
        // A /project/main/ctl/ control path, separate from the scan-to-control endpoint
        // getDeviceRateURL under /app/ctl/.
        return StaticDatas.ServerIP + "/project/main/ctl/boxes/rate.as";
    }

    /**
     * 控制华宿阀门
     * @return
     */
    public static String getValveControlURL(){
        return StaticDatas.ServerIP + "/huaxu/valveControl.as";
    }

    /**
     * 根据华宿boxbox的mac获取华宿通道
     * @return
     */
    public static String getHuaxuChannelURL(){
        // This uses the /huaxu/ segment, while getQueryForsafeURL and getForsafeConfigURL use
        // /forsafe/; these are separate server routes.
        return StaticDatas.ServerIP + "/huaxu/findHuaxuChannelByMac.as";
    }

    /**
     * 查询本地数据任克
     * @return
     */
    public static String getFindAndNodeURL(){
        // The path is identical to getFindByMacURL's.
        return StaticDatas.ServerIP + "/renke/findByMacAndNode.as";
    }

    /**
     * 查询华宿参数
     * @return
     */
    public static String getForsafeCommandURL(){
        // This shares its doc text with getForsafeConfigURL but points at /norProperties/, the
        // command path, while that method reads configuration under /forsafe/.
        return StaticDatas.ServerIP + "/norProperties/forsafeDeviceCommand.as";
    }

    /**
     * 设置CL1000漏电预警跳闸时间
     * @return
     */
    public static String getStrlTripOutURL(){
        // Trip time, alarm reset, status query and threshold change are all issued through
        // /norProperties/strl* endpoints.
        return StaticDatas.ServerIP + "/norProperties/strlTripOut.as";
    }

    /**
     * 设置CL1000漏电报警消除
     * @return
     */
    public static String getStrlAlarmResetURL(){
        return StaticDatas.ServerIP + "/norProperties/strlAlarmReset.as";
    }

    /**
     * 查询CL1000通道状态
     * @return
     */
    public static String getStrlStatusQueryURL(){
        return StaticDatas.ServerIP + "/norProperties/strlStatusQuery.as";
    }

    /**
     * 安科瑞电力仪表抄表
     * @return
     */
    public static String getEleReadURL(){
        return StaticDatas.ServerIP + "/chtqdq/eleRead.as";
    }

    /**
     * 广播任克
     * @return
     */
    public static String getRenkeChnlHistoryURL(){
        // History comes from a /renke/ path, while getNorChannelHistoryURL reads trend history
        // under /trend/.
        return StaticDatas.ServerIP + "/renke/queryRenkeChnlHistory.as";
    }

    /**
     * 趋势图数据
     * @return
     */
    public static String getNorChannelHistoryURL(){
        return StaticDatas.ServerIP + "/trend/norChannelHistory.as";
    }

    /**
     * 任克参数修改
     * @return
     */
    public static String getModifyThresholdURL(){
        return StaticDatas.ServerIP + "/norProperties/strlModifyThreshold.as";
    }

    /**
     * 获取Tlink通道配置映射
     * @return
     */
    public static String getTlinkConfigURL(){
        // Configuration lookup under /tlink/; commands for the same devices go through
        // getTlinkCommandURL under /norProperties/.
        return StaticDatas.ServerIP + "/tlink/queryTlinkConfig.as";
    }

    /**
     * 查询华宿参数
     * @return
     */
    public static String getForsafeConfigURL(){
        return StaticDatas.ServerIP + "/forsafe/queryForsafeMsgTypeConfig.as";
    }

    /**
     * 查询Tlink参数
     * @return
     */
    public static String getTlinkCommandURL(){
        return StaticDatas.ServerIP + "/norProperties/tlinkDeviceCommand.as";
    }

    /**
     * 根据物理地址查询入库参数
     * @return
     */
    public static String getParamByMacURL(){
        // The query, alarm-enable update and parameter update share the /renke/ prefix.
        return StaticDatas.ServerIP + "/renke/queryParamByMac.as";
    }

    /**
     * 报警开关设置
     * @return
     */
    public static String getUpdateAlarmEnableURL(){
        return StaticDatas.ServerIP + "/renke/updateAlarmEnable.as";
    }

    /**
     * 更新参数
     * @return
     */
    public static String getUpdateParamURL(){
        return StaticDatas.ServerIP + "/renke/updateParam.as";
    }

    /**
     * 获取用户项目的最新报警
     * @return
     */
    public static String getAlarmByProjectCodeURL(){
        // This gets only the latest alarm for a project, while getQueryRealtimeAlarm is the one
        // the polling thread uses.
        return StaticDatas.ServerIP + "/project/main/v3/queryLastAlarmByProjectCode.as";
    }

    /**
     * 加载该项目数据
     * @return
     */
    public static String getLoadMetadataURL(){
        return StaticDatas.ServerIP + "/project/main/v3/loadMetadata.as";
    }


    /**
     * 获取报警告警处理数量
     * @return
     */
    public static String getAlarmsNumberURL(){
        return StaticDatas.ServerIP + "/project/main/v3/statisticalNumber.as";
    }

    /**
     * 获取配电房详情
     * @return
     */
    public static String getProjectDetailsURL(){
        return StaticDatas.ServerIP + "/project/main/v3/queryProjectDetails.as";
    }

    /**
     * Task 数量分析
     * @return
     */
    public static String getInspectStatURL(){
        // A v5 path among v3 neighbours; the version segment is part of the route and must be kept
        // as written.
        return StaticDatas.ServerIP + "/project/main/v5/getInspectMaintenanceStat.as";
    }

    /**
     * 获取工单详细信息
     * @return
     */
    public static String getWoListURL(){
        // Work orders have their own top-level /wo/ segment.
        return StaticDatas.ServerIP + "/wo/list.as";
    }

    /**
     * 获取报警通道统计
     * @return
     */
    public static String getChannelTotalURL(){
        // The estate-style /app/estate/ prefix, also used by getBuildsURL and the scene editing
        // methods.
        return StaticDatas.ServerIP + "/app/estate/getChannelTotal.as";
    }

    /**
     * 根据告警类型统计
     * @return
     */
    public static String getAlarmOfTypeStatsURL(){
        return StaticDatas.ServerIP + "/project/main/v3/classifiedAlarmStatistics.as";
    }

    /**
     * 获取配电房
     * @return
     */
    public static String getBuildsURL(){
        return StaticDatas.ServerIP + "/app/estate/query/project/boxes.as";
    }

    /**
     * 扫一扫控制箱添加更新
     * @return
     */
    public static String getScanAddOrUpdateBoxURL(){
        // Add-or-update and find-by-MAC (the next method) both sit under /box/, for the scan flow.
        return StaticDatas.ServerIP + "/box/appAddOrUpdateBox.as";
    }

    /**
     * 根据Mac获取信息
     * @return
     */
    public static String getScanBoxByMacURL(){
        return StaticDatas.ServerIP + "/box/findBoxByMac.as";
    }

    /**
     * 获取告警详细详细
     * @return
     */
    public static String getAlarmProjectURL(){
        // From here to getLeakageCurrentRealtimeURL, every method returns a /project/main/v2/
        // statistics path.
        return StaticDatas.ServerIP + "/project/main/v2/alarmDetailOfProject.as";
    }

    /**
     * 告警统计,告警类型
     * @return
     */
    public static String getAlarmOfTypeURL(){
        return StaticDatas.ServerIP + "/project/main/v2/alarmOfTypeStats.as";
    }

    /**
     * 告警统计,告警时间
     * @return
     */
    public static String getAlarmOfTimeURL(){
        return StaticDatas.ServerIP + "/project/main/v2/alarmOfTimeStats.as";
    }

    /**
     * 告警统计,当前告警
     * @return
     */
    public static String getCurrentStatsURL(){
        return StaticDatas.ServerIP + "/project/main/v2/currentStats.as";
    }

    /**
     * 负荷率统计
     * @return
     */
    public static String getLoadStatsURL(){
        return StaticDatas.ServerIP + "/project/main/v2/loadStats.as";
    }

    /**
     * 平均电压统计
     * @return
     */
    public static String getVoltageStatsURL(){
        return StaticDatas.ServerIP + "/project/main/v2/avgVoltageStats.as";
    }

    /**
     * 告警和预警统计-月
     * @return
     */
    public static String getAlarmAndWarningOfTimeURL(){
        return StaticDatas.ServerIP + "/project/main/v2/alarmAndWarnOfTimeStats.as";
    }

    /**
     * 区间温度
     * @return
     */
    public static String getRangeTemperatureURL(){
        return StaticDatas.ServerIP + "/project/main/v2/rangeTemperatureStats.as";
    }

    /**
     * 实时温度
     * @return
     */
    public static String getTemperatureRealtimeURL(){
        return StaticDatas.ServerIP + "/project/main/v2/temperatureRealtime.as";
    }

    /**
     * 漏电流统计
     * @return
     */
    public static String getLeakageCurrentStatsURL(){
        return StaticDatas.ServerIP + "/project/main/v2/leakageCurrentStats.as";
    }

    /**
     * 实施漏电流
     * @return
     */
    public static String getLeakageCurrentRealtimeURL(){
        return StaticDatas.ServerIP + "/project/main/v2/leakageCurrentRealtime.as";
    }

    /**
     * 获取可用的监视设备配置
     * @return
     */
    public static String getCompareListURL(){
        // List, delete, update and findType of configurations use /app/compare/config/, and alarm
        // results use /app/compare/result/.
        return StaticDatas.ServerIP + "/app/compare/config/list.as";
    }

    /**
     * 配置删除
     * @return
     */
    public static String getDeleteCompareURL(){
        return StaticDatas.ServerIP + "/app/compare/config/delete.as";
    }

    /**
     * 获取告警信息
     * @return
     */
    public static String getCompareAlarmsURL(){
        return StaticDatas.ServerIP + "/app/compare/result/list.as";
    }

    /**
     * 删除告警
     * @return
     */
    public static String getCompareDeleteAlarmURL(){
        return StaticDatas.ServerIP + "/app/compare/result/delete.as";
    }

    /**
     * 更新配置
     * @return
     */
    public static String getUpdateCompareURL(){
        return StaticDatas.ServerIP + "/app/compare/config/update.as";
    }

    /**
     * 获取监视设备的类型
     * @return
     */
    public static String getCompareDeviceType(){
        return StaticDatas.ServerIP + "/app/compare/config/findType.as";
    }

    /**
     * 获取电量统计
     * @return
     */
    public static String getV5PowerStatsURL(){
        // This comes from the homePage v5 family, while getLast2mPowerStatsURL and
        // getLast2yPowerStatsURL are under main/v2.
        return StaticDatas.ServerIP + "/project/homePage/v5/powerStatistics.as";
    }

    /**
     * 电量统计
     * @return
     */
    public static String getLast2mPowerStatsURL(){
        return StaticDatas.ServerIP + "/project/main/v2/last2mPowerStats.as";
    }

    /**
     * This has no doc comment; it returns a query-style /project/main/query/project/mainline/ path
     * rather than one of the v2 statistics paths used by the neighbouring power methods.
     */
    public static String getUptownDaysOfMonthPowerURL(){
        return StaticDatas.ServerIP + "/project/main/query/project/mainline/power.as";
    }


    /**
     * 按回路统计
     * @return
     */
    public static String getChnlPowerStatsOfBoxURL() {
        return StaticDatas.ServerIP + "/project/main/v2/chnlPowerStatsOfBox.as";
    }

    /**
     * 电量统计(最近两年)
     * @return
     */
    public static String getLast2yPowerStatsURL(){
        return StaticDatas.ServerIP + "/project/main/v2/last2yPowerStats.as";
    }

    /**
     * 获取负荷统计折线图
     * @return
     */
    public static String getLast2xLoadStatsURL(){
        return StaticDatas.ServerIP + "/project/main/v2/last2xLoadStats.as";
    }

    /**
     * 获取楼宇房间内所有的场景
     * @return
     */
    public static String getScenesURL(){
        // The estate scene API encodes the action as a path segment (query, add, del, mod, get,
        // ctl) before /project/scene, so each operation has its own method.
        return StaticDatas.ServerIP + "/app/estate/query/project/scenes.as";
    }

    /**
     * 查询楼盘号下的场景列表
     * @return
     */
    public static String getQueryScenesURL(){
        // A second scene list, under /project/main/query/, separate from getScenesURL's
        // /app/estate/ route.
        return StaticDatas.ServerIP + "/project/main/query/scenes.as";
    }

    /**
     * 获取当前的锁状态(启用/锁定)
     * @return
     */
    public static String getSceneLockURL(){
        return StaticDatas.ServerIP + "/project/main/scene/lock.as";
    }

    /**
     * 删除场景
     * @return
     */
    public static String getDeleteSceneURL(){
        return StaticDatas.ServerIP + "/app/estate/del/project/scene.as";
    }

    /**
     * 添加场景
     * @return
     */
    public static String getAddSceneURL(){
        return StaticDatas.ServerIP + "/app/estate/add/project/scene.as";
    }

    /**
     * 设置场景定时
     * @return
     */
    public static String getAddSceneTimerURL(){
        // Timer add, delete and modify differ only in the add/del/mod segment before
        // /project/scene/timer.
        return StaticDatas.ServerIP + "/app/estate/add/project/scene/timer.as";
    }

    /**
     * 取消/删除场景定时
     * @return
     */
    public static String getDeleteSceneTimerURL(){
        return StaticDatas.ServerIP + "/app/estate/del/project/scene/timer.as";
    }

    /**
     * 修改场景定时
     * @return
     */
    public static String getModSceneTimerURL(){
        return StaticDatas.ServerIP + "/app/estate/mod/project/scene/timer.as";
    }

    /**
     * 重命名场景
     * @return
     */
    public static String getModSceneNameURL(){
        return StaticDatas.ServerIP + "/app/estate/mod/project/scene/name.as";
    }

    /**
     * 获取场景的具体信息
     * @return
     */
    public static String getSceneInfoURL(){
        return StaticDatas.ServerIP + "/app/estate/get/project/scene/info.as";
    }

    /**
     * 删除场景的回路数据
     * @return
     */
    public static String getDeleteSceneChannelURL(){
        // Deleting and adding scene channels use the /scene/addr.as suffix, with the del or add
        // segment selecting the action.
        return StaticDatas.ServerIP + "/app/estate/del/project/scene/addr.as";
    }

    /**
     * 修改场景的回路数据
     * @return
     */
    public static String getAddSceneChannelURL(){
        return StaticDatas.ServerIP + "/app/estate/add/project/scene/addr.as";
    }

    /**
     * 控制开关
     * @return
     */
    public static String getSceneOcURL(){
        return StaticDatas.ServerIP + "/app/estate/ctl/project/scene/oc.as";
    }

    /**
     * 扫一扫插座控制
     * @return
     */
    public static String getDeviceRateURL(){
        // Scan-based socket control uses /app/ctl/box/rate.as, distinct from getBoxesRateURL's
        // /project/main/ctl/boxes/rate.as.
        return StaticDatas.ServerIP + "/app/ctl/box/rate.as";
    }

    /**
     * 同步场景到内置电子钟列表
     * @return
     */
    public static String getSyncTimingListURL(){
        // The three sync methods (list, issue command, sync) share the /timing/ prefix with the
        // timing list and its edit methods.
        return StaticDatas.ServerIP + "/timing/querySyncSceneToBuiltInTimingList.as";
    }

    /**
     * 下发同步场景到内置电子钟命令
     * @return
     */
    public static String getIssueSyncSceneURL(){
        return StaticDatas.ServerIP + "/timing/issueSyncSceneToBuiltInTimingCmd.as";
    }

    /**
     * 同步场景到内置电子钟
     * @return
     */
    public static String getSyncSceneURL(){
        return StaticDatas.ServerIP + "/timing/syncSceneToBuiltInTiming.as";
    }

    /**
     * 内置电子钟插座列表
     * @return
     */
    public static String getTimingListURL(){
        return StaticDatas.ServerIP + "/timing/list.as";
    }

    /**
     * 删除内置电子钟定时配置
     * @return
     */
    public static String getTimingDelTimingURL(){
        return StaticDatas.ServerIP + "/timing/delTiming.as";
    }

    /**
     * 编辑定时配置
     * @return
     */
    public static String getTimingModifyTimingURL(){
        return StaticDatas.ServerIP + "/timing/modifyTiming.as";
    }

    /**
     * 查询定时配置信息
     * @return
     */
    public static String getTimingFindByIdURL(){
        return StaticDatas.ServerIP + "/timing/findById.as";
    }

    /**
     * 获取箱子经度语句
     * @return
     */
    public static String getLatitudeGetURL(){
        // Get, refresh and set for the coordinates differ only in the last path segment under
        // /timing/longitudeAndLatitude/.
        return StaticDatas.ServerIP + "/timing/longitudeAndLatitude/get.as";
    }

    /**
     * 定时等下
     * @return
     */
    public static String getQueryBoxesURL(){
        // Unlike its neighbours, this path is not under /timing/; it uses
        // /project/main/query/boxes.as.
        return StaticDatas.ServerIP + "/project/main/query/boxes.as";
    }

    /**
     * 获取经纬度语句
     * @return
     */
    public static String getLatitudeRefreshURL(){
        return StaticDatas.ServerIP + "/timing/longitudeAndLatitude/refresh.as";
    }

    /**
     * 定时广播
     * @return
     */
    public static String getLatitudeSetURL(){
        return StaticDatas.ServerIP + "/timing/longitudeAndLatitude/set.as";
    }

    /**
     * 告警配置广播
     * @return
     */
    public static String getQueryAlarmForConfigURL(){
        return StaticDatas.ServerIP + "/project/main/v3/queryAlarmForConfig.as";
    }

    /**
     * 查询楼盘号下的联动场景列表
     * @return
     */
    public static String getCbSceneListURL(){
        // Linkage scenes use the /cbScene/ segment (list, lock, del, detail, save), separate from
        // the /app/estate/ scene routes.
        return StaticDatas.ServerIP + "/cbScene/list.as";
    }

    /**
     * 判断是否启用某个联动场景
     * @return
     */
    public static String getCbSceneLockURL(){
        return StaticDatas.ServerIP + "/cbScene/lock.as";
    }

    /**
     * 删除联动场景
     * @return
     */
    public static String getCbSceneDelURL(){
        return StaticDatas.ServerIP + "/cbScene/del.as";
    }

    /**
     * 查询联动场景详细信息
     * @return
     */
    public static String getCbSceneDetailURL(){
        return StaticDatas.ServerIP + "/cbScene/detail.as";
    }

    /**
     * 编辑联动场景
     * @return
     */
    public static String getCbSceneSaveURL(){
        return StaticDatas.ServerIP + "/cbScene/save.as";
    }

    /**
     * Group列表
     * @return
     */
    public static String getGroupListURL(){
        // Group operations all sit under /v5/boxGroup/, with the version segment placed before the
        // feature segment rather than after /project/main/.
        return StaticDatas.ServerIP + "/v5/boxGroup/listBoxGroups.as";
    }

    /**
     * 创建Group组
     * @return
     */
    public static String getAddGroupURL(){
        return StaticDatas.ServerIP + "/v5/boxGroup/addBoxGroup.as";
    }

    /**
     * 点击group 获取详细Box
     * @return
     */
    public static String getQueryGroupURL(){
        return StaticDatas.ServerIP + "/v5/boxGroup/queryBoxGroup.as";
    }

    /**
     * 移除Group
     * @return
     */
    public static String getDelGroupURL(){
        return StaticDatas.ServerIP + "/v5/boxGroup/delBoxGroup.as";
    }

    /**
     * 修改group名称
     * @return
     */
    public static String getModifyGroupURL(){
        return StaticDatas.ServerIP + "/v5/boxGroup/modifyBoxGroup.as";
    }

    /**
     * apWifis
     * @return
     */
    public static String getWifisURL(String ip, String port){
        return "http://" + ip + ":" + port + "/wifis.xml";
    }

    /**
     * apWifis控制命令
     * @return
     */
    public static String getPostHttpCMDURL(String ip, String port){
        // This produces the same URL shape as getPostNetworkURL, but from plain strings rather
        // than an EleBoxData.
        return "http://" + ip + ":" + port + "/postctrl.htm";
    }

}
