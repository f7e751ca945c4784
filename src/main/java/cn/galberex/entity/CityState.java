/*
 * Area name, crowding index and state, set together by the only constructor, so no no-argument
 * constructor exists.
 */
package cn.galberex.entity;

public class CityState {

	public CityState(String areaName, String areaCrowedIndex,
			String areaCrowedState) {
		this.areaName = areaName;
		this.areaCrowedIndex = areaCrowedIndex;
		this.areaCrowedState = areaCrowedState;
	}
	
	public String areaName;
	public String areaCrowedIndex;
	public String areaCrowedState;
}
