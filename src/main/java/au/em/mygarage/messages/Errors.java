/*
 * Holds the user-facing error texts as public string constants, read directly by other classes
 * without creating an instance. The class has no methods or state, so changing a text changes it
 * wherever that constant is used. Several constants carry identical texts, so the text a user sees
 * doesn't always show which check produced it.
 */
package au.em.mygarage.messages;

public class Errors {


    /**
     * Names neither the user name nor the password, so the text does not show which part was not
     * accepted.
     */
    public static final String ERR_INVALID_LOGIN = "Credentials do not match with our records.";

    public static final String ERR_INTERNET_CONNECTION_FAILED = "Please check your network connection.";

    public static final String ERR_UNKNOWN_ERROR = "Unknown error occured.";

    public static final String ERR_EMAIL_NOT_MATCH = "Email Address does not match with our records.";

    public static final String ERR_DATA_NOT_FOUND = "Data not found.";

    public static final String ERR_PASSWORD_LENGTH = "Password should have atleast six characters.";

    public static final String ERR_INTERNAL_SERVER_ERROR = "Internal server error.";

    public static final String ERR_USERNAME_ALREADY_EXIST = "Username already exist.";

    public static final String ERR_EMAIL_ADDRESS_DOES_NOT_MATCH = "Email address does not match.";

    /**
     * Same text as ERR_PASSWORD_DOESNOT_MATCH below; either constant yields the identical message.
     */
    public static final String ERR_PASSWORD_DOES_NOT_MATCH = "Passwords does not match.";

    public static final String ERR_INVALID_API_KEY = "Invalid api key.";

    /**
     * Its text is the same as ERR_DATA_NOT_FOUND rather than a message about required parameters,
     * so users see Data not found for this case too.
     */
    public static final String ERR_ALL_PARAMETERS_REQUIRED = "Data not found.";

    public static final String ERR_NO_VEHICLE_FOUND = "No vehicle found.";

    public static final String ERR_USER_NOT_FOUND = "User not found.";

    public static final String ERR_OTHER_USER_ALREADY_SENT_REQUEST =
            "Other user already sent request.";

    /**
     * The text starts with a space character, which is part of the value and appears wherever it
     * is shown.
     */
    public static final String ERR_INVALID_CURRENT_PASSWORD=
            " Invalid password. Please try again.";

    public static final String ERR_INVALID_ACCESS_TOKEN = "Invalid access token.";
    public static final String ERR_EMAIL_ADDRESS_ALREADY_EXIST = "Email already exist.";

    /**
     * Texts for a missing division or user name, or a wrong category choice.
     */
    public static final String ERR_DIVITION_REQUIRED="Division required.";
    public static final String ERR_USER_NAME_REQUIRED="User name required.";
    public static final String ERR_USER_CATEGORY_WRONG="Sorry, you selected the wrong category.Please try again.";

    /**
     * Vehicle detail texts: year missing or malformed, then make, model and name missing.
     */
    public static final String ERR_YEAR_REQUIRED="Year required.";
    public static final String ERR_YEAR_LENGTH="Invalid year.";
    public static final String ERR_MAKER_REQUIRED="Make required.";
    public static final String ERR_MODEL_REQUIRED="Model required.";
    public static final String ERR_NAME_REQUIRED="Name required.";
    /**
     * Registration number, description, personal names, ABN, store name and company name each have
     * their own required text.
     */
    public static final String ERR_Registion_REQUIRED="Service Registion Number required.";
    public static final String ERR_DESCRIPTION_REQUIRED="Description required.";
    public static final String ERR_FIRST_NAME_REQUIRED="First Name required.";
    public static final String ERR_LAST_NAME_REQUIRED="Last Name required.";
    public static final String ERR_ABN_NAME_REQUIRED="ABN required.";
    public static final String ERR_STORE_NAME_REQUIRED="Store Name required.";
    public static final String ERR_COMPANY_NAME_REQUIRED="Company Name required.";

    public static final String ERR_EMAIL_ADDRESS_REQUIRED = "Email address required.";
    public static final String ERR_PASSWORD_REQUIRED = "Password required.";

    /**
     * Two different phone texts exist: this one says phone number, while ERR_INVALID_PHONE_NUMBER
     * says contact number.
     */
    public static final String ERR_INVALID_PHONE="Invalid phone number.";

    public static final String ERR_INVALID_PHONE_NUMBER = "Invalid contact number.";
    public static final String ERR_PHONE_NUMBER_REQUIRED = "Phone number required.";
    public static final String ERR_ADDRESS_REQUIRED = "Address required.";
    public static final String ERR_LOCATION_REQUIRED = "Location required.";

    /**
     * Password-change texts for the current, new and confirmation fields;
     * ERR_RETYPE_PASSWORD_REQUIRED and ERR_RE_TYPE_PASSWORD_CANNOT_BE_EMPTY carry different
     * wording.
     */
    public static final String ERR_CURRENT_PASSWORD_REQUIRED = "Current password required.";
    public static final String ERR_NEW_PASSWORD_REQUIRED = "New password required.";
    public static final String ERR_CONFIRM_PASSWORD_REQUIRED = "Confirm password required.";
    public static final String ERR_RETYPE_PASSWORD_REQUIRED = "New password confirmation required.";
    public static final String ERR_RETYPE_EMAIL_ADDRESS_REQUIRED = "New email confirmation required.";

    public static final String ERR_RE_TYPE_PASSWORD_CANNOT_BE_EMPTY = "Retype password required.";

    public static final  String ERR_NEW_EMAIL_ADDRESS_REQUIRED = "New email address required.";

    public static final  String ERR_NOT_VALID_EMAIL = "Invalid email address.";

    public static final  String ERR_PASSWORD_DOESNOT_MATCH = "Passwords does not match.";

    /**
     * Contact-number text, separate from ERR_PHONE_NUMBER_REQUIRED and ERR_PHONE_NUMBER_EMPTY.
     */
    public static final  String ERR_CONTACT_REQUIRED = "Contact number required.";

    /**
     * Text for an empty recommendations entry; unlike most texts here it has no full stop.
     */
    public static final  String ERR_Recommondations_Can_Not_Be_Emty = "Recommendations required";

    public static final  String ERR_Actions_List_Can_Not_Be_Emty = "Action Required.";

    public static final  String ERR_Can_Diagnosis_Not_Be_Emty = "Provisional Diagnosis required.";


    /**
     * Lacks the ERR_ prefix but is an error text in the same form, for missing other
     * recommendations.
     */
    public static final  String Action_Can_Not_Be_Emty = "Other Recommendations required.";


    public static final  String ERR_PHONE_NUMBER_EMPTY = "Phone number empty.";



}
