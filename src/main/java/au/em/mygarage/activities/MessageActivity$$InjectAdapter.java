package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding that constructs MessageActivity instances with MyGarageServiceManager instances
 * injected.
 */
public final class MessageActivity$$InjectAdapter extends Binding<MessageActivity> implements Provider<MessageActivity>,
        MembersInjector<MessageActivity> {
    private Binding<MyGarageServiceManager> mMyGarageServiceManager;
    private Binding<BaseActivity> supertype;

    /**
     * Creates the binding for MessageActivity.
     */
    public MessageActivity$$InjectAdapter() {
        // The first key provides MessageActivity. The "members/" key injects its fields. false
        // marks the binding as not a singleton.
        super("au.em.mygarage.activities.MessageActivity", "members/au.em.mygarage.activities.MessageActivity", false,
                MessageActivity.class);
    }

    /**
     * Requests the bindings this adapter depends on.
     *
     * @param linker - the linker
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        mMyGarageServiceManager = (Binding<MyGarageServiceManager>) linker.requestBinding(
                "au.em.mygarage.services.MyGarageServiceManager", MessageActivity.class, getClass().getClassLoader());
        // This requests BaseActivity's members binding, so the fields declared there are injected
        // as well.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/au.em.mygarage.activities.BaseActivity",
                MessageActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * Retrieve dependencies.
     *
     * @param getBindings      the get bindings.
     * @param injectMembersBindings the inject members bindings.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings are needed only for field injection. Neither is needed to construct the
        // activity.
        injectMembersBindings.add(mMyGarageServiceManager);
        injectMembersBindings.add(supertype);
    }

    /**
     * Creates a new MessageActivity and injects its members.
     */
    @Override
    public MessageActivity get() {
        // The system normally creates activities, so field injection usually arrives through
        // injectMembers rather than get.
        MessageActivity result = new MessageActivity();
        injectMembers(result);
        return result;
    }

    /**
     * Injects the {@code @Inject} annotated fields of the given instance and of its supertype.
     *
     * @param object - the object to be injected.
     */
    @Override
    public void injectMembers(MessageActivity object) {
        // This class's field is set first, then the BaseActivity fields through the supertype
        // binding.
        object.mMyGarageServiceManager = mMyGarageServiceManager.get();
        supertype.injectMembers(object);
    }
}
