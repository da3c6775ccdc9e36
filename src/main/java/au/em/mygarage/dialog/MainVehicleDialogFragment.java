/*
 * Dialog listing the vehicle choices through a MainVehicle adapter. The adapter calls back
 * selectedMainCategory, which forwards the vehicle id and label to the host activity and closes
 * the dialog.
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
import au.em.mygarage.adapter.MainCategoryAdapter;
import au.em.mygarage.adapter.MainVehicle;
import au.em.mygarage.helper.MyGarageArray;

/**
 * Lists the vehicles in MyGarageArray.mVehicleList. It reports the chosen vehicle's id and label
 * to the listener, then closes.
 */
public class MainVehicleDialogFragment extends DialogFragment implements MainCategoryAdapter.MainCategoryCallBack {

    /**
     * The host screen, taken in onAttach, so a dialog restored after a rotation reports to the
     * recreated screen.
     */
    private MainVehicleDialogListener mCallback;

    /**
     * Implemented by the host activity; the id and name are those of the tapped vehicle.
     */
    public interface MainVehicleDialogListener {
        void selectedMainCategory(int id, String name);
    }

    public static MainVehicleDialogFragment newInstance(MainVehicleDialogListener listener) {
        return new MainVehicleDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement
        // MainVehicleDialogListener.
        mCallback = (MainVehicleDialogListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_vehicle_dialog, container, false);
        // requestFeature has to run before the dialog's content is set, so it is called here,
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ListView listView = (ListView) rootView.findViewById(R.id.lv_vehicles);
        listView.setAdapter(new MainVehicle(getActivity(), this, MyGarageArray.mVehicleList));
        return rootView;
    }

    @Override
    public void selectedMainCategory(int vehicle_id, String vehicle_name, int position) {
        // The adapter's position argument is not passed on.
        mCallback.selectedMainCategory(vehicle_id, vehicle_name);
        dismiss();
    }
}
