/*
 * BaseResponse subtype carrying a list of CrowedRoadCross entries.
 */
package cn.galberex.entity;

import cn.galberex.response.BaseResponse;

import java.util.List;

public class FutureRoadCrossResponse extends BaseResponse{
	
	public List<CrowedRoadCross> content;

}
