/*
 * Covers the supplier's side: editing the supplier profile, adding and editing a store, refreshing
 * and deleting from the store list, and the store screen's save checks. Each test signs up or logs
 * in a supplier and drives the screens with the JobHarness helpers. Finished screens hand their
 * results back through returnResult. Outcomes are checked on the screens, in the user JSON that
 * MyGarageHelper keeps, and in the backend's users and stores lists, each read holding the
 * backend's lock.
 */
package au.em.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import au.em.mygarage.activities.EditSupplierActivity;
import au.em.mygarage.activities.SupplierStoreListEditActivity;
import au.em.mygarage.activities.SupplierStoreListProfileActivity;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.SupplierStoreListData;
import au.em.mygarage.services.models.User;

import backend.Backend;

import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** Jobs 21 to 23: the supplier's profile, store list and store screens. */
public class SupplierStoresTest extends JobHarness {

    /**
     * The supplier's edit screen saves a photo, ABN, description and picked place, and both the
     * home screen and the backend show them.
     */
    @Test
    public void editSupplierProfile() throws IOException {
        Activity home = signUp(true, "pat");
        shadowOf(home).clickMenuItem(R.id.action_edit);
        EditSupplierActivity edit = (EditSupplierActivity) follow(home);
        pickPhoto(edit, R.id.ibtn_add_profile_pic);
        type(edit, R.id.et_abn, "98765432109");
        type(edit, R.id.et_description, "Mobile mechanic");
        click(edit, R.id.ibtn_location);
        // The picker covers the screen, which is stopped and restarted, keeping the cropped photo.
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        // Stop, then restart, then start is the order Android uses to bring back an activity that
        // was covered.
        device.callActivityOnStop(edit);
        device.callActivityOnRestart(edit);
        device.callActivityOnStart(edit);
        pickPlace(edit, "9 King St, Newtown NSW", -33.89, 151.18);
        click(edit, R.id.btn_update);
        waitUntil(edit::isFinishing);
        // The result goes back to the home screen, which then shows the saved fields.
        returnResult(edit, home);

        assertEquals("98765432109", text(home, R.id.tv_abn));
        assertEquals("Mobile mechanic", text(home, R.id.tv_description));
        assertEquals("9 King St, Newtown NSW", text(home, R.id.tv_address));
        synchronized (backend) {
            // users.get(0) is pat, the only user signed up in this test.
            Backend.User saved = backend.users.get(0);
            assertEquals("98765432109", saved.abn);
            assertEquals("Mobile mechanic", saved.description);
            assertEquals(-33.89, saved.latitude, 1e-9);
            // The uploaded photo is kept under the backend's own url.
            assertTrue(saved.profile_img.startsWith(backend.url()));
        }
    }

