package au.em.mygarage.fragment;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for members of SearchFragment.  Injected fields will be assigned
 * after construction
 *
 */
public final class SearchFragment$$InjectAdapter
    extends Binding<SearchFragment>
    implements Provider<SearchFragment>, MembersInjector<SearchFragment> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseFragment> supertype;

  public SearchFragment$$InjectAdapter() {
    super("au.em.mygarage.fragment.SearchFragment", "members/au.em.mygarage.fragment.SearchFragment", false, SearchFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Requests the service manager binding and BaseFragment's member binding. The linker resolves
    // them later.
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", SearchFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/au.em.mygarage.fragment.BaseFragment", SearchFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to gather the dependencies of a supertype.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyGarageServiceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SearchFragment get() {
    // Constructed with no arguments, and fields are filled in afterwards.
    SearchFragment result = new SearchFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SearchFragment object) {
    // This class's own field is set first, then BaseFragment's injected fields.
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    supertype.injectMembers(object);
  }

}
