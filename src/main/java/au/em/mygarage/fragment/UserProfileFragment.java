/*
 * Displays a user profile parsed from the JSON string stringUser, which is inherited from
 * BaseFragment. onCreateView binds the views first, because init writes straight into them. init
 * then uses Gson to turn the string into a User and fills the picture and text fields. An empty
 * string skips all of this and leaves the layout as inflated.
 */
package au.em.mygarage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.models.User;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

public class UserProfileFragment extends BaseFragment {
    @BindView(R.id.iv_profile_pic)
    ImageView mImageViewProfilePic;
    @BindView(R.id.tv_first_name)
    TextView mTextViewFirstName;

    @BindView(R.id.tv_last_name)
    TextView mTextViewLastName;
    @BindView(R.id.tv_user_name)
    TextView mTextViewUserName;
    @BindView(R.id.tv_contact)
    TextView mTextViewContact;

    @BindView(R.id.tv_email)
    TextView mTextViewEmail;

    @BindView(R.id.tv_address)
    TextView mTextViewAddress;

    /**
     * Parsed again on each init, so it always reflects the current stringUser.
     */
    private User mUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_user_profile, container, false);
        // Must come before init, which reads the bound view fields.
        ButterKnife.bind(this, view);

        init(view);
        return view;
    }

    private  void init(View view)
    {
        // matches("") is true only for the empty string; stringUser must not be null, because this
        // call sits outside the try.
        if (!stringUser.matches("")) {
            Gson mGson = new Gson();
            mUser = mGson.fromJson(stringUser, User.class);

            try {

                // Requests a 280 by 280 image and shows user_placeholder when there is no image.
                MyGarageHelper.loadImage(getContext(),mUser.profile_img, mImageViewProfilePic, 280, 280, R.drawable.user_placeholder);

                mTextViewFirstName.setText(mUser.first_name);
                // An empty or missing last name, and likewise phone, shows "Not Available". The
                // other fields are shown as given.
                if(mUser.last_name != null && !mUser.last_name.equals(""))
                {
                    mTextViewLastName.setText(mUser.last_name);
                }
                else
                {
                    mTextViewLastName.setText("Not Available");
                }

                // Username, email and address are shown as given, with no fallback text.
                mTextViewUserName.setText(mUser.username);


                if(mUser.phone != null && !mUser.phone.equals(""))
                {
                    mTextViewContact.setText(mUser.phone);
                }
                else
                {
                    mTextViewContact.setText("Not Available");
                }


                mTextViewEmail.setText(mUser.email);
                mTextViewAddress.setText(mUser.address);

            }
            catch (Exception mException)
            {}
        }
    }
}
