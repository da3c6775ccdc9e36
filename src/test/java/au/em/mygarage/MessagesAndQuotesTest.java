/*
 * Drives the app's message and quotation screens end to end under Robolectric, against the backend
 * object that the harness holds in the same process. Setup helpers register the supplier's store
 * and the customers' vehicles through MyGarageService. They then push each quote request through
 * the search, results, store profile and confirmation screens, so the backend's threads and
 * quotations exist before a test opens a list. Tests read and change backend.threads,
 * backend.quotations and backend.tokens directly, both to build cases and to check what the
 * screens sent. View helpers measure and lay out lists by hand so that rows exist, and waits keep
 * the main looper running until replies arrive.
 */
package au.em.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import au.em.mygarage.Utils.FileUtils;
import au.em.mygarage.activities.AddQuoteActivity;
import au.em.mygarage.activities.MessageActivity;
import au.em.mygarage.activities.QuoteDetailActivity;
import au.em.mygarage.activities.ReplyActivity;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.DataModel;
import au.em.mygarage.services.MyGarageService;
import au.em.mygarage.services.models.Category;
import au.em.mygarage.services.models.MessageData;
import au.em.mygarage.services.models.Messages;
import au.em.mygarage.services.models.Service;
import au.em.mygarage.services.requests.SendQuotationRequest;

