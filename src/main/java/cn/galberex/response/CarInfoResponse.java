/*
 * Reply whose content field holds a list of CarInfo records.
 */
package cn.galberex.response;

import cn.galberex.entity.CarInfo;

import java.util.List;

public class CarInfoResponse extends BaseResponse{
    public List<CarInfo> content;
}
