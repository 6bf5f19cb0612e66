/*
 * Event action that, when run, calls the panel's refreshUI and ignores the element passed in.
 */
package com.belrozo.videobox.dialog.meeting;

import us.zoom.androidlib.util.EventAction;
import us.zoom.androidlib.util.IUIElement;

final class RulesReloadAction extends EventAction {
  final RulesPanel panel;
  
  RulesReloadAction(RulesPanel panel, String name) {
    super(name);
    this.panel = panel;
  }
  
  @Override
  public final void run(IUIElement element) {
    this.panel.refreshUI();
  }
}
