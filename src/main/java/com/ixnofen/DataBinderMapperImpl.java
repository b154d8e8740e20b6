/*
 * Maps this module's three binding layouts to their binding classes for the data binding runtime.
 * A layout resource id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching *BindingImpl is built. getLayoutId goes the other way, from tag string to resource id,
 * and convertBrIdToString turns numeric variable ids into their names. All tables are filled in
 * static initializers and only read afterwards.
 */
package com.ixnofen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnofen.databinding.ItemHeartAnchorBindingImpl;
import com.ixnofen.databinding.ItemTuhaoHeartBindingImpl;
import com.ixnofen.databinding.ViewHeartguardBoardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can stand for "not a layout of this module".
   */
  private static final int LAYOUT_ITEMHEARTANCHOR = 1;

  private static final int LAYOUT_ITEMTUHAOHEART = 2;

  private static final int LAYOUT_VIEWHEARTGUARDBOARD = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_anchor, LAYOUT_ITEMHEARTANCHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tuhao_heart, LAYOUT_ITEMTUHAOHEART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_heartguard_board, LAYOUT_VIEWHEARTGUARDBOARD);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a one-element list holding the base adapters' mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id maps to 0, fails the check below and falls through to return null. For
    // example, R.layout.item_tuhao_heart yields 2 and then requires the tag
    // "layout/item_tuhao_heart_0".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with RuntimeException rather than returning
      // null. A tag that does not match fails with IllegalArgumentException naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMHEARTANCHOR: {
          if ("layout/item_heart_anchor_0".equals(tag)) {
            return new ItemHeartAnchorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_heart_anchor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUHAOHEART: {
          if ("layout/item_tuhao_heart_0".equals(tag)) {
            return new ItemTuhaoHeartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tuhao_heart is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEARTGUARDBOARD: {
          if ("layout/view_heartguard_board_0".equals(tag)) {
            return new ViewHeartguardBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_heartguard_board is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unrecognised tag yields 0, the same value the forward lookup uses for an unknown
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the array form, a null or empty array gives null. For a known layout only the first
    // view's tag is checked, and after that check the method returns null for every layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so ids outside 0 to 9 give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Each index must match the numeric value of the BR field of that name, because binding classes
   * compare incoming ids against BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "anchorAdapter");
      sKeys.put(3, "tuhaoNick");
      sKeys.put(4, "tuhaoScore");
      sKeys.put(5, "heartWord");
      sKeys.put(6, "anchorNick");
      sKeys.put(7, "anchorListModel");
      sKeys.put(8, "user");
      sKeys.put(9, "singleAnchorModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root tag strings that getDataBinder compares against, and values are the
     * R.layout ids. This table and INTERNAL_LAYOUT_ID_LOOKUP list the same three layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_heart_anchor_0", R.layout.item_heart_anchor);
      sKeys.put("layout/item_tuhao_heart_0", R.layout.item_tuhao_heart);
      sKeys.put("layout/view_heartguard_board_0", R.layout.view_heartguard_board);
    }
  }
}
