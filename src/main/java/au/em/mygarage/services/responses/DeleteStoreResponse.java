/*
 * Holds result, error and status, all three as plain strings.
 */
package au.em.mygarage.services.responses;

public class DeleteStoreResponse {
    public String result, error, status;
}
