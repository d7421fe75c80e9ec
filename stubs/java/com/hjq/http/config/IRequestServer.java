// Stand-in for EasyHttp's IRequestServer: gives the host (scheme, address, port) that request paths are appended to.
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();
}
