/*
 * Listens for XML device announcements on UDP port Config.Device_Port and records each device
 * found. The constructor binds the socket and creates the Wi-Fi multicast lock. run loops on a
 * blocking receive, repairs two malformations in the text and reads login id, IP and port by
 * XPath. It then stores an EleBoxData in the shared StaticDatas.deviceDatas map, keyed by the
 * upper-cased id, and posts "ok" on the "newEleBoxData" LiveDataBus channel. kill clears the loop
 * flag and closes the socket to end the loop.
 */
package com.zalnovex.common;

import android.net.wifi.WifiManager;

import com.zalnovex.model.EleBoxData;
import com.zalnovex.toole.LiveDataBus;

import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;

@SuppressWarnings("unused")
public class DeviceDiscoveryHttp extends Thread {

    private DatagramSocket socket;
    /**
     * Static, so all instances share one lock and each constructor call replaces it.
     */
    private static WifiManager.MulticastLock lock;
    private boolean ThreadRun = true;


    public DeviceDiscoveryHttp(WifiManager wifi) {

        try {

            lock = wifi.createMulticastLock("localWifi");

            if (socket == null) {

                socket = new DatagramSocket(null);
                // Set before bind because the option only takes effect on an unbound socket.
                socket.setReuseAddress(true);
                socket.bind(new InetSocketAddress(Config.Device_Port));
                socket.setReceiveBufferSize(10 * 1024);

            }

        } catch (Exception e) {
        }

    }

    /**
     * Closing the socket makes a blocked receive throw; the catch in run then sees the cleared
     * flag and breaks out.
     */
    public void kill() {

        this.ThreadRun = false;

        try {
            interrupt();
        } catch (Exception e) {
            stop();
        }

        if (this.socket != null) {
            this.socket.close();
            this.socket = null;
        }

    }


    public void run() {

        String line = "";
        byte[] receiveByte = new byte[10 * 1024];
        DatagramPacket receivePacket = new DatagramPacket(receiveByte, 10 * 1024);//建立接收数据包
        XPath xPath = XPathFactory.newInstance().newXPath();

        while (this.ThreadRun) {
            boolean lockst = false;

            try {

                if (this.socket != null) {

                    try {

                        lock.acquire();
                        lockst = true;

                        socket.receive(receivePacket); //接收数据包
                        line = new String(receivePacket.getData(), 0, receivePacket.getLength());
                        // receive shrinks the packet length to the bytes it got; without this
                        // reset each later datagram would be cut to the shortest length seen so
                        // far.
                        receivePacket.setLength(10 * 1024);

                        if (line.length() > 0 && line.indexOf("xml") != -1) {

                            // If the text has "<Dis" but no "<DistributBox>", every "<Dis" is
                            // removed. An <RTD> without a closing tag gets "</RTD>" appended, so
                            // "<RTD><SERVERINFO>…</SERVERINFO>" parses as a complete document.
                            if (line.indexOf("<DistributBox>") == -1 && line.indexOf("<Dis") != -1)
                                line = line.replace("<Dis", "");
                            if (line.indexOf("<RTD>") != -1 && line.indexOf("</RTD>") == -1)
                                line += "</RTD>";

                            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                            //禁止解析外部实体
                            try {
                                // If the parser rejects either feature, the exception is ignored
                                // and parsing goes on with that feature at its default.
                                factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                            } catch (ParserConfigurationException ignored) {
                            }
                            DocumentBuilder builder = factory.newDocumentBuilder();
                            Document document = builder.parse(new ByteArrayInputStream(line.getBytes()));

                            // With XPathConstants.STRING a missing node yields an empty string
                            // rather than null.
                            String macStr = (String) xPath.evaluate("/RTD/SERVERINFO/LOGINID", document, XPathConstants.STRING);
                            String ipStr = (String) xPath.evaluate("/RTD/SERVERINFO/IP", document, XPathConstants.STRING);
                            String portStr = (String) xPath.evaluate("/RTD/SERVERINFO/PORT", document, XPathConstants.STRING);

                            if (ipStr != null && ipStr.equals("0.0.0.0")) ipStr = null;
                            String mac = "";
                            if (macStr != null)
                                mac = macStr.toUpperCase();

                            if (ipStr != null && macStr != null) {

                                EleBoxData data = new EleBoxData();
                                data.setIp(ipStr);
                                data.setMac(mac);
                                data.setPort(portStr);
                                data.setConnect("HTTP");

                                // Created on first use; a repeat announcement for the same id
                                // replaces the earlier entry, whichever listener stored it.
                                if (StaticDatas.deviceDatas == null)
                                    StaticDatas.deviceDatas = new HashMap<>();
                                StaticDatas.deviceDatas.put(mac, data);
                                LiveDataBus.get().with("newEleBoxData").postValue("ok");

                            }
                        }

                    } catch (Exception e) {
                        //出错时重建socket
                        if (!this.ThreadRun) break;
                        if (this.socket != null) {
                            // While running, any failure, including bad XML, rebuilds the socket with the same
                            // settings. If the rebind throws, the outer catch absorbs it and the
                            // loop tries again.
                            socket.close();
                        }
                        socket = new DatagramSocket(null);
                        socket.setReuseAddress(true);
                        socket.bind(new InetSocketAddress(Config.Device_Port));
                        socket.setReceiveBufferSize(10 * 1024);
                    }
                }


            } catch (Exception e) {
            } finally {

                try {
                    // Releases only a lock taken in this pass and still held; if acquire itself
                    // failed, lockst stays false.
                    if (lock != null && lockst && lock.isHeld()) {
                        lock.release();
                    }
                } catch (Exception LockE) {
                }

            }
        }
    }

}
