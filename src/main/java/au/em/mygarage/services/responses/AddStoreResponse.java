/*
 * Wraps SupplierStoreListData as its result and is marked Serializable.
 */
package au.em.mygarage.services.responses;

import au.em.mygarage.model.SupplierStoreListData;

import java.io.Serializable;

public class AddStoreResponse implements Serializable {
    public SupplierStoreListData result;
}
