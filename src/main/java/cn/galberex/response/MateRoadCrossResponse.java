/*
 * Reply whose content is a list of CrowedRoadCross entries.
 */
package cn.galberex.response;

import cn.galberex.entity.CrowedRoadCross;

import java.util.List;

public class MateRoadCrossResponse extends BaseResponse{
    public List<CrowedRoadCross> content;
}
