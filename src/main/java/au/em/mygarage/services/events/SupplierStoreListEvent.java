/*
 * Stores a SupplierStoreListResponse in static mBody, so each construction overwrites the value
 * every instance reads.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.services.responses.SupplierStoreListResponse;

public class SupplierStoreListEvent {
    public static SupplierStoreListResponse mBody;


    public SupplierStoreListEvent(SupplierStoreListResponse body){
        mBody = body;
    }

}
