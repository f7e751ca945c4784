/*
 * Plain mutable holder for a latitude, a longitude and an address string.
 */
package cn.galberex.module.publics.entity;

public class LocationInfo {

    public double latitude;
    public double longitude;
    public String address;
}
