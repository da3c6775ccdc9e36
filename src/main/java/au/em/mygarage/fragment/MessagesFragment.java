/*
 * Shows messages fetched with the access token as a paged RecyclerView list, with a keyword
 * search, and marks a message as viewed when it is opened. onResume clears the state and calls
 * init, which sets up the list and asks for the first page. Each request goes through the service
 * manager, and its result comes back as an event-bus event handled by an onEvent method. The
 * handlers append to mMessageData, record unread ids in mViewStatus, and then either build the
 * adapter or notify it. mBooleanSearch picks list or search paging, and mIntCurrentPage and
 * mIntLastPage bound it.
 */
package au.em.mygarage.fragment;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.activities.MessageActivity;
import au.em.mygarage.adapter.MessagesAdapter;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.ListMessagesEvent;
import au.em.mygarage.services.events.SearchMessagesEvent;
import au.em.mygarage.services.events.UpdateMessageViewStatusEvent;
import au.em.mygarage.services.models.MessageData;
import au.em.mygarage.services.requests.ListMessagesRequest;
import au.em.mygarage.services.requests.SearchMessagesRequest;
import au.em.mygarage.services.requests.UpdateMessageViewStatusRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class MessagesFragment extends BaseFragment implements MessagesAdapter.MessageListner, TextView.OnEditorActionListener {
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;
    /**
     * Made in init and reused by every click, and each click replaces its "message" entry before
     * the bundle goes into the Intent.
     */
    private Bundle mBundle;
    private ListMessagesRequest mListMessagesRequest;
    private SearchMessagesRequest mSearchMessagesRequest;
    private UpdateMessageViewStatusRequest mUpdateMessageViewStatusRequest;
    private MessagesAdapter mMessagesAdapter;
    @BindView(R.id.et_search)
    EditText mEditTextSearch;
    @BindView(R.id.rv_messages)
    RecyclerView mRecycleViewMessages;
    @BindView(R.id.ll_place_holder)
    LinearLayout mLinearLayoutPlaceHolder;
    @BindView(R.id.ll_no_result_found)
    LinearLayout mLinearLayoutNoResultFound;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * mIntCurrentPage is the page last requested or loaded, and the result handlers overwrite it
     * with the server's current_page. mIntUserType comes from each result and is passed to the
     * adapter when the adapter is built.
     */
    private int mIntCurrentPage, mIntUserType;
    protected int mIntLastPage;
    /**
     * True while the list shows search results. The scroll listener reads it to choose a search
     * request or a list request for the next page.
     */
    private boolean mBooleanSearch;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;
    /**
     * Holds the messages of every page loaded since the last reset. It is handed to the adapter on
     * page 1, and later pages add to it and call notifyDataSetChanged instead of building a new
     * adapter.
     */
    private List<MessageData> mMessageData = new ArrayList<>();
    /**
     * Request ids of messages whose view_status is 0, gathered from each result and handed to the
     * adapter with the messages. onClick removes the clicked id.
     */
    private List<Integer> mViewStatus = new ArrayList<>();
    /**
     * Gathers the data of each search result event, and neither onEditorAction nor onResume clears
     * it.
     */
    private List<MessageData> mInitialMessageData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        // Binds the @BindView fields to this view. init is not called here because onResume calls
        // it, and init needs the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    //click on item
    @Override
    public void onClick(int position, MessageData data) {
        // Removes the clicked message's request id from the unread ids and refreshes the adapter
        // before the message opens.
        for (int i = 0; i < mViewStatus.size(); i++) {
            if (mViewStatus.get(i) == data.request_id) {
                mViewStatus.remove(i);
                mMessagesAdapter.notifyDataSetChanged();
            }
        }
        // Reports the message as viewed to the server. The reply event goes to an onEvent method
        // with an empty body.
        updateMessageStatus(data.request_id);
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        // MessageActivity receives the clicked MessageData as a Serializable extra under the key
        // "message".
        mBundle.putSerializable("message", data);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    //keyboard submit
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Both branches return false, so the search action is never reported as consumed. For a
        // search, the keyboard is hidden first.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            MyGarageHelper.hideKeyboard(getActivity(), getView());
            mBooleanSearch = true;
            // Page 1 and empty lists make search results replace the current list and its unread
            // ids instead of being appended to them.
            mIntCurrentPage = 1;
            mMessageData.clear();
            mViewStatus.clear();
            searchMessagesRequest();
        } else {
            return false;
        }
        return false;
    }

    //initialization
    private void init(View view) {
        // A new Bundle on each resume, used later by onClick.
        mBundle = new Bundle();
        mRecycleViewMessages.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecycleViewMessages.setLayoutManager(mLayoutManager);
        mRecycleViewMessages.setItemAnimator(new DefaultItemAnimator());
        mEditTextSearch.setOnEditorActionListener(this);
        // Asks for the unfiltered list and sets list mode. onResume has just emptied the lists, so
        // the reply fills them from scratch.
        listMessagesRequest();
        // Requests the next page only on a downward scroll (dy > 0) once the list can no longer
        // scroll down. For canScrollVertically only the sign matters, and a positive value checks
        // downward. Paging stops when mIntCurrentPage equals mIntLastPage. While the progress bar
        // shows, a next page is loading and no other is asked for. init runs on every resume, so
        // the listener added by the one before is dropped first.
        mRecycleViewMessages.clearOnScrollListeners();
        mRecycleViewMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // load the next page when scrolled down to the bottom
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    if (!recyclerView.canScrollVertically(130) && mProgressbar.getVisibility() != View.VISIBLE) {
                        if (mBooleanSearch) {
                            // Example: with page 2 of 3 shown, scrolling to the bottom shows the
                            // progress bar and asks for page 3. Once the handler sets
                            // mIntCurrentPage to 3, it equals mIntLastPage and no further request
                            // is sent.
                            if (mIntCurrentPage != mIntLastPage) {
                                // The progress bar is hidden again by the result handlers when the
                                // list is not empty, and by the failure handler.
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

    //message list
    private void listMessagesRequest() {
        // Leaves page unset and does not touch mIntCurrentPage, because the list handler takes the
        // page numbers from the response.
        mBooleanSearch = false;
        mListMessagesRequest = new ListMessagesRequest();
        mListMessagesRequest.token = accessToken;
        mListMessagesRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.listMessages(mListMessagesRequest);
    }

    //next page of the message list
    private void listMoreMessagesRequest() {
        mBooleanSearch = false;
        // The counter is raised before the request so that the following page is asked for. The
        // list handler then overwrites it with current_page from the response.
        mIntCurrentPage++;
        mListMessagesRequest = new ListMessagesRequest();
        mListMessagesRequest.token = accessToken;
        mListMessagesRequest.api_key = MyGarageConstant.api_key;
        mListMessagesRequest.page = mIntCurrentPage;
        mMyGarageServiceManager.listMessages(mListMessagesRequest);
    }

    //update message status
    private void updateMessageStatus(int id) {
        // A new request object each time, carrying the token, the api key and the message's
        // request id.
        mUpdateMessageViewStatusRequest = new UpdateMessageViewStatusRequest();
        mUpdateMessageViewStatusRequest.token = accessToken;
        mUpdateMessageViewStatusRequest.request_id = id;
        mUpdateMessageViewStatusRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.updateMessageViewStatus(mUpdateMessageViewStatusRequest);
    }

    //search message list
    private void searchMessagesRequest() {
        String strEdTextSearch = mEditTextSearch.getText().toString().trim();
        // Text that is blank or only whitespace, once trimmed, falls back to the plain list and
        // leaves search mode.
        if (strEdTextSearch.equals("")) {
            mBooleanSearch = false;
            listMessagesRequest();
        } else {
            mBooleanSearch = true;
            // The first search request sets no page. onEditorAction has already set
            // mIntCurrentPage to 1, so the search handler builds a new adapter.
            mSearchMessagesRequest = new SearchMessagesRequest();
            mSearchMessagesRequest.token = accessToken;
            mSearchMessagesRequest.api_key = MyGarageConstant.api_key;
            mSearchMessagesRequest.key = strEdTextSearch;
            mMyGarageServiceManager.searchMessages(mSearchMessagesRequest);
        }

    }

    //search result message list
    private void searchMoreMessagesRequest() {
        // The counter is raised before the text is read, so it also rises when blank text sends a
        // plain list request instead.
        mIntCurrentPage++;
        String strEdTextSearch = mEditTextSearch.getText().toString().trim();
        if (strEdTextSearch.equals("")) {
            mBooleanSearch = false;
            listMessagesRequest();
        } else {
            mBooleanSearch = true;
            mSearchMessagesRequest = new SearchMessagesRequest();
            mSearchMessagesRequest.token = accessToken;
            mSearchMessagesRequest.api_key = MyGarageConstant.api_key;
            mSearchMessagesRequest.key = strEdTextSearch;
            // Example: with mIntCurrentPage at 1 after the first search, this sends page 2, and
            // the search handler appends the results.
            mSearchMessagesRequest.page = mIntCurrentPage;
            mMyGarageServiceManager.searchMessages(mSearchMessagesRequest);
        }

    }


    //list message event
    @Subscribe
    public void onEvent(ListMessagesEvent event) {
        // The page numbers are taken from the response before the adapter branch, so the page-1
        // test below uses the server's current_page.
        mIntCurrentPage = event.result.current_page;
        mIntLastPage = event.result.last_page;
        mIntUserType = event.result.user_type;
        // Each message with view_status 0 adds its request id to the unread ids.
        for (int i = 0; i < event.result.data.size(); i++) {
            if (event.result.data.get(i).view_status == 0) {
                mViewStatus.add(event.result.data.get(i).request_id);
            }
        }
        mMessageData.addAll(event.result.data);
        if (mMessageData.size() > 0) {

            // Page 1 gets a new adapter over the accumulated lists. Later pages only notify the
            // existing adapter, which must already have been built by page 1.
            if (mIntCurrentPage == 1) {
                mRecycleViewMessages.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mMessagesAdapter = new MessagesAdapter(getContext(), this, mMessageData, mIntUserType, mViewStatus);
                mRecycleViewMessages.setAdapter(mMessagesAdapter);
            } else {
                mRecycleViewMessages.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mMessagesAdapter.notifyDataSetChanged();
            }
            mProgressbar.setVisibility(View.GONE);
        } else {
            // With no messages at all, the placeholder takes the place of the list.
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mRecycleViewMessages.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(UpdateMessageViewStatusEvent event) {

    }

    //search message list event
    @Subscribe
    public void onEvent(SearchMessagesEvent event) {
        // Unlike the list handler, this reads current_page only after the adapter branch. The
        // page-1 test therefore uses the counter set by onEditorAction or
        // searchMoreMessagesRequest. Example: the first search runs with the counter at 1 and
        // builds a new adapter, and the next page runs with it at 2 and only notifies.
        mIntLastPage = event.result.last_page;
        mIntUserType = event.result.user_type;
        mInitialMessageData.addAll(event.result.data);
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
                mMessagesAdapter = new MessagesAdapter(getContext(), this, mMessageData, mIntUserType, mViewStatus);
                mRecycleViewMessages.setAdapter(mMessagesAdapter);
            } else {
                mRecycleViewMessages.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mMessagesAdapter.notifyDataSetChanged();
            }
            // This step is skipped when the merged list is empty, so the counter keeps the value
            // it had before the request.
            mIntCurrentPage = event.result.current_page;
            mProgressbar.setVisibility(View.GONE);
        } else {
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mRecycleViewMessages.setVisibility(View.GONE);
        }
    }

    // network connection and error result code
    @Subscribe
    public void onEvent(FailedEvent event) {
        // Shows the message for the server error code when the network is up, and a fixed
        // connectivity message otherwise. The progress bar of a next page goes.
        mProgressbar.setVisibility(View.GONE);
        if (MyGarageHelper.isNetworkAvailable(getActivity()))
            MyGarageHelper.showToast(getActivity(), MyGarageHelper.getErrorMessage(getActivity().getApplicationContext(), event.mErrorCode));
        else
            MyGarageHelper.showToast(getActivity(), "Please check your network connection.");
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the return from MessageActivity. It clears the list, its
        // unread ids and the search text, then init reloads the first page.
        super.onResume();
        mMessageData.clear();
        mViewStatus.clear();
        mEditTextSearch.getText().clear();
        init(getView());
    }
}
