/*
 * Links ChangeEmailDialogFragment into the Dagger object graph. attach asks the Linker for a
 * MyGarageServiceManager binding and for the members binding of BaseDialogFragment, and
 * getDependencies reports both. get or injectMembers then fill a fragment from them. attach has to
 * run first, because get and injectMembers read the two Binding fields that only attach sets.
 */
package au.em.mygarage.dialog;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChangeEmailDialogFragment$$InjectAdapter extends Binding<ChangeEmailDialogFragment>
    implements Provider<ChangeEmailDialogFragment>, MembersInjector<ChangeEmailDialogFragment> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseDialogFragment> supertype;

  public ChangeEmailDialogFragment$$InjectAdapter() {
    // The provider key builds new fragments and the members key fills existing ones; the false
    // means the binding is not a singleton, so each get returns a fresh fragment.
    super("au.em.mygarage.dialog.ChangeEmailDialogFragment", "members/au.em.mygarage.dialog.ChangeEmailDialogFragment", false, ChangeEmailDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", ChangeEmailDialogFragment.class, getClass().getClassLoader());
    // The closing false, true request a members binding for the parent class that may have no
    // injections of its own and may come from a library.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/au.em.mygarage.dialog.BaseDialogFragment", ChangeEmailDialogFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyGarageServiceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ChangeEmailDialogFragment get() {
    ChangeEmailDialogFragment result = new ChangeEmailDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ChangeEmailDialogFragment object) {
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    // Runs after the own field is set, so BaseDialogFragment's injected members are filled on the
    // same object.
    supertype.injectMembers(object);
  }

}
