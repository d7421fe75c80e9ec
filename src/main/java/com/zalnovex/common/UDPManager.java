/*
 * Builds, sends and receives the local UDP packets that configure a device: network credentials,
 * the leakage check setting and a nearby WiFi list request. getInstance creates one manager, which
 * starts an XUdp client on a random local port and registers itself as listener; stop tears this
 * down and clears the instance, so the next getInstance starts afresh. Each send method stores the
 * caller's Handler, packs its payload through getDatas into a 16-byte header, the payload and a
 * CRC32 trailer, and sends it to the device's ip and port. onReceive validates each reply and
 * reports it to that single shared Handler, which is then cleared, so each request gets one answer
 * and a new send replaces any waiting Handler.
 */
package com.zalnovex.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.blanke.xsocket.tcp.client.bean.TargetInfo;
import com.blanke.xsocket.tcp.client.bean.TcpMsg;
import com.blanke.xsocket.udp.client.UdpClientConfig;
import com.blanke.xsocket.udp.client.XUdp;
import com.blanke.xsocket.udp.client.bean.UdpMsg;
import com.blanke.xsocket.udp.client.listener.UdpClientListener;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.UDPSendData;
import com.zalnovex.toole.L;
import com.zalnovex.toole.Tooles;
import com.zalnovex.toole.UDPTooles;

import java.util.Arrays;
import java.util.Date;
import java.util.Random;
import java.util.zip.CRC32;

/**
 * UDP发送接收数据管理类
 */

public class UDPManager implements UdpClientListener {
    private XUdp mXUdp = null;
    /**
     * Created by getInstance and cleared by stop.
     */
    private static UDPManager instance;
    /**
     * Receiver for the next reply; every send method replaces it and onReceive sets it to null
     * after a reply, so only the latest caller is answered.
     */
    private Handler handler;
    /**
     * Lets only the first 0xA7 reply after a getInstance call schedule the delayed handler clear;
     * getInstance sets it back to true on every call.
     */
    private static boolean isFirst = true;

    /**
     * isFirst is reset even when the instance already exists, so fetching the instance before a
     * timer query rearms the delayed clear.
     */
    public static UDPManager getInstance() {
        isFirst = true;
        if (instance == null) {
            instance = new UDPManager();
            instance.start();
        }
        return instance;
    }

    /**
     * 启动UDP服务
     */

    private void start() {
        L.i("==============================================================");
        L.i("===============================start===========================");
        L.i("==============================================================");
        // The listener is added only when mXUdp is first obtained, and stop removes it again.
        if (mXUdp == null) {
            mXUdp = XUdp.getUdpClient();
            mXUdp.addUdpClientListener(this);
        }
        // The local port is 6661 plus 0 to 999, i.e. 6661 to 7660, so it varies between starts.
        Random random =new Random();
        int number = random.nextInt(1000);
        mXUdp.config(new UdpClientConfig.Builder()
                .setLocalPort(6661 + number)
                .setReceiveTimeout(12000)
                .create());
        mXUdp.startUdpServer();
    }

    /**
     * 停止UDP服务
     */
    public void stop() {
        L.i("==============================================================");
        L.i("===============================stop===========================");
        L.i("==============================================================");
        // Clearing instance first makes the next getInstance build and start a new manager instead
        // of returning this stopped one.
        instance = null;
        if (mXUdp != null) {
            mXUdp.stopUdpServer();
            mXUdp.removeUdpClientListener(this);
        }
    }

