/*
 * Declares no fields or methods, so an instance carries no data at all.
 */
package cn.galberex.entity;

public class changeParkingFindInfo {

}
