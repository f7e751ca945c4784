/*
 * Reply carrying a single GetCityGas object as its content.
 */
package cn.galberex.response;

import cn.galberex.entity.GetCityGas;

public class GetCityGasResponse extends BaseResponse {
    public GetCityGas content;
}
