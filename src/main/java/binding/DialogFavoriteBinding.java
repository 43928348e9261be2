/*
 * Inflates the dialog_favorite layout and exposes its name field and its OK and cancel buttons:
 * the parts a dialog needs to read a name and then confirm or dismiss.
 */
package binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.JalroNia.AHeavenlyOrnament.complete.R;

/** View binding for layout dialog_favorite, written by hand in the style of a generated one. */
public final class DialogFavoriteBinding {
    private final LinearLayout rootView;
    public final EditText nameInput;
    public final Button okButton;
    public final Button cancelButton;

    /**
     * Each field is looked up once against the root; an id the layout lacks leaves that field
     * null.
     */
    private DialogFavoriteBinding(LinearLayout rootView) {
        this.rootView = rootView;
        nameInput = rootView.findViewById(R.id.nameInput);
        okButton = rootView.findViewById(R.id.okButton);
        cancelButton = rootView.findViewById(R.id.cancelButton);
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static DialogFavoriteBinding inflate(LayoutInflater inflater) {
        // The view is not attached here, so the caller must place getRootView() into the dialog;
        // the root must be a LinearLayout.
        return new DialogFavoriteBinding((LinearLayout) inflater.inflate(R.layout.dialog_favorite, null, false));
    }
}
