/*
 * One fee entry: a cost string for a time frame.
 */
package cn.galberex.entity;

public class ChargingPilePrice {

	public String cost;
	public String timeFrame;
}
