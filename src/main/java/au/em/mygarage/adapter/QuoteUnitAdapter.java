/*
 * Lists Category quote units in a RecyclerView, each item_quote_unit row showing the name, a
 * dollar-prefixed price and a labelled description. The three view fields sit on the adapter and
 * are rebound to each holder's row in onBindViewHolder before they are filled.
 */
package au.em.mygarage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.services.models.Category;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class QuoteUnitAdapter extends RecyclerView.Adapter<QuoteUnitAdapter.MyViewHolder> {

    @BindView(R.id.tv_unit_name)
    TextView mTextViewUnitName;

    @BindView(R.id.tv_unit_price)
    TextView mTextViewUnitPrice;

    @BindView(R.id.tv_unit_description)
    TextView mTextViewUnitDescription;

    private List<Category> mQuoteUnitList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Keeps the caller's list itself; getItemCount reads its size.
     */
    public QuoteUnitAdapter(List<Category> quoteUnitList) {
        this.mQuoteUnitList = quoteUnitList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quote_unit, parent, false);

        ButterKnife.bind(this, itemView);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Points the fields at this holder's row, which may have been made before later rows.
        ButterKnife.bind(this, holder.itemView);

        Category category = mQuoteUnitList.get(position);

        mTextViewUnitName.setText(category.category_name);

        // Plain concatenation with no number formatting, so the price appears in its string form;
        // for example, 12.5 gives $12.5.
        mTextViewUnitPrice.setText("$" + category.price);

        mTextViewUnitDescription.setText("Description: " + category.description);
    }

    @Override
    public int getItemCount() {

        return mQuoteUnitList.size();
    }

}
