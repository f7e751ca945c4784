/*
 * One vehicle-move request entry with its request time, address and int state.
 */
package cn.galberex.entity;

public class CarMoveList {
	
	public String rec_ID;
	public String hphm;
	public String req_Time;
	public String address;
	public int state;

}
