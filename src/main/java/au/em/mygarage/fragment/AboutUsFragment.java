/*
 * Supplies a screen of fixed content: it only inflates the about-us layout into the container,
 * without attaching it, and leaves attaching it to the fragment framework.
 */
package au.em.mygarage.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.em.mygarage.R;

public class AboutUsFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }
}
