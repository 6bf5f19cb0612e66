/*
 * Finds a contact row's name, destination, address and phone number text views and its
 * CircularImageView once by id, when the row is created. An adapter can then fill these public
 * fields on every bind without repeated findViewById calls.
 */
package dynamic.school.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.customview.CircularImageView;
import dynamic.school.eisJanNep.R;

public class ContactViewHolder extends RecyclerView.ViewHolder {
    public TextView name, destination, address, phoneNumber;
    public CircularImageView image;

    public ContactViewHolder(View view) {
        super(view);

        name = view.findViewById(R.id.single_item_contacts_txtName);
        destination = view.findViewById(R.id.single_item_contacts_txtDestination);
        address = view.findViewById(R.id.single_item_contacts_txtAddress);
        phoneNumber = view.findViewById(R.id.single_item_contacts_txtPhoneNumber);
        image = view.findViewById(R.id.single_item_contacts_circularImage);
    }
}