    /**
     * 组装带包头和CRC校验的请求数据
     */
    private byte[] getDatas(UDPSendData sendDatas) {
        // Layout is 16 header bytes, then len payload bytes, then a 4-byte CRC32; e.g. len 40
        // gives 60 bytes, with the payload at 16 to 55 and the CRC at 56 to 59.
        int bytesLenth = 20; // 固定长度20
        int len = sendDatas.getLen(); // 获取数据长度
        byte[] datas = new byte[bytesLenth + len];

        // Each field is narrowed to one byte, keeping only its low 8 bits.
        byte pver = (byte) sendDatas.getPVER();
        datas[0] = pver;

        byte cmd = (byte) sendDatas.getCMD();
        datas[1] = cmd;

        byte cmdVer = (byte) sendDatas.getCMD_VER();
        datas[2] = cmdVer;

        byte cmdVer2 = (byte) sendDatas.getCMD_VER2();
        datas[3] = cmdVer2;

        // The length field comes from getLen, not from the data array, so callers keep the two
        // equal.
        byte[] lens = UDPTooles.shortToBytes((short) len);
        datas[4] = lens[0];
        datas[5] = lens[1];

        // Sequence number is random per packet; onReceive never matches replies against it.
        int seqno = UDPTooles.getRandomNumber(501, 600);
        byte[] ss = UDPTooles.shortToBytes((short) seqno);
        datas[6] = ss[0];
        datas[7] = ss[1];

        // Seconds since the epoch, narrowed to an int.
        long times = (new Date().getTime()) / 1000;
        byte[] timeBytes = UDPTooles.intToBytes((int) times);
        datas[8] = timeBytes[0];
        datas[9] = timeBytes[1];
        datas[10] = timeBytes[2];
        datas[11] = timeBytes[3];

        int uids = sendDatas.getUID();
        byte[] uidBytes = UDPTooles.intToBytes(uids);
        datas[12] = uidBytes[0];
        datas[13] = uidBytes[1];
        datas[14] = uidBytes[2];
        datas[15] = uidBytes[3];

        // With a null or empty payload, bytes from 16 up to the CRC stay zero, as in sendWifis
        // with len 0.
        if (sendDatas.getData() != null && sendDatas.getData().length > 0) {
            System.arraycopy(sendDatas.getData(), 0, datas, 16, sendDatas.getData().length);
        }
        CRC32 crc32;
        crc32 = new CRC32();
        // The CRC covers the header and payload, everything except the last four bytes, matching
        // the check onReceive applies to replies.
        crc32.update(datas, 0, 16 + len);
        long value = crc32.getValue();
        byte[] crcBytes = UDPTooles.intToBytes((int) value);
        datas[datas.length - 4] = crcBytes[0];
        datas[datas.length - 3] = crcBytes[1];
        datas[datas.length - 2] = crcBytes[2];
        datas[datas.length - 1] = crcBytes[3];
        // 只记录包头，数据部分可能含有WIFI密码
        L.i("字节==" + UDPTooles.bytesToHexFun(Arrays.copyOf(datas, 16)));
        return datas;
    }

    /**
     * 发送WIFI SSID，Password数据
     */
    public void sendNetWork(EleBoxData data, String ssid, String passwords, Handler handler) {
        // Stored before sending so the reply reaches this caller; any later send replaces it.
        this.handler = handler;

        String IP = data.getIp(); // 目标的IP的地址
        String SSID = "";
        if (ssid != null) {
            SSID = ssid;
        }
        String Password = "";
        if (passwords != null) {
            Password = passwords;
        }
        // An empty or non-numeric port falls back to 5918.
        int PORT = 5918; //端口号默认为5918
        if (data.getPort() != null && data.getPort().length() > 0 && Tooles.isNumber(data.getPort())) {
            PORT = Integer.parseInt(data.getPort());
        }

        // The uid string is fixed, so uid is always 0 here.
        String uidLAN = "0"; // 设备的UID号，唯一标示
        int uid = 0;
        if (uidLAN != null && uidLAN.length() > 0 && Tooles.isNumber(uidLAN)) {
            uid = Integer.parseInt(uidLAN);
        }

        byte[] datas = new byte[40];
        // SSID fills bytes 0 to 19 and the password bytes 20 to 39 of the 40-byte payload, in the
        // form UDPTooles.writeString gives for a 20-byte field.
        byte[] SSIDS = UDPTooles.writeString(SSID, 20);
        byte[] PasswordS = UDPTooles.writeString(Password, 20);
        System.arraycopy(SSIDS, 0, datas, 0, 20);
        System.arraycopy(PasswordS, 0, datas, 20, 20);

        UDPSendData sendData = new UDPSendData();
        // Only CMD, CMD_VER, UID, length and data are set; PVER and CMD_VER2 keep whatever
        // UDPSendData starts with.
        sendData.setCMD((short) 0x000000D3);
        sendData.setCMD_VER((short) 0x000000D2);
        sendData.setUID(uid);
        // 0x28 is 40, the size of datas above.
        sendData.setLen((short) 0x00000028);
        sendData.setData(datas);

        byte[] senDatas = getDatas(sendData);
        TargetInfo t = new TargetInfo(IP, PORT);
        // The send does not wait; its outcome arrives later through onReceive or onError.
        mXUdp.sendMsg(new UdpMsg(senDatas, t, TcpMsg.MsgType.Send), false);
    }

