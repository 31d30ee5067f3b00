/* Stand-in for the zxing scanner wrapper library: the scan options handed to CaptureActivity. */
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {
    private boolean playBeep = true;
    private boolean shake = true;
    private boolean decodeBarCode = true;
    private boolean fullScreenScan = true;

    public void setPlayBeep(boolean playBeep) { this.playBeep = playBeep; }
    public void setShake(boolean shake) { this.shake = shake; }
    public void setDecodeBarCode(boolean decodeBarCode) { this.decodeBarCode = decodeBarCode; }
    public void setFullScreenScan(boolean fullScreenScan) { this.fullScreenScan = fullScreenScan; }
}
