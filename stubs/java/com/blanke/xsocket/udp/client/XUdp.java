// Stand-in for XSocket's XUdp: a UDP client on java.net. It binds the configured local port, receives on its
// own thread, sends on another, and calls its listeners back on the main thread.
package com.blanke.xsocket.udp.client;

import android.os.Handler;
import android.os.Looper;

import com.blanke.xsocket.tcp.client.bean.TargetInfo;
import com.blanke.xsocket.tcp.client.bean.TcpMsg;
import com.blanke.xsocket.udp.client.bean.UdpMsg;
import com.blanke.xsocket.udp.client.listener.UdpClientListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public class XUdp {

    private final List<UdpClientListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private UdpClientConfig config = new UdpClientConfig.Builder().create();
    private volatile DatagramSocket socket;

    /** A new client with its own socket. */
    public static XUdp getUdpClient() {
        return new XUdp();
    }

    public void addUdpClientListener(UdpClientListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeUdpClientListener(UdpClientListener l) {
        listeners.remove(l);
    }

    /** Takes effect at the next startUdpServer. */
    public void config(UdpClientConfig config) {
        this.config = config;
    }

    /** Binds the local port (broadcast allowed) and starts receiving; nothing happens while already started. */
    public synchronized void startUdpServer() {
        if (socket != null) return;
        try {
            DatagramSocket s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.setBroadcast(true);
            s.bind(new InetSocketAddress(config.getLocalPort()));
            s.setSoTimeout(config.getReceiveTimeout());
            socket = s;
            new Thread(() -> receive(s), "XUdp-" + config.getLocalPort()).start();
            post(l -> l.onStarted(this));
        } catch (IOException e) {
            post(l -> l.onError(this, e.getMessage(), e));
        }
    }

    public synchronized void stopUdpServer() {
        if (socket == null) return;
        socket.close();
        socket = null;
        post(l -> l.onStoped(this));
    }

    /** Sends the message's bytes to its target; the flag has no effect here. */
    public void sendMsg(UdpMsg msg, boolean flag) {
        final DatagramSocket s = socket;
        if (s == null) {
            post(l -> l.onError(this, "UDP client not started", null));
            return;
        }
        sender.execute(() -> {
            try {
                byte[] d = msg.getSourceDataBytes();
                TargetInfo t = msg.getTarget();
                s.send(new DatagramPacket(d, d.length, InetAddress.getByName(t.getIp()), t.getPort()));
                post(l -> l.onSended(this, msg));
            } catch (IOException e) {
                post(l -> l.onError(this, e.getMessage(), e));
            }
        });
    }

    /** Reports each datagram with its sender; a receive timeout is reported as an error and receiving goes on. */
    private void receive(DatagramSocket s) {
        byte[] buf = new byte[65536];
        while (!s.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                s.receive(p);
                UdpMsg msg = new UdpMsg(Arrays.copyOfRange(p.getData(), p.getOffset(), p.getOffset() + p.getLength()),
                        new TargetInfo(p.getAddress().getHostAddress(), p.getPort()), TcpMsg.MsgType.Receive);
                post(l -> l.onReceive(this, msg));
            } catch (SocketTimeoutException e) {
                post(l -> l.onError(this, "receive timeout", e));
            } catch (IOException e) {
                if (!s.isClosed()) post(l -> l.onError(this, e.getMessage(), e));
                return;
            }
        }
    }

    /** Calls the listeners registered now, later on the main thread. */
    private void post(Consumer<UdpClientListener> call) {
        final List<UdpClientListener> now = new ArrayList<>(listeners);
        main.post(() -> {
            for (UdpClientListener l : now) call.accept(l);
        });
    }
}
