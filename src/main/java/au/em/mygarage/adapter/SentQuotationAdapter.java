/*
 * Lists sent quotations in a RecyclerView with one item_quotes row each, filled from the Quotation
 * at that position. A tap on a row opens QuoteDetailActivity with the quotation passed as a
 * Serializable extra. A long press hands the position and the quotation to the LongClick callback
 * supplied by the host. removeItem deletes from the same list the caller passed in and redraws
 * every row.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.activities.QuoteDetailActivity;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.models.Quotation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SentQuotationAdapter extends RecyclerView.Adapter<SentQuotationAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is used directly, so changes made elsewhere show only after a notify call.
     */
    private List<Quotation> mQuotationList;
    private SentQuotationAdapter.LongClick mLongClickCallback;

    public SentQuotationAdapter(Context mContext, LongClick mLongClickCallback, List<Quotation> mSentList) {
        this.mQuotationList = mSentList;
        this.mContext = mContext;
        this.mLongClickCallback = mLongClickCallback;
    }

    /**
     * position must be a valid index. notifyDataSetChanged rebinds every row, so the positions
     * held by the click listeners match the shortened list.
     */
    public void removeItem(int position) {
        mQuotationList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quotes, parent, false);
        // The holder's constructor binds its fields, so they are set before onBindViewHolder uses
        // them.
        return new SentQuotationAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Quotation quo = mQuotationList.get(position);
        holder.mTextViewQuoteNo.setText(quo.quotation_no);
        holder.mTextViewClientName.setText(quo.customer);
        // total_price is appended in its string form after the prefix, e.g. 150 gives "Price:
        // $150".
        holder.mTextViewPrice.setText("Price: $" + quo.total_price);
        holder.mTextViewDate.setText(MyGarageHelper.formatDate(quo.created_at));
        // profile_img must be non-null. An empty value clears the image a reused row showed.
        if (!quo.profile_img.equals(""))
        {
            // The 2 px padding frames a loaded image. The else branch sets it back to 0, so a
            // reused row does not keep it.
            holder.mImageViewQuotesImage.setPadding(2, 2, 2, 2);
            MyGarageHelper.loadStoreImageNew(mContext, quo.profile_img, holder.mImageViewQuotesImage, 64, 64);
        } else {
            // Cancelling first stops a load still running for the row's previous quotation from
            // filling the image after it is cleared.
            Picasso.with(mContext).cancelRequest(holder.mImageViewQuotesImage);
            holder.mImageViewQuotesImage.setImageDrawable(null);
            holder.mImageViewQuotesImage.setPadding(0, 0, 0, 0);
        }
        holder.mLinearLayoutItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle mBundle = new Bundle();
                Intent next = new Intent(mContext,
                        QuoteDetailActivity.class);
                // QuoteDetailActivity receives the "from" flag set to true and the quotation under
                // "quote_detail".
                mBundle.putBoolean("from", true);
                mBundle.putSerializable("quote_detail", quo);
                next.putExtras(mBundle);
                mContext.startActivity(next);
            }
        });

        holder.mLinearLayoutItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so lifting the finger fires no click.
                mLongClickCallback.actionOnLongClick(position, quo);
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return mQuotationList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_quote_no)
        TextView mTextViewQuoteNo;
        @BindView(R.id.tv_client_name)
        TextView mTextViewClientName;
        @BindView(R.id.tv_date)
        TextView mTextViewDate;
        @BindView(R.id.tv_price)
        TextView mTextViewPrice;
        @BindView(R.id.iv_quotes_image)
        ImageView mImageViewQuotesImage;
        @BindView(R.id.ll_item_container)
        LinearLayout mLinearLayoutItemContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the host to act on a long-pressed quotation; position is the index the row
     * had when it was last bound.
     */
    public interface LongClick {
        void actionOnLongClick(int position, Quotation mQuote);
    }
}
