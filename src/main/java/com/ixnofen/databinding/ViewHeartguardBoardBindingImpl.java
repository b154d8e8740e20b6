/*
 * Binds SingleAnchorModel and AnchorListModel to the heart guard board view. Each setter registers
 * its model in observable slot 0 or 1, raises a dirty bit and requests a rebind. When a registered
 * model later reports a property change, onFieldChange maps it to a finer bit, so executeBindings
 * refreshes only the views that depend on it. executeBindings swaps out the bits under the lock,
 * reads model values per masked group, then writes texts, adapters and click listeners. Clicks go
 * through BoardClickListener and AnchorClickListener, which pass the call to ClickEventHook
 * through a closure.
 */
package com.ixnofen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.garvato.business.heartguard.model.AnchorListModel;
import com.garvato.business.heartguard.model.SingleAnchorModel;
import com.garvato.business.heartguard.view.HeartGuardBoard;
import com.garvato.business.heartguard.view.adapter.HeartAnchorAdapter;
import com.garvato.business.heartguard.view.adapter.TuhaoChartAdapter;
import com.ixnofen.BR;
import com.ixnofen.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ViewHeartguardBoardBindingImpl extends ViewHeartguardBoardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views mapped by id take slots 7 to 14. Slots 0 to 6 are the root, the board layout, three
    // text views and the two lists, all of which carry bound expressions.
    sViewsWithIds.put(R.id.bg_left, 7);
    sViewsWithIds.put(R.id.show_mic_list, 8);
    sViewsWithIds.put(R.id.anchor_portrait, 9);
    sViewsWithIds.put(R.id.arrow, 10);
    sViewsWithIds.put(R.id.chart_txt, 11);
    sViewsWithIds.put(R.id.heart_chart_layout, 12);
    sViewsWithIds.put(R.id.bottom_view, 13);
    sViewsWithIds.put(R.id.my_heart_value, 14);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * mboundView2 shows the anchor nick, mboundView3 shows the heart word, and mboundView4 is the
   * click target for onHideClick.
   */
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.TextView mboundView4;
  // listeners
  private BoardClickListener mSingleAnchorModelOnHideClickBoardC;
  private AnchorClickListener mSingleAnchorModelOnConfirmClickAn;

  public ViewHeartguardBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ViewHeartguardBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 passed up is the number of observable slots: slot 0 for SingleAnchorModel and slot 1
    // for AnchorListModel, matching updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[1]
        , (com.yy.mobile.image.CircleImageView) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    this.boardLayout.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.anchorList.setTag(null);
    this.tuhaoChartList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the invalidate bit and is part of every mask in executeBindings (0x1d, 0x11,
        // 0x15, 0x19, 0x12), so on its own it refreshes all views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than the two model ids returns false without touching either model.
    if (BR.singleAnchorModel == variableId) {
      setSingleAnchorModel((SingleAnchorModel) variable);
    }
    else if (BR.anchorListModel == variableId) {
      setAnchorListModel((AnchorListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSingleAnchorModel(@Nullable SingleAnchorModel SingleAnchorModel) {
    // updateRegistration moves the observer from the previous model to this one, or drops it when
    // the model is null. It does this before the field is stored, so callbacks from the old model
    // no longer reach onFieldChange.
    updateRegistration(0, SingleAnchorModel);
    this.singleAnchorModel = SingleAnchorModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.singleAnchorModel);
    super.requestRebind();
  }
  @Override
  public void setAnchorListModel(@Nullable AnchorListModel AnchorListModel) {
    // Slot 1 observes the list model, but only a whole-object change (BR._all) from it is acted
    // on; see onChangeAnchorListModel.
    updateRegistration(1, AnchorListModel);
    this.anchorListModel = AnchorListModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.anchorListModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Returning true tells the runtime a
    // rebind is needed, and false leaves the views alone.
    switch (localFieldId) {
      case 0 :
        return onChangeSingleAnchorModel((SingleAnchorModel) object, fieldId);
      case 1 :
        return onChangeAnchorListModel((AnchorListModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSingleAnchorModel(SingleAnchorModel SingleAnchorModel, int fieldId) {
    // BR._all sets 0x1, which re-reads every SingleAnchorModel value. An anchorNick change sets
    // only 0x4 and a heartWord change only 0x8. Any other property returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.anchorNick) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.heartWord) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAnchorListModel(AnchorListModel AnchorListModel, int fieldId) {
    // Only BR._all is handled. A notification for a specific AnchorListModel property returns
    // false and does not rebind the adapter.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TuhaoChartAdapter singleAnchorModelTuhaoAdapter = null;
    BoardClickListener singleAnchorModelOnHideClickBoardC = null;
    android.view.View.OnClickListener singleAnchorModelOnConfirmClickAn = null;
    SingleAnchorModel singleAnchorModel = this.singleAnchorModel;
    java.lang.String singleAnchorModelAnchorNick = null;
    java.lang.String singleAnchorModelHeartWord = null;
    HeartAnchorAdapter anchorListModelAdapter = null;
    AnchorListModel anchorListModel = this.anchorListModel;

    // 0x1d groups every bit that involves singleAnchorModel (0x1, 0x4, 0x8, 0x10). For example, a
    // heartWord change sets 0x8, which passes 0x1d and 0x19 but not 0x11 or 0x15. So only the
    // heart word is re-read, and only mboundView3 is rewritten.
    if ((dirtyFlags & 0x1dL) != 0) {


        // The listeners and the tuhao adapter are re-read only when the whole model is new or the
        // binding is invalidated (0x11), not on anchorNick or heartWord changes.
        if ((dirtyFlags & 0x11L) != 0) {

                if (singleAnchorModel != null) {
                    // read BoardClickListener(singleAnchorModel::onHideClick)
                    singleAnchorModelOnHideClickBoardC = ((null == mSingleAnchorModelOnHideClickBoardC) ? (mSingleAnchorModelOnHideClickBoardC = new BoardClickListener()) : mSingleAnchorModelOnHideClickBoardC).setModel(singleAnchorModel);
                    // read singleAnchorModel.tuhaoAdapter
                    singleAnchorModelTuhaoAdapter = singleAnchorModel.getTuhaoAdapter();
                    // read AnchorClickListener(singleAnchorModel::onConfirmClick)
                    singleAnchorModelOnConfirmClickAn = ((null == mSingleAnchorModelOnConfirmClickAn) ? (mSingleAnchorModelOnConfirmClickAn = new AnchorClickListener()) : mSingleAnchorModelOnConfirmClickAn).setModel(singleAnchorModel);
                }
        }

        if ((dirtyFlags & 0x15L) != 0) {

                if (singleAnchorModel != null) {
                    // read singleAnchorModel.anchorNick
                    singleAnchorModelAnchorNick = singleAnchorModel.getAnchorNick();
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {

                if (singleAnchorModel != null) {
                    // read singleAnchorModel.heartWord
                    singleAnchorModelHeartWord = singleAnchorModel.getHeartWord();
                }
        }
    }

    // 0x12 means the list model itself was replaced or the binding was invalidated.
    if ((dirtyFlags & 0x12L) != 0) {

        if (anchorListModel != null) {
            // read anchorListModel.adapter
            anchorListModelAdapter = anchorListModel.getAdapter();
        }
    }
    // boardLayout gets the AnchorClickListener (onConfirmClick) and mboundView4 gets the
    // BoardClickListener (onHideClick). With a null singleAnchorModel the locals stay null, so
    // both listeners are cleared and bindTuhaoAdapter receives null.
    if ((dirtyFlags & 0x11L) != 0) {
      this.boardLayout.setOnClickListener(singleAnchorModelOnConfirmClickAn);
      this.mboundView4.setOnClickListener(singleAnchorModelOnHideClickBoardC);
      HeartGuardBoard.bindTuhaoAdapter(this.tuhaoChartList, singleAnchorModelTuhaoAdapter);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView2, singleAnchorModelAnchorNick);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView3, singleAnchorModelHeartWord);
    }
    // A null anchorListModel passes a null adapter to bindAnchorAdapter.
    if ((dirtyFlags & 0x12L) != 0) {
      HeartGuardBoard.bindAnchorAdapter(this.anchorList, anchorListModelAdapter);
    }
  }
  // Listener Stub Implementations
  public static class BoardClickListener implements android.view.View.OnClickListener{
      /**
       * The model that receives onHideClick. setModel sets it on each bind, and onClickBody reads
       * it when the click body runs.
       */
      private com.garvato.business.heartguard.model.SingleAnchorModel model;
      // join point describing onClick, handed to the click aspect
      private static JoinPoint.StaticPart onClickStaticPart;
      /**
       * Builds the static join point once per class, describing an onClick(View) method returning
       * void. onClick pairs it with the live target and argument.
       */
      private static void initStaticParts() {
          Factory factory = new Factory("ViewHeartguardBoardBindingImpl.java", BoardClickListener.class);
          onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixnofen.databinding.ViewHeartguardBoardBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 255);
      }


      static {
          initStaticParts();
      }


      @Override
      public void onClick(android.view.View arg0) { 
          // The click is not handled here directly. A JoinPoint and a closure holding this
          // listener, the view and the join point go to ClickEventHook.clickFilterHook. The
          // model's onHideClick runs only if the closure's run is invoked.
          JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);

          ClickEventHook hook = ClickEventHook.aspectOf();
          BoardClickClosure closure = new BoardClickClosure(new Object[]{this, arg0, joinPoint});
          hook.clickFilterHook(arg0, closure.linkClosureAndJoinPoint(69648));
      }

      /**
       * Returns null for a null model, so a caller that assigns the result to a view clears its
       * listener. executeBindings only calls this with a non-null model.
       */
      public BoardClickListener setModel(com.garvato.business.heartguard.model.SingleAnchorModel model) {
          this.model = model;
          return model == null ? null : this;
      }

      /**
       * Static, so the closure can call it with the listener it carries in state. It dereferences
       * wrapper.model directly, relying on setModel having been given a model.
       */
      static final void onClickBody(BoardClickListener wrapper, View view, JoinPoint joinPoint) {
          SingleAnchorModel model = wrapper.model;
          model.onHideClick(view);
      }
  }
  /**
   * Follows the same pattern as BoardClickListener, but the body calls onConfirmClick and
   * executeBindings attaches this listener to boardLayout.
   */
  public static class AnchorClickListener implements android.view.View.OnClickListener{
      private com.garvato.business.heartguard.model.SingleAnchorModel model;
      // join point describing onClick, handed to the click aspect
      private static JoinPoint.StaticPart onClickStaticPart;
      private static void initStaticParts() {
          Factory factory = new Factory("ViewHeartguardBoardBindingImpl.java", AnchorClickListener.class);
          onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ixnofen.databinding.ViewHeartguardBoardBindingImpl$OnClickListenerImpl1", "android.view.View", "arg0", "", "void"), 266);
      }


      static {
          initStaticParts();
      }


      @Override
      public void onClick(android.view.View arg0) { 
          // The click is routed through ClickEventHook via AnchorClickClosure, and onConfirmClick
          // runs only when that closure is run.
          JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);

          ClickEventHook hook = ClickEventHook.aspectOf();
          AnchorClickClosure closure = new AnchorClickClosure(new Object[]{this, arg0, joinPoint});
          hook.clickFilterHook(arg0, closure.linkClosureAndJoinPoint(69648));
      }

      /**
       * Returns null for a null model, so assigning the result to a view clears its listener.
       */
      public AnchorClickListener setModel(com.garvato.business.heartguard.model.SingleAnchorModel model) {
          this.model = model;
          return model == null ? null : this;
      }

      static final void onClickBody(AnchorClickListener wrapper, View view, JoinPoint joinPoint) {
          SingleAnchorModel model = wrapper.model;
          model.onConfirmClick(view);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): singleAnchorModel
      flag 1 (0x2L): anchorListModel
      flag 2 (0x4L): singleAnchorModel.anchorNick
      flag 3 (0x8L): singleAnchorModel.heartWord
      flag 4 (0x10L): null
    flag mapping end*/
}
