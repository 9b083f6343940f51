package app.activity;

import androidx.activity.OnBackPressedDispatcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Implemented by components that hand out their back-press dispatcher; it also carries the LifecycleOwner
 * contract.
 */
public interface OnBackPressedDispatcherOwner extends LifecycleOwner {

    /**
     * Get the {@link OnBackPressedDispatcher}.
     */
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
