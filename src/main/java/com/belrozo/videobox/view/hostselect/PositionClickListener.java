/*
 * Click listener for one CustomDCAdapter row. On click it reports the position captured at bind
 * time to the adapter's current callback, and does nothing when no callback is set.
 */
package com.belrozo.videobox.view.hostselect;

import android.view.View;

final class PositionClickListener implements View.OnClickListener {
    final CustomDCAdapter.DcViewHolder holder;
    final int position;

    PositionClickListener(CustomDCAdapter.DcViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (holder.adapter.clickCallback != null) {
            holder.adapter.clickCallback.onItemClick(view, this.position);
        }
    }
}
