/*
 * Binds and clears the one ButterKnife-bound view of IncompleteRecordsActivity. The constructor
 * looks up the loading overlay by id in the source view and stores it in the activity's field, and
 * unbind sets that field back to null. unbind may run only once.
 */
package com.dalnetix.yz.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;

public class IncompleteRecordsActivity_ViewBinding implements Unbinder {
    private IncompleteRecordsActivity target;

    public IncompleteRecordsActivity_ViewBinding(IncompleteRecordsActivity target) {
        // The single-argument form uses the activity window's decor view as the root for the
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    public IncompleteRecordsActivity_ViewBinding(IncompleteRecordsActivity target, View source) {
        this.target = target;

        // Throws if no view with this id exists or if it is not a RelativeLayout. The quoted text
        // names the field in that error.
        target.autoFamilymemberHosGif = Utils.findRequiredViewAsType(source, R.id.auto_familymember_hos_gif, "field 'autoFamilymemberHosGif'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IncompleteRecordsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoFamilymemberHosGif = null;
    }
}
