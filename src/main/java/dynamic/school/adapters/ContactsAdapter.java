/*
 * Shows contact rows (name, address, designation, phone number and photo) from a list given at
 * construction, and dials a row's number when its phone number view is tapped. The click listener
 * is attached once per holder in onCreateViewHolder and finds the contact through the holder's
 * adapter position at click time, so a recycled holder dials whichever contact it currently shows.
 * Photos load through Glide with every disk cache strategy enabled.
 */
package dynamic.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import dynamic.school.eisJanNep.R;
import dynamic.school.viewholder.ContactViewHolder;
import dynamic.school.informatics.mvvm.model.ContactsModel;
import dynamic.school.utils.PhoneUtils;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactViewHolder> {

    private Context context;
    private List<ContactsModel> contacts;

    public ContactsAdapter(List<ContactsModel> contacts, Context context) {
        this.contacts = contacts;
        this.context = context;
    }

    /**
     * Reads the holder's current position when the tap happens, fetches that contact and hands its
     * number to PhoneUtils with the parent's context.
     */
    private void onContactClicked(ContactViewHolder holder, ViewGroup parent, View view) {
        int temp = holder.getAdapterPosition();
        ContactsModel model = contacts.get(temp);
        String number = model.getContactNo();
        PhoneUtils.instance.dial(parent.getContext(), number);

        timber.log.Timber.d("we have number : %s", model.getContactNo());
    }


    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, final int i) {
        ContactsModel temp = contacts.get(i);
        holder.name.setText(temp.getName());
        holder.address.setText(temp.getAddress());
        holder.destination.setText(temp.getDesignation());
        holder.phoneNumber.setText(temp.getContactNo());

        // getImagePath must be non-null here. Clearing the image for an empty path cancels any
        // earlier Glide load on a recycled holder, so another contact's photo is not left showing.
        if (!temp.getImagePath().isEmpty()) {
            Glide.with(context)
                    .load(temp.getImagePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        } else {
            Glide.with(context).clear(holder.image);
        }
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_item_contacts, parent, false);
        final ContactViewHolder holder = new ContactViewHolder(v);
        // Set here rather than in binding so each holder gets exactly one listener for its
        // lifetime.
        holder.phoneNumber.setOnClickListener(view -> {
            onContactClicked(holder, parent, view);
        });
        return holder;
    }
}
