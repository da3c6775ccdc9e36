/*
 * Registers AddVehicleActivity with Dagger 1's linker so the activity can be built and its fields
 * filled. attach must run first: it asks the linker for the MyGarageServiceManager binding and for
 * BaseActivity's members binding, and both fields stay null until it does. getDependencies reports
 * those two bindings back to the linker. get builds a new activity and passes it to injectMembers,
 * which sets the activity's own field before the BaseActivity fields.
 */
package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A Guice style provider for class {@link au.em.mygarage.activities.AddVehicleActivity} for use with
 * Dagger Dependency Injection.
 */
public final class AddVehicleActivity$$InjectAdapter extends Binding<AddVehicleActivity>
    implements Provider<AddVehicleActivity>, MembersInjector<AddVehicleActivity> {

  private Binding<MyGarageServiceManager> mMyGarageServiceManager;

  private Binding<BaseActivity> supertype;

  public AddVehicleActivity$$InjectAdapter() {
    // The two keys let the activity be looked up either as a provided instance or for member
    // injection alone, and false keeps it out of singleton scope.
    super("au.em.mygarage.activities.AddVehicleActivity", "members/au.em.mygarage.activities.AddVehicleActivity", false, AddVehicleActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", AddVehicleActivity.class, getClass().getClassLoader());

    // The members/ key asks only for injection into BaseActivity's fields, not for a way to
    // construct one.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", AddVehicleActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectFieldsBindings) {
    injectFieldsBindings.add(mMyGarageServiceManager);

    injectFieldsBindings.add(supertype);
  }

  @Override
  public AddVehicleActivity get() {
    AddVehicleActivity result = new AddVehicleActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AddVehicleActivity object) {
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();

    supertype.injectMembers(object);
  }

}
