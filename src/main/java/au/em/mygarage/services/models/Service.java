/*
 * Serializable service entry with price, id, name, description, and both a single Category and a
 * Category list.
 */
package au.em.mygarage.services.models;

import java.io.Serializable;
import java.util.List;

public class Service implements Serializable {

    public double price;
    public List<Category> categories;
    public Category category;
    public String service_id;
    public String service_name;
    public String description;

    public Service(String service_id, Category category) {
        this.service_id = service_id;
        this.category = category;
    }

    public Service(String service_id) {
        this.service_id = service_id;
    }

    /**
     * Leaves price at 0.0 and every reference field null.
     */
    public Service() {

    }
}
