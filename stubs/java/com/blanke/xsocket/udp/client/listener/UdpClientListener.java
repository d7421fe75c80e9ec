// Stand-in for XSocket's UdpClientListener: told on the main thread about a UDP client's start, stop, sends, receipts and errors.
package com.blanke.xsocket.udp.client.listener;

import com.blanke.xsocket.udp.client.XUdp;
import com.blanke.xsocket.udp.client.bean.UdpMsg;

public interface UdpClientListener {

    void onStarted(XUdp client);

    void onStoped(XUdp client);

    void onSended(XUdp client, UdpMsg msg);

    void onReceive(XUdp client, UdpMsg msg);

    void onError(XUdp client, String message, Exception e);
}
