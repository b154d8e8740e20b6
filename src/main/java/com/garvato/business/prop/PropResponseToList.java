package com.garvato.business.prop;

import com.garvato.business.revenue.GetPropsByAppIdResponse;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Takes the catalogue list out of a relayed response.
 */
class PropResponseToList implements Function<GetPropsByAppIdResponse, List<PropInfo>> {
   final PropCore owner;

   PropResponseToList(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public List<PropInfo> apply(GetPropsByAppIdResponse response) throws Exception {
      return response.propsList;
   }
}
