/*
 * Lists four insurance types in a dialog with no title bar and hands the one the user taps back to
 * the host activity. onCreateView fills mInsurancesList, and init gives that list to an
 * InsuranceTypeAdapter with this fragment as its callback. selectInsuranceType then passes the
 * choice to the host through InsuranceTypeDialogListener and closes the dialog. The listener is
 * cast in onAttach, so it is set before any view exists.
 */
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
import au.em.mygarage.activities.AddVehicleActivity;
import au.em.mygarage.adapter.InsuranceTypeAdapter;
import au.em.mygarage.services.models.Insurance;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class InsuranceTypeDialogFragment extends DialogFragment implements InsuranceTypeAdapter.InsuranceTypeCallBack{

    @BindView(R.id.lv_main_categories)
    ListView mListViewMainCategories;

    private Bundle mBundle;
    private List<Insurance> mInsurancesList = new ArrayList<>();
    private InsuranceTypeAdapter mInsuranceTypeAdapter;
    /**
     * The host activity, taken in onAttach, so a dialog restored after a rotation reports to the
     * recreated screen.
     */
    private InsuranceTypeDialogListener mCallback;

    /**
     * Implemented by the host; it receives the chosen type's id, from 1 to 4, and its display
     * name.
     */
    public interface InsuranceTypeDialogListener {
        void selectedInsurance(int id, String name);
    }

    /**
     * The host must implement InsuranceTypeDialogListener, as AddVehicleActivity does; onAttach
     * casts it.
     */
    public static InsuranceTypeDialogFragment newInstance(AddVehicleActivity activity) {
        return new InsuranceTypeDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException during attach if the host does not implement
        // InsuranceTypeDialogListener.
        mCallback = (InsuranceTypeDialogListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_insurance_type_dialog, container, false);
        ButterKnife.bind(this, rootView);

        // The loop counter becomes the id, so ids follow list order: for example, i == 2 gives id
        // 2 with "Comprehensive Insurance".
        for (int i = 1; i<5; i++) {
            if (i == 1) {
                Insurance insurance = new Insurance(i,"CTP");
                mInsurancesList.add(insurance);
            }
            if (i == 2) {
                Insurance insurance = new Insurance(i,"Comprehensive Insurance");
                mInsurancesList.add(insurance);
            }
            if (i == 3) {
                Insurance insurance = new Insurance(i,"Fire and Theft Only");
                mInsurancesList.add(insurance);
            }
            if (i == 4) {
                Insurance insurance = new Insurance(i,"Third Party Property Only");
                mInsurancesList.add(insurance);
            }
        }

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        init();
        return rootView;
    }

    private void init () {
        // Passing this fragment as the callback is how a tapped row comes back to
        // selectInsuranceType.
        mInsuranceTypeAdapter = new InsuranceTypeAdapter(getContext(), this, mInsurancesList);
        mListViewMainCategories.setAdapter(mInsuranceTypeAdapter);
    }

    @Override
    public void selectInsuranceType(int insurance_type_id, String insurance_type_name) {
        // Reports the choice first and dismisses second, so the host has the value before the
        // dialog closes.
        mCallback.selectedInsurance(insurance_type_id, insurance_type_name);
        dismiss();
    }

}
