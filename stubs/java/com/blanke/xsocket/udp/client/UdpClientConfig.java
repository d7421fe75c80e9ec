// Stand-in for XSocket's UdpClientConfig: the local port a UDP client binds and how long a receive may wait.
package com.blanke.xsocket.udp.client;

public class UdpClientConfig {

    private final int localPort;
    private final int receiveTimeout;

    private UdpClientConfig(int localPort, int receiveTimeout) {
        this.localPort = localPort;
        this.receiveTimeout = receiveTimeout;
    }

    public int getLocalPort() {
        return localPort;
    }

    /** Milliseconds; 0 waits without limit. */
    public int getReceiveTimeout() {
        return receiveTimeout;
    }

    public static class Builder {

        private int localPort;
        private int receiveTimeout;

        public Builder setLocalPort(int port) {
            localPort = port;
            return this;
        }

        public Builder setReceiveTimeout(int millis) {
            receiveTimeout = millis;
            return this;
        }

        public UdpClientConfig create() {
            return new UdpClientConfig(localPort, receiveTimeout);
        }
    }
}
