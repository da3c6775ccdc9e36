/*
 * Binds MessageData items to checkable RecyclerView rows and reports row taps and tick changes to
 * a MessageListner. Each bind fills in the sender, then either the location or a fixed title
 * depending on user type, then an unread marker, and sets the box from the shared list of selected
 * request ids. The adapter only reads that list, so a rebound row shows whatever the owner has
 * recorded there by then, and a tick the owner does not record is undone on rebind.
 */
package au.em.mygarage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.em.mygarage.R;
import au.em.mygarage.services.models.MessageData;

import java.util.List;

/**
 * The rows of MessagesAdapter with a check box in front. A box is ticked when its request_id is
 * in the selected list; ticking or unticking it reports the id, and a tap on the row opens it.
 */
public class EditMessagesAdapter extends RecyclerView.Adapter<EditMessagesAdapter.ViewHolder> {

    private MessageListner mMessageListner;
    /**
     * Read by reference on every bind and count, so the caller's changes to this same list appear
     * once RecyclerView is notified.
     */
    private List<MessageData> mMessageResult;
    /**
     * Request ids shown ticked; checked only with contains, so a duplicated id changes nothing.
     */
    private List<Integer> mSelectedRequestIds;
    /**
     * Value 1 selects the location layout in onBindViewHolder; any other value selects the title
     * layout.
     */
    private int mIntUserType;

    /**
     * The two flags are what EditMessagesFragment passes (the first is true after a selection
     * change); the rows look the same either way.
     */
    public EditMessagesAdapter(Context context, MessageListner messageListner, List<MessageData> messageResult,
                               List<Integer> selectedRequestIds, int userType, boolean selectionChanged, boolean flag) {
        mMessageListner = messageListner;
        mMessageResult = messageResult;
        mSelectedRequestIds = selectedRequestIds;
        mIntUserType = userType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Final so the listeners below capture the item bound here; a later rebind of this holder
        // replaces them.
        final MessageData messageData = mMessageResult.get(position);
        holder.mTextViewSender.setText(messageData.from);
        // user type 1 shows the location, others the title, as in MessagesAdapter
        if (mIntUserType == 1) {
            // Both branches set both visibilities because a recycled holder keeps whatever the
            // previous row set.
            holder.mRelativeLayoutLocation.setVisibility(View.VISIBLE);
            holder.mTextViewTitle.setVisibility(View.GONE);
            holder.mTextViewLocation.setText(messageData.location);
        } else {
            holder.mTextViewTitle.setVisibility(View.VISIBLE);
            holder.mRelativeLayoutLocation.setVisibility(View.GONE);
            holder.mTextViewTitle.setText("Service Request");
        }
        // view_status 0 shows the marker and any other value hides it; both cases are set for the
        // same recycling reason.
        holder.mImageViewViewState.setVisibility(messageData.view_status == 0 ? View.VISIBLE : View.GONE);

        // The listener is cleared first so that setting a recycled box's state reports nothing.
        holder.mCheckBoxSelected.setOnCheckedChangeListener(null);
        // With a selected list of [4, 9], the row with request_id 9 is ticked and the row with
        // request_id 5 is cleared.
        holder.mCheckBoxSelected.setChecked(mSelectedRequestIds.contains(messageData.request_id));
        // Attached after setChecked, so it fires only for later changes, such as the user tapping
        // the box.
        holder.mCheckBoxSelected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mMessageListner.selectedRequestId(messageData.request_id);
                } else {
                    mMessageListner.removedRequestId(messageData.request_id);
                }
            }
        });

        holder.mLinearLayoutMessageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMessageListner.onClick(messageData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMessageResult.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLinearLayoutMessageContainer;
        TextView mTextViewSender, mTextViewLocation, mTextViewTitle;
        ImageView mImageViewViewState;
        RelativeLayout mRelativeLayoutLocation;
        CheckBox mCheckBoxSelected;

        public ViewHolder(View itemView) {
            super(itemView);
            mLinearLayoutMessageContainer = (LinearLayout) itemView.findViewById(R.id.ll_message_container);
            mTextViewSender = (TextView) itemView.findViewById(R.id.tv_sender);
            mTextViewLocation = (TextView) itemView.findViewById(R.id.tv_location);
            mTextViewTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mImageViewViewState = (ImageView) itemView.findViewById(R.id.iv_view_state);
            mRelativeLayoutLocation = (RelativeLayout) itemView.findViewById(R.id.rl_location);
            mCheckBoxSelected = (CheckBox) itemView.findViewById(R.id.cbox_selected);
        }
    }

    /**
     * Implemented by the list's owner: onClick for a row tap, selectedRequestId when a box is
     * ticked, removedRequestId when it is cleared.
     */
    public interface MessageListner {
        void onClick(MessageData message);

        void selectedRequestId(int request_id);

        void removedRequestId(int request_id);
    }
}
