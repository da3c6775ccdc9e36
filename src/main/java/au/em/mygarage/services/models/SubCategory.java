/*
 * Serializable category with an int id, a name and a description.
 */
package au.em.mygarage.services.models;

import java.io.Serializable;

public class SubCategory implements Serializable {

    public int category_id;
    public String category_name;
    public String description;

    public SubCategory() {
    }
}
