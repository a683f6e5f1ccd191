/*
 * Binds a list of Report objects to RecyclerView rows and opens CheckActivity with the tapped
 * report. Each row shows the type and city, the creation time in two forms, and a distance label.
 * The adapter keeps the caller's list object itself rather than a copy. After setChecks swaps it,
 * ChecksFragment calls notifyDataSetChanged so that getItemCount and the binds read the new list.
 */
package nl.calreren.rollerbanknl.adapters;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import nl.calreren.rollerbanknl.Activities.CheckActivity;
import nl.calreren.rollerbanknl.R;
import nl.calreren.rollerbanknl.models.Report;

public class CheckAdapter extends RecyclerView.Adapter {
    /**
     * The constructor and setChecks assign the caller's list directly, so changes the caller makes
     * to it show on the next bind.
     */
    private ArrayList<Report> checks = new ArrayList<>();

    /**
     * The row is inflated without being attached to parent, because RecyclerView adds it itself.
     * viewType is not used, since every row shares the check layout.
     */
    public CheckViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.check, parent, false);
        return new CheckViewHolder(v);
    }

    public CheckAdapter(ArrayList<Report> checks) {
        this.checks = checks;
    }

    public void setChecks(ArrayList<Report> checks) {
        this.checks = checks;
    }

    /**
     * The distance column reads the report's distance, which ChecksFragment and MapFragment fill
     * with a whole number of km; 0 shows "?", above 99 shows "99+ KM", and e.g. 42 shows "42 KM".
     */
    public void populateCheck(CheckViewHolder viewHolder, final int index) {
        final Report check = checks.get(index);
        viewHolder.titleLabel.setText(check.getType().getDisplayType() + " in " + check.getCity());
        viewHolder.subtitleLabel.setText(check.getCreatedAt().getPretty() + " (" + check.getCreatedAt().getTime() + ")");

        if(check.getDistance() == 0)
        {
            viewHolder.distanceLabel.setText("?");
        }
        else if(check.getDistance() > 99)
        {
            viewHolder.distanceLabel.setText("99+ KM");
        }
        else {
            viewHolder.distanceLabel.setText(check.getDistance() + " KM");
        }

        // The listener looks up checks.get(index) again when tapped. If the list was swapped after
        // binding, the report opened is the one now at that index.
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Report check = checks.get(index);
                Intent intent = new Intent(v.getContext(), CheckActivity.class);
                // CheckActivity reads the report back under the "check" key, so both sides must
                // use the same key.
                intent.putExtra("check", check);
                v.getContext().startActivity(intent);

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        populateCheck((CheckViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return this.checks.size();
    }

    /**
     * Holds the three labels and the root view, so each inflated row runs findViewById only once.
     */
    public static class CheckViewHolder extends RecyclerView.ViewHolder {
        TextView titleLabel;
        TextView subtitleLabel;
        TextView distanceLabel;
        View rootView;

        public CheckViewHolder(View v) {
            super(v);
            rootView = v;
            distanceLabel = v.findViewById(R.id.distanceLabel);
            titleLabel = v.findViewById(R.id.titleLabel);
            subtitleLabel = v.findViewById(R.id.subtitleLabel);
        }
    }
}
