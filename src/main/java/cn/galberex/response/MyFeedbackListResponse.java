/*
 * Reply listing feedback entries in data. Each entry, typed by a nested class, has ids, content,
 * string timestamps and a reply.
 */
package cn.galberex.response;

import java.util.List;

public class MyFeedbackListResponse extends BaseResponse {
    public List<MyFeedback> data;

    public class MyFeedback {
        public String id;
        public String accountId;
        public String content;
        public String createTime;
        public String lastModifyTime;
        public String reply;
    }
}
