/*
 * Pages through images given as a list of URL strings. Each page is inflated with a zoomable
 * PhotoView whose image Glide loads from the URL at that position. A page is added to the
 * container when instantiated and removed when destroyed, and the inflated view itself serves as
 * the page key that isViewFromObject compares by identity.
 */
package dynamic.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import dynamic.school.eisJanNep.R;
import dynamic.school.utils.photoview.PhotoView;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<String> imagesArray;
    private LayoutInflater layoutInflater;

    public ImagePagerAdapter(Context context, ArrayList<String> imagesArray) {
        this.context = context;
        this.imagesArray = imagesArray;
        // Fetched once from the system service and reused for every page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return imagesArray.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast requires the root of image_view_item to be a LinearLayout; destroyItem relies
        // on the same cast.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = layoutInflater.inflate(R.layout.image_view_item, container, false);
        PhotoView imageView = itemView.findViewById(R.id.image_view_item_imageView);
        Glide.with(context).load(imagesArray.get(position)).into(imageView);
        // The view has to be added here because the pager expects instantiateItem to attach its
        // own page.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
