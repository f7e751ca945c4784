/*
 * Carries only an integer button code.
 */
package cn.galberex.entity;

public class BottomBtn {

	public int btnCode;
}
