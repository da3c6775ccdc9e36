/*
 * Turns each public request method into an asynchronous Retrofit call on the MyGarageService
 * instance, paired with a function that maps the response body to the event to post. Every path
 * ends in the three-argument enqueue, the only place that handles the network callback and the
 * EventBus. The manager keeps no state of its own, so calls may overlap and their events arrive in
 * whatever order the responses do. Callers learn results only by subscribing to the matching event
 * class.
 */
package au.em.mygarage.services;

import au.em.mygarage.model.SendCatagory;
import au.em.mygarage.services.events.AcceptQuotationEvent;
import au.em.mygarage.services.events.AddQuotationEvent;
import au.em.mygarage.services.events.AddTextMessagesEvent;
import au.em.mygarage.services.events.AddVehicleEvent;
import au.em.mygarage.services.events.ChangeEmailEvent;
import au.em.mygarage.services.events.ChangePasswordEvent;
import au.em.mygarage.services.events.DeleteMessagesEvent;
import au.em.mygarage.services.events.DeleteQuotationEvent;
import au.em.mygarage.services.events.DeleteStoreResponseEvent;
import au.em.mygarage.services.events.DeleteVehicleEvent;
import au.em.mygarage.services.events.DismissWaitingEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.ForgotPasswordEvent;
import au.em.mygarage.services.events.GetServicesEvent;
import au.em.mygarage.services.events.ListMessagesEvent;
import au.em.mygarage.services.events.ListVehicleEvent;
import au.em.mygarage.services.events.ReceivedQuotationEvent;
import au.em.mygarage.services.events.RequestQuotationEvent;
import au.em.mygarage.services.events.SearchMessagesEvent;
import au.em.mygarage.services.events.SearchStoresEvent;
import au.em.mygarage.services.events.SendQuotationEvent;
import au.em.mygarage.services.events.SentQuotationEvent;
import au.em.mygarage.services.events.ShowWaitingEvent;
import au.em.mygarage.services.events.SupplierStoreListEvent;
import au.em.mygarage.services.events.UnreadMsgCountEvent;
import au.em.mygarage.services.events.UpdateMessageViewStatusEvent;
import au.em.mygarage.services.events.UpdateProfileEvent;
import au.em.mygarage.services.events.UpdateViewQuotationEvent;
import au.em.mygarage.services.events.UserLoginEvent;
import au.em.mygarage.services.events.UserLogoutEvent;
import au.em.mygarage.services.events.UserRegisterEvent;
import au.em.mygarage.services.events.ViewVehicleEvent;
import au.em.mygarage.services.requests.AcceptQuotationRequest;
import au.em.mygarage.services.requests.AddQuotationRequest;
import au.em.mygarage.services.requests.AddTextMessagesRequest;
import au.em.mygarage.services.requests.ChangeEmailRequest;
import au.em.mygarage.services.requests.ChangePasswordRequest;
import au.em.mygarage.services.requests.DeleteMessagesRequest;
import au.em.mygarage.services.requests.DeleteQuotationRequest;
import au.em.mygarage.services.requests.DeleteStoreRequest;
import au.em.mygarage.services.requests.DeleteVehicleRequest;
import au.em.mygarage.services.requests.ForgotPasswordRequest;
import au.em.mygarage.services.requests.GetServicesRequest;
import au.em.mygarage.services.requests.ListMessagesRequest;
import au.em.mygarage.services.requests.ListVehiclesRequest;
import au.em.mygarage.services.requests.ReceivedQuotationsRequest;
import au.em.mygarage.services.requests.RequestQuotationRequest;
import au.em.mygarage.services.requests.SearchMessagesRequest;
import au.em.mygarage.services.requests.SearchStoresRequest;
import au.em.mygarage.services.requests.SendQuotationRequest;
import au.em.mygarage.services.requests.SentQuotationRequest;
import au.em.mygarage.services.requests.SupplierStoreListRequest;
import au.em.mygarage.services.requests.UnreadMsgCountRequest;
import au.em.mygarage.services.requests.UpdateMessageViewStatusRequest;
import au.em.mygarage.services.requests.UpdateViewQuotationRequest;
import au.em.mygarage.services.requests.UserLoginRequest;
import au.em.mygarage.services.requests.UserLogoutRequest;
import au.em.mygarage.services.requests.UserRegisterRequest;
import au.em.mygarage.services.requests.ViewVehicleRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.function.Function;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends each request through MyGarageService and answers with EventBus events: ShowWaitingEvent
 * first, then DismissWaitingEvent and either the call's own event or a FailedEvent carrying the HTTP
 * status (no status when the call did not reach the server).
 */
@Singleton
public class MyGarageServiceManager {

    @Inject
    public MyGarageServiceManager() {
    }

    public void userLogin(UserLoginRequest userLoginRequest) {
        // The mapper runs only for a successful response with a non-null body, so it never sees
        // null; like most methods here, it passes on body.result alone.
        enqueue(MyGarageService.getInstance().userLogin(userLoginRequest), body -> new UserLoginEvent(body.result));
    }

