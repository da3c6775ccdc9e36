/*
 * Dagger binding that builds and injects AddQuoteActivity. attach must run first, because it
 * resolves through the Linker both the MyGarageServiceManager binding and the members binding of
 * BaseActivity. After that, get creates an activity with the no-argument constructor and passes it
 * to injectMembers. injectMembers sets this class's own field first and then hands the object to
 * the supertype binding, so that BaseActivity's fields are injected too.
 */
package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class AddQuoteActivity$$InjectAdapter extends Binding<AddQuoteActivity> implements Provider<AddQuoteActivity>, MembersInjector<AddQuoteActivity> {
    private Binding<MyGarageServiceManager> mMyGarageServiceManager;
    private Binding<BaseActivity> supertype;

    public AddQuoteActivity$$InjectAdapter() {
        super("au.em.mygarage.activities.AddQuoteActivity", "members/au.em.mygarage.activities.AddQuoteActivity", false, AddQuoteActivity.class);
    }

    public void attach(Linker linker) {
        this.mMyGarageServiceManager = (Binding) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", AddQuoteActivity.class, getClass().getClassLoader());
        this.supertype = (Binding) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity", AddQuoteActivity.class, getClass().getClassLoader(), false, true);
    }

    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go only into the members set, because the activity is built with a
        // constructor that takes no arguments.
        injectMembersBindings.add(this.mMyGarageServiceManager);
        injectMembersBindings.add(this.supertype);
    }

    public AddQuoteActivity get() {
        AddQuoteActivity result = new AddQuoteActivity();
        injectMembers(result);
        return result;
    }

    public void injectMembers(AddQuoteActivity object) {
        object.mMyGarageServiceManager = (MyGarageServiceManager) this.mMyGarageServiceManager.get();
        this.supertype.injectMembers(object);
    }
}
