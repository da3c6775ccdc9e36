/*
 * Process-wide holder of static lists and values that screens fill and read to pass store,
 * service, category, vehicle and notification data between each other. Every field is static, so
 * all callers share the same instances. Contents last until the process ends or some code clears
 * or replaces them.
 */
package au.em.mygarage.helper;

import au.em.mygarage.model.CustomerCategories;
import au.em.mygarage.model.Notifications;
import au.em.mygarage.model.StoreServicesConfirmation;
import au.em.mygarage.model.SupplierStoreListData;
import au.em.mygarage.model.VehicleDB;
import au.em.mygarage.services.models.StoreServices;
import au.em.mygarage.services.models.Stores;
import au.em.mygarage.services.models.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class MyGarageArray
{
    public static List<SupplierStoreListData> supplierStoreList = new ArrayList<>();
    public static SupplierStoreListData stores;
    public static List<SupplierStoreListData> finalSupplierStoreList = new ArrayList<>();
    public static List<StoreServices> storeServices = new ArrayList<>();
    public static List<SubCategory> subCategories = new ArrayList<>();
    public static String mIntmainCategoryName, mIntmainSubCategoryName;
    public static ArrayList<Stores> storeList = new ArrayList<>();
    public static ArrayList<CustomerCategories> customerServiceList = new ArrayList<>();
    public static ArrayList<StoreServicesConfirmation> customerServiceListConfirmation = new ArrayList<>();
    public static List<VehicleDB> mVehicleList = new ArrayList<>();
    /**
     * Boxed, so it is null until assigned; unboxing it before then throws NullPointerException.
     */
    public static Boolean mBooleanFromFirebase;
    public static ArrayList<Notifications> itemList = new ArrayList();
}
