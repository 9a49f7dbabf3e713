/*
 * Shows championships as rows in the navigation drawer. Each row is inflated from drawer_row and
 * shows the championship's match label. Each row also keeps the Kamp it was last bound to, so a
 * tap reports that Kamp to the listener given at construction. The list is held by reference, so
 * counts and rows follow whatever that list holds when RecyclerView asks for them.
 */
package com.solranor.kamps.view.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solranor.core.data.Kamp;
import com.solranor.kamps.R;

import java.util.List;

class KampDrawerAdapter extends RecyclerView.Adapter<KampDrawerAdapter.KampViewHolder> {

    private List<Kamp> kamps;
    private OnKampClickListener listener;

    KampDrawerAdapter(List<Kamp> kamps, OnKampClickListener listener) {
        this.kamps = kamps;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(KampViewHolder viewHolder, int i) {
        // The holder stores the bound Kamp so its click handler reports the item now at this row,
        // even after the holder has been recycled for another position.
        Kamp kamp = kamps.get(i);
        viewHolder.titleView.setText(kamp.getMatchLabel());
        viewHolder.kamp = kamp;
    }

    @Override
    public int getItemCount() {
        return kamps.size();
    }

    @Override
    public KampViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View inflatedView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.drawer_row, viewGroup, false);

        return new KampViewHolder(inflatedView);
    }

    interface OnKampClickListener {

        void onKampClick(Kamp kamp);
    }

    /**
     * Inner, not static, so the click handler can reach the adapter's listener.
     */
    class KampViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView titleView;
        Kamp kamp;

        KampViewHolder(View v) {
            super(v);

            titleView = (TextView) v.findViewById(R.id.drawerTextView);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // kamp stays null until the first bind, so a tap before that is ignored.
            if (kamp != null) {
                listener.onKampClick(kamp);
            }
        }
    }
}
