// Stand-in for the platform server's planning and record endpoints: one-key scenes with their timers and the
// sync of scene timers into device timers, device timers (incl. sunrise/sunset and the device location),
// linkages (cbScene), box groups, electricity-compare configs and results, work orders, maintenance and
// inspection records with their photos.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static stubs.server.State.*;

class PlanApi {
    static final int MAX_TIMERS = 16;

    static void register(Map<String, StubServer.Handler> r, State st) {
        // ---------------------------------------------------------------- scenes
        r.put("/app/estate/query/project/scenes.as", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject sc : scenes(st, q)) data.add(sceneInfo(st, sc));
            return ok("data", data);
        });
        r.put("/project/main/query/scenes.as", q -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject sc : scenes(st, q)) {
                list.add(obj("sceneId", s(sc, "sceneId"), "sceneName", s(sc, "sceneName"), "status", i(sc, "status", 0),
                        "projectCode", s(sc, "projectCode"), "number", arr(sc, "devices").size()));
            }
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 0)));
        });
        r.put("/project/main/scene/lock.as", q -> {
            JsonObject sc = scene(st, q);
            if (sc == null) return fail("场景不存在");
            sc.addProperty("status", i(sc, "status", 0) == 1 ? 0 : 1);
            return ok();
        });
        r.put("/app/estate/del/project/scene.as", q -> {
            JsonObject sc = scene(st, q);
            if (sc == null) return fail("场景不存在");
            st.scenes.remove(sc);
            for (JsonObject e : objs(st.syncs)) if (s(e, "sceneId").equals(s(sc, "sceneId"))) st.syncs.remove(e);
            return ok();
        });
        r.put("/app/estate/add/project/scene.as", q -> {
            if (!st.allowed(q.user(), q.p("projectCode"))) return fail("无权访问该项目");
            if (q.p("sceneName").isEmpty()) return fail("场景名称不能为空");
            JsonArray devs = new JsonArray();
            JsonArray timers = new JsonArray();
            try {
                for (JsonObject d : objs(JsonParser.parseString(q.p("devices")).getAsJsonArray())) {
                    JsonObject dev = st.device(q.user(), s(d, "mac"));
                    if (dev == null || !s(dev, "projectCode").equals(q.p("projectCode"))) return fail("设备不存在：" + s(d, "mac"));
                    for (JsonElement a : arr(d, "addrs")) if (line(dev, a.getAsInt()) == null) return fail("线路不存在：" + s(d, "mac") + "-" + a);
                    devs.add(obj("mac", s(dev, "mac"), "addrs", arr(d, "addrs")));
                }
                if (!q.p("timers").isEmpty()) {
                    for (JsonObject t : objs(JsonParser.parseString(q.p("timers")).getAsJsonArray())) {
                        String err = checkTimer(s(t, "status"), s(t, "time"), s(t, "weekday"));
                        if (err != null) return fail(err);
                        timers.add(obj("timeId", "" + st.nextId++, "status", s(t, "status"), "time", s(t, "time"), "weekday", s(t, "weekday")));
                    }
                }
            } catch (RuntimeException e) {
                return fail("参数格式错误");
            }
            if (devs.size() == 0) return fail("请选择设备");
            JsonObject sc = null;
            for (JsonObject x : objs(st.scenes)) {
                if (s(x, "projectCode").equals(q.p("projectCode")) && s(x, "sceneName").equals(q.p("sceneName"))) sc = x;
            }
            if (sc == null) {
                sc = obj("sceneId", "" + st.nextId++, "projectCode", q.p("projectCode"), "sceneName", q.p("sceneName"), "status", 1, "timers", timers);
                st.scenes.add(sc);
            } else if (q.has("timers")) {
                sc.add("timers", timers);
            }
            sc.add("devices", devs);
            return ok("data", obj("sceneId", s(sc, "sceneId")));
        });
        r.put("/app/estate/mod/project/scene/name.as", q -> {
            JsonObject sc = scene(st, q);
            if (sc == null) return fail("场景不存在");
            if (q.p("sceneName").isEmpty()) return fail("场景名称不能为空");
            sc.addProperty("sceneName", q.p("sceneName"));
            return ok();
        });
        r.put("/app/estate/add/project/scene/timer.as", q -> {
            JsonObject sc = scene(st, q);
            if (sc == null) return fail("场景不存在");
            String err = checkTimer(q.p("status"), q.p("time"), q.p("weekday"));
            if (err != null) return fail(err);
            JsonObject t = obj("timeId", "" + st.nextId++, "status", q.p("status"), "time", q.p("time"), "weekday", q.p("weekday"));
            arr(sc, "timers").add(t);
            return ok("data", obj("timeId", s(t, "timeId")));
        });
        r.put("/app/estate/mod/project/scene/timer.as", q -> {
            JsonObject t = sceneTimer(scene(st, q), q.p("timerId"));
            if (t == null) return fail("定时不存在");
            String err = checkTimer(q.p("status"), q.p("time"), q.p("weekday"));
            if (err != null) return fail(err);
            for (String k : new String[]{"status", "time", "weekday"}) t.addProperty(k, q.p(k));
            return ok();
        });
        r.put("/app/estate/del/project/scene/timer.as", q -> {
            JsonObject sc = scene(st, q);
            JsonObject t = sceneTimer(sc, q.p("timerId"));
            if (t == null) return fail("定时不存在");
            arr(sc, "timers").remove(t);
            return ok();
        });
        r.put("/app/estate/get/project/scene/info.as", q -> {
            JsonObject sc = scene(st, q);
            return sc == null ? fail("场景不存在") : ok("data", sceneInfo(st, sc));
        });
        r.put("/app/estate/add/project/scene/addr.as", q -> {
            JsonObject sc = scene(st, q);
            if (sc == null) return fail("场景不存在");
            JsonObject d = st.device(q.user(), q.p("mac"));
            int addr = q.pi("addr", -1);
            if (d == null || line(d, addr) == null || !s(d, "projectCode").equals(s(sc, "projectCode"))) return fail("线路不存在");
            JsonObject entry = null;
            for (JsonObject e : objs(arr(sc, "devices"))) if (s(e, "mac").equals(s(d, "mac"))) entry = e;
            if (entry == null) {
                entry = obj("mac", s(d, "mac"), "addrs", new JsonArray());
                arr(sc, "devices").add(entry);
            }
            if (entry.getAsJsonArray("addrs").contains(new JsonPrimitive(addr))) return fail("线路已在场景中");
            entry.getAsJsonArray("addrs").add(addr);
            return ok();
        });
        r.put("/app/estate/del/project/scene/addr.as", q -> {
            JsonObject sc = scene(st, q);
            if (sc == null) return fail("场景不存在");
            for (JsonObject e : objs(arr(sc, "devices"))) {
                if (!s(e, "mac").equalsIgnoreCase(q.p("mac"))) continue;
                if (!e.getAsJsonArray("addrs").remove(new JsonPrimitive(q.pi("addr", -1)))) break;
                if (e.getAsJsonArray("addrs").size() == 0) arr(sc, "devices").remove(e);
                return ok();
            }
            return fail("线路不在场景中");
        });
        r.put("/app/estate/ctl/project/scene/oc.as", q -> {
            JsonObject sc = scene(st, q);
            if (sc == null) return fail("场景不存在");
            String oc = q.p("openClose");
            if (!oc.equals("open") && !oc.equals("close")) return fail("命令参数错误");
            if (!st.can(q.user(), "CTL_AUTHORITY")) return fail("无控制权限");
            if (i(sc, "status", 0) != 1) return fail("场景已停用");
            List<String> errors = new ArrayList<>();
            for (JsonObject e : objs(arr(sc, "devices"))) {
                JsonObject d = st.device(s(e, "mac"));
                for (JsonElement a : arr(e, "addrs")) {
                    String err = d == null ? "设备不存在" : online(d) != 1 ? "设备不在线" : DeviceApi.switchLine(st, d, a.getAsInt(), oc.equals("open"));
                    if (err != null) errors.add(s(e, "mac") + "-" + a + "：" + err);
                }
            }
            return errors.isEmpty() ? ok() : fail(String.join("\n", errors));
        });

        // ---------------------------------------------------------------- scene timers into device timers
        r.put("/timing/syncSceneToBuiltInTiming.as", q -> {
            JsonObject sc = sceneById(st, q.user(), q.p("sceneId"));
            if (sc == null) return fail("场景不存在");
            JsonArray kept = new JsonArray();
            for (JsonObject e : objs(st.syncs)) if (!s(e, "sceneId").equals(s(sc, "sceneId"))) kept.add(e);
            for (JsonObject t : objs(arr(sc, "timers"))) {
                for (JsonObject dv : objs(arr(sc, "devices"))) {
                    JsonObject d = st.device(s(dv, "mac"));
                    if (d == null) continue;
                    List<String> addrs = new ArrayList<>();
                    for (JsonElement a : arr(dv, "addrs")) addrs.add(a.getAsString());
                    String time = s(t, "time").length() > 5 ? s(t, "time").substring(0, 5) : s(t, "time");
                    String hash = Integer.toHexString((s(d, "mac") + String.join(",", addrs) + time + s(t, "weekday") + s(t, "status")).hashCode());
                    JsonObject old = null;
                    for (JsonObject e : objs(st.syncs)) {
                        if (s(e, "sceneId").equals(s(sc, "sceneId")) && s(e, "timeId").equals(s(t, "timeId")) && s(e, "mac").equals(s(d, "mac"))) old = e;
                    }
                    JsonObject tm = old == null ? null : deviceTimer(st, s(d, "mac"), i(old, "timerAutoid", -1));
                    boolean same = old != null && s(old, "hashValue").equals(hash) && tm != null;
                    kept.add(obj("id", old != null ? old.get("id").getAsInt() : (int) st.nextId++, "sceneId", s(sc, "sceneId"), "timeId", s(t, "timeId"),
                            "resId", 1, "deleteReady", 0, "pushStatus", same ? i(old, "pushStatus", 0) : 0, "pushTime", same ? s(old, "pushTime") : "",
                            "status", s(t, "status").equals("true") ? 1 : 0, "timerAutoid", old == null ? "" : s(old, "timerAutoid"),
                            "timerDiffStatus", same ? 0 : 1, "addrs", String.join(",", addrs), "hashValue", hash, "mac", s(d, "mac"),
                            "time", time, "weekday", s(t, "weekday"),
                            "others", obj("titles", titles(d, String.join(",", addrs)), "address", st.address(d), "name", s(d, "name"))));
                }
            }
            st.syncs = kept;
            return ok();
        });
        r.put("/timing/querySyncSceneToBuiltInTimingList.as", q -> {
            List<JsonElement> list = new ArrayList<>();
            String sceneId = q.p("params[sceneId]", "params['sceneId']", "sceneId");
            String mac = q.p("params[mac]", "params['mac']", "mac").toUpperCase();
            JsonObject sc = sceneById(st, q.user(), sceneId);
            for (JsonObject e : objs(st.syncs)) {
                if (sc == null || !s(e, "sceneId").equals(sceneId) || (!mac.isEmpty() && !s(e, "mac").contains(mac))) continue;
                list.add(e);
            }
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 15)));
        });
        r.put("/timing/issueSyncSceneToBuiltInTimingCmd.as", q -> {
            JsonArray errs = new JsonArray();
            for (String id : csv(q.p("ids"))) {
                JsonObject e = null;
                for (JsonObject x : objs(st.syncs)) if (s(x, "id").equals(id)) e = x;
                JsonObject d = e == null ? null : st.device(q.user(), s(e, "mac"));
                String err = d == null ? "记录不存在" : online(d) != 1 ? "设备不在线" : null;
                if (err == null) {
                    JsonObject tm = deviceTimer(st, s(d, "mac"), i(e, "timerAutoid", -1));
                    if (tm == null) {
                        int auto = freeAutoId(st, s(d, "mac"));
                        if (auto < 0) err = "定时数量已达上限";
                        else {
                            tm = obj("id", st.nextId++, "mac", s(d, "mac"), "autoId", auto, "type", 1);
                            st.timers.add(tm);
                        }
                    }
                    if (tm != null) {
                        tm.addProperty("channelAddrs", s(e, "addrs"));
                        tm.addProperty("status", i(e, "status", 0) == 1 ? "true" : "false");
                        tm.addProperty("time", s(e, "time"));
                        tm.addProperty("weekday", s(e, "weekday"));
                        e.addProperty("timerAutoid", s(tm, "autoId"));
                        e.addProperty("pushStatus", 1);
                        e.addProperty("pushTime", fmt(st.now()));
                        e.addProperty("timerDiffStatus", 0);
                    }
                }
                errs.add(obj("mac", e == null ? id : s(e, "mac"), "errorMsg", err == null ? "0" : err));
            }
            return DeviceApi.errorList(errs);
        });

        // ---------------------------------------------------------------- device timers
        r.put("/timing/list.as", q -> {
            List<String> types = csv(q.p("type"));
            String mac = q.p("mac").toUpperCase();
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject tm : objs(st.timers)) {
                JsonObject d = st.device(s(tm, "mac"));
                if (d == null || !st.codes(q.user(), q.p("projectCode")).contains(s(d, "projectCode"))) continue;
                if (!types.isEmpty() && !types.contains(s(tm, "type"))) continue;
                if (!q.p("status").isEmpty() && !q.p("status").equals(s(tm, "status"))) continue;
                if (!mac.isEmpty() && !s(tm, "mac").contains(mac)) continue;
                list.add(timerRecord(st, tm));
            }
            return ok("datas", page(list, q.pi("pageNo", q.pi("page", 1)), q.pi("pageSize", q.pi("rows", 20))));
        });
        r.put("/timing/findById.as", q -> {
            for (JsonObject tm : objs(st.timers)) {
                if (s(tm, "id").equals(q.p("id")) && st.device(q.user(), s(tm, "mac")) != null) return ok("data", timerRecord(st, tm));
            }
            return fail("定时不存在");
        });
        r.put("/timing/modifyTiming.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            if (online(d) != 1) return fail("设备不在线");
            List<String> addrs = csv(q.p("channel", "channelAddrs"));
            if (addrs.isEmpty()) return fail("请选择线路");
            for (String a : addrs) if (line(d, DeviceApi.parseInt(a)) == null) return fail("线路不存在：" + a);
            String type = q.p("type").isEmpty() ? "1" : q.p("type");
            if (!type.matches("[123]")) return fail("定时类型无效");
            String time = q.p("time");
            if (!type.equals("1") && !time.matches("-?\\d+")) return fail("延时时间格式错误");
            String err = checkTimer(q.p("status"), type.equals("1") ? time : "00:00", q.p("weekday"));
            if (err != null) return fail(err);
            int auto = q.pi("autoid", q.pi("autoId", 0));
            JsonObject tm = auto == 0 ? null : deviceTimer(st, s(d, "mac"), auto);
            if (auto != 0 && tm == null) return fail("定时不存在");
            if (tm == null) {
                auto = freeAutoId(st, s(d, "mac"));
                if (auto < 0) return fail("定时数量已达上限");
                tm = obj("id", st.nextId++, "mac", s(d, "mac"), "autoId", auto);
                st.timers.add(tm);
            }
            tm.addProperty("channelAddrs", String.join(",", addrs));
            tm.addProperty("status", q.p("status"));
            tm.addProperty("weekday", q.p("weekday"));
            tm.addProperty("type", Integer.parseInt(type));
            // clock timers keep HH:mm (one-off ones their date too), sunrise/sunset ones their offset in seconds
            tm.addProperty("time", type.equals("1") ? time.substring(0, time.lastIndexOf(':') > time.indexOf(':') ? time.lastIndexOf(':') : time.length()) : time);
            return ok("data", timerRecord(st, tm));
        });
        r.put("/timing/delTiming.as", q -> {
            JsonArray errs = new JsonArray();
            for (String pair : csv(q.p("mac_autoids"))) {
                int u = pair.lastIndexOf('_');
                JsonObject d = u < 0 ? null : st.device(q.user(), pair.substring(0, u));
                JsonObject tm = d == null ? null : deviceTimer(st, s(d, "mac"), DeviceApi.parseInt(pair.substring(u + 1)));
                String err = tm == null ? "定时不存在" : online(d) != 1 ? "设备不在线" : null;
                if (err == null) st.timers.remove(tm);
                errs.add(obj("mac", d == null ? pair : s(d, "mac"), "errorMsg", err == null ? "0" : err));
            }
            return DeviceApi.errorList(errs);
        });
        r.put("/timing/longitudeAndLatitude/get.as", q -> latLng(st, q, false));
        r.put("/timing/longitudeAndLatitude/refresh.as", q -> latLng(st, q, true));
        r.put("/timing/longitudeAndLatitude/set.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            double lat, lng;
            try {
                lat = Double.parseDouble(q.p("latitude"));
                lng = Double.parseDouble(q.p("longitude"));
            } catch (NumberFormatException e) {
                return fail("经纬度格式错误");
            }
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180) return fail("经纬度超出范围");
            d.addProperty("sunLat", lat);
            d.addProperty("sunLng", lng);
            return ok();
        });

        // ---------------------------------------------------------------- linkages
        r.put("/cbScene/list.as", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject l : objs(st.linkages)) {
                if (st.codes(q.user(), q.p("projectCode")).contains(s(l, "projectCode"))) {
                    data.add(obj("id", l.get("id").getAsLong(), "name", s(l, "name"), "status", i(l, "status", 0), "timeRanges", s(l, "timeRanges")));
                }
            }
            return ok("data", data);
        });
        r.put("/cbScene/lock.as", q -> {
            JsonObject l = linkage(st, q);
            if (l == null) return fail("联动不存在");
            String oper = q.p("oper");
            if (!oper.equals("lock") && !oper.equals("unlock")) return fail("命令参数错误");
            l.addProperty("status", oper.equals("lock") ? 0 : 1);
            return ok();
        });
        r.put("/cbScene/del.as", q -> {
            JsonObject l = linkage(st, q);
            if (l == null) return fail("联动不存在");
            st.linkages.remove(l);
            return ok();
        });
        r.put("/cbScene/detail.as", q -> {
            JsonObject l = linkage(st, q);
            return l == null ? fail("联动不存在") : ok("data", linkageDetail(st, l, q.user()));
        });
        r.put("/cbScene/save.as", q -> {
            String code = q.p("extValue", "projectCode");
            if (!st.allowed(q.user(), code)) return fail("无权访问该项目");
            if (q.p("name").isEmpty()) return fail("联动名称不能为空");
            if (!q.p("timeRanges").isEmpty() && !q.p("timeRanges").matches("(\\d{4}-\\d{2}-\\d{2} )?\\d{1,2}:\\d{2}~(\\d{4}-\\d{2}-\\d{2} )?\\d{1,2}:\\d{2}")) return fail("时间段格式错误");
            JsonArray conds, acts;
            try {
                conds = JsonParser.parseString(q.p("conditions").isEmpty() ? "[]" : q.p("conditions")).getAsJsonArray();
                acts = JsonParser.parseString(q.p("actions").isEmpty() ? "[]" : q.p("actions")).getAsJsonArray();
            } catch (RuntimeException e) {
                return fail("参数格式错误");
            }
            if (conds.size() == 0 || acts.size() == 0) return fail("请设置联动条件和动作");
            for (JsonObject c : objs(conds)) if (st.device(q.user(), s(c, "mac")) == null) return fail("设备不存在：" + s(c, "mac"));
            for (JsonObject a : objs(acts)) if (st.device(q.user(), s(a, "mac")) == null) return fail("设备不存在：" + s(a, "mac"));
            JsonObject l;
            if (!q.p("id").isEmpty()) {
                l = null;
                for (JsonObject x : objs(st.linkages)) if (s(x, "id").equals(q.p("id")) && s(x, "projectCode").equals(code)) l = x;
                if (l == null) return fail("联动不存在");
            } else {
                l = obj("id", st.nextId++, "projectCode", code, "createTime", fmt(st.now()));
                st.linkages.add(l);
            }
            l.addProperty("name", q.p("name"));
            l.addProperty("status", q.pi("status", 1));
            l.addProperty("timeRanges", q.p("timeRanges"));
            for (String k : new String[]{"remark", "weekday", "exeFrequency"}) if (q.has(k)) l.addProperty(k, q.p(k));
            l.addProperty("updateTime", fmt(st.now()));
            l.add("conditions", conds);
            l.add("actions", acts);
            return ok("data", obj("id", l.get("id").getAsLong()));
        });

        // ---------------------------------------------------------------- box groups
        r.put("/v5/boxGroup/listBoxGroups.as", q -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject g : objs(st.groups)) if (st.codes(q.user(), q.p("projectCode")).contains(s(g, "projectCode"))) list.add(g);
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 0)));
        });
        r.put("/v5/boxGroup/queryBoxGroup.as", q -> {
            JsonObject g = group(st, q.user(), q.p("groupId", "id"));
            return g == null ? fail("分组不存在") : ok("data", g);
        });
        r.put("/v5/boxGroup/delBoxGroup.as", q -> {
            JsonObject g = group(st, q.user(), q.p("groupId", "id"));
            if (g == null) return fail("分组不存在");
            st.groups.remove(g);
            return ok();
        });
        StubServer.Handler saveGroup = q -> {
            boolean add = q.p("id").isEmpty();
            JsonObject g = add ? null : group(st, q.user(), q.p("id"));
            if (!add && g == null) return fail("分组不存在");
            String code = q.p("projectCode").isEmpty() && g != null ? s(g, "projectCode") : q.p("projectCode");
            if (!st.allowed(q.user(), code)) return fail("无权访问该项目");
            if (q.p("type").isEmpty()) return fail("分组名称不能为空");
            JsonArray nodes = null;
            if (q.has("nodes")) {
                try {
                    nodes = JsonParser.parseString(q.p("nodes").isEmpty() ? "[]" : q.p("nodes")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return fail("参数格式错误");
                }
                nodeIds(st, nodes, 0);
            }
            if (g == null) {
                g = obj("id", "" + st.nextId++, "nodes", new JsonArray());
                st.groups.add(g);
            }
            g.addProperty("projectCode", code);
            g.addProperty("type", q.p("type"));
            g.addProperty("description", q.p("description"));
            g.addProperty("status", q.pi("status", 1));
            if (nodes != null || add) g.add("nodes", nodes == null ? new JsonArray() : nodes);
            return ok("data", obj("id", s(g, "id")));
        };
        r.put("/v5/boxGroup/addBoxGroup.as", q -> {
            q.params.remove("id");
            return saveGroup.handle(q);
        });
        r.put("/v5/boxGroup/modifyBoxGroup.as", q -> q.p("id").isEmpty() ? fail("分组不存在") : saveGroup.handle(q));

        // ---------------------------------------------------------------- electricity compare
        r.put("/app/compare/config/list.as", q -> {
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject c : compares(st, q)) list.add(compareRecord(st, c));
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 15)));
        });
        r.put("/app/compare/config/delete.as", q -> {
            for (JsonObject c : compares(st, q)) {
                if (s(c, "id").equals(q.p("id"))) {
                    st.compares.remove(c);
                    return ok();
                }
            }
            return fail("配置不存在");
        });
        r.put("/app/compare/config/update.as", q -> {
            String code = q.p("projectCode", "params['projectCode']");
            JsonObject c = null;
            for (JsonObject x : compares(st, q)) if (s(x, "id").equals(q.p("id"))) c = x;
            if (!q.p("id").isEmpty() && c == null) return fail("配置不存在");
            if (c == null && !st.allowed(q.user(), code)) return fail("无权访问该项目");
            JsonObject form = obj("cpType", q.p("cpType"), "cpia", q.p("cpia"), "cpib", q.p("cpib"));
            for (String k : new String[]{"cpia", "cpib"}) {
                if (c == null && q.p(k).isEmpty()) return fail("请选择对比线路");
                for (String pair : csv(q.p(k).isEmpty() ? "" : side(form, k.equals("cpia")))) {
                    if (pairLine(st, q.user(), pair) == null && phaseDevice(st, q.user(), pair) == null) return fail("线路不存在：" + pair);
                }
            }
            if (!q.p("threshold").isEmpty() && !q.p("threshold").matches("\\d+(\\.\\d+)?")) return fail("阈值无效");
            if (c == null) {
                c = obj("id", st.nextId++, "projectCode", code, "status", 1, "cpType", "1", "threshold", "3", "effectDate", fmt("yyyy-MM-dd", st.now()), "invalidDate", "");
                st.compares.add(c);
            }
            for (String k : new String[]{"configName", "cpType", "cpia", "cpib", "threshold", "effectDate", "invalidDate"}) {
                if (!q.p(k).isEmpty()) c.addProperty(k, q.p(k));
            }
            if (!q.p("status").isEmpty()) c.addProperty("status", q.pi("status", 1));
            return ok();
        });
        r.put("/app/compare/result/list.as", q -> {
            List<JsonElement> list = new ArrayList<>();
            String configId = q.p("params['configId']", "params[configId]", "configId");
            for (JsonObject c : compares(st, q)) {
                if (!configId.isEmpty() && !s(c, "id").equals(configId)) continue;
                list.addAll(compareResults(st, q.user(), c));
            }
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 10)));
        });
        r.put("/app/compare/result/delete.as", q -> {
            for (JsonObject c : compares(st, q)) {
                for (JsonElement e : compareResults(st, q.user(), c)) {
                    if (s(e.getAsJsonObject(), "id").equals(q.p("id"))) {
                        JsonArray gone = arr(c, "deletedResults");
                        gone.add(q.p("id"));
                        c.add("deletedResults", gone);
                        return ok();
                    }
                }
            }
            return fail("记录不存在");
        });

        // ---------------------------------------------------------------- work orders, maintenance, inspection
        r.put("/wo/list.as", q -> {
            List<String> codes = st.codes(q.user(), q.p("projectCodeList", "projectCode"));
            long from = q.p("startTime").isEmpty() ? 0 : parseDay(q.p("startTime"));
            long to = q.p("endTime").isEmpty() ? Long.MAX_VALUE : parseDay(q.p("endTime")) + DAY;
            List<JsonElement> list = new ArrayList<>();
            List<JsonObject> all = new ArrayList<>(objs(st.workOrders));
            all.sort((a, b) -> s(b, "createTime").compareTo(s(a, "createTime")));
            for (JsonObject w : all) {
                long t = parseTime(s(w, "createTime"));
                if (!codes.contains(s(w, "projectCode")) || t < from || t >= to) continue;
                if (!q.p("workOrderType").isEmpty() && !q.p("workOrderType").equals(s(w, "workOrderType"))) continue;
                if (!q.p("status").isEmpty() && !q.p("status").equals(s(w, "status"))) continue;
                if (!q.p("mac").isEmpty() && !s(w, "mac").contains(q.p("mac").toUpperCase())) continue;
                JsonObject rec = workRecord(st, w);
                String kw = q.p("keyword");
                if (!kw.isEmpty() && !(s(rec, "id") + s(rec, "macName") + s(rec, "mac") + s(rec, "content") + s(rec, "projectName")).contains(kw)) continue;
                list.add(rec);
            }
            return ok("data", obj("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 10)), "total", list.size()));
        });
        r.put("/maintenance/findMaintenance.as", q -> {
            for (JsonObject w : objs(st.workOrders)) {
                boolean match = !q.p("id").isEmpty() ? s(w, "id").equals(q.p("id")) : !q.p("alarmId").isEmpty() && s(w, "alarmId").equals(q.p("alarmId"));
                if (match && st.allowed(q.user(), s(w, "projectCode"))) return ok("data", workRecord(st, w));
            }
            // an alarm not yet handled: its device and project, for the record about to be written
            JsonObject a = q.p("id").isEmpty() && q.p("alarmId").matches("\\d+") ? st.alarm(Long.parseLong(q.p("alarmId"))) : null;
            JsonObject d = a == null ? null : st.device(q.user(), s(a, "mac"));
            if (d != null) return ok("data", obj("projectCode", s(d, "projectCode"), "projectName", s(st.project(s(d, "projectCode")), "name"),
                    "mac", s(d, "mac"), "alarmId", q.p("alarmId")));
            return ok("data", null);
        });
        r.put("/maintenance/updateMaintenance.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null) return fail("设备不存在");
            if (q.p("maintenanceContent").isEmpty()) return fail("维保内容不能为空");
            JsonObject w = null;
            for (JsonObject x : objs(st.workOrders)) if (!q.p("id").isEmpty() && s(x, "id").equals(q.p("id"))) w = x;
            if (!q.p("id").isEmpty() && w == null) return fail("维保记录不存在");
            if (w == null) {
                w = obj("id", "" + st.nextId++, "workOrderType", 1, "createTime", fmt(st.now()), "handlerName", s(q.user(), "loginName"));
                st.workOrders.add(w);
            }
            w.addProperty("projectCode", s(d, "projectCode"));
            w.addProperty("mac", s(d, "mac"));
            for (String k : new String[]{"alarmId", "maintenanceTime", "maintenanceContent", "malfunctionContent", "handledResult", "suggest", "imgUrls"}) {
                w.addProperty(k, q.p(k));
            }
            if (q.p("maintenanceTime").isEmpty()) w.addProperty("maintenanceTime", fmt(st.now()));
            // the older record screen sends its two photos as before_imgs / after_imgs
            if (q.has("before_imgs") || q.has("after_imgs")) w.addProperty("imgUrls", q.p("before_imgs") + ";" + q.p("after_imgs"));
            w.addProperty("status", q.p("handledResult").isEmpty() ? 0 : 1);
            for (JsonObject a : objs(st.alarms)) {
                if (!q.p("alarmId").isEmpty() && s(a, "id").equals(q.p("alarmId")) && s(a, "mac").equals(s(d, "mac"))) {
                    a.addProperty("processStatus", 2);
                    a.addProperty("passTime", fmt(st.now()));
                }
            }
            return ok("data", obj("id", s(w, "id")));
        });
        r.put("/inspection/detail/save.as", q -> {
            List<String> macs = csv(q.p("macs", "mac"));
            if (macs.isEmpty()) return fail("请选择设备");
            if (q.p("content").isEmpty()) return fail("巡检内容不能为空");
            for (String mac : macs) if (st.device(q.user(), mac) == null) return fail("设备不存在：" + mac);
            for (String mac : macs) {
                JsonObject d = st.device(mac);
                st.workOrders.add(obj("id", "" + st.nextId++, "workOrderType", 0, "status", 1, "projectCode", s(d, "projectCode"), "mac", s(d, "mac"),
                        "createTime", q.p("completeTime").isEmpty() ? fmt(st.now()) : q.p("completeTime"),
                        "maintenanceTime", q.p("completeTime"), "handlerName", q.p("completeStaffName").isEmpty() ? s(q.user(), "loginName") : q.p("completeStaffName"),
                        "content", q.p("content"), "result", q.p("result"), "imgUrls", q.p("imgUrlList")));
            }
            return ok();
        });
        r.put("/maintenance/imgUrl/before/upload.as", q -> upload(st, q, "beforeImgFile"));
        r.put("/maintenance/imgUrl/after/upload.as", q -> upload(st, q, "afterImgFile"));
        r.put("/maintenance/listMaintenance.as", q -> {
            long[] range = q.p("date").isEmpty() ? new long[]{0, Long.MAX_VALUE} : StatsApi.range(q.p("dateType"), q.p("date"), st.now());
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject w : objs(st.workOrders)) {
                long t = parseTime(s(w, "createTime"));
                if (i(w, "workOrderType", 0) == 0 || !st.codes(q.user(), q.p("projectCode")).contains(s(w, "projectCode"))) continue;
                if (t < range[0] || t >= range[1] || (!q.p("mac").isEmpty() && !s(w, "mac").contains(q.p("mac").toUpperCase()))) continue;
                JsonObject rec = workRecord(st, w);
                JsonObject h = st.user(s(w, "handlerName"));
                rec.addProperty("id", Long.parseLong(s(w, "id")));
                rec.addProperty("addres", s(rec, "address"));
                rec.addProperty("telephone", s(h, "mobile"));
                list.add(rec);
            }
            JsonArray pg = page(list, q.pi("page", 1), q.pi("rows", 15));
            JsonObject o = ok("data", pg);
            o.add("datas", pg);
            return o;
        });
    }

    // ---------------------------------------------------------------- helpers

    static String titles(JsonObject d, String addrs) {
        List<String> out = new ArrayList<>();
        for (String a : csv(addrs)) {
            JsonObject l = line(d, DeviceApi.parseInt(a));
            out.add(l == null ? a : s(l, "title"));
        }
        return String.join(",", out);
    }

    static String checkTimer(String status, String time, String weekday) {
        if (!status.equals("true") && !status.equals("false")) return "定时状态无效";
        if (!time.matches("(\\d{4}-\\d{2}-\\d{2} )?([01]?\\d|2[0-3]):[0-5]\\d(:[0-5]\\d)?")) return "时间格式错误";
        if (!weekday.isEmpty() && !weekday.equals("-1") && !weekday.matches("[1-7](,?[1-7])*")) return "重复周期无效";
        return null;
    }

    private static List<JsonObject> scenes(State st, StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sc : objs(st.scenes)) if (st.codes(q.user(), q.p("projectCode")).contains(s(sc, "projectCode"))) out.add(sc);
        return out;
    }

    private static JsonObject scene(State st, StubServer.Req q) {
        for (JsonObject sc : scenes(st, q)) if (s(sc, "sceneId").equals(q.p("sceneId"))) return sc;
        return null;
    }

    private static JsonObject sceneById(State st, JsonObject user, String id) {
        for (JsonObject sc : objs(st.scenes)) if (s(sc, "sceneId").equals(id) && st.allowed(user, s(sc, "projectCode"))) return sc;
        return null;
    }

    private static JsonObject sceneTimer(JsonObject sc, String id) {
        if (sc != null) for (JsonObject t : objs(arr(sc, "timers"))) if (s(t, "timeId").equals(id)) return t;
        return null;
    }

    private static JsonObject sceneInfo(State st, JsonObject sc) {
        JsonArray devs = new JsonArray();
        for (JsonObject e : objs(arr(sc, "devices"))) {
            JsonObject d = st.device(s(e, "mac"));
            if (d == null) continue;
            JsonObject room = new JsonObject();
            for (JsonObject b : objs(arr(st.project(s(d, "projectCode")), "buildings")))
                for (JsonObject u : objs(arr(b, "units")))
                    for (JsonObject rm : objs(arr(u, "rooms")))
                        if (s(b, "build").equals(s(d, "build")) && s(u, "unit").equals(s(d, "unit")) && s(rm, "room").equals(s(d, "room"))) room = rm;
            JsonArray addrs = new JsonArray();
            for (JsonElement a : arr(e, "addrs")) {
                JsonObject l = line(d, a.getAsInt());
                if (l != null) addrs.add(obj("addr", a.getAsInt(), "title", s(l, "title"), "enableNetCtrl", true, "oc", l.get("oc").getAsBoolean()));
            }
            devs.add(obj("mac", s(d, "mac"), "macName", s(d, "name"), "build", s(d, "build"), "unit", s(d, "unit"), "room", s(d, "room"),
                    "name", s(room, "name"), "phone", s(room, "phone"), "addrs", addrs));
        }
        JsonArray timers = new JsonArray();
        for (JsonObject t : objs(arr(sc, "timers"))) {
            timers.add(obj("timeId", s(t, "timeId"), "timerId", s(t, "timeId"), "status", s(t, "status"), "time", s(t, "time"), "weekday", s(t, "weekday")));
        }
        return obj("sceneId", s(sc, "sceneId"), "sceneName", s(sc, "sceneName"), "status", i(sc, "status", 0), "devices", devs, "timers", timers);
    }

    static JsonObject deviceTimer(State st, String mac, int autoId) {
        for (JsonObject tm : objs(st.timers)) if (s(tm, "mac").equals(mac) && i(tm, "autoId", -2) == autoId) return tm;
        return null;
    }

    private static int freeAutoId(State st, String mac) {
        for (int k = 1; k <= MAX_TIMERS; k++) if (deviceTimer(st, mac, k) == null) return k;
        return -1;
    }

    private static JsonObject timerRecord(State st, JsonObject tm) {
        JsonObject d = st.device(s(tm, "mac"));
        return obj("id", tm.get("id").getAsLong(), "autoId", tm.get("autoId").getAsLong(), "resId", 1, "mac", s(tm, "mac"),
                "channelAddrs", s(tm, "channelAddrs"), "status", s(tm, "status"), "time", s(tm, "time"), "weekday", s(tm, "weekday"),
                "type", i(tm, "type", 1), "monitorTime", StatsApi.next(st.now(), clockTime(st, tm), s(tm, "weekday")),
                "titles", titles(d, s(tm, "channelAddrs")), "address", st.address(d), "name", s(d, "name"),
                "others", obj("titles", titles(d, s(tm, "channelAddrs")), "address", st.address(d), "name", s(d, "name")));
    }

    /** When a device timer runs: its own time, or for sunrise (2) / sunset (3) the day's sun time moved by its offset in seconds. */
    static String clockTime(State st, JsonObject tm) {
        if (i(tm, "type", 1) == 1) return s(tm, "time");
        String[] hm = sunTime(st, st.device(s(tm, "mac")), i(tm, "type", 1) == 2).split(":");
        int m = ((Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) + DeviceApi.parseInt(s(tm, "time")) / 60) % 1440 + 1440) % 1440;
        return String.format("%02d:%02d", m / 60, m % 60);
    }

    /** Sunrise (or sunset) HH:mm, device local time, today at the device's location (solar-declination formula). */
    static String sunTime(State st, JsonObject d, boolean rise) {
        double lat = d.has("sunLat") ? d.get("sunLat").getAsDouble() : d.get("latitude").getAsDouble();
        double lng = d.has("sunLng") ? d.get("sunLng").getAsDouble() : d.get("longitude").getAsDouble();
        int doy = field(st.now(), Calendar.DAY_OF_YEAR);
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
        double cos = -Math.tan(Math.toRadians(lat)) * Math.tan(decl);
        double half = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cos)))) / 15.0;
        double tz = Math.round(lng / 15); // the device keeps the local time of its longitude
        double noon = 12 + tz - lng / 15.0;
        double h = rise ? noon - half : noon + half;
        h = (h % 24 + 24) % 24;
        return String.format("%02d:%02d", (int) h, (int) Math.round((h - (int) h) * 60) % 60);
    }

    private static JsonObject latLng(State st, StubServer.Req q, boolean refresh) {
        JsonObject d = st.device(q.user(), q.p("mac"));
        if (d == null) return fail("设备不存在");
        if (refresh && online(d) != 1) return fail("设备不在线");
        double lat = d.has("sunLat") ? d.get("sunLat").getAsDouble() : d.get("latitude").getAsDouble();
        double lng = d.has("sunLng") ? d.get("sunLng").getAsDouble() : d.get("longitude").getAsDouble();
        return ok("data", obj("latitude", "" + lat, "longitude", "" + lng, "sunrise", sunTime(st, d, true), "sunset", sunTime(st, d, false)));
    }

    private static JsonObject linkage(State st, StubServer.Req q) {
        for (JsonObject l : objs(st.linkages)) {
            if (s(l, "id").equals(q.p("sceneId", "id")) && st.codes(q.user(), q.p("projectCode")).contains(s(l, "projectCode"))) return l;
        }
        return null;
    }

    private static JsonObject linkageDetail(State st, JsonObject l, JsonObject user) {
        long id = l.get("id").getAsLong();
        JsonArray conds = new JsonArray(), acts = new JsonArray();
        int k = 1;
        for (JsonObject c : objs(arr(l, "conditions"))) {
            JsonObject d = st.device(s(c, "mac"));
            JsonObject o = c.deepCopy();
            o.addProperty("id", id * 100 + k++);
            o.addProperty("resId", 1);
            o.addProperty("sceneId", id);
            for (String f : new String[]{"calcType", "compType", "typeNumber", "elecType", "logicType"}) o.addProperty(f, i(c, f, 0));
            o.addProperty("addrs", s(c, "addrs"));
            o.addProperty("compValue", s(c, "compValue"));
            o.addProperty("status", 1);
            o.addProperty("createTime", s(l, "createTime"));
            o.addProperty("updateTime", s(l, "updateTime"));
            o.add("others", obj("mac", s(c, "mac"), "macName", s(d, "name"), "equipmentType", s(d, "equipmentType"), "title", titles(d, s(c, "addrs"))));
            conds.add(o);
        }
        for (JsonObject a : objs(arr(l, "actions"))) {
            JsonObject d = st.device(s(a, "mac"));
            JsonObject o = a.deepCopy();
            o.addProperty("id", id * 100 + k++);
            o.addProperty("resId", 1);
            o.addProperty("sceneId", id);
            o.addProperty("actionType", s(a, "actionType"));
            o.addProperty("addrs", s(a, "addrs"));
            o.addProperty("status", 1);
            o.addProperty("alarmTypeNo", i(a, "alarmTypeNo", 0));
            o.addProperty("createTime", s(l, "createTime"));
            o.addProperty("updateTime", s(l, "updateTime"));
            o.add("others", obj("mac", s(a, "mac"), "macName", s(d, "name"), "title", titles(d, s(a, "addrs"))));
            acts.add(o);
        }
        JsonObject scene = obj("id", id, "staffId", st.users.size() > 0 ? 1 : 0, "status", i(l, "status", 0), "exeFrequency", i(l, "exeFrequency", 0),
                "name", s(l, "name"), "timeRanges", s(l, "timeRanges"), "createTime", s(l, "createTime"), "updateTime", s(l, "updateTime"),
                "remark", s(l, "remark"), "resCode", s(l, "projectCode"), "weekday", s(l, "weekday"));
        return obj("conditions", conds, "actions", acts, "scene", scene);
    }

    private static JsonObject group(State st, JsonObject user, String id) {
        for (JsonObject g : objs(st.groups)) if (s(g, "id").equals(id) && st.allowed(user, s(g, "projectCode"))) return g;
        return null;
    }

    /** Gives nodes without an id a new numeric one and links children to their parent. */
    private static void nodeIds(State st, JsonArray nodes, long parent) {
        for (JsonObject n : objs(nodes)) {
            if (!s(n, "id").matches("\\d+")) n.addProperty("id", st.nextId++);
            if (!n.has("nid")) n.addProperty("nid", n.get("id").getAsLong());
            n.addProperty("pId", parent);
            n.addProperty("parentId", parent);
            if (!n.has("children")) n.add("children", new JsonArray());
            nodeIds(st, n.getAsJsonArray("children"), n.get("id").getAsLong());
        }
    }

    /** MACs under the named group(s) or node(s) and their children. */
    static List<String> groupNodeMacs(State st, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : csv(ids)) {
            for (JsonObject g : objs(st.groups)) {
                if (s(g, "id").equals(id)) collect(arr(g, "nodes"), null, out);
                else collect(arr(g, "nodes"), id, out);
            }
        }
        return out;
    }

    private static void collect(JsonArray nodes, String id, List<String> out) {
        for (JsonObject n : objs(nodes)) {
            boolean hit = id == null || s(n, "id").equals(id);
            if (hit) for (JsonObject d : objs(arr(n, "devices"))) out.add(s(d, "mac").toUpperCase());
            collect(arr(n, "children"), hit ? null : id, out);
        }
    }

    private static List<JsonObject> compares(State st, StubServer.Req q) {
        List<String> codes = st.codes(q.user(), q.p("params['projectCode']", "params[projectCode]", "projectCode"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objs(st.compares)) if (codes.contains(s(c, "projectCode"))) out.add(c);
        return out;
    }

    private static JsonObject pairLine(State st, JsonObject user, String pair) {
        int dash = pair.lastIndexOf('-');
        return dash < 0 ? null : line(st.device(user, pair.substring(0, dash)), DeviceApi.parseInt(pair.substring(dash + 1)));
    }

    private static String location(State st, JsonObject user, String pairs) {
        List<String> out = new ArrayList<>();
        for (String p : csv(pairs)) {
            JsonObject l = pairLine(st, user, p), pd = phaseDevice(st, user, p);
            JsonObject d = st.device(p.substring(0, Math.max(0, p.lastIndexOf('-'))));
            out.add(pd != null ? s(pd, "name") : l == null ? p : s(d, "name") + "-" + s(l, "title"));
        }
        return String.join(",", out);
    }

    private static JsonObject compareRecord(State st, JsonObject c) {
        JsonObject user = null;
        for (JsonObject u : objs(st.users)) if (st.allowed(u, s(c, "projectCode"))) user = u;
        return obj("id", c.get("id").getAsLong(), "configName", s(c, "configName"), "cpType", s(c, "cpType"), "cpia", s(c, "cpia"), "cpib", s(c, "cpib"),
                "threshold", s(c, "threshold"), "status", i(c, "status", 1), "effectDate", s(c, "effectDate"), "invalidDate", s(c, "invalidDate"),
                "others", obj("locationA", location(st, user, side(c, true)), "locationB", location(st, user, side(c, false)), "title", title(st, user, c)));
    }

    /** A current rule (cpType 2) names a device (cpia) and one of its lines (cpib): the device's main lines against that line. */
    private static String side(JsonObject c, boolean a) {
        if (!s(c, "cpType").equals("2")) return s(c, a ? "cpia" : "cpib");
        return a ? s(c, "cpia") + "_abc" : s(c, "cpia") + "-" + s(c, "cpib");
    }

    /** The app shows a current rule's line under its title. */
    private static String title(State st, JsonObject user, JsonObject c) {
        return s(c, "cpType").equals("2") ? s(pairLine(st, user, side(c, false)), "title") : s(c, "configName");
    }

    /**
     * Daily energy of side A against the sum of side B over the last 7 days; a day whose gap passes the threshold (%, or kWh
     * for a current rule, as its form asks) is a result.
     */
    private static List<JsonElement> compareResults(State st, JsonObject user, JsonObject c) {
        List<JsonElement> out = new ArrayList<>();
        double threshold = Double.parseDouble(s(c, "threshold").isEmpty() ? "3" : s(c, "threshold"));
        long today = dayStart(st.now());
        for (int k = 1; k <= 7; k++) {
            long from = add(today, Calendar.DATE, -k);
            double a = sideEnergy(st, user, side(c, true), from), b = sideEnergy(st, user, side(c, false), from);
            double gap = s(c, "cpType").equals("2") ? Math.abs(a - b) : a == 0 ? 0 : 100 * Math.abs(a - b) / a;
            String id = "" + (c.get("id").getAsLong() * 100_000 + (from + 12 * HOUR) / DAY);
            if (gap <= threshold || arr(c, "deletedResults").contains(new JsonPrimitive(id))) continue;
            out.add(obj("id", id, "configId", s(c, "id"), "dateTime", fmt("yyyy-MM-dd", from), "device1", s(c, "cpia"), "device2", s(c, "cpib"),
                    "name1", location(st, user, side(c, true)), "name2", location(st, user, side(c, false)), "index", id,
                    "result", num2(a) + "kWh/" + num2(b) + "kWh", "title", title(st, user, c), "type", s(c, "cpType")));
        }
        return out;
    }

    private static double sideEnergy(State st, JsonObject user, String pairs, long day) {
        double sum = 0;
        for (String p : csv(pairs)) {
            JsonObject pd = phaseDevice(st, user, p);
            List<JsonObject> lines = new ArrayList<>();
            if (pd != null) {
                for (JsonObject l : objs(pd.getAsJsonArray("lines"))) if (isMain(l)) lines.add(l);
            } else if (pairLine(st, user, p) != null) {
                lines.add(pairLine(st, user, p));
            }
            JsonObject d = pd != null ? pd : st.device(p.substring(0, Math.max(0, p.lastIndexOf('-'))));
            String phases = pd != null ? p.substring(p.lastIndexOf('_') + 1) : "abc";
            for (JsonObject l : lines) {
                sum += st.kwh(t -> {
                    if (!reporting(d, t)) return 0;
                    double w = 0;
                    for (int ph = 0; ph < (threePhase(l) ? 3 : 1); ph++) if (phases.indexOf("abc".charAt(ph)) >= 0) w += st.watts(d, l, ph, t);
                    return w;
                }, day, day + DAY);
            }
        }
        return sum;
    }

    /** A side as the old compare setting writes it, MAC_phases (a, b, c or abc): that device's main lines. */
    private static JsonObject phaseDevice(State st, JsonObject user, String item) {
        int u = item.lastIndexOf('_');
        return u < 0 || !item.substring(u + 1).matches("[abc]+") ? null : st.device(user, item.substring(0, u));
    }

    private static JsonObject workRecord(State st, JsonObject w) {
        JsonObject d = st.device(s(w, "mac"));
        JsonObject p = st.project(s(w, "projectCode"));
        String imgs = s(w, "imgUrls");
        String[] parts = imgs.split(";", -1);
        boolean insp = i(w, "workOrderType", 0) == 0;
        return obj("id", s(w, "id"), "workOrderType", i(w, "workOrderType", 0), "status", i(w, "status", 0), "projectCode", s(p, "code"),
                "projectName", s(p, "name"), "mac", s(w, "mac"), "macName", s(d, "name"), "address", d == null ? "" : st.address(d),
                "createTime", s(w, "createTime"), "handlerName", s(w, "handlerName"),
                "content", insp ? s(w, "content") : s(w, "maintenanceContent"), "result", insp ? s(w, "result") : s(w, "handledResult"),
                "malfunctionContent", s(w, "malfunctionContent"), "suggest", s(w, "suggest"), "imgUrls", imgs,
                "maintenanceTime", s(w, "maintenanceTime"), "maintenanceContent", insp ? s(w, "content") : s(w, "maintenanceContent"),
                "handledResult", insp ? s(w, "result") : s(w, "handledResult"), "alarmId", s(w, "alarmId"),
                "beforeImgs", parts[0], "afterImgs", parts.length > 1 ? parts[1] : "");
    }

    private static JsonObject upload(State st, StubServer.Req q, String part) {
        String url = DeviceApi.store(st, q, part, "maint");
        return url == null ? fail("未收到图片") : ok("data", new JsonPrimitive(url));
    }
}
