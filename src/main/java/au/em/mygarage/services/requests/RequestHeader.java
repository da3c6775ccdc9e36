/*
 * Base for most request bodies here: token and device_push_token start null, while api_key,
 * device_id and device_type are copied from MyGarageConstant each time an instance is built.
 */
package au.em.mygarage.services.requests;

import au.em.mygarage.MyGarageConstant;

public class RequestHeader {
    public String token;
    public String api_key = MyGarageConstant.api_key;
    public String device_push_token;
    public String device_id = MyGarageConstant.device_id;
    public String device_type = MyGarageConstant.device_type;
}
