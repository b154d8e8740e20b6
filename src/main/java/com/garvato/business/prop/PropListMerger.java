/*
 * Combiner for PropCore's combineLatest of catalogue entries and ChargeCore package items. Each
 * non-null catalogue entry becomes a PropsModel through buildPropsModel, in catalogue order, and
 * the whole list is rebuilt whenever either source emits.
 */
package com.garvato.business.prop;

import com.garvato.business.revenue.PropsItem;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

class PropListMerger implements BiFunction<List<PropInfo>, List<PropsItem>, List<PropsModel>> {
   final PropCore owner;

   PropListMerger(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public List<PropsModel> apply(List<PropInfo> propInfoList, List<PropsItem> packageItems) throws Exception {
      List<PropsModel> propsModels = new ArrayList<>();

      for (PropInfo model : propInfoList) {
         if (null != model) {
            PropsModel propsModel = this.owner.buildPropsModel(model, packageItems);
            propsModels.add(propsModel);
         }
      }

      return propsModels;
   }
}
