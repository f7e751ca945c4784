/*
 * Carries only an eventId string, with no other fields or logic.
 */
package cn.galberex.entity;

public class RecordNewEvent {
    public String eventId;
}
