// Stand-in for an electrical box ("MAC" device) on the LAN: its UDP port (discovery probe F1 B1,
// channel config 0xB5, real-time 0xAD/0xA1, settings 0xD3) and its XML discovery datagram, as read
// by common/DeviceDiscoveryUdp, DeviceDiscoveryHttp, RealTimeUDP and UDPManager. Its own web pages
// are in DeviceHttp. Everything binds to loopback; replies are computed from the state below.
package stubs.device;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

public class DeviceStub {

    /** One breaker line. Address 1 is the main line feeding the others. */
    static final class Line {
        final int addr;
        final String name;
        boolean on = true, visible = true;
        final double loadA;
        double kwh, leakMa = 3.0;
        int spec = 63, ov = 270, uv = 170, powerLimit = 13000;
        double leakLimit = 30.0, tempLimit = 70.0, curLimit = 63.0;
        Line(int addr, String name, double loadA) { this.addr = addr; this.name = name; this.loadA = loadA; }
    }

    final String host;
    final String mac;
    int moduleType;
    String model;
    final List<Line> lines = new ArrayList<>();
    /** Settings pages of the device: section -> key -> raw JSON value. */
    final Map<String, Map<String, String>> cfg = new LinkedHashMap<>();
    String user = "admin", password = "admin";
    final List<String> nearby = new ArrayList<>(Arrays.asList("Workshop", "Office-2G", "Guest"));
    int leakTests;
    private long lastTick = System.currentTimeMillis();

    private DatagramSocket udp;
    private Thread udpThread, announceThread;
    private DeviceHttp http;

    public DeviceStub(String host, String mac, int moduleType, String model) {
        this.host = host;
        this.mac = mac.toUpperCase();
        this.moduleType = moduleType;
        this.model = model.toUpperCase();
        lines.add(new Line(1, "总路", 0));
        lines.add(new Line(2, "照明", 2.5));
        lines.add(new Line(3, "插座", 4.0));
        lines.add(new Line(4, "空调", 6.2));
        cfg.put("eth", DeviceHttp.parse("{\"eth_enable\":1,\"eth_dhcp\":1,\"eth_ip\":\"\",\"eth_mask\":\"\",\"eth_gw\":\"\",\"eth_dns\":\"\"}"));
        cfg.put("wifi", DeviceHttp.parse("{\"sta_enable\":1,\"sta_dhcp\":1,\"sta_ssid\":\"Workshop\",\"sta_pwd\":\"workshop1\",\"sta_ip\":\"\",\"sta_mask\":\"\",\"sta_gw\":\"\",\"sta_dns\":\"\",\"hostname\":\"box-" + this.mac.substring(6) + "\"}"));
        String proto = "{\"protocol\":\"MQTT\",\"ip\":\"\",\"domain\":\"\",\"port\":0,\"urltail\":\"\",\"netif\":\"wifi\",\"rtvi\":60,\"reg_code\":\"\",\"device_id\":\"" + this.mac + "\",\"api_port\":\"\",\"proudct_id\":\"\",\"hb_enable\":1}";
        cfg.put("protocol1", DeviceHttp.parse(proto));
        cfg.put("protocol2", DeviceHttp.parse(proto.replace("\"hb_enable\":1", "\"hb_enable\":0")));
        cfg.put("cellar", DeviceHttp.parse("{\"cell_enable\":false,\"cell_iccid\":\"\",\"cell_imei_h\":0,\"cell_imei_l\":0,\"cell_imsi_h\":0,\"cell_imsi_l\":0,\"cell_apn\":\"\",\"cell_user\":\"\",\"cell_pwd\":\"\"}"));
    }

    /** Binds the UDP port and the HTTP port on the host (0 picks a free port, -1 leaves it off). */
    public synchronized DeviceStub start(int udpPort, int httpPort) throws Exception {
        InetAddress addr = InetAddress.getByName(host);
        if (udpPort >= 0) {
            udp = new DatagramSocket(new InetSocketAddress(addr, udpPort));
            udpThread = new Thread(this::udpLoop, "device-udp");
            udpThread.setDaemon(true);
            udpThread.start();
        }
        if (httpPort >= 0) http = new DeviceHttp(this, new InetSocketAddress(addr, httpPort));
        return this;
    }

