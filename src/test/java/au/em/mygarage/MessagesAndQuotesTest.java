package au.em.mygarage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import au.em.mygarage.Utils.FileUtils;
import au.em.mygarage.activities.AddQuoteActivity;
import au.em.mygarage.activities.MessageActivity;
import au.em.mygarage.activities.QuoteDetailActivity;
import au.em.mygarage.activities.ReplyActivity;
import au.em.mygarage.model.CustomerCategories;
import au.em.mygarage.model.CustomerSubcategories;
import au.em.mygarage.model.DataModel;
import au.em.mygarage.services.MyGarageService;
import au.em.mygarage.services.models.Category;
import au.em.mygarage.services.models.Service;
import au.em.mygarage.services.requests.RequestQuotationRequest;
import au.em.mygarage.services.requests.SendQuotationRequest;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 15-19 and 25. The quote requests (and, for the quotation lists, the quote) are made
 * beforehand through the app's own MyGarageService calls, as the search and store screens are not
 * on main; everything tested goes through the screens.
 */
public class MessagesAndQuotesTest extends JobHarness {
    private int store;

    /** Signs up the customers and then sam, whose home screen it returns, and adds sam's store. */
    private Activity samAndCustomers(String... customers) throws IOException {
        for (String customer : customers) signUp(false, customer);
        Activity sam = signUp(true, "sam");
        store = MyGarageService.getInstance().addStore(fields("sam", "store_name", "Sam Motors",
                "store_address", "1 George St"), null, null).execute().body().result.store_id;
        return sam;
    }

    /** The customer's quote request for a new vehicle of that maker: category 101 or 102 of service 1. */
    private void request(String customer, String maker, int category) throws IOException {
        MyGarageService api = MyGarageService.getInstance();
        RequestQuotationRequest request = new RequestQuotationRequest();
        request.token = token(customer);
        request.vehicle_id = api.addVehicle(fields(customer, "maker", maker, "model", "Corolla", "year", "2015",
                "insurance_type", "1"), null).execute().body().result.getVehicle_id();
        request.store_id = store;
        CustomerCategories service = new CustomerCategories();
        service.service_id = "1";
        service.service_name = "General Servicing";
        CustomerSubcategories sub = new CustomerSubcategories();
        sub.category_id = String.valueOf(category);
        sub.category_name = category == 101 ? "Logbook Service" : "Oil and Filter Change";
        service.categories = new ArrayList<>(List.of(sub));
        request.request_services = List.of(service);
        assertTrue(api.requestQuotation(request).execute().isSuccessful());
    }

    /** sam's quote of 120 for the first request. */
    private void quote() throws IOException {
        Category category = new Category();
        category.category_id = 101;
        category.service_id = "1";
        category.price = "120";
        category.description = "Full service";
        SendQuotationRequest send = new SendQuotationRequest();
        send.token = token("sam");
        send.request_id = backend.threads.get(0).request_id;
        send.total_price = 120;
        send.quote_items = List.of(new Service("1", category));
        assertTrue(MyGarageService.getInstance().sendQuotation(send).execute().isSuccessful());
    }

