/*
 * Finds devices by UDP probe and reply. The constructor registers this object as listener on the
 * XUdp client and starts it on local port 6660. run then sends a 20-byte probe to
 * StaticDatas.discoveryHost port 5918 every 10 seconds until kill. Replies arrive in onReceive,
 * which checks the F1 B1 header and the trailing CRC32 and reads fields from a payload that starts
 * at byte 16. It then stores an EleBoxData in StaticDatas.deviceDatas, keyed by the upper-cased
 * MAC, and posts "ok" on the "newEleBoxData" LiveDataBus channel.
 */
package com.zalnovex.common;

import android.content.Context;

import com.blanke.xsocket.tcp.client.bean.TargetInfo;
import com.blanke.xsocket.tcp.client.bean.TcpMsg;
import com.blanke.xsocket.udp.client.UdpClientConfig;
import com.blanke.xsocket.udp.client.XUdp;
import com.blanke.xsocket.udp.client.bean.UdpMsg;
import com.blanke.xsocket.udp.client.listener.UdpClientListener;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.UDPTooles;

import java.util.Date;
import java.util.zip.CRC32;

@SuppressWarnings("unused")
public class DeviceDiscoveryUdp extends Thread implements UdpClientListener {

    private XUdp mXUdp;
    private Context context;
    private boolean ThreadRun = true;


    public DeviceDiscoveryUdp(Context context) {

        this.context = context;

        // mXUdp is always null in a new instance, so the listener is always added here.
        if (mXUdp == null) {
            mXUdp = XUdp.getUdpClient();
            mXUdp.addUdpClientListener(this);
        }

        mXUdp.config(new UdpClientConfig.Builder()
                .setLocalPort(6660)// 自定义本地port
                .create());
        mXUdp.startUdpServer();
    }

    /**
     * Clears the loop flag, interrupts any sleep, then stops the UDP server and removes this
     * listener so no further replies are handled.
     */
    public void kill() {

        this.ThreadRun = false;

        try {
            interrupt();
        } catch (Exception e) {
            stop();
        }

        if (this.mXUdp != null) {
            mXUdp.stopUdpServer();
            mXUdp.removeUdpClientListener(this);
        }

    }


    public void run() {

        while (this.ThreadRun) {

            try {

                // Probe layout: bytes 0–1 are F1 B1 and 2–5 stay zero. Bytes 6–7 hold a number
                // from UDPTooles.getRandomNumber(201, 400), 8–11 the current time in seconds,
                // 12–15 fixed bytes FF FF FF 90, and 16–19 a CRC32 of bytes 0–15.
                byte[] data = new byte[20];
                data[0] = (byte) 0xF1;
                data[1] = (byte) 0xB1;

                byte[] sv = UDPTooles.shortToBytes(UDPTooles.getRandomNumber(201, 400));

                data[6] = sv[0];
                data[7] = sv[1];

                byte[] dv = UDPTooles.intToBytes((int) (new Date().getTime() / 1000));

                data[8] = dv[0];
                data[9] = dv[1];
                data[10] = dv[2];
                data[11] = dv[3];

                data[12] = (byte) 0xFF;
                data[13] = (byte) 0xFF;
                data[14] = (byte) 0xFF;
                data[15] = (byte) 0x90;

                CRC32 crc32 = new CRC32();
                crc32.update(data, 0, 16);
                // getValue returns the checksum as a long; the int cast keeps its low 32 bits, the
                // same form onReceive compares against.
                byte[] crcData = UDPTooles.intToBytes((int) crc32.getValue());

                data[16] = crcData[0];
                data[17] = crcData[1];
                data[18] = crcData[2];
                data[19] = crcData[3];

                TargetInfo ti = new TargetInfo(StaticDatas.discoveryHost, 5918);
                UdpMsg msg = new UdpMsg(data, ti, TcpMsg.MsgType.Send);
                mXUdp.sendMsg(msg, false);

                // An interrupt from kill throws here; the catch swallows it and the loop ends on
                // the cleared flag.
                Thread.sleep(10 * 1000);
                System.gc();

            } catch (Exception e) {
            }

        }
    }

    @Override
    public void onStarted(XUdp mxUdp) {

        addMsg("udp搜索设备开启");

    }

    @Override
    public void onStoped(XUdp mxUdp) {

        addMsg("udp搜索设备关闭");

    }

    @Override
    public void onSended(XUdp mxUdp, UdpMsg udpMsg) {

    }