    /**
     * 漏电检测发送信息
     */
    public void sendLeak(EleBoxData info, String datasS, Handler handler) {
        this.handler = handler;
        String datas = "1"; // 0  关闭漏电检测，1 开启漏电检测
        if (datasS != null && datasS.length() > 0) {
            datas = datasS;
        }

        String IP = info.getIp(); // 目标的IP的地址
        int PORT = 5918; // 端口号默认为5918
        if (info.getPort() != null && info.getPort().length() > 0 && Tooles.isNumber(info.getPort())) {
            PORT = Integer.parseInt(info.getPort());
        }

        // The empty uid string fails the check, so uid stays 0.
        String uidLAN = ""; // 设备的UID号，唯一标示
        int uid = 0;
        if (uidLAN != null && uidLAN.length() > 0 && Tooles.isNumber(uidLAN)) {
            uid = Integer.parseInt(uidLAN);
        }

        int datasI = 1; // 0  关闭漏电检测，1 开启漏电检测
        // Non-numeric input keeps 1; the parsed value is cast to a byte, so only its low 8 bits
        // are sent.
        if (datas != null && datas.length() > 0 && Tooles.isNumber(datas)) {
            datasI = Integer.parseInt(datas);
        }

        // Bytes 0 to 7 stay zero and only byte 8 carries the setting, matching the 9-byte length
        // set below.
        byte[] datasByte = new byte[9];
        datasByte[8] = (byte) datasI;

        UDPSendData sendData = new UDPSendData();
        sendData.setCMD((short) 0x000000D3);
        sendData.setCMD_VER((short) 0x000000A3);
        sendData.setUID(uid);
        sendData.setLen((short) 0x00000009);
        sendData.setData(datasByte);

        byte[] senDatas = getDatas(sendData);
        TargetInfo t = new TargetInfo(IP, PORT);
        mXUdp.sendMsg(new UdpMsg(senDatas, t, TcpMsg.MsgType.Send), false);
    }

    /**
     * 获取附近的Wifi列表
     */
    public void sendWifis(EleBoxData info, Handler handler) {
        // The handler is stored before the null check, so with null info it still receives
        // whatever reply comes next.
        this.handler = handler;
        if (info == null) {
            return;
        }

        String IP = info.getIp(); // 目标的IP的地址
        String mac = info.getMac(); // 设备的MAC地址

        int PORT = 5918; // 端口号默认为5918
        if (info.getPort() != null && info.getPort().length() > 0 && Tooles.isNumber(info.getPort())) {
            PORT = Integer.parseInt(info.getPort());
        }

        String uidLAN = "0"; // 设备的UID号，唯一标示
        int uid = 0;
        if (uidLAN != null && uidLAN.length() > 0 && Tooles.isNumber(uidLAN)) {
            uid = Integer.parseInt(uidLAN);
        }

        UDPSendData sendData = new UDPSendData();
        sendData.setCMD((short) 0x000000D3);
        sendData.setCMD_VER((short) 0x000000D5);
        sendData.setUID(uid);
        // With no payload the packet is only the header and CRC, 20 bytes.
        sendData.setLen((short) 0x00000000);

        byte[] senDatas = getDatas(sendData);
        TargetInfo t = new TargetInfo(IP, PORT);
        mXUdp.sendMsg(new UdpMsg(senDatas, t, TcpMsg.MsgType.Send), false);

    }

    @Override
    public void onStarted(XUdp xUdp) {
    }

    @Override
    public void onStoped(XUdp xUdp) {
    }

