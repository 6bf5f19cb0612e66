/*
 * Click handler that opens the phone dialer with the model's contact number, launched from the
 * owning bottom sheet.
 */
package dynamic.school.student.mvvm.view.fragments.bottomsheet;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import dynamic.school.student.mvvm.model.DailyScheduleModel;

final class DialClickListener implements View.OnClickListener {

    DialClickListener(DailyScheduleModel model, DailyScheduleBS bs, TextView nameView, TextView addressView, TextView contactView) {
        this.model = model;
        this.bs = bs;
    }

    final DailyScheduleModel model;
    final DailyScheduleBS bs;

    @Override
    public final void onClick(View view) {
        // ACTION_DIAL only fills the number into the dialer and the user still places the call;
        // for example, a contact of 123 becomes the URI tel:123.
        Intent callPhone = new Intent(Intent.ACTION_DIAL);
        callPhone.setData(Uri.parse("tel:" + model.getContactNo()));
        bs.startActivity(callPhone);
    }
}
