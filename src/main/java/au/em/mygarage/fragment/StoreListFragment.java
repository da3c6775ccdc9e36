/*
 * Shows the store list layout; the fragment only inflates its view and adds no data, view binding
 * or event handling.
 */
package au.em.mygarage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.em.mygarage.R;

public class StoreListFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_list, container, false);
    }
}
