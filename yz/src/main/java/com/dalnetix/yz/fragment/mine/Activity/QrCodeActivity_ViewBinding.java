/*
 * Binds the three QrCodeActivity view fields to their layout IDs and clears them again on unbind.
 * The one-argument constructor searches from the activity window's decor view.
 */
package com.dalnetix.yz.fragment.mine.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalnetix.yz.R;
import com.dalnetix.yz.util.TitlebarView;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // Throws if the ID is missing from the layout or the view has a different type, naming the
    // field in the message.
    target.qrCodeTitle = Utils.findRequiredViewAsType(source, R.id.qr_code_title, "field 'qrCodeTitle'", TitlebarView.class);
    target.qrCodeName = Utils.findRequiredViewAsType(source, R.id.qr_code_name, "field 'qrCodeName'", TextView.class);
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'qrCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so later unbind calls fail fast instead of nulling
    // the fields again.
    this.target = null;

    target.qrCodeTitle = null;
    target.qrCodeName = null;
    target.qrCode = null;
  }
}
