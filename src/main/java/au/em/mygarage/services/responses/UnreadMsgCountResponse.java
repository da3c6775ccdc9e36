/*
 * Wraps an UnreadMsgCount object in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.services.models.UnreadMsgCount;

public class UnreadMsgCountResponse {
    public UnreadMsgCount result;
}
