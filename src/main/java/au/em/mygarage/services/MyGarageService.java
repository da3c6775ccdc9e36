/*
 * Gives the rest of the app one shared access point to the backend. A lazily created singleton
 * builds an OkHttp client with long timeouts and basic logging, plugs it into a Retrofit instance
 * with a Gson converter, and asks Retrofit for an implementation of MyGarageApi. Each public
 * method forwards its arguments to the matching interface method and returns the Call without
 * running it, so the caller chooses synchronous or asynchronous execution and handles the outcome.
 * The base URL is read from the mygarage.base_url system property only once, when the instance is
 * first built.
 */
package au.em.mygarage.services;

import au.em.mygarage.model.SendCatagory;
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
import au.em.mygarage.services.responses.AcceptQuotationResponse;
import au.em.mygarage.services.responses.AddQuotationResponse;
import au.em.mygarage.services.responses.AddStoreResponse;
import au.em.mygarage.services.responses.AddTextMessagesResponse;
import au.em.mygarage.services.responses.AddVehicleResponse;
import au.em.mygarage.services.responses.ChangeEmailResponse;
import au.em.mygarage.services.responses.ChangePasswordResponse;
import au.em.mygarage.services.responses.DeleteMessagesResponse;
import au.em.mygarage.services.responses.DeleteQuotationResponse;
import au.em.mygarage.services.responses.DeleteStoreResponse;
import au.em.mygarage.services.responses.DeleteVehicleResponse;
import au.em.mygarage.services.responses.ForgotPasswordResponse;
import au.em.mygarage.services.responses.GetServicesResponse;
import au.em.mygarage.services.responses.ListMessagesResponse;
import au.em.mygarage.services.responses.ListVehicleResponse;
import au.em.mygarage.services.responses.ReceivedQuotationsResponse;
import au.em.mygarage.services.responses.RequestQuotationResponse;
import au.em.mygarage.services.responses.SearchMessagesResponse;
import au.em.mygarage.services.responses.SearchStoresResponse;
import au.em.mygarage.services.responses.SendQuotationResponse;
import au.em.mygarage.services.responses.SentQuotationResponse;
import au.em.mygarage.services.responses.SupplierStoreListResponse;
import au.em.mygarage.services.responses.UnreadMsgCountResponse;
import au.em.mygarage.services.responses.UpdateMessageViewStatusResponse;
import au.em.mygarage.services.responses.UpdateProfileResponse;
import au.em.mygarage.services.responses.UpdateViewQuotationResponse;
import au.em.mygarage.services.responses.UserLoginResponse;
import au.em.mygarage.services.responses.UserLogoutResponse;
import au.em.mygarage.services.responses.UserRegisterResponse;
import au.em.mygarage.services.responses.ViewVehicleResponse;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Keeps no per-request state; its only instance field is the generated API proxy, so one object
 * serves every call.
 */
public class MyGarageService {

    /**
     * In seconds, applied separately as the connect, write and read timeouts, i.e. 5 minutes each.
     * Read and write limits apply to individual socket operations and no overall call timeout is
     * set, so a slowly trickling transfer can run longer than 300 s in total.
     */
    private static final int TIME_OUT_DURATION = 300;
    /**
     * Created by the first getInstance call and never reset afterwards, so whatever the
     * constructor configured stays fixed for the process.
     */
    private static MyGarageService mMyGarageService;
    /**
     * Assigned only in the constructor, so every forwarding method below can use it without a null
     * check.
     */
    private MyGarageApi mMyGarageApi;

    /**
     * Builds the HTTP client and API proxy on the first call; later calls return the same object.
     */
    public static MyGarageService getInstance() {
        if (null == mMyGarageService) {
            mMyGarageService = new MyGarageService();
        }
        return mMyGarageService;
    }

