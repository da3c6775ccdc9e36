/*
 * Shows one editable row per Category, with price and description fields. Edits to either field
 * are written back into that Category and reported to the host through ServiceActionCallback. Each
 * edit wraps the category and its service_id in a new Service and passes the price as a double.
 * That double is 0 when the text is empty or can't be parsed, and in the price watcher also when
 * the text is 20 or more characters long. getView builds a new row on every call, and update lets
 * the host write a price and description back and redraw the list.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.services.models.Category;
import au.em.mygarage.services.models.Service;

import java.util.ArrayList;
import java.util.List;

public class ServicesAdapter extends ArrayAdapter<Category> {

    private Context mContext;
    private List<Category> mListCategories = new ArrayList<>();
    private ServicesAdapter.ServiceActionCallback mServiceActionCallback;
    /**
     * The last Service built by a watcher; each edit replaces it.
     */
    private Service mService;

    public ServicesAdapter(Context context, ServicesAdapter.ServiceActionCallback actionCallback, List<Category> categoryList) {
        // The base ArrayAdapter is given the same list, so the row count follows mListCategories.
        super(context, R.layout.layout_item_service, categoryList);
        mContext = context;
        this.mServiceActionCallback = actionCallback;
        this.mListCategories = categoryList;
    }

    /**
     * index must be in range. The int price is stored in its string form, e.g. 45 becomes "45".
     */
    public void update(int index, int price, String description) {

        mListCategories.get(index).price = String.valueOf(price);
        mListCategories.get(index).description = description;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so no watcher added for another position is left on these
        // fields.
        View rater = inflater.inflate(R.layout.layout_item_service, parent, false);
        TextView mTextViewServiceName = (TextView) rater.findViewById(R.id.tv_service_name);
        TextView mTextViewCategoryName = (TextView) rater.findViewById(R.id.tv_category_name);
        final EditText mEditTextPrice = (EditText) rater.findViewById(R.id.et_price);
        final EditText mEditTextDescription = (EditText) rater.findViewById(R.id.et_description);

        final Category category = mListCategories.get(position);
        mTextViewServiceName.setText("" + category.service_name);
        mTextViewCategoryName.setText(category.category_name);
        // The fields are filled before the watchers are attached, so setting them here fires no
        // callback.
        if (mListCategories.get(position).getPrice() != null) {
            mEditTextPrice.setText("" + category.price);
        }
        if (mListCategories.get(position).getDescription() != null) {
            mEditTextDescription.setText("" + category.description);
        }
        mEditTextPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String service_id = String.valueOf(category.service_id);
                String totalamount = mEditTextPrice.getText().toString().trim();
                double amount = 0;
                if (!totalamount.equals("")) {
                    try {
                        // Text of 20 or more characters is not parsed and the amount stays 0,
                        // though the raw text is still saved as the price below.
                        if (totalamount.length() < 20) {
                            amount = Double.parseDouble(totalamount);
                        }

                    } catch (Exception e) {
                    }

                }
                String description = mEditTextDescription.getText().toString()
                        .trim();
                // This watcher stores the trimmed text as typed, so "12" stays "12".
                category.setPrice(String.valueOf(totalamount));
                category.setDescription(description);
                mService = new Service(service_id, category);
                // The callback gets this row's position and the parsed amount, e.g. "12.5" passes
                // 12.5 and "abc" passes 0.
                mServiceActionCallback.actionTextChanged(position, mService, amount);

            }
        });

        mEditTextDescription.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are read again, so the Service that is sent carries the current
                // price and description together.
                String service_id = String.valueOf(category.service_id);
                String totalamount = mEditTextPrice.getText().toString().trim();
                double amount = 0.0;
                if (!totalamount.equals("")) {
                    try {
                        amount = Double.parseDouble(totalamount);
                    } catch (Exception e) {
                    }

                }
                String description = mEditTextDescription.getText().toString().trim();

                // The parsed amount is stored here, so typing "12" stores the price as "12.0", and an
                // unparsable price such as "." stores "0.0".
                category.setPrice(String.valueOf(amount));
                category.setDescription(description);
                mService = new Service(service_id, category);
                mServiceActionCallback.actionTextChanged(position, mService, amount);
            }
        });

        return rater;

    }

    /**
     * Called after every change to either field of a row.
     */
    public interface ServiceActionCallback {
        void actionTextChanged(int position, Service mService, double amount1);
    }

}
