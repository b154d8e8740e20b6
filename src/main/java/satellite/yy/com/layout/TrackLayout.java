/*
 * Intercepts each touch-down in an activity window to install click-tracking wrappers just before
 * the click happens. On ACTION_DOWN it walks the whole window view tree from the root and collects
 * the visible views under the touch point: clickable leaves, clickable groups with no clickable
 * descendant there, and AdapterViews. Plain views get their click listener swapped for a
 * ViewClickWrapper, and AdapterViews get an AdapterItemClickWrapper. The click then fires later on
 * ACTION_UP through the wrapper. The event is finally passed to FrameLayout's own handling, so the
 * layout itself consumes nothing.
 */
package satellite.yy.com.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class TrackLayout extends FrameLayout {

    /**
     * Scratch rect shared by every isTouchInside call; each call overwrites it before reading it.
     */
    private Rect visibleRect = new Rect();

    public TrackLayout(@NonNull Context context) {
        super(context);
    }

    public TrackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the views under the touch point found in root's subtree. The list is empty if root
     * is hidden or not under the touch. A ViewGroup root is never added for itself, except an
     * AdapterView, which is added before its children.
     */
    private ArrayList<View> findClickableViews(View root, int touchX, int touchY) {
        ArrayList<View> clickableViews = new ArrayList<>();
        // 若视图不可见，或触摸区域并没有落在当前视图，忽略当前视图
        if (root.getVisibility() != View.VISIBLE || !isTouchInside(root, touchX, touchY)) {
            return clickableViews;
        }
        // 若当前视图为 AdapterView，其本身也需要附加监听
        if(root instanceof AdapterView){
            clickableViews.add(root);
            // 全面搜索所有孩子视图
            collectClickableViews((ViewGroup) root,touchX,touchY,clickableViews);
        }else if(root instanceof ViewGroup){
            ViewGroup viewGroup = (ViewGroup) root;
            // 全面搜索所有孩子视图
            collectClickableViews(viewGroup,touchX,touchY,clickableViews);
        }else{
            // A leaf view counts only when it is clickable; a non-clickable leaf yields an empty
            // list.
            if(root.isClickable()){
                clickableViews.add(root);
            }
        }
        return clickableViews;
    }

    /**
     * Appends the hits from each child's subtree. A child is added itself only when its subtree
     * gave nothing and it is visible, clickable and under the touch. For example, a clickable row
     * holding a plain TextView adds the row, but a row holding a clickable Button under the touch
     * adds only the Button.
     */
    private void collectClickableViews(ViewGroup viewGroup,int touchX,int touchY,ArrayList<View> clickableViews){
        int childCount = viewGroup.getChildCount();
        for(int i=0;i<childCount;i++){
            View childAt = viewGroup.getChildAt(i);
            ArrayList<View> childViews = findClickableViews(childAt, touchX, touchY);
            if(!childViews.isEmpty()){
                clickableViews.addAll(childViews);
            }else{
                if(childAt.getVisibility() == View.VISIBLE && childAt.isClickable()
                    && isTouchInside(childAt, touchX, touchY)){
                        clickableViews.add(childAt);
                }
            }
        }
    }

    /**
     * Compares raw touch coordinates with rects in root-view space. This holds only while this
     * layout fills the decor view, so that its local origin matches the root's.
     */
    private boolean isTouchInside(View view, int touchX, int touchY) {
        view.getGlobalVisibleRect(visibleRect);
        return visibleRect.contains(touchX, touchY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(null == event){
            return super.onTouchEvent(event);
        }
        // Wrapping happens on the down event so the wrappers are already installed when the
        // matching up event fires the click.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            int touchX = (int) event.getX();
            int touchY = (int) event.getY();
            // Searches from the window root, not from this layout, because this overlay has no
            // children and the real content is in sibling views.
            ArrayList<View> clickableViews = findClickableViews(getRootView(), touchX, touchY);
            for (View clickableView : clickableViews) {
                if(clickableView instanceof AdapterView){
                    dispatchAdapterClick((AdapterView) clickableView,event);
                }else{
                    dispatchViewClick(clickableView,event);
                }
            }
        }
        // FrameLayout is not clickable by default, so the down event is normally not consumed here
        // and dispatch continues to the views underneath.
        return super.onTouchEvent(event);
    }

    private void dispatchViewClick(View clickableView,MotionEvent event){
        if(clickableView instanceof AutoCompleteTextView){
            // 忽略 AutoCompleteTextView
            return;
        }
        if(!clickableView.hasOnClickListeners()){
            // 没监听点击事件，直接忽略
            return;
        }
        try {
            // Reads View's internal listener holder and its click listener field through
            // reflection, because View offers no public getter for the current click listener.
            Field mListenerInfo = View.class.getDeclaredField("mListenerInfo");
            mListenerInfo.setAccessible(true);
            Object listenerInfo = mListenerInfo.get(clickableView);
            Field mOnClickListener = listenerInfo.getClass().getDeclaredField("mOnClickListener");
            Object impl = mOnClickListener.get(listenerInfo);
            // 已经代理过，不再重复代理
            if(impl instanceof ViewClickWrapper){
                return;
            }
            if(impl instanceof View.OnClickListener){
                // 绑定代理
                View.OnClickListener wrapper = new ViewClickWrapper((View.OnClickListener) impl);
                // Replaces the listener with a wrapper that still calls the original, so the
                // view's behaviour is kept and the click is also reported.
                clickableView.setOnClickListener(wrapper);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (RuntimeException e){
            e.printStackTrace();
        }
    }

    /**
     * Installs an item-click wrapper on an AdapterView unless one is already there, so repeated
     * touches do not stack wrappers.
     */
    private void dispatchAdapterClick(AdapterView clickableView,MotionEvent event){
        AdapterView.OnItemClickListener onItemClickListener = clickableView.getOnItemClickListener();
        // 已经代理过，不再重复代理
        if(onItemClickListener instanceof AdapterItemClickWrapper){
            return;
        }
        // The current listener may be null; the wrapper null-checks it and still reports the
        // click.
        AdapterItemClickWrapper wrapper = new AdapterItemClickWrapper(
            onItemClickListener);
        try{
            // Some AdapterViews reject item-click listeners with a RuntimeException, such as
            // Spinner. Such views are left as they are.
            clickableView.setOnItemClickListener(wrapper);
        }catch(RuntimeException e){
            // 发生异常，直接忽略
            e.printStackTrace();
        }
    }
}
