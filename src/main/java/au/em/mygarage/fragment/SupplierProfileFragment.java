/*
 * Shows the user's profile and stores from the JSON string that MyGarageHelper.getUser returns.
 * Each onResume empties the store list and calls init. init parses the JSON with Gson, fills the
 * text views and, when there are stores, lists them in an expanding list. Tapping a store puts it
 * in the shared MyGarageArray.stores field, marks it as opened from the profile and starts the
 * store profile activity.
 */
package au.em.mygarage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.activities.SupplierStoreListProfileActivity;
import au.em.mygarage.adapter.StoresAdapter;
import au.em.mygarage.helper.ExpandableHeightListView;
import au.em.mygarage.helper.MyGarageArray;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.model.SupplierStoreListData;
import au.em.mygarage.services.models.User;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SupplierProfileFragment extends BaseFragment implements StoresAdapter.ClickStore {


    private Bundle mBundle;

    @BindView(R.id.iv_profile_pic)
    ImageView mImageViewProfilePic;
    @BindView(R.id.tv_name)
    TextView mTextViewName;
    @BindView(R.id.tv_user_name)
    TextView mTextViewUserName;
    @BindView(R.id.tv_contact_no)
    TextView mTextViewContactNo;
    @BindView(R.id.tv_email)
    TextView mTextViewEmail;
    @BindView(R.id.tv_address)
    TextView mTextViewAddress;
    @BindView(R.id.tv_abn)
    TextView mTextViewAbn;
    @BindView(R.id.tv_description)
    TextView mTextViewDescription;
    @BindView(R.id.rl_stores)
    RelativeLayout mRelativeLayoutStores;
    @BindView(R.id.ehlv_stores)
    ExpandableHeightListView mExpandableHeightListViewStores;

    private User mUser;
    private StoresAdapter mStoreAdapter;

    /**
     * Filled from mUser.stores on each init and passed to StoresAdapter; onResume empties it
     * first.
     */
    private List<SupplierStoreListData> mStores = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only binds the views here; they are filled later, when onResume calls init.
        View view = inflater.inflate(R.layout.fragment_supplier_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    private void init(View view) {
        stringUser= MyGarageHelper.getUser(getActivity());

        // An empty string from getUser skips everything, so the views keep their inflated content.
        if (!stringUser.matches(""))
        {
            // Gson maps the JSON fields onto User by name.
            mUser=new Gson().fromJson(stringUser,User.class);

            try {
                MyGarageHelper.loadImage(getContext(), mUser.profile_img,mImageViewProfilePic, 280, 280, R.drawable.user_placeholder);
                // A null name part prints as the text "null", since string concatenation turns
                // null into that text.
                mTextViewName.setText(mUser.first_name+" "+mUser.last_name);
                mTextViewUserName.setText(mUser.username);
                // An empty or missing phone or ABN shows "Not Available", as does a missing
                // description.
                if (mUser.phone != null && !mUser.phone.equals("")) {
                    mTextViewContactNo.setText(mUser.phone);
                } else {
                    mTextViewContactNo.setText("Not Available");
                }
                mTextViewEmail.setText(mUser.email);
                if (mUser.abn != null && !mUser.abn.equals("")) {
                    mTextViewAbn.setText(mUser.abn);
                } else {
                    mTextViewAbn.setText("Not Available");
                }
                if (mUser.description!=null) {
                    mTextViewDescription.setText(mUser.description);
                } else {
                    mTextViewDescription.setText("Not Available");
                }

                // Appends to mStores. onResume clears it first, so repeated resumes do not
                // duplicate stores. A missing list adds none.
                if (mUser.stores != null) {
                    mStores.addAll(mUser.stores);
                }
                // With no stores, the stores section keeps whatever visibility the layout gives
                // it.
                if (mStores.size() > 0) {
                    mRelativeLayoutStores.setVisibility(View.VISIBLE);
                    mExpandableHeightListViewStores.setVisibility(View.VISIBLE);

                    // A new adapter is made on each resume, over the same mStores list.
                    mStoreAdapter = new StoresAdapter(getActivity(), this, mStores);

                    mExpandableHeightListViewStores.setAdapter(mStoreAdapter);
                    mExpandableHeightListViewStores.setExpanded(true);
                    mExpandableHeightListViewStores.smoothScrollBy(0, 0);
                }
                // The address is set last, so an exception earlier in the try block leaves it
                // unset. The empty catch keeps whatever was already shown.
                mTextViewAddress.setText(mUser.address);
            }
            catch (Exception e)
            {

            }
        }
    }
    /**
     * Scales dp by densityDpi / 160, the baseline density: at 480 dpi, 10 dp gives 10 × 3 = 30 px.
     * It reads only the context's metrics and no fragment state.
     */
    public static  float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    @Override
    public void onclickStore(int posetion, SupplierStoreListData stores) {
        MyGarageArray.stores = null;
        stores.fromProfile=true;
        MyGarageArray.stores = stores;
        Intent intent = new Intent(getActivity(), SupplierStoreListProfileActivity.class);
        intent.putExtra("posetion", -2);
        startActivity(intent);
    }
    @Override
    public void onResume() {
        super.onResume();
        mStores.clear();
        init(getView());
    }
}
