/*
 * One page of supplier stores, with paging details held as strings plus the list of store entries.
 */
package au.em.mygarage.model;

import java.util.List;

public class SupplierStoreList {

    /**
     * Page numbers and counts are strings, so callers must parse them before doing arithmetic; a
     * non-numeric value fails at that point, not here.
     */
    public String current_page;
    public String next_page;

    public String number_of_pages;
    public String number_of_animals;
    public List<SupplierStoreListData> data;

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getNext_page() {
        return next_page;
    }

    public void setNext_page(String next_page) {
        this.next_page = next_page;
    }

    public String getNumber_of_animals() {
        return number_of_animals;
    }

    public void setNumber_of_animals(String number_of_animals) {
        this.number_of_animals = number_of_animals;
    }

    public String getNumber_of_pages() {
        return number_of_pages;
    }

    public void setNumber_of_pages(String number_of_pages) {
        this.number_of_pages = number_of_pages;
    }

    /**
     * May be null if never set; the class creates no empty list.
     */
    public List<SupplierStoreListData> getData() {
        return data;
    }

    public void setData(List<SupplierStoreListData> data) {
        this.data = data;
    }


}
