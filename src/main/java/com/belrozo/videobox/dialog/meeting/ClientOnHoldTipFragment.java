/*
 * Shows a tip about users held in the conference's client-on-hold list and keeps it in step with
 * that list. showOrUpdateTip reads the list from ConfMgr and builds a message: the screen name for
 * one user, or the count for several. It then dismisses the tip when the list is empty, refreshes
 * an already shown tip, or shows a new one before filling it. onCreateTip inflates the layout,
 * stores the views in fields for updateTip, and wires both buttons. A tip recreated from saved
 * state is dismissed on resume.
 */
package com.belrozo.videobox.dialog.meeting;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.AppContext;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfMgr;

import java.util.Iterator;
import java.util.List;

import us.zoom.androidlib.app.ZMTipFragment;
import us.zoom.androidlib.widget.ZMTip;

public class ClientOnHoldTipFragment extends ZMTipFragment {
  /**
   * Non-null only when onCreateTip got a saved bundle holding a "tipState" array; onResume treats
   * that as a recreated tip and dismisses it.
   */
  private SparseArray<Parcelable> savedTipState = null;
  
  @Nullable
  private TextView messageText;
  
  @Nullable
  private Button primaryButton;
  
  @Nullable
  private Button secondaryButton;
  
  @Nullable
  private View tipView;
  
  /**
   * updateTip compares the on-hold count against this value to decide whether the secondary button
   * appears.
   */
  private int singleUserCount = 1;
  
  /**
   * Does nothing until onCreateTip has bound all four views. The secondary button shows only when
   * exactly one user waits; with 3 users it is set to GONE and only the primary button remains.
   */
  private void updateTip(@NonNull String message, int userCount) {
    if (this.messageText != null && this.primaryButton != null && this.secondaryButton != null) {
      if (this.tipView == null)
        return; 
      this.tipView.setContentDescription(message);
      this.messageText.setText(message);
      this.primaryButton.setVisibility(View.VISIBLE);
      this.primaryButton.setText(res.app.values.StringIds.onHoldViewButton);
      if (userCount == this.singleUserCount) {
        this.secondaryButton.setVisibility(View.VISIBLE);
        this.secondaryButton.setText(res.app.values.StringIds.onHoldAdmitButton);
        return;
      } 
      this.secondaryButton.setVisibility(View.GONE);
    } 
  }
  
  /**
   * Looks up the fragment by its class-name tag, the same tag showOrUpdateTip passes to show.
   */
  public static boolean isTipShown(@Nullable FragmentManager fragmentManager) {
    if (fragmentManager == null)
      return false; 
    if ((ClientOnHoldTipFragment)fragmentManager.findFragmentByTag(ClientOnHoldTipFragment.class.getName()) != null)
      return true; 
    return false;
  }
  
  /**
   * Scans every fragment instead of using the tag, so it dismisses each instance found; it returns
   * true if at least one was dismissed.
   */
  public static boolean dismissTip(@Nullable FragmentManager fragmentManager) {
    if (fragmentManager == null)
      return false; 
    List<Fragment> list = fragmentManager.getFragments();
    Iterator<Fragment> iterator = list.iterator();
    boolean dismissed = false;
    while (iterator.hasNext()) {
      Fragment fragment = iterator.next();
      if (fragment instanceof ClientOnHoldTipFragment) {
        ((ClientOnHoldTipFragment)fragment).dismiss();
        dismissed = true;
      } 
    } 
    return dismissed;
  }
  
  /**
   * The list is read fresh on each call, so the caller only needs to invoke this whenever the
   * on-hold list may have changed.
   */
  public final void showOrUpdateTip(FragmentManager fragmentManager) {
    ConfMgr confMgr = ConfMgr.getInstance();
    List<CmmUser> list = confMgr.getClientOnHoldUserList();
    int i = list.size();
    String str;
    if (i == 1) {
      CmmUser cmmUser = list.get(0);
      // A null entry returns early and leaves any tip already on screen unchanged.
      if (cmmUser == null)
        return; 
      str = AppContext.getInstance().getString(res.app.values.StringIds.onHoldSingleUserMessage, new Object[] { cmmUser.getScreenName() });
    } else if (i > 1) {
      str = AppContext.getInstance().getString(res.app.values.StringIds.onHoldMultipleUsersMessage, new Object[] { Integer.valueOf(i) });
    } else {
      // An empty list (size 0) removes the tip if present and shows nothing.
      if (isTipShown(fragmentManager))
        dismissTip(fragmentManager); 
      return;
    } 
    if (isTipShown(fragmentManager)) {
      updateTip(str, i);
      return;
    } 
    // With a null manager nothing is shown.
    if (fragmentManager != null) {
      show(fragmentManager, ClientOnHoldTipFragment.class.getName());
      // Runs the show transaction at once so the fragment's views can be created before updateTip,
      // which has no effect while its view fields are null.
      fragmentManager.executePendingTransactions();
      updateTip(str, i);
    } 
  }
  
  @Override
  public ZMTip onCreateTip(@NonNull Context context, @NonNull LayoutInflater inflater, Bundle savedInstanceState) {
    View view = inflater.inflate(res.app.values.LayoutIds.clientOnHoldTip, null);
    if (savedInstanceState != null)
      this.savedTipState = savedInstanceState.getSparseParcelableArray("tipState"); 
    this.messageText = view.findViewById(res.app.values.ViewIds.onHoldMessageText);
    this.primaryButton = view.findViewById(res.app.values.ViewIds.onHoldPrimaryButton);
    this.secondaryButton = view.findViewById(res.app.values.ViewIds.onHoldSecondaryButton);
    this.tipView = view.findViewById(res.app.values.ViewIds.onHoldTipPanel);
    Button button1 = this.primaryButton;
    if (button1 != null)
      button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
              // Acts only when hosted by ConfActivityNormal; in any other activity the click
              // leaves the tip open.
              if (ClientOnHoldTipFragment.this.getActivity() instanceof ConfActivityNormal) {
                ((ConfActivityNormal)ClientOnHoldTipFragment.this.getActivity()).showOnHoldUserList();
                ClientOnHoldTipFragment.this.dismiss();
              } 
            }
          }); 
    Button button2 = this.secondaryButton;
    if (button2 != null)
      button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
              // Re-reads the list at click time, so command 43 goes to whoever is first now, not
              // when the tip was built; the tip is dismissed either way.
              ConfMgr confMgr = ConfMgr.getInstance();
              List<CmmUser> list = confMgr.getClientOnHoldUserList();
              if (!list.isEmpty()) {
                CmmUser cmmUser = list.get(0);
                if (cmmUser != null)
                  ConfMgr.getInstance().handleUserCmd(43, cmmUser.getNodeId()); 
              } 
              ClientOnHoldTipFragment.this.dismiss();
            }
          }); 
    // Wraps the inflated layout in a ZMTip with a transparent border and a shadow.
    ZMTip tip = new ZMTip(context);
    tip.setBackgroundColor(getResources().getColor(res.app.values.ColorIds.tipBackground));
    tip.setBorderColor(android.R.color.transparent);
    tip.addView(view);
    tip.setOverlyingType(0);
    tip.setShadow(4.0F, 0, 0, context.getResources().getColor(res.app.values.ColorIds.tipShadow));
    return tip;
  }
  
  @Override
  public void onPause() {
    super.onPause();
  }
  
  @Override
  public void onResume() {
    super.onResume();
    // A tip restored after recreation may describe an outdated list, so it is closed rather than
    // shown again.
    if (this.savedTipState != null) {
      dismiss();
      return;
    } 
  }
}
