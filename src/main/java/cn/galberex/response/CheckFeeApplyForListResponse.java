/*
 * Reply whose data field holds a list of CheckFeeApplyForList entries.
 */
package cn.galberex.response;

import cn.galberex.entity.CheckFeeApplyForList;

import java.util.ArrayList;

public class CheckFeeApplyForListResponse extends BaseResponse{
    public ArrayList<CheckFeeApplyForList> data;
}
