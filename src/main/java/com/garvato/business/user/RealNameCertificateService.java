/*
 * Contract for fetching a user's certificate status and querying phone-bind state.
 */
package com.garvato.business.user;

import com.garvato.common.core.CoreService;

import io.reactivex.Maybe;

public interface RealNameCertificateService extends CoreService {
    Maybe<Integer> getCertificateStatus(long vuid);
    void requestPhoneBindState(String url);
}
