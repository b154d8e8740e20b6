/*
 * Receives session and login events on a given Looper and relays each one, unchanged, to the
 * MediaVideoImp passed in at construction. Every handler carries a numeric message id and does
 * nothing but call the method of the same name on mMediaVideo. All handling logic and any state
 * therefore live in MediaVideoImp, and this class holds no state of its own beyond that reference.
 */
package com.norletix.video;

import android.os.Looper;

import com.yy.mobile.YYHandler;
import com.bratevik.outlet.LoginEvent;
import com.bratevik.outlet.SessEvent;

public class MediaYYHandler extends YYHandler {
	
	/**
	 * Target of every forwarded event; it starts as null and only the constructor sets it, so a
	 * null video makes each handler throw NullPointerException when its message arrives.
	 */
	private MediaVideoImp mMediaVideo = null;
	
	 /**
	  * The looper goes straight to the YYHandler constructor, and the video must be the object
	  * that implements every onXxx method called below.
	  */
	 public MediaYYHandler(Looper looper, MediaVideoImp video) {
		    super(looper);
		    this.mMediaVideo = video;
		  }

	@MessageHandler(message = 20001)
	public void onJoinChannelRes(SessEvent.ETSessJoinRes newNotification) {
		mMediaVideo.onJoinChannelRes(newNotification);
	}
	
	@MessageHandler(message = 20012)
	public void onSessUInfo(SessEvent.ETSessUInfo newNotification) {
		mMediaVideo.onSessUInfo(newNotification);
	}

	@MessageHandler(message = 20045)
	public void onChannelRolers(SessEvent.ETSessChannelRolers newNotification) {
		mMediaVideo.onChannelRolers(newNotification);
	}

	@MessageHandler(message = 20014)
	public void onTuoRen(SessEvent.ETSessTuoRen newNotification) {
		mMediaVideo.onTuoRen(newNotification);
	}

	@MessageHandler(message = 20016)
	public void onSessKickOffInfo(SessEvent.ETSessKickoff newNotification) {
		mMediaVideo.onSessKickOffInfo(newNotification);
	}

	@MessageHandler(message = 110004)
	public void onLoginNGRes(LoginEvent.LoginResNGEvent newNotification) {
		mMediaVideo.onLoginNGRes(newNotification);
	}

	@MessageHandler(message = 10020)
	public void onTransmitData(LoginEvent.ETLoginTransmitData newNotification) {
		mMediaVideo.onTransmitData(newNotification);
	}

	@MessageHandler(message = 110005)
	public void onPingSdkRes(LoginEvent.ETLoginPingSdkWithDataBinRes newNotification) {
		mMediaVideo.onPingSdkRes(newNotification);
	}

	@MessageHandler(message = 110015)
	public void onLoginWanIpInfo(LoginEvent.ETWanIPInfoEvent newNotification) {
		mMediaVideo.onLoginWanIpInfo(newNotification);
	}
	
	@MessageHandler(message = 110016)
	public void onServiceType(LoginEvent.ETSpecApType newNotification) {
		mMediaVideo.onServiceType(newNotification);
	}

	@MessageHandler(message = 20039)
	public void onChangeFolderRes(SessEvent.ETChangeFolderRes newNotification) {
		mMediaVideo.onChangeFolderRes(newNotification);
	}
	
	@MessageHandler(message = 20068)
	public void onGetRawProtoInfo(SessEvent.ETSessProtoPacket newNotification) {
		mMediaVideo.onGetRawProtoInfo(newNotification);
	}

}
