/*
 * Reply whose content is a list of MateRoadInfo entries.
 */
package cn.galberex.response;

import cn.galberex.entity.MateRoadInfo;

import java.util.List;

public class GetMateRoadInfoResponse extends BaseResponse{
    public List<MateRoadInfo> content;
}
