/*
 * Gives every screen its dependencies and the signed-in session before its own setup runs.
 * Subclasses call super.onCreate first, so injection, the token, the user JSON and the Realm are
 * in place when their code reads them. While the screen is started, a ShowWaitingEvent opens one
 * shared dialog that can't be cancelled, and a DismissWaitingEvent closes it.
 */
package au.em.mygarage.activities;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import au.em.mygarage.MyGarageApplication;
import au.em.mygarage.helper.CustomProgressBar;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.services.events.DismissWaitingEvent;
import au.em.mygarage.services.events.ShowWaitingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.realm.Realm;

/**
 * Every screen's base: injects the screen, gives it the signed-in user's token and JSON, the local
 * store, and a waiting dialog while a request is under way. Screens get events while started.
 */
public class BaseActivity extends AppCompatActivity {
    public static int viewHite;
    int storeServicesSiz;
    public String accessToken;
    public String stringUser;
    public Realm realm;
    private Dialog mWaitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyGarageApplication) getApplication()).inject(this);
        // Read only here, at creation, so a screen that outlives a login or logout keeps the
        // values it started with.
        accessToken = MyGarageHelper.getAccessToken(this);
        stringUser = MyGarageHelper.getUser(this);
        realm = RealmController.with(this).getRealm();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the screen is stopped
        // don't reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        // Called directly because no DismissWaitingEvent can arrive after unregistering; without
        // it a dialog left open would stay over the stopped screen.
        onEvent(new DismissWaitingEvent());
        super.onStop();
    }

    @Subscribe
    public void onEvent(ShowWaitingEvent event) {
        // Built once and reused, so repeated ShowWaitingEvents show the same dialog instead of
        // stacking dialogs.
        if (mWaitingDialog == null) {
            mWaitingDialog = new Dialog(this);
            mWaitingDialog.setContentView(new CustomProgressBar(this));
            // Back can't close it; only a DismissWaitingEvent or onStop does.
            mWaitingDialog.setCancelable(false);
        }
        mWaitingDialog.show();
    }

    @Subscribe
    public void onEvent(DismissWaitingEvent event) {
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
        }
    }
}