    /**
     * Private, so instances come only from getInstance. The client is built before Retrofit
     * because every generated call uses the timeouts and interceptor of the client passed to the
     * builder.
     */
    private MyGarageService() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Request bodies carry passwords, so only request and response lines are logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_DURATION, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_DURATION, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_DURATION, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // Retrofit requires the base URL to end with '/', or build() throws. Endpoint paths such
        // as api/v1/userLogin have no leading slash, so they are appended after the whole base
        // path, including its directories. The default Gson from GsonConverterFactory.create()
        // maps JSON keys to Java field names.
        Retrofit restAdapter =
                new Retrofit.Builder()
                        .baseUrl(System.getProperty("mygarage.base_url", "https://backend.example/public_html/"))
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient)
                        .build();
        // Here Retrofit checks only that MyGarageApi is an interface; each method's annotations
        // are parsed later, when that method is first called.
        mMyGarageApi = restAdapter.create(MyGarageApi.class);
    }

    /**
     * The Call is returned without being run. execute() blocks the calling thread and enqueue()
     * runs on OkHttp's dispatcher. A Call can run only once, so use clone() to retry. With
     * enqueue(), a non-2xx status still reaches onResponse; network or JSON conversion errors go
     * to onFailure.
     */
    public Call<UserLoginResponse> userLogin(UserLoginRequest userLoginRequest) {
        return mMyGarageApi.userLogin(userLoginRequest);
    }

    public Call<UserRegisterResponse> userRegister(UserRegisterRequest userRegisterRequest) {
        return mMyGarageApi.userRegister(userRegisterRequest);
    }

    public Call<ForgotPasswordResponse> forgotPassword(ForgotPasswordRequest forgotPasswordRequest) {
        return mMyGarageApi.forgotPassword(forgotPasswordRequest);
    }

    public Call<UnreadMsgCountResponse> unreadMsgCount(UnreadMsgCountRequest unreadMsgCountRequest) {
        return mMyGarageApi.unreadMsgCount(unreadMsgCountRequest);
    }

    public Call<UserLogoutResponse> userLogout(UserLogoutRequest userLogoutRequest) {
        return mMyGarageApi.userLogout(userLogoutRequest);
    }

    /**
     * Takes a HashMap, narrower than the interface's Map, and passes the map and file part through
     * unchanged; map keys become the form field names.
     */
    public Call<UpdateProfileResponse> updateProfile(HashMap<String, RequestBody> stringHashMap,
                                                     MultipartBody.Part filebody) {
        return mMyGarageApi.updateProfile(stringHashMap,filebody);
    }


    /**
     * Only body and filebody reach the API call; a null filebody sends the form without a file
     * part.
     */
    public Call<AddStoreResponse> addStore(HashMap<String, RequestBody> body,
                                                     MultipartBody.Part filebody,
                                           SendCatagory sendCatagories) {
        return mMyGarageApi.addStore(body,filebody);
    }

    public Call<ChangeEmailResponse> changeEmail(ChangeEmailRequest changeEmailRequest){
        return mMyGarageApi.changeEmail(changeEmailRequest);
    }

    public Call<ChangePasswordResponse> changePassword(ChangePasswordRequest changePasswordRequest){
        return mMyGarageApi.changePassword(changePasswordRequest);
    }

    public Call<GetServicesResponse> getServices(GetServicesRequest getServicesRequest){
        return mMyGarageApi.getServices(getServicesRequest);
    }

    public Call<SupplierStoreListResponse> listStores(SupplierStoreListRequest supplierStoreListRequest){
        return mMyGarageApi.listStores(supplierStoreListRequest);
    }

    public Call<DeleteStoreResponse> deleteStore(DeleteStoreRequest deleteStoreRequest){
        return mMyGarageApi.deleteStore(deleteStoreRequest);
    }

    public Call<SearchStoresResponse> searchStores(SearchStoresRequest searchStoresRequest){
        return mMyGarageApi.searchStores(searchStoresRequest);
    }

    /**
     * The past-tense name reaches the sentQuotations path; sendQuotation below posts to a
     * different endpoint.
     */
    public Call<SentQuotationResponse> sentQuotation(SentQuotationRequest
            sentQuotationRequest){
        return mMyGarageApi.sentQuotation(sentQuotationRequest);
    }

    public Call<ListVehicleResponse> listVehicles(ListVehiclesRequest listVehiclesRequest){
        return mMyGarageApi.listVehicles(listVehiclesRequest);
    }

    /**
     * browseFile is sent as a separate part after the map entries, following the same multipart
     * rules as updateProfile.
     */
    public Call<AddVehicleResponse> addVehicle(HashMap<String, RequestBody> body,MultipartBody.Part browseFile){
        return mMyGarageApi.addVehicle(body,browseFile);
    }

    public Call<DeleteVehicleResponse> deleteVehicle(DeleteVehicleRequest deleteVehicleRequest){
        return mMyGarageApi.deleteVehicle(deleteVehicleRequest);
    }

    public Call<DeleteQuotationResponse> deleteQuotation(DeleteQuotationRequest deleteQuotationRequest){
        return mMyGarageApi.deleteQuotation(deleteQuotationRequest);
    }

    public Call<ViewVehicleResponse> viewVehicle(ViewVehicleRequest viewVehicleRequest){
        return mMyGarageApi.viewVehicle(viewVehicleRequest);
    }

    public Call<ReceivedQuotationsResponse> receivedQuotations(ReceivedQuotationsRequest receivedQuotationsRequest){
        return mMyGarageApi.receivedQuotations(receivedQuotationsRequest);
    }

    public Call<ListMessagesResponse> listMessages(ListMessagesRequest listMessagesRequest){
        return mMyGarageApi.listMessages(listMessagesRequest);
    }

    public Call<SearchMessagesResponse> searchMessages(SearchMessagesRequest searchMessagesRequest){
        return mMyGarageApi.searchMessages(searchMessagesRequest);
    }

    /**
     * Reaches the server path updateMessageStatus through the interface method of this name.
     */
    public Call<UpdateMessageViewStatusResponse> updateMessageViewStatus(UpdateMessageViewStatusRequest
                                                                                 updateMessageViewStatusRequest){
        return mMyGarageApi.updateMessageViewStatus(updateMessageViewStatusRequest);
    }

    public Call<AddTextMessagesResponse> addTextMessages(AddTextMessagesRequest addTextMessagesRequest){
        return mMyGarageApi.addTextMessages(addTextMessagesRequest);
    }

    public Call<DeleteMessagesResponse> deleteMessages(DeleteMessagesRequest deleteMessagesRequest){
        return mMyGarageApi.deleteMessages(deleteMessagesRequest);
    }

    public Call<AddQuotationResponse> addQuotation(AddQuotationRequest addQuotationRequest){
        return mMyGarageApi.addQuotation(addQuotationRequest);
    }

    public Call<SendQuotationResponse> sendQuotation(SendQuotationRequest sendQuotationRequest){
        return mMyGarageApi.sendQuotation(sendQuotationRequest);
    }

    public Call<AcceptQuotationResponse> acceptQuotation(AcceptQuotationRequest acceptQuotationRequest){
        return mMyGarageApi.acceptQuotation(acceptQuotationRequest);
    }

    public Call<RequestQuotationResponse> requestQuotation(RequestQuotationRequest requestQuotationRequest){
        return mMyGarageApi.requestQuotation(requestQuotationRequest);
    }

    public Call<UpdateViewQuotationResponse> updateViewQuotation(UpdateViewQuotationRequest
            updateViewQuotationRequest){
        return mMyGarageApi.updateViewQuotation(updateViewQuotationRequest);
    }

}
