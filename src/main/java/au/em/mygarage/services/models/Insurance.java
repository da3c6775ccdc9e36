/*
 * Pairs an int id with a name; the sole constructor needs both values.
 */
package au.em.mygarage.services.models;

public class Insurance {
    public int insuranceId;
    public String insuranceName;

    public Insurance(int insuranceId, String insuranceName) {
        this.insuranceId = insuranceId;
        this.insuranceName = insuranceName;
    }
}
