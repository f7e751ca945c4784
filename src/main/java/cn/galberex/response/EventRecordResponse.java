/*
 * Reply whose content field holds a list of EventRecord items.
 */
package cn.galberex.response;

import cn.galberex.entity.EventRecord;

import java.util.List;

public class EventRecordResponse extends BaseResponse {
    public List<EventRecord> content;
}