    /** Sends the XML discovery datagram to host:xmlPort and the F1 B1 info frame to host:probePort (0 skips) every periodMs. */
    public synchronized void announce(int xmlPort, int probePort, long periodMs) {
        announceThread = new Thread(() -> {
            try {
                while (!Thread.currentThread().isInterrupted()) {
                    InetAddress to = InetAddress.getByName(host);
                    if (xmlPort > 0) send(xml().getBytes(StandardCharsets.UTF_8), new InetSocketAddress(to, xmlPort));
                    if (probePort > 0) send(info(0), new InetSocketAddress(to, probePort));
                    Thread.sleep(periodMs);
                }
            } catch (Exception e) {
            }
        }, "device-announce");
        announceThread.setDaemon(true);
        announceThread.start();
    }

    public synchronized void stop() {
        if (announceThread != null) announceThread.interrupt();
        if (udp != null) udp.close();
        if (http != null) http.stop();
        udp = null;
        http = null;
        announceThread = null;
    }

    public int udpPort() { return udp == null ? -1 : udp.getLocalPort(); }
    public int httpPort() { return http == null ? -1 : http.port(); }
    public String mac() { return mac; }
    public synchronized boolean isOn(int addr) { return line(addr).on; }
    public synchronized int leakTests() { return leakTests; }
    /** A setting as the device keeps it, strings unquoted, e.g. setting("wifi", "sta_ssid"). */
    public synchronized String setting(String section, String key) { return DeviceHttp.unquote(cfg.get(section).get(key)); }

    Line line(int addr) {
        for (Line l : lines) if (l.addr == addr) return l;
        return null;
    }

    String xml() {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><RTD><SERVERINFO><LOGINID>" + mac + "</LOGINID><IP>" + host
                + "</IP><PORT>" + httpPort() + "</PORT></SERVERINFO></RTD>";
    }

    // ---- readings, computed from the switch states and loads ----

    double volts(Line l) { return l.on && (l.addr == 1 || line(1).on) ? 220 : 0; }

    double amps(Line l) {
        if (volts(l) == 0) return 0;
        if (l.addr != 1) return l.loadA;
        double s = 0;
        for (Line c : lines) if (c.addr != 1) s += amps(c);
        return s;
    }

    double watts(Line l) { return volts(l) * amps(l) * 0.95; }
    double temp(Line l) { return 25 + 0.8 * amps(l); }
    double leak(Line l) { return amps(l) > 0 ? l.leakMa : 0; }

    /** Adds the energy used since the last reading. */
    synchronized void tick() {
        long now = System.currentTimeMillis();
        for (Line l : lines) l.kwh += watts(l) * (now - lastTick) / 3.6e9;
        lastTick = now;
    }

    synchronized void setWifi(String ssid, String pwd) {
        cfg.get("wifi").put("sta_ssid", DeviceHttp.quote(ssid));
        cfg.get("wifi").put("sta_pwd", DeviceHttp.quote(pwd));
    }

    /** Runs a leakage self-test; it passes only while the main line is closed. */
    synchronized boolean leakTest() {
        leakTests++;
        return line(1).on;
    }

    // ---- UDP frames: 16-byte header, payload, CRC32 of all before it ----

    private void send(byte[] b, SocketAddress to) throws Exception {
        DatagramSocket s = udp;
        if (s != null) s.send(new DatagramPacket(b, b.length, to));
    }

