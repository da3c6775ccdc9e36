/*
 * Creates ReplyActivity instances and injects their fields for Dagger. attach resolves the service
 * manager binding and BaseActivity's members binding through the Linker. getDependencies reports
 * both so the graph knows about them. get builds a new activity and runs injectMembers, and both
 * get and injectMembers rely on attach having run first.
 */
package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding for {@link ReplyActivity}'s members.
 */
public final class ReplyActivity$$InjectAdapter extends Binding<ReplyActivity> implements Provider<ReplyActivity>, MembersInjector<ReplyActivity> {
  private Binding<MyGarageServiceManager> mMyGarageServiceManager;
  private Binding<BaseActivity> supertype;

  public ReplyActivity$$InjectAdapter() {
    // The keys are for providing ReplyActivity and for injecting its members. The false argument
    // means no single shared instance, so each get creates a new activity.
    super("au.em.mygarage.activities.ReplyActivity", "members/au.em.mygarage.activities.ReplyActivity", false, ReplyActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", ReplyActivity.class, getClass().getClassLoader());
    // The members/ key requests injection of BaseActivity's own fields, not a BaseActivity object.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", ReplyActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependentBindings) {
    dependentBindings.add(mMyGarageServiceManager);
    dependentBindings.add(supertype);
  }

  @Override
  public ReplyActivity get() {
    ReplyActivity result = new ReplyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ReplyActivity object) {
    // The service manager field is set first, and then the inherited fields are filled on the same
    // object.
    object.mMyGarageServiceManager = mMyGarageServiceManager.get();
    supertype.injectMembers(object);
  }

}
