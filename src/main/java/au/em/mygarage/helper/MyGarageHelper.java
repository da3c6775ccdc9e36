/*
 * Static helpers for the app's screens: session persistence, input and network checks, toasts and
 * keyboard hiding, Picasso image loading, server error messages and date/time reformatting. All
 * preference methods use the private "preferences" file. saveToPreferences and removePreferences
 * write the accesstoken, userid and user_logged_in_state keys, which getAccessToken and
 * getUserLoggedInState read back. saveUser, getUser and removeUser keep a separate Gson JSON copy
 * of the User under "user".
 */
package au.em.mygarage.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import au.em.mygarage.services.models.User;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MyGarageHelper {

    /**
     * Writes the three session keys in one editor batch; apply() persists asynchronously but
     * updates the in-memory values at once. A null user throws before apply, so the exception is
     * printed and nothing is saved.
     */
    public static void saveToPreferences(Context context, User user, boolean loggedIn) {
        SharedPreferences myPrefs = context.getSharedPreferences("preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        try {
            prefsEditor.putString("accesstoken", user.token);
            prefsEditor.putInt("userid", user.user_id);
            prefsEditor.putBoolean("user_logged_in_state", loggedIn);
            prefsEditor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Serialises the whole User to JSON with Gson; commit() writes synchronously on the calling
     * thread.
     */
    public static void saveUser(Context context, User user) {

        SharedPreferences myPrefs = context.getSharedPreferences("preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = myPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(user);
        prefsEditor.putString("user", json);
        prefsEditor.commit();
    }

    // Function to check whether the user is logged in or not via sharedpreferences
    public static boolean getUserLoggedInState(Context context) {
        // Defaults to false when the flag was never saved, so a fresh install reads as logged out.
        return getPreferences(context).getBoolean("user_logged_in_state", false);
    }

    // Function to get the accesstoken via sharedpreferences
    public static String getAccessToken(Context context) {
        // Returns an empty string, not null, when no token is stored, for example after
        // removePreferences.
        return getPreferences(context).getString("accesstoken", "");
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    // Function to remove userid, accesstoken, user_logged_in_state via sharedpreferences
    public static void removePreferences(Context context) {
        // Each key is committed in its own edit, so three synchronous writes happen. The flag is
        // set to false rather than removed, which getUserLoggedInState reads the same as absent.
        // The "user" JSON stays until removeUser runs.
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        preferences.edit().remove("accesstoken").commit();
        preferences.edit().remove("userid").commit();
        preferences.edit().putBoolean("user_logged_in_state", false).commit();
    }

    public static void removeUser(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        preferences.edit().remove("user").commit();
    }

    public static String getUser(Context context) {
        // Empty string when no user was saved or after removeUser.
        return getPreferences(context).getString("user", "");
    }

    /**
     * Null or empty input returns false before matching; otherwise the whole string must fit
     * Android's built-in email pattern.
     */
    public static final boolean isValidEmail(String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * No active network gives null and so false; otherwise the result is whether that network
     * reports itself connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null &&
                connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Null messages are dropped, which covers getErrorMessage returning null for unlisted codes.
     */
    public static void showToast(Context context, String message) {
        if (message != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Closes the soft keyboard of the window that view is attached to, found through the view's
     * window token.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                view.getWindowToken(), 0);
    }

    /**
     * An empty uri skips the request, so the view keeps its previous content. Otherwise the image
     * is resized to width by height and centre-cropped, then given a 60-pixel radius with no
     * margin on all corners, with resId shown while loading.
     */
    public static void loadStoreImage(Context context, String uri, ImageView targetView, int width, int height, int resId) {
        if (!"".equals(uri)) {
            Picasso.with(context)
                    .load(uri)
                    .resize(width, height)
                    .transform(new RoundedCornersTransformation(60, 0, RoundedCornersTransformation.CornerType.ALL))
                    .centerCrop()
                    .placeholder(resId)
                    .into(targetView);
        }

    }

    /**
     * Same pipeline as loadStoreImage but with a 16-pixel radius and no placeholder.
     */
    public static void loadStoreImageNew(Context context, String uri, ImageView targetView, int width, int height) {
        if (!"".equals(uri)) {
            Picasso.with(context)
                    .load(uri)
                    .resize(width, height)
                    .transform(new RoundedCornersTransformation(16, 0, RoundedCornersTransformation.CornerType.ALL))
                    .centerCrop()
                    .into(targetView);
        }

    }
    /**
     * Same pipeline as loadStoreImage with a 36-pixel radius.
     */
    public static void loadImage(Context context, String uri, ImageView targetView, int width, int height, int resId) {
        if (!"".equals(uri)) {
            Picasso.with(context)
                    .load(uri)
                    .resize(width, height)
                    .transform(new RoundedCornersTransformation(36, 0, RoundedCornersTransformation.CornerType.ALL))
                    .centerCrop()
                    .placeholder(resId)
                    .into(targetView);
        }

    }

    /**
     * Loads at the image's own size with no resizing or rounding, showing resId meanwhile.
     */
    public static void loadImageVehicle(Context context, String uri, ImageView targetView, int resId) {
        if (!"".equals(uri)) {
            Picasso.with(context)
                    .load(uri)
                    .placeholder(resId)
                    .into(targetView);
        }

    }

    /**
     * Plain load with no resizing, rounding or placeholder.
     */
    public static void loadImageStore(Context context, String uri, ImageView targetView) {
        if (!"".equals(uri)) {
            Picasso.with(context)
                    .load(uri)
                    .into(targetView);
        }

    }

    /**
     * Rounds only the top-left corner, by 36 pixels, with no resizing or placeholder.
     */
    public static void loadImageWithoutPlaceHolder(Context context, String uri, ImageView targetView, int width, int height) {
        if (!"".equals(uri)) {
            Picasso.with(context).load(uri)
                    .transform(new RoundedCornersTransformation(36, 0, RoundedCornersTransformation.CornerType.TOP_LEFT))
                    .into(targetView);
        }

    }


    /**
     * Maps the server's status codes to user-facing text; any unlisted code, including 200,
     * returns null. Some codes share text: 406 and 427 both give the duplicate-email message, and
     * 421 and 423 both give data not found.
     */
    public static String getErrorMessage(Context mContext, int code) {
        String message = null;
        switch (code) {
            case 500:

                message = "Internal server error.";
                break;
            case 401:

                message = "Invalid access token.";
                break;
            case 402:

                message = "Invalid api key.";
                break;
            case 428:

                message = "Email Address does not match with our records.";
                break;
            case 456:

                message = "Credentials do not match with our records.";
                break;
            case 406:

                message = "Email already exist.";
                break;
            case 403:

                message = "Username already exist.";
                break;
            case 427:

                message = "Email already exist.";
                break;
            case 424:

                message = "User not found.";
                break;
            case 422:

                message = "Phone number empty.";
                break;
            case 421:

                message = "Data not found.";
                break;
            case 423:

                message = "Data not found.";
                break;
            case 457:

                message = "Sorry, you selected the wrong category.Please try again.";
                break;
            case 418:
                message = "Unknown error occured.";
                break;
            case 417:
                message = " Invalid password. Please try again.";
                break;
            case 419:
                message = "Other user already sent request.";
                break;
            case 459:
                message = "No vehicle found.";
                break;

        }
        return message;
    }

    /**
     * Parses the server's 24-hour "yyyy-MM-dd HH:mm:ss" and returns only the day as "dd/MM/yyyy", using the default
     * locale and time zone. Returns null if parsing fails; a null date throws
     * NullPointerException.
     */
    public static String formatDate(String date) {
        String finalFormat = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateSend = null;
        try {
            dateSend = format.parse(date);
            SimpleDateFormat formatNw = new SimpleDateFormat("dd/MM/yyyy");
            finalFormat = formatNw.format(dateSend);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalFormat;
    }

    /**
     * Parses the same 24-hour input as formatDate but keeps only the time, in 12-hour form with an
     * AM/PM marker from the default locale. For example, 14:05:00 becomes 02:05 PM in an English
     * locale. Unparseable input returns null, and null input throws NullPointerException.
     */
    public static String formatTime(String date) {
        String finalFormat = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateSend = null;
        try {
            dateSend = format.parse(date);
            SimpleDateFormat formatNw = new SimpleDateFormat("hh:mm a");
            finalFormat = formatNw.format(dateSend);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalFormat;
    }
}
