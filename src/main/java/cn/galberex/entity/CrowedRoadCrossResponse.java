/*
 * BaseResponse subtype with a list of CrowedRoadCross entries and a data time.
 */
package cn.galberex.entity;

import cn.galberex.response.BaseResponse;

import java.util.List;

public class CrowedRoadCrossResponse extends BaseResponse {

	public List<CrowedRoadCross> content;
	public String dataTime;
}
