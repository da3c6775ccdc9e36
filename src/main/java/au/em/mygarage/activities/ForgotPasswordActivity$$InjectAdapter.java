package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binder for the members of {@link ForgotPasswordActivity}.
 *
 */
public final class ForgotPasswordActivity$$InjectAdapter extends Binding<ForgotPasswordActivity>
        implements Provider<ForgotPasswordActivity>, MembersInjector<ForgotPasswordActivity> {
    private Binding<MyGarageServiceManager> mMyGarageServiceManager;
    private Binding<BaseActivity> supertype;

    /**
     * Both keys must equal the class's fully qualified name, and the "members/" key is the one
     * used for field injection. Passing false means no singleton, so each get() builds a new
     * instance.
     */
    public ForgotPasswordActivity$$InjectAdapter() {
        super("au.em.mygarage.activities.ForgotPasswordActivity", "members/au.em.mygarage.activities.ForgotPasswordActivity", false, ForgotPasswordActivity.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependencies.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // The binding is looked up by its name string, so renaming or moving
        // MyGarageServiceManager breaks this link.
        mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", ForgotPasswordActivity.class, getClass().getClassLoader());
        // Requesting the superclass members binding lets BaseActivity's injected fields be filled
        // as well.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", ForgotPasswordActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Used internally to collect dependencies.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both go only into the members set. Nothing is added to getBindings because construction
        // takes no arguments.
        injectMembersBindings.add(mMyGarageServiceManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Returns a fully-injected instance of this binding's target.
     */
    @Override
    public ForgotPasswordActivity get() {
        ForgotPasswordActivity result = new ForgotPasswordActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@link javax.inject.Inject} annotated fields in the given instance,
     * recursively injecting all of its superclasses and interfaces.
     */
    @Override
    public void injectMembers(ForgotPasswordActivity object) {
        // This class's field is set first, then the superclass's fields.
        object.mMyGarageServiceManager = mMyGarageServiceManager.get();
        supertype.injectMembers(object);
    }

}
