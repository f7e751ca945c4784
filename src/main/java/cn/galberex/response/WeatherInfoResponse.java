/*
 * Reply carrying one WeatherInfo in content, alongside the BaseResponse fields.
 */
package cn.galberex.response;

import cn.galberex.entity.WeatherInfo;

public class WeatherInfoResponse extends BaseResponse {
    public WeatherInfo content;
}
