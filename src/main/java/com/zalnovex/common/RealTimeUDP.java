/*
 * Polls one electrical box over UDP and turns its binary replies into per-channel ChannelData
 * objects for the UI. A single shared instance binds local port 6662, sends framed requests to the
 * box stored in StaticDatas.deviceDatas under mac, and receives replies through the XUdp listener
 * callbacks. A configuration reply (command 0xB5) fills the channelDatas cache keyed by channel
 * address. Real-time replies (0xA1 with 22-byte records, or 0xAD with 32-byte records) only update
 * channels already in that cache, and request the configuration when the cache is empty or an
 * unknown address appears. After each parsed real-time reply the whole cache is posted as a
 * RealTimeData on the "realChannel" LiveDataBus key.
 */
package com.zalnovex.common;

import android.content.Context;

import com.blanke.xsocket.tcp.client.bean.TargetInfo;
import com.blanke.xsocket.tcp.client.bean.TcpMsg;
import com.blanke.xsocket.udp.client.UdpClientConfig;
import com.blanke.xsocket.udp.client.XUdp;
import com.blanke.xsocket.udp.client.bean.UdpMsg;
import com.blanke.xsocket.udp.client.listener.UdpClientListener;
import com.zalnovex.model.ChannelData;
import com.zalnovex.model.EleBoxData;
import com.zalnovex.model.RealTimeData;
import com.zalnovex.model.UDPSendData;
import com.zalnovex.toole.L;
import com.zalnovex.toole.LiveDataBus;
import com.zalnovex.toole.Tooles;
import com.zalnovex.toole.UDPTooles;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Singleton UDP client that both sends requests and, as the registered listener, parses the
 * replies; getInstance and stop govern its lifecycle.
 */
public class RealTimeUDP implements UdpClientListener {

    /**
     * Key of the box in StaticDatas.deviceDatas that both senders look up, and the MAC text
     * replies must match in onReceive; it must be set before any send.
     */
    public String mac = "";

    /**
     * Chooses the request command in sendSwitchDatas: true asks for 0xAD, false for 0xA1. Each new
     * instance starts with true, onError clears it, and nothing in this class sets it back to
     * true.
     */
    private boolean isNew = true;

    private XUdp mXUdp;
    /**
     * Cleared by stop, so the next getInstance builds and starts a fresh client.
     */
    private static RealTimeUDP instance;

    public Context context;

    /**
     * Creates the instance and starts its UDP server on first use; later calls return the same
     * object until stop clears the reference.
     */
    public static RealTimeUDP getInstance() {
        if (instance == null){
            instance = new RealTimeUDP();
            instance.start();
        }
        return instance;
    }

    /**
     * Channel cache keyed by the decimal text of the channel address, e.g. "3".
     * analyticaConfigData creates and updates entries, the real-time parsers only update existing
     * ones, and stop empties it.
     */
    private HashMap<String, ChannelData> channelDatas = new HashMap<>();

    private void start() {
        // The listener is registered only when the client is first obtained, so this object is
        // added to it once.
        if (mXUdp == null) {
            mXUdp = XUdp.getUdpClient();
            mXUdp.addUdpClientListener(this);
        }
        // Replies are received on local port 6662; the box's own port is picked per send, not
        // here.
        UdpClientConfig config = new UdpClientConfig.Builder()
                .setLocalPort(6662)
                .create();
        mXUdp.config(config);
        mXUdp.startUdpServer();
    }

    public void stop(){
        // Dropping the static reference makes the next getInstance create and start a new object
        // instead of returning this stopped one.
        instance = null;
        if (mXUdp != null) {
            mXUdp.stopUdpServer();
            mXUdp.removeUdpClientListener(this);
        }
        // With the cache empty, the next real-time reply triggers a configuration request before
        // any readings are parsed.
        channelDatas.clear();
    }

