package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import d.n.h_2;

/**
 * Implemented by components that hand out their back-press dispatcher; it also carries the h_2
 * contract.
 */
public interface OnBackPressedDispatcherOwner extends h_2 {

    /**
     * Get the {@link OnBackPressedDispatcher}.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
