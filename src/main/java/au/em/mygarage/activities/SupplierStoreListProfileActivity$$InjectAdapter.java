/*
 * Creates SupplierStoreListProfileActivity instances and fills their injected fields for the
 * Dagger object graph. attach asks the linker for the MyGarageServiceManager binding and the
 * BaseActivity members binding, and getDependencies reports both as members-injection
 * dependencies. injectMembers sets the activity's own field first and then lets the supertype
 * binding fill the fields inherited from BaseActivity. get builds a fresh activity with the
 * no-argument constructor and injects it. attach must run before get or injectMembers, because
 * both binding fields start out null.
 */
package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SupplierStoreListProfileActivity$$InjectAdapter extends Binding<SupplierStoreListProfileActivity> implements Provider<SupplierStoreListProfileActivity>, MembersInjector<SupplierStoreListProfileActivity> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseActivity> supertype;

  public SupplierStoreListProfileActivity$$InjectAdapter() {
    // The first key provides instances and the "members/" key injects existing ones; false marks
    // the binding as not a singleton.
    super("au.em.mygarage.activities.SupplierStoreListProfileActivity", "members/au.em.mygarage.activities.SupplierStoreListProfileActivity", false, SupplierStoreListProfileActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", SupplierStoreListProfileActivity.class, getClass().getClassLoader());
    // The "members/" prefix asks only for field injection of the BaseActivity part, not for
    // construction of a BaseActivity.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", SupplierStoreListProfileActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyGarageServiceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SupplierStoreListProfileActivity get() {
    SupplierStoreListProfileActivity result = new SupplierStoreListProfileActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SupplierStoreListProfileActivity object) {
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    // Runs after the own field is set, so the fields declared in BaseActivity are filled by that
    // class's own binding.
    supertype.injectMembers(object);
  }
}
