/*
 * Lists MessageData items in a RecyclerView, one item_message row each, showing the sender and
 * then either a location or a fixed Service Request title, depending on the user type given at
 * construction. A view-state icon appears only for messages whose request_id is in the readIntList
 * passed in. Each holder has its own bound view fields, and tapping a row hands its position and
 * MessageData to the MessageListner.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.services.models.MessageData;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private List<MessageData> mMessageResult;

    private MessageData mMessageData;

    private MessageListner mMessageListner;

    private Context mContext;

    /**
     * Fixed for the adapter's life; 1 selects the location layout, any other value the title
     * layout.
     */
    private int mIntUserType;

    /**
     * Stored by reference, so changes the caller makes to this list show up at the next bind.
     */
    private List<Integer> mViewStatus;

    public MessagesAdapter(Context context, MessageListner messageListner, List<MessageData>
            messageResult, int userType, List<Integer> readIntList) {

        mMessageResult = messageResult;
        mMessageListner = messageListner;
        mContext = context;
        mIntUserType = userType;
        mViewStatus = readIntList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Held in a field rather than a local, so it keeps whichever item was bound last.
        mMessageData = mMessageResult.get(position);

        holder.mTextViewSender.setText(mMessageData.from);

        // user type 1 shows the sender's location instead of the title
        if (mIntUserType == 1) {

            holder.mRelativeLayoutLocation.setVisibility(View.VISIBLE);
            holder.mTextViewTitle.setVisibility(View.GONE);
            holder.mTextViewLocation.setText(mMessageData.location);

        } else {

            // Both branches set both visibilities because a recycled holder may still carry the
            // other branch's state.
            holder.mTextViewTitle.setVisibility(View.VISIBLE);
            holder.mRelativeLayoutLocation.setVisibility(View.GONE);
            holder.mTextViewTitle.setText("Service Request");
        }



        // Both branches are needed for recycling: a holder last used for a matching request would
        // otherwise keep its icon visible.
        if (mViewStatus.contains(mMessageResult.get(position).request_id)) {
            holder.mImageViewViewState.setVisibility(View.VISIBLE);
        }
        else {
            holder.mImageViewViewState.setVisibility(View.GONE);
        }

        holder.mLinearLayoutMessageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is captured at bind time, so if items are inserted or removed without a
                // rebind it points at a different entry.
                mMessageListner.onClick(position, mMessageResult.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        return mMessageResult.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_message_container)
        LinearLayout mLinearLayoutMessageContainer;

        @BindView(R.id.tv_sender)
        TextView mTextViewSender;

        @BindView(R.id.tv_location)
        TextView mTextViewLocation;

        @BindView(R.id.tv_title)
        TextView mTextViewTitle;

        @BindView(R.id.iv_view_state)
        ImageView mImageViewViewState;

        @BindView(R.id.rl_location)
        RelativeLayout mRelativeLayoutLocation;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding in the constructor gives each holder its own view fields, so rows never
            // share them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MessageListner {

        void onClick(int id, MessageData messageData);
    }
}
