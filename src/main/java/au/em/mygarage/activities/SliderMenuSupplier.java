/*
 * Gives SliderMenuActivity the supplier's seven drawer entries, starting at Profile, with their
 * fragments and toolbar screens; Messages, Settings, About Us and Logout fall to the base class.
 */
package au.em.mygarage.activities;

import android.support.v4.app.Fragment;

import au.em.mygarage.fragment.SentQuotesFragment;
import au.em.mygarage.fragment.SupplierProfileFragment;
import au.em.mygarage.fragment.SupplierStoreListFragment;
import au.em.mygarage.model.DataModel;

/**
 * The supplier's home, opened by login and register for any other user_type.
 */
public class SliderMenuSupplier extends SliderMenuActivity {

    @Override
    protected void addEntries() {
        // Being first, this entry is what the supplier home opens on.
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_myplaces, "Profile", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_mapmode, "My Stores", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_dialog_email, "Messages", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_send, "Sent Quotes", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_preferences, "Settings", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_info_details, "About Us", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_lock_power_off, "Logout", null));
    }

    @Override
    protected Class<?> actionScreen(String name) {
        // My Stores gets the add action and Profile the edit action; Sent Quotes and the shared
        // entries have none.
        if (name.equals("My Stores")) return SupplierStoreListEditActivity.class;
        return name.equals("Profile") ? EditSupplierActivity.class : null;
    }

    @Override
    protected Fragment fragmentFor(String name) {
        switch (name) {
            case "Profile":
                return new SupplierProfileFragment();
            case "My Stores":
                return new SupplierStoreListFragment();
            case "Sent Quotes":
                return new SentQuotesFragment();
            default:
                // Reached by Messages, Settings and About Us.
                return super.fragmentFor(name);
        }
    }
}
