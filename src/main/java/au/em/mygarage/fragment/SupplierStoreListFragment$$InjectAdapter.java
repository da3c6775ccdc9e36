package au.em.mygarage.fragment;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class SupplierStoreListFragment$$InjectAdapter extends Binding<SupplierStoreListFragment> implements Provider<SupplierStoreListFragment>, MembersInjector<SupplierStoreListFragment> {
    private Binding<MyGarageServiceManager> mMyGarageServiceManager;
    private Binding<BaseFragment> supertype;

    public SupplierStoreListFragment$$InjectAdapter() {
        // The keys are the fully qualified class name and its "members/" form. The false means
        // this binding is not a singleton.
        super("au.em.mygarage.fragment.SupplierStoreListFragment", "members/au.em.mygarage.fragment.SupplierStoreListFragment", false, au.em.mygarage.fragment.SupplierStoreListFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", au.em.mygarage.fragment.SupplierStoreListFragment.class, getClass().getClassLoader());
        // The trailing false and true ask for BaseFragment's members binding without requiring it
        // to have injectable fields of its own.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/au.em.mygarage.fragment.BaseFragment", au.em.mygarage.fragment.SupplierStoreListFragment.class, getClass().getClassLoader(), false, true);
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
     * Creates a new fragment and injects its members.
     */
    @Override
    public au.em.mygarage.fragment.SupplierStoreListFragment get() {
        au.em.mygarage.fragment.SupplierStoreListFragment result = new au.em.mygarage.fragment.SupplierStoreListFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@link SupplierStoreListFragment} fields annotated with {@code @Inject},
     * then the members of its supertype.
     */
    @Override
    public void injectMembers(au.em.mygarage.fragment.SupplierStoreListFragment object) {
        // The fragment's own field is set before the supertype's members are injected.
        object.mMyGarageServiceManager = mMyGarageServiceManager.get();
        supertype.injectMembers(object);
    }

}
