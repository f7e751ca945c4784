package cn.galberex.response;

import cn.galberex.entity.getParkingFindInfo;

import java.util.List;

/**
 * The parking-find service answers with an int state (0 ok, 4 session invalid, 5 time error),
 * so this reply does not extend BaseResponse.
 */
public class getParkingFindInfoResponse {
    public int state;
    /**
     * Read content only after checking that state is 0.
     */
    public List<getParkingFindInfo> content;
}
