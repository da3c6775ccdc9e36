/*
 * Supplies SliderMenuActivity with the customer's nine drawer entries, starting at My Vehicles,
 * together with their fragments and toolbar screens. The Search entry starts with no place chosen.
 * When SearchFragment's place picker returns, onActivityResult rebuilds the search with the chosen
 * address and coordinates. Showing Notifications first calls NotificationCount.setData.
 */
package au.em.mygarage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import au.em.mygarage.fragment.NotificationsFragment;
import au.em.mygarage.fragment.ReceivedQuotationsFragment;
import au.em.mygarage.fragment.SearchFragment;
import au.em.mygarage.fragment.UserProfileFragment;
import au.em.mygarage.fragment.VehicleListFragment;
import au.em.mygarage.model.DataModel;
import au.em.mygarage.model.NotificationCount;

import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;

/**
 * The customer's home, opened by login and register for user_type 1.
 */
public class SliderMenuCustomer extends SliderMenuActivity {

    @Override
    protected void addEntries() {
        // These names must match the strings in fragmentFor, actionScreen and the base class
        // exactly, since all of them dispatch on the name. Logout gets no fragment because
        // onItemClick handles it.
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_agenda, "My Vehicles", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_search, "Search", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_dialog_email, "Messages", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_send, "Quotations", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_popup_reminder, "Notifications", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_myplaces, "Profile", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_preferences, "Settings", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_menu_info_details, "About Us", null));
        mDataModels.add(new DataModel(android.R.drawable.ic_lock_power_off, "Logout", null));
    }

    @Override
    protected Class<?> actionScreen(String name) {
        // My Vehicles gets the add action and Profile the edit action; every other entry has none.
        if (name.equals("My Vehicles")) return AddVehicleActivity.class;
        return name.equals("Profile") ? EditProfileActivity.class : null;
    }

    @Override
    protected Fragment fragmentFor(String name) {
        switch (name) {
            case "My Vehicles":
                return new VehicleListFragment();
            case "Search":
                // Empty address and coordinates: a search with no place chosen yet.
                return search("", "", "");
            case "Quotations":
                return new ReceivedQuotationsFragment();
            case "Notifications":
                // Called each time the entry is shown, before its fragment is created.
                new NotificationCount().setData(this);
                return new NotificationsFragment();
            case "Profile":
                return new UserProfileFragment();
            default:
                return super.fragmentFor(name);
        }
    }

    /**
     * SearchFragment receives the three values as string arguments under these keys.
     */
    private Fragment search(String address, String latitude, String longitude) {
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        bundle.putString("latitude", latitude);
        bundle.putString("longitude", longitude);
        Fragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 3002: the place SearchFragment asked the picker for.
        if (requestCode == 3002 && resultCode == RESULT_OK) {
            // Reads the chosen place from the result intent.
            Place place = PlaceAutocomplete.getPlace(this, data);
            // Passing the fragment explicitly keeps the title "Search" while carrying the place.
            // The coordinates travel as decimal strings; for example, a latitude of -33.86 becomes
            // "-33.86".
            show("Search", search(place.getAddress().toString(),
                    String.valueOf(place.getLatLng().latitude), String.valueOf(place.getLatLng().longitude)));
        } else {
            // Any other result, including a cancelled picker, goes to the base handler, which
            // reloads only on RESULT_OK.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
