package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<QuoteDetailActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Ownership of the graph of objects needed to create instances.
 * <li>Injection of the annotated fields.
 * <li>Injection of the no-arg constructor.
 * <li>Delegation to supertype bindings.
 * </ul>
 * Note that this implementation neither caches values nor reuses instances.
 * Constructor and field injection always creates a new instance of the
 * requested type.
 *
 * @see au.em.mygarage.activities.QuoteDetailActivity
 */
public final class QuoteDetailActivity$$InjectAdapter extends Binding<QuoteDetailActivity>
    implements Provider<QuoteDetailActivity>, MembersInjector<QuoteDetailActivity> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseActivity> supertype;

  public QuoteDetailActivity$$InjectAdapter() {
    // NOT_SINGLETON: every get() builds a new activity. The second key is the members-injection
    // key that other bindings request.
    super("au.em.mygarage.activities.QuoteDetailActivity", "members/au.em.mygarage.activities.QuoteDetailActivity", NOT_SINGLETON, QuoteDetailActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Resolved by class name at link time, so the string must match the injected type's full name.
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", QuoteDetailActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", QuoteDetailActivity.class, getClass().getClassLoader(), false, true);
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

  /**
   * Returns a new {@code QuoteDetailActivity} constructed
   * from its default constructor and annotated fields. Dependent objects
   * are requested from the current injector.
   */
  @Override
  public QuoteDetailActivity get() {
    QuoteDetailActivity result = new QuoteDetailActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members onto {@code members} using field and method
   * injection. If members has superclasses that require injection, the
   * injections for those superclasses will be performed.
   */
  @Override
  public void injectMembers(QuoteDetailActivity members) {
    members.mMyGarageServiceManager = mMyGarageServiceManager.get();
    // This class's own field is set before BaseActivity's injected fields are filled.
    supertype.injectMembers(members);
  }

}
