/*
 * Reply with a dataTime string and a list of CrowedRoadInfo content.
 */
package cn.galberex.response;

import cn.galberex.entity.CrowedRoadInfo;

import java.util.List;

public class CrowedRoadInfoResponse extends BaseResponse{
    public String  dataTime;
    public List<CrowedRoadInfo> content;
}