    public void userRegister(UserRegisterRequest userRegisterRequest) {
        enqueue(MyGarageService.getInstance().userRegister(userRegisterRequest), body -> new UserRegisterEvent(body.result));
    }

    public void forgotPassword(ForgotPasswordRequest forgotPasswordRequest) {
        enqueue(MyGarageService.getInstance().forgotPassword(forgotPasswordRequest), body -> new ForgotPasswordEvent(body.result));
    }

    public void unreadMsgCount(UnreadMsgCountRequest unreadMsgCountRequest) {
        enqueue(MyGarageService.getInstance().unreadMsgCount(unreadMsgCountRequest), body -> new UnreadMsgCountEvent(body.result));
    }

    public void userLogout(UserLogoutRequest userLogoutRequest) {
        // Logout takes the same path, so a failed logout ends in a FailedEvent, not an exception
        // at the caller.
        enqueue(MyGarageService.getInstance().userLogout(userLogoutRequest), body -> new UserLogoutEvent(body.result));
    }

    public void changeEmail(ChangeEmailRequest changeEmailRequest) {
        enqueue(MyGarageService.getInstance().changeEmail(changeEmailRequest), body -> new ChangeEmailEvent(body.result));
    }

    public void changePassword(ChangePasswordRequest changePasswordRequest) {
        // Email and password changes answer with ChangeEmailEvent and ChangePasswordEvent, which
        // BaseDialogFragment subclasses receive only while started.
        enqueue(MyGarageService.getInstance().changePassword(changePasswordRequest), body -> new ChangePasswordEvent(body.result));
    }

    public void getServices(GetServicesRequest getServicesRequest) {
        enqueue(MyGarageService.getInstance().getServices(getServicesRequest), body -> new GetServicesEvent(body.result));
    }

    public void listStores(SupplierStoreListRequest supplierStoreListRequest) {
        // Unlike most methods, this one passes the whole response body into the event, not just
        // its result field.
        enqueue(MyGarageService.getInstance().listStores(supplierStoreListRequest), body -> new SupplierStoreListEvent(body));
    }

    /**
     * The same call for the list's swipe to refresh, which shows its own spinner.
     */
    public void listStoresRefresh(SupplierStoreListRequest supplierStoreListRequest) {
        // Passing false skips ShowWaitingEvent, yet DismissWaitingEvent is still posted when the
        // call ends, so subscribers see a dismiss with no matching show.
        enqueue(MyGarageService.getInstance().listStores(supplierStoreListRequest), body -> new SupplierStoreListEvent(body), false);
    }

    public void deleteStore(DeleteStoreRequest deleteStoreRequest) {
        // The whole body goes into the event here as well.
        enqueue(MyGarageService.getInstance().deleteStore(deleteStoreRequest), body -> new DeleteStoreResponseEvent(body));
    }

    public void searchStores(SearchStoresRequest searchStoresRequest) {
        // Each search sends a fresh call, and an earlier search still in flight is not cancelled,
        // so its SearchStoresEvent can arrive after a later one's.
        enqueue(MyGarageService.getInstance().searchStores(searchStoresRequest), body -> new SearchStoresEvent(body.result));
    }

    public void sentQuotation(SentQuotationRequest sentQuotationRequest) {
        enqueue(MyGarageService.getInstance().sentQuotation(sentQuotationRequest), body -> new SentQuotationEvent(body.result));
    }

    public void listVehicles(ListVehiclesRequest listVehiclesRequest) {
        // The usual flow is ShowWaitingEvent now. On a 200 with a body, DismissWaitingEvent
        // follows, then ListVehicleEvent carrying body.result. On a 500, DismissWaitingEvent
        // follows, then FailedEvent(500).
        enqueue(MyGarageService.getInstance().listVehicles(listVehiclesRequest), body -> new ListVehicleEvent(body.result));
    }

    public void deleteVehicle(DeleteVehicleRequest deleteVehicleRequest) {
        enqueue(MyGarageService.getInstance().deleteVehicle(deleteVehicleRequest), body -> new DeleteVehicleEvent(body.result));
    }

    public void deleteQuotation(DeleteQuotationRequest deleteQuotationRequest) {
        // The result reaches subscribers only after the server answers; nothing is removed locally
        // here.
        enqueue(MyGarageService.getInstance().deleteQuotation(deleteQuotationRequest), body -> new DeleteQuotationEvent(body.result));
    }

    public void viewVehicle(ViewVehicleRequest viewVehicleRequest) {
        enqueue(MyGarageService.getInstance().viewVehicle(viewVehicleRequest), body -> new ViewVehicleEvent(body.result));
    }

    public void receivedQuotations(ReceivedQuotationsRequest receivedQuotationsRequest) {
        enqueue(MyGarageService.getInstance().receivedQuotations(receivedQuotationsRequest), body -> new ReceivedQuotationEvent(body.result));
    }

    public void listMessages(ListMessagesRequest listMessagesRequest) {
        // Events are not kept for later, so a screen that unregisters in onStop before the
        // response arrives never receives this ListMessagesEvent.
        enqueue(MyGarageService.getInstance().listMessages(listMessagesRequest), body -> new ListMessagesEvent(body.result));
    }

