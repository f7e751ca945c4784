/*
 * Reply carrying a single CheckAccountDetail in its data field.
 */
package cn.galberex.response;

import cn.galberex.entity.CheckAccountDetail;

public class CheckAccountDetailResponse extends BaseResponse {
    public CheckAccountDetail data;
}
