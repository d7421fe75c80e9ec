/*
 * Constants for the server address and for the local UDP port that DeviceDiscoveryHttp listens on.
 */
package com.zalnovex.common;

public class Config {

    public static final String Server_URL = "https://api.service.example";
    public static final String Server_FileName = "";
    public static final String Server_Port = ":443";
    public static final int Device_Port = 9898;


}
