/*
 * Event action holding a panel and an item index; when run, it hands both to
 * RulesPanel.access$4500 and ignores the element.
 */
package com.belrozo.videobox.dialog.meeting;

import androidx.annotation.NonNull;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

final class RulesItemAction extends EventAction {
  final int itemIndex;
  
  final RulesPanel panel;
  
  RulesItemAction(RulesPanel panel, String name, int itemIndex, long time, int extra) {
    super(name);
    this.panel = panel;
    this.itemIndex = itemIndex;
  }
  
  @Override
  public final void run(@NonNull IUIElement element) {
    RulesPanel.access$4500(this.panel, this.itemIndex);
  }
}
