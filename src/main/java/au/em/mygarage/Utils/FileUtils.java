package au.em.mygarage.Utils;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the parts of the multipart requests: plain text fields and the one image file.
 */
public class FileUtils {

    public static RequestBody createPartFromString(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /**
     * Reads the whole file behind the Uri; returns null when it can't be read, so the request goes
     * without an image.
     */
    public static MultipartBody.Part prepareFilePart(String partName, Uri fileUri, Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(fileUri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            String type = context.getContentResolver().getType(fileUri);
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"),
                    bytes.toByteArray());
            String name = fileUri.getLastPathSegment();
            return MultipartBody.Part.createFormData(partName, name != null ? name : partName, body);
        } catch (IOException e) {
            return null;
        }
    }
}
