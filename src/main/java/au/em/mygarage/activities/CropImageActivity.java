/*
 * Lets the user crop an image file and writes the crop back over that same file. onCreate binds
 * the views and calls init, which reads the image path and a type from the intent extras. init
 * picks a square frame for type "profile" and 16:9 otherwise, then starts loading the image.
 * Tapping the crop button crops and saves to the same URI; on success the saved URI string goes
 * into MyGarageArrayList.mUri and the activity finishes.
 */
package au.em.mygarage.activities;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageArrayList;
import au.em.mygarage.helper.MyGarageHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.isseiaoki.simplecropview.CropImageView;
import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.LoadCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.File;

public class CropImageActivity extends BaseActivity {
    @BindView(R.id.ci_image)
    CropImageView mCropImageViewImage;

    /* File the image is loaded from and the cropped result is saved to. */
    private Uri outputFileUri;

    /**
     * Left empty; the crop outcome is acted on only in mSaveCallback, once the file is written.
     */
    private final CropCallback mCropCallback = new CropCallback() {

        @Override
        public void onSuccess(Bitmap cropped) {
        }

        @Override
        public void onError() {
        }

    };

    private final SaveCallback mSaveCallback = new SaveCallback() {

        @Override
        public void onSuccess(Uri outputUri) {
            // Stored as a string in a static field, so it stays readable after this activity
            // finishes.
            MyGarageArrayList.mUri = outputUri.toString();
            finish();
        }

        @Override
        public void onError() {
            // The screen stays open, so the user can crop again or go back.
            MyGarageHelper.showToast(CropImageActivity.this, "Image could not be saved.");
        }
    };

    @OnClick(R.id.btn_crop_image)
    public void onClickCropImage(View v) {
        // Passing outputFileUri as the save target overwrites the source file with the cropped
        // image.
        mCropImageViewImage.startCrop(outputFileUri, mCropCallback, mSaveCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Both extras are read with no default, so the launching intent must supply image_url as a
        // file path, and type.
        String image_url = getIntent().getExtras().getString("image_url");
        String type = getIntent().getExtras().getString("type");
        outputFileUri = Uri.fromFile(new File(image_url));
        mCropImageViewImage.setInitialFrameScale(1f);
        mCropImageViewImage.setHandleShowMode(CropImageView.ShowMode.SHOW_ALWAYS);
        mCropImageViewImage.setGuideShowMode(CropImageView.ShowMode.NOT_SHOW);
        // Any type other than exactly "profile", for example "vehicle", gets the 16:9 frame.
        if (type.equals("profile")) mCropImageViewImage.setCropMode(CropImageView.CropMode.SQUARE);
        else mCropImageViewImage.setCropMode(CropImageView.CropMode.RATIO_16_9);
        mCropImageViewImage.startLoad(outputFileUri, new LoadCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
