package au.em.mygarage.dialog;

import android.content.Context;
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
 * The supplier's sub category picker: lists MyGarageArray.subCategories (filled by the caller for
 * the chosen main category) and reports the chosen category_id and category_name, then closes.
 */
public class SubCategorysupplieDialogFragmen extends DialogFragment implements SubCategoryAdapter.SubCategoryCallBack {

    /**
     * The host screen, taken in onAttach, so a dialog restored after a rotation reports to the
     * recreated screen.
     */
    private SubCategoryDialogListener mCallback;

    /**
     * Implemented by the store edit screen. selectedMainCategory is reported by
     * MainCategoryDialogSupplierFragment, subCategoryName by this dialog.
     */
    public interface SubCategoryDialogListener {
        void selectedMainCategory(int id, String name);

        void subCategoryName(int id, String name);
    }

    public static SubCategorysupplieDialogFragmen newInstance(SubCategoryDialogListener activity) {
        return new SubCategorysupplieDialogFragmen();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallback = (SubCategoryDialogListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_category_dialog, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ListView listView = rootView.findViewById(R.id.lv_main_categories);
        listView.setAdapter(new SubCategoryAdapter(getActivity(), this, MyGarageArray.subCategories));
        return rootView;
    }

    @Override
    public void selectedSubCategory(int id, String categoryName) {
        mCallback.subCategoryName(id, categoryName);
        dismiss();
    }
}
