/*
 * Shows quotations in a RecyclerView, one item_quotes row each, with quote number, store name,
 * price, formatted creation date and an optional store image. Taps and long presses on a row go to
 * the LongClick callback together with that row's Quotation. The adapter keeps the list it is
 * given, not a copy, so removeItem changes the caller's list too.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.helper.MyGarageHelper;
import au.em.mygarage.services.models.Quotation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ReceivedQuotationAdapter extends RecyclerView.Adapter<ReceivedQuotationAdapter.ViewHolder> {
    private Context mContext;
    private List<Quotation> mQuotationList;
    /**
     * Receives both kinds of press; the row listeners call it without a null check, so it must be
     * set.
     */
    private LongClick mLongClickCallback;

    public ReceivedQuotationAdapter(Context context, LongClick longClickCallback, List<Quotation> quotationList) {
        this.mQuotationList = quotationList;
        this.mContext = context;
        this.mLongClickCallback = longClickCallback;
    }

    /**
     * Position must be a valid index, or List.remove throws. A full refresh rebinds every row,
     * which also renews the positions the click listeners hold.
     */
    public void removeItem(int position) {
        mQuotationList.remove(position);
        notifyDataSetChanged();
    }

    public interface LongClick {
        void actionOnClick(int position, Quotation quotation);

        void actionOnLongClick(int position, Quotation quotation);
    }

    @Override
    public ReceivedQuotationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quotes, parent, false);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final ReceivedQuotationAdapter.ViewHolder holder, final int position) {
        final Quotation quotation = mQuotationList.get(position);
        holder.mTextViewQuoteNo.setText(quotation.quotation_no);
        holder.mTextViewClientName.setText(quotation.store_name);
        // The value is joined as it is, with no number formatting, so it shows in its plain string
        // form.
        holder.mTextViewPrice.setText("Price: $"+quotation.total_price);
        holder.mTextViewDate.setText(MyGarageHelper.formatDate(quotation.created_at));

        // The padding and the image load happen only when a store image is present; otherwise the
        // image a reused row showed is cleared.
        if (quotation.store_img != null && !quotation.store_img.equals("")) {
            holder.mImageViewQuotesImage.setPadding(2, 2, 2, 2);
            MyGarageHelper.loadStoreImageNew(mContext, quotation.store_img, holder.mImageViewQuotesImage, 64, 64);
        } else {
            // Cancelling first stops a load still pending for this recycled row from filling the
            // image after it is cleared.
            Picasso.with(mContext).cancelRequest(holder.mImageViewQuotesImage);
            holder.mImageViewQuotesImage.setImageDrawable(null);
            holder.mImageViewQuotesImage.setPadding(0, 0, 0, 0);
        }

        holder.mLinearLayoutItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The long-press handler reads
                // getAdapterPosition instead, which can be -1 while a layout is pending.
                mLongClickCallback.actionOnClick(position, quotation);
            }
        });

        holder.mLinearLayoutItemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mLongClickCallback.actionOnLongClick(holder.getAdapterPosition(), quotation);
                // Returning true consumes the long press, so no click fires when the finger lifts.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mQuotationList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through the matching binding class and stay set
     * while the holder is reused.
     */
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
}
