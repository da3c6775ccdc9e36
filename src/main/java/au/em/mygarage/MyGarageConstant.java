package au.em.mygarage;

/**
 * Values sent in every request header. The backend accepts requests whose api_key matches its own.
 */
public class MyGarageConstant {
    public static String api_key = "mygarage-local-key";
    public static String device_id = "";
    public static String device_type = "android";
}
