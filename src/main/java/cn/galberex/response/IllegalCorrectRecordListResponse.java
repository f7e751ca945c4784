/*
 * Reply whose data field holds a List of IllegalCorrectRecord entries.
 */
package cn.galberex.response;

import cn.galberex.entity.IllegalCorrectRecord;

import java.util.List;

public class IllegalCorrectRecordListResponse extends BaseResponse {
    public List<IllegalCorrectRecord> data;
}