    @Override
    public void onReceive(XUdp xUdp, UdpMsg udpMsg) {
        byte[] datas = udpMsg.getSourceDataBytes();

        int MsgType = 0; // 返回的消息类型
        // Rejects anything shorter than the 20-byte minimum or whose first byte is not 0xF1 and
        // reports 1002; MsgType stays 0, so the handler is cleared below.
        if (datas == null || datas.length <= 19 || (datas[0] & 0xff) != 0x000000F1) {
            if (handler != null) {
                handler.sendEmptyMessage(1002);
            }
        } else {
            // The reply header mirrors the request: byte 1 is the type, byte 2 the command
            // version, byte 3 the error code.
            MsgType = datas[1] & 0xff;
            int CMD_VER = datas[2] & 0xff;
            int ERROR = datas[3] & 0xff;
            L.i("消息类型：" + MsgType);
            L.i("错误码：" + ERROR);
            L.i("CMD===>" + (datas[1] & 0xff));
            L.i("CMD_VER===>" + (datas[2] & 0xff));
            L.i("CMD_ACK===>" + (datas[3] & 0xff));
            L.i("CMD=0xA7==>" + 0x000000A7);

            // Compares the trailing four bytes, read by UDPTooles.bytesToInt, with a CRC32 over
            // everything before them; the int cast compares the low 32 bits of the long.
            int crcValue = UDPTooles.bytesToInt(datas, datas.length - 4);
            long values;
            CRC32 crc32;
            crc32 = new CRC32();
            crc32.update(datas, 0, datas.length - 4);
            values = crc32.getValue();
            if (crcValue != (int) values) {
                // CRC校验失败
                if (handler != null) {
                    handler.sendEmptyMessage(1002);
                }
                // A failed check clears the handler and returns, so a corrupt packet ends the wait
                // just as a reply does.
                handler = null;
                return;
            }

            // These branches only log; every valid reply then reaches the handler in the same way.
            if (MsgType == 0x000000B9) {
                L.i("设备的用户注册");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000D2) {
                L.i("网络设置");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000D5) {
                L.i("获取附近的wifi列表");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000A3) {
                L.i("漏电检测");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000A5) {
                L.i("自动设置开关地址");
            } else if (MsgType == 0x000000D3 && (CMD_VER == 0x000000A1 || CMD_VER == 0x000000A2)) {
                L.i("开关操作");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000C1) {
                L.i("修改线路名称");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000C6) {
                L.i("修改功率限额");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000C8) {
                L.i("修改电流限额");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000C5) {
                L.i("修改开关接线方式");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000C3) {
                L.i("修改开关远程控制位");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000C4) {
                L.i("修改开关显示位");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000D4) {
                L.i("修改设备密码");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000A6) {
                L.i("设定定时操作");
            } else if (MsgType == 0x000000D3 && CMD_VER == 0x000000D7) {
                L.i("修改服务器指向");
            } else if (MsgType == 0x000000A7) {
                L.i("查询定时操作");
            } else if (MsgType == 0x000000A3) {
                L.i("查询统计操作");
            }

            if (handler != null) {
                Message msg = new Message();
                msg.what = ERROR == 0 ? 1001 : 1002; // 错误码非0为设备执行失败
                Bundle bundle = new Bundle();
                // The whole packet, header and CRC included, goes into the bundle under "datas"
                // for the caller to decode.
                bundle.putByteArray("datas", datas);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        }

        // Any reply type other than 0xA7 clears the handler at once, so later packets find none
        // and are dropped.
        if (MsgType != 0x000000A7) {
            handler = null;
        } else {
            // 查询定时操作可能有多条回复，延迟300毫秒后再清除句柄
            if (isFirst) {
                isFirst = false;
                // The first 0xA7 reply schedules the clear, and isFirst stops later ones from
                // scheduling more, so every 0xA7 reply within those 300 ms reaches the handler.
                Handler handlers = new Handler();
                handlers.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        handler = null;
                    }
                }, 300);
            }
        }
    }

    @Override
    public void onError(XUdp xUdp, String s, Exception e) {
        // XUdp errors reach the caller as 10 but, unlike replies, leave the handler set.
        if (handler != null) {
            handler.sendEmptyMessage(10);
        }
    }

    @Override
    public void onSended(XUdp xUdp, UdpMsg udpMsg) {
    }
}
