/*
 * Base for dialogs: on attach it has the application inject it and reads the access token, and it
 * stays registered on the default EventBus from onStart to onStop, so events reach subclasses only
 * while they are started.
 */
package au.em.mygarage.dialog;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import au.em.mygarage.MyGarageApplication;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.events.DismissWaitingEvent;
import au.em.mygarage.services.events.ShowWaitingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the dialogs that send requests: injected on attach, with the signed-in user's token.
 * The hosting screen shows the waiting dialog.
 */
public class BaseDialogFragment extends DialogFragment {
    public String accessToken;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((MyGarageApplication) context.getApplicationContext()).inject(this);
        accessToken = MyGarageHelper.getAccessToken(context);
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
