/*
 * City-wide index name, value and state, all held as strings.
 */
package cn.galberex.entity;

public class CityIndex {
	public String cityIndexName;
	public String cityIndex;
	public String cityIndexState;
}
