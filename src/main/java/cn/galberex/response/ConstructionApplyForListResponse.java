/*
 * Reply whose data field lists ConstructionApplyForList entries as an ArrayList.
 */
package cn.galberex.response;

import cn.galberex.entity.ConstructionApplyForList;

import java.util.ArrayList;

public class ConstructionApplyForListResponse extends BaseResponse {
    public ArrayList<ConstructionApplyForList> data;
}
