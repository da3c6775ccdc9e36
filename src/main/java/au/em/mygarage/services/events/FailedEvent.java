/*
 * Carries an int error code; the no-argument constructor leaves mErrorCode at 0.
 */
package au.em.mygarage.services.events;

public class FailedEvent {
    public int mErrorCode;

    public FailedEvent() {
    }

    public FailedEvent(int errorCode) {
        this.mErrorCode = errorCode;
    }
}
