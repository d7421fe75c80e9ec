// Stand-in for the platform server's device endpoints: device lists and details, live line values, switch and
// lock commands, line limits and alarm enables, the sensor families (Tlink, Forsafe, ZAC, Chtqdq meter, Renke,
// Huaxu water meter, electrical-fire detector) with their commands, and the history curves of every family.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubs.server.State.*;

class DeviceApi {

    static void register(Map<String, StubServer.Handler> r, State st) {
        // ---------------------------------------------------------------- lists and details
        r.put("/project/main/v3/queryProjectMacDetails.as", q -> {
            List<String> types = csv(q.p("equipmentTypes"));
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject d : st.devicesOf(st.codes(q.user(), q.p("projectCode")))) {
                if (!types.isEmpty() && !types.contains(s(d, "equipmentType"))) continue;
                if (!q.p("mac").isEmpty() && !s(d, "mac").contains(q.p("mac").toUpperCase())) continue;
                if (!q.p("macName").isEmpty() && !s(d, "name").contains(q.p("macName"))) continue;
                if (!q.p("address").isEmpty() && !st.address(d).contains(q.p("address"))) continue;
                if (!q.p("onlineStats").isEmpty() && !q.p("onlineStats").equals("" + online(d))) continue;
                JsonObject p = st.project(s(d, "projectCode"));
                list.add(obj("mac", s(d, "mac"), "name", s(d, "name"), "stats", online(d), "statsName", online(d) == 1 ? "在线" : "离线",
                        "equipmentType", d.get("equipmentType").getAsInt(), "projectCode", s(p, "code"), "projectName", s(p, "name"),
                        "projectAddress", st.address(d), "number", "" + d.getAsJsonArray("lines").size()));
            }
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 20)));
        });
        r.put("/project/main/v3/checkMacOnlineStatus.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            return d == null ? fail("设备不存在") : ok("data", obj("mac", s(d, "mac"), "online", online(d)));
        });
        r.put("/box/queryBoxDetails.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            return ok("data", d == null ? null : details(st, d));
        });
        r.put("/project/main/v5/getEquipmentInfo.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            return ok("data", d == null ? null : details(st, d));
        });
        r.put("/project/main/v5/queryRoomEquipmentList.as", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject d : st.devicesOf(st.codes(q.user(), q.p("projectCode")))) {
                if (q.p("build").isEmpty() || s(d, "build").equals(q.p("build")))
                    if (q.p("unit").isEmpty() || s(d, "unit").equals(q.p("unit")))
                        if (q.p("room").isEmpty() || s(d, "room").equals(q.p("room"))) data.add(details(st, d));
            }
            return ok("data", data);
        });
        r.put("/project/main/query/boxes.as", q -> {
            List<String> types = csv(q.p("equipmentTypes"));
            List<String> inGroup = q.p("nodeId").isEmpty() ? null : PlanApi.groupNodeMacs(st, q.p("nodeId"));
            String status = q.p("status");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject d : st.devicesOf(st.codes(q.user(), q.p("projectCode")))) {
                if (!types.isEmpty() && !types.contains(s(d, "equipmentType"))) continue;
                String key = q.p("key").toUpperCase();
                if (!key.isEmpty() && !s(d, "mac").contains(key) && !s(d, "name").contains(q.p("key"))) continue;
                if (!status.isEmpty() && !status.equals("" + online(d))) continue;
                if (!q.p("build").isEmpty() && !s(d, "build").equals(q.p("build"))) continue;
                if (!q.p("unit").isEmpty() && !s(d, "unit").equals(q.p("unit"))) continue;
                if (inGroup != null && !inGroup.contains(s(d, "mac"))) continue;
                int n = d.getAsJsonArray("lines").size();
                list.add(obj("mac", s(d, "mac"), "name", s(d, "name"), "equipmentType", d.get("equipmentType").getAsInt(),
                        "online", online(d), "status", "" + online(d), "statusCnString", online(d) == 1 ? "在线" : "离线",
                        "build", s(d, "build"), "unit", s(d, "unit"), "room", s(d, "room"), "startDate", fmt("yyyy-MM-dd", st.seen(d) - 90 * DAY),
                        "projectCode", s(d, "projectCode"), "countAddr", n,
                        "others", obj("online", online(d), "countAddr", n, "onlineTime", fmt(st.seen(d)),
                                "type", s(d, "model"), "version", s(d, "version"), "alarmInfo", alarmInfo(st, d))));
            }
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 15)));
        });
        r.put("/project/main/v2/queryProjectMacAddrDetails.as", q -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject d : st.devicesOf(st.codes(q.user(), q.p("projectCode")))) {
                if (!isSwitchBox(d)) continue;
                if (!q.p("mac").isEmpty() && !s(d, "mac").contains(q.p("mac").toUpperCase()) && !s(d, "name").contains(q.p("mac"))) continue;
                if (!q.p("onlineStats").isEmpty() && !q.p("onlineStats").equals("" + online(d))) continue;
                JsonObject p = st.project(s(d, "projectCode"));
                for (JsonObject l : objs(d.getAsJsonArray("lines"))) {
                    boolean oc = l.get("oc").getAsBoolean();
                    if (!q.p("onOrOff").isEmpty() && !q.p("onOrOff").equals("" + oc)) continue;
                    list.add(obj("mac", s(d, "mac"), "chnlAddr", l.get("addr").getAsInt(), "chnlTitle", s(l, "title"), "name", s(d, "name"),
                            "number", d.getAsJsonArray("lines").size(), "onOffTime", s(l, "ocTime"), "onlineStats", online(d), "stats", oc,
                            "projectCode", s(p, "code"), "projectName", s(p, "name"), "projectAddress", st.address(d)));
                }
            }
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 20)));
        });
        r.put("/box/findBoxByMac.as", q -> {
            JsonObject d = st.device(q.p("mac"));
            if (d != null && !st.allowed(q.user(), s(d, "projectCode"))) return fail("设备已属于其他项目");
            if (d == null) return ok("data", null);
            JsonObject o = obj("projectCode", s(d, "projectCode"), "equipmentType", s(d, "equipmentType"));
            for (String k : new String[]{"mac", "name", "build", "unit", "room", "linkman", "linkmanTel", "linkman2", "linkmanTel2", "remark"}) {
                o.addProperty(k, s(d, k));
            }
            return ok("data", o);
        });
        r.put("/box/appAddOrUpdateBox.as", q -> {
            String mac = q.p("mac").toUpperCase();
            if (!mac.matches("[0-9A-F]{12}")) return fail("MAC地址格式不正确");
            if (!st.allowed(q.user(), q.p("projectCode"))) return fail("无权访问该项目");
            if (!q.p("equipmentType").matches("\\d+")) return fail("设备类型无效");
            JsonObject d = st.device(mac);
            if (d != null && !st.allowed(q.user(), s(d, "projectCode"))) return fail("设备已属于其他项目");
            boolean added = d == null;
            if (added) {
                d = obj("mac", mac, "online", 1, "leakCheck", "false", "lastLeakCheck", "", "addTime", st.now());
                st.devices.add(d);
            }
            d.addProperty("projectCode", q.p("projectCode"));
            d.addProperty("equipmentType", Integer.parseInt(q.p("equipmentType")));
            for (String k : new String[]{"name", "build", "unit", "room", "linkman", "linkmanTel", "linkman2", "linkmanTel2", "remark"}) {
                if (q.has(k)) d.addProperty(k, q.p(k));
            }
            if (added) st.initDevice(d, st.now());
            return ok();
        });
        r.put("/box/icon/upload.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            String url = store(st, q, "imgFile", "box");
            if (url == null) return fail("未收到图片");
            d.addProperty("imgUrl", url);
            return ok("data", new JsonPrimitive(url));
        });
        r.put("/box/updateMacName.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            if (q.p("name").isEmpty()) return fail("名称不能为空");
            if (q.p("nodeNo").isEmpty()) {
                d.addProperty("name", q.p("name"));
                return ok();
            }
            JsonObject l = line(d, q.pi("nodeNo", -1));
            if (l == null) return fail("线路不存在");
            l.addProperty("title", q.p("name"));
            return ok();
        });
        StubServer.Handler attr = q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            JsonObject l = line(d, q.pi("nodeNo", q.pi("addr", -1)));
            if (l == null) return fail("线路不存在");
            if (!st.can(q.user(), "BOX_ATTR_MODIFY")) return fail("无参数修改权限");
            if (q.has("title") && !q.p("title").isEmpty()) l.addProperty("title", q.p("title"));
            String type = q.p("type").toLowerCase();
            int code = type.startsWith("0x") ? Integer.parseInt(type.substring(2), 16) : type.matches("\\d+") ? Integer.parseInt(type) : 0;
            String[][] byType = {{"pwrH", ""}, {"volH", "volL"}, {"curH", ""}, {"lkiH", ""}, {"tmpH", ""}};
            if (code >= 0xC6 && code <= 0xCA) {
                String[] k = byType[code - 0xC6];
                if (!q.p("upper").isEmpty()) q.params.put(k[0], q.p("upper"));
                if (!k[1].isEmpty() && !q.p("lower").isEmpty()) q.params.put(k[1], q.p("lower"));
            }
            for (String k : new String[]{"volH", "volL", "curH", "tmpH", "pwrH", "lkiH"}) {
                if (q.p(k).isEmpty()) continue;
                if (!q.p(k).matches("\\d+(\\.\\d+)?")) return fail("参数值无效：" + k);
                l.addProperty(k, q.p(k));
            }
            return ok();
        };
        r.put("/box/updateChnlAttr.as", attr);
        r.put("/box/updateChnlAttrTitle.as", attr);
        r.put("/box/findChnlAttrByMac.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            JsonArray data = new JsonArray();
            for (JsonObject l : objs(d.getAsJsonArray("lines"))) {
                data.add(obj("nodeNo", l.get("addr").getAsInt(), "gatherAddr", l.get("gatherAddr").getAsInt(), "title", s(l, "title"),
                        "volH", s(l, "volH"), "volL", s(l, "volL"), "curH", s(l, "curH"), "tmpH", s(l, "tmpH"), "pwrH", s(l, "pwrH"),
                        "lkiH", s(l, "lkiH"), "enableTrip", s(l, "enableTrip"), "enableAlarm", s(l, "enableAlarm"),
                        "isEnableTrip", true, "isEnableAlarm", true));
            }
            return ok("data", data);
        });

        // ---------------------------------------------------------------- lines and commands
        r.put("/app/query/channels.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            return d == null ? fail("设备不存在") : ok("data", channels(st, d));
        });
        r.put("/project/main/query/box/channels.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            return d == null ? fail("设备不存在") : ok("datas", channels(st, d));
        });
        r.put("/app/remotectrl.as", q -> {
            // mac may list several boxes (SETLOGINPWD, SETWIRELESS); the other commands act on the first
            List<JsonObject> ds = new ArrayList<>();
            for (String mac : csv(q.p("mac"))) ds.add(st.device(q.user(), mac));
            if (ds.isEmpty() || ds.contains(null)) return fail("设备不存在");
            JsonObject d = ds.get(0);
            String cmd = q.p("cmd", "CMD");
            if (!st.can(q.user(), "CTL_AUTHORITY")) return fail("无控制权限");
            for (JsonObject x : ds) if (online(x) != 1) return fail("设备不在线");
            switch (cmd) {
                case "OCSWITCH": {
                    String v = q.p("value1");
                    if (!v.equals("open") && !v.equals("close")) return fail("命令参数错误");
                    String err = switchLine(st, d, q.pi("value2", -1), v.equals("open"));
                    return err == null ? ok() : fail(err);
                }
                case "SETWIRING": {
                    JsonObject l = line(d, q.pi("value1", -1));
                    int gather = q.pi("value2", -2);
                    if (l == null || (gather != -1 && line(d, gather) == null)) return fail("线路不存在");
                    for (JsonObject up = line(d, gather); up != null; up = isMain(up) ? null : line(d, up.get("totalChannelId").getAsInt())) {
                        if (up == l) return fail("接线关系不能成环");
                    }
                    l.addProperty("gatherAddr", gather);
                    st.dayKwh.clear();
                    l.addProperty("totalChannelId", gather);
                    return ok();
                }
                case "SETAUTOLEAK": {
                    String on = q.p("value1");
                    if (!on.equals("true") && !on.equals("false")) return fail("命令参数错误");
                    d.addProperty("leakCheck", on);
                    if (!q.p("value2").isEmpty()) d.addProperty("leakCheckDate", q.p("value2") + "," + q.p("value3") + "," + q.p("value4"));
                    return ok();
                }
                case "SETLOGINPWD":
                case "SETWIRELESS":
                    for (JsonObject x : ds) x.addProperty(cmd, q.p("value2", "value3"));
                    return ok();
                default:
                    return fail("不支持的命令：" + cmd);
            }
        });
        r.put("/project/main/v2/batchRemotectrl.as", q -> {
            String onOff = q.p("onOrOff");
            if (!onOff.equals("true") && !onOff.equals("false")) return fail("命令参数错误");
            if (!st.can(q.user(), "CTL_AUTHORITY")) return fail("无控制权限");
            List<String> errors = new ArrayList<>();
            for (String pair : csv(q.p("macAddr"))) {
                int dash = pair.lastIndexOf('-');
                JsonObject d = dash < 0 ? null : st.device(q.user(), pair.substring(0, dash));
                String err = d == null ? "设备不存在" : online(d) != 1 ? "设备不在线"
                        : switchLine(st, d, parseInt(pair.substring(dash + 1)), onOff.equals("true"));
                if (err != null) errors.add(pair + "：" + err);
            }
            return errors.isEmpty() ? ok() : fail(String.join("\n", errors));
        });
        r.put("/box-control/abnormalSwitchUnlock.as", q -> {
            JsonObject l = line(st.device(q.user(), q.p("mac")), q.pi("addr", -1));
            if (l == null) return fail("线路不存在");
            if (!st.can(q.user(), "CTL_AUTHORITY")) return fail("无控制权限");
            if (!l.get("tripLock").getAsBoolean()) return fail("线路未闭锁");
            l.addProperty("tripLock", false);
            return ok();
        });
        r.put("/box-control/remoteSwitchLock.as", q -> {
            JsonObject l = line(st.device(q.user(), q.p("mac")), q.pi("addr", -1));
            if (l == null) return fail("线路不存在");
            if (!st.can(q.user(), "CTL_AUTHORITY")) return fail("无控制权限");
            String v = q.p("lockStatus");
            if (!v.equals("true") && !v.equals("false")) return fail("命令参数错误");
            l.addProperty("remoteLock", v.equals("true"));
            return ok();
        });
        r.put("/boxProperties/modifyBoxsChnlAlarmEbable.as", q -> perLine(st, q, "alarmEnable", "enableAlarm"));
        r.put("/boxProperties/modifyBoxsChnlTripEnable.as", q -> perLine(st, q, q.has("tripEnable") ? "tripEnable" : "cutEnable", "enableTrip"));
        r.put("/boxProperties/modifyBoxsChnlRemoteMute.as", q -> perBox(st, q, "mutedAt"));
        r.put("/boxProperties/modifyBoxsChnlClearAlarm.as", q -> perBox(st, q, "resetAt"));
        r.put("/app/query/configs.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            JsonArray data = new JsonArray();
            data.add(obj("name", "LEAKCHECK", "value", s(d, "leakCheck")));
            data.add(obj("name", "LEAKCHECKDATE", "value", s(d, "leakCheckDate")));
            data.add(obj("name", "LASTLEAKCHECKDATE", "value", s(d, "lastLeakCheck")));
            return ok("data", data);
        });
        r.put("/app/compare/config/getEffectAddr.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            JsonArray datas = new JsonArray();
            if (d != null) {
                for (JsonObject l : objs(d.getAsJsonArray("lines"))) {
                    if (!q.p("type").equals("MAINLINE") || isMain(l)) datas.add(obj("addr", s(l, "addr"), "title", s(l, "title")));
                }
                for (JsonObject n : objs(arr(d, "nodes"))) datas.add(obj("nodeId", s(n, "nodeId"), "nodeName", s(n, "nodeName")));
            }
            return ok("datas", datas);
        });
        r.put("/app/compare/config/findType.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            boolean three = false;
            for (JsonObject l : objs(d.getAsJsonArray("lines"))) three |= threePhase(l);
            return ok("data", new JsonPrimitive(three ? 380 : 220));
        });
        StubServer.Handler rate = q -> {
            for (String k : new String[]{"fastMac", "slowMac", "macs", "mac"}) {
                for (String mac : csv(q.p(k))) {
                    JsonObject d = st.device(mac);
                    if (d != null) d.addProperty("rate", k.equals("fastMac") ? "fast" : "slow");
                }
            }
            return ok();
        };
        r.put("/app/ctl/box/rate.as", rate);
        r.put("/project/main/ctl/boxes/rate.as", rate);

        // ---------------------------------------------------------------- sensor families
        r.put("/tlink/queryTlinkChannelByMac.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            long t = readTime(d, st.now());
            boolean level = tlinkLevel(d);
            double f = tlinkF(d, t), temp = wave(d, "T", 18, 6, t);
            String fh = level ? "4.5" : "0.6", fl = level ? "0.5" : "0.2";
            return ok("data", obj("mac", s(d, "mac"), "T", num(temp), "TH", "50", "TL", "0", "t-Unit", "℃", "t-alarmInfo", temp > 50 ? "温度过高" : "",
                    "F", num2(f), "FH", fh, "FL", fl, "f-Unit", level ? "m" : "MPa",
                    "f-alarmInfo", f > Double.parseDouble(fh) ? "超上限" : f < Double.parseDouble(fl) ? "低于下限" : ""));
        });
        r.put("/tlink/queryTlinkConfig.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            boolean level = tlinkLevel(d);
            JsonObject c = obj("AT", "60", "CT", "300", "FF", "1", "FH", level ? "4.5" : "0.6", "FL", level ? "0.5" : "0.2",
                    "ICCID", s(d, "iccid"), "TB", "0", "TH", "50", "TL", "0", "FB", "0", "TF", "1", "FT", level ? "m" : "MPa");
            for (Map.Entry<String, JsonElement> e : (d.has("tlinkConfig") ? d.getAsJsonObject("tlinkConfig") : new JsonObject()).entrySet()) c.add(e.getKey(), e.getValue());
            return ok("data", c);
        });
        r.put("/norProperties/tlinkDeviceCommand.as", q -> {
            JsonObject o = command(st, q, "tlinkCmd");
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (o.get("code").getAsInt() != 0) return o;
            JsonObject c = d.has("tlinkConfig") ? d.getAsJsonObject("tlinkConfig") : new JsonObject();
            for (String k : new String[]{"FH", "FL", "TH", "TL", "AT"}) if (!q.p(k).isEmpty()) c.addProperty(k, q.p(k));
            d.add("tlinkConfig", c);
            return o;
        });
        r.put("/forsafe/queryForsafeChannelByMac.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            long t = readTime(d, st.now());
            JsonArray data = new JsonArray();
            double bat = 100 - 30 * ((t / DAY) % 60) / 60.0;
            data.add(obj("mac", s(d, "mac"), "msgType", "BatVol", "others", obj("Level", num(bat), "alarmFlag", "" + (bat < 20), "alarmName", bat < 20 ? "电量低" : "")));
            if (i(d, "equipmentType", 6) == 7) {
                double c = forsafeGas(d, t);
                data.add(obj("mac", s(d, "mac"), "msgType", "GasConcn", "others", obj("Concn", num(c), "alarmFlag", "" + (c >= 10), "alarmName", c >= 10 ? "燃气浓度超标" : "")));
            }
            return ok("data", data);
        });
        r.put("/forsafe/queryForsafeMsgTypeConfig.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            return d == null ? fail("设备不存在") : ok("data", obj("period", d.has("period") ? s(d, "period") : "60"));
        });
        r.put("/norProperties/forsafeDeviceCommand.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            switch (q.p("cmd")) {
                case "FORSAFE_FIRERST":
                    d.addProperty("resetAt", st.now());
                    return ok();
                case "FORSAFE_SET_PERIOD":
                    if (!q.p("data").matches("\\d+")) return fail("周期无效");
                    d.addProperty("period", q.p("data"));
                    return ok();
                default:
                    return fail("不支持的命令：" + q.p("cmd"));
            }
        });
        r.put("/zac/findZacChannelByMac.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            long t = readTime(d, st.now());
            return ok("data", obj("mac", s(d, "mac"), "others", obj("signal", "" + (int) wave(d, "SIG", 24, 8, t),
                    "voltage", num(volts(d, 0, t)), "concentration", num(wave(d, "C", 6, 8, t)))));
        });
        r.put("/chtqdq/queryChtqdqMeterReadingData.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac", "cid"));
            if (d == null) return fail("设备不存在");
            List<String> types = csv(q.p("type").isEmpty() ? "3,22" : q.p("type"));
            JsonArray data = new JsonArray();
            if (types.contains("3")) data.add(obj("type", 3, "value", num2(meterKwh(d, readTime(d, st.now())))));
            if (types.contains("22")) data.add(obj("type", 22, "value", "0.68"));
            return ok("data", data);
        });
        r.put("/chtqdq/eleRead.as", q -> {
            JsonObject d = st.device(q.user(), q.p("cid", "address"));
            if (d == null) return fail("设备不存在");
            if (online(d) != 1) return fail("设备不在线");
            d.addProperty("lastRead", fmt(st.now()));
            return ok();
        });
        r.put("/renke/findByMacAndNode.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            JsonObject n = node(d, q.p("nodeId").isEmpty() ? "1" : q.p("nodeId"));
            if (n == null) return fail("节点不存在");
            long t = readTime(d, st.now());
            JsonObject o = obj("tem", arrOf(num(renkeTem(d, n, t)), s(n, "temUpper"), s(n, "temLower")));
            if (i(d, "equipmentType", 11) != 14) o.add("hum", arrOf(num(renkeHum(d, n, t)), s(n, "humUpper"), s(n, "humLower")));
            return ok("data", o);
        });
        r.put("/renke/queryParamByMac.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            JsonArray data = new JsonArray();
            for (JsonObject n : objs(arr(d, "nodes"))) {
                node(d, s(n, "nodeId"));
                data.add(obj("nodeId", i(n, "nodeId", 1), "nodeName", s(n, "nodeName"), "humLower", s(n, "humLower"), "humUpper", s(n, "humUpper"),
                        "temLower", s(n, "temLower"), "temUpper", s(n, "temUpper"), "alarmEnable", b(n, "alarmEnable")));
            }
            return ok("data", data);
        });
        r.put("/renke/updateAlarmEnable.as", q -> {
            JsonObject n = node(st.device(q.user(), q.p("mac")), q.p("nodeId"));
            if (n == null) return fail("节点不存在");
            n.addProperty("alarmEnable", q.p("alarmEnable").equals("true") || q.p("alarmEnable").equals("1"));
            return ok();
        });
        r.put("/renke/updateParam.as", q -> {
            JsonObject n = node(st.device(q.user(), q.p("mac")), q.p("nodeId"));
            if (n == null) return fail("节点不存在");
            for (String k : new String[]{"humLower", "humUpper", "temLower", "temUpper"}) {
                if (q.p(k).isEmpty()) continue;
                if (!q.p(k).matches("-?\\d+(\\.\\d+)?")) return fail("参数值无效：" + k);
                n.addProperty(k, q.p(k));
            }
            if (!q.p("nodeName").isEmpty()) n.addProperty("nodeName", q.p("nodeName"));
            return ok();
        });
        r.put("/huaxu/findHuaxuChannelByMac.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            return ok("data", obj("valveState", s(d, "valveState"), "currentQuantity", num(water(d, readTime(d, st.now())))));
        });
        r.put("/huaxu/valveControl.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            if (!st.can(q.user(), "CTL_AUTHORITY")) return fail("无控制权限");
            if (online(d) != 1) return fail("设备不在线");
            String c = q.p("command");
            if (!c.equals("0") && !c.equals("1")) return fail("命令参数错误");
            boolean open = c.equals("1");
            JsonArray spans = arr(d, "closedSpans");
            if (!open && s(d, "valveState").equals("0")) spans.add(arrOf("" + st.now(), "0"));
            if (open && spans.size() > 0) spans.get(spans.size() - 1).getAsJsonArray().set(1, new JsonPrimitive("" + st.now()));
            d.add("closedSpans", spans);
            d.addProperty("valveState", open ? "0" : "1");
            JsonObject o = ok();
            o.addProperty("message", open ? "开阀成功" : "关阀成功");
            return o;
        });
        r.put("/norChannel/queryNorChannelByMac.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            long t = readTime(d, st.now());
            JsonArray data = new JsonArray();
            int id = 1;
            for (JsonObject lp : objs(arr(d, "loops"))) {
                int type = i(lp, "loopType", 1);
                double v = norValue(d, lp, t);
                data.add(obj("mac", s(d, "mac"), "id", id++, "loopAddr", s(lp, "loopAddr"), "loopType", type, "detectValue", (int) Math.round(v),
                        "alarmValue", i(lp, "alarmValue", 0), "alarmLowerLimit", type == 1 ? "187" : "0", "alarmUpperLimt", s(lp, "alarmValue"),
                        "dataCategory", "" + i(d, "dataCategory", 104), "tripStatus", b(d, "tripped") ? 1 : 0, "tripUpperLimit", s(lp, "alarmValue"),
                        "loopStatus", v > i(lp, "alarmValue", Integer.MAX_VALUE) ? 1 : 0, "others", obj("unit", UNITS[unitIndex(type)])));
            }
            return ok("data", data);
        });
        r.put("/norProperties/strlTripOut.as", q -> strl(st, q, "STRL_TRIP_OUT"));
        r.put("/norProperties/strlAlarmReset.as", q -> strl(st, q, "STRL_ALARM_RESET"));
        r.put("/norProperties/strlStatusQuery.as", q -> strl(st, q, "STRL_STATUS_QUERY"));
        r.put("/norProperties/strlModifyThreshold.as", q -> {
            // value1 lists loops as "type,addr,upper,status,trip" joined by ":"
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            int n = 0;
            for (String item : q.p("value1").split(":")) {
                String[] f = item.split(",");
                if (f.length < 3 || !f[2].trim().matches("\\d+(\\.\\d+)?")) return fail("参数格式错误");
                for (JsonObject lp : objs(arr(d, "loops"))) {
                    if (s(lp, "loopType").equals(f[0].trim()) && s(lp, "loopAddr").equals(f[1].trim())) {
                        lp.addProperty("alarmValue", (int) Double.parseDouble(f[2].trim()));
                        n++;
                    }
                }
            }
            return n == 0 ? fail("参数格式错误") : ok();
        });

        // ---------------------------------------------------------------- history curves
        r.put("/trend/channelHistory.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            JsonObject l = line(d, q.pi("addr", 1));
            if (l == null) return fail("线路不存在");
            List<Long> ts = axis(st, d, q.p("startTime", "time"), q.p("endTime"));
            JsonObject o = new JsonObject();
            o.add("xAxis", labels(ts, "yyyy-MM-dd HH:mm"));
            String[] ph = {"A", "B", "C"};
            for (int i = 0; i < 3; i++) {
                int p = i;
                boolean has = i == 0 || threePhase(l);
                o.add("lst" + ph[i] + "A", has ? series(ts, t -> num2(st.amps(d, l, p, t))) : new JsonArray());
                o.add("lst" + ph[i] + "T", has ? series(ts, t -> num(st.temp(d, l, p, t))) : new JsonArray());
                o.add("lst" + ph[i] + "V", has ? series(ts, t -> num(volts(d, p, t))) : new JsonArray());
            }
            o.add("lstGA", series(ts, t -> num2(st.amps(d, l, 0, t) + (threePhase(l) ? st.amps(d, l, 1, t) + st.amps(d, l, 2, t) : 0))));
            o.add("lstGLd", series(ts, t -> num(leak(d, l, t))));
            o.add("lstGT", series(ts, t -> num(st.temp(d, l, 0, t))));
            o.add("lstGV", series(ts, t -> num(volts(d, 0, t))));
            return ok("data", o);
        });
        r.put("/trend/norChannelHistory.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            List<Long> ts = axis(st, d, q.p("startTime"), q.p("endTime"));
            JsonObject o = new JsonObject();
            o.add("xAxis", labels(ts, "yyyy-MM-dd HH:mm"));
            for (JsonObject lp : objs(arr(d, "loops"))) {
                if (!s(lp, "loopType").equals(q.p("loopType"))) continue;
                JsonArray a = new JsonArray();
                for (long t : ts) a.add(Math.round(norValue(d, lp, t) * 10) / 10.0);
                o.add(s(lp, "loopAddr"), a);
            }
            return ok("data", o);
        });
        r.put("/renke/queryRenkeChnlHistory.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            JsonObject n = node(d, q.p("nodeId").isEmpty() ? "1" : q.p("nodeId"));
            if (n == null) return fail("节点不存在");
            List<Long> ts = axis(st, d, q.p("time"), "");
            return ok("data", obj("timeList", labels(ts, "yyyy-MM-dd HH:mm"), "temList", series(ts, t -> num(renkeTem(d, n, t))),
                    "humList", i(d, "equipmentType", 11) == 14 ? new JsonArray() : series(ts, t -> num(renkeHum(d, n, t)))));
        });
        r.put("/zac/queryZacChnlHistory.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            List<Long> ts = axis(st, d, q.p("time"), "");
            return ok("data", obj("timeList", labels(ts, "yyyy-MM-dd HH:mm"), "voltageList", series(ts, t -> num(volts(d, 0, t))),
                    "concentrationList", series(ts, t -> num(wave(d, "C", 6, 8, t))), "signalList", series(ts, t -> "" + (int) wave(d, "SIG", 24, 8, t))));
        });
        r.put("/huaxu/queryHuaxuChnlHistory.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            List<Long> ts = axis(st, d, q.p("time"), "");
            return ok("data", obj("timeList", labels(ts, "yyyy-MM-dd HH:mm"), "waterVolumeList", series(ts, t -> num(water(d, t)))));
        });
        r.put("/tlink/queryTlinkChnlHistory.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            List<Long> ts = axis(st, d, q.p("time"), "");
            return ok("data", obj("timeAxis", labels(ts, "yyyy-MM-dd HH:mm"), "t-yAxis", series(ts, t -> num(wave(d, "T", 18, 6, t))),
                    "f-yAxis", series(ts, t -> num2(tlinkF(d, t)))));
        });
        r.put("/chtqdq/queryChtqdqMeterReadingDataHistory.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            List<Long> ts = axis(st, d, q.p("time"), "");
            JsonObject o = obj("timeList", labels(ts, "yyyy-MM-dd HH:mm"));
            String[] ph = {"A", "B", "C"};
            for (int i = 0; i < 3; i++) {
                int p = i;
                o.add("vol" + ph[i], series(ts, t -> num(volts(d, p, t))));
                o.add("cur" + ph[i], series(ts, t -> num2(meterAmps(d, p, t))));
            }
            return ok("data", o);
        });
        r.put("/forsafe/queryForsafeChnllHistory.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            long month = q.p("yearMonth").isEmpty() ? dayStart(st.now()) : parseDay(q.p("yearMonth"));
            if (month < 0) return fail("日期格式错误");
            JsonArray x = new JsonArray(), y = new JsonArray();
            for (long[] slot : AccountApi.slots("2", fmt("yyyy-MM", month), st.now()).values()) {
                long t = Math.min(slot[0] + 12 * HOUR, readTime(d, st.now())); // a day's reading at noon, today's so far
                if (t < slot[0]) break;
                x.add(fmt("yyyy-MM-dd HH:mm", t));
                y.add(num(q.p("msgType").equals("GasConcn") ? forsafeGas(d, t) : 100 - 30 * ((t / DAY) % 60) / 60.0));
            }
            return ok("data", obj("timeAxis", x, "yAxis", y));
        });
    }

    // ---------------------------------------------------------------- helpers

    static final String[] UNITS = {"V", "mA", "℃", "A", "MPa", "m"};

    static int unitIndex(int loopType) {
        switch (loopType) {
            case 1: return 0;
            case 2: return 1;
            case 4: return 2;
            case 17: return 4;
            case 18: return 5;
            default: return 3;
        }
    }

    static int parseInt(String s) {
        return s.matches("-?\\d+") ? Integer.parseInt(s) : -1;
    }

    /** Switches one line; null when done, else the reason. */
    static String switchLine(State st, JsonObject d, int addr, boolean on) {
        JsonObject l = line(d, addr);
        if (l == null) return "线路不存在";
        if (l.get("localLock").getAsBoolean() || l.get("remoteLock").getAsBoolean() || l.get("tripLock").getAsBoolean()) return "线路已闭锁";
        if (l.get("oc").getAsBoolean() != on) {
            l.addProperty("oc", on);
            l.addProperty("ocTime", fmt(st.now()));
            st.alarms.add(obj("id", st.nextId++, "mac", s(d, "mac"), "chnlAddr", "" + addr, "typeNumber", on ? 1004 : 1003,
                    "time", fmt(st.now()), "value", on ? "1" : "0", "threshold", "", "unit", "", "processStatus", 0));
            JsonArray spans = arr(l, "offSpans");
            if (!on) spans.add(arrOf("" + st.now(), "0"));
            else if (spans.size() > 0) spans.get(spans.size() - 1).getAsJsonArray().set(1, new JsonPrimitive("" + st.now()));
            l.add("offSpans", spans);
        }
        return null;
    }

    static JsonArray channels(State st, JsonObject d) {
        JsonArray a = new JsonArray();
        for (JsonObject l : objs(d.getAsJsonArray("lines"))) a.add(st.channelRecord(d, l));
        return a;
    }

    static String alarmInfo(State st, JsonObject d) {
        for (JsonObject a : AccountApi.newestFirst(objs(st.alarms))) {
            if (s(a, "mac").equals(s(d, "mac")) && i(a, "processStatus", 0) == 0) return TYPE_INFO.getOrDefault(i(a, "typeNumber", 0), "报警");
        }
        return "";
    }

    static JsonObject details(State st, JsonObject d) {
        boolean anyOff = false;
        for (JsonObject l : objs(d.getAsJsonArray("lines"))) anyOff |= !l.get("oc").getAsBoolean();
        return obj("projectCode", s(d, "projectCode"), "name", s(d, "name"), "mac", s(d, "mac"), "remark", s(d, "remark"),
                "model", s(d, "model"), "imgUrl", s(d, "imgUrl"), "lastUpdateTime", fmt(st.seen(d)),
                "equipmentType", d.get("equipmentType").getAsInt(), "linkman", s(d, "linkman"), "linkmanTel", s(d, "linkmanTel"),
                "onOffFlag", anyOff ? "0" : "1",
                "others", obj("address", st.address(d), "expireDate", s(d, "expireDate"), "simUpdateDate", s(d, "expireDate").isEmpty() ? "" : "2024-01-01",
                        "iccid", s(d, "iccid"), "imsi", s(d, "imsi"), "version", s(d, "version"), "online", "" + online(d),
                        "countAddr", d.getAsJsonArray("lines").size(), "alarmInfo", alarmInfo(st, d),
                        "deviceCategory", i(d, "equipmentType", 0) == 3 ? i(d, "dataCategory", 104) : isSwitchBox(d) ? 1 : 2));
    }

    /** Applies a 32-char enable mask to lines; S-ERRLIST reply. */
    private static JsonObject perLine(State st, StubServer.Req q, String field, String key) {
        String mask = q.p(field);
        JsonArray errs = new JsonArray();
        if (!st.can(q.user(), "BOX_ATTR_MODIFY")) return fail("无参数修改权限");
        for (String mac : csv(q.p("macs", "mac"))) {
            JsonObject d = st.device(q.user(), mac);
            String err = d == null ? "设备不存在" : !mask.matches("[01]{32}") ? "使能参数无效" : online(d) != 1 ? "设备不在线" : null;
            if (err == null) {
                for (String n : csv(q.p("nodeNos", "nodeNo"))) {
                    JsonObject l = line(d, parseInt(n));
                    if (l == null) err = "线路" + n + "不存在";
                    else l.addProperty(key, mask);
                }
            }
            errs.add(obj("mac", mac, "errorMsg", err == null ? "0" : err));
        }
        return errorList(errs);
    }

    /** Remote mute / clear alarm of whole boxes; S-ERRLIST reply. */
    private static JsonObject perBox(State st, StubServer.Req q, String key) {
        JsonArray errs = new JsonArray();
        for (String mac : csv(q.p("macs", "mac"))) {
            JsonObject d = st.device(q.user(), mac);
            String err = d == null ? "设备不存在" : online(d) != 1 ? "设备不在线" : null;
            if (err == null) d.addProperty(key, st.now());
            errs.add(obj("mac", mac, "errorMsg", err == null ? "0" : err));
        }
        return errorList(errs);
    }

    static JsonObject errorList(JsonArray errs) {
        for (JsonElement e : errs) {
            if (!s(e.getAsJsonObject(), "errorMsg").equals("0")) {
                JsonObject o = fail("部分设备执行失败");
                o.add("data", errs);
                return o;
            }
        }
        return errs.size() == 0 ? fail("未选择设备") : ok();
    }

    private static JsonObject command(State st, StubServer.Req q, String key) {
        JsonObject d = st.device(q.user(), q.p("mac"));
        if (d == null) return fail("设备不存在");
        if (online(d) != 1) return fail("设备不在线");
        d.addProperty(key, q.p("cmd"));
        return ok();
    }

    private static JsonObject strl(State st, StubServer.Req q, String cmd) {
        JsonObject d = st.device(q.user(), q.p("mac"));
        if (d == null) return fail("设备不存在");
        if (online(d) != 1) return fail("设备不在线");
        if (!q.p("cmd").isEmpty() && !q.p("cmd").equals(cmd)) return fail("命令参数错误");
        switch (cmd) {
            case "STRL_TRIP_OUT":
                if (!st.can(q.user(), "CTL_AUTHORITY")) return fail("无控制权限");
                d.addProperty("tripped", true);
                d.addProperty("trippedAt", st.now());
                return ok();
            case "STRL_ALARM_RESET":
                d.addProperty("tripped", false);
                d.addProperty("resetAt", st.now());
                return ok();
            default:
                JsonObject o = ok();
                o.addProperty("message", b(d, "tripped") ? "已脱扣" : "运行正常");
                return o;
        }
    }

    static String store(State st, StubServer.Req q, String part, String dir) {
        StubServer.Upload u = q.files.get(part);
        if (u == null) for (StubServer.Upload x : q.files.values()) u = x;
        if (u == null || u.bytes.length == 0) return null;
        String name = u.fileName == null ? "" : u.fileName;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : ".png";
        String url = "/upload/" + dir + "/" + (st.nextId++) + ext;
        if (u.contentType.equals("application/octet-stream") && ext.equalsIgnoreCase(".png")) u.contentType = "image/png";
        st.uploads.put(url, u);
        return url;
    }

    static JsonArray arrOf(String... v) {
        JsonArray a = new JsonArray();
        for (String x : v) a.add(x);
        return a;
    }

    static JsonObject node(JsonObject d, String nodeId) {
        if (d == null) return null;
        for (JsonObject n : objs(arr(d, "nodes"))) {
            if (s(n, "nodeId").equals(nodeId)) {
                def(n, "temUpper", "40");
                def(n, "temLower", "0");
                def(n, "humUpper", "80");
                def(n, "humLower", "20");
                def(n, "alarmEnable", true);
                return n;
            }
        }
        return null;
    }

    /** A sensor reading: base plus a daily swing plus slow noise. */
    static double wave(JsonObject d, String key, double base, double amp, long t) {
        return base + amp * (daily(t) - 0.6) + amp * 0.4 * (noise(s(d, "mac") + key, t / 600_000) - 0.5);
    }

    /** A Tlink sensor of type 4 reads a level (m), one of type 5 a pressure (MPa), as the app's curve screen shows them. */
    static boolean tlinkLevel(JsonObject d) {
        return i(d, "equipmentType", 4) == 4;
    }

    static double tlinkF(JsonObject d, long t) {
        return tlinkLevel(d) ? 2.5 + 0.8 * (noise(s(d, "mac") + "F", t / 1_800_000) - 0.5) - 0.6 * daily(t)
                : 0.35 + 0.1 * (noise(s(d, "mac") + "F", t / 600_000) - 0.5);
    }

    static double forsafeGas(JsonObject d, long t) {
        return 2 * noise(s(d, "mac") + "G", t / 600_000);
    }

    static double renkeTem(JsonObject d, JsonObject n, long t) {
        return wave(d, "TEM" + s(n, "nodeId"), 24, 6, t);
    }

    static double renkeHum(JsonObject d, JsonObject n, long t) {
        return 55 - 15 * (daily(t) - 0.6) + 5 * noise(s(d, "mac") + "HUM" + s(n, "nodeId"), t / 600_000);
    }

    /** Water meter reading in tons: flow by day shape, none while the valve is closed. */
    static double water(JsonObject d, long t) {
        double days = (t - parseTime("2024-01-01 00:00:00")) / (double) DAY;
        double closed = 0;
        for (JsonElement e : arr(d, "closedSpans")) {
            long a = e.getAsJsonArray().get(0).getAsLong(), b = e.getAsJsonArray().get(1).getAsLong();
            closed += Math.max(0, Math.min(t, b == 0 ? t : b) - a);
        }
        return Math.max(0, days - closed / DAY) * 0.8;
    }

    static double meterAmps(JsonObject d, int phase, long t) {
        return 20 * (0.3 + 0.4 * noise(s(d, "mac") + "MA" + phase, 0)) * daily(t) * (0.9 + 0.2 * noise(s(d, "mac") + "MA" + phase, t / 300_000));
    }

    /** Meter total in kWh: the average load of the daily shape since the meter was fitted. */
    static double meterKwh(JsonObject d, long t) {
        double days = (t - parseTime("2024-01-01 00:00:00")) / (double) DAY;
        double avgW = 0;
        for (int p = 0; p < 3; p++) avgW += 220 * 20 * (0.3 + 0.4 * noise(s(d, "mac") + "MA" + p, 0)) * 0.6 * 0.9;
        return days * 24 * avgW / 1000;
    }

    static double norValue(JsonObject d, JsonObject lp, long t) {
        String k = "NOR" + s(lp, "loopType") + "/" + s(lp, "loopAddr");
        if (b(d, "tripped") && t >= d.get("trippedAt").getAsLong() && i(lp, "loopType", 1) != 4) return 0;
        switch (i(lp, "loopType", 1)) {
            case 1: return volts(d, i(lp, "loopAddr", 1) - 1, t);
            case 2: return 40 + 60 * noise(s(d, "mac") + k, t / 1_800_000);
            case 4: return wave(d, k, 30, 12, t);
            default: return 5 + 25 * daily(t) * (0.8 + 0.4 * noise(s(d, "mac") + k, t / 300_000));
        }
    }

    /** 30-minute points over the named day(s), up to now and to the device's last report. */
    static List<Long> axis(State st, JsonObject d, String start, String end) {
        List<Long> out = new ArrayList<>();
        if (d == null) return out;
        long from = start.isEmpty() ? dayStart(st.now()) : parseDay(start);
        if (from < 0) from = dayStart(st.now());
        long to = end.isEmpty() ? from + DAY : Math.max(from, parseDay(end)) + DAY;
        to = Math.min(to, Math.min(from + 7 * DAY, readTime(d, st.now())));
        for (long t = from; t < to; t += 30 * 60_000) out.add(t);
        return out;
    }

    static JsonArray labels(List<Long> ts, String pattern) {
        JsonArray a = new JsonArray();
        for (long t : ts) a.add(fmt(pattern, t));
        return a;
    }

    interface Fn {
        String at(long t);
    }

    static JsonArray series(List<Long> ts, Fn f) {
        JsonArray a = new JsonArray();
        for (long t : ts) a.add(f.at(t));
        return a;
    }
}
