/*
 * Wraps one SupplierStoreListData in a public field; the constructor only stores the reference
 * given.
 */
package au.em.mygarage.services.events;

import au.em.mygarage.model.SupplierStoreListData;

public class AddStoreEvent {
    public SupplierStoreListData mSupplierStoreListData;
    public AddStoreEvent(SupplierStoreListData msgResult) {
        mSupplierStoreListData = msgResult;
    }
}
