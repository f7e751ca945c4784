/*
 * Reply carrying one getDeportRestNum in content, alongside the BaseResponse fields.
 */
package cn.galberex.response;

import cn.galberex.entity.getDeportRestNum;

public class getDeportRestNumResponse extends BaseResponse {
    public getDeportRestNum content;
}