    /**
     * Builds a request frame of len + 20 bytes: a 16-byte header, len payload bytes from index 16,
     * and a 4-byte CRC32 at the end. With len 0 the frame is 20 bytes and the CRC over bytes 0 to
     * 15 fills bytes 16 to 19. The payload is copied at its own array length, so it is expected to
     * be exactly len bytes long for the CRC to follow it directly.
     */
    private byte[] getDatas(UDPSendData data){
        byte[] send_data = new byte[data.getLen() + 20];

        send_data[0] = (byte) data.getPVER();
        send_data[1] = (byte) data.getCMD();
        send_data[2] = (byte) data.getCMD_VER();
        send_data[3] = (byte) data.getCMD_VER2();

        // Bytes 4 and 5 carry the payload length as encoded by UDPTooles.shortToBytes.
        byte[] temp = UDPTooles.shortToBytes(data.getLen());
        send_data[4] = temp[0];
        send_data[5] = temp[1];

        // Bytes 6 and 7 carry a random value from UDPTooles.getRandomNumber with the bounds 701
        // and 800.
        temp = UDPTooles.shortToBytes(UDPTooles.getRandomNumber(701, 800));
        send_data[6] = temp[0];
        send_data[7] = temp[1];

        // 时间戳
        long timestamp = new Date().getTime() / 1000;
        // Seconds since the epoch, cast to int, fill bytes 8 to 11.
        temp = UDPTooles.intToBytes((int) timestamp);
        send_data[8] = temp[0];
        send_data[9] = temp[1];
        send_data[10] = temp[2];
        send_data[11] = temp[3];

        temp = UDPTooles.intToBytes(data.getUID());
        send_data[12] = temp[0];
        send_data[13] = temp[1];
        send_data[14] = temp[2];
        send_data[15] = temp[3];

        if (data.getData()!=null && data.getData().length>0){
            System.arraycopy(data.getData(), 0, send_data, 16, data.getData().length);
        }

        CRC32 crc = new CRC32();
        // The checksum covers header and payload, i.e. every byte before the 4 trailing bytes it
        // is written into.
        crc.update(send_data, 0, 16 + data.getLen());
        long cr = crc.getValue();

        temp = UDPTooles.intToBytes((int) cr);
        send_data[send_data.length - 4] = temp[0];
        send_data[send_data.length - 3] = temp[1];
        send_data[send_data.length - 2] = temp[2];
        send_data[send_data.length - 1] = temp[3];
        return send_data;
    }
    //发送检测包
    public void sendSwitchConfig(){
        // Asks the box for its channel configuration with command 0xB5, CMD_VER 255 and an empty
        // payload; analyticaConfigData handles the reply. onReceive and both real-time parsers
        // call this whenever the cache lacks channels.
        if (null == StaticDatas.deviceDatas || StaticDatas.deviceDatas.size() < 0)
            return;
        // The target box is found by mac, so mac must name an entry in deviceDatas.
        EleBoxData eleBox = StaticDatas.deviceDatas.get(mac);
        String ip = eleBox.getIp();
        // Port 5918 is used unless the box stores a port string that Tooles.isNumber accepts, e.g.
        // "6000" gives 6000.
        int port = 5918;
        if (eleBox.getPort() != null && eleBox.getPort().length() > 0 && Tooles.isNumber(eleBox.getPort())) {
            port = Integer.parseInt(eleBox.getPort());
        }
        // verCode is the fixed text "0", so the UID written into bytes 12 to 15 is 0.
        int uid = 0;
        String verCode = "0";
        if (verCode.length() > 0 && Tooles.isNumber(verCode)) {
            uid = Integer.parseInt(verCode);
        }
        UDPSendData data = new UDPSendData();
        data.setCMD((short) 0xB5);
        data.setCMD_VER((short) 255);
        data.setUID(uid);
        data.setLen((short) 0);
        byte[] send_data = getDatas(data);
        TargetInfo info = new TargetInfo(ip, port);
        UdpMsg msg = new UdpMsg(send_data, info, TcpMsg.MsgType.Send);
        mXUdp.sendMsg(msg, false);//发送主动推送的检测
    }

    //发送读取实时数据
    public void sendSwitchDatas(){
        // Requests the current readings with an empty payload; the reply carries the same command
        // byte and is dispatched in onReceive.
        if (null == StaticDatas.deviceDatas || StaticDatas.deviceDatas.size() < 0)
            return;
        EleBoxData eleBox = StaticDatas.deviceDatas.get(mac);
        String ip = eleBox.getIp();
        int port = 5918;
        if (eleBox.getPort() != null && eleBox.getPort().length() > 0 && Tooles.isNumber(eleBox.getPort())) {
            port = Integer.parseInt(eleBox.getPort());
        }
        int uid = 0;
        String verCode = "0";
        if (verCode.length() > 0 && Tooles.isNumber(verCode)) {
            uid = Integer.parseInt(verCode);
        }
        UDPSendData data = new UDPSendData();
        // 0xAD replies use 32-byte channel records and 0xA1 replies 22-byte records; once onError
        // has run, the 0xA1 form is requested.
        if (isNew) {
            data.setCMD((short) 0xAD);
        } else {
            data.setCMD((short) 0xA1);
        }
        data.setCMD_VER((short) 0);
        data.setUID(uid);
        data.setLen((short) 0);
        byte[] send_data = getDatas(data);
        TargetInfo info = new TargetInfo(ip, port);
        UdpMsg msg = new UdpMsg(send_data, info, TcpMsg.MsgType.Send);
        mXUdp.sendMsg(msg, false);
    }

    @Override
    public void onStarted(XUdp xUdp) {

    }

    @Override
    public void onStoped(XUdp xUdp) {

    }

    @Override
    public void onSended(XUdp xUdp, UdpMsg msg) {
    }

    @Override
    public void onError(XUdp xUdp, String info, Exception e) {
        // Any reported error also switches later data requests to the 0xA1 command.
        L.i("错误信息：" + xUdp + info + e);
        isNew = false;
    }
    /**
     * Upper-case hex digits indexed by nibble value, used by bytesToHexFun1.
     */
    private final char[] HEX_CHAR = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /**
     * Renders each byte as two upper-case hex digits, high nibble first, so the result is twice as
     * long as the input and an empty array gives "".
     */
    private String bytesToHexFun1(byte[] bytes) {
        // 转成16进制字符串
        char[] buf = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            int a = b;
            // Negative bytes are lifted into 0 to 255 before splitting, so -1 becomes 255 and
            // renders "FF", while 0x0A renders "0A".
            if (b < 0){
                a = 256 + b;
            }

            buf[index++] = HEX_CHAR[a / 16];
            buf[index++] = HEX_CHAR[a % 16];
        }

