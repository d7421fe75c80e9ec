// Stand-in for EasyHttp's IRequestApi: a request object; its fields are the form fields, getApi() the path on the server.
package com.hjq.http.config;

public interface IRequestApi {

    String getApi();
}
