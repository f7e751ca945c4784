/*
 * Reply whose data field holds a list of IllegalReviewRecord entries.
 */
package cn.galberex.response;

import cn.galberex.entity.IllegalReviewRecord;

import java.util.List;

public class IllegalReviewRecordListResponse extends BaseResponse {
    public List<IllegalReviewRecord> data;
}
