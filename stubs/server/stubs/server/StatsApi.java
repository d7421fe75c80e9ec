// Stand-in for the platform server's statistics endpoints: alarm trends and counts by type and time, energy
// and load comparisons, temperature / current / voltage / leakage charts and task statistics, all computed from
// the devices' value functions and the stored alarms, work orders, timers and scenes over the requested dates.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubs.server.State.*;

class StatsApi {

    static void register(Map<String, StubServer.Handler> r, State st) {
        // ---------------------------------------------------------------- alarm statistics
        r.put("/project/main/v3/queryAlarmStatisticsTrend.as", q -> {
            List<JsonObject> alarms = st.alarmsOf(st.codes(q.user(), q.p("projectCode")));
            JsonArray x = new JsonArray(), al = new JsonArray(), wa = new JsonArray();
            long today = dayStart(st.now());
            for (int k = 6; k >= 0; k--) {
                long from = add(today, Calendar.DATE, -k), to = add(from, Calendar.DATE, 1);
                x.add(fmt("yyyy-MM-dd", from));
                al.add("" + count(alarms, from, to, false, null));
                wa.add("" + count(alarms, from, to, true, null));
            }
            return ok("data", obj("xAxis", x, "alarm", al, "warn", wa));
        });
        r.put("/project/homePage/v5/alarmTrendAndProcessRate.as", q -> {
            List<JsonObject> alarms = st.alarmsOf(st.codes(q.user(), q.p("projectCode")));
            JsonArray data = new JsonArray();
            for (Map.Entry<Integer, long[]> e : AccountApi.slots("2", "", st.now()).entrySet()) {
                if (e.getValue()[0] > st.now()) break;
                int n = 0, done = 0;
                for (JsonObject a : alarms) {
                    long t = parseTime(s(a, "time"));
                    if (t >= e.getValue()[0] && t < e.getValue()[1]) {
                        n++;
                        if (i(a, "processStatus", 0) == 2) done++;
                    }
                }
                data.add(obj("time", "" + e.getKey(), "number", n, "processedRatio", n == 0 ? 0 : Math.round(1000.0 * done / n) / 10.0));
            }
            return ok("data", data);
        });
        r.put("/project/main/v3/classifiedAlarmStatistics.as", q -> {
            List<String> codes = st.codes(q.user(), q.p("projectCode", "pCode"));
            List<JsonObject> alarms = st.alarmsOf(codes);
            long from = q.p("dateType").equals("1") ? dayStart(st.now()) : q.p("dateType").equals("2") ? add(dayStart(st.now()), Calendar.MONTH, -1) : 0;
            int total = 0, done = 0;
            TreeMap<Integer, Integer> byType = new TreeMap<>();
            for (JsonObject a : alarms) {
                if (parseTime(s(a, "time")) < from) continue;
                total++;
                if (i(a, "processStatus", 0) == 2) done++;
                byType.merge(i(a, "typeNumber", 0), 1, Integer::sum);
            }
            JsonArray ratio = new JsonArray();
            for (Map.Entry<Integer, Integer> e : byType.entrySet()) {
                ratio.add(obj("typeNumber", "" + e.getKey(), "number", e.getValue(), "info", TYPE_INFO.getOrDefault(e.getKey(), "报警")));
            }
            JsonArray industry = new JsonArray();
            for (String code : codes) {
                JsonObject p = st.project(code);
                String ind = s(p, "industryCode");
                JsonObject row = null;
                for (JsonElement e : industry) if (s(e.getAsJsonObject(), "code").equals(ind)) row = e.getAsJsonObject();
                if (row == null) {
                    row = obj("code", ind, "name", ind.equals("1") ? "住宅小区" : "商业办公", "others", obj("number", 0));
                    industry.add(row);
                }
                JsonObject others = row.getAsJsonObject("others");
                others.addProperty("number", others.get("number").getAsInt() + st.alarmsOf(List.of(code)).size());
            }
            long today = dayStart(st.now()), yesterday = add(today, Calendar.DATE, -1);
            JsonArray l2dA = new JsonArray(), l2dW = new JsonArray();
            l2dA.add("" + count(alarms, yesterday, today, false, null));
            l2dA.add("" + count(alarms, today, today + DAY, false, null));
            l2dW.add("" + count(alarms, yesterday, today, true, null));
            l2dW.add("" + count(alarms, today, today + DAY, true, null));
            JsonArray process = new JsonArray();
            process.add("" + total);
            process.add("" + done);
            process.add("" + (total - done));
            return ok("data", obj("numberOfHandling", obj("alarmProcess", process, "processRatio", num(total == 0 ? 100 : 100.0 * done / total)),
                    "ratioOfAlert", ratio, "l2dCompare", obj("alarm", l2dA, "warn", l2dW), "ratioOfIndustry", industry));
        });
        r.put("/project/main/v2/alarmOfTypeStats.as", q -> {
            List<JsonObject> alarms = st.alarmsOf(st.codes(q.user(), q.p("projectCode")));
            long[] range = range(q.p("dateType"), q.p("date"), st.now());
            List<Integer> types = AccountApi.types(q.p("typeNumbers"));
            types.sort(Integer::compare);
            JsonArray data = new JsonArray();
            for (int type : types) {
                int n = 0;
                for (JsonObject a : alarms) {
                    long t = parseTime(s(a, "time"));
                    if (i(a, "typeNumber", 0) == type && t >= range[0] && t < range[1]) n++;
                }
                data.add(obj("typeNumber", "" + type, "number", n, "info", TYPE_INFO.getOrDefault(type, "报警")));
            }
            return ok("data", data);
        });
        r.put("/project/main/v2/alarmOfTimeStats.as", q -> {
            List<JsonObject> alarms = st.alarmsOf(st.codes(q.user(), q.p("projectCode")));
            List<Integer> types = AccountApi.types(q.p("typeNumbers"));
            JsonArray data = new JsonArray();
            for (Map.Entry<Integer, long[]> e : AccountApi.slots(q.p("dateType"), q.p("date"), st.now()).entrySet()) {
                long[] s = e.getValue();
                data.add(obj("time", "" + e.getKey(), "number", s[0] > st.now() ? "-" : "" + count(alarms, s[0], s[1], null, types)));
            }
            return ok("data", data);
        });
        r.put("/project/main/v2/alarmAndWarnOfTimeStats.as", q -> {
            List<JsonObject> alarms = st.alarmsOf(st.codes(q.user(), q.p("projectCode")));
            List<Integer> types = AccountApi.types(q.p("typeNumbers"));
            JsonArray data = new JsonArray();
            for (Map.Entry<Integer, long[]> e : AccountApi.slots(q.p("dateType"), q.p("date"), st.now()).entrySet()) {
                long[] s = e.getValue();
                boolean future = s[0] > st.now();
                String a = future ? "-" : "" + count(alarms, s[0], s[1], false, types);
                data.add(obj("time", "" + e.getKey(), "number", a, "number1", a, "number2", future ? "-" : "" + count(alarms, s[0], s[1], true, types)));
            }
            return ok("data", data);
        });

        // ---------------------------------------------------------------- energy and load
        r.put("/project/main/v2/last2mPowerStats.as", q -> {
            List<JsonObject> devs = boxes(st, q);
            long month = monthStart(st.now());
            return ok("data", obj("number1", num2(st.energy(devs, add(dayStart(st.now()), Calendar.DAY_OF_YEAR, 1 - field(st.now(), Calendar.DAY_OF_YEAR)), st.now())),
                    "number2", num2(st.energy(devs, month, st.now())),
                    "number3", num2(st.energy(devs, add(month, Calendar.MONTH, -1), month))));
        });
        r.put("/project/homePage/v5/powerStatistics.as", q -> {
            List<JsonObject> devs = boxes(st, q);
            long today = dayStart(st.now());
            int dow = (field(today, Calendar.DAY_OF_WEEK) + 5) % 7;
            return ok("data", obj("curWeekPower", num2(st.energy(devs, add(today, Calendar.DATE, -dow), st.now())),
                    "curMonthPower", num2(st.energy(devs, monthStart(today), st.now())),
                    "curYearPower", num2(st.energy(devs, add(today, Calendar.DAY_OF_YEAR, 1 - field(today, Calendar.DAY_OF_YEAR)), st.now())),
                    "yesterdayPower", num2(st.energy(devs, add(today, Calendar.DATE, -1), today))));
        });
        r.put("/project/main/v2/last2yPowerStats.as", q -> {
            List<JsonObject> devs = boxes(st, q);
            long year = add(dayStart(st.now()), Calendar.DAY_OF_YEAR, 1 - field(st.now(), Calendar.DAY_OF_YEAR));
            JsonArray data = new JsonArray();
            for (int m = 0; m < 12; m++) {
                long cur = add(year, Calendar.MONTH, m), last = add(cur, Calendar.YEAR, -1);
                data.add(obj("time", m + 1, "number1", num2(st.energy(devs, last, add(last, Calendar.MONTH, 1))),
                        "number2", cur > st.now() ? "-" : num2(st.energy(devs, cur, add(cur, Calendar.MONTH, 1)))));
            }
            return ok("data", data);
        });
        r.put("/project/main/v2/last2xLoadStats.as", q -> {
            List<JsonObject> devs = boxes(st, q);
            String type = q.p("statsType");
            long today = dayStart(st.now());
            int n, field;
            long start, prevStart;
            if (type.equals("1")) {
                n = 24;
                field = Calendar.HOUR_OF_DAY;
                start = today;
                prevStart = add(today, Calendar.DATE, -1);
            } else if (type.equals("2")) {
                n = 7;
                field = Calendar.DATE;
                start = add(today, Calendar.DATE, -((field(today, Calendar.DAY_OF_WEEK) + 5) % 7));
                prevStart = add(start, Calendar.DATE, -7);
            } else if (type.equals("3")) {
                n = 12;
                field = Calendar.MONTH;
                start = add(today, Calendar.DAY_OF_YEAR, 1 - field(today, Calendar.DAY_OF_YEAR));
                prevStart = add(start, Calendar.YEAR, -1);
            } else {
                return fail("statsType无效");
            }
            int first = type.equals("1") ? 0 : 1;
            JsonArray data = new JsonArray();
            for (int k = 0; k < n; k++) {
                long c0 = add(start, field, k), c1 = add(start, field, k + 1), p0 = add(prevStart, field, k), p1 = add(prevStart, field, k + 1);
                data.add(obj("time", k + first, "number1", num2(avgKw(st, devs, p0, p1)), "number2", c0 > st.now() ? "-" : num2(avgKw(st, devs, c0, c1))));
            }
            return ok("data", data);
        });
        r.put("/project/main/query/project/mainline/power.as", q -> {
            int year = q.pi("year", field(st.now(), Calendar.YEAR)), month = q.pi("month", field(st.now(), Calendar.MONTH) + 1);
            long from = parseDay(String.format("%04d-%02d", year, month));
            if (from < 0) return fail("日期格式错误");
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject d : boxes(st, q)) {
                if (!q.p("build").isEmpty() && !s(d, "build").equals(q.p("build"))) continue;
                JsonObject room = room(st, d);
                double cur = st.energy(List.of(d), from, add(from, Calendar.MONTH, 1));
                double prev = st.energy(List.of(d), add(from, Calendar.MONTH, -1), from);
                list.add(obj("build", s(d, "build"), "unit", s(d, "unit"), "room", s(d, "room"), "name", s(room, "name"), "phone", s(room, "phone"),
                        "mac", s(d, "mac"), "device", s(d, "mac"), "electricity", num2(cur),
                        "state", online(d) == 1 ? "在线" : "离线", "others", obj("electricity", num2(cur), "preElectricity", num2(prev),
                                "ratio", prev == 0 ? "-" : num((cur - prev) * 100 / prev), "online", online(d), "address", st.address(d))));
            }
            return ok("datas", page(list, q.pi("pageNo", q.pi("page", 1)), q.pi("pageSize", q.pi("rows", 20))));
        });
        r.put("/project/main/v2/chnlPowerStatsOfBox.as", q -> {
            JsonObject d = st.device(q.user(), q.p("mac"));
            if (d == null || !isSwitchBox(d)) return fail("设备不存在");
            long[] range = range(q.p("dateType"), q.p("date"), st.now());
            JsonArray data = new JsonArray();
            for (JsonObject l : objs(d.getAsJsonArray("lines"))) {
                double kwh = st.kwh(t -> {
                    if (!reporting(d, t)) return 0;
                    double w = 0;
                    for (int p = 0; p < (threePhase(l) ? 3 : 1); p++) w += st.watts(d, l, p, t);
                    return w;
                }, range[0], range[1]);
                data.add(obj("title", s(l, "title"), "addr", l.get("addr").getAsInt(), "electricity", num2(kwh)));
            }
            return ok("data", data);
        });

