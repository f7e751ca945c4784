/*
 * Carries a single int dealPoliceState value.
 */
package cn.galberex.entity;

public class DealPolice {

	public int dealPoliceState;
}
