/*
 * Reply carrying one IllegalReviewRecordDetail in its data field.
 */
package cn.galberex.response;

import cn.galberex.entity.IllegalReviewRecordDetail;

public class IllegalReviewRecordDetailResponse extends BaseResponse {
    public IllegalReviewRecordDetail data;
}
