/*
 * Wraps one int useable value, and nothing here checks what range it falls in.
 */
package cn.galberex.entity;

public class ServiceUseable {
    public int useable;
}