    private void udpLoop() {
        byte[] buf = new byte[2048];
        while (udp != null && !udp.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                udp.receive(p);
                byte[] reply = answer(Arrays.copyOf(p.getData(), p.getLength()));
                if (reply != null) send(reply, p.getSocketAddress());
            } catch (Exception e) {
            }
        }
    }

    /** The reply to one request frame, or null when the frame is not for this device. */
    synchronized byte[] answer(byte[] f) {
        if (f.length < 20 || (f[0] & 0xFF) != 0xF1) return null;
        int len = getShort(f, 4);
        if (f.length != 20 + len || getInt(f, f.length - 4) != crc(f, f.length - 4)) return null;
        int cmd = f[1] & 0xFF, ver = f[2] & 0xFF, seq = getShort(f, 6);
        byte[] d = Arrays.copyOfRange(f, 16, 16 + len);
        if (cmd == 0xB1) return info(seq);
        if (cmd == 0xB5) return frame(cmd, ver, 0, seq, config());
        if (cmd == 0xAD || cmd == 0xA1) return frame(cmd, ver, 0, seq, realtime(cmd == 0xAD ? 32 : 22));
        if (cmd == 0xD3 && ver == 0xD2 && len == 40) {
            String ssid = readString(d, 0, 20), pwd = readString(d, 20, 20);
            if (ssid.isEmpty()) return frame(cmd, ver, 1, seq, new byte[]{1});
            setWifi(ssid, pwd);
            return frame(cmd, ver, 0, seq, new byte[]{0});
        }
        if (cmd == 0xD3 && ver == 0xA3 && len == 9) {
            boolean ok = d[8] == 0 || leakTest();
            return frame(cmd, ver, ok ? 0 : 1, seq, new byte[]{(byte) (ok ? 0 : 1)});
        }
        if (cmd == 0xD3 && ver == 0xD5) {
            byte[] list = new byte[1 + 20 * nearby.size()];
            list[0] = (byte) nearby.size();
            for (int i = 0; i < nearby.size(); i++) putString(list, 1 + 20 * i, nearby.get(i), 20);
            return frame(cmd, ver, 0, seq, list);
        }
        return frame(cmd, ver, 0xFF, seq, new byte[]{(byte) 0xFF});
    }

    /** Discovery reply: F1 B1 with the 124-byte device record DeviceDiscoveryUdp reads. */
    byte[] info(int seq) {
        byte[] d = new byte[124];
        d[1] = (byte) moduleType;
        System.arraycopy(hex(model), 0, d, 2, 2);
        System.arraycopy(hex(mac), 0, d, 6, 6);
        putShort(d, 38, udpPort());
        d[40] = 8;
        System.arraycopy(md5half(password), 0, d, 45, 8);
        putString(d, 84, setting("wifi", "sta_ssid"), 20);
        putString(d, 104, setting("wifi", "sta_pwd"), 20);
        return frame(0xB1, 0, 0, seq, d);
    }

    /** 0xB5: one 80-byte record per line. */
    private byte[] config() {
        byte[] d = new byte[80 * lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            Line l = lines.get(i);
            int o = 80 * i;
            d[o] = (byte) l.addr;
            d[o + 1] = (byte) 0x80;
            d[o + 2] = (byte) l.spec;
            d[o + 12] = (byte) (l.visible ? 0 : 2);
            d[o + 13] = 1;
            putShort(d, o + 14, l.ov);
            putShort(d, o + 16, l.uv);
            putShort(d, o + 20, (int) Math.round(l.leakLimit * 10));
            putShort(d, o + 24, l.powerLimit);
            putShort(d, o + 30, (int) Math.round(l.tempLimit * 10));
            putShort(d, o + 34, (int) Math.round(l.curLimit * 100));
            putInt(d, o + 42, 1577836800);
            putString(d, o + 56, l.name, 24);
        }
        return d;
    }

    /** 0xAD (32-byte records) or 0xA1 (22-byte records) after a 4-byte time. */
    private byte[] realtime(int rec) {
        tick();
        byte[] d = new byte[4 + rec * lines.size()];
        putInt(d, 0, (int) (System.currentTimeMillis() / 1000));
        for (int i = 0; i < lines.size(); i++) {
            Line l = lines.get(i);
            int o = 4 + rec * i;
            d[o] = (byte) l.addr;
            d[o + 1] = (byte) 0x80;
            putShort(d, o + 2, (int) volts(l));
            putShort(d, o + 4, (int) Math.round(leak(l) * 10));
            int state = l.on ? 1 << 30 : 0;
            if (rec == 32) {
                putInt(d, o + 6, (int) Math.round(watts(l)));
                putShort(d, o + 10, (int) Math.round(temp(l) * 10));
                putInt(d, o + 12, (int) Math.round(amps(l) * 100));
                putInt(d, o + 20, state);
                long e = Math.round(l.kwh * 1000);
                putInt(d, o + 24, (int) (e >>> 32));
                putInt(d, o + 28, (int) e);
            } else {
                putShort(d, o + 6, (int) Math.round(watts(l)));
                putShort(d, o + 8, (int) Math.round(temp(l) * 10));
                putShort(d, o + 10, (int) Math.round(amps(l) * 100));
                putInt(d, o + 14, state);
                putInt(d, o + 18, (int) Math.round(l.kwh * 1000));
            }
        }
        return d;
    }

    /** Reply header: F1, cmd, version, error, length, sequence, device MAC at 8..13. */
    byte[] frame(int cmd, int ver, int err, int seq, byte[] data) {
        byte[] f = new byte[20 + data.length];
        f[0] = (byte) 0xF1;
        f[1] = (byte) cmd;
        f[2] = (byte) ver;
        f[3] = (byte) err;
        putShort(f, 4, data.length);
        putShort(f, 6, seq);
        System.arraycopy(hex(mac), 0, f, 8, 6);
        System.arraycopy(data, 0, f, 16, data.length);
        putInt(f, f.length - 4, crc(f, f.length - 4));
        return f;
    }

    static int crc(byte[] b, int n) {
        CRC32 c = new CRC32();
        c.update(b, 0, n);
        return (int) c.getValue();
    }

    static int getShort(byte[] b, int o) { return (b[o] & 0xFF) << 8 | (b[o + 1] & 0xFF); }
    static int getInt(byte[] b, int o) { return getShort(b, o) << 16 | getShort(b, o + 2); }
    static void putShort(byte[] b, int o, int v) { b[o] = (byte) (v >> 8); b[o + 1] = (byte) v; }
    static void putInt(byte[] b, int o, int v) { putShort(b, o, v >> 16); putShort(b, o + 2, v); }

    /** Zero-terminated UTF-8 in a fixed field; the last byte stays zero. */
    static void putString(byte[] b, int o, String s, int max) {
        byte[] a = s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(a, 0, b, o, Math.min(a.length, max - 1));
    }

    static String readString(byte[] b, int o, int max) {
        int e = o;
        while (e < o + max && b[e] != 0) e++;
        return new String(b, o, e - o, StandardCharsets.UTF_8);
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** The 8 middle bytes of the MD5 of the password, as the box reports its password. */
    static byte[] md5half(String s) {
        try {
            return Arrays.copyOfRange(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)), 4, 12);
        } catch (Exception e) {
            return new byte[8];
        }
    }

    /**
     * Args as key=value: host (127.0.0.1), udp (5918), http (8080), mac (12 hex digits), type
     * (module type byte), model (4 hex digits), xml (port to send the XML datagram to, 9898),
     * probe (port to push the F1 B1 frame to, 0 = only answer probes), period (ms, 3000).
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new LinkedHashMap<>();
        for (String s : args) {
            int i = s.indexOf('=');
            if (i > 0) a.put(s.substring(0, i), s.substring(i + 1));
        }
        DeviceStub d = new DeviceStub(a.getOrDefault("host", "127.0.0.1"), a.getOrDefault("mac", "A0B1C2D3E4F5"),
                Integer.parseInt(a.getOrDefault("type", "1")), a.getOrDefault("model", "0001"));
        d.start(Integer.parseInt(a.getOrDefault("udp", "5918")), Integer.parseInt(a.getOrDefault("http", "8080")));
        d.announce(Integer.parseInt(a.getOrDefault("xml", "9898")), Integer.parseInt(a.getOrDefault("probe", "0")),
                Long.parseLong(a.getOrDefault("period", "3000")));
        Runtime.getRuntime().addShutdownHook(new Thread(d::stop));
        System.out.println("device " + d.mac + " udp " + d.host + ":" + d.udpPort() + " http " + d.host + ":" + d.httpPort());
        Thread.currentThread().join();
    }
}
