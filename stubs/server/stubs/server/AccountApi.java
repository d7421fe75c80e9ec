// Stand-in for the platform server's portal, staff, project and alarm endpoints: RSA login with a session
// cookie, permissions, profile, project lists and counts, the alarm list and its handling, alarm statistics.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.State.*;

class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Map<String, StubServer.Handler> r, State st) {
        r.put("/portal/gblinfo.as", q -> {
            JsonObject o = ok();
            o.addProperty("pubkey", Base64.getEncoder().encodeToString(st.keys.getPublic().getEncoded()));
            return o;
        });
        r.put("/portal/login.as", q -> login(st, q));
        r.put("/portal/logout.as", q -> {
            if (q.token != null) st.sessions.remove(q.token);
            return ok();
        });
        r.put("/portal/pageAuth.as", q -> {
            JsonArray data = new JsonArray();
            for (String key : csv(q.p("operKeys"))) data.add(obj("operKey", key, "result", st.can(q.user(), key)));
            return ok("data", data);
        });
        r.put("/member/queryAlarmPoPupConfig.as", q -> ok("data", new com.google.gson.JsonPrimitive(s(q.user(), "alarmPopup"))));
        r.put("/member/updateAlarmPoPupConfig.as", q -> {
            for (String t : csv(q.p("typeNumbers"))) {
                if (!t.matches("-?\\d+")) return fail("报警类型无效：" + t);
            }
            q.user().addProperty("alarmPopup", String.join(",", csv(q.p("typeNumbers"))));
            return ok();
        });
        r.put("/project/main/v3/findStaffInfo.as", q -> ok("data", staff(q.user())));
        r.put("/project/main/v3/updateStaffInfo.as", q -> {
            JsonObject u = q.user();
            if (q.has("loginName") && !q.p("loginName").isEmpty() && !q.p("loginName").equals(s(u, "loginName"))) {
                return fail("登录名不可修改");
            }
            String mobile = q.p("mobile");
            if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) return fail("手机号码格式不正确");
            String email = q.p("email");
            if (!email.isEmpty() && !email.contains("@")) return fail("邮箱格式不正确");
            for (String k : new String[]{"realName", "mobile", "telephone", "email"}) {
                if (q.has(k)) u.addProperty(k, q.p(k));
            }
            return ok("data", staff(u));
        });

        // ---------------------------------------------------------------- projects
        r.put("/project/main/v3/queryProjectDetails.as", q -> {
            List<JsonElement> list = new ArrayList<>();
            String name = q.p("projectName", "codeOrName");
            for (String code : st.codes(q.user(), q.p("projectCode"))) {
                JsonObject p = st.project(code);
                if (p == null || !inArea(p, q)) continue;
                if (!name.isEmpty() && !s(p, "name").contains(name) && !code.contains(name)) continue;
                list.add(projectRecord(st, p));
            }
            return ok("datas", page(list, q.pi("pageNo", 1), q.pi("pageSize", 20)));
        });
        r.put("/project/main/loadAllHoldingProject.as", q -> {
            JsonArray data = new JsonArray();
            for (String code : st.codes(q.user(), "")) {
                JsonObject p = st.project(code);
                if (p == null || !inArea(p, q)) continue;
                int n = 0;
                if (q.p("statsAlarm").equals("1")) {
                    for (JsonObject a : st.alarmsOf(List.of(code))) if (i(a, "processStatus", 0) == 0) n++;
                }
                data.add(obj("projectCode", code, "projectName", s(p, "name"), "number", n, "latitude", p.get("latitude"),
                        "longitude", p.get("longitude"), "industryCode", s(p, "industryCode")));
            }
            JsonObject o = ok("data", data);
            o.addProperty("lastId", "");
            return o;
        });
        r.put("/project/main/switchover.as", q -> {
            if (!st.allowed(q.user(), q.p("projectCode"))) return fail("无权访问该项目");
            q.session.project = q.p("projectCode");
            return ok();
        });
        r.put("/project/main/v3/statisticalNumber.as", q -> {
            List<String> codes = new ArrayList<>();
            for (String c : st.codes(q.user(), q.p("projectCode"))) if (inArea(st.project(c), q)) codes.add(c);
            List<JsonObject> devs = st.devicesOf(codes);
            int online = 0, addr = 0, onlineAddr = 0;
            for (JsonObject d : devs) {
                int n = d.getAsJsonArray("lines").size();
                addr += n;
                if (online(d) == 1) {
                    online++;
                    onlineAddr += n;
                }
            }
            long day = q.p("date").isEmpty() ? -1 : parseDay(q.p("date"));
            int all = 0, alarm = 0, warn = 0;
            for (JsonObject a : st.alarmsOf(codes)) {
                boolean w = IS_WARN.getOrDefault(i(a, "typeNumber", 0), false);
                long t = parseTime(s(a, "time"));
                if (w) warn++;
                else all++;
                if (!w && (day < 0 ? i(a, "processStatus", 0) == 0 : t >= day && t < day + DAY)) alarm++;
            }
            return ok("data", obj("allTotalAlarm", "" + all, "totalAlarm", "" + alarm, "totalWarn", "" + warn,
                    "totalOnline", "" + online, "totalOffline", "" + (devs.size() - online), "totalMac", "" + devs.size(),
                    "totalAddr", "" + addr, "totalOnlineAddr", "" + onlineAddr, "totalOfflineAddr", "" + (addr - onlineAddr),
                    "totalProject", "" + codes.size()));
        });
        r.put("/project/main/v3/loadMetadata.as", q -> {
            JsonArray types = new JsonArray();
            types.add(obj("code", "1", "name", "住宅小区", "image", ""));
            types.add(obj("code", "2", "name", "商业办公", "image", ""));
            return ok("data", obj("industryTypes", types));
        });
        r.put("/app/estate/query/project/boxes.as", q -> {
            JsonArray data = new JsonArray();
            JsonObject p = st.allowed(q.user(), q.p("projectCode")) ? st.project(q.p("projectCode")) : null;
            int sno = 1;
            for (JsonObject b : p == null ? List.<JsonObject>of() : objs(arr(p, "buildings"))) {
                JsonArray units = new JsonArray();
                int usno = 1;
                for (JsonObject u : objs(arr(b, "units"))) {
                    JsonArray rooms = new JsonArray();
                    int rsno = 1;
                    for (JsonObject rm : objs(arr(u, "rooms"))) {
                        String mac = "";
                        for (JsonObject d : st.devicesOf(List.of(s(p, "code")))) {
                            if (s(d, "build").equals(s(b, "build")) && s(d, "unit").equals(s(u, "unit")) && s(d, "room").equals(s(rm, "room"))) {
                                mac = s(d, "mac");
                                break;
                            }
                        }
                        rooms.add(obj("build", s(b, "build"), "unit", s(u, "unit"), "room", s(rm, "room"), "id", rsno, "roomSno", "" + rsno++,
                                "name", s(rm, "name"), "phone", s(rm, "phone"), "mac", mac));
                    }
                    units.add(obj("build", s(b, "build"), "unit", s(u, "unit"), "id", usno, "unitSno", "" + usno++, "rooms", rooms));
                }
                data.add(obj("build", s(b, "build"), "buildSno", "" + sno, "id", sno++, "units", units));
            }
            JsonObject o = ok("data", data);
            o.addProperty("lastId", "");
            return o;
        });
        r.put("/app/estate/getChannelTotal.as", q -> {
            int n = 0;
            for (JsonObject d : st.devicesOf(st.codes(q.user(), q.p("projectCode")))) n += d.getAsJsonArray("lines").size();
            return ok("data", new com.google.gson.JsonPrimitive(n));
        });

        // ---------------------------------------------------------------- alarms
        r.put("/project/main/v3/queryRealtimeAlarm.as", q -> {
            List<String> popup = csv(s(q.user(), "alarmPopup"));
            long lastId = q.p("lastId").matches("\\d+") ? Long.parseLong(q.p("lastId")) : 0;
            long since = st.now() - DAY;
            JsonArray list = new JsonArray();
            for (JsonObject a : newestFirst(st.alarmsOf(st.codes(q.user(), q.p("projectCode"))))) {
                if (i(a, "processStatus", 0) != 0 || !popup.contains(s(a, "typeNumber"))) continue;
                if (a.get("id").getAsLong() <= lastId || parseTime(s(a, "time")) < since) continue;
                list.add(st.alarmRecord(a));
            }
            String newest = list.size() > 0 ? s(list.get(0).getAsJsonObject(), "id") : q.p("lastId");
            return ok("data", obj("lastTime", fmt(st.now()), "lastId", newest, "datalist", list));
        });
        r.put("/project/main/v3/alarmHandling.as", q -> {
            List<String> ids = csv(q.p("id"));
            if (ids.isEmpty()) return fail("请选择报警");
            int n = 0;
            for (JsonObject a : st.alarmsOf(st.codes(q.user(), ""))) {
                if (ids.contains(s(a, "id"))) {
                    a.addProperty("processStatus", 2);
                    a.addProperty("passTime", fmt(st.now()));
                    a.addProperty("handler", s(q.user(), "loginName"));
                    n++;
                }
            }
            return n == 0 ? fail("报警不存在") : ok();
        });
        r.put("/project/main/v3/queryLastAlarmByProjectCode.as", q -> {
            List<JsonObject> list = newestFirst(st.alarmsOf(st.codes(q.user(), q.p("projectCode"))));
            return ok("data", list.isEmpty() ? null : st.alarmRecord(list.get(0)));
        });
        StubServer.Handler alarmList = q -> alarmList(st, q);
        r.put("/project/main/v2/alarmDetailOfProject.as", alarmList);
        r.put("/project/main/v3/queryAlarmForConfig.as", q -> {
            JsonArray alarms = new JsonArray(), warns = new JsonArray();
            for (Map.Entry<Integer, String> e : TYPE_INFO.entrySet()) {
                (IS_WARN.get(e.getKey()) ? warns : alarms).add(obj("typeNumber", "" + e.getKey(), "info", e.getValue()));
            }
            return ok("data", obj("alarms", alarms, "warns", warns));
        });
    }

    private static JsonObject login(State st, StubServer.Req q) {
        JsonObject u = st.user(q.p("loginName"));
        String pwd = null;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, st.keys.getPrivate());
            String enc = q.p("password");
            if (enc.contains("%")) enc = java.net.URLDecoder.decode(enc, StandardCharsets.UTF_8); // ciphertext URL-encoded twice
            pwd = new String(c.doFinal(Base64.getMimeDecoder().decode(enc.replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
        }
        if (u == null || pwd == null || !pwd.equals(s(u, "password"))) return fail("用户名或密码错误");
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        State.Session sess = new State.Session();
        sess.user = u;
        st.sessions.put(token.toString(), sess);
        q.setCookie = StubServer.COOKIE + "=" + token + "; Path=/; HttpOnly";
        return ok("data", obj("staffName", s(u, "loginName"), "loginName", s(u, "loginName"), "realName", s(u, "realName"),
                "info", obj("avatar", s(u, "avatar")).toString()));
    }

    private static JsonObject staff(JsonObject u) {
        return obj("loginName", s(u, "loginName"), "staffName", s(u, "loginName"), "realName", s(u, "realName"),
                "email", s(u, "email"), "mobile", s(u, "mobile"), "telephone", s(u, "telephone"));
    }

    private static boolean inArea(JsonObject p, StubServer.Req q) {
        for (String k : new String[]{"provinceId", "cityId", "countyId"}) {
            // the app's area picker sends the region names in these fields
            if (!q.p(k).isEmpty() && !q.p(k).equals(s(p, k)) && !q.p(k).equals(s(p, k.replace("Id", "Name")))) return false;
        }
        return true;
    }

    static JsonObject projectRecord(State st, JsonObject p) {
        String code = s(p, "code");
        List<JsonObject> devs = st.devicesOf(List.of(code));
        int online = 0, total = 0, done = 0, today = 0, maint = 0, early = 0, added = 0, onlineBefore = 0, todayBefore = 0, earlyBefore = 0;
        long week = st.now() - 7 * DAY;
        for (JsonObject d : devs) {
            online += online(d) == 1 ? 1 : 0;
            if (d.has("addTime") && d.get("addTime").getAsLong() > week) added++;
            else if (reporting(d, week)) onlineBefore++;
        }
        long day = dayStart(st.now()), dayBefore = add(day, Calendar.DATE, -7), dayBeforeEnd = add(day, Calendar.DATE, -6);
        for (JsonObject a : st.alarmsOf(List.of(code))) {
            total++;
            if (i(a, "processStatus", 0) == 2) done++;
            long t = parseTime(s(a, "time"));
            int warn = IS_WARN.getOrDefault(i(a, "typeNumber", 0), false) ? 1 : 0;
            if (t >= day) {
                today++;
                early += warn;
            } else if (t >= dayBefore && t < dayBeforeEnd) {
                todayBefore++;
                earlyBefore += warn;
            }
        }
        for (JsonObject w : objs(st.workOrders)) if (s(w, "projectCode").equals(code) && i(w, "workOrderType", 0) != 0) maint++;
        String address = s(p, "provinceName") + s(p, "cityName") + s(p, "countyName") + s(p, "street");
        return obj("code", code, "name", s(p, "name"), "createTime", s(p, "createTime"), "latitude", p.get("latitude"),
                "longitude", p.get("longitude"), "provinceName", s(p, "provinceName"), "cityName", s(p, "cityName"),
                "countyName", s(p, "countyName"), "street", s(p, "street"),
                "others", obj("address", address, "totalAlarmNum", "" + total, "todayTotalAlarmNum", "" + today,
                        "todayTotalEarlyNum", "" + early, "deviceThanWeek", "" + added, "onlineDeviceThanWeek", "" + (online - onlineBefore),
                        "todayEarlyThanWeek", "" + (early - earlyBefore), "todayAlarmThanWeek", "" + (today - todayBefore),
                        "alarmProcessedNum", "" + done, "alarmUnprocessedNum", "" + (total - done),
                        "alarmProcessedRate", num(total == 0 ? 100 : 100.0 * done / total), "totalBoxNum", "" + devs.size(),
                        "totalBoxOnlineNum", "" + online, "boxOnlineRate", num(devs.isEmpty() ? 0 : 100.0 * online / devs.size()),
                        "maintainNum", "" + maint));
    }

    static List<JsonObject> newestFirst(List<JsonObject> alarms) {
        List<JsonObject> l = new ArrayList<>(alarms);
        l.sort(Comparator.comparingLong((JsonObject a) -> a.get("id").getAsLong()).reversed());
        return l;
    }

    /** Type numbers named by a filter: "" = all, -100 = all alarms, -200 = all warnings, else the list. */
    static List<Integer> types(String filter) {
        List<Integer> out = new ArrayList<>();
        for (String t : filter.isEmpty() ? List.of("-100", "-200") : csv(filter)) {
            if (t.equals("-100") || t.equals("-200")) {
                for (Integer k : TYPE_INFO.keySet()) if (IS_WARN.get(k) == t.equals("-200") && !out.contains(k)) out.add(k);
            } else if (t.matches("\\d+") && !out.contains(Integer.parseInt(t))) {
                out.add(Integer.parseInt(t));
            }
        }
        return out;
    }

    /** The alarm list with the filters of AlarmData / alarmDetailOfProject; pages by lastId or pageNo. */
    private static JsonObject alarmList(State st, StubServer.Req q) {
        long from = q.p("startTime", "startDate", "start_date").isEmpty() ? 0 : parseDay(q.p("startTime", "startDate", "start_date"));
        long to = q.p("endTime", "endDate", "end_date").isEmpty() ? Long.MAX_VALUE : parseDay(q.p("endTime", "endDate", "end_date")) + DAY;
        if (from > 0 && to != Long.MAX_VALUE && to - from > 90 * DAY) return fail("查询时间跨度不能超过90天");
        if (from == 0 && to == Long.MAX_VALUE && !q.p("dateType").isEmpty()) { // a day or month, as the statistics take it
            long[] r = StatsApi.range(q.p("dateType"), q.p("date"), st.now());
            from = r[0];
            to = r[1];
        }
        List<Integer> types = types(q.p("typeNumbers", "alarm_type", "type_number"));
        String state = q.p("oqp1", "processStatus");
        String mac = q.p("mac").toUpperCase();
        long lastId = q.p("lastId").matches("\\d+") ? Long.parseLong(q.p("lastId")) : Long.MAX_VALUE;
        int rows = q.pi("rows", q.pi("pageSize", 20));
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject a : newestFirst(st.alarmsOf(st.codes(q.user(), q.p("projectCode", "project_code"))))) {
            long t = parseTime(s(a, "time"));
            JsonObject d = st.device(s(a, "mac"));
            if (t < from || t >= to || !types.contains(i(a, "typeNumber", 0))) continue;
            if (!state.isEmpty() && !state.equals(s(a, "processStatus"))) continue;
            if (!q.p("addr").isEmpty() && !q.p("addr").equals(s(a, "chnlAddr"))) continue;
            if (!mac.isEmpty() && !s(a, "mac").contains(mac) && !s(d, "name").contains(q.p("mac"))) continue;
            all.add(st.alarmRecord(a));
        }
        JsonArray data;
        if (q.has("lastId")) {
            data = new JsonArray();
            for (JsonElement e : all) {
                if (data.size() < rows && e.getAsJsonObject().get("id").getAsLong() < lastId) data.add(e);
            }
        } else {
            data = page(all, q.pi("pageNo", q.pi("page", q.pi("cur_page", 1))), rows);
        }
        JsonObject o = ok("data", data);
        o.add("datas", data);
        o.addProperty("lastId", data.size() > 0 ? s(data.get(data.size() - 1).getAsJsonObject(), "id") : q.p("lastId"));
        return o;
    }

    /** Slots of a chart: dateType 1 = hours 0..23 of date, else days 1..n of the month (date yyyy-MM[-dd]). */
    static TreeMap<Integer, long[]> slots(String dateType, String date, long now) {
        TreeMap<Integer, long[]> m = new TreeMap<>();
        long d = date.isEmpty() ? dayStart(now) : parseDay(date);
        if (d < 0) d = dayStart(now);
        if (dateType.equals("1")) {
            for (int h = 0; h < 24; h++) m.put(h, new long[]{d + h * HOUR, d + (h + 1) * HOUR});
        } else {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(d);
            c.set(Calendar.DAY_OF_MONTH, 1);
            long first = c.getTimeInMillis();
            int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int i = 1; i <= n; i++) m.put(i, new long[]{add(first, Calendar.DATE, i - 1), add(first, Calendar.DATE, i)});
        }
        return m;
    }
}
