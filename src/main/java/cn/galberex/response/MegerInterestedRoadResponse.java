/*
 * Reply whose content is a single plain string rather than an object.
 */
package cn.galberex.response;

public class MegerInterestedRoadResponse extends BaseResponse{
    public String content;
}
