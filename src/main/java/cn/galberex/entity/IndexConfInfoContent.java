/*
 * Groups index configuration: button, photo, bottom and nearby lists, weather, service usability
 * and limit info.
 */
package cn.galberex.entity;

import java.util.List;

public class IndexConfInfoContent {

	public List<IndexbtnsInfo> indexBtns;
	public List<IndexPhoto> indexPhotos;
	public List<IndexPhoto> indexPhotosY;
	public WeatherInfo weatherInfo;
	public List<BottomBtn> bottomBtn;
	public List<IndexNearbyBtns> indexNearbyBtns;
	public List<ServiceUseable> serviceUseable;
	public LimitInfoContent limitInfo;
}
