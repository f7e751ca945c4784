/*
 * Reply carrying one IllegalCorrectRecordDetail in its data field.
 */
package cn.galberex.response;

import cn.galberex.entity.IllegalCorrectRecordDetail;

public class IllegalCorrectRecordDetailResponse extends BaseResponse {
    public IllegalCorrectRecordDetail data;
}
