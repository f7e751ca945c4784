/*
 * Reply carrying a single DealPolice object as its content.
 */
package cn.galberex.response;

import cn.galberex.entity.DealPolice;

public class DealPoliceResponse extends BaseResponse {
    public DealPolice content;
}
