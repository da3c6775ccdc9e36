/*
 * Builds and fills EditMessagesFragment objects for the dependency graph. The linker calls attach
 * first, which looks up the service manager binding and the member binding of BaseFragment.
 * getDependencies reports both so the graph can check them. get constructs the fragment, and
 * injectMembers sets the service manager before passing the object to the base class binding.
 * attach must run before get or injectMembers, because both read the fields it sets.
 */
package au.em.mygarage.fragment;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditMessagesFragment$$InjectAdapter extends Binding<EditMessagesFragment> implements Provider<EditMessagesFragment>, MembersInjector<EditMessagesFragment> {
    private Binding<MyGarageServiceManager> mMyGarageServiceManager;
    private Binding<BaseFragment> supertype;

    public EditMessagesFragment$$InjectAdapter() {
        // Registers under the class name for provision and under the members/ key for field
        // injection, and not as a singleton.
        super("au.em.mygarage.fragment.EditMessagesFragment", "members/au.em.mygarage.fragment.EditMessagesFragment", false, EditMessagesFragment.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", EditMessagesFragment.class, getClass().getClassLoader());
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/au.em.mygarage.fragment.BaseFragment", EditMessagesFragment.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mMyGarageServiceManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public EditMessagesFragment get() {
        EditMessagesFragment result = new EditMessagesFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EditMessagesFragment object) {
        object.mMyGarageServiceManager = mMyGarageServiceManager.get();
        // Delegating to the base binding also fills the fields declared in BaseFragment, after
        // this class's own field.
        supertype.injectMembers(object);
    }

}
