// Stand-in for iFlytek MSC's InitListener: told (with ErrorCode.SUCCESS) when an engine is ready.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
