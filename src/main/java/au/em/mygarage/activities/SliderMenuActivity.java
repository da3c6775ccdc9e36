/*
 * Runs the drawer screens shared by both homes. On creation the subclass fills mDataModels, the
 * drawer adapter wraps that same list, and the first entry is shown. show(name) records
 * mStringCurrent, sets the title, swaps the fragment into fl_container and rebuilds the options
 * menu, which reads mStringCurrent to choose the edit or add action. Each resume requests unread
 * counts, and UnreadMsgCountEvent writes them into the Messages and Quotations entries. Logout
 * sends a request, and UserLogoutEvent then clears the session and restarts at login.
 */
package au.em.mygarage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.SchedulingAlarms.AlarmReceiver;
import au.em.mygarage.SchedulingAlarms.NotificationScheduler;
import au.em.mygarage.adapter.DrawerItemAdapter;
import au.em.mygarage.fragment.AboutUsFragment;
import au.em.mygarage.fragment.EditMessagesFragment;
import au.em.mygarage.fragment.MessagesFragment;
import au.em.mygarage.fragment.SettingsFragment;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.helper.RealmController;
import au.em.mygarage.model.DataModel;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.UnreadMsgCountEvent;
import au.em.mygarage.services.events.UserLogoutEvent;
import au.em.mygarage.services.requests.UnreadMsgCountRequest;
import au.em.mygarage.services.requests.UserLogoutRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * What the two home screens share: a toolbar with the shown entry's name, a fragment container and
 * a drawer of DataModel entries, the unread counts, the toolbar actions and logout. The subclasses
 * give the entries, the fragment of each entry and the screen each toolbar action opens.
 */
public abstract class SliderMenuActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Set by the inject call in BaseActivity.onCreate, before onResume first uses it.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    /**
     * Shared with the adapter: the count handler changes these entries in place and then notifies
     * the adapter.
     */
    protected List<DataModel> mDataModels = new ArrayList<>();
    private DrawerItemAdapter mDrawerItemAdapter;
    private DrawerLayout mDrawerLayout;
    private TextView mTextViewToolbarTitle;
    /**
     * Name of the entry shown. It is null until show runs in onCreate, and the menu methods read
     * it.
     */
    private String mStringCurrent;

    /** The drawer entries; the first one shows at start. */
    protected abstract void addEntries();

    /** The add or edit screen of the entry's toolbar action, null when it has none. */
    protected abstract Class<?> actionScreen(String name);

    /**
     * The entries both homes share. Any other name, including "About Us", falls through to
     * AboutUsFragment. Subclasses match their own names first and pass the rest here.
     */
    protected Fragment fragmentFor(String name) {
        switch (name) {
            case "Messages":
                return new MessagesFragment();
            case "Edit Messages":
                return new EditMessagesFragment();
            case "Settings":
                return new SettingsFragment();
            default:
                return new AboutUsFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold toolbar, tv_toolbar_title, drawer_layout, lv_drawer and
        // fl_container, or the lookups below return null.
        setContentView(R.layout.activity_slider_menu);
        Toolbar toolbar = findViewById(R.id.toolbar);
        mTextViewToolbarTitle = findViewById(R.id.tv_toolbar_title);
        mDrawerLayout = findViewById(R.id.drawer_layout);
        setSupportActionBar(toolbar);
        // The stock title is hidden because the entry name goes in tv_toolbar_title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.home_drawer_open, R.string.home_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        // Draws the toggle icon to match the drawer's current open or closed state.
        toggle.syncState();

        // Must run before the adapter is built and get(0) is read; an empty list makes get(0)
        // throw.
        addEntries();
        mDrawerItemAdapter = new DrawerItemAdapter(this, mDataModels);
        ListView listView = findViewById(R.id.lv_drawer);
        listView.setAdapter(mDrawerItemAdapter);
        listView.setOnItemClickListener(this);
        // For example, the customer home starts on "My Vehicles" and the supplier home starts on
        // "Profile".
        show(mDataModels.get(0).name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sent on every resume, so the counts refresh after returning from any other screen.
        UnreadMsgCountRequest request = new UnreadMsgCountRequest();
        request.api_key = MyGarageConstant.api_key;
        request.token = accessToken;
        mMyGarageServiceManager.unreadMsgCount(request);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions line up because the adapter shows mDataModels in order.
        String name = mDataModels.get(position).name;
        mDrawerLayout.closeDrawer(GravityCompat.START);
        // Logout shows no fragment; the screen stays until the UserLogoutEvent arrives.
        if (name.equals("Logout")) {
            UserLogoutRequest request = new UserLogoutRequest();
            request.token = accessToken;
            mMyGarageServiceManager.userLogout(request);
        } else {
            show(name);
        }
    }

    protected void show(String name) {
        show(name, fragmentFor(name));
    }

    protected void show(String name, Fragment fragment) {
        mStringCurrent = name;
        mTextViewToolbarTitle.setText(name);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        // Makes onCreateOptionsMenu run again so the actions fit the new entry.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // For example, "Profile" shows edit and hides add. "My Vehicles" hides edit and shows add,
        // since it has an action screen. "Settings" hides both.
        boolean edit = mStringCurrent.equals("Profile") || mStringCurrent.equals("Messages");
        menu.findItem(R.id.action_edit).setVisible(edit);
        menu.findItem(R.id.action_add).setVisible(!edit && actionScreen(mStringCurrent) != null);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit action on Messages opens Edit Messages in this screen rather than starting
        // another screen.
        if (mStringCurrent.equals("Messages")) {
            show("Edit Messages");
        } else {
            // Any RESULT_OK of these screens reloads the entry (onActivityResult).
            startActivityForResult(new Intent(this, actionScreen(mStringCurrent)), 5);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved profile, vehicle or store (5) and an accepted quote (1) reload the shown entry.
        if (resultCode == RESULT_OK) {
            show(mStringCurrent);
        }
    }

    @Subscribe
    public void onEvent(UnreadMsgCountEvent event) {
        for (DataModel dataModel : mDataModels) {
            // The counts go in as text; DrawerItemAdapter hides a badge whose count is empty or
            // "0".
            if (dataModel.name.equals("Messages")) dataModel.notification = event.result.messages_count;
            if (dataModel.name.equals("Quotations")) dataModel.notification = event.result.quotations_count;
        }
        mDrawerItemAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(UserLogoutEvent event) {
        // The stored token and user are removed first, then the local Realm data, then the armed
        // reminders, so the login screen starts with nothing left from the old account.
        MyGarageHelper.removePreferences(this);
        MyGarageHelper.removeUser(this);
        RealmController.with(this).clearAll();
        NotificationScheduler.cancelReminder(this, AlarmReceiver.class);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every screen of the old session, so back can't
        // return to it; finish ends this one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
