/*
 * Holds one menu card: a title, an image and the root layout. The image setter takes a Drawable
 * rather than a resource id, so the caller resolves resources first. getRoot hands out the root
 * layout so the caller can attach click handling to the whole card.
 */
package dynamic.school.student.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.eisJanNep.R;

public class MenuCardHolder extends RecyclerView.ViewHolder {

    private TextView title;
    private ImageView image;
    private ConstraintLayout root;

    public MenuCardHolder(View view) {
        super(view);

        title = view.findViewById(R.id.item_menu_single_card_title);
        image = view.findViewById(R.id.item_menu_single_card_image);
        root = view.findViewById(R.id.item_menu_single_card_root);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public void setImage(Drawable imageResourceId) {
        image.setImageDrawable(imageResourceId);
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }
}
