// Stand-in for the platform server's data store and device readings: the in-memory state seeded from
// stubs/server/seed.json (users, projects, devices with lines, alarms, work orders, timers, scenes, linkages,
// groups, compare configs), the RSA key pair of the login, sessions, uploads, and the live values of the
// devices, computed as deterministic functions of device, line and time.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class State {
    static final long HOUR = 3600_000L, DAY = 24 * HOUR;
    static final String ALARM_TYPES = "1:短路报警,2:漏电报警,3:过载报警,4:过流报警,5:过压报警,6:欠压报警,7:温度报警,8:浪涌报警,"
            + "11:电弧报警,17:缺相报警,18:三相负载不平衡报警,19:三相相序报警,53:掉电报警,54:开箱报警,56:湿度报警,57:输入报警,"
            + "62:恶性负载报警,63:光照报警,1001:组态报警,1002:离线报警,1005:异常分闸,1007:过压报警(A级),1008:过流报警(A级),"
            + "1009:温度报警(A级),1010:反流报警,2002:烟雾报警,2003:压强报警,2004:液位报警,2006:燃气报警,9000:设备故障报警,"
            + "9001:通讯故障报警";
    static final String WARN_TYPES = "9:漏保功能正常,10:漏保自检未完成,12:漏电预警,13:电流预警,14:过压预警,15:欠压预警,16:通讯预警,"
            + "55:温度预警,58:供电正常,1003:分闸警示,1004:合闸警示,1006:上线提醒";
    static final Map<Integer, String> TYPE_INFO = new LinkedHashMap<>();
    static final Map<Integer, Boolean> IS_WARN = new HashMap<>();

    static {
        for (String list : new String[]{ALARM_TYPES, WARN_TYPES}) {
            for (String kv : list.split(",")) {
                String[] p = kv.split(":");
                TYPE_INFO.put(Integer.parseInt(p[0]), p[1]);
                IS_WARN.put(Integer.parseInt(p[0]), list == WARN_TYPES);
            }
        }
    }

    static class Session {
        JsonObject user;
        String project = "";
    }

    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, StubServer.Upload> uploads = new HashMap<>();
    final Map<String, Double> dayKwh = new HashMap<>();
    final KeyPair keys;
    private final String seedPath;
    JsonArray users, projects, devices, alarms, workOrders, timers, scenes, linkages, groups, compares, syncs;
    long nextId;

    State(String seedPath) {
        this.seedPath = seedPath;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            keys = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        reset();
    }

    synchronized void reset() {
        JsonObject seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        sessions.clear();
        uploads.clear();
        dayKwh.clear();
        nextId = 2000;
        long now = now();
        users = arr(seed, "users");
        projects = arr(seed, "projects");
        devices = arr(seed, "devices");
        alarms = arr(seed, "alarms");
        workOrders = arr(seed, "workOrders");
        timers = arr(seed, "timers");
        scenes = arr(seed, "scenes");
        linkages = arr(seed, "linkages");
        groups = arr(seed, "groups");
        compares = arr(seed, "compareConfigs");
        syncs = new JsonArray();
        for (JsonObject d : objs(devices)) initDevice(d, now);
        List<JsonObject> byAge = objs(alarms);
        byAge.sort((x, y) -> Double.compare(y.get("hoursAgo").getAsDouble(), x.get("hoursAgo").getAsDouble()));
        for (JsonObject a : byAge) {
            a.addProperty("id", nextId++);
            a.addProperty("time", fmt(seedTime(now, a.get("hoursAgo").getAsDouble())));
        }
        for (JsonObject w : objs(workOrders)) {
            long t = seedTime(now, w.get("daysAgo").getAsDouble() * 24);
            w.addProperty("createTime", fmt(t));
            def(w, "maintenanceTime", fmt(t));
            def(w, "imgUrls", "");
        }
        for (JsonObject t : objs(timers)) {
            t.addProperty("id", nextId++);
        }
        for (JsonObject sc : objs(scenes)) {
            for (JsonObject t : objs(sc.getAsJsonArray("timers"))) t.addProperty("timeId", "" + nextId++);
        }
        for (JsonObject l : objs(linkages)) {
            def(l, "createTime", fmt(now - 30 * DAY));
            def(l, "updateTime", s(l, "createTime"));
        }
    }

    /** Fills the defaults of a device and its lines, loops or nodes; a new box gets the lines a box reports. */
    void initDevice(JsonObject d, long now) {
        d.addProperty("mac", s(d, "mac").toUpperCase());
        d.addProperty("lastSeen", now - (long) (d.has("offlineHours") ? d.get("offlineHours").getAsDouble() * HOUR : 0));
        JsonObject p = project(s(d, "projectCode"));
        if (!d.has("latitude") && p != null) {
            d.addProperty("latitude", p.get("latitude").getAsDouble());
            d.addProperty("longitude", p.get("longitude").getAsDouble());
        }
        for (JsonObject b : objs(arr(p, "buildings")))
            for (JsonObject u : objs(arr(b, "units")))
                for (JsonObject rm : objs(arr(u, "rooms")))
                    if (s(b, "build").equals(s(d, "build")) && s(u, "unit").equals(s(d, "unit")) && s(rm, "room").equals(s(d, "room"))) {
                        def(d, "linkman", s(rm, "name"));
                        def(d, "linkmanTel", s(rm, "phone"));
                    }
        for (String k : new String[]{"remark", "imgUrl", "model", "version", "linkman", "linkmanTel"}) def(d, k, "");
        def(d, "leakCheck", "true");
        def(d, "leakCheckDate", "3,13,33");
        def(d, "lastLeakCheck", fmt(now - 3 * DAY));
        int type = i(d, "equipmentType", 1);
        String lines = type == 1 || type == 2 ? "[{addr:1,title:'总开关',lineType:'220',totalChannelId:-1,specification:'40A'},"
                + "{addr:2,title:'回路2',lineType:'220',totalChannelId:1,specification:'20A'},{addr:3,title:'回路3',lineType:'220',totalChannelId:1,specification:'20A'}]" : "[]";
        if (!d.has("lines")) d.add("lines", JsonParser.parseString(lines));
        if (type == 3 && !d.has("loops")) d.add("loops", JsonParser.parseString("[{loopAddr:'1',loopType:1,alarmValue:264},{loopAddr:'1',loopType:2,alarmValue:300},{loopAddr:'1',loopType:4,alarmValue:70}]"));
        if ((type == 11 || type == 14) && !d.has("nodes")) d.add("nodes", JsonParser.parseString("[{nodeId:'1',nodeName:'节点1'}]"));
        if (type == 15) def(d, "valveState", "0");
        for (JsonObject l : objs(d.getAsJsonArray("lines"))) {
            double rated = rated(l);
            def(l, "oc", true);
            if (!l.get("oc").getAsBoolean() && !l.has("offSpans")) l.add("offSpans", JsonParser.parseString("[[0,0]]"));
            def(l, "name", s(l, "title"));
            def(l, "localLock", false);
            def(l, "tripLock", false); // after an abnormal trip: no remote control until unlocked
            def(l, "remoteLock", false);
            def(l, "visibility", true);
            def(l, "gatherAddr", l.get("totalChannelId").getAsInt());
            def(l, "enableAlarm", "11111111111111111111111111111111");
            def(l, "enableTrip", "00000000000000000000000000000011");
            def(l, "volH", "264");
            def(l, "volL", "187");
            def(l, "curH", num(rated));
            def(l, "tmpH", "70");
            def(l, "pwrH", num(rated * 220));
            def(l, "lkiH", "30");
        }
    }

    private String readSeed() {
        try {
            List<String> tries = new ArrayList<>();
            if (seedPath != null) tries.add(seedPath);
            if (System.getProperty("stubserver.seed") != null) tries.add(System.getProperty("stubserver.seed"));
            tries.add("stubs/server/seed.json");
            tries.add("seed.json");
            for (String t : tries) {
                Path p = Paths.get(t);
                if (Files.isRegularFile(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            }
            try (InputStream in = State.class.getResourceAsStream("seed.json")) {
                if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("seed.json not found (pass its path or run from the project root)");
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", "ok");
        return o;
    }

    static JsonObject ok(String key, JsonElement value) {
        JsonObject o = ok();
        o.add(key, value == null ? JsonNull.INSTANCE : value);
        return o;
    }

    static JsonObject fail(String msg) {
        return fail(1, msg);
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", msg);
        return o;
    }

    /** Slice of a list for pageNo (1-based) and pageSize; pageSize 0 = everything. */
    static JsonArray page(List<? extends JsonElement> all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        if (pageSize <= 0) pageSize = Integer.MAX_VALUE;
        long from = (long) Math.max(0, pageNo - 1) * pageSize;
        for (long i = from; i < all.size() && i < from + pageSize; i++) out.add(all.get((int) i));
        return out;
    }

    // ---------------------------------------------------------------- json helpers

    static JsonArray arr(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k, int def) {
        try {
            return Integer.parseInt(s(o, k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean b(JsonObject o, String k) {
        return s(o, k).equals("true");
    }

    static void def(JsonObject o, String k, Object v) {
        if (o.has(k)) return;
        if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
        else if (v instanceof Number) o.addProperty(k, (Number) v);
        else o.addProperty(k, String.valueOf(v));
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String x : list) a.add(x);
        return a;
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.split(",")) if (x.trim().length() > 0) out.add(x.trim());
        return out;
    }

    static String num(double v) {
        String t = String.format("%.1f", v);
        return t.endsWith(".0") ? t.substring(0, t.length() - 2) : t;
    }

    static String num2(double v) {
        return String.format("%.2f", v);
    }

    // ---------------------------------------------------------------- time

    long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String fmt(String pattern, long t) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static long parseTime(String s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Start of the day (yyyy-MM-dd, yyyy/MM/dd) or month (yyyy-MM) named by s; -1 if none. */
    static long parseDay(String s) {
        s = s.trim().replace('/', '-');
        for (String p : new String[]{"yyyy-MM-dd", "yyyy-MM", "yyyyMMdd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                if (s.length() >= 7) return f.parse(s.length() > 10 ? s.substring(0, 10) : s).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    static long dayStart(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** A record seeded hoursAgo before now; one under 12 hours old lies today at any hour, squeezed into what has passed of it. */
    static long seedTime(long now, double hoursAgo) {
        double squeeze = hoursAgo < 12 ? Math.min(1, (now - dayStart(now)) / (12.0 * HOUR)) : 1;
        return now - (long) (hoursAgo * HOUR * squeeze);
    }

    static long add(long t, int field, int n) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        c.add(field, n);
        return c.getTimeInMillis();
    }

    static int field(long t, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        return c.get(field);
    }

    // ---------------------------------------------------------------- lookups

    public JsonObject user(String loginName) {
        for (JsonObject u : objs(users)) if (s(u, "loginName").equals(loginName)) return u;
        return null;
    }

    JsonObject project(String code) {
        for (JsonObject p : objs(projects)) if (s(p, "code").equals(code)) return p;
        return null;
    }

    public JsonObject device(String mac) {
        for (JsonObject d : objs(devices)) if (s(d, "mac").equalsIgnoreCase(mac.trim())) return d;
        return null;
    }

    /** The projects the open sessions last switched to. */
    public synchronized List<String> sessionProjects() {
        List<String> out = new ArrayList<>();
        for (Session x : sessions.values()) out.add(x.project);
        return out;
    }

    public JsonObject alarm(long id) {
        for (JsonObject a : objs(alarms)) if (a.get("id").getAsLong() == id) return a;
        return null;
    }

    static JsonObject line(JsonObject dev, int addr) {
        if (dev == null) return null;
        for (JsonObject l : objs(dev.getAsJsonArray("lines"))) if (l.get("addr").getAsInt() == addr) return l;
        return null;
    }

    boolean allowed(JsonObject user, String projectCode) {
        for (JsonElement e : arr(user, "projects")) if (e.getAsString().equals(projectCode)) return true;
        return false;
    }

    boolean can(JsonObject user, String perm) {
        for (JsonElement e : arr(user, "permissions")) if (e.getAsString().equals(perm)) return true;
        return false;
    }

    /** Project codes a request covers: the named one (when the user may see it) or all of the user's. */
    List<String> codes(JsonObject user, String projectCode) {
        List<String> out = new ArrayList<>();
        for (String c : csv(projectCode)) if (allowed(user, c)) out.add(c);
        if (projectCode.trim().isEmpty()) for (JsonElement e : arr(user, "projects")) out.add(e.getAsString());
        return out;
    }

    List<JsonObject> devicesOf(List<String> codes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : objs(devices)) if (codes.contains(s(d, "projectCode"))) out.add(d);
        return out;
    }

    /** The device when the user may see its project, else null. */
    JsonObject device(JsonObject user, String mac) {
        JsonObject d = device(mac);
        return d != null && allowed(user, s(d, "projectCode")) ? d : null;
    }

    List<JsonObject> alarmsOf(List<String> codes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objs(alarms)) {
            JsonObject d = device(s(a, "mac"));
            if (d != null && codes.contains(s(d, "projectCode"))) out.add(a);
        }
        return out;
    }

    static boolean isSwitchBox(JsonObject d) {
        int t = d.get("equipmentType").getAsInt();
        return t == 1 || t == 2;
    }

    /** 1 online, 0 offline. */
    static int online(JsonObject d) {
        return d.get("online").getAsInt();
    }

    // ---------------------------------------------------------------- live values

    /** Deterministic value in [0,1) for a key and a time slot. */
    static double noise(String key, long slot) {
        long h = key.hashCode() * 0x9E3779B97F4A7C15L + slot * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 31;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 29;
        return (h >>> 11) / (double) (1L << 53);
    }

    /** Daily load shape: low at night, peak in the afternoon. */
    static double daily(long t) {
        double h = Math.floorMod(t + TimeZone.getDefault().getOffset(t), DAY) / (double) HOUR;
        return 0.3 + 0.7 * Math.max(0, Math.sin(Math.PI * (h - 6) / 16));
    }

    static double rated(JsonObject line) {
        try {
            return Double.parseDouble(s(line, "specification").replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return 32;
        }
    }

    static boolean isMain(JsonObject line) {
        return line.get("totalChannelId").getAsInt() == -1;
    }

    static boolean threePhase(JsonObject line) {
        String t = s(line, "lineType");
        return t.equals("380") || t.equals("180");
    }

    /** Whether the line was closed at time t (offSpans: [from, to] while it was open, to 0 = still open). */
    static boolean on(JsonObject line, long t) {
        for (JsonElement e : arr(line, "offSpans")) {
            long from = e.getAsJsonArray().get(0).getAsLong(), to = e.getAsJsonArray().get(1).getAsLong();
            if (t >= from && (to == 0 || t < to)) return false;
        }
        return true;
    }

    /** Time at which values are read: a device that is offline keeps its last readings. */
    static long readTime(JsonObject d, long t) {
        return online(d) == 1 ? t : Math.min(t, d.get("lastSeen").getAsLong());
    }

    /** Whether the device was reporting at time t. */
    static boolean reporting(JsonObject d, long t) {
        return online(d) == 1 || t < d.get("lastSeen").getAsLong();
    }

    /** Time of the device's last report. */
    long seen(JsonObject d) {
        return readTime(d, now());
    }

    /** Current of a line in A on a phase (0..2; single-phase lines use phase 0). */
    double amps(JsonObject d, JsonObject line, int phase, long t) {
        JsonObject up = line;
        for (int k = 0; up != null && k < 8; k++) {
            if (!on(up, t)) return 0;
            up = isMain(up) ? null : line(d, up.get("totalChannelId").getAsInt());
        }
        String mac = s(d, "mac");
        List<JsonObject> branches = branches(d, line);
        if (!branches.isEmpty()) {
            double sum = 0;
            for (JsonObject b : branches) {
                int bp = b.get("addr").getAsInt() % 3;
                if (!threePhase(line)) sum += amps(d, b, 0, t);
                else if (threePhase(b)) sum += amps(d, b, phase, t);
                else if (bp == phase) sum += amps(d, b, 0, t);
            }
            return sum;
        }
        String key = mac + "/" + line.get("addr").getAsInt() + "/" + phase;
        double base = 0.15 + 0.4 * noise(key, 0);
        double jitter = (0.85 + 0.3 * noise(key, t / 300_000)) * (0.9 + 0.2 * noise(key, t / DAY));
        double season = 1 + 0.25 * Math.cos(2 * Math.PI * ((t / (double) DAY) % 365.2425 - 196) / 365.2425);
        return rated(line) * base * daily(t) * season * jitter;
    }

    static double volts(JsonObject d, int phase, long t) {
        return 220 + 8 * (noise(s(d, "mac") + "V" + phase, t / 600_000) - 0.5);
    }

    static double pf(JsonObject d, JsonObject line, long t) {
        return 0.88 + 0.1 * noise(s(d, "mac") + "/" + s(line, "addr") + "PF", t / HOUR);
    }

    static List<JsonObject> branches(JsonObject d, JsonObject line) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : objs(d.getAsJsonArray("lines"))) {
            if (!isMain(l) && l.get("totalChannelId").getAsInt() == line.get("addr").getAsInt()) out.add(l);
        }
        return out;
    }

    double watts(JsonObject d, JsonObject line, int phase, long t) {
        List<JsonObject> branches = branches(d, line);
        if (branches.isEmpty()) return volts(d, phase, t) * amps(d, line, phase, t) * pf(d, line, t);
        double sum = 0;
        for (JsonObject b : branches) {
            if (!threePhase(line)) sum += watts(d, b, 0, t);
            else if (threePhase(b)) sum += watts(d, b, phase, t);
            else if (b.get("addr").getAsInt() % 3 == phase) sum += watts(d, b, 0, t);
        }
        // the incoming line also carries losses and unmetered load, a few percent that change by the day
        return on(line, t) ? sum * (1.01 + 0.06 * noise(s(d, "mac") + "LOSS", t / DAY)) : 0;
    }

    double temp(JsonObject d, JsonObject line, int phase, long t) {
        double frac = amps(d, line, phase, t) / rated(line);
        return 22 + 4 * daily(t) + 30 * frac * frac + 2 * noise(s(d, "mac") + "T" + s(line, "addr") + phase, t / 600_000);
    }

    static double leak(JsonObject d, JsonObject line, long t) {
        return on(line, t) ? 2 + 10 * noise(s(d, "mac") + "LD" + s(line, "addr"), t / 1_800_000) : 0;
    }

    /** Total active power of a device in W: its main lines, or all lines when none is a main line. */
    double deviceWatts(JsonObject d, long t) {
        if (!isSwitchBox(d)) return 0;
        t = readTime(d, t);
        double sum = 0;
        boolean hasMain = false;
        for (JsonObject l : objs(d.getAsJsonArray("lines"))) hasMain |= isMain(l);
        for (JsonObject l : objs(d.getAsJsonArray("lines"))) {
            if (hasMain && !isMain(l)) continue;
            for (int ph = 0; ph < (threePhase(l) ? 3 : 1); ph++) sum += watts(d, l, ph, t);
        }
        return sum;
    }

    interface Watts {
        double at(long t);
    }

    /** Energy in kWh of a power function over [from, to), sampled hourly (4-hourly over long spans); nothing after now. */
    double kwh(Watts w, long from, long to) {
        return kwh(w, from, to, to - from > 40 * DAY ? 4 * HOUR : HOUR);
    }

    double kwh(Watts w, long from, long to, long step) {
        to = Math.min(to, now());
        double kwh = 0;
        for (long t = from; t < to; t += step) kwh += w.at(t + Math.min(step, to - t) / 2) * Math.min(step, to - t) / HOUR / 1000.0;
        return kwh;
    }

    /** Energy in kWh of devices over [from, to); a device that went offline adds nothing after its last report.
     *  Whole past days are cached: readings before now never change. */
    double energy(List<JsonObject> devs, long from, long to) {
        to = Math.min(to, now());
        double sum = 0;
        for (JsonObject d : devs) {
            Watts w = t -> reporting(d, t) ? deviceWatts(d, t) : 0;
            for (long t = from; t < to; ) {
                long day = dayStart(t), end = add(day, Calendar.DATE, 1);
                if (t == day && end <= to) sum += dayKwh.computeIfAbsent(s(d, "mac") + day, k -> kwh(w, day, end, day < now() - 40 * DAY ? 3 * HOUR : HOUR));
                else sum += kwh(w, t, Math.min(end, to));
                t = end;
            }
        }
        return sum;
    }

    /** Active alarm flag of a line: "1" with an unprocessed alarm since the last reset, else "0". */
    String alarmFlag(JsonObject d, int addr) {
        long reset = d.has("resetAt") ? d.get("resetAt").getAsLong() : 0;
        for (JsonObject a : objs(alarms)) {
            int type = i(a, "typeNumber", 0);
            if (s(a, "mac").equals(s(d, "mac")) && i(a, "chnlAddr", 1) == addr && i(a, "processStatus", 0) == 0 && type != 1003 && type != 1004
                    && parseTime(s(a, "time")) > reset) {
                return IS_WARN.getOrDefault(type, false) ? "2" : "1";
            }
        }
        return "0";
    }

    // ---------------------------------------------------------------- records

    String address(JsonObject d) {
        JsonObject p = project(s(d, "projectCode"));
        return (p == null ? "" : s(p, "name")) + s(d, "build") + s(d, "unit") + s(d, "room");
    }

    /** A stored alarm as the client's alarm records read it. */
    JsonObject alarmRecord(JsonObject a) {
        JsonObject d = device(s(a, "mac"));
        JsonObject p = d == null ? null : project(s(d, "projectCode"));
        int type = i(a, "typeNumber", 0);
        int addr = i(a, "chnlAddr", 1);
        JsonObject l = line(d, addr);
        String title = l != null ? s(l, "title") : d == null ? "" : s(d, "name");
        String info = TYPE_INFO.getOrDefault(type, "报警");
        return obj("id", a.get("id").getAsLong(), "stage", 1, "classify", IS_WARN.getOrDefault(type, false) ? "2" : "1",
                "typeNumber", String.valueOf(type), "alarmType", type, "info", info, "mac", s(a, "mac"),
                "name", d == null ? "" : s(d, "name"), "macName", d == null ? "" : s(d, "name"),
                "projectCode", p == null ? "" : s(p, "code"), "projectName", p == null ? "" : s(p, "name"),
                "address", d == null ? "" : address(d), "channel", String.valueOf(addr), "channelTitle", title,
                "chnlAddr", String.valueOf(addr), "node", String.valueOf(addr), "time", s(a, "time"), "createTime", s(a, "time"),
                "passTime", s(a, "passTime"), "progress", i(a, "processStatus", 0) == 2 ? "已处理" : "未处理",
                "processStatus", i(a, "processStatus", 0), "linkman", p == null ? "" : s(p, "linkman"),
                "linkmanTel", p == null ? "" : s(p, "linkmanTel"), "equipmentType", d == null ? "0" : s(d, "equipmentType"),
                "resId", s(a, "id"),
                "valueDescribe", obj("elecType", a.has("elecType") ? s(a, "elecType") : String.valueOf(type), "threshold", s(a, "threshold"),
                        "value", s(a, "value"), "unit", s(a, "unit"), "groundWire", "0", "occurTime", s(a, "time"), "spd", "0"),
                "others", obj("address", d == null ? "" : address(d), "linkman", p == null ? "" : s(p, "linkman"),
                        "linkmanTel", p == null ? "" : s(p, "linkmanTel")));
    }

    /** One line of a switch box with its live values (ChannelData keys). */
    JsonObject channelRecord(JsonObject d, JsonObject l) {
        long t = readTime(d, now());
        int addr = l.get("addr").getAsInt();
        JsonObject o = obj("addr", addr, "infoId", "" + addr, "title", s(l, "title"), "name", s(l, "name"), "mac", s(d, "mac"),
                "oc", l.get("oc").getAsBoolean(), "control", true, "enablenetctrl", !l.get("tripLock").getAsBoolean(), "validity", true,
                "visibility", l.get("visibility").getAsBoolean(), "localLock", l.get("localLock").getAsBoolean(),
                "remoteLock", l.get("remoteLock").getAsBoolean(), "remoteLockAndUnlockEnable", true, "lockFlag", true,
                "lineType", s(l, "lineType"), "totalChannelId", l.get("totalChannelId").getAsInt(), "specification", s(l, "specification"),
                "model", s(d, "model"), "version", s(d, "version"), "updateTime", fmt(t), "alarm", alarmFlag(d, addr),
                "alarmA", "0", "alarmB", "0", "alarmC", "0", "fault", "0", "leakageFlag", 1,
                "mxgy", s(l, "volH"), "mxqy", s(l, "volL"), "mxgw", s(l, "tmpH"), "mxdw", "-20", "mxld", s(l, "lkiH"),
                "mxgl", s(l, "curH"), "mxgg", s(l, "pwrH"), "elecProtect", "1", "mainLine", isMain(l) ? "1" : "0",
                "ocTime", s(l, "ocTime"), "sparkFactor", "0", "build", s(d, "build"), "unit", s(d, "unit"), "room", s(d, "room"));
        String[] ph = threePhase(l) ? new String[]{"a", "b", "c"} : new String[]{"a"};
        double total = 0, totalA = 0;
        for (int i = 0; i < ph.length; i++) {
            double a = amps(d, l, i, t), w = watts(d, l, i, t);
            total += w;
            totalA += a;
            o.addProperty(ph[i] + "V", num(volts(d, i, t)));
            o.addProperty(ph[i] + "A", num2(a));
            o.addProperty(ph[i] + "T", num(temp(d, l, i, t)));
            o.addProperty(ph[i] + "W", num(w));
            o.addProperty(ph[i] + "PF", num2(a > 0 ? pf(d, l, t) : 0));
        }
        o.addProperty("aLd", num(leak(d, l, t)));
        o.addProperty("power", num(total));
        o.addProperty("pwrQ", num(total * 0.3));
        o.addProperty("pwrS", num(total * 1.05));
        o.addProperty("tmpE", num(22 + 4 * daily(t)));
        if (threePhase(l)) {
            o.addProperty("gV", num(volts(d, 0, t)));
            o.addProperty("gA", num2(totalA));
            o.addProperty("gT", num(temp(d, l, 0, t)));
            o.addProperty("gW", num(total));
            o.addProperty("gLd", num(leak(d, l, t)));
            o.addProperty("gPF", num2(totalA > 0 ? pf(d, l, t) : 0));
            o.addProperty("nA", num2(Math.abs(amps(d, l, 0, t) - amps(d, l, 1, t)) / 2));
            o.addProperty("nT", num(temp(d, l, 0, t) - 2));
        }
        return o;
    }
}
