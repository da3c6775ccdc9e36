/*
 * Shows the quotations returned for the current access token in a paged RecyclerView and lets the
 * user open or delete one. Loading starts in onCreateView, which asks the service manager for the
 * first page. Further pages are asked for from the scroll listener. The service answers arrive as
 * EventBus events in the onEvent methods. The page counters, the shared quotation list and the
 * progress bar's visibility carry state between the scroll listener and those handlers, and a
 * visible progress bar marks a page request in flight. Deletion is confirmed in a dialog, and the
 * chosen row is removed when the delete event arrives.
 */
package au.em.mygarage.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.em.mygarage.MyGarageConstant;
import au.em.mygarage.R;
import au.em.mygarage.activities.QuoteDetailActivity;
import au.em.mygarage.adapter.ReceivedQuotationAdapter;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.DeleteQuotationEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.ReceivedQuotationEvent;
import au.em.mygarage.services.models.Quotation;
import au.em.mygarage.services.requests.DeleteQuotationRequest;
import au.em.mygarage.services.requests.ReceivedQuotationsRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the adapter's click listener, so a tap opens the quote's detail screen and a long press
 * opens the delete confirmation.
 */
public class ReceivedQuotationsFragment extends BaseFragment implements ReceivedQuotationAdapter.LongClick {

    private ReceivedQuotationAdapter mReceivedQuotationAdapter;

    @BindView(R.id.rv_received_quotes)
    RecyclerView mRecycleViewReceivedQuotes;

    @BindView(R.id.ll_place_holder)
    LinearLayout mLinearLayoutPlaceHolder;

    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;

    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    private ReceivedQuotationsRequest mReceivedQuotationRequest;

    private DeleteQuotationRequest mDeleteQuotationRequest;

    /**
     * Last page number reported by the server; together with mIntCurrentPage it stops paging once
     * both are equal.
     */
    private int mIntLastPage;

    /**
     * Page of the most recent response, overwritten by each response. Both counters start at 0, so
     * before the first answer they match and scrolling loads nothing.
     */
    private int mIntCurrentPage;

    /**
     * Collects the quotations from every page and is cleared when page 1 arrives again. The adapter
     * is built on this same list, so appending to it and notifying the adapter shows the new rows.
     */
    private List<Quotation> receivedQuotation = new ArrayList<>();

    /**
     * Kept from the last confirmed delete so the row can be removed once the server confirms it.
     */
    private int mIntPosition;

