package au.em.mygarage.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import au.em.mygarage.MyGarageApplication;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.services.events.DismissWaitingEvent;
import au.em.mygarage.services.events.ShowWaitingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.realm.Realm;

/**
 * Every fragment's base: injected on attach, with the signed-in user's token and JSON and the local
 * store ready before its view is made. The hosting screen shows the waiting dialog.
 */
public class BaseFragment extends Fragment {
    public String accessToken;
    public String stringUser;
    public Realm realm;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MyGarageApplication) context.getApplicationContext()).inject(this);
        accessToken = MyGarageHelper.getAccessToken(context);
        stringUser = MyGarageHelper.getUser(context);
        realm = RealmController.with(this).getRealm();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onEvent(ShowWaitingEvent event) {
    }

    @Subscribe
    public void onEvent(DismissWaitingEvent event) {
    }
}
