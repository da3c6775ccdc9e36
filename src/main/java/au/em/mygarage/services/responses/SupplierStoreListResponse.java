/*
 * Wraps a SupplierStoreList object in its result field.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.model.SupplierStoreList;

public class SupplierStoreListResponse {
    public SupplierStoreList result;
}