    private Quotation mQuotation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_received_quotations, container, false);
        // Views must be bound before init runs, because init and the first request use the
        // RecyclerView and the progress bar.
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    private void init(View view) {
        actionGetReceivedQuotations();
        mRecycleViewReceivedQuotes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only while scrolling down and only when the list cannot
                // scroll further down. A positive argument to canScrollVertically checks the
                // downward direction. The progress bar shows while a page is loading, and no
                // other page is asked for until it hides.
                if (dy > 0) //check for scroll down
                {
                    if (!recyclerView.canScrollVertically(130)) {
                        // For example, after page 1 of 3 arrives, current is 1 and last is 3, so a
                        // scroll to the bottom asks for page 2; once page 3 arrives the counters
                        // match and paging stops.
                        if (mIntCurrentPage != mIntLastPage && mProgressbar.getVisibility() != View.VISIBLE) {
                            mProgressbar.setVisibility(View.VISIBLE);
                            loadMoreReceivedQuotations();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void actionOnLongClick(final int posistion, final Quotation quotation) {
        // Builds a custom yes/no dialog from the confirmation layout; nothing is deleted unless
        // yes is pressed.
        final android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(getActivity());
        final LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.alert_confirmation, null);
        dialogBuilder.setView(dialogView);
        final android.app.AlertDialog alertDialog = dialogBuilder.create();
        Button btn_yes = (Button) dialogView.findViewById(R.id.btn_yes);
        Button btn_no = (Button) dialogView.findViewById(R.id.btn_no);
        TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
        TextView tv_Content = (TextView) dialogView.findViewById(R.id.tv_content);
        btn_yes.setVisibility(View.VISIBLE);
        btn_no.setVisibility(View.VISIBLE);
        tvTitle.setText("Confirmation");
        tv_Content.setText("Are you sure you want to delete?");
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If a second delete is confirmed before the first answer arrives, this overwrites
                // the position, and both delete events act on the newer position.
                mIntPosition = posistion;
                mQuotation = quotation;
                actionDelete(quotation.quotation_id);
                alertDialog.dismiss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void actionOnClick(int position, Quotation quotation) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getActivity(), QuoteDetailActivity.class);
        // The detail screen receives the quotation as a Serializable extra with the flag from set
        // to false; the request code 1 result goes to the hosting activity, since the activity's
        // own startActivityForResult is used.
        bundle.putBoolean("from", false);
        bundle.putSerializable("quote_detail", quotation);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 1);
    }

    /**
     * The first request sets no page, so the server chooses it; the page in the answer then drives
     * the counters.
     */
    private void actionGetReceivedQuotations() {
        mReceivedQuotationRequest = new ReceivedQuotationsRequest();
        mReceivedQuotationRequest.token = accessToken;
        mReceivedQuotationRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.receivedQuotations(mReceivedQuotationRequest);
        mProgressbar.setVisibility(View.VISIBLE);
    }

    private void loadMoreReceivedQuotations() {
        // Incremented before the request so it names the next page; the answer then overwrites it
        // with the page the server returned.
        mIntCurrentPage++;
        mReceivedQuotationRequest = new ReceivedQuotationsRequest();
        mReceivedQuotationRequest.token = accessToken;
        mReceivedQuotationRequest.page = mIntCurrentPage;
        mReceivedQuotationRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.receivedQuotations(mReceivedQuotationRequest);
        mProgressbar.setVisibility(View.VISIBLE);
    }

    private void actionDelete(String quotation_id) {
        mDeleteQuotationRequest = new DeleteQuotationRequest();
        mDeleteQuotationRequest.token = accessToken;
        mDeleteQuotationRequest.quotation_id = quotation_id;
        mDeleteQuotationRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.deleteQuotation(mDeleteQuotationRequest);
    }

    @Subscribe
    public void onEvent(ReceivedQuotationEvent event) {
        // Each answer resets both counters from the server, so the counters always match the last
        // page received.
        mIntLastPage = event.result.last_page;
        mIntCurrentPage = event.result.current_page;
        mProgressbar.setVisibility(View.GONE);
        // Page 1 is asked for again when the view is made again, so it replaces the earlier rows.
        if (mIntCurrentPage == 1) {
            receivedQuotation.clear();
        }
        receivedQuotation.addAll(event.result.data);

        if (receivedQuotation.size() > 0) {
            // A page 1 answer builds a fresh adapter and layout manager on the shared list; later
            // pages only append and notify.
            if (mIntCurrentPage == 1) {
                mRecycleViewReceivedQuotes.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mReceivedQuotationAdapter = new ReceivedQuotationAdapter(getContext(), this, receivedQuotation);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                mRecycleViewReceivedQuotes.setLayoutManager(layoutManager);
                mRecycleViewReceivedQuotes.setItemAnimator(new DefaultItemAnimator());
                mRecycleViewReceivedQuotes.setAdapter(mReceivedQuotationAdapter);
            } else {
                mRecycleViewReceivedQuotes.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                // Refreshes every row rather than only the appended range.
                mReceivedQuotationAdapter.notifyDataSetChanged();
            }

        } else {
            // Shown when even the accumulated list is empty, for example when page 1 returns no
            // data.
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mRecycleViewReceivedQuotes.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(DeleteQuotationEvent event) {
        MyGarageHelper.showToast(getActivity(), "Received quote deleted successfully.");
        // Removes the row at the position from the most recent confirmed delete.
        mReceivedQuotationAdapter.removeItem(mIntPosition);
        // Once the last row is deleted, the empty placeholder replaces the list.
        if (receivedQuotation.isEmpty()) {
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mRecycleViewReceivedQuotes.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(FailedEvent event) {
        // Hiding the progress bar clears the in-flight marker, so the scroll listener can ask for
        // a page again after any failed request.
        mProgressbar.setVisibility(View.GONE);
        // The error code is turned into a message only when a network is available; otherwise a
        // fixed connectivity message is shown.
        if (MyGarageHelper.isNetworkAvailable(getActivity())) {
            MyGarageHelper.showToast(getActivity(), MyGarageHelper.getErrorMessage(getActivity().getApplicationContext(), event.mErrorCode));
        } else {
            MyGarageHelper.showToast(getActivity(), "Please check your network connection.");
        }
    }
}