    private HashMap<String, RequestBody> fields(String user, String... pairs) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("api_key", FileUtils.createPartFromString(MyGarageConstant.api_key));
        map.put("token", FileUtils.createPartFromString(token(user)));
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], FileUtils.createPartFromString(pairs[i + 1]));
        return map;
    }

    private String token(String name) {
        return backend.tokens.entrySet().stream().filter(e -> e.getValue().name.equals(name)).findFirst().get().getKey();
    }

    /** Picks the drawer entry of the home screen and waits until its list shows the given rows. */
    private RecyclerView open(Activity home, String entry, int list, int rows) {
        ListView drawer = home.findViewById(R.id.lv_drawer);
        for (int i = 0; i < drawer.getCount(); i++)
            if (((DataModel) drawer.getItemAtPosition(i)).name.equals(entry)) drawer.performItemClick(null, i, i);
        shadowOf(Looper.getMainLooper()).idle();
        return shows(home, list, rows);
    }

    private RecyclerView shows(Activity screen, int list, int rows) {
        waitUntil(() -> {
            RecyclerView view = screen.findViewById(list);
            return view != null && view.getAdapter() != null && view.getAdapter().getItemCount() == rows;
        });
        return screen.findViewById(list);
    }

    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MessageActivity thread(Activity home, int position) {
        row(open(home, "Messages", R.id.rv_messages, 1), position).findViewById(R.id.ll_message_container).performClick();
        return (MessageActivity) follow(home);
    }

    private Activity started(Activity from) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    private void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void search(Activity home, String key) {
        EditText search = home.findViewById(R.id.et_search);
        search.setText(key);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void supplierSeesTheThreadAndItsVehicleAndRepliesWhichTheCustomerSees() throws IOException {
        Activity sam = samAndCustomers("cara");
        request("cara", "Toyota", 101);
        MessageActivity thread = thread(sam, 0);
        assertEquals("Toyota(2015)", text(thread, R.id.tv_title));
        assertEquals("Logbook Service", text(thread, R.id.tv_service_category_name));
        assertEquals(View.VISIBLE, thread.findViewById(R.id.rl_quote).getVisibility());
        click(thread, R.id.rl_vehicle_information);
        assertEquals("Toyota", text(started(thread), R.id.tv_make));

        click(thread, R.id.btn_reply);
        ReplyActivity reply = (ReplyActivity) follow(thread);
        click(reply, R.id.btn_msg_send);
        assertEquals("Message required.", ((EditText) reply.findViewById(R.id.et_message)).getError().toString());
        type(reply, R.id.et_message, "Tuesday at 9 suits");
        click(reply, R.id.btn_msg_send);
        waitUntil(reply::isFinishing);
        assertEquals("Tuesday at 9 suits", backend.threads.get(0).messages.get(0).message);
        shadowOf(thread).receiveResult(new Intent(thread, ReplyActivity.class), Activity.RESULT_OK, shadowOf(reply).getResultIntent());
        assertEquals("Tuesday at 9 suits", text(thread.findViewById(R.id.ll_message), R.id.tv_message));

        MessageActivity seen = thread(logIn(false, "cara@example.com", "secret12"), 0);
        ViewGroup messages = seen.findViewById(R.id.ll_message);
        assertEquals("Tuesday at 9 suits", text(messages.getChildAt(0), R.id.tv_message));
        assertEquals(View.GONE, seen.findViewById(R.id.rl_quote).getVisibility());
    }

    @Test
    public void supplierSendsAQuoteWithAPriceForEachServiceAndTheThreadNoLongerOffersOne() throws IOException {
        Activity sam = samAndCustomers("cara");
        request("cara", "Toyota", 101);
        MessageActivity thread = thread(sam, 0);
        click(thread, R.id.rl_quote);
        AddQuoteActivity quote = (AddQuoteActivity) follow(thread);
        waitUntil(() -> quote.findViewById(R.id.btn_send).getVisibility() == View.VISIBLE);
        ViewGroup services = quote.findViewById(R.id.lv_services);
        View item = services.getChildAt(0);
        assertEquals("Logbook Service", text(item, R.id.tv_category_name));
        ((EditText) item.findViewById(R.id.et_description)).setText("Full service");
        click(quote, R.id.btn_send);
        confirm();
        assertEquals("Please add prices before send", ShadowToast.getTextOfLatestToast());

        ((EditText) item.findViewById(R.id.et_price)).setText("120");
        assertEquals("Total Price : $ 120.00", text(quote, R.id.tv_total_price));
        click(quote, R.id.btn_send);
        confirm();
        waitUntil(quote::isFinishing);
        assertEquals("120.00", backend.quotations.get(0).total_price);
        assertEquals(String.valueOf(backend.quotations.get(0).quotation_id), backend.threads.get(0).quotation_id);
        assertEquals(View.GONE, thread(sam, 0).findViewById(R.id.rl_quote).getVisibility());
    }

    @Test
    public void customerOpensAReceivedQuoteSeesTheVehicleAcceptsItAndDeletesIt() throws IOException {
        samAndCustomers("cara");
        request("cara", "Toyota", 101);
        quote();
        Activity cara = logIn(false, "cara@example.com", "secret12");
        RecyclerView list = open(cara, "Quotations", R.id.rv_received_quotes, 1);
        assertEquals("Price: $120.00", text(row(list, 0), R.id.tv_price));
        row(list, 0).performClick();
        QuoteDetailActivity detail = (QuoteDetailActivity) follow(cara);
        assertEquals("Total Price:$120.00", text(detail, R.id.tv_total_price));
        assertEquals("Description: Full service", text(row(detail.findViewById(R.id.rv_category_list), 0), R.id.tv_unit_description));
        click(detail, R.id.tv_vehicle);
        assertEquals("Toyota", text(started(detail), R.id.tv_make));
        click(detail, R.id.btn_accept);
        confirm();
        waitUntil(detail::isFinishing);
        assertEquals("1", backend.quotations.get(0).quo_accept);

        longPress(row(list, 0));
        assertNull(shadowOf(cara).getNextStartedActivity());
        confirm();
        shows(cara, R.id.rv_received_quotes, 0);
        assertTrue(backend.quotations.get(0).deletedBy.contains(backend.users.get(0).user_id));
    }

    @Test
    public void supplierSeesTheSentQuoteWithoutAcceptAndDeletesIt() throws IOException {
        Activity sam = samAndCustomers("cara");
        request("cara", "Toyota", 101);
        quote();
        RecyclerView list = open(sam, "Sent Quotes", R.id.rv_sent_quotes, 1);
        assertEquals("cara", text(row(list, 0), R.id.tv_client_name));
        row(list, 0).performClick();
        QuoteDetailActivity detail = (QuoteDetailActivity) follow(sam);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_button_container).getVisibility());

        longPress(row(list, 0));
        assertNull(shadowOf(sam).getNextStartedActivity());
        confirm();
        shows(sam, R.id.rv_sent_quotes, 0);
        assertTrue(backend.quotations.get(0).deletedBy.contains(backend.users.get(1).user_id));
    }

    @Test
    public void editMessagesDeletesOnlyTheChosenThreadsAndRefusesNone() throws IOException {
        samAndCustomers("cara");
        request("cara", "Toyota", 101);
        request("cara", "Mazda", 102);
        request("cara", "Honda", 101);
        Activity cara = logIn(false, "cara@example.com", "secret12");
        open(cara, "Messages", R.id.rv_messages, 3);
        shadowOf(cara).clickMenuItem(R.id.action_edit);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = shows(cara, R.id.rv_messages, 3);
        click(cara, R.id.btn_delete);
        assertEquals("Please select atleast one message before delete.", ShadowToast.getTextOfLatestToast());

        click(cara, R.id.btn_mark_all);
        row(list, 1).findViewById(R.id.cbox_selected).performClick();
        click(cara, R.id.btn_delete);
        confirm();
        shows(cara, R.id.rv_messages, 1);
        assertEquals(List.of(1, 0, 1), backend.threads.stream().map(t -> t.deletedBy.size()).toList());
    }

    @Test
    public void messageSearchFindsAThreadByTheOtherUsersNameOrTheVehicleOnly() throws IOException {
        Activity sam = samAndCustomers("cara", "dana");
        request("cara", "Toyota", 101);
        request("dana", "Mazda", 101);
        RecyclerView list = open(sam, "Messages", R.id.rv_messages, 2);
        search(sam, "dana");
        shows(sam, R.id.rv_messages, 1);
        assertEquals("dana", text(row(list, 0), R.id.tv_sender));
        search(sam, "toyota");
        shows(sam, R.id.rv_messages, 1);
        assertEquals("cara", text(row(list, 0), R.id.tv_sender));
    }
}
