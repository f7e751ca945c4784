/*
 * BaseResponse subtype whose content field carries a single CityIndex.
 */
package cn.galberex.entity;

import cn.galberex.response.BaseResponse;

public class CityIndexResponse extends BaseResponse {

	public CityIndex content;
}
