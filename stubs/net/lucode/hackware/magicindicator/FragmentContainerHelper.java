/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by a registry): only the members the app calls. */
package net.lucode.hackware.magicindicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class FragmentContainerHelper {
    /** The entry at index, or one imitated one tab width beyond either end of the list. */
    public static PositionData getImitativePositionData(List<PositionData> list, int index) {
        if (index >= 0 && index <= list.size() - 1) {
            return list.get(index);
        }
        PositionData result = new PositionData();
        PositionData ref;
        int offset;
        if (index < 0) {
            ref = list.get(0);
            offset = index;
        } else {
            ref = list.get(list.size() - 1);
            offset = index - list.size() + 1;
        }
        result.mLeft = ref.mLeft + offset * ref.width();
        result.mTop = ref.mTop;
        result.mRight = ref.mRight + offset * ref.width();
        result.mBottom = ref.mBottom;
        result.mContentLeft = ref.mContentLeft + offset * ref.width();
        result.mContentTop = ref.mContentTop;
        result.mContentRight = ref.mContentRight + offset * ref.width();
        result.mContentBottom = ref.mContentBottom;
        return result;
    }
}