import backend.Backend;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 15-19 and 25. Beforehand, sam's store and the customers' vehicles are added through the
 * app's own MyGarageService calls, and each quote request goes through the app's search, results,
 * store profile and confirmation screens; the quote of the quotation-list tests is sent through
 * MyGarageService (job 17's test sends one through the screens).
 */
public class MessagesAndQuotesTest extends JobHarness {
    /**
     * One service with three categories, 101 to 103. In ask, category index i picks child 1 + i of
     * the expanded group, because child 0 is the group's own row: index 0 is Logbook Service (101)
     * and index 1 is Oil and Filter Change (102), the two ids that quote prices.
     */
    private static final String SERVICES = "[{\"service_id\":\"1\",\"service_name\":\"General Servicing\","
            + "\"categories\":[{\"category_id\":\"101\",\"category_name\":\"Logbook Service\",\"description\":\"\"},"
            + "{\"category_id\":\"102\",\"category_name\":\"Oil and Filter Change\",\"description\":\"\"},"
            + "{\"category_id\":\"103\",\"category_name\":\"Tune-up\",\"description\":\"\"}]}]";

    /** Signs up sam with his store and each customer (name, maker of the vehicle) with a vehicle. */
    private void users(String... customers) throws IOException {
        // The supplier signs up first, because fields looks up his token in backend.tokens and
        // would throw if he had none.
        signUp(true, "sam");
        MyGarageService api = MyGarageService.getInstance();
        api.addStore(fields("sam", "store_name", "Sam Motors", "store_address", "1 George St", "store_latitude",
                "-33.87", "store_longitude", "151.21", "store_services", SERVICES), null, null).execute();
        // customers is a flat list of name and maker pairs; an odd count throws
        // ArrayIndexOutOfBoundsException at customers[i + 1].
        for (int i = 0; i < customers.length; i += 2) {
            // left as on a device: its vehicle list would copy every later customer's list too
            stop(signUp(false, customers[i]));
            // Model and year are fixed for every vehicle, so a thread's title is the maker
            // followed by "(2015)", as the first test checks with "Toyota(2015)".
            api.addVehicle(fields(customers[i], "maker", customers[i + 1], "model", "Corolla", "year", "2015",
                    "insurance_type", "1"), null).execute();
        }
    }

    /** The customer logs in and asks sam's store for a quote on each category (row of the store's list). */
    private Activity request(String customer, int... categories) {
        // The email is built from the customer name and the password is fixed, matching what users
        // signed up with.
        Activity home = logIn(false, customer + "@example.com", "secret12");
        // as the waiting dialog does on a device: the vehicle list reloads the store the confirmation reads
        waitUntil(() -> RealmController.with(home).getVehicle().size() > 0);
        // Each category becomes its own request and so its own thread: request(name, 0, 1, 2)
        // makes three threads, whereas ask(home, 0, 1) makes one request that carries two
        // categories.
        for (int category : categories) ask(home, category);
        return home;
    }

    /** From the customer's home, asks sam's store for one quote on the given categories. */
    private void ask(Activity home, int... categories) {
        entry(home, "Search");
        click(home, R.id.rbtn_home_address);
        // The store is the only one signed up, so the first result row is always the supplier's
        // store.
        Activity results = started(home, R.id.btn_search);
        row(results.findViewById(R.id.rv_results), 0).performClick();
        Activity store = follow(results);
        ExpandableListView services = store.findViewById(R.id.recyclerview);
        // Group 0 must be expanded before layout, or its category rows are never created as
        // children.
        services.expandGroup(0);
        for (int category : categories)
            layout(services).getChildAt(1 + category).findViewById(R.id.cbox_selected_sub_category).performClick();
        click(store, R.id.btn_request);
        Activity confirmation = follow(store);
        click(confirmation, R.id.ibtn_sub_category_drop);
        // The drop-down opens the vehicle picker as a dialog fragment; it is taken as the first
        // fragment of the confirmation screen.
        DialogFragment vehicles = (DialogFragment) ((AppCompatActivity) confirmation).getSupportFragmentManager().getFragments().get(0);
        // Each customer has exactly one vehicle from users, so row 0 of the picker is that
        // vehicle.
        layout(vehicles.getDialog().findViewById(R.id.lv_vehicles)).getChildAt(0).findViewById(R.id.ll_item_container).performClick();
        click(confirmation, R.id.btn_send);
        confirm();
        // Blocks until the app's shared selection list is empty, so a later ask does not start
        // with categories left over from this one.
        waitUntil(MyGarageArray.customerServiceList::isEmpty);
    }

    /** sam's quote of 120 for the first request: 100 for the logbook service, 20 for an oil change if asked. */
    private void quote() throws IOException {
        SendQuotationRequest send = new SendQuotationRequest();
        // The quote is sent as the supplier, directly to the service, without going through any
        // screen.
        send.token = token("sam");
        // Quotes only the first request made; tests that make several requests quote none of the
        // others.
        send.request_id = backend.threads.get(0).request_id;
        // The total is set outright rather than summed from the items, so it must agree with 100 +
        // 20 for the lists to show "$120.00".
        send.total_price = 120;
        // Both items are priced even when the request asked for the logbook service only.
        send.quote_items = List.of(item(101, "100", "Full service"), item(102, "20", "Synthetic oil"));
        assertTrue(MyGarageService.getInstance().sendQuotation(send).execute().isSuccessful());
    }

    /**
     * Wraps one category under service id "1", the only service id in SERVICES, so the backend can
     * match it to the request.
     */
    private static Service item(int categoryId, String price, String description) {
        Category category = new Category();
        category.category_id = categoryId;
        category.service_id = "1";
        category.price = price;
        category.description = description;
        return new Service("1", category);
    }

    /** The image of a list row that showed a picture, once the list reuses it for the given row. */
    private Drawable reusedImage(RecyclerView list, int position) {
        // A fresh holder is given the placeholder drawable first, as a recycled row would still
        // hold an older picture. A null result after binding shows that the adapter cleared the
        // image instead of keeping the stale one.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        ImageView image = holder.itemView.findViewById(R.id.iv_quotes_image);
        image.setImageResource(R.drawable.ph);
        list.getAdapter().bindViewHolder(holder, position);
        return image.getDrawable();
    }

    /** Adds copies of the first thread, each with its own id and still unread, until there are count threads. */
    private void copies(int count) throws IllegalAccessException {
        // Ids start at 1000 so copies don't clash with request ids of real threads. Nothing is
        // added once the list already holds count threads or more.
        for (int id = 1000; backend.threads.size() < count; id++) {
            Backend.MessageThread copy = new Backend.MessageThread();
            for (Field field : Backend.MessageThread.class.getFields())
                if (!Modifier.isFinal(field.getModifiers())) field.set(copy, field.get(backend.threads.get(0)));
            copy.request_id = id;
            backend.threads.add(copy);
        }
    }

    private HashMap<String, RequestBody> fields(String user, String... pairs) {
        // Every call to the service needs the api key and the user's token as multipart parts. The
        // rest come from pairs as key then value, and an odd length throws.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("api_key", FileUtils.createPartFromString(MyGarageConstant.api_key));
        map.put("token", FileUtils.createPartFromString(token(user)));
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], FileUtils.createPartFromString(pairs[i + 1]));
        return map;
    }

    private String token(String name) {
        // A linear search of the token map by user name. get() throws NoSuchElementException when
        // the user has no token, for example while the search test holds it removed.
        return backend.tokens.entrySet().stream().filter(e -> e.getValue().name.equals(name)).findFirst().get().getKey();
    }

    private int userId(String name) {
        // Used to check the deletedBy and viewedBy sets the backend keeps per thread and
        // quotation.
        return backend.tokens.get(token(name)).user_id;
    }

    /**
     * Clicks every drawer item whose DataModel name matches; with no match nothing happens and the
     * screen stays as it was.
     */
    private void entry(Activity home, String entry) {
        ListView drawer = home.findViewById(R.id.lv_drawer);
        for (int i = 0; i < drawer.getCount(); i++)
            if (((DataModel) drawer.getItemAtPosition(i)).name.equals(entry)) drawer.performItemClick(null, i, i);
        // Idling runs the fragment change that the drawer click posts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the drawer entry of the home screen and waits until its list shows the given rows. */
    private RecyclerView open(Activity home, String entry, int list, int rows) {
        entry(home, entry);
        return shows(home, list, rows);
    }

    private RecyclerView shows(Activity screen, int list, int rows) {
        // The count must match exactly, so a list that loaded a page twice keeps the wait going.
        // The view is looked up again on each pass, since the shown fragment may have been
        // replaced.
        waitUntil(() -> {
            RecyclerView view = screen.findViewById(list);
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() == rows;
        });
        return screen.findViewById(list);
    }

    private <T extends ViewGroup> T layout(T list) {
        // Lists create child views only on layout, so a fixed exact 480 by 800 size is measured
        // and laid out first.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows outside the 800 pixels laid out,
        // which then throws here.
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger held on the row past the long-press time, then lifted: that opens no screen. */
    private void longPress(Activity screen, View view) {
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        // The earlier started intents are drained so the closing assertNull sees only what this
        // press started. Both events share the down time, so they form one gesture, and two
        // seconds of idle passes the long-press timeout before the finger lifts.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private String text(Activity screen, int id) {
        // The decor view is searched so that views anywhere in the window are found, not only
        // those in the content.
        return text(screen.getWindow().getDecorView(), id);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens the only thread of the home screen's messages. */
    private MessageActivity thread(Activity home) {
        // Expects exactly one thread in the list and opens it through its container view.
        row(open(home, "Messages", R.id.rv_messages, 1), 0).findViewById(R.id.ll_message_container).performClick();
        return (MessageActivity) follow(home);
    }

    /** Clicks the view and follows the screen that the reply to its request starts. */
    private Activity started(Activity from, int id) {
        while (shadowOf(from).getNextStartedActivity() != null) ;
        // The earlier intents were drained on the line above, so follow gets the screen that this
        // click starts. The wait uses peek so the start can come after a network reply.
        click(from, id);
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** Pauses and resumes the screen, as a return to it from another screen does. */
    private void resume(Activity screen) {
        // The list screens reload in their resume path, so a pause followed by a resume stands in
        // for coming back from another screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper for half a second, time enough for any reply still on its way. */
    private void settle() {
        // Waits on wall-clock time rather than a fixed idle, so the looper keeps running and
        // handling replies for the whole half second.
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Scrolls the list, 200 pixels high, down to its bottom; from a pixel above it when already there. */
    private void bottom(RecyclerView list) {
        // At 200 pixels high, ten rows overflow, so scrolling can reach a bottom.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 200);
        // Scroll listeners run only when the list actually moves. Stepping up one pixel first
        // makes the following scroll move even when the list is already at its bottom; 100000 is
        // beyond any list length here.
        list.scrollBy(0, -1);
        list.scrollBy(0, 100000);
    }

    /**
     * After a return to the list of 25 threads, reaching its bottom and scrolling there again while
     * the page loads brings the second page of 10 only; half a second later no other page has come.
     */
    private void pagesOnce(Activity home) {
        // The resume reloads the first page, so 10 of the 25 threads show.
        resume(home);
        RecyclerView list = shows(home, R.id.rv_messages, 10);
        bottom(list);
        // The progress bar showing proves the first bottom asked for page two; the second bottom
        // comes while that load is still running.
        assertEquals(View.VISIBLE, home.findViewById(R.id.progressbar).getVisibility());
        bottom(list);
        // After the extra half second the count must still be 20; a second request would have made
        // it 30.
        waitUntil(() -> list.getAdapter().getItemCount() >= 20);
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    private void confirm() {
        // Presses yes on the newest alert; with no alert showing this throws.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(Activity home, String key) {
        EditText search = home.findViewById(R.id.et_search);
        search.setText(key);
        // The search runs from the keyboard's search action, not from a button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void supplierSeesTheThreadAndItsVehicleAndRepliesWhichTheCustomerSees() throws IOException {
        users("cara", "Toyota");
        request("cara", 0);
        // The supplier opens the only thread, which the customer's request created.
        MessageActivity thread = thread(logIn(true, "sam@example.com", "secret12"));
        assertEquals("Toyota(2015)", text(thread, R.id.tv_title));
        assertEquals("Logbook Service", text(thread, R.id.tv_service_category_name));
        // The quote area shows because no quotation has been sent on this thread yet.
        assertEquals(View.VISIBLE, thread.findViewById(R.id.rl_quote).getVisibility());
        assertEquals("Toyota", text(started(thread, R.id.rl_vehicle_information), R.id.tv_make));
        // The vehicle screen reads the backend again each time it opens, so changing the stored
        // vehicle here shows on the second visit.
        backend.vehicles.get(0).insurance_type = ""; // a vehicle without one shows with the field blank
        Activity vehicle = started(thread, R.id.rl_vehicle_information);
        assertEquals("Toyota", text(vehicle, R.id.tv_make));
        assertEquals("", text(vehicle, R.id.et_insurance_type));

        click(thread, R.id.btn_reply);
        ReplyActivity reply = (ReplyActivity) follow(thread);
        // With the message empty, sending only sets the field error and the reply screen stays
        // open.
        click(reply, R.id.btn_msg_send);
        assertEquals("Message required.", ((EditText) reply.findViewById(R.id.et_message)).getError().toString());
        type(reply, R.id.et_message, "Tuesday at 9 suits");
        click(reply, R.id.btn_msg_send);
        waitUntil(reply::isFinishing);
        assertEquals("Tuesday at 9 suits", backend.threads.get(0).messages.get(0).message);
        // Hands the reply screen's result to the thread as onActivityResult would, so the thread
        // adds the message without reloading.
        shadowOf(thread).receiveResult(new Intent(thread, ReplyActivity.class), Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        assertEquals("Tuesday at 9 suits", text(thread.findViewById(R.id.ll_message), R.id.tv_message));
        assertEquals("Sam Motors", text(thread.findViewById(R.id.ll_message), R.id.tv_from));

        // The customer's list names the other party, the store.
        Activity cara = logIn(false, "cara@example.com", "secret12");
        // The same thread seen by the customer; the row in the list underneath names the store as
        // sender.
        MessageActivity seen = thread(cara);
        assertEquals("Sam Motors", text(row(cara.findViewById(R.id.rv_messages), 0), R.id.tv_sender));
        ViewGroup messages = seen.findViewById(R.id.ll_message);
        assertEquals("Tuesday at 9 suits", text(messages.getChildAt(0), R.id.tv_message));
        // The customer is never offered the quote area.
        assertEquals(View.GONE, seen.findViewById(R.id.rl_quote).getVisibility());
    }

    @Test
    public void aThreadOpenedWithNoStoredUserShowsEachReplyOnItsLocalDay() {
        // The default zone is JVM-wide, so it is saved here and restored in finally to keep it
        // from leaking into other tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"));
        try {
            Messages late = new Messages();
            late.from_name = "Sam Motors";
            late.to_name = "cara";
            late.message = "Ready";
            late.created_at = "2026-03-10 20:30:00"; // UTC: 07:30 on the 11th in Sydney
            MessageData data = new MessageData();
            data.quotation_id = "";
            data.from = "cara";
            data.to = "Sam Motors";
            data.maker = "Toyota";
            data.year = 2015;
            data.created_at = "2026-03-10 08:00:00";
            data.services = new ArrayList<>();
            data.messages = new ArrayList<>(List.of(late));
            // Launched straight with the thread extra and no one logged in, so the screen has no
            // stored user to go by.
            MessageActivity thread = launch(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                    .putExtra("message", data));
            // Sydney is UTC+11 in March, so 20:30 UTC becomes 07:30 the next morning, shown as
            // day/month/year with a 12-hour clock.
            assertEquals("11/03/2026 07:30 AM", text(thread.findViewById(R.id.ll_message), R.id.tv_date));
            assertEquals(View.GONE, thread.findViewById(R.id.rl_quote).getVisibility());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void supplierSendsAQuoteWithAPriceForEachServiceAndTheThreadNoLongerOffersOne() throws IOException {
        users("cara", "Toyota");
        request("cara", 0);
        Activity sam = logIn(true, "sam@example.com", "secret12");
        MessageActivity thread = thread(sam);
        click(thread, R.id.rl_quote);
        AddQuoteActivity quote = (AddQuoteActivity) follow(thread);
        // The send button appears only once the request's services have loaded into the form.
        waitUntil(() -> quote.findViewById(R.id.btn_send).getVisibility() == View.VISIBLE);
        ViewGroup services = quote.findViewById(R.id.lv_services);
        View item = services.getChildAt(0);
        assertEquals("Logbook Service", text(item, R.id.tv_category_name));
        ((EditText) item.findViewById(R.id.et_price)).setText(".");
        ((EditText) item.findViewById(R.id.et_description)).setText("Full service");
        // A price of "." is not a number, so sending after the confirmation only shows the toast.
        click(quote, R.id.btn_send);
        confirm();
        assertEquals("Please add prices before send", ShadowToast.getTextOfLatestToast());

        ((EditText) item.findViewById(R.id.et_price)).setText("120");
        // The total follows the typed price, formatted to two decimals: 120 becomes "120.00".
        assertEquals("Total Price : $ 120.00", text(quote, R.id.tv_total_price));
        click(quote, R.id.btn_send);
        confirm();
        waitUntil(quote::isFinishing);
        assertEquals("120.00", backend.quotations.get(0).total_price);
        // The backend links the thread to the new quotation's id.
        assertEquals(String.valueOf(backend.quotations.get(0).quotation_id), backend.threads.get(0).quotation_id);
        // Reopened, the thread hides the quote area now that a quotation is linked.
        assertEquals(View.GONE, thread(sam).findViewById(R.id.rl_quote).getVisibility());
    }

    @Test
    public void customerOpensAReceivedQuoteSeesTheVehicleAcceptsItAndDeletesIt() throws IOException {
        users("cara", "Toyota");
        // No categories are passed, so this only logs in; the next line makes one request with
        // categories 0 and 1, which match the two priced items.
        Activity cara = request("cara");
        ask(cara, 0, 1);
        quote();
        RecyclerView list = open(cara, "Quotations", R.id.rv_received_quotes, 1);
        assertEquals("Price: $120.00", text(row(list, 0), R.id.tv_price));
        assertNull(reusedImage(list, 0)); // the store has no picture
        row(list, 0).performClick();
        QuoteDetailActivity detail = (QuoteDetailActivity) follow(cara);
        assertEquals("Total Price:$120.00", text(detail, R.id.tv_total_price));
        assertEquals("Description: Full service", text(row(detail.findViewById(R.id.rv_category_list), 0), R.id.tv_unit_description));
        assertEquals(List.of("Description: Full service", "Description: Synthetic oil"),
                rebound(detail.findViewById(R.id.rv_category_list), R.id.tv_unit_description));
        // The vehicle link of the detail opens the vehicle screen for the request's car.
        assertEquals("Toyota", text(started(detail, R.id.tv_vehicle), R.id.tv_make));
        click(detail, R.id.btn_accept);
        confirm();
        waitUntil(detail::isFinishing);
        // Accepting marks the quotation as accepted on the backend.
        assertEquals("1", backend.quotations.get(0).quo_accept);

        // The list reference is from before the detail opened and stays on the customer's home.
        // Deleting records the customer in deletedBy instead of removing the quotation, so it
        // disappears for this user only.
        longPress(cara, row(list, 0));
        confirm();
        shows(cara, R.id.rv_received_quotes, 0);
        assertTrue(backend.quotations.get(0).deletedBy.contains(userId("cara")));
    }

    @Test
    public void supplierSeesTheSentQuoteWithoutAcceptAndDeletesIt() throws IOException {
        users("cara", "Toyota");
        request("cara", 0);
        quote();
        Activity sam = logIn(true, "sam@example.com", "secret12");
        RecyclerView list = open(sam, "Sent Quotes", R.id.rv_sent_quotes, 1);
        assertEquals("cara", text(row(list, 0), R.id.tv_client_name));
        assertNull(reusedImage(list, 0)); // cara has no picture
        // scrolled to the bottom of the only page, the list asks for no next page
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        // A 20-pixel list with its single row; scrolling 500 pixels reaches the bottom of the only
        // page.
        list.layout(0, 0, 480, 20);
        list.scrollBy(0, 500);
        assertEquals(View.GONE, sam.findViewById(R.id.progressbar).getVisibility());
        row(list, 0).performClick();
        QuoteDetailActivity detail = (QuoteDetailActivity) follow(sam);
        // The supplier's detail hides the accept buttons.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_button_container).getVisibility());

        longPress(sam, row(list, 0));
        confirm();
        shows(sam, R.id.rv_sent_quotes, 0);
        assertTrue(backend.quotations.get(0).deletedBy.contains(userId("sam")));
    }

    /**
     * 25 quotations, three pages: a list whose view is made again shows page 1 once, and reaching
     * the bottom again while the next page loads asks for that page only once.
     */
    @Test
    public void quotationListsShowEachQuotationOnceWhenRemadeOrScrolledWhileLoading() throws IOException {
        users("cara", "Toyota");
        Activity cara = request("cara", 0);
        quote();
        // Adds the quotations while holding the backend's monitor, so the change doesn't
        // interleave with code that locks the same object.
        synchronized (backend) {
            Backend.Quotation first = backend.quotations.get(0);
            for (int i = 1; i < 25; i++) {
                Backend.Quotation quotation = new Backend.Quotation();
                // Ids from 5001 on avoid the real quotation; with it there are 25 quotations, so
                // pages of 10, 10 and 5.
                quotation.quotation_id = 5000 + i;
                quotation.request_id = first.request_id;
                quotation.quotation_no = "Q" + i;
                quotation.total_price = first.total_price;
                quotation.created_at = first.created_at;
                quotation.services = first.services;
                backend.quotations.add(quotation);
            }
        }
        open(cara, "Quotations", R.id.rv_received_quotes, 10);
        // Making the view again must not append a second copy of page 1, which would give 20.
        assertEquals(10, remade(cara, R.id.rv_received_quotes).getAdapter().getItemCount());
        // Hitting the bottom twice during one load must give 20, not 30.
        assertEquals(20, nextPage(cara, R.id.rv_received_quotes).getAdapter().getItemCount());
        // The customer's home is stopped before the supplier's session starts.
        stop(cara);

        Activity sam = logIn(true, "sam@example.com", "secret12");
        open(sam, "Sent Quotes", R.id.rv_sent_quotes, 10);
        assertEquals(10, remade(sam, R.id.rv_sent_quotes).getAdapter().getItemCount());
        assertEquals(20, nextPage(sam, R.id.rv_sent_quotes).getAdapter().getItemCount());
    }

    /** Makes the shown entry's view again, as on coming back to it, and returns its list once loaded. */
    private RecyclerView remade(Activity home, int list) {
        FragmentManager fragments = ((AppCompatActivity) home).getSupportFragmentManager();
        Fragment shown = fragments.findFragmentById(R.id.fl_container);
        // Detaching and attaching with commitNow destroys and remakes the fragment's view at once,
        // as returning to the entry does.
        fragments.beginTransaction().detach(shown).commitNow();
        fragments.beginTransaction().attach(shown).commitNow();
        return loaded(home, list);
    }

    /** Scrolls to the bottom, a little up and to the bottom again before the next page arrives. */
    private RecyclerView nextPage(Activity home, int id) {
        RecyclerView list = home.findViewById(id);
        // At 20 pixels a single row fills the list, so the first scroll reaches the bottom. Moving
        // up 10 and down 10 hits the bottom again while the first page request is still running.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20);
        list.scrollBy(0, 100000);
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        return loaded(home, id);
    }

    /** Waits until the progress bar hides, and half a second more for any other reply. */
    private RecyclerView loaded(Activity home, int list) {
        // The progress bar hiding marks the end of a load. The extra half second lets any
        // duplicate reply land before the caller checks the count.
        waitUntil(() -> home.findViewById(R.id.progressbar).getVisibility() == View.GONE);
        long end = System.currentTimeMillis() + 500;
        waitUntil(() -> System.currentTimeMillis() > end);
        return home.findViewById(list);
    }

    @Test
    public void editMessagesDeletesOnlyTheChosenThreadsAndRefusesNone() throws IOException {
        users("cara", "Toyota");
        // Three categories give three separate requests, so the customer has three threads.
        Activity cara = request("cara", 0, 1, 2);
        open(cara, "Messages", R.id.rv_messages, 3);
        // The edit menu switches the list into selection mode with its delete and mark-all
        // buttons.
        shadowOf(cara).clickMenuItem(R.id.action_edit);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shows(cara, R.id.rv_messages, 3);
        click(cara, R.id.btn_delete);
        assertEquals("Please select atleast one message before delete.", ShadowToast.getTextOfLatestToast());

        click(cara, R.id.btn_mark_all);
        // Mark all selects all three threads; clicking row 1's box unselects it, so only the first
        // and third are sent, giving deletedBy sizes 1, 0 and 1.
        row(list, 1).findViewById(R.id.cbox_selected).performClick();
        click(cara, R.id.btn_delete);
        confirm();
        shows(cara, R.id.rv_messages, 1);
        assertEquals(List.of(1, 0, 1), backend.threads.stream().map(t -> t.deletedBy.size()).toList());

        // A second delete on the same screen sends only the newly chosen thread.
        row(list, 0).findViewById(R.id.cbox_selected).performClick();
        // Only the middle thread is left, now at row 0; the wait passes once the backend records
        // it as deleted.
        click(cara, R.id.btn_delete);
        confirm();
        waitUntil(() -> backend.threads.get(1).deletedBy.size() == 1);
    }

    @Test
    public void messagesAndEditMessagesLoadOneMorePagePerBottomReachedAfterAReturn() throws Exception {
        users("cara", "Toyota");
        request("cara", 0);
        // 25 threads give pages of 10, so paging can be checked twice with room to spare.
        copies(25);
        Activity sam = logIn(true, "sam@example.com", "secret12");
        open(sam, "Messages", R.id.rv_messages, 10);
        pagesOnce(sam);
        // Selection mode reloads the first page, and its paging is checked the same way.
        shadowOf(sam).clickMenuItem(R.id.action_edit);
        shadowOf(Looper.getMainLooper()).idle();
        shows(sam, R.id.rv_messages, 10);
        pagesOnce(sam);
    }

    @Test
    public void aThreadReadAfterAReturnShowsAsReadAndASearchAfterAFailedListShowsItsResults() throws IOException {
        users("cara", "Toyota");
        request("cara", 0);
        Activity sam = logIn(true, "sam@example.com", "secret12");
        RecyclerView list = open(sam, "Messages", R.id.rv_messages, 1);
        // The marker is visible because the supplier has not opened the thread yet.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.iv_view_state).getVisibility());
        resume(sam);
        row(shows(sam, R.id.rv_messages, 1), 0).findViewById(R.id.ll_message_container).performClick();
        // Opening the thread records the supplier as a viewer on the backend.
        waitUntil(() -> backend.threads.get(0).viewedBy.contains(userId("sam")));
        resume(sam);
        // After a return, the reloaded row no longer shows the unread marker.
        assertEquals(View.GONE, row(shows(sam, R.id.rv_messages, 1), 0).findViewById(R.id.iv_view_state).getVisibility());

        // The list fails while sam's sign-in is refused; his search afterwards still shows its thread.
        String token = token("sam");
        // With the token gone the backend refuses the supplier, so this list load fails; settle
        // lets the failure arrive before the token is put back.
        Backend.User user = backend.tokens.remove(token);
        entry(sam, "Messages");
        settle();
        backend.tokens.put(token, user);
        search(sam, "cara");
        assertEquals("cara", text(row(shows(sam, R.id.rv_messages, 1), 0), R.id.tv_sender));
    }

    @Test
    public void messageSearchFindsAThreadByTheOtherUsersNameOrTheVehicleOnly() throws IOException {
        // Two customers with different makers give two threads with the same supplier.
        users("cara", "Toyota", "dana", "Mazda");
        request("cara", 0);
        request("dana", 0);
        Activity sam = logIn(true, "sam@example.com", "secret12");
        RecyclerView list = open(sam, "Messages", R.id.rv_messages, 2);
        // Matches the other party's name only, so the first customer's thread drops out.
        search(sam, "dana");
        shows(sam, R.id.rv_messages, 1);
        assertEquals("dana", text(row(list, 0), R.id.tv_sender));
        // Lower case still finds the maker, so the match ignores case and brings back the first
        // customer's thread.
        search(sam, "toyota");
        shows(sam, R.id.rv_messages, 1);
        assertEquals("cara", text(row(list, 0), R.id.tv_sender));
    }
}
