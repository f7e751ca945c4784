/*
 * Carries a single parkType string and has no other fields.
 */
package cn.galberex.entity;

public class ParkingFacilitiesMarkerObj {
    public String parkType;
}
