package com.velvolio.pay.util;

/**
 *  定义baseUrl  ,描述：用于与服务器交互的基url
 */

public class ApiConfig {
    /**
     * baseUrl  服务器地址
     */

    public static  String  baseUrl = "http://pay-gateway.example/";
}
