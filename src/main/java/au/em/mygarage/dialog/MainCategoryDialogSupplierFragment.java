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
import au.em.mygarage.adapter.MainCategoryAdapter;
import au.em.mygarage.helper.MyGarageArray;

/**
 * The supplier's main category picker: lists MyGarageArray.storeServices and reports the chosen
 * service_id and service_name to the store edit screen, then closes.
 */
public class MainCategoryDialogSupplierFragment extends DialogFragment implements MainCategoryAdapter.MainCategoryCallBack {

    /**
     * The host screen, taken in onAttach, so a dialog restored after a rotation reports to the
     * recreated screen.
     */
    private SubCategorysupplieDialogFragmen.SubCategoryDialogListener mCallback;

    public static MainCategoryDialogSupplierFragment newInstance(SubCategorysupplieDialogFragmen.SubCategoryDialogListener activity) {
        return new MainCategoryDialogSupplierFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallback = (SubCategorysupplieDialogFragmen.SubCategoryDialogListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_category_dialog, container, false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ListView listView = rootView.findViewById(R.id.lv_main_categories);
        listView.setAdapter(new MainCategoryAdapter(getActivity(), this, MyGarageArray.storeServices));
        return rootView;
    }

    @Override
    public void selectedMainCategory(int service_id, String service_name, int position) {
        mCallback.selectedMainCategory(service_id, service_name);
        dismiss();
    }
}
