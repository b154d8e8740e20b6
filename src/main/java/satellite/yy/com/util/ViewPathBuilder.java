/*
 * Builds a slash-separated path from a view up through its ancestors, each step written as
 * ClassName[index]. The index is the adapter position inside RecyclerView or AdapterView, the
 * current page inside ViewPager, and the child index in other view groups. The topmost view is
 * prepended by class name only.
 */
package satellite.yy.com.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class ViewPathBuilder {

    /**
     * E.g. a Button at child 2 of a LinearLayout at child 0 of a root FrameLayout gives
     * FrameLayout/LinearLayout[0]/Button[2].
     */
    public static String buildViewPath(View view) {
        StringBuilder viewPathBuilder = new StringBuilder();
        ViewGroup parent;
        String currentElement = view.getClass().getSimpleName();
        do {
            int viewId = view.getId();
            int indexInParent = 0;
            // Checked before the plain ViewGroup case because these containers are ViewGroups too;
            // inside a ViewPager every child gets the shown page number.
            if (view.getParent() instanceof RecyclerView) {
                indexInParent = ((RecyclerView) view.getParent()).getChildAdapterPosition(view);
            } else if (view.getParent() instanceof AdapterView) {
                indexInParent = ((AdapterView) view.getParent()).getPositionForView(view);
            } else if (view.getParent() instanceof ViewPager) {
                indexInParent = ((ViewPager) view.getParent()).getCurrentItem();
            } else if (view.getParent() instanceof ViewGroup) {
                indexInParent = ((ViewGroup) view.getParent()).indexOfChild(view);
            }
            // Inserting at position 0 builds the path from the leaf toward the root.
            viewPathBuilder.insert(0, "]");
            viewPathBuilder.insert(0, indexInParent);
            viewPathBuilder.insert(0, "[");
            viewPathBuilder.insert(0, currentElement);

            // The loop ends once this parent's own parent is not a View, which leaves
            // currentElement holding the topmost view's name for the final prefix.
            parent = (ViewGroup) view.getParent();
            if (parent != null) {
                currentElement = parent.getClass().getSimpleName();
            }
            viewPathBuilder.insert(0, "/");
            view = parent;
        } while (parent != null && parent.getParent() instanceof View);

        /** insert the root view's class name */
        viewPathBuilder.insert(0, currentElement);
        return viewPathBuilder.toString();
    }

}
