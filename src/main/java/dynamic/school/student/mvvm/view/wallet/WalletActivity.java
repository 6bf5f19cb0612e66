/*
 * Hosts the wallet payment flow: on create it sets the layout, installs the toolbar as the action
 * bar and opens WalletDialog. The dialog is made non-cancelable, so back presses and outside taps
 * cannot dismiss it.
 */
package dynamic.school.student.mvvm.view.wallet;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import dynamic.school.eisJanNep.R;
import dynamic.school.student.BaseActivity;

public final class WalletActivity extends BaseActivity {

    private final void setupToolbar() {
        Toolbar toolbar = this.findViewById(R.id.toolbar_wallet_activity);
        this.setSupportActionBar(toolbar);
    }

    private final void showWalletDialog() {
        DialogFragment dialogFragment = (DialogFragment) (new WalletDialog());
        dialogFragment.setCancelable(false);
        // The tag "ViewPager" is the name this dialog is registered under in the fragment manager.
        dialogFragment.show(this.getSupportFragmentManager(), "ViewPager");
    }

    @Override
    public void onBackPressed() {
        timber.log.Timber.d("we have this ... back press .. ");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wallet);
        this.setupToolbar();
        this.showWalletDialog();
    }
}
