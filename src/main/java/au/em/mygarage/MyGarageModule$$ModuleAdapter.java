/*
 * Registers MyGarageModule with Dagger's runtime graph by hand. The constructor hands the module
 * class and its tables to ModuleAdapter, and newModule supplies the instance that
 * ObjectGraph.create uses. INJECTS has to name the same screens as the module's injects
 * annotation, each as "members/" followed by its fully qualified class name. A screen left out of
 * INJECTS isn't registered as an injection target of the graph.
 */
package au.em.mygarage;

import dagger.internal.ModuleAdapter;

/**
 * The adapter that Dagger's annotation processor would generate for {@link MyGarageModule}:
 * written by hand, because processing is off so that the checked-in adapters stay as they are.
 */
public final class MyGarageModule$$ModuleAdapter extends ModuleAdapter<MyGarageModule> {
  /**
   * Keys of the members-injection entries. A screen added to MyGarageModule's injects must be
   * added here too, with its exact package, because the two lists are kept in step by hand.
   */
  private static final String[] INJECTS = {
      "members/au.em.mygarage.activities.AddQuoteActivity",
      "members/au.em.mygarage.activities.AddVehicleActivity",
      "members/au.em.mygarage.activities.CropImageActivity",
      "members/au.em.mygarage.activities.EditProfileActivity",
      "members/au.em.mygarage.activities.EditSupplierActivity",
      "members/au.em.mygarage.activities.ForgotPasswordActivity",
      "members/au.em.mygarage.activities.LoginActivity",
      "members/au.em.mygarage.activities.MessageActivity",
      "members/au.em.mygarage.activities.QuoteDetailActivity",
      "members/au.em.mygarage.activities.RegisterActivity",
      "members/au.em.mygarage.activities.ReplyActivity",
      "members/au.em.mygarage.activities.RequestConfirmationCustomer",
      "members/au.em.mygarage.activities.ResultsActivity",
      "members/au.em.mygarage.activities.SliderMenuCustomer",
      "members/au.em.mygarage.activities.SliderMenuSupplier",
      "members/au.em.mygarage.activities.StoreProfileActivity",
      "members/au.em.mygarage.activities.SupplierStoreListEditActivity",
      "members/au.em.mygarage.activities.SupplierStoreListProfileActivity",
      "members/au.em.mygarage.activities.ViewVehicleActivity",
      "members/au.em.mygarage.dialog.ChangeEmailDialogFragment",
      "members/au.em.mygarage.dialog.ChangePasswordDialogFragment",
      "members/au.em.mygarage.fragment.AboutUsFragment",
      "members/au.em.mygarage.fragment.EditMessagesFragment",
      "members/au.em.mygarage.fragment.MessagesFragment",
      "members/au.em.mygarage.fragment.NotificationsFragment",
      "members/au.em.mygarage.fragment.ReceivedQuotationsFragment",
      "members/au.em.mygarage.fragment.SearchFragment",
      "members/au.em.mygarage.fragment.SentQuotesFragment",
      "members/au.em.mygarage.fragment.SettingsFragment",
      "members/au.em.mygarage.fragment.StoreListFragment",
      "members/au.em.mygarage.fragment.SupplierProfileFragment",
      "members/au.em.mygarage.fragment.SupplierStoreListFragment",
      "members/au.em.mygarage.fragment.UserProfileFragment",
      "members/au.em.mygarage.fragment.VehicleListFragment",
  };
  /**
   * Empty: the module declares no static injections.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {};
  /**
   * Empty: the module includes no other modules.
   */
  private static final Class<?>[] INCLUDES = {};

  public MyGarageModule$$ModuleAdapter() {
    // The module overrides no other bindings (overrides false). It is complete, so every
    // dependency must resolve within this graph; MyGarageServiceManager does, through its own
    // @Inject constructor. It is not a library module.
    super(MyGarageModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public MyGarageModule newModule() {
    // A new, stateless module each call; the graph needs only one.
    return new MyGarageModule();
  }
}