        // ---------------------------------------------------------------- line value charts
        r.put("/project/main/v2/rangeTemperatureStats.as", q -> phaseChart(st, q, (d, l, p, t) -> st.temp(d, l, p, t), true));
        r.put("/project/main/v2/currentStats.as", q -> phaseChart(st, q, (d, l, p, t) -> st.amps(d, l, p, t), false));
        r.put("/project/main/v2/loadStats.as", q -> phaseChart(st, q, (d, l, p, t) -> st.watts(d, l, p, t) / 1000, false));
        r.put("/project/main/v2/leakageCurrentStats.as", q -> phaseChart(st, q, (d, l, p, t) -> p == 0 ? leak(d, l, t) : 0, false));
        r.put("/project/main/v2/avgVoltageStats.as", q -> {
            List<JsonObject> devs = q.p("mac").isEmpty() ? boxes(st, q) : deviceList(st, q);
            JsonArray data = new JsonArray();
            for (Map.Entry<Integer, long[]> e : AccountApi.slots(q.p("dateType"), q.p("date"), st.now()).entrySet()) {
                long t = e.getValue()[0] + (e.getValue()[1] - e.getValue()[0]) / 2;
                double sum = 0, max = 0;
                int n = 0;
                for (JsonObject d : devs) {
                    if (!reporting(d, t)) continue;
                    double v = volts(d, 0, t);
                    sum += v;
                    max = Math.max(max, v);
                    n++;
                }
                boolean none = n == 0 || e.getValue()[0] > st.now();
                data.add(obj("time", "" + e.getKey(), "number1", none ? "-" : num(sum / n), "number2", none ? "-" : num(max)));
            }
            return ok("data", data);
        });
        r.put("/project/main/v2/temperatureRealtime.as", q -> realtime(st, q, true));
        r.put("/project/main/v2/leakageCurrentRealtime.as", q -> realtime(st, q, false));

