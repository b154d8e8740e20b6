package com.garvato.business.prop;

import com.garvato.business.revenue.GetPropsByAppIdResponse;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Caches the catalogue response in the owner and hands it to the relay, then gives the list on.
 */
class PropListMapper implements Function<GetPropsByAppIdResponse, List<PropInfo>> {
   final PropCore owner;

   PropListMapper(PropCore owner) {
      this.owner = owner;
   }

   @Override
   public List<PropInfo> apply(GetPropsByAppIdResponse response) throws Exception {
      owner.propsResponse = response;
      owner.getPropListRelay().accept(response);
      return response.propsList;
   }
}
