/*
 * Icon number, name and notification text, all public and set together by the constructor.
 */
package au.em.mygarage.model;

public class DataModel {

    public int icon;
    public String name,notification;


    // Constructor.
    public DataModel(int icon, String name, String notification) {
        this.icon = icon;
        this.name = name;
        this.notification=notification;
    }

}
