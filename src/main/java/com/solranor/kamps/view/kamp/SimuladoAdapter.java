/*
 * Lists saved simulations as rows showing each one's match label plus an erase button. Each view
 * holder handles clicks for both its row and its erase button, telling them apart by the button's
 * tag. It forwards an open or erase request for its bound simulation to the KampActionListener,
 * and a long press on the row also asks to erase.
 */
package com.solranor.kamps.view.kamp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solranor.core.data.simulado.KampSimulado;
import com.solranor.kamps.R;
import com.solranor.kamps.view.common.ItemListAdapter;

class SimuladoAdapter extends ItemListAdapter<KampSimulado, SimuladoAdapter.SimuladoViewHolder> {

    private KampActionListener listener;

    SimuladoAdapter(KampActionListener listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SimuladoViewHolder holder, int position){
        KampSimulado simulado = getItem(position);
        holder.textView.setText(simulado.getMatchLabel());
        // Unlike the kamp adapter, there are no listeners to detach here, since holders read the
        // bound simulation only when clicked.
        holder.simulado = simulado;
    }

    @Override
    public SimuladoViewHolder onCreateViewHolder(ViewGroup parent, int position){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kamp_simulado_row, parent, false);
        return new SimuladoViewHolder(view);
    }

    class SimuladoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        TextView textView;
        ImageButton eraseButton;
        KampSimulado simulado;

        SimuladoViewHolder(View view){
            super(view);
            textView = (TextView)view.findViewById(R.id.kampTextView);
            eraseButton = (ImageButton)view.findViewById(R.id.kampEraseButton);
            // The tag tells the erase button apart from the row in onClick
            eraseButton.setTag("erase");
            eraseButton.setOnClickListener(this);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view){
            // Clicks on a holder with no bound simulation are ignored. The row view has no tag, so
            // only the erase button takes the erase branch.
            if(simulado != null){
                if(view.getTag() != null && view.getTag().equals("erase")) {
                    listener.onSimuladoErase(simulado);
                }
                else{
                    listener.onSimuladoOpened(simulado);
                }
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(simulado != null){
                listener.onSimuladoErase(simulado);
            }
            // Returning true consumes the long press, so no click, and therefore no open, follows
            // it.
            return true;
        }
    }

}
