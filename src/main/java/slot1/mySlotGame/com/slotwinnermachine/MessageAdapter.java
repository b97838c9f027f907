/*
 * Shows a list of messages objects in a RecyclerView. Each row inflates message_list, and the
 * holder caches the row's three TextViews. Binding copies the message text, a sender-to-seller
 * line and the date into those views. The list is read directly on every bind and count, so the
 * caller keeps ownership, and a change to it needs a notify call before the rows update.
 */
package slot1.mySlotGame.com.slotwinnermachine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One row per message: the text, who sent it to whom, and the date. */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {

    private Context mCtx;
    private List<messages> messageList;

    /**
     * Stores the caller's list reference as is, so later changes to that list show through here.
     */
    public MessageAdapter(Context mCtx, List<messages> messageList) {
        this.mCtx = mCtx;
        this.messageList = messageList;
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.message_list, parent, false);
        return new MessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        messages message = messageList.get(position);
        holder.message.setText(message.getMessage());
        // For sender a@x and seller b@y, the row reads "From a@x to b@y".
        holder.party.setText("From " + message.getSender() + " to " + message.getSeller());
        holder.date.setText(message.getDate());
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    class MessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up once per holder, so binding never calls findViewById.
         */
        TextView message, party, date;

        public MessageViewHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
            party = itemView.findViewById(R.id.party);
            date = itemView.findViewById(R.id.date);
        }
    }
}
