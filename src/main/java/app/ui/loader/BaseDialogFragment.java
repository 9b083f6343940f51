package app.ui.loader;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    /**
     * Stretches the window of this fragment's dialog to match the parent both ways; nothing happens
     * while that dialog or its window is null.
     */
    public void matchWindowSize(){
        Dialog dialog = this.getDialog();
        if ( dialog != null )
        {
            Window window = dialog.getWindow();
            if ( window != null )
            {
                window.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT );
            }
        }
    }

    public void showToast(String msg){
        Toast.makeText(this.getContext(),msg,Toast.LENGTH_SHORT).show();
    }
}
