package au.em.mygarage.services.models;

import au.em.mygarage.model.SupplierStoreListData;

/**
 * A store in the search results: the same fields as a supplier's own store.
 */
public class Stores extends SupplierStoreListData {
}
