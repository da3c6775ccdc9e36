package au.em.mygarage.fragment;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding for VehicleListFragment. It creates the fragment and injects
 * mMyGarageServiceManager, followed by BaseFragment's members.
 */
public final class VehicleListFragment$$InjectAdapter extends Binding<VehicleListFragment> implements Provider<VehicleListFragment>, MembersInjector<VehicleListFragment> {
    private Binding<MyGarageServiceManager> mMyGarageServiceManager;
    private Binding<BaseFragment> supertype;

    public VehicleListFragment$$InjectAdapter() {
        // The provide key and the "members/" key both use the full class name. The false marks the
        // binding as non-singleton.
        super("au.em.mygarage.fragment.VehicleListFragment", "members/au.em.mygarage.fragment.VehicleListFragment", false, VehicleListFragment.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding("au.em.mygarage.services.MyGarageServiceManager", VehicleListFragment.class, getClass().getClassLoader());
        // The false and true allow BaseFragment's members binding even if it declares no @Inject
        // fields.
        supertype = (Binding<BaseFragment>) linker.requestBinding("members/au.em.mygarage.fragment.BaseFragment", VehicleListFragment.class, getClass().getClassLoader(), false, true);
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
    public VehicleListFragment get() {
        VehicleListFragment result = new VehicleListFragment();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@link VehicleListFragment} fields annotated with {@code @Inject},
     * then the members of its supertype.
     */
    @Override
    public void injectMembers(VehicleListFragment object) {
        // The service manager is set before the supertype's injection runs.
        object.mMyGarageServiceManager = mMyGarageServiceManager.get();
        supertype.injectMembers(object);
    }

}
