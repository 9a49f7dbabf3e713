/*
 * Shows every kamp as a checkbox row, labelled with its match label and ticked by its
 * following-selected state. Each view holder listens to its own checkbox. It forwards a toggle,
 * together with the kamp bound to that row, to the KampActionListener given at construction.
 */
package com.solranor.kamps.view.kamp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.solranor.core.data.Kamp;
import com.solranor.kamps.R;
import com.solranor.kamps.view.common.ItemListAdapter;

class KampAdapter extends ItemListAdapter<Kamp, KampAdapter.KampViewHolder> {

    private KampActionListener listener;

    KampAdapter(KampActionListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(KampViewHolder holder, int position){
        Kamp kamp = getItem(position);
        // Detach the listener so that restoring the checked state does not report a change
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setText(kamp.getMatchLabel());
        holder.checkBox.setChecked(kamp.isFollowingSelected());
        // The kamp is stored before the listener is reattached, so any later toggle reports the
        // kamp now shown in this recycled row.
        holder.kamp = kamp;
        holder.checkBox.setOnCheckedChangeListener(holder);
    }

    @Override
    public KampViewHolder onCreateViewHolder(ViewGroup parent, int position){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kamp_row, parent, false);
        return new KampViewHolder(view);
    }

    class KampViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener{

        CheckBox checkBox;
        Kamp kamp;

        KampViewHolder(View view){
            super(view);
            checkBox = (CheckBox)view.findViewById(R.id.kampCheckbox);
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked){
            // A holder that has not been bound yet has no kamp, so a toggle at that point is not
            // reported.
            if(kamp != null){
                listener.onKampChecked(kamp, isChecked);
            }
        }
    }

}
