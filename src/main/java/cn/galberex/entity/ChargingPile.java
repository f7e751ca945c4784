/*
 * Charging station record with a fee list, display strings, a distance and the map Marker drawn
 * for it.
 */
package cn.galberex.entity;

import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

public class ChargingPile {

	public String id;
	public String remark;
	public Double x;
	public Double y;
	public String stationName = "充电站";
	public String busineHours;
	public String electricityFee = "--元/小时";
	public String serviceFee;
	public String parkFee;
	public int bigParkNums;
	public int smallParkNums;
	public String address;
	public ArrayList<ChargingPilePrice> feeList;
	public int parkNums;
	
	/********自定义数据********/
	public String bigParkNumsStr = "0";
	public String smallParkNumsStr = "0";
	/**
	 * Distance is kept both as a number and as distanceStr text, which defaults to zero metres.
	 */
	public Double distance;
	public String distanceStr = "0米";
	
	public Marker marker;
	
}
