/*
 * Explains the simulator share. newInstance always stores the championship name, possibly null,
 * under "KAMP_NAME". onCreateView inflates the layout, binds the two views and reads that name
 * back. onViewCreated then picks the text and makes the share button post a SelectionEvent on
 * EventBus. onDestroyView releases the bindings.
 */
package com.solranor.kamps.view.simulador;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solranor.core.data.interfaces.KampInterface;
import com.solranor.kamps.R;
import com.solranor.kamps.ui.events.SelectionEvent;
import com.facebook.share.widget.ShareButton;

import org.greenrobot.eventbus.EventBus;

public class SimuladorInfoFragment extends Fragment {

    TextView shareInfoTextView;
    ShareButton facebookShareButton;

    private Unbinder unbinder;
    private String kampName;

    public SimuladorInfoFragment() {
        //REQUIRED
    }

    public static SimuladorInfoFragment newInstance(KampInterface kamp) {
        SimuladorInfoFragment fragment = new SimuladorInfoFragment();
        Bundle args = new Bundle();
        // The Bundle is set even for a null kamp, so getArguments() is non-null when the fragment
        // is created this way.
        args.putString("KAMP_NAME", kamp != null ? kamp.getName() : null);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views before super.onDestroyView(). unbinder is assigned only in
        // onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simulador_info_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Reset on every view creation, so a recreated view rereads the arguments instead of
        // keeping an older value.
        kampName = null;
        if (getArguments() != null) {
            kampName = getArguments().getString("KAMP_NAME", null);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (kampName != null) {
            // Only names containing "Brasileirão" get the reward text; any other name and a null
            // name both fall back to shareSimuladorInfo.
            if (kampName.contains("Brasileirão")) {
                shareInfoTextView.setText(getString(R.string.shareSimuladorInfoRewardBrasileirao));
            } else {
                shareInfoTextView.setText(getString(R.string.shareSimuladorInfo));
            }
        } else {
            shareInfoTextView.setText(getString(R.string.shareSimuladorInfo));
        }

        facebookShareButton.setEnabled(true);
        // The click does not share directly; it posts a SelectionEvent for whichever subscriber
        // handles it.
        facebookShareButton.setOnClickListener(v -> EventBus.getDefault().post(new SelectionEvent()));
    }

}
