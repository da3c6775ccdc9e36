/*
 * Does not extend RequestHeader, so api_key starts null and the caller must set it.
 */
package au.em.mygarage.services.requests;

public class DeleteStoreRequest {
    public String store_id, api_key, token;
}
