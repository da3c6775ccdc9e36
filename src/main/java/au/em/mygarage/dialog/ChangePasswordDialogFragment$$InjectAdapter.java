/*
 * Links ChangePasswordDialogFragment into the Dagger object graph. attach resolves the
 * MyGarageServiceManager binding and BaseDialogFragment's members binding, getDependencies hands
 * both to the graph, and get or injectMembers use them to fill a fragment. Calling get or
 * injectMembers before attach would dereference null Binding fields.
 */
package au.em.mygarage.dialog;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class ChangePasswordDialogFragment$$InjectAdapter extends Binding<ChangePasswordDialogFragment>
    implements Provider<ChangePasswordDialogFragment>, MembersInjector<ChangePasswordDialogFragment> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseDialogFragment> supertype;

  public ChangePasswordDialogFragment$$InjectAdapter() {
    // The false marks the binding as not a singleton, so each get returns a new fragment; the
    // members key is used when a fragment already exists.
    super("au.em.mygarage.dialog.ChangePasswordDialogFragment", "members/au.em.mygarage.dialog.ChangePasswordDialogFragment", false, ChangePasswordDialogFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", ChangePasswordDialogFragment.class, getClass().getClassLoader());
    // The trailing false, true request a members binding for the parent class that may have no
    // injections of its own and may come from a library.
    supertype = (Binding<BaseDialogFragment>) linker.requestBinding("members/au.em.mygarage.dialog.BaseDialogFragment", ChangePasswordDialogFragment.class, getClass().getClassLoader(), false, true);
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
  public ChangePasswordDialogFragment get() {
    ChangePasswordDialogFragment result = new ChangePasswordDialogFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ChangePasswordDialogFragment object) {
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    // Fills the inherited members after the own field, on the same object.
    supertype.injectMembers(object);
  }

}
