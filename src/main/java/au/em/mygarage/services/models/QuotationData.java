/*
 * Groups a List of Quotation with page numbers, page URLs, page size and total.
 */
package au.em.mygarage.services.models;

import java.util.List;

public class QuotationData {
    public int current_page;
    public int last_page;
    public String prev_page_url;
    public String next_page_url;
    public int per_page;
    public int total;
    public List<Quotation> data;
}
