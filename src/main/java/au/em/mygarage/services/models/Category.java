package au.em.mygarage.services.models;

import java.io.Serializable;

/**
 * A sub category of a service in a quote: its price and description are filled in by the supplier.
 */
public class Category implements Serializable {
    public int category_id;
    public String category_name;
    public String service_id;
    public String service_name;
    public String price;
    public String description;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }
}
