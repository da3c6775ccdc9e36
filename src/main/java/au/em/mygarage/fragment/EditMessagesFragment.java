/*
 * Shows the user's messages in a paged list, lets the user search, check rows and delete the
 * checked ones, and opens a message in MessageActivity. Each network call goes through
 * MyGarageServiceManager, and its result comes back as an event to one of the onEvent handlers.
 * Those handlers append rows to mMessageData or replace them, then rebuild or refresh the adapter.
 * onResume clears state and calls init, which fetches the first page and installs a scroll
 * listener that asks for the next list or search page at the bottom. mBooleanSearch picks which of
 * the two is paged, and comparing mIntCurrentPage with mIntLastPage decides when paging stops.
 */
package au.em.mygarage.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.activities.MessageActivity;
import au.em.mygarage.adapter.EditMessagesAdapter;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.DeleteMessagesEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.ListMessagesEvent;
import au.em.mygarage.services.events.SearchMessagesEvent;
import au.em.mygarage.services.events.UpdateMessageViewStatusEvent;
import au.em.mygarage.services.models.MessageData;
import au.em.mygarage.services.requests.DeleteMessagesRequest;
import au.em.mygarage.services.requests.ListMessagesRequest;
import au.em.mygarage.services.requests.SearchMessagesRequest;
import au.em.mygarage.services.requests.UpdateMessageViewStatusRequest;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class EditMessagesFragment extends BaseFragment implements EditMessagesAdapter.MessageListner, TextView.OnEditorActionListener {

    /**
     * Every request below goes through this manager, and each result returns as an event rather
     * than a return value.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    @BindView(R.id.et_search)
    EditText mEditTextSearch;
    @BindView(R.id.rv_messages)
    RecyclerView mRecycleViewMessages;
    @BindView(R.id.ll_no_result_found)
    LinearLayout mLinearLayoutNoResultFound;
    @BindView(R.id.ll_place_holder)
    LinearLayout mLinearLayoutPlaceHolder;
    @BindView(R.id.ll_button_container)
    LinearLayout mLinearLayoutButtonContainer;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;

    private ListMessagesRequest mListMessagesRequest;
    private SearchMessagesRequest mSearchMessagesRequest;
    private DeleteMessagesRequest mDeleteMessagesRequest;
    private UpdateMessageViewStatusRequest mUpdateMessageViewStatusRequest;

    private RecyclerView.LayoutManager mLayoutManager;
    private EditMessagesAdapter mEditMessagesAdapter;
    /**
     * Rows the adapter shows. List and search replies append to it, the delete reply replaces it,
     * and new first-page requests and onResume clear it.
     */
    private List<MessageData> mMessageData = new ArrayList<>();
    private List<MessageData> mInitialMessageData = new ArrayList<>();
    /**
     * Request ids of the checked rows. The adapter is rebuilt with this list after each change,
     * and the delete dialog sends it.
     */
    private List<Integer> mSelectedRequestIds = new ArrayList<>();
    /**
     * Request ids of loaded rows whose view_status was 0. The list and search handlers add to it,
     * and an id leaves it when its message is opened.
     */
    private List<Integer> mViewStatus = new ArrayList<>();

    /**
     * Extras reused for every opened message; each click overwrites the message entry. It is
     * created in init.
     */
    private Bundle mBundle;
    private int mIntUserType;
    /**
     * Page of the rows last received or requested. Paging code increments it before sending, and
     * the list handler overwrites it from the reply. Example: after page 2 of 4, the listener asks
     * for page 3.
     */
    private int mIntCurrentPage;
    protected int mIntLastPage;
    /**
     * True while the list shows search results, so paging continues the search instead of the
     * plain list.
     */
    private boolean mBooleanSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_messages, container, false);
        // Fills the @BindView fields and wires the two @OnClick buttons; those fields are null
        // until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onClick(MessageData message) {
        // Drops the opened message's id from mViewStatus and redraws the rows, then reports the
        // message as viewed and opens it.
        for (int i = 0; i < mViewStatus.size(); i++) {
            if (mViewStatus.get(i) == message.request_id) {
                mViewStatus.remove(i);
                mEditMessagesAdapter.notifyDataSetChanged();
            }
        }
        updateMessageStatus(message.request_id);
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        // The message travels as a Serializable extra under the key message.
        mBundle.putSerializable("message", message);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public void selectedRequestId(int request_id) {
        // Builds a new adapter with the grown selection rather than notifying the old one, passing
        // true as the first flag where the list handlers pass false.
        mSelectedRequestIds.add(request_id);
        mEditMessagesAdapter = new EditMessagesAdapter(getContext(), this, mMessageData, mSelectedRequestIds, mIntUserType, true, false);
        mRecycleViewMessages.setAdapter(mEditMessagesAdapter);
    }

    @Override
    public void removedRequestId(int request_id) {
        // Integer.valueOf selects remove(Object), which removes the id itself. A plain int would
        // be read as an index, so id 3 would drop the fourth selected entry instead.
        mSelectedRequestIds.remove(Integer.valueOf(request_id));
        mEditMessagesAdapter = new EditMessagesAdapter(getContext(), this, mMessageData, mSelectedRequestIds, mIntUserType, true, false);
        mRecycleViewMessages.setAdapter(mEditMessagesAdapter);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled. Returning false does not consume the
        // event, so default handling still runs.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                MyGarageHelper.hideKeyboard(getActivity(), getView());
                // Page 1 makes the search handler build a fresh adapter, and clearing the rows
                // makes the results replace the current list rather than follow it.
                mIntCurrentPage = 1;
                mBooleanSearch = true;
                mMessageData.clear();
                searchMessagesRequest();
                return false;
        }
        return false;
    }

    /**
     * Sets up the recycler view, routes the search field's editor action to this fragment, fetches
     * the first list page and installs the paging scroll listener.
     */
    private void init(View view) {
        mBundle = new Bundle();
        // Row changes do not change the RecyclerView's own size, so it can skip measuring itself
        // again on updates.
        mRecycleViewMessages.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleViewMessages.setLayoutManager(mLayoutManager);
        mRecycleViewMessages.setItemAnimator(new DefaultItemAnimator());
        mEditTextSearch.setOnEditorActionListener(this);
        listMessagesRequest();

        // init runs on every resume, so the listener added by the one before is dropped first.
        mRecycleViewMessages.clearOnScrollListeners();
        mRecycleViewMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only the sign of the canScrollVertically argument matters. A positive value asks
                // whether content remains below, so this fires at the bottom while scrolling down.
                // While the progress bar shows, a next page is loading and no other is asked for.
                if (dy > 0) { //check for scroll down
                    if (!recyclerView.canScrollVertically(130) && mProgressbar.getVisibility() != View.VISIBLE) {
                        if (mBooleanSearch) {
                            // Example: current page 2 and last page 3 asks for page 3; once the
                            // reply sets the current page to 3, nothing more is asked for.
                            if (mIntCurrentPage != mIntLastPage) {
                                // The progress bar is hidden again by the list, search and failure
                                // event handlers.
                                mProgressbar.setVisibility(View.VISIBLE);
                                searchMoreMessagesRequest();
                            }
                        } else {
                            if (mIntCurrentPage != mIntLastPage) {
                                mProgressbar.setVisibility(View.VISIBLE);
                                listMoreMessagesRequest();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the first list page. No page number is sent, the rows are cleared so the reply
     * replaces them, and the list handler takes the page numbers from the reply.
     */
    private void listMessagesRequest() {
        mMessageData.clear();
        mListMessagesRequest = new ListMessagesRequest();
        mListMessagesRequest.token = accessToken;
        mListMessagesRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.listMessages(mListMessagesRequest);
    }

    private void listMoreMessagesRequest() {
        // Incremented before sending so the request names the next page; the list handler then
        // overwrites it with the reply's current_page.
        mIntCurrentPage++;
        mListMessagesRequest = new ListMessagesRequest();
        mListMessagesRequest.token = accessToken;
        mListMessagesRequest.api_key = MyGarageConstant.api_key;
        mListMessagesRequest.page = mIntCurrentPage;
        mMyGarageServiceManager.listMessages(mListMessagesRequest);
    }

    @OnClick(R.id.btn_mark_all)
    public void onClickMarkAll(View v) {
        actionClickMarkAll();
    }

    /**
     * Adds the id of every loaded row not yet selected, so ids stay unique; rows on pages not yet
     * fetched are not included. Example: rows 5 and 7 with 7 checked leave the selection as 7, 5.
     */
    private void actionClickMarkAll() {
        for (int i = 0; i < mMessageData.size(); i++) {
            if (mSelectedRequestIds.contains(mMessageData.get(i).request_id)) {

            } else {
                mSelectedRequestIds.add(mMessageData.get(i).request_id);
            }
        }
        mEditMessagesAdapter = new EditMessagesAdapter(getContext(), this, mMessageData, mSelectedRequestIds, mIntUserType, true, false);
        mRecycleViewMessages.setAdapter(mEditMessagesAdapter);
    }

    /**
     * Blank or whitespace-only text falls back to the plain first list page and leaves search
     * mode. Otherwise it sends the keyword without a page number and clears the rows for the
     * results.
     */
    private void searchMessagesRequest() {
        String keyword = mEditTextSearch.getText().toString().trim();
        if (keyword.equals("")) {
            listMessagesRequest();
            mBooleanSearch = false;
        } else {
            mSearchMessagesRequest = new SearchMessagesRequest();
            mSearchMessagesRequest.token = accessToken;
            mSearchMessagesRequest.api_key = MyGarageConstant.api_key;
            mSearchMessagesRequest.key = keyword;
            mMyGarageServiceManager.searchMessages(mSearchMessagesRequest);
            mBooleanSearch = true;
            mMessageData.clear();
        }
    }

    /**
     * Called by the scroll listener for the next search page. The counter goes up first; if the
     * search text has been emptied meanwhile, it switches back to the plain list from its first
     * page.
     */
    private void searchMoreMessagesRequest() {
        mIntCurrentPage++;
        String keyword = mEditTextSearch.getText().toString().trim();
        if (keyword.equals("")) {
            mBooleanSearch = false;
            listMessagesRequest();
        } else {
            mSearchMessagesRequest = new SearchMessagesRequest();
            mSearchMessagesRequest.token = accessToken;
            mSearchMessagesRequest.api_key = MyGarageConstant.api_key;
            mSearchMessagesRequest.key = keyword;
            // Sends the incremented page, so the reply holds the following results, which the
            // search handler appends.
            mSearchMessagesRequest.page = mIntCurrentPage;
            mMyGarageServiceManager.searchMessages(mSearchMessagesRequest);
            mBooleanSearch = true;
        }
    }

    /**
     * Reports the message as viewed. The reply handler below does nothing, so the local list
     * changes only in onClick.
     */
    private void updateMessageStatus(int request_id) {
        mUpdateMessageViewStatusRequest = new UpdateMessageViewStatusRequest();
        mUpdateMessageViewStatusRequest.token = accessToken;
        mUpdateMessageViewStatusRequest.request_id = request_id;
        mUpdateMessageViewStatusRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.updateMessageViewStatus(mUpdateMessageViewStatusRequest);
    }

    @OnClick(R.id.btn_delete)
    public void onClickDelete(View v) {
        deleteMessageRequest();
    }

    /**
     * With at least one row checked, it asks for confirmation in a custom dialog, and only the yes
     * button sends the delete request. With none checked, only a toast is shown.
     */
    private void deleteMessageRequest() {
        if (mSelectedRequestIds.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View customView = getLayoutInflater().inflate(R.layout.alert_confirmation, null);
            builder.setView(customView);
            final AlertDialog alertDialog = builder.create();

            Button yesButton = (Button) customView.findViewById(R.id.btn_yes);
            Button noButton = (Button) customView.findViewById(R.id.btn_no);
            TextView titleTextView = (TextView) customView.findViewById(R.id.tv_title);
            TextView contentTextView = (TextView) customView.findViewById(R.id.tv_content);

            yesButton.setVisibility(View.VISIBLE);
            noButton.setVisibility(View.VISIBLE);

            titleTextView.setText("Confirmation");
            contentTextView.setText("Are you sure you want to delete message/s?");

            yesButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mDeleteMessagesRequest = new DeleteMessagesRequest();
                    mDeleteMessagesRequest.token = accessToken;
                    // Sends the selection as it stands when yes is pressed; the delete handler
                    // clears it when the reply arrives.
                    mDeleteMessagesRequest.request_ids = mSelectedRequestIds;
                    mDeleteMessagesRequest.api_key = MyGarageConstant.api_key;

                    mMyGarageServiceManager.deleteMessages(mDeleteMessagesRequest);
                    alertDialog.dismiss();
                }
            });

            noButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        } else
            MyGarageHelper.showToast(getActivity(), "Please select atleast one message before delete.");
    }

    /**
     * Handles a list page. It records the reply's page numbers and user type, collects the ids of
     * rows with view_status 0, appends the rows and redraws.
     */
    @Subscribe
    public void onEvent(ListMessagesEvent event) {
        mIntCurrentPage = event.result.current_page;
        mIntLastPage = event.result.last_page;
        mIntUserType = event.result.user_type;
        for (int i = 0; i < event.result.data.size(); i++) {
            if (event.result.data.get(i).view_status == 0) {
                mViewStatus.add(event.result.data.get(i).request_id);
            }
        }
        mMessageData.addAll(event.result.data);
        if (mMessageData.size() > 0) {
            mLinearLayoutButtonContainer.setVisibility(View.VISIBLE);
            // Page 1 gets a new adapter over the rows. Later pages were appended to the same list,
            // so the existing adapter is only notified.
            if (mIntCurrentPage == 1) {
                mRecycleViewMessages.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mEditMessagesAdapter = new EditMessagesAdapter(getContext(), this, mMessageData, mSelectedRequestIds, mIntUserType, false, false);
                mRecycleViewMessages.setAdapter(mEditMessagesAdapter);
            } else {
                mRecycleViewMessages.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mEditMessagesAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty result shows the placeholder and hides the buttons and the list.
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mLinearLayoutButtonContainer.setVisibility(View.GONE);
            mRecycleViewMessages.setVisibility(View.GONE);
        }
        mProgressbar.setVisibility(View.GONE);
    }

    /**
     * Handles a search page. Unlike the list handler, it tests the counter set before the request,
     * which is 1 for a new search and higher for a next page, and takes current_page from the
     * reply only afterwards.
     */
    @Subscribe
    public void onEvent(SearchMessagesEvent event) {
        mIntLastPage = event.result.last_page;
        mIntUserType = event.result.user_type;
        for (int i = 0; i < event.result.data.size(); i++) {
            if (event.result.data.get(i).view_status == 0) {
                mViewStatus.add(event.result.data.get(i).request_id);
            }
        }

        mMessageData.addAll(event.result.data);
        if (mMessageData.size() > 0) {
            if (mIntCurrentPage == 1) {
                mRecycleViewMessages.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mEditMessagesAdapter = new EditMessagesAdapter(getContext(), this, mMessageData, mSelectedRequestIds, mIntUserType, false, false);
                mRecycleViewMessages.setAdapter(mEditMessagesAdapter);
            } else {
                mRecycleViewMessages.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mEditMessagesAdapter.notifyDataSetChanged();
            }
            // The counter and the progress bar change only when there are rows to show.
            mIntCurrentPage = event.result.current_page;
            mProgressbar.setVisibility(View.GONE);
        } else {
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mRecycleViewMessages.setVisibility(View.GONE);
        }
    }

    /**
     * The reply carries the remaining messages, which replace the local list; the deleted ones
     * leave the selection.
     */
    @Subscribe
    public void onEvent(DeleteMessagesEvent event) {
        // The page counters stay as they are here, so paging continues from the values of the last
        // list or search reply.
        mSelectedRequestIds.clear();
        mMessageData.clear();
        mMessageData.addAll(event.result.data);
        if (event.result.data.size() > 0) {
            mLinearLayoutNoResultFound.setVisibility(View.GONE);
            mRecycleViewMessages.setVisibility(View.VISIBLE);
            // The new adapter starts with the now empty selection.
            mEditMessagesAdapter = new EditMessagesAdapter(getContext(), this, mMessageData, mSelectedRequestIds, mIntUserType, false, false);
            mRecycleViewMessages.setAdapter(mEditMessagesAdapter);
            mLinearLayoutButtonContainer.setVisibility(View.VISIBLE);
            MyGarageHelper.showToast(getContext(), "Delete message successfully.");
        } else {
            mRecycleViewMessages.setVisibility(View.GONE);
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mLinearLayoutButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is needed on success; mViewStatus was already updated when the message was opened.
     */
    @Subscribe
    public void onEvent(UpdateMessageViewStatusEvent event) {
    }

    /**
     * Shows the server error text when the network is up, otherwise a connectivity message. The
     * progress bar of a next page goes.
     */
    @Subscribe
    public void onEvent(FailedEvent event) {
        mProgressbar.setVisibility(View.GONE);
        // getErrorMessage turns the event's error code into text, using the application context.
        if (MyGarageHelper.isNetworkAvailable(getActivity())) {
            MyGarageHelper.showToast(getActivity(), MyGarageHelper.getErrorMessage(getActivity().getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(getActivity(), "Please check your network connection.");
        }
    }

    /**
     * Runs on every return to this screen, for example after MessageActivity. It clears the rows,
     * search text and search mode, then reloads through init.
     */
    @Override
    public void onResume() {
        super.onResume();
        mMessageData.clear();
        mEditTextSearch.getText().clear();
        mBooleanSearch = false;
        // getView is available here because onCreateView has already returned by the time the
        // fragment resumes.
        init(getView());
    }
}
