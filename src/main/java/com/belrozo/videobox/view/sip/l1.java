/*
 * Declares an interface whose one method, I, takes a single IMAddrBookItem.
 */
package com.belrozo.videobox.view.sip;

import com.belrozo.videobox.view.IMAddrBookItem;

public interface l1 {
    void I(IMAddrBookItem contact);
}
