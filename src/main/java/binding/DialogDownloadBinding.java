package binding;

import android.view.LayoutInflater;
import android.widget.ProgressBar;

import com.JalroNia.AHeavenlyOrnament.complete.R;

/** View binding for layout dialog_download, written by hand in the style of a generated one. */
public final class DialogDownloadBinding {
    private final ProgressBar rootView;

    /**
     * The whole layout is this one ProgressBar, so it is both root and only view.
     */
    private DialogDownloadBinding(ProgressBar rootView) {
        this.rootView = rootView;
    }

    public ProgressBar getRootView() {
        return rootView;
    }

    public static DialogDownloadBinding inflate(LayoutInflater inflater) {
        return new DialogDownloadBinding((ProgressBar) inflater.inflate(R.layout.dialog_download, null, false));
    }
}
