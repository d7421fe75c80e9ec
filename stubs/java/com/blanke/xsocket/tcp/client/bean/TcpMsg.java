// Stand-in for XSocket's TcpMsg: here only its message direction type, which UDP messages use too.
package com.blanke.xsocket.tcp.client.bean;

public class TcpMsg {

    public enum MsgType { Send, Receive }
}
