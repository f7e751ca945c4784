// Stand-in for iFlytek MSC's ErrorCode: the success code InitListener reports.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
