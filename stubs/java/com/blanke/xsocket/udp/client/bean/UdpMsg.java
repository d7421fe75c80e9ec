// Stand-in for XSocket's UdpMsg: a datagram's bytes with its target (sent) or sender (received).
package com.blanke.xsocket.udp.client.bean;

import com.blanke.xsocket.tcp.client.bean.TargetInfo;
import com.blanke.xsocket.tcp.client.bean.TcpMsg;

public class UdpMsg {

    private final byte[] data;
    private final TargetInfo target;

    /** The type (send or receive) is not kept. */
    public UdpMsg(byte[] data, TargetInfo target, TcpMsg.MsgType type) {
        this.data = data;
        this.target = target;
    }

    public byte[] getSourceDataBytes() {
        return data;
    }

    public TargetInfo getTarget() {
        return target;
    }
}