    @Override
    public void onReceive(XUdp mxUdp, UdpMsg msg) {
        try {
            String ip = msg.getTarget().getIp();
            byte[] b = msg.getSourceDataBytes();

            // Accepts only replies of at least 20 bytes that start F1 B1; the & 0x00FF turns
            // signed bytes into 0–255 for the comparison.
            if (b != null && b.length > 19 && (b[0] & 0x00FF) == 0xF1 && (b[1] & 0x00FF) == 0xB1) {

                // The last four bytes carry a CRC32 over every byte before them; a mismatch drops
                // the reply.
                int ck = UDPTooles.bytesToInt(b, b.length - 4);

                CRC32 crc32 = new CRC32();
                crc32.update(b, 0, b.length - 4);
                if (ck != (int) crc32.getValue()) {
                    return;
                } else {

                    // Payload length sits at offset 4 and the payload starts at byte 16. Example:
                    // a 150-byte reply with length 130 passes, since 150 ≥ 146, and bytes 16–145
                    // are copied.
                    int dataLen = UDPTooles.bytesToShort(b, 4);

                    if (dataLen == 0 || b.length < dataLen + 16)
                        return;

                    byte[] data = new byte[dataLen];
                    System.arraycopy(b, 16, data, 0, dataLen);

                    String E00 = "";
                    String E01 = "";
                    String mac = "";
                    // Defaults used when the payload is too short to carry the field; the port
                    // default matches the probe's destination port.
                    String port = "5918";
                    int timeZone = 0;
                    int moduleType = 0;

                    //偏移1个字节，模块类型
                    if (dataLen > 1)
                        moduleType = data[1] & 0x00FF;

                    //偏移2个字节，E00模块号
                    if (dataLen > 7) {
                        // This guard needs a payload of at least 8 bytes, although only bytes 2–3
                        // are read.
                        byte[] e00 = new byte[2];
                        System.arraycopy(data, 2, e00, 0, 2);
                        E00 = UDPTooles.getMac(e00);
                    }

                    //偏移4个字节，E01模块号
                    if (dataLen > 9) {
                        byte[] e01 = new byte[2];
                        System.arraycopy(data, 4, e01, 0, 2);
                        E01 = UDPTooles.getMac(e01);
                    }

                    //偏移6个字节，设备号
                    if (dataLen > 11) {
                        byte[] e02 = new byte[6];
                        System.arraycopy(data, 6, e02, 0, 6);
                        // When the payload is 11 bytes or shorter, mac stays empty and the reply
                        // is not stored below.
                        mac = UDPTooles.getMac(e02);
                    }

                    //偏移38个字节，端口
                    if (dataLen > 39)
                        port = "" + UDPTooles.bytesToShort(data, 38);

                    //偏移40个字节，时区
                    if (dataLen > 40)
                        timeZone = data[40] & 0x00FF;

                    //偏移45个字节，设备密码
                    String password = "";
                    // Each of the 8 bytes becomes two upper-case hex digits with a leading zero
                    // where needed: byte 0x0A gives "0A", so the result has 16 characters.
                    if (dataLen > 52) {
                        byte[] passwordByte = new byte[8];
                        System.arraycopy(data, 45, passwordByte, 0, 8);
                        for (int i = 0; i < passwordByte.length; i++) {
                            String tmp = Integer.toHexString(passwordByte[i] & 0xFF);
                            if (tmp.length() == 1)
                                tmp = "0" + tmp;
                            password += tmp;
                        }
                        password = password.toUpperCase();
                    }

                    //偏移84个字节，wifi名称
                    String SSID = "";
                    // Each 20-byte text field is read only when the payload reaches its last byte:
                    // 103 for the SSID, 123 for the Wi-Fi password.
                    if (dataLen > 103) {
                        byte[] SSIDbyte = new byte[20];
                        System.arraycopy(data, 84, SSIDbyte, 0, 20);
                        SSID = UDPTooles.readString(SSIDbyte);
                    }

                    //偏移104个字节，wifi密码
                    String wifiPassword = "";
                    if (dataLen > 123) {
                        byte[] wifiPasswordByte = new byte[20];
                        System.arraycopy(data, 104, wifiPasswordByte, 0, 20);
                        wifiPassword = UDPTooles.readString(wifiPasswordByte);
                    }

                    // Logs details only for a MAC not yet in the map. StaticDatas.deviceDatas must
                    // already exist, since this path never creates it; a null map throws into the
                    // outer catch and the reply is dropped.
                    if (mac != null && !StaticDatas.deviceDatas.containsKey(mac.toUpperCase())) {
                        addMsg("设备号：" + mac);
                        addMsg("ip地址：" + ip);
                        addMsg("端口：" + port);
                        addMsg("设备密码：" + "******");
                        addMsg("wifi SSID：" + SSID);
                        addMsg("WiFi 密码：" + "******");
                        addMsg("时区：" + timeZone);
                        addMsg("模块类型：" + moduleType);
                        addMsg("-----------------------------");
                    }

                    // Stored only with a non-empty IP and MAC; an existing entry under the same
                    // MAC is replaced, including one found over HTTP.
                    if (ip != null && ip.length() > 0 && mac != null && mac.length() > 0) {

                        mac = mac.toUpperCase();

                        EleBoxData ebData = new EleBoxData();
                        ebData.setIp(ip);
                        ebData.setMac(mac);
                        ebData.setSSID(SSID);
                        ebData.setPort(port);
                        ebData.setConnect("UDP");
                        ebData.setType(moduleType);
                        ebData.setModel(E00);

                        StaticDatas.deviceDatas.put(mac, ebData);
                        LiveDataBus.get().with("newEleBoxData").postValue("ok");

                    }

                }
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onError(XUdp mxUdp, String s, Exception e) {

    }

    /**
     * Prints the message to standard output behind a dashed prefix.
     */
    private void addMsg(String msg) {

        System.out.println("-------" + msg);

    }


}
