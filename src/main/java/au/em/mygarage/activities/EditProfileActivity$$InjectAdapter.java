/*
 * Lets the dependency-injection library build an EditProfileActivity and fill its injected service
 * manager field. attach looks up two bindings by key: the service manager and the members binding
 * of BaseActivity. getDependencies reports both bindings so the linker can check them. get creates
 * a new activity and passes it to injectMembers, which sets this class's field and then lets the
 * BaseActivity binding fill the inherited fields. attach must run before get or injectMembers,
 * because both bindings are null until then.
 */
package au.em.mygarage.activities;

import au.em.mygarage.services.MyGarageServiceManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class EditProfileActivity$$InjectAdapter extends Binding<EditProfileActivity>
		implements
			Provider<EditProfileActivity>,
			MembersInjector<EditProfileActivity>
{
	/**
	 * Set in attach and read in injectMembers, so calling injectMembers before attach throws a
	 * NullPointerException.
	 */
	private Binding<au.em.mygarage.services.MyGarageServiceManager> mMyGarageServiceManager;
	/**
	 * Members-only binding of BaseActivity; injectMembers hands it the object so fields declared
	 * in the superclass get injected too.
	 */
	private Binding<BaseActivity> supertype;

	public EditProfileActivity$$InjectAdapter()
	{
		// Passes the provider key, the "members/" key, false for the singleton flag, and the class
		// that requires the binding.
		super("au.em.mygarage.activities.EditProfileActivity",
				"members/au.em.mygarage.activities.EditProfileActivity", false,
				EditProfileActivity.class);
	}

	@Override
	public void attach(Linker linker)
	{
		mMyGarageServiceManager = (Binding<au.em.mygarage.services.MyGarageServiceManager>) linker
				.requestBinding(
						"au.em.mygarage.services.MyGarageServiceManager",
						EditProfileActivity.class, getClass().getClassLoader());
		supertype = (Binding<BaseActivity>) linker.requestBinding(
				"members/au.em.mygarage.activities.BaseActivity",
				EditProfileActivity.class, getClass().getClassLoader(), false, true);
	}

	@Override
	public void getDependencies(
			Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings)
	{
		injectMembersBindings.add(mMyGarageServiceManager);
		injectMembersBindings.add(supertype);
	}

	@Override
	public EditProfileActivity get()
	{
		EditProfileActivity result = new EditProfileActivity();
		// get reuses injectMembers, so an instance built here is filled exactly like one injected
		// from outside.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(EditProfileActivity object)
	{
		object.mMyGarageServiceManager = mMyGarageServiceManager.get();
		// Runs after this class's own field is set, so inherited injected fields are filled last.
		supertype.injectMembers(object);
	}

}
