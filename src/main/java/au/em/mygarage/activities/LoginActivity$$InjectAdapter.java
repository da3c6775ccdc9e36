package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binder for the members of {@link LoginActivity}.
 *
 */
public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity>
        implements Provider<LoginActivity>, MembersInjector<LoginActivity> {
    private Binding<MyGarageServiceManager> mMyGarageServiceManager;
    private Binding<BaseActivity> supertype;

    /**
     * The keys must match LoginActivity's fully qualified name. Passing false means no singleton,
     * so get() returns a fresh instance each time.
     */
    public LoginActivity$$InjectAdapter() {
        super("au.em.mygarage.activities.LoginActivity", "members/au.em.mygarage.activities.LoginActivity", false, LoginActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The binding is resolved by its name string at link time, so the string must follow any
        // rename of MyGarageServiceManager.
        mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", LoginActivity.class, getClass().getClassLoader());
        // The BaseActivity members binding is linked so injection also covers the superclass's
        // fields.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", LoginActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Only members dependencies are listed, since the no-argument constructor needs nothing.
        injectMembersBindings.add(mMyGarageServiceManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of this binding's target.
     */
    @Override
    public LoginActivity get() {
        LoginActivity result = new LoginActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
     * recursively injecting all of its superclasses and interfaces.
     */
    @Override
    public void injectMembers(LoginActivity object) {
        // The own field is injected first, then the superclass's fields.
        object.mMyGarageServiceManager = mMyGarageServiceManager.get();
        supertype.injectMembers(object);
    }

}
