/*
 * Dialog listing the shared sub category list. A tap in SubCategoryAdapter calls
 * selectedSubCategory, which packs the id and name into an Intent, hands it to the target
 * fragment's onActivityResult as RESULT_OK, and closes the dialog.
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
import au.em.mygarage.adapter.SubCategoryAdapter;
import au.em.mygarage.helper.MyGarageArray;

/**
 * Lets the user pick a sub category from MyGarageArray.subCategories and returns it to the target
 * fragment as an activity result.
 */
public class SubCategoryDialogFragment extends DialogFragment implements SubCategoryAdapter.SubCategoryCallBack {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_category_dialog, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ListView listView = (ListView) rootView.findViewById(R.id.lv_main_categories);
        // Shows whatever MyGarageArray.subCategories holds when the view is made, so the caller
        // fills that list before showing the dialog.
        listView.setAdapter(new SubCategoryAdapter(getActivity(), this, MyGarageArray.subCategories));
        return rootView;
    }

    @Override
    public void selectedSubCategory(int id, String categoryName) {
        // setTargetFragment must have been called before showing; the target reads the extras
        // sub_category_id and sub_category_name.
        Intent intent = new Intent();
        intent.putExtra("sub_category_id", id);
        intent.putExtra("sub_category_name", categoryName);
        // Sent with the request code the target fragment was given.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }
}
