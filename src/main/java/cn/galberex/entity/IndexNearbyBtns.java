/*
 * Nearby button with a name, image source and keywords.
 */
package cn.galberex.entity;

public class IndexNearbyBtns {
	
	public String btnName;
	public String src;
	public String keyWords;

}
