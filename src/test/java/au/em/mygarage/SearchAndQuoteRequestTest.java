/*
 * Drives the customer's store search and quote request screens end to end, checking the screens as
 * well as the backend's recorded data. Each test first has suppliersStores sign up a supplier and
 * add stores through the store edit screen. It then signs up or logs in a customer whose home
 * screen carries the search fragment. search chains openSearch, a place pick and a main category
 * pick, taps search, waits until a ResultsActivity start is queued and follows it. The quote test
 * goes on from results to the store profile, the confirmation and the send, then checks the
 * message thread the backend holds and the supplier's Messages list. Dialog rows are tapped
 * through pick, which builds each row from the adapter instead of reading laid-out children.
 */
package au.em.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import au.em.mygarage.activities.RequestConfirmationCustomer;
import au.em.mygarage.activities.ResultsActivity;
import au.em.mygarage.activities.StoreProfileActivity;
import au.em.mygarage.activities.SupplierStoreListEditActivity;
import au.em.mygarage.fragment.SearchFragment;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.DataModel;
import au.em.mygarage.services.MyGarageService;

import backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/** Jobs 13 and 14: the customer searches stores and asks one of them for a quote. */
public class SearchAndQuoteRequestTest extends JobHarness {

    /**
     * With no main category chosen, the sub category drop only toasts; a Brakes search then lists
     * both stores that offer Brakes, with Brake Bros first.
     */
    @Test
    public void searchByCategoryAndPickedPlaceListsTheStoresOfferingIt() {
        // Brake Bros and the extra Stop Right store both offer Brakes, so the Brakes search yields
        // exactly two rows, and Cool Air, offering only Air Conditioning, is left out.
        suppliersStores();
        addStore("Stop Right", "Brakes", "Brake Fluid Flush");
        Activity home = signUp(false, "carla");
        openSearch(home);
        // Tapped before any main category is picked, so the sub category dialog is refused with a
        // toast.
        click(home, R.id.ibtn_sub_category_drop);
        assertEquals("Please select a main category first.", ShadowToast.getTextOfLatestToast());

        ResultsActivity results = search(home, "Brakes");
        RecyclerView list = results.findViewById(R.id.rv_results);
        assertEquals(2, list.getAdapter().getItemCount());
        // getChildAt(0) checks the first row as laid out, while rebound below compares the names
        // of both rows, Brake Bros before Stop Right.
        assertEquals("Brake Bros", ((TextView) list.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals(List.of("Brake Bros", "Stop Right"), rebound(list, R.id.tv_store_name));
    }

    /** With location off the search says so; a changed main category drops the old sub category. */
    @Test
    public void searchWithLocationOffSaysSoAndANewMainCategoryDropsTheOldSubCategory() {
        suppliersStores();
        Activity home = signUp(false, "carla");
        openSearch(home);
        // Permission is granted but the location provider is switched off, so a search with no
        // place picked shows a snackbar instead of starting results.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        click(home, R.id.btn_search);
        assertEquals("Please enable location.", ((TextView) home.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        // After switching to the home address option, the later search goes ahead although
        // location stays off.
        click(home, R.id.rbtn_home_address);
        click(home, R.id.ibtn_main_category_drop);
        pick(R.id.lv_main_categories, "Brakes");
        click(home, R.id.ibtn_sub_category_drop);
        // The sub category dialog uses the same lv_main_categories list id as the main category
        // dialog.
        pick(R.id.lv_main_categories, "Brake Pad Replacement");
        click(home, R.id.ibtn_main_category_drop);
        // A new main category must clear Brake Pad Replacement; the first result being Cool Air,
        // which offers only Leak Test under Air Conditioning, shows the old sub category was
        // dropped.
        pick(R.id.lv_main_categories, "Air Conditioning");
        click(home, R.id.btn_search);
        // peekNextStartedActivity leaves the intent queued, so follow can still take it once the
        // start shows up.
        waitUntil(() -> String.valueOf(shadowOf(home).peekNextStartedActivity()).contains("ResultsActivity"));
        RecyclerView list = follow(home).findViewById(R.id.rv_results);
        assertEquals("Cool Air", ((TextView) list.getChildAt(0).findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() {
        suppliersStores();
        Activity home = signUp(false, "carla");
        ResultsActivity results = search(home, "Auto Electrical");
        // Auto Electrical is offered by neither seeded store, so the results screen shows
        // ll_container and hides the recycler.
        assertEquals(View.VISIBLE, results.findViewById(R.id.ll_container).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.rv_results).getVisibility());
    }

    @Test
    public void choosingServicesAndAVehicleSendsTheRequestToTheStore() throws Exception {
        suppliersStores();
        // The first customer session is stopped, so the vehicle added next on the server is loaded
        // by the later login.
        stop(signUp(false, "carla"));
        // Added over the service with the customer's token instead of through the add vehicle
        // screen.
        addVehicle("Corolla", "2015");
        Activity home = logIn(false, "carla@example.com", "secret12");
        // as the waiting dialog does on a device: the vehicle list reloads the store the confirmation reads
        waitUntil(() -> RealmController.with(home).getVehicle().size() > 0);
        ResultsActivity results = search(home, "Brakes");
        ((RecyclerView) results.findViewById(R.id.rv_results)).getChildAt(0).performClick();
        // The tap on the first result, Brake Bros, starts its store profile.
        StoreProfileActivity profile = (StoreProfileActivity) follow(results);

        click(profile, R.id.btn_request);
        // Requesting with nothing ticked only toasts and stays on the profile.
        assertEquals("Please select atleast one service.", ShadowToast.getTextOfLatestToast());
        ExpandableListView services = profile.findViewById(R.id.recyclerview);
        services.expandGroup(0);
        // Idling the main looper after expandGroup runs the pending work, so the group's rows are
        // children of the list before getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the group adds its rows to the list's height, so its rows are laid out below the header.
        services.getChildAt(1).findViewById(R.id.cbox_selected_sub_category).performClick();
        // A row made for the ticked category shows it ticked; reused for the other one, it shows that one unticked.
        View row = services.getExpandableListAdapter().getChildView(0, 0, false, null, services);
        assertTrue(((CheckBox) row.findViewById(R.id.cbox_selected_sub_category)).isChecked());
        services.getExpandableListAdapter().getChildView(0, 1, false, row, services);
        assertFalse(((CheckBox) row.findViewById(R.id.cbox_selected_sub_category)).isChecked());
        // Child 0 is the group header and 1 the first row, so child 2 is Disc Machining and both
        // brake services end up ticked.
        services.getChildAt(2).findViewById(R.id.cbox_selected_sub_category).performClick();
        click(profile, R.id.btn_request);
        RequestConfirmationCustomer confirm = (RequestConfirmationCustomer) follow(profile);
        // The confirmation lists exactly the two ticked services, in the order the store holds
        // them.
        assertEquals(List.of("Brake Pad Replacement", "Disc Machining"),
                rebound(confirm.findViewById(R.id.recyclerview), R.id.sub_description));

        click(confirm, R.id.btn_send);
        // Sending with no vehicle chosen shows an alert, and its btn_done closes it.
        assertEquals("Choose your vehicle first!", alertText(R.id.tv_content));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_done).performClick();
        click(confirm, R.id.ibtn_sub_category_drop);
        // The vehicle dialog is opened, backed out of and opened again; the second opening must
        // still list exactly the one vehicle.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        click(confirm, R.id.ibtn_sub_category_drop);
        assertEquals(1, ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_vehicles)).getCount());
        // Vehicle rows read as model and year, found by pick through the same tv_category id.
        pick(R.id.lv_vehicles, "Corolla 2015");
        click(confirm, R.id.btn_send);
        // btn_yes confirms the send; the thanks alert appears only after the call returns, hence
        // the wait below.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_yes).performClick();
        waitUntil(() -> "Thank you for your enquiry!".equals(alertText(R.id.tv_content)));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_done).performClick();
        // Each finished screen's OK result is handed back by hand: the confirmation's result
        // finishes the profile, and the profile's result code finishes the results screen.
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        shadowOf(profile).receiveResult(confirm.getIntent(), Activity.RESULT_OK, new Intent());
        assertTrue(profile.isFinishing());
        shadowOf(results).receiveResult(profile.getIntent(), shadowOf(profile).getResultCode(), new Intent());
        assertTrue(results.isFinishing());

        // The send leaves exactly one message thread, carrying the store name, the vehicle model
        // and both services.
        assertEquals(1, backend.threads.size());
        Backend.MessageThread thread = backend.threads.get(0);
        assertEquals("Brake Bros", thread.store_name);
        assertEquals("Corolla", thread.model);
        assertTrue(thread.services.toString().contains("Brake Pad Replacement"));
        assertTrue(thread.services.toString().contains("Disc Machining"));

        // stan, who owns Brake Bros, logs in and sees that thread as the only row in Messages; the
        // adapter is set only after loading, hence the wait.
        Activity supplierHome = logIn(true, "stan@example.com", "secret12");
        openEntry(supplierHome, "Messages");
        RecyclerView messages = supplierHome.findViewById(R.id.rv_messages);
        waitUntil(() -> messages.getAdapter() != null);
        assertEquals(1, messages.getAdapter().getItemCount());
    }

    @Test
    public void aStoreProfileOpensWithNoServiceChosenAndOneRowPerService() {
        suppliersStores();
        ResultsActivity results = search(signUp(false, "carla"), "Brakes");
        // A screen whose physical dpi differs from its density bucket: rows are laid out by density.
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        // Only xdpi and ydpi change while density stays; with densityDpi 160 and density 1.0, the
        // expected height is 48 px while xdpi becomes 400, so a height taken from dpi would not
        // match.
        metrics.xdpi = metrics.ydpi = 2.5f * metrics.densityDpi;
        // The second visit checks that a fresh profile starts unticked and at one row's height
        // after the first visit ticked a service and was stopped.
        for (int visit = 0; visit < 2; visit++) {
            ((RecyclerView) results.findViewById(R.id.rv_results)).getChildAt(0).performClick();
            StoreProfileActivity profile = (StoreProfileActivity) follow(results);
            assertEquals(Math.round(48 * metrics.density), profile.findViewById(R.id.recyclerview).getLayoutParams().height);
            click(profile, R.id.btn_request);
            // getNextStartedActivity takes the queued start; null means btn_request started no
            // confirmation, so no service was ticked on entry.
            assertNull(shadowOf(profile).getNextStartedActivity());
            ExpandableListView services = profile.findViewById(R.id.recyclerview);
            services.expandGroup(0);
            shadowOf(Looper.getMainLooper()).idle();
            // Ticking a row before stopping sets up the state the next visit must not inherit.
            services.getChildAt(1).findViewById(R.id.cbox_selected_sub_category).performClick();
            stop(profile);
        }
    }

    /** A supplier with a brakes store (two categories) and an air conditioning store, both added on the store screen. */
    private void suppliersStores() {
        signUp(true, "stan");
        // Brake Bros gets two Brakes categories, which become the two rows of its one service
        // group.
        addStore("Brake Bros", "Brakes", "Brake Pad Replacement", "Disc Machining");
        addStore("Cool Air", "Air Conditioning", "Leak Test");
    }

    private void addStore(String name, String service, String... categories) {
        // storeServices is cleared first, so the wait below sees the edit screen's own fresh load
        // and not a list left from an earlier store.
        MyGarageArray.storeServices.clear();
        SupplierStoreListEditActivity edit = launch(SupplierStoreListEditActivity.class);
        waitUntil(() -> !MyGarageArray.storeServices.isEmpty());
        type(edit, R.id.et_user_name, name);
        type(edit, R.id.et_store_contact_no, "0298765432");
        click(edit, R.id.ibtn_location);
        // Every store is placed near the place that search picks.
        pickPlace(edit, "2 Pitt St, Sydney NSW", -33.865, 151.21);
        // For each category the main category is picked again before its sub category, then
        // bt_add_another adds the pair with its description.
        for (String category : categories) {
            click(edit, R.id.ibtn_main_category);
            pick(R.id.lv_main_categories, service);
            click(edit, R.id.ibtn_sub_category);
            pick(R.id.lv_main_categories, category);
            type(edit, R.id.et_description, "Done same day");
            click(edit, R.id.bt_add_another);
        }
        click(edit, R.id.btn_save);
        // The save may finish the screen only later, so the test waits for it before stopping the
        // screen for the next launch.
        waitUntil(edit::isFinishing);
        stop(edit);
    }

    /** Adds a vehicle through the app's service with the signed-in customer's token. */
    private void addVehicle(String model, String year) throws Exception {
        // Sends multipart text fields to the service and asserts the call succeeds; execute runs
        // the Retrofit call synchronously on this thread.
        HashMap<String, RequestBody> parts = new HashMap<>();
        String[] fields = {"vehicle_id", "", "maker", "Toyota", "model", model, "year", year,
                "token", MyGarageHelper.getAccessToken(RuntimeEnvironment.getApplication()), "api_key", MyGarageConstant.api_key};
        // Fields hold name and value pairs and the loop steps by two, so the array must keep an
        // even length; for example i = 2 puts maker with Toyota.
        for (int i = 0; i < fields.length; i += 2)
            parts.put(fields[i], RequestBody.create(okhttp3.MediaType.parse("text/plain"), fields[i + 1]));
        assertTrue(MyGarageService.getInstance().addVehicle(parts, null).execute().isSuccessful());
    }

    /** Picks a place, then a main category on the search screen, searches and opens the results. */
    private ResultsActivity search(Activity home, String service) {
        openSearch(home);
        click(home, R.id.et_search_by_location);
        pickPlace(home, "1 Market St, Sydney NSW", -33.87, 151.205);
        // openSearch runs again after the place pick, so the SearchFragment is showing with its
        // services loaded before the category pick.
        openSearch(home);
        click(home, R.id.ibtn_main_category_drop);
        pick(R.id.lv_main_categories, service);
        // Confirms the pick reached the main category field before searching.
        assertEquals(service, ((TextView) home.findViewById(R.id.et_main_category)).getText().toString());
        click(home, R.id.btn_search);
        waitUntil(() -> String.valueOf(shadowOf(home).peekNextStartedActivity()).contains("ResultsActivity"));
        return (ResultsActivity) follow(home);
    }

    /** Shows the search entry (unless shown) and waits for its services. */
    private void openSearch(Activity home) {
        // Idling first lets pending fragment transactions commit, so findFragmentById sees the
        // entry currently shown.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = ((FragmentActivity) home).getSupportFragmentManager();
        // The drawer is used only when another entry shows, so repeated calls keep the same
        // fragment and its loaded services.
        if (!(fragments.findFragmentById(R.id.fl_container) instanceof SearchFragment)) openEntry(home, "Search");
        SearchFragment search = (SearchFragment) fragments.findFragmentById(R.id.fl_container);
        // Waits for the fragment's services, the data its category dialogs list.
        waitUntil(() -> !search.storeServices.isEmpty());
    }

    private void openEntry(Activity home, String name) {
        ListView drawer = home.findViewById(R.id.lv_drawer);
        for (int i = 0; i < drawer.getCount(); i++)
            if (((DataModel) drawer.getItemAtPosition(i)).name.equals(name)) drawer.performItemClick(null, i, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row with the given label in the list of the dialog shown last. */
    private void pick(int listId, String label) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built fresh from the adapter instead of taken from the list's children, so
            // rows that are not laid out can still be matched and clicked through
            // ll_item_container.
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.tv_category)).getText().toString().equals(label)) {
                row.findViewById(R.id.ll_item_container).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // No matching row fails the test and names the label.
        throw new AssertionError("no row " + label);
    }

    private static String alertText(int id) {
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null before any alert exists, so the wait for the thanks text can poll this
        // without failing.
        return dialog == null ? null : ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
