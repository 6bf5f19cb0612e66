/*
 * Abstract binding for new_homework_detail_fragment that exposes its ViewPager2 and TabLayout as
 * final fields set once in the constructor. inflate loads the layout through the library with the
 * default component and returns the concrete binding registered for it.
 */
package dynamic.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import dynamic.school.eisJanNep.R;

public abstract class NewHomeworkDetailBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final TabLayout tabLayout;

  protected NewHomeworkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 contentPager, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPager = contentPager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static NewHomeworkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The type argument only fixes the return type; the object created is whatever binding class
    // the library maps to this layout.
    return ViewDataBinding.<NewHomeworkDetailBinding>inflateInternal(inflater, R.layout.new_homework_detail_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
