/*
 * Supplies RequestConfirmationCustomer to a Dagger 1 object graph. attach asks the linker for the
 * service-manager binding and for BaseActivity's members binding, and getDependencies reports
 * both. injectMembers sets mMyGarageServiceManager and then delegates to the BaseActivity binding,
 * while get builds a new instance and injects it. attach must have run before get or
 * injectMembers, or the binding fields are still null.
 */
package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class RequestConfirmationCustomer$$InjectAdapter extends Binding<RequestConfirmationCustomer> implements Provider<RequestConfirmationCustomer>, MembersInjector<RequestConfirmationCustomer> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;

  private Binding<BaseActivity> supertype;

  public RequestConfirmationCustomer$$InjectAdapter() {
    // The first key lets the class be provided, the "members/" key lets an existing instance such
    // as a system-created activity be injected, and false marks it as not a singleton.
    super("au.em.mygarage.activities.RequestConfirmationCustomer", "members/au.em.mygarage.activities.RequestConfirmationCustomer", false, RequestConfirmationCustomer.class);
  }

  @Override
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", RequestConfirmationCustomer.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", RequestConfirmationCustomer.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyGarageServiceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RequestConfirmationCustomer get() {
    RequestConfirmationCustomer result = new RequestConfirmationCustomer();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RequestConfirmationCustomer object) {
    // Each call takes a value from the service-manager binding; whether instances are shared
    // depends on how that binding is scoped.
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    // Superclass fields are injected after this class's own field.
    supertype.injectMembers(object);
  }
}
