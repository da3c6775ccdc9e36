/*
 * Wires EditSupplierActivity into Dagger's object graph. attach asks the Linker for a
 * MyGarageServiceManager binding and for the members binding of BaseActivity, and getDependencies
 * reports both as members-injection dependencies. injectMembers fills the activity's service field
 * and then hands the object to the BaseActivity binding for its inherited fields, while get builds
 * a new activity and runs the same injection. attach must run before get or injectMembers, because
 * both read the bindings it stores.
 */
package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditSupplierActivity$$InjectAdapter extends Binding<EditSupplierActivity> implements Provider<EditSupplierActivity>, MembersInjector<EditSupplierActivity> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;

  private Binding<BaseActivity> supertype;

  public EditSupplierActivity$$InjectAdapter() {
    super("au.em.mygarage.activities.EditSupplierActivity", "members/au.em.mygarage.activities.EditSupplierActivity", false, EditSupplierActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", EditSupplierActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", EditSupplierActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyGarageServiceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public EditSupplierActivity get() {
    EditSupplierActivity result = new EditSupplierActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(EditSupplierActivity object) {
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    // BaseActivity's own injected fields are left to the supertype binding, after the service
    // field is set.
    supertype.injectMembers(object);
  }

}
