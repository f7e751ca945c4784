/*
 * Code and name pair for one dictionary entry.
 */
package cn.galberex.entity;

public class DictionaryType {

	public String code;
	public String name;
}
