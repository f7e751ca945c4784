/*
 * Holds num as a string and gasd as a boolean, unlike Content's string gasd.
 */
package cn.galberex.entity;

public class GetCityGas {

	public String num;
	public boolean gasd;
}