    @Test
    public void addAndEditStore() throws IOException {
        AppCompatActivity home = (AppCompatActivity) signUp(true, "sue");
        // Drawer entry 1 shows the store list whose rows are counted by rows.
        drawer(home, 1);
        shadowOf(home).clickMenuItem(R.id.action_add);
        SupplierStoreListEditActivity add = (SupplierStoreListEditActivity) follow(home);
        pickPhoto(add, R.id.ibtn_add_profile_pic);
        // Main categories 0 and 1, each with its first sub category, so the saved store has two
        // services and its profile two groups.
        addService(add, 0, "Every 10,000 km");
        addService(add, 1, "Front pads");
        type(add, R.id.et_user_name, "Sue's Garage");
        type(add, R.id.et_store_email, "shop@example.com");
        type(add, R.id.et_store_contact_no, "0298765432");
        click(add, R.id.ibtn_location);
        pickPlace(add, "5 Pitt St, Sydney NSW", -33.86, 151.21);
        click(add, R.id.btn_save);
        waitUntil(add::isFinishing);
        returnResult(add, home);

        // rows counts laid-out children, which appear only after the list reloads, hence the wait.
        waitUntil(() -> rows(home) == 1);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // The store row shows its name in the tv_vehicle_name view.
        assertEquals("Sue's Garage", text(list.getChildAt(0), R.id.tv_vehicle_name));
        synchronized (backend) {
            Backend.Store saved = backend.stores.get(0);
            assertEquals("5 Pitt St, Sydney NSW", saved.store_address);
            assertEquals(2, saved.store_services.size());
            assertTrue(saved.store_img.startsWith(backend.url()));
        }

        list.getChildAt(0).performClick();
        SupplierStoreListProfileActivity profile = (SupplierStoreListProfileActivity) follow(home);
        assertEquals("Sue's Garage", text(profile, R.id.tv_store_name));
        ExpandableListView services = profile.findViewById(R.id.recyclerview);
        assertEquals(2, services.getExpandableListAdapter().getGroupCount());

        // Opened from the store list: the save updates the user's store instead of adding it again.
        click(profile, R.id.btn_edit);
        SupplierStoreListEditActivity edit = (SupplierStoreListEditActivity) follow(profile);
        type(edit, R.id.et_user_name, "Sue's Tyres");
        click(edit, R.id.btn_save);
        waitUntil(edit::isFinishing);
        // The user JSON kept by MyGarageHelper holds one store with the new name, not two.
        User user = new Gson().fromJson(MyGarageHelper.getUser(home), User.class);
        assertEquals(1, user.stores.size());
        assertEquals("Sue's Tyres", user.stores.get(0).store_name);
        synchronized (backend) {
            assertEquals(1, backend.stores.size());
            assertEquals("Sue's Tyres", backend.stores.get(0).store_name);
        }

        returnResult(edit, profile);
        // The edit's result finishes the profile, and drawer entry 0 then lists the renamed store
        // in ehlv_stores.
        assertTrue(profile.isFinishing());
        drawer(home, 0);
        ListView stores = home.findViewById(R.id.ehlv_stores);
        assertEquals("Sue's Tyres", ((SupplierStoreListData) stores.getAdapter().getItem(0)).store_name);
    }

