/*
 * Wraps a DeleteStoreResponse in the public field reqvestbody, which the constructor sets to its
 * argument.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.responses.DeleteStoreResponse;

public class DeleteStoreResponseEvent {
    public DeleteStoreResponse reqvestbody;
    public DeleteStoreResponseEvent(DeleteStoreResponse reqvestbody) {
        this.reqvestbody = reqvestbody;
    }
}
