/*
 * Both counts are Strings, so numeric use requires parsing them first.
 */
package au.em.mygarage.services.models;

public class UnreadMsgCount {
    public String messages_count;
    public String quotations_count;

}
