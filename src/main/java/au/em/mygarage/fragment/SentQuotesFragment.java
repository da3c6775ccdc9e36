/*
 * Shows the user's sent quotations in a paged list, with more pages loaded on scroll and delete on
 * long press. Requests go out through the injected service manager, and replies come back as
 * EventBus events to the three onEvent methods, which update the shared list, the page counters
 * and the progress bar. Loading starts in onCreateView with a request that names no page.
 * Scrolling to the bottom then asks for mIntCurrentPage while it has not passed mIntLastPage. A
 * confirmed delete saves the row position and waits for DeleteQuotationEvent before removing the
 * row.
 */
package au.em.mygarage.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import au.em.mygarage.adapter.SentQuotationAdapter;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.MyGarageServiceManager;
import au.em.mygarage.services.events.DeleteQuotationEvent;
import au.em.mygarage.services.events.FailedEvent;
import au.em.mygarage.services.events.SentQuotationEvent;
import au.em.mygarage.services.models.Quotation;
import au.em.mygarage.services.requests.DeleteQuotationRequest;
import au.em.mygarage.services.requests.SentQuotationRequest;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class SentQuotesFragment extends BaseFragment implements SentQuotationAdapter.LongClick {
    @BindView(R.id.rv_sent_quotes)
    RecyclerView mRecycleViewSentQuotes;
    @BindView(R.id.ll_place_holder)
    LinearLayout mLinearLayoutPlaceHolder;
    @BindView(R.id.progressbar)
    ProgressBar mProgressbar;

    /**
     * Page number to ask for next: set from the reply's current_page and then incremented, so
     * after page 2 arrives it holds 3.
     */
    private int mIntCurrentPage;
    /**
     * Last page number reported by the server. With last_page 5, the scroll request for page 5 is
     * the final one.
     */
    private int mIntLastPage;
    /**
     * Position and quotation from the most recent confirmed delete. They are read again when the
     * delete result arrives.
     */
    private int mIntPosition;

    /**
     * Every loaded page is appended here. The list is cleared when page 1 arrives again, so it
     * grows with each later page.
     */
    private List<Quotation> sentQuotation = new ArrayList<>();
    /**
     * Created only when page 1 arrives with rows; later pages only notify it that its list
     * changed.
     */
    private SentQuotationAdapter mSentQuotationAdapter;
    private SentQuotationRequest mSentQuotationRequest;
    private DeleteQuotationRequest mDeleteQuotationRequest;
    private Quotation mQuotation;

    /**
     * Must be set before onCreateView, since init sends the first request through it.
     */
    @Inject
    public MyGarageServiceManager mMyGarageServiceManager;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sent_quotes, container, false);
        ButterKnife.bind(this, view);
        init(view);
        return view;
    }

    /**
     * Sends the first request, then adds a listener that asks for the next page when a downward
     * scroll reaches the end of the list.
     */
    private void init(View view) {
        actionGetSentQuotations();

        mRecycleViewSentQuotes.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) //check for scroll down
                {
                    // A positive direction asks whether the list can still move down; false means
                    // the last row is in view.
                    if (!recyclerView.canScrollVertically(130)) {
                        // After page 5 of 5 arrives the counter is 6, which passes mIntLastPage,
                        // so no further request is sent.
                        if (mIntCurrentPage <= mIntLastPage && mProgressbar.getVisibility() != View.VISIBLE) {
                            mProgressbar.setVisibility(View.VISIBLE);
                            // The bottom can be reported on several scroll callbacks in a row.
                            // The progress bar shows until the reply or failure arrives, so only
                            // the first of them sends a request.
                            actionGetMoreSentQuotations();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void actionOnLongClick(final int Position, final Quotation quotation) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View viewAlertMessage = getLayoutInflater().inflate(R.layout.alert_confirmation, null);
        builder.setView(viewAlertMessage);
        final AlertDialog alertDialog = builder.create();

        Button btnYes = (Button) viewAlertMessage.findViewById(R.id.btn_yes);
        Button btnNo = (Button) viewAlertMessage.findViewById(R.id.btn_no);
        TextView tvTitle = (TextView) viewAlertMessage.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) viewAlertMessage.findViewById(R.id.tv_content);

        btnYes.setVisibility(View.VISIBLE);
        btnNo.setVisibility(View.VISIBLE);
        tvTitle.setText("Confirmation");
        tvContent.setText("Are you sure you want to delete?");

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sends the request. The row is removed later, when DeleteQuotationEvent
                // arrives. The delete event carries no position, so the item to remove comes
                // from this field, saved on confirming rather than on a later long press.
                mIntPosition=Position;
                mQuotation=quotation;
                actionDelete(quotation.quotation_id);
                alertDialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Leaves page unset, so the reply's current_page decides where paging starts.
     */
    private void actionGetSentQuotations() {
        mSentQuotationRequest = new SentQuotationRequest();
        mSentQuotationRequest.token = accessToken;
        mSentQuotationRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.sentQuotation(mSentQuotationRequest);
        mProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for the page in mIntCurrentPage, which the last reply already moved one past the page
     * it carried.
     */
    private void actionGetMoreSentQuotations() {
        mSentQuotationRequest = new SentQuotationRequest();
        mSentQuotationRequest.token = accessToken;
        mSentQuotationRequest.page = mIntCurrentPage;
        mSentQuotationRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.sentQuotation(mSentQuotationRequest);
        mProgressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the list requests, the delete request shows no progress bar.
     */
    private void actionDelete(String id) {
        mDeleteQuotationRequest = new DeleteQuotationRequest();
        mDeleteQuotationRequest.token = accessToken;
        mDeleteQuotationRequest.quotation_id = id;
        mDeleteQuotationRequest.api_key = MyGarageConstant.api_key;
        mMyGarageServiceManager.deleteQuotation(mDeleteQuotationRequest);
    }

    @Subscribe
    @SuppressWarnings("unsed")
    public void onEvent(final SentQuotationEvent sentQuotationEvent) {
        mIntLastPage = sentQuotationEvent.result.last_page;
        mIntCurrentPage = sentQuotationEvent.result.current_page;

        mProgressbar.setVisibility(View.GONE);
        // Page 1 is asked for again when the view is made again, so it replaces the earlier rows.
        if (mIntCurrentPage == 1) {
            sentQuotation.clear();
        }
        // result.data is appended as given, so a page that arrives twice adds its rows twice.
        sentQuotation.addAll(sentQuotationEvent.result.data);

        // Tests the combined list rather than this page, so an empty later page keeps the earlier
        // rows on screen.
        if (sentQuotation.size() > 0) {

            if (mIntCurrentPage == 1) {
                mRecycleViewSentQuotes.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);

                mSentQuotationAdapter = new SentQuotationAdapter(getContext(), this, sentQuotation);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                mRecycleViewSentQuotes.setLayoutManager(mLayoutManager);
                mRecycleViewSentQuotes.setItemAnimator(new DefaultItemAnimator());
                mRecycleViewSentQuotes.setAdapter(mSentQuotationAdapter);
            } else {
                mRecycleViewSentQuotes.setVisibility(View.VISIBLE);
                mLinearLayoutPlaceHolder.setVisibility(View.GONE);
                mSentQuotationAdapter.notifyDataSetChanged();
            }
        } else {
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mRecycleViewSentQuotes.setVisibility(View.GONE);
        }
        // Moves on to the next page to request: page 1 of 3 arriving leaves 2, which the scroll
        // listener sends when the bottom is reached.
        mIntCurrentPage++;
    }

    @Subscribe
    @SuppressWarnings("unsed")
    public void onEvent(final DeleteQuotationEvent deleteQuotationEvent) {
        MyGarageHelper.showToast(getActivity(),"Sent quote deleted successfully.");
        // Removes the row at the position saved at the last confirmed delete.
        mSentQuotationAdapter.removeItem(mIntPosition);
        if (sentQuotation.isEmpty()) {
            mLinearLayoutPlaceHolder.setVisibility(View.VISIBLE);
            mRecycleViewSentQuotes.setVisibility(View.GONE);
        }
    }

    @Subscribe
    @SuppressWarnings("unsed")
    public void onEvent(final FailedEvent failedEvent) {
        mProgressbar.setVisibility(View.GONE);
        if (MyGarageHelper.isNetworkAvailable(getActivity())) {
            MyGarageHelper.showToast(getActivity(), MyGarageHelper.getErrorMessage(getActivity().getApplicationContext(), failedEvent.mErrorCode));
        } else {
            MyGarageHelper.showToast(getActivity(), "Please check your network connection.");
        }
    }
}
