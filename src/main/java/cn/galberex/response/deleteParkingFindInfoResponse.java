package cn.galberex.response;

import cn.galberex.entity.deleteParkingFindInfo;

/**
 * Int state like getParkingFindInfoResponse (0 ok, 4 session invalid, 5 time error).
 */
public class deleteParkingFindInfoResponse {
    /**
     * Check state before reading content; state is an int, not the String codes in Constants.
     */
    public int state;
    public deleteParkingFindInfo content;
}
