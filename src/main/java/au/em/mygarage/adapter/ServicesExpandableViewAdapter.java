package au.em.mygarage.adapter;

/**
 * Only the type of an unused field in RequestConfirmationCustomer; nothing creates one.
 */
public class ServicesExpandableViewAdapter {
}
