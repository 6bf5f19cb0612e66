/*
 * Shows a dropdown popup listing the rules built by PRules from the current user profile and
 * updates it as text changes. The constructor builds the rules, adapter and window only when a
 * profile exists. updateRule feeds text into PRules, refreshes the adapter and, with spoken
 * feedback on, announces the unmet rules. Inside a ZMActivity, show registers a layout listener on
 * the decor view that closes the popup, and dismiss removes that listener again.
 */
package com.belrozo.videobox.dialog.meeting;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.PRules;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.view.hostselect.RulesAdapter;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.utils.AccessibilityUtil;
import us.zoom.androidlib.utils.UIUtil;

public final class RulesPopup {
  @NonNull
  private Context context;
  
  // Dismisses the popup once the soft keyboard no longer covers the window.
  private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public final void onGlobalLayout() {
        byte shouldDismiss;
        View view = RulesPopup.this.decorView;
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int i = view.getBottom();
        int j = rect.bottom;
        // Dismisses when the hidden strip at the bottom is under a quarter of the height: with
        // height and bottom 2000, a visible bottom of 1200 leaves 800 (kept open), but 1900 leaves
        // 100, below 500, so it closes.
        if (i - j < view.getHeight() / 4) {
          shouldDismiss = 1;
        } else {
          shouldDismiss = 0;
        } 
        if (shouldDismiss != 0)
          RulesPopup.this.dismiss(); 
      }
    };
  
  @Nullable
  private RulesAdapter adapter;
  
  @Nullable
  private View decorView;
  
  @Nullable
  private PopupWindow popup;
  
  /**
   * Stays 0 when there is no profile; show refuses to open with no rules.
   */
  private int ruleCount = 0;
  
  private RecyclerView rulesList;
  
  @Nullable
  private PRules rules;
  
  public RulesPopup(@NonNull Context context) {
    this.context = context;
    View view = LayoutInflater.from(context).inflate(res.app.values.LayoutIds.rulesPopup, null);
    this.rulesList = view.findViewById(res.app.values.ViewIds.rulesList);
    PTApp ptApp = PTApp.getInstance();
    PTUserProfile userProfile = ptApp.getCurrentUserProfile();
    // Without a profile, rules, adapter and popup stay null, so updateRule and show do nothing.
    if (userProfile == null)
      return; 
    this.rules = new PRules(userProfile);
    this.ruleCount = this.rules.getmRuleListSize();
    this.adapter = new RulesAdapter(this.context, this.rules);
    this.rulesList.setLayoutManager(new LinearLayoutManager(this.context));
    this.rulesList.setAdapter(this.adapter);
    // -2 is WRAP_CONTENT for both sides; the window is not focusable, mode 1 is
    // INPUT_METHOD_NEEDED and 16 is SOFT_INPUT_ADJUST_RESIZE.
    this.popup = new PopupWindow(view, -2, -2, false);
    this.popup.setBackgroundDrawable(this.context.getResources().getDrawable(res.app.values.DrawableIds.rulesPopupBackground));
    this.popup.setInputMethodMode(1);
    this.popup.setSoftInputMode(16);
  }
  
  /**
   * show calls this before adding the listener again, so repeated shows never register it twice.
   */
  private void removeLayoutListener() {
    if (this.decorView == null)
      return; 
    this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
  }
  
  public final void updateRule(@NonNull String text) {
    PRules pRules = this.rules;
    if (pRules == null)
      return; 
    RulesAdapter rulesAdapter = this.adapter;
    if (rulesAdapter == null)
      return; 
    pRules.updateRulesItem(text);
    rulesAdapter.updateRules(this.rules);
    if (!AccessibilityUtil.isSpokenFeedbackEnabled(this.context))
      return; 
    // An announcement is made only when there are rules and at least one is unmet; the prefix
    // string is put in front of the list.
    if (this.ruleCount == 0)
      return; 
    PRules currentRules = this.rules;
    if (currentRules == null)
      return; 
    StringBuffer stringBuffer = currentRules.getUnmetRules();
    if (stringBuffer.length() == 0)
      return; 
    stringBuffer.insert(0, this.context.getString(res.app.values.StringIds.unmetRulesPrefix));
    AccessibilityUtil.announceForAccessibility(this.decorView, stringBuffer);
  }
  
  public final boolean isPopupShowing() {
    PopupWindow popupWindow = this.popup;
    return (popupWindow != null && popupWindow.isShowing());
  }
  
  /**
   * Returns false when the popup was never built, has no rules or is already showing.
   */
  public final boolean show(@NonNull View anchor) {
    PopupWindow popupWindow = this.popup;
    if (popupWindow != null && this.ruleCount > 0 && !popupWindow.isShowing()) {
      if (this.popup != null) {
        // Width is the display width less 12 dp, e.g. 1080 px at density 3 gives 1044; a result of
        // 0 or less keeps the wrap width.
        int i = UIUtil.getDisplayWidth(this.context) - UIUtil.dip2px(this.context, 12.0F);
        if (i > 0)
          this.popup.setWidth(i); 
        i = UIUtil.getDisplayHeight(this.context) / 4;
        // Height is capped at a quarter of the display only when there are more than 3 rules;
        // shorter lists wrap.
        if (this.ruleCount > 3)
          this.popup.setHeight(i); 
        // In a ZMActivity outside touches do not close the popup; the layout listener does that
        // instead. Other contexts allow outside touches.
        if (this.context instanceof ZMActivity) {
          this.popup.setOutsideTouchable(false);
          removeLayoutListener();
          this.decorView = ((ZMActivity)this.context).getWindow().getDecorView();
          this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        } else {
          this.popup.setOutsideTouchable(true);
        } 
      } 
      this.popup.showAsDropDown(anchor, UIUtil.dip2px(this.context, 6.0F), UIUtil.dip2px(this.context, 6.0F));
      return true;
    } 
    return false;
  }
  
  /**
   * The listener is removed even when the popup is not showing.
   */
  public final void dismiss() {
    PopupWindow popupWindow = this.popup;
    if (popupWindow != null && popupWindow.isShowing())
      this.popup.dismiss(); 
    removeLayoutListener();
  }
}
