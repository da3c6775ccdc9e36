/*
 * Marker type with no fields; only its class carries any meaning.
 */
package au.em.mygarage.services.events;

public class DismissWaitingEvent {
    public DismissWaitingEvent() {
    }
}
