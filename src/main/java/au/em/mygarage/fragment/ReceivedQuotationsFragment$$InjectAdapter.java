package au.em.mygarage.fragment;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code dagger.internal.Binding} implementation which will be used to construct
 * instances of {@code au.em.mygarage.fragment.ReceivedQuotationsFragment} and inject any
 * {@code @Inject}-annotated fields in the object graph.
 */
public final class ReceivedQuotationsFragment$$InjectAdapter extends Binding<ReceivedQuotationsFragment> implements Provider<ReceivedQuotationsFragment>, MembersInjector<ReceivedQuotationsFragment> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseFragment> supertype;

  public ReceivedQuotationsFragment$$InjectAdapter() {
    // Provides the fragment under its class name and injects its members under the "members/" key.
    super("au.em.mygarage.fragment.ReceivedQuotationsFragment", "members/au.em.mygarage.fragment.ReceivedQuotationsFragment", false, ReceivedQuotationsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", ReceivedQuotationsFragment.class, getClass().getClassLoader());
    // Requests the BaseFragment members binding so that the superclass's @Inject fields are also
    // filled.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/au.em.mygarage.fragment.BaseFragment", ReceivedQuotationsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mMyGarageServiceManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ReceivedQuotationsFragment get() {
    ReceivedQuotationsFragment result = new ReceivedQuotationsFragment();
    // Builds with the no-argument constructor and then injects, so the returned fragment already
    // has its fields set.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReceivedQuotationsFragment object) {
    // Sets this class's field first, then hands the same object to the superclass injector.
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    supertype.injectMembers(object);
  }

}
