/*
 * Holds one static URI string shared process-wide; null until assigned.
 */
package au.em.mygarage.helper;

public class MyGarageArrayList
{
    public static String mUri;
}
