/*
 * Reply whose content field holds a list of EventList items.
 */
package cn.galberex.response;

import cn.galberex.entity.EventList;

import java.util.List;

public class EventListResponse extends BaseResponse{
    public List<EventList> content;
}
