/*
 * Turns transfer-server config key/value pairs into passthrough events, sent only when a
 * passthrough callback is registered.
 */
package com.duowan.mobile.mediaproxy;

import com.duowan.mobile.utils.YYSdkLogger;
import com.yy.Passthrough;
import com.yy.ServiceLocator;

import java.util.HashMap;

public class TransferServerCfg
{
	/**
	 * Keys 480 to 512 form a reserved range, and only 481 is acted on.
	 */
	public static final int CODES_PROXY_CONFIG_RESERVER_BEGIN 		= 480;
	public static final int CODES_PROXY_CONFIG_PTS_STARTEGY 		= 481;
	public static final int CODES_PROXY_CONFIG_RESERVER_END 		= 512;

	/**
	 * Returns before logging if no callback is set. Key 481 puts the value under
	 * "DATA_USE_NEW_PTS_STRATEGY" and sends it up with arguments 1, 1; other keys are only logged.
	 */
	public static void handleTransferServerCfg( int key,int value )
	{				
		if (ServiceLocator.getInstance().getPassthroughCallback() == null) {
			return ;
		}

		YYSdkLogger.logInfo( "TransferServerCfg", "[th] handleTransferServerCfg key %d : %d", key, value );

		if ( key == CODES_PROXY_CONFIG_PTS_STARTEGY ) {
			HashMap<String, Object> data = new Passthrough.METUseNewPtsStrategy();
			data.put("DATA_USE_NEW_PTS_STRATEGY", value);
			ServiceLocator.getInstance().getPassthroughCallback().onPassthroughDataUp(1, 1, data);
		}

	}

}
