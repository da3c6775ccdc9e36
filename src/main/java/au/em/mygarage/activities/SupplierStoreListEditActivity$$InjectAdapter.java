/*
 * Dagger binding that creates SupplierStoreListEditActivity and injects its members. attach looks
 * up the MyGarageServiceManager binding and the members binding of BaseActivity. get builds an
 * instance with the no-argument constructor and hands it to injectMembers, which sets the service
 * manager field and then lets the supertype binding fill the inherited members. attach must run
 * before get or injectMembers, because both read the bindings it stores.
 */
package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SupplierStoreListEditActivity$$InjectAdapter extends Binding<SupplierStoreListEditActivity> implements Provider<SupplierStoreListEditActivity>, MembersInjector<SupplierStoreListEditActivity> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseActivity> supertype;

  public SupplierStoreListEditActivity$$InjectAdapter() {
    // The first key is the provides key and the second the members key; false marks the binding as
    // not a singleton.
    super("au.em.mygarage.activities.SupplierStoreListEditActivity", "members/au.em.mygarage.activities.SupplierStoreListEditActivity", false, SupplierStoreListEditActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", SupplierStoreListEditActivity.class, getClass().getClassLoader());
    // The trailing false and true flags ask for BaseActivity's members-only binding without
    // requiring it to declare injections of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", SupplierStoreListEditActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are needed only to inject members; getBindings stays empty because get calls the plain
    // constructor.
    injectMembersBindings.add(mMyGarageServiceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SupplierStoreListEditActivity get() {
    SupplierStoreListEditActivity result = new SupplierStoreListEditActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SupplierStoreListEditActivity object) {
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    supertype.injectMembers(object);
  }

}
