/*
 * Connects the data-binding runtime to the app's nine generated binding classes. getDataBinder
 * turns a layout resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root view's tag, and only then builds the matching binding. getLayoutId does the reverse,
 * from a tag string to the resource id. convertBrIdToString names binding-variable ids. The
 * resource ids, the local numbers, the switch cases and the tag strings in InnerLayoutIdLookup
 * must all list the same layouts; a layout added to one table and not the others is either never
 * bound or rejected.
 */
package photography.blackgallery.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;

import photography.blackgallery.android.databinding.ActivityAboutGalleryBindingImpl;
import photography.blackgallery.android.databinding.ActivityAdInterInfoBindingImpl;
import photography.blackgallery.android.databinding.ActivityAdsLoadBindingImpl;
import photography.blackgallery.android.databinding.ActivityCalleridSdkPermissionBindingImpl;
import photography.blackgallery.android.databinding.ActivityLanguageSelectBindingImpl;
import photography.blackgallery.android.databinding.ActivityNativeAdLoadingBindingImpl;
import photography.blackgallery.android.databinding.ActivityPopUpBindingImpl;
import photography.blackgallery.android.databinding.ActivityReportBugBindingImpl;
import photography.blackgallery.android.databinding.DialogOutlogicPolicyBindingImpl;

/**
 * The app's layout-to-binding map, which the build plugin would generate from the data-binding
 * layouts: each layout's root carries the tag "layout/<name>_0", and the matching *BindingImpl
 * binds it. The app declares no binding variables, so BR holds only "_all".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Zero
   * therefore means "not one of these layouts", so no layout may be given 0.
   */
  private static final int LAYOUT_ACTIVITYABOUTGALLERY = 1;
  private static final int LAYOUT_ACTIVITYADINTERINFO = 2;
  private static final int LAYOUT_ACTIVITYADSLOAD = 3;
  private static final int LAYOUT_ACTIVITYCALLERIDSDKPERMISSION = 4;
  private static final int LAYOUT_ACTIVITYLANGUAGESELECT = 5;
  private static final int LAYOUT_ACTIVITYNATIVEADLOADING = 6;
  private static final int LAYOUT_ACTIVITYPOPUP = 7;
  private static final int LAYOUT_ACTIVITYREPORTBUG = 8;
  private static final int LAYOUT_DIALOGOUTLOGICPOLICY = 9;

  /**
   * The capacity of 9 only presizes the array to the number of entries put below; it does not
   * limit them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Keys are generated R.layout ids and values are the local numbers above, so
    // R.layout.activity_pop_up maps to 7.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_gallery, LAYOUT_ACTIVITYABOUTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_inter_info, LAYOUT_ACTIVITYADINTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ads_load, LAYOUT_ACTIVITYADSLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_callerid_sdk_permission, LAYOUT_ACTIVITYCALLERIDSDKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_select, LAYOUT_ACTIVITYLANGUAGESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_native_ad_loading, LAYOUT_ACTIVITYNATIVEADLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pop_up, LAYOUT_ACTIVITYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_bug, LAYOUT_ACTIVITYREPORTBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_outlogic_policy, LAYOUT_DIALOGOUTLOGICPOLICY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id outside the table gives 0, which skips the whole block and returns null.
    // R.layout.activity_report_bug gives 8 and reaches its case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // For known layouts the tag is mandatory. A root view with no tag throws instead of
      // returning null, so a caller sees the broken layout and does not get a missing binding.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_ACTIVITYABOUTGALLERY: {
          // equals is called on the literal, so a tag that is not a String, or a String for
          // another layout, compares false and reaches the IllegalArgumentException rather than a
          // ClassCastException.
          if ("layout/activity_about_gallery_0".equals(tag)) {
            return new ActivityAboutGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_gallery is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYADINTERINFO: {
          if ("layout/activity_ad_inter_info_0".equals(tag)) {
            return new ActivityAdInterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_inter_info is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYADSLOAD: {
          if ("layout/activity_ads_load_0".equals(tag)) {
            return new ActivityAdsLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ads_load is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYCALLERIDSDKPERMISSION: {
          if ("layout/activity_callerid_sdk_permission_0".equals(tag)) {
            return new ActivityCalleridSdkPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_callerid_sdk_permission is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYLANGUAGESELECT: {
          if ("layout/activity_language_select_0".equals(tag)) {
            return new ActivityLanguageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_select is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYNATIVEADLOADING: {
          if ("layout/activity_native_ad_loading_0".equals(tag)) {
            return new ActivityNativeAdLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_native_ad_loading is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYPOPUP: {
          if ("layout/activity_pop_up_0".equals(tag)) {
            return new ActivityPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pop_up is invalid. Received: " + tag);
        }
        case LAYOUT_ACTIVITYREPORTBUG: {
          if ("layout/activity_report_bug_0".equals(tag)) {
            return new ActivityReportBugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_bug is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGOUTLOGICPOLICY: {
          if ("layout/dialog_outlogic_policy_0".equals(tag)) {
            return new DialogOutlogicPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_outlogic_policy is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the table, because every known case either returns or throws.
    return null;
  }

  /**
   * Whatever views are passed, the result is null, so a layout with several root views cannot be
   * bound through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the app's data-binding layouts is a <merge> layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the check in getDataBinder: "layout/activity_report_bug_0" gives
    // R.layout.activity_report_bug.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing entry would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * This holder class is initialised only on first use, so the table is filled the first time
   * convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The tag strings here must be character-for-character equal to those tested in getDataBinder,
   * or getLayoutId and getDataBinder disagree about a view.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_about_gallery_0", R.layout.activity_about_gallery);
      sKeys.put("layout/activity_ad_inter_info_0", R.layout.activity_ad_inter_info);
      sKeys.put("layout/activity_ads_load_0", R.layout.activity_ads_load);
      sKeys.put("layout/activity_callerid_sdk_permission_0", R.layout.activity_callerid_sdk_permission);
      sKeys.put("layout/activity_language_select_0", R.layout.activity_language_select);
      sKeys.put("layout/activity_native_ad_loading_0", R.layout.activity_native_ad_loading);
      sKeys.put("layout/activity_pop_up_0", R.layout.activity_pop_up);
      sKeys.put("layout/activity_report_bug_0", R.layout.activity_report_bug);
      sKeys.put("layout/dialog_outlogic_policy_0", R.layout.dialog_outlogic_policy);
    }
  }
}
