/*
 * Sends protocol objects, with or without a retry policy. EntManager returns the request's app
 * data key, or null on failure.
 */
package com.garvato.business.ent;

import com.garvato.business.ent.protos.ProtoSeqPair;
import com.garvato.common.core.CoreService;

@SuppressWarnings("rawtypes")
public interface EntService extends CoreService {
	String sendProtocol(ProtoSeqPair protoSeqPair, EntRetryPolicy retryPolicy);

	String sendProtocol(ProtoSeqPair protoSeqPair);
}
