package au.em.mygarage;

import au.em.mygarage.activities.AddQuoteActivity;
import au.em.mygarage.activities.AddVehicleActivity;
import au.em.mygarage.activities.CropImageActivity;
import au.em.mygarage.activities.EditProfileActivity;
import au.em.mygarage.activities.EditSupplierActivity;
import au.em.mygarage.activities.ForgotPasswordActivity;
import au.em.mygarage.activities.LoginActivity;
import au.em.mygarage.activities.MessageActivity;
import au.em.mygarage.activities.QuoteDetailActivity;
import au.em.mygarage.activities.RegisterActivity;
import au.em.mygarage.activities.ReplyActivity;
import au.em.mygarage.activities.RequestConfirmationCustomer;
import au.em.mygarage.activities.ResultsActivity;
import au.em.mygarage.activities.SliderMenuCustomer;
import au.em.mygarage.activities.SliderMenuSupplier;
import au.em.mygarage.activities.StoreProfileActivity;
import au.em.mygarage.activities.SupplierStoreListEditActivity;
import au.em.mygarage.activities.SupplierStoreListProfileActivity;
import au.em.mygarage.activities.ViewVehicleActivity;
import au.em.mygarage.dialog.ChangeEmailDialogFragment;
import au.em.mygarage.dialog.ChangePasswordDialogFragment;
import au.em.mygarage.fragment.AboutUsFragment;
import au.em.mygarage.fragment.EditMessagesFragment;
import au.em.mygarage.fragment.MessagesFragment;
import au.em.mygarage.fragment.NotificationsFragment;
import au.em.mygarage.fragment.ReceivedQuotationsFragment;
import au.em.mygarage.fragment.SearchFragment;
import au.em.mygarage.fragment.SentQuotesFragment;
import au.em.mygarage.fragment.SettingsFragment;
import au.em.mygarage.fragment.StoreListFragment;
import au.em.mygarage.fragment.SupplierProfileFragment;
import au.em.mygarage.fragment.SupplierStoreListFragment;
import au.em.mygarage.fragment.UserProfileFragment;
import au.em.mygarage.fragment.VehicleListFragment;

import dagger.Module;

/**
 * Every screen that injects itself through the base classes. MyGarageServiceManager is bound by
 * its own @Inject constructor.
 */
@Module(injects = {
        AddQuoteActivity.class, AddVehicleActivity.class, CropImageActivity.class,
        EditProfileActivity.class, EditSupplierActivity.class, ForgotPasswordActivity.class,
        LoginActivity.class, MessageActivity.class, QuoteDetailActivity.class,
        RegisterActivity.class, ReplyActivity.class, RequestConfirmationCustomer.class,
        ResultsActivity.class, SliderMenuCustomer.class, SliderMenuSupplier.class,
        StoreProfileActivity.class, SupplierStoreListEditActivity.class,
        SupplierStoreListProfileActivity.class, ViewVehicleActivity.class,
        ChangeEmailDialogFragment.class, ChangePasswordDialogFragment.class,
        AboutUsFragment.class, EditMessagesFragment.class, MessagesFragment.class,
        NotificationsFragment.class, ReceivedQuotationsFragment.class, SearchFragment.class,
        SentQuotesFragment.class, SettingsFragment.class, StoreListFragment.class,
        SupplierProfileFragment.class, SupplierStoreListFragment.class,
        UserProfileFragment.class, VehicleListFragment.class
})
public class MyGarageModule {
}