        // ---------------------------------------------------------------- tasks, inspections, maintenance
        r.put("/project/main/v5/getTaskColStatData.as", q -> {
            List<String> codes = st.codes(q.user(), q.p("projectCode"));
            int usersN = 0, insp = 0, maint = 0, wait = 0;
            for (JsonObject u : objs(st.users)) for (String c : codes) if (st.allowed(u, c)) {
                usersN++;
                break;
            }
            for (JsonObject w : objs(st.workOrders)) {
                if (!codes.contains(s(w, "projectCode"))) continue;
                if (i(w, "workOrderType", 0) == 0) insp++;
                else maint++;
            }
            List<JsonObject> tasks = tasks(st, codes);
            for (JsonObject t : tasks) if (i(t, "status", 0) == 1 && s(t, "nextExecTime").startsWith(fmt("yyyy-MM-dd", st.now()))) wait++;
            return ok("data", obj("totalUser", "" + usersN, "totalInspection", "" + insp, "totalMaintenance", "" + maint,
                    "totalTask", "" + tasks.size(), "totalTaskWaitExec", "" + wait));
        });
        r.put("/project/main/v5/getControlTaskList.as", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject t : tasks(st, st.codes(q.user(), q.p("projectCode")))) data.add(t);
            return ok("data", data);
        });
        r.put("/project/main/v5/queryMaintenanceTrand.as", q -> {
            List<String> codes = st.codes(q.user(), q.p("projectCode"));
            JsonArray data = new JsonArray();
            long today = dayStart(st.now());
            for (int k = 6; k >= 0; k--) {
                long from = add(today, Calendar.DATE, -k), to = add(from, Calendar.DATE, 1);
                int n = 0, done = 0;
                for (JsonObject w : objs(st.workOrders)) {
                    long t = parseTime(s(w, "createTime"));
                    if (!codes.contains(s(w, "projectCode")) || t < from || t >= to) continue;
                    n++;
                    if (i(w, "status", 0) == 1) done++;
                }
                data.add(obj("time", fmt("MM-dd", from), "number", n, "processedRatio", n == 0 ? 0 : Math.round(1000.0 * done / n) / 10.0));
            }
            return ok("data", data);
        });
        r.put("/project/main/v5/getInspectMaintenanceStat.as", q -> {
            List<String> codes = st.codes(q.user(), q.p("projectCodes", "projectCode"));
            int insp = 0, maint = 0;
            for (JsonObject w : objs(st.workOrders)) {
                if (!codes.contains(s(w, "projectCode"))) continue;
                if (i(w, "workOrderType", 0) == 0) insp++;
                else maint++;
            }
            return ok("data", obj("totalInspection", insp, "totalMaintenance", maint));
        });
    }

    // ---------------------------------------------------------------- helpers

    interface LineFn {
        double at(JsonObject d, JsonObject l, int phase, long t);
    }

    /** Counts alarms in [from, to): warn null = both kinds; types null = any type. */
    static int count(List<JsonObject> alarms, long from, long to, Boolean warn, List<Integer> types) {
        int n = 0;
        for (JsonObject a : alarms) {
            long t = parseTime(s(a, "time"));
            int type = i(a, "typeNumber", 0);
            if (t < from || t >= to) continue;
            if (warn != null && IS_WARN.getOrDefault(type, false) != warn) continue;
            if (types != null && !types.contains(type)) continue;
            n++;
        }
        return n;
    }

    static long monthStart(long t) {
        return add(dayStart(t), Calendar.DATE, 1 - field(t, Calendar.DAY_OF_MONTH));
    }

    /** [from, to) of a day (dateType 1) or a month (else); an empty date means today / this month. */
    static long[] range(String dateType, String date, long now) {
        long d = date.isEmpty() ? dayStart(now) : parseDay(date);
        if (d < 0) d = dayStart(now);
        if (dateType.equals("1")) return new long[]{d, d + DAY};
        long m = monthStart(d);
        return new long[]{m, add(m, Calendar.MONTH, 1)};
    }

    static List<JsonObject> boxes(State st, StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.devicesOf(st.codes(q.user(), q.p("projectCode")))) if (isSwitchBox(d)) out.add(d);
        return out;
    }

    private static List<JsonObject> deviceList(State st, StubServer.Req q) {
        JsonObject d = st.device(q.user(), q.p("mac"));
        return d == null || !isSwitchBox(d) ? new ArrayList<>() : List.of(d);
    }

    static double avgKw(State st, List<JsonObject> devs, long from, long to) {
        return st.energy(devs, from, to) / (Math.max(HOUR, Math.min(to, st.now()) - from) / (double) HOUR);
    }

    private static JsonObject room(State st, JsonObject d) {
        JsonObject p = st.project(s(d, "projectCode"));
        for (JsonObject b : objs(arr(p, "buildings")))
            for (JsonObject u : objs(arr(b, "units")))
                for (JsonObject rm : objs(arr(u, "rooms")))
                    if (s(b, "build").equals(s(d, "build")) && s(u, "unit").equals(s(d, "unit")) && s(rm, "room").equals(s(d, "room"))) return rm;
        return new JsonObject();
    }

    /** Per slot the highest value on phase A, B, C over the main lines of the devices (or of one device). */
    private static JsonObject phaseChart(State st, StubServer.Req q, LineFn f, boolean three) {
        List<JsonObject> devs = q.p("mac").isEmpty() ? boxes(st, q) : deviceList(st, q);
        JsonArray data = new JsonArray();
        for (Map.Entry<Integer, long[]> e : AccountApi.slots(q.p("dateType"), q.p("date"), st.now()).entrySet()) {
            long[] s = e.getValue();
            double[] max = {-1, -1, -1};
            // four readings a slot; the current slot's first one no later than now
            for (long t = Math.max(s[0], Math.min(s[0] + (s[1] - s[0]) / 8, st.now())); t < s[1] && t <= st.now(); t += (s[1] - s[0]) / 4) {
                for (JsonObject d : devs) {
                    if (!reporting(d, t)) continue;
                    for (JsonObject l : objs(d.getAsJsonArray("lines"))) {
                        if (!isMain(l)) continue;
                        for (int p = 0; p < 3; p++) max[p] = Math.max(max[p], f.at(d, l, threePhase(l) ? p : 0, t));
                    }
                }
            }
            JsonObject row = obj("time", "" + e.getKey(), "number", max[0] < 0 ? "-" : num(max[0]));
            for (int p = 0; p < 3; p++) row.addProperty("number" + (p + 1), max[p] < 0 ? "-" : num(max[p]));
            if (!three) row.remove("number3");
            data.add(row);
        }
        return ok("data", data);
    }

    /** Current readings per switch box: phase temperatures, or leakage with its limit. */
    private static JsonObject realtime(State st, StubServer.Req q, boolean temperature) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject d : boxes(st, q)) {
            long t = readTime(d, st.now());
            JsonObject main = null;
            for (JsonObject l : objs(d.getAsJsonArray("lines"))) if (main == null || isMain(l)) main = l;
            if (main == null) continue;
            JsonObject row = obj("mac", s(d, "mac"), "name", s(d, "name"), "address", st.address(d));
            if (temperature) {
                for (int p = 0; p < 3; p++) row.addProperty("number" + (p + 1), num(st.temp(d, main, threePhase(main) ? p : 0, t)));
            } else {
                row.addProperty("number", num(leak(d, main, t)));
                row.addProperty("number1", s(main, "lkiH"));
            }
            list.add(row);
        }
        return ok("datas", page(list, q.pi("page", q.pi("pageNo", 1)), q.pi("rows", q.pi("pageSize", 20))));
    }

    /** Device timers and scene timers of the projects as control tasks, soonest first. */
    static List<JsonObject> tasks(State st, List<String> codes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject tm : objs(st.timers)) {
            JsonObject d = st.device(s(tm, "mac"));
            if (d == null || !codes.contains(s(d, "projectCode"))) continue;
            boolean on = s(tm, "status").equals("true");
            // task types as the app opens them: 1 built-in timer, 2 sunrise/sunset timer, 10 scene (taskId = scene id)
            out.add(obj("taskId", s(tm, "id"), "taskName", s(d, "name") + " " + PlanApi.titles(d, s(tm, "channelAddrs")), "taskType", i(tm, "type", 1) == 1 ? 1 : 2,
                    "taskTypeName", "设备定时", "taskTypeDesc", i(tm, "type", 1) == 2 ? "日出" : i(tm, "type", 1) == 3 ? "日落" : "定时",
                    "status", 1, "statusName", "启用", "actionType", on ? 1 : 0, "actionTypeName", on ? "合闸" : "分闸",
                    "action", on ? "open" : "close", "time", PlanApi.clockTime(st, tm), "totalMac", 1, "weekday", s(tm, "weekday"),
                    "nextExecTime", next(st.now(), PlanApi.clockTime(st, tm), s(tm, "weekday")), "sceneId", ""));
        }
        for (JsonObject sc : objs(st.scenes)) {
            if (!codes.contains(s(sc, "projectCode"))) continue;
            for (JsonObject tm : objs(arr(sc, "timers"))) {
                boolean on = s(tm, "status").equals("true");
                out.add(obj("taskId", s(sc, "sceneId"), "taskName", s(sc, "sceneName"), "taskType", 10, "taskTypeName", "场景定时",
                        "taskTypeDesc", "定时", "status", i(sc, "status", 0), "statusName", i(sc, "status", 0) == 1 ? "启用" : "停用",
                        "actionType", on ? 1 : 0, "actionTypeName", on ? "合闸" : "分闸", "action", on ? "open" : "close",
                        "time", s(tm, "time"), "totalMac", arr(sc, "devices").size(), "weekday", s(tm, "weekday"),
                        "nextExecTime", next(st.now(), s(tm, "time"), s(tm, "weekday")), "sceneId", s(sc, "sceneId")));
            }
        }
        out.sort((a, b) -> s(a, "nextExecTime").compareTo(s(b, "nextExecTime")));
        return out;
    }

    /** Next time a timer at HH:mm[:ss] on weekdays "1,3,5" (1 = Monday; "" / -1 = every day once) runs. */
    static String next(long now, String time, String weekday) {
        if (time.contains(" ")) {
            long t = parseTime(time.length() == 16 ? time + ":00" : time);
            return t > now ? fmt(t) : "";
        }
        String[] hm = (time + ":0:0").split(":");
        List<String> days = csv(weekday);
        for (int k = 0; k < 8; k++) {
            long day = add(dayStart(now), Calendar.DATE, k);
            long t = day + Integer.parseInt(hm[0].trim()) * HOUR + Integer.parseInt(hm[1].trim()) * 60_000L;
            String dow = "" + ((field(day, Calendar.DAY_OF_WEEK) + 5) % 7 + 1);
            if (t > now && (days.isEmpty() || days.contains("-1") || days.contains(dow))) return fmt(t);
        }
        return "";
    }
}
