package cn.galberex.response;

import cn.galberex.entity.RecordNewEvent;

/**
 * Reply carrying one RecordNewEvent object as its content field.
 */
public class RecordNewEventResponse extends BaseResponse {
    public RecordNewEvent content;
}
