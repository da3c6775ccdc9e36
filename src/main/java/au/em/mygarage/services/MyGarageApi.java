/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, one method per remote operation,
 * and Retrofit generates the implementation at runtime. Every endpoint is a POST under the
 * relative path api/v1/. Most endpoints send one request object as a JSON body and decode the
 * reply into a matching response type, while profile, store and vehicle uploads go out as
 * multipart forms. Callers reach these methods through MyGarageService, which builds the Retrofit
 * instance and forwards each call unchanged. No request is sent until the returned Call is
 * executed or enqueued.
 */
package au.em.mygarage.services;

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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Retrofit parses a method's annotations the first time that method is called, so a wrong
 * combination, such as a multipart method with no part, fails at runtime with an
 * IllegalArgumentException rather than at compile time.
 */
public interface MyGarageApi {


    @POST("api/v1/userLogin")
    Call<UserLoginResponse> userLogin(@Body UserLoginRequest userLoginRequest);

    @POST("api/v1/userRegister")
    Call<UserRegisterResponse> userRegister(@Body UserRegisterRequest userRegisterRequest);

    @POST("api/v1/userForgotPassword")
    Call<ForgotPasswordResponse> forgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);

    @POST("api/v1/unreadMsgCount")
    Call<UnreadMsgCountResponse> unreadMsgCount(@Body UnreadMsgCountRequest unreadMsgCountRequest);

    @POST("api/v1/userLogout")
    Call<UserLogoutResponse> userLogout(@Body UserLogoutRequest userLogoutRequest);

    @POST("api/v1/getServices")
    Call<GetServicesResponse> getServices(@Body GetServicesRequest getServicesRequest);

    /**
     * Multipart form: each map entry becomes its own part, named by its key, and fileBody is
     * appended exactly as built, with its own field name and file name. A null fileBody is left
     * out of the request, but a null map makes Retrofit throw.
     */
    @Multipart
    @POST("api/v1/addStore")
    Call<AddStoreResponse> addStore(@PartMap Map<String, RequestBody> stringRequestBodyHashMap,
                                    @Part MultipartBody.Part fileBody);

    @POST("api/v1/changeEmail")
    Call<ChangeEmailResponse> changeEmail(@Body ChangeEmailRequest changeEmailRequest);

    @POST("api/v1/changePassword")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    /**
     * Uses the same two-argument multipart shape as addStore. Because the map is typed to
     * RequestBody, each value is sent as built, with whatever media type the caller gave it, and
     * no converter is applied.
     */
    @Multipart
    @POST("api/v1/updateProfile")
    Call<UpdateProfileResponse> updateProfile(@PartMap Map<String, RequestBody> stringHashMap,
                                              @Part MultipartBody.Part filebody);

    @POST("api/v1/listStores")
    Call<SupplierStoreListResponse> listStores(@Body SupplierStoreListRequest supplierStoreListRequest);

    @POST("api/v1/deleteStore")
    Call<DeleteStoreResponse> deleteStore(@Body DeleteStoreRequest deleteStoreRequest);

    @POST("api/v1/searchStores")
    Call<SearchStoresResponse> searchStores(@Body SearchStoresRequest searchStoresRequest);

    /**
     * The Java name sentQuotation maps to the plural path sentQuotations, which is a separate
     * endpoint from sendQuotation below; the two names differ by one letter, so check the path
     * before renaming either.
     */
    @POST("api/v1/sentQuotations")
    Call<SentQuotationResponse> sentQuotation(@Body SentQuotationRequest sentQuotationRequest);

    /**
     * The path is the plural addVehicles although the method name is singular; map keys become
     * form field names and filePart is sent as is, as in addStore.
     */
    @Multipart
    @POST("api/v1/addVehicles")
    Call<AddVehicleResponse> addVehicle(@PartMap Map<String, RequestBody> body,@Part MultipartBody.Part filePart);

    @POST("api/v1/listVehicles")
    Call<ListVehicleResponse> listVehicles(@Body ListVehiclesRequest listVehiclesRequest);

    @POST("api/v1/deleteVehicle")
    Call<DeleteVehicleResponse> deleteVehicle(@Body DeleteVehicleRequest deleteVehicleRequest);

    @POST("api/v1/deleteQuotation")
    Call<DeleteQuotationResponse> deleteQuotation(@Body DeleteQuotationRequest deleteQuotationRequest);

    @POST("api/v1/viewVehicle")
    Call<ViewVehicleResponse> viewVehicle(@Body ViewVehicleRequest viewVehicleRequest);

    @POST("api/v1/receivedQuotations")
    Call<ReceivedQuotationsResponse> receivedQuotations(@Body ReceivedQuotationsRequest receivedQuotationsRequest);

    @POST("api/v1/listMessages")
    Call<ListMessagesResponse> listMessages(@Body ListMessagesRequest listMessagesRequest);

    @POST("api/v1/searchMessages")
    Call<SearchMessagesResponse> searchMessages(@Body SearchMessagesRequest searchMessagesRequest);

    /**
     * The server path is updateMessageStatus, not the method name, so a search for the path will
     * not find this method by name.
     */
    @POST("api/v1/updateMessageStatus")
    Call<UpdateMessageViewStatusResponse> updateMessageViewStatus(@Body UpdateMessageViewStatusRequest
                                                                          updateMessageViewStatusRequest);

    @POST("api/v1/addTextMessages")
    Call<AddTextMessagesResponse> addTextMessages(@Body AddTextMessagesRequest addTextMessagesRequest);

    @POST("api/v1/deleteMessages")
    Call<DeleteMessagesResponse> deleteMessages(@Body DeleteMessagesRequest deleteMessagesRequest);

    @POST("api/v1/addQuotation")
    Call<AddQuotationResponse> addQuotation(@Body AddQuotationRequest addQuotationRequest);

    /**
     * Posts to sendQuotation, while sentQuotation above posts to sentQuotations; mixing them up
     * calls the other endpoint without any compile error.
     */
    @POST("api/v1/sendQuotation")
    Call<SendQuotationResponse> sendQuotation(@Body SendQuotationRequest sendQuotationRequest);

    @POST("api/v1/acceptQuotation")
    Call<AcceptQuotationResponse> acceptQuotation(@Body AcceptQuotationRequest acceptQuotationRequest);

    @POST("api/v1/requestQuotation")
    Call<RequestQuotationResponse> requestQuotation(@Body RequestQuotationRequest requestQuotationRequest);

    @POST("api/v1/updateViewQuotation")
    Call<UpdateViewQuotationResponse> updateViewQuotation(@Body UpdateViewQuotationRequest updateViewQuotationRequest);
}
