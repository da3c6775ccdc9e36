/*
 * Shows the store service categories from MyGarageArray.storeServices in a dialog with no title
 * bar. The choice is returned to the fragment that opened it as an activity-style result.
 * onCreateView binds the list and calls init, which attaches a MainCategoryAdapter with this
 * fragment as the callback. selectedMainCategory packs the chosen id and name into an Intent,
 * delivers it, and dismisses the dialog.
 */
package au.em.mygarage.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import au.em.mygarage.R;
import au.em.mygarage.adapter.MainCategoryAdapter;
import au.em.mygarage.helper.MyGarageArray;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MainCategoryDialogFragment extends DialogFragment implements MainCategoryAdapter.MainCategoryCallBack{

    @BindView(R.id.lv_main_categories)
    ListView mListViewMainCategories;

    private Bundle mBundle;
    private MainCategoryAdapter mMainCategoryAdapter;

    public static MainCategoryDialogFragment newInstance() {
        return new MainCategoryDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_category_dialog, container, false);
        ButterKnife.bind(this, rootView);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        init();
        return rootView;
    }

    private void init () {
        // This fragment is passed as the callback, so a tapped row arrives in
        // selectedMainCategory.
        mMainCategoryAdapter = new MainCategoryAdapter(getActivity(), this, MyGarageArray.storeServices);
        mListViewMainCategories.setAdapter(mMainCategoryAdapter);
    }

    @Override
    public void selectedMainCategory(int main_category_id, String main_category_name, int position) {
        Intent intent = new Intent();
        // The receiver has to read these exact keys, "main_category_id" and "main_category_name";
        // the position argument is not passed on.
        intent.putExtra("main_category_id", main_category_id);
        intent.putExtra("main_category_name", main_category_name);
        // The result goes to the target fragment's onActivityResult with the request code it was
        // given, so the caller must set a target fragment before showing this dialog.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        // Dismissed only after the result has been delivered.
        dismiss();
    }
}
