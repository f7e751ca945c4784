/*
 * Declares no fields or methods, so only the type itself tells it apart.
 */
package cn.galberex.entity;

public class deleteParkingFindInfo {

}