    public void searchMessages(SearchMessagesRequest searchMessagesRequest) {
        enqueue(MyGarageService.getInstance().searchMessages(searchMessagesRequest), body -> new SearchMessagesEvent(body.result));
    }

    public void updateMessageViewStatus(UpdateMessageViewStatusRequest updateMessageViewStatusRequest) {
        enqueue(MyGarageService.getInstance().updateMessageViewStatus(updateMessageViewStatusRequest), body -> new UpdateMessageViewStatusEvent(body.result));
    }

    public void addTextMessages(AddTextMessagesRequest addTextMessagesRequest) {
        enqueue(MyGarageService.getInstance().addTextMessages(addTextMessagesRequest), body -> new AddTextMessagesEvent(body.result));
    }

    public void deleteMessages(DeleteMessagesRequest deleteMessagesRequest) {
        // One request carries whatever ids the caller put in DeleteMessagesRequest and is answered
        // with a single DeleteMessagesEvent.
        enqueue(MyGarageService.getInstance().deleteMessages(deleteMessagesRequest), body -> new DeleteMessagesEvent(body.result));
    }

    public void addQuotation(AddQuotationRequest addQuotationRequest) {
        enqueue(MyGarageService.getInstance().addQuotation(addQuotationRequest), body -> new AddQuotationEvent(body.result));
    }

    public void sendQuotation(SendQuotationRequest sendQuotationRequest) {
        enqueue(MyGarageService.getInstance().sendQuotation(sendQuotationRequest), body -> new SendQuotationEvent(body.result));
    }

    public void acceptQuotation(AcceptQuotationRequest acceptQuotationRequest) {
        enqueue(MyGarageService.getInstance().acceptQuotation(acceptQuotationRequest), body -> new AcceptQuotationEvent(body.result));
    }

    public void requestQuotation(RequestQuotationRequest requestQuotationRequest) {
        // requestQuotation and sendQuotation are separate calls with separate event classes, so a
        // subscriber to one never receives the other's result.
        enqueue(MyGarageService.getInstance().requestQuotation(requestQuotationRequest), body -> new RequestQuotationEvent(body.result));
    }

    public void updateViewQuotation(UpdateViewQuotationRequest updateViewQuotationRequest) {
        enqueue(MyGarageService.getInstance().updateViewQuotation(updateViewQuotationRequest), body -> new UpdateViewQuotationEvent(body.result));
    }

    public void updateProfile(HashMap<String, RequestBody> map, MultipartBody.Part file) {
        // Sent as multipart: the caller builds the named RequestBody values and the file part.
        enqueue(MyGarageService.getInstance().updateProfile(map, file), body -> new UpdateProfileEvent(body.result));
    }

    /**
     * The screen subscribes to the response itself.
     */
    public void addStore(HashMap<String, RequestBody> map, MultipartBody.Part file, SendCatagory sendCatagory) {
        // Because the mapper returns the body unchanged, EventBus delivers it to @Subscribe
        // methods whose parameter type is the body's own class.
        enqueue(MyGarageService.getInstance().addStore(map, file, sendCatagory), body -> body);
    }

    public void addVehicle(HashMap<String, RequestBody> map, MultipartBody.Part file) {
        // Same multipart form as updateProfile, answered with AddVehicleEvent.
        enqueue(MyGarageService.getInstance().addVehicle(map, file), body -> new AddVehicleEvent(body.result));
    }

    /**
     * Used by every method except listStoresRefresh, so it always posts ShowWaitingEvent.
     */
    private <T> void enqueue(Call<T> call, Function<T, Object> event) {
        enqueue(call, event, true);
    }

    private <T> void enqueue(Call<T> call, final Function<T, Object> event, boolean showWaiting) {
        // BaseFragment and BaseDialogFragment register with this same default bus.
        final EventBus bus = EventBus.getDefault();
        if (showWaiting) {
            // Posted before the call is queued, so a subscriber shows the waiting dialog before
            // any answer can arrive.
            bus.post(new ShowWaitingEvent());
        }
        // enqueue returns at once; Retrofit on Android runs these callbacks on the main thread, so
        // the events below are posted from there.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Posted before the result on both paths, so subscribers close the waiting dialog
                // before they handle the outcome.
                bus.post(new DismissWaitingEvent());
                // A 401 becomes FailedEvent(401). A 204 has no body in Retrofit, so even that
                // success becomes FailedEvent(204).
                if (response.isSuccessful() && response.body() != null) {
                    // Posts whatever object the mapper returns; EventBus picks subscribers by that
                    // object's class.
                    bus.post(event.apply(response.body()));
                } else {
                    bus.post(new FailedEvent(response.code()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                bus.post(new DismissWaitingEvent());
                // Reached when no HTTP response arrived, as with no connection or a timeout, or
                // when the body could not be converted; the event then carries no status.
                bus.post(new FailedEvent());
            }
        });
    }
}
