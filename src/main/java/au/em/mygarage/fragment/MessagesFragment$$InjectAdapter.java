/*
 * Dagger binding that creates MessagesFragment objects and fills their injected members. attach
 * must run before get or injectMembers, because it looks up the two bindings they read: the
 * service manager and the members of BaseFragment. getDependencies reports both bindings to the
 * graph. get builds a fragment with the no-argument constructor and passes it to injectMembers.
 */
package au.em.mygarage.fragment;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class MessagesFragment$$InjectAdapter extends Binding<MessagesFragment> implements Provider<MessagesFragment>, MembersInjector<MessagesFragment> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseFragment> supertype;

  public MessagesFragment$$InjectAdapter() {
    super("au.em.mygarage.fragment.MessagesFragment", "members/au.em.mygarage.fragment.MessagesFragment", false, MessagesFragment.class);
  }

  @Override public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", MessagesFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/au.em.mygarage.fragment.BaseFragment", MessagesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> injectables, Set<Binding<?>> dependencies) {
    dependencies.add(mMyGarageServiceManager);
    dependencies.add(supertype);
  }

  @Override public MessagesFragment get() {
    // Nothing is cached, so each call returns a new fragment.
    MessagesFragment result = new MessagesFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MessagesFragment object) {
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    // The BaseFragment members are injected after this class's own field.
    supertype.injectMembers(object);
  }

}
