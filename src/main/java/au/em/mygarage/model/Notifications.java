/*
 * Plain holder for one expiry alert built by NotificationCount: the date text, alert type, vehicle
 * maker and model, service provider, and days remaining.
 */
package au.em.mygarage.model;

public class Notifications {

    /**
     * The date exactly as stored on the vehicle, as day/month/year text, not parsed.
     */
    private String dueDate;

    public String getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(String serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * NotificationCount fills this from the vehicle's insurance company for every alert type.
     */
    private String serviceProvider;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    private String model;


    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getExperType() {
        return experType;
    }

    public void setExperType(String experType) {
        this.experType = experType;
    }

    /**
     * NotificationCount sets it to Duedate Expiry!, Roadside Assistance Expiry! or Registration
     * Expiry!.
     */
    private String experType;
    private String maker;


    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    /**
     * NotificationCount sets this to the days left until the date, 1 to 6, passing an int that
     * widens to long here.
     */
    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    private long expiryTime;
}
