// Stand-in for EasyHttp's ApiException (com.zhouyou.http.exception.ApiException): a failed request
// (network failure or an HTTP error status) handed to onError; the app reads getMessage().
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }
}