        return new String(buf);
    }

    /**
     * Validates a reply and routes it by command byte. A frame passes only if it has at least 20
     * bytes, starts with 0xF1, its last 4 bytes equal the CRC32 of everything before them, its
     * length field is non-zero and the buffer holds at least 16 + len bytes. In replies, bytes 8
     * to 13 carry the sender MAC and the payload starts at index 16.
     */
    @Override
    public void onReceive(XUdp xUdp, UdpMsg msg) {

        byte[] recByte = msg.getSourceDataBytes();
        if (recByte != null && recByte.length > 19 && (recByte[0] & 0xff) == 0xF1){
            int cmd = recByte[1] & 0xff;
            int cmd_ver = recByte[2];

            // The stored CRC comes from the last 4 bytes and is compared as an int with the
            // computed CRC32 truncated to int.
            int crc = UDPTooles.bytesToInt(recByte, recByte.length - 4);
            CRC32 crc32 = new CRC32();
            crc32.update(recByte, 0, recByte.length - 4);
            if (crc != (int) crc32.getValue()){
                return;
            }
            int len = UDPTooles.bytesToShort(recByte, 4);
            // Example: a reply with len 70 needs at least 86 bytes; anything shorter is dropped.
            if (len == 0 || recByte.length < (16 + len)) return;
            byte[] mac_byte = new byte[6];
            // Six MAC bytes at offset 8 are turned into text by UDPTooles.getMac for the
            // comparison with mac.
            System.arraycopy(recByte, 8, mac_byte, 0, 6);
            String curMac = UDPTooles.getMac(mac_byte);
            // A MAC that converts to an empty string counts as this box; otherwise it must equal
            // mac exactly, so mac must use the same text form getMac produces.
            boolean isSelf = true;
            if (curMac.length() != 0 && !this.mac.equals(curMac)){
                isSelf = false;
            }
            if (!isSelf) {
                return;
            }
            byte[] data = new byte[len];
            System.arraycopy(recByte, 16, data, 0, len);
            if (cmd == 0xB5) {
                analyticaConfigData(data);
            }else if (cmd == 0xA1){
                // Readings can only be applied to channels known from the configuration, so with
                // an empty cache the data is discarded and a configuration request goes out; the
                // next real-time reply is then parsed.
                if (channelDatas.size() == 0){
                    sendSwitchConfig();
                }else {
                    analyticalRealTimeData(data);
                }
            }else if (cmd == 0xAD){
                if (channelDatas.size() == 0){
                    sendSwitchConfig();
                }else {
                    analyticalNewRealTimeData(data);
                }
            }
        }
    }
    //解析配置信息
    private void analyticaConfigData(byte[] data){
        // Parses the configuration payload as consecutive 80-byte channel records and creates or
        // updates a cache entry for each displayable one. A trailing partial record is ignored,
        // e.g. a 170-byte payload yields 2 records, and a record with an unlisted type byte is
        // skipped.
        int defaultLen = 80;
        int i = 0;
        int len = data.length / defaultLen;
        for (; i < len; i++){
            if ((i + 1) * defaultLen <= data.length){
                int offset = i * defaultLen;
                // Record layout: byte 0 address, 1 type, 2 specification, 3 wiring mode, 4-5 type
                // id, 11 ammeter count, 12-13 state, 13 total-channel address, 14-15 ammeter code,
                // 16-17, 20-21, 24-25, 26-27, 30-31 and 34-35 ratings, 42-45 and 46-49 timestamps,
                // 56-79 name.
                int addr = data[offset] & 0x00ff;
                int type = data[offset + 1] & 0x00ff;
                int specification = data[offset + 2] & 0x00ff;
                int wiring_mode = data[offset + 3] & 0x00ff;
                int type_id = UDPTooles.bytesToShort(data, offset + 4);
                int leakage = 1;
                // A type id above 255 whose low byte is neither 0xC8 nor 0x67 carries flag bits;
                // for types 0x80 and 0x84 to 0x87 its bit 10 becomes the leakage flag, otherwise
                // leakage stays 1.
                if (type_id > 255 && (type_id & 0xff) != 0xc8 && (type_id & 0xff) != 0x67){
                    if (type == 0x80 || type == 0x84 || type == 0x85 || type == 0x86 || type == 0x87){
                        // getBinaryByDecimal lists bits least significant first, so charAt(10) is
                        // bit 10 of type_id.
                        String binaryString = getBinaryByDecimal(type_id, 16);
                        leakage = Integer.parseInt(""+binaryString.charAt(10));
                    }
                }
                int no_load = data[offset + 13] & 0x00ff;
                int ammeter_code = UDPTooles.bytesToShort(data, offset + 14);
                int no_ammeter = data[offset + 11] & 0x00ff;
                int state = UDPTooles.bytesToShort(data, offset + 12);
                int rate_flow = UDPTooles.bytesToShort(data, offset + 16);
                int rate_pressure = UDPTooles.bytesToShort(data, offset + 24);
                // Raw values are tenths, e.g. 125 gives 12.5; bl_linkage below uses hundredths.
                float ct_range = (float)UDPTooles.bytesToShort(data, offset + 20) * 0.1f;
                String model = "JFK2L103";
                int vt_range2 = UDPTooles.bytesToShort(data, offset + 26);
                float ct_range2 = (float) UDPTooles.bytesToShort(data, offset + 30) * 0.1f;
                float bl_linkage = (float) UDPTooles.bytesToShort(data, offset + 34) * 0.01f;
                int st_date = UDPTooles.bytesToInt(data, offset + 42);
                int len_st_date = (""+st_date).length();
                if (len_st_date == 13){
                    st_date = st_date / 1000;
                }
                // timeStampDate treats the value as seconds and appends three zeros to reach
                // milliseconds.
                String strStDate = timeStampDate(st_date+"", "yyyy-MM-dd");
                int ed_day = UDPTooles.bytesToInt(data, offset + 46);
                int len_ed_day = (""+ed_day).length();
                if (len_ed_day == 13){
                    ed_day = ed_day / 1000;
                }
                String strDay = timeStampDate(ed_day+"", "d/H/m");
                byte[] nameByte = new byte[24];
                System.arraycopy(data, offset + 56, nameByte, 0, nameByte.length);
                String name = UDPTooles.readString(nameByte);
                // Unnamed channels get a default name: address 1 becomes "总路" and any other
                // address n becomes "线路" followed by n - 1, e.g. address 4 gives "线路3". Address 0
                // keeps its empty name and is not stored below.
                if (addr > 0 && (name == null || name.length() == 0)){
                    if (addr == 1)
                        name = "总路";
                    else
                        name = "线路"+(addr - 1);
                }
//                 0版、1-Ⅰ版(小三相一体)、2-Ⅱ版(小三一体)、3-Ⅲ版(大三一体)、 4－edmi、
//                 5-外CT 6-MCT3P(简单三相)
//          7-MCT3P(额外三相)
                if ((wiring_mode == 0x6 || wiring_mode == 0x7) ){
                    model = "JZK2L100";
                }else
                {
                    model = "JFK2L103";
                }
                if (type_id > 255 && (type_id & 0xff) != 0xc8 && (type_id & 0xff) != 0x67){
                    String binaryString = getBinaryByDecimal(type_id, 16);
                    int st = Integer.parseInt(""+binaryString.charAt(9));
                    if (st == 1){
                        model = "JZK2L100";
                    }else {
                        model = "JFK2L103";
                    }
                }
                // A channel whose total-channel byte equals its own address is marked -1, which
                // the real-time parsers use to list its title among the total channels; other
                // values are kept, with 0 meaning none.
                if (no_load == addr){
                    no_load = -1;
                }else if (no_load <= 0){
                    no_load = 0;
                }
                // The state is expanded to 16 bits, so the length check passes: bit 8 set means
                // offline and clears isRun, and bit 9 set clears isOpen.
                String tempSt = getBinaryByDecimal(state, 16);
                boolean isRun = true, isOpen = true;
                if (tempSt != null && tempSt.length() > 15){
                    boolean isOutline = (tempSt.charAt(8) + "").equals("1");
                    isOpen = (tempSt.charAt(9) + "").equals("1");
                    boolean isOC = (tempSt.charAt(11) + "").equals("0");
                    isRun = !isOutline;
                    isOpen = !isOpen;
                }
                // Each listed type sets the line type; the per-phase sub-records 0x85 to 0x87,
                // 0x95 to 0x97 and 0xE5 to 0xE7 are hidden and so not stored, and an unlisted type
                // skips the record.
                String lineType = "180";
                boolean isShow = true;

                if (type == 0x80){//一相
                    lineType = "220";
                }else if (type == 0x84){//三相
                    lineType = "380";
                }else if (type == 0x85 || type == 0x86 || type == 0x87){//三相
                    lineType = "380";
                    isShow = false;
                }else if (type == 0x94){//大版 单相
                    bl_linkage = bl_linkage * 10.0f;
                    // The scaled value is cast to short, so results above 32767 wrap negative,
                    // e.g. 2000 × 20 = 40000 becomes -25536.
                    rate_pressure = (short) (rate_pressure * 20);
                    lineType = "380";
                }else if (type == 0x95 || type == 0x96 || type == 0x97){//大版 三相回路
                    bl_linkage = bl_linkage * 10.0f;
                    rate_pressure = (short) (rate_pressure * 20);
                    lineType = "380";
                    isShow = false;
                }else if (type == 0xe0){//小版 一相
                    lineType = "120";
                }else if (type == 0xe4){//小版 一相
                    lineType = "180";
                }else if (type == 0xe5 || type == 0xe6 || type == 0xe7){//小版 三相回路
                    isShow = false;
                }else {
                    continue;
                }
                // Only a non-zero high nibble of the wiring mode enables the ammeter multiplier;
                // with it zero, or a count outside 1 to 20, the multiplier is 1.
                int transformer = wiring_mode & 0xf0;
                if (transformer == 0 || no_ammeter < 1 || no_ammeter > 20){
                    no_ammeter = 1;
                }
                // The clamp above leaves no_ammeter at least 1. Example: wiring mode 0x16 with 3
                // ammeters turns rate_pressure 100 into 300 and bl_linkage 2.5 into 7.5.
                if (no_ammeter > 0){
                    rate_pressure = rate_pressure * no_ammeter;
                    bl_linkage = bl_linkage * (float) no_ammeter;
                }
                // Only visible records with a non-zero address and a name reach the cache; an
                // existing entry for the address is updated in place, so repeat configuration
                // replies do not duplicate channels.
                if (isShow && addr > 0 && name != null && name.length() > 0){

                    String instance = ""+addr;
                    ChannelData data1 = channelDatas.get(instance);
                    if (data1 == null){
                        data1 = new ChannelData();
                        channelDatas.put(instance, data1);
                    }
                    data1.setInfoId(instance);
                    data1.setName(name);
                    data1.setAddr(addr);
                    data1.setTitle(name);
                    data1.setModel(model);
                    data1.setSpecification(specification+"");
                    data1.setControl(isRun);
                    data1.setVisibility(isOpen);
                    data1.setLeakageFlag(leakage);
                    data1.setLineType(lineType);
                    data1.setTotalChannelId(no_load);
                    data1.setMxgy(ammeter_code+"");
                    data1.setMxqy(rate_flow+"");
                    // floatDot rounds to one decimal before the value is turned into text.
                    data1.setMxgw(floatDot(ct_range2, "0.0")+"");
                    data1.setMxld(floatDot(ct_range, "0.0")+"");
                    int temp = 0;
                    // Math.round on a float yields an int, e.g. 7.5 gives 8.
                    try {
                        temp = Math.round(bl_linkage);
                    }catch (Exception er){

                    }
                    data1.setMxgl(temp+"");
                    data1.setMxgg(rate_pressure+"");
                }
            }
        }
    }
    //解析实时数据
    private void analyticalRealTimeData(byte[] data){
        // Parses a 0xA1 payload: a 4-byte timestamp followed by 22-byte channel records, e.g. a
        // 70-byte payload holds (70 - 4) / 22 = 3 records. Each record updates the cache entry
        // with the same address, then the whole cache is posted; if any address was missing, a
        // configuration request follows the post.
        int recMaxLen = 22;
        int i = 0;

        int offset = 4;
        // Payload bytes 0 to 3 hold the reading time in seconds, formatted into the RealTimeData
        // time.
        int tempTime = UDPTooles.bytesToInt(data, 0);
        int len_st_date = (""+tempTime).length();
        if (len_st_date == 13){
            tempTime = tempTime / 1000;
        }
        String time = timeStampDate(tempTime+"", "yyyy-MM-dd HH:mm:ss");
        int len = (data.length - offset) / recMaxLen;
        boolean isNewData = false;
        for (; i < len; i++){
            if (offset + (i + 1) * recMaxLen <= data.length){
                // Record layout: byte 0 address, 1 type, 2-3 voltage, 4-5 electric in tenths, 6-7
                // power, 8-9 temperature in tenths read with bytesToShort1, 10-11 curt and 12-13
                // neutral in hundredths, 14-17 state, 18-21 degree in thousandths.
                int addr = data[offset + i * recMaxLen] & 0x00ff;
                int type = data[offset + i * recMaxLen + 1] & 0x00ff;
                int voltage = UDPTooles.bytesToShort(data, offset + i * recMaxLen + 2);
                float electric = UDPTooles.bytesToShort(data, offset + i * recMaxLen + 4) * 0.1f;
                int power = UDPTooles.bytesToShort(data, offset + i * recMaxLen + 6);
                float temp = UDPTooles.bytesToShort1(data, offset + i * recMaxLen + 8) * 0.1f;
                float curt = UDPTooles.bytesToShort(data, offset + i * recMaxLen + 10) * 0.01f;
                float neutral = UDPTooles.bytesToShort(data, offset + i * recMaxLen + 12) * 0.01f;
                int state = UDPTooles.bytesToInt(data, offset + i * recMaxLen + 14);
                float degree = UDPTooles.bytesToInt(data, offset + i * recMaxLen + 18) * 0.001f;

                boolean isOC = true;
                // The 32-bit state is expanded least significant bit first, so charAt(30) is bit
                // 30, which sets the oc flag; types 0xE0 to 0xE7 force it to true below.
                String tempSt = getBinaryByDecimal(state,32);
                if (tempSt != null && tempSt.length() > 31){
                    boolean isLost = (tempSt.charAt(16)+"").equals("1");
                    isOC = (tempSt.charAt(30)+"").equals("1");
                }else {
                    isOC = true;
                }
                String instance = ""+addr;
                ChannelData data1 = channelDatas.get(instance);
                // A record whose address is not cached is skipped, but flags a configuration
                // request after the post.
                if (data1 == null){
                    isNewData = true;
                }

                if (data1 != null){
                    String strV = voltage+"";
                    String strT = temp+"";
                    String strW = power+"";
                    String strA = "0";
                    // Current is rounded to two decimals and rendered; zero or negative values
                    // show "0".
                    if (curt > 0){
                        curt = floatDot(curt, "0.00");
                        strA = curt+"";
                    }
                    // ".00" is dropped and a two-digit fraction ending in 0 is cut to one digit,
                    // e.g. "3.50" becomes "3.5".
                    strA = strA.replace(".00", "");
                    String[] tempA = strA.split("\\.");
                    if (tempA.length == 2){
                        String last = tempA[tempA.length - 1];
                        String stemp = last.charAt(last.length() - 1)+"";
                        if (last.length()==2 && stemp.equals("0")){
                            strA = tempA[0]+"."+last.charAt(0);
                        }
                    }
                    String strNa = "0";
                    if (neutral > 0){
                        neutral = floatDot(neutral, "0.00");
                        strNa = neutral+"";
                    }
                    strNa = strNa.replace(".00", "");
                    String[] tempNa = strNa.split("\\.");
                    if (tempNa.length == 2){
                        String last = tempNa[tempNa.length - 1];
                        String stemp = last.charAt(last.length() - 1)+"";
                        if (last.length()==2 && stemp.equals("0")){
                            strNa = tempNa[0]+"."+last.charAt(0);
                        }
                    }
                    String strE = "0";
                    if (electric > 0){
                        strE = floatDot(electric, "0.0")+"";
                    }
                    // Removes ".0" from the one-decimal text, e.g. "12.0" becomes "12".
                    strE = strE.replace(".0", "");
                    String strD = "0";
                    if (degree > 0){
                        strD = floatDot(degree, "0.000")+"";
                    }
                    String strPF = "0";
                    float pfF = 0;
                    // The power factor is power over the rounded current times voltage, e.g. 1000
                    // / (5.0 × 220) gives 0.909; it stays "0" when either input is not positive.
                    if (curt > 0 && voltage > 0){
                        pfF = power / (curt * voltage);
                    }
                    if (pfF > 0){
                        strPF = floatDot(pfF, "0.000")+"";
                    }
                    // Single-phase types write both the a and the g fields; per-phase types
                    // 0x85/0x95/0xE5, 0x86/0x96/0xE6 and 0x87/0x97/0xE7 fill the a, b and c fields
                    // of one address entry. Types 0x84, 0x94 and 0xE4 also set nA. An unlisted
                    // type skips the oc and alarm update.
                    if (type == 0x80){
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                    }else if (type == 0x84){
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setnA(strNa);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                    }else if (type == 0x85){
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaW(strW);
                        data1.setaPF(strPF);
                    }else if (type == 0x86){
                        data1.setbV(strV);
                        data1.setbA(strA);
                        data1.setbT(strT);
                        data1.setbW(strW);
                        data1.setbPF(strPF);
                    }else if (type == 0x87){
                        data1.setcV(strV);
                        data1.setcA(strA);
                        data1.setcT(strT);
                        data1.setcW(strW);
                        data1.setcPF(strPF);
                    }else if (type == 0x94){//大版 单相
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setnA(strNa);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                    }else if (type == 0x95){//大版 三相回路
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaW(strW);
                        data1.setaPF(strPF);
                    }else if (type == 0x96){//大版 三相回路
                        data1.setbV(strV);
                        data1.setbA(strA);
                        data1.setbT(strT);
                        data1.setbW(strW);
                        data1.setbPF(strPF);
                    }else if (type == 0x97){//大版 三相回路
                        data1.setcV(strV);
                        data1.setcA(strA);
                        data1.setcT(strT);
                        data1.setcW(strW);
                        data1.setcPF(strPF);
                    }else if (type == 0xe0){//小版 一相
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                        isOC = true;
                    }else if (type == 0xe4){//小版 一相
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setnA(strNa);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                        isOC = true;
                    }else if (type == 0xe5){//小版 三相回路
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaW(strW);
                        data1.setaPF(strPF);
                        isOC = true;
                    }else if (type == 0xe6){//小版 三相回路
                        data1.setbV(strV);
                        data1.setbA(strA);
                        data1.setbT(strT);
                        data1.setbW(strW);
                        data1.setbPF(strPF);
                        isOC = true;
                    }else if (type == 0xe7){//小版 三相回路
                        data1.setcV(strV);
                        data1.setcA(strA);
                        data1.setcT(strT);
                        data1.setcW(strW);
                        data1.setcPF(strPF);
                        isOC = true;
                    }else {
                        continue;
                    }
                    // The alarm field keeps the raw state as decimal text.
                    data1.setOc(isOC == true);
                    data1.setAlarm(state+"");
                }
            }
        }
        // The snapshot covers every cached channel, not only those in this reply; its list and map
        // hold the cache's own ChannelData objects.
        RealTimeData realTime = new RealTimeData();
        realTime.setTime(time);
        try {
            HashMap<String, ChannelData> mapChannelData = new HashMap<>();
            List<ChannelData> listChannelData = new ArrayList<>();
            List<String> listTotalChannelData = new ArrayList<>();
            Iterator<String> iterator = channelDatas.keySet().iterator();
            while (iterator.hasNext()){
                try {
                    String key = iterator.next();
                    ChannelData channelData = channelDatas.get(key);
                    String id = channelData.getInfoId();
                    int totalId = channelData.getTotalChannelId();
                    String name = channelData.getName();
                    String model = channelData.getModel();
                    listChannelData.add(channelData);
                    mapChannelData.put(""+channelData.getAddr(), channelData);
                    // Channels marked -1 by the configuration parser add their titles to the
                    // total-channel list.
                    if (channelData.getTotalChannelId() == -1){
                        listTotalChannelData.add(channelData.getTitle());
                    }
                }catch (Exception er){
                }
            }
            realTime.setDatas(listChannelData);
            realTime.setTotalDatas(listTotalChannelData);
            realTime.setTotalChannel(mapChannelData);
        }catch (Exception er){
        }
        // Orders channels by numeric infoId ascending; the comparator returns -1 only when both
        // ids are numeric and the first is smaller.
        if (realTime.getDatas().size() > 1)
            Collections.sort(realTime.getDatas(), new Comparator() {
                public int compare(Object o1, Object o2) {
                    ChannelData p1 = (ChannelData) o1;
                    ChannelData p2 = (ChannelData) o2;
                    String id1 = p1.getInfoId();
                    String id2 = p2.getInfoId();
                    if (id1 != null && id2 != null && Tooles.isNumber(id1) && Tooles.isNumber(id2)) {
                        if (Integer.parseInt(id1) < Integer.parseInt(id2)) {
                            return -1;
                        }
                    }
                    return 1;
                }
            });
        LiveDataBus.get().with("realChannel").postValue(realTime);
        // The request is sent after posting, so the channels already known are shown while the
        // configuration is fetched.
        if (isNewData)
            sendSwitchConfig();

    }
    //解析实时数据
    private void analyticalNewRealTimeData(byte[] data){
        // Same flow as analyticalRealTimeData for the 0xAD format, with 32-byte records and wider
        // fields, e.g. a 100-byte payload holds (100 - 4) / 32 = 3 records.
        int recMaxLen = 32;
        int i = 0;

        int offset = 4;
        int tempTime = UDPTooles.bytesToInt(data, 0);
        int len_st_date = (""+tempTime).length();
        if (len_st_date == 13){
            tempTime = tempTime / 1000;
        }
        String time = timeStampDate(tempTime+"", "yyyy-MM-dd HH:mm:ss");
        int len = (data.length - offset) / recMaxLen;
        boolean isNewData = false;
        for (; i < len; i++){
            if (offset + (i + 1) * recMaxLen <= data.length){
                int addr = data[offset + i * recMaxLen] & 0x00ff;
                int type = data[offset + i * recMaxLen + 1] & 0x00ff;
                // Record layout: byte 0 address, 1 type, 2-3 voltage, 4-5 electric in tenths, 6-9
                // power, 10-11 temperature in tenths, 12-15 curt and 16-19 neutral in hundredths,
                // 20-23 state, 24-31 degree read with bytesToLong in thousandths.
                int voltage = UDPTooles.bytesToShort(data, offset + i * recMaxLen + 2);
                float electric = UDPTooles.bytesToShort(data, offset + i * recMaxLen + 4) * 0.1f;
                int power = UDPTooles.bytesToInt(data, offset + i * recMaxLen + 6);
                float temp = UDPTooles.bytesToShort1(data, offset + i * recMaxLen + 10) * 0.1f;
                float curt = UDPTooles.bytesToInt(data, offset + i * recMaxLen + 12) * 0.01f;
                float neutral = UDPTooles.bytesToInt(data, offset + i * recMaxLen + 16) * 0.01f;
                int state = UDPTooles.bytesToInt(data, offset + i * recMaxLen + 20);
                float degree = UDPTooles.bytesToLong(data, offset + i * recMaxLen + 24) * 0.001f;

                boolean isOC = true;
                String tempSt = getBinaryByDecimal(state,32);
                if (tempSt != null && tempSt.length() > 31){
                    boolean isLost = (tempSt.charAt(16)+"").equals("1");
                    isOC = (tempSt.charAt(30)+"").equals("1");
                }else {
                    isOC = true;
                }
                String instance = ""+addr;
                ChannelData data1 = channelDatas.get(instance);
                if (data1 == null){
                    isNewData = true;
                }

                if (data1 != null){
                    String strV = voltage+"";
                    String strT = temp+"";
                    String strW = power+"";
                    String strA = "0";
                    if (curt > 0){
                        curt = floatDot(curt, "0.00");
                        strA = curt+"";
                    }
                    strA = strA.replace(".00", "");
                    String[] tempA = strA.split("\\.");
                    if (tempA.length == 2){
                        String last = tempA[tempA.length - 1];
                        String stemp = last.charAt(last.length() - 1)+"";
                        if (last.length()==2 && stemp.equals("0")){
                            strA = tempA[0]+"."+last.charAt(0);
                        }
                    }
                    String strNa = "0";
                    if (neutral > 0){
                        neutral = floatDot(neutral, "0.00");
                        strNa = neutral+"";
                    }
                    strNa = strNa.replace(".00", "");
                    String[] tempNa = strNa.split("\\.");
                    if (tempNa.length == 2){
                        String last = tempNa[tempNa.length - 1];
                        String stemp = last.charAt(last.length() - 1)+"";
                        if (last.length()==2 && stemp.equals("0")){
                            strNa = tempNa[0]+"."+last.charAt(0);
                        }
                    }
                    String strE = "0";
                    if (electric > 0){
                        strE = floatDot(electric, "0.0")+"";
                    }
                    strE = strE.replace(".0", "");
                    String strD = "0";
                    if (degree > 0){
                        strD = floatDot(degree, "0.000")+"";
                    }
                    String strPF = "0";
                    float pfF = 0;
                    if (curt > 0 && voltage > 0){
                        pfF = power / (curt * voltage);
                    }
                    if (pfF > 0){
                        strPF = floatDot(pfF, "0.000")+"";
                    }
                    // Same mapping as the 22-byte parser, except that no type here sets nA.
                    if (type == 0x80){
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                    }else if (type == 0x84){
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                    }else if (type == 0x85){
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaW(strW);
                        data1.setaPF(strPF);
                    }else if (type == 0x86){
                        data1.setbV(strV);
                        data1.setbA(strA);
                        data1.setbT(strT);
                        data1.setbW(strW);
                        data1.setbPF(strPF);
                    }else if (type == 0x87){
                        data1.setcV(strV);
                        data1.setcA(strA);
                        data1.setcT(strT);
                        data1.setcW(strW);
                        data1.setcPF(strPF);
                    }else if (type == 0x94){//大版 单相
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                    }else if (type == 0x95){//大版 三相回路
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaW(strW);
                        data1.setaPF(strPF);
                    }else if (type == 0x96){//大版 三相回路
                        data1.setbV(strV);
                        data1.setbA(strA);
                        data1.setbT(strT);
                        data1.setbW(strW);
                        data1.setbPF(strPF);
                    }else if (type == 0x97){//大版 三相回路
                        data1.setcV(strV);
                        data1.setcA(strA);
                        data1.setcT(strT);
                        data1.setcW(strW);
                        data1.setcPF(strPF);
                    }else if (type == 0xe0){//小版 一相
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                        isOC = true;
                    }else if (type == 0xe4){//小版 一相
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaLd(strE);
                        data1.setaW(strW);
                        data1.setPower(strD);
                        data1.setaPF(strPF);
                        data1.setgV(strV);
                        data1.setgA(strA);
                        data1.setgT(strT);
                        data1.setgLd(strE);
                        data1.setgW(strW);
                        data1.setgPF(strPF);
                        isOC = true;
                    }else if (type == 0xe5){//小版 三相回路
                        data1.setaV(strV);
                        data1.setaA(strA);
                        data1.setaT(strT);
                        data1.setaW(strW);
                        data1.setaPF(strPF);
                        isOC = true;
                    }else if (type == 0xe6){//小版 三相回路
                        data1.setbV(strV);
                        data1.setbA(strA);
                        data1.setbT(strT);
                        data1.setbW(strW);
                        data1.setbPF(strPF);
                        isOC = true;
                    }else if (type == 0xe7){//小版 三相回路
                        data1.setcV(strV);
                        data1.setcA(strA);
                        data1.setcT(strT);
                        data1.setcW(strW);
                        data1.setcPF(strPF);
                        isOC = true;
                    }else {
                        continue;
                    }
                    data1.setOc(isOC == true);
                    data1.setAlarm(state+"");
                }
            }
        }
        RealTimeData realTime = new RealTimeData();
        realTime.setTime(time);
        try {
            HashMap<String, ChannelData> mapChannelData = new HashMap<>();
            List<ChannelData> listChannelData = new ArrayList<>();
            List<String> listTotalChannelData = new ArrayList<>();
            Iterator<String> iterator = channelDatas.keySet().iterator();
            while (iterator.hasNext()){
                try {
                    String key = iterator.next();
                    ChannelData channelData = channelDatas.get(key);
                    String id = channelData.getInfoId();
                    int totalId = channelData.getTotalChannelId();
                    String name = channelData.getName();
                    String model = channelData.getModel();
                    listChannelData.add(channelData);
                    mapChannelData.put(""+channelData.getAddr(), channelData);
                    if (channelData.getTotalChannelId() == -1){
                        listTotalChannelData.add(channelData.getTitle());
                    }
                }catch (Exception er){
                }
            }
            realTime.setDatas(listChannelData);
            realTime.setTotalDatas(listTotalChannelData);
            realTime.setTotalChannel(mapChannelData);
        }catch (Exception er){
        }
        if (realTime.getDatas().size() > 1)
            Collections.sort(realTime.getDatas(), new Comparator() {
                public int compare(Object o1, Object o2) {
                    ChannelData p1 = (ChannelData) o1;
                    ChannelData p2 = (ChannelData) o2;
                    String id1 = p1.getInfoId();
                    String id2 = p2.getInfoId();
                    if (id1 != null && id2 != null && Tooles.isNumber(id1) && Tooles.isNumber(id2)) {
                        if (Integer.parseInt(id1) < Integer.parseInt(id2)) {
                            return -1;
                        }
                    }
                    return 1;
                }
            });
        LiveDataBus.get().with("realChannel").postValue(realTime);
        if (isNewData)
            sendSwitchConfig();

    }

    /**
     * Returns bitCount characters of 0 and 1 ordered from bit 0 upward, the reverse of usual
     * notation, e.g. (5, 4) gives "1010" and (6, 4) gives "0110"; callers index it by bit number.
     */
    private String getBinaryByDecimal(int decimal, int bitCount) {
        StringBuffer sb = new StringBuffer();
        for (int x = 0; x < bitCount; x++) {
            int a = (decimal >> x) & 1;
            sb.append(a);
        }
        return sb.append("").toString();
    }

    /**
     * Formats a seconds timestamp by appending "000" to get milliseconds, e.g. "1" becomes 1000
     * ms. Empty, null or "null" input yields "", and a missing pattern falls back to date and
     * time. SimpleDateFormat here uses the default locale and time zone.
     */
    private String timeStampDate(String timestamp, String pattern) {
        if (timestamp==null || timestamp.isEmpty() || timestamp.equals("null")){
            return "";
        }
        if (pattern == null || pattern.isEmpty()){
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(Long.valueOf(timestamp + "000")));
    }

    /**
     * Rounds through DecimalFormat text with US symbols, so the separator is '.' and
     * Float.parseFloat can read it back, e.g. 12.5f with "0.00" returns 12.5. DecimalFormat rounds
     * half-even by default.
     */
    private float floatDot(float data, String format){
        DecimalFormat decimalFormat=new DecimalFormat(format, new DecimalFormatSymbols(Locale.US));
        return Float.parseFloat(decimalFormat.format(data));
    }
}