    @Test
    public void storeListRefreshesAndDeletesAStore() {
        // The first session is stopped, so the store seeded next is loaded by a fresh login.
        stop(signUp(true, "dee"));
        seedStore(1, "Dee's Garage");
        Activity home = logIn(true, "dee@example.com", "secret12");
        drawer(home, 1);
        waitUntil(() -> rows(home) == 1);

        seedStore(2, "Dee's Tyres");
        SwipeRefreshLayout refresh = home.findViewById(R.id.srl_store_list);
        // The listener is read by reflection from the private mListener field and called, running
        // the refresh without a swipe; the list must then grow to two rows.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitUntil(() -> rows(home) == 2);

        ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        Activity profile = follow(home);
        assertEquals("Dee's Garage", text(profile, R.id.tv_store_name));
        click(profile, R.id.btn_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitUntil(profile::isFinishing);
        // The delete is confirmed with btn_yes and finishes the profile with a toast.
        assertEquals("Store deleted successfully.", ShadowToast.getTextOfLatestToast());
        synchronized (backend) {
            assertEquals(1, backend.stores.size());
            assertEquals("Dee's Tyres", backend.stores.get(0).store_name);
        }
        // The user saved on the device no longer lists any store.
        assertTrue(new Gson().fromJson(MyGarageHelper.getUser(home), User.class).stores.isEmpty());
    }

    @Test
    public void saveRefusesNoNameBadContactNoAddressAndNoServicesThenAddsTheStore() {
        signUp(true, "ray");
        SupplierStoreListEditActivity add = launch(SupplierStoreListEditActivity.class);
        click(add, R.id.btn_save);
        assertEquals("Store Name required.", error(add, R.id.et_user_name));
        type(add, R.id.et_user_name, "Ray's");
        // 12345 fails as a contact number, while the ten-digit 0291234567 passes.
        type(add, R.id.et_store_contact_no, "12345");
        click(add, R.id.btn_save);
        assertEquals("Invalid contact number.", error(add, R.id.et_store_contact_no));
        type(add, R.id.et_store_contact_no, "0291234567");
        click(add, R.id.btn_save);
        assertEquals("Address required.", error(add, R.id.et_address));
        click(add, R.id.ibtn_location);
        pickPlace(add, "1 Main St, Sydney NSW", -33.87, 151.2);
        click(add, R.id.btn_save);
        assertEquals("Services required.", ShadowToast.getTextOfLatestToast());
        synchronized (backend) {
            assertTrue(backend.stores.isEmpty());
        }
        // A sub category chosen under another main category is not added under the new one.
        choose(add, R.id.ibtn_main_category, 0);
        choose(add, R.id.ibtn_sub_category, 0);
        choose(add, R.id.ibtn_main_category, 1);
        type(add, R.id.et_description, "Front pads");
        click(add, R.id.bt_add_another);
        // Main 0 with sub 0, then main 1 with no sub of its own, so bt_add_another refuses with a
        // toast.
        assertEquals("Sub Category required.", ShadowToast.getTextOfLatestToast());
        addService(add, 0, "Every 10,000 km");
        // A save that fails is sent again as a new store, not as an edit of store 0.
        Map<String, Backend.User> tokens;
        synchronized (backend) {
            // The tokens are copied before clearing, so the next save fails and they can be put
            // back.
            tokens = new HashMap<>(backend.tokens);
            backend.tokens.clear();
        }
        int toasts = ShadowToast.shownToastCount();
        click(add, R.id.btn_save);
        // The toast count taken before the click lets the wait see a new toast whatever its text.
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        synchronized (backend) {
            // Restoring the tokens lets the retry be accepted.
            backend.tokens.putAll(tokens);
        }
        click(add, R.id.btn_save);
        waitUntil(add::isFinishing);
        synchronized (backend) {
            // One store with one service shows the failed attempt left nothing behind and the
            // retry created the store.
            assertEquals("Ray's", backend.stores.get(0).store_name);
            assertEquals(1, backend.stores.get(0).store_services.size());
        }
    }

    /** The n-th main category with its first sub category. */
    private void addService(SupplierStoreListEditActivity screen, int main, String description) {
        choose(screen, R.id.ibtn_main_category, main);
        choose(screen, R.id.ibtn_sub_category, 0);
        type(screen, R.id.et_description, description);
        // bt_add_another adds the chosen pair with its description to the store's services.
        click(screen, R.id.bt_add_another);
    }

    private void choose(AppCompatActivity screen, int button, int row) {
        // The click is retried inside waitUntil until a fragment with the empty tag is added, in
        // case one tap does not add the dialog.
        waitUntil(() -> {
            click(screen, button);
            return screen.getSupportFragmentManager().findFragmentByTag("") != null;
        });
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        ListView list = dialog.getDialog().findViewById(R.id.lv_main_categories);
        // The row at index row is built from the adapter and tapped through its ll_item_container.
        list.getAdapter().getView(row, null, list).findViewById(R.id.ll_item_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void seedStore(int id, String name) {
        synchronized (backend) {
            Backend.Store store = new Backend.Store();
            // Ids are offset by 100, so seedStore(1, ...) gives store 101, owned by the first
            // user.
            store.store_id = 100 + id;
            store.user_id = String.valueOf(backend.users.get(0).user_id);
            store.store_name = name;
            backend.stores.add(store);
        }
    }

    private void drawer(Activity home, int entry) {
        ((ListView) home.findViewById(R.id.lv_drawer)).performItemClick(null, entry, entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int rows(Activity home) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        // Returns 0 before the store list view exists, so polling before it shows does not fail.
        return list == null ? 0 : list.getChildCount();
    }

    /** Hands the finished screen's result back and stops it, as a device does. */
    private void returnResult(Activity from, Activity to) {
        // The result is handed to the receiving screen before the finished one is stopped.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        stop(from);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // Reads through the window's decor view, using the same lookup as a row view.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        // String.valueOf turns a missing error into "null" instead of throwing.
        return String.valueOf(((TextView) activity.findViewById(id)).getError());
    }
}
