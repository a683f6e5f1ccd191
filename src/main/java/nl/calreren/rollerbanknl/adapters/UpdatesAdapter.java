/*
 * Shows the updates of one Report, one row per Update with its pretty creation time and message.
 * The row count and each bound row are read from check.getUpdates() at call time, so after
 * setCheck the next layout pass uses the new report's updates.
 */
package nl.calreren.rollerbanknl.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.models.Report;
import nl.calreren.rollerbanknl.models.Update;

public class UpdatesAdapter extends RecyclerView.Adapter {
    private Report check;

    public void setCheck(Report check) {
        this.check = check;
    }

    public UpdatesAdapter(Report check) {
        this.check = check;
    }

    public UpdateViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.update, parent, false);
        // Each holder keeps the report that was current when its row was inflated. A later
        // setCheck does not reach holders that already exist.
        return new UpdateViewHolder(v, check);
    }

    public void populateUpdate(UpdateViewHolder viewHolder, final int index) {
        // index is onBindViewHolder's position, which stays below getItemCount, which is the size
        // of this same updates list.
        final Update update = check.getUpdates().get(index);

        viewHolder.timeLabel.setText(update.getCreatedAt().getPretty());
        viewHolder.messageLabel.setText(update.getMessage());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        populateUpdate((UpdateViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return check.getUpdates().size();
    }

    /**
     * Looks up both labels once per inflated row and keeps the report passed in at creation.
     */
    public static class UpdateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView timeLabel;
        public TextView messageLabel;
        public Report check;

        public UpdateViewHolder(View v, Report check) {
            super(v);
            timeLabel = v.findViewById(R.id.timeLabel);
            messageLabel = v.findViewById(R.id.messageLabel);

            this.check = check;
        }

        @Override
        public void onClick(View v) {
            getAdapterPosition();
        }

    }
}
