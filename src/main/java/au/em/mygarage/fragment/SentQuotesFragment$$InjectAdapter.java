/*
 * Supplies SentQuotesFragment instances through Dagger and fills their injected fields. attach
 * must run before get or injectMembers, because it looks up the two bindings those methods read.
 * getDependencies reports both as members-injection dependencies so the linker resolves them
 * first.
 */
package au.em.mygarage.fragment;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SentQuotesFragment$$InjectAdapter extends Binding<SentQuotesFragment>
    implements Provider<SentQuotesFragment>, MembersInjector<SentQuotesFragment> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseFragment> supertype;

  public SentQuotesFragment$$InjectAdapter() {
    // The first key is the provision key and the second the members key; false marks the binding
    // as not a singleton, so each get builds a new fragment.
    super("au.em.mygarage.fragment.SentQuotesFragment", "members/au.em.mygarage.fragment.SentQuotesFragment", false, SentQuotesFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", SentQuotesFragment.class, getClass().getClassLoader());
    // The members binding of BaseFragment is requested so that the superclass's injected fields
    // are filled too.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/au.em.mygarage.fragment.BaseFragment", SentQuotesFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyGarageServiceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SentQuotesFragment get() {
    SentQuotesFragment result = new SentQuotesFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SentQuotesFragment object) {
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    // Runs after this class's own field is set, so BaseFragment's fields are filled on the same
    // object.
    supertype.injectMembers(object);
  }

}
